/*
 * Drives the logged-in sign-in calendar, the feedback form and the settings screen through the
 * AppTestCase helpers. Each test checks its screen against the fake server's records and the
 * toasts shown. The private helpers day and tap find a calendar cell by its day of the month,
 * first unfolding the calendar to the whole month, so the tests can address cells as dates. The
 * sign test credits the account first so that a make-up sign can be paid for.
 */
package com.lornero.tanyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.lornero.tanyue.read.CacheManager;
import com.lornero.tanyue.ui.activity.AboutUsActivity;
import com.lornero.tanyue.ui.activity.FeedBackActivity;
import com.lornero.tanyue.ui.activity.HomeActivity;
import com.lornero.tanyue.ui.activity.SettingsActivity;
import com.lornero.tanyue.ui.activity.SignActivity;
import com.lornero.tanyue.view.SwitchView;
import com.suke.widget.SwitchButton;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Daily sign-in, feedback and the settings screen, logged in. */
public class SignFeedbackSettingsTest extends AppTestCase {

    /** The whole month's calendar, loaded: the text of each day's cell, "" once signed. */
    private static String day(Activity sign, int day) {
        RecyclerView calendar = sign.findViewById(R.id.sign_list);
        waitFor(() -> calendar.getAdapter().getItemCount() > 0);
        // An item count of 14 is taken as the folded calendar. Tapping the spinner unfolds it to
        // the whole month, after which position day - 1 holds that day, so day 15 is read at
        // position 14.
        if (calendar.getAdapter().getItemCount() == 14) {
            click(sign, R.id.spinner_layout);
        }
        // findViewHolderForAdapterPosition gives null until that row is laid out, so this waits
        // out the unfold.
        waitFor(() -> calendar.findViewHolderForAdapterPosition(day - 1) != null);
        return ((TextView) calendar.findViewHolderForAdapterPosition(day - 1).itemView.findViewById(R.id.sign_button)).getText().toString();
    }

    private static void tap(Activity sign, int day) {
        // Called only for its loading and unfolding; the text it returns is not needed.
        day(sign, day);
        ((RecyclerView) sign.findViewById(R.id.sign_list)).findViewHolderForAdapterPosition(day - 1)
                .itemView.findViewById(R.id.sign_button).performClick();
    }

    /**
     * Reads the text from the toast's own R.id.content view, for toasts drawn with a custom
     * layout.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void calendarMarksSignedDaysSignsTodayOnceAndMakesUpAPastDay() {
        String uid = login("13800000011");
        // A credit of 30, less the 20 a make-up sign costs, leaves the 10 asserted at the end.
        server.credit(uid, 30);
        int today = LocalDate.now().getDayOfMonth();
        Activity sign = launch(SignActivity.class, new Intent());
        // A second sign screen, loaded before today is signed. Its sign_bg tap, made after the
        // first screen has signed, must still be refused.
        Activity stale = launch(SignActivity.class, new Intent());
        assertEquals("" + today, day(sign, today));
        day(stale, today);

        tap(sign, today);
        // A signed day's cell loses its number and shows empty text.
        waitFor(() -> day(sign, today).isEmpty());
        assertEquals("签到成功，经验+10", toast());

        click(stale, R.id.sign_bg);
        waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));

        // A make-up sign needs an earlier day of this month: every day but the first.
        if (today > 1) {
            assertEquals("补", day(sign, today - 1));
            tap(sign, today - 1);
            assertTrue(texts(sign).contains("补签一次消耗20阅豆，确定要补签吗？\n确定\n取消"));
            ShadowDialog.getLatestDialog().findViewById(R.id.left_bt).performClick();
            waitFor(() -> "补签成功".equals(ShadowToast.getTextOfLatestToast()));
            waitFor(() -> day(sign, today - 1).isEmpty());
            assertEquals(10, server.balance(uid));
        }
    }

    @Test
    public void expandingTheCalendarBeforeItLoadsDoesNothing() {
        login("13800000012");
        // Offline, the calendar never loads, so the spinner tap meets an empty adapter and must
        // leave it at zero items.
        network(false);
        Activity sign = launch(SignActivity.class, new Intent());
        click(sign, R.id.spinner_layout);
        assertEquals(0, ((RecyclerView) sign.findViewById(R.id.sign_list)).getAdapter().getItemCount());
    }

    @Test
    public void feedbackIsSentAndKeptAndAnEmptyOneIsRefused() {
        String uid = login("13800000012");
        Activity feedback = launch(FeedBackActivity.class, new Intent());
        ((EditText) feedback.findViewById(R.id.feed_contact)).setText("13800000012");
        // A contact but no content is refused before any request is sent, as the single served
        // count below shows.
        click(feedback, R.id.submit);
        assertEquals("请输入要反馈的内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText(" 夜间模式太暗 ");
        // The surrounding spaces are trimmed before sending, as the stored record shows.
        click(feedback, R.id.submit);
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // The server keeps each feedback as uid|contact|content.
        assertEquals(Arrays.asList(uid + "|13800000012|夜间模式太暗"), server.feedback());
        assertEquals(1, server.served("member/feed-back.html"));
    }

    @Test
    public void eyeProtectionDimsEveryScreenAndIsKept() {
        Activity settings = launch(SettingsActivity.class, new Intent());
        ((SwitchButton) settings.findViewById(R.id.item_switch)).toggle();
        // Advances the main looper's clock by a second so that any work the toggle posted runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0.1f, settings.getWindow().getAttributes().screenBrightness, 0.001f);
        // A screen opened afterwards is dimmed too, and a fresh settings screen shows the
        // eyeshield switch on.
        Activity about = launch(AboutUsActivity.class, new Intent());
        assertEquals(0.1f, about.getWindow().getAttributes().screenBrightness, 0.001f);
        assertTrue(((SwitchView) launch(SettingsActivity.class, new Intent()).findViewById(R.id.eyeshield)).getStatus());
    }

    @Test
    public void clearCacheEmptiesItSayingHowMuchAndHelpAndAboutOpenTheirPages() {
        // 2048 NUL characters turned into 'x'; the settings row shows them as 2.0KB, since 2048 /
        // 1024 = 2.0.
        CacheManager.getInstance().saveChapterContent("1", 1, new String(new char[2048]).replace('\0', 'x'));
        Activity settings = launch(SettingsActivity.class, new Intent());
        assertTrue(texts(settings).contains("清除缓存\n2.0KB"));
        click(settings, R.id.clear_cache);
        assertTrue(texts(settings).contains("2.0KB,确定要清除吗？\n确定\n取消"));
        ShadowDialog.getLatestDialog().findViewById(R.id.left_bt).performClick();
        assertNull(CacheManager.getInstance().getChapterContent("1", 1));
        // The toast names the amount freed.
        assertEquals("2.0KB", toast());
        assertFalse(texts(settings).contains("2.0KB"));

        click(settings, R.id.help_center);
        WebView help = follow(settings).findViewById(R.id.webview);
        assertEquals("http://www.bookapp.example/article/help.html", shadowOf(help).getLastLoadedUrl());

        // Tab 2 is the third tab, 我的, where mine_about_us sits. The looper is idled so that its
        // page is built before the click.
        Activity home = launch(HomeActivity.class, new Intent());
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        ShadowLooper.idleMainLooper();
        click(home, R.id.mine_about_us);
        assertTrue(texts(follow(home)).contains("关于我们"));
    }
}
