/*
 * Pages through sub-comments under pid for a book; page, like every int field, is 0 until set.
 */
package com.lornero.tanyue.bean.request;

public class CommentSubRequest extends BaseRequest {
    int book_id;
    int pid;
    int page;

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
