/*
 * Produces BookHistoryPresenter instances for Dagger. newInstance passes an ApiService from the
 * provider to the constructor, then MembersInjectors applies the members injector to that object
 * and returns it. get exists for the raw Factory interface and simply delegates.
 */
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
    private final MembersInjector<BookHistoryPresenter> membersInjector;
    private final Provider<ApiService> apiProvider;

    public BookHistoryPresenterFactory(MembersInjector<BookHistoryPresenter> membersInjector, Provider<ApiService> apiProvider) {
        // The assertions guard the arguments only when enabled. Otherwise nulls pass through, and
        // the failure appears at the first newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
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
                membersInjector, new BookHistoryPresenter(apiProvider.get()));
    }

    /**
     * Hands out the factory typed as Factory<BookHistoryPresenter>, although the class itself
     * implements the raw type.
     */
    public static Factory<BookHistoryPresenter> create(
            MembersInjector<BookHistoryPresenter> membersInjector, Provider<ApiService> apiProvider) {
        return new BookHistoryPresenterFactory(membersInjector, apiProvider);
    }
}
