/*
 * Request bean adding a string page_id to BaseRequest; it stays null until set.
 */
package com.lornero.tanyue.bean.request;

public class RecomendRequest extends BaseRequest {
    String page_id;

    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }
}
