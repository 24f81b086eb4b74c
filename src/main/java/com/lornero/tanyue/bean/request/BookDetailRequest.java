/*
 * Request bean carrying an int book_id on top of BaseRequest, stored as given with no range check.
 */
package com.lornero.tanyue.bean.request;

public class BookDetailRequest extends BaseRequest {
    int book_id;

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }
}
