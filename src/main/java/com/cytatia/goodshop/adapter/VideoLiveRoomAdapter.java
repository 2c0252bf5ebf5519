/*
 * Drives a RecyclerView screen that creates or edits a video live room: one header row holds the
 * room name, three poster slots and the add-video button, and each following row shows one video
 * from mData. Each poster slot can be filled from the camera or album (then uploaded), from the
 * poster picker screen via setNewGlideImg and the poster-id setters, or cleared with its cancel
 * icon. The slot being worked on is remembered in isShare between the dialog and the later
 * callback. create validates the header and hands off to NewBuildLiveRoom, which submits
 * everything; a non-null liveRoomInfoBean switches the whole adapter into edit mode.
 */
package com.cytatia.goodshop.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.AddPosterActivity;
import com.cytatia.goodshop.activity.AddVideoActivity;
import com.cytatia.goodshop.activity.CreateLiveRoomActivity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.BindProductBean;
import com.cytatia.goodshop.bean.CreateLiveRoomBean;
import com.cytatia.goodshop.bean.LiveRoomInfoBean;
import com.cytatia.goodshop.bean.LiveVideoListBean;
import com.cytatia.goodshop.bean.NewBuildVideoRoomBean;
import com.cytatia.goodshop.bean.UploadAvatarJSON;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.BindProductDialog;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.PictureVideoUtil;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;
import com.yang.flowlayoutlibrary.FlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoLiveRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Video rows, shown at adapter positions 1..size. It starts empty, so getItemCount returns 1
     * (header only) before setData runs.
     */
    private List<LiveVideoListBean.ReturnDataBean> mData = new ArrayList<>();
    private LiveRoomInfoBean liveRoomInfoBean;
    /**
     * URLs for the three poster slots: cover (slot 0), share (slot 1) and the live_mm slot (slot
     * 2). An empty string means the slot is unset, and create rejects submission while any of them
     * is empty.
     */
    private String live_fm_imgurl = "", live_share_imgurl = "", live_mm_imgurl = "";
    /**
     * Server poster ids for the same three slots; -1 means none, and NewBuildLiveRoom sends an id
     * only when it is not -1. Uploading a new image or pressing a slot's cancel icon resets that
     * slot's id to -1.
     */
    private int coverImgPosterId = -1, shareImgPosterId = -1, appImgPosterId = -1;
    /**
     * Set once the poster URLs have been taken from the room info, so a later header rebind keeps
     * a local pick, upload or cancel.
     */
    private boolean posterLoaded = false;
    private Activity activity;
    /**
     * Bottom sheet opened by saveBtn. saveLiveRooms uses its own local dialog of the same name,
     * not this field.
     */
    Dialog bottomDialog = null;
    /**
     * Poster slot (0, 1 or 2) that the next upload or setNewGlideImg applies to. It stays -1 until
     * a slot is first chosen, and only while it is -1 does an edit-mode header bind show all three
     * cancel icons.
     */
    private int isShare = -1;
    /**
     * Told the list index of a row after the user confirms deleting it, in both create and edit
     * mode.
     */
    private setDelete setDelete;
    /**
     * Called only after the server confirms deleting a video in edit mode.
     */
    private NotifyList notifyList;
    /**
     * Last bound header. uploadAvatar, setNewGlideImg, create and NewBuildLiveRoom all dereference
     * it, so they must not run before the header has been bound once.
     */
    private HeaderViewHolder headerViewHolder;
    private ViewHolder holder;

    /**
     * Stores the row-delete listener; passing null disables the callback without affecting the
     * dialog.
     */
    public void setOnclicDelete(setDelete setDelete) {
        this.setDelete = setDelete;
    }

    /**
     * Entry point for the host's submit action; runs create's validation before any request is
     * sent.
     */
    public void setHeaderCreate() {
        create();
    }

    /**
     * Entry point for a picked image path: uploads it and puts the result into the slot held in
     * isShare.
     */
    public void setPic(String paths) {
        uploadAvatar(paths);
    }

    public VideoLiveRoomAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list itself, not a copy, and calls no notify method. The caller must
     * refresh the list after setting data, and later changes the caller makes to the list show up
     * here. Passing a non-null liveRoomInfoBean turns on edit mode.
     */
    public void setData(NotifyList notifyList, List<LiveVideoListBean.ReturnDataBean> list, LiveRoomInfoBean liveRoomInfoBean) {
        this.mData = list;
        this.notifyList = notifyList;
        this.liveRoomInfoBean = liveRoomInfoBean;
    }

    /**
     * Position 0 is always the header (type 1); every other position is a video row (type 2).
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Picks the layout from the type returned by getItemViewType: type 1 gets the header holder,
     * anything else a video row holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if (viewType == 1) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_video_live_room_header, null);
            holder = new HeaderViewHolder(view);

        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.item_live_room_video_footer, null);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    /**
     * One extra position for the header: three videos give a count of 4, with positions 1..3
     * mapping to mData 0..2.
     */
    @Override
    public int getItemCount() {
        return mData.size() + 1;
    }

    /**
     * Rebinds the click listeners on every call, replacing the earlier ones. The header branch
     * also refreshes the headerViewHolder field that the upload and submit methods use.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        if (viewHolder instanceof HeaderViewHolder) {
            headerViewHolder = (HeaderViewHolder) viewHolder;
            // Shows the empty-list hint only when there are no videos; the edit-mode block below
            // can override this.
            if (mData.size() == 0) {
                headerViewHolder.ll_none.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.ll_none.setVisibility(View.GONE);
            }
            // Edit mode. The poster URLs are taken from the room info on the first header bind
            // only, so a later local pick, upload or cancel is kept. The empty-list hint is hidden
            // even when there are no videos.
            if (liveRoomInfoBean != null) {
                if (!posterLoaded) {
                    live_fm_imgurl = liveRoomInfoBean.getReturnData().getCoverImg();
                    live_share_imgurl = liveRoomInfoBean.getReturnData().getShareImg();
                    live_mm_imgurl = liveRoomInfoBean.getReturnData().getAppImg();
                    posterLoaded = true;
                }
                headerViewHolder.editLiveName.setText(liveRoomInfoBean.getReturnData().getLiveName());
                // Once a slot has been chosen, isShare is no longer -1, so later binds leave the
                // cancel icons as the pick, upload or cancel handlers set them.
                if (isShare == -1) {
                    headerViewHolder.iv_fm_cancel.setVisibility(View.VISIBLE);
                    headerViewHolder.iv_share_cancel.setVisibility(View.VISIBLE);
                    headerViewHolder.iv_mm_cancel.setVisibility(View.VISIBLE);
                }

                // The URLs may come from the room info or a later local change. While a URL is
                // empty, the placeholder image is shown instead.
                Glide.with(activity)
                        .load(live_fm_imgurl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false)
                        .placeholder(R.mipmap.list_icon_add_pictures)
                        .into(headerViewHolder.img_url_fm);

                Glide.with(activity)
                        .load(live_share_imgurl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false)
                        .placeholder(R.mipmap.list_icon_add_pictures)
                        .into(headerViewHolder.img_url_share);

                Glide.with(activity)
                        .load(live_mm_imgurl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false)
                        .placeholder(R.mipmap.list_icon_add_pictures)
                        .into(headerViewHolder.img_url_mm);
                // Hides rt_no_edit in edit mode; in create mode it keeps whatever visibility the
                // layout gives it.
                headerViewHolder.rt_no_edit.setVisibility(View.GONE);
                headerViewHolder.ll_none.setVisibility(View.GONE);
            }
            // Shows the count against a fixed limit of 1000, for example 12 videos gives
            // "（12/1000）".
            headerViewHolder.tv_video_num.setText("直播视频（" + mData.size() + "/" + 1000 + "）");
            // Each poster area passes its slot number (0, 1 or 2) to saveLiveRooms, which records
            // it in isShare before any image is chosen.
            headerViewHolder.rt_add_live_fm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveLiveRooms(0);

                }
            });
            headerViewHolder.rt_add_live_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveLiveRooms(1);
                }
            });
            headerViewHolder.rt_add_live_mm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveLiveRooms(2);

                }
            });
            // Clearing a slot empties both its URL and its poster id, so create will ask for that
            // poster again and NewBuildLiveRoom sends no id for it.
            headerViewHolder.iv_fm_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headerViewHolder.iv_fm_cancel.setVisibility(View.GONE);
                    live_fm_imgurl = "";
                    coverImgPosterId = -1;
                    headerViewHolder.img_url_fm.setVisibility(View.GONE);
                }
            });
            headerViewHolder.iv_share_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headerViewHolder.iv_share_cancel.setVisibility(View.GONE);
                    live_share_imgurl = "";
                    shareImgPosterId = -1;
                    headerViewHolder.img_url_share.setVisibility(View.GONE);
                }
            });
            headerViewHolder.iv_mm_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headerViewHolder.iv_mm_cancel.setVisibility(View.GONE);
                    live_mm_imgurl = "";
                    appImgPosterId = -1;
                    headerViewHolder.img_url_mm.setVisibility(View.GONE);
                }
            });
            // Opens the video picker with the ids already in the list, under request code 1001.
            // The same code is used for the poster picker in saveLiveRooms, so the host's result
            // handler receives both under one code.
            headerViewHolder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ids are collected in list order; an empty list gives an empty array, not
                    // null.
                    int[] videoIds = new int[mData.size()];
                    for (int i = 0; i < mData.size(); i++) {
                        videoIds[i] = mData.get(i).getId();
                    }
                    activity.startActivityForResult(new Intent(activity, AddVideoActivity.class).putExtra("isNewBuild", true).putExtra("videoIds", videoIds).putExtra("goodsTotal", mData.size()), 1001);
                }
            });
        } else if (viewHolder instanceof ViewHolder) {
            // Keeps the last bound row holder in the field; the row's own listeners use the bean
            // captured below, not this field.
            holder = (ViewHolder) viewHolder;
            // Shifts by one for the header: adapter position 1 shows mData.get(0).
            LiveVideoListBean.ReturnDataBean bean = mData.get(i - 1);
            holder.tv_detail_live_good_name.setText(bean.getVideoName());
            holder.tv_ll.setText("浏览：" + Util.formatNum(bean.getHits() + "", false));
            // The bind-product icon is shown only for videos with a product id; tapping it fetches
            // that product's details.
            if (bean.getProductId() != null) {
                holder.iv_bind_product.setVisibility(View.VISIBLE);
            } else {
                holder.iv_bind_product.setVisibility(View.GONE);
            }
            // Util.isFastClick gates the request, so that a quick repeat tap does not send a
            // second lookup.
            holder.iv_bind_product.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        getLiveVideoProductInfo(bean.getId());
                    }
                }
            });
            // An adFlag of 0 hides the reward icon and price; any other value shows the price per
            // view, for example a price of "0.5" shows "0.5元/次".
            if (bean.getAdFlag() == 0) {
                holder.iv_coin_product.setVisibility(View.GONE);
                holder.tv_single_price.setVisibility(View.GONE);
            } else {
                holder.iv_coin_product.setVisibility(View.VISIBLE);
                holder.tv_single_price.setVisibility(View.VISIBLE);
                holder.tv_single_price.setText(bean.getPrice()+"元/次");
            }

            holder.iv_coin_product.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCommission(bean.getPrice());
                }
            });

            Glide.with(activity)
                    .load(bean.getShareImg())
                    .skipMemoryCache(false)
                    .placeholder(R.mipmap.ivoccupation_nor)
                    .into(holder.iv_detail_live_good);
            // A null or empty tag string is replaced with "" so that the split below cannot fail
            // on null.
            if (bean.getTagName() != null && !bean.getTagName().isEmpty()) {
                holder.fl_keyword.setVisibility(View.VISIBLE);
            } else {
                bean.setTagName("");
                holder.fl_keyword.setVisibility(View.GONE);
            }
            // Prefixes each comma-separated tag with "#": "a,b" becomes ["#a", "#b"]. For "",
            // split yields [""], so the hidden layout still receives ["#"].
            String[] s = bean.getTagName().split(",");
            for (int j = 0; j < s.length; j++) {
                s[j] = "#" + s[j];
            }
            List<String> keywords = Arrays.asList(s);
            holder.fl_keyword.setViews(keywords, new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(String tv) {
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            Glide.with(activity)
                    .load(bean.getShareImg())
                    .skipMemoryCache(false)
                    .placeholder(R.mipmap.ivoccupation_nor)
                    .into(holder.iv_detail_live_good);
            // Plays the video full screen with JzvdStd, using the row's URL and name.
            holder.iv_detail_live_good.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JzvdStd.startFullscreenDirectly(activity, JzvdStd.class, bean.getVideoUrl(), bean.getVideoName());
                }
            });
            // Passes the list index (adapter position minus one) that was captured when this row
            // was bound.
            holder.tv_delete_product.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog(bean.getId(), bean.getVideoName(), i - 1);
                }
            });

        }
    }

    /**
     * Loads the product bound to a video. RestClient.processResponseError must return true before
     * the body is read.
     */
    void getLiveVideoProductInfo(int id) {
        RestClient.apiService().getLiveVideoProductInfo(id).enqueue(new Callback<BindProductBean>() {
            @Override
            public void onResponse(Call<BindProductBean> call, Response<BindProductBean> response) {
                if (RestClient.processResponseError(activity, response)) {
                    // A null isDelete means the product is still valid and its dialog is shown;
                    // any non-null value shows the invalid-product toast instead.
                    if (response.body().getReturnData().isDelete() == null) {
                        BindProductDialog bindProductDialog = new BindProductDialog(activity, R.style.Theme_ShareDialog, response.body());
                        bindProductDialog.show();
                    } else {
                        ToastUtils.showToastShort("商品已失效");
                    }
                }
            }

            @Override
            public void onFailure(Call<BindProductBean> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    /**
     * Builds and sends the create-or-edit request from the header state, so headerViewHolder must
     * have been bound. create calls it only after validation.
     */
    void NewBuildLiveRoom() {
        NewBuildVideoRoomBean bean = new NewBuildVideoRoomBean();
        // The room id is set only in edit mode, which is what marks the request as an edit.
        if (liveRoomInfoBean != null) {
            bean.setId(liveRoomInfoBean.getReturnData().getId() + "");
        }
        // The name is sent untrimmed, although create checks the trimmed text for emptiness.
        bean.setLiveName(headerViewHolder.editLiveName.getText().toString());
        bean.setCoverImg(live_fm_imgurl);
        bean.setShareImg(live_share_imgurl);
        bean.setAppImg(live_mm_imgurl);
        bean.setStartTime(null);
        bean.setLiveType(1);
        // With no videos, null is sent instead of an empty array.
        if (mData.size() == 0) {
            bean.setVideoIds(null);
        } else {
            Integer[] videoIds = new Integer[mData.size()];
            for (int i = 0; i < mData.size(); i++) {
                videoIds[i] = mData.get(i).getId();
            }
            bean.setVideoIds(videoIds);
        }


        // In edit mode, video ids are never sent: they are overwritten with null here, and videos
        // are removed one by one through deleteVideo instead.
        if (liveRoomInfoBean != null) {
            bean.setVideoIds(null);
        }
        // Sends a poster id only when one was set by the poster picker and not reset by an upload
        // or a cancel.
        if (coverImgPosterId != -1) {
            bean.setCoverImgPosterId(coverImgPosterId);
        }
        if (shareImgPosterId != -1) {
            bean.setShareImgPosterId(shareImgPosterId);
        }
        if (appImgPosterId != -1) {
            bean.setAppImgPosterId(appImgPosterId);
        }
        // The response goes to one of two branches: edit mode finishes the screen with a toast,
        // while create mode opens CreateLiveRoomActivity with the new room id from getReturnData
        // and finishes.
        RestClient.apiService().getNewBuildVideoRoom(bean).enqueue(new Callback<CreateLiveRoomBean>() {
            @Override
            public void onResponse(Call<CreateLiveRoomBean> call, Response<CreateLiveRoomBean> response) {
                if (RestClient.processResponseError(activity, response)) {
                    CreateLiveRoomBean liveRoomBean = response.body();

                    if (liveRoomInfoBean != null) {
                        activity.finish();
                        Util.toast(activity, "编辑成功");
                    } else {
                        // When this second check also passes, the result screen opens with
                        // isSuccess true; otherwise it opens with isSuccess false, and in both
                        // cases the current screen is finished.
                        if (RestClient.processResponseError(activity, response)) {
                            activity.startActivity(new Intent(activity, CreateLiveRoomActivity.class).putExtra("isSuccess", true).putExtra("liveId", liveRoomBean.getReturnData()).putExtra("isVideo", true));
                            activity.finish();
                        } else {
                            activity.startActivity(new Intent(activity, CreateLiveRoomActivity.class).putExtra("isSuccess", false).putExtra("liveId", liveRoomBean.getReturnData()).putExtra("isVideo", true));
                            activity.finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CreateLiveRoomBean> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    /**
     * Asks before removing a video. position is the index in mData that the listener is given.
     */
    private void deleteDialog(int id, String title, int position) {
        AskDialogUtil util = new AskDialogUtil(activity);
        Dialog dialog = util.DelLiveRoomHis();
        TextView msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);
        tv_title.setText("确认删除");
        msg.setText("确认删除视频\"" + title + "\"");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server delete runs only in edit mode; in create mode the video exists only
                // in this list, so the listener alone removes it.
                if (liveRoomInfoBean != null) {
                    deleteVideo(id);
                }
                // Runs right after the request is queued, without waiting for the server result.
                if (setDelete != null) {
                    setDelete.delete(position);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Deletes a video on the server and, only when returnCode is "0000", notifies NotifyList and
     * shows a toast.
     */
    void deleteVideo(int id) {
        RestClient.apiService().getLiveVideoDelete(id).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(activity, response)) {
                    if ("0000".equals(response.body().getReturnCode())) {
                        if (notifyList != null) {
                            notifyList.nofify();
                        }
                        ToastUtils.showToastShort("删除成功");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });

    }

    /**
     * Temporary image file name, deleted by cleanTmpImages together with cropped_avatar.jpg.
     */
    private static final String TEMP_PHOTO_FILE = "temporary_avatarm.jpg";
    private ProgressDialog headprogressDialog;
    /**
     * The same request code is used for the camera-only and the album permission requests, so the
     * host's permission callback cannot tell them apart by code.
     */
    final int REQUEST_CAMREA_CODE = 10;

    /**
     * Shows the camera or album bottom sheet for a slot, after first recording the slot in isShare
     * so the later upload knows which poster to fill.
     */
    private void saveBtn(int isShare) {
        this.isShare = isShare;
        bottomDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_photo_choice, null);
        bottomDialog.setContentView(contentView);
        // Stretches the content to the full screen width, and the window below to the full width
        // at the bottom edge.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = bottomDialog.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        bottomDialog.getWindow().setAttributes(attributes);
        TextView content = bottomDialog.findViewById(R.id.content_tv);
        TextView bt_take_photo = bottomDialog.findViewById(R.id.tv_tip);
        TextView bt_chose_from_album = bottomDialog.findViewById(R.id.tv_delete);
        TextView bt_cancel = bottomDialog.findViewById(R.id.tv_miss);
        content.setText("更换图像");
        bt_take_photo.setText("拍照");
        bt_chose_from_album.setText("从手机相册选择");
        bt_cancel.setVisibility(View.GONE);
        // Without camera permission this only requests it; the camera is not opened in that case,
        // so the user must tap again after granting.
        bt_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.CAMERA},
                            REQUEST_CAMREA_CODE);
                } else {
                    PictureVideoUtil.setPictureCameraNoCircle(activity);
                }
            }
        });
        // The album path asks for camera, read-storage and write-storage permissions, and opens
        // the picker only when all three are already granted.
        bt_chose_from_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_CAMREA_CODE);
                } else {
                    PictureVideoUtil.setPictureChoiceNo(activity, 1, false, true, null, 188);
                }
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.cancel();
                }
            }
        });
        bottomDialog.show();
    }

    protected void uploadAvatar(String paths) {
        headprogressDialog = Util.progressDialog(activity, "上传图片中...");
        File file = new File(paths);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        RestClient.apiService().uploadAvatar(requestFile).enqueue(new Callback<UploadAvatarJSON>() {
            @Override
            public void onResponse(Call<UploadAvatarJSON> call, Response<UploadAvatarJSON> response) {
                if (RestClient.processResponseError(activity, response)) {
                    List<UploadAvatarJSON.ReturnDataBean> data = new ArrayList<>();
                    data.clear();
                    // Converts returnData to a list of ReturnDataBean by a fastjson round trip;
                    // only the first entry's full URL is used.
                    data = JSONArray.parseArray(JSONArray.toJSONString(response.body().getReturnData()), UploadAvatarJSON.ReturnDataBean.class);

                    // Slot 0 fills the cover and slot 1 the share poster; every other value,
                    // including -1, fills the live_mm slot.
                    if (isShare == 0) {
                        headerViewHolder.img_url_fm.setVisibility(View.VISIBLE);
                        headerViewHolder.iv_fm_cancel.setVisibility(View.VISIBLE);
                        // A fresh upload replaces any poster chosen earlier for this slot and
                        // clears its poster id, so the request carries the URL without an id.
                        live_fm_imgurl = data.get(0).getFileAllUrl();
                        coverImgPosterId = -1;
                        Glide.with(activity)
                                .load(live_fm_imgurl)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .placeholder(R.mipmap.list_icon_add_pictures)
                                .into(headerViewHolder.img_url_fm);

                    } else if (isShare == 1) {
                        headerViewHolder.img_url_share.setVisibility(View.VISIBLE);
                        headerViewHolder.iv_share_cancel.setVisibility(View.VISIBLE);
                        live_share_imgurl = data.get(0).getFileAllUrl();
                        shareImgPosterId = -1;
                        Glide.with(activity)
                                .load(live_share_imgurl)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .placeholder(R.mipmap.list_icon_add_pictures)
                                .into(headerViewHolder.img_url_share);
                    } else {
                        headerViewHolder.img_url_mm.setVisibility(View.VISIBLE);
                        headerViewHolder.iv_mm_cancel.setVisibility(View.VISIBLE);
                        live_mm_imgurl = data.get(0).getFileAllUrl();
                        appImgPosterId = -1;
                        Glide.with(activity)
                                .load(live_mm_imgurl)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .placeholder(R.mipmap.list_icon_add_pictures)
                                .into(headerViewHolder.img_url_mm);
                    }


                    headprogressDialog.cancel();


                } else {
                    headprogressDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<UploadAvatarJSON> call, Throwable t) {
                // On network failure, the temporary photo files are also deleted before the error
                // is reported.
                headprogressDialog.cancel();
                cleanTmpImages();
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    /**
     * Deletes the two temporary image files under Util.basePath; the return values of delete are
     * ignored.
     */
    protected void cleanTmpImages() {
        File temp = new File(Util.basePath(), TEMP_PHOTO_FILE);
        temp.delete();
        File temp1 = new File(Util.basePath(), "cropped_avatar.jpg");
        temp1.delete();
    }

    /**
     * Fills a slot with a URL from the host and records the slot in isShare. Unlike uploadAvatar,
     * it leaves the slot's poster id as it is, so a poster id set through the setters below stays
     * with this URL.
     */
    public void setNewGlideImg(String imgurl, int isShare) {
        this.isShare = isShare;
        if (isShare == 0) {
            live_fm_imgurl = imgurl;
            headerViewHolder.img_url_fm.setVisibility(View.VISIBLE);
            headerViewHolder.iv_fm_cancel.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(imgurl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.list_icon_add_pictures)
                    .into(headerViewHolder.img_url_fm);
        } else if (isShare == 1) {
            live_share_imgurl = imgurl;
            headerViewHolder.img_url_share.setVisibility(View.VISIBLE);
            headerViewHolder.iv_share_cancel.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(imgurl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.list_icon_add_pictures)
                    .into(headerViewHolder.img_url_share);
        } else {
            live_mm_imgurl = imgurl;
            headerViewHolder.img_url_mm.setVisibility(View.VISIBLE);
            headerViewHolder.iv_mm_cancel.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(imgurl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.list_icon_add_pictures)
                    .into(headerViewHolder.img_url_mm);
        }
    }

    /**
     * Stores a poster id for the cover slot; -1 means none, and NewBuildLiveRoom then omits it.
     */
    public void setCoverImgPosterId(int coverImgPosterId){
        this.coverImgPosterId=coverImgPosterId;
    }

    public void setShareImgPosterId(int shareImgPosterId){
        this.shareImgPosterId=shareImgPosterId;
    }

    public void setAppImgPosterId(int appImgPosterId){
        this.appImgPosterId=appImgPosterId;
    }

    /**
     * Checks, in this order, the trimmed name, the cover URL, the share URL and the live_mm URL,
     * and shows a toast for the first one missing. A request is sent only when all four pass and
     * Util.isFastClick allows it.
     */
    public void create() {
        if (headerViewHolder.editLiveName.getText().toString().trim().isEmpty()) {
            Util.toast(activity, "请输入直播间名");
        } else if (live_fm_imgurl.isEmpty()) {
            Util.toast(activity, "请添加直播间封面海报");
        } else if (live_share_imgurl.isEmpty()) {
            Util.toast(activity, "请添加直播间分享海报");
        } else if (live_mm_imgurl == null) {
            Util.toast(activity, "请添加小程序分享海报");
        } else if (live_mm_imgurl.isEmpty()) {
            Util.toast(activity, "请添加小程序分享海报");
        } else {
            if (Util.isFastClick()) {
                NewBuildLiveRoom();
            }
        }
    }

    /**
     * Records the slot, then offers two sources: tv_live opens saveBtn for the camera or album,
     * and tv_video opens AddPosterActivity with the slot in "isshare".
     */
    void saveLiveRooms(int isshare) {
        isShare = isshare;
        Dialog bottomDialog = new DialogUtil(activity).liveImgDialog();
        TextView bt_take_photo = bottomDialog.findViewById(R.id.tv_live);
        TextView bt_chose_from_album = bottomDialog.findViewById(R.id.tv_video);
        TextView bt_cancel = bottomDialog.findViewById(R.id.tv_miss);
        // All three branches pass the same slot number that saveLiveRooms received.
        bt_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isshare == 0) {
                    saveBtn(0);
                } else if (isshare == 1) {
                    saveBtn(1);
                } else {
                    saveBtn(2);
                }
                bottomDialog.dismiss();
            }
        });
        bt_chose_from_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 1001 matches the add-video request, as noted on that listener.
                activity.startActivityForResult(new Intent(activity, AddPosterActivity.class).putExtra("isshare", isshare), 1001);
                bottomDialog.dismiss();
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Shows the reward dialog, inserting the price string as it is into both texts.
     */
    void showCommission(String price) {
        Dialog dialog = new DialogUtil(activity).CommissionDialog();
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        TextView tv_price = dialog.findViewById(R.id.tv_price);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        tv_price.setText(price+"元");
        tv_content.setText("用户通过你的直播视频直播间，浏览一次此视频，你将获得 "+price+" 元的奖励；次日凌晨0:00结算");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Header views, filled by ButterKnife.bind in the constructor.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.edit_liveName)
        EditText editLiveName;
        @BindView(R.id.img_url_fm)
        RoundedImageView img_url_fm;
        @BindView(R.id.img_url_share)
        RoundedImageView img_url_share;
        @BindView(R.id.img_url_mm)
        RoundedImageView img_url_mm;
        @BindView(R.id.rt_add_live_fm)
        RelativeLayout rt_add_live_fm;
        @BindView(R.id.rt_add_live_share)
        RelativeLayout rt_add_live_share;
        @BindView(R.id.rt_add_live_mm)
        RelativeLayout rt_add_live_mm;
        @BindView(R.id.iv_fm_cancel)
        ImageView iv_fm_cancel;
        @BindView(R.id.iv_share_cancel)
        ImageView iv_share_cancel;
        @BindView(R.id.iv_mm_cancel)
        ImageView iv_mm_cancel;
        @BindView(R.id.tv_add)
        TextView tv_add;
        @BindView(R.id.tv_video_num)
        TextView tv_video_num;
        @BindView(R.id.rt_no_edit)
        RelativeLayout rt_no_edit;
        @BindView(R.id.ll_none)
        LinearLayout ll_none;

        /**
         * Must receive the inflated header layout, since binding throws if any required view is
         * missing.
         */
        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(HeaderViewHolder.this, view);
        }
    }

    /**
     * Views for one video row, filled by ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_detail_live_good)
        RoundedImageView iv_detail_live_good;
        @BindView(R.id.tv_detail_live_good_name)
        TextView tv_detail_live_good_name;
        @BindView(R.id.tv_delete_product)
        TextView tv_delete_product;
        @BindView(R.id.fl_keyword)
        FlowLayout fl_keyword;
        @BindView(R.id.tv_ll)
        TextView tv_ll;
        @BindView(R.id.iv_bind_product)
        ImageView iv_bind_product;
        @BindView(R.id.iv_coin_product)
        ImageView iv_coin_product;
        @BindView(R.id.tv_single_price)
        TextView tv_single_price;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(ViewHolder.this, view);
        }
    }

    /**
     * Receives the mData index of the row whose deletion was confirmed.
     */
    public interface setDelete {
        void delete(int i);
    }

    /**
     * Called after a successful server delete so the host can reload the list.
     */
    public interface NotifyList {
        void nofify();
    }

}
