/*
 * Holds id, refresh, page_count and name fields, with no accessors defined.
 */
package com.lornero.tanyue.bean.result;

/**
 * 获取书架推荐书籍的接口返回结果
 */

public class ShelfStoreResult {
    int id;
    String refresh;
    String page_count;
    String name;
}
