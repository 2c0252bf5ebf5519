/*
 * Connects each view field of MyLiveRoomListAdapter.ViewHolder to the view with the matching id
 * inside a row view, and clears those fields again on unbind. The constructor runs once per
 * holder, when the holder's constructor calls ButterKnife.bind. After that the holder's fields are
 * usable from onBindViewHolder. unbind reverses the constructor and can succeed only once per
 * binding object.
 */
package com.cytatia.goodshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.goodshop.R;

public class MyLiveRoomListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is the marker that the bindings
   * are already cleared.
   */
  private MyLiveRoomListAdapter.ViewHolder target;

  public MyLiveRoomListAdapter$ViewHolder_ViewBinding(MyLiveRoomListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is missing from source or the view has
    // a different type. The quoted field description appears in that message, so a layout that
    // drops one of these ids fails when the row is created, not later during binding.
    target.end_live = Utils.findRequiredViewAsType(source, R.id.end_live, "field 'end_live'", TextView.class);
    target.tv_live_room_share = Utils.findRequiredViewAsType(source, R.id.tv_live_room_share, "field 'tv_live_room_share'", TextView.class);
    target.tv_live_room_detail = Utils.findRequiredViewAsType(source, R.id.tv_live_room_detail, "field 'tv_live_room_detail'", TextView.class);
    target.tv_join_live_room = Utils.findRequiredViewAsType(source, R.id.tv_join_live_room, "field 'tv_join_live_room'", TextView.class);
    target.tv_rename = Utils.findRequiredViewAsType(source, R.id.tv_rename, "field 'tv_rename'", TextView.class);
    target.tv_live_id = Utils.findRequiredViewAsType(source, R.id.tv_live_id, "field 'tv_live_id'", TextView.class);
    target.tv_startTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
    target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    target.tv_live_state_str = Utils.findRequiredViewAsType(source, R.id.tv_live_state_str, "field 'tv_live_state_str'", TextView.class);
    target.rt_end = Utils.findRequiredViewAsType(source, R.id.rt_end, "field 'rt_end'", RelativeLayout.class);
    target.tv_video_room_fabu = Utils.findRequiredViewAsType(source, R.id.tv_video_room_fabu, "field 'tv_video_room_fabu'", TextView.class);
    target.iv_live_video = Utils.findRequiredViewAsType(source, R.id.iv_live_video, "field 'iv_live_video'", ImageView.class);
    target.tv_live_room_relook = Utils.findRequiredViewAsType(source, R.id.tv_live_room_relook, "field 'tv_live_room_relook'", TextView.class);
    target.delete_video = Utils.findRequiredViewAsType(source, R.id.delete_video, "field 'delete_video'", TextView.class);
    // view_line_flag is declared as a plain View, so the untyped lookup is used and no cast is
    // needed.
    target.view_line_flag = Utils.findRequiredView(source, R.id.view_line_flag, "field 'view_line_flag'");
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.rt_help_play = Utils.findRequiredViewAsType(source, R.id.rt_help_play, "field 'rt_help_play'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local and the field is nulled before any clearing happens. A
    // second unbind call then sees null and throws instead of clearing twice.
    MyLiveRoomListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the row's views.
    target.end_live = null;
    target.tv_live_room_share = null;
    target.tv_live_room_detail = null;
    target.tv_join_live_room = null;
    target.tv_rename = null;
    target.tv_live_id = null;
    target.tv_startTime = null;
    target.tv_endTime = null;
    target.tv_live_state_str = null;
    target.rt_end = null;
    target.tv_video_room_fabu = null;
    target.iv_live_video = null;
    target.tv_live_room_relook = null;
    target.delete_video = null;
    target.view_line_flag = null;
    target.tv_message = null;
    target.rt_help_play = null;
  }
}
