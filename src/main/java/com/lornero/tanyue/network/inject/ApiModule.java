/*
 * Supplies the network objects, each built from the one before it: an OkHttp client with fixed
 * timeouts, then a Retrofit instance over that client with RxJava call adapters and a Gson
 * converter, then the ApiService created from that Retrofit. The factory classes in this package
 * call these methods in that order.
 */
package com.lornero.tanyue.network.inject;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.api.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Retrofit模块
 */
public class ApiModule {

    HttpLoggingInterceptor provideLoggingInterceptor() {
        return new HttpLoggingInterceptor();
    }

    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * Connections time out after 10 seconds and reads and writes after 20, and failed connections
     * are retried; all of this is set before the builder is built.
     */
    OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder, HttpLoggingInterceptor interceptor) {
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }

    protected Retrofit buildRetrofit(Retrofit.Builder builder, OkHttpClient client, String baseUrl) {
        return builder.baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.createDefault())
                .build();
    }

    Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // The base URL comes from the system property tanyue.api when it is set, and otherwise
        // from the default shown; Retrofit requires the URL to end with a slash.
        String baseUrl = System.getProperty("tanyue.api", "https://www.books.example/api/");
        return buildRetrofit(builder, client, baseUrl);
    }

    ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}
