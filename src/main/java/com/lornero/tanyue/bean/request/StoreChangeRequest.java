/*
 * Request bean adding an int option_type, a string page_id and an int page to BaseRequest, the
 * same three fields as RecommendChangeRequest.
 */
package com.lornero.tanyue.bean.request;

public class StoreChangeRequest extends BaseRequest {
    /**
     * Unset ints stay 0 and page_id stays null; nothing here checks them.
     */
    int option_type;
    String page_id;
    int page;

    public int getOption_type() {
        return option_type;
    }

    public void setOption_type(int option_type) {
        this.option_type = option_type;
    }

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
