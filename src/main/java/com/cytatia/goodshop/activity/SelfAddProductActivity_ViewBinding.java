/*
 * Looks up the views of the activity's layout by id, stores them in the activity's fields and
 * attaches click handlers. The constructor fetches each required view and casts it to the field's
 * type. Every clickable view gets a DebouncingOnClickListener that forwards to the single
 * target.onViewClicked method, which tells the views apart by id. unbind reverses this: it nulls
 * the activity's fields and detaches the listeners. unbind must be called at most once per
 * binding, because a second call throws.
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

public class SelfAddProductActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind, and unbind treats a null value as "already cleared".
   */
  private SelfAddProductActivity target;

  /**
   * These references exist only so unbind can remove the listeners. iv_back, search_tv and
   * layout_sort_1..3 have no activity field, so this is the only place their views are held.
   */
  private View tvSelectedView;
  private View tvSureProductView;
  private View ivBackView;
  private View searchTvView;
  private View layoutSort1View;
  private View layoutSort2View;
  private View layoutSort3View;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise every required lookup fails.
   */
  public SelfAddProductActivity_ViewBinding(SelfAddProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfAddProductActivity_ViewBinding(final SelfAddProductActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the error that findRequiredViewAsType raises when the id
    // is absent or the view has the wrong type.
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
    // The field name differs from the layout id: recyclerView is filled from R.id.lrv, while
    // lrv_grid is a separate RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once. It is then cast for the
    // field, and the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_selected, "field 'tv_selected' and method 'onViewClicked'");
    target.tv_selected = Utils.castView(view, R.id.tv_selected, "field 'tv_selected'", TextView.class);
    tvSelectedView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not run onViewClicked twice.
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
    // Only the listener is bound here; the activity keeps no field for this view.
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
    // The field is copied and cleared before the rest of the work, so any later unbind hits the
    // null check and throws.
    SelfAddProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners matters because each anonymous listener captures the activity, so a
    // surviving view would keep the activity reachable.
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
