/*
 * Builds BookCommentAddPresenter instances for Dagger. It constructs each presenter with an
 * ApiService pulled from the provider, then runs the members injector on it and returns it. create
 * wraps the two dependencies, and get and newInstance share one construction path.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each call to get() or newInstance() builds a new BookCommentAddPresenter; nothing is cached.
 */
public final class BookCommentAddPresenterFactory implements Factory {
    private final MembersInjector<BookCommentAddPresenter> membersInjector;
    private final Provider<ApiService> apiProvider;

    public BookCommentAddPresenterFactory(MembersInjector<BookCommentAddPresenter> membersInjector, Provider<ApiService> apiProvider) {
        // These asserts fire only when the JVM runs with assertions enabled. Otherwise a null is
        // stored and only surfaces at the first newInstance.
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
     * Constructor injection runs first, so api is already set before any member injection happens.
     */
    public BookCommentAddPresenter newInstance() {
        // apiProvider.get() is called once for every presenter built.
        return MembersInjectors.injectMembers(
                membersInjector, new BookCommentAddPresenter(apiProvider.get()));
    }

    public static Factory<BookCommentAddPresenter> create(
            MembersInjector<BookCommentAddPresenter> membersInjector, Provider<ApiService> apiProvider) {
        return new BookCommentAddPresenterFactory(membersInjector, apiProvider);
    }
}
