package com.lornero.tanyue.network.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class CacheFactory implements Factory {
    private final ApiModule module;

    public CacheFactory(ApiModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object get() {
        return createCache();
    }

    /**
     * A null from provideCache throws NullPointerException here. Each call asks the module for a
     * new instance.
     */
    public HttpLoggingInterceptor createCache() {
        return Preconditions.checkNotNull(module.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpLoggingInterceptor> create(ApiModule module) {
        return new CacheFactory(module);
    }
}
