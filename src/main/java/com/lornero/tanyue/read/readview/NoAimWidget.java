/*
 * A page widget whose turns have no animation: a duration of 0 makes release end the turn at once
 * and keeps onDraw from ever calling drawTurn.
 */
package com.lornero.tanyue.read.readview;

import android.content.Context;
import android.graphics.Canvas;

import com.lornero.tanyue.bean.result.ChapterInfo;

import java.util.List;

/**
 * No animation: the page changes at once when a tap or drag ends.
 */
public class NoAimWidget extends BaseReadView {

    public NoAimWidget(Context context, String bookId, List<ChapterInfo> chapters,
                       PageChangeListener listener) {
        super(context, bookId, chapters, listener);
    }

    @Override
    protected int duration() {
        return 0;
    }

    /**
     * Left empty because it is never reached while duration returns 0.
     */
    @Override
    protected void drawTurn(Canvas canvas, Page moving, Page under, float edge) {
    }
}
