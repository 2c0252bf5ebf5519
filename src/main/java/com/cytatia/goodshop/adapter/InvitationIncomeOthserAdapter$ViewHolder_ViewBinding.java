/*
 * Binds the five text views of an InvitationIncomeOthserAdapter row to its ViewHolder fields by
 * id, casting each to TextView. ButterKnife throws if any view is absent from the row. unbind
 * releases those fields and the target. After it runs once, target is null, so any further call
 * throws IllegalStateException.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class InvitationIncomeOthserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvitationIncomeOthserAdapter.ViewHolder target;

  public InvitationIncomeOthserAdapter$ViewHolder_ViewBinding(
      InvitationIncomeOthserAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_gxsy = Utils.findRequiredViewAsType(source, R.id.tv_gxsy, "field 'tv_gxsy'", TextView.class);
    target.tv_jrsx = Utils.findRequiredViewAsType(source, R.id.tv_jrsx, "field 'tv_jrsx'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitationIncomeOthserAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so this second call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_phone = null;
    target.tv_time = null;
    target.tv_gxsy = null;
    target.tv_jrsx = null;
  }
}
