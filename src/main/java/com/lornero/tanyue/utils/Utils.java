/*
 * Static helpers shared by the app's screens: protocol string encryption, connectivity and
 * permission checks, digit and phone-number validation, the logged-in user from the session store,
 * and keyboard and visibility toggles for views.
 */
package com.lornero.tanyue.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lornero.tanyue.App;
import com.lornero.tanyue.db.SessionStore;
import com.lornero.tanyue.db.SessionStoreProvider;
import com.lornero.tanyue.db.UserSession;

public class Utils {

    /**
     * The protocol's encryption of request bodies (and of the book_id in launch links).
     */
    public static String encodeString(String text) {
        // A new AES object is made on every call, so no encryption state is shared between
        // callers.
        return new AES().aesEncrypt(text);
    }

    /**
     * Inverse of encodeString; null when the text is not an encoded string.
     */
    public static String decodeString(String text) {
        return new AES().aesDecrypt(text);
    }

    public static boolean isNetworkAvailable() {
        // Uses App's context, so callers pass none; with no active network, getActiveNetworkInfo
        // gives null and the result is false.
        ConnectivityManager manager = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The logged-in user, or null when nobody is logged in.
     */
    public static UserSession getCurrentUser() {
        SessionStore store = SessionStoreProvider.getStore();
        // hasSession is checked first, so get is called only when a session is stored.
        return store.hasSession() ? store.get() : null;
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNumeric(String text) {
        // String.matches must cover the whole text, and \d is ASCII 0-9 here, so "123" is true
        // while "", "12a" and "-3" are false.
        return text != null && text.matches("\\d+");
    }

    /**
     * A mainland mobile number: 11 digits starting with 1. Null is not a number.
     */
    public static boolean checkPhone(String phone) {
        // For example, "13800000002" passes, while "+8613800000002" and the ten-digit "1380000000"
        // fail.
        return phone != null && phone.matches("1\\d{10}");
    }

    public static void hideSoftInputFromWindow(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void visible(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void gone(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }
}
