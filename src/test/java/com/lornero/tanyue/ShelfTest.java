/*
 * Drives the shelf tab of HomeActivity, its edit screen and the reading history, with a logged-in
 * user whose shelf is set on the server first. home opens the home screen and waits for the first
 * shelf fetch, so checks run on loaded rows. The tests cover opening books and the kept display
 * mode, the banner's login state as session events arrive, the copy of the shelf shown without
 * network, deleting ticked books, and adding from and clearing the history. Shelf contents are
 * read from the server, so each delete or add is checked where it is stored.
 */
package com.lornero.tanyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TabHost;

import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.db.SessionStoreProvider;
import com.lornero.tanyue.read.ReadConfig;
import com.lornero.tanyue.read.readview.BaseReadView;
import com.lornero.tanyue.ui.activity.BookHistoryActivity;
import com.lornero.tanyue.ui.activity.HomeActivity;
import com.lornero.tanyue.ui.activity.LoginActivity;
import com.lornero.tanyue.ui.activity.SignActivity;
import com.lornero.tanyue.utils.Utils;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The shelf tab, its edit screen and the reading history, logged in. */
public class ShelfTest extends AppTestCase {

    private Activity home() {
        Activity home = launch(HomeActivity.class, new Intent());
        waitFor(() -> server.served("book-shelf/get-books.html") > 0);
        return home;
    }

    private static RecyclerView books(Activity home) {
        return home.findViewById(R.id.shelf_books);
    }

