/*
 * Binds tv_cnb in PAgreementActivity and forwards back-button clicks to onViewClicked through a
 * debouncing listener; unbind clears the field and the listener and throws if called a second
 * time.
 */
package com.cytatia.goodshop.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class PAgreementActivity_ViewBinding implements Unbinder {
  private PAgreementActivity target;

  private View ivBackView;

  public PAgreementActivity_ViewBinding(PAgreementActivity target) {
    // Searches the decor view, so the activity's layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PAgreementActivity_ViewBinding(final PAgreementActivity target, View source) {
    this.target = target;

    target.tv_cnb = Utils.findRequiredViewAsType(source, R.id.tv_cnb, "field 'tv_cnb'", TextView.class);
    // Only the click is bound for iv_back, so no activity field is assigned.
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means the bindings were already cleared.
    PAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cnb = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
