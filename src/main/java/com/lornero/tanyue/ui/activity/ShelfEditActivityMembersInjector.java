/*
 * Fills ShelfEditActivivty's presenter with a BookShelfRemovePresenter taken from the stored
 * provider; create builds the injector and injectMembers forwards each Dagger request to
 * injectActivity.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.BookShelfRemovePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShelfEditActivityMembersInjector
    implements MembersInjector<ShelfEditActivivty> {
  private final Provider<BookShelfRemovePresenter> provider;

  public ShelfEditActivityMembersInjector(Provider<BookShelfRemovePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ShelfEditActivivty> create(Provider<BookShelfRemovePresenter> provider) {
    return new ShelfEditActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(ShelfEditActivivty instance) {
    injectActivity(instance);
  }

  public void injectActivity(ShelfEditActivivty instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so repeat injections replace the presenter held by the
    // activity.
    instance.presenter = provider.get();
  }
}
