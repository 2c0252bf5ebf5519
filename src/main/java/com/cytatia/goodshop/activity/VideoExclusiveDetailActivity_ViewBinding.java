/*
 * Wires views from a layout into a VideoExclusiveDetailActivity and attaches click handling, then
 * undoes both on unbind. The two-argument constructor looks up each required view by id and
 * assigns it to the activity's field. For four ids it also installs a debouncing listener that
 * forwards the click to the activity's onViewClicked. It keeps those four views itself so that
 * unbind can detach their listeners, and unbind may run only once.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.util.VideoLiveTabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class VideoExclusiveDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and the null check there is what detects a second unbind call.
     */
    private VideoExclusiveDetailActivity target;

    /**
     * Held only so unbind can clear this view's listener; the activity field tv_delete_group
     * points to the same view.
     */
    private View tvDeleteGroupView;
    private View ivBackView;
    private View tvDetailLiveBjView;
    private View tvMakeGroupView;

    @UiThread
    public VideoExclusiveDetailActivity_ViewBinding(VideoExclusiveDetailActivity target) {
        // Binds against the window's decor view, so every id must be present in the activity's
        // content; setContentView has to run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoExclusiveDetailActivity_ViewBinding(final VideoExclusiveDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", VideoLiveTabLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.tv_detail_live_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_name, "field 'tv_detail_live_name'", TextView.class);
        target.tv_detail_live_id = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_id, "field 'tv_detail_live_id'", TextView.class);
        target.tv_detail_live_fm = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_fm, "field 'tv_detail_live_fm'", ImageView.class);
        target.tv_detail_live_share = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_share, "field 'tv_detail_live_share'", ImageView.class);
        target.tv_detail_mm_share = Utils.findRequiredViewAsType(source, R.id.tv_detail_mm_share, "field 'tv_detail_mm_share'", ImageView.class);
        View view;
        // One lookup serves both the field and the click binding, so the error text names both.
        view = Utils.findRequiredView(source, R.id.tv_delete_group, "field 'tv_delete_group' and method 'onViewClicked'");
        target.tv_delete_group = Utils.castView(view, R.id.tv_delete_group, "field 'tv_delete_group'", TextView.class);
        tvDeleteGroupView = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, so rapid taps
        // reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_back has no field, only a click binding, so it is looked up with findRequiredView and
        // never cast.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_live_bj, "method 'onViewClicked'");
        tvDetailLiveBjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_make_group, "method 'onViewClicked'");
        tvMakeGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VideoExclusiveDetailActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the binding drops its own reference to the activity.
        this.target = null;

        target.ptrMain = null;
        target.mViewPager = null;
        target.mTabLayout = null;
        target.appbar = null;
        target.tv_detail_live_name = null;
        target.tv_detail_live_id = null;
        target.tv_detail_live_fm = null;
        target.tv_detail_live_share = null;
        target.tv_detail_mm_share = null;
        target.tv_delete_group = null;

        // Listeners are detached before the views are dropped because each anonymous listener
        // captures the activity as target.
        tvDeleteGroupView.setOnClickListener(null);
        tvDeleteGroupView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvDetailLiveBjView.setOnClickListener(null);
        tvDetailLiveBjView = null;
        tvMakeGroupView.setOnClickListener(null);
        tvMakeGroupView = null;
    }
}
