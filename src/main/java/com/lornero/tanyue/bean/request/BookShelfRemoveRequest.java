/*
 * Request bean carrying book_id as a string, unlike the int book_id used by ChapterRequest and
 * BookAddRequest.
 */
package com.lornero.tanyue.bean.request;

public class BookShelfRemoveRequest extends BaseRequest {
    String book_id;

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }
}
