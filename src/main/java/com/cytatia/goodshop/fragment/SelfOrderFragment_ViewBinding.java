/*
 * Looks up the tab strip and the pager of a SelfOrderFragment by id in the given root view and
 * assigns them to its fields. unbind nulls both fields, and because it clears the target first, a
 * second call throws IllegalStateException.
 */
package com.cytatia.goodshop.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.view.SearchPagerSlidingTabStrip;

public class SelfOrderFragment_ViewBinding implements Unbinder {
  private SelfOrderFragment target;

  public SelfOrderFragment_ViewBinding(SelfOrderFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SearchPagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SelfOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
  }
}
