/*
 * Supplies BindPhoneActivity with a MobileBindPresenter through Dagger's MembersInjector contract;
 * the injector keeps a single provider, and every injectMembers call ends in injectActivity.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.MobileBindPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BindPhoneActivityMembersInjector
    implements MembersInjector<BindPhoneActivity> {
  private final Provider<MobileBindPresenter> provider;

  public BindPhoneActivityMembersInjector(Provider<MobileBindPresenter> provider) {
    // Checked only when Java assertions are enabled; without them a null provider is stored and
    // fails at get() on the first injection.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<BindPhoneActivity> create(Provider<MobileBindPresenter> provider) {
    return new BindPhoneActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(BindPhoneActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(BindPhoneActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
