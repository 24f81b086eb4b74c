/*
 * Fills AutoBuyActivity's presenter field for Dagger: create wraps a Provider of AutoBuyPresenter
 * in a new injector, and injectMembers passes the activity on to injectActivity, which performs
 * the one assignment.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.AutoBuyPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AutoBuyActivityMembersInjector
    implements MembersInjector<AutoBuyActivity> {
  private final Provider<AutoBuyPresenter> provider;

  public AutoBuyActivityMembersInjector(Provider<AutoBuyPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<AutoBuyActivity> create(Provider<AutoBuyPresenter> provider) {
    return new AutoBuyActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(AutoBuyActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(AutoBuyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls provider.get() once, so the activity holds whatever that single call
    // returns.
    instance.presenter = provider.get();
  }
}
