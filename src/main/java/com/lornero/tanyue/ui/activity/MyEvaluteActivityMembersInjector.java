/*
 * Sets MyEvaluteActivity.presenter from a Provider of MyEvaluatePresenter when Dagger injects it;
 * both injectMembers and injectActivity lead to one provider.get() and one field write.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.MyEvaluatePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyEvaluteActivityMembersInjector
    implements MembersInjector<MyEvaluteActivity> {
  private final Provider<MyEvaluatePresenter> provider;

  public MyEvaluteActivityMembersInjector(Provider<MyEvaluatePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MyEvaluteActivity> create(Provider<MyEvaluatePresenter> provider) {
    return new MyEvaluteActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(MyEvaluteActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(MyEvaluteActivity instance) {
    // For a null activity a NullPointerException is thrown and the provider is not consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
