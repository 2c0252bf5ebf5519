/*
 * Binds VideoLookTvDetailActivity's list, pull-to-refresh frame and title from the given root
 * view, and routes taps on iv_back through a debouncing listener to onViewClicked. unbind clears
 * those fields and detaches the listener; a second call throws.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class VideoLookTvDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and the second-unbind check tests for that.
     */
    private VideoLookTvDetailActivity target;

    private View ivBackView;

    @UiThread
    public VideoLookTvDetailActivity_ViewBinding(VideoLookTvDetailActivity target) {
        // Uses the decor view, so setContentView must have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoLookTvDetailActivity_ViewBinding(final VideoLookTvDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or its view is of another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'recyclerView'", RecyclerView.class);
        target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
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
        VideoLookTvDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ptrMain = null;
        target.tv_title = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
