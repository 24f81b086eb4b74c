/*
 * Mutable holder for one string id; unlike most request beans here, it does not extend
 * BaseRequest.
 */
package com.lornero.tanyue.bean.request;

public class AdReportRequest {
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
