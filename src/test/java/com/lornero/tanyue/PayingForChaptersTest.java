/*
 * Tests of buying VIP chapters in the reader against the server: the buy page, buying one chapter,
 * auto-buy, buying the whole book, and the auto-buy list. page finds the BaseReadView that is the
 * first child of flReadWidget. shows accepts a page only when it is the start of the cached
 * chapter and the buy page is hidden. readTo is static, so DownloadPackageTest can also use it to
 * turn pages. The asserted balances show that one chapter costs 12.
 */
package com.lornero.tanyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lornero.tanyue.read.CacheManager;
import com.lornero.tanyue.read.EyeshieldManager;
import com.lornero.tanyue.read.ReadActivity;
import com.lornero.tanyue.read.readview.BaseReadView;
import com.lornero.tanyue.ui.activity.AutoBuyActivity;
import com.lornero.tanyue.ui.activity.RechargeActivity;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Paying for VIP chapters in the reader: the buy page, auto-buy and the whole book. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayingForChaptersTest extends AppTestCase {

    private ReadActivity open(int bookId, int chapterId) {
        Intent intent = new Intent(app(), ReadActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("chapter_id", chapterId);
        intent.putExtra("shelf_add", true);
        return launch(ReadActivity.class, intent);
    }

    private static BaseReadView page(ReadActivity reader) {
        return (BaseReadView) ((ViewGroup) reader.findViewById(R.id.flReadWidget)).getChildAt(0);
    }

    private static boolean buyPageShown(ReadActivity reader) {
        return reader.findViewById(R.id.buy_page).getVisibility() == View.VISIBLE;
    }

    /** The page shows the start of chapter n of the book. */
    private static boolean shows(ReadActivity reader, int bookId, int n) {
        String text = CacheManager.getInstance().getChapterContent("" + bookId, n);
        String page = page(reader).getCurrentContent();
        // text is null until the chapter is cached, and an empty page is excluded because an empty
        // string is a prefix of any text.
        return text != null && !page.isEmpty() && text.startsWith(page) && !buyPageShown(reader);
    }

    @Test
    public void userWithoutBalanceSeesPriceAndBalanceAndIsOfferedRecharge() {
        login("13800000001");
        ReadActivity reader = open(1, 4);
        waitFor(() -> buyPageShown(reader) && server.served("book-store/book-consume-tip.html") > 0);
        waitForText(reader, "去充值");
        String shown = texts(reader);
        // The shown text must contain the price 12 followed by the balance 0.
        assertTrue(shown, shown.contains("12\n0\n"));
        // With nothing to pay with, the buy button opens the recharge screen.
        click(reader, R.id.buy_button);
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inNightModeTheBuyPageHasTheNightBackground() {
        login("13800000006");
        EyeshieldManager.getInstance().setNightMode(true);
        ReadActivity reader = open(1, 4);
        waitFor(() -> buyPageShown(reader));
        assertEquals(R.drawable.theme_leather_bg,
                shadowOf(reader.findViewById(R.id.buy_page).getBackground()).getCreatedFromResId());
    }

    @Test
    public void buyingAChapterShowsItsTextAndLowersTheBalance() {
        String uid = login("13800000002");
        server.credit(uid, 100);
        ReadActivity reader = open(1, 4);
        waitForText(reader, "购买该章节");
        click(reader, R.id.buy_button);
        waitFor(() -> shows(reader, 1, 4));
        // The 100 credited, minus one chapter at 12, leaves 88.
        assertEquals(88, server.balance(uid));
    }

    /** Buys chapter 4 of book 1 with "auto-buy" ticked. */
    private ReadActivity buyWithAutoBuy(String uid) {
        server.credit(uid, 100);
        ReadActivity reader = open(1, 4);
        waitForText(reader, "购买该章节");
        // Ticks auto-buy before buying, so the next VIP chapter is bought without asking.
        click(reader, R.id.check_layout);
        click(reader, R.id.buy_button);
        waitFor(() -> shows(reader, 1, 4));
        return reader;
    }

    /** Turns pages as a reader does until chapter n opens. */
    static void readTo(ReadActivity reader, int bookId, int n) {
        // Each poll either confirms that chapter n is showing or turns one page, so pages are
        // turned only until the chapter appears.
        waitFor(() -> {
            if (shows(reader, bookId, n)) {
                return true;
            }
            page(reader).nextPage();
            return false;
        });
    }

    @Test
    public void autoBuyOpensTheNextVipChapterWithoutAsking() {
        String uid = login("13800000003");
        ReadActivity reader = buyWithAutoBuy(uid);
        readTo(reader, 1, 5);
        // At least chapters 4 and 5 must have been paid for, leaving at most 100 - 24 = 76.
        assertTrue(server.balance(uid) <= 100 - 2 * 12);
    }

    @Test
    public void buyingTheWholeBookOpensEveryChapter() {
        String uid = login("13800000004");
        server.credit(uid, 100);
        ReadActivity reader = open(4, 3);
        // The book offers all its chapters for 99.
        waitForText(reader, "99阅豆即可阅读全部章节");
        click(reader, R.id.buy_button);
        for (int n = 3; n <= 6; n++) {
            readTo(reader, 4, n);
        }
        // The whole book cost 99 of the 100 credited, and reading chapters 3 to 6 must not have
        // charged anything more.
        assertEquals(1, server.balance(uid));
    }

    @Test
    public void autoBuyListShowsTheBooksAndAToggleChangesTheSetting() {
        String uid = login("13800000005");
        // Finishes the reader so the auto-buy list below is the screen under test.
        buyWithAutoBuy(uid).finish();
        AutoBuyActivity list = launch(AutoBuyActivity.class, new Intent());
        waitForText(list, "青冥剑主");
        SwitchButton toggle = list.findViewById(R.id.item_switch);
        assertTrue(toggle.isChecked());
        // The toggle sends the change to the server, which confirms it with the success toast.
        toggle.toggle();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        AutoBuyActivity again = launch(AutoBuyActivity.class, new Intent());
        waitForText(again, "青冥剑主");
        // A freshly launched list reads the setting from the server, so it must now show auto-buy
        // switched off.
        assertFalse(((SwitchButton) again.findViewById(R.id.item_switch)).isChecked());
        assertAPullWithoutNetworkEnds(again.findViewById(R.id.refresh_layout));
    }
}
