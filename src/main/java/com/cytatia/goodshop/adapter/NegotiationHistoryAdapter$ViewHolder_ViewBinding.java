/*
 * Connects each widget of one negotiation-history row to the matching field of
 * NegotiationHistoryAdapter.ViewHolder, and later disconnects them. The constructor runs when the
 * holder calls ButterKnife.bind. It looks up 22 views by id in the row's inflated layout and
 * assigns each one with its expected type. unbind sets the same 22 fields back to null. The only
 * state is the holder reference kept in target, and unbind clears it first, so the calls must come
 * in order: construct once, then unbind at most once.
 */
package com.cytatia.goodshop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class NegotiationHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NegotiationHistoryAdapter.ViewHolder target;

  public NegotiationHistoryAdapter$ViewHolder_ViewBinding(NegotiationHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent from the layout or the view
    // has a different class; the quoted field name only feeds that error message. The layout id
    // recyclerview differs from the field name recycler_view.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recycler_view'", RecyclerView.class);
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", RoundedImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.state_0 = Utils.findRequiredViewAsType(source, R.id.state_0, "field 'state_0'", LinearLayout.class);
    target.refund_type_0 = Utils.findRequiredViewAsType(source, R.id.refund_type_0, "field 'refund_type_0'", TextView.class);
    target.refund_money_0 = Utils.findRequiredViewAsType(source, R.id.refund_money_0, "field 'refund_money_0'", TextView.class);
    target.reason_0 = Utils.findRequiredViewAsType(source, R.id.reason_0, "field 'reason_0'", TextView.class);
    target.description_0 = Utils.findRequiredViewAsType(source, R.id.description_0, "field 'description_0'", TextView.class);
    target.state_1 = Utils.findRequiredViewAsType(source, R.id.state_1, "field 'state_1'", LinearLayout.class);
    target.explanation_1 = Utils.findRequiredViewAsType(source, R.id.explanation_1, "field 'explanation_1'", TextView.class);
    target.state_2 = Utils.findRequiredViewAsType(source, R.id.state_2, "field 'state_2'", LinearLayout.class);
    target.user_name_2 = Utils.findRequiredViewAsType(source, R.id.user_name_2, "field 'user_name_2'", TextView.class);
    target.reason_2 = Utils.findRequiredViewAsType(source, R.id.reason_2, "field 'reason_2'", TextView.class);
    target.state_3 = Utils.findRequiredViewAsType(source, R.id.state_3, "field 'state_3'", LinearLayout.class);
    target.explanation_3 = Utils.findRequiredViewAsType(source, R.id.explanation_3, "field 'explanation_3'", TextView.class);
    target.state_4 = Utils.findRequiredViewAsType(source, R.id.state_4, "field 'state_4'", LinearLayout.class);
    target.explanation_4 = Utils.findRequiredViewAsType(source, R.id.explanation_4, "field 'explanation_4'", TextView.class);
    target.state_5 = Utils.findRequiredViewAsType(source, R.id.state_5, "field 'state_5'", LinearLayout.class);
    target.explanation_5 = Utils.findRequiredViewAsType(source, R.id.explanation_5, "field 'explanation_5'", TextView.class);
    // user_head_2 is bound as a RelativeLayout frame rather than an image. The adapter shows
    // either this frame, which holds the is_kf icon, or the round user_head image.
    target.user_head_2 = Utils.findRequiredViewAsType(source, R.id.user_head_2, "field 'user_head_2'", RelativeLayout.class);
    target.is_kf = Utils.findRequiredViewAsType(source, R.id.is_kf, "field 'is_kf'", ImageView.class);
  }

  @Override
  public void unbind() {
    NegotiationHistoryAdapter.ViewHolder target = this.target;
    // The holder is read into a local and the field is nulled before any views are cleared, so a
    // repeated unbind throws instead of touching a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.user_head = null;
    target.tv_userName = null;
    target.tv_create_time = null;
    target.state_0 = null;
    target.refund_type_0 = null;
    target.refund_money_0 = null;
    target.reason_0 = null;
    target.description_0 = null;
    target.state_1 = null;
    target.explanation_1 = null;
    target.state_2 = null;
    target.user_name_2 = null;
    target.reason_2 = null;
    target.state_3 = null;
    target.explanation_3 = null;
    target.state_4 = null;
    target.explanation_4 = null;
    target.state_5 = null;
    target.explanation_5 = null;
    target.user_head_2 = null;
    target.is_kf = null;
  }
}
