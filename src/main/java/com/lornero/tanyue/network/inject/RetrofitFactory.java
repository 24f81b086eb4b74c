/*
 * Wraps ApiModule.provideRetrofit as a dependency-injection factory: each get call takes a
 * Retrofit.Builder and an OkHttpClient from their providers, and the module builds a Retrofit over
 * them using the base URL it resolves.
 */
package com.lornero.tanyue.network.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory {
    private final ApiModule module;

    private final Provider<Retrofit.Builder> builderProvider;

    private final Provider<OkHttpClient> clientProvider;

    /**
     * Each argument is checked against null by an assertion, which runs only when assertions are
     * enabled.
     */
    public RetrofitFactory(
            ApiModule module,
            Provider<Retrofit.Builder> builderProvider,
            Provider<OkHttpClient> clientProvider) {
        assert module != null;
        this.module = module;
        assert builderProvider != null;
        this.builderProvider = builderProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        return createRetrofit();
    }

    public Retrofit createRetrofit() {
        // Both providers are consulted on every call, so each Retrofit gets whatever builder and
        // client they return at that moment.
        return Preconditions.checkNotNull(
                module.provideRetrofit(builderProvider.get(), clientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(
            ApiModule module,
            Provider<Retrofit.Builder> builderProvider,
            Provider<OkHttpClient> clientProvider) {
        return new RetrofitFactory(module, builderProvider, clientProvider);
    }
}
