package com.lornero.tanyue.utils;

import b.aa;
import b.ab;
import b.ac;
import b.e;
import b.v;
import b.x;

import com.lornero.tanyue.bean.request.AdReportRequest;
import com.google.gson.Gson;

import java.io.IOException;

/**
 * Serialises the request with Gson and sends it as a UTF-8 JSON body to the ad-click endpoint.
 * Gson and the client are built anew on every call.
 */
public class AdClick {

    public static void sendReport(AdReportRequest adReportRequest){

        String json = new Gson().toJson(adReportRequest);

        x client = new x();

        ab requestBody = ab.create(v.a("application/json; charset=utf-8"), json);

        aa request = new aa.a_2()
                .a(requestBody)
                .a("http://www.books.example/api/common/ad-click.html")
                .a();

        // Both callbacks are empty, so the outcome of the report never reaches the caller.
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
