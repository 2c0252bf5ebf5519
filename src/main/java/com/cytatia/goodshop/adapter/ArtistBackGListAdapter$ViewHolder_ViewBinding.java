/*
 * Binds the five row views of an ArtistBackGListAdapter.ViewHolder to its fields and clears them
 * again. The constructor looks each one up by id in the given source view and casts it, and unbind
 * nulls the same fields and may run once per binding.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class ArtistBackGListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArtistBackGListAdapter.ViewHolder target;

  @UiThread
  public ArtistBackGListAdapter$ViewHolder_ViewBinding(ArtistBackGListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so the item layout must contain all five views.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_shouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tv_shouyi'", TextView.class);
    target.tv_liulan = Utils.findRequiredViewAsType(source, R.id.tv_liulan, "field 'tv_liulan'", TextView.class);
    target.liner_shouyi = Utils.findRequiredViewAsType(source, R.id.liner_shouyi, "field 'liner_shouyi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArtistBackGListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_shouyi = null;
    target.tv_liulan = null;
    target.liner_shouyi = null;
  }
}
