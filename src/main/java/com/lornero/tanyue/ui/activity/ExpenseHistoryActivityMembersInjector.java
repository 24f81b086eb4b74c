/*
 * Wires ExpenseHistoryActivity to an ExpenseHistoryPresenter: create builds the injector,
 * injectMembers is what Dagger calls, and injectActivity rejects null and writes the presenter
 * field.
 */
package com.lornero.tanyue.ui.activity;

import com.lornero.tanyue.presenter.ExpenseHistoryPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpenseHistoryActivityMembersInjector
    implements MembersInjector<ExpenseHistoryActivity> {
  private final Provider<ExpenseHistoryPresenter> provider;

  public ExpenseHistoryActivityMembersInjector(Provider<ExpenseHistoryPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ExpenseHistoryActivity> create(Provider<ExpenseHistoryPresenter> provider) {
    return new ExpenseHistoryActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(ExpenseHistoryActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(ExpenseHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this is a fresh or shared presenter depends on the provider passed in; this code
    // only forwards its result.
    instance.presenter = provider.get();
  }
}
