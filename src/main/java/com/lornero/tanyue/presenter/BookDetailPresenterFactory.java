/*
 * Builds BookDetailPresenter for Dagger: newInstance constructs it with an ApiService from
 * apiProvider, then runs member injection on it.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each call to get() or newInstance() builds a new BookDetailPresenter; nothing is cached.
 */
public final class BookDetailPresenterFactory implements Factory {
    private final MembersInjector<BookDetailPresenter> membersInjector;
    private final Provider<ApiService> apiProvider;

    public BookDetailPresenterFactory(MembersInjector<BookDetailPresenter> membersInjector, Provider<ApiService> apiProvider) {
        // These null checks run only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    /**
     * Returns Object because the class implements the raw Factory type; the value is always a
     * BookDetailPresenter.
     */
    @Override
    public Object get() {
        return newInstance();
    }

    public BookDetailPresenter newInstance() {
        // apiProvider.get() is called once for every presenter built.
        return MembersInjectors.injectMembers(
                membersInjector, new BookDetailPresenter(apiProvider.get()));
    }

    /**
     * Hands back the raw factory as a typed Factory of BookDetailPresenter.
     */
    public static Factory<BookDetailPresenter> create(
            MembersInjector<BookDetailPresenter> membersInjector, Provider<ApiService> apiProvider) {
        return new BookDetailPresenterFactory(membersInjector, apiProvider);
    }
}
