/*
 * Supplies NickModifyActivity with its NickModifyPresenter on Dagger's behalf: the factory create
 * builds the injector, injectMembers forwards to injectActivity, and that method assigns the
 * provider's current result.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.NickModifyPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NickModifyActivityMembersInjector
    implements MembersInjector<NickModifyActivity> {
  private final Provider<NickModifyPresenter> provider;

  public NickModifyActivityMembersInjector(Provider<NickModifyPresenter> provider) {
    // Asserted only when assertions are enabled; a null provider otherwise shows up as a failure
    // at get().
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<NickModifyActivity> create(Provider<NickModifyPresenter> provider) {
    return new NickModifyActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(NickModifyActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(NickModifyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
