/*
 * A chapter's text enters through open, which takes it from CacheManager; layoutPages then
 * paginates it for the current size, and shown stores the position and redraws. A touch goes
 * through startTurn, which peeks at the page a turn would show, and then through release, which
 * commits the turn at once through turn and animates progress only for drawing. chapter, text,
 * offset, pages and pageIndex describe the shown page and change together, while dir, progress,
 * from and to belong to the turn being drawn. While a turn animates, onDraw hands drawing to the
 * subclass's drawTurn; otherwise it draws the page itself.
 */
package com.lornero.tanyue.read.readview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lornero.tanyue.bean.result.ChapterInfo;
import com.lornero.tanyue.read.CacheManager;
import com.lornero.tanyue.read.EyeshieldManager;
import com.lornero.tanyue.read.ReadConfig;
import com.lornero.tanyue.read.ReadModeHelper;
import com.lornero.tanyue.read.ThemeHelper;
import com.lornero.tanyue.view.OnActionListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The reader's page view. It paginates a chapter's cached text for its size, font size and
 * typeface, draws a page (chapter title, text, battery, time, page number) and turns pages on a
 * tap in the left or right third or on a horizontal drag; a tap in the middle third is a centre
 * click. Subclasses draw the turn. Chapters are 1-based positions in the shared chapter list; the
 * reading position (chapter, and the offset of the page's first character in its text) is kept
 * per book in ReadConfig.
 */
public abstract class BaseReadView extends View {

    /** One page: the offset of its first character in the chapter text, and its lines. */
    public static class Page {
        /**
         * Offset into the chapter text, not into the lines, which carry an added indent; the next
         * page's start is where this page's text ends.
         */
        public final int start;
        public final List<String> lines = new ArrayList<>();
        /**
         * Filled in by pagesOf; pages straight from paginate leave title null and number and total
         * at 0.
         */
        String title;
        int number;
        int total;

        public Page(int start) {
            this.start = start;
        }
    }

    /** Offset meaning the last page of a chapter. */
    static final int LAST = Integer.MAX_VALUE;

    /**
     * Set only by init; it is false when the chapter to open was out of range or not cached.
     */
    public boolean isPrepared;
    private final String bookId;
    private final List<ChapterInfo> chapters;
    private final PageChangeListener listener;
    private OnActionListener speechListener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint();
    /**
     * Margin in px on every side; it also sets the shadow's width.
     */
    private final int pad = ReadModeHelper.dpToPx(16);
    /**
     * Finger travel in px before a move counts as a drag rather than a tap.
     */
    private final int touchSlop;
    private Drawable pageBg;
    private int battery = 100;
    private String time = new SimpleDateFormat("HH:mm").format(new Date());

    private int chapter;
    private String text;
    /**
     * After layout this is always the start of the shown page; shown stores it per book, so the
     * position survives relayout and restarts.
     */
    private int offset;
    /**
     * Null until the view has a size; onDraw then draws only the background, battery and time.
     */
    private List<Page> pages;
    private int pageIndex;
    /** A chapter turned back into before its text arrived: it opens at its last page. */
    private int backTo;

    /** Turn in progress: 1 forward, -1 back, 0 none; progress runs from 0 to 1. */
    private int dir;
    private float progress;
    private Page from;
    private Page to;
    /**
     * Set once a move passes touchSlop; an up without it counts as a tap.
     */
    private boolean dragging;
    private float downX;
    private ValueAnimator animator;

    public BaseReadView(Context context, String bookId, List<ChapterInfo> chapters,
                        PageChangeListener listener) {
        super(context);
        this.bookId = bookId;
        this.chapters = chapters;
        this.listener = listener;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Font size and typeface come from the settings kept by setFontSize and setTypeface.
        textPaint.setTextSize(EyeshieldManager.getInstance().getFontSize());
        textPaint.setTypeface(loadTypeface(EyeshieldManager.getInstance().getTypeface()));
        infoPaint.setTextSize(ReadModeHelper.dpToPx(12));
        // Theme 0 applies until init runs, so pageBg is never null when drawPage runs.
        setTheme(0);
    }

    /**
     * Breaks text into pages of linesPerPage lines no wider than width. Paragraphs are the lines
     * of the text, trimmed, empty ones dropped, each opened by a two-character indent. There is
     * always at least one page.
     */
    public static List<Page> paginate(String text, Paint paint, float width, int linesPerPage) {
        List<Page> pages = new ArrayList<>();
        Page page = null;
        int pos = 0;
        while (pos < text.length()) {
            // Each pass handles one paragraph, from pos to the next newline or to the end of the
            // text.
            int end = text.indexOf('\n', pos);
            if (end < 0) {
                end = text.length();
            }
            int last = end;
            // Trailing and then leading whitespace is skipped; an all-blank paragraph leaves pos
            // == last and adds no line.
            while (last > pos && Character.isWhitespace(text.charAt(last - 1))) {
                last--;
            }
            while (pos < last && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
            String indent = "\u3000\u3000";
            while (pos < last) {
                // breakText fits as many characters as the width less the indent allows; the floor
                // of 1 keeps pos moving when a single character is wider than the page.
                int n = Math.max(1, paint.breakText(text, pos, last, true,
                        width - paint.measureText(indent), null));
                // A page is opened when the first line needs one or the last page is full, so a
                // page's start is the offset of its first line.
                if (page == null || page.lines.size() == linesPerPage) {
                    page = new Page(pos);
                    pages.add(page);
                }
                page.lines.add(indent + text.substring(pos, pos + n));
                pos += n;
                // Only the first line of a paragraph is indented.
                indent = "";
            }
            // Steps past the newline; at the end of the text this makes pos equal to length + 1,
            // which ends the loop.
            pos = end + 1;
        }
        // Empty or all-blank text still yields one page, with no lines and start 0.
        if (pages.isEmpty()) {
            pages.add(new Page(0));
        }
        return pages;
    }

    /** Index of the page that holds the character at offset. */
    public static int pageOf(List<Page> pages, int offset) {
        // Scans for the last page that starts at or before offset: with starts 0, 120 and 250,
        // offset 130 gives 1 and LAST gives 2.
        int i = 0;
        while (i + 1 < pages.size() && pages.get(i + 1).start <= offset) {
            i++;
        }
        return i;
    }

    public void setTheme(int theme) {
        pageBg = ContextCompat.getDrawable(getContext(), ThemeHelper.getThemeBackground(theme));
        invalidate();
    }

    public void setTextColor(int textColor, int titleColor) {
        textPaint.setColor(textColor);
        infoPaint.setColor(titleColor);
        invalidate();
    }

    /** Font size in px, kept as the reader's setting. */
    public void setFontSize(int px) {
        EyeshieldManager.getInstance().setFontSize(px);
        textPaint.setTextSize(px);
        // relayout repaginates but keeps offset, so the page holding the same character stays
        // shown.
        relayout();
    }

    /** "typeface_default" or the path of a font asset, kept as the reader's setting. */
    public void setTypeface(String typeface) {
        EyeshieldManager.getInstance().setTypeface(typeface);
        textPaint.setTypeface(loadTypeface(typeface));
        relayout();
    }

    private Typeface loadTypeface(String typeface) {
        try {
            // A missing or unreadable asset makes createFromAsset throw, and the default face is
            // used instead.
            return "typeface_default".equals(typeface) ? Typeface.DEFAULT
                    : Typeface.createFromAsset(getContext().getAssets(), typeface);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }

    /** The share of the battery already used, in percent. */
    public void setBattery(int used) {
        // A value of 30 used leaves 70, which is drawn as a 70% fill.
        battery = 100 - used;
        invalidate();
    }

    /** "HH:mm". */
    public void setTime(String time) {
        this.time = time;
        invalidate();
    }

    /** Told each time the shown page's text changes. */
    public void setSpeechLoadListener(OnActionListener speechListener) {
        this.speechListener = speechListener;
    }

    /** The text of the shown page, "" before a chapter is open. */
    public String getCurrentContent() {
        if (text == null) {
            return "";
        }
        // The page ends where the next one starts, or at the end of the text on the last page;
        // indents are not part of the result.
        int end = pages != null && pageIndex + 1 < pages.size() ? pages.get(pageIndex + 1).start
                : text.length();
        return text.substring(offset, end);
    }

    /** The book is to open at this chapter: its start, or the kept page if it is the kept one. */
    public void setCurrentProgress(int chapter) {
        // A different chapter resets the stored offset to 0, while the same chapter keeps the
        // reader's page.
        if (ReadConfig.getInstance().getInt(bookId + "_chapter", 0) != chapter) {
            ReadConfig.getInstance().putInt(bookId + "_chapter", chapter);
            ReadConfig.getInstance().putInt(bookId + "_offset", 0);
        }
    }

    /** Opens the kept position of the book, else the start of chapter; prepared once it opened. */
    public void init(int theme, int chapter) {
        setTheme(theme);
        int kept = ReadConfig.getInstance().getInt(bookId + "_chapter", 0);
        // A stored chapter that lies inside the list wins over the chapter passed in.
        if (kept >= 1 && kept <= chapters.size()) {
            isPrepared = open(kept, ReadConfig.getInstance().getInt(bookId + "_offset", 0));
        } else {
            isPrepared = open(chapter, 0);
        }
    }

    public void jumpToChapter(int chapter) {
        endTurn();
        // If an earlier back turn into this chapter failed because it was not cached, opening it
        // now starts at its last page.
        open(chapter, chapter == backTo ? LAST : 0);
    }

    /** Turns to the next page without animation, into the next chapter at a chapter's end. */
    public void nextPage() {
        endTurn();
        turn(1);
    }

    /** Shows the page of chapter holding offset; false when the chapter's text is not cached. */
    private boolean open(int chapter, int offset) {
        // An out-of-range chapter returns false without telling the listener.
        if (chapter < 1 || chapter > chapters.size()) {
            return false;
        }
        String t = CacheManager.getInstance().getChapterContent(bookId, chapters.get(chapter - 1).getId());
        if (t == null) {
            // The shown chapter and page stay as they were.
            listener.onChapterLoadFailed(chapter);
            return false;
        }
        // Opening any chapter settles a pending back turn.
        backTo = 0;
        this.chapter = chapter;
        text = t;
        // LAST is clamped to the text length, which pageOf maps to the last page.
        this.offset = Math.min(offset, t.length());
        // Pagination runs before the listener and shown, so both see the new pageIndex and offset.
        layoutPages();
        listener.onChapterChanged(chapter);
        shown();
        return true;
    }

    private List<Page> pagesOf(int chapter, String text) {
        // Text fits between two info lines at the top and two at the bottom. For example, height
        // 1000, pad 48, info 36 and size 48 give (880 - 120 - 48) / 72 = 9.9, so 9 + 1 = 10 lines,
        // the last with its baseline at 816.
        float top = pad + infoPaint.getTextSize() * 2;
        float bottom = getHeight() - pad - infoPaint.getTextSize() * 2;
        float size = textPaint.getTextSize();
        List<Page> pages = paginate(text, textPaint, getWidth() - 2 * pad,
                Math.max(1, (int) ((bottom - top - size) / (size * 1.5f)) + 1));
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).title = chapters.get(chapter - 1).getName();
            pages.get(i).number = i + 1;
            pages.get(i).total = pages.size();
        }
        return pages;
    }

    /** Paginates the open chapter once the size is known, keeping the page that holds offset. */
    private void layoutPages() {
        // Before the first measure there is no size, so pages stay null until onSizeChanged calls
        // back here.
        if (getWidth() == 0 || getHeight() == 0) {
            pages = null;
            return;
        }
        pages = pagesOf(chapter, text);
        pageIndex = pageOf(pages, offset);
        // Snaps offset to the page start, which is the value shown stores.
        offset = pages.get(pageIndex).start;
    }

    private void relayout() {
        if (text != null) {
            layoutPages();
            shown();
        }
    }

    /** Keeps the position and tells the speech listener after the shown page changed. */
    private void shown() {
        ReadConfig.getInstance().putInt(bookId + "_chapter", chapter);
        ReadConfig.getInstance().putInt(bookId + "_offset", offset);
        if (speechListener != null) {
            speechListener.onAction();
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (text != null) {
            // Repaginates for the new size only; the position is stored again only when the page
            // next changes.
            layoutPages();
        }
    }

    /** One page forward (1) or back (-1), across chapters; false when the page did not change. */
    private boolean turn(int d) {
        // A turn within the chapter only moves pageIndex.
        if (pages != null && pageIndex + d >= 0 && pageIndex + d < pages.size()) {
            pageIndex += d;
            offset = pages.get(pageIndex).start;
            shown();
        } else if (chapter + d < 1 || chapter + d > chapters.size()) {
            // Past the first or the last chapter nothing changes and false is returned.
            listener.onPageBlank();
            return false;
        } else {
            // Records the chapter a back turn enters, so jumpToChapter opens it at its end if it
            // was not cached yet.
            backTo = d < 0 ? chapter + d : 0;
            // A forward turn opens the next chapter's first page; a back turn opens the previous
            // chapter's last page.
            if (!open(chapter + d, d > 0 ? 0 : LAST)) {
                return false;
            }
        }
        // Reported after every successful turn, and after onChapterChanged when the chapter
        // changed.
        listener.onPageChanged(chapter, pageIndex);
        return true;
    }

    /** The page a turn in direction d shows, blank if its chapter is not cached; null at an end. */
    private Page peek(int d) {
        // Builds the page for drawing only; nothing here changes the shown position.
        int i = pageIndex + d;
        if (i >= 0 && i < pages.size()) {
            return pages.get(i);
        }
        int c = chapter + d;
        if (c < 1 || c > chapters.size()) {
            return null;
        }
        String t = CacheManager.getInstance().getChapterContent(bookId, chapters.get(c - 1).getId());
        // An uncached neighbour is paginated from empty text, which gives one blank page titled
        // with its chapter.
        List<Page> p = pagesOf(c, t == null ? "" : t);
        return p.get(d > 0 ? 0 : p.size() - 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Distance from the down point; it is stale on ACTION_DOWN but unused there.
        float dx = e.getX() - downX;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch first finishes any running animation.
                endTurn();
                downX = e.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                    // A finger moving left (dx < 0) turns forward and one moving right turns back;
                    // the direction stays fixed for the rest of the gesture.
                    startTurn(dx < 0 ? 1 : -1);
                }
                if (dir != 0) {
                    // The share of the width dragged in the turn's direction: forward with dx -270
                    // on width 1080 gives 0.25, and dragging the other way clamps to 0.
                    progress = Math.max(0, Math.min(1, -dir * dx / getWidth()));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // Tap zones go by the down point: the left third turns back and the right
                    // third turns forward.
                    if (downX < getWidth() / 3f || downX > getWidth() * 2 / 3f) {
                        startTurn(downX < getWidth() / 3f ? -1 : 1);
                        // A tap commits at once, and the animation runs from 0 to the full turn.
                        release(true);
                    } else {
                        listener.onCenterClick();
                    }
                } else {
                    // A drag of more than a tenth of the width commits the turn; less springs the
                    // page back.
                    release(progress > 0.1f);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture always returns the page.
                release(false);
                break;
        }
        return true;
    }

    private void startTurn(int d) {
        // Without pages, dir stays 0, so later moves and the release do nothing.
        if (pages == null) {
            return;
        }
        to = peek(d);
        from = pages.get(pageIndex);
        progress = 0;
        // At either end of the book no turn starts, and the listener gets onPageBlank.
        dir = to == null ? 0 : d;
        if (to == null) {
            listener.onPageBlank();
        }
    }

    /** Ends a drag or tap: turns the page if commit, then plays the rest of the turn. */
    private void release(boolean commit) {
        if (dir == 0) {
            return;
        }
        // The page changes before the animation starts, while from and to keep the pages captured
        // at startTurn; a failed turn animates back to 0.
        boolean turned = commit && turn(dir);
        // With no animation, the turn is cleared and the new page is redrawn.
        if (duration() == 0) {
            dir = 0;
            invalidate();
            return;
        }
        // Runs from where the finger left off to 1 (turned) or 0 (returned).
        animator = ValueAnimator.ofFloat(progress, turned ? 1 : 0).setDuration(duration());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dir = 0;
                invalidate();
            }
        });
        animator.start();
    }

    private void endTurn() {
        if (animator != null) {
            // end jumps to the final value and fires onAnimationEnd, so the turn is finished
            // rather than abandoned.
            animator.end();
            animator = null;
        }
        dir = 0;
    }

    /** Length of the turn animation in ms; 0 turns at once. */
    protected int duration() {
        return 300;
    }

    /**
     * Draws a turn. moving is the page that leaves (forward) or comes back (back); its right edge
     * is at edge, from the view's width (not turned) down to 0 (turned over). under lies beneath.
     */
    protected abstract void drawTurn(Canvas canvas, Page moving, Page under, float edge);

    @Override
    protected void onDraw(Canvas canvas) {
        // With a zero duration, drawTurn is never called.
        if (dir != 0 && duration() > 0) {
            if (dir > 0) {
                // Forward: edge goes from the width to 0 as progress rises, with from on top.
                drawTurn(canvas, from, to, getWidth() * (1 - progress));
            } else {
                // Back: the returning page's edge goes from 0 to the width.
                drawTurn(canvas, to, from, getWidth() * progress);
            }
        } else {
            drawPage(canvas, pages == null ? null : pages.get(pageIndex));
        }
    }

    /** Draws a page with its background, chapter title, page number, battery and time. */
    protected void drawPage(Canvas canvas, Page page) {
        int w = getWidth();
        int h = getHeight();
        float info = infoPaint.getTextSize();
        // The background is drawn first, so the plain page, and each page drawn in a turn, is
        // opaque.
        pageBg.setBounds(0, 0, w, h);
        pageBg.draw(canvas);
        if (page != null) {
            canvas.drawText(page.title, pad, pad + info, infoPaint);
            float y = pad + info * 2 + textPaint.getTextSize();
            for (String line : page.lines) {
                canvas.drawText(line, pad, y, textPaint);
                y += textPaint.getTextSize() * 1.5f;
            }
            String number = page.number + "/" + page.total;
            canvas.drawText(number, w - pad - infoPaint.measureText(number), h - pad, infoPaint);
        }
        infoPaint.setStyle(Paint.Style.STROKE);
        // The battery icon is an outline info*2 wide, a nub at its right end and a fill inset by
        // 2px. With info 36 and battery 40 the fill is (72 - 4) * 40 / 100 = 27.2px wide.
        canvas.drawRect(pad, h - pad - info * 0.8f, pad + info * 2, h - pad, infoPaint);
        infoPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(pad + info * 2, h - pad - info * 0.55f, pad + info * 2.2f, h - pad - info * 0.25f, infoPaint);
        canvas.drawRect(pad + 2, h - pad - info * 0.8f + 2, pad + 2 + (info * 2 - 4) * battery / 100, h - pad - 2, infoPaint);
        canvas.drawText(time, pad + info * 3, h - pad, infoPaint);
    }

    /** A shadow cast right of x onto the page beneath. */
    protected void drawShadow(Canvas canvas, float x) {
        // The gradient is pad wide and fades to transparent.
        shadowPaint.setShader(new LinearGradient(x, 0, x + pad, 0, 0x55000000, 0, Shader.TileMode.CLAMP));
        canvas.drawRect(x, 0, x + pad, getHeight(), shadowPaint);
    }
}
