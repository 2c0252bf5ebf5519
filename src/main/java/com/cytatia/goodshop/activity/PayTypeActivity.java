/*
 * Shows a supplier or distributor sign-up page and takes the user through joining it. onCreate
 * reads the launch extras and uses type 2 or 1 to request configuration type 4 or 3, which fills
 * the image list and the video player. Without an orgId, a phone-binding dialog sends an SMS code
 * and then logs in or registers through loginRegisterMsg; that call either sets orgId here or
 * moves to another screen. With an orgId, the pay button follows whetherToPay: 0 posts a free
 * registration and opens the success page, and 1 creates a purchase order and opens the payment
 * page with its orderId. The "orgId" preference is written several times along the way.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.marshalchen.ultimaterecyclerview.CustomUltimateRecyclerview;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.ConfigurationBean;
import com.cytatia.goodshop.bean.RegisterRedNetBean;
import com.cytatia.goodshop.bean.SendMsgBean;
import com.cytatia.goodshop.bean.SerializableMap;
import com.cytatia.goodshop.bean.ServicePurchaseOrderBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.ButtonUtils;
import com.cytatia.goodshop.util.CountDownButtonHelper;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.MyJzvdStd;
import com.cytatia.goodshop.util.RxRegUtils;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are filled from intent extras in onCreate and changed later by Retrofit callbacks, which
 * Retrofit delivers on the Android main thread, so UI updates inside them need no thread switch.
 */
public class PayTypeActivity extends BaseActivity {

