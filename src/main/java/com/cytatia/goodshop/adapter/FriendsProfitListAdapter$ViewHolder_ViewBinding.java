/*
 * Binds the five text views of a friends-profit row by id into the holder's fields and nulls them
 * again in unbind. A second unbind call throws IllegalStateException.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class FriendsProfitListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FriendsProfitListAdapter.ViewHolder target;

    public FriendsProfitListAdapter$ViewHolder_ViewBinding(FriendsProfitListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException if item_friends_profit lacks this id or the view is not a
        // TextView; the quoted name appears in the error.
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
        target.tv_ll = Utils.findRequiredViewAsType(source, R.id.tv_ll, "field 'tv_ll'", TextView.class);
        target.tv_inviter_coin = Utils.findRequiredViewAsType(source, R.id.tv_inviter_coin, "field 'tv_inviter_coin'", TextView.class);
        target.tv_lastinviter_coin = Utils.findRequiredViewAsType(source, R.id.tv_lastinviter_coin, "field 'tv_lastinviter_coin'", TextView.class);
    }

    @Override
    public void unbind() {
        FriendsProfitListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the null check above.
        this.target = null;

        target.tv_shop_name = null;
        target.tv_phone_num = null;
        target.tv_ll = null;
        target.tv_inviter_coin = null;
        target.tv_lastinviter_coin = null;
    }
}
