/*
 * Gives PersonalActivity a ThirdBindPresenter through Dagger member injection; the provider passed
 * at construction is the only state, read on every injectActivity call reached from injectMembers.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.ThirdBindPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PersonalActivityMembersInjector
    implements MembersInjector<PersonalActivity> {
  private final Provider<ThirdBindPresenter> provider;

  public PersonalActivityMembersInjector(Provider<ThirdBindPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<PersonalActivity> create(Provider<ThirdBindPresenter> provider) {
    return new PersonalActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(PersonalActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(PersonalActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field takes exactly what provider.get() returns on this call.
    instance.presenter = provider.get();
  }
}
