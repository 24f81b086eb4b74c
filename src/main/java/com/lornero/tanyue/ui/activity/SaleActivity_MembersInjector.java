/*
 * Fills SaleActivity's presenter field from a Provider of RecommendPresenter, the same presenter
 * type RecommendActivity receives; create wraps the constructor, and injectMembers performs the
 * assignment.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.RecommendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleActivity_MembersInjector implements MembersInjector<SaleActivity> {
  private final Provider<RecommendPresenter> presenterProvider;

  public SaleActivity_MembersInjector(
      Provider<RecommendPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SaleActivity> create(
      Provider<RecommendPresenter> presenterProvider) {
    return new SaleActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SaleActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
