/*
 * Generated ButterKnife binder for one bank-list row. The constructor finds the row's tv_first
 * TextView inside the inflated item view and stores it on the holder, and unbind clears that
 * field.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class ChooseBankActivity$BankListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseBankActivity.BankListAdapter.ViewHolder target;

  @UiThread
  public ChooseBankActivity$BankListAdapter$ViewHolder_ViewBinding(
      ChooseBankActivity.BankListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBankActivity.BankListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here with this exception, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirst = null;
  }
}
