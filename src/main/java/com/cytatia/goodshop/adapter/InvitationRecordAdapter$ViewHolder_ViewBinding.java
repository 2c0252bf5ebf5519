/*
 * Generated ButterKnife binding for the invitation record row: it looks up two ImageViews and
 * seven TextViews by id in the row view, stores them in the holder's fields, and sets them all
 * back to null in unbind. The constructor must run before the holder's fields are read, and unbind
 * can run only once.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class InvitationRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvitationRecordAdapter.ViewHolder target;

  @UiThread
  public InvitationRecordAdapter$ViewHolder_ViewBinding(InvitationRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with a message naming the field if the id is missing from the row
    // layout or the view has another type, so the layout must contain all nine ids.
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.iv_type_2 = Utils.findRequiredViewAsType(source, R.id.iv_type_2, "field 'iv_type_2'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_name_person = Utils.findRequiredViewAsType(source, R.id.tv_name_person, "field 'tv_name_person'", TextView.class);
    target.tv_money_title = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tv_money_title'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitationRecordAdapter.ViewHolder target = this.target;
    // Unbinding twice is refused: the first call clears target, so a repeated call throws instead
    // of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_type = null;
    target.iv_type_2 = null;
    target.tv_name = null;
    target.tv_state = null;
    target.tv_phone = null;
    target.tv_money = null;
    target.tv_time = null;
    target.tv_name_person = null;
    target.tv_money_title = null;
  }
}
