/*
 * Follows the phone's start path through the AppTestCase helpers. At each stop it prints the
 * screen's texts and renders its window into a PNG with native graphics.
 */
package com.lornero.tanyue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TabHost;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start, as a phone does it: the launcher intent opens the splash, its permissions are
 * granted, its 5 s pass and Home opens on the shelf; then the store tab is tapped, and a book in
 * it. Prints the texts on each screen and writes target/start.png, target/start-store.png and
 * target/start-detail.png. Run by README's start command, not by the normal test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        // The same intent a launcher sends, taken from the package manager.
        Activity home = home(splash(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())));
        waitFor(() -> server.served("book-shelf/get-books.html") > 0);
        show(home, "target/start.png");
        ((TabHost) home.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        waitFor(() -> server.served("book-store/index.html") > 0);
        show(home, "target/start-store.png");
        click(home.getWindow().getDecorView(), "凤栖梧桐");
        Activity detail = follow(home);
        waitForText(detail, "第1章 落水醒来");
        show(detail, "target/start-detail.png");
    }

    private static void show(Activity activity, String png) throws Exception {
        // Half a second of real time for work off the main thread, then the main looper runs
        // whatever that work posted.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        System.out.println("==== " + activity.getClass().getSimpleName() + " ====\n" + texts(activity));
        View root = activity.getWindow().getDecorView();
        // The decor view must be laid out, since a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png);
    }
}
