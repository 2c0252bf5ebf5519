/*
 * Generated ButterKnife binding that fills the four TextView fields of an invitation list row
 * holder by looking each id up in the row view, and empties them again in unbind. Each lookup is a
 * required one, so the row layout must contain every id.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class InvitationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvitationListAdapter.ViewHolder target;

  @UiThread
  public InvitationListAdapter$ViewHolder_ViewBinding(InvitationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to TextView; the quoted field name is used
    // only to build the failure message when the id is absent or has another type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_distribution_num = Utils.findRequiredViewAsType(source, R.id.tv_distribution_num, "field 'tv_distribution_num'", TextView.class);
    target.tv_supply_num = Utils.findRequiredViewAsType(source, R.id.tv_supply_num, "field 'tv_supply_num'", TextView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitationListAdapter.ViewHolder target = this.target;
    // A binding may be cleared once only: the first unbind sets target to null, so a second call
    // fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_distribution_num = null;
    target.tv_supply_num = null;
    target.tv_btn = null;
  }
}
