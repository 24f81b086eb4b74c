/*
 * A Dagger factory that builds a new AccountPresenter on each get call. It takes an ApiService
 * from its provider, passes it to the constructor, and runs the members injector on the new
 * instance before returning it.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final MembersInjector<AccountPresenter> membersInjector;

  private final Provider<ApiService> apiProvider;

  public AccountPresenter_Factory(
          MembersInjector<AccountPresenter> membersInjector, Provider<ApiService> apiProvider) {
    // These asserts only run when the JVM has assertions enabled. Without them a null apiProvider
    // is stored and throws NullPointerException only when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  /**
   * apiProvider.get runs on every call, so each presenter receives whatever instance the provider
   * hands out at that moment.
   */
  @Override
  public AccountPresenter get() {
    // builds the presenter, then runs member injection on it
    return MembersInjectors.injectMembers(membersInjector, new AccountPresenter(apiProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor but returns the object typed as the
   * Factory interface.
   */
  public static Factory<AccountPresenter> create(
          MembersInjector<AccountPresenter> membersInjector, Provider<ApiService> apiProvider) {
    return new AccountPresenter_Factory(membersInjector, apiProvider);
  }
}
