/*
 * Holds search hits as StoreBookInfo entries in data, plus a total count.
 */
package com.lornero.tanyue.bean.result;

import com.lornero.tanyue.bean.StoreBookInfo;

import java.util.List;

public class SearchResult {
    List<StoreBookInfo> data;
    int total;

    public List<StoreBookInfo> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
