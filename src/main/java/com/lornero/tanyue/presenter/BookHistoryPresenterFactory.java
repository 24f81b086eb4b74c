package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each call to get() or newInstance() builds a new BookHistoryPresenter; nothing is cached.
 */
public final class BookHistoryPresenterFactory implements Factory {
    private final MembersInjector<BookHistoryPresenter> viewProvider;
    private final Provider<ApiService> apiProvider;

    public BookHistoryPresenterFactory(MembersInjector<BookHistoryPresenter> viewProvider, Provider<ApiService> apiProvider) {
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

    public BookHistoryPresenter newInstance() {
        // apiProvider.get() is called once for every presenter built.
        return MembersInjectors.injectMembers(
                viewProvider, new BookHistoryPresenter(apiProvider.get()));
    }

    public static Factory<BookHistoryPresenter> create(
            MembersInjector<BookHistoryPresenter> viewProvider, Provider<ApiService> apiProvider) {
        return new BookHistoryPresenterFactory(viewProvider, apiProvider);
    }
}
