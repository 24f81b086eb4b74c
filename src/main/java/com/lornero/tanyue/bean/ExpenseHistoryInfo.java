/*
 * One spending record with time, book, chapter and amount; every field is a String, including the
 * amount.
 */
package com.lornero.tanyue.bean;

public class ExpenseHistoryInfo {
    String add_time;
    String book_name;
    String chapter_name;
    String consum_money;

    public String getAdd_time() {
        return add_time;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getConsum_money() {
        return consum_money;
    }
}
