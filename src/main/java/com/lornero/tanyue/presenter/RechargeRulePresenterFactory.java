/*
 * Builds RechargeRulePresenter objects for injection: get creates one from the provided ApiService
 * and then applies member injection before handing it back.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates {@link RechargeRulePresenter} instances and injects their members.
 */
public final class RechargeRulePresenterFactory implements Factory<RechargeRulePresenter> {
  private final MembersInjector<RechargeRulePresenter> membersInjector;

  private final Provider<ApiService> provider;

  public RechargeRulePresenterFactory(MembersInjector<RechargeRulePresenter> membersInjector, Provider<ApiService> provider) {  
    // These checks are assert statements, so with assertions disabled a null argument is stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert provider != null;
    this.provider = provider;  
  }

  @Override
  public RechargeRulePresenter get() {  
    // Makes a separate presenter per call, asking the provider for the service each time, then
    // injecting members.
    return MembersInjectors.injectMembers(membersInjector, new RechargeRulePresenter(provider.get()));  
  }

  public static Factory<RechargeRulePresenter> create(MembersInjector<RechargeRulePresenter> membersInjector, Provider<ApiService> provider) {  
    return new RechargeRulePresenterFactory(membersInjector, provider);
  }
}
