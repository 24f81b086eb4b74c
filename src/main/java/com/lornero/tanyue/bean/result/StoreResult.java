/*
 * Result bean for one store section: the ints id, refresh and page_count, the strings no and name,
 * and a list of StoreBookInfo entries.
 */
package com.lornero.tanyue.bean.result;

import com.lornero.tanyue.bean.StoreBookInfo;

import java.util.List;

public class StoreResult {

    int id;
    /**
     * refresh and page_count are ints here, whereas ShelfStoreResult declares both as strings.
     */
    int refresh;
    int page_count;
    String no;
    String name;
    /**
     * The data list is null until setData is called, and it is handed back by reference without
     * copying.
     */
    List<StoreBookInfo> data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRefresh() {
        return refresh;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<StoreBookInfo> getData() {
        return data;
    }

    public void setData(List<StoreBookInfo> data) {
        this.data = data;
    }
}
