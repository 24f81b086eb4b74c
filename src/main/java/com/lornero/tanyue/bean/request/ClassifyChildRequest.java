/*
 * Paged listing body for a category: id, type and page, each 0 until set.
 */
package com.lornero.tanyue.bean.request;

public class ClassifyChildRequest extends BaseRequest {
    int id;
    int type;
    int page;

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
