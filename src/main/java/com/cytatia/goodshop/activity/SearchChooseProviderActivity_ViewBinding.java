/*
 * Binds the views of a SearchChooseProviderActivity to its fields and routes clicks on five of
 * them to its del, miss and onClick methods. The constructor looks up every required view in a
 * source view, which defaults to the window's decor view. It assigns the target's fields and
 * attaches debounced click listeners. unbind reverses this by nulling the target's fields and
 * removing the listeners, and it may run only once.
 */
package com.cytatia.goodshop.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SearchChooseProviderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private SearchChooseProviderActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners; iv_back and
   * tv_search have no target field, so these references are the only ones kept for them.
   */
  private View ivDelView;

  private View ivPhonemissView;

  private View ivSearchView;

  private View ivBackView;

  private View tvSearchView;

  public SearchChooseProviderActivity_ViewBinding(SearchChooseProviderActivity target) {
    // The decor view holds the content only after setContentView, so this constructor must run
    // after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchChooseProviderActivity_ViewBinding(final SearchChooseProviderActivity target,
      View source) {
    this.target = target;

    View view;
    // Butterknife's required lookups throw, naming the quoted description, if the id is absent or
    // the view is of the wrong type.
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", EditText.class);
    // One lookup serves both the field and the click listener of the same view.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'del'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    ivDelView = view;
    // Butterknife's debouncing listener ignores a further click until the current one has been
    // handled, so del cannot be started twice by a double tap.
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
    // iv_back gets only a listener, no field, and it shares the onClick handler that iv_search and
    // tv_search also use.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchChooseProviderActivity target = this.target;
    // A second unbind fails here instead of clearing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.iv_search = null;
    target.toolbar = null;

    // Listeners are removed through the saved views because the target's fields were just nulled
    // and two of these views never had a field.
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    ivPhonemissView.setOnClickListener(null);
    ivPhonemissView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
