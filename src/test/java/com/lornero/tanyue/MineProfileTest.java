/*
 * Tests of the mine tab and the profile screens for a logged-in user. wechatUser creates a user
 * with no phone by calling the third-party login route directly and saving the returned session,
 * so the app starts out logged in. Child screens return their results through answer, which hands
 * the finished child's result code and intent to the parent's shadow. Avatar tests answer the
 * gallery, camera and crop requests by writing a generated PNG where the app will read it. mine
 * reads the profile back from the server, both for assertions and to build the home_mine_result
 * extra that the profile screens are launched with.
 */
package com.lornero.tanyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lornero.tanyue.bean.result.HomeMineResult;
import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.db.SessionStoreProvider;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.ui.activity.BindPhoneActivity;
import com.lornero.tanyue.ui.activity.ExpenseHistoryActivity;
import com.lornero.tanyue.ui.activity.HomeActivity;
import com.lornero.tanyue.ui.activity.NickModifyActivity;
import com.lornero.tanyue.ui.activity.PersonalActivity;
import com.lornero.tanyue.ui.activity.RechargeActivity;
import com.lornero.tanyue.ui.activity.RechargeHistoryActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The mine tab and the profile screens of a logged-in user, against the backend stand-in. */
public class MineProfileTest extends AppTestCase {

    /** A WeChat user, who has no phone yet; returns the uid. */
    private String wechatUser() {
        // The reply's data holds the uid and the token that make up the session.
        JsonObject data = server.request("user/thrid-login.html", "{\"third_type\":\"2\",\"code\":\"wx77\"}").getAsJsonObject("data");
        UserSession session = new UserSession();
        session.setUserId(data.get("uid").getAsString());
        session.setSession(data.get("token").getAsString());
        // Saving the session directly skips the login screen entirely.
        SessionStoreProvider.getStore().save(session);
        return session.getUserId();
    }

