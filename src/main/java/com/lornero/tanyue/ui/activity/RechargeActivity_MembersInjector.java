package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.RechargeRulePresenter;

/**
 * Assigns the presenter field of a RechargeActivity from a RechargeRulePresenter provider.
 */
public final class RechargeActivity_MembersInjector implements a.a_2<RechargeActivity> {
  private final javax.a.a_2<RechargeRulePresenter> presenterProvider;

  public RechargeActivity_MembersInjector(
      javax.a.a_2<RechargeRulePresenter> presenterProvider) {
    // This assert only runs with assertions enabled; otherwise a null provider surfaces later,
    // inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<RechargeActivity> create(
      javax.a.a_2<RechargeRulePresenter> presenterProvider) {
    return new RechargeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    // A null target is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
