/*
 * Read-only ad entry with getters only; the ad's own id is a String while the linked book_id is an
 * int.
 */
package com.lornero.tanyue.bean;

public class AdInfo {
    String id;
    String ad_type;
    int book_id;
    String cover;
    String name;
    String url;

    public String getId() {
        return id;
    }

    public String getAd_type() {
        return ad_type;
    }

    public int getBook_id() {
        return book_id;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
