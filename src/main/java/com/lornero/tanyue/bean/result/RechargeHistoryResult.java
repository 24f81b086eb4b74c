/*
 * Holds recharge history as a pages count plus the RechargeHistoryInfo entries in data.
 */
package com.lornero.tanyue.bean.result;

import com.lornero.tanyue.bean.RechargeHistoryInfo;

import java.util.List;

public class RechargeHistoryResult {
    int pages;
    List<RechargeHistoryInfo> data;

    public int getPages() {
        return pages;
    }

    public List<RechargeHistoryInfo> getData() {
        return data;
    }
}
