/*
 * Fills a LiveOrderAdapter.ViewHolder's four fields with the views found by id in the order row's
 * root view, and clears them in unbind; calling unbind twice throws because the first call nulls
 * the target.
 */
package com.cytatia.goodshop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class LiveOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveOrderAdapter.ViewHolder target;

  public LiveOrderAdapter$ViewHolder_ViewBinding(LiveOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // view_line_flag is kept as a plain View, so only its presence is checked, not its type.
    target.view_line_flag = Utils.findRequiredView(source, R.id.view_line_flag, "field 'view_line_flag'");
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.view_line_flag = null;
    target.tv_name = null;
    target.tv_time = null;
  }
}
