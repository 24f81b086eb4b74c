/*
 * Fills RechargeTypeActivity's presenter field with a RechargePresenter from the stored Provider;
 * create wraps the constructor and injectMembers does the assignment.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.RechargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeTypeActivity_MembersInjector implements MembersInjector<RechargeTypeActivity> {
  private final Provider<RechargePresenter> presenterProvider;

  public RechargeTypeActivity_MembersInjector(
      Provider<RechargePresenter> presenterProvider) {
    // Being an assert, this null check is skipped unless assertions are enabled, so a null
    // provider then surfaces only when injectMembers calls get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RechargeTypeActivity> create(
      Provider<RechargePresenter> presenterProvider) {
    return new RechargeTypeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RechargeTypeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
