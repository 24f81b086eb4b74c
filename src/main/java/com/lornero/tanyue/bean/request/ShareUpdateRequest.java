/*
 * Records a share of a book, carrying its id and the shared url.
 */
package com.lornero.tanyue.bean.request;

public class ShareUpdateRequest extends BaseRequest {
    int book_id;
    String url;

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
