/*
 * A Dagger factory that creates a new SearchRecommendPresenter on every get. It obtains the
 * ApiService from its provider, passes it into the constructor, then has the members injector fill
 * in the instance before returning it.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchRecommendPresenter_Factory implements Factory<SearchRecommendPresenter> {
  private final MembersInjector<SearchRecommendPresenter> membersInjector;

  private final Provider<ApiService> apiProvider;

  public SearchRecommendPresenter_Factory(
          MembersInjector<SearchRecommendPresenter> membersInjector, Provider<ApiService> apiProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null apiProvider is
    // stored and throws NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  /**
   * Each call constructs a separate presenter using the ApiService the provider returns at that
   * moment.
   */
  @Override
  public SearchRecommendPresenter get() {
    // builds the presenter, then runs member injection on it
    return MembersInjectors.injectMembers(membersInjector, new SearchRecommendPresenter(apiProvider.get()));
  }

  /**
   * Static shortcut for the constructor, exposed through the Factory interface.
   */
  public static Factory<SearchRecommendPresenter> create(
          MembersInjector<SearchRecommendPresenter> membersInjector, Provider<ApiService> apiProvider) {
    return new SearchRecommendPresenter_Factory(membersInjector, apiProvider);
  }
}
