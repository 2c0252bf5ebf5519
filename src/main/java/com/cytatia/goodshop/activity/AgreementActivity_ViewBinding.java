/*
 * Finds tv_dpm under the root view, stores it in the activity, and sends debounced clicks on the
 * back view to onViewClicked. unbind reverses both and may be called only once.
 */
package com.cytatia.goodshop.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View ivBackView;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing tv_dpm or iv_back id makes the lookup throw IllegalStateException here.
   */
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    target.tv_dpm = Utils.findRequiredViewAsType(source, R.id.tv_dpm, "field 'tv_dpm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    // The target field also serves as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dpm = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
