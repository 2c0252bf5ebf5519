/*
 * Generated ButterKnife binder for ChooseBankActivity. It looks up each annotated view, stores it
 * on the activity, and wires iv_phonemiss to miss() and tv_cancel to onViewClicked(). unbind
 * clears the fields and removes both click listeners.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ChooseBankActivity_ViewBinding implements Unbinder {
  private ChooseBankActivity target;

  private View ivPhonemissView;

  private View tvCancelView;

  @UiThread
  public ChooseBankActivity_ViewBinding(ChooseBankActivity target) {
    // The one-argument form searches the whole window's decor view, so every id below must be in
    // the activity's content; a required lookup that fails throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBankActivity_ViewBinding(final ChooseBankActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", EditText.class);
    // iv_phonemiss is both a field and a click target. It is found once, cast into the field, and
    // kept in ivPhonemissView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_phonemiss, "field 'ivPhonemiss' and method 'miss'");
    target.ivPhonemiss = Utils.castView(view, R.id.iv_phonemiss, "field 'ivPhonemiss'", ImageView.class);
    ivPhonemissView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling miss().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.miss();
      }
    });
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    // The activity has no field for tv_cancel; the view is kept only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes a second unbind call throw instead of running again.
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.searchTv = null;
    target.ivPhonemiss = null;
    target.recyclerType = null;
    target.ptrMain = null;
    target.llNone = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    ivPhonemissView.setOnClickListener(null);
    ivPhonemissView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
