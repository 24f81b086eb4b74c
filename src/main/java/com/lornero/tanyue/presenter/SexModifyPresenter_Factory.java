/*
 * A Dagger factory that returns a fresh SexModifyPresenter from each get. It takes an ApiService
 * from the provider for the constructor and then runs the members injector on the instance before
 * handing it out.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SexModifyPresenter_Factory implements Factory<SexModifyPresenter> {
  private final MembersInjector<SexModifyPresenter> membersInjector;

  private final Provider<ApiService> apiProvider;

  public SexModifyPresenter_Factory(
          MembersInjector<SexModifyPresenter> membersInjector, Provider<ApiService> apiProvider) {
    // Active only with assertions enabled. A null apiProvider otherwise passes and throws
    // NullPointerException later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  /**
   * The provider is asked again on every call, so the provider alone decides whether the
   * ApiService is shared.
   */
  @Override
  public SexModifyPresenter get() {
    // builds the presenter, then runs member injection on it
    return MembersInjectors.injectMembers(membersInjector, new SexModifyPresenter(apiProvider.get()));
  }

  /**
   * Static creator doing the same as the constructor and returning a Factory.
   */
  public static Factory<SexModifyPresenter> create(
          MembersInjector<SexModifyPresenter> membersInjector, Provider<ApiService> apiProvider) {
    return new SexModifyPresenter_Factory(membersInjector, apiProvider);
  }
}
