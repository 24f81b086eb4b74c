/*
 * A Dagger factory that produces a new ShelfPresenter per get call. It takes an ApiService from
 * the provider, constructs the presenter, then applies member injection before returning it.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShelfPresenter_Factory implements Factory<ShelfPresenter> {
  private final MembersInjector<ShelfPresenter> membersInjector;

  private final Provider<ApiService> apiProvider;

  public ShelfPresenter_Factory(
          MembersInjector<ShelfPresenter> membersInjector, Provider<ApiService> apiProvider) {
    // Only enforced when assertions are enabled. Otherwise a null apiProvider is stored and throws
    // NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  /**
   * apiProvider.get runs on each call, so every presenter gets the provider's current ApiService.
   */
  @Override
  public ShelfPresenter get() {
    // builds the presenter, then runs member injection on it
    return MembersInjectors.injectMembers(membersInjector, new ShelfPresenter(apiProvider.get()));
  }

  /**
   * Static method equivalent to the constructor, returned as a Factory.
   */
  public static Factory<ShelfPresenter> create(
          MembersInjector<ShelfPresenter> membersInjector, Provider<ApiService> apiProvider) {
    return new ShelfPresenter_Factory(membersInjector, apiProvider);
  }
}
