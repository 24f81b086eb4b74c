/*
 * Fills RechargeActivity's presenter field with a RechargeRulePresenter from the Provider kept at
 * construction; create wraps the constructor, and injectMembers performs the assignment on demand.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.RechargeRulePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
  private final Provider<RechargeRulePresenter> presenterProvider;

  public RechargeActivity_MembersInjector(
      Provider<RechargeRulePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RechargeActivity> create(
      Provider<RechargeRulePresenter> presenterProvider) {
    return new RechargeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
