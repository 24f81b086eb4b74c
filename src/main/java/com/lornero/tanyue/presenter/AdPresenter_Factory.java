/*
 * A Dagger factory that makes a new AdPresenter per get call. It fetches an ApiService from its
 * provider, constructs the presenter with it, then applies the members injector and returns the
 * injected instance.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AdPresenter_Factory implements Factory<AdPresenter> {
  private final MembersInjector<AdPresenter> membersInjector;

  private final Provider<ApiService> apiProvider;

  public AdPresenter_Factory(
      MembersInjector<AdPresenter> membersInjector, Provider<ApiService> apiProvider) {
    // Null checks happen only with assertions enabled. Otherwise a null provider is stored and the
    // failure shows up later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  /**
   * The provider is queried on each get, so the presenter receives whatever instance the provider
   * hands out at that moment.
   */
  @Override
  public AdPresenter get() {
    // builds the presenter, then runs member injection on it
    return MembersInjectors.injectMembers(membersInjector, new AdPresenter(apiProvider.get()));
  }

  /**
   * Static shortcut for the constructor that returns the result as a Factory.
   */
  public static Factory<AdPresenter> create(
      MembersInjector<AdPresenter> membersInjector, Provider<ApiService> apiProvider) {
    return new AdPresenter_Factory(membersInjector, apiProvider);
  }
}
