/*
 * Sets FeedBackActivity.presenter to a FeedbackPresenter from the stored provider whenever Dagger
 * injects the activity; injectMembers delegates straight to injectActivity.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.FeedbackPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedBackActivityMembersInjector
    implements MembersInjector<FeedBackActivity> {
  private final Provider<FeedbackPresenter> provider;

  public FeedBackActivityMembersInjector(Provider<FeedbackPresenter> provider) {
    // Evaluated only with assertions enabled, so construction alone does not guarantee a non-null
    // provider.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<FeedBackActivity> create(Provider<FeedbackPresenter> provider) {
    return new FeedBackActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(FeedBackActivity instance) {
    // A null activity stops here with NullPointerException, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
