/*
 * Request bean adding an int nid to BaseRequest, whereas ContentReportRequest keeps nid as a
 * string.
 */
package com.lornero.tanyue.bean.request;

public class RePortClickRequest extends BaseRequest {
    int nid;

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }
}
