/*
 * Request bean adding an int page to BaseRequest; page is 0 until set.
 */
package com.lornero.tanyue.bean.request;

public class ExpenseHistoryRequest extends BaseRequest {
    int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
