/*
 * Binds SharePosterLiveActivity's toolbar, two text views, top image, QR image and scroll view
 * from the layout and routes tv_btn clicks to the activity's onClick. unbind clears them and may
 * run only once.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class SharePosterLiveActivity_ViewBinding implements Unbinder {
    private SharePosterLiveActivity target;
    /**
     * Held only so unbind can detach the tv_btn listener, since the activity has no field for that
     * view.
     */
    private View tvBtnView;

    @UiThread
    public SharePosterLiveActivity_ViewBinding(SharePosterLiveActivity target) {
        // Searches ids under the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SharePosterLiveActivity_ViewBinding(final SharePosterLiveActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes this throw an IllegalStateException naming
        // the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.live_number = Utils.findRequiredViewAsType(source, R.id.live_number, "field 'live_number'", TextView.class);
        target.iv_top_live = Utils.findRequiredViewAsType(source, R.id.iv_top_live, "field 'iv_top_live'", RoundedImageView.class);
        target.tv_qr_code = Utils.findRequiredViewAsType(source, R.id.tv_qr_code, "field 'tv_qr_code'", ImageView.class);
        target.nested_view = Utils.findRequiredViewAsType(source, R.id.nested_view, "field 'nested_view'", NestedScrollView.class);
        View tvBtnView2 = Utils.findRequiredView(source, R.id.tv_btn, "method 'onClick'");
        this.tvBtnView = tvBtnView2;
        // ButterKnife's debouncing listener filters rapid repeat clicks before passing them to
        // onClick.
        tvBtnView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    public void unbind() {
        SharePosterLiveActivity target = this.target;
        // The first call nulls target, so calling unbind again throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.tv_title = null;
            target.live_number = null;
            target.iv_top_live = null;
            target.tv_qr_code = null;
            target.nested_view = null;
            // Removing the listener stops later taps from reaching the released activity.
            this.tvBtnView.setOnClickListener(null);
            this.tvBtnView = null;
        }
    }
}
