/*
 * Binds LogisticsTemplateActivity's title, toolbar, name and content texts and the recycler view
 * from a view tree, and nulls them in unbind. No listeners are attached, so unbinding only clears
 * fields. The one-argument constructor searches the window's decor view, so setContentView must
 * already have run, and a missing id or wrong view type throws. A second unbind throws
 * IllegalStateException because the first one clears target.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class LogisticsTemplateActivity_ViewBinding implements Unbinder {
  private LogisticsTemplateActivity target;

  @UiThread
  public LogisticsTemplateActivity_ViewBinding(LogisticsTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsTemplateActivity_ViewBinding(LogisticsTemplateActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Looked up in the activity's tree; the rows' own tv_content views are bound separately by
    // their holders.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar = null;
    target.tv_name = null;
    target.tv_content = null;
    target.recycler_view = null;
  }
}
