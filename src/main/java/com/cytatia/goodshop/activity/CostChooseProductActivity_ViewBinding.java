/*
 * Connects CostChooseProductActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks up each view under the given root, stores it in the matching
 * activity field, and routes clicks on the search icon and the four sort headers to the activity's
 * onClick through debounced listeners. unbind reverses this by clearing every field and removing
 * the five listeners, and it may run only once.
 */
package com.cytatia.goodshop.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CostChooseProductActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private CostChooseProductActivity target;

  /**
   * The five clickable views are kept so unbind can detach their listeners.
   */
  private View view2131296689;

  private View view2131296795;

  private View view2131296796;

  private View view2131296797;

  private View view2131296798;

  /**
   * Uses the window's decor view as root, so the lookups search the whole activity layout.
   */
  public CostChooseProductActivity_ViewBinding(CostChooseProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CostChooseProductActivity_ViewBinding(final CostChooseProductActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: it fails with an exception naming the field when the view is
    // absent or of another type.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_non = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_non'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.right_button = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'right_button'", TextView.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.tv_sort1 = Utils.findRequiredViewAsType(source, R.id.tv_sort1, "field 'tv_sort1'", TextView.class);
    target.tv_sort2 = Utils.findRequiredViewAsType(source, R.id.tv_sort2, "field 'tv_sort2'", TextView.class);
    target.tv_sort3 = Utils.findRequiredViewAsType(source, R.id.tv_sort3, "field 'tv_sort3'", TextView.class);
    target.tv_sort4 = Utils.findRequiredViewAsType(source, R.id.tv_sort4, "field 'tv_sort4'", TextView.class);
    target.iv_action_up_2 = Utils.findRequiredViewAsType(source, R.id.iv_action_up_2, "field 'iv_action_up_2'", ImageView.class);
    target.iv_action_up_3 = Utils.findRequiredViewAsType(source, R.id.iv_action_up_3, "field 'iv_action_up_3'", ImageView.class);
    target.iv_action_up_4 = Utils.findRequiredViewAsType(source, R.id.iv_action_up_4, "field 'iv_action_up_4'", ImageView.class);
    target.iv_action_down_2 = Utils.findRequiredViewAsType(source, R.id.iv_action_down_2, "field 'iv_action_down_2'", ImageView.class);
    target.iv_action_down_3 = Utils.findRequiredViewAsType(source, R.id.iv_action_down_3, "field 'iv_action_down_3'", ImageView.class);
    target.iv_action_down_4 = Utils.findRequiredViewAsType(source, R.id.iv_action_down_4, "field 'iv_action_down_4'", ImageView.class);
    // DebouncingOnClickListener drops clicks that follow too quickly on an accepted one; every
    // accepted click goes to the single onClick, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sort_1, "method 'onClick'");
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sort_2, "method 'onClick'");
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sort_3, "method 'onClick'");
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sort_4, "method 'onClick'");
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws if called twice. Nulls the bound fields so the activity keeps no view references, then
   * removes and forgets the five click listeners.
   */
  @Override
  public void unbind() {
    CostChooseProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar = null;
    target.ll_non = null;
    target.recyclerView = null;
    target.right_button = null;
    target.tv_notfound = null;
    target.ptrMain = null;
    target.tv_sort1 = null;
    target.tv_sort2 = null;
    target.tv_sort3 = null;
    target.tv_sort4 = null;
    target.iv_action_up_2 = null;
    target.iv_action_up_3 = null;
    target.iv_action_up_4 = null;
    target.iv_action_down_2 = null;
    target.iv_action_down_3 = null;
    target.iv_action_down_4 = null;

    // Each listener is detached before its reference is dropped, since afterwards this object can
    // no longer reach the view.
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
  }
}
