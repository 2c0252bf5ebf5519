package com.cytatia.goodshop.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatia.goodshop.MyApplication;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.util.DialogUtil;

/**
 * Base of the app's screens. It reports the screen the user sees to MyApplication and offers the
 * explanation dialogs that the help icons open.
 */
public class BaseActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportCurrent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        reportCurrent();
        Log.d(TAG, "resume " + activityName());
    }

    private void reportCurrent() {
        MyApplication app = MyApplication.getInstance();
        if (app != null) {
            app.setCurActivity(this);
        }
    }

    /**
     * The screen's name, used when the screen is reported. Screens may override it.
     */
    protected String activityName() {
        return getClass().getSimpleName();
    }

    /**
     * Shows a centred explanation with a close icon.
     */
    public void showTips(String message) {
        showTipsDialog(message, Gravity.CENTER);
    }

    /**
     * Shows a longer explanation (several paragraphs), aligned to the start.
     */
    public void showTip2(String message) {
        showTipsDialog(message, Gravity.START);
    }

    private void showTipsDialog(String message, int gravity) {
        final Dialog dialog = new DialogUtil(this).tipsDialog();
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        tv_msg.setGravity(gravity);
        tv_msg.setText(message);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
