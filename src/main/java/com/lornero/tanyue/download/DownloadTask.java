/*
 * Describes one download job by book id, a copy of its chapter list and a start and end range. Two
 * public flags track whether the job is cancelled or finished.
 */
package com.lornero.tanyue.download;

import com.lornero.tanyue.bean.result.ChapterInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One book's chapter range to download, posted on RxBus for DownloadBookService. start and end
 * are 1-based positions in list, both inclusive.
 */
public class DownloadTask {
    public int bookId;
    /** A copy, so a later refresh of the caller's list does not change it while downloading. */
    public List<ChapterInfo> list;
    public int start;
    public int end;
    /**
     * Both flags start false and are set from outside through the public fields. Example: with
     * start 3 and end 5, list indices 2 to 4 are covered, three chapters. A null list throws
     * NullPointerException in the copy.
     */
    public boolean isCancel;
    public boolean isFinish;

    public DownloadTask(int bookId, List<ChapterInfo> list, int start, int end) {
        this.bookId = bookId;
        this.list = new ArrayList<>(list);
        this.start = start;
        this.end = end;
    }
}
