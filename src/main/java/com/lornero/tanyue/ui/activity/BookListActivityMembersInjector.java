/*
 * Lets Dagger set BookListActivity.presenter from a Provider of BookListPresenter; create and the
 * constructor produce the same injector, and injectMembers forwards to injectActivity.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.BookListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookListActivityMembersInjector
    implements MembersInjector<BookListActivity> {
  private final Provider<BookListPresenter> provider;

  public BookListActivityMembersInjector(Provider<BookListPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<BookListActivity> create(Provider<BookListPresenter> provider) {
    return new BookListActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(BookListActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(BookListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider.get() per injection; the field receives that value, replacing any presenter
    // already set on the activity.
    instance.presenter = provider.get();
  }
}
