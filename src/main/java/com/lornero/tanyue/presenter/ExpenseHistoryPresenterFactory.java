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
    private final MembersInjector<ExpenseHistoryPresenter> viewProvider;
    private final Provider<ApiService> apiProvider;

    public ExpenseHistoryPresenterFactory(MembersInjector<ExpenseHistoryPresenter> viewProvider, Provider<ApiService> apiProvider) {
        // These null checks run only when assertions are enabled.
        assert viewProvider != null;
        this.viewProvider = viewProvider;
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
                viewProvider, new ExpenseHistoryPresenter(apiProvider.get()));
    }

    public static Factory<ExpenseHistoryPresenter> create(
            MembersInjector<ExpenseHistoryPresenter> viewProvider, Provider<ApiService> apiProvider) {
        return new ExpenseHistoryPresenterFactory(viewProvider, apiProvider);
    }
}
