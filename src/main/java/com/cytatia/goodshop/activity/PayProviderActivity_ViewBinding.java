/*
 * Connects PayProviderActivity's two payment check icons to its fields and sends clicks on the
 * back icon, the pay button and the two payment rows to its single onClick, which tells them apart
 * by view id. The four clicked views are kept so unbind can remove their listeners. A second
 * unbind throws because target is already null by then.
 */
package com.cytatia.goodshop.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class PayProviderActivity_ViewBinding implements Unbinder {
  private PayProviderActivity target;

  private View view7f090154;

  private View view7f090612;

  private View view7f0902fc;

  private View view7f0902f9;

  /**
   * Binds against the decor view, so the ids are looked up in the activity's whole window.
   */
  public PayProviderActivity_ViewBinding(PayProviderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayProviderActivity_ViewBinding(final PayProviderActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either icon is missing or is not an ImageView, so the layout must provide both.
    target.iv_wx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'iv_wx'", ImageView.class);
    target.iv_zfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'iv_zfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090154 = view;
    // Debounced: a repeat click arriving before the previous one is handled is dropped, so a quick
    // double tap on tv_pay does not reach toPayPurchase twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    view7f090612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfb, "method 'onClick'");
    view7f0902fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onClick'");
    view7f0902f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayProviderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_wx = null;
    target.iv_zfb = null;

    // Each listener is cleared before its reference is dropped, so the views no longer call into
    // the released activity.
    view7f090154.setOnClickListener(null);
    view7f090154 = null;
    view7f090612.setOnClickListener(null);
    view7f090612 = null;
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
  }
}
