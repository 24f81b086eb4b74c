package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.RechargeHistoryPresenter;

/**
 * Assigns the presenter field of a RechargeHistoryActivity from the provider it was constructed
 * with.
 */
public final class RechargeHistoryActivity_MembersInjector implements a.a_2<RechargeHistoryActivity> {
  private final javax.a.a_2<RechargeHistoryPresenter> presenterProvider;

  public RechargeHistoryActivity_MembersInjector(
      javax.a.a_2<RechargeHistoryPresenter> presenterProvider) {
    // This assert only runs with assertions enabled; otherwise a null provider surfaces later,
    // inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<RechargeHistoryActivity> create(
      javax.a.a_2<RechargeHistoryPresenter> presenterProvider) {
    return new RechargeHistoryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RechargeHistoryActivity instance) {
    // A null target is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
