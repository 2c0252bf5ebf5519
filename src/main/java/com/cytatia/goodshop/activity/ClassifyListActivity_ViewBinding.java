/*
 * Generated ButterKnife binder for ClassifyListActivity. It looks up nine views by id in the
 * source view and assigns them to the activity's fields, and unbind sets all nine back to null. No
 * click listeners are attached, so unbind has none to remove.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.view.LastInputEditText;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ClassifyListActivity_ViewBinding implements Unbinder {
  private ClassifyListActivity target;

  @UiThread
  public ClassifyListActivity_ViewBinding(ClassifyListActivity target) {
    // The one-argument form uses the window's decor view as the search root, so every id below
    // must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyListActivity_ViewBinding(ClassifyListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    // search_tv must be the app's LastInputEditText, not a plain EditText, for this typed lookup
    // to succeed.
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", LastInputEditText.class);
    target.ivPhonemiss = Utils.findRequiredViewAsType(source, R.id.iv_phonemiss, "field 'ivPhonemiss'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.ivNotfound = Utils.findRequiredViewAsType(source, R.id.iv_notfound, "field 'ivNotfound'", ImageView.class);
    target.tvNotfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tvNotfound'", TextView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call throw instead of repeating.
    this.target = null;

    target.toolbar = null;
    target.recyclerList = null;
    target.searchTv = null;
    target.ivPhonemiss = null;
    target.recyclerView = null;
    target.ptrMain = null;
    target.ivNotfound = null;
    target.tvNotfound = null;
    target.llNone = null;
  }
}
