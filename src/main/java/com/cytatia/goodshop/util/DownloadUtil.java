package com.cytatia.goodshop.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Saves pictures (posters, QR codes) into the public Pictures folder, where the gallery finds
 * them, and downloads pictures by URL. All methods do file or network work, so callers may run
 * them off the main thread.
 */
public class DownloadUtil {

    private static final String FOLDER = "goodshop";
    /**
     * Keeps names unique when several pictures are saved within one millisecond.
     */
    private static final AtomicInteger COUNTER = new AtomicInteger();

    /**
     * Saves bitmap as a JPEG picture. True when the file was written.
     */
    public static boolean saveImageToLoad(Context context, Bitmap bitmap) {
        return save(context, bitmap, Bitmap.CompressFormat.JPEG);
    }

    /**
     * Saves bitmap as a PNG picture, which keeps the hard edges of a QR code. True when the file
     * was written.
     */
    public static boolean saveImageToLoad2(Context context, Bitmap bitmap) {
        return save(context, bitmap, Bitmap.CompressFormat.PNG);
    }

    /**
     * Saves bitmap as a JPEG picture into the gallery. True when the file was written.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        return save(context, bitmap, Bitmap.CompressFormat.JPEG);
    }

    /**
     * Downloads and decodes the picture at url; null when the url is empty, the download fails or
     * the data is no picture.
     */
    public static Bitmap getBitmap(String url) {
        if (url == null || url.trim().length() == 0) {
            return null;
        }
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            connection = (HttpURLConnection) new URL(url.trim()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setDoInput(true);
            connection.connect();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static boolean save(Context context, Bitmap bitmap, Bitmap.CompressFormat format) {
        if (context == null || bitmap == null) {
            return false;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FOLDER);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        String extension = format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
        File file = new File(dir, System.currentTimeMillis() + "_" + COUNTER.incrementAndGet() + extension);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(format, 100, out)) {
                return false;
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Lets the media scanner add the new file to the gallery.
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.setData(Uri.fromFile(file));
        context.sendBroadcast(scan);
        return true;
    }
}
