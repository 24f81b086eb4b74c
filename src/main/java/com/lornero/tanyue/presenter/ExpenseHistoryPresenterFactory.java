/*
 * Makes ExpenseHistoryPresenter objects for Dagger. Each build takes an ApiService from the
 * provider and passes it to the constructor, then applies the members injector and returns the
 * presenter. create supplies the injector and provider, and get forwards to newInstance.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each call to get() or newInstance() builds a new ExpenseHistoryPresenter; nothing is cached.
 */
public final class ExpenseHistoryPresenterFactory implements Factory {
    private final MembersInjector<ExpenseHistoryPresenter> membersInjector;
    private final Provider<ApiService> apiProvider;

    public ExpenseHistoryPresenterFactory(MembersInjector<ExpenseHistoryPresenter> membersInjector, Provider<ApiService> apiProvider) {
        // These run only with assertions enabled. In normal runs a null argument is stored and
        // fails at the first build.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public ExpenseHistoryPresenter newInstance() {
        // apiProvider.get() is called once for every presenter built.
        return MembersInjectors.injectMembers(
                membersInjector, new ExpenseHistoryPresenter(apiProvider.get()));
    }

    /**
     * Returns the typed Factory, even though the class implements the raw one.
     */
    public static Factory<ExpenseHistoryPresenter> create(
            MembersInjector<ExpenseHistoryPresenter> membersInjector, Provider<ApiService> apiProvider) {
        return new ExpenseHistoryPresenterFactory(membersInjector, apiProvider);
    }
}
