/*
 * Minimal book identity for a detail view: id, name and cover, all strings, with no setters.
 */
package com.lornero.tanyue.bean;

public class DetailBookInfo {
    String book_id;
    String book_name;
    String cover;

    public String getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getCover() {
        return cover;
    }
}
