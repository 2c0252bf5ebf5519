/*
 * Copies GoodLogisticsActivity's five bound views out of a view tree into its fields, and nulls
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * source, so it only works after setContentView has inflated the layout.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class GoodLogisticsActivity_ViewBinding implements Unbinder {
  private GoodLogisticsActivity target;

  @UiThread
  public GoodLogisticsActivity_ViewBinding(GoodLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodLogisticsActivity_ViewBinding(GoodLogisticsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, and it
    // puts the quoted field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.ll_traces = Utils.findRequiredViewAsType(source, R.id.ll_traces, "field 'll_traces'", LinearLayout.class);
    target.tv_none = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tv_none'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodLogisticsActivity target = this.target;
    // Because target is cleared before the fields, any later unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_company = null;
    target.tv_number = null;
    target.ll_traces = null;
    target.tv_none = null;
  }
}
