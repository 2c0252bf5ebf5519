/*
 * Connects the activity's annotated fields and click handler to its inflated layout and releases
 * them again. The constructor looks up every bound view by id, stores each in its target field,
 * and hooks the four clickable views to the activity's single onClick, which switches on the view
 * id. unbind may run only once; it nulls the fields and detaches the listeners.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.UiThread;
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

public class ProviderChooseProductActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private ProviderChooseProductActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View iv_search_view;
  private View layout_sort_2_view;
  private View layout_sort_3_view;
  private View layout_c_view;

  @UiThread
  public ProviderChooseProductActivity_ViewBinding(ProviderChooseProductActivity target) {
    // Uses the window's decor view as the search root, so binding must happen after
    // setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProviderChooseProductActivity_ViewBinding(final ProviderChooseProductActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing from the
    // layout; the AsType form also checks the view's class.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_non = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_non'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);

    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.tv_sort2 = Utils.findRequiredViewAsType(source, R.id.tv_sort2, "field 'tv_sort2'", TextView.class);
    target.iv_action_up_2 = Utils.findRequiredViewAsType(source, R.id.iv_action_up_2, "field 'iv_action_up_2'", ImageView.class);
    target.iv_action_down_2 = Utils.findRequiredViewAsType(source, R.id.iv_action_down_2, "field 'iv_action_down_2'", ImageView.class);
    target.tv_sort3 = Utils.findRequiredViewAsType(source, R.id.tv_sort3, "field 'tv_sort3'", TextView.class);
    target.iv_action_up_3 = Utils.findRequiredViewAsType(source, R.id.iv_action_up_3, "field 'iv_action_up_3'", ImageView.class);
    target.iv_action_down_3 = Utils.findRequiredViewAsType(source, R.id.iv_action_down_3, "field 'iv_action_down_3'", ImageView.class);
    target.tv_c = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'tv_c'", TextView.class);
    target.iv_action_c = Utils.findRequiredViewAsType(source, R.id.iv_action_c, "field 'iv_action_c'", ImageView.class);

    // These two are stored as plain View, so no class check applies.
    target.v_shadow = Utils.findRequiredView(source, R.id.v_shadow, "field 'v_shadow'");
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    // The description string names the handler in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    iv_search_view = view;
    // DebouncingOnClickListener ignores taps that arrive before the main thread has finished the
    // previous one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All four views forward to the same onClick; the view id decides the branch.
    view = Utils.findRequiredView(source, R.id.layout_sort_2, "method 'onClick'");
    layout_sort_2_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sort_3, "method 'onClick'");
    layout_sort_3_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_c, "method 'onClick'");
    layout_c_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProviderChooseProductActivity target = this.target;
    // A second call finds target null and throws, so unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Clearing the fields lets the views be collected while the activity object lives on.
    target.toolbar_title = null;
    target.toolbar = null;
    target.ll_non = null;
    target.recyclerView = null;
    target.tv_notfound = null;

    target.ptrMain = null;
    target.tv_sort2 = null;
    target.iv_action_up_2 = null;
    target.iv_action_down_2 = null;
    target.tv_sort3 = null;
    target.iv_action_up_3 = null;
    target.iv_action_down_3 = null;
    target.tv_c = null;
    target.iv_action_c = null;

    target.v_shadow = null;
    target.view_1 = null;

    // Listeners are removed before the references are dropped, so taps after unbind no longer
    // reach the activity.
    iv_search_view.setOnClickListener(null);
    iv_search_view = null;
    layout_sort_2_view.setOnClickListener(null);
    layout_sort_2_view = null;
    layout_sort_3_view.setOnClickListener(null);
    layout_sort_3_view = null;
    layout_c_view.setOnClickListener(null);
    layout_c_view = null;
  }
}
