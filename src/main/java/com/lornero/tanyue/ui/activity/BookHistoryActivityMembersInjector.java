/*
 * Injects BookHistoryActivity's presenter for Dagger, taking the BookHistoryPresenter from the
 * provider held since construction; injectMembers and injectActivity are two entry points to the
 * same assignment.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.BookHistoryPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookHistoryActivityMembersInjector
    implements MembersInjector<BookHistoryActivity> {
  private final Provider<BookHistoryPresenter> provider;

  public BookHistoryActivityMembersInjector(Provider<BookHistoryPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<BookHistoryActivity> create(Provider<BookHistoryPresenter> provider) {
    return new BookHistoryActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(BookHistoryActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(BookHistoryActivity instance) {
    // Throws NullPointerException with a fixed message for a null activity; the provider is left
    // untouched in that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
