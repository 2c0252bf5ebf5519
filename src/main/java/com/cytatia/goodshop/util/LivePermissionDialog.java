/*
 * A permission prompt built in two steps. The instance constructed with the callback acts as a
 * builder, and its creat() makes a second, themed dialog, sizes it and wires its buttons. The
 * caller shows the dialog that creat() returns, not the builder. Both the grant button and the
 * close icon call SetLivePermission and then dismiss that built dialog; with a null callback both
 * do nothing. Back presses and outside touches never close it.
 */
package com.cytatia.goodshop.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;

public class LivePermissionDialog extends Dialog {
    /**
     * The dialog built by creat(); the click handlers dismiss this one.
     */
    private LivePermissionDialog dialog;
    private Context context;
    private TextView live_permission_sq;
    private ImageView iv_close;

    /**
     * Used by creat() for the displayed dialog. This leaves context and the callback null on that
     * instance, so the handlers read the builder's fields.
     */
    public LivePermissionDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    private LivePermissionDialog.SetLivePermission livePermission;

    /**
     * Builder constructor: stores the context and callback that creat() uses.
     */
    public LivePermissionDialog(Context context, LivePermissionDialog.SetLivePermission livePermission) {
        super(context);
        this.context = context;
        this.livePermission = livePermission;
    }


    public LivePermissionDialog creat() {
        // Each call makes a new dialog and overwrites the field, so the handlers dismiss the most
        // recent one.
        dialog = new LivePermissionDialog(context, R.style.Theme_ShareDialog);
        View contentViews = LayoutInflater.from(context).inflate(R.layout.dialog_live_permission, null);
        // Binds to this builder, not to the dialog being built.
        ButterKnife.bind(this, contentViews);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // 325×391 dp, set before the inflated layout is installed directly as the window content.
        wlp.width = Util.dip2px(context, 325);
        wlp.height = Util.dip2px(context, 391);
        window.setAttributes(wlp);
        dialog.getWindow().setContentView(contentViews);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        live_permission_sq = (TextView) contentViews.findViewById(R.id.live_permission_sq);
        iv_close = (ImageView) contentViews.findViewById(R.id.iv_close);
        live_permission_sq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (livePermission != null) {
                    livePermission.permission();
                    dialog.dismiss();
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (livePermission != null) {
                    livePermission.close();
                    dialog.dismiss();
                }
            }
        });

        // A no-op, since the user cannot cancel the dialog.
        dialog.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        return dialog;
    }

    /**
     * Receives the result: permission() for the grant button, close() for the close icon.
     */
    public interface SetLivePermission {
        void permission();

        void close();
    }
}
