/*
 * A Dagger factory that creates a new StorePresenter for each get call. The ApiService comes from
 * the provider and goes to the constructor, and member injection runs on the instance before it is
 * returned.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StorePresenter_Factory implements Factory<StorePresenter> {
  private final MembersInjector<StorePresenter> membersInjector;

  private final Provider<ApiService> apiProvider;

  public StorePresenter_Factory(
      MembersInjector<StorePresenter> membersInjector, Provider<ApiService> apiProvider) {
    // Checked only when assertions are enabled. A null apiProvider otherwise fails later, inside
    // get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  /**
   * apiProvider.get is called every time, so this factory caches nothing.
   */
  @Override
  public StorePresenter get() {
    // builds the presenter, then runs member injection on it
    return MembersInjectors.injectMembers(membersInjector, new StorePresenter(apiProvider.get()));
  }

  /**
   * Static entry point equal to the constructor, typed as a Factory.
   */
  public static Factory<StorePresenter> create(
      MembersInjector<StorePresenter> membersInjector, Provider<ApiService> apiProvider) {
    return new StorePresenter_Factory(membersInjector, apiProvider);
  }
}
