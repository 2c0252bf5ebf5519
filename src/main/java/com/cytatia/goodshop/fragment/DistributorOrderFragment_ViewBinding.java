/*
 * Binds the distributor order fragment's tab strip and pager to the views with matching ids in its
 * layout, failing on any missing or mistyped view. unbind nulls both fields and can be called only
 * once.
 */
package com.cytatia.goodshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.view.SearchPagerSlidingTabStrip;

public class DistributorOrderFragment_ViewBinding implements Unbinder {
  private DistributorOrderFragment target;

  @UiThread
  public DistributorOrderFragment_ViewBinding(DistributorOrderFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SearchPagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorOrderFragment target = this.target;
    // target is cleared on the first unbind, so calling it again throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
  }
}
