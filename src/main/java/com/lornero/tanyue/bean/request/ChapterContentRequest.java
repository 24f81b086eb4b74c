/*
 * Asks for one chapter's content; unlike the other requests it has getters, so the ids can be read
 * back after the request is built.
 */
package com.lornero.tanyue.bean.request;

public class ChapterContentRequest extends BaseRequest {
    int book_id;
    int chapter_id;

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }
}
