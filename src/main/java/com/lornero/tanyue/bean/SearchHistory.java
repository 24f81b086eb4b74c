/*
 * Wraps a list of past search strings; getList returns the held list itself.
 */
package com.lornero.tanyue.bean;

import java.util.List;

public class SearchHistory {
    List<String> list;

    public List<String> getList() {
        return list;
    }
}
