/*
 * Connects ManagerShopListActivity's view fields and clicks to its inflated layout, through the
 * ButterKnife.bind(this) call in onCreate. The constructor looks up each required view, assigns it
 * to the activity's field, and puts a DebouncingOnClickListener on four views that forward to
 * onViewClicked. unbind undoes this by clearing the fields and removing those listeners, and may
 * run only once.
 */
package com.cytatia.goodshop.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.view.SearchPagerSlidingTabStrip;

public class ManagerShopListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private ManagerShopListActivity target;

  /**
   * The clickable views are held here so unbind can still detach their listeners after the
   * activity's fields are cleared.
   */
  private View rightButtonView;
  private View layoutCView;
  private View ivPhonemissView;
  private View llSearchView;

  public ManagerShopListActivity_ViewBinding(ManagerShopListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerShopListActivity_ViewBinding(final ManagerShopListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown if the view is missing or not
    // of the given type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onViewClicked'");
    target.rightButton = Utils.castView(view, R.id.right_button, "field 'rightButton'", TextView.class);
    rightButtonView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_c, "field 'layout_c' and method 'onViewClicked'");
    target.layout_c = Utils.castView(view, R.id.layout_c, "field 'layout_c'", LinearLayout.class);
    layoutCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phonemiss, "field 'ivPhonemiss' and method 'onViewClicked'");
    target.ivPhonemiss = Utils.castView(view, R.id.iv_phonemiss, "field 'ivPhonemiss'", ImageView.class);
    ivPhonemissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SearchPagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tv_c = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'tv_c'", TextView.class);
    target.iv_action_c = Utils.findRequiredViewAsType(source, R.id.iv_action_c, "field 'iv_action_c'", ImageView.class);
    // Only a plain View is needed here, so no type cast is made.
    target.v_shadow = Utils.findRequiredView(source, R.id.v_shadow, "field 'v_shadow'");
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    // ll_search has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManagerShopListActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.rightButton = null;
    target.layout_c = null;
    target.ivPhonemiss = null;
    target.tabs = null;
    target.pager = null;
    target.tv_c = null;
    target.iv_action_c = null;
    target.v_shadow = null;
    target.view_1 = null;

    // Listeners are removed so the views no longer hold the click handlers that call back into the
    // activity.
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    layoutCView.setOnClickListener(null);
    layoutCView = null;
    ivPhonemissView.setOnClickListener(null);
    ivPhonemissView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
