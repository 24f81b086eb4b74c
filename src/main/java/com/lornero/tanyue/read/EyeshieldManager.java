/*
 * Reads and writes the reader's display settings as single SharedPreferences keys. It shares
 * ReadConfig's preference file, so all reader settings live in one store.
 */
package com.lornero.tanyue.read;

import android.content.SharedPreferences;

/**
 * Kept reader display settings: eye protection, night mode, theme (0..6, 6 = night), font size in
 * px and typeface ("typeface_default" or an asset path).
 */
public class EyeshieldManager {
    private static final EyeshieldManager instance = new EyeshieldManager();

    public static EyeshieldManager getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        // Fetched on every call, so no SharedPreferences reference is held here.
        return ReadConfig.prefs();
    }

    public boolean isEnabled() {
        return prefs().getBoolean("mode_eye", false);
    }

    public void setModeEye(boolean on) {
        // apply makes the new value visible to later reads at once and writes it to disk in the
        // background.
        prefs().edit().putBoolean("mode_eye", on).apply();
    }

    public boolean isNightMode() {
        return prefs().getBoolean("night_mode", false);
    }

    public void setNightMode(boolean night) {
        prefs().edit().putBoolean("night_mode", night).apply();
    }

    public int getTheme() {
        return prefs().getInt("theme", 0);
    }

    public void setTheme(int theme) {
        prefs().edit().putInt("theme", theme).apply();
    }

    public int getFontSize() {
        // The default is computed in pixels on each call while no size is stored, so it follows
        // the screen density.
        return prefs().getInt("font_size", ReadModeHelper.dpToPx(20));
    }

    public void setFontSize(int px) {
        prefs().edit().putInt("font_size", px).apply();
    }

    public String getTypeface() {
        return prefs().getString("typeface", "typeface_default");
    }

    public void setTypeface(String typeface) {
        prefs().edit().putString("typeface", typeface).apply();
    }
}
