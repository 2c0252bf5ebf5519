/*
 * Connects the four view fields of AddSearchPosterAdapter.ViewHolder to the views of one inflated
 * item layout, and clears them again on unbind. ButterKnife.bind in that ViewHolder finds this
 * class by its name and runs its constructor.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.yang.flowlayoutlibrary.FlowLayout;

public class AddSearchPosterAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddSearchPosterAdapter.ViewHolder target;

    public AddSearchPosterAdapter$ViewHolder_ViewBinding(AddSearchPosterAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, with a message naming the field, if the id is missing or its view
        // has another type, so the row layout must hold all four ids.
        target.tv_detail_live_good_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_good_name, "field 'tv_detail_live_good_name'", TextView.class);
        target.iv_detail_live_good = Utils.findRequiredViewAsType(source, R.id.iv_detail_live_good, "field 'iv_detail_live_good'", RoundedImageView.class);
        target.fl_keyword = Utils.findRequiredViewAsType(source, R.id.fl_keyword, "field 'fl_keyword'", FlowLayout.class);
        target.tv_ll = Utils.findRequiredViewAsType(source, R.id.tv_ll, "field 'tv_ll'", TextView.class);
    }

    @Override
    public void unbind() {
        // The stored target is cleared before the fields are nulled, so a second unbind throws
        // instead of running twice.
        AddSearchPosterAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_detail_live_good_name = null;
        target.iv_detail_live_good = null;
        target.fl_keyword = null;
        target.tv_ll = null;
    }
}
