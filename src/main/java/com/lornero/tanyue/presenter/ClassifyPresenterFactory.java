/*
 * Builds ClassifyPresenter instances for Dagger. Each one is constructed with an ApiService from
 * the provider, and the members injector then runs on the result. create is the static builder,
 * and get delegates to newInstance.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each call to get() or newInstance() builds a new ClassifyPresenter; nothing is cached.
 */
public final class ClassifyPresenterFactory implements Factory {
    private final MembersInjector<ClassifyPresenter> membersInjector;
    private final Provider<ApiService> apiProvider;

    public ClassifyPresenterFactory(MembersInjector<ClassifyPresenter> membersInjector, Provider<ApiService> apiProvider) {
        // The asserts matter only with assertions enabled. Otherwise a null is stored and fails
        // later in newInstance.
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
     * Construction comes before member injection, so api is in place first.
     */
    public ClassifyPresenter newInstance() {
        // apiProvider.get() is called once for every presenter built.
        return MembersInjectors.injectMembers(
                membersInjector, new ClassifyPresenter(apiProvider.get()));
    }

    public static Factory<ClassifyPresenter> create(
            MembersInjector<ClassifyPresenter> membersInjector, Provider<ApiService> apiProvider) {
        return new ClassifyPresenterFactory(membersInjector, apiProvider);
    }
}
