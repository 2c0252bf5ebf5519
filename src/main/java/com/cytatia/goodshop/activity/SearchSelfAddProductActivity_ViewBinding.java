/*
 * Connects the search activity's layout views to the activity's fields and sends clicks on seven
 * views to its del, miss and onClick methods. The one-argument constructor uses the window's decor
 * view as the root. The second constructor looks up each view by id and casts it to the field's
 * type. For each clickable view it also keeps the View in a private field, so the listener can be
 * removed later. unbind is the required counterpart: it may run only once, and afterwards the
 * activity's view fields are null and none of the seven views still points back to the activity.
 */
package com.cytatia.goodshop.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SearchSelfAddProductActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SearchSelfAddProductActivity target;

  /**
   * Each of these holds a view that was given a click listener, so unbind can detach it; all are
   * set in the constructor and cleared in unbind.
   */
  private View delClickView;
  private View missClickView;
  private View selectedClickView;
  private View sureClickView;
  private View searchClickView;
  private View tvSearchClickView;
  private View backClickView;

  public SearchSelfAddProductActivity_ViewBinding(SearchSelfAddProductActivity target) {
    // Usable only after the activity's content view has been set, because every lookup searches
    // the decor view's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public SearchSelfAddProductActivity_ViewBinding(final SearchSelfAddProductActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not of the given class; the quoted text goes into that error message.
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", EditText.class);
    // Looked up as a plain View first, so the same instance can both fill the field and receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'del'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    delClickView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one's
    // handling is released, so a quick double tap runs del only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del();
      }
    });
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_phonemiss, "field 'iv_phonemiss' and method 'miss'");
    target.iv_phonemiss = Utils.castView(view, R.id.iv_phonemiss, "field 'iv_phonemiss'", ImageView.class);
    missClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.miss();
      }
    });
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.iv_notfound = Utils.findRequiredViewAsType(source, R.id.iv_notfound, "field 'iv_notfound'", ImageView.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_selected, "field 'tv_selected' and method 'onClick'");
    target.tv_selected = Utils.castView(view, R.id.tv_selected, "field 'tv_selected'", TextView.class);
    selectedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The five views bound to onClick share one handler, which tells them apart by the id of
        // the clicked view passed through as p0.
        target.onClick(p0);
      }
    });
    target.tv_selected_num = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tv_selected_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_product, "field 'tv_sure_product' and method 'onClick'");
    target.tv_sure_product = Utils.castView(view, R.id.tv_sure_product, "field 'tv_sure_product'", TextView.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rt_select = Utils.findRequiredViewAsType(source, R.id.rt_select, "field 'rt_select'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.search_num = Utils.findRequiredViewAsType(source, R.id.search_num, "field 'search_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow has no field in the activity; only its click is bound, so the view is kept
    // only in backClickView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's fields are reset.
    SearchSelfAddProductActivity target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop holding its views once unbinding is done.
    target.search_tv = null;
    target.iv_del = null;
    target.ll_history = null;
    target.flow = null;
    target.iv_phonemiss = null;
    target.llNone = null;
    target.iv_notfound = null;
    target.tv_notfound = null;
    target.recyclerView = null;
    target.ptrMain = null;
    target.tv_selected = null;
    target.tv_selected_num = null;
    target.tv_sure_product = null;
    target.rt_select = null;
    target.iv_search = null;
    target.toolbar = null;
    target.search_num = null;
    target.tv_search = null;

    // Each listener holds the activity through its anonymous class, so clearing them breaks the
    // link from the views back to the activity.
    delClickView.setOnClickListener(null);
    delClickView = null;
    missClickView.setOnClickListener(null);
    missClickView = null;
    selectedClickView.setOnClickListener(null);
    selectedClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
