/*
 * Supplies the HttpLoggingInterceptor from ApiModule as a Dagger factory. get and
 * createLoggingInterceptor both call the module afresh and never cache the result.
 */
package com.lornero.tanyue.network.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory implements Factory {
    private final ApiModule module;

    public LoggingInterceptorFactory(ApiModule module) {
        // Checked only when assertions are enabled; otherwise a null module fails later, at the
        // first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public Object get() {
        return createLoggingInterceptor();
    }

    /**
     * A null from provideLoggingInterceptor throws NullPointerException here. Each call asks the
     * module for a new instance.
     */
    public HttpLoggingInterceptor createLoggingInterceptor() {
        return Preconditions.checkNotNull(module.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns the raw factory under a typed Factory, so get's Object result is the interceptor.
     */
    public static Factory<HttpLoggingInterceptor> create(ApiModule module) {
        return new LoggingInterceptorFactory(module);
    }
}
