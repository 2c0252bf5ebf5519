package com.cytatia.goodshop.view;

import android.app.Activity;

/**
 * Holds the screen for the order lists' filter panel; the withdrawal list creates it with its
 * activity and shows no filter yet.
 */
public class CommonFilterUtil {

    private final Activity activity;

    public CommonFilterUtil(Activity activity) {
        this.activity = activity;
    }
}
