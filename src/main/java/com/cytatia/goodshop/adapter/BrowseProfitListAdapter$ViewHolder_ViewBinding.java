/*
 * Connects a BrowseProfitListAdapter.ViewHolder to one row's name, message, date and coin text
 * views and its divider view, and disconnects them on unbind. All lookups run against the inflated
 * row view passed as source.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class BrowseProfitListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrowseProfitListAdapter.ViewHolder target;

  @UiThread
  public BrowseProfitListAdapter$ViewHolder_ViewBinding(BrowseProfitListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_browse_name = Utils.findRequiredViewAsType(source, R.id.tv_browse_name, "field 'tv_browse_name'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_create = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tv_create'", TextView.class);
    target.tv_xlb = Utils.findRequiredViewAsType(source, R.id.tv_xlb, "field 'tv_xlb'", TextView.class);
    // The divider is fetched with findRequiredView rather than the typed variant, since the field
    // is a plain View and needs no cast.
    target.view_line_flag = Utils.findRequiredView(source, R.id.view_line_flag, "field 'view_line_flag'");
  }

  @Override
  public void unbind() {
    BrowseProfitListAdapter.ViewHolder target = this.target;
    // Throws on a second call because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_browse_name = null;
    target.tv_msg = null;
    target.tv_create = null;
    target.tv_xlb = null;
    target.view_line_flag = null;
  }
}
