/*
 * Binds the manager-shop search screen to its layout with ButterKnife, filling the activity's view
 * fields by id and sending clicks to its deel, miss and onClick methods. It follows the same
 * pattern as the invitation-record binding, but also binds ll_now and tv_num, and has no toolbar,
 * search-text views or search-icon binding. unbind clears those fields and removes the four click
 * listeners; it may be called once.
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

public class SearchManagerShopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private SearchManagerShopActivity target;

  /**
   * These four views are kept only so their listeners can be removed in unbind.
   */
  private View ivDelView;

  private View ivPhonemissView;

  private View ivBackView;

  private View tvSearchView;

  public SearchManagerShopActivity_ViewBinding(SearchManagerShopActivity target) {
    // Looks views up under the window's decor view, which exists only in full once the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchManagerShopActivity_ViewBinding(final SearchManagerShopActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the quoted field, if search_tv is missing or is not an
    // EditText.
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'deel'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicking iv_del calls deel here, not del as on the invitation-record screen.
        target.deel();
      }
    });
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.ll_now = Utils.findRequiredViewAsType(source, R.id.ll_now, "field 'll_now'", LinearLayout.class);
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
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    // iv_back and tv_search both call onClick with the clicked view, and neither is stored on the
    // activity.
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
    SearchManagerShopActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on views
    // already set to null.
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
    target.tv_num = null;
    target.recyclerView = null;
    target.ptrMain = null;

    // Detaching the listeners drops the references they hold to the activity.
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    ivPhonemissView.setOnClickListener(null);
    ivPhonemissView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
