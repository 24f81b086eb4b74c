/*
 * Tests reviews end to end: writing one from a book's detail and seeing it there and in the full
 * list, refusing empty input on the device, replying to a comment and paging its replies, and
 * listing the user's own reviews.
 */
package com.lornero.tanyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lornero.tanyue.bean.CommentInfo;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.ui.activity.BookCommentActivity;
import com.lornero.tanyue.ui.activity.BookCommentAddActivity;
import com.lornero.tanyue.ui.activity.BookDetailActivity;
import com.lornero.tanyue.ui.activity.MyEvaluteActivity;
import com.lornero.tanyue.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Reviews, replies and the user's own comments. */
public class BookCommentsTest extends AppTestCase {

    @Test
    public void aReviewWithStarsAndTextShowsInTheListAndOnTheDetail() {
        login("13800000002");
        // Built through a controller rather than launch, so the test can pause and resume it later
        // and see it refresh.
        ActivityController<BookDetailActivity> detail =
                Robolectric.buildActivity(BookDetailActivity.class, BookDetailTest.detail(1)).setup();
        BookDetailActivity d = detail.get();
        waitForText(d, "写书评");
        click(d, R.id.write_comment);
        Activity add = follow(d);
        ((RatingBar) add.findViewById(R.id.rating_bar)).setRating(3);
        ((EditText) add.findViewById(R.id.content)).setText("锈剑一章值得三星");
        click(add, R.id.submit);
        // The add screen closes itself once the submission has been answered.
        waitFor(add::isFinishing);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming the detail is what makes it load its comments again here.
        detail.pause().resume();
        waitForText(d, "锈剑一章值得三星");
        // Book 1 starts with two reviews, so the new one makes 3, the same count the full list
        // shows as 共3条书评.
        assertEquals("3", ((TextView) d.findViewById(R.id.comment_count)).getText().toString());
        click(d, R.id.all_comment);
        Activity list = follow(d);
        waitForText(list, "锈剑一章值得三星");
        assertTrue(texts(list).contains("共3条书评"));
    }

    @Test
    public void aReviewWithoutStarsOrTextIsRefusedBeforeSending() {
        login("13800000003");
        Activity add = launch(BookCommentAddActivity.class, new Intent(app(), BookCommentAddActivity.class).putExtra("book_id", 1));
        ((EditText) add.findViewById(R.id.content)).setText("没有打分");
        click(add, R.id.submit);
        // A rating of 0 is refused first; then text of only spaces is refused too, so the text is
        // checked after trimming.
        assertEquals("请打分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) add.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) add.findViewById(R.id.content)).setText("   ");
        click(add, R.id.submit);
        assertEquals("请输入您要说的话", ShadowToast.getTextOfLatestToast());
        // No request reached the server, so both refusals happened on the device.
        assertEquals(0, server.served("book-store/add-comment.html"));
    }

    @Test
    public void aReplyShowsUnderItsComment() {
        login("13800000004");
        Activity list = launch(BookCommentActivity.class, new Intent(app(), BookCommentActivity.class).putExtra("book_id", 1));
        waitForText(list, "开篇就很抓人，锈剑那一段写得太好了。");
        clickItem(list.findViewById(R.id.novel_appraise_list), 1);
        Activity sub = follow(list);
        waitForText(sub, "同感，等更新中。");
        ((EditText) sub.findViewById(R.id.comment_content)).setText("我也在等");
        click(sub, R.id.submit);
        // The box still holds the words until the answer clears it: wait for the answer first.
        waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        waitForText(sub, "我也在等");
        assertTrue(texts(sub).contains("开篇就很抓人，锈剑那一段写得太好了。"));

        // ten replies more fill a second page, which is asked for again after it failed
        UserSession me = Utils.getCurrentUser();
        // The reply screen's own comment_info extra gives the parent id, so the extra replies land
        // under the same comment.
        int pid = ((CommentInfo) sub.getIntent().getParcelableExtra("comment_info")).getId();
        for (int i = 1; i <= 10; i++) {
            // These are sent straight to the server with the logged-in user's uid and token, so
            // ten replies need no screen actions.
            server.request("book-store/add-comment.html", "{\"uid\":\"" + me.getUserId() + "\",\"token\":\""
                    + me.getSession() + "\",\"book_id\":1,\"pid\":" + pid + ",\"content\":\"回复" + i + "\"}");
        }
        RecyclerView replies = sub.findViewById(R.id.comment_subs);
        // The first load-more pull fails for lack of network; the pull after it asks for the same
        // second page.
        assertAPullWithoutNetworkEnds(sub.findViewById(R.id.refresh_layout));
        // With ten replies a page, the twelve now stored leave two on page two, so the list grows
        // from 2 to 4.
        pull(sub.findViewById(R.id.refresh_layout), false);
        // the two replies shown, then the second page's two
        waitFor(() -> replies.getAdapter().getItemCount() == 4);
    }

    @Test
    public void myCommentsListTheUsersReviewsAndOpenTheirReplies() {
        login("13900000001");
        Activity mine = launch(MyEvaluteActivity.class, new Intent(app(), MyEvaluteActivity.class));
        // This user already has reviews on the server, so none are written first.
        waitForText(mine, "开篇就很抓人，锈剑那一段写得太好了。");
        String shown = texts(mine);
        assertTrue(shown.contains("来自： 青冥剑主"));
        assertTrue(shown.contains("虐得刚刚好，结局很圆满。"));
        // The other review of book 1 belongs to someone else and must not appear.
        assertTrue(!shown.contains("节奏不错"));
        // Tapping one of the user's reviews opens a screen with its replies.
        clickItem(mine.findViewById(R.id.comment_list), 0);
        Activity sub = follow(mine);
        waitForText(sub, "同感，等更新中。");
    }
}
