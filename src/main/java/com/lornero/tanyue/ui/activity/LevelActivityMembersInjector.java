/*
 * Dagger injector for LevelActivity whose one job is to copy a LevelPresenter from its provider
 * into the activity's presenter field, via injectMembers and then injectActivity.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.LevelPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LevelActivityMembersInjector
    implements MembersInjector<LevelActivity> {
  private final Provider<LevelPresenter> provider;

  public LevelActivityMembersInjector(Provider<LevelPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<LevelActivity> create(Provider<LevelPresenter> provider) {
    return new LevelActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(LevelActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(LevelActivity instance) {
    // Rejects a null activity before asking the provider for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
