/*
 * A Dagger factory producing a fresh BookShelfRemovePresenter on every get. It asks the provider
 * for an ApiService, passes it to the constructor, then runs member injection on the new object
 * before handing it back.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookShelfRemovePresenter_Factory implements Factory<BookShelfRemovePresenter> {
  private final MembersInjector<BookShelfRemovePresenter> membersInjector;

  private final Provider<ApiService> apiProvider;

  public BookShelfRemovePresenter_Factory(
          MembersInjector<BookShelfRemovePresenter> membersInjector, Provider<ApiService> apiProvider) {
    // The asserts are active only when assertions are enabled. Otherwise null arguments are stored
    // silently, and a null apiProvider throws NullPointerException when get first uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  /**
   * Each call asks apiProvider again and builds a new presenter, so no presenter instance is
   * reused between calls.
   */
  @Override
  public BookShelfRemovePresenter get() {
    // builds the presenter, then runs member injection on it
    return MembersInjectors.injectMembers(membersInjector, new BookShelfRemovePresenter(apiProvider.get()));
  }

  /**
   * Static factory method that wraps the constructor and exposes the result as a Factory.
   */
  public static Factory<BookShelfRemovePresenter> create(
          MembersInjector<BookShelfRemovePresenter> membersInjector, Provider<ApiService> apiProvider) {
    return new BookShelfRemovePresenter_Factory(membersInjector, apiProvider);
  }
}
