/*
 * Supplies HomeMinePresenter objects to the injection graph: each get builds a fresh presenter
 * around the provided ApiService and then injects its members.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates {@link HomeMinePresenter} instances and injects their members.
 */
public final class HomeMinePresenterFactory implements Factory<HomeMinePresenter> {
  private final MembersInjector<HomeMinePresenter> membersInjector;

  private final Provider<ApiService> provider;

  public HomeMinePresenterFactory(MembersInjector<HomeMinePresenter> membersInjector, Provider<ApiService> provider) {  
    // Asserts only run with assertions enabled; without them a null provider is stored and fails
    // on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert provider != null;
    this.provider = provider;  
  }

  @Override
  public HomeMinePresenter get() {  
    // The provider is asked for a service on each call, so each presenter gets whatever that
    // provider returns at that moment.
    return MembersInjectors.injectMembers(membersInjector, new HomeMinePresenter(provider.get()));  
  }

  public static Factory<HomeMinePresenter> create(MembersInjector<HomeMinePresenter> membersInjector, Provider<ApiService> provider) {  
    return new HomeMinePresenterFactory(membersInjector, provider);
  }
}
