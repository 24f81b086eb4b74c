/*
 * Reports a click on one content item: sendReport wraps the nid in a ContentReportRequest,
 * serializes it with Gson and posts it asynchronously with OkHttp to book-store/report-click.html
 * under the tanyue.api base address or its default. All reports go through one lazily created
 * instance and so share its Gson and client.
 */
package com.lornero.tanyue.utils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.lornero.tanyue.bean.request.ContentReportRequest;
import com.google.gson.Gson;

import java.io.IOException;

public class ContentClick {

    private static ContentClick mInstance;

    private ContentClick() {

    }


    /**
     * The first call creates the instance; later calls return that same one.
     */
    public static ContentClick getInstance() {
        if (mInstance == null) {
            mInstance = new ContentClick();
        }
        return mInstance;
    }

    private Gson gson = new Gson();

    /**
     * One client serves every report, unlike AdClick, which builds a new one each time.
     */
    private OkHttpClient client = new OkHttpClient();


    public void sendReport(String nid) {

        ContentReportRequest contentReportRequest = new ContentReportRequest();
        contentReportRequest.setNid(nid);

        String json = gson.toJson(contentReportRequest);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        Request request = new Request.Builder()
                .post(requestBody)
                .url(System.getProperty("tanyue.api", "http://www.books.example/api/") + "book-store/report-click.html")
                .build();

        // Neither a failed nor a successful report reaches the caller; a reply is only closed.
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
