/*
 * Mutable auto-buy entry for one book; unlike most response beans it has setters, so state can be
 * changed in place after loading.
 */
package com.lornero.tanyue.bean;

public class AutoBuyInfo {
    String id;
    int state;
    String book_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }
}
