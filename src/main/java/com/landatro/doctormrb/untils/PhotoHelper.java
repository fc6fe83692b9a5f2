/*
 * Entry point for taking or picking a photo and for turning the result into text. takePhoto and
 * choosePicture each hand the activity to a permission task that is posted to that activity's UI
 * thread. The screen's result is then converted by getPathFromUri or encodeBitmap. There is one
 * shared instance, and it holds no state between calls.
 */
package com.landatro.doctormrb.untils;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Photo taking and picking for the JS side: asks for the permissions, then opens the camera
 * (request code 2) or the gallery (request code 1); turns the results into a file path or a
 * Base64 JPEG.
 */
public class PhotoHelper {

    private static final PhotoHelper INSTANCE = new PhotoHelper();

    private PhotoHelper() {
    }

    public static PhotoHelper getInstance() {
        return INSTANCE;
    }

    public void takePhoto(Activity activity) {
        if (activity != null) {
            // A null activity makes the call a silent no-op. Otherwise the task runs on the UI
            // thread, whichever thread the caller is on.
            activity.runOnUiThread(new CameraPermissionTask(this, activity));
        }
    }

    public void choosePicture(Activity activity) {
        if (activity != null) {
            activity.runOnUiThread(new StoragePermissionTask(this, activity));
        }
    }

    /** The file path of a picked image; the URI's own path when the media store has none. */
    public String getPathFromUri(Activity activity, Uri uri) {
        if (uri == null) return null;
        if ("content".equals(uri.getScheme()) && activity != null) {
            String[] projection = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    if (path != null) return path;
                }
            } catch (RuntimeException e) {
                // The query and getColumnIndexOrThrow throw unchecked exceptions when the provider
                // or column is missing. These are logged, and the method falls through to the
                // URI's own path.
                e.printStackTrace();
            }
        }
        return uri.getPath();
    }

    /** The bitmap as a Base64 (no line breaks) JPEG. */
    public String encodeBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 gives the least JPEG loss, so the Base64 string grows with the bitmap's
        // size.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
