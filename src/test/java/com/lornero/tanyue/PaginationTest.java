/*
 * Unit tests of the static BaseReadView.paginate and pageOf, with no activity involved. A Paint at
 * text size 20 lays text into 100-pixel lines, three lines to a page. The tests check that every
 * line fits the width and that paragraphs start with two full-width spaces. They also check that
 * each page's start is the offset in the text where its first line begins, and that pagination
 * only drops whitespace, never characters.
 */
package com.lornero.tanyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;

import com.lornero.tanyue.read.readview.BaseReadView;
import com.lornero.tanyue.read.readview.BaseReadView.Page;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** How the reader breaks a chapter's text into pages and finds the page of a kept position. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaginationTest {

    /**
     * Includes a leading indent, a blank line, a trailing space before a newline and a
     * one-character paragraph, so each of these edge cases is exercised.
     */
    private static final String TEXT = "  青冥山下的小镇终年笼着一层薄雾，少年每日天不亮便背着柴刀上山。\n\n"
            + "这一日山中起了怪风，松林深处传来金铁交鸣之声。 \n剑。\n";

    private static List<Page> paginate(String text) {
        Paint paint = new Paint();
        paint.setTextSize(20);
        return BaseReadView.paginate(text, paint, 100, 3);
    }

    @Test
    public void paragraphsAreIndentedLinesFitAndEachPageStartsWhereItsTextDoes() {
        List<Page> pages = paginate(TEXT);
        Paint paint = new Paint();
        paint.setTextSize(20);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            Page page = pages.get(i);
            // Every page except the last must hold exactly three lines; the last may hold fewer.
            assertEquals(i < pages.size() - 1 ? 3 : page.lines.size(), page.lines.size());
            // Once the indent is stripped, the first line must match the original text at
            // page.start.
            assertTrue(TEXT.startsWith(page.lines.get(0).replace("\u3000", ""), page.start));
            for (String line : page.lines) {
                assertTrue(paint.measureText(line) <= 100);
                all.append(line).append('|');
            }
        }
        String joined = all.toString();
        assertTrue(joined.startsWith("\u3000\u3000青冥"));
        assertTrue(joined.contains("|\u3000\u3000这一日"));
        assertTrue(joined.endsWith("之声。|\u3000\u3000剑。|"));
        // With all whitespace removed from the input, and the separators and indents removed from
        // the output, the two must be equal, so no character is lost or repeated.
        assertEquals(TEXT.replaceAll("\\s", ""), joined.replaceAll("[|\u3000]", ""));
    }

    @Test
    public void emptyTextIsOneBlankPageAndAnOffsetFindsThePageHoldingIt() {
        List<Page> blank = paginate("");
        assertEquals(1, blank.size());
        assertTrue(blank.get(0).lines.isEmpty());
        List<Page> pages = paginate(TEXT);
        int second = pages.get(1).start;
        // pageOf returns the page whose start is at or before the offset. For example, second - 1
        // maps to page 0, second maps to page 1, and any offset past the end maps to the last
        // page.
        assertEquals(0, BaseReadView.pageOf(pages, 0));
        assertEquals(0, BaseReadView.pageOf(pages, second - 1));
        assertEquals(1, BaseReadView.pageOf(pages, second));
        assertEquals(pages.size() - 1, BaseReadView.pageOf(pages, Integer.MAX_VALUE));
    }
}
