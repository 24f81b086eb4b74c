/*
 * Fills RechargeHistoryActivity's presenter field with a RechargeHistoryPresenter drawn from the
 * Provider held since construction; create is a static factory for the same constructor, and
 * injectMembers assigns the field.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.RechargeHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeHistoryActivity_MembersInjector implements MembersInjector<RechargeHistoryActivity> {
  private final Provider<RechargeHistoryPresenter> presenterProvider;

  public RechargeHistoryActivity_MembersInjector(
      Provider<RechargeHistoryPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RechargeHistoryActivity> create(
      Provider<RechargeHistoryPresenter> presenterProvider) {
    return new RechargeHistoryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RechargeHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call replaces whatever presenter the activity already held with the value
    // provider.get() returns at that moment.
    instance.presenter = presenterProvider.get();
  }
}
