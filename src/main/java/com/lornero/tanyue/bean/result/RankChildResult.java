/*
 * Holds one rank list's books as StoreBookInfo entries in details.
 */
package com.lornero.tanyue.bean.result;

import com.lornero.tanyue.bean.StoreBookInfo;

import java.util.List;

public class RankChildResult {
    List<StoreBookInfo> details;

    public List<StoreBookInfo> getDetails() {
        return details;
    }
}
