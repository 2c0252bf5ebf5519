/*
 * Shows a custom toast centered on screen, for a long or short duration, using a layout inflated
 * from the application's current activity.
 */
package com.cytatia.goodshop.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cytatia.goodshop.MyApplication;
import com.cytatia.goodshop.R;

public class ToastUtils {

    private static Toast toast;

    public static void showToastLong(String string) {
        show(string, Toast.LENGTH_LONG);
    }

    public static void showToastShort(String string) {
        show(string, Toast.LENGTH_SHORT);
    }

    public static void show(String string, int duration) {
        // This needs MyApplication to report a current activity, because the inflater and the
        // Toast both take it as their context.
        View v = LayoutInflater.from(MyApplication.getInstance().getCurActivity()).inflate(R.layout.toast_new_set, null);
        TextView toastTv = (TextView) v.findViewById(R.id.toast_tv);
        toastTv.setText(string);
        Toast toast = new Toast(MyApplication.getInstance().getCurActivity());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.setView(v);
        toast.show();
    }

}
