/*
 * Base class for Robolectric tests that drive the app's real screens against a local server,
 * created fresh for each test and reached through the tanyue.api system property. Each test starts
 * with a new server and no stored session. Helpers launch activities, follow the intents they
 * start, tap views by id or by shown text, drag pull-to-refresh layouts, switch the network off
 * and on, and read back visible text. Answers reach the screens through the main looper, so
 * actions are followed by idling it, and checks go through waitFor, which polls until a condition
 * holds.
 */
package com.lornero.tanyue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lornero.tanyue.db.SessionStoreProvider;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.ui.activity.WelcomeActivity;
import com.lornero.tanyue.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.concurrent.TimeUnit;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendStandIn;

/**
 * Runs the app's screens in Robolectric against the backend stand-in, which the setting
 * tanyue.api points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Replaced in startServer and stopped in stopServer; tests read its counters, such as
     * served(path), to prove which requests went out.
     */
    protected BackendStandIn server;

    @Before
    public void startServer() {
        server = new BackendStandIn().start();
        // The URL is published before any screen is launched, so every request the test makes goes
        // to this test's server.
        System.setProperty("tanyue.api", server.url());
        // The session store is a singleton that outlives a test: each test starts logged out.
        UserSession left = Utils.getCurrentUser();
        // Deleting by the leftover user's id clears whatever login() stored in an earlier test.
        if (left != null) {
            SessionStoreProvider.getStore().delete(left.getUserId());
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, letting requests answer, until the condition holds (30 s at most: a loaded machine is slow). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The short sleep lets other threads deliver answers between passes; a condition
                // met on the third pass returns after about 40 ms.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForText(Activity activity, String text) {
        // Matches a substring of every shown text, a showing dialog's included, so "8" is
        // satisfied by any visible text that holds an 8.
        waitFor(() -> texts(activity).contains(text));
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given one started last, as the system would. */
    protected static Activity follow(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each follow consumes one start;
        // a second follow needs a second start.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity started from " + from);
        }
        try {
            // The intent must name its component; an implicit intent has none, and getComponent()
            // would give null here.
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs a phone user in on the stand-in and stores the session as the login screen does. */
    protected String login(String phone) {
        // The server answers with the user id at index 0 and the session token at index 1, which
        // is how they are stored.
        String[] user = server.login(phone);
        UserSession session = new UserSession();
        session.setUserId(user[0]);
        session.setSession(user[1]);
        SessionStoreProvider.getStore().save(session);
        return user[0];
    }

    /**
     * Opens the splash with this intent, its permissions granted, and waits until its ad and update
     * requests have been answered.
     */
    protected Activity splash(Intent intent) throws InterruptedException {
        // The permissions are granted before launch, so Utils.checkPermission sees them granted
        // from the first lifecycle call.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity splash = launch(WelcomeActivity.class, intent);
        waitFor(() -> server.served("common/ad.html") > 0 && server.served("common/update.html") > 0);
        // served counts a request when the server receives it, so its answer may still be on the
        // way; the pause and the idle let it reach the screen.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        return splash;
    }

    /** Lets the splash's 5 s pass and starts the Home it then opens. */
    protected static Activity home(Activity splash) {
        // Moving the main looper's clock on by 5 s runs the delayed work then due, including the
        // start of the next screen, which follow picks up.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        return follow(splash);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + id);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The row at this position of a list, laid out as on a screen. */
    protected static View row(RecyclerView list, int position) {
        // Measuring and laying out at a fixed 480 by 2000 px makes the list bind its rows now; a
        // position that doesn't fit in that height has no holder, so the lookup gives null and the
        // next step throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the row at this position of a list, as a tap would. */
    protected static void clickItem(RecyclerView list, int position) {
        row(list, position).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The shown TextView under root with exactly this text (the first, in layout order), or null. */
    protected static TextView find(View root, String text) {
        // Invisible and gone subtrees are skipped, and the search is depth-first, so the first
        // visible match in layout order wins; unlike waitForText, the whole text must be equal.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text shown under root, as a finger does: its nearest clickable view or list item. */
    protected static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no text " + text);
        }
        // Walks up to the first clickable ancestor, as a touch would reach it. If a parent is an
        // AdapterView, the text sits in a list row, so the row's item click runs instead. At the
        // top of the hierarchy, the last view is clicked even if it is not clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                ShadowLooper.idleMainLooper();
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Drags a pull-to-refresh layout with a finger: down from the top refreshes; up, once its
     * content is scrolled to the end, loads more. True if the layout began to refresh or load.
     */
    protected static boolean pull(View layout, boolean down) {
        View content = ((ViewGroup) layout).getChildAt(0);
        // Only a pull up scrolls first: up to 50 scrolls, each one layout tall, bring the content
        // to its end, where load-more can engage.
        for (int i = 0; i < 50 && !down && content.canScrollVertically(1); i++) {
            content.scrollBy(0, layout.getHeight());
            ShadowLooper.idleMainLooper();
        }
        float x = layout.getWidth() / 2f;
        float from = layout.getHeight() / 2f;
        // Each step is 50 dp, turned into pixels by the screen density: at density 2 each move
        // goes 100 px, and the five moves go 500 px in all.
        float step = (down ? 50 : -50) * layout.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, from + step * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, from + step * 5, 0));
        // Read before idling, because the layout offsets its content while a refresh or load is
        // under way, and once idled an answer may already have put it back to 0.
        boolean started = content.getTranslationY() != 0;
        ShadowLooper.idleMainLooper();
        return started;
    }

    /** The texts shown by the activity's window and the dialog on top of it, one a line. */
    protected static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        // Only the most recent dialog is read, and only if it is still showing, since
        // getLatestDialog may return one already dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    /** The texts shown under a view, one a line. */
    protected static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out and each text ends in a newline, so assertions can match
        // neighbouring texts such as "3\n重启二〇〇八".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Holds the network info seen when the network was turned off, which network(true) puts back.
     */
    private static NetworkInfo connected;

    /** Turns the device's network off, or back on as it was. */
    protected static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on) {
            connected = cm.getActiveNetworkInfo();
        }
        // With no active network info, Utils.isNetworkAvailable reports false.
        shadowOf(cm).setActiveNetworkInfo(on ? connected : null);
    }

    /** Pulls the layout for a request that fails: the pull must end, so that a later one can start. */
    protected static void assertAFailedPullEnds(View layout, boolean down) {
        pull(layout, down);
        SmartRefreshLayout pulled = (SmartRefreshLayout) layout;
        // Only the pull's end is checked, not whether it started; if the layout stays refreshing
        // or loading, waitFor fails after 30 s.
        waitFor(() -> !pulled.isRefreshing() && !pulled.isLoading());
    }

    /** Pulls to load more with the network off: the failure is told and the pull ends. */
    protected static void assertAPullWithoutNetworkEnds(View layout) {
        network(false);
        assertAFailedPullEnds(layout, false);
        // The check reads the latest toast, so the failed load must be the last thing to show one.
        assertEquals("网络已断开", ShadowToast.getTextOfLatestToast());
        network(true);
    }

    protected static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
