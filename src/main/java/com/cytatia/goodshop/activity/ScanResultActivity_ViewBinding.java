/*
 * Connects ScanResultActivity's layout. Four views go into its fields, and both iv_back and
 * tv_back_login send debounced clicks to the shared onClick, which tells them apart by view id.
 * unbind nulls the fields, detaches both listeners, and throws if the bindings were already
 * cleared.
 */
package com.cytatia.goodshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class ScanResultActivity_ViewBinding implements Unbinder {
  private ScanResultActivity target;

  private View view2131296596;

  private View view2131297476;

  public ScanResultActivity_ViewBinding(ScanResultActivity target) {
    // Searches the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ScanResultActivity_ViewBinding(final ScanResultActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title_f = Utils.findRequiredViewAsType(source, R.id.tv_title_f, "field 'tv_title_f'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    // Both listeners pass the clicked view p0 through, which is what onClick switches on.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_login, "method 'onClick'");
    view2131297476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanResultActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_title_f = null;
    target.tv_msg = null;
    target.iv_result = null;

    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
  }
}
