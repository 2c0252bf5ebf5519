/*
 * Looks up re_bg and tv_shai_x in a DialogArtistListAdapter.ViewHolder's item view, checks each
 * view's type and stores both on the holder. unbind clears both fields and the target, and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class DialogArtistListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogArtistListAdapter.ViewHolder target;

  public DialogArtistListAdapter$ViewHolder_ViewBinding(DialogArtistListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type makes this lookup throw IllegalStateException.
    target.re_bg = Utils.findRequiredViewAsType(source, R.id.re_bg, "field 're_bg'", RelativeLayout.class);
    target.tv_shai_x = Utils.findRequiredViewAsType(source, R.id.tv_shai_x, "field 'tv_shai_x'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogArtistListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_bg = null;
    target.tv_shai_x = null;
  }
}
