/*
 * Binds AddVideoActivity's views by id into its fields and sends clicks on three views
 * (tv_sure_product, iv_back and search_tv) to its one onViewClicked(View) method, which has to
 * tell them apart by id. The constructor fails if a required view is missing or has the wrong
 * type. unbind reverses the work by clearing the fields and removing the listeners, and it can run
 * only once.
 */
package com.cytatia.goodshop.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AddVideoActivity_ViewBinding implements Unbinder {
    private AddVideoActivity target;

    /**
     * These fields keep only the views that got click listeners, so unbind can detach them. Views
     * that get no listener, such as lrv_grid, are not kept here.
     */
    private View view2131296596;
    private View view2131297949;
    private View view2131297291;

    /**
     * Searches the window's decor view, so setContentView must already have set the layout.
     */
    public AddVideoActivity_ViewBinding(AddVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddVideoActivity_ViewBinding(final AddVideoActivity target, View source) {
        this.target = target;

        View view;
        target.lrv_grid = Utils.findRequiredViewAsType(source, R.id.lrv_grid, "field 'lrv_grid'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'recyclerView'", RecyclerView.class);
        target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
        target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
        target.tv_selected_num = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tv_selected_num'", TextView.class);
        // tv_sure_product is both a field and a click source, so it is found once as a plain View,
        // cast for the field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_sure_product, "field 'tv_sure_product' and method 'onViewClicked'");
        target.tv_sure_product = Utils.castView(view, R.id.tv_sure_product, "field 'tv_sure_product'", TextView.class);
        view2131297949 = view;
        // DebouncingOnClickListener ignores a click that follows another bound click in the same
        // main-thread cycle, so a double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_kx = Utils.findRequiredViewAsType(source, R.id.tv_kx, "field 'tv_kx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296596 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
        view2131297291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddVideoActivity target = this.target;
        // A second unbind call throws here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lrv_grid = null;
        target.recyclerView = null;
        target.ptrMain = null;
        target.llNone = null;
        target.tv_selected_num = null;
        target.tv_sure_product = null;
        target.tv_kx = null;

        view2131297949.setOnClickListener(null);
        view2131297949 = null;
        view2131296596.setOnClickListener(null);
        view2131296596 = null;
        view2131297291.setOnClickListener(null);
        view2131297291 = null;
    }
}
