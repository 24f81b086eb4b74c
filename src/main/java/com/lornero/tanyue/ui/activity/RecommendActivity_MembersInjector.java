/*
 * Fills RecommendActivity's presenter field with a RecommendPresenter from the Provider kept at
 * construction; create is a static factory for the constructor, and injectMembers assigns the
 * field.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.RecommendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendActivity_MembersInjector implements MembersInjector<RecommendActivity> {
  private final Provider<RecommendPresenter> presenterProvider;

  public RecommendActivity_MembersInjector(
      Provider<RecommendPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecommendActivity> create(
      Provider<RecommendPresenter> presenterProvider) {
    return new RecommendActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecommendActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether activities share a presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
