/*
 * Puts a ClassifyPresenter into ClassifyActivity's presenter field on Dagger's request; the single
 * provider field is fixed at construction, and injectActivity does the checked assignment that
 * injectMembers delegates to.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.ClassifyPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ClassifyActivityMembersInjector
    implements MembersInjector<ClassifyActivity> {
  private final Provider<ClassifyPresenter> provider;

  public ClassifyActivityMembersInjector(Provider<ClassifyPresenter> provider) {
    // Active only under enabled assertions; a null provider otherwise surfaces on the first get().
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ClassifyActivity> create(Provider<ClassifyPresenter> provider) {
    return new ClassifyActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(ClassifyActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(ClassifyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
