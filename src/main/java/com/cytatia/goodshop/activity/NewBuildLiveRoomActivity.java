/*
 * Lets the user create a new live room, or edit an existing one when a LiveRoomInfoBean comes in
 * the launching Intent. It collects a name, a start time and three images: a cover poster, a share
 * poster and a mini-program share poster. Each image slot is filled in one of two ways: a camera
 * or gallery photo is uploaded and replaced by the server's URL, or AddPosterActivity returns a
 * URL plus a poster id. The isShare field carries the chosen slot (0, 1 or 2) from the picker
 * dialogs to the result and upload callbacks, so it must be set before any picker opens. On submit
 * the form is checked field by field and sent as a NewBuildLiveRoomBean. In edit mode a countdown
 * locks the time picker once the start is ten minutes or less away.
 */
package com.cytatia.goodshop.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.CreateLiveRoomBean;
import com.cytatia.goodshop.bean.LiveRoomInfoBean;
import com.cytatia.goodshop.bean.NewBuildLiveRoomBean;
import com.cytatia.goodshop.bean.UploadAvatarJSON;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.PictureVideoUtil;
import com.cytatia.goodshop.util.Util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewBuildLiveRoomActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.editLiveName)
    EditText editLiveName;
    @BindView(R.id.tv_kb_time)
    TextView tv_kb_time;
    @BindView(R.id.tv_create_live_room)
    TextView tv_create_live_room;
    @BindView(R.id.iv_fm_cancel)
    ImageView iv_fm_cancel;
    @BindView(R.id.img_url_fm)
    RoundedImageView img_url_fm;
    @BindView(R.id.rt_choose_time)
    RelativeLayout rt_choose_time;
    @BindView(R.id.img_url_share)
    RoundedImageView img_url_share;
    @BindView(R.id.iv_share_cancel)
    ImageView iv_share_cancel;
    @BindView(R.id.iv_mm_cancel)
    ImageView iv_mm_cancel;
    @BindView(R.id.img_url_mm)
    RoundedImageView img_url_mm;
    /**
     * Server URLs of the three images. An empty string means the slot has no image and makes
     * submission stop with a toast. They are set from the edit data, an upload result or a poster
     * result, and emptied again by the matching cancel icon.
     */
    private String live_fm_imgurl = "";
    private String live_share_imgurl = "";
    private String live_mm_imgurl = "";
    /**
     * Shown while an upload runs; every branch of the upload callback cancels it.
     */
    private ProgressDialog headprogressDialog;
    /**
     * Name of a temporary photo under Util.basePath() that cleanTmpImages deletes after a failed
     * upload.
     */
    private static final String TEMP_PHOTO_FILE = "temporary_avatarm.jpg";
    private TimePickerView pvTime;
    /**
     * Non-null only in edit mode; every create-versus-edit choice in this class tests this field.
     */
    private LiveRoomInfoBean liveRoomInfoBean = null;
    /**
     * Created only by getStartUi, which runs only in edit mode; onDestroy cancels it.
     */
    private CountDownTimer timer;
    /* 封面海报Id */
    private int coverImgPosterId = -1;
    private int shareImgPosterId = -1;
    private int appImgPosterId = -1;
    @BindView(R.id.rt_add_live_fm)
    RelativeLayout rt_add_live_fm;
    @BindView(R.id.rt_add_live_share)
    RelativeLayout rt_add_live_share;
    /**
     * Makes the ten-minute lock in onTick run only once, even though ticks keep arriving every
     * second.
     */
    private boolean isFirst = true;
    /**
     * Bottom sheet built by saveBtn; it is kept as a field so its button listeners can dismiss or
     * cancel it.
     */
    Dialog bottomDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_build_liveroom);
        ButterKnife.bind(this);
        // getSerializableExtra returns null when the extra is absent, and that null selects create
        // mode in setData.
        liveRoomInfoBean = (LiveRoomInfoBean) getIntent().getSerializableExtra("liveRoomInfoBean");
        // If any one of the three permissions is missing, all three are requested together. The
        // result is not awaited, so setup carries on at once.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMREA_CODE);

        }
        // The picker has to exist before the rt_choose_time click handler calls pvTime.show().
        initTimePicker();
        setData();
    }

    /*
     * 编辑直播间信息数据
     * */
    public void setData() {
        // Edit mode copies the saved URLs into the slot fields first, so that validation passes
        // without the user picking the images again.
        if (liveRoomInfoBean != null) {
            live_fm_imgurl = liveRoomInfoBean.getReturnData().getCoverImg();
            live_share_imgurl = liveRoomInfoBean.getReturnData().getShareImg();
            live_mm_imgurl = liveRoomInfoBean.getReturnData().getAppImg();
            editLiveName.setText(liveRoomInfoBean.getReturnData().getLiveName());
            tv_kb_time.setText(liveRoomInfoBean.getReturnData().getStartTime());
            // Glide skips both disk and memory cache, so each load fetches the image afresh.
            Glide.with(this).load(liveRoomInfoBean.getReturnData().getCoverImg()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.mipmap.list_icon_add_pictures).into(img_url_fm);
            Glide.with(this).load(liveRoomInfoBean.getReturnData().getShareImg()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.mipmap.list_icon_add_pictures).into(img_url_share);
            Glide.with(this).load(liveRoomInfoBean.getReturnData().getAppImg()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.mipmap.list_icon_add_pictures).into(img_url_mm);
            tv_title.setText("编辑直播间");
            tv_create_live_room.setText("保存");
            iv_fm_cancel.setVisibility(View.VISIBLE);
            iv_share_cancel.setVisibility(View.VISIBLE);
            iv_mm_cancel.setVisibility(View.VISIBLE);
            // The countdown is started only here because it reads liveRoomInfoBean, which is null
            // in create mode.
            getStartUi();
        } else {
            tv_title.setText("新建直播间");
            tv_create_live_room.setText("立即创建");
        }
    }

    /**
     * One handler serves every clickable view; the view id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.iv_fm_cancel, R.id.iv_share_cancel, R.id.iv_mm_cancel, R.id.rt_add_live_fm, R.id.rt_add_live_share, R.id.rt_add_mm_share, R.id.rt_choose_time, R.id.tv_create_live_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each add area passes its slot number (0 cover, 1 share, 2 mini-program) to
            // saveLiveRooms, which stores it in isShare.
            case R.id.rt_add_live_fm://封面海报
                saveLiveRooms(0);
                break;
            case R.id.rt_add_live_share://分享图
                saveLiveRooms(1);
                break;
            case R.id.rt_add_mm_share:
                saveLiveRooms(2);
                break;


            // Cancelling empties the URL, so submission stops at this slot until a new image is
            // chosen. It also resets the poster id so an old id is not sent.
            case R.id.iv_fm_cancel:
                iv_fm_cancel.setVisibility(View.GONE);
                live_fm_imgurl = "";
                img_url_fm.setVisibility(View.GONE);
                coverImgPosterId = -1;
                break;
            case R.id.iv_mm_cancel:
                iv_mm_cancel.setVisibility(View.GONE);
                live_mm_imgurl = "";
                img_url_mm.setVisibility(View.GONE);
                appImgPosterId = -1;
                break;
            case R.id.iv_share_cancel:
                iv_share_cancel.setVisibility(View.GONE);
                live_share_imgurl = "";
                img_url_share.setVisibility(View.GONE);
                shareImgPosterId = -1;
                break;
            // The picker only sets the text of tv_kb_time; this text is what NewBuildLiveRoom
            // sends.
            case R.id.rt_choose_time:
                pvTime.show();
                break;
            case R.id.tv_create_live_room:
                // Checks run in this order: name (trimmed), start time, cover, share poster,
                // mini-program poster. Only the first failure shows a toast.
                if (editLiveName.getText().toString().trim().isEmpty()) {
                    Util.toast(this, "请输入直播间名");
                } else {
                    if (tv_kb_time.getText().toString().isEmpty()) {
                        Util.toast(this, "请选择开播时间");
                    } else {
                        if (live_fm_imgurl.isEmpty()) {
                            Util.toast(this, "请添加直播间封面海报");
                        } else {
                            if (live_share_imgurl.isEmpty()) {
                                Util.toast(this, "请添加直播间分享海报");
                            } else {
                                if (live_mm_imgurl.isEmpty()) {
                                    Util.toast(this, "请添加小程序分享海报");
                                } else {
                                    // The request is sent only when Util.isFastClick returns true
                                    // for this tap.
                                    if (Util.isFastClick()) {
                                        NewBuildLiveRoom();
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds the request from the current form state and sends it asynchronously; the server's
     * answer decides which screen comes next.
     */
    void NewBuildLiveRoom() {
        NewBuildLiveRoomBean buildLiveRoomBean = new NewBuildLiveRoomBean();
        // Only edit mode sends an id; the int is turned into a String by concatenation with an
        // empty string.
        if(liveRoomInfoBean != null){
            buildLiveRoomBean.setId(liveRoomInfoBean.getReturnData().getId() + "");
        }
        buildLiveRoomBean.setLiveName(editLiveName.getText().toString().trim());
        buildLiveRoomBean.setCoverImg(live_fm_imgurl);
        buildLiveRoomBean.setShareImg(live_share_imgurl);
        buildLiveRoomBean.setAppImg(live_mm_imgurl);
        buildLiveRoomBean.setStartTime(tv_kb_time.getText().toString());
        // A poster id is set only when the slot came from AddPosterActivity; otherwise the bean
        // keeps its own default.
        if (this.coverImgPosterId !=-1) {
            buildLiveRoomBean.setCoverImgPosterId(this.coverImgPosterId);
        }
        if (this.shareImgPosterId != -1) {
            buildLiveRoomBean.setShareImgPosterId(this.shareImgPosterId);
        }
        if (this.appImgPosterId != -1) {
            buildLiveRoomBean.setAppImgPosterId(this.appImgPosterId);
        }
        // Retrofit runs the call off the main thread and delivers the callbacks on it, so the
        // views can be touched there.
        RestClient.apiService().getNewBuildLiveRoom(buildLiveRoomBean).enqueue(new Callback<CreateLiveRoomBean>() {
            @Override
            public void onResponse(Call<CreateLiveRoomBean> call, Response<CreateLiveRoomBean> response) {
                // Following the code, a true result is what allows the body to be read; on false
                // nothing further happens here.
                if (RestClient.processResponseError(NewBuildLiveRoomActivity.this, response)) {
                    CreateLiveRoomBean createLiveRoomBean = response.body();
                    // Edit mode closes the screen and shows a success toast without opening a
                    // result screen.
                    if (liveRoomInfoBean!=null) {
                        finish();
                        Util.toast(NewBuildLiveRoomActivity.this,"编辑成功");
                    }else if (RestClient.processResponseError(NewBuildLiveRoomActivity.this, response)) {
                        startActivity(new Intent(NewBuildLiveRoomActivity.this, CreateLiveRoomActivity.class).putExtra("isSuccess", true).putExtra("liveId", createLiveRoomBean.getReturnData()).putExtra("isVideo",false));
                        finish();
                    } else {
                        startActivity(new Intent(NewBuildLiveRoomActivity.this, CreateLiveRoomActivity.class).putExtra("isSuccess", false).putExtra("liveId", createLiveRoomBean.getReturnData()).putExtra("isVideo",false));
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<CreateLiveRoomBean> call, Throwable t) {
                // Network failures leave the form as it is, so the user can submit again.
                RestClient.processNetworkError(NewBuildLiveRoomActivity.this, t);
            }
        });
    }

    /**
     * The countdown length is the getFileId string parsed as epoch milliseconds minus the current
     * time. Long.valueOf throws NumberFormatException if that string is not a number.
     */
    public void getStartUi() {
        timer = new CountDownTimer(Long.valueOf(liveRoomInfoBean.getReturnData().getFileId()) - new Date().getTime(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into whole units. For example, 90,061,000 ms gives day
                // 1; hour 25-24=1; min 1501-1440-60=1; s 90061-86400-3600-60=1.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour = (millisUntilFinished / (60 * 60 * 1000) - day * 24);
                long min = ((millisUntilFinished / (60 * 1000)) - day * 24 * 60 - hour * 60);
                long s = (millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                // The first tick with no days, no hours and 10 minutes or fewer left removes the
                // time field's drawables and disables rt_choose_time, so the start time can no
                // longer be changed.
                if (day == 0 && hour == 0 && min <= 10 && isFirst) {
                    tv_kb_time.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    rt_choose_time.setEnabled(false);
                    isFirst = false;
                }
            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();
    }

    /**
     * The slot currently being filled. saveLiveRooms and saveBtn write it, and onActivityResult
     * and the upload callback read it; it is kept as a field because the result arrives in a later
     * callback.
     */
    private int isShare = 0;
    /**
     * Request code used for every permission request in this class.
     */
    final int REQUEST_CAMREA_CODE = 10;

    /**
     * Shows a bottom sheet with two choices, camera or gallery, for the slot given in isshare.
     */
    private void saveBtn(int isshare) {
        isShare = isshare;
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_photo_choice, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The content is stretched to the screen width, and the window is set to MATCH_PARENT, so
        // the sheet spans the full bottom edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = bottomDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        bottomDialog.getWindow().setAttributes(params);
        TextView contentTv = bottomDialog.findViewById(R.id.content_tv);
        TextView tipTv = bottomDialog.findViewById(R.id.tv_tip);
        TextView deteleTv = bottomDialog.findViewById(R.id.tv_delete);
        TextView cancelTv = bottomDialog.findViewById(R.id.tv_miss);
        //设置文本信息
        contentTv.setText("更换图像");
        tipTv.setText("拍照");
        deteleTv.setText("从手机相册选择");
        cancelTv.setVisibility(View.GONE);

        // The camera choice only requests CAMERA if it is missing, and does not open the camera on
        // that same tap; the user has to tap again once permission is granted.
        tipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                if (ContextCompat.checkSelfPermission(NewBuildLiveRoomActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(NewBuildLiveRoomActivity.this, new String[]{Manifest.permission.CAMERA},
                            REQUEST_CAMREA_CODE);
                } else {
                    PictureVideoUtil.setPictureCameraNoCircle(NewBuildLiveRoomActivity.this);
                }
            }
        });

        // The gallery choice needs all three permissions before opening the picker, the same set
        // that onCreate requests.
        deteleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                if ((ContextCompat.checkSelfPermission(NewBuildLiveRoomActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(NewBuildLiveRoomActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(NewBuildLiveRoomActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.requestPermissions(NewBuildLiveRoomActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMREA_CODE);
                } else {
                    // Request code 188 here must match the check in onActivityResult, or the
                    // selected photo is never uploaded.
                    PictureVideoUtil.setPictureChoiceNo(NewBuildLiveRoomActivity.this, 1, false, true, null, 188);
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.cancel();
                }
            }
        });
        bottomDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery results come back with RESULT_OK. AddPosterActivity answers with result code
        // 1004, which is not RESULT_OK (-1), so its results are handled in the else branch.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188 && data != null) {
                List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                // The first selected item is taken; the picker was opened with a count of 1.
                String compressPath = mSelectList.get(0).getCompressPath();
                // Without a compressed path, nothing is uploaded and the slot stays as it was.
                if (compressPath != null) {
                    uploadAvatar(compressPath);
                }
            }

        } else {
            if (requestCode == 1001) {
                if (resultCode == 1004) {

                    // data is read here without a null check, so the 1001/1004 pair depends on
                    // AddPosterActivity returning an Intent.
                    String PosterImg = data.getStringExtra("PosterImg");
                    // The slot comes back from the poster screen as the isshare extra, defaulting
                    // to 0 (cover). Any value other than 0 or 1 fills the mini-program slot.
                    int posterKind = data.getIntExtra("isshare", 0);
                    if (posterKind == 0) {
                        this.live_fm_imgurl = PosterImg;
                        Glide.with(this).load(PosterImg).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.mipmap.list_icon_add_pictures).into(this.img_url_fm);
                        this.coverImgPosterId = data.getIntExtra("coverImgPosterId", -1);
                        img_url_fm.setVisibility(View.VISIBLE);
                        iv_fm_cancel.setVisibility(View.VISIBLE);
                    } else if (posterKind == 1) {
                        img_url_share.setVisibility(View.VISIBLE);
                        iv_share_cancel.setVisibility(View.VISIBLE);
                        this.live_share_imgurl = PosterImg;
                        Glide.with(this).load(PosterImg).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.mipmap.list_icon_add_pictures).into(this.img_url_share);
                        this.shareImgPosterId = data.getIntExtra("shareImgPosterId", -1);
                    } else {
                        img_url_mm.setVisibility(View.VISIBLE);
                        iv_mm_cancel.setVisibility(View.VISIBLE);
                        this.live_mm_imgurl = PosterImg;
                        Glide.with(this).load(PosterImg).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.mipmap.list_icon_add_pictures).into(this.img_url_mm);
                        this.appImgPosterId = data.getIntExtra("appImgPosterId", -1);
                    }
                }
            }
        }
    }

    /**
     * Uploads the compressed image and puts the returned URL into the slot chosen by isShare when
     * the response arrives.
     */
    protected void uploadAvatar(String compressPath) {
        headprogressDialog = Util.progressDialog(this, "上传图片中...");
        File f = new File(compressPath);
        final RequestBody body = RequestBody.create(MediaType.parse("image/*"), f);
        RestClient.apiService().uploadAvatar(body).enqueue(new Callback<UploadAvatarJSON>() {
            @Override
            public void onResponse(Call<UploadAvatarJSON> call, Response<UploadAvatarJSON> response) {
                if (RestClient.processResponseError(NewBuildLiveRoomActivity.this, response)) {
                    UploadAvatarJSON uploadAvatarJSON = response.body();
                    // getReturnData is turned into a JSON string and parsed back to get a typed
                    // list; only the first entry's full URL is used. An empty list would make
                    // get(0) throw.
                    List<UploadAvatarJSON.ReturnDataBean> returnData = JSONArray.parseArray(JSONArray.toJSONString(uploadAvatarJSON.getReturnData()), UploadAvatarJSON.ReturnDataBean.class);
                    if (isShare == 0) {
                        img_url_fm.setVisibility(View.VISIBLE);
                        iv_fm_cancel.setVisibility(View.VISIBLE);
                        live_fm_imgurl = returnData.get(0).getFileAllUrl();
                        // An uploaded photo replaces any poster for this slot, so its poster id is
                        // cleared and not sent.
                        coverImgPosterId = -1;
                        Glide.with(NewBuildLiveRoomActivity.this).load(live_fm_imgurl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.mipmap.list_icon_add_pictures).into(img_url_fm);
                    } else if (isShare == 1) {
                        img_url_share.setVisibility(View.VISIBLE);
                        iv_share_cancel.setVisibility(View.VISIBLE);
                        live_share_imgurl = returnData.get(0).getFileAllUrl();
                        shareImgPosterId = -1;
                        Glide.with(NewBuildLiveRoomActivity.this).load(live_share_imgurl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.mipmap.list_icon_add_pictures).into(img_url_share);
                    } else if (isShare == 2) {
                        img_url_mm.setVisibility(View.VISIBLE);
                        iv_mm_cancel.setVisibility(View.VISIBLE);
                        live_mm_imgurl = returnData.get(0).getFileAllUrl();
                        appImgPosterId = -1;
                        Glide.with(NewBuildLiveRoomActivity.this).load(live_mm_imgurl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.mipmap.list_icon_add_pictures).into(img_url_mm);
                    }

                    // The progress dialog is cancelled on both the success and the error path, so
                    // it never stays on screen after a response.
                    headprogressDialog.cancel();
                } else {
                    headprogressDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<UploadAvatarJSON> call, Throwable t) {
                // On failure the dialog is closed, the temporary photo files are removed and the
                // error is reported; the slot keeps its previous image.
                headprogressDialog.cancel();
                cleanTmpImages();
                RestClient.processNetworkError(NewBuildLiveRoomActivity.this, t);
            }
        });
    }

    /**
     * File.delete returns false when a file does not exist, so calling this when no temporary
     * files are present is harmless.
     */
    protected void cleanTmpImages() {
        File tmpPhoto = new File(Util.basePath(), TEMP_PHOTO_FILE);
        tmpPhoto.delete();
        File croppedPhoto = new File(Util.basePath(), "cropped_avatar.jpg");
        croppedPhoto.delete();

    }

    /*
     * 时间选择器
     * */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // Allowed range: from two minutes after now up to 90 days after now, both worked out once
        // when the picker is built.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.setTime(getPreTimeSecond(2));
        endDate.setTime(getPreTimeDay(90));
        // The picker shows year, month, day, hour and minute without seconds, as a dialog anchored
        // to the bottom.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The comparison is done in whole minutes and uses a fresh now+2 minutes. For
                // example, a pick at minute 100 fails if now+2 minutes falls in minute 101, and
                // passes if it falls in minute 100.
                if (date.getTime() / 60000 < getPreTimeSecond(2).getTime() / 60000) {
                    Util.toast(NewBuildLiveRoomActivity.this, "直播开始时间间隔不能小于1分钟");
                    // A rejected time empties the field, so submission stops at the start-time
                    // check.
                    tv_kb_time.setText("");
                } else {
                    tv_kb_time.setText(Util.dateToStrLong(date));
                }

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, true, true, false})//分别对应年月日时分秒
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                }).setRangDate(startDate, endDate).setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();
        // The dialog's container is given full width and bottom gravity, and the window gets a
        // slide animation and a 0.3 dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Formats a date with the given pattern; SimpleDateFormat uses the default locale here.
     */
    public static String dateToStrLong(Date dateDate, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        String dateString = formatter.format(dateDate);
        return dateString;
    }

    /**
     * 当前时间之后几分钟
     */
    public Date getPreTimeSecond(int i) {
        // Returns now plus i minutes, with the milliseconds of now dropped.
        Date date = new Date();
        try {
            long tmp;
            // Worked example: now = 1,000,000,123 ms and i = 2 gives tmp = 1,000,000 + 120 =
            // 1,000,120, which becomes 1,000,120,000 ms.
            tmp = date.getTime() / 1000 + (i * 60);
            date.setTime(tmp * 1000);
        } catch (Exception e) {
            return date;
        }
        return date;
    }

    /**
     * 当前时间之后几天
     */
    public Date getPreTimeDay(int day) {
        // Returns now plus the given number of days, truncated to whole seconds, in the same way
        // as getPreTimeSecond.
        Date date = new Date();
        try {
            long tmp;
            // day * 86400 is computed in int. For the 90 passed in, this is 7,776,000 seconds,
            // well inside int range.
            tmp = date.getTime() / 1000 + (day * 60 * 60 * 24);
            date.setTime(tmp * 1000);
        } catch (Exception e) {
            return date;
        }
        return date;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick from touching views after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Lets the user choose how to fill a slot: tv_live leads to the camera/gallery sheet, and
     * tv_video opens AddPosterActivity. The dialog comes from DialogUtil.liveImgDialog.
     */
    void saveLiveRooms(int isshare) {//0：封面，1：分享，2：小程序分享
        isShare = isshare;
        DialogUtil util = new DialogUtil(this);
        Dialog dialog = util.liveImgDialog();
        TextView tv_live = dialog.findViewById(R.id.tv_live);
        TextView tv_video = dialog.findViewById(R.id.tv_video);
        TextView tv_miss = dialog.findViewById(R.id.tv_miss);
        // Every branch passes the same number it tests, so this amounts to saveBtn(isshare).
        tv_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isshare == 0) {
                    saveBtn(0);
                } else if (isshare == 1) {
                    saveBtn(1);
                } else {
                    saveBtn(2);
                }
                dialog.dismiss();
            }
        });
        tv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Request code 1001 and the isshare extra must match what onActivityResult reads
                // when the poster screen returns.
                startActivityForResult(new Intent(NewBuildLiveRoomActivity.this, AddPosterActivity.class).putExtra("isshare", isshare), 1001);
                dialog.dismiss();
            }
        });
        // Dismissing leaves isShare set to this slot, but nothing reads it until a picker is
        // opened again.
        tv_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
