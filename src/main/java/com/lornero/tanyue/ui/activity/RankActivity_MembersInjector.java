package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.RankPresenter;

/**
 * Assigns the presenter field of a RankActivity from the provider it was constructed with.
 */
public final class RankActivity_MembersInjector implements a.a_2<RankActivity> {
  private final javax.a.a_2<RankPresenter> presenterProvider;

  public RankActivity_MembersInjector(
      javax.a.a_2<RankPresenter> presenterProvider) {
    // This assert only runs with assertions enabled; otherwise a null provider surfaces later,
    // inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<RankActivity> create(
      javax.a.a_2<RankPresenter> presenterProvider) {
    return new RankActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RankActivity instance) {
    // A null target is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
