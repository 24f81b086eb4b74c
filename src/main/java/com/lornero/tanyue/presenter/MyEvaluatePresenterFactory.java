/*
 * Creates MyEvaluatePresenter objects for injection: get constructs one from the provided
 * ApiService, then runs member injection on it and returns it.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates {@link MyEvaluatePresenter} instances and injects their members.
 */
public final class MyEvaluatePresenterFactory implements Factory<MyEvaluatePresenter> {
  private final MembersInjector<MyEvaluatePresenter> membersInjector;

  private final Provider<ApiService> provider;

  public MyEvaluatePresenterFactory(MembersInjector<MyEvaluatePresenter> membersInjector, Provider<ApiService> provider) {  
    // Null is caught here only when assertions are enabled; otherwise a null provider fails at the
    // first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert provider != null;
    this.provider = provider;  
  }

  @Override
  public MyEvaluatePresenter get() {  
    // Builds a new presenter per call, asking the provider for the service each time, then injects
    // members into that instance.
    return MembersInjectors.injectMembers(membersInjector, new MyEvaluatePresenter(provider.get()));  
  }

  public static Factory<MyEvaluatePresenter> create(MembersInjector<MyEvaluatePresenter> membersInjector, Provider<ApiService> provider) {  
    return new MyEvaluatePresenterFactory(membersInjector, provider);
  }
}
