/*
 * Looks up the eleven views of one invite row by resource id and stores each in the matching field
 * of the row holder, then clears those fields on request. The constructor does every lookup at
 * once, so all holder fields are set before any bind code reads them. unbind reverses the work and
 * succeeds only once per instance.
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

public class FissionInviteAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. unbind sets this to null, and that null is how a second
     * unbind call is detected.
     */
    private FissionInviteAdapter.ViewHolder target;

    public FissionInviteAdapter$ViewHolder_ViewBinding(FissionInviteAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if source has no view with the id, or if the
        // view is not of the given class. The quoted text names the field in that message, so the
        // row layout must contain all eleven ids.
        target.goods_image = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goods_image'", ImageView.class);
        target.tv_fission_name = Utils.findRequiredViewAsType(source, R.id.tv_fission_name, "field 'tv_fission_name'", TextView.class);
        target.tv_sales_bfb = Utils.findRequiredViewAsType(source, R.id.tv_sales_bfb, "field 'tv_sales_bfb'", TextView.class);
        target.my_progress = Utils.findRequiredViewAsType(source, R.id.my_progress, "field 'my_progress'", ProgressBar.class);
        target.tv_nonmemberprice = Utils.findRequiredViewAsType(source, R.id.tv_nonmemberprice, "field 'tv_nonmemberprice'", TextView.class);
        target.tv_memberprice = Utils.findRequiredViewAsType(source, R.id.tv_memberprice, "field 'tv_memberprice'", TextView.class);
        target.tv_invite_num = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tv_invite_num'", TextView.class);
        target.rl_none = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rl_none'", RelativeLayout.class);
        target.iv_pre_sale_x = Utils.findRequiredViewAsType(source, R.id.iv_pre_sale_x, "field 'iv_pre_sale_x'", ImageView.class);
        target.tv_xs_state = Utils.findRequiredViewAsType(source, R.id.tv_xs_state, "field 'tv_xs_state'", TextView.class);
        target.tv_lj_yq = Utils.findRequiredViewAsType(source, R.id.tv_lj_yq, "field 'tv_lj_yq'", TextView.class);
    }

    @Override
    public void unbind() {
        FissionInviteAdapter.ViewHolder target = this.target;
        // A repeated call finds target already null and throws instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views.
        target.goods_image = null;
        target.tv_fission_name = null;
        target.tv_sales_bfb = null;
        target.my_progress = null;
        target.tv_nonmemberprice = null;
        target.tv_memberprice = null;
        target.tv_invite_num = null;
        target.rl_none = null;
        target.iv_pre_sale_x = null;
        target.tv_xs_state = null;
        target.tv_lj_yq = null;
    }
}
