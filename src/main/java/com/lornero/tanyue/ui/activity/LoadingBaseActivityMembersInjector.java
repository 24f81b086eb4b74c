/*
 * Injects a presenter of type T into any LoadingBaseActivity<T>: an instance keeps one provider
 * and assigns through injectActivity, while the static injectWithProvider does the same assignment
 * with a provider passed per call.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.callback.BasePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoadingBaseActivityMembersInjector<T extends BasePresenter>
    implements MembersInjector<LoadingBaseActivity<T>> {
  private Provider<T> provider;

  public LoadingBaseActivityMembersInjector(Provider<T> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(LoadingBaseActivity<T> instance) {
    injectActivity(instance);
  }

  public void injectActivity(LoadingBaseActivity<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  public static <T extends BasePresenter> void injectWithProvider(LoadingBaseActivity<T> instance, Provider<T> provider) {
    // A null instance throws NullPointerException at this field write, without the descriptive
    // message that injectActivity uses.
    instance.presenter = provider.get();
  }
}
