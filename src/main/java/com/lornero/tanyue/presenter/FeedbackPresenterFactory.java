/*
 * Builds FeedbackPresenter instances for Dagger. Each one is constructed with an ApiService from
 * the provider, then the members injector runs on that object and it is returned. create builds
 * the factory from its two dependencies.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each call to get() or newInstance() builds a new FeedbackPresenter; nothing is cached.
 */
public final class FeedbackPresenterFactory implements Factory {
    private final MembersInjector<FeedbackPresenter> membersInjector;
    private final Provider<ApiService> apiProvider;

    public FeedbackPresenterFactory(MembersInjector<FeedbackPresenter> membersInjector, Provider<ApiService> apiProvider) {
        // Enforced only when assertions are enabled. Otherwise a null is held and fails when
        // newInstance first runs.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    /**
     * Declared as Object because the class implements the raw Factory type.
     */
    @Override
    public Object get() {
        return newInstance();
    }

    public FeedbackPresenter newInstance() {
        // apiProvider.get() is called once for every presenter built.
        return MembersInjectors.injectMembers(
                membersInjector, new FeedbackPresenter(apiProvider.get()));
    }

    public static Factory<FeedbackPresenter> create(
            MembersInjector<FeedbackPresenter> membersInjector, Provider<ApiService> apiProvider) {
        return new FeedbackPresenterFactory(membersInjector, apiProvider);
    }
}
