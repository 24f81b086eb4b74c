/*
 * Dagger reaches this injector through injectMembers, which only delegates to injectActivity;
 * create is a static shortcut for the constructor, and the provider is the injector's only state.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.BookDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills BookDetailActivity.presenter with a BookDetailPresenter taken from the provider on each
 * injection.
 */
public final class BookDetailActivityMembersInjector
    implements MembersInjector<BookDetailActivity> {
  private final Provider<BookDetailPresenter> provider;

  public BookDetailActivityMembersInjector(Provider<BookDetailPresenter> provider) {
    // Enforced only with assertions enabled; otherwise a null provider is accepted here and throws
    // later inside injectActivity.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<BookDetailActivity> create(Provider<BookDetailPresenter> provider) {
    return new BookDetailActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(BookDetailActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(BookDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
