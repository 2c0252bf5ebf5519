// Stand-in for the MN zxing scanner library (com.google.zxing.client.android, not served by Maven Central): only the members this app calls.
package com.google.zxing.client.android.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** Finds the file behind a picked image's Uri. */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * The file path of a file: Uri, or the DATA column of a content: Uri; null when neither
     * gives one.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }
}
