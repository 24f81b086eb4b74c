/*
 * A cover-style turn: the page beneath is drawn first, and the moving page is drawn shifted over
 * it with a shadow at its right edge.
 */
package com.lornero.tanyue.read.readview;

import android.content.Context;
import android.graphics.Canvas;

import com.lornero.tanyue.bean.result.ChapterInfo;

import java.util.List;

/**
 * Cover style: the page slides off to the left over the next one, or back in over the current.
 */
public class OverlappedWidget extends BaseReadView {

    public OverlappedWidget(Context context, String bookId, List<ChapterInfo> chapters,
                            PageChangeListener listener) {
        super(context, bookId, chapters, listener);
    }

    @Override
    protected void drawTurn(Canvas canvas, Page moving, Page under, float edge) {
        drawPage(canvas, under);
        canvas.save();
        // Shifts by edge minus width so that the moving page's right edge lands at edge: with
        // width 1080 and edge 810 the page moves 270px left.
        canvas.translate(edge - getWidth(), 0);
        drawPage(canvas, moving);
        canvas.restore();
        drawShadow(canvas, edge);
    }
}
