/*
 * compressToFile first reads only the image bounds, derives a target size from them, decodes with
 * a power-of-two sample size near that target, scales to the exact size and writes the result. If
 * any step fails, it returns the input file instead. All settings are fixed when the helper is
 * built, either the defaults through getDefault or a Builder's values, so one helper can be reused
 * for many files.
 */
package com.cytatia.goodshop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks an image file before upload: the picture is scaled down to fit maxWidth x maxHeight
 * (720 x 960 by default) and written again in the chosen format and quality (JPEG 80 by default)
 * under the destination directory (the app's cache "compress" folder by default). A file that
 * cannot be decoded as an image is returned unchanged.
 */
public class CompressHelper {

    /**
     * volatile is needed for the double-checked locking in getDefault, so another thread never
     * sees a half-built instance.
     */
    private static volatile CompressHelper INSTANCE;

    private final Context context;
    private final float maxWidth;
    private final float maxHeight;
    private final Bitmap.CompressFormat compressFormat;
    private final int quality;
    private final String destinationDirectoryPath;
    private final String fileName;

    private CompressHelper(Context context) {
        // Keeping the application context when there is one stops the shared instance from holding
        // an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.maxWidth = 720f;
        this.maxHeight = 960f;
        this.compressFormat = Bitmap.CompressFormat.JPEG;
        this.quality = 80;
        this.destinationDirectoryPath = this.context.getCacheDir().getPath() + File.separator + "compress";
        this.fileName = null;
    }

    private CompressHelper(Builder builder) {
        this.context = builder.context;
        this.maxWidth = builder.maxWidth;
        this.maxHeight = builder.maxHeight;
        this.compressFormat = builder.compressFormat;
        this.quality = builder.quality;
        this.destinationDirectoryPath = builder.destinationDirectoryPath;
        this.fileName = builder.fileName;
    }

    /**
     * The shared helper with the default settings.
     */
    public static CompressHelper getDefault(Context context) {
        // The lock is taken only while no instance exists yet; the first caller's context is kept
        // and later contexts are ignored.
        if (INSTANCE == null) {
            synchronized (CompressHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CompressHelper(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Writes the compressed copy of file and returns it, or file itself if it is no readable
     * image or the copy cannot be written.
     */
    public File compressToFile(File file) {
        if (file == null || !file.exists()) {
            return file;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds no bitmap is returned; only outWidth and outHeight are filled,
        // and they stay at or below zero for a file that is not an image.
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        if (width <= 0 || height <= 0) {
            return file;
        }

        // The scale keeps the aspect ratio and never enlarges.
        float scale = Math.min(1f, Math.min(maxWidth / width, maxHeight / height));
        // For a 3000 x 2000 photo, 720/3000 = 0.24 and 960/2000 = 0.48, so the scale is 0.24 and
        // the target is 720 x 480; max(1, ...) keeps a very thin image from rounding to zero.
        int targetWidth = Math.max(1, Math.round(width * scale));
        int targetHeight = Math.max(1, Math.round(height * scale));

        BitmapFactory.Options options = new BitmapFactory.Options();
        // sampleSize(3000, 2000, 720, 480) gives 4: a sample of 2 yields 1500 x 1000, 4 yields 750
        // x 500, and 8 would drop the width to 375, below 720.
        options.inSampleSize = sampleSize(width, height, targetWidth, targetHeight);
        Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (decoded == null) {
            return file;
        }
        Bitmap scaled = decoded;
        // The sampled decode is usually still larger than the target (750 x 500 here), so a
        // filtered resize brings it to the exact size.
        if (decoded.getWidth() != targetWidth || decoded.getHeight() != targetHeight) {
            scaled = Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true);
        }

        File dir = new File(destinationDirectoryPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return file;
        }
        // Sources with the same name map to the same output file, so a later call replaces an
        // earlier copy.
        File out = new File(dir, targetName(file));
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            // compress reports false when it cannot encode; in that case the original file is
            // returned.
            if (!scaled.compress(compressFormat, quality, stream)) {
                return file;
            }
            stream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            // The finally block runs on every exit after decoding, including the early returns, so
            // both bitmaps are always freed; scaled is recycled only when it is a separate bitmap.
            if (scaled != decoded) {
                scaled.recycle();
            }
            decoded.recycle();
        }
        return out;
    }

    /**
     * The largest power of two that still leaves the decoded picture at least the target size.
     */
    private static int sampleSize(int width, int height, int targetWidth, int targetHeight) {
        int sample = 1;
        // Doubling stops before either side would fall below its target, so the decode never comes
        // out smaller than the final size.
        while (width / (sample * 2) >= targetWidth && height / (sample * 2) >= targetHeight) {
            sample *= 2;
        }
        return sample;
    }

    private String targetName(File source) {
        String extension;
        if (compressFormat == Bitmap.CompressFormat.PNG) {
            extension = ".png";
        } else if (compressFormat == Bitmap.CompressFormat.WEBP) {
            extension = ".webp";
        } else {
            extension = ".jpg";
        }
        String name = fileName;
        if (name == null || name.length() == 0) {
            name = source.getName();
        }
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name that starts with a dot whole; with JPEG, "photo.heic" becomes
        // "photo.jpg".
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        return name + extension;
    }

    public static class Builder {
        private final Context context;
        /**
         * These limits are final and have no setters, so a built helper also fits images to 720 x
         * 960.
         */
        private final float maxWidth = 720f;
        private final float maxHeight = 960f;
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        private int quality = 80;
        private String destinationDirectoryPath;
        private String fileName;

        public Builder(Context context) {
            this.context = context;
            // Unlike getDefault, the Builder keeps the given context as it is.
            this.destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "compress";
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setDestinationDirectoryPath(String destinationDirectoryPath) {
            this.destinationDirectoryPath = destinationDirectoryPath;
            return this;
        }

        /**
         * Name of the written file; its extension follows the format.
         */
        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public CompressHelper build() {
            return new CompressHelper(this);
        }
    }
}
