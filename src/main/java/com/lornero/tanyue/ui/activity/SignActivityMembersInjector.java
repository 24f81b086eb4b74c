/*
 * Dagger injector that gives SignActivity a SignInPresenter by copying the provider's result into
 * the activity's presenter field; injectMembers is a thin wrapper over injectActivity.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.SignInPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignActivityMembersInjector
    implements MembersInjector<SignActivity> {
  private final Provider<SignInPresenter> provider;

  public SignActivityMembersInjector(Provider<SignInPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SignActivity> create(Provider<SignInPresenter> provider) {
    return new SignActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(SignActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(SignActivity instance) {
    // A null activity ends the call with NullPointerException and no presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
