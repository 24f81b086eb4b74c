/*
 * Creates RankPresenter objects for injection: get builds a presenter from the provided ApiService
 * and then runs member injection on it.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates {@link RankPresenter} instances and injects their members.
 */
public final class RankPresenterFactory implements Factory<RankPresenter> {
  private final MembersInjector<RankPresenter> membersInjector;

  private final Provider<ApiService> provider;

  public RankPresenterFactory(MembersInjector<RankPresenter> membersInjector, Provider<ApiService> provider) {  
    // These null checks are asserts and are skipped unless assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert provider != null;
    this.provider = provider;  
  }

  @Override
  public RankPresenter get() {  
    // Each call returns a new presenter; the service is fetched from the provider and members are
    // injected afterwards.
    return MembersInjectors.injectMembers(membersInjector, new RankPresenter(provider.get()));  
  }

  public static Factory<RankPresenter> create(MembersInjector<RankPresenter> membersInjector, Provider<ApiService> provider) {  
    return new RankPresenterFactory(membersInjector, provider);
  }
}
