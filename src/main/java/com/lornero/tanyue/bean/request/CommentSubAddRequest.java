/*
 * Sub-comment body: book id, pid and text on top of the inherited session fields.
 */
package com.lornero.tanyue.bean.request;

public class CommentSubAddRequest extends BaseRequest {
    int book_id;
    int pid;
    String content;

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
