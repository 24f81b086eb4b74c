/*
 * Provides ThirdBindPresenter objects for injection: get constructs a presenter from the provided
 * ApiService and then runs member injection on it before returning.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates {@link ThirdBindPresenter} instances and injects their members.
 */
public final class ThirdBindPresenterFactory implements Factory<ThirdBindPresenter> {
  private final MembersInjector<ThirdBindPresenter> membersInjector;

  private final Provider<ApiService> provider;

  public ThirdBindPresenterFactory(MembersInjector<ThirdBindPresenter> membersInjector, Provider<ApiService> provider) {  
    // Null is detected here only when assertions are enabled; otherwise it surfaces when get uses
    // the provider.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert provider != null;
    this.provider = provider;  
  }

  @Override
  public ThirdBindPresenter get() {  
    // Every call yields a new presenter; the service comes from provider.get at call time, and
    // members are injected afterwards.
    return MembersInjectors.injectMembers(membersInjector, new ThirdBindPresenter(provider.get()));  
  }

  public static Factory<ThirdBindPresenter> create(MembersInjector<ThirdBindPresenter> membersInjector, Provider<ApiService> provider) {  
    return new ThirdBindPresenterFactory(membersInjector, provider);
  }
}
