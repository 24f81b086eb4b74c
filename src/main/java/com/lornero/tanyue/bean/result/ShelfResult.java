/*
 * Result bean holding the shelf's BookShelfInfo list plus two ints, continueCount and isSign.
 */
package com.lornero.tanyue.bean.result;

import com.lornero.tanyue.bean.BookShelfInfo;

import java.util.List;

public class ShelfResult {

    List<BookShelfInfo> bookInfo;
    int continueCount;
    /**
     * isSign is an int rather than a boolean and, like continueCount, starts at 0; bookInfo is
     * null until setBookInfo is called.
     */
    int isSign;

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public List<BookShelfInfo> getBookInfo() {
        return bookInfo;
    }

    public void setBookInfo(List<BookShelfInfo> bookInfo) {
        this.bookInfo = bookInfo;
    }

    public int getContinueCount() {
        return continueCount;
    }

    public void setContinueCount(int continueCount) {
        this.continueCount = continueCount;
    }
}
