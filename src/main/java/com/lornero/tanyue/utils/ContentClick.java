package com.lornero.tanyue.utils;

import b.aa;
import b.ab;
import b.ac;
import b.e;
import b.v;
import b.x;

import com.lornero.tanyue.bean.request.ContentReportRequest;
import com.google.gson.Gson;

import java.io.IOException;

/**
 * Reports a click on content identified by nid. The nid is sent as a JSON body to the report-click
 * endpoint.
 */
public class ContentClick {

    private static ContentClick mInstance;

    private ContentClick() {

    }


    /**
     * The instance is created on the first call and then reused, so every report shares the same
     * Gson and client fields.
     */
    public static ContentClick getInstance() {
        if (mInstance == null) {
            mInstance = new ContentClick();
        }
        return mInstance;
    }

    private Gson gson = new Gson();

    private x client = new x();


    public void sendReport(String nid) {

        ContentReportRequest contentReportRequest = new ContentReportRequest();
        contentReportRequest.setNid(nid);

        String json = gson.toJson(contentReportRequest);

        ab requestBody = ab.create(v.a("application/json; charset=utf-8"), json);

        aa request = new aa.a_2()
                .a(requestBody)
                .a("http://www.books.example/api/book-store/report-click.html")
                .a();

        // Both callbacks are empty, so neither a failed nor a successful report reaches the
        // caller.
        client.a(request).a(new b.f() {
            @Override
            public void onFailure(e call, IOException e) {

            }

            @Override
            public void onResponse(e call, ac response) throws IOException {

            }
        });

    }
}
