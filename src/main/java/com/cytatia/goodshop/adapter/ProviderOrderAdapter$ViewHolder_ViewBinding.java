/*
 * Binds the two views a provider order row holder uses. Each is looked up by id in the row's view,
 * failing at once if it is missing, and both are set back to null on unbind.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class ProviderOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProviderOrderAdapter.ViewHolder target;

  public ProviderOrderAdapter$ViewHolder_ViewBinding(ProviderOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.layout_logistics_num = Utils.findRequiredViewAsType(source, R.id.layout_logistics_num, "field 'layout_logistics_num'", RelativeLayout.class);
    target.tv_tpye_name = Utils.findRequiredViewAsType(source, R.id.tv_tpye_name, "field 'tv_tpye_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ProviderOrderAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_logistics_num = null;
    target.tv_tpye_name = null;
  }
}
