/*
 * Finds the views of a SearchChooseCostActivity by resource id, writes them into the activity's
 * fields, and sends clicks on six of them to the activity's del, miss and onClick methods. The
 * constructor does every lookup and listener setup in one pass, and unbind reverses it. Each
 * clickable view is also kept in a field of this binding so that unbind can detach its listener
 * later. A second call to unbind throws IllegalStateException.
 */
package com.cytatia.goodshop.activity;

import android.support.v7.widget.RecyclerView;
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

public class SearchChooseCostActivity_ViewBinding implements Unbinder {
  private SearchChooseCostActivity target;

  private View ivDelView;

  private View ivPhonemissView;

  private View ivSearchView;

  private View tvChooseView;

  private View ivBackView;

  private View tvSearchView;

  public SearchChooseCostActivity_ViewBinding(SearchChooseCostActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise the required-view lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SearchChooseCostActivity_ViewBinding(final SearchChooseCostActivity target, View source) {
    this.target = target;

    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", EditText.class);
    View view;
    // The view is looked up once and then cast, so the same instance goes into the activity field
    // and gets the listener; the description string is only used in the error raised when the id
    // is absent.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'del'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    ivDelView = view;
    // The debouncing listener ignores a repeat click that arrives before its reset runs, so a fast
    // double tap calls del only once.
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
    // iv_search, tv_choose, iv_back and tv_search all forward to the one onClick, which has to
    // tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tv_choose' and method 'onClick'");
    target.tv_choose = Utils.castView(view, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back and tv_search are bound only for clicks, so no activity field is assigned for them;
    // only this binding keeps a reference.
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
    // The target is read into a local and the field cleared before anything else, so a repeated
    // unbind hits the null check instead of clearing the views twice.
    SearchChooseCostActivity target = this.target;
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
    target.tv_choose = null;

    // The anonymous listeners capture the activity, so removing them and dropping the view
    // references lets the activity be released.
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    ivPhonemissView.setOnClickListener(null);
    ivPhonemissView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
