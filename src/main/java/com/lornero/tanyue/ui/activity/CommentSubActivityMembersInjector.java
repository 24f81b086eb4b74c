/*
 * Dagger member injection for CommentSubActivity: the stored Provider of CommentSubPresenter is
 * read each time injectMembers, through injectActivity, assigns the activity's presenter field.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.CommentSubPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CommentSubActivityMembersInjector
    implements MembersInjector<CommentSubActivity> {
  private final Provider<CommentSubPresenter> provider;

  public CommentSubActivityMembersInjector(Provider<CommentSubPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<CommentSubActivity> create(Provider<CommentSubPresenter> provider) {
    return new CommentSubActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(CommentSubActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(CommentSubActivity instance) {
    // For a null activity this throws NullPointerException before any presenter is obtained, so
    // the provider sees no get() call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
