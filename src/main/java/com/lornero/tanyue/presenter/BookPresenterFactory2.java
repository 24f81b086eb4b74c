package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each call to get() or newInstance() builds a new BookPresenter2; nothing is cached.
 */
public final class BookPresenterFactory2 implements Factory {
    private final MembersInjector<BookPresenter2> viewProvider;
    private final Provider<ApiService> apiProvider;

    public BookPresenterFactory2(MembersInjector<BookPresenter2> viewProvider, Provider<ApiService> apiProvider) {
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

    public BookPresenter2 newInstance() {
        // apiProvider.get() is called once for every presenter built.
        return MembersInjectors.injectMembers(
                viewProvider, new BookPresenter2(apiProvider.get()));
    }

    public static Factory<BookPresenter2> create(
            MembersInjector<BookPresenter2> viewProvider, Provider<ApiService> apiProvider) {
        return new BookPresenterFactory2(viewProvider, apiProvider);
    }
}
