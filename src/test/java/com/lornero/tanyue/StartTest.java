/*
 * Exercises the start path from the launcher or from a book link: the splash, its permission
 * handling, its start ad and its timed wait, then Home. Most tests pass through the splash and
 * home helpers. The two ActivityController tests instead drive the splash's lifecycle by hand and
 * move Robolectric's main looper clock themselves.
 */
package com.lornero.tanyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.lornero.tanyue.ui.activity.BookDetailActivity;
import com.lornero.tanyue.ui.activity.HomeActivity;
import com.lornero.tanyue.ui.activity.WelcomeActivity;
import com.lornero.tanyue.utils.Utils;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The start: the splash with its permissions, ad and update check, a book link, then Home. */
public class StartTest extends AppTestCase {

    private static Intent launcher() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    @Test
    public void launcherOpensSplashThenHomeWithThreeTabsAndTheStoresBooks() throws Exception {
        Activity home = home(splash(launcher()));
        assertTrue(home instanceof HomeActivity);
        // Home starts nothing of its own on a plain launch.
        assertNull(shadowOf(home).getNextStartedActivity());
        TabWidget tabs = ((TabHost) home.findViewById(android.R.id.tabhost)).getTabWidget();
        assertEquals(3, tabs.getTabCount());
        // The three tab labels are the screen's last texts, in this order.
        assertTrue(texts(home).endsWith("书架\n书城\n我的\n"));
        tabs.getChildTabViewAt(1).performClick();
        waitForText(home, "凤栖梧桐");
    }

    @Test
    public void aSplashLeftDuringItsWaitOpensNothingAndOnReturnOpensHomeOnce() {
        // All three permissions are granted up front, so the splash goes straight to its wait.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class, launcher()).setup();
        splash.pause();
        // Five seconds pass while the splash is paused, and nothing may open. After resuming, five
        // more seconds open Home, and the second check shows that it opened only once.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.resume();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void startAdTappedDuringTheSplashOpensHomeThenTheAdsBook() throws Exception {
        Activity splash = splash(launcher());
        // The start ad is tapped before the wait ends; Home still opens first, then the ad's book.
        click(splash, R.id.welcome_img);
        Activity detail = follow(home(splash));
        assertTrue(detail instanceof BookDetailActivity);
        waitForText(detail, "青冥剑主");
        // The server counts the tap on ad 1 once.
        waitFor(() -> server.adClicks("1") == 1);
    }

    @Test
    public void updateReportedByTheServerShowsHomesUpdateDialog() throws Exception {
        server.setUpdate("http://127.0.0.1/tanyue.apk");
        Activity home = home(splash(launcher()));
        waitForText(home, "为获得更好的阅读体验，请进行升级");
        // left_bt accepts the update, which hands the APK link to a viewer.
        ShadowDialog.getLatestDialog().findViewById(R.id.left_bt).performClick();
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1/tanyue.apk", download.getDataString());
    }

    @Test
    public void bookLinkGoesThroughTheSplashAndHomeToTheBooksDetail() throws Exception {
        // The book id goes through Utils.encodeString and then URI encoding, the form a shared
        // link carries.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("tanyue://book?book_id=" + Uri.encode(Utils.encodeString("3"))));
        Activity detail = follow(home(splash(link)));
        waitForText(detail, "重启二〇〇八");
    }

    @Test
    public void deniedPermissionsShowTheSplashsSettingsDialog() {
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class, launcher()).setup();
        // back from the system's prompt with nothing granted
        splash.pause().resume();
        // With nothing granted, the splash asks the user to open its settings instead.
        waitForText(splash.get(), "去设置开启权限");
        ShadowDialog.getLatestDialog().findViewById(R.id.setting).performClick();
        Intent settings = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The ad is never requested while permissions are missing.
        assertEquals(0, server.served("common/ad.html"));
    }
}
