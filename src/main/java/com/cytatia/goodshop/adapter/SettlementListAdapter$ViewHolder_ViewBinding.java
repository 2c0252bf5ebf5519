/*
 * Finds the seven views of a settlement row and stores them in SettlementListAdapter.ViewHolder.
 * On unbind it nulls all seven, after checking that unbind has not already run.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class SettlementListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettlementListAdapter.ViewHolder target;

  @UiThread
  public SettlementListAdapter$ViewHolder_ViewBinding(SettlementListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // view_line_flag is taken as a plain View with no type check, while the other six must be
    // TextView instances.
    target.view_line_flag = Utils.findRequiredView(source, R.id.view_line_flag, "field 'view_line_flag'");
    target.tv_day_balance = Utils.findRequiredViewAsType(source, R.id.tv_day_balance, "field 'tv_day_balance'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_user_views = Utils.findRequiredViewAsType(source, R.id.tv_user_views, "field 'tv_user_views'", TextView.class);
    target.tv_exposure = Utils.findRequiredViewAsType(source, R.id.tv_exposure, "field 'tv_exposure'", TextView.class);
    target.tv_free_exposure = Utils.findRequiredViewAsType(source, R.id.tv_free_exposure, "field 'tv_free_exposure'", TextView.class);
    target.tv_same_day_settlement = Utils.findRequiredViewAsType(source, R.id.tv_same_day_settlement, "field 'tv_same_day_settlement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementListAdapter.ViewHolder target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_line_flag = null;
    target.tv_day_balance = null;
    target.tv_create_time = null;
    target.tv_user_views = null;
    target.tv_exposure = null;
    target.tv_free_exposure = null;
    target.tv_same_day_settlement = null;
  }
}
