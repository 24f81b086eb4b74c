/*
 * One chapter entry: id, name and isvip, kept as a string. Gson writes these field names into
 * chapters.json.
 */
package com.lornero.tanyue.bean.result;

public class ChapterInfo {
    int id;
    String name;
    String isvip;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIsvip() {
        return isvip;
    }
}
