/*
 * Wires the three views of one image cell in the logistics goods grid onto a UnitItemHolder, and
 * releases them again through Butterknife's Unbinder contract.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class LogisticsListAdapter$ImageAdapter$UnitItemHolder_ViewBinding implements Unbinder {
  private LogisticsListAdapter.ImageAdapter.UnitItemHolder target;

  @UiThread
  public LogisticsListAdapter$ImageAdapter$UnitItemHolder_ViewBinding(
      LogisticsListAdapter.ImageAdapter.UnitItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or if the view has another type. The quoted
    // field name appears in that error message.
    target.iv_good = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LogisticsListAdapter.ImageAdapter.UnitItemHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind() call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_good = null;
    target.tv_num = null;
    target.rl = null;
  }
}
