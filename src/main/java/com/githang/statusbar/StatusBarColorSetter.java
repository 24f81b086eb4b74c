/*
 * Implementations paint the bar only; StatusBarCompat holds one in colorSetter and sets icon style
 * separately.
 */
package com.githang.statusbar;

import android.support.annotation.ColorInt;
import android.view.Window;

/**
 * Paints the status bar of a window; StatusBarCompat picks one implementation per SDK level.
 */
interface StatusBarColorSetter {

    void setStatusBarColor(Window window, @ColorInt int color);
}
