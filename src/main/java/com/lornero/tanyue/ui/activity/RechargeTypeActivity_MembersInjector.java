package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.RechargePresenter;

/**
 * Assigns the presenter field of a RechargeTypeActivity from a RechargePresenter provider.
 */
public final class RechargeTypeActivity_MembersInjector implements a.a_2<RechargeTypeActivity> {
  private final javax.a.a_2<RechargePresenter> presenterProvider;

  public RechargeTypeActivity_MembersInjector(
      javax.a.a_2<RechargePresenter> presenterProvider) {
    // This assert only runs with assertions enabled; otherwise a null provider surfaces later,
    // inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<RechargeTypeActivity> create(
      javax.a.a_2<RechargePresenter> presenterProvider) {
    return new RechargeTypeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RechargeTypeActivity instance) {
    // A null target is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
