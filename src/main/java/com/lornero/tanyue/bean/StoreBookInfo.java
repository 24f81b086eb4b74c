/*
 * One store entry that can be a single book or a group, since books nests more StoreBookInfo and a
 * section carries its own list. book_id is an int, while prices and counts stay strings.
 */
package com.lornero.tanyue.bean;

import java.util.List;

public class StoreBookInfo {
    String id;
    int book_id;
    String cover;
    String book_name;
    String summary;
    String author;
    String click_count;
    String type;
    String name;
    String url;
    String rec_reason;
    String count;
    /**
     * Recursive field that stays null unless set; nothing here bounds how deep the nesting goes.
     */
    List<StoreBookInfo> books;
    /**
     * price and promote_price are separate strings, so both the regular and the promoted price are
     * kept.
     */
    String price;
    String promote_price;

    public String getId() {
        return id;
    }

    public int getBook_id() {
        return book_id;
    }

    public String getCover() {
        return cover;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getSummary() {
        return summary;
    }

    public String getAuthor() {
        return author;
    }

    public String getClick_count() {
        return click_count;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getRec_reason() {
        return rec_reason;
    }

    public String getCount() {
        return count;
    }

    public List<StoreBookInfo> getBooks() {
        return books;
    }

    public String getPrice() {
        return price;
    }

    public String getPromote_price() {
        return promote_price;
    }
}
