package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.RankChildPresenter;

/**
 * Assigns the presenter field of a RankChildActivity from the provider it was constructed with.
 */
public final class RankChildActivity_MembersInjector implements a.a_2<RankChildActivity> {
  private final javax.a.a_2<RankChildPresenter> presenterProvider;

  public RankChildActivity_MembersInjector(
      javax.a.a_2<RankChildPresenter> presenterProvider) {
    // This assert only runs with assertions enabled; otherwise a null provider surfaces later,
    // inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<RankChildActivity> create(
      javax.a.a_2<RankChildPresenter> presenterProvider) {
    return new RankChildActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RankChildActivity instance) {
    // A null target is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
