/*
 * Read-only entry of a book list with recommendation text. All fields, including book_id, order
 * and words, are strings, so numeric use needs parsing by the caller.
 */
package com.lornero.tanyue.bean;

public class BookListInfo {
    String book_id;
    String book_name;
    String author;
    String summary;
    String rec_reason;
    String cover;
    String order;
    String words;

    public String getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getAuthor() {
        return author;
    }

    public String getSummary() {
        return summary;
    }

    public String getRec_reason() {
        return rec_reason;
    }

    public String getCover() {
        return cover;
    }

    public String getOrder() {
        return order;
    }

    public String getWords() {
        return words;
    }
}