    /** Hands the finished child's result back to the parent that started it. */
    private static void answer(Activity parent, Activity child) {
        // Waits for the child to finish, because submits finish only after an asynchronous reply.
        // The child's own intent serves as the request, and its result code and intent are what it
        // set.
        waitFor(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void sendCode(Activity activity, String phone) {
        type(activity, R.id.login_phone, phone);
        click(activity, R.id.verify_button);
        // Waits until the server has recorded a code for this phone, then types that code in.
        waitFor(() -> server.lastCode(phone) != null);
        type(activity, R.id.login_verify, server.lastCode(phone));
    }

    private static byte[] image() {
        // Makes a 40 by 40 bitmap of a single color; PNG is lossless, so the quality of 100 has no
        // effect.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Answers the crop of this image as the crop screen does: the cropped image in its output file. */
    private static void crop(Activity personal, Uri source) throws Exception {
        // The crop request must be for the picked or shot image.
        Intent crop = shadowOf(personal).getNextStartedActivity();
        assertEquals(source, crop.getData());
        // Writes a cropped image to the path in EXTRA_OUTPUT, which is the file the app reads once
        // the crop succeeds.
        Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), image());
        // Answers with RESULT_OK and no data, so the app has to find the image in its output file.
        shadowOf(personal).receiveResult(crop, Activity.RESULT_OK, null);
        waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void profileChangesShowOnProfileAndMineTab() throws Exception {
        String uid = wechatUser();
        // The 500 credited here is the balance the mine tab and the account screen are expected to
        // show.
        server.credit(uid, 500);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ((TabHost) home.get().findViewById(android.R.id.tabhost)).setCurrentTab(2);
        waitForText(home.get(), "阅豆余额500");
        // The new user's nickname is built from the third-party code, and the experience starts at
        // 0/100.
        assertTrue(texts(home.get()).contains("书友wx77\n0/100"));
        // A non-null background shows that the avatar was loaded into the image view.
        assertNotNull(home.get().findViewById(R.id.lv_img).getBackground());

        click(home.get(), R.id.user_logined);
        Activity personal = follow(home.get());
        String shown = texts(personal);
        // Passing the screen text as the message makes a failure print what was actually shown.
        assertTrue(shown, shown.contains(uid) && shown.contains("未绑定") && shown.contains("男"));

        // avatar: a gallery pick, cropped and uploaded
        click(personal, R.id.avatar_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.from_photo).performClick();
        Intent pick = shadowOf(personal).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = new File(app().getCacheDir(), "picked.png");
        Files.write(picked.toPath(), image());
        // Answers the gallery pick with a file Uri pointing at the image just written.
        shadowOf(personal).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        crop(personal, Uri.fromFile(picked));
        // The upload is complete once the server has served the avatar under the user's uid.
        waitFor(() -> server.served("avatar/" + uid + ".jpg") > 0);

        // nickname
        click(personal, R.id.nick);
        Activity nick = follow(personal);
        type(nick, R.id.nick_edit, "新名字");
        click(nick, R.id.nick_button);
        answer(personal, nick);
        // gender
        click(personal, R.id.gender);
        Activity gender = follow(personal);
        ListView list = gender.findViewById(R.id.sex_list);
        // Clicks the second item of the list; the assertion below expects the gender to change
        // accordingly.
        list.performItemClick(list.getChildAt(1), 1, 1);
        answer(personal, gender);
        shown = texts(personal);
        assertTrue(shown, shown.contains("新名字") && shown.contains("女"));

        // phone, bound with its code
        click(personal, R.id.phone);
        Activity bind = follow(personal);
        sendCode(bind, "13800000077");
        click(bind, R.id.submit_button);
        answer(personal, bind);
        // The newly bound phone shows on the profile once the bind screen's result has been
        // delivered.
        assertTrue(texts(personal).contains("13800000077"));

        // unbinding WeChat asks for the code sent to that phone
        click(personal, R.id.wechat);
        Activity unbind = follow(personal);
        sendCode(unbind, "13800000077");
        click(unbind, R.id.submit_button);
        answer(personal, unbind);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // Reads the profile back from the server: after unbinding, the wx field must be empty.
        assertEquals("", mine(uid).getWx());

        // level rules
        click(personal, R.id.level_layout);
        Activity level = follow(personal);
        waitForText(level, "lv2");
        assertTrue(texts(level).contains("100-299经验"));

        // back on the mine tab: the new nickname and the account
        home.pause().resume();
        waitForText(home.get(), "新名字");
        click(home.get(), R.id.mine_account);
        Activity account = follow(home.get());
        assertTrue(texts(account).contains("500"));
        click(account, R.id.recharge_button);
        // Each account button starts its own screen, and follow returns the screen that was
        // started.
        assertTrue(follow(account) instanceof RechargeActivity);
        click(account, R.id.recharge_history);
        assertTrue(follow(account) instanceof RechargeHistoryActivity);
        click(account, R.id.expense_history);
        assertTrue(follow(account) instanceof ExpenseHistoryActivity);
    }

    /** The user's profile as member/index.html gives it. */
    private HomeMineResult mine(String uid) {
        // The token comes from the session that wechatUser or login stored.
        String token = SessionStoreProvider.getStore().get().getSession();
        JsonObject data = server.request("member/index.html", "{\"uid\":\"" + uid + "\",\"token\":\"" + token + "\"}").getAsJsonObject("data");
        return new Gson().fromJson(data, HomeMineResult.class);
    }

    /** The extra the profile screens take. */
    private Intent profile(String uid) {
        return new Intent().putExtra("home_mine_result", mine(uid));
    }

    @Test
    public void aWechatCodeBindsWhileTheProfileIsOpenOnly() {
        String uid = login("13800000078");
        // Built with a controller so the screen can be destroyed partway through the test.
        ActivityController<PersonalActivity> personal = Robolectric.buildActivity(PersonalActivity.class, profile(uid)).setup();
        click(personal.get(), R.id.wechat);
        // WeChat answers the auth request through WXEntryActivity, which posts the code
        RxBus.getInstance().postEvent(1001, "code-a1");
        // The name shown is built from the end of the code: code-a1 gives e-a1.
        waitForText(personal.get(), "微信用户e-a1");
        // After the screen is destroyed, a second code must not bind anything.
        personal.pause().stop().destroy();
        RxBus.getInstance().postEvent(1001, "code-b2");
        // Runs any pending subscriber work before the request count is checked, so exactly one
        // bind request proves the second code was ignored.
        ShadowLooper.idleMainLooper();
        assertEquals(1, server.served("member/bind-thrid.html"));
    }

    @Test
    public void harmlessMistakesAreRefused() {
        String uid = wechatUser();
        Activity nick = launch(NickModifyActivity.class, profile(uid));
        // A nickname of only spaces is refused without sending any request.
        type(nick, R.id.nick_edit, "   ");
        click(nick, R.id.nick_button);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.served("member/edit-nick-name.html"));

        Activity bind = launch(BindPhoneActivity.class, profile(uid));
        sendCode(bind, "13800000079");
        // Types a code that cannot match: 111111 if the server issued 000000, and 000000
        // otherwise.
        type(bind, R.id.login_verify, "000000".equals(server.lastCode("13800000079")) ? "111111" : "000000");
        click(bind, R.id.submit_button);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong code, the bind screen stays open for another try.
        assertFalse(bind.isFinishing());

        // with no phone bound, the bound WeChat account can't be unbound
        Activity personal = launch(PersonalActivity.class, profile(uid));
        click(personal, R.id.wechat);
        assertEquals("未绑定手机，无法解绑", ShadowToast.getTextOfLatestToast());
        // With no phone bound, the only effect is the toast; no unbind screen is started.
        assertNull(shadowOf(personal).getNextStartedActivity());
    }

    @Test
    public void aCameraShotIsCroppedAndUploaded() throws Exception {
        // as Android does for an app that targets SDK 24 or later
        StrictMode.enableDeathOnFileUriExposure();
        try {
            String uid = login("13800000080");
            Activity personal = launch(PersonalActivity.class, profile(uid));
            click(personal, R.id.avatar_layout);
            ShadowDialog.getLatestDialog().findViewById(R.id.from_carema).performClick();
            Intent shot = shadowOf(personal).getNextStartedActivity();
            Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // Under the StrictMode setting above, a file Uri here would throw, so the camera
            // output has to be a content Uri.
            assertEquals("content", output.getScheme());
            // Writes the shot to the external cache file named by the Uri's last path segment,
            // which is where the test expects the content Uri to resolve.
            Files.write(new File(app().getExternalCacheDir(), output.getLastPathSegment()).toPath(), image());
            shadowOf(personal).receiveResult(shot, Activity.RESULT_OK, null);
            crop(personal, output);
            waitFor(() -> server.served("avatar/" + uid + ".jpg") > 0);
        } finally {
            // Turns the setting back off even if the test fails, so later tests run without it.
            StrictMode.disableDeathOnFileUriExposure();
        }
    }
}
