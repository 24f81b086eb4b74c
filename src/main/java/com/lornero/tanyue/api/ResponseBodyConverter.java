/*
 * Turns an HTTP response body into an object of type T. The whole body is read as a string,
 * logged, decoded by Utils.decodeString, printed as JSON, and parsed by the Gson adapter for T.
 */
package com.lornero.tanyue.api;

import okhttp3.ResponseBody;

import com.lornero.tanyue.utils.MyLogger;
import com.lornero.tanyue.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import retrofit2.Converter;

public class ResponseBodyConverter<T> implements Converter {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    ResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public T fromResponseBody(ResponseBody body) throws IOException {
        // string() reads the entire body into memory and can be called only once per body.
        String encoded = body.string();
        MyLogger.getLogger("NetResponse").d("解密前==>"+encoded);
        String resultStr = Utils.decodeString(encoded);
        Logger.json(resultStr);
        return adapter.fromJson(resultStr);
    }

    @Override
    public Object convert(Object value) throws IOException {
        return fromResponseBody((ResponseBody) value);
    }
}
