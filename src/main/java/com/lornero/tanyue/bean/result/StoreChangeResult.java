/*
 * Holds store books in details, tagged with the page_id and option_type they belong to.
 */
package com.lornero.tanyue.bean.result;

import com.lornero.tanyue.bean.StoreBookInfo;

import java.util.List;

public class StoreChangeResult {
    int page_id;
    int option_type;
    List<StoreBookInfo> details;

    public int getPage_id() {
        return page_id;
    }

    public int getOption_type() {
        return option_type;
    }

    public List<StoreBookInfo> getDetails() {
        return details;
    }
}
