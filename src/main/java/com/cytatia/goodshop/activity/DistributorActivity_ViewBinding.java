/*
 * Wires DistributorActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and gives each clickable view a debouncing listener that
 * forwards to target.onClick. The clicked views are also kept in this object's own fields so
 * unbind can detach their listeners. unbind may run once: it clears the activity fields and
 * listeners, and a second call throws.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.view.StickyNavLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 分销商-分销订单
 */
public class DistributorActivity_ViewBinding implements Unbinder {
    private DistributorActivity target;

    /**
     * One field per view that received a click listener (tip1, tip2, btn_img, iv_search, layout_1,
     * layout_2), kept only so unbind can remove those listeners.
     */
    private View view2131297396;
    private View view2131297397;
    private View view2131296330;
    private View view2131296689;
    private View view2131296738;
    private View view2131296739;

    @UiThread
    public DistributorActivity_ViewBinding(DistributorActivity target) {
        // Without an explicit root, lookups search the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DistributorActivity_ViewBinding(final DistributorActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view has the wrong type, and the
        // quoted text names the field in that error.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        // The view is looked up once and used for both the field and the listener; castView checks
        // its type.
        view = Utils.findRequiredView(source, R.id.tip1, "field 'tip1' and method 'onClick'");
        target.tip1 = Utils.castView(view, R.id.tip1, "field 'tip1'", TextView.class);
        view2131297396 = view;
        // All listeners route to the same onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tip2, "field 'tip2' and method 'onClick'");
        target.tip2 = Utils.castView(view, R.id.tip2, "field 'tip2'", TextView.class);
        view2131297397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
        target.stickyNav = Utils.findRequiredViewAsType(source, R.id.stickyNav, "field 'stickyNav'", StickyNavLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_img, "field 'btn_img' and method 'onClick'");
        target.btn_img = Utils.castView(view, R.id.btn_img, "field 'btn_img'", ImageView.class);
        view2131296330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
        target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
        view2131296689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        // Here only a click handler is attached and no activity field is set, so unbind has no
        // field to clear for this view.
        view = Utils.findRequiredView(source, R.id.layout_1, "method 'onClick'");
        view2131296738 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_2, "method 'onClick'");
        view2131296739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DistributorActivity target = this.target;
        // A null target means unbind already ran; this guard makes a second call fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views, so this object no longer holds the activity.
        this.target = null;

        target.viewpager = null;
        target.toolbar_title = null;
        target.tv_income = null;
        target.tv_amount = null;
        target.tip1 = null;
        target.tip2 = null;
        target.ptrMain = null;
        target.stickyNav = null;
        target.btn_img = null;
        target.iv_search = null;
        target.rl_title = null;

        // Removing listeners drops the inner listeners' references to the activity held through
        // the views.
        view2131297396.setOnClickListener(null);
        view2131297396 = null;
        view2131297397.setOnClickListener(null);
        view2131297397 = null;
        view2131296330.setOnClickListener(null);
        view2131296330 = null;
        view2131296689.setOnClickListener(null);
        view2131296689 = null;
        view2131296738.setOnClickListener(null);
        view2131296738 = null;
        view2131296739.setOnClickListener(null);
        view2131296739 = null;
    }
}