    RecyclerView recyclerview_pic;
    MyJzvdStd video_player;
    PicListAdapter adapter;
    TextView tv_tile;
    TextView tv_purchasePrice;
    TextView tv_marketPrice;
    CustomUltimateRecyclerview recycler_view;
    String orgId;
    /**
     * Built in BindPhoneDialog and started in sendMobile, so sendMobile depends on the dialog
     * having been built first; it is only called from the dialog's get-code button.
     */
    private CountDownButtonHelper mCountDownButtonHelper;
    /**
     * Holds the most recent binding dialog, which loginRegisterMsg dismisses on codes 0000 and
     * 10005.
     */
    Dialog dialog;
    /**
     * Value returned by the SMS request; it is also saved to preferences under the key "kecode".
     */
    String keycode;
    ImageView iv_video, iv_play;//用于加载第一帧以及播放按钮
    String mobile;//存储手机号
    List<String> initImgList = new ArrayList<>();
    /**
     * Stays 0 until a purchase order succeeds; the value is then passed to PayProviderActivity.
     */
    long orderId = 0;//服务商缴费接口
    int tId;//详情传来的id（设备id）
    String promotionLevelId;//推广层级id
    String channelId;
    String code, price;
    int mpos;
    int whetherToPay;//判断是否需要缴费（0是免费，1是需要缴费）
    SerializableMap myMap;
    PayTypeActivity activity;
    /**
     * 1 sets the distributor title and 2 the supplier title; it is also sent as sourceType and
     * decides the supplierId value in the purchase order.
     */
    int type;
    List<String> imageLists = new ArrayList<>();
    /**
     * Added to requests only when it is non-null and non-empty.
     */
    String isActivity;//1为营销活动
    /**
     * Sent only when isActivity is non-empty and this value is not "0".
     */
    String DistributorId;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_type);
        ButterKnife.bind(this);
        context = this;

        // Falls back to 0 when the extra is absent; it becomes the "id" of the purchase order.
        tId = getIntent().getIntExtra("tId", 0);
        promotionLevelId = getIntent().getStringExtra("promotionLevelId"); //推广机构id
        channelId = getIntent().getStringExtra("channelId");
        code = getIntent().getStringExtra("code"); //推广码
        whetherToPay = getIntent().getIntExtra("whetherToPay", 0); //0免费1收费
        orgId = getIntent().getStringExtra("WxorgId"); //注册后的orgid
        mobile = getIntent().getStringExtra("mobile");
        isActivity = getIntent().getStringExtra("isActivity");
        DistributorId = getIntent().getStringExtra("DistributorId");
        String marketPrice = getIntent().getStringExtra("marketPrice");
        tv_marketPrice.setText("¥" + marketPrice);
        // Strikes through the list price so it reads as a crossed-out price next to the purchase
        // price.
        tv_marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 中划线

        myMap = (SerializableMap) getIntent().getSerializableExtra("wxInfo");
        type = getIntent().getIntExtra("type", 0);
        // A span count of 1 makes the grid a single column, so each image gets its own full-width
        // row.
        recyclerview_pic.setLayoutManager(new GridLayoutManager(this, 1));
        // Turning off nested scrolling lets the outer scrolling container move the image rows, so
        // the list does not scroll by itself.
        recyclerview_pic.setNestedScrollingEnabled(false);//禁止滑动
        // Created here but attached to the RecyclerView only in getConfiguration's response, after
        // its data is set.
        adapter = new PicListAdapter(context);
        // Any type other than 1 or 2 leaves the title unchanged and skips getConfiguration, so no
        // images or video load.
        if (type == 2) {
            tv_tile.setText("我是供应商");
            getConfiguration(4);//供应商
        } else if (type == 1) {
            tv_tile.setText("我是分销商");
            getConfiguration(3);//分销商
        }
        // Shown exactly as passed in, without the ¥ prefix that the market price gets.
        price = getIntent().getStringExtra("price");
        tv_purchasePrice.setText(price);//设备缴费金额

        // The dialog opens at once when no orgId was passed; the pay button checks the same
        // condition and reopens it.
        if (orgId == null || orgId.equals("")) {
            // 需要判断注册后的orgid是否已存在，若存在，直接跳过。不需要从弹出手机验证窗后台注册
            BindPhoneDialog();//弹窗绑定手机号
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground, and again on destroy.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handles back itself, for example by leaving
        // full screen, and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Single handler for the back, play and pay views, chosen by view id.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_play:
                // Hides the first-frame overlay and the play button so the player underneath shows
                // while it starts.
                iv_play.setVisibility(View.GONE);
                iv_video.setVisibility(View.GONE);
                video_player.startVideo();
                break;
            case R.id.tv_pay:
                // Paying needs an orgId, so without one the user is sent back to the phone-binding
                // dialog.
                if (orgId == null || orgId.equals("")) {
                    //需要判断注册后的orgid是否已存在，若存在，直接跳过。不需要从弹出手机验证窗后台注册
                    BindPhoneDialog();
                } else {
                    if (whetherToPay == 0) { //免费
                        // The free request uses the key "channelsId", while the purchase order
                        // uses "channelId" for the same value.
                        Map map = new HashMap();
                        map.put("channelsId", channelId);
                        map.put("orgId", orgId + "");
                        map.put("promotionLevelId", promotionLevelId + "");//推广层级id[供应商id]
                        // source "4" is sent on both pay paths, while the configuration request
                        // sends "1".
                        map.put("source", "4");
                        if (isActivity != null && !isActivity.equals("")) {
                            map.put("isActivity", isActivity);
                        }
                        // type sent as text, for example 2 becomes "2".
                        map.put("sourceType", type + "");
                        free(map);
                    } else if (whetherToPay == 1) { // 收费
                        getServicePurchaseOrder();//通知服务商订单支付 提交订单
                    }
                }
                break;
        }
    }

    /**
     * Posts a purchase order built from the extras; on return code 0000 it stores orderId and
     * opens PayProviderActivity with orderId, mobile and wxInfo, while this activity stays on the
     * back stack.
     */
    void getServicePurchaseOrder() {
        Map map = new HashMap();
        map.put("id", tId + "");
        // The orgId preference is saved before the request, set to "" on a null body or a non-0000
        // code, saved again on success, and left as it is on a network failure.
        SPUtil.saveString("orgId", orgId + "");
        // A distributor (type 1) sends promotionLevelId as supplierId; every other type sends "0".
        if (type == 1)
            map.put("supplierId", promotionLevelId + "");
        else map.put("supplierId", "0");
        map.put("channelId", channelId + "");
        map.put("source", "4");
        map.put("sourceType", type + "");
        map.put("code", code + "");
        if (isActivity != null && !isActivity.equals("")) {
            map.put("isActivity", isActivity);
            // Only reached when isActivity is non-empty, and then DistributorId must not be null
            // because equals is called on it.
            if (!DistributorId.equals("0"))
                map.put("distributorId", DistributorId + "");
        }
        RestClient.apiService().getServicePurchaseOrder(map).enqueue(new Callback<ServicePurchaseOrderBean>() {
            @Override
            public void onResponse(Call<ServicePurchaseOrderBean> call, Response<ServicePurchaseOrderBean> response) {
                // A null body, which Retrofit gives for non-2xx replies, shows the HTTP status
                // message instead of a server message.
                if (response.body() == null) {
                    SPUtil.saveString("orgId", "");
                    ToastUtils.showToastShort(response.message() + "");
                    return;
                }
                // The literal comes first, so a null return code counts as failure rather than
                // throwing.
                if ("0000".equals(response.body().getReturnCode())) {
                    orderId = response.body().getReturnData().getOrderId();
                    SPUtil.saveString("orgId", orgId);
                    Intent intent = new Intent(context, PayProviderActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("wxInfo", myMap);
                    startActivity(intent);
                } else {
                    SPUtil.saveString("orgId", "");
                    ToastUtils.showToastShort(response.body().getReturnMessage() + "");
                }
            }

            @Override
            public void onFailure(Call<ServicePurchaseOrderBean> call, Throwable t) {
                RestClient.processNetworkError(context, t);
            }
        });
    }

    /**
     * The parameter type (3 or 4) hides the field type, so type inside the callback means the
     * configuration type, not the activity's 1 or 2.
     */
    void getConfiguration(int type) {
        // 获取注册首页图片及视频
        Map map = new HashMap();
        map.put("type", type + "");
        if (isActivity != null && !isActivity.equals("")) {
            map.put("isActivity", isActivity);
        }
        map.put("source", "1");

        RestClient.apiService().getConfiguration(map).enqueue(new Callback<ConfigurationBean>() {
            @Override
            public void onResponse(Call<ConfigurationBean> call, Response<ConfigurationBean> response) {

                // Each home-page URL is appended to imageLists without clearing it first, so
                // repeated calls would add to the images already there.
                if (response.body().getReturnData() != null && response.body().getReturnData().getHomePage() != null) {
                    for (int i = 0; i < response.body().getReturnData().getHomePage().size(); i++) {
                        imageLists.add(response.body().getReturnData().getHomePage().get(i));
                    }
                }
                // The adapter receives the same list object rather than a copy, then is attached
                // to the RecyclerView.
                adapter.setData(imageLists);
                recyclerview_pic.setAdapter(adapter);

                // 4 takes the supplier video and thumbnail, and 3 takes the distributor ones; a
                // null returnData loads neither.
                if (response.body().getReturnData() != null && type == 4) {
                    // The video is set up only when a URL exists, but the thumbnail loads either
                    // way, so play can show a frame with no video behind it.
                    if (response.body().getReturnData().getSupplierVideoUrl() != null) {
                        video_player.setUp(response.body().getReturnData().getSupplierVideoUrl(), "", 0);
                    }
                    // Only the supplier branch also puts the thumbnail into the player's own
                    // thumbImageView, fit-centred; the distributor branch fills only iv_video.
                    Glide.with(PayTypeActivity.this).setDefaultRequestOptions(new RequestOptions().fitCenter()).load(response.body().getReturnData().getSupplierThumb()).into(video_player.thumbImageView);
                    Glide.with(PayTypeActivity.this).asBitmap().load(response.body().getReturnData().getSupplierThumb()).into(iv_video);//第一帧
                } else if (response.body().getReturnData() != null && type == 3) {
                    if (response.body().getReturnData().getDistributorVideoUrl() != null) {
                        video_player.setUp(response.body().getReturnData().getDistributorVideoUrl(), "", 0);
                    }
                    Glide.with(PayTypeActivity.this).asBitmap().load(response.body().getReturnData().getDistributorThumb()).into(iv_video);//第一帧
                }
                // 初始化数据
                if (imageLists != null && imageLists.size() > 0) {
                    // Records the first image in initImgList and hands the same list to the
                    // adapter again, which refreshes it a second time.
                    initImgList.add(imageLists.get(0));
                    adapter.setData(imageLists);
                }

            }

            @Override
            public void onFailure(Call<ConfigurationBean> call, Throwable t) {
                RestClient.processNetworkError(context, t);
            }
        });
    }

    /**
     * Builds the phone-binding dialog and looks up its views; the listeners below capture these
     * views, and the code input is the view with id et_money.
     */
    void BindPhoneDialog() {
        dialog = new DialogUtil(context).registerBindDialog();
        ImageView user_head = dialog.findViewById(R.id.user_head);
        TextView tv_name = dialog.findViewById(R.id.tv_name);
        TextView get_code = dialog.findViewById(R.id.get_code);
        EditText et_num = dialog.findViewById(R.id.et_num);
        EditText et_code = dialog.findViewById(R.id.et_money);
        TextView tv_btn = dialog.findViewById(R.id.tv_btn);
        // A new helper is made each time the dialog is built and replaces the previous one;
        // sendMobile starts whichever is current.
        mCountDownButtonHelper = new CountDownButtonHelper(get_code, "再次发送", 60, 1);


        // Both watchers apply the same rule, each checking the other field, so the submit button
        // highlights only when both fields have text, whichever field changed last.
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This tests raw length, while submit trims the text, so a code of "  " highlights
                // the button but is then rejected as empty.
                if (s.length() > 0 && et_code.getText().toString().length() > 0) {
                    tv_btn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                    tv_btn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_btn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                    tv_btn.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && et_num.getText().toString().length() > 0) {
                    tv_btn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                    tv_btn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_btn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                    tv_btn.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });
        // The checks run in order: fast-tap guard, empty number, 11-digit format, and only then
        // the SMS request.
        get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Work runs only when the guard returns false, so repeated quick taps do not send
                // several requests.
                if (!ButtonUtils.isFastDoubleClick2()) {
                    if (et_num.getText().toString().trim().equals("")) {
                        ToastUtils.showToastShort("请输入手机号码");
                        return;
                    }
                    // is11 gets the untrimmed text, whereas the number sent is trimmed.
                    if (!RxRegUtils.is11(et_num.getText().toString())) {
                        ToastUtils.showToastShort("请输入正确的手机号");
                        return;
                    }
                    // get_code is passed so its colour can be greyed once the code is sent.
                    sendMobile(et_num.getText().toString().trim(), get_code);
                }
            }
        });
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick2()) {
                    if (et_num.getText().toString().trim().equals("")) {
                        ToastUtils.showToastShort("请输入手机号码");
                        return;
                    }
                    if (!RxRegUtils.is11(et_num.getText().toString())) {
                        ToastUtils.showToastShort("请输入正确的手机号");
                        return;
                    }

                    if (et_code.getText().toString().trim().equals("")) {
                        ToastUtils.showToastShort("请输入验证码");
                        return;
                    }

                    // Stored before login so that later screens receive the bound number through
                    // the mobile extra.
                    mobile = et_num.getText().toString().trim();
                    //  开启注册登陆
                    loginRegisterMsg(et_num.getText().toString().trim(), et_code.getText().toString().trim());
                }
            }
        });
        // Closing only dismisses the dialog; orgId stays empty, so the next pay tap opens it
        // again.
        dialog.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * The parameter mobile hides the field of the same name; the field is not changed here.
     */
    void sendMobile(String mobile, TextView textview) {
        RestClient.apiService().sendMessage(mobile).enqueue(new Callback<SendMsgBean>() {
            @Override
            public void onResponse(Call<SendMsgBean> call, Response<SendMsgBean> response) {
                // processResponseError is used as the success gate: the body is read only when it
                // returns true.
                if (RestClient.processResponseError(context, response)) {
                    ToastUtils.showToastShort("验证码已发送" + "\n" + "注意查收");
                    mCountDownButtonHelper.start();
                    textview.setTextColor(getResources().getColor(R.color.color999999));
                    keycode = response.body().getReturnData();
                    SPUtil.saveString("kecode", keycode);
                }
            }

            @Override
            public void onFailure(Call<SendMsgBean> call, Throwable t) {
                RestClient.processNetworkError(context, t);
            }
        });
    }

    /**
     * Clears the stored token, then posts a login or registration with fixed type, sourceId and
     * sourceType values and branches on the return code: 0000 leaves for MainActivity, 10005 keeps
     * the user here with an orgId, 10001 opens BaseMessageActivity, and any other code shows its
     * message.
     */
    public void loginRegisterMsg(String userLoginName, String code) {
        //清空token
        SPUtil.saveString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("userLoginName", userLoginName);
        map.put("code", code);
        map.put("type", "1");//注册状态
        map.put("sourceId", "1");//平台id  1为红网
        map.put("sourceType", "3");//微信内已经>登陆[分销商1、供应商2、服务商3]  这3接口规定的h5

        RestClient.apiService().loginRedNet(map).enqueue(new Callback<RegisterRedNetBean>() {
            @Override
            public void onResponse(Call<RegisterRedNetBean> call, Response<RegisterRedNetBean> response) {
                if (response.body() == null) {
                    // A null body is passed to processResponseError only for its error reporting;
                    // nothing else happens.
                    RestClient.processResponseError(PayTypeActivity.this, response);
                    return;
                }
                if ("0000".equals(response.body().getReturnCode())) {
                    // returnData is written back to JSON with fastjson and parsed into
                    // ReturnDataBean, turning its generic value into the typed bean.
                    RegisterRedNetBean.ReturnDataBean returnDataBean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), RegisterRedNetBean.ReturnDataBean.class);
                    SPUtil.saveString("authorization", returnDataBean.getAuthorization());
                    SPUtil.saveString("orgId", String.valueOf(returnDataBean.getOrgId()));
                    // The stored sourceId is "3", although the request sent sourceId "1".
                    SPUtil.saveString("sourceId", "3");//注册源  微信[1 红网[2 微信[3 aPP[4]
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("orgId", String.valueOf(returnDataBean.getOrgId()));
                    startActivity(intent);
                    dialog.dismiss();
                    // Finishing after starting MainActivity removes this page from the back stack.
                    PayTypeActivity.this.finish();
                } else if ("10005".equals(response.body().getReturnCode())) {
                    //已注册  未开通成功
                    orgId = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), String.class);
                    // For 10005, returnData is the orgId itself, parsed as a String into the
                    // field; the dialog closes and the user stays here, so the next pay tap goes
                    // on to pay.
                    dialog.dismiss();
                    SPUtil.saveString("orgId", orgId);

                } else if ("10001".equals(response.body().getReturnCode())) {
                    // For 10001, a local long hides the orgId field, which stays unchanged; the
                    // value goes to BaseMessageActivity as a long extra.
                    long orgId = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), Long.class);
                    //该账号被禁用
                    Intent intent = new Intent(context, BaseMessageActivity.class);
                    intent.putExtra("orgId", orgId);
                    startActivity(intent);
                } else Util.toast(PayTypeActivity.this, response.body().getReturnMessage());
            }


            @Override
            public void onFailure(Call<RegisterRedNetBean> call, Throwable t) {
                RestClient.processNetworkError(PayTypeActivity.this, t);
            }

        });
    }

    /**
     * Posts the free registration; when processResponseError passes, it opens PaySuccessActivity
     * with wxInfo, mobile and code and finishes, and otherwise the user stays here.
     */
    void free(Map map) {
        RestClient.apiService().registrationPaymentCallback(map).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(context, response)) {

                    Intent intent = new Intent(context, PaySuccessActivity.class);
                    intent.putExtra("wxInfo", myMap);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("code", code);
                    startActivity(intent);
                    finish();
                }

            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(context, t);
            }
        });
    }

    /*
    根据图片url加载图片
     */
    static class PicListAdapter extends RecyclerView.Adapter<PicListAdapter.UnitItemHolder> {
        /**
         * Listener set through notify(); its isPos method takes an item position.
         */
        notify notify;
        private Context mContext;
        private List<String> picList = new ArrayList<>();


        public PicListAdapter(Context mContext) {
            this.mContext = mContext;
        }

        public void notify(notify notify) {
            this.notify = notify;
        }

        /**
         * Keeps the caller's list reference, so items added to that list later appear after the
         * next notify.
         */
        public void setData(List<String> picList) {
            this.picList = picList;
            notifyDataSetChanged();
        }

        @Override
        public UnitItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_register_home_pic, parent, false);

            return new UnitItemHolder(view);
        }

        @Override
        public void onBindViewHolder(UnitItemHolder holder, int position) {
            // 图片加载
            if (picList.size() > 0) {
                // Loads in two steps: it first decodes the bitmap to read its original size, then
                // loads the URL again into the row image overridden to that size, so a 750×1200
                // source is shown at 750×1200.
                Glide.with(mContext)
                        .asBitmap()
                        .load(picList.get(position))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                int width = resource.getWidth();//刚获得的图片，就是原图。这里获取原图的宽和高。
                                int height = resource.getHeight();
                                Log.i("TAG ", ">>>>>>width" + width);
                                Log.i("TAG ", ">>>>>>>>>>height" + height);
                                Glide.with(mContext.getApplicationContext())//图片如果不关联Activity，即不需要随着它的销毁而自行销毁加载操作。
                                        .load(picList.get(position))
                                        .override(resource.getWidth(), resource.getHeight())//这里注意你需要的大小限制如果过大，可能会出现OOM
                                        .into(holder.image);
                            }
                        });
            }


        }

        @Override
        public int getItemCount() {
            // One row per URL, so an empty list shows no rows and onBindViewHolder is not called.
            return picList.size();
        }

        class UnitItemHolder extends RecyclerView.ViewHolder {

            ImageView image;

            public UnitItemHolder(View itemView) {
                super(itemView);
                // The row image comes from R.id.image in item_register_home_pic.
                image = itemView.findViewById(R.id.image);

            }
        }

        /**
         * Callback type that takes a position through isPos.
         */
        interface notify {
            void isPos(int pos);

        }
    }
}
