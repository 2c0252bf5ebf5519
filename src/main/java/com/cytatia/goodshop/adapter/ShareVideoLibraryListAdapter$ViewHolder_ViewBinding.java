/*
 * Connects a ShareVideoLibraryListAdapter.ViewHolder to the views of one video row. The
 * constructor finds nine required child views by resource id and stores them in the holder: the
 * tag flow layout, the image, and the text views for name, counts, update time, state, detail and
 * delete. unbind sets each field back to null.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.yang.flowlayoutlibrary.FlowLayout;

public class ShareVideoLibraryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareVideoLibraryListAdapter.ViewHolder target;

  @UiThread
  public ShareVideoLibraryListAdapter$ViewHolder_ViewBinding(
      ShareVideoLibraryListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the layout lacks that id or the view is not of the requested class,
    // so the layout and the field types must match.
    target.fl_keyword = Utils.findRequiredViewAsType(source, R.id.fl_keyword, "field 'fl_keyword'", FlowLayout.class);
    target.tv_delete_video = Utils.findRequiredViewAsType(source, R.id.tv_delete_video, "field 'tv_delete_video'", TextView.class);
    target.tv_detail_video_good_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_video_good_name, "field 'tv_detail_video_good_name'", TextView.class);
    target.iv_detail_video_good = Utils.findRequiredViewAsType(source, R.id.iv_detail_video_good, "field 'iv_detail_video_good'", RoundedImageView.class);
    target.tv_ll = Utils.findRequiredViewAsType(source, R.id.tv_ll, "field 'tv_ll'", TextView.class);
    target.tv_use = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tv_use'", TextView.class);
    target.tv_updateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'tv_updateTime'", TextView.class);
    target.share_video_state = Utils.findRequiredViewAsType(source, R.id.share_video_state, "field 'share_video_state'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareVideoLibraryListAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_keyword = null;
    target.tv_delete_video = null;
    target.tv_detail_video_good_name = null;
    target.iv_detail_video_good = null;
    target.tv_ll = null;
    target.tv_use = null;
    target.tv_updateTime = null;
    target.share_video_state = null;
    target.tv_detail = null;
  }
}
