/*
 * Connects a ShareReqAdapter.ViewHolder to its item layout. The constructor finds the background
 * layout, icon and message views by resource id and stores them in the holder, and unbind releases
 * them.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class ShareReqAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareReqAdapter.ViewHolder target;

  @UiThread
  public ShareReqAdapter$ViewHolder_ViewBinding(ShareReqAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareReqAdapter.ViewHolder target = this.target;
    // Target is cleared on the first unbind, so calling it again throws rather than nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bg = null;
    target.iv_icon = null;
    target.tv_msg = null;
  }
}
