package com.cytatia.goodshop.util;

/**
 * Guards against repeated taps.
 */
public class ButtonUtils {

    private static final long DIFF = 1000;
    private static long lastClickTime = 0;
    private static int lastButtonId = -1;
    private static long lastClickTime2 = 0;

    /**
     * True when the same view id was tapped less than a second ago (the tap should be ignored).
     */
    public static boolean isFastDoubleClick(int buttonId) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD >= 0 && timeD < DIFF) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }

    /**
     * True when any guarded tap came less than a second ago (the tap should be ignored).
     */
    public static boolean isFastDoubleClick2() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime2;
        if (lastClickTime2 > 0 && timeD >= 0 && timeD < DIFF) {
            return true;
        }
        lastClickTime2 = time;
        return false;
    }
}
