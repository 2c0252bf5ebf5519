/*
 * Binds the icon and label views of one grid-item holder from its item view, and nulls both fields
 * in unbind. A lookup throws if the item layout lacks either id or holds another view type. unbind
 * can run once; after that target is null and another call throws IllegalStateException.
 */
package com.cytatia.goodshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class MainActivity$MyGridViewAdpter2$ViewHolder_ViewBinding implements Unbinder {
  private MainActivity.MyGridViewAdpter2.ViewHolder target;

  @UiThread
  public MainActivity$MyGridViewAdpter2$ViewHolder_ViewBinding(MainActivity.MyGridViewAdpter2.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity.MyGridViewAdpter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_home = null;
    target.tv_home = null;
  }
}
