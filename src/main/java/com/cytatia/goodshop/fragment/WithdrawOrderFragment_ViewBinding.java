/*
 * Binds the tab strip and ViewPager of WithdrawOrderFragment with ButterKnife and releases them in
 * unbind.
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

public class WithdrawOrderFragment_ViewBinding implements Unbinder {
  private WithdrawOrderFragment target;

  @UiThread
  public WithdrawOrderFragment_ViewBinding(WithdrawOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SearchPagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawOrderFragment target = this.target;
    // Unbinding twice throws; the target reference is dropped before the view fields are set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
  }
}
