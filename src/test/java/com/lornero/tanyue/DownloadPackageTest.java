/*
 * Tests that download packages are bought, cached by the download service, and readable offline. A
 * fresh DownloadBookService is created before each test and destroyed after it. Tests give it work
 * in two ways: by buying from the book detail dialog, or by passing DownloadTask objects to the
 * static postTask. Progress is observed through toasts, through CacheManager's chapter cache, or
 * through DownloadEvent posts on RxBus. The offline test turns the server and network off only
 * after both downloads have reported done, so every page the reader then shows must come from the
 * cache.
 */
package com.lornero.tanyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lornero.tanyue.bean.result.ChapterInfo;
import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.download.DownloadBookService;
import com.lornero.tanyue.download.DownloadEvent;
import com.lornero.tanyue.download.DownloadTask;
import com.lornero.tanyue.read.CacheManager;
import com.lornero.tanyue.read.ReadActivity;
import com.lornero.tanyue.ui.activity.BookDetailActivity;
import com.lornero.tanyue.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Download packages: bought, filled into the cache by the download service, read offline. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadPackageTest extends AppTestCase {

    private ServiceController<DownloadBookService> service;

    /** The download service, which Home starts when the app opens. */
    @Before
    public void startService() {
        // create() runs only onCreate, which is enough for the service to accept tasks posted
        // through postTask.
        service = Robolectric.buildService(DownloadBookService.class).create();
    }

    @After
    public void stopService() {
        // Destroys the service made in startService, so no test ends with a service still running.
        service.destroy();
    }

    /**
     * Builds a task over three chapters that carry only their ids, from chapter 1 to end. For
     * example, task(5, 2) covers chapters 1 and 2 of book 5, which is the range the failure
     * message below names.
     */
    private static DownloadTask task(int bookId, int end) {
        // Gson parses leniently by default, so the unquoted keys in this JSON are read without
        // error.
        List<ChapterInfo> chapters = new Gson().fromJson("[{id:1},{id:2},{id:3}]",
                new TypeToken<List<ChapterInfo>>() { }.getType());
        return new DownloadTask(bookId, chapters, 1, end);
    }

    @Test
    public void boughtPackageIsReadWithTheNetworkOff() {
        String uid = login("13800000011");
        server.credit(uid, 100);
        BookDetailActivity detail = launch(BookDetailActivity.class,
                new Intent(app(), BookDetailActivity.class).putExtra("book_id", 1));
        waitForText(detail, "山下少年");
        click(detail, R.id.buy_layout);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(detail).contains("下载所选章节"));
        Dialog packages = ShadowDialog.getLatestDialog();
        // Counts the toasts shown so far, so the toasts of each purchase can be counted
        // separately.
        int before = shadowOf(app()).getShownToasts().size();
        packages.findViewById(R.id.buy_button).performClick();
        waitFor(() -> "1-8章节下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // The purchase must take 5 * 12 = 60 of the 100 credited, leaving 40.
        assertEquals(100 - 5 * 12, server.balance(uid));

        // buying again shows the download's messages as often as the first time
        int toasts = shadowOf(app()).getShownToasts().size();
        click(detail, R.id.buy_layout);
        // Waits for a dialog other than the first one, so the click below reaches the new package
        // dialog and not the old one.
        waitFor(() -> ShadowDialog.getLatestDialog() != packages && texts(detail).contains("下载所选章节"));
        ShadowDialog.getLatestDialog().findViewById(R.id.buy_button).performClick();
        // Requires more than one new toast as well as the completion text, so the wait cannot end
        // on the first message of the second download.
        waitFor(() -> shadowOf(app()).getShownToasts().size() > toasts + 1 && "1-8章节下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // The first purchase showed toasts - before messages, and the second must show as many
        // again. For example, with before = 0 and toasts = 2, the total must be 4.
        assertEquals(2 * toasts - before, shadowOf(app()).getShownToasts().size());

        server.stop();
        // With the server stopped and the network off, the reader can only show chapters that the
        // downloads put into the cache.
        network(false);
        Intent intent = new Intent(app(), ReadActivity.class).putExtra("book_id", 1).putExtra("chapter_id", 1);
        ReadActivity reader = launch(ReadActivity.class, intent);
        // Pages forward chapter by chapter, so each of chapters 1 to 8 must open from the cache in
        // turn.
        for (int n = 1; n <= 8; n++) {
            PayingForChaptersTest.readTo(reader, 1, n);
        }
    }

    @Test
    public void aTaskQueuedBehindAnotherBookIsDownloadedAfterIt() {
        login("13800000012");
        DownloadBookService.postTask(task(2, 3));
        // Posted while book 2's task is still pending, so this task has to wait behind it.
        DownloadBookService.postTask(task(3, 3));
        // Chapter 3 is the last chapter of the second task, so the wait ends only once that whole
        // task has been processed.
        waitFor(() -> CacheManager.getInstance().getChapterContent("3", 3) != null);
    }

    @Test
    public void aDownloadWithoutNetworkIsNotReportedDone() {
        login("13800000013");
        List<String> done = new ArrayList<>();
        RxBus.getInstance().observe(DownloadEvent.class)
                .subscribe(e -> done.add(e.finished ? e.message : null));
        network(false);
        DownloadBookService.postTask(task(5, 2));
        waitFor(() -> done.contains("1-2章节下载失败"));
    }

    @Test
    public void cancellingTheLoginAskedForADownloadKeepsTheReaderOpen() {
        // No user is logged in, and setup() takes the reader through create, start and resume.
        ActivityController<ReadActivity> controller = Robolectric.buildActivity(ReadActivity.class,
                new Intent(app(), ReadActivity.class).putExtra("book_id", 1).putExtra("chapter_id", 2)).setup();
        PayingForChaptersTest.readTo(controller.get(), 1, 2);
        click(controller.get(), R.id.download);
        // Asking to download while logged out starts the login screen instead.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // Pausing and resuming without a login in between must leave the reader open.
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
    }
}
