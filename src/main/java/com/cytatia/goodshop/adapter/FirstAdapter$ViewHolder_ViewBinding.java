/*
 * Binds the ll, view and tv fields of a FirstAdapter.ViewHolder to the row's views by id, and
 * nulls them on unbind. A view that is missing or of the wrong type fails the lookup. Unbinding
 * twice throws, because target is cleared the first time.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class FirstAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FirstAdapter.ViewHolder target;

  @UiThread
  public FirstAdapter$ViewHolder_ViewBinding(FirstAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.view = null;
    target.tv = null;
  }
}
