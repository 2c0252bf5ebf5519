/*
 * Screen that presents a paid "join" offer, either as a supplier (type 2) or as a dealer (any
 * other type), and drives the user from viewing it to paying or registering for free. onCreate
 * reads the launch extras and requests the matching configuration, which fills in the price, a
 * banner or video, and the link target. Tapping pay first makes sure an org id exists, asking for
 * a phone login in a dialog if needed, then checks with registerCode whether payment is required.
 * That check stores order details in fields that free or getServicePurchaseOrder read afterwards,
 * so registerCode must succeed before either runs.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.ConfigurationNewBean;
import com.cytatia.goodshop.bean.InvitationCodeVerificationBean;
import com.cytatia.goodshop.bean.MarginOrderBean;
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

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity whose bound views are filled partly in onCreate and partly once the configuration
 * response arrives.
 */
public class NewPayTypeActivity extends BaseActivity {
    @BindView(R.id.jz_video)
    MyJzvdStd jz_video;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_tile)
    TextView tv_tile;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.iv_banner)
    ImageView iv_banner;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.ll_web)
    LinearLayout ll_web;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    /**
     * Offer kind from the "type" extra, defaulting to 0, which takes the same dealer path as 1; it
     * is sent as sourceType in every order request.
     */
    int type;
    /**
     * Link page content sent to SixMoreWebActivity; it stays empty until the configuration
     * response supplies an activity description.
     */
    String web="";
    /**
     * Org id; null or empty means no account is known yet, so the pay button opens the phone login
     * dialog instead of the auth check.
     */
    String OrgId;
    String mobile;
    String money;
    /**
     * whetherToPay, tId, channelId and promotionLevelId are written by a successful registerCode
     * response and read later when the free or paid order is built.
     */
    int whetherToPay;
    int tId;
    String channelId;
    String promotionLevelId;
    String WxorgId;
    String keycode;
    /**
     * Video address from the banner; kept empty until a video banner arrives, so a play tap before
     * that starts nothing.
     */
    String videoUrl="";
    /**
     * Serializable extra passed through unchanged to the payment screen in
     * getServicePurchaseOrder.
     */
    SerializableMap myMap;
    /**
     * Binds views, reads the extras, sets the static texts for the chosen offer kind, then fetches
     * the price and banner asynchronously.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pay_type);
        ButterKnife.bind(this);
        type=getIntent().getIntExtra("type",0);
        OrgId=getIntent().getStringExtra("orgId");
        mobile=getIntent().getStringExtra("mobile");
        WxorgId=getIntent().getStringExtra("WxorgId");
        myMap = (SerializableMap) getIntent().getSerializableExtra("wxInfo");
        // Only type 2 hides the link row; every other value shows the dealer texts and keeps the
        // link row visible.
        if(type==2){
            tv_tile.setText("加盟供应商");
            tv_type.setText("加盟供应商");
            ll_web.setVisibility(View.GONE);
            Glide.with(this).load(R.mipmap.ic_cost_role).into(iv_head);
            tv_msg.setText("一旦你的产品经过审核上架好店，成千上万好店店主会利用私域流量分销你的产品\n\n关注“独角秀好店”公众号，点击关于我们-进入好店，查看好店商城");
        }else{
            Glide.with(this).load(R.mipmap.ic_cost_rolew).into(iv_head);
            tv_tile.setText("加盟经销商");
            ll_web.setVisibility(View.VISIBLE);
            tv_type.setText("加盟经销商");
            tv_msg.setText("限时限额特别优惠，名额有限加盟授权完为止。关注“独角秀好店”公众号，点击关于我们-进入好店，查看好店商城\n\n加盟好店你将立即拥有一家一模一样价值10万的saas店铺\n\n5分钟完成加盟开店营业赚钱，轻松变现你身边最靠谱的资源-朋友圈私域流量");
        }
        // Passes the local type, so the configuration request always matches the texts set above.
        getConfiguration(type);
    }
    /**
     * Requests the offer configuration and hands the returned data and banner to showData on the
     * main thread callback.
     */
    void getConfiguration(int type){
        Map<String, String> map = new HashMap<>();
        // Maps the screen type to the configuration type: 2 asks for "4", anything else (including
        // the default 0) asks for "3".
        if(type==2){
            map.put("type","4");
        }else{
            map.put("type", "3");
        }
        map.put("source", "1");

        RestClient.apiService().getConfigurationNew(map).enqueue(new Callback<ConfigurationNewBean>() {
            @Override
            public void onResponse(Call<ConfigurationNewBean> call, Response<ConfigurationNewBean> response) {
                // A missing body is reported through the shared error handler and leaves the
                // screen with its placeholder price and banner.
                if (response.body() == null) {
                    RestClient.processResponseError(NewPayTypeActivity.this, response);
                    return;
                }
                // Keeps the previous link content when the response has no activity description.
                if (null!=response.body().getReturnData().getActivityDescription() ){
                    web=response.body().getReturnData().getActivityDescription();
                }
                ConfigurationNewBean.Data data=response.body().getReturnData().getData();
                showData(data,response.body().getReturnData().getBanner());
            }

            @Override
            public void onFailure(Call<ConfigurationNewBean> call, Throwable t) {
                RestClient.processNetworkError(NewPayTypeActivity.this, t);
            }
        });
    }
    /**
     * Fills the price and chooses between a video banner and a still image banner.
     */
    void showData(ConfigurationNewBean.Data data, ConfigurationNewBean.Banner banner){
        // String concatenation turns the numeric price into text, e.g. a price of 99 becomes "99".
        tv_price.setText(""+data.getPurchasePrice());
        // Banner type 1 shows the video frame with picurl as its cover image; any other value
        // shows picurl as a plain image.
        if(banner.getTypevImge() == 1){
            rl_video.setVisibility(View.VISIBLE);
            iv_banner.setVisibility(View.GONE);
            Glide.with(this).load(banner.getPicurl()).into(iv_video);
            // The video is only prepared when picurlapple is present; otherwise the cover shows
            // but videoUrl stays empty and play does nothing.
            if(banner.getPicurlapple() != null){
                videoUrl = banner.getPicurlapple();
                jz_video.setUp(banner.getPicurlapple(), "", 0);
            }
        }else{
            rl_video.setVisibility(View.GONE);
            iv_banner.setVisibility(View.VISIBLE);
            Glide.with(this).load(banner.getPicurl()).into(iv_banner);
        }
    }
    /**
     * Single handler for the back, pay, link and play views bound through ButterKnife.
     */
    @OnClick({R.id.iv_back, R.id.tv_pay, R.id.ll_web,R.id.iv_play})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pay:
                // Without an org id the user must log in or register by phone first; the dialog's
                // success paths later call registerCode themselves.
                if (OrgId==null || OrgId.equals("")){
                    BindPhoneDialog();
                }else{
                    registerCode("",type);
                }
                break;
            case R.id.ll_web:
                // Opens the link screen with whatever content the configuration provided, possibly
                // empty if it has not arrived.
                Intent intent = new Intent(this, SixMoreWebActivity.class);
                intent.putExtra("web", web);
                intent.putExtra("formMain",true);
                startActivity(intent);
                break;
            case R.id.iv_play:
                iv_play.setVisibility(View.GONE);
                iv_video.setVisibility(View.GONE);
                // The cover and play icon are hidden even when no video is set, leaving the frame
                // empty in that case.
                if(videoUrl != null && !videoUrl.equals("")){
                    jz_video.startVideo();
                }
                break;
        }
    }
    /*
     * 检查好店邀请码是否有效
     */

    void registerCode(String code,int type) {
        // Sends the code and offer type for checking; the pay button and the login responses
        // always pass an empty code.
        RestClient.apiService().getRegisterCodeAuth(
                code,type).enqueue(new Callback<InvitationCodeVerificationBean>() {
            @Override
            public void onResponse(Call<InvitationCodeVerificationBean> call, Response<InvitationCodeVerificationBean> response) {
                // A "0000" return code marks success; only then are the order fields copied into
                // the activity for the next request.
                if (response.body() != null && "0000".equals(response.body().getReturnCode())) {
                    whetherToPay = response.body().getReturnData().getWhetherToPay();
                    tId = response.body().getReturnData().getId();
                    money = response.body().getReturnData().getMoney();
                    channelId = response.body().getReturnData().getChannelId() + "";
                    promotionLevelId = response.body().getReturnData().getPromotionLevelId() + "";
                    String isActivity = response.body().getReturnData().getIsActivity() + "";
                    String distributorId = response.body().getReturnData().getDistributorId() + "";
                    // whetherToPay 0 goes to the free registration path; any other value builds a
                    // paid order.
                    if (whetherToPay == 0) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("channelsId", channelId);
                        map.put("orgId", "" + OrgId);
                        map.put("promotionLevelId", "" + promotionLevelId);
                        map.put("source", "4");
                        if (isActivity != null && !isActivity.equals("")) {
                            map.put("isActivity", isActivity);

                        }
                        // For example, type 2 with channel 5 and level 7 sends channelsId "5",
                        // promotionLevelId "7", source "4" and sourceType "2".
                        map.put("sourceType",""+type);
                        free(map, code);


                    } else {
                        // The paid path relies on tId, channelId and promotionLevelId just set
                        // above.
                        getServicePurchaseOrder(code, isActivity, distributorId);
                    }
                } else {
                    ToastUtils.showToastShort("" + response.body().getReturnMessage());
                }
            }

            @Override
            public void onFailure(Call<InvitationCodeVerificationBean> call, Throwable t) {
                RestClient.processNetworkError(NewPayTypeActivity.this, t);
            }
        });
    }



    /**
     * Stops any playing video when the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }
    /**
     * Lets the video player handle back first, so a back press that the player consumes does not
     * close the screen.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    /**
     * Login dialog, kept in a field because loginRegisterMsg dismisses it from its response
     * callback.
     */
    Dialog dialog;
    private CountDownButtonHelper mCountDownButtonHelper;
    void BindPhoneDialog() {
        dialog = new DialogUtil(this).registerBindDialog();
        ImageView imageView = dialog.findViewById(R.id.user_head);
        TextView tv_name = dialog.findViewById(R.id.tv_name);
        TextView get_code = dialog.findViewById(R.id.get_code);
        EditText et_num = dialog.findViewById(R.id.et_num);
        EditText et_code = dialog.findViewById(R.id.et_money);
        TextView tv_btn = dialog.findViewById(R.id.tv_btn);
        // Countdown helper attached to the send code button; sendMobile starts it only after a
        // successful send.
        mCountDownButtonHelper = new CountDownButtonHelper(get_code, "再次发送", 60, 1);
        // The two watchers mirror each other, so the submit button looks active only while both
        // the phone and code fields are non-empty; this is visual only and the submit handler
        // validates again.
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0 && et_code.getText().toString().length() > 0) {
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0 && et_num.getText().toString().length() > 0) {
                    tv_btn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                    tv_btn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_btn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                    tv_btn.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });
        // Sends a verification code after a debounce check, a non-blank phone number and the is11
        // format check.
        get_code.setOnClickListener(new View.OnClickListener() {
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
                    sendMobile(et_num.getText().toString().trim(), get_code);
                }

            }
        });
        // Submits phone and code for login or registration; the trimmed phone is stored in mobile
        // first so later screens receive it.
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
                    mobile=et_num.getText().toString().trim();
                    loginRegisterMsg(et_num.getText().toString().trim(), et_code.getText().toString().trim());
                }

            }
        });
        dialog.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Requests an SMS code for the given number; on success starts the countdown, greys the button
     * text and keeps the returned key.
     */
    void sendMobile(String mobile, TextView get_code) {


        RestClient.apiService().sendMessage(mobile).enqueue(new Callback<SendMsgBean>() {
            @Override
            public void onResponse(Call<SendMsgBean> call, Response<SendMsgBean> response) {
                // Continues only when processResponseError returns true, so body access below
                // happens on the handled success path.
                if (RestClient.processResponseError(NewPayTypeActivity.this, response)) {

                    ToastUtils.showToastShort("验证码已发送\n注意查收");
                    mCountDownButtonHelper.start();
                    get_code.setTextColor(getResources().getColor(R.color.color999999));
                    // The returned key is held in keycode and also stored under "kecode" in
                    // preferences.
                    keycode = response.body().getReturnData();
                    SPUtil.saveString("kecode", keycode);
                }

            }

            @Override
            public void onFailure(Call<SendMsgBean> call, Throwable t) {
                RestClient.processNetworkError(NewPayTypeActivity.this, t);
            }
        });


    }

    /**
     * 注册接口
     *
     * @param userLoginName
     * @param code
     */
    public void loginRegisterMsg(String userLoginName, String code) {
        // Clears any stored token before the login request is sent.
        SPUtil.saveString("token", "");
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("userLoginName", userLoginName);
        stringStringHashMap.put("code", code);
        stringStringHashMap.put("type", "1");
        stringStringHashMap.put("sourceId", "1");
        stringStringHashMap.put("sourceType", "3");
        // Each return code leads to a different next step; an unrecognised code only shows the
        // server message.
        RestClient.apiService().loginRedNet(stringStringHashMap).enqueue(new Callback<RegisterRedNetBean>() {
            @Override
            public void onResponse(Call<RegisterRedNetBean> call, Response<RegisterRedNetBean> response) {
                if (response.body() == null) {
                    RestClient.processResponseError(NewPayTypeActivity.this, response);
                    return;
                }
                if ("0000".equals(response.body().getReturnCode())) {
                    // returnData is serialised to JSON and parsed again with fastjson to turn the
                    // generic value into a typed ReturnDataBean.
                    RegisterRedNetBean.ReturnDataBean returnDataBean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), RegisterRedNetBean.ReturnDataBean.class);
                    SPUtil.saveString("authorization", returnDataBean.getAuthorization());
                    SPUtil.saveString("orgId", String.valueOf(returnDataBean.getOrgId()));
                    SPUtil.saveString("sourceId", "3");
                    OrgId=String.valueOf(returnDataBean.getOrgId());
                    Intent intent = new Intent(NewPayTypeActivity.this, MainActivity.class);
                    intent.putExtra("orgId", String.valueOf(returnDataBean.getOrgId()));
                    startActivity(intent);
                    finish();
                } else if ("10005".equals(response.body().getReturnCode())) {
                    long id = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), Long.class);
                    dialog.dismiss();
                    OrgId=id+"";
                    SPUtil.saveString("orgId", id + "");
                    registerCode("",type);
                } else if ("10006".equals(response.body().getReturnCode())) {
                    long id = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), Long.class);
                    dialog.dismiss();
                    OrgId=id+"";
                    SPUtil.saveString("orgId", id + "");
                    registerCode("",type);
                } else if ("10001".equals(response.body().getReturnCode())) {
                    // For 10001 the org id is kept locally but not saved to preferences, the
                    // dialog stays open, and the id is passed as a long extra rather than a
                    // string.
                    long id = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), Long.class);
                    OrgId=id+"";
                    Intent intent = new Intent(NewPayTypeActivity.this, BaseMessageActivity.class);
                    intent.putExtra("orgId", id);
                    startActivity(intent);
                } else {
                    Util.toast(NewPayTypeActivity.this, response.body().getReturnMessage());
                }

            }

            @Override
            public void onFailure(Call<RegisterRedNetBean> call, Throwable t) {
                RestClient.processNetworkError(NewPayTypeActivity.this, t);
            }
        });
    }
    /**
     * Creates a margin order for the current type with source "4" and opens PayBzjActivity with
     * the returned data, the given org id and mobile, leaving this screen open.
     */
    void createOrder(String orgin,String mobile){
        RestClient.apiService().createMarginOrder(type + "","4").enqueue(new Callback<MarginOrderBean>() {
            @Override
            public void onResponse(Call<MarginOrderBean> call, Response<MarginOrderBean> response) {
                if (RestClient.processResponseError(NewPayTypeActivity.this, response)) {
                    Intent intent = new Intent(NewPayTypeActivity.this, PayBzjActivity.class);
                    intent.putExtra("data", response.body().getReturnData());
                    intent.putExtra("orgId", orgin);
                    intent.putExtra("fromMain", true);
                    intent.putExtra("mobile", mobile);
                    startActivity(intent);

                }
            }

            @Override
            public void onFailure(Call<MarginOrderBean> call, Throwable t) {
                RestClient.processNetworkError(NewPayTypeActivity.this, t);
            }
        });
    }
    /**
     * Posts the free registration map built by registerCode; on success shows the payment success
     * screen with the current mobile and org id and closes this one.
     */
    void free(Map map,String code){
        RestClient.apiService().registrationPaymentCallback(map).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(NewPayTypeActivity.this, response)) {
                    Intent intent = new Intent(NewPayTypeActivity.this, PaySuccessActivity.class);
                    intent.putExtra("fromMain", true);
                    intent.putExtra("fromBzj", true);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("orgId", OrgId);
                    startActivity(intent);
                    finish();
                }

            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(NewPayTypeActivity.this, t);
            }
        });
    }

    /**
     * 付费授权书
     * @param code
     * @param isActivity
     * @param distributorId
     */
    void getServicePurchaseOrder(String code, String isActivity, String distributorId) {
        // Builds the paid order request from the fields set by registerCode and sends it; the
        // result decides whether the saved org id is kept.
        Map<String, String> map1 = new HashMap<>();
        map1.put("id", "" + tId);
        // The org id is saved before the request and cleared again if the request returns no body
        // or a non-"0000" code.
        SPUtil.saveString("orgId",""+OrgId);
        // Only type 1 sends promotionLevelId as supplierId; types 2 and 0 send "0".
        if (type == 1) {
            map1.put("supplierId", "" + promotionLevelId);
        } else {
            map1.put("supplierId", "0");
        }
        map1.put("channelId", "" + channelId);
        map1.put("source", "4");
        map1.put("sourceType", "" + type);
        map1.put("code", "" + code);
        // distributorId is sent only when isActivity is present and the id is not "0"; e.g.
        // isActivity "1" with distributorId "0" adds just isActivity.
        if (isActivity != null && !isActivity.equals("")) {
            map1.put("isActivity", isActivity);
            if (!distributorId.equals("0")) {
                map1.put("distributorId", "" + distributorId);
            }

        }
        RestClient.apiService().getServicePurchaseOrder(map1).enqueue(new Callback<ServicePurchaseOrderBean>() {
            @Override
            public void onResponse(Call<ServicePurchaseOrderBean> call, Response<ServicePurchaseOrderBean> response) {
                if (response.body() == null) {
                    SPUtil.saveString("orgId","");
                    RestClient.processResponseError(NewPayTypeActivity.this, response);
                    return;
                }
                if ("0000".equals(response.body().getReturnCode())) {
                    long orderId = response.body().getReturnData().getOrderId();
                    // On success the payment screen gets the server price, order id,
                    // passed-through wxInfo and mobile; this screen is not finished, so back
                    // returns here.
                    SPUtil.saveString("orgId", OrgId);
                    Intent intent = new Intent(NewPayTypeActivity.this, PayBzjActivity.class);
                    intent.putExtra("orgId", OrgId);
                    intent.putExtra("fromMain", true);
                    intent.putExtra("price", response.body().getReturnData().getPrice());
                    intent.putExtra("wxInfo",myMap);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("mobile", mobile);
                    startActivity(intent);
                } else {
                    SPUtil.saveString("orgId","");
                    ToastUtils.showToastShort("" + response.body().getReturnMessage());
                }
            }

            @Override
            public void onFailure(Call<ServicePurchaseOrderBean> call, Throwable t) {
                RestClient.processNetworkError(NewPayTypeActivity.this, t);
            }
        });
    }
}
