/*
 * Hands out a new tag-bound logger on each getLogger call; d and w forward to the matching
 * android.util.Log level.
 */
package com.lornero.tanyue.utils;

import android.util.Log;

/**
 * A logger bound to one tag; writes through android.util.Log.
 */
public class MyLogger {
    private final String tag;

    private MyLogger(String tag) {
        this.tag = tag;
    }

    public static MyLogger getLogger(String tag) {
        return new MyLogger(tag);
    }

    public void d(String msg) {
        // String.valueOf turns a null message into "null".
        Log.d(tag, String.valueOf(msg));
    }

    public void w(String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
