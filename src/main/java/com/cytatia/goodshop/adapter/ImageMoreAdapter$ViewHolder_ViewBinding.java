/*
 * Binds the three views of an ImageMoreAdapter row to its ViewHolder fields and releases them
 * again. The constructor finds each view by id in the row and casts it to the field's type, and
 * ButterKnife throws if a view is missing. unbind clears the same fields and may run only once.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class ImageMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageMoreAdapter.ViewHolder target;

  public ImageMoreAdapter$ViewHolder_ViewBinding(ImageMoreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.perform_iv = Utils.findRequiredViewAsType(source, R.id.image, "field 'perform_iv'", RoundedImageView.class);
    target.iv_del_thumb = Utils.findRequiredViewAsType(source, R.id.iv_del_thumb, "field 'iv_del_thumb'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImageMoreAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.perform_iv = null;
    target.iv_del_thumb = null;
    target.rl = null;
  }
}
