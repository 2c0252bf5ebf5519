/*
 * Binds PayPromotionStatusActivity's status text and image views and routes clicks on the back
 * icon and the handle layout to the activity's onClick. unbind later detaches both listeners and
 * clears the view fields, and it can run only once per binding.
 */
package com.cytatia.goodshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class PayPromotionStatusActivity_ViewBinding implements Unbinder {
  private PayPromotionStatusActivity target;

  private View view7f090154;

  private View view7f0901f9;

  /**
   * Uses the window's decor view as the root, so every id looked up here must exist somewhere in
   * the activity's whole view tree.
   */
  public PayPromotionStatusActivity_ViewBinding(PayPromotionStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayPromotionStatusActivity_ViewBinding(final PayPromotionStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has another type, and the quoted field name appears in the
    // message.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090154 = view;
    // The debouncing listener drops further clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_handle, "method 'onClick'");
    view7f0901f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayPromotionStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status = null;
    target.iv_status = null;

    view7f090154.setOnClickListener(null);
    view7f090154 = null;
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
  }
}
