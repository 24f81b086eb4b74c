/*
 * Sets UnbindActivity.presenter to an AccountPresenter when Dagger injects the activity; the
 * stored provider is read once per injection in injectActivity, which injectMembers calls.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.AccountPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UnbindActivityMembersInjector
    implements MembersInjector<UnbindActivity> {
  private final Provider<AccountPresenter> provider;

  public UnbindActivityMembersInjector(Provider<AccountPresenter> provider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored and fails at
    // get().
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<UnbindActivity> create(Provider<AccountPresenter> provider) {
    return new UnbindActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(UnbindActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(UnbindActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
