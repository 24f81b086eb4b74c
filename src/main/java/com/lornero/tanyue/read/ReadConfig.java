/*
 * Gives reader code typed access to the private "read_config" preference file, which
 * EyeshieldManager also uses through prefs.
 */
package com.lornero.tanyue.read;

import android.content.SharedPreferences;

import com.lornero.tanyue.App;

/**
 * Reader settings kept in SharedPreferences: the page-turn style ("flipStyle": 0 curl, 1 overlap,
 * 2 none) and each book's reading position ("<bookId>_chapter", "<bookId>_offset").
 */
public class ReadConfig {
    private static final ReadConfig instance = new ReadConfig();

    public static ReadConfig getInstance() {
        return instance;
    }

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, so only this app can read the file.
        return App.getContext().getSharedPreferences("read_config", 0);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
