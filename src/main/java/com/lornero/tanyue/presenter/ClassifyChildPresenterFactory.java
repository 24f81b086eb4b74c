/*
 * Builds ClassifyChildPresenter instances for Dagger. newInstance feeds a provider-supplied
 * ApiService to the constructor, then MembersInjectors runs the members injector on the new object
 * and returns it. get forwards there, and create is the static way to build the factory.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each call to get() or newInstance() builds a new ClassifyChildPresenter; nothing is cached.
 */
public final class ClassifyChildPresenterFactory implements Factory {
    private final MembersInjector<ClassifyChildPresenter> membersInjector;
    private final Provider<ApiService> apiProvider;

    public ClassifyChildPresenterFactory(MembersInjector<ClassifyChildPresenter> membersInjector, Provider<ApiService> apiProvider) {
        // Checked only when assertions are on. With them off, a null argument surfaces when the
        // first presenter is built.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public ClassifyChildPresenter newInstance() {
        // apiProvider.get() is called once for every presenter built.
        return MembersInjectors.injectMembers(
                membersInjector, new ClassifyChildPresenter(apiProvider.get()));
    }

    /**
     * Returns a typed Factory, although the class implements the raw Factory.
     */
    public static Factory<ClassifyChildPresenter> create(
            MembersInjector<ClassifyChildPresenter> membersInjector, Provider<ApiService> apiProvider) {
        return new ClassifyChildPresenterFactory(membersInjector, apiProvider);
    }
}
