/*
 * Runs a login screen with two paths: a phone number with an SMS code, and WeChat authorization
 * through ShareSDK. Both end in RestClient calls whose return codes pick the next step:
 * MainActivity, BaseMessageActivity, or a three-choice dialog that opens NewPayTypeActivity or a
 * WeChat mini program. On the WeChat path, the platform listener posts the collected user fields
 * to mHandler, which calls authLogin; a "10000" reply opens a phone-binding dialog whose submit
 * goes to bindPhone. The register dialog reuses loginRegisterMsg with isLogin false, and that
 * callback relies on the dialog and progressBar fields the dialog set up. Successful logins save
 * authorization, orgId and sourceId through SPUtil before moving on.
 */
package com.cytatia.goodshop.fragment;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSONObject;
import com.mob.MobSDK;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.BaseMessageActivity;
import com.cytatia.goodshop.activity.CaptureActivity;
import com.cytatia.goodshop.activity.MainActivity;
import com.cytatia.goodshop.activity.NewPayTypeActivity;
import com.cytatia.goodshop.activity.WebViewActivity;
import com.cytatia.goodshop.bean.BindPhoneEntity;
import com.cytatia.goodshop.bean.RegisterRedNetBean;
import com.cytatia.goodshop.bean.SendMsgBean;
import com.cytatia.goodshop.bean.SerializableMap;
import com.cytatia.goodshop.bean.WeChatLoginEntity;
import com.cytatia.goodshop.global.Constants;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.ButtonUtils;
import com.cytatia.goodshop.util.CountDownButtonHelper;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.RxRegUtils;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends Fragment {
    private View contentView;

    @BindView(R.id.login_button)
    TextView loginButton;

    @BindView(R.id.get_verification_code_button)
    TextView getVerificationCodeButton;

    @BindView(R.id.et_phone)
    EditText mobileEt;
    @BindView(R.id.et_code)
    EditText codeEt;
    @BindView(R.id.cb)
    CheckBox cb;
    private String userType = "";
    private CountDownButtonHelper mCountDownButtonHelper;
    /**
     * Holds the register dialog built by DirectBindPhoneDialog. loginRegisterMsg dismisses it
     * after a successful registration, so a call with isLogin false only works after
     * DirectBindPhoneDialog has run.
     */
    Dialog dialog;
    /**
     * Found inside the register dialog and null until DirectBindPhoneDialog runs, which is why
     * every hide in loginRegisterMsg checks for null first.
     */
    ProgressBar progressBar;
    /**
     * Written by loginRegisterMsg on return code "0000" before it posts message 0, and read later
     * by handler on its own thread to fill the MainActivity extras.
     */
    RegisterRedNetBean.ReturnDataBean returnDataBean;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    ProgressDialog LoginprogressDialog;
    ProgressDialog SocialLoginprogressDialog;
    @BindView(R.id.iv_phonemiss)
    ImageView iv_phonemiss;
    /**
     * Set by newPaysendMobile from the send response's return data; the same value is also saved
     * under "kecode".
     */
    String keycode;
    /**
     * Set by the register dialog's submit button just before it calls loginRegisterMsg.
     */
    String mobile;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_type_tip)
    TextView tv_type_tip;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;

    /**
     * Acts only on what == 0, which loginRegisterMsg posts after a login (not a registration)
     * returns "0000". It copies orgId and isFirst from returnDataBean into the intent and stores
     * the show flag as text under "isShowPc". It then finishes the host activity, so going back
     * does not return to this screen.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 0) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("orgId", String.valueOf(returnDataBean.getOrgId()));
                intent.putExtra("isFirst", returnDataBean.getIsFirst());
                SPUtil.saveString("isShowPc", returnDataBean.getShow() + "");
                startActivity(intent);
                getActivity().finish();
            }
        }
    };


    /**
     * The framework recreates fragments through the no-argument constructor, and in that case
     * userType stays an empty string.
     */
    public LoginFragment() {
    }

    public LoginFragment(String type) {
        this.userType = type;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound only once, so a later onCreateView call returns the same
        // view tree and skips the ButterKnife binding.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_login, container, false);
            ButterKnife.bind(this, contentView);
        }
        return contentView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView needs the bound views, which exist by now because onCreateView runs before
        // onActivityCreated.
        initView();
    }

    private void initView() {
        // Reports the privacy-policy grant to MobSDK before any ShareSDK platform is used by the
        // WeChat login path.
        MobSDK.submitPolicyGrantResult(true, null);
        // This field is replaced by DirectBindPhoneDialog and BindPhoneDialog. The dialogs'
        // send-code callbacks start whatever helper the field holds when the response arrives,
        // which is the button of the dialog set up last. requestSendMsg uses its own helper.
        mCountDownButtonHelper = new CountDownButtonHelper(getVerificationCodeButton, "再次获取", 60, 1);
        mobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The active background needs exactly 11 characters of phone, exactly 6 of code
                // and a ticked box. For example, 11 digits with a 5-digit code keeps the pink
                // background. This is visual only; the login click does its own checks and accepts
                // any non-empty code.
                if (editable.length() == 11 && codeEt.getText().toString().length() == 6 && cb.isChecked()) {
                    loginButton.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                } else {
                    loginButton.setBackgroundResource(R.drawable.bg_commit_btn_pink);
                }
            }
        });
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the phone watcher but triggered by the code field, so typing the
                // two fields in either order ends in the same state.
                if (editable.length() == 6 && mobileEt.getText().toString().length() == 11 && cb.isChecked()) {
                    loginButton.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                } else {
                    loginButton.setBackgroundResource(R.drawable.bg_commit_btn_pink);
                }

            }
        });
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the new checked state, so unticking the box resets the background even when
                // both fields are valid.
                if(mobileEt.getText().toString().length() == 11 && codeEt.getText().toString().length() == 6 && b){
                    loginButton.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                }else{
                    loginButton.setBackgroundResource(R.drawable.bg_commit_btn_pink);
                }
            }
        });
    }


    /**
     * A single handler for every bound click, chosen by view id. Each branch stops at its first
     * failed check with a toast, so later checks and requests never run.
     */
    @OnClick({R.id.login_button, R.id.get_verification_code_button, R.id.layout_weixin_login, R.id.tv2,R.id.tv3, R.id.tv_register, R.id.iv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_verification_code_button:
                // A quick repeat tap, as judged by ButtonUtils, is dropped so two code requests
                // are not sent back to back.
                if (ButtonUtils.isFastDoubleClick2()) {
                    return;
                }
                if (!cb.isChecked()) {
                    Util.toast(getContext(), "请勾选并同意相关协议");
                    return;
                }
                if (mobileEt.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入手机号码");
                    return;
                }
                // An empty field is caught one step earlier with its own message; RxRegUtils.is11
                // then decides whether the number has the right form.
                if (!(RxRegUtils.is11(mobileEt.getText().toString()))) {
                    ToastUtils.showToastShort("请输入正确的手机号");
                    return;
                }
                // Only reached after the box, empty and format checks all pass; the countdown
                // starts later, in the response callback.
                requestSendMsg(mobileEt.getText().toString().trim());
                break;
            case R.id.iv_scan:
                // The scanner opens only when storage read, storage write and camera are all
                // granted. Otherwise all three are requested with code 1001 through the activity,
                // so the result goes to the activity's permission callback, not to this fragment.
                if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(getActivity(), CaptureActivity.class));
                } else {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1001);

                }


                break;
            case R.id.layout_weixin_login:
                if (!cb.isChecked()) {
                    Util.toast(getContext(), "请勾选并同意相关协议");
                    return;
                }
                // isClientValid tells whether the WeChat client is installed; only then is the
                // analytics event logged and authorization started.
                if (ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
                    MobclickAgent.onEvent(getActivity(), "Click_L_SocialLogin", "微信");

                    startSocialLogin(Wechat.NAME);

                } else {
                    ToastUtils.showToastShort("您尚未安装微信客户端");
                }
                break;
            case R.id.login_button:
                if (!cb.isChecked()) {
                    Util.toast(getContext(), "请勾选并同意相关协议");
                    return;
                }
                if (mobileEt.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入手机号码");
                    return;
                }
                if (!(RxRegUtils.is11(mobileEt.getText().toString()))) {
                    ToastUtils.showToastShort("请输入正确的手机号");
                    return;
                }
                if (codeEt.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入验证码");
                    return;
                }
                // isLogin true sends the "0000" result through handler to MainActivity instead of
                // dismissing a dialog.
                loginRegisterMsg(mobileEt.getText().toString().trim(), codeEt.getText().toString().trim(), true);
                break;
            case R.id.tv2:
                // Both text links open WebViewActivity, passing the page title and address as the
                // "title" and "url" extras.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", "示例商城用户协议");
                intent.putExtra("url", Constants.PRIVACYAGREEMENT);
                startActivity(intent);
                break;
            case R.id.tv3:
                Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                intent2.putExtra("title", "隐私权政策");
                intent2.putExtra("url", Constants.SHOWAGREEMENT);
                startActivity(intent2);
                break;
            case R.id.tv_register:
                if (!cb.isChecked()) {
                    Util.toast(getContext(), "请勾选并同意相关协议");
                    return;
                }
                // Registration uses its own dialog with separate phone and code fields, not the
                // fields on this screen.
                DirectBindPhoneDialog();
                break;
        }
    }

    /**
     * 请求发送手机验证码
     *
     * @param mobile
     */
    public void requestSendMsg(String mobile) {
        // Uses the same sendMessage endpoint as newPaysendMobile, but its countdown is tied to
        // this screen's button.
        RestClient.apiService().sendMessage(mobile).enqueue(new Callback<SendMsgBean>() {
            @Override
            public void onResponse(Call<SendMsgBean> call, Response<SendMsgBean> response) {
                // The toast, countdown and saved value happen only when processResponseError
                // returns true. Otherwise the button stays live for another try.
                if (RestClient.processResponseError(getActivity(), response)) {
                    ToastUtils.showToastShort("验证码已发送\n注意查收");
                    new CountDownButtonHelper(getVerificationCodeButton, "再次获取", 60, 1).start();
                    getVerificationCodeButton.setTextColor(getResources().getColor(R.color.color999999));
                    // Saved under "kecode", the same key newPaysendMobile writes, so the value
                    // from the later of the two sends is the one kept.
                    SPUtil.saveString("kecode",response.body().getReturnData());

                }
            }

            @Override
            public void onFailure(Call<SendMsgBean> call, Throwable apiError) {
                RestClient.processNetworkError(getActivity(), apiError);
            }
        });
    }


    /**
     * 登录
     */
    public void loginRegisterMsg(String mobile, String code, boolean isLogin) {
        // Clears the stored token and resets sourceId to "0" before the request; only a "0000"
        // reply sets sourceId to "3" again.
        SPUtil.saveString("token", "");
        HashMap<String, String> map = new HashMap<>();
        SPUtil.saveString("sourceId", "0");
        map.put("userLoginName", mobile);
        map.put("code", code);
        // Every call sends type "1" and sourceType "3". Only registration (isLogin false) adds
        // sourceId "1", so a login sends four fields and a registration five.
        map.put("type", "1");
        if (!isLogin) {
            map.put("sourceId", "1");
        }

        map.put("sourceType", "3");
        RestClient.apiService().loginRedNet(map).enqueue(new Callback<RegisterRedNetBean>() {
            @Override
            public void onResponse(Call<RegisterRedNetBean> call, Response<RegisterRedNetBean> response) {
                // A body whose returnData is null skips every return-code branch and only toasts
                // returnMessage when it is present.
                if (response.body() != null&&response.body().getReturnData()!=null) {
                    // "10001" is tested before processResponseError, so it is handled whatever
                    // that helper would report. This branch hides the progress bar before it
                    // returns.
                    if ("10001".equals(response.body().getReturnCode())) {
                        SPUtil.saveboolean("isFirst", true);
                        // Copies whatever object returnData holds into a Long by writing it to
                        // JSON and parsing it back; here the data is a bare organization id.
                        // BaseMessageActivity is started and this activity is left running.
                        long orgId = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), Long.class);

                        Intent intent = new Intent(getActivity(), BaseMessageActivity.class);
                        intent.putExtra("orgId", orgId);
                        startActivity(intent);
                        if (null != progressBar)
                            progressBar.setVisibility(View.GONE);
                        return;
                    }else if (RestClient.processResponseError(getActivity(), response)) {
                        if ("0000".equals(response.body().getReturnCode())) {
                            SPUtil.saveboolean("isFirst", true);
                            // Same JSON round trip, this time into ReturnDataBean, which handler
                            // reads after the message is posted.
                            returnDataBean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), RegisterRedNetBean.ReturnDataBean.class);
                            SPUtil.saveString("authorization", returnDataBean.getAuthorization());
                            SPUtil.saveString("orgId", String.valueOf(returnDataBean.getOrgId()));
                            SPUtil.saveString("sourceId", "3");
                            Message message = new Message();
                            message.what = 0;

                            // The only caller in this class that passes false is the register
                            // dialog, whose field dialog is dismissed here; login posts message 0
                            // instead.
                            if (!isLogin) {
                                ToastUtils.showToastShort("注册成功");
                                dialog.dismiss();
                            } else {
                                handler.sendMessage(message);
                            }


                        } else if ("9999".equals(response.body().getReturnCode()))
                            ToastUtils.showToastShort(response.body().getReturnMessage());

                    } else if ("10005".equals(response.body().getReturnCode())) {
                        // Reached only when processResponseError returned false. isFirst is saved
                        // as false, unlike the "0000" and "10001" branches, which save true.
                        SPUtil.saveboolean("isFirst", false);
                        Long orgId = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), Long.class);
                        // These locals hide the dialog field and the bound tv2 and tv3 links; the
                        // listeners below act on the choice dialog's own views.
                        Dialog dialog = new DialogUtil(getActivity()).choosePersonDialog();
                        ImageView iv_close = dialog.findViewById(R.id.iv_close);
                        TextView tv1 = dialog.findViewById(R.id.tv1);
                        TextView tv2 = dialog.findViewById(R.id.tv2);
                        TextView tv3 = dialog.findViewById(R.id.tv3);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        // tv1 opens NewPayTypeActivity with type 2 and tv2 with type 1. Both pass
                        // orgId as text under "orgId", as a Long under "WxorgId", and the phone
                        // number that was submitted.
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(),
                                        NewPayTypeActivity.class);
                                intent.putExtra("type", 2);
                                intent.putExtra("orgId", "" + orgId);
                                intent.putExtra("mobile", mobile);
                                intent.putExtra("WxorgId", orgId);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                        tv2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(),
                                        NewPayTypeActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("orgId", "" + orgId);
                                intent.putExtra("mobile", mobile);
                                intent.putExtra("WxorgId", orgId);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });

                        tv3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The mini program can only launch through the installed WeChat
                                // client, so a missing client stops here with a toast.
                                if (!Util.isWeixinAvilible(getContext())) {
                                    //判断是否安装微信客户端
                                    ToastUtils.showToastLong("请先安装微信客户端");
                                    return;
                                }
                                DialogToWxMins();

                            }
                        });

                    } else {
                        // Any other code that processResponseError did not accept shows the
                        // server's message.
                        Util.toast(getActivity(), response.body().getReturnMessage());
                    }
                    // The bar is hidden after every branch; "10001" hid it before returning.
                    if (null != progressBar)
                        progressBar.setVisibility(View.GONE);

                } else {
                    // No body, or a body without returnData: a message is shown only when the body
                    // carries one.
                    if (response.body() != null && response.body().getReturnMessage() != null) {
                        Util.toast(getActivity(), response.body().getReturnMessage());
                    }
                    if (null != progressBar)
                        progressBar.setVisibility(View.GONE);

                }

            }

            @Override
            public void onFailure(Call<RegisterRedNetBean> call, Throwable apiError) {
                // A transport failure is reported by RestClient, and the register dialog's
                // progress bar is hidden so it does not spin forever.
                RestClient.processNetworkError(getActivity(), apiError);
                if (null != progressBar)
                    progressBar.setVisibility(View.GONE);
            }
        });
    }

    //直接调用拨打电话的应用
    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }


    /**
     * Message code that connects the platform listener's onComplete to mHandler.
     */
    final int SOCIALAUTH = 1;

    void startSocialLogin(String social) {
        // The progress dialog is cancelable, and onComplete, onError and onCancel each cancel it.
        SocialLoginprogressDialog = Util.progressDialog(getActivity(), "请稍后...");
        SocialLoginprogressDialog.setCancelable(true);
        Platform plat = ShareSDK.getPlatform(social);

        //先删除授权
        plat.removeAccount(true);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                SocialLoginprogressDialog.cancel();
                // Builds the request map from the platform database and hands it to mHandler
                // instead of calling authLogin directly; mHandler is bound to the thread that
                // created the fragment.
                PlatformDb platDB = platform.getDb(); //获取数平台数据DB
                HashMap<String, String> hashMapLoginParma = new HashMap<String, String>();
                // The platform token is sent twice, under "token" and under "code".
                hashMapLoginParma.put("token", platDB.getToken());                           //社交平台分配的token
                hashMapLoginParma.put("code", platDB.getToken());                            //社交平台分配的token

                Log.i("TAG", ">>>>>>>>>>>>>platDB.getUserIcon() " + platDB.getUserIcon());
                hashMapLoginParma.put("headimgurl", platDB.getUserIcon());
                hashMapLoginParma.put("nickname", platDB.getUserName());                   //nickname 是社交平台昵称
                hashMapLoginParma.put("plat", socialPlatNameToServerPlatName(social));      //社交平台
                // For WeChat the user id goes under "openId" together with "unionId" read from the
                // database. Any other platform sends the id as lowercase "openid" with no union
                // id.
                if (social.equals(Wechat.NAME)) {
                    String unioinId = platDB.get("unionid");

                    hashMapLoginParma.put("openId", platDB.getUserId());

                    hashMapLoginParma.put("unionId", unioinId);

                } else {
                    hashMapLoginParma.put("openid", platDB.getUserId());
                }

                // A gender that is null or not "0" or "1" leaves "sex" out of the map entirely.
                if (platDB.getUserGender() != null) {
                    if (platDB.getUserGender().equals("0")) {
                        hashMapLoginParma.put("sex", "1");                                       //0= 为男，1= 女  输出参数就是1=男，2=女

                    } else if (platDB.getUserGender().equals("1")) {
                        hashMapLoginParma.put("sex", "2");
                    }

                }


                Message msg = mHandler.obtainMessage();
                msg.obj = hashMapLoginParma;
                msg.what = SOCIALAUTH;
                mHandler.sendMessage(msg); //交给handle去处 登陆


            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                SocialLoginprogressDialog.cancel();
                // An authorization error is only logged after the progress dialog closes; the user
                // sees no message.
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.getMessage());

            }

            @Override
            public void onCancel(Platform platform, int i) {
                SocialLoginprogressDialog.cancel();

            }
        });

        // Starts authorization and the user-info fetch; the results arrive at the listener set
        // just above.
        plat.showUser(null);

    }

    /**
     * Handles only SOCIALAUTH. The cast holds because the only sender puts the HashMap built in
     * onComplete into msg.obj.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == SOCIALAUTH) {

                authLogin((HashMap<String, String>) msg.obj);

            }

        }
    };

    //调用自己的接口服务器平台的名称对应社交的平台名
    protected String socialPlatNameToServerPlatName(String plat) {
        // Unknown platform names map to an empty string. For example, Wechat.NAME gives "wx", and
        // anything outside the three names gives "".
        String platname = "";
        if (plat.equals(SinaWeibo.NAME)) {
            platname = "wb";
        } else if (plat.equals(Wechat.NAME)) {
            platname = "wx";
        } else if (plat.equals(QQ.NAME)) {
            platname = "qq";
        }
        return platname;
    }

    /**
     * Set by authLogin when any response arrives. bindPhone's choice buttons later forward it, so
     * it carries the WeChat fields from the most recent authorization.
     */
    HashMap<String, String> WxInfo = new HashMap<>();

    private void authLogin(final HashMap<String, String> param) {


        // onResponse cancels this dialog only if it is still showing, while onFailure cancels it
        // directly.
        LoginprogressDialog = Util.progressDialog(getActivity(), "正在提交...");
        RestClient.apiService().weChatAuthorizedLogin(param).enqueue(new Callback<WeChatLoginEntity>() {


            @Override
            public void onResponse(Call<WeChatLoginEntity> call, Response<WeChatLoginEntity> response) {
                if (LoginprogressDialog.isShowing())
                    LoginprogressDialog.cancel();

                // Saved before the null-body check, so even an error reply replaces the WeChat
                // fields that bindPhone will forward.
                WxInfo = param;
                SPUtil.saveboolean("isFirst", true);
                // A missing body goes to processResponseError for reporting, and no code branch
                // runs.
                if (response.body() == null) {
                    RestClient.processResponseError(getActivity(), response);
                    return;
                }
                // "10000" means the account needs a phone number. The returned uuid becomes the
                // openKey that BindPhoneDialog sends with the phone and code.
                if ("10000".equals(response.body().getReturnCode())) {
                    WeChatLoginEntity.ReturnData returnData = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), WeChatLoginEntity.ReturnData.class);

                    BindPhoneDialog(returnData);
                } else if ("10001".equals(response.body().getReturnCode())) {
                    // Same JSON-to-Long conversion and BaseMessageActivity start as the "10001"
                    // branch of loginRegisterMsg.
                    long orgId = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), Long.class);

                    Intent intent = new Intent(getActivity(), BaseMessageActivity.class);
                    intent.putExtra("orgId", orgId);
                    startActivity(intent);
                } else if ("10005".equals(response.body().getReturnCode())) {
                    long orgId = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), Long.class);

                    // Same three-choice dialog as loginRegisterMsg's "10005" branch, except that
                    // it forwards the WeChat fields as "wxInfo" instead of a phone number.
                    Dialog dialog = new DialogUtil(getActivity()).choosePersonDialog();
                    ImageView iv_close = dialog.findViewById(R.id.iv_close);
                    TextView tv1 = dialog.findViewById(R.id.tv1);
                    TextView tv2 = dialog.findViewById(R.id.tv2);
                    TextView tv3 = dialog.findViewById(R.id.tv3);
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    tv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), NewPayTypeActivity.class);
                            intent.putExtra("type", 2);
                            intent.putExtra("orgId", "" + orgId);
                            // The field map is wrapped in SerializableMap so it can travel as a
                            // single intent extra.
                            SerializableMap params = new SerializableMap();
                            params.setMap(param);
                            intent.putExtra("wxInfo", params);
                            intent.putExtra("WxorgId", orgId);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    tv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), NewPayTypeActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("orgId", "" + orgId);
                            SerializableMap params = new SerializableMap();
                            params.setMap(param);
                            intent.putExtra("wxInfo", params);
                            intent.putExtra("WxorgId", orgId);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });

                    tv3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!Util.isWeixinAvilible(getContext())) {
                                //判断是否安装微信客户端
                                ToastUtils.showToastLong("请先安装微信客户端");
                                return;
                            }

                            DialogToWxMins();
                        }
                    });
                } else if ("0000".equals(response.body().getReturnCode())) {
                    // Stores the same three values as a phone login, then starts MainActivity
                    // directly, without going through handler and without finishing this activity.
                    WeChatLoginEntity.ReturnData returnData = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), WeChatLoginEntity.ReturnData.class);
                    SPUtil.saveString("authorization", returnData.getAuthorization());
                    SPUtil.saveString("orgId", String.valueOf(returnData.getOrgId()));
                    SPUtil.saveString("sourceId", "3");

                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.putExtra("orgId", String.valueOf(returnData.getOrgId()));

                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<WeChatLoginEntity> call, Throwable apiError) {
                LoginprogressDialog.cancel();
                RestClient.processNetworkError(getActivity(), apiError);
            }
        });
    }

    /**
     * Builds the register dialog and writes the dialog, progressBar and mCountDownButtonHelper
     * fields. The first two are what loginRegisterMsg uses to dismiss the dialog and hide the bar.
     */
    void DirectBindPhoneDialog() {
        dialog = new DialogUtil(getActivity()).registerBindDialog();
        ImageView user_head = dialog.findViewById(R.id.user_head);
        progressBar = dialog.findViewById(R.id.progressBar);
        TextView get_code = dialog.findViewById(R.id.get_code);
        EditText et_num = dialog.findViewById(R.id.et_num);
        EditText et_code = dialog.findViewById(R.id.et_money);
        TextView tv_btn = dialog.findViewById(R.id.tv_btn);

        mCountDownButtonHelper = new CountDownButtonHelper(get_code, "再次发送", 60, 1);

        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Unlike the main screen, the submit button looks active as soon as both fields
                // hold at least one character.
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

        get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtils.isFastDoubleClick2()) {
                    return;
                }
                if (et_num.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入手机号码");
                    return;
                }
                if (!(RxRegUtils.is11(et_num.getText().toString()))) {
                    ToastUtils.showToastShort("请输入正确的手机号");
                    return;
                }
                // Uses the same sendMessage endpoint as the main screen, but the countdown runs on
                // this dialog's get_code button through the shared helper.
                newPaysendMobile(et_num.getText().toString().trim(), get_code);



            }
        });

        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtils.isFastDoubleClick2()) {
                    return;
                }
                if (et_num.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入手机号码");
                    return;
                }
                if (!(RxRegUtils.is11(et_num.getText().toString()))) {
                    ToastUtils.showToastShort("请输入正确的手机号");
                    return;
                }
                if (et_code.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入验证码");
                    return;
                }

                mobile = et_num.getText().toString().trim();
                // Greys out the button and shows the bar before the request; loginRegisterMsg
                // hides the bar again in every response and failure path.
                tv_btn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                tv_btn.setTextColor(getResources().getColor(R.color.color999999));
                progressBar.setVisibility(View.VISIBLE);
                // false selects registration, so sourceId "1" is sent and a "0000" reply dismisses
                // this dialog.
                loginRegisterMsg(mobile, et_code.getText().toString().trim(), false);
            }
        });


        // Closes the dialog without sending anything.
        dialog.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the phone-binding dialog for a WeChat user. The dialog is held only locally, but
     * mCountDownButtonHelper is replaced so sendMobile's countdown runs on this dialog's button.
     */
    void BindPhoneDialog(WeChatLoginEntity.ReturnData returnData) {
        Dialog dialog = new DialogUtil(getActivity()).WeChatBindDialog();
        ImageView user_head = dialog.findViewById(R.id.user_head);
        TextView tv_name = dialog.findViewById(R.id.tv_name);
        TextView get_code = dialog.findViewById(R.id.get_code);
        EditText et_num = dialog.findViewById(R.id.et_num);
        EditText et_code = dialog.findViewById(R.id.et_money);
        TextView tv_btn = dialog.findViewById(R.id.tv_btn);

        mCountDownButtonHelper = new CountDownButtonHelper(get_code, "再次发送", 60, 1);

        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same non-empty rule as the register dialog: both fields need at least one
                // character for the active look.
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

        get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et_num.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入手机号码");
                    return;
                }
                if (!(RxRegUtils.is11(et_num.getText().toString()))) {
                    ToastUtils.showToastShort("请输入正确的手机号");
                    return;
                }

                // Uses the separate sendBindPhoneMsg endpoint, and unlike newPaysendMobile it
                // keeps nothing from the response.
                sendMobile(et_num.getText().toString().trim(), get_code);

            }
        });

        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et_num.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入手机号码");
                    return;
                }
                if (!(RxRegUtils.is11(et_num.getText().toString()))) {
                    ToastUtils.showToastShort("请输入正确的手机号");
                    return;
                }
                if (et_code.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入验证码");
                    return;
                }

                // The raw map carries the code, the phone, and the uuid from the "10000" reply as
                // openKey; string concatenation turns the uuid into text whatever its type.
                Map map = new HashMap<>();
                map.put("code", et_code.getText().toString().trim());
                map.put("mobile", et_num.getText().toString().trim());
                map.put("openKey", "" + returnData.getUuid());
                bindPhone(map, et_num.getText().toString().trim());

            }
        });


        dialog.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * 请求发送手机验证码
     *
     * @param mobile
     */
    void sendMobile(String mobile, TextView get_code) {

        // Starts whichever helper mCountDownButtonHelper holds when the reply arrives, and greys
        // the button that was passed in.
        RestClient.apiService().sendBindPhoneMsg(mobile).enqueue(new Callback<SendMsgBean>() {
            @Override
            public void onResponse(Call<SendMsgBean> call, Response<SendMsgBean> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    ToastUtils.showToastShort("验证码已发送\n注意查收");
                    mCountDownButtonHelper.start();
                    get_code.setTextColor(getResources().getColor(R.color.color999999));
                }
            }

            @Override
            public void onFailure(Call<SendMsgBean> call, Throwable apiError) {
                RestClient.processNetworkError(getActivity(), apiError);
            }
        });
    }


    /**
     * 请求发送手机验证码
     *
     * @param mobile
     */
    void newPaysendMobile(String mobile, TextView get_code) {

        RestClient.apiService().sendMessage(mobile).enqueue(new Callback<SendMsgBean>() {
            @Override
            public void onResponse(Call<SendMsgBean> call, Response<SendMsgBean> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    ToastUtils.showToastShort("验证码已发送\n注意查收");
                    mCountDownButtonHelper.start();
                    get_code.setTextColor(getResources().getColor(R.color.color999999));
                    // The response data is kept in keycode and also saved under "kecode".
                    keycode=response.body().getReturnData();
                    SPUtil.saveString("kecode",keycode);
                }
            }

            @Override
            public void onFailure(Call<SendMsgBean> call, Throwable apiError) {
                RestClient.processNetworkError(getActivity(), apiError);
            }
        });
    }

    void bindPhone(Map map, String mobile) {
        RestClient.apiService().bindPhone(map).enqueue(new Callback<BindPhoneEntity>() {
            @Override
            public void onResponse(Call<BindPhoneEntity> call, Response<BindPhoneEntity> response) {
                // A missing body is passed to processResponseError for reporting and stops here.
                if (response.body() == null) {
                    RestClient.processResponseError(getActivity(), response);
                    return;
                }
                // Same success handling as authLogin's "0000" branch: store the three values and
                // start MainActivity.
                if ("0000".equals(response.body().getReturnCode())) {
                    BindPhoneEntity.ReturnData returnData = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), BindPhoneEntity.ReturnData.class);
                    SPUtil.saveString("authorization", returnData.getAuthorization());
                    SPUtil.saveString("orgId", String.valueOf(returnData.getOrgId()));
                    SPUtil.saveString("sourceId", "3");

                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.putExtra("orgId", String.valueOf(returnData.getOrgId()));

                    startActivity(intent);
                } else if ("10005".equals(response.body().getReturnCode())) {
                    // The choice buttons forward the phone just bound together with WxInfo, the
                    // WeChat fields saved by the last authLogin response.
                    long orgId = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), Long.class);

                    Dialog dialog = new DialogUtil(getActivity()).choosePersonDialog();
                    ImageView iv_close = dialog.findViewById(R.id.iv_close);
                    TextView tv1 = dialog.findViewById(R.id.tv1);
                    TextView tv2 = dialog.findViewById(R.id.tv2);
                    TextView tv3 = dialog.findViewById(R.id.tv3);
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    tv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), NewPayTypeActivity.class);
                            intent.putExtra("type", 2);
                            intent.putExtra("orgId", "" + orgId);
                            intent.putExtra("mobile", mobile);

                            SerializableMap params = new SerializableMap();
                            params.setMap(WxInfo);
                            intent.putExtra("WxorgId", orgId);
                            intent.putExtra("wxInfo", params);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    tv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), NewPayTypeActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("orgId", "" + orgId);
                            intent.putExtra("mobile", mobile);
                            SerializableMap params = new SerializableMap();
                            params.setMap(WxInfo);
                            intent.putExtra("WxorgId", orgId);
                            intent.putExtra("wxInfo", params);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });

                    tv3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!Util.isWeixinAvilible(getContext())) {
                                //判断是否安装微信客户端
                                ToastUtils.showToastLong("请先安装微信客户端");
                                return;
                            }

                            DialogToWxMins();
                        }
                    });
                } else
                    Util.toast(getActivity(), response.body().getReturnMessage());

            }

            @Override
            public void onFailure(Call<BindPhoneEntity> call, Throwable apiError) {
                RestClient.processNetworkError(getActivity(), apiError);
            }
        });

    }

    void DialogToWxMins() {
        //打开小程序
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");//appId

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

        req.userName = "YOUR_MINI_PROGRAM_USERNAME"; //拉起的小程序的username
        // The orgId query in the mini-program path depends on Constants.TYPE: 1 selects the first
        // fixed id, and any other value selects the second.
        if (Constants.TYPE == 1) {
            req.path = "/pages/index/index?orgId=" + 247424; //小程序路径
        } else {
            req.path = "/pages/index/index?orgId=" + 22413052; //小程序路径
        }

        req.miniprogramType = RestClient.TYPEWX;// 启动的小程序版本类型  0-正式版，1-测试版，2-体验版
        api.sendReq(req);
    }
}
