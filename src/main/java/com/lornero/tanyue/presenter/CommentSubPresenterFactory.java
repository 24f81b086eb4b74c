package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each call to get() or newInstance() builds a new CommentSubPresenter; nothing is cached.
 */
public final class CommentSubPresenterFactory implements Factory {
    private final MembersInjector<CommentSubPresenter> viewProvider;
    private final Provider<ApiService> apiProvider;

    public CommentSubPresenterFactory(MembersInjector<CommentSubPresenter> viewProvider, Provider<ApiService> apiProvider) {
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

    public CommentSubPresenter newInstance() {
        // apiProvider.get() is called once for every presenter built.
        return MembersInjectors.injectMembers(
                viewProvider, new CommentSubPresenter(apiProvider.get()));
    }

    public static Factory<CommentSubPresenter> create(
            MembersInjector<CommentSubPresenter> viewProvider, Provider<ApiService> apiProvider) {
        return new CommentSubPresenterFactory(viewProvider, apiProvider);
    }
}
