/*
 * Gives BookCommentActivity its BookCommentPresenter: the static create factory builds an injector
 * around a provider, and injectMembers delegates to injectActivity for the field write.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.BookCommentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookCommentActivityMembersInjector
    implements MembersInjector<BookCommentActivity> {
  private final Provider<BookCommentPresenter> provider;

  public BookCommentActivityMembersInjector(Provider<BookCommentPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<BookCommentActivity> create(Provider<BookCommentPresenter> provider) {
    return new BookCommentActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(BookCommentActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(BookCommentActivity instance) {
    // A null activity is refused before the provider is asked, so a failed call creates no
    // presenter and assigns nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
