/*
 * Creates BookListPresenter instances for Dagger. Each presenter is constructed with a fresh
 * provider lookup of ApiService, and member injection is then applied to the result. create builds
 * the factory from the injector and provider, and get forwards to newInstance.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each call to get() or newInstance() builds a new BookListPresenter; nothing is cached.
 */
public final class BookListPresenterFactory implements Factory {
    private final MembersInjector<BookListPresenter> membersInjector;
    private final Provider<ApiService> apiProvider;

    public BookListPresenterFactory(MembersInjector<BookListPresenter> membersInjector, Provider<ApiService> apiProvider) {
        // With assertions disabled these checks are skipped, so a null argument is only noticed
        // when newInstance runs.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    /**
     * The presenter is fully constructed before member injection, so its api field is ready by
     * then.
     */
    public BookListPresenter newInstance() {
        // apiProvider.get() is called once for every presenter built.
        return MembersInjectors.injectMembers(
                membersInjector, new BookListPresenter(apiProvider.get()));
    }

    public static Factory<BookListPresenter> create(
            MembersInjector<BookListPresenter> membersInjector, Provider<ApiService> apiProvider) {
        return new BookListPresenterFactory(membersInjector, apiProvider);
    }
}
