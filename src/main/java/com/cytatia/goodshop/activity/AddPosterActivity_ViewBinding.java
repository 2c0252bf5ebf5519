/*
 * Fills AddPosterActivity's four view fields by resource id and sends clicks on the back and
 * search views to onViewClicked. The one-argument constructor looks up views in the activity's
 * decor view. A missing view or a wrong view type makes the lookup throw. unbind reverses every
 * binding.
 */
package com.cytatia.goodshop.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AddPosterActivity_ViewBinding implements Unbinder {
  private AddPosterActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewSearchTv;

  public AddPosterActivity_ViewBinding(AddPosterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPosterActivity_ViewBinding(final AddPosterActivity target, View source) {
    this.target = target;

    View view;
    target.lrv_grid = Utils.findRequiredViewAsType(source, R.id.lrv_grid, "field 'lrv_grid'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    viewSearchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddPosterActivity target = this.target;
    // unbind works once per binding; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrv_grid = null;
    target.recyclerView = null;
    target.ptrMain = null;
    target.llNone = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewSearchTv.setOnClickListener(null);
    viewSearchTv = null;
  }
}
