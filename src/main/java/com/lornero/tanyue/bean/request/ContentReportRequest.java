/*
 * Holds one string nid and, unlike most request beans here, does not extend BaseRequest.
 */
package com.lornero.tanyue.bean.request;

public class ContentReportRequest {
    String nid;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }
}
