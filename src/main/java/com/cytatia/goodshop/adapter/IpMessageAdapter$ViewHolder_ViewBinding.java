/*
 * Generated ButterKnife binding that fills the check image and the two template TextViews of an
 * SMS template row holder by id, and nulls them in unbind. unbind may be called only once, after
 * which the holder's fields are empty.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class IpMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IpMessageAdapter.ViewHolder target;

  @UiThread
  public IpMessageAdapter$ViewHolder_ViewBinding(IpMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookup: it fails, naming the field, if the row layout lacks cb or if cb is not an
    // ImageView.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", ImageView.class);
    target.tv_template = Utils.findRequiredViewAsType(source, R.id.tv_template, "field 'tv_template'", TextView.class);
    target.tv_template_content = Utils.findRequiredViewAsType(source, R.id.tv_template_content, "field 'tv_template_content'", TextView.class);
  }

  @Override
  public void unbind() {
    IpMessageAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.tv_template = null;
    target.tv_template_content = null;
  }
}
