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
    private final MembersInjector<FeedbackPresenter> viewProvider;
    private final Provider<ApiService> apiProvider;

    public FeedbackPresenterFactory(MembersInjector<FeedbackPresenter> viewProvider, Provider<ApiService> apiProvider) {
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

    public FeedbackPresenter newInstance() {
        // apiProvider.get() is called once for every presenter built.
        return MembersInjectors.injectMembers(
                viewProvider, new FeedbackPresenter(apiProvider.get()));
    }

    public static Factory<FeedbackPresenter> create(
            MembersInjector<FeedbackPresenter> viewProvider, Provider<ApiService> apiProvider) {
        return new FeedbackPresenterFactory(viewProvider, apiProvider);
    }
}
