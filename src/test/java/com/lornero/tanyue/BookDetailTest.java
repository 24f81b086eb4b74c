/*
 * Tests the detail screen of book 1 against the server's data: what it shows, adding to the shelf,
 * the chapter drawer's sort and jump, and sharing, where only a successful WeChat share is
 * reported to book-store/share.html. The last test stops the server to check that the screens'
 * loading dialogs go away when no answer comes.
 */
package com.lornero.tanyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lornero.tanyue.read.ReadActivity;
import com.lornero.tanyue.ui.activity.BookCommentActivity;
import com.lornero.tanyue.ui.activity.BookDetailActivity;
import com.lornero.tanyue.ui.activity.HomeActivity;
import com.lornero.tanyue.ui.activity.MyEvaluteActivity;
import com.lornero.tanyue.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The book detail screen: its data, the shelf button, the chapter drawer and sharing. */
public class BookDetailTest extends AppTestCase {

    /**
     * Also used by BookCommentsTest; book_id goes in as an int extra.
     */
    static Intent detail(int bookId) {
        return new Intent(app(), BookDetailActivity.class).putExtra("book_id", bookId);
    }

    @Test
    public void aBookShowsItsOwnDataAndOpensItsRecommendations() {
        BookDetailActivity d = launch(BookDetailActivity.class, detail(1));
        waitForText(d, "第3章 青光冲天");
        waitForText(d, "云中客");
        String shown = texts(d);
        // Each check is a substring match over all shown text, so "8" passes for any text holding
        // an 8, such as 第8章.
        for (String s : new String[]{"青冥剑主", "云中客", "4.4分", "玄幻", "第1章 山下少年", "8",
                "开篇就很抓人，锈剑那一段写得太好了。", "节奏不错，希望后面宗门的部分别拖。", "星河炼体诀"}) {
            assertTrue(s, shown.contains(s));
        }
        // The first recommended book must open with its own chapters, which shows the new detail
        // loaded its own book and not book 1.
        clickItem(d.findViewById(R.id.detail_books), 0);
        Activity other = follow(d);
        waitForText(other, "第1章 矿坑七年");
        waitForText(other, "星河炼体诀");
    }

    @Test
    public void addToShelfShowsItAddedAndTheShelfHasIt() {
        login("13800000001");
        // Home is created before the add so that, paused and resumed afterwards, it reloads its
        // shelf and shows the new book.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        BookDetailActivity d = loaded();
        click(d, R.id.shelf_layout);
        waitForText(d, "已加入");
        home.pause().resume();
        waitForText(home.get(), "青冥剑主");
    }

    @Test
    public void theChapterDrawerSortsBothWaysAndOpensTheChosenChapter() {
        BookDetailActivity d = launch(BookDetailActivity.class, detail(1));
        RecyclerView list = d.findViewById(R.id.chapter_list);
        // Waits for the chapter list's adapter before the drawer is opened and sorted.
        waitFor(() -> list.getAdapter() != null);
        click(d, R.id.detail_chapter_click);
        // Each click on chapter_type flips the order: first to newest first (第8章 on top), then
        // back to oldest first.
        click(d, R.id.chapter_type);
        assertEquals("第8章 风起云涌", firstRow(list));
        click(d, R.id.chapter_type);
        assertEquals("第1章 山下少年", firstRow(list));
        // A third click makes it newest first again, so row 1 of the 8 chapters is chapter 7, the
        // id ReadActivity receives.
        click(d, R.id.chapter_type);
        clickItem(list, 1);
        Intent read = shadowOf(d).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(7, read.getIntExtra("chapter_id", 0));
        assertEquals(1, read.getIntExtra("book_id", 0));
    }

    @Test
    public void aWeChatShareGoesThroughTheSdkAndItsSuccessIsReported() {
        login("13800000005");
        BookDetailActivity d = loaded();
        share(d, R.id.share_wechat);
        // The request shows only in the SDK's log, so the test looks for sendReq under its tag.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.contains("sendReq")));
        SendMessageToWX.Resp answer = new SendMessageToWX.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        // The entry screen is fed the answer as if WeChat had returned it; ERR_OK leads to exactly
        // one share report.
        launch(WXEntryActivity.class, new Intent(app(), WXEntryActivity.class)).onResp(answer);
        waitFor(() -> server.served("book-store/share.html") == 1);
    }

    @Test
    public void failedSharesAreNotReported() {
        login("13800000006");
        BookDetailActivity d = loaded();
        share(d, R.id.share_qq);
        // The share_qq button toasts its failure at once.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        share(d, R.id.share_sina);
        Activity weibo = follow(d);
        // The screen started for share_sina finishes straight away.
        assertTrue(weibo.isFinishing());
        SendMessageToWX.Resp answer = new SendMessageToWX.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        launch(WXEntryActivity.class, new Intent(app(), WXEntryActivity.class)).onResp(answer);
        // Idling gives any report a chance to go out before the count is checked as 0.
        ShadowLooper.idleMainLooper();
        assertEquals(0, server.served("book-store/share.html"));
    }

    @Test
    public void withoutAnswersTheScreensDropTheirLoaderAndSortingWaits() {
        // The server is stopped before any screen opens, so every request in this test fails.
        server.stop();
        ActivityController<BookDetailActivity> d = Robolectric.buildActivity(BookDetailActivity.class, detail(1)).setup();
        click(d.get(), R.id.chapter_type);
        launch(BookCommentActivity.class, new Intent(app(), BookCommentActivity.class).putExtra("book_id", 1));
        login("13800000007");
        launch(MyEvaluteActivity.class, new Intent(app(), MyEvaluteActivity.class));
        // Passes once no dialog shown in this test is still showing, that is, once every loader
        // has been dismissed after its failure.
        waitFor(() -> !ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
        d.destroy(); // a detail left without its book must not hear later tests' share events
    }

    private static BookDetailActivity loaded() {
        BookDetailActivity d = launch(BookDetailActivity.class, detail(1));
        // The book's name appearing means its data has arrived.
        waitForText(d, "青冥剑主");
        return d;
    }

    private static void share(BookDetailActivity d, int id) {
        click(d, R.id.share);
        // The share buttons live in the dialog that R.id.share opens, which is the latest one.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String firstRow(RecyclerView list) {
        return ((TextView) row(list, 0).findViewById(R.id.chapter_name)).getText().toString();
    }
}
