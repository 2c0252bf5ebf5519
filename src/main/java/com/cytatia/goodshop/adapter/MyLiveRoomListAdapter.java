/*
 * Shows the user's live rooms as a RecyclerView list. Each row's labels, colours and visible
 * buttons are chosen from the room's liveType, liveStatus, approvalStatus and related flags. Row
 * buttons issue Retrofit calls through RestClient. When one of those calls returns "0000", the
 * adapter calls NotifyList.nofify so the host can reload and pass a new list to setData. Sharing
 * opens a ShareDialog and, in parallel, fetches a mini-program link into Shareurl and
 * ShareurlRoomId, which the poster action checks before it proceeds. The helper-login button
 * requests a QR code, shows it, and polls the server every 2 seconds on mHandler until the QR
 * dialog is dismissed. A scan leads to a confirm-or-reject prompt.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.zxing.client.android.utils.ZXingUtils;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.CameraPushMainActivity;
import com.cytatia.goodshop.activity.IpMessageActivity;
import com.cytatia.goodshop.activity.LiveRoomDetailActivity;
import com.cytatia.goodshop.activity.SharePosterLiveActivity;
import com.cytatia.goodshop.activity.SharedVideoLibraryActivity;
import com.cytatia.goodshop.activity.VideoExclusiveDetailActivity;
import com.cytatia.goodshop.activity.VideoLookTvDetailActivity;
import com.cytatia.goodshop.activity.VideoRoomDetailActivity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.LiveOnLineEndBean;
import com.cytatia.goodshop.bean.MyLiveRoomBean;
import com.cytatia.goodshop.bean.ShareHfBean;
import com.cytatia.goodshop.bean.StringEntity;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ShareDialog;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyLiveRoomListAdapter extends RecyclerView.Adapter<MyLiveRoomListAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setData runs. Click listeners index into this list
     * by the position captured at bind time.
     */
    private List<MyLiveRoomBean.ReturnDataBean> mData = new ArrayList<>();
    private Activity activity;
    /**
     * Null until setData runs. Every success callback checks it before calling it.
     */
    private NotifyList notifyList;
    /**
     * Empty until the first getMiniAppInfo response arrives. Each later response overwrites it
     * together with ShareurlRoomId.
     */
    private String Shareurl="";
    /**
     * Room id whose response filled Shareurl; null until the first response arrives.
     */
    private Integer ShareurlRoomId;
    public MyLiveRoomListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the list reference and the listener, then redraws every row. The list must not be
     * null, because getItemCount calls size() on it.
     */
    public void setData(NotifyList notifyList,List<MyLiveRoomBean.ReturnDataBean> mData) {
        this.mData = mData;
        this.notifyList=notifyList;
        notifyDataSetChanged();
    }
    /**
     * Implemented by the host and called after a server-side change succeeds (upload, shelf on or
     * off, delete, end live), so the host can refetch the list.
     */
    public interface NotifyList{
        void nofify();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_live_room, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Row taps are given a no-op listener; only the child buttons act.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.end_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label decides the action. The bind below sets it to "删除" for statuses 102
                // and 103, which deletes the room by id. For status 101 it shows the end-live
                // text, which ends the live by roomId. For statuses 104 to 106 the button is
                // disabled.
                if (holder.end_live.getText().toString().equals("删除")) {
                    deleteDialog(mData.get(position).getId(),mData.get(position).getRoomId(),true);

                } else {
                    deleteDialog(mData.get(position).getId(),mData.get(position).getRoomId(),false);
                }
            }
        });
        holder.tv_live_room_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mini-program path depends on liveType. Example: with liveType 0, orgId "7"
                // and roomId 12, the path is "/pages/playLive/live/playDetail?orgId=7&roomID=12".
                String url = mData.get(position).getShareAddress();
                String path;
                if (mData.get(position).getLiveType()==0){
                     path="/pages/playLive/live/playDetail?orgId=" + SPUtil.getString("orgId")+"&roomID="+mData.get(position).getRoomId();
                }else if (mData.get(position).getLiveType()==1){
                     path="/pages/playLive/live/recoderLists?orgId=" + SPUtil.getString("orgId")+"&roomID="+mData.get(position).getRoomId();//直播录像列表
                }else {
                    // For any other liveType, the movie name is copied into the bean's liveName.
                    // The share dialog then titles with the movie name, and the row shows it too
                    // on its next rebind.
                    mData.get(position).setLiveName(mData.get(position).getMovieName());
                     path="/pages/index/index?orgId=" + SPUtil.getString("orgId")+"&roomID="+mData.get(position).getRoomId()+"&fromLiveB=1";
                }

                shares(url,mData.get(position),path,mData.get(position).getLiveType());
                // Fetches the share link asynchronously while the dialog is open. createPic
                // refuses to proceed until a link for this room has arrived.
                getMiniAppInfo(mData.get(position).getRoomId(), 0);
            }
        });
        holder.tv_join_live_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isNetworkConnected(activity)) {
                    // These three "enter" labels are the ones the bind sets for each liveType. Any
                    // other label is the "上传平台" text set for an ended live with a recording and
                    // approvalStatus 0, so the click uploads instead.
                    if (holder.tv_join_live_room.getText().toString().equals("进入直播间")||holder.tv_join_live_room.getText().toString().equals("进入专卖店")||holder.tv_join_live_room.getText().toString().equals("进入看看TV")) {
                        if (mData.get(position).getLiveType()==0){
                            // Opens the push screen and passes the row's id, roomId and
                            // shareAddress as extras.
                            activity.startActivity(new Intent(activity, CameraPushMainActivity.class).putExtra("id", mData.get(position).getId()).putExtra("roomId",mData.get(position).getRoomId()).putExtra("shareAddress",mData.get(position).getShareAddress()));
                        }else if (mData.get(position).getLiveType()==1){
                          DialogToVideo(mData.get(position).getRoomId());
                        }else {
                            DialogToWxMinsLookTv(mData.get(position).getRoomId());
                        }
                    } else {
                        // Upload branch: on success the host reloads and the shared video library
                        // opens.
                        getLiveUpload(mData.get(position).getId());
                    }
                } else {
                    Util.toast(activity, "网络异常");
                }
            }
        });

        holder.delete_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always deletes. This button is shown only for rows that have nothing to end.
                deleteDialog(mData.get(position).getId(),mData.get(position).getRoomId(),true);
            }
        });

        holder.tv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, IpMessageActivity.class).putExtra("id", mData.get(position).getId()));
            }
        });

        holder.rt_help_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 asks the server for a helper-login QR code. The row id is sent as a
                // string, and the flow continues in the response handler.
                getEmployeeQRCodeLogin(1,mData.get(position).getId()+"");
            }
        });

        holder.tv_live_room_relook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the playback page of the mini program for this room.
                DialogToWxMins(mData.get(position).getRoomId());
            }
        });
        holder.tv_live_room_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen depends on liveType. Type 1 rooms are further split by
                // isEspecially.
                if (mData.get(position).getLiveType()==0){
                    activity.startActivity(new Intent(activity, LiveRoomDetailActivity.class).putExtra("id", mData.get(position).getId()).putExtra("liveStatus", mData.get(position).getLiveStatus()));

                }else if (mData.get(position).getLiveType()==1){
                    if (mData.get(position).isEspecially()){
                        activity.startActivity(new Intent(activity, VideoExclusiveDetailActivity.class).putExtra("id", mData.get(position).getId()));
                    }else {
                        activity.startActivity(new Intent(activity, VideoRoomDetailActivity.class).putExtra("id", mData.get(position).getId()));
                    }
                }else {
                    activity.startActivity(new Intent(activity, VideoLookTvDetailActivity.class).putExtra("id", mData.get(position).getId()));
                }
            }
        });
        holder.tv_video_room_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "上架" is the label set for unpublished type-1 rooms (status 102) and sends type
                // 1. The other label, set for status 101, sends type 0.
                if (holder.tv_video_room_fabu.getText().toString().equals("上架")) {
                    LiveDropOff(mData.get(position).getId(), 1);
                } else {
                    LiveDropOff(mData.get(position).getId(), 0);
                }
            }
        });
        // The message button appears only when sendSmsStatus is exactly 1.
        if (mData.get(position).getSendSmsStatus() == 1) {
            holder.tv_message.setVisibility(View.VISIBLE);
        } else {
            holder.tv_message.setVisibility(View.GONE);
        }
        // Names longer than 15 characters are cut to 15 and followed by "...". For example, a
        // 20-character name shows as 18 characters. The name must not be null here.
        if (mData.get(position).getLiveName().length() > 15) {
            holder.tv_rename.setText(mData.get(position).getLiveName().substring(0, 15) + "...");
        } else {
            holder.tv_rename.setText(mData.get(position).getLiveName());
        }
        holder.tv_live_id.setText("直播间ID：" + mData.get(position).getRoomId());
        holder.tv_startTime.setText("开播：" + mData.get(position).getStartTime());


        // Recycled holders keep the previous row's visibility, colours and enabled state. These
        // defaults are reset first, and the branches below change only what differs.
        holder.rt_end.setVisibility(View.VISIBLE);
        holder.tv_video_room_fabu.setVisibility(View.GONE);
        holder.tv_join_live_room.setBackground(activity.getDrawable(R.drawable.bg_commit_btn_pre));
        holder.tv_join_live_room.setTextColor(activity.getResources().getColor(R.color.white));
        holder.iv_live_video.setVisibility(View.GONE);
        holder.tv_live_room_relook.setVisibility(View.GONE);
        holder.delete_video.setVisibility(View.GONE);
        // Re-enabled because statuses 104 to 106 disable it to show read-only text.
        holder.end_live.setEnabled(true);
        //直播类型：0正常直播，1专卖直播间，2看看TV
        if (mData.get(position).getLiveType() == 0) {
            // A status outside 101 to 106 matches no case and changes nothing beyond the reset
            // above.
            switch (mData.get(position).getLiveStatus()) {
                case 101://直播中101
                    holder.iv_live_video.setImageResource(R.mipmap.iv_live_icon);
                    holder.iv_live_video.setVisibility(View.VISIBLE);
                    holder.tv_startTime.setTextColor(activity.getResources().getColor(R.color.color595959));
                    holder.tv_endTime.setVisibility(View.GONE);
                    holder.end_live.setText("结束直播");
                    holder.end_live.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                    holder.end_live.setVisibility(View.VISIBLE);

                    holder.tv_live_state_str.setText("直播中");
                    holder.tv_live_state_str.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                    holder.tv_live_state_str.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_live_btn_pre));
                    // Only the live state draws an icon left of the status label. Every other case
                    // passes nulls so a recycled row loses it.
                    holder.tv_live_state_str.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.ic_my_living_room), null, null, null);

                    holder.tv_live_room_share.setVisibility(View.VISIBLE);
                    holder.tv_live_room_detail.setVisibility(View.VISIBLE);
                    holder.tv_join_live_room.setVisibility(View.VISIBLE);
                    holder.tv_join_live_room.setText("进入直播间");
                    holder.rt_help_play.setVisibility(View.VISIBLE);


                    break;
                case 102://未开始102
                    holder.tv_startTime.setTextColor(activity.getResources().getColor(R.color.color_FC8F0F));
                    holder.tv_endTime.setVisibility(View.GONE);
                    holder.end_live.setText("删除");
                    holder.end_live.setTextColor(activity.getResources().getColor(R.color.color999999));
                    holder.end_live.setVisibility(View.VISIBLE);

                    holder.tv_live_state_str.setText("未开始");
                    holder.tv_live_state_str.setTextColor(activity.getResources().getColor(R.color.color_FC8F0F));
                    holder.tv_live_state_str.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_live_wks));
                    holder.tv_live_state_str.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    holder.tv_live_room_share.setVisibility(View.VISIBLE);
                    holder.tv_live_room_detail.setVisibility(View.VISIBLE);
                    holder.tv_join_live_room.setVisibility(View.VISIBLE);
                    holder.tv_join_live_room.setText("进入直播间");
                    holder.rt_help_play.setVisibility(View.VISIBLE);


                    break;
                case 103://已结束103
                    holder.tv_startTime.setTextColor(activity.getResources().getColor(R.color.color595959));
                    holder.tv_endTime.setText("结束：" + mData.get(position).getEndTime());
                    holder.tv_endTime.setVisibility(View.VISIBLE);
                    holder.end_live.setText("删除");
                    holder.end_live.setTextColor(activity.getResources().getColor(R.color.color999999));
                    holder.end_live.setVisibility(View.VISIBLE);

                    holder.tv_live_state_str.setText("已结束");
                    holder.tv_live_state_str.setTextColor(activity.getResources().getColor(R.color.color999999));
                    holder.tv_live_state_str.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_live_btn_end));
                    holder.tv_live_state_str.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    holder.tv_live_room_share.setVisibility(View.GONE);
                    holder.tv_live_room_detail.setVisibility(View.GONE);
                    holder.tv_join_live_room.setVisibility(View.VISIBLE);
                    holder.rt_help_play.setVisibility(View.INVISIBLE);
                    // A null or empty videoUrl means there is no recording. Join and end are
                    // hidden, and only delete_video remains as an action.
                    if (mData.get(position).getVideoUrl() == null || mData.get(position).getVideoUrl().isEmpty() || mData.get(position).getVideoUrl().length() == 0) {
                        holder.tv_join_live_room.setVisibility(View.GONE);
                        holder.end_live.setVisibility(View.GONE);
                        holder.delete_video.setVisibility(View.VISIBLE);
                        holder.delete_video.setTextColor(activity.getResources().getColor(R.color.color999999));
                        holder.tv_live_room_share.setVisibility(View.GONE);
                    } else {

                        holder.end_live.setVisibility(View.VISIBLE);
                        holder.tv_live_room_share.setVisibility(View.VISIBLE);
                        holder.tv_live_room_relook.setVisibility(View.VISIBLE);
                        // The upload label appears only for approvalStatus 0. The join click
                        // recognises this label and calls getLiveUpload.
                        if (mData.get(position).getApprovalStatus() == 0) {
                            holder.tv_join_live_room.setVisibility(View.VISIBLE);
                            holder.tv_join_live_room.setText("上传平台");
                        } else {
                            holder.tv_join_live_room.setVisibility(View.GONE);
                        }
                    }


                    break;
                case 104://禁播104
                    holder.tv_startTime.setTextColor(activity.getResources().getColor(R.color.color595959));
                    holder.tv_endTime.setText("结束：" + mData.get(position).getEndTime());
                    holder.tv_endTime.setVisibility(View.VISIBLE);
                    // The stored remake text is shown as the ban reason. Disabling the view keeps
                    // that text from triggering the delete or end dialog.
                    holder.end_live.setText(mData.get(position).getRemake());//禁播原因
                    holder.end_live.setTextColor(activity.getResources().getColor(R.color.color_FC8F0F));
                    holder.end_live.setEnabled(false);
                    holder.end_live.setVisibility(View.VISIBLE);

                    holder.tv_live_state_str.setText("禁播");
                    holder.tv_live_state_str.setTextColor(activity.getResources().getColor(R.color.color999999));
                    holder.tv_live_state_str.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_live_btn_end));
                    holder.tv_live_state_str.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    holder.tv_live_room_share.setVisibility(View.GONE);
                    holder.tv_live_room_detail.setVisibility(View.GONE);
                    holder.tv_join_live_room.setVisibility(View.GONE);
                    holder.delete_video.setVisibility(View.VISIBLE);
                    holder.delete_video.setTextColor(activity.getResources().getColor(R.color.color999999));
                    holder.rt_help_play.setVisibility(View.INVISIBLE);

                    break;
                case 105://强制结束105
                    holder.tv_startTime.setTextColor(activity.getResources().getColor(R.color.color595959));
                    holder.tv_endTime.setText("结束：" + mData.get(position).getEndTime());
                    holder.tv_endTime.setVisibility(View.VISIBLE);
                    holder.end_live.setText("直播出现异常，已强制结束");
                    holder.end_live.setTextColor(activity.getResources().getColor(R.color.color_FC8F0F));
                    holder.end_live.setEnabled(false);
                    holder.end_live.setVisibility(View.VISIBLE);

                    holder.tv_live_state_str.setText("异常");
                    holder.tv_live_state_str.setTextColor(activity.getResources().getColor(R.color.color999999));
                    holder.tv_live_state_str.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_live_btn_end));
                    holder.tv_live_state_str.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    holder.tv_live_room_share.setVisibility(View.GONE);
                    holder.tv_live_room_detail.setVisibility(View.GONE);
                    holder.tv_join_live_room.setVisibility(View.GONE);
                    holder.delete_video.setVisibility(View.VISIBLE);
                    holder.delete_video.setTextColor(activity.getResources().getColor(R.color.color999999));
                    holder.rt_help_play.setVisibility(View.INVISIBLE);

                    break;
                case 106://过期106
                    holder.tv_startTime.setTextColor(activity.getResources().getColor(R.color.color595959));
                    holder.tv_endTime.setText("结束：" + mData.get(position).getEndTime());
                    holder.tv_endTime.setVisibility(View.VISIBLE);
                    holder.end_live.setText("因长时间未开播，直播已过期");
                    holder.end_live.setTextColor(activity.getResources().getColor(R.color.color_FC8F0F));
                    holder.end_live.setEnabled(false);
                    holder.end_live.setVisibility(View.VISIBLE);

                    holder.tv_live_state_str.setText("已过期");
                    holder.tv_live_state_str.setTextColor(activity.getResources().getColor(R.color.color999999));
                    holder.tv_live_state_str.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_live_btn_end));
                    holder.tv_live_state_str.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    holder.tv_live_room_share.setVisibility(View.GONE);
                    holder.tv_live_room_detail.setVisibility(View.GONE);
                    holder.tv_join_live_room.setVisibility(View.GONE);
                    holder.delete_video.setVisibility(View.VISIBLE);
                    holder.delete_video.setTextColor(activity.getResources().getColor(R.color.color999999));
                    holder.rt_help_play.setVisibility(View.INVISIBLE);

                    break;
            }

        }
        //如果是专卖店（1专卖直播间）
        else if (mData.get(position).getLiveType() == 1) {
            // Type-1 defaults are set before the status switch. Statuses other than 101, 102 and
            // 104 have no case here, so only these defaults and the earlier reset apply.
            holder.iv_live_video.setImageResource(R.mipmap.iv_video_icon);
            holder.iv_live_video.setVisibility(View.VISIBLE);
            holder.rt_help_play.setVisibility(View.INVISIBLE);
            holder.tv_join_live_room.setText("进入专卖店");
            int status = mData.get(position).getLiveStatus();
            switch (status) {
                case 101://已发布
                    holder.tv_video_room_fabu.setVisibility(View.VISIBLE);
                    holder.tv_live_room_share.setVisibility(View.VISIBLE);
                    holder.tv_live_room_detail.setVisibility(View.VISIBLE);
                    holder.tv_join_live_room.setVisibility(View.VISIBLE);
                    // These rows carry no start time, so the "开播：" text set above is blanked.
                    holder.tv_startTime.setText("");
                    holder.tv_endTime.setVisibility(View.GONE);
                    holder.end_live.setVisibility(View.GONE);

                    holder.tv_video_room_fabu.setText("下架");
                    holder.tv_live_state_str.setText("已发布");
                    holder.tv_live_state_str.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                    holder.tv_live_state_str.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_live_btn_pre));
                    holder.tv_live_state_str.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    break;
                case 102://未发布
                    holder.tv_video_room_fabu.setVisibility(View.VISIBLE);
                    holder.tv_live_room_share.setVisibility(View.VISIBLE);
                    holder.tv_live_room_detail.setVisibility(View.VISIBLE);
                    holder.tv_join_live_room.setVisibility(View.VISIBLE);
                    holder.tv_startTime.setText("");
                    holder.tv_endTime.setVisibility(View.GONE);
                    holder.end_live.setVisibility(View.GONE);

                    holder.tv_video_room_fabu.setText("上架");
                    holder.tv_live_state_str.setText("未发布");
                    holder.tv_live_state_str.setTextColor(activity.getResources().getColor(R.color.color_FC8F0F));
                    holder.tv_live_state_str.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_live_wks));
                    holder.tv_live_state_str.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    break;
                case 104://禁播
                    holder.tv_video_room_fabu.setVisibility(View.GONE);
                    holder.tv_live_room_share.setVisibility(View.GONE);
                    holder.tv_live_room_detail.setVisibility(View.VISIBLE);
                    holder.tv_join_live_room.setVisibility(View.GONE);
                    holder.delete_video.setVisibility(View.GONE);
                    holder.tv_startTime.setText("");
                    holder.tv_endTime.setVisibility(View.GONE);
                    holder.end_live.setText(mData.get(position).getRemake());//禁播原因
                    holder.end_live.setTextColor(activity.getResources().getColor(R.color.color_FC8F0F));
                    holder.end_live.setEnabled(false);
                    holder.end_live.setVisibility(View.VISIBLE);

                    holder.tv_live_state_str.setText("禁播");
                    holder.tv_live_state_str.setTextColor(activity.getResources().getColor(R.color.color999999));
                    holder.tv_live_state_str.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_live_btn_end));
                    holder.tv_live_state_str.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    break;
            }
            // For isEspecially rooms, end_live stays visible only when the room is banned, so the
            // ban reason still shows. delete_video is always hidden.
            if (mData.get(position).isEspecially()){
                if (mData.get(position).getLiveStatus()!=104){//禁播
                    holder.end_live.setVisibility(View.GONE);
                }
                holder.delete_video.setVisibility(View.GONE);
            }
        } else {// 看看TV
            holder.iv_live_video.setImageResource(R.mipmap.iv_look_tv);
            holder.iv_live_video.setVisibility(View.VISIBLE);
            holder.tv_join_live_room.setText("进入看看TV");
            holder.rt_help_play.setVisibility(View.INVISIBLE);

            holder.tv_video_room_fabu.setVisibility(View.GONE);
            holder.tv_live_room_share.setVisibility(View.VISIBLE);
            holder.tv_live_room_detail.setVisibility(View.VISIBLE);
            holder.tv_join_live_room.setVisibility(View.VISIBLE);
            holder.tv_startTime.setText("");
            holder.tv_endTime.setVisibility(View.GONE);
            holder.end_live.setVisibility(View.GONE);
            if (mData.get(position).getKktvStatus() == 1) {
                holder.tv_live_state_str.setText("已发布");//1已发布
            } else {
                holder.tv_live_state_str.setText("未发布");
            }
            holder.tv_live_state_str.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
            holder.tv_live_state_str.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_live_btn_pre));
            holder.tv_live_state_str.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Runs after every branch, so approvalStatus 3 overrides them: the share icon is shown and
        // join is hidden regardless of type or status.
        if (mData.get(position).getApprovalStatus() == 3) {
            holder.iv_live_video.setVisibility(View.VISIBLE);
            holder.tv_join_live_room.setVisibility(View.GONE);
            holder.iv_live_video.setImageResource(R.mipmap.iv_share_icon);
        }
        // Only the last row hides the divider; every other row shows it.
        if (mData.size() - 1 == position) {
            holder.view_line_flag.setVisibility(View.GONE);
        } else {
            holder.view_line_flag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * isState true confirms a delete by id, and false confirms ending the live by roomId. The
     * dialog's title and message are swapped to match.
     */
    private void deleteDialog(int id,int roomId,boolean isState) {
        Dialog chooseAskDialog = new AskDialogUtil(activity).DelLiveRoomHis();
        TextView tv_msg = chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = chooseAskDialog.findViewById(R.id.tv_title);
        TextView btn_left = chooseAskDialog.findViewById(R.id.btn_left);
        TextView btn_right = chooseAskDialog.findViewById(R.id.btn_right);
        if (isState){
            tv_title.setText("删除直播");
            tv_msg.setText("确认删除当前直播？");
        }else {
            tv_title.setText("结束直播");
            tv_msg.setText("确认结束当前直播？");
        }

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
            }
        });
        // The request is sent before the dialog is dismissed. Its result reaches the list only
        // through notifyList.
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isState){
                    deleteLive(id);
                }else {
                    getLiveOnline(roomId);
                }
                chooseAskDialog.dismiss();
            }
        });
    }

    /**
     * The body is read only when RestClient.processResponseError returns true. Any return code
     * other than "0000" ends silently.
     */
    void getLiveUpload(int id){
        RestClient.apiService().getLiveUpload(id).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if(RestClient.processResponseError(activity, response)){
                    if("0000".equals(response.body().getReturnCode())){
                        if (notifyList!=null){
                            notifyList.nofify();
                        }
                        activity.startActivity(new Intent(activity, SharedVideoLibraryActivity.class));
                        ToastUtils.showToastShort("上传成功");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity,t);
            }
        });
    }
    /**
     * Sends a JSON body such as {"id":8,"type":1} for id 8 and type 1.
     */
    void LiveDropOff(int id, int type) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("type", type);
        RestClient.apiService().getLiveDropOff(jsonObject).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if(RestClient.processResponseError(activity, response)){
                    if ("0000".equals(response.body().getReturnCode())){
                        if (notifyList!=null){
                            notifyList.nofify();
                        }
                        ToastUtils.showToastShort("操作成功");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity,t);
            }
        });
    }

    /**
     * On "0000" the host reloads and a success toast is shown. Other return codes do nothing.
     */
    void deleteLive(int id) {
        RestClient.apiService().getDelLiveRoon(id).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if(RestClient.processResponseError(activity, response)){
                    if ("0000".equals(response.body().getReturnCode())){
                        if (notifyList!=null){
                            notifyList.nofify();
                        }
                        ToastUtils.showToastShort("删除成功");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity,t);
            }
        });
    }

   public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.end_live)
        TextView end_live;
        @BindView(R.id.tv_live_room_share)
        TextView tv_live_room_share;
        @BindView(R.id.tv_live_room_detail)
        TextView tv_live_room_detail;
        @BindView(R.id.tv_join_live_room)
        TextView tv_join_live_room;
        @BindView(R.id.tv_rename)
        TextView tv_rename;
        @BindView(R.id.tv_live_id)
        TextView tv_live_id;
        @BindView(R.id.tv_startTime)
        TextView tv_startTime;
        @BindView(R.id.tv_endTime)
        TextView tv_endTime;
        @BindView(R.id.tv_live_state_str)
        TextView tv_live_state_str;
        @BindView(R.id.rt_end)
        RelativeLayout rt_end;
        @BindView(R.id.tv_video_room_fabu)
        TextView tv_video_room_fabu;
        @BindView(R.id.iv_live_video)
        ImageView iv_live_video;
       @BindView(R.id.tv_live_room_relook)
       TextView tv_live_room_relook;
       @BindView(R.id.delete_video)
       TextView delete_video;
        @BindView(R.id.view_line_flag)
        View view_line_flag;
        @BindView(R.id.tv_message)
        TextView tv_message;

        @BindView(R.id.rt_help_play)
        RelativeLayout rt_help_play;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The share text is the sharer, then a fixed phrase, then the live name, then the url. The
     * LiveType argument goes only to the poster screen, while the dialog itself receives the
     * bean's own liveType. Most dialog callbacks are left empty.
     */
    public void shares(String url, MyLiveRoomBean.ReturnDataBean returnDataBean,String path,int LiveType) {
        ShareDialog shareDialog = new ShareDialog(activity, returnDataBean.getLiveName(),
                returnDataBean.getRemake(),returnDataBean.getShareImg(),
                returnDataBean.getSharer()+"邀您一起围观" + returnDataBean.getLiveName() + url,
                url,true,
                path,0,1,returnDataBean.getLiveType(),
                new ShareDialog.OnClickViewGet() {
                    @Override
                    public void urlCopyGet() {
                        // The success toast appears only when Util.copy returns true.
                        if (Util.copy(activity, url)){
                            Util.toast(activity,"复制成功");
                        }
                    }

                    @Override
                    public void showQrcode() {
                    }

                    @Override
                    public void mainShare() {
                    }

                    @Override
                    public void refreshUrl() {//刷新链接

                    }

                    @Override
                    public void toPyqActivity() {//到朋友圈的界面
                    }

                    @Override
                    public void invitationQrcode() {//邀请码

                    }

                    @Override
                    public void createPic() {//生成图片
                        // The poster needs a link fetched for this exact room. Example: sharing
                        // room 5 while the stored link came from room 3 gives 3 != 5, so the link
                        // is refetched and the user must tap again. Comparing the Integer with an
                        // int unboxes it, so values are compared, not references.
                        if (ShareurlRoomId == null || ShareurlRoomId != returnDataBean.getRoomId()
                                || Shareurl == null || Shareurl.isEmpty()) {
                            Util.toast(activity, "链接获取中，请稍后重试");
                            getMiniAppInfo(returnDataBean.getRoomId(), 0);
                            return;
                        }

                        Intent intent = new Intent(activity, SharePosterLiveActivity.class);
                        intent.putExtra("title", returnDataBean.getLiveName());
                        intent.putExtra("share_img", returnDataBean.getShareImg());
                        intent.putExtra("share_url", Shareurl);
                        intent.putExtra("liveType",LiveType);//1专卖直播间2看看TV
                        intent.putExtra("movieName",returnDataBean.getMovieName());
                        activity.startActivity(intent);
                    }

                    @Override
                    public void unLock() {//解锁的分享

                    }

                    @Override
                    public void towxLive() {//跳转直播间
                    }
                });
        // The dialog is built with creat(4) and shown right away.
        shareDialog.creat(4).show();
    }

    /**
     * On "0000" this only notifies the host; no toast is shown.
     */
    public void getLiveOnline(int id) {
        RestClient.apiService().getLiveOnlineEnd(4,id).enqueue(new Callback<LiveOnLineEndBean>() {
            @Override
            public void onResponse(Call<LiveOnLineEndBean> call, Response<LiveOnLineEndBean> response) {
                if (RestClient.processResponseError(activity, response)) {
                    //0000成功
                    if ("0000".equals(response.body().getReturnCode())) {
                        if (notifyList!=null){
                            notifyList.nofify();
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<LiveOnLineEndBean> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    /**
     * Each successful response overwrites the stored link and records the room id it was requested
     * for. If requests overlap, the last one to arrive wins, but the link and the id always stay
     * paired. The body's returnData is taken without checking a return code.
     */
    public void getMiniAppInfo(int id,int type) {
        RestClient.apiService().getMiniAppInfo(id,type,3).enqueue(new Callback<ShareHfBean>() {
            @Override
            public void onResponse(Call<ShareHfBean> call, Response<ShareHfBean> response) {
                if (RestClient.processResponseError(activity, response)) {
                    Shareurl=response.body().getReturnData();
                    ShareurlRoomId=id;
                }
            }

            @Override
            public void onFailure(Call<ShareHfBean> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }
    /**
     * Opens the recording-list page with fromLiveB=1 for type-1 rooms. A new IWXAPI is created on
     * each call, and the mini-program type comes from RestClient.TYPEWX.
     */
    void DialogToVideo(int id) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity,"WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ORIGINAL_ID"; // 小程序原始id
        req.path = "/pages/playLive/live/recoderLists?orgId=" + SPUtil.getString("orgId")+"&roomID="+id+"&fromLiveB=1";   //拉起的小程序的路径
        req.miniprogramType = RestClient.TYPEWX;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     *跳转到小程序
      */
    public void DialogToWxMins(int id) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity,"WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ORIGINAL_ID"; // 小程序原始id
        // Example: orgId "7" and room 12 give "/pages/playLive/live/playBack?orgId=7&roomID=12".
        req.path = "/pages/playLive/live/playBack?orgId=" + SPUtil.getString("orgId")+"&roomID="+id;    //拉起的小程序的路径
        req.miniprogramType = RestClient.TYPEWX;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     *跳转到看看TV小程序
     */
    public void DialogToWxMinsLookTv(int id) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity,"WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // Targets a different mini program from the other two launchers, and its path adds
        // isShare=true.
        req.userName = "LOOK_TV_MINI_PROGRAM_ORIGINAL_ID"; // 小程序原始id
        req.path = "/pages/index/index?orgId=" + SPUtil.getString("orgId")+"&roomID="+id+"&fromLiveB=1&isShare=true";   //拉起的小程序的路径
        req.miniprogramType = RestClient.TYPEWX;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * The code returned by the type-1 request. Polls (type 3) and the confirm and reject calls
     * (types 4 and 6) all send it. It is null before the first type-1 response.
     */
    String idCode;
    /**
     * Kept so the poll callback can dismiss the QR dialog when a scan arrives.
     */
    Dialog qrCodeDialog;
    /**
     * The latest close prompt, kept so a scan arriving while the prompt is open can close it.
     */
    Dialog isCancelDialog;
    /**
     * Bound to the main looper, so the runnable and the dialog work it triggers run on the UI
     * thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    // 每2秒轮询一次扫码登录状态
    public Runnable mTimeCounterRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable reschedules itself before polling, so polling goes on whatever each
            // response says. It stops only when the QR dialog's dismiss listener removes the
            // callbacks, which clears every pending post of this runnable.
            mHandler.postDelayed(this, 2000);
            getEmployeeQRCodeLogin(3,idCode);
        }
    };
    /**
     * Renders the code as a QR image sized from 180sp converted to pixels and passes in the
     * launcher bitmap. Glide shows the placeholder until the image is ready.
     */
    void qrCodeDialog(String code){
        qrCodeDialog = new DialogUtil(activity).qrCodeDialog();
        ImageView iv_close = qrCodeDialog.findViewById(R.id.iv_close);
        ImageView iv_qr=qrCodeDialog.findViewById(R.id.iv_qr);
        Bitmap bitmap = BitmapFactory.decodeResource(
                activity.getResources(), R.mipmap.ic_launcher, null);
        Glide.with(activity)
                .load(ZXingUtils.createQRCodeImage(code,
                        Util.sp2px(activity,180),
                        Util.px2sp(activity,4),
                        bitmap))
                .placeholder(R.mipmap.ic_qr_code)
                .into(iv_qr);

                // Closing asks for confirmation instead of dismissing directly, since closing ends
                // the login check.
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        isCancelDialog();//是否关闭二维码
                    }
                });
        qrCodeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Every way the QR dialog closes passes through here, so any dismissal stops
                // polling.
                mHandler.removeCallbacks(mTimeCounterRunnable);
            }
        });
    }
    /**
     * 助播扫码登录
     * 1生成二维码、3获取状态、4确认登录、6拒绝登录
     * @param id
     */
    public void getEmployeeQRCodeLogin(int type,String id) {
        // Type 1 stores the code, opens the QR dialog and starts polling at once, because run()
        // polls immediately and then schedules the next poll. Responses to types 4 and 6 trigger
        // nothing beyond the error handling.
        RestClient.apiService().getEmployeeQRCodeLogin(type,id).enqueue(new Callback<StringEntity>() {
            @Override
            public void onResponse(Call<StringEntity> call, Response<StringEntity> response) {
                if (RestClient.processResponseError(activity, response)) {
                        if (type==1){//生成二维码后返回
                            idCode=response.body().getReturnData();
                            qrCodeDialog(idCode);
                            mTimeCounterRunnable.run();
                        }else if (type==3){
                            // "3" closes the close prompt if one is open and closes the QR dialog,
                            // which stops polling. It then asks the user to confirm or reject the
                            // helper login. "0" leaves polling running.
                            if (response.body().getReturnData().equals("3")){
                                if (isCancelDialog!=null){
                                    isCancelDialog.dismiss();
                                }
                                qrCodeDialog.dismiss();
                                tipDialog();
                            }else if (response.body().getReturnData().equals("0")){
                            }
                        }
                    }
            }

            @Override
            public void onFailure(Call<StringEntity> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    /**
     * Both buttons dismiss the prompt before sending. The right button sends type 4 to confirm,
     * and the left button sends type 6 to reject, both with the stored idCode.
     */
    private void tipDialog() {
        Dialog chooseAskDialog = new AskDialogUtil(activity).tipsRoomHis();
        TextView tv_title = chooseAskDialog.findViewById(R.id.tv_title);
        TextView tv_msg = chooseAskDialog.findViewById(R.id.tv_msg);
        TextView btn_left = chooseAskDialog.findViewById(R.id.btn_left);
        TextView btn_right = chooseAskDialog.findViewById(R.id.btn_right);
        tv_msg.setText("助播登录确认");
        btn_left.setText("拒绝");
        btn_right.setText("确认登录");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
                getEmployeeQRCodeLogin(6,idCode);//拒绝
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
                getEmployeeQRCodeLogin(4,idCode);
            }
        });
    }

    /**
     * 生成二位码取消
     */
    private void isCancelDialog() {
        // Confirming closes this prompt and the QR dialog, and closing the QR dialog stops
        // polling. Cancelling closes only the prompt, so the QR code stays up and polling
        // continues.
        isCancelDialog = new AskDialogUtil(activity).tipsRoomHis();
        TextView tv_title = isCancelDialog.findViewById(R.id.tv_title);
        TextView tv_msg = isCancelDialog.findViewById(R.id.tv_msg);
        TextView btn_left = isCancelDialog.findViewById(R.id.btn_left);
        TextView btn_right = isCancelDialog.findViewById(R.id.btn_right);
        tv_msg.setText("关闭二维码，将无法进行登录验证");
        btn_left.setText("取消");
        btn_right.setText("确认");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCancelDialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCancelDialog.dismiss();
                qrCodeDialog.dismiss();
            }
        });
    }
}
