/*
 * Fills RankActivity's presenter field with a RankPresenter taken from the Provider given at
 * construction; create is a static shorthand for the constructor, and injectMembers does the
 * assignment.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.RankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankActivity_MembersInjector implements MembersInjector<RankActivity> {
  private final Provider<RankPresenter> presenterProvider;

  public RankActivity_MembersInjector(
      Provider<RankPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RankActivity> create(
      Provider<RankPresenter> presenterProvider) {
    return new RankActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RankActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injectMembers call, so whether activities share a
    // presenter depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
