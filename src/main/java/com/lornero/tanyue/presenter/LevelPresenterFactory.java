/*
 * Builds LevelPresenter objects for injection: get creates a presenter from the provided
 * ApiService and then applies member injection before returning it.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates {@link LevelPresenter} instances and injects their members.
 */
public final class LevelPresenterFactory implements Factory<LevelPresenter> {
  private final MembersInjector<LevelPresenter> membersInjector;

  private final Provider<ApiService> provider;

  public LevelPresenterFactory(MembersInjector<LevelPresenter> membersInjector, Provider<ApiService> provider) {  
    // Checked by assert only, so with assertions off a null argument is accepted here and fails
    // later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert provider != null;
    this.provider = provider;  
  }

  @Override
  public LevelPresenter get() {  
    // Constructor injection happens first, then member injection on the same new instance, which
    // is what get returns.
    return MembersInjectors.injectMembers(membersInjector, new LevelPresenter(provider.get()));  
  }

  public static Factory<LevelPresenter> create(MembersInjector<LevelPresenter> membersInjector, Provider<ApiService> provider) {  
    return new LevelPresenterFactory(membersInjector, provider);
  }
}
