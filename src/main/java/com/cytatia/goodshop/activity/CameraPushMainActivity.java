/*
 * Runs the host side of a live-selling broadcast. It previews and pushes camera video through a
 * CameraPush, drives countdown panels from server timestamps, and reacts to JSON signalling
 * messages that arrive in an IM group named after the room ID. onCreate binds views, initialises
 * the IM SDK and requests permissions, then fires REST calls whose callbacks fill counters, set
 * the push URL, log in to IM and start the camera preview. Two list pairs back the chat and
 * purchase feeds, three CountDownTimers track show start, show end and next show, and three
 * Handlers hide transient banners. Exits go through goOutDialog, signals or server replies, with
 * getLiveEnd reporting the end and finishResult closing the screen.
 */
package com.cytatia.goodshop.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.TCChatBuyListAdapter;
import com.cytatia.goodshop.adapter.TCChatMsgListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.AlreadyProductListBean;
import com.cytatia.goodshop.bean.LiveOnLineEndBean;
import com.cytatia.goodshop.bean.LiveRoomInfoBean;
import com.cytatia.goodshop.bean.PaidGoodsMsgListBean;
import com.cytatia.goodshop.bean.ShareHfBean;
import com.cytatia.goodshop.bean.StartLiveRoomBean;
import com.cytatia.goodshop.bean.TCChatEntity;
import com.cytatia.goodshop.bean.TXUserInfo;
import com.cytatia.goodshop.bean.TheNumberAndLikesBean;
import com.cytatia.goodshop.bean.UserSigBean;
import com.cytatia.goodshop.fragment.FinishDetailDialogFragment;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.BeautyPanelDialog;
import com.cytatia.goodshop.util.LiveErrorDialog;
import com.cytatia.goodshop.util.LivePermissionDialog;
import com.cytatia.goodshop.util.LiveProductDialog;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ShareDialog;
import com.cytatia.goodshop.util.Util;
import com.cytatia.goodshop.util.Utils;
import com.cytatia.goodshop.view.CameraPush;
import com.cytatia.goodshop.view.CameraPushImpl;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CameraPushMainActivity extends BaseActivity implements CameraPush.OnLivePusherCallback, EasyPermissions.PermissionCallbacks{

    private static final String TAG = "LivePusherMainActivity";
    /**
     * Application ID handed to initSDK in IminitSDK.
     */
    private static final int IM_SDK_APP_ID = 0;
    ImageButton livepusher_ibtn_back;
    TextView mTextNetBusyTips;
    TXCloudVideoView pusherView;
    ImageView rt_live_cancel;
    TextView tv_viewers_num;   //观看
    TextView tv_likes_num;   //点赞
    TextView tv_online_num;   //在线人数
    TextView tv_time_cut_down_seconds;   //倒计时 秒
    TextView tv_time_cut_down_minutes;   //倒计时 分钟
    /**
     * lin_live_count_down and lin_live_start are the compact strips for the expanded panels
     * rt_live_count_down and rt_live_start; the timer code and the cancel taps show one of each
     * pair and hide the other.
     */
    LinearLayout lin_viewr_likes,lin_live_count_down,lin_live_start,lin_live_started;
    RelativeLayout rt_live_count_down;
    /**
     * Each banner has its own Handler and Runnable, so a new signal cancels only that banner's
     * pending hide before posting a fresh one; onDestroy removes all three.
     */
    private Handler handler = new Handler();
    private Handler handlerNotice = new Handler();
    private Handler handlerPush = new Handler();
    private Runnable runnable;
    private Runnable runnableNotice;
    private Runnable runnablePush;
    ListView mLvMessage;
    LinearLayout lin_vip,liner_jj,liner_qiang;
    TextView live_vip_name,live_vip_remake,tv_notice,live_room_name; //vip 用户 欢迎语 通知
    /**
     * Chat rows shown by mChatMsgListAdapter; notifyMsg caps it so that once it passes 1000
     * entries the oldest are dropped down to 900.
     */
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();
    /**
     * Purchase rows actually shown by mChatBuyListAdapter: either every buffered purchase
     * (expanded) or only the newest one (collapsed), rebuilt from mArrayListBuybfEntity when the
     * toggle is clicked.
     */
    private ArrayList<PaidGoodsMsgListBean.ReturnDataBean> mArrayListBuyEntity = new ArrayList<>();
    /**
     * Full purchase history that the displayed list is rebuilt from; notifyBuy trims it like the
     * chat list, while the displayed list is only ever reduced by being cleared.
     */
    private ArrayList<PaidGoodsMsgListBean.ReturnDataBean> mArrayListBuybfEntity = new ArrayList<>();
    private TCChatMsgListAdapter mChatMsgListAdapter;
    private TCChatBuyListAdapter mChatBuyListAdapter;
    RelativeLayout rt_more_buy;
    RelativeLayout rt_more_msg;
    TextView tv_more_msg,tv_more_buy;
    TextView tv_member_price;
    TextView tv_detail_live_good_name;//商品名字
    RoundedImageView iv_detail_live_good;    //商品图片
    RelativeLayout rt_live_start;
    ListView buyListview;
    ImageView iv_dt;
    /**
     * timer counts down to the show's end, timerStart to its scheduled start and timerNextStart to
     * the next show; each builder method cancels the previous instance before replacing it, so
     * calling it again reschedules instead of stacking timers.
     */
    private CountDownTimer timer;
    private CountDownTimer timerStart;
    CountDownTimer timerNextStart;
    /**
     * The _2 labels receive the same minute and second values as their unsuffixed twins on every
     * tick.
     */
    TextView tv_time_cut_down_seconds_2,tv_time_cut_down_minutes_2,tv_time_start_seconds_2; //倒计时结束 开始 倒计时 秒 分钟
    TextView tv_time_start_minutes_2; //开播下一场开始
    TextView tv_time_start_seconds; //开播下一场开始
    TextView tv_time_start_minutes; //开播下一场开始
    TextView tv_live_start; //开始直播按钮
    ImageView iv_up_down; //展开/收起购买消息

    /**
     * Result of Util.getPreTimeSecond(startTimestamp, 15); getEndUi compares it with the current
     * epoch time in seconds to decide whether an unstarted first show should be closed.
     */
    private long time_15;
    /**
     * Signature fetched by getUserSig and passed to the IM login; it stays empty until that
     * request succeeds.
     */
    private String userSig= "";
    private static final int REQUEST_CODE = 100;
    private BeautyPanelDialog beautyPanelDialog;
    private TXBeautyManager mBeautyManager;
    /**
     * Share link from the launching intent, appended to the share text and used by the copy
     * action.
     */
    private String shareAddress= "";
    /**
     * id keys the room-info, counter, product and purchase requests; roomId keys the IM identity
     * and group, the start and end requests and the share-URL lookup.
     */
    private int id;
    private int roomId;
    TextView tv_product;
    private LiveProductDialog liveProductDialog;
    private Animation scaleIn, scaleOut;
    private SpannableString spanString;
    /**
     * Unread counts for the new-message and new-purchase badges, incremented by signal types 5 and
     * 16 and reset when the matching adapter's more-click callback reports true.
     */
    private int msgNum = 0;
    private int buyNum = 0;
    /**
     * Shared Gson for the product and purchase JSON nested inside signal messages.
     */
    private Gson gs = new Gson();
    private CameraPush mLivePusher;
    /**
     * True while the purchase feed is collapsed to its newest row; it starts true, matching
     * getPaidGoodsMsgList, which shows only the latest entry.
     */
    private boolean isDown = true;
    /**
     * Kept from getLiveRoom for the share button; null until that response arrives.
     */
    private LiveRoomInfoBean liveRoomInfoBean;
    /**
     * Latest counters and timestamps; the countdown builders and goOutDialog read it, so they rely
     * on getTheNumberAndLikes having succeeded.
     */
    private TheNumberAndLikesBean theNumberAndLikesBean;
    int isss = 0;
    /**
     * One-shot flags so the expanded countdown panels open only on the first tick inside the
     * five-minute window; later ticks then leave the user's collapse tap alone. getNextStartUi
     * resets isStartUit for each new schedule, while isEndFirst is never set back to true.
     */
    private boolean isEndFirst =true ;
    private boolean isStartUit =true ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for the whole broadcast.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.livepusher_activity_live_pusher_main);
        // Order matters here: views are bound before the adapters and pusher use them, the IM SDK
        // is initialised before getUserSig can lead to ImLogin, and initPusher runs before
        // getLiveRoom sets the URL, getTheNumberAndLikes starts the preview and setBeautyPanel
        // reads the beauty manager.
        ButterKnife.bind(this);
        IminitSDK();
        // Shows an explanation dialog and asks for camera, microphone and storage access if any is
        // missing; the network setup below runs either way.
        this.checkPublishPermission();
        // Missing extras fall back to 0 for both IDs and null for shareAddress.
        this.id = getIntent().getIntExtra("id", 0);
        this.roomId = getIntent().getIntExtra("roomId", 0);
        this.shareAddress = getIntent().getStringExtra("shareAddress");
        this.scaleIn = AnimationUtils.loadAnimation(this, R.anim.activity_anmie_in);
        this.scaleOut = AnimationUtils.loadAnimation(this, R.anim.activity_anmie_out);
        // The product dialog reports its total item count back through this callback, so the
        // product badge follows edits made inside it.
        this.liveProductDialog = new LiveProductDialog(CameraPushMainActivity.this, this.id, R.style.Theme_ShareDialog, new LiveProductDialog.SetProductAllNum(){
            @Override
            public void ProductAllNum(int productAllNum) {
                tv_product.setText("" +productAllNum);
            }
        });
        // Adapters are attached before any network callback or signal can call notifyMsg or
        // notifyBuy.
        tccChat();
        tccBuy();
        initPusher();//初始化推流
        getUserSig(); //获取UserSig
        getLiveRoom();     //获取直播推流信息
        getTheNumberAndLikes(true);//获取点赞和观看人数
        setBeautyPanel();//美颜设置
        // Must run before any push event arrives, because onPushEvent calls show and isShowing on
        // this dialog.
        liveErrorDialog(); //异常问题弹框
        LiveRoomDetail();//获取直播间商品数量
        getPaidGoodsMsgList();//获取购买消息列表

    }

    /**
     * Posts to the UI thread so it can be called from any thread. With 1001 entries the loop
     * removes the oldest 101, leaving 900, then appends the new one for 901; at 1000 or fewer
     * nothing is trimmed.
     */
    private void notifyMsg(final TCChatEntity entity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(entity);
                mChatMsgListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same trimming as notifyMsg but applied only to the history buffer. The entity goes into both
     * lists, so whether the display ends up with one row or all of them depends on the caller
     * clearing it first, as signal type 16 does while collapsed.
     */
    private void notifyBuy(final PaidGoodsMsgListBean.ReturnDataBean entity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mArrayListBuybfEntity.size() > 1000) {
                    while (mArrayListBuybfEntity.size() > 900) {
                        mArrayListBuybfEntity.remove(0);
                    }
                }
                mArrayListBuyEntity.add(entity);
                mArrayListBuybfEntity.add(entity);
                mChatBuyListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pusher pause and resume follow the activity lifecycle.
        mLivePusher.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mLivePusher.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down in dependency order: the pusher, the IM listener, logout before the SDK is
        // uninitialised, then every timer and pending banner Runnable so none fires against a
        // destroyed activity.
        mLivePusher.destroy();
        V2TIMManager.getInstance().removeSimpleMsgListener(mSimpleListener);
        Imlogout();
        V2TIMManager.getInstance().unInitSDK();
        if(timer != null)timer.cancel();
        if(timerStart != null)timerStart.cancel();
        if(timerNextStart != null)timerNextStart.cancel();
        if(runnable != null)handler.removeCallbacks(runnable);
        if(runnableNotice != null)handlerNotice.removeCallbacks(runnableNotice);
        if(runnablePush != null)handlerPush.removeCallbacks(runnablePush);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the pusher realign its output after a rotation the activity handles itself.
        mLivePusher.setRotationForActivity();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Click handler for the overlay controls, matched by view ID.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.livepusher_btn_switch_camera:
                // The tag flips between true and false on each tap; a missing tag is handled like
                // true, so the first tap stores false.
                if (v.getTag() != null && !(Boolean) v.getTag()) {
                    v.setTag(true);
                } else {
                    v.setTag(false);
                }
                this.mLivePusher.switchCamera();
                break;
            case R.id.live_btn_beauty:
                this.beautyPanelDialog.show();
                break;
            case R.id.live_btn_share:
                // Starts fetching the poster URL now because the dialog's poster action needs
                // Shareurl and the request completes asynchronously; the dialog itself opens only
                // once room info has loaded.
                getMiniAppInfo(roomId,0);
                if (liveRoomInfoBean != null && liveRoomInfoBean.getReturnData() != null) {
                    shares(liveRoomInfoBean.getReturnData());
                }
                break;
            case R.id.livepusher_ibtn_back:
                goOutDialog();
                break;
            case R.id.tv_product:
                liveProductDialog.show();
                break;
            case R.id.rt_live_cancel:
                // Collapses the expanded end countdown to its compact strip; isEndFirst keeps
                // later ticks from expanding it again.
                rt_live_count_down.setVisibility(View.GONE);
                lin_live_count_down.setVisibility(View.VISIBLE);
                break;
                //开始直播时间
            case R.id.rt_live_cancel_start:
                // Same collapse for the next-show countdown, which isStartUit protects until a new
                // schedule arrives.
                rt_live_start.setVisibility(View.GONE);
                lin_live_start.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_live_start:
                getLiveStart(roomId);
                break;
            case R.id.iv_up_down:
                // The displayed purchase list is rebuilt from the buffer on every toggle:
                // expanding copies the whole history and stacks it from the bottom, collapsing
                // keeps only the newest entry.
                mArrayListBuyEntity.clear();
                if(isDown){
                    iv_up_down.setImageResource(R.mipmap.icon_up);
                    isDown = false;
                    buyListview.setStackFromBottom(true);
                    mArrayListBuyEntity.addAll(mArrayListBuybfEntity);
                }else{
                    mArrayListBuyEntity.add(mArrayListBuybfEntity.get(mArrayListBuybfEntity.size()-1));
                    iv_up_down.setImageResource(R.mipmap.icon_down);
                    isDown = true;
                    buyListview.setStackFromBottom(false);

                }
                mChatBuyListAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_more_msg:
                // Jumps the list to its last row.
                mLvMessage.setSelection(mLvMessage.getCount() - 1);
                break;
            case R.id.tv_more_buy:
                buyListview.setSelection(buyListview.getCount() - 1);
                break;
            case R.id.iv_close:
                // Hides the flash-sale product card before its ten-second timer would.
                liner_qiang.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
    /**
     * Only positive sizes are applied, so passing 0 leaves that dimension unchanged; the badge
     * code uses this to change width alone.
     */
    public void setWidthAndHeight(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if(width>0){
            params.width = width;
        }
        if(height>0){
            params.height = height;
        }
        view.setLayoutParams(params);
    }
    //获取文字排版宽度
    public float getCharacterWidth(TextView tvView){
        // A null view measures as 0; otherwise the text is measured at the view's text size by the
        // String overload and multiplied by getScaleX, so a view scaled to 0.5 reports half the
        // raw width.
        if(tvView == null){
            return 0;
        }
        return getCharacterWidth(tvView.getText().toString(),tvView.getTextSize()) * tvView.getScaleX();
    }
    /**
     * Measures the pixel width of the text with a new Paint set to the given size; null or empty
     * text returns 0 without creating a Paint.
     */
    public float getCharacterWidth(String text,float number){
        if(text == null || "".equals(text)){
            return 0;
        }
        Paint p = new Paint();
        p.setTextSize(number);
        return p.measureText(text);
    }
    /**
     * Pusher event callback. Every negative code toasts the event message first, then specific
     * codes are handled, so -1307 and -1313 both toast and open the retry-or-end dialog. 1103
     * toasts, 1101 shows the network-busy tip, 1005 and 1006 only log, and 1002 dismisses the
     * error dialog if it is showing.
     */
    @Override
    public void onPushEvent(int event,  Bundle param) {
        Log.d("LivePusherMainActivitys", "receive event: " + event + ", " + param.getString("EVT_MSG"));
        if (event < 0) {
            Toast.makeText(getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
        }
        if (event == 1103) {
            Toast.makeText(getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
        } else if (event == 1005) {
            Log.d(TAG, "change resolution to " + param.getInt("EVT_PARAM2") + ", bitrate to" + param.getInt("EVT_PARAM1"));
        } else if (event == 1006) {
            Log.d(TAG, "change bitrate to" + param.getInt("EVT_PARAM1"));
        } else if (event == 1101) {
            showNetBusyTips();
        }else if (event == -1307 || event == -1313) {
            liveErrorDialog.show();
        } else if (event == 1002) {
            if (liveErrorDialog.isShowing()) liveErrorDialog.dismiss();
        }
    }


    /**
     * Created by liveErrorDialog(); its start action retries getLiveStart and its end action calls
     * getLiveEnd, falling back to a toast or to finishResult when there is no network.
     */
    private LiveErrorDialog liveErrorDialog;
    //网络异常或直播不存在弹框
    public void liveErrorDialog(){
        liveErrorDialog = new LiveErrorDialog(this,R.style.Theme_ShareDialog, new LiveErrorDialog.SetLiveError() {
            @Override
            public void start() {
                if (Util.isNetworkConnected(CameraPushMainActivity.this)) {
                    getLiveStart(roomId);
                }else{
                    Util.toast(CameraPushMainActivity.this,"网络异常");
                }
            }
            @Override
            public void end() {
                if (Util.isNetworkConnected(CameraPushMainActivity.this)) {
                    getLiveEnd();
                }else{
                    finishResult();
                }
            }
        });
    }
    @Override
    public void onActivityRotationObserverChange(boolean hasChanged) {
        isActivityCanRotation(CameraPushMainActivity.this);
    }

    /**
     * Only logs the pusher's CPU, resolution, speed, frame-rate and bitrate readings.
     */
    @Override
    public void onNetStatus(Bundle status) {
        Log.d(TAG, "Current status, CPU:" + status.getString("CPU_USAGE") +
                ", RES:" + status.getInt("VIDEO_WIDTH") + "*" + status.getInt("VIDEO_HEIGHT") +
                ", SPD:" + status.getInt("NET_SPEED") + "Kbps" +
                ", FPS:" + status.getInt("VIDEO_FPS") +
                ", ARA:" + status.getInt("AUDIO_BITRATE") + "Kbps" +
                ", VRA:" + status.getInt("VIDEO_BITRATE") + "Kbps"
        );
    }

    @Override
    public void onPushPause() {

    }

    @Override
    public void onPushResume() {

    }

    @Override
    public void onPushStop() {

    }

    /**
     * Handles the result of starting the push. For -5 it builds a dialog whose text ends in a blue
     * clickable span that opens a help page in a browser, and whose OK button stops the push. No
     * other code changes the screen.
     */
    @Override
    public void onPushStart(int result) {
        Log.d(TAG, "onPusherStart: code -> " + result);
        switch (result){
            case -1:
                Bundle bundle = new Bundle();
                bundle.putString("EVT_MSG", "检查地址合法性");
                break;
            case  -5:
                String licenceURL = "https://cloud.tencent.com/document/product/454/34750";
                String errorText = "License 校验失败" + "详情请点击";
                String dingtalkText = "[License 使用指南";

                SpannableStringBuilder builder = new SpannableStringBuilder(errorText + dingtalkText);
                ClickableSpan clickSpan = new ClickableSpan(){
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(licenceURL);
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                };
                // The span covers exactly the second string: its start is the length of the first
                // part and its end the length of both joined, so only the guide text is blue and
                // clickable.
                int start1 = errorText.length();
                int end1 = (errorText + dingtalkText).length();
                builder.setSpan(new ForegroundColorSpan(Color.BLUE), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(clickSpan, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView dingtalkView = new TextView(this);

                // LinkMovementMethod is needed for a ClickableSpan to receive taps in a plain
                // TextView.
                dingtalkView.setMovementMethod(LinkMovementMethod.getInstance());
                dingtalkView.setText(builder);
                dingtalkView.setPadding(20, 0, 20, 0);

                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("推流失败")
                        .setView(dingtalkView)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mLivePusher.stopPush();
                            }
                        });
                dialog.show();
        }
        if(result != -1){
            Bundle bundles = new Bundle();
            bundles.putString("EVT_MSG", "检查地址合法性");
        }

    }


    /**
     * Shares a snapshot only while pushing and only if the file exists and is non-empty; otherwise
     * a toast says which check failed.
     */
    @Override
    public void onSnapshot(File file) {
        if (mLivePusher.isPushing()) {
            if (file != null && file.exists() && file.length() > 0) {
                Toast.makeText(this, "截图成功", Toast.LENGTH_SHORT).show();

                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                Uri uri = getUri(this, "com.tencent.liteav.demo", file);
                // Grants the receiving app read access to the content URI, which it could not open
                // otherwise.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(share, "图片分享"));
            } else {
                Toast.makeText(this, "截图失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "截图失败，请先发起推流", Toast.LENGTH_SHORT).show();
        }
    }


    //购买信息列表
    private void tccBuy(){
        // The adapter reads mArrayListBuyEntity, the displayed subset, not the history buffer.
        mChatBuyListAdapter = new TCChatBuyListAdapter(this, buyListview, mArrayListBuyEntity);
        buyListview.setAdapter(mChatBuyListAdapter);
        mChatBuyListAdapter.setOnItemMoreClick(new TCChatBuyListAdapter.OnItemMoreClick() {
            @Override
            public void onItemMoreClick(boolean event) {
                // True from the adapter resets the unread purchase count and hides the badge;
                // false with no unread purchases changes nothing. Otherwise the badge shows the
                // count and is resized to its text width plus 16dp of padding.
                if (event) {
                    buyNum = 0;
                    rt_more_buy.setVisibility(View.INVISIBLE);
                } else {
                    if(buyNum == 0){
                        return;
                    }
                    rt_more_buy.setVisibility(View.INVISIBLE);
                    rt_more_buy.setVisibility(View.VISIBLE);
                    tv_more_buy.setText("新增"+buyNum+"条");
                    setWidthAndHeight(tv_more_buy,(int)getCharacterWidth(tv_more_buy)+ Util.dip2px(CameraPushMainActivity.this,16),0);
                }

            }
        });
    }
    //消息列表
    private void tccChat(){
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mLvMessage, mArrayListChatEntity);
        mLvMessage.setAdapter(mChatMsgListAdapter);

        mChatMsgListAdapter.setOnItemClick(new TCChatMsgListAdapter.OnItemClick() {
            // Tapping a chat row refreshes counters and countdowns; false keeps the camera preview
            // from being started again.
            @Override
            public void onItemClick(final int position) {
                getTheNumberAndLikes(false);
            }
        });
        mChatMsgListAdapter.setOnItemMoreClick(new TCChatMsgListAdapter.OnItemMoreClick() {
            @Override
            public void onItemMoreClick(boolean event) {
                // Same badge logic as the purchase feed, driven by msgNum.
                if (event) {
                    msgNum = 0;
                    rt_more_msg.setVisibility(View.INVISIBLE);
                } else {
                    if(msgNum == 0){
                        return;
                    }
                    rt_more_msg.setVisibility(View.INVISIBLE);
                    rt_more_msg.setVisibility(View.VISIBLE);
                    tv_more_msg.setText(msgNum+"条新消息");
                    setWidthAndHeight(tv_more_msg,(int)getCharacterWidth(tv_more_msg)+ Util.dip2px(CameraPushMainActivity.this,16),0);

                }
            }
        });
    }

    private void initPusher() {
        // Configures the pusher before any URL is set: sound on, no mirror or watermark,
        // tap-to-focus, no zoom, video with audio, no ear monitoring, no flash and hardware
        // encoding. setOnLivePusherCallback routes push events, snapshots and status to this
        // activity.
        mLivePusher = new CameraPushImpl(this, pusherView);
        mLivePusher.setMute(false);
        mLivePusher.setMirror(false);
        mLivePusher.setWatermark(false);
        mLivePusher.setTouchFocus(true);
        mLivePusher.setEnableZoom(false);
        mLivePusher.enablePureAudioPush(false);
        mLivePusher.enableAudioEarMonitoring(false);
        mLivePusher.setAudioQuality(2, 48000);
        mLivePusher.setHomeOrientation(false);
        mLivePusher.turnOnFlashLight(false);
        mLivePusher.setHardwareAcceleration(true);
        mLivePusher.setOnLivePusherCallback(this);

        // The back button icon reflects whether a push is running; getLiveStart sets it again
        // after starting the push.
        if (mLivePusher.isPushing()) {
            livepusher_ibtn_back.setImageResource(R.mipmap.iv_live_close);
        } else {
            livepusher_ibtn_back.setImageResource(R.mipmap.iv_live_close_next);
        }
    }

    private void showNetBusyTips() {
        // The isShown check stops timers from stacking while the tip is visible; each display
        // hides itself after 5000 ms.
        if (mTextNetBusyTips.isShown()) {
            return;
        }
        mTextNetBusyTips.setVisibility(View.VISIBLE);
        mTextNetBusyTips.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTextNetBusyTips.setVisibility(View.GONE);
            }
        }, 5000);
    }

    private Uri getUri(Context context, String packageName, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, packageName, file);
        } else {

            return Uri.fromFile(file);
        }
    }


    private boolean isActivityCanRotation(Context context) {
        // Returns true only when the system auto-rotate setting is non-zero; a missing setting
        // reads as 0.
        int flag = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        if (flag == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Loads room info by id; on success it sets the room title and the push URL that startPush
     * later uses, and keeps the bean for the share button.
     */
    public void getLiveRoom(){
        RestClient.apiService().getLiveRoom(this.id).enqueue(new Callback<LiveRoomInfoBean>() {
            @Override
            public void onResponse(Call<LiveRoomInfoBean> call, Response<LiveRoomInfoBean> response) {
                if (!RestClient.processResponseError(CameraPushMainActivity.this, response)) {
                    return;
                }
                liveRoomInfoBean = response.body();
                // A missing payload leaves the push URL unset and only shows a toast.
                if(liveRoomInfoBean.getReturnData() != null){
                    live_room_name.setText(liveRoomInfoBean.getReturnData().getLiveName());
                    mLivePusher.setURL(liveRoomInfoBean.getReturnData().getPushStreamAddress());
                }else{
                    Util.toast(CameraPushMainActivity.this,"推流地址接口请求失败");
                }
            }

            @Override
            public void onFailure(Call<LiveRoomInfoBean> call, Throwable t) {
                RestClient.processNetworkError(CameraPushMainActivity.this, t);
            }
        });
    }

    /**
     * Refreshes viewer, like and online counts and rebuilds all three countdowns from the returned
     * timestamps. isFristTime is true only from onCreate, where it also starts the camera preview;
     * chat-row taps pass false.
     */
    public void getTheNumberAndLikes(boolean isFristTime){
        RestClient.apiService().getTheNumberAndLikes(this.id).enqueue(new Callback<TheNumberAndLikesBean>() {
            @Override
            public void onResponse(Call<TheNumberAndLikesBean> call, Response<TheNumberAndLikesBean> response) {
                if (!RestClient.processResponseError(CameraPushMainActivity.this, response)) {
                    return;
                }
                theNumberAndLikesBean = response.body();
                tv_viewers_num.setText(Util.formatNum(theNumberAndLikesBean.getReturnData().getViewers() + "", false) + " 观看");
                tv_likes_num.setText(Util.formatNum(theNumberAndLikesBean.getReturnData().getLikes() + "", false) + " 喜欢");
                tv_online_num.setText(Util.formatNum(theNumberAndLikesBean.getReturnData().getRealTimeOnlinePopulation() + "", false) + " 在线");

                // theNumberAndLikesBean must be assigned first because getEndUi and getStartUi
                // read their timestamps from it.
                getEndUi();
                if(isFristTime)mLivePusher.startCameraPreview();
                getNextStartUi(response.body().getReturnData().getNextShowTimestamp()); //下一场开始
                getStartUi();

                // The chat feed is cleared on every refresh. If broadcasting is allowed the start
                // button appears; if not and the button is still visible the feed stays empty;
                // otherwise a single hint row of type 8 shows the scheduled start time.
                mArrayListChatEntity.clear();
                mChatMsgListAdapter.notifyDataSetChanged();
                if (theNumberAndLikesBean.getReturnData().isIsStartBroadcast()) {
                    tv_live_start.setVisibility(View.VISIBLE);
                } else {
                    if (tv_live_start.getVisibility() == View.VISIBLE) {
                        mArrayListChatEntity.clear();
                        mChatMsgListAdapter.notifyDataSetChanged();

                    }else{
                        TCChatEntity entity = new TCChatEntity();
                        entity.setContent("开始时间："+ theNumberAndLikesBean.getReturnData().getStartTime()+"  赶快分享直播间，让更多人知道");
                        entity.setType(8);
                        notifyMsg(entity);
                    }
                }

            }
            @Override
            public void onFailure(Call<TheNumberAndLikesBean> call, Throwable t) {
                RestClient.processNetworkError(CameraPushMainActivity.this, t);
            }
        });
    }

    /**
     * The identity is the stored mobile number, roomId and a fixed suffix; ImLogin logs in with
     * exactly the same string, so both must change together. Login proceeds only when the return
     * code is "0000".
     */
    public void getUserSig(){
        RestClient.apiService().getUserSig(SPUtil.getString("mobile") + roomId + "b").enqueue(new Callback<UserSigBean>() {
            @Override
            public void onResponse(Call<UserSigBean> call, Response<UserSigBean> response) {
                if (!RestClient.processResponseError(CameraPushMainActivity.this, response))
                    return;
                if(!"0000".equals(response.body().getReturnCode()))
                    return;
                UserSigBean bean = response.body();
                userSig =  bean.getReturnData();
                ImLogin();
            }
            @Override
            public void onFailure(Call<UserSigBean> call, Throwable t) {
                RestClient.processNetworkError(CameraPushMainActivity.this, t);
            }
        });
    }

    /**
     * Asks the server to start show live_id. On "0000" it hides the start button, reveals the
     * counters, begins pushing to the URL set by getLiveRoom and reschedules the next-show
     * countdown. A specific not-found message closes the screen; any other failure leaves it as it
     * is.
     */
    public void getLiveStart(int live_id){
        RestClient.apiService().getLiveOnlineStart(3,live_id).enqueue(new Callback<StartLiveRoomBean>() {
            @Override
            public void onResponse(Call<StartLiveRoomBean> call, Response<StartLiveRoomBean> response) {
                if (!RestClient.processResponseError(CameraPushMainActivity.this, response)) {
                    return;
                }
                if(response.body().getReturnCode().equals("0000")){
                    tv_live_start.setVisibility(View.GONE);
                    lin_viewr_likes.setVisibility(View.VISIBLE);
                    mLivePusher.startPush();
                    getNextStartUi(response.body().getReturnData().getNextShowTimestamp()); //下一场开始
                    if (mLivePusher.isPushing()) {
                        livepusher_ibtn_back.setImageResource(R.mipmap.iv_live_close);
                    } else {
                        livepusher_ibtn_back.setImageResource(R.mipmap.iv_live_close_next);
                    }
                }else{
                    if(response.body().getReturnMessage().equals("直播间找不到啦")){
                        finishResult();
                    }
                }
            }

            @Override
            public void onFailure(Call<StartLiveRoomBean> call, Throwable t) {
                RestClient.processNetworkError(CameraPushMainActivity.this, t);
            }
        });
    }

    /**
     * Reports the end of the show for roomId. A null body goes to the error handler and stops
     * here; otherwise the not-found message or a "500" code closes the screen, and a running push
     * shows the summary dialog while an idle one closes.
     */
    public void getLiveEnd(){
        RestClient.apiService().getLiveOnlineEnd(4,roomId).enqueue(new Callback<LiveOnLineEndBean>() {
            @Override
            public void onResponse(Call<LiveOnLineEndBean> call, Response<LiveOnLineEndBean> response) {
                if (response.body() == null) {
                    RestClient.processResponseError(CameraPushMainActivity.this, response);
                    return;
                }
                LiveOnLineEndBean bean = response.body();
                if(response.body().getReturnMessage() != null){
                    if(response.body().getReturnMessage().equals("直播间找不到啦")){
                        finishResult();
                    }
                }
                if(response.body().getReturnCode().equals("500")){
                    finishResult();
                }else{
                    if (mLivePusher.isPushing()) {
                        showPublishFinishDetailsDialog(bean.getReturnData().getLiveDuration(), bean.getReturnData().getLike() + "", bean.getReturnData().getViewers() + "");
                    } else {
                        finishResult();
                    }
                }
                // stopPush runs after the isPushing check above, so that check still sees the live
                // state that chooses between the summary and closing.
                mLivePusher.stopPush();
                if (chooseAskDialog != null) chooseAskDialog.dismiss();
            }

            @Override
            public void onFailure(Call<LiveOnLineEndBean> call, Throwable t) {
                RestClient.processNetworkError(CameraPushMainActivity.this, t);
            }
        });
    }

    /**
     * Fetches the product list for id only to show its count on the product badge; signal 13 calls
     * it again when the product dialog is not open.
     */
    public void LiveRoomDetail(){
        Map<String, Object> map = new HashMap<>();
        map.put("liveId",id);
        RestClient.apiService().getLiveProductList(map).enqueue(new Callback<AlreadyProductListBean>() {
            @Override
            public void onResponse(Call<AlreadyProductListBean> call, Response<AlreadyProductListBean> response) {
                if (!RestClient.processResponseError(CameraPushMainActivity.this, response)) {
                    return;
                }
                tv_product.setText(""+response.body().getCount());
            }
            @Override
            public void onFailure(Call<AlreadyProductListBean> call, Throwable t) {
                RestClient.processNetworkError(CameraPushMainActivity.this, t);
            }
        });
    }
    /**
     * Loads past purchases for id. The whole list goes into the history buffer but only the newest
     * entry is displayed, matching the collapsed default of isDown; an empty list hides the expand
     * toggle.
     */
    public void getPaidGoodsMsgList(){
        Map<String, Object> map = new HashMap<>();
        map.put("liveId",id);
        RestClient.apiService().getPaidGoodsMsgList(map).enqueue(new Callback<PaidGoodsMsgListBean>() {
            @Override
            public void onResponse(Call<PaidGoodsMsgListBean> call, Response<PaidGoodsMsgListBean> response) {
                if (!RestClient.processResponseError(CameraPushMainActivity.this, response)) {
                    return;
                }
                if(response.body().getReturnData().size() == 0){
                    iv_up_down.setVisibility(View.GONE);
                }else{
                    iv_up_down.setVisibility(View.VISIBLE);
                    mArrayListBuybfEntity.addAll(response.body().getReturnData());
                    mArrayListBuyEntity.add(mArrayListBuybfEntity.get(mArrayListBuybfEntity.size() - 1));
                }
                mChatBuyListAdapter.notifyDataSetChanged();
            }
            @Override
            public void onFailure(Call<PaidGoodsMsgListBean> call, Throwable t) {
                RestClient.processNetworkError(CameraPushMainActivity.this, t);
            }
        });

    }

    //腾讯IM
    private LiveRoomSimpleMsgListener mSimpleListener ;

    /**
     * Creates the group listener, logs in with the same identity string used by getUserSig, then
     * joins the group named after roomId. The listener is registered right after the login call is
     * issued, without waiting for its result.
     */
    public void ImLogin(){
        mSimpleListener = new LiveRoomSimpleMsgListener();
        V2TIMManager.getInstance().login(SPUtil.getString("mobile") + roomId + "b", userSig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.e("腾讯IM", "登录失败" + "---" + code + "---" + desc);
            }

            @Override
            public void onSuccess() {
                    Log.e("腾讯IM","登录成功");
                    V2TIMManager.getInstance().joinGroup(""+roomId, "", new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            // Error 10013 is routed to this callback's own onSuccess, so it is
                            // logged as a successful join.
                            if(code ==10013){
                                onSuccess();
                            }else{
                                Log.e("腾讯IM","加群失败----"+code+"-----"+desc);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            Log.e("腾讯IM","加群成功");
                          }
                    });
            }
        });
        V2TIMManager.getInstance().addSimpleMsgListener(mSimpleListener);
    }

    /**
     * Initialises the IM SDK for this activity; onDestroy uninitialises it. Connection events are
     * only logged, except being kicked offline, which stops the push and shows a dialog whose
     * button closes the screen.
     */
    public void IminitSDK(){
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(4);
        V2TIMManager.getInstance().initSDK(this, IM_SDK_APP_ID, config, new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
                Log.e( "腾讯IM","正在连接到腾讯云服务器");
            }

            @Override
            public void onConnectSuccess() {
                Log.e( "腾讯IM","已经成功连接到腾讯云服务器");
            }

            @Override
            public void onConnectFailed(int code, String error) {
                Log.e( "腾讯IM","连接腾讯云服务器失败");
            }

            @Override
            public void onKickedOffline() {
                Log.e( "腾讯IM","当前用户被挤下线");
                mLivePusher.stopPush();
                KickedOfflineDialog();
            }
        });
    }

    /**
     * Receives IM messages; only group custom messages drive the UI, the other kinds are logged.
     */
    private class LiveRoomSimpleMsgListener extends V2TIMSimpleMsgListener {

        /**
         * 接收单聊（C2C）普通文本消息
         *
         * @param msgID    消息的唯一标识
         * @param sender   发送者信息
         * @param text     文本内容
         */
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            Log.e("腾讯IM", "接收单聊（C2C）普通文本消息");
        }

        /**
         * 接收单聊（C2C）自定义（信令）消息
         *
         * @param msgID    消息的唯一标识
         * @param sender   发送者信息
         * @param customData 自定义（信令）消息
         */
        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            Log.e("腾讯IM", "接收单聊（C2C）自定义（信令）消息");
        }

        /**
         * 接收群聊普通文本消息
         *
         * @param msgID    消息的唯一标识
         * @param groupID  群的ID
         * @param sender   发送者信息
         * @param text     文本内容
         */
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            Log.e("腾讯IM", "接收群聊普通文本消息" + "----" + text);
        }

        /**
         * 接收群聊自定义（信令）消息
         *
         * @param msgID    消息的唯一标识
         * @param groupID  群的ID
         * @param sender   发送者信息
         * @param customData 自定义（信令）消息
         */
        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            // The bytes become a string in the platform default charset, which is then parsed as a
            // JSON TXUserInfo whose type selects the action and whose message carries the payload.
            String customDataStr = new String(customData);
            Log.e("腾讯IM", "接收群聊自定义（信令）消息" + "----" + customDataStr);

            if (TextUtils.isEmpty(customDataStr)) return;
            try {
                TXUserInfo userInfo = new Gson().fromJson(customDataStr, new TypeToken<TXUserInfo>() {
                }.getType());
                // While pushing, every type in the switch is acted on; while idle only type 8
                // (close) and type 6 (reschedule next show) are. Types 9 and 12 close the screen
                // in either state. Any exception from parsing or handling is swallowed, so a bad
                // payload is dropped.
                if (mLivePusher.isPushing()) {

                    switch (userInfo.getType()) {
                        case 1://欢迎语
                            lin_vip.setVisibility(View.INVISIBLE);
                            lin_vip.setVisibility(View.VISIBLE);
                            // Cancelling the pending hide means the welcome stays three seconds
                            // after the latest one instead of the first.
                            if (runnable != null) handler.removeCallbacks(runnable);
                            runnable = new Runnable() {
                                @Override
                                public void run() {
                                    lin_vip.setVisibility(View.INVISIBLE);
                                }
                            };
                            handler.postDelayed(runnable, 3000);
                            // Names longer than eight characters are cut to the first eight plus
                            // an ellipsis, so a ten-character name shows eight characters and "…".
                            if(userInfo.getMessage().length()>8){
                                live_vip_name.setText(userInfo.getMessage().substring(0,8)+"…");
                            }else{
                                live_vip_name.setText(userInfo.getMessage());
                            }
                            break;
                        case 2://观看
                            tv_viewers_num.setText(Util.formatNum(userInfo.getMessage(), false) + " 观看");
                            break;
                        case 3://喜欢
                            tv_likes_num.setText(Util.formatNum(userInfo.getMessage(), false) + " 喜欢");
                            break;
                        case 4://通知
                            tv_notice.setVisibility(View.INVISIBLE);
                            tv_notice.setVisibility(View.VISIBLE);
                            tv_notice.startAnimation(scaleIn);
                            // As with welcomes, a newer notice cancels the earlier hide, so the
                            // banner stays three seconds after the latest one and then plays
                            // scaleOut.
                            if (runnableNotice != null) handlerNotice.removeCallbacks(runnableNotice);
                            runnableNotice = new Runnable() {
                                @Override
                                public void run() {
                                    tv_notice.startAnimation(scaleOut);
                                    tv_notice.setVisibility(View.INVISIBLE);
                                }
                            };
                            handlerNotice.postDelayed(runnableNotice, 3000);
                            spanString = new SpannableString("通知  " + userInfo.getMessage());
                            // Colours only the first two characters, the label before the two
                            // spaces, with the accent colour.
                            spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_56ADF8)), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            tv_notice.setText(spanString);
                            break;
                        case 5://发送聊天消息
                            // msgNum feeds the new-message badge shown by the chat adapter
                            // callback.
                            msgNum++;
                            TCChatEntity controlMsg = new TCChatEntity();
                            controlMsg.setSenderName(userInfo.getName());
                            controlMsg.setContent(userInfo.getMessage());
                            controlMsg.setType(5);
                            notifyMsg(controlMsg);
                            break;
                        case 6://下一场直播开始时间
                            getNextStartUi(userInfo.getMessage());
                            break;
                        case 7://直播结束
                            mLivePusher.stopPush();
                            finishResult();
                            break;
                        case 14://同时在线人数
                            tv_online_num.setText(Util.formatNum(userInfo.getMessage(), false) + " 在线");
                            break;
                        case 8://替别人停止直播
                            // The listener is removed before ending the show so no further signals
                            // act on this screen while getLiveEnd is in flight.
                            V2TIMManager.getInstance().removeSimpleMsgListener(mSimpleListener);
                            getLiveEnd();
                            break;
                        case 13://商品上、下架和移除商品
                            // An open product dialog updates its own rows from the payload;
                            // otherwise only the product count badge is refreshed from the server.
                            if (liveProductDialog != null && liveProductDialog.isShowing()){
                                liveProductDialog.setDataItem(userInfo.getMessage());
                            }else{
                                LiveRoomDetail();
                            }
                            break;
                        case 15://抢购附件商品
                            liner_qiang.setVisibility(View.INVISIBLE);
                            liner_qiang.setVisibility(View.VISIBLE);
                            // The flash-sale card stays ten seconds after the latest signal of
                            // this type.
                            if (runnablePush != null) handlerPush.removeCallbacks(runnablePush);
                            runnablePush = new Runnable() {
                                @Override
                                public void run() {
                                    liner_qiang.setVisibility(View.INVISIBLE);
                                }
                            };
                            handlerPush.postDelayed(runnablePush, 10000);
                            // The message is itself a JSON product; its image, name and member
                            // price fill the card, and isExplain of 1 also shows the animated
                            // marker.
                            AlreadyProductListBean.ReturnDataBean returnDataBean = gs.fromJson(userInfo.getMessage(),AlreadyProductListBean.ReturnDataBean.class  );
                            Glide.with(CameraPushMainActivity.this)
                                    .load(returnDataBean.getImage())
                                    .skipMemoryCache(false)
                                    .placeholder(R.mipmap.ivoccupation_nor)
                                    .into(iv_detail_live_good);
                            tv_detail_live_good_name.setText(returnDataBean.getName());
                            tv_member_price.setText("¥"+returnDataBean.getMemberPrice());
                            if(returnDataBean.getIsExplain() ==1){
                                liner_jj.setVisibility(View.VISIBLE);
                                Glide.with(CameraPushMainActivity.this).asGif().load(R.mipmap.icon_scan_dt_red).into(iv_dt);
                            }else {
                                liner_jj.setVisibility(View.GONE);
                            }
                            break;
                        case 16://购买商品
                            buyNum++;
                            iv_up_down.setVisibility(View.VISIBLE);
                            // When collapsed the displayed list is cleared first, so notifyBuy
                            // leaves just the new purchase on screen; when expanded it is appended
                            // to what is already shown.
                            if(isDown){
                                mArrayListBuyEntity.clear();
                            }
                            PaidGoodsMsgListBean.ReturnDataBean returnDataBean1 = gs.fromJson(userInfo.getMessage(),PaidGoodsMsgListBean.ReturnDataBean.class  );
                            notifyBuy(returnDataBean1);
                            break;
                        default:
                            break;
                    }
                } else {
                    if (userInfo.getType() == 8) {
                        finishResult();
                    }
                    if (userInfo.getType() == 6) {
                        getNextStartUi(userInfo.getMessage());
                    }
                }

                if (userInfo.getType() ==9 ) {
                    finishResult();
                }
                if (userInfo.getType() ==12 ) {
                    finishResult();
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Counts from now to startTimestamp, given as epoch milliseconds in a string. Ticks do
     * nothing; on finish the chat feed is cleared and the start button shown. A start time already
     * past gives a non-positive duration, for which CountDownTimer calls onFinish at once.
     */
    public void getStartUi(){
        if(timerStart != null){timerStart.cancel();timerStart = null;}
        timerStart = new CountDownTimer(Long.valueOf(theNumberAndLikesBean.getReturnData().getStartTimestamp()) - new Date().getTime() , 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                mArrayListChatEntity.clear();
                mChatMsgListAdapter.notifyDataSetChanged();
                tv_live_start.setVisibility(View.VISIBLE);
            }
        };
        timerStart.start();
    }

    /**
     * Counts down to endTimeTimestamp once a second and calls getLiveEnd when it runs out, which
     * happens at once if the end is already past.
     */
    public void getEndUi(){
        if(timer != null){timer.cancel();timer= null;}
        time_15 = Util.getPreTimeSecond(Long.valueOf(theNumberAndLikesBean.getReturnData().getStartTimestamp()),15);

        timer = new CountDownTimer(Long.valueOf(theNumberAndLikesBean.getReturnData().getEndTimeTimestamp()) - new Date().getTime() , 1000) {
            public void onTick(long millisUntilFinished) {
                // If no push is running, the first-show flag is set and the current time in
                // seconds has reached time_15, the screen is closed two seconds later.
                if(!mLivePusher.isPushing() && new Date().getTime()/1000>= time_15 && theNumberAndLikesBean.getReturnData().isFirst()){
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            finishResult();
                        }
                    }, 2000);
                }
                // In the last five minutes (300000 ms) the remaining time is shown as minutes and
                // seconds. Days and hours are stripped first; for millisUntilFinished 272500
                // nothing is stripped, min is 4, the remainder is 32500 and s is 32.
                if (new Date().getTime() >= Long.valueOf(theNumberAndLikesBean.getReturnData().getEndTimeTimestamp()) - 5*60*1000 ){
                    long time = millisUntilFinished;
                    time = time - time / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24);
                    time = time - time / (1000 * 60 * 60) * (1000 * 60 * 60);
                    long min = time / (1000 * 60);
                    time = time - min * (1000 * 60);
                    long s = time / 1000;
                    Log.e("直播结束倒计时", min + "");
                    Log.e("直播结束倒计时", s + "");
                    tv_time_cut_down_minutes.setText(min+"");
                    tv_time_cut_down_seconds.setText(s+"");
                    tv_time_cut_down_minutes_2.setText(min+"");
                    tv_time_cut_down_seconds_2.setText(s+"");
                    // The expanded panel opens only on the first tick inside the window.
                    if(isEndFirst){
                        rt_live_count_down.setVisibility(View.VISIBLE);
                        lin_live_count_down.setVisibility(View.GONE);
                        isEndFirst = false;
                    }
                }
            }
            public void onFinish() {
                getLiveEnd();
            }
        };
        timer.start();
    }

    /**
     * time is the next show's start in epoch milliseconds as a decimal string; null skips
     * scheduling, and a non-numeric value makes Long.valueOf throw. Resetting isStartUit lets the
     * expanded panel open once for each new schedule.
     */
    public void getNextStartUi(String time){
        if(time == null)return;
        isStartUit = true;
        if(timerNextStart != null){timerNextStart.cancel();timerNextStart = null;}
        timerNextStart = new CountDownTimer(Long.valueOf(time) - new Date().getTime() , 1000) {
            public void onTick(long millisUntilFinished) {
                if (new Date().getTime() >= Long.valueOf(time) - 5*60*1000 ) {
                    // This long shadows the string parameter only inside the block, so the
                    // comparison above still reads the parameter. Minutes and seconds are split
                    // the same way as in getEndUi.
                    long time = millisUntilFinished;
                    time = time - time / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24);
                    time = time - time / (1000 * 60 * 60) * (1000 * 60 * 60);
                    long min = time / (1000 * 60);
                    time = time - min * (1000 * 60);
                    long s = time / 1000;
                    Log.e("直播结束倒计时", min + "");
                    Log.e("直播结束倒计时", s + "");
                    tv_time_start_minutes.setText(min+"");
                    tv_time_start_seconds.setText(s+"");
                    tv_time_start_minutes_2.setText(min+"");
                    tv_time_start_seconds_2.setText(s+"");
                    if(isStartUit){
                        rt_live_start.setVisibility(View.VISIBLE);
                        lin_live_start.setVisibility(View.GONE);
                        isStartUit = false;
                    }
                }
            }
            // When the next show's time arrives, both countdown views are hidden and the started
            // strip is shown.
            public void onFinish() {
                lin_live_started.setVisibility(View.VISIBLE);
                rt_live_start.setVisibility(View.GONE);
                lin_live_start.setVisibility(View.GONE);
            }
        };
        timerNextStart.start();

    }


    //分享
    public void  shares(final LiveRoomInfoBean.ReturnDataBean returnDataBean){
        // The mini-program path carries the stored orgId and the room's roomId as query
        // parameters; url is appended to the share text and also used for copying.
        final String url = shareAddress;
        String path = "/pages/playLive/live/playDetail?orgId="+ SPUtil.getString("orgId")+"&roomID="+returnDataBean.getRoomId();

        new ShareDialog(this, returnDataBean.getLiveName(), returnDataBean.getRemake(), returnDataBean.getShareImg(), returnDataBean.getSharer()+"邀您一起围观"+returnDataBean.getLiveName()+url,  url,  true, path, 0, 1,0,new ShareDialog.OnClickViewGet() {
            @Override
            public void createPic() {    //生成海报
                // Shareurl comes from getMiniAppInfo, which the share button starts just before
                // opening this dialog; if it has not arrived yet the user is asked to retry and
                // the request is sent again.
                if (Shareurl == null || Shareurl.isEmpty()) {
                    Util.toast(CameraPushMainActivity.this, "链接获取中，请稍后重试");
                    getMiniAppInfo(roomId, 0);
                    return;
                }
                Intent intentSoon = new Intent(CameraPushMainActivity.this, SharePosterLiveActivity.class);
                intentSoon.putExtra("title", returnDataBean.getLiveName());
                intentSoon.putExtra("share_img", returnDataBean.getShareImg());
                intentSoon.putExtra("share_url", Shareurl);
                startActivity(intentSoon);
            }
            @Override
            public void urlCopyGet() {
                // The confirmation toast appears only when Util.copy reports success.
                if (Util.copy(CameraPushMainActivity.this, url)) {
                    Util.toast(CameraPushMainActivity.this, "复制成功");
                }
            }
            @Override
            public void refreshUrl() {
            }
            @Override
            public void unLock() {
            }
            @Override
            public void mainShare() {
            }
            @Override
            public void showQrcode() {
            }
            @Override
            public void invitationQrcode() {
            }
            @Override
            public void toPyqActivity() {
            }
            @Override
            public void towxLive() {
            }
        }).creat(4).show();
    }


    /**
     * Poster URL filled by getMiniAppInfo; empty until a response succeeds.
     */
    private String Shareurl = "";
    public void getMiniAppInfo(int business_id, int business_type) {
        RestClient.apiService().getMiniAppInfo(business_id, business_type, 3).enqueue(new Callback<ShareHfBean>() {
            @Override
            public void onResponse(Call<ShareHfBean> call, Response<ShareHfBean> response) {
                if (!RestClient.processResponseError(CameraPushMainActivity.this, response)) {
                    return;
                }
                Shareurl = response.body().getReturnData();
            }

            @Override
            public void onFailure(Call<ShareHfBean> call, Throwable t) {
                RestClient.processNetworkError(CameraPushMainActivity.this, t);
            }
        });
    }




    // POP
    private Dialog chooseAskDialog;

    /**
     * Builds the leave confirmation. The title reads end-live only while pushing; both other
     * branches show the same exit text.
     */
    private void goOutDialog() {
        chooseAskDialog = new AskDialogUtil(CameraPushMainActivity.this).DelLiveRoomHis();
        TextView tv_msg = (TextView) chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = (TextView) chooseAskDialog.findViewById(R.id.tv_title);
        TextView btn_left = (TextView) chooseAskDialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) chooseAskDialog.findViewById(R.id.btn_right);
        if (mLivePusher.isPushing()) {
            tv_title.setText("结束直播");
            tv_msg.setText("确认结束当前直播？");
        } else if (theNumberAndLikesBean != null && !theNumberAndLikesBean.getReturnData().isIsStartBroadcast()) {
            tv_title.setText("退出直播");
            tv_msg.setText("确认退出当前直播？");
        } else {
            tv_title.setText("退出直播");
            tv_msg.setText("确认退出当前直播？");
        }
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unregistering the listener first stops incoming signals from closing or ending
                // the show during the exit. With a running push and a network, getLiveEnd reports
                // the end and shows the summary; offline or idle, the screen just closes.
                V2TIMManager.getInstance().removeSimpleMsgListener(mSimpleListener);
                if (mLivePusher.isPushing()) {
                    // 如果直播还未结束，就调接口结束直播
                    if (Util.isNetworkConnected(CameraPushMainActivity.this)) {
                        getLiveEnd();
                    } else {
                        finishResult();
                    }
                } else {
                    finishResult();
                }
            }
        });
    }

    /**
     * Shown after the IM session is kicked offline and skipped when the activity is already
     * finishing; its button closes the screen.
     */
    private void KickedOfflineDialog() { //IM被挤下线
        if (CameraPushMainActivity.this.isFinishing()) {
            return;
        }
        chooseAskDialog = new AskDialogUtil(CameraPushMainActivity.this).KickedOffline();
        TextView tv_i_know = (TextView) chooseAskDialog.findViewById(R.id.tv_i_know);
        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
                finishResult();
            }
        });
    }

    /**
     * Shows the end-of-show summary with duration, likes and viewers as string arguments. It
     * cannot be cancelled by back or outside taps, so only its own controls close it. A fragment
     * created just above has not been added, so the show branch is the one taken.
     */
    protected void showPublishFinishDetailsDialog(String time, String heartCount, String totalMemberCount) {
        FinishDetailDialogFragment finishDetailDialogFragment = new FinishDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("time", time);
        bundle.putString("heartCount", heartCount);
        bundle.putString("totalMemberCount", totalMemberCount);
        finishDetailDialogFragment.setArguments(bundle);
        finishDetailDialogFragment.setCancelable(false);
        if (finishDetailDialogFragment.isAdded()) finishDetailDialogFragment.dismiss();
        else finishDetailDialogFragment.show(getFragmentManager(), "");
    }

    /**
     * Logs the IM user out asynchronously; onDestroy calls it before uninitialising the SDK.
     */
    public void Imlogout(){
        V2TIMManager.getInstance().logout( new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.e("腾讯IM","退出失败" );
            }

            @Override
            public void onSuccess() {
                Log.e("腾讯IM","退出成功" );
            }
        });
    }

    /**
     * Dismisses the IM group named after roomId; results are only logged.
     */
    public void ImDissolution(){
        V2TIMManager.getInstance().dismissGroup( roomId+"", new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.e("腾讯IM","解散群聊失败---"+code+"----"+desc );
            }

            @Override
            public void onSuccess() {
                Log.e("腾讯IM","解散群聊成功" );
            }
        });
    }
    /**
     * Back goes through the same confirmation as the back button instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        goOutDialog();
    }

    /**
     * Needs initPusher to have run, since the beauty manager comes from the pusher's underlying
     * TXLivePusher. In the filter callback, isBeautyStyleOnclick false applies the filter image
     * for position and true sets its strength to beautyIndex.
     */
    public void setBeautyPanel(){
        mBeautyManager = mLivePusher.getTXLivePusher().getBeautyManager();
        beautyPanelDialog = new BeautyPanelDialog(this, new BeautyPanelDialog.setBeautyPanel() {
            @Override
            public void setBeauty(int position, int beautyIndex,boolean isBeautyStyleOnclick) {
               setDataBeautyPanel(position, beautyIndex,isBeautyStyleOnclick);
            }
            @Override
            public void setFilter(int position, int beautyIndex,boolean isBeautyStyleOnclick) {
                if(!isBeautyStyleOnclick){
                    mBeautyManager.setFilter(decodeFilterResource(position));
                }else{
                    mBeautyManager.setFilterStrength(beautyIndex);
                }
            }
        }).creat();
    }

    /**
     * Positions 0 to 2 select the smooth, nature or PITU style when isBeautyStyleOnclick is false
     * and otherwise set the overall beauty level; positions 3 to 23 each set one skin or face
     * level to beautyIndex; any other position does nothing.
     */
    public void setDataBeautyPanel(int position, int beautyIndex, boolean isBeautyStyleOnclick){
        switch (position) {
            case 0:{//美颜开关
                if (!isBeautyStyleOnclick) {

                    mBeautyManager.setBeautyStyle(TXBeautyManager.BEAUTY_STYLE_SMOOTH);

                } else {
                    mBeautyManager.setBeautyLevel(beautyIndex);

                }
            }
            break;
            case 1:{//自然美颜
                if (!isBeautyStyleOnclick) {
                    mBeautyManager.setBeautyStyle(TXBeautyManager.BEAUTY_STYLE_NATURE);
                } else {
                    mBeautyManager.setBeautyLevel(beautyIndex);
                }
            }
            break;
            case 2:{//美白+红润
                if (!isBeautyStyleOnclick) {
                    mBeautyManager.setBeautyStyle(TXBeautyManager.BEAUTY_STYLE_PITU);

                } else {
                    mBeautyManager.setBeautyLevel(beautyIndex);

                }
            }
            break;
            case 3:{//美白
                mBeautyManager.setWhitenessLevel(beautyIndex);
            }
            break;
            case 4:{//红润
                mBeautyManager.setRuddyLevel(beautyIndex);
            }
            break;

            case 5:{//大眼
                mBeautyManager.setEyeScaleLevel(beautyIndex);
            }
            break;
            case 6:{//瘦脸
                mBeautyManager.setFaceSlimLevel(beautyIndex);
            }
            break;
            case 7:{//V脸
                mBeautyManager.setFaceVLevel(beautyIndex);
            }
            break;
            case 8:{//下巴
                mBeautyManager.setChinLevel(beautyIndex);
            }
            break;
            case 9:{//短脸
                mBeautyManager.setFaceShortLevel(beautyIndex);
            }
            break;
            case 10:{//瘦鼻
                mBeautyManager.setNoseSlimLevel(beautyIndex);
            }
            break;
            case 11:{//亮眼
                mBeautyManager.setEyeLightenLevel(beautyIndex);
            }
            break;
            case 12:{//白牙
                mBeautyManager.setToothWhitenLevel(beautyIndex);
            }
            break;
            case 13:{//祛皱
                mBeautyManager.setWrinkleRemoveLevel(beautyIndex);
            }
            break;
            case 14:{//眼袋
                mBeautyManager.setPounchRemoveLevel(beautyIndex);
            }
            break;
            case 15:{//祛法令纹
                mBeautyManager.setSmileLinesRemoveLevel(beautyIndex);
            }
            break;
            case 16:{//发际线
                mBeautyManager.setForeheadLevel(beautyIndex);
            }
            break;
            case 17:{//眼距
                mBeautyManager.setEyeDistanceLevel(beautyIndex);
            }
            break;
            case 18:{//眼角
                mBeautyManager.setEyeAngleLevel(beautyIndex);
            }
            break;
            case 19:{//嘴形
                mBeautyManager.setMouthShapeLevel(beautyIndex);
            }
            break;
            case 20:{//鼻翼
                mBeautyManager.setNoseWingLevel(beautyIndex);
            }
            break;

            case 21:{//鼻子
                mBeautyManager.setNosePositionLevel(beautyIndex);
            }
            break;
            case 22:{//嘴唇
                mBeautyManager.setLipsThicknessLevel(beautyIndex);
            }
            break;
            case 23:{//整体脸型
                mBeautyManager.setFaceBeautyLevel(beautyIndex);
            }
            break;
            default:
                break;
        }
    }


    /**
     * Maps filter positions 1 to 19 to drawable resources and decodes the bitmap; position 0 or
     * any other value returns null without decoding.
     */
    private Bitmap decodeFilterResource(int position) {
        Bitmap filterBitmap = null;
        int filterResId = 0;
        switch (position) {
            case 1:
                filterResId = R.drawable.beauty_filter_baixi;
                break;
            case 2:
                filterResId = R.drawable.beauty_filter_biaozhun;
                break;
            case 3:
                filterResId = R.drawable.beauty_filter_ziran;
                break;
            case 4:
                filterResId = R.drawable.beauty_filter_yinghong;
                break;
            case 5:
                filterResId = R.drawable.beauty_filter_xiangfen;
                break;
            case 6:
                filterResId = R.drawable.beauty_filter_white;
                break;
            case 7:
                filterResId = R.drawable.beauty_filter_langman;
                break;
            case 8:
                filterResId = R.drawable.beauty_filter_qingxin;
                break;
            case 9:
                filterResId = R.drawable.beauty_filter_weimei;
                break;
            case 10:
                filterResId = R.drawable.beauty_filter_yunshang;
                break;
            case 11:
                filterResId = R.drawable.beauty_filter_chunzhen;
                break;
            case 12:
                filterResId = R.drawable.beauty_filter_bailan;
                break;
            case 13:
                filterResId = R.drawable.beauty_filter_yuanqi;
                break;
            case 14:
                filterResId = R.drawable.beauty_filter_chaotuo;
                break;
            case 15:
                filterResId = R.drawable.beauty_filter_fennen;
                break;
            case 16:
                filterResId = R.drawable.beauty_filter_huaijiu;
                break;
            case 17:
                filterResId = R.drawable.beauty_filter_landiao;
                break;
            case 18:
                filterResId = R.drawable.beauty_filter_qingliang;
                break;
            case 19:
                filterResId = R.drawable.beauty_filter_rixi;
                break;
            default:
                break;

        }
        if (filterResId != 0) {
            filterBitmap = Utils.decodeResource(this, filterResId);
        }

        return filterBitmap;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将结果转发给库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The preview starts only when all four permissions asked for by checkPublishPermission
        // were granted in this request.
        if (requestCode == REQUEST_CODE && perms.size() == 4) {
            mLivePusher.startCameraPreview();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial closes the screen and opens this app's system settings page so access can be
        // granted there.
        finish();
        getAppDetailSettingIntent();
    }

    /**
     * 系统跳转到设置页面
     */
    private void getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and later use the application-details settings action with a package URI; older
        // releases open the settings component by class name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName",
                    getPackageName());
        }
        startActivity(localIntent);
    }

    @AfterPermissionGranted(REQUEST_CODE)
    private void checkPublishPermission() {
        final String[] permission = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, permission)) {

            new LivePermissionDialog(CameraPushMainActivity.this, new LivePermissionDialog.SetLivePermission() {
                @Override
                public void permission() {
                    ActivityCompat.requestPermissions(CameraPushMainActivity.this, permission, REQUEST_CODE);
                }

                @Override
                public void close() {
                    finishResult();
                }
            }).creat().show();

        }
    }

    /**
     * Exit used by the dialogs, signals and server replies; it only finishes the activity.
     */
    public void finishResult() {
        finish();
    }


}
