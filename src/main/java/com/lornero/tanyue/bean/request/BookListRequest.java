/*
 * Request bean adding a string bk_id to BaseRequest; it stays null until set.
 */
package com.lornero.tanyue.bean.request;

public class BookListRequest extends BaseRequest {
    String bk_id;

    public String getBk_id() {
        return bk_id;
    }

    public void setBk_id(String bk_id) {
        this.bk_id = bk_id;
    }
}
