package com.lornero.tanyue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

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
        Activity home = home(splash(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())));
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
