/*
 * Uses the platform status bar colour API: translucency off, system bar background drawing on,
 * then the colour.
 */
package com.githang.statusbar;

import android.annotation.TargetApi;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * API 21-22: the system draws the bar in the given colour, and the content is laid out below it.
 * Icons stay white on these versions.
 */
@TargetApi(21)
class StatusBarLollipopImpl implements StatusBarColorSetter {

    @Override
    public void setStatusBarColor(Window window, @ColorInt int color) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decorView = window.getDecorView();
        // Clears LAYOUT_FULLSCREEN while keeping every other bit, so content that was laid out
        // under the bar moves back below it.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
