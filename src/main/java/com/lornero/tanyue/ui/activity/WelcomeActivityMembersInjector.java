/*
 * Fills WelcomeActivity's presenter with an AdPresenter from the stored provider; injectMembers
 * delegates to injectActivity, which rejects a null activity first.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.AdPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WelcomeActivityMembersInjector
    implements MembersInjector<WelcomeActivity> {
  private final Provider<AdPresenter> provider;

  public WelcomeActivityMembersInjector(Provider<AdPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<WelcomeActivity> create(Provider<AdPresenter> provider) {
    return new WelcomeActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(WelcomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The AdPresenter assigned here is the one WelcomeActivity calls for loadAd and loadUpdate.
    instance.presenter = provider.get();
  }
}
