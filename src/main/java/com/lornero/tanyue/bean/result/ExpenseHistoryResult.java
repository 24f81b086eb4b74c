/*
 * Holds expense history as a pages count plus the ExpenseHistoryInfo entries in data.
 */
package com.lornero.tanyue.bean.result;

import com.lornero.tanyue.bean.ExpenseHistoryInfo;

import java.util.List;

public class ExpenseHistoryResult {
    int pages;
    List<ExpenseHistoryInfo> data;

    public int getPages() {
        return pages;
    }

    public List<ExpenseHistoryInfo> getData() {
        return data;
    }
}
