/*
 * Connects SearchSelectWarehouseActivity's view fields and click handlers to the views of its
 * layout. The constructor looks up each view by id, assigns it into the target, and attaches
 * debouncing click listeners: iv_del to del, iv_phonemiss to miss, and iv_back and tv_search to
 * onClick. unbind reverses this by nulling the fields and detaching those listeners, and it may
 * run only once. The one-argument constructor searches the window's decor view, so it must run
 * after setContentView, as onCreate does when it calls ButterKnife.bind.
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

public class SearchSelectWarehouseActivity_ViewBinding implements Unbinder {
  private SearchSelectWarehouseActivity target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners. Without them,
   * the listeners would keep holding the target.
   */
  private View view2131296621;

  private View view2131296662;

  private View view2131296596;

  private View view2131297894;

  public SearchSelectWarehouseActivity_ViewBinding(SearchSelectWarehouseActivity target) {
    // findRequiredView throws if the layout lacks one of these ids. A layout change that drops a
    // bound view fails here at startup.
    this(target, target.getWindow().getDecorView());
  }

  public SearchSelectWarehouseActivity_ViewBinding(final SearchSelectWarehouseActivity target,
      View source) {
    this.target = target;

    View view;
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'del'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    view2131296621 = view;
    // DebouncingOnClickListener ignores a repeated click that arrives too soon after the previous
    // one, so del is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del();
      }
    });
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.ll_now = Utils.findRequiredViewAsType(source, R.id.ll_now, "field 'll_now'", LinearLayout.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_phonemiss, "field 'iv_phonemiss' and method 'miss'");
    target.iv_phonemiss = Utils.castView(view, R.id.iv_phonemiss, "field 'iv_phonemiss'", ImageView.class);
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.miss();
      }
    });
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.iv_notfound = Utils.findRequiredViewAsType(source, R.id.iv_notfound, "field 'iv_notfound'", ImageView.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    target.tv_now = Utils.findRequiredViewAsType(source, R.id.tv_now, "field 'tv_now'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    // iv_back and tv_search have no field in the activity. They are looked up only to attach
    // listeners, and onClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131297894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchSelectWarehouseActivity target = this.target;
    // target is nulled at the start of unbind, so a second call reaches this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_tv = null;
    target.iv_del = null;
    target.ll_history = null;
    target.ll_now = null;
    target.flow = null;
    target.iv_phonemiss = null;
    target.llNone = null;
    target.iv_notfound = null;
    target.tv_notfound = null;
    target.tv_now = null;
    target.tv_num = null;
    target.recyclerView = null;
    target.ptrMain = null;

    // Removing the listeners drops the anonymous classes that capture target, so the activity is
    // no longer reachable through these views.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131297894.setOnClickListener(null);
    view2131297894 = null;
  }
}
