/*
 * Binds the three views of a left-list row to the holder's fields by id and clears them again on
 * unbind; a missing id or wrong view type fails here, during row creation, not later at bind time.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class ClassifyListLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassifyListLeftAdapter.ViewHolder target;

  @UiThread
  public ClassifyListLeftAdapter$ViewHolder_ViewBinding(ClassifyListLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // iv_bank is looked up as a plain View with no type cast, so any view type at that id is
    // accepted.
    target.iv_bank = Utils.findRequiredView(source, R.id.iv_bank, "field 'iv_bank'");
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyListLeftAdapter.ViewHolder target = this.target;
    // The target is checked and cleared before the fields are nulled, so a second unbind call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bank = null;
    target.tv_bank_name = null;
    target.ll_bg = null;
  }
}
