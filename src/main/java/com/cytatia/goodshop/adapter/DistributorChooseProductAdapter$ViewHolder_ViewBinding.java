/*
 * Fills the fields of a DistributorChooseProductAdapter.ViewHolder with the views of its row
 * layout, and clears them again on unbind. The constructor looks up each view by id in source and
 * casts it to the field's type. unbind nulls every field it set and drops the target, so a second
 * unbind throws.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.view.SDAdaptiveTextView;

public class DistributorChooseProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private DistributorChooseProductAdapter.ViewHolder target;

  @UiThread
  public DistributorChooseProductAdapter$ViewHolder_ViewBinding(
      DistributorChooseProductAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a view that is missing from the layout, or is of another type,
    // fails here with the quoted field name in the message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", SDAdaptiveTextView.class);
    target.tv_pre_sale = Utils.findRequiredViewAsType(source, R.id.tv_pre_sale, "field 'tv_pre_sale'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_scale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tv_scale'", TextView.class);
    target.tv_warehouse_name = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tv_warehouse_name'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.product_image = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'product_image'", RoundedImageView.class);
    // line is looked up as a plain View because the adapter only toggles its visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorChooseProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_pre_sale = null;
    target.tv_price = null;
    target.tv_scale = null;
    target.tv_warehouse_name = null;
    target.tv_text = null;
    target.tv_state = null;
    target.product_image = null;
    target.line = null;
  }
}
