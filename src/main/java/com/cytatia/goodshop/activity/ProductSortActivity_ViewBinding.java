/*
 * Connects ProductSortActivity's fields to views in a layout and routes clicks on tv_cancel,
 * iv_back and tv_sure to its onClick. Every lookup is required, so a missing id throws while
 * binding. The view references kept here exist only so unbind can remove the listeners. unbind
 * works once: it clears the target and throws IllegalStateException on a second call.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class ProductSortActivity_ViewBinding implements Unbinder {
    private ProductSortActivity target;
    private View viewTvCancel;
    private View viewIvBack;
    private View viewTvSure;

    @UiThread
    public ProductSortActivity_ViewBinding(ProductSortActivity target) {
        // Searches the window's decor view, so setContentView must have run first or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductSortActivity_ViewBinding(final ProductSortActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        viewTvCancel = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-loop pass, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_recyclerView, "field 'recyclerView'");
        target.recyclerView = Utils.castView(view, R.id.main_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
        // iv_back has no field; only the view reference is kept, for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        viewTvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProductSortActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cancel = null;
        target.recyclerView = null;
        target.llNone = null;

        // Removing the listeners releases the anonymous classes that hold the activity.
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
    }
}
