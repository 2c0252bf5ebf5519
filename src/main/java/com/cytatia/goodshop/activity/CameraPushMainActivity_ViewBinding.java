/*
 * Binds CameraPushMainActivity's fields to views in its layout and releases them again, with no
 * click handling at all. The constructor runs findRequiredViewAsType once per field, each time
 * searching the given root by id and checking the view's class. unbind nulls the same fields in
 * the same order. The two lists must stay in step: a field added only to the constructor would
 * keep its view after unbind, and one added only to unbind would never be set here. unbind may be
 * called once.
 */
package com.cytatia.goodshop.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class CameraPushMainActivity_ViewBinding implements Unbinder {
  /**
   * The only state kept. There are no view handles to store because no listener needs removing
   * later.
   */
  private CameraPushMainActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the first lookup throws.
   */
  public CameraPushMainActivity_ViewBinding(CameraPushMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws at once with the quoted field description if the id is missing or the
   * view has another class. Fields bound before the failing one stay assigned.
   */
  public CameraPushMainActivity_ViewBinding(CameraPushMainActivity target, View source) {
    this.target = target;

    // Some field names differ from their ids, as with mLvMessage for im_msg_listview. The field
    // name is what the activity uses; the id is what the layout declares.
    target.mLvMessage = Utils.findRequiredViewAsType(source, R.id.im_msg_listview, "field \'mLvMessage'", ListView.class);
    target.buyListview = Utils.findRequiredViewAsType(source, R.id.im_buy_listview, "field \'buyListview'", ListView.class);
    target.live_room_name = Utils.findRequiredViewAsType(source, R.id.live_room_name, "field \'live_room_name'", TextView.class);
    target.tv_viewers_num = Utils.findRequiredViewAsType(source, R.id.tv_viewers_num, "field \'tv_viewers_num'", TextView.class);
    target.tv_likes_num = Utils.findRequiredViewAsType(source, R.id.tv_likes_num, "field \'tv_likes_num'", TextView.class);
    target.tv_online_num = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field \'tv_online_num'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field \'tv_notice'", TextView.class);
    target.live_vip_name = Utils.findRequiredViewAsType(source, R.id.live_vip_name, "field \'live_vip_name'", TextView.class);
    target.live_vip_remake = Utils.findRequiredViewAsType(source, R.id.live_vip_remake, "field \'live_vip_remake'", TextView.class);
    target.lin_vip = Utils.findRequiredViewAsType(source, R.id.lin_vip, "field \'lin_vip'", LinearLayout.class);
    // The rt_ and lin_ entries for the same stage are separate ids with separate classes, so each
    // must exist in the layout with exactly the class given here or a subclass.
    target.rt_live_start = Utils.findRequiredViewAsType(source, R.id.rt_live_start, "field \'rt_live_start'", RelativeLayout.class);
    target.lin_live_start = Utils.findRequiredViewAsType(source, R.id.lin_live_start, "field \'lin_live_start'", LinearLayout.class);
    target.lin_live_started = Utils.findRequiredViewAsType(source, R.id.lin_live_started, "field \'lin_live_started'", LinearLayout.class);
    // Minutes and seconds each come in a plain and a _2 variant, giving four TextViews per timer.
    // The countdown group below follows the same pattern.
    target.tv_time_start_minutes = Utils.findRequiredViewAsType(source, R.id.tv_time_start_minutes, "field \'tv_time_start_minutes'", TextView.class);
    target.tv_time_start_seconds = Utils.findRequiredViewAsType(source, R.id.tv_time_start_seconds, "field \'tv_time_start_seconds'", TextView.class);
    target.tv_time_start_minutes_2 = Utils.findRequiredViewAsType(source, R.id.tv_time_start_minutes_2, "field \'tv_time_start_minutes_2'", TextView.class);
    target.tv_time_start_seconds_2 = Utils.findRequiredViewAsType(source, R.id.tv_time_start_seconds_2, "field \'tv_time_start_seconds_2'", TextView.class);
    target.rt_live_count_down = Utils.findRequiredViewAsType(source, R.id.rt_live_count_down, "field \'rt_live_count_down'", RelativeLayout.class);
    target.lin_live_count_down = Utils.findRequiredViewAsType(source, R.id.lin_live_count_down, "field \'lin_live_count_down'", LinearLayout.class);
    // Despite its rt_ prefix, this field is bound as an ImageView, so the layout's rt_live_cancel
    // view must be an ImageView or a subclass to pass the class check.
    target.rt_live_cancel = Utils.findRequiredViewAsType(source, R.id.rt_live_cancel, "field \'rt_live_cancel'", ImageView.class);
    target.tv_time_cut_down_minutes = Utils.findRequiredViewAsType(source, R.id.tv_time_cut_down_minutes, "field \'tv_time_cut_down_minutes'", TextView.class);
    target.tv_time_cut_down_seconds = Utils.findRequiredViewAsType(source, R.id.tv_time_cut_down_seconds, "field \'tv_time_cut_down_seconds'", TextView.class);
    target.tv_time_cut_down_minutes_2 = Utils.findRequiredViewAsType(source, R.id.tv_time_cut_down_minutes_2, "field \'tv_time_cut_down_minutes_2'", TextView.class);
    target.tv_time_cut_down_seconds_2 = Utils.findRequiredViewAsType(source, R.id.tv_time_cut_down_seconds_2, "field \'tv_time_cut_down_seconds_2'", TextView.class);
    target.lin_viewr_likes = Utils.findRequiredViewAsType(source, R.id.lin_viewr_likes, "field \'lin_viewr_likes'", LinearLayout.class);
    target.tv_live_start = Utils.findRequiredViewAsType(source, R.id.tv_live_start, "field \'tv_live_start'", TextView.class);
    target.tv_product = Utils.findRequiredViewAsType(source, R.id.tv_product, "field \'tv_product'", TextView.class);
    // Bound to the id livepusher_tv_net_error_warning under the field name mTextNetBusyTips.
    target.mTextNetBusyTips = Utils.findRequiredViewAsType(source, R.id.livepusher_tv_net_error_warning, "field \'mTextNetBusyTips'", TextView.class);
    // TXCloudVideoView is the Tencent live SDK's video view. The class check means the layout must
    // declare that type or a subclass under this id.
    target.pusherView = Utils.findRequiredViewAsType(source, R.id.livepusher_tx_cloud_view, "field \'pusherView'", TXCloudVideoView.class);
    target.livepusher_ibtn_back = Utils.findRequiredViewAsType(source, R.id.livepusher_ibtn_back, "field \'livepusher_ibtn_back'", ImageButton.class);
    target.tv_more_msg = Utils.findRequiredViewAsType(source, R.id.tv_more_msg, "field \'tv_more_msg'", TextView.class);
    target.tv_more_buy = Utils.findRequiredViewAsType(source, R.id.tv_more_buy, "field \'tv_more_buy'", TextView.class);
    target.rt_more_msg = Utils.findRequiredViewAsType(source, R.id.rt_more_msg, "field \'rt_more_msg'", RelativeLayout.class);
    target.liner_qiang = Utils.findRequiredViewAsType(source, R.id.liner_qiang, "field \'liner_qiang'", LinearLayout.class);
    // The product picture is bound as a RoundedImageView, so a plain ImageView under this id fails
    // the class check.
    target.iv_detail_live_good = Utils.findRequiredViewAsType(source, R.id.iv_detail_live_good, "field \'iv_detail_live_good'", RoundedImageView.class);
    target.tv_detail_live_good_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_good_name, "field \'tv_detail_live_good_name'", TextView.class);
    target.tv_member_price = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field \'tv_member_price'", TextView.class);
    target.iv_dt = Utils.findRequiredViewAsType(source, R.id.iv_dt, "field \'iv_dt'", ImageView.class);
    target.liner_jj = Utils.findRequiredViewAsType(source, R.id.liner_jj, "field \'liner_jj'", LinearLayout.class);
    target.iv_up_down = Utils.findRequiredViewAsType(source, R.id.iv_up_down, "field \'iv_up_down'", ImageView.class);
    target.rt_more_buy = Utils.findRequiredViewAsType(source, R.id.rt_more_buy, "field \'rt_more_buy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Taking the target into a local before nulling the field keeps the activity reachable for the
    // nulling below, while marking the binding as spent.
    CameraPushMainActivity target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the view tree, including the video
    // view and both list views, so those views can be collected even if the activity instance
    // lingers.
    target.mLvMessage = null;
    target.buyListview = null;
    target.live_room_name = null;
    target.tv_viewers_num = null;
    target.tv_likes_num = null;
    target.tv_online_num = null;
    target.tv_notice = null;
    target.live_vip_name = null;
    target.live_vip_remake = null;
    target.lin_vip = null;
    target.rt_live_start = null;
    target.lin_live_start = null;
    target.lin_live_started = null;
    target.tv_time_start_minutes = null;
    target.tv_time_start_seconds = null;
    target.tv_time_start_minutes_2 = null;
    target.tv_time_start_seconds_2 = null;
    target.rt_live_count_down = null;
    target.lin_live_count_down = null;
    target.rt_live_cancel = null;
    target.tv_time_cut_down_minutes = null;
    target.tv_time_cut_down_seconds = null;
    target.tv_time_cut_down_minutes_2 = null;
    target.tv_time_cut_down_seconds_2 = null;
    target.lin_viewr_likes = null;
    target.tv_live_start = null;
    target.tv_product = null;
    target.mTextNetBusyTips = null;
    target.pusherView = null;
    target.livepusher_ibtn_back = null;
    target.tv_more_msg = null;
    target.tv_more_buy = null;
    target.rt_more_msg = null;
    target.liner_qiang = null;
    target.iv_detail_live_good = null;
    target.tv_detail_live_good_name = null;
    target.tv_member_price = null;
    target.iv_dt = null;
    target.liner_jj = null;
    target.iv_up_down = null;
    target.rt_more_buy = null;
  }
}
