/*
 * Holds the chapter range a purchase returned, start_chapter to end_chapter.
 */
package com.lornero.tanyue.bean.result;

public class BooksBuyResult {
    int start_chapter;
    int end_chapter;

    public int getStart_chapter() {
        return start_chapter;
    }

    public int getEnd_chapter() {
        return end_chapter;
    }
}
