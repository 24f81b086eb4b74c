/*
 * A Dagger factory that builds a new SignInPresenter on every get. It passes an ApiService from
 * the provider into the constructor, then runs the members injector on the new instance before
 * returning it.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignInPresenter_Factory implements Factory<SignInPresenter> {
  private final MembersInjector<SignInPresenter> membersInjector;

  private final Provider<ApiService> apiProvider;

  public SignInPresenter_Factory(
      MembersInjector<SignInPresenter> membersInjector, Provider<ApiService> apiProvider) {
    // Asserts fire only with assertions enabled. Otherwise a null apiProvider is stored and throws
    // NullPointerException when get runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  /**
   * Each call asks the provider again and builds a separate presenter.
   */
  @Override
  public SignInPresenter get() {
    // builds the presenter, then runs member injection on it
    return MembersInjectors.injectMembers(membersInjector, new SignInPresenter(apiProvider.get()));
  }

  /**
   * Static creator matching the constructor, returned under the Factory type.
   */
  public static Factory<SignInPresenter> create(
      MembersInjector<SignInPresenter> membersInjector, Provider<ApiService> apiProvider) {
    return new SignInPresenter_Factory(membersInjector, apiProvider);
  }
}
