/*
 * Assigns a BookCommentAddPresenter to BookCommentAddActivity.presenter when Dagger injects the
 * activity; create is the factory, injectMembers the interface entry point, and injectActivity
 * holds the null check and the assignment.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.BookCommentAddPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookCommentAddActivityMembersInjector
    implements MembersInjector<BookCommentAddActivity> {
  private final Provider<BookCommentAddPresenter> provider;

  public BookCommentAddActivityMembersInjector(Provider<BookCommentAddPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<BookCommentAddActivity> create(Provider<BookCommentAddPresenter> provider) {
    return new BookCommentAddActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(BookCommentAddActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(BookCommentAddActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so injecting the same activity again replaces its
    // presenter with the newly returned value.
    instance.presenter = provider.get();
  }
}
