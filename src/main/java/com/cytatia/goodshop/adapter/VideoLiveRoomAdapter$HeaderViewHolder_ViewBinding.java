/*
 * Connects each field of VideoLiveRoomAdapter.HeaderViewHolder to its view in the header layout,
 * and releases them again later. The constructor looks up every field by its resource id under the
 * source view, checks the view's class and stores the view straight into the holder. unbind then
 * sets the same fields back to null and drops the holder, so each binding can be unbound only
 * once.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;

public class VideoLiveRoomAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null once unbind has run, which is how a second unbind call is
   * detected.
   */
  private VideoLiveRoomAdapter.HeaderViewHolder target;

  /**
   * Must run on the UI thread. Each lookup is required: Utils.findRequiredViewAsType throws if the
   * id is missing under source or the view is not of the given class, and the quoted field name
   * goes into that error. A layout that drops or retypes one of these fourteen views therefore
   * fails here rather than later.
   */
  @UiThread
  public VideoLiveRoomAdapter$HeaderViewHolder_ViewBinding(VideoLiveRoomAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.editLiveName = Utils.findRequiredViewAsType(source, R.id.edit_liveName, "field 'editLiveName'", EditText.class);
    target.img_url_fm = Utils.findRequiredViewAsType(source, R.id.img_url_fm, "field 'img_url_fm'", RoundedImageView.class);
    target.img_url_share = Utils.findRequiredViewAsType(source, R.id.img_url_share, "field 'img_url_share'", RoundedImageView.class);
    target.img_url_mm = Utils.findRequiredViewAsType(source, R.id.img_url_mm, "field 'img_url_mm'", RoundedImageView.class);
    target.rt_add_live_fm = Utils.findRequiredViewAsType(source, R.id.rt_add_live_fm, "field 'rt_add_live_fm'", RelativeLayout.class);
    target.rt_add_live_share = Utils.findRequiredViewAsType(source, R.id.rt_add_live_share, "field 'rt_add_live_share'", RelativeLayout.class);
    target.rt_add_live_mm = Utils.findRequiredViewAsType(source, R.id.rt_add_live_mm, "field 'rt_add_live_mm'", RelativeLayout.class);
    target.iv_fm_cancel = Utils.findRequiredViewAsType(source, R.id.iv_fm_cancel, "field 'iv_fm_cancel'", ImageView.class);
    target.iv_share_cancel = Utils.findRequiredViewAsType(source, R.id.iv_share_cancel, "field 'iv_share_cancel'", ImageView.class);
    target.iv_mm_cancel = Utils.findRequiredViewAsType(source, R.id.iv_mm_cancel, "field 'iv_mm_cancel'", ImageView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_video_num = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tv_video_num'", TextView.class);
    target.rt_no_edit = Utils.findRequiredViewAsType(source, R.id.rt_no_edit, "field 'rt_no_edit'", RelativeLayout.class);
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoLiveRoomAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer references the holder and
    // any later unbind call hits the check above.
    this.target = null;

    target.editLiveName = null;
    target.img_url_fm = null;
    target.img_url_share = null;
    target.img_url_mm = null;
    target.rt_add_live_fm = null;
    target.rt_add_live_share = null;
    target.rt_add_live_mm = null;
    target.iv_fm_cancel = null;
    target.iv_share_cancel = null;
    target.iv_mm_cancel = null;
    target.tv_add = null;
    target.tv_video_num = null;
    target.rt_no_edit = null;
    target.ll_none = null;
  }
}
