/*
 * Asks for one page of a book's comments; page stays 0 until setPage is called.
 */
package com.lornero.tanyue.bean.request;

public class BookCommentRequest extends BaseRequest {
    int book_id;
    int page;

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
