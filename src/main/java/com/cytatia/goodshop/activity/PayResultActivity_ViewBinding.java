/*
 * Binds PayResultActivity's result icon, the two result texts and the title to its fields. Clicks
 * on the back icon and tv_back_live go to onClick, which sets the result code. unbind clears the
 * four fields, detaches both listeners and throws if it is called a second time.
 */
package com.cytatia.goodshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View view7f090154;

  private View view7f0904c3;

  /**
   * The decor view is used as the root, so all ids must exist in the activity's window.
   */
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the view is missing or has another type, so
    // a layout mismatch shows up as soon as binding runs.
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_result_content = Utils.findRequiredViewAsType(source, R.id.tv_result_content, "field 'tv_result_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090154 = view;
    // Debouncing drops a second tap that arrives before the first is handled, so setResult and
    // finish do not run twice back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_live, "method 'onClick'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the field be cleared before the views are released.
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_result = null;
    target.tv_result = null;
    target.tv_result_content = null;
    target.tv_title = null;

    view7f090154.setOnClickListener(null);
    view7f090154 = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
