/*
 * Assigns a StorePresenter taken from a Provider to the presenter field of each StoreFragment
 * handed to injectMembers; the provider reference is fixed at construction and never replaced.
 */
package com.lornero.tanyue.ui.fragment;

import com.lornero.tanyue.presenter.StorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreFragment_MembersInjector implements MembersInjector<StoreFragment> {
  private final Provider<StorePresenter> provider;

  public StoreFragment_MembersInjector(Provider<StorePresenter> provider) {
    // This null check is active only with assertions enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<StoreFragment> create(Provider<StorePresenter> provider) {
    return new StoreFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(StoreFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
