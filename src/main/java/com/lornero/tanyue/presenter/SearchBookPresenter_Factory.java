/*
 * A Dagger factory that builds a new SearchBookPresenter each time get is called. It feeds the
 * constructor an ApiService from the provider and runs member injection on the new object before
 * returning it.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchBookPresenter_Factory implements Factory<SearchBookPresenter> {
  private final MembersInjector<SearchBookPresenter> membersInjector;

  private final Provider<ApiService> apiProvider;

  public SearchBookPresenter_Factory(
          MembersInjector<SearchBookPresenter> membersInjector, Provider<ApiService> apiProvider) {
    // The asserts run only with assertions enabled. Without them a null apiProvider is accepted
    // here and fails with NullPointerException when get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  /**
   * apiProvider.get is called on every get, so no presenter or service instance is cached by this
   * factory.
   */
  @Override
  public SearchBookPresenter get() {
    // builds the presenter, then runs member injection on it
    return MembersInjectors.injectMembers(membersInjector, new SearchBookPresenter(apiProvider.get()));
  }

  /**
   * Static equivalent of the constructor that returns a Factory.
   */
  public static Factory<SearchBookPresenter> create(
          MembersInjector<SearchBookPresenter> membersInjector, Provider<ApiService> apiProvider) {
    return new SearchBookPresenter_Factory(membersInjector, apiProvider);
  }
}
