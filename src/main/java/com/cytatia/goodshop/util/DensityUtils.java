package com.cytatia.goodshop.util;

import android.content.Context;

/**
 * Screen size helpers.
 */
public class DensityUtils {

    /**
     * The screen width in pixels.
     */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
