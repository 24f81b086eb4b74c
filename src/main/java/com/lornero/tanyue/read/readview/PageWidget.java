/*
 * A page-curl turn drawn in three vertical bands with clipping: the page beneath to the right of
 * the fold, the moving page's front to the left of its back, and the back itself, mirrored around
 * the fold and tinted by backPaint.
 */
package com.lornero.tanyue.read.readview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.lornero.tanyue.bean.result.ChapterInfo;

import java.util.List;

/**
 * Page-curl style: the page folds back along its edge, showing its pale back and the page below.
 */
public class PageWidget extends BaseReadView {
    private final Paint backPaint = new Paint();

    public PageWidget(Context context, String bookId, List<ChapterInfo> chapters,
                      PageChangeListener listener) {
        super(context, bookId, chapters, listener);
        backPaint.setColor(0x88FFFFFF);
    }

    /** The part of the page right of the fold at edge lies mirrored left of it. */
    @Override
    protected void drawTurn(Canvas canvas, Page moving, Page under, float edge) {
        int w = getWidth();
        int h = getHeight();
        // Where the mirrored strip ends: with width 1000 and edge 700, the front shows over
        // 0..400, the back over 400..700 and the page beneath over 700..1000; at edge 500 or less,
        // back is 0.
        float back = Math.max(0, 2 * edge - w);
        canvas.save();
        canvas.clipRect(edge, 0, w, h);
        drawPage(canvas, under);
        canvas.restore();
        drawShadow(canvas, edge);
        canvas.save();
        canvas.clipRect(0, 0, back, h);
        drawPage(canvas, moving);
        canvas.restore();
        canvas.save();
        canvas.clipRect(back, 0, edge, h);
        // Reflects about x = edge, so a point at edge + d lands at edge - d.
        canvas.scale(-1, 1, edge, 0);
        drawPage(canvas, moving);
        canvas.restore();
        canvas.drawRect(back, 0, edge, h, backPaint);
    }
}
