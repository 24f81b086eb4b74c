/*
 * A Dagger factory that creates a new MobileBindPresenter whenever get is called. It pulls an
 * ApiService from the provider into the constructor, then lets the members injector fill the
 * instance before returning it.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MobileBindPresenter_Factory implements Factory<MobileBindPresenter> {
  private final MembersInjector<MobileBindPresenter> membersInjector;

  private final Provider<ApiService> apiProvider;

  public MobileBindPresenter_Factory(
          MembersInjector<MobileBindPresenter> membersInjector, Provider<ApiService> apiProvider) {
    // Checked only under enabled assertions. A null apiProvider otherwise passes and throws
    // NullPointerException later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  /**
   * apiProvider.get is evaluated before construction on every call, so each presenter gets the
   * provider's current ApiService.
   */
  @Override
  public MobileBindPresenter get() {
    // builds the presenter, then runs member injection on it
    return MembersInjectors.injectMembers(membersInjector, new MobileBindPresenter(apiProvider.get()));
  }

  /**
   * Static creator equivalent to the constructor, returned as a Factory.
   */
  public static Factory<MobileBindPresenter> create(
          MembersInjector<MobileBindPresenter> membersInjector, Provider<ApiService> apiProvider) {
    return new MobileBindPresenter_Factory(membersInjector, apiProvider);
  }
}
