/*
 * Builds CommentSubPresenter instances for Dagger. Each presenter is constructed with an
 * ApiService drawn from the provider, member injection is run through MembersInjectors, and the
 * same object is returned. create wraps both dependencies, and get delegates to newInstance.
 */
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
    private final MembersInjector<CommentSubPresenter> membersInjector;
    private final Provider<ApiService> apiProvider;

    public CommentSubPresenterFactory(MembersInjector<CommentSubPresenter> membersInjector, Provider<ApiService> apiProvider) {
        // Active only with assertions enabled. With them off, a null argument is kept and fails at
        // the first newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    /**
     * Returns Object, as the raw Factory interface requires.
     */
    @Override
    public Object get() {
        return newInstance();
    }

    public CommentSubPresenter newInstance() {
        // apiProvider.get() is called once for every presenter built.
        return MembersInjectors.injectMembers(
                membersInjector, new CommentSubPresenter(apiProvider.get()));
    }

    public static Factory<CommentSubPresenter> create(
            MembersInjector<CommentSubPresenter> membersInjector, Provider<ApiService> apiProvider) {
        return new CommentSubPresenterFactory(membersInjector, apiProvider);
    }
}
