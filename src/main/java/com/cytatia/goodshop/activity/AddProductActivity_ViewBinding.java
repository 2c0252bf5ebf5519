/*
 * Looks up the views of an AddProductActivity layout under one root view and stores them in the
 * activity's fields. It also attaches debounced click listeners to seven views, and each of them
 * calls the activity's single onViewClicked(View) handler. The binder keeps its own references to
 * those seven clickable views so that unbind() can detach their listeners later. unbind() then
 * clears every field it filled, and it may run only once per binder.
 */
package com.cytatia.goodshop.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AddProductActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value means the bindings have already
   * been cleared.
   */
  private AddProductActivity target;

  /**
   * This view and the six fields below it are kept only so that unbind() can remove their click
   * listeners.
   */
  private View tvSelectedView;

  private View tvSureProductView;

  private View ivBackView;

  private View searchTvView;

  private View layoutSort1View;

  private View layoutSort2View;

  private View layoutSort3View;

  /**
   * Binds against the activity's window decor view, so every id must be somewhere in the
   * activity's current content.
   */
  public AddProductActivity_ViewBinding(AddProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source or the view has the wrong type,
   * so a layout change that drops one of these ids fails here rather than later in the activity.
   */
  public AddProductActivity_ViewBinding(final AddProductActivity target, View source) {
    this.target = target;

    View view;
    // Two different RecyclerViews are bound, lrv_grid and recyclerView (id lrv); they must not be
    // swapped when editing.
    target.lrv_grid = Utils.findRequiredViewAsType(source, R.id.lrv_grid, "field 'lrv_grid'", RecyclerView.class);
    target.tv_sort1 = Utils.findRequiredViewAsType(source, R.id.tv_sort1, "field 'tv_sort1'", TextView.class);
    target.tv_sort2 = Utils.findRequiredViewAsType(source, R.id.tv_sort2, "field 'tv_sort2'", TextView.class);
    target.tv_sort3 = Utils.findRequiredViewAsType(source, R.id.tv_sort3, "field 'tv_sort3'", TextView.class);
    target.iv_action_up_1 = Utils.findRequiredViewAsType(source, R.id.iv_action_up_1, "field 'iv_action_up_1'", ImageView.class);
    target.iv_action_down_1 = Utils.findRequiredViewAsType(source, R.id.iv_action_down_1, "field 'iv_action_down_1'", ImageView.class);
    target.iv_action_up_2 = Utils.findRequiredViewAsType(source, R.id.iv_action_up_2, "field 'iv_action_up_2'", ImageView.class);
    target.iv_action_down_2 = Utils.findRequiredViewAsType(source, R.id.iv_action_down_2, "field 'iv_action_down_2'", ImageView.class);
    target.iv_action_up_3 = Utils.findRequiredViewAsType(source, R.id.iv_action_up_3, "field 'iv_action_up_3'", ImageView.class);
    target.iv_action_down_3 = Utils.findRequiredViewAsType(source, R.id.iv_action_down_3, "field 'iv_action_down_3'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    // This view is needed both as a field and as a click source, so it is looked up once, cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_selected, "field 'tv_selected' and method 'onViewClicked'");
    target.tv_selected = Utils.castView(view, R.id.tv_selected, "field 'tv_selected'", TextView.class);
    tvSelectedView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_selected_num = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tv_selected_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_product, "field 'tv_sure_product' and method 'onViewClicked'");
    target.tv_sure_product = Utils.castView(view, R.id.tv_sure_product, "field 'tv_sure_product'", TextView.class);
    tvSureProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on only a listener is attached and no activity field is set; the activity tells
    // these views apart by id inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sort_1, "method 'onViewClicked'");
    layoutSort1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sort_2, "method 'onViewClicked'");
    layoutSort2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sort_3, "method 'onViewClicked'");
    layoutSort3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddProductActivity target = this.target;
    // A second unbind() fails here instead of dereferencing listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree after unbinding.
    target.lrv_grid = null;
    target.tv_sort1 = null;
    target.tv_sort2 = null;
    target.tv_sort3 = null;
    target.iv_action_up_1 = null;
    target.iv_action_down_1 = null;
    target.iv_action_up_2 = null;
    target.iv_action_down_2 = null;
    target.iv_action_up_3 = null;
    target.iv_action_down_3 = null;
    target.recyclerView = null;
    target.ptrMain = null;
    target.llNone = null;
    target.tv_selected = null;
    target.tv_selected_num = null;
    target.tv_sure_product = null;

    // Removing each listener breaks the view's link back to the activity through the anonymous
    // listener, which captures target.
    tvSelectedView.setOnClickListener(null);
    tvSelectedView = null;
    tvSureProductView.setOnClickListener(null);
    tvSureProductView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    layoutSort1View.setOnClickListener(null);
    layoutSort1View = null;
    layoutSort2View.setOnClickListener(null);
    layoutSort2View = null;
    layoutSort3View.setOnClickListener(null);
    layoutSort3View = null;
  }
}
