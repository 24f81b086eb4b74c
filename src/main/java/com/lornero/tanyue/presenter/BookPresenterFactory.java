/*
 * Builds BookPresenter objects for dependency injection: get constructs a presenter from the
 * provided ApiService and then runs member injection on it.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates {@link BookPresenter} instances and injects their members.
 */
public final class BookPresenterFactory implements Factory<BookPresenter> {
  private final MembersInjector<BookPresenter> membersInjector;

  private final Provider<ApiService> provider;

  public BookPresenterFactory(MembersInjector<BookPresenter> membersInjector, Provider<ApiService> provider) {  
    // These null checks are assert statements, so they run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert provider != null;
    this.provider = provider;  
  }

  @Override
  public BookPresenter get() {  
    // Makes a new presenter on every call; the constructor gets the service before members are
    // injected.
    return MembersInjectors.injectMembers(membersInjector, new BookPresenter(provider.get()));  
  }

  public static Factory<BookPresenter> create(MembersInjector<BookPresenter> membersInjector, Provider<ApiService> provider) {  
    return new BookPresenterFactory(membersInjector, provider);
  }
}
