/*
 * Plugs Gson into Retrofit as the converter for request and response bodies. For each type
 * Retrofit asks about, it fetches a Gson TypeAdapter and wraps it, together with the shared Gson
 * instance, in a RequestBodyConverter or ResponseBodyConverter, which add an encode or decode step
 * around the JSON.
 */
package com.lornero.tanyue.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory extends Converter.Factory {

    /**
     * Creates a factory with a newly built Gson instance.
     */
    public static GsonConverterFactory createDefault() {
        // The Gson instance is built in lenient mode, which relaxes its JSON syntax checks.
        return create(new GsonBuilder().setLenient().create());
    }
    /**
     * Creates a factory that uses the given Gson instance.
     */
    public static GsonConverterFactory create(Gson gson) {
        // Fails at setup time, not on the first request, when no Gson is given.
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                                          Annotation[] annotations, Retrofit retrofit) {
        // TypeToken.get keeps the generic parameters of the declared type, so the adapter matches
        // parameterized result types as well.
        TypeAdapter<?> adapter = gson.getAdapter(
            TypeToken.get(type));
        return new ResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                                        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(
            TypeToken.get(type));
        return new RequestBodyConverter<>(gson, adapter);
    }
}
