/*
 * Connects a SearchAfterOrderActivity to the views of its layout and later disconnects it again.
 * The constructor looks up each required view by id and stores it in the activity's fields. It
 * also attaches click listeners that call del, miss or onClick on the activity, and keeps five of
 * those clicked views here. unbind may run at most once after construction: it clears the
 * activity's view fields, then removes the listeners from the kept views so they stop referring to
 * the activity.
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

public class SearchAfterOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SearchAfterOrderActivity target;

  /**
   * This and the next four fields keep the views that got click listeners, so unbind can remove
   * those listeners; the last one, for iv_back, has no activity field of its own.
   */
  private View view2131296621;

  private View view2131296662;

  private View view2131296689;

  private View view2131297894;

  private View view2131296596;

  /**
   * Binds against the activity's whole window, so ids are searched from its decor view; the
   * content layout must already be set there or the required lookups fail.
   */
  public SearchAfterOrderActivity_ViewBinding(SearchAfterOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchAfterOrderActivity_ViewBinding(final SearchAfterOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the quoted field or method when the id is
    // absent from source, so a layout missing any of these ids stops binding at that lookup.
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field \'search_tv\'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field \'iv_del\' and method \'del\'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field \'iv_del\'", ImageView.class);
    view2131296621 = view;
    // DebouncingOnClickListener ignores a click that follows too quickly after an accepted one, so
    // rapid taps on iv_del call del only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del();
      }
    });
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field \'ll_history\'", LinearLayout.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field \'flow\'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_phonemiss, "field \'iv_phonemiss\' and method \'miss\'");
    target.iv_phonemiss = Utils.castView(view, R.id.iv_phonemiss, "field \'iv_phonemiss\'", ImageView.class);
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.miss();
      }
    });
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field \'llNone\'", LinearLayout.class);
    target.iv_notfound = Utils.findRequiredViewAsType(source, R.id.iv_notfound, "field \'iv_notfound\'", ImageView.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field \'tv_notfound\'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field \'recyclerView\'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field \'ptrMain\'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field \'iv_search\' and method \'onClick\'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field \'iv_search\'", ImageView.class);
    view2131296689 = view;
    // iv_search, tv_search and iv_back all forward to the same onClick, which must tell them apart
    // by the id of the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
    target.search_num = Utils.findRequiredViewAsType(source, R.id.search_num, "field \'search_num\'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field \'tv_search\' and method \'onClick\'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field \'tv_search\'", TextView.class);
    view2131297894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back only gets a click handler and no activity field, so the kept reference below is the
    // only record of it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method \'onClick\'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchAfterOrderActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once it is unbound.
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
    target.search_num = null;
    target.tv_search = null;

    // The anonymous listeners hold the activity, so removing them breaks the link from each view
    // back to it; the view references are then dropped as well.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131297894.setOnClickListener(null);
    view2131297894 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
  }
}
