/*
 * Holds a book's chapter list. CacheManager stores it with Gson, so field names become keys in
 * chapters.json.
 */
package com.lornero.tanyue.bean.result;

import java.util.List;

public class ChapterResult {
    String lz_name;
    List<ChapterInfo> data;

    public String getLz_name() {
        return lz_name;
    }

    public List<ChapterInfo> getData() {
        return data;
    }
}
