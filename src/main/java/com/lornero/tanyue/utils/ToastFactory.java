/*
 * Shows a short toast with the given text in one call.
 */
package com.lornero.tanyue.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastFactory {

    public static void showShortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
