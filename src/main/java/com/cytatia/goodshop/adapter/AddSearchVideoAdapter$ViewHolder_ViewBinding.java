/*
 * Connects the seven view fields of AddSearchVideoAdapter.ViewHolder to the views of an inflated
 * item layout, and clears them on unbind. ButterKnife.bind in that ViewHolder finds this class by
 * name, so each id and field pair here must match a field the adapter reads.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.yang.flowlayoutlibrary.FlowLayout;

public class AddSearchVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddSearchVideoAdapter.ViewHolder target;

    public AddSearchVideoAdapter$ViewHolder_ViewBinding(AddSearchVideoAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every id must be present with the listed type, including the bind-product icon, the coin
        // icon and the price text. Otherwise construction throws with a message naming the field.
        target.tv_detail_live_good_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_good_name, "field 'tv_detail_live_good_name'", TextView.class);
        target.iv_detail_live_good = Utils.findRequiredViewAsType(source, R.id.iv_detail_live_good, "field 'iv_detail_live_good'", RoundedImageView.class);
        target.fl_keyword = Utils.findRequiredViewAsType(source, R.id.fl_keyword, "field 'fl_keyword'", FlowLayout.class);
        target.tv_ll = Utils.findRequiredViewAsType(source, R.id.tv_ll, "field 'tv_ll'", TextView.class);
        target.iv_bind_product = Utils.findRequiredViewAsType(source, R.id.iv_bind_product, "field 'iv_bind_product'", ImageView.class);
        target.iv_coin_product = Utils.findRequiredViewAsType(source, R.id.iv_coin_product, "field 'iv_coin_product'", ImageView.class);
        target.tv_single_price = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tv_single_price'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is nulled before the fields are cleared, so a repeated unbind throws instead
        // of acting twice.
        AddSearchVideoAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_detail_live_good_name = null;
        target.iv_detail_live_good = null;
        target.fl_keyword = null;
        target.tv_ll = null;
        target.iv_bind_product = null;
        target.iv_coin_product = null;
        target.tv_single_price = null;
    }
}
