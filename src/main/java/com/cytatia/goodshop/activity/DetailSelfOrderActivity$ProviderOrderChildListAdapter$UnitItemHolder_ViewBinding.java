/*
 * Binds the nine views of one order-item row to a UnitItemHolder, and later clears them. The
 * constructor finds each view by id under the row's root view and casts it to the field's type.
 * Utils.findRequiredViewAsType throws when an id is missing or has the wrong type, and its message
 * names the quoted field. unbind nulls the same fields and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class DetailSelfOrderActivity$ProviderOrderChildListAdapter$UnitItemHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder only until unbind; a null value here marks the bindings as already cleared.
     */
    private DetailSelfOrderActivity.ProviderOrderChildListAdapter.UnitItemHolder target;

    @UiThread
    public DetailSelfOrderActivity$ProviderOrderChildListAdapter$UnitItemHolder_ViewBinding(DetailSelfOrderActivity.ProviderOrderChildListAdapter.UnitItemHolder target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_color_size = Utils.findRequiredViewAsType(source, R.id.tv_color_size, "field 'tv_color_size'", TextView.class);
        target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", RoundedImageView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_no_not = Utils.findRequiredViewAsType(source, R.id.tv_no_not, "field 'tv_no_not'", TextView.class);
        target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
        target.tk_state = Utils.findRequiredViewAsType(source, R.id.tk_state, "field 'tk_state'", TextView.class);
        target.tv_pre_sale_time = Utils.findRequiredViewAsType(source, R.id.tv_pre_sale_time, "field 'tv_pre_sale_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first so the field can be nulled before the holder's views are
        // cleared.
        DetailSelfOrderActivity.ProviderOrderChildListAdapter.UnitItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_color_size = null;
        target.user_head = null;
        target.tv_price = null;
        target.tv_amount = null;
        target.tv_no_not = null;
        target.tv_pay_price = null;
        target.tk_state = null;
        target.tv_pre_sale_time = null;
    }
}
