/*
 * Lets the user retry payment for an order after a failed attempt, by WeChat Pay or Alipay as
 * chosen by chooseType from the intent. toPayPurchase asks the server for payment parameters. It
 * then hands them to the WeChat SDK, or to Alipay's PayTask on a background thread. Alipay's
 * outcome returns through mHandler on the main thread, while WeChat's is read from a stored int in
 * onResume when the user comes back. Either success path opens PaySuccessActivity, passing on the
 * mobile number and any WeChat info.
 */
package com.cytatia.goodshop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.PayEntity;
import com.cytatia.goodshop.bean.PayMargin;
import com.cytatia.goodshop.bean.PayResult;
import com.cytatia.goodshop.bean.SerializableMap;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 支付失败
 */
public class NewPayFailActivity extends BaseActivity {
    String orderId;
    /**
     * 1 selects WeChat and 2 selects Alipay. 0, the default when the extra is missing, still sends
     * a server request but then only shows a warning toast.
     */
    int chooseType = 0;
    private IWXAPI api;
    private Context context;
    String mobile;
    /**
     * Passed on unchanged to PaySuccessActivity when not null.
     */
    SerializableMap myMap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pay_fail);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        chooseType = getIntent().getIntExtra("chooseType",0);
        mobile = getIntent().getStringExtra("mobile");
        myMap = (SerializableMap) getIntent().getSerializableExtra("wxInfo");
        // Created once here; payForWx sends its request through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        context = this;
    }

    /**
     * Package-private so NewPayFailActivity_ViewBinding, in the same package, can call it.
     */
    void onClick(View view){
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_try_pay:
                toPayPurchase(chooseType);
                break;
        }
    }

    void toPayPurchase(final int type) {
        PayMargin.UpData upData = new PayMargin.UpData();
        upData.setOrderId(orderId+"");
        // Pay type codes sent to the server: "6" for WeChat (type 1) and "3" for every other type,
        // Alipay included.
        if (type == 1) {
            upData.setPayType("6");
        } else {
            upData.setPayType("3");
        }
        RestClient.apiService().payMargin(upData).enqueue(new Callback<PayMargin>() {
            @Override
            public void onResponse(Call<PayMargin> call, Response<PayMargin> response) {
                // A false result from processResponseError ends handling here.
                if (!RestClient
                        .processResponseError(context, response)) {
                    return;
                } else {
                    if (response.body().getReturnData() != null) {
                        // Only return code "0000" proceeds; any other code shows the server's
                        // message.
                        if ("0000".equals(response.body().getReturnCode())) {

                            // Round-trips returnData through JSON to get it as one string of
                            // key=value pairs joined by '&'. For example, "appid=a&sign=b" becomes
                            // appid mapped to a and sign mapped to b. Each pair must contain '=',
                            // or reading the second part throws. The map is built for every type,
                            // though only the WeChat branch uses it.
                            String  preStr = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()),String.class);
                            Map<String, String> resultInfo = new HashMap<String, String>();
                            String[] arrayStr = preStr.split("&");
                            Map<String, String> map2 = new HashMap<>();
                            for (int i = 0; i < arrayStr.length; i++) {
                                String[] keyValueStr = arrayStr[i].split("=");
                                map2.put(keyValueStr[0], keyValueStr[1]);
                            }
                            if (type == 1) {
                                payForWx(map2);
                            } else if (type == 2) {
                                // Alipay reads the same returnData as a PayEntity.ReturnData and
                                // pays with its body string.
                                PayEntity.ReturnData payEntity = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), PayEntity.ReturnData.class);

                                payZhifuBao(payEntity.getBody());
                            } else {
                                ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                            }

                        } else {
                            ToastUtils.showToastShort(""+response.body().getReturnMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PayMargin> call, Throwable t) {
                RestClient.processNetworkError(context, t);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // The WeChat result is stored under "wxCode ", trailing space included: 1 means success, 2
        // failure and 3 cancel, and any other value is silent.
        int code = SPUtil.getInt("wxCode ");
        //支付成功
        if (code ==1){
            Util.toast(NewPayFailActivity.this, "支付成功");
            paysuccess();
            //支付失败
        }else if (code ==2){
            Util.toast(NewPayFailActivity.this, "支付失败");
            //支付取消
        }else if (code ==3) {
            Util.toast(NewPayFailActivity.this, "支付取消");
        }
        // Reset to 0 so returning to this screen later does not repeat the toast or open the
        // success screen again.
        SPUtil.saveInt("wxCode ",0);

    }
    public void payForWx(Map<String, String> map2) {

        PayReq request = new PayReq();
        request.appId = map2.get("appid");
        request.partnerId = map2.get("partnerid");
        request.prepayId= map2.get("prepayid");
        request.nonceStr= map2.get("noncestr");
        request.timeStamp= map2.get("timestamp");
        // Fixed package value the WeChat SDK expects for app payments. The other fields come
        // straight from the server's pairs, and a missing key leaves that field null.
        request.packageValue = "Sign=WXPay";
        request.sign= map2.get("sign");
        request.extData= "app data"; // optional
        // Hands the request to the WeChat app. The outcome is not returned here but checked in
        // onResume.
        api.sendReq(request);

    }
    public void payZhifuBao(final String body) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its result
        // map to mHandler rather than touching the UI.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                PayTask alipay = new PayTask(NewPayFailActivity.this);

                // The second argument, true, asks Alipay to show its loading dialog.
                Map<String, String> result = alipay.payV2(body, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Created while the activity is constructed on the main thread, so it uses the main looper and
     * handleMessage can show toasts and start activities.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showToastShort("支付成功");
                        paysuccess();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showToastShort("支付结果确认中");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.showToastShort("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Starts the success screen without finishing this one, so pressing back there returns here.
     */
    void paysuccess(){
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("mobile",mobile);
        if (myMap != null){
            intent.putExtra("wxInfo",myMap);
        }
        startActivity(intent);
    }
}
