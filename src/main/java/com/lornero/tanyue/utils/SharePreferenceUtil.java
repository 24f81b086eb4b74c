/*
 * Keeps the app's settings in one private SharedPreferences file named "tanyue", reached through a
 * single shared instance with typed getters and savers per key. Missing keys read as 0, null or
 * false. Every save or removal goes through apply, so the call returns before the disk write, and
 * later reads in the same process already see the new value.
 */
package com.lornero.tanyue.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings, kept in one SharedPreferences file.
 */
public class SharePreferenceUtil {
    private static SharePreferenceUtil instance;
    private final SharedPreferences prefs;

    private SharePreferenceUtil(Context context) {
        // The application context is kept rather than the caller's, so the instance never holds an
        // activity; contexts passed to later getInstance calls are ignored.
        prefs = context.getApplicationContext().getSharedPreferences("tanyue", Context.MODE_PRIVATE);
    }

    public static synchronized SharePreferenceUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SharePreferenceUtil(context);
        }
        return instance;
    }

    public int getInterger(String key) {
        return prefs.getInt(key, 0);
    }

    public void saveInterger(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void saveString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void clearString(String key) {
        prefs.edit().remove(key).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void saveBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
