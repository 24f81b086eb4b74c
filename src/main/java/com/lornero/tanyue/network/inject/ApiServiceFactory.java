/*
 * Wraps ApiModule.provideApiService as a dependency-injection factory: each get call takes a
 * Retrofit from the provider and asks the module to create the ApiService from it. The constructor
 * asserts that both arguments are non-null, and a null service from the module throws an exception
 * with the fixed message.
 */
package com.lornero.tanyue.network.inject;

import com.lornero.tanyue.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        return createApiService();
    }

    /**
     * A Retrofit is requested from the provider on every call, so whether it is reused depends on
     * that provider.
     */
    public ApiService createApiService() {
        return Preconditions.checkNotNull(
                module.provideApiService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApiService> create(
            ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }
}
