/*
 * Butter Knife binding for the goods-row holder of the nested order list. The constructor looks up
 * five views in source by id and assigns them to the holder's fields; a missing view or one of the
 * wrong type fails there, at bind time. unbind clears those fields and the stored holder, and can
 * run only once for each binding.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class TeamMoneyAdapter$ProviderOrderChildListAdapter$UnitItemHolder_ViewBinding implements Unbinder {
  private TeamMoneyAdapter.ProviderOrderChildListAdapter.UnitItemHolder target;

  @UiThread
  public TeamMoneyAdapter$ProviderOrderChildListAdapter$UnitItemHolder_ViewBinding(TeamMoneyAdapter.ProviderOrderChildListAdapter.UnitItemHolder target,
      View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_sku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tv_sku'", TextView.class);
    target.tv_good_money = Utils.findRequiredViewAsType(source, R.id.tv_good_money, "field 'tv_good_money'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMoneyAdapter.ProviderOrderChildListAdapter.UnitItemHolder target = this.target;
    // Clearing target first is what makes a second unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_good_name = null;
    target.tv_sku = null;
    target.tv_good_money = null;
    target.tv_num = null;
  }
}
