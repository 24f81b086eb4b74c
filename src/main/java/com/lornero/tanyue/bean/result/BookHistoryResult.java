/*
 * Result bean for one book entry: name, end time and cover as strings, plus an int book_id and an
 * int is_on_booklist.
 */
package com.lornero.tanyue.bean.result;

public class BookHistoryResult {

    String book_name;
    /**
     * end_time is kept as a string, so any parsing or formatting of it happens outside this class.
     */
    String end_time;
    String book_cover;
    int book_id;
    /**
     * is_on_booklist is an int that defaults to 0, and this class assigns no meaning to its
     * values.
     */
    int is_on_booklist;

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getBook_cover() {
        return book_cover;
    }

    public void setBook_cover(String book_cover) {
        this.book_cover = book_cover;
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public int getIs_on_booklist() {
        return is_on_booklist;
    }

    public void setIs_on_booklist(int is_on_booklist) {
        this.is_on_booklist = is_on_booklist;
    }
}
