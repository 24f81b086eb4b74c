package com.lornero.tanyue.download;

/**
 * Status message for one book. finished is true only for the event posted when a range ends.
 */
public class DownloadEvent {
    public int bookId;
    public String message;
    public boolean finished = false;

    public DownloadEvent(int bookId, String message, boolean finished) {
        this.bookId = bookId;
        this.message = message;
        this.finished = finished;
    }
}
