/*
 * Binds the four views of one poster row to the holder's fields by resource id, and clears them
 * again on unbind. The constructor looks each view up under the source view and casts it to the
 * field's type. unbind nulls every field and can run only once per binding.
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
import com.yang.flowlayoutlibrary.FlowLayout;

public class AddPosterAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where it is set to null; a null value here means the bindings were already
   * cleared.
   */
  private AddPosterAdapter.ViewHolder target;

  @UiThread
  public AddPosterAdapter$ViewHolder_ViewBinding(AddPosterAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent from the
    // row layout or the view has another type.
    target.tv_detail_live_good_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_good_name, "field 'tv_detail_live_good_name'", TextView.class);
    target.iv_detail_live_good = Utils.findRequiredViewAsType(source, R.id.iv_detail_live_good, "field 'iv_detail_live_good'", RoundedImageView.class);
    target.fl_keyword = Utils.findRequiredViewAsType(source, R.id.fl_keyword, "field 'fl_keyword'", FlowLayout.class);
    target.tv_ll = Utils.findRequiredViewAsType(source, R.id.tv_ll, "field 'tv_ll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPosterAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_detail_live_good_name = null;
    target.iv_detail_live_good = null;
    target.fl_keyword = null;
    target.tv_ll = null;
  }
}
