/*
 * Creates ChapterContentPresenter objects for Dagger. Each one is constructed with an ApiService
 * from the provider, then the members injector runs on it and it is returned. create supplies the
 * dependencies once, and get and newInstance build on demand.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each call to get() or newInstance() builds a new ChapterContentPresenter; nothing is cached.
 */
public final class ChapterContentPresenterFactory implements Factory {
    private final MembersInjector<ChapterContentPresenter> membersInjector;
    private final Provider<ApiService> apiProvider;

    public ChapterContentPresenterFactory(MembersInjector<ChapterContentPresenter> membersInjector, Provider<ApiService> apiProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null is accepted here
        // and fails at the first presenter build.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    /**
     * The return type is Object because the class implements the raw Factory interface.
     */
    @Override
    public Object get() {
        return newInstance();
    }

    public ChapterContentPresenter newInstance() {
        // apiProvider.get() is called once for every presenter built.
        return MembersInjectors.injectMembers(
                membersInjector, new ChapterContentPresenter(apiProvider.get()));
    }

    public static Factory<ChapterContentPresenter> create(
            MembersInjector<ChapterContentPresenter> membersInjector, Provider<ApiService> apiProvider) {
        return new ChapterContentPresenterFactory(membersInjector, apiProvider);
    }
}
