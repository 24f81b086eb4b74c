/*
 * Fills a ClassifyChildFragment's presenter field from a Provider of ClassifyChildPresenter via
 * Dagger's MembersInjector; create just wraps the constructor.
 */
package com.lornero.tanyue.ui.fragment;

import com.lornero.tanyue.presenter.ClassifyChildPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassifyChildFragment_MembersInjector implements MembersInjector<ClassifyChildFragment> {
  private final Provider<ClassifyChildPresenter> provider;

  public ClassifyChildFragment_MembersInjector(Provider<ClassifyChildPresenter> provider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is kept
    // and fails at injection time.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ClassifyChildFragment> create(Provider<ClassifyChildPresenter> provider) {
    return new ClassifyChildFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ClassifyChildFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
