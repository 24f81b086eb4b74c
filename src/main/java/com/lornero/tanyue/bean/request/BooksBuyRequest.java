/*
 * Purchase body with book id, chapter id and chapter_type; all three stay 0 when their setters are
 * not called.
 */
package com.lornero.tanyue.bean.request;

public class BooksBuyRequest extends BaseRequest {
    int book_id;
    int chapter_id;
    int chapter_type;

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_type(int chapter_type) {
        this.chapter_type = chapter_type;
    }
}
