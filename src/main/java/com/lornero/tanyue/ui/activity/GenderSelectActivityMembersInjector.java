/*
 * Injects GenderSelectActivity with a SexModifyPresenter: the injector holds one provider, Dagger
 * calls injectMembers, and injectActivity checks the activity and assigns the provider's result to
 * its presenter field.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.SexModifyPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GenderSelectActivityMembersInjector
    implements MembersInjector<GenderSelectActivity> {
  private final Provider<SexModifyPresenter> provider;

  public GenderSelectActivityMembersInjector(Provider<SexModifyPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<GenderSelectActivity> create(Provider<SexModifyPresenter> provider) {
    return new GenderSelectActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(GenderSelectActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(GenderSelectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Called once per injection, so a second injectMembers on the same activity overwrites the
    // first presenter.
    instance.presenter = provider.get();
  }
}
