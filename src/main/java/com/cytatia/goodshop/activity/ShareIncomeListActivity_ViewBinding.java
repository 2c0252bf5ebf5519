/*
 * Binds the views of ShareIncomeListActivity's layout to the activity's fields and connects seven
 * clickable views to its single onViewClicked method. unbind later undoes all of it. The
 * constructor finds each view by id under a source view and stores it on the activity. It also
 * keeps a private reference to each view that got a listener, so unbind can detach it. Build it
 * after the activity's content view exists, and call unbind only once per instance.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class ShareIncomeListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private ShareIncomeListActivity target;
    /**
     * Views that got click listeners are kept here, apart from the activity's fields, because
     * big_close and ll have no activity field but still need their listeners removed in unbind.
     */
    private View rlTitleView;
    private View tvCopyView;
    private View tvSaveView;
    private View tvBtnView;
    private View rlPhotoView;
    private View bigCloseView;
    private View llView;

    @UiThread
    public ShareIncomeListActivity_ViewBinding(ShareIncomeListActivity target) {
        // Uses the window's decor view as the lookup root, so each id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareIncomeListActivity_ViewBinding(final ShareIncomeListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id
        // is absent under source or the view is not of the given class, so the layout must contain
        // every id bound below.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec, "field 'recyclerView'", RecyclerView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        // A view with both a field and a click handler is found untyped first and then cast, so
        // one View instance serves the field, the stored reference and the listener.
        View rlTitleView2 = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onViewClicked'");
        target.rlTitle = Utils.castView(rlTitleView2, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        this.rlTitleView = rlTitleView2;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Each
        // listener in this constructor passes the clicked view to the same target.onViewClicked.
        rlTitleView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvCopyView2 = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(tvCopyView2, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        this.tvCopyView = tvCopyView2;
        tvCopyView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCopyContent = Utils.findRequiredViewAsType(source, R.id.tv_copy_content, "field 'tvCopyContent'", TextView.class);
        View tvSaveView2 = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(tvSaveView2, R.id.tv_save, "field 'tvSave'", TextView.class);
        this.tvSaveView = tvSaveView2;
        tvSaveView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvBtnView2 = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
        target.tvBtn = Utils.castView(tvBtnView2, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        this.tvBtnView = tvBtnView2;
        tvBtnView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View rlPhotoView2 = Utils.findRequiredView(source, R.id.rl_photo, "field 'rl_photo' and method 'onViewClicked'");
        target.rl_photo = Utils.castView(rlPhotoView2, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
        this.rlPhotoView = rlPhotoView2;
        rlPhotoView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
        
        // big_close and ll are found only for their click listeners and are not stored on the
        // activity.
        View bigCloseView2 = Utils.findRequiredView(source, R.id.big_close, "method 'onViewClicked'");
        this.bigCloseView = bigCloseView2;
        bigCloseView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View llView2 = Utils.findRequiredView(source, R.id.ll, "method 'onViewClicked'");
        this.llView = llView2;
        llView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * An override must call this method, or the listeners and field references would stay in
     * place.
     */
    @CallSuper
    public void unbind() {
        ShareIncomeListActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first marks this binding as used even if a later step throws.
            this.target = null;
            target.toolbar = null;
            target.recyclerView = null;
            target.toolbarTitle = null;
            target.ivSearch = null;
            target.rlTitle = null;
            target.tvCopy = null;
            target.tvCopyContent = null;
            target.tvSave = null;
            target.tvBtn = null;
            target.rl_photo = null;
            target.iv_photo = null;
            // Each stored view loses its listener before its reference is dropped, so clicks stop
            // reaching the activity after unbinding.
            this.rlTitleView.setOnClickListener(null);
            this.rlTitleView = null;
            this.tvCopyView.setOnClickListener(null);
            this.tvCopyView = null;
            this.tvSaveView.setOnClickListener(null);
            this.tvSaveView = null;
            this.tvBtnView.setOnClickListener(null);
            this.tvBtnView = null;
            this.rlPhotoView.setOnClickListener(null);
            this.rlPhotoView = null;
            this.bigCloseView.setOnClickListener(null);
            this.bigCloseView = null;
            this.llView.setOnClickListener(null);
            this.llView = null;
        }
    }
}
