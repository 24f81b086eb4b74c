/*
 * Builds AutoBuyPresenter for Dagger. Each get builds a presenter with an ApiService from
 * apiProvider, then runs member injection on it, always in that order.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates {@link AutoBuyPresenter} instances and injects their members.
 */
public final class AutoBuyPresenter_Factory implements Factory<AutoBuyPresenter> {
  /**
   * Runs after construction and fills the presenter's injected members.
   */
  private final MembersInjector<AutoBuyPresenter> membersInjector;

  /**
   * Queried once for each presenter built.
   */
  private final Provider<ApiService> apiProvider;

  public AutoBuyPresenter_Factory(
          MembersInjector<AutoBuyPresenter> membersInjector, Provider<ApiService> apiProvider) {
    // The asserts take effect only when assertions are enabled. Otherwise a null is kept and fails
    // later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  /**
   * apiProvider.get() runs on every call, so whether presenters share one ApiService depends on
   * how that provider is scoped.
   */
  @Override
  public AutoBuyPresenter get() {
    // builds the presenter, then runs member injection on it
    return MembersInjectors.injectMembers(membersInjector, new AutoBuyPresenter(apiProvider.get()));
  }

  /**
   * Static entry point that wraps both dependencies in a new factory.
   */
  public static Factory<AutoBuyPresenter> create(
          MembersInjector<AutoBuyPresenter> membersInjector, Provider<ApiService> apiProvider) {
    return new AutoBuyPresenter_Factory(membersInjector, apiProvider);
  }
}
