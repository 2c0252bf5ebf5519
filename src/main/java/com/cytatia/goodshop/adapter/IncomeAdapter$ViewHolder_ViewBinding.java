/*
 * Binds the status icon and three text views of an IncomeAdapter row to its ViewHolder fields, and
 * clears them in unbind. Each lookup is by id with a cast to the field's type, and ButterKnife
 * throws if a view is missing. unbind works once; a second call throws because target is already
 * null.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class IncomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IncomeAdapter.ViewHolder target;

  public IncomeAdapter$ViewHolder_ViewBinding(IncomeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_state = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_price = null;
  }
}
