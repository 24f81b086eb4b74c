/*
 * Provides LoginPresenter objects for injection: each get builds a new presenter from the provided
 * ApiService and then injects its members.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates {@link LoginPresenter} instances and injects their members.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<ApiService> provider;

  public LoginPresenterFactory(MembersInjector<LoginPresenter> membersInjector, Provider<ApiService> provider) {  
    // These are assert statements, so they check for null only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert provider != null;
    this.provider = provider;  
  }

  @Override
  public LoginPresenter get() {  
    // Returns a distinct presenter per call; the service comes from provider.get at that time,
    // before member injection runs.
    return MembersInjectors.injectMembers(membersInjector, new LoginPresenter(provider.get()));  
  }

  public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector, Provider<ApiService> provider) {  
    return new LoginPresenterFactory(membersInjector, provider);
  }
}
