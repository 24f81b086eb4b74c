/*
 * Dagger injector that supplies LoginActivity with a LoginPresenter; create wraps the provider,
 * and injectMembers calls injectActivity for the null check and assignment.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.LoginPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginActivityMembersInjector
    implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> provider;

  public LoginActivityMembersInjector(Provider<LoginPresenter> provider) {
    // Checked only when assertions are on; otherwise a null provider fails at the first injection.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> provider) {
    return new LoginActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
