package com.cytatia.goodshop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap helpers.
 */
public class Utils {

    /**
     * Decodes a drawable resource at its original size (no density scaling), e.g. a filter lookup
     * image whose pixels must stay as drawn.
     */
    public static Bitmap decodeResource(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }
}
