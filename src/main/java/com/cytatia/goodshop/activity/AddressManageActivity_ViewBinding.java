/*
 * Wires AddressManageActivity to its layout. recyclerView and llNone are looked up by id, and
 * clicks on the back and add-address views both go to onViewClicked(View), which tells them apart
 * by id. Each lookup fails at bind time if the view is missing or has the wrong type.
 */
package com.cytatia.goodshop.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class AddressManageActivity_ViewBinding implements Unbinder {
    private AddressManageActivity target;

    /**
     * Kept only so unbind can remove the click listeners it set.
     */
    private View view2131296596;
    private View view2131297442;

    public AddressManageActivity_ViewBinding(AddressManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id; the one-argument constructor passes the window's
     * decor view.
     */
    public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'recyclerView'", RecyclerView.class);
        target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296596 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onViewClicked'");
        view2131297442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddressManageActivity target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.llNone = null;

        // Removing the listeners drops their references to the activity.
        view2131296596.setOnClickListener(null);
        view2131296596 = null;
        view2131297442.setOnClickListener(null);
        view2131297442 = null;
    }
}
