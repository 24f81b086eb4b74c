/*
 * A Dagger factory that returns a new RechargePresenter for each get call. The ApiService comes
 * from the provider and goes into the constructor. The members injector then runs on the instance
 * before it is returned.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
  private final MembersInjector<RechargePresenter> membersInjector;

  private final Provider<ApiService> apiProvider;

  public RechargePresenter_Factory(
      MembersInjector<RechargePresenter> membersInjector, Provider<ApiService> apiProvider) {
    // Assertions guard against nulls only when enabled. Otherwise a null apiProvider is kept and
    // fails in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  /**
   * Because apiProvider.get is called each time, the provider's scope alone decides whether
   * presenters share one ApiService.
   */
  @Override
  public RechargePresenter get() {
    // builds the presenter, then runs member injection on it
    return MembersInjectors.injectMembers(membersInjector, new RechargePresenter(apiProvider.get()));
  }

  /**
   * Static method matching the constructor, returning the instance under the Factory type.
   */
  public static Factory<RechargePresenter> create(
      MembersInjector<RechargePresenter> membersInjector, Provider<ApiService> apiProvider) {
    return new RechargePresenter_Factory(membersInjector, apiProvider);
  }
}
