/*
 * Finds the ten views of a premium product row by resource id and writes each into the holder's
 * field of the same name. unbind clears the same ten fields. The views match the invite row's set
 * except for tv_ty_bug, which takes the place of the invite count and invite button.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class FissionPremiumAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private FissionPremiumAdapter.ViewHolder target;

    public FissionPremiumAdapter$ViewHolder_ViewBinding(FissionPremiumAdapter.ViewHolder target, View source) {
        this.target = target;

        // Any id missing from item_fission_premium, or a view of another class, makes the lookup
        // throw IllegalStateException, with the quoted field name in the message.
        target.goods_image = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goods_image'", ImageView.class);
        target.tv_fission_name = Utils.findRequiredViewAsType(source, R.id.tv_fission_name, "field 'tv_fission_name'", TextView.class);
        target.tv_sales_bfb = Utils.findRequiredViewAsType(source, R.id.tv_sales_bfb, "field 'tv_sales_bfb'", TextView.class);
        target.my_progress = Utils.findRequiredViewAsType(source, R.id.my_progress, "field 'my_progress'", ProgressBar.class);
        target.tv_nonmemberprice = Utils.findRequiredViewAsType(source, R.id.tv_nonmemberprice, "field 'tv_nonmemberprice'", TextView.class);
        target.tv_memberprice = Utils.findRequiredViewAsType(source, R.id.tv_memberprice, "field 'tv_memberprice'", TextView.class);
        target.rl_none = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rl_none'", RelativeLayout.class);
        target.iv_pre_sale_x = Utils.findRequiredViewAsType(source, R.id.iv_pre_sale_x, "field 'iv_pre_sale_x'", ImageView.class);
        target.tv_xs_state = Utils.findRequiredViewAsType(source, R.id.tv_xs_state, "field 'tv_xs_state'", TextView.class);
        target.tv_ty_bug = Utils.findRequiredViewAsType(source, R.id.tv_ty_bug, "field 'tv_ty_bug'", TextView.class);
    }

    @Override
    public void unbind() {
        FissionPremiumAdapter.ViewHolder target = this.target;
        // Guards against a second unbind: it throws once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases each view reference the constructor stored, in the same order.
        target.goods_image = null;
        target.tv_fission_name = null;
        target.tv_sales_bfb = null;
        target.my_progress = null;
        target.tv_nonmemberprice = null;
        target.tv_memberprice = null;
        target.rl_none = null;
        target.iv_pre_sale_x = null;
        target.tv_xs_state = null;
        target.tv_ty_bug = null;
    }
}
