/*
 * Lets the user pick WeChat or Alipay for one order, asks the server for payment parameters, and
 * launches the matching payment SDK. onCreate reads orderId, mobile and wxInfo from the intent,
 * and onClick records the choice in chooseType. The tv_pay click calls toPayPurchase, whose
 * callback parses the server reply and calls payForWx or payZhifuBao. Alipay results come back
 * through mHandler on the main thread, while WeChat outcomes are read in onResume from a flag
 * stored through SPUtil. Each recognised outcome ends in paysuccess or PayFail, which start a
 * result activity with the same extras.
 */
package com.cytatia.goodshop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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

public class PayProviderActivity extends BaseActivity {
    Context context;
    long orderId;
    /**
     * Holds only the orderId added in onCreate, sent as the order list of the payment request.
     */
    List<Long> longList = new ArrayList<>();
    ImageView iv_wx;
    ImageView iv_zfb;
    /**
     * 0 means nothing chosen yet, 1 WeChat, 2 Alipay; the ll_wx and ll_zfb clicks set it and
     * PayFail passes it on.
     */
    int chooseType = 0;
    SerializableMap myMap;
    String mobile;
    private IWXAPI api;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_provider);
        ButterKnife.bind(this);
        context = this;
        // Defaults to 0 when the intent carries no orderId.
        orderId = getIntent().getLongExtra("orderId", 0);
        mobile = getIntent().getStringExtra("mobile");
        myMap = (SerializableMap) getIntent().getSerializableExtra("wxInfo");
        longList.add(orderId);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The key includes a trailing space and must match exactly where the flag is saved; 1
        // means success, 2 failure, 3 cancelled, and any other value triggers nothing.
        int wxCode = SPUtil.getInt("wxCode ");
        if (wxCode == 1) {
            Util.toast(this, "支付成功");
            paysuccess();
        } else if (wxCode == 2) {
            Util.toast(this, "支付失败");
            PayFail();

        } else if (wxCode == 3) {
            Util.toast(this, "支付取消");
            PayFail();
        }
        // Reset to 0 after reading so the same outcome is not acted on again the next time the
        // activity resumes.
        SPUtil.saveInt("wxCode ", 0);
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pay:
                // Paying stays blocked with a toast until a method is picked, because
                // toPayPurchase expects type 1 or 2.
                if (chooseType == 0) {
                    ToastUtils.showToastShort("请选择支付方式");
                } else {
                    toPayPurchase(chooseType);
                }
                break;

            case R.id.ll_wx:
                chooseType = 1;
                // Both icons are set on each pick so exactly one shows as checked.
                iv_wx.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_checked));
                iv_zfb.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_unchecked));
                break;

            case R.id.ll_zfb:
                iv_wx.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_unchecked));
                iv_zfb.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_checked));
                chooseType = 2;
                break;
        }
    }

    void toPayPurchase(final int type) {
        RequestToPayPurchaseBean requestToPayPurchaseBean = new RequestToPayPurchaseBean();
        requestToPayPurchaseBean.setOrderIds(longList);
        // Any type other than 1 is sent with pay type 3.
        if (type == 1) {
            requestToPayPurchaseBean.setPayType(6);//微信
        } else {
            requestToPayPurchaseBean.setPayType(3);//支付宝
        }

        final Call<PayEntity> call = RestClient.apiService().toPayPurchase(requestToPayPurchaseBean);
        call.enqueue(new Callback<PayEntity>() {
            @Override
            public void onResponse(Call<PayEntity> call, Response<PayEntity> response) {
                // When processResponseError returns false the callback stops without reading the
                // body.
                if (!RestClient.processResponseError(context, response)) {
                    return;
                }
                // A null returnData does nothing at all; a non-null one with a code other than
                // "0000" only shows the server's message.
                if (response.body().getReturnData() != null) {
                    if ("0000".equals(response.body().getReturnCode())) {
                        // Round-trips returnData through fastjson to read it as one string of the
                        // form key1=value1&key2=value2. The map is built for both types, but only
                        // the WeChat branch uses it.
                        String rets = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), String.class);
                        String[] payInfos = rets.split("&");
                        Map<String, String> map = new HashMap<>();
                        for (int i = 0; i < payInfos.length; i++) {
                            // Limit 2 splits at the first '=' only, so values containing '='
                            // survive: "sign=ab==" gives key "sign" and value "ab==". Each piece
                            // needs at least one '=' for payInfo[1] to exist.
                            String[] payInfo = payInfos[i].split("=", 2);
                            map.put(payInfo[0], payInfo[1]);
                        }

                        if (type == 1) {
                            payForWx(map);
                        } else if (type == 2) {
                            // For Alipay the same returnData is read as a PayEntity.ReturnData and
                            // only its body string is handed to the SDK.
                            PayEntity.ReturnData payInfo = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), PayEntity.ReturnData.class);
                            payZhifuBao(payInfo.getBody());
                        } else {
                            ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                        }
                    } else {
                        ToastUtils.showToastShort("" + response.body().getReturnMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<PayEntity> call, Throwable t) {
                RestClient.processNetworkError(context, t);
            }
        });
    }

    /**
     * Fills a PayReq from the server's key/value map and sends it through the API created in
     * onCreate; a key absent from the map leaves that field null. The outcome is not returned here
     * but read later in onResume.
     */
    public void payForWx(Map<String, String> payInfos) {
        PayReq req = new PayReq();
        req.appId = payInfos.get("appid");//微信开放平台审核通过的应用appid
        req.partnerId = payInfos.get("partnerid");//微信支付分配的商户号
        req.prepayId = payInfos.get("prepayid");//预支付订单号，通过调用微信支付统一下单获取
        req.nonceStr = payInfos.get("noncestr");// 随机串，防重发
        req.timeStamp = payInfos.get("timestamp");// 时间戳，防重发
        req.packageValue = "Sign=WXPay";//商家根据财付通文档填写的数据和签名
        req.sign = payInfos.get("sign");// 商家根据微信开放平台文档对数据做的签名
        req.extData = "app data"; // optional
        api.sendReq(req);
    }

    /**
     * Created on the main thread, so handleMessage runs there and may show toasts and start
     * activities; only what == 1, posted by payZhifuBao, is handled.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        rechargeBuryingPoint();
                        ToastUtils.showToastShort("支付成功");
                        paysuccess();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // Pending status gives only a toast and opens neither result screen.
                            ToastUtils.showToastShort("支付结果确认中");
                        } else {
                            ToastUtils.showToastShort("支付失败");
                            PayFail();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its result map
     * back to mHandler as message 1.
     */
    public void payZhifuBao(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayProviderActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    void rechargeBuryingPoint() {

    }

    /**
     * Passes mobile and wxInfo on to PaySuccessActivity without finishing this activity.
     */
    void paysuccess() {
        Intent paysuccess = new Intent(context, PaySuccessActivity.class);
        paysuccess.putExtra("mobile", mobile);
        paysuccess.putExtra("wxInfo", myMap);
        startActivity(paysuccess);

    }

    /**
     * Also passes orderId and chooseType so PayFailActivity gets the order and the method that was
     * tried.
     */
    void PayFail() {
        Intent payfailintent = new Intent(PayProviderActivity.this, PayFailActivity.class);
        payfailintent.putExtra("orderId", orderId);
        payfailintent.putExtra("mobile", mobile);
        payfailintent.putExtra("wxInfo", myMap);
        payfailintent.putExtra("chooseType", chooseType);
        startActivity(payfailintent);
    }
}
