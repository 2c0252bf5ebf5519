/*
 * Binds the tv and ll fields of a SelectAdapter row holder to views found by id in the row,
 * failing if either view is missing or has the wrong type, and clears both fields again on unbind.
 */
package com.cytatia.goodshop.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class InvitationRecordPop$SelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvitationRecordPop.SelectAdapter.ViewHolder target;

  public InvitationRecordPop$SelectAdapter$ViewHolder_ViewBinding(
      InvitationRecordPop.SelectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvitationRecordPop.SelectAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.ll = null;
  }
}
