/*
 * Builds BookCommentPresenter instances for Dagger. Each one is constructed around an ApiService
 * from the provider, and then the members injector fills in the rest of the object. create is the
 * static entry point, and get delegates to newInstance.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each call to get() or newInstance() builds a new BookCommentPresenter; nothing is cached.
 */
public final class BookCommentPresenterFactory implements Factory {
    private final MembersInjector<BookCommentPresenter> membersInjector;
    private final Provider<ApiService> apiProvider;

    public BookCommentPresenterFactory(MembersInjector<BookCommentPresenter> membersInjector, Provider<ApiService> apiProvider) {
        // These checks run only when assertions are enabled. With them off, a null provider or
        // injector is kept and fails on first use.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    /**
     * Returns Object because the class implements the raw Factory type.
     */
    @Override
    public Object get() {
        return newInstance();
    }

    public BookCommentPresenter newInstance() {
        // apiProvider.get() is called once for every presenter built.
        return MembersInjectors.injectMembers(
                membersInjector, new BookCommentPresenter(apiProvider.get()));
    }

    public static Factory<BookCommentPresenter> create(
            MembersInjector<BookCommentPresenter> membersInjector, Provider<ApiService> apiProvider) {
        return new BookCommentPresenterFactory(membersInjector, apiProvider);
    }
}
