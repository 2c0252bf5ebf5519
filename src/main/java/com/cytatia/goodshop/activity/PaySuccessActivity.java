/*
 * Shows a bundled QR code after payment, lets the user save it to storage, and on the enter button
 * logs the user in and routes them onward. onCreate copies the launch extras into fields, and
 * onClick uses the fromBzj, fromMain, mobile and wxInfo values to pick a path: a direct
 * MainActivity start, a phone login without code, a phone login with code, or an authorized WeChat
 * login with the passed parameter map. Each login enqueues a Retrofit call. Its callback stores
 * authorization and orgId through SPUtil, then opens MainActivity on return code "0000" or
 * BaseMessageActivity on "10001". The one-argument phone login also handles "10005" with a dialog
 * that offers two payment types or a mini program launch through DialogToWxMins.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.MyApplication;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.RegisterRedNetBean;
import com.cytatia.goodshop.bean.SerializableMap;
import com.cytatia.goodshop.bean.WeChatLoginEntity;
import com.cytatia.goodshop.global.Constants;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.DownloadUtil;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class PaySuccessActivity extends BaseActivity {

    /**
     * App id given to WXAPIFactory when DialogToWxMins builds its API instance.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Filled by the generated binding when ButterKnife.bind runs in onCreate, so it is null before
     * that call.
     */
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    /**
     * Phone number extra; when fromBzj is false, a non-null, non-empty value selects the
     * two-argument phone login over the WeChat login.
     */
    String mobile;
    /**
     * WeChat authorization parameters from the "wxInfo" extra, used only when mobile is null or
     * empty and fromBzj is false.
     */
    SerializableMap myMap;
    String code;
    /**
     * Created in authLogin just before the request and cancelled in both of its callbacks.
     */
    ProgressDialog LoginprogressDialog;
    /**
     * Raw orgId extra, forwarded to MainActivity only on the fromBzj-without-fromMain path.
     */
    String orgId;
    /**
     * Together with fromBzj, decides which branch the enter button takes; both default to false
     * when the extra is absent.
     */
    boolean fromMain;
    private Context context;
    boolean fromBzj;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        // Must run after setContentView and before iv_qr_code is touched, because it looks the
        // views up in the inflated layout.
        ButterKnife.bind(this);
        context = this;
        fromMain = getIntent().getBooleanExtra("fromMain", false);
      fromBzj=getIntent().getBooleanExtra("fromBzj",false);

        iv_qr_code.setBackgroundResource(R.drawable.ic_qr_code);
        mobile = getIntent().getStringExtra("mobile");
        code=getIntent().getStringExtra("code");
        // Clears the stored isFirst flag on every launch of this screen.
        SPUtil.saveboolean("isFirst",false);
        orgId=getIntent().getStringExtra("orgId");
        myMap=(SerializableMap)getIntent().getSerializableExtra("wxInfo");
        // Asks for storage access up front, because saving the QR code writes to external storage.
        checkPermisson();
    }

    /**
     * Sends one request for both storage permissions under request code 1001 if either one is
     * missing; if both are already granted it does nothing.
     */
    private void  checkPermisson() {
        if (ContextCompat.checkSelfPermission(PaySuccessActivity.this,
                READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(PaySuccessActivity.this,
                WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(PaySuccessActivity.this,
                    new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 1001);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_enter, R.id.tv_save_qr_code})
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
               finish();
                break;
            case R.id.tv_enter:
                // fromBzj with fromMain runs the phone login without a code, and fromBzj alone
                // goes straight to MainActivity. Without fromBzj, a non-empty mobile runs the
                // phone login with code, otherwise a non-null myMap runs the WeChat login; if
                // neither is present the tap does nothing.
                if(fromBzj){
                    if(fromMain){//true
                        loginRegisterMsg(mobile);
                    }else {//false
                        MyApplication.getInstance().exit();
                        SPUtil.saveboolean("isFirst",false);
                        Intent intent=new Intent(this,MainActivity.class);
                        // String.valueOf turns a missing orgId extra into the text "null" rather
                        // than a null extra.
                        intent.putExtra("orgId",String.valueOf(orgId));
                        startActivity(intent);
                        finish();
                    }
                }else{
                    if(mobile!=null&&!mobile.equals("")){
                        loginRegisterMsg(mobile,code);
                    }else{
                        if(myMap!=null){
                            authLogin(myMap.getMap());
                        }
                    }

                }

                break;

            case R.id.tv_save_qr_code:

                // Decodes the same drawable that is shown in iv_qr_code. The cast requires
                // ic_qr_code to be a bitmap resource; a vector or other drawable would throw
                // ClassCastException here.
                Bitmap mBitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.ic_qr_code)).getBitmap();
                // The boolean returned by DownloadUtil alone decides which toast is shown.
                boolean isSuccess = DownloadUtil.saveImageToLoad2(this, mBitmap);
                if (isSuccess) {
                    Util.toast(this, "保存成功");
                } else {
                    Util.toast(this, "保存失败");
                }
                break;
        }
    }
    /**
     * Clears the stored token, then posts a login form with sourceId "0", sourceType "3", type "1"
     * and an empty code value. The mobile parameter fills userLoginName, and the code parameter is
     * not read.
     */
    public void loginRegisterMsg(String mobile, String code) {


        SPUtil.saveString("token", "");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userLoginName", mobile);
        hashMap.put("code", "");
        hashMap.put("type", "1");
        hashMap.put("sourceId", "0");
        hashMap.put("sourceType", "3");

        final Call<RegisterRedNetBean> call = RestClient.apiService().loginRedNet(hashMap);
        call.enqueue(new Callback<RegisterRedNetBean>() {
            @Override
            public void onResponse(Call<RegisterRedNetBean> call, Response<RegisterRedNetBean> response) {
                // A response without a body ends silently, with no message to the user.
                if (response.body() == null) {
                    return;
                }
                if ("0000".equals(response.body().getReturnCode())) {
                    // returnData is written back to JSON and parsed into ReturnDataBean, so its
                    // fields come from whatever structure the server returned.
                    RegisterRedNetBean.ReturnDataBean returnDataBean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), RegisterRedNetBean.ReturnDataBean.class);
                    SPUtil.saveString("authorization", returnDataBean.getAuthorization());
                    SPUtil.saveString("orgId", String.valueOf(returnDataBean.getOrgId()));
                    Intent intent=new Intent(context, MainActivity.class);
                    intent.putExtra("orgId",  String.valueOf(returnDataBean.getOrgId()));
                    startActivity(intent);
                    finish();
                } else if ("10001".equals(response.body().getReturnCode())) {
                    // For "10001" returnData is a bare number parsed as a long. It is passed as a
                    // long extra, unlike the String orgId extra sent to MainActivity, so the
                    // receiving screen must read it with the matching getter. This activity is not
                    // finished here.
                    long orgId = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), Long.class);
                    SPUtil.saveString("orgId", "" + orgId);
                    Intent intent = new Intent(PaySuccessActivity.this, BaseMessageActivity.class);
                    intent.putExtra("orgId", orgId);
                    startActivity(intent);
                }


            }

            @Override
            public void onFailure(Call<RegisterRedNetBean> call, Throwable t) {
                RestClient.processNetworkError(context, t);
            }
        });
    }
    /**
     * Shows a progress dialog and posts the map unchanged to the authorized-login endpoint. The
     * dialog is cancelled before the body is checked, so it also closes on an empty response.
     */
    private void authLogin(Map<String, String> params) {
        LoginprogressDialog = Util.progressDialog(this, "正在提交...");
        final Call<WeChatLoginEntity> call1 = RestClient.apiService().weChatAuthorizedLogin(params);
        call1.enqueue(new Callback<WeChatLoginEntity>() {
            @Override
            public void onResponse(Call<WeChatLoginEntity> call, Response<WeChatLoginEntity> response) {
                if (LoginprogressDialog.isShowing()) {
                    LoginprogressDialog.cancel();
                }
                if (response.body() == null) {
                    return;
                }
                // The two return-code checks are separate ifs, but a code equals at most one of
                // the two strings, so only one branch runs. Neither branch finishes this activity.
                if ("10001".equals(response.body().getReturnCode())) {
                    long orgid = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), Long.class);
                    Intent intent0 = new Intent(PaySuccessActivity.this, BaseMessageActivity.class);
                    intent0.putExtra("orgId", orgid);
                    startActivity(intent0);
                }

                if ("0000".equals(response.body().getReturnCode())) {
                    WeChatLoginEntity.ReturnData data = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), WeChatLoginEntity.ReturnData.class);
                    SPUtil.saveString("authorization", data.getAuthorization());
                    SPUtil.saveString("orgId", String.valueOf(data.getOrgId()));
                    // Marks the session source as "3" after a successful WeChat login.
                    SPUtil.saveString("sourceId", "3");
                    Intent intent = new Intent(PaySuccessActivity.this, MainActivity.class);
                    intent.putExtra("orgId", String.valueOf(data.getOrgId()));
                    startActivity(intent);
                }

            }


            @Override
            public void onFailure(Call<WeChatLoginEntity> call, Throwable t) {
                LoginprogressDialog.cancel();
                RestClient.processNetworkError(PaySuccessActivity.this, t);
            }
        });
    }

    /**
     * Clears the token and stores sourceId "0" before the request, and the "0000" branch later
     * overwrites it with "3". Unlike the two-argument version, the form has no sourceId entry.
     */
    public void loginRegisterMsg(String mobile) {


        SPUtil.saveString("token", "");
        HashMap<String, String> hashMap = new HashMap<>();
        SPUtil.saveString("sourceId", "0");
        hashMap.put("userLoginName", mobile);
        hashMap.put("code", "");
        hashMap.put("type", "1");
        hashMap.put("sourceType", "3");
        final Call<RegisterRedNetBean> call = RestClient.apiService().loginRedNet(hashMap);
        call.enqueue(new Callback<RegisterRedNetBean>() {
            @Override
            public void onResponse(Call<RegisterRedNetBean> call, Response<RegisterRedNetBean> response) {
                // Both a missing body and a missing returnData stop here, so every later branch,
                // including "10005", runs only when returnData is present; the server message is
                // toasted when a body exists.
                if (response.body() == null || response.body().getReturnData() == null) {
                    if (response.body() != null) {
                        Util.toast(PaySuccessActivity.this, response.body().getReturnMessage());
                    }
                    return;
                }

                // Handled before processResponseError so that "10001" opens BaseMessageActivity
                // without going through that check.
                if ("10001".equals(response.body().getReturnCode())) {
                    long orgId = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), Long.class);
                    Intent intent0 = new Intent(PaySuccessActivity.this, BaseMessageActivity.class);
                    intent0.putExtra("orgId", orgId);
                    startActivity(intent0);
                    return;
                }
                // Only when RestClient.processResponseError returns true are "0000" and "9999"
                // examined; a false result falls through to the "10005" check and then to a
                // generic toast.
                if (RestClient.processResponseError(PaySuccessActivity.this, response)) {
                    if ("0000".equals(response.body().getReturnCode())) {
                        RegisterRedNetBean.ReturnDataBean returnDataBean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), RegisterRedNetBean.ReturnDataBean.class);
                        SPUtil.saveString("authorization", returnDataBean.getAuthorization());
                        SPUtil.saveString("orgId", String.valueOf(returnDataBean.getOrgId()));
                        SPUtil.saveString("sourceId","3");
                        Intent intent = new Intent(PaySuccessActivity.this, MainActivity.class);
                        intent.putExtra("orgId", String.valueOf(returnDataBean.getOrgId()));
                        // Passes isFirst from the response and this screen's fromMain flag on to
                        // MainActivity, and saves the show value as the text "isShowPc".
                        intent.putExtra("isFirst",returnDataBean.getIsFirst());
                        intent.putExtra("fromMain",fromMain);
                        SPUtil.saveString("isShowPc", returnDataBean.getShow()+"");
                        startActivity(intent);
                        finish();
                    } else if ("9999".equals(response.body().getReturnCode())) {
                        ToastUtils.showToastShort(response.body().getReturnMessage());
                    }


                } else if ("10005".equals(response.body().getReturnCode())){
                    // Kept boxed and final so the click listeners below can capture it.
                    // Concatenating with String.valueOf yields decimal text, for example 42
                    // becomes "42".
                    final Long orgId = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), Long.class);
                    DialogUtil dialogUtil = new DialogUtil(PaySuccessActivity.this);
                    // The dialog offers close, two payment options that start NewPayTypeActivity
                    // with type 2 for tv1 and type 1 for tv2 and then dismiss the dialog, and a
                    // mini program launch on tv3 that leaves the dialog open.
                    final Dialog dialog = dialogUtil.choosePersonDialog();
                    ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                    TextView tv1 = (TextView) dialog.findViewById(R.id.tv1);
                    TextView tv2 = (TextView)dialog.findViewById(R.id.tv2);
                    TextView tv3 = (TextView)dialog.findViewById(R.id.tv3);
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    tv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(PaySuccessActivity.this, NewPayTypeActivity.class);
                            intent.putExtra("type", 2);
                            intent.putExtra("orgId", ""+String.valueOf(orgId));
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    tv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(PaySuccessActivity.this, NewPayTypeActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("orgId", ""+String.valueOf(orgId));
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });

                    tv3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Launches the mini program only when the WeChat client is installed;
                            // otherwise it shows a prompt and does nothing else.
                            if (!Util.isWeixinAvilible(PaySuccessActivity.this)) {
                                ToastUtils.showToastLong("请先安装微信客户端");
                            } else {
                                DialogToWxMins();
                            }
                        }
                    });
                } else {
                    Util.toast(PaySuccessActivity.this, response.body().getReturnMessage());
                }



            }

            @Override
            public void onFailure(Call<RegisterRedNetBean> call, Throwable t) {
                RestClient.processNetworkError(PaySuccessActivity.this, t);
            }
        });
    }
    /**
     * Creates a WeChat API instance with WX_APP_ID and sends a launch request for the mini
     * program's index page. The orgId query value depends on whether Constants.TYPE is 1, and
     * RestClient.TYPEWX sets which build of the mini program opens.
     */
    void     DialogToWxMins() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
         if(Constants.TYPE==1){
             req.path = "/pages/index/index?orgId=247424";
         }else{
             req.path = "/pages/index/index?orgId=22413052";
         }
                                            // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = RestClient.TYPEWX;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }


}
