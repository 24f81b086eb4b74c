/*
 * Holds a ranking's id, name and cover, with its StoreBookInfo entries in data.
 */
package com.lornero.tanyue.bean.result;

import com.lornero.tanyue.bean.StoreBookInfo;

import java.util.List;

public class RankResult {
    int id;
    String name;
    String cover;
    List<StoreBookInfo> data;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public List<StoreBookInfo> getData() {
        return data;
    }
}
