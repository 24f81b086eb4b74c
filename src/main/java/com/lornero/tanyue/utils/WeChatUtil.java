/*
 * Turns a bitmap into in-memory JPEG bytes for use as a share thumbnail.
 */
package com.lornero.tanyue.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WeChatUtil {

    /**
     * The bitmap as JPEG of the given quality (0-100), for share thumbnails; null without a bitmap.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, int quality) {
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality trades size for detail: 100 keeps the most detail, and lower values give smaller
        // arrays.
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
