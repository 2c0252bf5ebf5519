/*
 * Lets the user pay an order through WeChat or Alipay. onCreate reads the order, price and contact
 * data from the launching intent. Tapping pay first checks that the chosen client app is
 * installed, then asks the server for signed payment parameters: the purchase endpoint is used
 * when fromMain is set, the margin endpoint otherwise. A WeChat result comes back as a code stored
 * in SPUtil and read in onResume, while an Alipay result arrives on mHandler from a background
 * thread. Both paths end in paysuccess or PayFail, which open the matching result screen and
 * finish this one.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.MarginOrderBean;
import com.cytatia.goodshop.bean.PayEntity;
import com.cytatia.goodshop.bean.PayMargin;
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

public class PayBzjActivity extends BaseActivity {

    @BindView(R.id.iv_wx)
    ImageView iv_wx;
    @BindView(R.id.iv_zfb)
    ImageView iv_zfb;

    @BindView(R.id.tv_pay)
    TextView tv_pay;


    /**
     * Kept for the Retrofit callbacks, which run after onCreate and need the activity as a
     * Context.
     */
    Context context;

    /**
     * Picks the endpoint when pay is tapped, and is passed on to both result screens.
     */
    boolean fromMain;

    /**
     * Margin order passed in by the caller; toPayPurchase reads its id, so it must be present when
     * fromMain is false.
     */
    MarginOrderBean.ReturnData data;

    String orgId;
    /**
     * Defaults to 0 when the extra is absent; onCreate makes it the only element of longList.
     */
    long orderId;

    String price;

    String mobile;

    SerializableMap myMap;

    /**
     * 1 means WeChat and 2 means Alipay; WeChat is selected from the start.
     */
    int chooseType = 1;

    List<Long> longList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_bzj);
        ButterKnife.bind(this);
        context = this;
        data = (MarginOrderBean.ReturnData) getIntent().getSerializableExtra("data");
        fromMain = getIntent().getBooleanExtra("fromMain", false);
        orgId = getIntent().getStringExtra("orgId");
        mobile = getIntent().getStringExtra("mobile");
        price = getIntent().getStringExtra("price");
        orderId = getIntent().getLongExtra("orderId", 0);
        mobile = getIntent().getStringExtra("mobile");
        // Not used for paying here; it is only handed on to the failure screen.
        myMap = (SerializableMap) getIntent().getSerializableExtra("wxInfo");
        longList.add(orderId);
        // Creates the WeChat handle that payForWx sends requests through, so it exists before any
        // pay click.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        // With no price extra, the button keeps its text from the layout.
        if (price != null)
            tv_pay.setText("立即支付 ¥" + price);
    }


    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;

    @Override
    public void onResume() {
        super.onResume();
        // Reads the WeChat outcome kept in SPUtil under this exact key, trailing space included.
        // Values 1, 2 and 3 mean success, failure and cancel; any other value does nothing.
        int code = SPUtil.getInt("wxCode ");
        if (code == 1) {
            //支付成功
            Util.toast(this, "支付成功");
            paysuccess();
        } else if (code == 2) {
            //支付失败
            Util.toast(this, "支付失败");
            PayFail();
        } else if (code == 3) {
            //支付取消
            Util.toast(this, "支付取消");
            PayFail();
        }

        // Resetting to 0 after every check means one stored result opens a result screen once, not
        // again on the next resume.
        SPUtil.saveInt("wxCode ", 0);
    }

    @OnClick({R.id.iv_back, R.id.ll_wx, R.id.ll_zfb, R.id.tv_pay})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_wx:
                chooseType = 1;
                // The two check images act as a radio pair, and chooseType stores the choice that
                // the pay click reads.
                iv_wx.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_checked));
                iv_zfb.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_unchecked));
                break;
            case R.id.ll_zfb:
                iv_wx.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_unchecked));
                iv_zfb.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_checked));
                chooseType = 2;
                break;
            case R.id.tv_pay:
                if (chooseType == 0) {
                    ToastUtils.showToastShort("请选择支付方式");
                } else {
                    if (chooseType == 1) {
                        // The installed-app check runs before any request, so no payment is
                        // requested for an app that is not present.
                        if (!Util.isWeixinAvilible(this)) {
                            ToastUtils.showToastLong("请先安装微信客户端");
                            return;
                        }
                    } else {
                        if (!Util.isAliPayInstalled(this)) {
                            ToastUtils.showToastLong("请先安装支付宝客户端");
                            return;
                        }
                    }

                    // fromMain sends the id list to the purchase endpoint; otherwise data's id
                    // goes to the margin endpoint.
                    if (fromMain) {
                        toPayPurchase1(chooseType);
                    } else {
                        toPayPurchase(chooseType);
                    }
                }
                break;
        }
    }

    //确定支付
    void toPayPurchase1(final int type) {
        // Sends every id in longList, with payType 6 for WeChat and 3 for any other choice.
        RequestToPayPurchaseBean entity = new RequestToPayPurchaseBean();
        entity.setOrderIds(longList);
        if (type == 1) {
            entity.setPayType(6);
        } else {
            entity.setPayType(3);
        }
        RestClient.apiService().toPayPurchase(entity).enqueue(new Callback<PayEntity>() {
            @Override
            public void onResponse(Call<PayEntity> call, Response<PayEntity> response) {
                // Continues only when processResponseError returns true, and then only with
                // non-null return data and return code "0000"; any other code shows the server's
                // message.
                if (RestClient.processResponseError(context, response)) {
                    if (response.body().getReturnData() != null) {
                        if ("0000".equals(response.body().getReturnCode())) {
                            // The return data is serialised and read back as a String, then split
                            // on '&' into key=value pairs. Because split uses a limit of 2, any
                            // later '=' stays in the value, so "sign=ab==" gives key "sign" and
                            // value "ab==".
                            String result = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), String.class);
                            Map<String, String> map = new HashMap<>();
                            String[] parts = result.split("&");
                            Map<String, String> params = new HashMap<String, String>();
                            for (int i = 0; i < parts.length; i++) {
                                String p = parts[i];
                                String[] keyValue = p.split("=", 2);
                                map.put(keyValue[0], keyValue[1]);
                            }
                            // WeChat uses the parsed map; Alipay instead reads the body field of
                            // the same return data as the order string for payZhifuBao.
                            if (type == 1) {
                                payForWx(map);
                            } else if (type == 2) {
                                PayEntity.ReturnData data = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), PayEntity.ReturnData.class);
                                payZhifuBao(data.getBody());
                            } else {
                                ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                            }
                        } else {
                            ToastUtils.showToastShort(response.body().getReturnMessage() + "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PayEntity> call, Throwable t) {
                // Network failures go to RestClient.processNetworkError and leave the user on this
                // screen.
                RestClient.processNetworkError(context, t);


            }
        });
    }


    //确定支付
    void toPayPurchase(final int type) {
        // Same flow as toPayPurchase1, but for a margin order: the id comes from data, and both
        // the id and payType are sent as strings.
        PayMargin.UpData entity = new PayMargin.UpData();
        entity.setOrderId(data.getOrderId() + "");
        if (type == 1) {
            entity.setPayType("6");
        } else {
            entity.setPayType("3");
        }
        RestClient.apiService().payMargin(entity).enqueue(new Callback<PayMargin>() {
            @Override
            public void onResponse(Call<PayMargin> call, Response<PayMargin> response) {
                if (RestClient.processResponseError(context, response)) {
                    if (response.body().getReturnData() != null) {
                        if ("0000".equals(response.body().getReturnCode())) {
                            // Parsed into a map exactly as in toPayPurchase1, so
                            // "appid=a&prepayid=b" maps appid to a and prepayid to b.
                            String result = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), String.class);
                            Map<String, String> map = new HashMap<>();
                            String[] parts = result.split("&");
                            Map<String, String> params = new HashMap<String, String>();
                            for (int i = 0; i < parts.length; i++) {
                                String p = parts[i];
                                String[] keyValue = p.split("=", 2);
                                map.put(keyValue[0], keyValue[1]);
                            }
                            if (type == 1) {
                                payForWx(map);
                            } else if (type == 2) {
                                PayEntity.ReturnData data = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), PayEntity.ReturnData.class);
                                payZhifuBao(data.getBody());
                            } else {
                                ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                            }
                        } else {
                            ToastUtils.showToastShort(response.body().getReturnMessage() + "");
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

    /**
     * Copies appid, partnerid, prepayid, noncestr, timestamp and sign from the server's map into a
     * WeChat PayReq; a key missing from the map leaves that field null.
     */
    public void payForWx(Map<String, String> map) {

        PayReq req = new PayReq();
        req.appId = map.get("appid");
        req.partnerId = map.get("partnerid");
        req.prepayId = map.get("prepayid");
        req.nonceStr = map.get("noncestr");
        req.timeStamp = map.get("timestamp");
        req.packageValue = "Sign=WXPay";
        req.sign = map.get("sign");
        req.extData = "app data"; // optional

        // The outcome is not returned here; it comes back later through the SPUtil code read in
        // onResume.
        api.sendReq(req);
    }

    /**
     * 异步请求支付宝
     */
    public void payZhifuBao(final String data) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayBzjActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread.
                Map<String, String> result = alipay.payV2(data, true);
                Message msg = new Message();
                // what 1 is the only case mHandler handles.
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
     * Created with the no-argument constructor while the activity is being constructed, so its
     * messages run on the main thread, where the toasts and activity starts below are allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // "9000" leads to paysuccess, and any status other than "8000" leads to
                    // PayFail; "8000" only shows a toast and keeps this screen open.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showToastShort("支付成功");



                        paysuccess();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        ToastUtils.showToastShort("支付结果确认中");
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        ToastUtils.showToastShort("支付失败");

                        PayFail();
                    }
                    break;
                }
            }
        }
    };


    /**
     * 支付成功通知
     */
    void paysuccess() {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        // fromBzj is always true from this class; mobile and orgId go along to the success screen.
        intent.putExtra("fromMain", fromMain);
        intent.putExtra("fromBzj", true);
        intent.putExtra("mobile", mobile);
        intent.putExtra("orgId", orgId);
        startActivity(intent);
        // Finishing removes the pay screen, so going back does not return here.
        finish();
    }

    /**
     * 支付失败通知
     */
    void PayFail() {
        Intent intent = new Intent(this, PayFailActivity.class);
        // a join order (fromMain) comes as the orderId extra, a fee order in data
        intent.putExtra("orderId", data != null ? Long.valueOf(data.getOrderId()) : orderId);
        intent.putExtra("mobile", mobile);
        intent.putExtra("wxInfo", myMap);
        intent.putExtra("fromMain", fromMain);
        // Passes the last selected payment method along with the order id and WeChat info.
        intent.putExtra("chooseType", chooseType);
        startActivity(intent);
        finish();
    }

}
