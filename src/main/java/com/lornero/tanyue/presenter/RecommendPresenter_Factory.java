/*
 * A Dagger factory that makes a new RecommendPresenter per get call. It takes an ApiService from
 * the provider, constructs the presenter with it, then runs the members injector on the result
 * before returning it.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecommendPresenter_Factory implements Factory<RecommendPresenter> {
  private final MembersInjector<RecommendPresenter> membersInjector;

  private final Provider<ApiService> apiProvider;

  public RecommendPresenter_Factory(
          MembersInjector<RecommendPresenter> membersInjector, Provider<ApiService> apiProvider) {
    // Enforced only when assertions are on. Otherwise a null apiProvider is stored and throws
    // NullPointerException inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  /**
   * A new presenter is created on every call, with whatever ApiService the provider returns at
   * that point.
   */
  @Override
  public RecommendPresenter get() {
    // builds the presenter, then runs member injection on it
    return MembersInjectors.injectMembers(membersInjector, new RecommendPresenter(apiProvider.get()));
  }

  /**
   * Static creator wrapping the constructor and typed as a Factory.
   */
  public static Factory<RecommendPresenter> create(
          MembersInjector<RecommendPresenter> membersInjector, Provider<ApiService> apiProvider) {
    return new RecommendPresenter_Factory(membersInjector, apiProvider);
  }
}
