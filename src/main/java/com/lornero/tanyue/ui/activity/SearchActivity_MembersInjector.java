/*
 * Fills SearchActivity's presenter field with a SearchRecommendPresenter from the Provider stored
 * at construction; create wraps the constructor, and injectMembers assigns the field each time it
 * runs.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.SearchRecommendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchRecommendPresenter> presenterProvider;

  public SearchActivity_MembersInjector(
      Provider<SearchRecommendPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SearchRecommendPresenter> presenterProvider) {
    return new SearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calling injectMembers twice replaces the first presenter with whatever provider.get()
    // returns the second time.
    instance.presenter = presenterProvider.get();
  }
}
