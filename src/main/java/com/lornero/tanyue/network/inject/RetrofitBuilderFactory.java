/*
 * Wraps ApiModule.provideRetrofitBuilder as a dependency-injection factory that hands out a new
 * Retrofit.Builder from the module on every get call.
 */
package com.lornero.tanyue.network.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory {
    private final ApiModule module;

    public RetrofitBuilderFactory(ApiModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object get() {
        return createRetrofitBuilder();
    }

    /**
     * Preconditions.checkNotNull throws with the fixed message if the module returns null, so
     * callers never receive a null builder.
     */
    public Retrofit.Builder createRetrofitBuilder() {
        return Preconditions.checkNotNull(
                module.provideRetrofitBuilder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit.Builder> create(ApiModule module) {
        return new RetrofitBuilderFactory(module);
    }
}
