/*
 * Binds the freight template screen's views to fields of SelectTemplateFreightActivity and sends
 * taps on the search layout to its onClick; unbind reverses both. The constructor fills the
 * activity's bound fields and also keeps the search layout here, so that unbind can remove its
 * listener. A second unbind call throws because target is already null.
 */
package com.cytatia.goodshop.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SelectTemplateFreightActivity_ViewBinding implements Unbinder {
  private SelectTemplateFreightActivity target;

  private View view2131296790;

  /**
   * Searches from the decor view, so setContentView must run first, as it does in the activity's
   * onCreate before ButterKnife.bind.
   */
  public SelectTemplateFreightActivity_ViewBinding(SelectTemplateFreightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectTemplateFreightActivity_ViewBinding(final SelectTemplateFreightActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The layout id ll_none fills the field named ll_non; the quoted name appears in the exception
    // if the view is missing.
    target.ll_non = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_non'", LinearLayout.class);
    target.ll_now = Utils.findRequiredViewAsType(source, R.id.ll_now, "field 'll_now'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    target.tv_now = Utils.findRequiredViewAsType(source, R.id.tv_now, "field 'tv_now'", TextView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    // layout_search has no field; it is looked up only to attach the listener, and the activity's
    // onClick switch matches R.id.layout_search.
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onClick'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectTemplateFreightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar = null;
    target.ll_non = null;
    target.ll_now = null;
    target.recyclerView = null;
    target.tv_notfound = null;
    target.tv_now = null;
    target.ptrMain = null;

    // Detaching the listener drops the reference that the anonymous listener holds on the
    // activity.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
