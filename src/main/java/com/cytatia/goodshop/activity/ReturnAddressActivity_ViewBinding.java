/*
 * Binds three text views of ReturnAddressActivity and sends back-button clicks to its
 * onViewClicked, passing the clicked view. The constructor fills the activity's fields from the
 * given root view. unbind clears those fields and the stored click view, and may run only once.
 */
package com.cytatia.goodshop.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class ReturnAddressActivity_ViewBinding implements Unbinder {
  private ReturnAddressActivity target;

  /**
   * Holds the back button so unbind can remove the click listener it set.
   */
  private View view2131296596;

  public ReturnAddressActivity_ViewBinding(ReturnAddressActivity target) {
    // Searches the window's decor view, so the activity must already have called setContentView or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnAddressActivity_ViewBinding(final ReturnAddressActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReturnAddressActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.tv_phone = null;
    target.tv_address = null;

    view2131296596.setOnClickListener(null);
    view2131296596 = null;
  }
}
