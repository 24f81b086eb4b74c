package com.lornero.tanyue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lornero.tanyue.ui.activity.WelcomeActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start, as a phone does it: the launcher intent opens the splash, its permissions are
 * granted, its 5 s pass and Home opens. Prints the texts on the screen and writes
 * target/start.png. Run by README's start command, not by the normal test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity splash = launch(WelcomeActivity.class, launcher);
        waitFor(() -> server.served("common/ad.html") > 0 && server.served("common/update.html") > 0);
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        Activity home = follow(splash);
        waitFor(() -> server.served("book-shelf/get-books.html") > 0);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        System.out.println("==== " + home.getClass().getSimpleName() + " ====\n" + texts(home));
        View root = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/start.png");
    }
}
