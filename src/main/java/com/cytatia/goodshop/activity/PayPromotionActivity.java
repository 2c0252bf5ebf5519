/*
 * Pays for an order with WeChat or Alipay in two server steps. Tapping pay first checks that the
 * chosen app is installed. getSaveOrder then creates the order and, on code 0000, toPayPurchase
 * fetches signed parameters for that order id and launches the payment app. Alipay results return
 * through mHandler and WeChat results through the shared-preference int read in onResume. Success
 * and failure both open PayPromotionStatusActivity with request code 105, and result 106 from that
 * screen or from the error dialog makes this activity set 106 itself and finish.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.PayEntity;
import com.cytatia.goodshop.bean.PayResult;
import com.cytatia.goodshop.bean.SaveOrderBean;
import com.cytatia.goodshop.bean.StringEntity;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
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
 * 积分支付，保证金支付
 */
public class PayPromotionActivity extends BaseActivity {
    ImageView iv_wx;
    ImageView iv_zfb;
    TextView tv_pay;
    private IWXAPI api;
    /**
     * Starts at 1, so WeChat is used when the user never taps a row.
     */
    int chooseType = 1;            //支付方式 0-空 1-微信 2-支付宝
    String orderType, goodsId, integral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_bzj);
        ButterKnife.bind(this);
        orderType = getIntent().getStringExtra("orderType");
        goodsId = getIntent().getStringExtra("goodsId");
        // getSaveOrder calls isEmpty on integral, so the launching intent is expected to supply
        // it.
        integral = getIntent().getStringExtra("integral");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onResume() {
        super.onResume();
        // WeChat's outcome is read from shared preferences on resume. 1 opens the success screen,
        // while 2 and 3 open the failure screen after their toasts. The value is then reset to 0
        // so each result is handled once.
        int wxCode = SPUtil.getInt("wxCode ");
        if (wxCode == 1) {
            Util.toast(PayPromotionActivity.this, "支付成功");
            paysuccess();
        } else if (wxCode == 2) {
            Util.toast(PayPromotionActivity.this, "支付失败");
            PayFail();
        } else if (wxCode == 3) {
            Util.toast(PayPromotionActivity.this, "支付取消");
            PayFail();
        }
        SPUtil.saveInt("wxCode ", 0);
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The two rows behave as radio buttons: each sets chooseType and swaps the checked and
            // unchecked icons.
            case R.id.ll_wx:
                chooseType = 1;
                iv_wx.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_checked));
                iv_zfb.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_unchecked));
                break;
            case R.id.ll_zfb:
                iv_wx.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_unchecked));
                iv_zfb.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_checked));
                chooseType = 2;
                break;
            case R.id.tv_pay:
                // Stops before any network call when no method is chosen or the matching app is
                // missing.
                if (chooseType == 0) {
                    ToastUtils.showToastShort("请选择支付方式");
                    break;
                } else if (chooseType == 1) {
                    if (!Util.isWeixinAvilible(PayPromotionActivity.this)) {
                        ToastUtils.showToastLong("请先安装微信客户端");
                        return;
                    }
                } else {
                    if (!Util.isAliPayInstalled(PayPromotionActivity.this)) {
                        ToastUtils.showToastLong("请先安装支付宝客户端");
                        return;
                    }
                }
                //去支付
                getSaveOrder();
                break;
        }
    }

    //保存订单
    void getSaveOrder() {
        // Creates the order on the server. payType is 6 for WeChat and 3 otherwise, and integral
        // is sent only when it is non-empty. The order id in the reply is what toPayPurchase then
        // pays for.
        final JsonObject jsonObject = new JsonObject();
        if (chooseType == 1) {
            jsonObject.addProperty("payType", 6);
        } else {
            jsonObject.addProperty("payType", 3);
        }
        jsonObject.addProperty("orderType", orderType);
        jsonObject.addProperty("goodsId", goodsId);
        if (!integral.isEmpty()) {
            jsonObject.addProperty("integral", integral);
        }
        RestClient.apiService().getSaveOrder(jsonObject).enqueue(new Callback<SaveOrderBean>() {
            @Override
            public void onResponse(Call<SaveOrderBean> call, Response<SaveOrderBean> response) {
                // A missing body is passed to processResponseError for reporting and stops the
                // flow. A code other than 0000 shows the server message in a dialog that closes
                // this screen.
                if (response.body() == null) {
                    RestClient.processResponseError(PayPromotionActivity.this, response);
                    return;
                }
                if (response.body().getReturnCode().equals("0000")) {
                    toPayPurchase(response.body().getReturnData().getOrderId());
                } else {
                    PayTipsDialog(response.body().getReturnMessage());
                }
            }

            @Override
            public void onFailure(Call<SaveOrderBean> call, Throwable t) {
                RestClient.processNetworkError(PayPromotionActivity.this, t);
            }
        });


    }

    /**
     * Second step: asks getToPay for the payment parameters of the order just created, using the
     * same payType mapping plus the orderType.
     */
    void toPayPurchase(long orderId) {
        final JsonObject jsonObject = new JsonObject();
        if (chooseType == 1) {
            jsonObject.addProperty("payType", 6);
        } else {
            jsonObject.addProperty("payType", 3);
        }
        jsonObject.addProperty("orderId", orderId);
        jsonObject.addProperty("orderType", orderType);
        RestClient.apiService().getToPay(jsonObject).enqueue(new Callback<StringEntity>() {
            @Override
            public void onResponse(Call<StringEntity> call, Response<StringEntity> response) {
                if (RestClient.processResponseError(PayPromotionActivity.this, response)) {
                    if (response.body().getReturnData() != null) {
                        if ("0000".equals(response.body().getReturnCode())) {
                            // The return data string is split into pairs on &, and each pair on
                            // its first = only. For example, "prepayid=x&sign=a=b" gives
                            // prepayid→x and sign→a=b.
                            String strRes = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), String.class);
                            Map<String, String> mapRes = new HashMap<>();
                            String[] arrRes = strRes.split("&");
                            for (int i = 0; i < arrRes.length; i++) {
                                String[] arrTemp = arrRes[i].split("=", 2);
                                mapRes.put(arrTemp[0], arrTemp[1]);
                            }
                            if (chooseType == 1) {
                                payForWx(mapRes);
                            } else if (chooseType == 2) {
                                // Alipay reads the return data as PayEntity.ReturnData and hands
                                // its body string to the SDK.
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
            public void onFailure(Call<StringEntity> call, Throwable t) {
                RestClient.processNetworkError(PayPromotionActivity.this, t);
            }
        });
    }


    //微信支付
    public void payForWx(Map<String, String> mapRes) {
        // Copies the signed fields by key into a WeChat PayReq, so a key absent from the map
        // leaves its field null. sendReq opens the WeChat client, whose result comes back through
        // onResume.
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
        // payV2 blocks until Alipay finishes, so it runs on a new thread and posts its result map
        // to mHandler for the UI thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayPromotionActivity.this);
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
     * Bound to the main thread because the activity is constructed there, so handleMessage can
     * show toasts and start the status screen.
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
                            PayFail();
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
     * Both outcomes open the same status screen with request code 105; only the isSuccess extra
     * differs.
     */
    void paysuccess() {
        Intent intent = new Intent(this, PayPromotionStatusActivity.class);
        intent.putExtra("isSuccess", true);
        startActivityForResult(intent, 105);
    }

    void PayFail() {
        Intent intent = new Intent(this, PayPromotionStatusActivity.class);
        intent.putExtra("isSuccess", false);
        startActivityForResult(intent, 105);
    }

    /**
     * Shows a one-button dialog with the server's message. Confirming it returns 106 to the caller
     * and finishes, as the status screen's handle button does.
     */
    private void PayTipsDialog(String tips) {
        final Dialog chooseAskDialog = new AskDialogUtil(this).KickedOffline();
        TextView tvMsg = (TextView) chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = (TextView) chooseAskDialog.findViewById(R.id.tv_title);
        TextView tv_i_know = (TextView) chooseAskDialog.findViewById(R.id.tv_i_know);
        tvMsg.setText(tips);
        tv_title.setText("提示");
        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
                setResult(106);
                finish();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 106 from the status screen is forwarded unchanged to this activity's caller,
        // which closes both screens. A back press there sets no result and keeps this screen open.
        if (requestCode == 105 && resultCode == 106) {
            setResult(106);
            finish();
        }
    }
}
