/*
 * Toggles one system UI visibility bit on the decor view; StatusBarCompat calls this right after
 * painting the bar colour.
 */
package com.githang.statusbar;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Switches the status bar icons between dark (for a light bar) and light. Only API 23+ has dark
 * icons; below that nothing changes.
 */
class LightStatusBarHelper {

    static void setLightStatusBar(Window window, boolean isDark) {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        View decorView = window.getDecorView();
        // Reads the existing flags so that other visibility bits are kept and only this one bit
        // changes.
        int flags = decorView.getSystemUiVisibility();
        if (isDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
