/*
 * Connects a DetailPayTypeBinderHead.ViewHolder to its layout. The constructor finds
 * recyclerview_pic in the source view, checks that it is a RecyclerView and stores it on the
 * holder. unbind clears that field and the target.
 */
package com.cytatia.goodshop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class DetailPayTypeBinderHead$ViewHolder_ViewBinding implements Unbinder {
  private DetailPayTypeBinderHead.ViewHolder target;

  public DetailPayTypeBinderHead$ViewHolder_ViewBinding(DetailPayTypeBinderHead.ViewHolder target,
      View source) {
    this.target = target;

    target.recyclerview_pic = Utils.findRequiredViewAsType(source, R.id.recyclerview_pic, "field 'recyclerview_pic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DetailPayTypeBinderHead.ViewHolder target = this.target;
    // Because target is cleared right after this check, a second unbind call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_pic = null;
  }
}
