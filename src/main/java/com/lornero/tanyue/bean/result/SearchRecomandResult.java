/*
 * Holds one suggested search entry: a book's id and name.
 */
package com.lornero.tanyue.bean.result;

public class SearchRecomandResult {
    int book_id;
    String book_name;

    public int getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }
}
