package com.cytatia.goodshop.util;

import android.os.Build;

/**
 * Facts about the device.
 */
public class SystemUtil {

    /**
     * The Android version name, e.g. "9".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
