package com.lornero.tanyue.api;

import b.ab;
import b.ad;

import com.google.gson.g;
import com.google.gson.v;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter factory that pairs ResponseBodyConverter and RequestBodyConverter with one
 * shared gson instance.
 */
public class GsonConverterFactory extends Converter.Factory {

    /**
     * Creates a factory with a newly built Gson instance.
     */
    public static GsonConverterFactory createDefault() {
        return create(new g().a().b());
    }
    /**
     * Creates a factory that uses the given Gson instance.
     */
    public static GsonConverterFactory create(com.google.gson.f gson) {
        // Rejecting null here makes a missing gson fail at setup instead of on the first request.
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }

    private final com.google.gson.f gson;

    private GsonConverterFactory(com.google.gson.f gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ad, ?> responseBodyConverter(Type type,
                                                                          Annotation[] annotations, Retrofit retrofit) {
        // A new converter is built on every call, and all of them share this factory's gson.
        v<?> adapter = gson.a(
            com.google.gson.c.a_2.a(type));
        return new ResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, ab> requestBodyConverter(Type type,
                                                                        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        v<?> adapter = gson.a(
            com.google.gson.c.a_2.a(type));
        return new RequestBodyConverter<>(gson, adapter);
    }
}
