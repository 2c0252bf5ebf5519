/*
 * A centered error dialog that cannot be cancelled and reports the user's choice through
 * SetLiveError. The retry button calls start() and dismisses only when the network is connected;
 * otherwise it shows a toast and stays open. The end button calls end() and dismisses. When the
 * callback is null, both buttons do nothing. The window size is fixed in onCreate.
 */
package com.cytatia.goodshop.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cytatia.goodshop.R;

/**
 * 直播间异常弹框的 dialog
 */

public class LiveErrorDialog extends Dialog {
    /**
     * Kept for converting dp to pixels and for the network check in the retry handler.
     */
    private Context context;
    private LiveErrorDialog.SetLiveError liveErrorCallback;
    private TextView live_re_start;
    private TextView live_re_end;

    public LiveErrorDialog(Context context, int themeResId, LiveErrorDialog.SetLiveError liveErrorCallback) {
        super(context, themeResId);
        this.context=context;
        this.liveErrorCallback = liveErrorCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_error);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // 325×346 dp, converted to pixels for the current screen density.
        wlp.width = Util.dip2px(context, 325);
        wlp.height = Util.dip2px(context, 346);
        window.setAttributes(wlp);
        // Back presses and outside touches are ignored, so the two buttons are the only way to
        // close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        live_re_start = (TextView) findViewById(R.id.live_re_start);
        live_re_end = (TextView) findViewById(R.id.live_re_end);
        live_re_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveErrorCallback != null){
                    // While offline the dialog stays up, so the user can press retry again.
                    if (!Util.isNetworkConnected(context)) {
                        Util.toast(context, "网络异常");
                    }else {
                        liveErrorCallback.start();
                        dismiss();
                    }
                }
            }
        });
        live_re_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback the click is ignored and the dialog stays open.
                if (liveErrorCallback != null){
                        liveErrorCallback.end();
                        dismiss();

                }
            }
        });
        // A no-op that runs only if cancel() is called in code, since user cancellation is turned
        // off.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Receives the user's choice: start() for retry, end() to leave.
     */
    public interface SetLiveError {
        void start();

        void end();
    }
}
