/*
 * Binds the search-invitation-record screen to its layout with ButterKnife: the constructor looks
 * up each view by id under a root view, stores it in a field of the activity, and forwards clicks
 * to the activity's del, miss and onClick methods. The five clickable views are also kept here, so
 * that unbind can detach their listeners and null every field it set on the activity. unbind may
 * be called once per binding.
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

public class SearchInvitationRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks the binding as already released.
   */
  private SearchInvitationRecordActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners; iv_back and tv_search
   * have no field on the activity and are reachable only through these.
   */
  private View ivDelView;

  private View ivPhonemissView;

  private View ivSearchView;

  private View ivBackView;

  private View tvSearchView;

  public SearchInvitationRecordActivity_ViewBinding(SearchInvitationRecordActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SearchInvitationRecordActivity_ViewBinding(final SearchInvitationRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent under source or the view is not of the given class.
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", EditText.class);
    // A view that is both a field and a click target is looked up once and reused for the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'del'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    ivDelView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so del is
    // not run twice by a double tap.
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
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // iv_search, iv_back and tv_search all share onClick and pass the clicked view, so the
        // activity must tell them apart by that view.
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.iv_notfound = Utils.findRequiredViewAsType(source, R.id.iv_notfound, "field 'iv_notfound'", ImageView.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.searchV = Utils.findRequiredViewAsType(source, R.id.searchV, "field 'searchV'", LinearLayout.class);
    target.tv_searchV = Utils.findRequiredViewAsType(source, R.id.tv_searchV, "field 'tv_searchV'", TextView.class);
    target.tv_searchN = Utils.findRequiredViewAsType(source, R.id.tv_searchN, "field 'tv_searchN'", TextView.class);
    // This view is only a click source; the activity gets no field for it.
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
    SearchInvitationRecordActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer marks itself active once
    // clearing starts.
    this.target = null;

    target.search_tv = null;
    target.iv_del = null;
    target.ll_history = null;
    target.flow = null;
    target.iv_phonemiss = null;
    target.iv_search = null;
    target.toolbar = null;
    target.llNone = null;
    target.iv_notfound = null;
    target.tv_notfound = null;
    target.recyclerView = null;
    target.ptrMain = null;
    target.searchV = null;
    target.tv_searchV = null;
    target.tv_searchN = null;

    // Each anonymous listener holds the activity, so removing them stops the views from keeping it
    // reachable after unbinding.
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
