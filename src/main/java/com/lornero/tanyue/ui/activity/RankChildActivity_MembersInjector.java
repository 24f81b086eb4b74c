/*
 * Fills RankChildActivity's presenter field with a RankChildPresenter from the Provider stored at
 * construction; create only wraps the constructor, and injectMembers assigns the field each time
 * it runs.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.RankChildPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankChildActivity_MembersInjector implements MembersInjector<RankChildActivity> {
  private final Provider<RankChildPresenter> presenterProvider;

  public RankChildActivity_MembersInjector(
      Provider<RankChildPresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is accepted
    // here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RankChildActivity> create(
      Provider<RankChildPresenter> presenterProvider) {
    return new RankChildActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RankChildActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
