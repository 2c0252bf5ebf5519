/*
 * Generated ButterKnife binding for a phone contact row: it finds the phone and message TextViews
 * and the ImageView by id, stores them in the holder, and clears them in unbind, which may be
 * called only once.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class KefuListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KefuListAdapter.ViewHolder target;

  @UiThread
  public KefuListAdapter$ViewHolder_ViewBinding(KefuListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookup: if tv_phone is missing from the row layout or is not a TextView, binding
    // fails with a message naming the field.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    KefuListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.tv_msg = null;
    target.iv = null;
  }
}
