/*
 * Supplies RechargeHistoryPresenter objects for injection: each get constructs a presenter around
 * the provided ApiService and then injects its members before returning it.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates {@link RechargeHistoryPresenter} instances and injects their members.
 */
public final class RechargeHistoryPresenterFactory implements Factory<RechargeHistoryPresenter> {
  private final MembersInjector<RechargeHistoryPresenter> membersInjector;

  private final Provider<ApiService> provider;

  public RechargeHistoryPresenterFactory(MembersInjector<RechargeHistoryPresenter> membersInjector, Provider<ApiService> provider) {  
    // Asserts guard against null only when assertions are enabled; otherwise a null provider slips
    // through and fails when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert provider != null;
    this.provider = provider;  
  }

  @Override
  public RechargeHistoryPresenter get() {  
    // A new presenter each call, given the provider's current service first and member injection
    // second.
    return MembersInjectors.injectMembers(membersInjector, new RechargeHistoryPresenter(provider.get()));  
  }

  public static Factory<RechargeHistoryPresenter> create(MembersInjector<RechargeHistoryPresenter> membersInjector, Provider<ApiService> provider) {  
    return new RechargeHistoryPresenterFactory(membersInjector, provider);
  }
}
