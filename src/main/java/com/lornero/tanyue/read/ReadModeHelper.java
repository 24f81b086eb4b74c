/*
 * Keeps the reader's brightness in ReadConfig's preferences under "brightness" and puts a 0..100
 * level on an activity's window. setBrightness stores the level and then applies it, while
 * setModeNight only applies it. The dp/px helpers use the app context's display density.
 */
package com.lornero.tanyue.read;

import android.app.Activity;
import android.view.WindowManager;

import com.lornero.tanyue.App;

/**
 * Window brightness (0..100, the reader's light SeekBar) and dp/px conversion.
 */
public class ReadModeHelper {

    /** The kept brightness the user chose. */
    public static int getBrightness() {
        return ReadConfig.prefs().getInt("brightness", 50);
    }

    /** Applies the level to the window and keeps it, unless eye protection holds the level. */
    public static void setBrightness(int level, Activity activity) {
        if (!EyeshieldManager.getInstance().isEnabled()) {
            // While eye protection is on, the window still changes but the stored level stays at
            // the user's last choice.
            ReadConfig.prefs().edit().putInt("brightness", level).apply();
        }
        setModeNight(level, activity);
    }

    /** Applies a level to the window only, without keeping it. */
    public static void setModeNight(int level, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The level is clamped to 1..100 and then scaled to the window's 0..1 range, so 0 gives
        // 0.01 and 150 gives 1.0.
        lp.screenBrightness = Math.max(1, Math.min(100, level)) / 100f;
        activity.getWindow().setAttributes(lp);
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds non-negative results: 10dp at density 2.75 is
        // 27.5, which gives 28px.
        return (int) (dp * App.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(int px) {
        return (int) (px / App.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
