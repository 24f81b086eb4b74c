/*
 * Makes the same window calls as the Lollipop setter but leaves system UI visibility alone, so any
 * layout flags stay as they are.
 */
package com.githang.statusbar;

import android.annotation.TargetApi;
import android.support.annotation.ColorInt;
import android.view.Window;
import android.view.WindowManager;

/**
 * API 23+: the system draws the bar in the given colour; dark icons for a light colour are set
 * afterwards by LightStatusBarHelper.
 */
@TargetApi(23)
class StatusBarMImpl implements StatusBarColorSetter {

    @Override
    public void setStatusBarColor(Window window, @ColorInt int color) {
        // Translucency must be cleared, or the window ignores setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
