/*
 * Maps a reader theme number to its colour resource and paints a view with it; BaseReadView uses
 * the same mapping for its page drawable.
 */
package com.lornero.tanyue.read;

import android.view.View;

import com.lornero.tanyue.R;

/**
 * Reader page backgrounds for themes 0..6 (6 = night).
 */
public class ThemeHelper {
    private static final int[] BACKGROUNDS = {R.color.read_theme_0, R.color.read_theme_1,
            R.color.read_theme_2, R.color.read_theme_3, R.color.read_theme_4, R.color.read_theme_5,
            R.color.read_theme_6};

    public static int getThemeBackground(int theme) {
        // theme must be 0..6; any other value throws ArrayIndexOutOfBoundsException.
        return BACKGROUNDS[theme];
    }

    public static void applyBackground(int theme, View root) {
        root.setBackgroundResource(getThemeBackground(theme));
    }
}
