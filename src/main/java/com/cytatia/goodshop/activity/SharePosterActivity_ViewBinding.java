/*
 * Binds SharePosterActivity's toolbar, text view, two image views and scroll view from the layout
 * and routes clicks on tv_btn to the activity's onClick. unbind reverses this and may run only
 * once.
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

public class SharePosterActivity_ViewBinding implements Unbinder {
    private SharePosterActivity target;
    /**
     * Kept only so unbind can remove the listener, since tv_btn has no field on the activity.
     */
    private View tvBtnView;

    @UiThread
    public SharePosterActivity_ViewBinding(SharePosterActivity target) {
        // Looks up ids under the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SharePosterActivity_ViewBinding(final SharePosterActivity target, View source) {
        this.target = target;

        // Throws an IllegalStateException naming the field if an id is missing or the view has the
        // wrong class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_info_num = Utils.findRequiredViewAsType(source, R.id.tv_info_num, "field 'tv_info_num'", TextView.class);
        target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", RoundedImageView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
        target.nested_view = Utils.findRequiredViewAsType(source, R.id.nested_view, "field 'nested_view'", NestedScrollView.class);
        View tvBtnView2 = Utils.findRequiredView(source, R.id.tv_btn, "method 'onClick'");
        this.tvBtnView = tvBtnView2;
        // Clicks pass through ButterKnife's debouncing listener, which filters rapid repeats
        // before onClick.
        tvBtnView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    public void unbind() {
        SharePosterActivity target = this.target;
        // The first call nulls target, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.tv_info_num = null;
            target.iv_top = null;
            target.edit = null;
            target.nested_view = null;
            // Removing the listener stops later taps from reaching the released activity.
            this.tvBtnView.setOnClickListener(null);
            this.tvBtnView = null;
        }
    }
}
