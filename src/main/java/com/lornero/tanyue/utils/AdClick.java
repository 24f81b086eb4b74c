/*
 * Sends an ad-click report: the request object is turned into JSON with Gson and posted
 * asynchronously with OkHttp to common/ad-click.html under the tanyue.api system property's base
 * address, or a built-in default.
 */
package com.lornero.tanyue.utils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.lornero.tanyue.bean.request.AdReportRequest;
import com.google.gson.Gson;

import java.io.IOException;

public class AdClick {

    public static void sendReport(AdReportRequest adReportRequest){

        String json = new Gson().toJson(adReportRequest);

        // A new client is built on every call, so reports share no client state.
        OkHttpClient client = new OkHttpClient();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // The path is appended directly, so a base taken from the property must end with a slash;
        // the default already does.
        Request request = new Request.Builder()
                .post(requestBody)
                .url(System.getProperty("tanyue.api", "http://www.books.example/api/") + "common/ad-click.html")
                .build();

        // The outcome of the report never reaches the caller; a reply is only closed.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
            }
        });

    }
}
