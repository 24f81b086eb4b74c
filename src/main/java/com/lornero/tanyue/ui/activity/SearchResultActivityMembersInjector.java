/*
 * Injects SearchResultActivity with a SearchBookPresenter: Dagger calls injectMembers, which
 * delegates to injectActivity, where a null activity is rejected and the presenter field is set
 * from the stored provider.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.SearchBookPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchResultActivityMembersInjector
    implements MembersInjector<SearchResultActivity> {
  private final Provider<SearchBookPresenter> provider;

  public SearchResultActivityMembersInjector(Provider<SearchBookPresenter> provider) {
    // Only checked with assertions enabled; a null provider otherwise fails on the first
    // injection.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SearchResultActivity> create(Provider<SearchBookPresenter> provider) {
    return new SearchResultActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(SearchResultActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(SearchResultActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
