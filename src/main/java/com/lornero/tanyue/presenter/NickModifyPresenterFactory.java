/*
 * Supplies NickModifyPresenter objects for injection: get builds each presenter around the
 * provided ApiService and then injects its members before returning it.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates {@link NickModifyPresenter} instances and injects their members.
 */
public final class NickModifyPresenterFactory implements Factory<NickModifyPresenter> {
  private final MembersInjector<NickModifyPresenter> membersInjector;

  private final Provider<ApiService> provider;

  public NickModifyPresenterFactory(MembersInjector<NickModifyPresenter> membersInjector, Provider<ApiService> provider) {  
    // Assert-based checks run only with assertions on, so a null may pass here and fail at get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert provider != null;
    this.provider = provider;  
  }

  @Override
  public NickModifyPresenter get() {  
    // A new presenter each call; constructor injection with the current service comes first,
    // member injection second.
    return MembersInjectors.injectMembers(membersInjector, new NickModifyPresenter(provider.get()));  
  }

  public static Factory<NickModifyPresenter> create(MembersInjector<NickModifyPresenter> membersInjector, Provider<ApiService> provider) {  
    return new NickModifyPresenterFactory(membersInjector, provider);
  }
}
