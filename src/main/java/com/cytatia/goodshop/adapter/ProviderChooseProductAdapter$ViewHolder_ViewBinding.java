/*
 * Fills the widgets of a ProviderChooseProductAdapter.ViewHolder from an inflated product row.
 * Each field is looked up by id: most as TextView, the name as SDAdaptiveTextView, the picture as
 * RoundedImageView, and the divider as a plain View. unbind releases them all.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.view.SDAdaptiveTextView;

public class ProviderChooseProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProviderChooseProductAdapter.ViewHolder target;

  @UiThread
  public ProviderChooseProductAdapter$ViewHolder_ViewBinding(
      ProviderChooseProductAdapter.ViewHolder target, View source) {
    // The target is stored so unbind can null the same nine fields. Any id missing from
    // item_provider_choose_product, or of the wrong type, makes binding throw.
    this.target = target;

    // The name field must be an SDAdaptiveTextView, because the adapter passes it to Util.SuoJin
    // and to autoSplitText.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", SDAdaptiveTextView.class);
    target.tv_pre_sale = Utils.findRequiredViewAsType(source, R.id.tv_pre_sale, "field 'tv_pre_sale'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_scale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tv_scale'", TextView.class);
    target.tv_warehouse_name = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tv_warehouse_name'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.product_image = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'product_image'", RoundedImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    ProviderChooseProductAdapter.ViewHolder target = this.target;
    // A second unbind hits this check and throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_pre_sale = null;
    target.tv_price = null;
    target.tv_scale = null;
    target.tv_warehouse_name = null;
    target.tv_state = null;
    target.tv_text = null;
    target.product_image = null;
    target.line = null;
  }
}
