/*
 * Connects three clickable views in a ShareFissionDialog's view tree to its methods xs, pic and
 * urlCopy through Butter Knife's debouncing click listeners. Each found view is kept in a field so
 * that unbind can detach its listener later. The one-argument constructor uses the dialog window's
 * decor view as the root for lookups.
 */
package com.cytatia.goodshop.util;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class ShareFissionDialog_ViewBinding implements Unbinder {
  private ShareFissionDialog target;

  private View view2131296404;

  private View view2131296976;

  private View view2131296951;

  public ShareFissionDialog_ViewBinding(ShareFissionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareFissionDialog_ViewBinding(final ShareFissionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so the dialog layout must contain
    // all three ids.
    view = Utils.findRequiredView(source, R.id.dismiss, "method 'xs'");
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xs();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pic_one, "method 'pic'");
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pic();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_link_one, "method 'urlCopy'");
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.urlCopy();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call throw instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
  }
}
