/*
 * Turns a request object into an HTTP body. The object is serialized to JSON with Gson, logged,
 * passed through Utils.encodeString, logged again, and then sent.
 */
package com.lornero.tanyue.api;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lornero.tanyue.utils.MyLogger;
import com.lornero.tanyue.utils.Utils;

import java.io.IOException;
import java.nio.charset.Charset;

import retrofit2.Converter;

public class RequestBodyConverter<T> implements Converter {
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    static final Charset UTF_8 = Charset.forName("UTF-8");
    final Gson gson;
    final TypeAdapter<T> adapter;

    RequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public RequestBody toRequestBody(T value) throws IOException {
        String json = gson.toJson(value);
        MyLogger.getLogger("NetRequest").d("加密前==>"+json);
        String resultStr = Utils.encodeString(json);
        MyLogger.getLogger("NetRequest").d("加密后==>"+resultStr);
        // The body carries the encoded string, not the raw JSON, under the application/json UTF-8
        // media type.
        return RequestBody.create(JSON_MEDIA_TYPE, resultStr);
    }

    @Override
    public Object convert(Object value) throws IOException {
        // Retrofit calls this untyped method, and the unchecked cast assumes it only receives
        // values of the type this converter was built for.
        return toRequestBody((T)value);
    }
}
