package com.lornero.tanyue.api;

import b.ad;

import com.lornero.tanyue.utils.MyLogger;
import com.lornero.tanyue.utils.Utils;
import com.google.gson.v;

import java.io.IOException;

import retrofit2.Converter;

public class ResponseBodyConverter<T> implements Converter {
    private final com.google.gson.f gson;
    private final v<T> adapter;

    ResponseBodyConverter(com.google.gson.f gson, v<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * The raw body text is logged and passed through Utils.decodeString, and only the decoded
     * string is handed to adapter.
     */
    public T fromResponseBody(ad resquest) throws IOException {
        String param1 = resquest.string();
        MyLogger.getLogger("NetResponse").d("解密前==>"+param1);
        String resultStr = Utils.decodeString(param1);
        com.a.a.f.a(resultStr);
        return adapter.a(resultStr);
    }

    @Override
    public Object convert(Object value) throws IOException {
        return fromResponseBody((ad) value);
    }
}
