/*
 * Plain mutable holder for a chapter name and two book names, each exposed through a matching
 * getter and setter with no validation.
 */
package com.lornero.tanyue.bean;

/**
 * 记录用户已读的
 */

public class RecordInfo {

    String chapter_name;
    String book_name;
    /**
     * Kept apart from book_name; both are independent strings that the setters store as given,
     * null included.
     */
    String book_cname;

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getBook_cname() {
        return book_cname;
    }

    public void setBook_cname(String book_cname) {
        this.book_cname = book_cname;
    }
}
