/*
 * Retries payment for one order after an earlier attempt failed. onCreate takes the order id,
 * payment type, phone number and a serializable map from the launching intent. The retry button
 * passes the type to toPayPurchase, which fetches signed parameters from the server and launches
 * WeChat or Alipay. Alipay results come back through mHandler on the UI thread, while WeChat
 * results are read in onResume from a shared-preference int. Either success path ends in
 * paysuccess.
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
import com.cytatia.goodshop.bean.PayResult;
import com.cytatia.goodshop.bean.RequestToPayPurchaseBean;
import com.cytatia.goodshop.bean.SerializableMap;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayFailActivity extends BaseActivity {
    private IWXAPI api;
    private Context context;
    /**
     * 1 selects WeChat and 2 selects Alipay; any other value still requests payType 3 but ends at
     * the error toast.
     */
    int chooseType = 0;
    long orderId;
    /**
     * Holds only orderId, added in onCreate, because the purchase request takes a list of ids.
     */
    List<Long> longList = new ArrayList<>();
    boolean fromMain;
    String mobile;
    SerializableMap myMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fail);
        ButterKnife.bind(this);
        // Missing extras give 0 for the id and type, false for fromMain, and null for mobile and
        // the map.
        orderId = getIntent().getLongExtra("orderId", 0);
        fromMain = getIntent().getBooleanExtra("fromMain", false);
        chooseType = getIntent().getIntExtra("chooseType", 0);
        mobile = getIntent().getStringExtra("mobile");
        myMap = (SerializableMap) getIntent().getSerializableExtra("wxInfo");
        longList.add(orderId);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        context = this;
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_try_pay:
                toPayPurchase(chooseType);
                break;
        }
    }

    /**
     * Sends payType 6 for WeChat (type 1) and 3 otherwise; the callback runs asynchronously once
     * the server answers.
     */
    void toPayPurchase(final int type) {
        RequestToPayPurchaseBean toPay = new RequestToPayPurchaseBean();
        toPay.setOrderIds(longList);
        if (type == 1) {
            toPay.setPayType(6);
        } else {
            toPay.setPayType(3);
        }
        RestClient.apiService().toPayPurchase(toPay).enqueue(new Callback<PayEntity>() {
            @Override
            public void onResponse(Call<PayEntity> call, Response<PayEntity> response) {
                // Continues only when processResponseError returns true and return data is
                // present; a code other than 0000 shows the server message instead.
                if (RestClient.processResponseError(context, response)) {
                    if (response.body().getReturnData() != null) {
                        if ("0000".equals(response.body().getReturnCode())) {
                            // The return data becomes one string of key=value pairs joined by &.
                            // Each pair is split on its first = only, so "sign=ab==" gives key
                            // sign and value ab==.
                            String strRes = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), String.class);
                            Map<String, String> mapRes = new HashMap<>();
                            String[] arrRes = strRes.split("&");
                            for (int i = 0; i < arrRes.length; i++) {
                                String[] arrTemp = arrRes[i].split("=", 2);
                                mapRes.put(arrTemp[0], arrTemp[1]);
                            }
                            if (type == 1) {
                                payForWx(mapRes);
                            } else if (type == 2) {
                                // Alipay reads the same data as PayEntity.ReturnData and passes
                                // its body, the order string, to payZhifuBao.
                                PayEntity.ReturnData payEntity = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), PayEntity.ReturnData.class);
                                payZhifuBao(payEntity.getBody());
                            } else {
                                ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                            }
                        } else {
                            ToastUtils.showToastShort("" + response.body().getReturnMessage());
                        }
                    }
                }
            }


            @Override
            public void onFailure(Call<PayEntity> call, Throwable t) {
                RestClient.processNetworkError(context, t);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // WeChat reports its result outside this activity, so it is read here when the screen
        // returns: 1 means success, 2 failure and 3 cancel.
        int wxCode = SPUtil.getInt("wxCode ");
        if (wxCode == 1) {
            Util.toast(PayFailActivity.this, "支付成功");
            paysuccess();
        } else if (wxCode == 2) {
            Util.toast(PayFailActivity.this, "支付失败");
        } else if (wxCode == 3) {
            Util.toast(PayFailActivity.this, "支付取消");
        }
        // Reset after every check so that one result is acted on once, not again on the next
        // resume.
        SPUtil.saveInt("wxCode ", 0);
    }

    //微信支付
    public void payForWx(Map<String, String> mapRes) {
        // Fields are copied by key from the server map, so a missing key leaves that field null;
        // sendReq then opens the WeChat client.
        PayReq req = new PayReq();
        req.appId = mapRes.get("appid");
        req.partnerId = mapRes.get("partnerid");
        req.prepayId = mapRes.get("prepayid");
        req.nonceStr = mapRes.get("noncestr");
        req.timeStamp = mapRes.get("timestamp");
        req.packageValue = "Sign=WXPay";
        req.sign = mapRes.get("sign");
        req.extData = "app data";
        api.sendReq(req);
    }

    //支付宝支付方法
    public void payZhifuBao(String paycode) {
        final String orderInfo = paycode;
        // payV2 blocks until the user leaves Alipay, so it runs on a new thread and posts the
        // result map to mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayFailActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may show toasts and start activities.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToastShort("支付成功");
                        paysuccess();

                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showToastShort("支付结果确认中");
                        } else {
                            // 其他值判断为支付失败
                            ToastUtils.showToastShort("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Only the fromMain branch adds fromMain and fromBzj=true, and both branches pass mobile and
     * the map when it is non-null. This activity is not finished, so it stays beneath the success
     * screen.
     */
    void paysuccess() {
        if (fromMain) {
            Intent intent = new Intent(context, PaySuccessActivity.class);
            intent.putExtra("mobile", mobile);
            intent.putExtra("fromMain", fromMain);
            intent.putExtra("fromBzj", true);
            intent.putExtra("mobile", mobile);
            if (null != myMap) {
                intent.putExtra("wxInfo", myMap);
            }

            startActivity(intent);
        } else {
            Intent intent = new Intent(context, PaySuccessActivity.class);
            intent.putExtra("mobile", mobile);
            if (null != myMap) {
                intent.putExtra("wxInfo", myMap);
            }
            startActivity(intent);
        }

    }
}
