/*
 * Injects a ReadActivity by passing it and the BookPresenter provider to the shared
 * LoadingBaseActivityMembersInjector routine.
 */
package com.lornero.tanyue.read;

import com.lornero.tanyue.presenter.BookPresenter;
import com.lornero.tanyue.ui.activity.LoadingBaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills ReadActivity.presenter with a BookPresenter taken from the provider on each injection.
 */
public final class ReadActivityMembersInjector implements MembersInjector<ReadActivity> {
  private final Provider<BookPresenter> provider;

  public ReadActivityMembersInjector(Provider<BookPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ReadActivity> create(Provider<BookPresenter> provider) {
    return new ReadActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(ReadActivity instance) {
    // Rejects a null activity before it reaches the shared routine.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LoadingBaseActivityMembersInjector.injectWithProvider(instance, provider);
  }
}
