/*
 * Binds the four views of a right-list row to the holder's fields and clears them on unbind;
 * iv_bank must be a RoundedImageView, and a missing id or wrong type fails during binding.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class ClassifyListRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassifyListRightAdapter.ViewHolder target;

  @UiThread
  public ClassifyListRightAdapter$ViewHolder_ViewBinding(ClassifyListRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_bank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'iv_bank'", RoundedImageView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyListRightAdapter.ViewHolder target = this.target;
    // The target is nulled before its fields, so unbinding twice throws on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder drop its view references once the row is released.
    target.iv_bank = null;
    target.tv_msg = null;
    target.tv_bank_name = null;
    target.ll_bg = null;
  }
}
