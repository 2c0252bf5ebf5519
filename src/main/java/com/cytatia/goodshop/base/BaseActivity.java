package com.cytatia.goodshop.base;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.util.DialogUtil;

/**
 * Base of the app's screens (MyApplication follows them through its activity callbacks). It offers
 * the explanation dialogs that the help icons open.
 */
public class BaseActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "resume " + activityName());
    }

    /**
     * The screen's name, logged when the screen resumes. Screens may override it.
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
