/*
 * Sets a MineFragment's presenter field to a HomeMinePresenter obtained from the stored Provider;
 * the injector is built once through create and can then inject any number of fragments.
 */
package com.lornero.tanyue.ui.fragment;

import com.lornero.tanyue.presenter.HomeMinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<HomeMinePresenter> provider;

  public MineFragment_MembersInjector(Provider<HomeMinePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MineFragment> create(Provider<HomeMinePresenter> provider) {
    return new MineFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get runs once per injected fragment, so any sharing of presenters depends on the
    // provider.
    instance.presenter = provider.get();
  }
}
