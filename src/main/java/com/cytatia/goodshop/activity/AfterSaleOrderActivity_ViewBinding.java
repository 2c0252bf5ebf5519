/*
 * Connects AfterSaleOrderActivity to its views. recyclerView, ptrMain and llNone are found by id,
 * and taps on the back and search views go to onViewClicked(View), which switches on the id. A
 * view that is missing or of the wrong type makes the constructor fail, and unbind undoes the
 * wiring once.
 */
package com.cytatia.goodshop.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AfterSaleOrderActivity_ViewBinding implements Unbinder {
    private AfterSaleOrderActivity target;

    /**
     * Views that got click listeners, kept so unbind can remove them.
     */
    private View view2131296596;
    private View view2131296689;

    /**
     * Searches the window's decor view, so the content view must already be set.
     */
    public AfterSaleOrderActivity_ViewBinding(AfterSaleOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AfterSaleOrderActivity_ViewBinding(final AfterSaleOrderActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'recyclerView'", RecyclerView.class);
        target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
        target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296596 = view;
        // The debouncing listener ignores a tap that follows another bound click in the same
        // main-thread cycle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        view2131296689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AfterSaleOrderActivity target = this.target;
        // Calling unbind twice throws because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ptrMain = null;
        target.llNone = null;

        view2131296596.setOnClickListener(null);
        view2131296596 = null;
        view2131296689.setOnClickListener(null);
        view2131296689 = null;
    }
}
