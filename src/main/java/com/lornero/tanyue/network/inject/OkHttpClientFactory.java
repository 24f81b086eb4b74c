/*
 * Wraps ApiModule.provideOkHttpClient as a dependency-injection factory: each get call takes a
 * builder and a logging interceptor from their providers, and the module configures and builds the
 * client from them.
 */
package com.lornero.tanyue.network.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory {
    private final ApiModule module;

    private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

    private final Provider<HttpLoggingInterceptor> interceptorProvider;

    /**
     * The assertions reject null arguments only when Java assertions are enabled; otherwise a null
     * is stored and fails later, on first use.
     */
    public OkHttpClientFactory(
            ApiModule module,
            Provider<OkHttpClient.Builder> okHttpBuilderProvider,
            Provider<HttpLoggingInterceptor> interceptorProvider) {
        assert module != null;
        this.module = module;
        assert okHttpBuilderProvider != null;
        this.okHttpBuilderProvider = okHttpBuilderProvider;
        assert interceptorProvider != null;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Object get() {
        return createClient();
    }

    public OkHttpClient createClient() {
        // A null client from the module becomes an exception with the fixed message instead of
        // being returned.
        return Preconditions.checkNotNull(
                module.provideOkHttpClient(okHttpBuilderProvider.get(), interceptorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(
            ApiModule module,
            Provider<OkHttpClient.Builder> okHttpBuilderProvider,
            Provider<HttpLoggingInterceptor> interceptorProvider) {
        return new OkHttpClientFactory(module, okHttpBuilderProvider, interceptorProvider);
    }
}
