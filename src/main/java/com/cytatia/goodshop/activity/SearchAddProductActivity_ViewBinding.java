/*
 * Binds the views of a SearchAddProductActivity layout to that activity's fields and routes their
 * clicks to its methods. The two-argument constructor looks up each view by id under a source
 * view, casts it and stores it on the target. It then attaches click listeners that call del(),
 * miss() or onClick(View). It keeps each clicked view in its own field so that unbind() can detach
 * the listeners later. unbind() clears the target's fields and may run only once per binding.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Holds the bound activity until unbind(); a null target marks the binding as already cleared.
 */
public class SearchAddProductActivity_ViewBinding implements Unbinder {
  private SearchAddProductActivity target;

  /**
   * Clickable views are kept here as well as on the target, because unbind() nulls the target's
   * fields first and still needs these references to remove the listeners.
   */
  private View ivDelView;

  private View ivPhonemissView;

  private View tvSelectedView;

  private View tvSureProductView;

  private View ivSearchView;

  private View tvSearchView;

  private View ivBackView;

  @UiThread
  public SearchAddProductActivity_ViewBinding(SearchAddProductActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAddProductActivity_ViewBinding(final SearchAddProductActivity target, View source) {
    this.target = target;

    View view;
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", EditText.class);
    // The description passed here covers both the field and the click method, so an error names
    // everything that depends on this id.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'del'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    ivDelView = view;
    // The debouncing listener suppresses repeated clicks in quick succession before they reach the
    // activity.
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
    ivPhonemissView = view;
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
    tvSelectedView = view;
    // Five views share onClick(View) and receive the clicked view, so the target must tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_selected_num = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tv_selected_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_product, "field 'tv_sure_product' and method 'onClick'");
    target.tv_sure_product = Utils.castView(view, R.id.tv_sure_product, "field 'tv_sure_product'", TextView.class);
    tvSureProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rt_select = Utils.findRequiredViewAsType(source, R.id.rt_select, "field 'rt_select'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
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
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon is bound only for its click and not stored on the target, so unbind() clears
    // just its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAddProductActivity target = this.target;
    // A second unbind() call throws instead of failing later on the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the activity drop its references to the views after
    // unbinding.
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

    // The listeners capture the target, so each one is removed before its view reference is
    // dropped.
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    ivPhonemissView.setOnClickListener(null);
    ivPhonemissView = null;
    tvSelectedView.setOnClickListener(null);
    tvSelectedView = null;
    tvSureProductView.setOnClickListener(null);
    tvSureProductView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
