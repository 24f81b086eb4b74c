/*
 * Each instance computes the same fixed paths in the external cache directory, so an instance made
 * after the camera shot still finds it. The crop intent reads an image and has the crop activity
 * write the result to avatar_path.
 */
package com.lornero.tanyue.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.lornero.tanyue.App;

import java.io.File;

/**
 * Files of the avatar change: the camera shot (mFile, imageUri) and the cropped image (avatar_path)
 * in the app's external cache directory, and the crop intents that write the latter.
 */
public class CacheUtils {
    public File mFile;
    public Uri imageUri;
    public String avatar_path;

    public CacheUtils() {
        File dir = App.getContext().getExternalCacheDir();
        mFile = new File(dir, "avatar_camera.jpg");
        imageUri = Uri.fromFile(mFile);
        avatar_path = new File(dir, "avatar.jpg").getPath();
    }

    /**
     * A square 300x300 crop of the image, saved as JPEG to avatar_path.
     */
    public Intent startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // With return-data false, the cropped bitmap is not sent back in the result intent but
        // written to the EXTRA_OUTPUT file, so the caller reads avatar_path once the result
        // arrives.
        intent.putExtra("return-data", false);
        // The output location is taken from avatar_path when the intent is built, so changing the
        // public field afterwards does not move it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(avatar_path)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return intent;
    }

    /**
     * The crop of the camera shot written to imageUri.
     */
    public Intent startPhotoZoom(Activity activity) {
        return startPhotoZoom(imageUri);
    }
}
