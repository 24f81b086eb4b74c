/*
 * Drives ReadActivity under Robolectric as a user would: it opens books by intent, turns pages
 * with synthetic touches, changes settings through the settings dialog and checks what ReadConfig
 * and CacheManager keep. Every test reaches a page through open or shown, which waits until the
 * widget is prepared and has text, so later steps act on a laid-out page. Positions are read back
 * from ReadConfig's "<book>_chapter" and "<book>_offset" keys, and fetches are counted by how
 * often the server served the chapter content path. A style change starts a new activity, which
 * follow picks up and shown waits for.
 */
package com.lornero.tanyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.lornero.tanyue.read.CacheManager;
import com.lornero.tanyue.read.ReadActivity;
import com.lornero.tanyue.read.ReadConfig;
import com.lornero.tanyue.read.readview.BaseReadView;
import com.lornero.tanyue.read.readview.NoAimWidget;
import com.lornero.tanyue.read.readview.OverlappedWidget;
import com.lornero.tanyue.read.readview.PageWidget;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The reader, as a user reads the seed books 3 and 5 (free, eight chapters each). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderTest extends AppTestCase {

    /**
     * Path whose serve count tells how many chapter contents were fetched; opening chapter 1 of
     * book 3 is expected to bring the count to three.
     */
    private static final String CONTENT = "book-store/book-detail.html";

    /**
     * A chapter of -1 asks the reader to resume the kept position. fromShelf set to true makes the
     * reader leave on back without asking to add the book.
     */
    private static Intent book(int book, int chapter, boolean fromShelf) {
        Intent intent = new Intent(app(), ReadActivity.class);
        intent.putExtra("book_id", book);
        intent.putExtra("chapter_id", chapter);
        intent.putExtra("shelf_add", fromShelf);
        return intent;
    }

    private static ReadActivity open(int book, int chapter) {
        return shown(launch(ReadActivity.class, book(book, chapter, false)));
    }

    private static ReadActivity shown(Activity reader) {
        BaseReadView page = page(reader);
        // Both conditions are waited on, so callers never read text from, or send touches to, a
        // page that is unprepared or still empty.
        waitFor(() -> page.isPrepared && !page.getCurrentContent().isEmpty());
        return (ReadActivity) reader;
    }

    private static BaseReadView page(Activity reader) {
        // The widget is looked up on each call because each page style opens a new activity with a
        // different widget class.
        return (BaseReadView) ((ViewGroup) reader.findViewById(R.id.flReadWidget)).getChildAt(0);
    }

    private static String text(Activity reader) {
        return page(reader).getCurrentContent();
    }

    /** The chapter the reader keeps as the book's position. */
    private static int chapter(int book) {
        // A missing key reads 0, so a book never opened reports chapter 0.
        return ReadConfig.getInstance().getInt(book + "_chapter", 0);
    }

    /** Waits until book 3's two chapters after the first, fetched ahead, are cached: served is not yet kept. */
    private static void aheadCached() {
        // The cache is keyed by the book id as a string and the chapter number.
        waitFor(() -> CacheManager.getInstance().getChapterContent("3", 2) != null
                && CacheManager.getInstance().getChapterContent("3", 3) != null);
    }

    private static int offset(int book) {
        // A missing offset reads -1, so "never saved" can be told from a saved offset of 0 at the
        // start of a chapter.
        return ReadConfig.getInstance().getInt(book + "_offset", -1);
    }

    /** A finger down at from and up at to, in parts of the page's width: a tap when they meet. */
    private static void swipe(Activity reader, float from, float to) {
        View page = page(reader);
        float w = page.getWidth();
        float y = page.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Touches land on the vertical middle at fractions of the width. A tap at 0.9 turns
        // forward, a tap at 0.1 turns back, and a move is sent only for a real drag, so a tap
        // stays a tap.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from * w, y, 0));
        if (from != to) {
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, to * w, y, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, to * w, y, 0));
        // Idling the main looper for one second lets any turn animation and posted work finish
        // before the page text is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static Dialog settings(Activity reader) {
        click(reader, R.id.setting);
        // The dialog opened by the setting button is the latest one shown, so later lookups of its
        // controls go through it.
        return ShadowDialog.getLatestDialog();
    }

    /** The upper half of the page as drawn (the lower holds the clock). */
    private static Bitmap top(Activity reader) {
        View page = page(reader);
        // Only half the height is captured. The class's NATIVE graphics mode makes draw fill real
        // pixels, which the getPixel and sameAs checks compare.
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight() / 2, Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void pagesTurnByTapAndDragInEachStyleAndTheStyleIsKept() {
        Activity reader = open(3, 1);
        // styles and widgets are parallel arrays: style_like gives PageWidget, style_over gives
        // OverlappedWidget and style_none gives NoAimWidget.
        int[] styles = {R.id.style_like, R.id.style_over, R.id.style_none};
        Class<?>[] widgets = {PageWidget.class, OverlappedWidget.class, NoAimWidget.class};
        for (int style = 0; style < 3; style++) {
            settings(reader).findViewById(styles[style]).performClick();
            // Choosing a style opens a new reader, so the test follows it and waits for its page.
            reader = shown(follow(reader));
            assertEquals(widgets[style], page(reader).getClass());
            String first = text(reader);
            // Each style must accept all four moves: a right tap goes forward, a left tap goes
            // back, a drag from 0.8 to 0.3 goes forward and the reverse drag goes back, each
            // landing on a page already seen.
            swipe(reader, 0.9f, 0.9f);
            String second = text(reader);
            assertNotEquals(first, second);
            swipe(reader, 0.1f, 0.1f);
            assertEquals(first, text(reader));
            swipe(reader, 0.8f, 0.3f);
            assertEquals(second, text(reader));
            swipe(reader, 0.3f, 0.8f);
            assertEquals(first, text(reader));
        }
        // The last style chosen, none, is kept and applies to another book opened fresh.
        assertEquals(NoAimWidget.class, page(open(5, 1)).getClass());
    }

    @Test
    public void pastAChaptersLastPageTheNextOpensAndNearbyChaptersAreFetchedAhead() {
        Activity reader = open(3, 1);
        // Opening chapter 1 fetches it together with chapters 2 and 3, giving the three serves
        // checked next.
        aheadCached();
        assertEquals(3, server.served(CONTENT));
        String last = null;
        // Taps forward until the kept chapter leaves 1, remembering the text of chapter 1's last
        // page.
        while (chapter(3) == 1) {
            last = text(reader);
            swipe(reader, 0.9f, 0.9f);
        }
        assertEquals(2, chapter(3));
        // Entering chapter 2 brings one more fetch, four in all.
        waitFor(() -> server.served(CONTENT) == 4);
        // A back tap on chapter 2's first page returns to chapter 1's last page, not its first.
        swipe(reader, 0.1f, 0.1f);
        assertEquals(1, chapter(3));
        assertEquals(last, text(reader));
    }

    @Test
    public void cachedChaptersOpenWithoutTheNetwork() {
        String first = text(open(3, 1));
        waitFor(() -> server.served(CONTENT) == 3);
        // With the server stopped and the network off, chapter 1 and the fetched-ahead chapter 3
        // must still open from the cache.
        server.stop();
        network(false);
        assertEquals(first, text(open(3, 1)));
        Activity reader = open(3, 3);
        assertEquals(3, chapter(3));
        assertTrue(text(reader).length() > 0);
    }

    @Test
    public void theChapterDrawerSortsAndJumps() {
        Activity reader = open(3, 1);
        aheadCached();
        // A tap in the middle brings up the menu that holds the chapter button.
        swipe(reader, 0.5f, 0.5f);
        click(reader, R.id.chapter_button);
        // After the sort, the top row is expected to jump to chapter 6 at its start, with offset
        // 0.
        click(reader, R.id.chapter_type);
        RecyclerView list = reader.findViewById(R.id.chapter_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> chapter(3) == 6);
        assertEquals(0, offset(3));
    }

    @Test
    public void themesNightModeFontSizeAndTypefaceChangeThePageAndAreKept() {
        StringBuilder latin = new StringBuilder();
        // Thirty repeated sentences make a chapter longer than one page, so a larger font visibly
        // pushes text off the first page.
        for (int i = 0; i < 30; i++) {
            latin.append("Turning the page in 2008. ");
        }
        // addChapter returns the number of the new chapter, which is then opened directly.
        int chapter = server.addChapter(3, "Latin", latin.toString());
        Activity reader = open(3, chapter);
        Bitmap plain = top(reader);
        String first = text(reader);
        Dialog settings = settings(reader);
        // The theme is told apart by the pixel at (2, 2), near the top-left corner of the page.
        settings.findViewById(R.id.third).performClick();
        Bitmap theme = top(reader);
        assertNotEquals(plain.getPixel(2, 2), theme.getPixel(2, 2));
        settings.findViewById(R.id.font_increase).performClick();
        String bigger = text(reader);
        // A larger font fits fewer characters, so the new first page must be a strict prefix of
        // the old one.
        assertTrue(bigger.length() < first.length() && first.startsWith(bigger));
        Bitmap sized = top(reader);
        settings.findViewById(R.id.typeface_song).performClick();
        Bitmap styled = top(reader);
        assertFalse(sized.sameAs(styled));
        settings.dismiss();
        click(reader, R.id.day_mode);
        // Switching day and night changes the page in place and does not end the activity.
        assertFalse(reader.isDestroyed());
        Bitmap night = top(reader);
        assertNotEquals(theme.getPixel(2, 2), night.getPixel(2, 2));

        // Reopening must restore night mode, theme, font size and typeface: the night bitmap
        // matches, the size label reads "5号字", and switching back to day matches the styled
        // bitmap.
        reader = open(3, chapter);
        assertTrue(night.sameAs(top(reader)));
        settings(reader);
        assertTrue(texts(reader).contains("5号字"));
        click(reader, R.id.day_mode);
        assertTrue(styled.sameAs(top(reader)));
    }

    @Test
    public void brightnessAndEyeProtectionAreKept() {
        Activity reader = open(3, 1);
        ((SeekBar) settings(reader).findViewById(R.id.light_seek)).setProgress(80);
        assertEquals(0.8f, reader.getWindow().getAttributes().screenBrightness, 0.001f);
        reader = open(3, 1);
        assertEquals(0.8f, reader.getWindow().getAttributes().screenBrightness, 0.001f);
        Dialog settings = settings(reader);
        assertEquals(80, ((SeekBar) settings.findViewById(R.id.light_seek)).getProgress());
        settings.findViewById(R.id.more_setting).performClick();
        ((SwitchButton) follow(reader).findViewById(R.id.item_switch)).toggle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0.1f, open(3, 1).getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void theReadingPositionOfEachBookIsKeptAndResumed() {
        // Opening with chapter -1 resumes the kept page. Turning a page in book 5 must not disturb
        // book 3's kept page.
        Activity reader = open(3, -1);
        swipe(reader, 0.9f, 0.9f);
        String kept = text(reader);
        swipe(open(5, -1), 0.9f, 0.9f);
        assertEquals(kept, text(open(3, -1)));
    }

    @Test
    public void aGivenChapterOpensAtItsStartUnlessKeptAndTheKeptPageOutlivesTheCacheAndAFontChange() {
        // After a turn forward in an explicitly given chapter 2, the saved offset is positive.
        // Reopening that same chapter keeps the offset instead of starting over.
        swipe(open(3, 2), 0.9f, 0.9f);
        int kept = offset(3);
        assertTrue(kept > 0);
        String page = text(open(3, 2));
        assertEquals(kept, offset(3));
        // Deleting the cache must not lose the kept page, which reopens with the same text.
        CacheManager.getInstance().deleteCache(true, false);
        Activity reader = open(3, -1);
        assertEquals(page, text(reader));
        settings(reader).findViewById(R.id.font_decrease).performClick();
        // After the smaller font re-paginates the chapter, only the first two characters of the
        // kept page have to appear on the page shown.
        assertTrue(text(reader).contains(page.substring(0, 2)));
        // Opening a different chapter, 4, moves the kept chapter and resets the offset to 0.
        open(3, 4);
        assertEquals(4, chapter(3));
        assertEquals(0, offset(3));
    }

    @Test
    public void leavingABookNotOnTheShelfAsksToAddIt() {
        // The user logs in, so the add request made after the prompt belongs to a user.
        login("13900000009");
        ReadActivity reader = open(3, 1);
        reader.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(reader).contains("是否加入书架？"));
        // left_bt confirms: the book is added, the success toast "加入成功" shows and the reader
        // finishes.
        ask.findViewById(R.id.left_bt).performClick();
        waitFor(reader::isFinishing);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        // opened from the shelf, the reader leaves without asking, also after a style change
        reader = shown(launch(ReadActivity.class, book(3, 1, true)));
        settings(reader).findViewById(R.id.style_over).performClick();
        reader = shown(follow(reader));
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void readingTimeIsReported() throws Exception {
        String uid = login("13900000008");
        // A controller is built so the test can pause the activity itself. The pause must report
        // at least 2 of the 2.5 seconds that pass in real time.
        ActivityController<ReadActivity> reader = Robolectric.buildActivity(ReadActivity.class, book(3, 1, true)).setup();
        shown(reader.get());
        Thread.sleep(2500);
        ShadowLooper.idleMainLooper();
        reader.pause();
        waitFor(() -> server.readSeconds(uid) >= 2);
    }

    @Test
    public void readAloudGoesThroughThePageSentenceBySentenceTurnsPagesAndStops() {
        List<String> spoken = new ArrayList<>();
        // Each requested sentence is recorded. Only the first eight reach the real synthesizer;
        // from the ninth on, 0 is returned without it, so the count stops at nine.
        App.speechSynthesizer = new SpeechSynthesizer() {
            @Override
            public int startSpeaking(String text, SynthesizerListener listener) {
                spoken.add(text);
                // the sentence after the eighth is still being spoken
                return spoken.size() <= 8 ? super.startSpeaking(text, listener) : 0;
            }
        };
        Activity reader = open(3, 1);
        // The page is split on "。" into sentences. For example, if a page holds five sentences,
        // spoken entries 0 to 4 are that page and entries 5 to 8 are the first four of the next
        // page, which the reader has turned to.
        List<String> first = Arrays.asList(text(reader).split("。"));
        click(reader, R.id.listen);
        waitFor(() -> spoken.size() == 9);
        assertEquals(first, spoken.subList(0, first.size()));
        List<String> next = Arrays.asList(text(reader).split("。"));
        assertEquals(next.subList(0, 9 - first.size()), spoken.subList(first.size(), 9));
        // Quitting from the floating control stops reading, so a later page turn speaks nothing
        // more and the count stays at nine.
        click(reader, R.id.speech_float);
        ShadowDialog.getLatestDialog().findViewById(R.id.quit).performClick();
        swipe(reader, 0.9f, 0.9f);
        assertEquals(9, spoken.size());
    }
}
