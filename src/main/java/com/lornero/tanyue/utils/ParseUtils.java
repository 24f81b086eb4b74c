/*
 * Reads and rewrites the search history through SharePreferenceUtil with Gson. Saving reads the
 * stored list, copies it, moves the keyword to the front and writes the whole list back.
 */
package com.lornero.tanyue.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lornero.tanyue.bean.SearchHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Search history, stored as JSON {list: [keywords, newest first]} under "search_history".
 */
public class ParseUtils {
    private static final String SEARCH_HISTORY = "search_history";

    /**
     * Null when nothing is stored.
     */
    public static SearchHistory getSearchHistory(Context context) {
        String json = SharePreferenceUtil.getInstance(context).getString(SEARCH_HISTORY);
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, SearchHistory.class);
    }

    /**
     * Puts the keyword first; a keyword already in the list moves to the front.
     */
    public static void saveSearchHistory(Context context, String keyword) {
        SearchHistory history = getSearchHistory(context);
        // A copy is made, so the list held by the parsed SearchHistory is not changed in place.
        List<String> list = new ArrayList<>();
        if (history != null && history.getList() != null) {
            list.addAll(history.getList());
        }
        // Removes the first equal entry: saving a into [b, a, c] gives [a, b, c], and saving d
        // gives [d, b, a, c].
        list.remove(keyword);
        list.add(0, keyword);
        // The map serialises as {"list": [...]}, the shape that getSearchHistory reads back.
        SharePreferenceUtil.getInstance(context).saveString(SEARCH_HISTORY,
                new Gson().toJson(Collections.singletonMap("list", list)));
    }
}
