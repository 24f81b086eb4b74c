/*
 * Request bean pairing a string page_id with an int page on top of BaseRequest; page_id stays null
 * and page stays 0 until set.
 */
package com.lornero.tanyue.bean.request;

public class RankChildRequest extends BaseRequest {
    String page_id;
    int page;

    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
