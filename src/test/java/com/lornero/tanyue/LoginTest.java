/*
 * Tests of phone-code and third-party login, the stored session, logout, and the prompts that ask
 * a logged-out user to log in. sendCode waits for the success toast, so the server has issued a
 * code before server.lastCode is read. mineTab selects the third tab and runs the main looper so
 * that tab's views are built. Screens that a click starts are reached with follow. server.served
 * counts requests by path, which shows that a refused input never sent a request.
 */
package com.lornero.tanyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.lornero.tanyue.read.ReadActivity;
import com.lornero.tanyue.ui.activity.HomeActivity;
import com.lornero.tanyue.ui.activity.LoginActivity;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.view.UnloginDialog;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Login by phone code or third party, the stored session, logout and the login prompts. */
public class LoginTest extends AppTestCase {

    /**
     * Sets the text directly, with no key events, so any text watchers see one change.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void sendCode(Activity login, String phone) {
        type(login, R.id.login_phone, phone);
        click(login, R.id.verify_button);
        waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Polls instead of asserting at once, because the toast comes from an asynchronous server
     * response.
     */
    private static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Activity mineTab(Activity home) {
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // Runs work posted by the tab switch before the tests read the tab's views.
        ShadowLooper.idleMainLooper();
        return home;
    }

    @Test
    public void phoneAndTheServersCodeLogInAfterACountdownAndLaterRequestsCarryTheSession() {
        Activity login = launch(LoginActivity.class, new Intent());
        sendCode(login, "13911112222");
        TextView verify = login.findViewById(R.id.verify_button);
        // While the countdown runs, the button cannot be clicked and shows the remaining seconds.
        assertFalse(verify.isClickable());
        assertTrue(verify.getText().toString().matches("\\d+s"));
        // Advancing the looper by 60 seconds lets the countdown finish, after which the button is
        // clickable again with the re-fetch text.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("重新获取", verify.getText().toString());
        assertTrue(verify.isClickable());

        type(login, R.id.login_verify, server.lastCode("13911112222"));
        click(login, R.id.submit_button);
        toast("登录成功");
        assertTrue(login.isFinishing());
        // The nickname shown on the mine tab ends with the last four digits of the phone used to
        // log in.
        Activity home = mineTab(follow(login));
        waitForText(home, "书友2222");
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndStoresNothing() {
        Activity login = launch(LoginActivity.class, new Intent());
        sendCode(login, "13911113333");
        // Types a code that cannot match: 111111 if the server issued 000000, and 000000
        // otherwise.
        type(login, R.id.login_verify, server.lastCode("13911113333").equals("000000") ? "111111" : "000000");
        click(login, R.id.submit_button);
        toast("验证码错误");
        // A failed login must store no session.
        assertNull(Utils.getCurrentUser());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyPhoneOrCodeIsRefusedWithoutARequest() {
        Activity login = launch(LoginActivity.class, new Intent());
        // With an empty phone, both buttons show the phone toast, so submit checks the phone
        // before the code.
        click(login, R.id.verify_button);
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        click(login, R.id.submit_button);
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.served("common/send-code.html"));

        sendCode(login, "13911114444");
        // A valid phone with an empty code is refused before any login request is made.
        click(login, R.id.submit_button);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.served("user/login.html"));
    }

    @Test
    public void thirdPartyButtonsReportWhatTheirSdksAnswer() {
        Activity login = launch(LoginActivity.class, new Intent());
        // Each third-party button reports its SDK's answer as a toast.
        click(login, R.id.login_wechat);
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
        // the QQ stand-in answers not available to a listener that shows nothing
        click(login, R.id.login_qq);
        // The latest toast is still the previous one, which proves this click showed no toast of
        // its own.
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
        click(login, R.id.login_sina);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        // The path is spelled as the server route is, and the count proves no third-party login
        // request was sent.
        assertEquals(0, server.served("user/thrid-login.html"));
        assertNull(Utils.getCurrentUser());
    }

    @Test
    public void logoutInSettingsClearsTheSessionAndTheMineTabShowsLoggedOut() {
        login("13911115555");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        mineTab(home.get());
        waitForText(home.get(), "书友5555");
        click(home.get(), R.id.mine_settings);
        // Pauses home as starting another screen would, so the resume below triggers the same
        // refresh a real return does.
        home.pause();
        Activity settings = follow(home.get());
        click(settings, R.id.logout);
        // Checked right after the click with no wait, so logout clears the session synchronously.
        assertNull(Utils.getCurrentUser());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        home.resume();
        // After resuming, the mine tab shows the logged-out view and hides the logged-in one.
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.user_unlogin).getVisibility());
        assertEquals(View.GONE, home.get().findViewById(R.id.user_logined).getVisibility());
    }

    @Test
    public void loggedOutTapOnAGuardedMineRowShowsTheLoginPromptWhoseButtonOpensLogin() {
        Activity home = mineTab(launch(HomeActivity.class, new Intent()));
        click(home, R.id.mine_history);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // A tap on a guarded row while logged out shows an UnloginDialog rather than opening the
        // row's screen.
        assertTrue(prompt instanceof UnloginDialog && prompt.isShowing());
        prompt.findViewById(R.id.login_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The dialog's button both starts the login screen and dismisses the dialog.
        assertFalse(prompt.isShowing());
    }

    @Test
    public void loginStartedFromTheReaderReturnsToTheReader() {
        Intent vip = new Intent(app(), ReadActivity.class).putExtra("book_id", 1).putExtra("chapter_id", 4);
        ActivityController<ReadActivity> reader = Robolectric.buildActivity(ReadActivity.class, vip).setup();
        // A logged-out reader opening chapter 4 starts the login screen on its own, so the test
        // waits for that start.
        waitFor(() -> shadowOf(reader.get()).peekNextStartedActivity() != null);
        reader.pause();
        Activity login = follow(reader.get());
        sendCode(login, "13911116666");
        type(login, R.id.login_verify, server.lastCode("13911116666"));
        click(login, R.id.submit_button);
        waitFor(login::isFinishing);
        // After login, the login screen finishes without starting anything, so the user lands back
        // in the reader.
        assertNull(shadowOf(login).getNextStartedActivity());
        reader.resume();
        // back in the reader, the chapter is asked for again as that user: the buy page follows
        waitFor(() -> server.served("book-store/book-consume-tip.html") > 0);
    }
}
