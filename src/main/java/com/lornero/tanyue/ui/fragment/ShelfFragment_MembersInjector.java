/*
 * Injects a ShelfPresenter from a Provider into a ShelfFragment's presenter field; that field must
 * be reachable from this package, since it is assigned directly rather than through a setter.
 */
package com.lornero.tanyue.ui.fragment;

import com.lornero.tanyue.presenter.ShelfPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShelfFragment_MembersInjector implements MembersInjector<ShelfFragment> {
  private final Provider<ShelfPresenter> provider;

  public ShelfFragment_MembersInjector(Provider<ShelfPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ShelfFragment> create(Provider<ShelfPresenter> provider) {
    return new ShelfFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ShelfFragment instance) {
    // A null fragment fails at once, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
