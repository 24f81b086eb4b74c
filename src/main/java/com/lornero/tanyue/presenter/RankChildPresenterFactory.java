/*
 * Produces RankChildPresenter objects for injection: each get creates a presenter from the
 * provided ApiService and then applies member injection to it.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates {@link RankChildPresenter} instances and injects their members.
 */
public final class RankChildPresenterFactory implements Factory<RankChildPresenter> {
  private final MembersInjector<RankChildPresenter> membersInjector;

  private final Provider<ApiService> provider;

  public RankChildPresenterFactory(MembersInjector<RankChildPresenter> membersInjector, Provider<ApiService> provider) {  
    // Without assertions enabled these checks do nothing, and a null provider is only noticed when
    // get runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert provider != null;
    this.provider = provider;  
  }

  @Override
  public RankChildPresenter get() {  
    // Builds a fresh instance per call, fetching the service from the provider each time before
    // injecting members.
    return MembersInjectors.injectMembers(membersInjector, new RankChildPresenter(provider.get()));  
  }

  public static Factory<RankChildPresenter> create(MembersInjector<RankChildPresenter> membersInjector, Provider<ApiService> provider) {  
    return new RankChildPresenterFactory(membersInjector, provider);
  }
}
