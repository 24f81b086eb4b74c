/*
 * Search body with keywords and a page number, so each page of results is a new request.
 */
package com.lornero.tanyue.bean.request;

public class SearchBookRequest extends BaseRequest {
    String keywords;
    int page;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