    /** The text of the page the reader shows. */
    private static String page(View view) {
        // It walks the whole view tree and joins the text of every BaseReadView, because the
        // reader is reached only through its decor view here.
        if (view instanceof BaseReadView) {
            return ((BaseReadView) view).getCurrentContent();
        }
        String found = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found += page(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    @Test
    public void shelfShowsBooksAddedElsewhereOpensThemAndKeepsItsMode() {
        String uid = login("13800000001");
        server.shelve(uid, 2, 5);
        // Chapter 3 is kept for book 5 before home loads; the first row's reader is expected to
        // open on that chapter's text.
        ReadConfig.getInstance().putInt("5_chapter", 3);
        Activity home = home();
        waitForText(home, "星河炼体诀");
        assertTrue(texts(home).contains("本月累计签到0天\n立即签到\n长安烽火记\n星河炼体诀"));

        books(home).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity reader = follow(home);
        waitFor(() -> page(reader.getWindow().getDecorView()).startsWith("他连夜写好奏疏"));

        // With two books, position 2 is the extra row after them; tapping it switches to tab 1.
        books(home).findViewHolderForAdapterPosition(2).itemView.performClick();
        TabHost tabs = home.findViewById(android.R.id.tabhost);
        assertEquals(1, tabs.getCurrentTab());

        tabs.setCurrentTab(0);
        click(home, R.id.shelf_add);
        // The popup's mode entry switches the shelf's display so the author name shows, and a
        // freshly opened home still shows it, so the mode is kept.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.shelf_mode_layout).performClick();
        waitForText(home, "顾青山");
        waitForText(home(), "顾青山");
    }

    @Test
    public void bannerAsksToLogInWhenLoggedOutAndOpensSignInOnceLoggedInUntilLoggedOut() {
        // No user is logged in here, so the sign button leads to LoginActivity.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> server.served("book-shelf/get-books.html") == 1);
        click(home.get(), R.id.sign_button);
        assertEquals(LoginActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());

        home.pause();
        login("13800000005");
        // The session changes while home is paused, and the event with id 1005 is posted before
        // resume. The banner must then follow the new login state, and later the logout.
        RxBus.getInstance().postEvent(1005, true);
        home.resume();
        waitForText(home.get(), "本月累计签到0天\n立即签到");
        click(home.get(), R.id.sign_button);
        assertEquals(SignActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());

        home.pause();
        SessionStoreProvider.getStore().delete(Utils.getCurrentUser().getUserId());
        RxBus.getInstance().postEvent(1005, true);
        home.resume();
        waitForText(home.get(), "您现在还未登录\n立即登录");
    }

    @Test
    public void withoutNetworkTheShelfShowsItsLastCopy() {
        String uid = login("13800000003");
        server.shelve(uid, 4);
        waitForText(home(), "夜班急诊室");
        // Book 7 is added only after the first copy was shown. Offline, the shelf shows that copy
        // without book 7, and only one fetch ever reached the server.
        server.shelve(uid, 7);
        network(false);
        Activity offline = launch(HomeActivity.class, new Intent());
        waitForText(offline, "夜班急诊室");
        assertFalse(texts(offline).contains("深宫谋"));
        assertEquals(1, server.served("book-shelf/get-books.html"));
    }

    @Test
    public void editDeletesExactlyTheTickedBooksAlsoAfterScrollingAndWithSelectAll() {
        String uid = login("13800000002");
        server.shelve(uid, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        Activity home = home();
        // Ten shelved books plus the extra row give eleven items.
        waitFor(() -> books(home).getAdapter() != null && books(home).getAdapter().getItemCount() == 11);
        books(home).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Activity edit = follow(home);
        RecyclerView list = edit.findViewById(R.id.book_list);
        click(edit, R.id.bottom_delete);
        assertEquals("", ShadowToast.getTextOfLatestToast());
        // The first and the tenth rows are ticked with a scroll between them, and the first is
        // still ticked after scrolling back. Ticks must survive view recycling, so only books 1
        // and 10 go.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.scrollToPosition(9);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(9).itemView.performClick();
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        assertTrue(((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_check)).isChecked());
        confirmDelete(edit);
        waitFor(() -> server.shelf(uid).size() == 8);
        assertEquals(Arrays.asList(2, 3, 4, 5, 6, 7, 8, 9), server.shelf(uid));

        // Select all followed by the confirmed delete must empty the shelf.
        click(edit, R.id.select_all);
        confirmDelete(edit);
        waitFor(() -> server.shelf(uid).isEmpty());
    }

    private static void confirmDelete(Activity edit) {
        click(edit, R.id.bottom_delete);
        assertTrue(texts(edit).contains("确定\n取消"));
        // left_bt confirms the dialog whose buttons read "确定" and "取消".
        ShadowDialog.getLatestDialog().findViewById(R.id.left_bt).performClick();
    }

    @Test
    public void historyListsBooksReadAddsOneToTheShelfAndClears() {
        String uid = login("13800000004");
        // Books 3 and 5 were read but only 5 is shelved, so only book 5's row shows "已加入".
        server.read(uid, 3, 2);
        server.read(uid, 5, 1);
        server.shelve(uid, 5);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        waitForText(home.get(), "长安烽火记");
        home.pause();
        Activity history = launch(BookHistoryActivity.class, new Intent());
        waitForText(history, "重启二〇〇八");
        assertTrue(texts(history).contains("已加入\n重启二〇〇八"));
        assertAPullWithoutNetworkEnds(history.findViewById(R.id.refresh_layout));
        RecyclerView list = history.findViewById(R.id.history_list);
        // Row 1 is book 3. Its add button puts it on the server shelf, after which no "加入书架"
        // button remains.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.add).performClick();
        waitFor(() -> server.shelf(uid).contains(3));
        waitFor(() -> !texts(history).contains("加入书架"));

        // The home paused during the change is expected to show the new book once resumed.
        home.resume();
        waitForText(home.get(), "重启二〇〇八");

        // right clears the history: its rows go, and a newly opened history screen shows "暂无数据".
        history.findViewById(R.id.right).performClick();
        waitFor(() -> !texts(history).contains("长安烽火记"));
        waitForText(launch(BookHistoryActivity.class, new Intent()), "暂无数据");
    }
}
