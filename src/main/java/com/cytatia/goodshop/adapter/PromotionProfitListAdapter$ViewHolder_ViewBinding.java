/*
 * Links a profit row's widgets to the fields of a PromotionProfitListAdapter.ViewHolder. The
 * constructor resolves six views by id from the row layout and assigns them to the holder, and
 * unbind clears them. A second unbind throws.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class PromotionProfitListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PromotionProfitListAdapter.ViewHolder target;

  @UiThread
  public PromotionProfitListAdapter$ViewHolder_ViewBinding(
      PromotionProfitListAdapter.ViewHolder target, View source) {
    // Each required lookup fails with an exception when its id is absent, so the row layout must
    // define every id used here.
    this.target = target;

    target.tv_detail_video_good_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_video_good_name, "field 'tv_detail_video_good_name'", TextView.class);
    target.tv_ll = Utils.findRequiredViewAsType(source, R.id.tv_ll, "field 'tv_ll'", TextView.class);
    target.tv_lll = Utils.findRequiredViewAsType(source, R.id.tv_lll, "field 'tv_lll'", TextView.class);
    // The divider is looked up without a type check because the holder field is a plain View.
    target.view_line_flag = Utils.findRequiredView(source, R.id.view_line_flag, "field 'view_line_flag'");
    target.tv_xlb = Utils.findRequiredViewAsType(source, R.id.tv_xlb, "field 'tv_xlb'", TextView.class);
    // Unlike the other fields, the product image must resolve to a RoundedImageView, not just a
    // TextView.
    target.iv_detail_video_good = Utils.findRequiredViewAsType(source, R.id.iv_detail_video_good, "field 'iv_detail_video_good'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    PromotionProfitListAdapter.ViewHolder target = this.target;
    // Clearing this.target before the fields means a repeated unbind fails fast instead of writing
    // nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_detail_video_good_name = null;
    target.tv_ll = null;
    target.tv_lll = null;
    target.view_line_flag = null;
    target.tv_xlb = null;
    target.iv_detail_video_good = null;
  }
}
