/*
 * Wraps ApiModule.provideOkHttpBuilder as a dependency-injection factory, so each get call returns
 * a fresh OkHttpClient.Builder from the module.
 */
package com.lornero.tanyue.network.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpBuilderFactory implements Factory {
    private final ApiModule module;

    public OkHttpBuilderFactory(ApiModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object get() {
        return createOkHttpBuilder();
    }

    /**
     * A null from the module becomes an exception that carries the fixed message, so a null
     * builder is never returned.
     */
    public OkHttpClient.Builder createOkHttpBuilder() {
        return Preconditions.checkNotNull(
                module.provideOkHttpBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient.Builder> create(ApiModule module) {
        return new OkHttpBuilderFactory(module);
    }
}
