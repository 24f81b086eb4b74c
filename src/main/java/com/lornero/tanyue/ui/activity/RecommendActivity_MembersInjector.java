package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.RecommendPresenter;

/**
 * Assigns the presenter field of a RecommendActivity from the provider it was constructed with.
 */
public final class RecommendActivity_MembersInjector implements a.a_2<RecommendActivity> {
  private final javax.a.a_2<RecommendPresenter> presenterProvider;

  public RecommendActivity_MembersInjector(
      javax.a.a_2<RecommendPresenter> presenterProvider) {
    // This assert only runs with assertions enabled; otherwise a null provider surfaces later,
    // inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<RecommendActivity> create(
      javax.a.a_2<RecommendPresenter> presenterProvider) {
    return new RecommendActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecommendActivity instance) {
    // A null target is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
