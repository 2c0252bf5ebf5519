/*
 * Lets the user pick one of two payment channels for an order whose id comes from the launching
 * intent, asks the server to create the payment, and hands the returned parameters to the WeChat
 * SDK or to Alipay's PayTask. The chooseType field, set by onClick, decides both the payType sent
 * to the server and which SDK call follows. The WeChat outcome arrives indirectly: onResume reads
 * a code stored in preferences and then resets it. The Alipay outcome arrives through mHandler
 * from a background thread. Success or failure opens PayResultActivity, and onActivityResult
 * forwards result codes 1001 or 1002 to this screen's caller and closes it.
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

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.PayEntity;
import com.cytatia.goodshop.bean.PayResult;
import com.cytatia.goodshop.bean.StringEntity;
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

public class IpPayActivity extends BaseActivity {
    ImageView iv_wx;
    ImageView iv_zfb;
    TextView tv_pay;
    Context context;
    /**
     * Starts at 1 so the first channel counts as chosen before any tap; onClick only ever sets 1
     * or 2.
     */
    int chooseType = 1;
    /**
     * Becomes 0 when the intent carries no "orderId" extra, and is sent to the server as is.
     */
    long orderId;
    private IWXAPI api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_ip);
        ButterKnife.bind(IpPayActivity.this);
        context = IpPayActivity.this;
        orderId = getIntent().getLongExtra("orderId", 0);
        api = WXAPIFactory.createWXAPI(IpPayActivity.this, "YOUR_WX_APP_ID");

    }


    @Override
    public void onResume() {
        super.onResume();
        // The code is read under the key exactly as written, with its trailing space; 1 leads to
        // paysuccess, 2 and 3 lead to PayFail, and any other value does nothing.
        int wxCode = SPUtil.getInt("wxCode ");
        if (wxCode == 1)
        {
            Util.toast(this,"支付成功");
            paysuccess();
        }else if (wxCode == 2){
            Util.toast(this,"支付失败");
            PayFail();
        }else if(wxCode == 3){
            Util.toast(this,"支付取消");
            PayFail();
        }
        // Clearing the code after every read stops a later resume, such as returning from
        // PayResultActivity, from opening the result screen again for the same payment.
        SPUtil.saveInt("wxCode ",0);
    }

    /**
     * Click handler wired by IpPayActivity_ViewBinding; the two channel rows swap the checked and
     * unchecked icons, and the pay button first checks that the chosen app is installed.
     */
    void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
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
                if(chooseType == 0){
                    ToastUtils.showToastShort("请选择支付方式");
                }else{
                    if(chooseType == 1)
                    {
                        boolean weixinAvilible = Util.isWeixinAvilible(context);
                        // Returning here means no payment request is sent to the server while the
                        // app is missing.
                        if(!weixinAvilible){
                            ToastUtils.showToastLong("请先安装微信客户端");
                            return;
                        }
                    }else
                    {
                        if(!Util.isAliPayInstalled(context))
                        {
                            ToastUtils.showToastLong("请先安装支付宝客户端");
                            return;
                        }
                    }
                        toPayPurchase(chooseType);
                }
                break;
        }
    }

    /**
     * Builds the request body from orderId, a fixed orderType of 18 and a payType that depends on
     * the channel; for example type 2 sends {"orderId":id,"orderType":18,"payType":3}.
     */
    void toPayPurchase(final int type){
        JsonObject jsonObject  = new JsonObject();
        jsonObject.addProperty("orderId",orderId);
        jsonObject.addProperty("orderType", 18);
        if(type == 1){
            jsonObject.addProperty("payType", 6);
        }else{
            jsonObject.addProperty("payType", 3);
        }
        RestClient.apiService().getToPay(jsonObject).enqueue(new Callback<StringEntity>() {
            @Override
            public void onResponse(Call<StringEntity> call, Response<StringEntity> response) {
                // When processResponseError returns false, this method stops and leaves handling
                // of that response to RestClient.
                if (!RestClient.processResponseError(context, response)) {
                    return;
                }
                if (response.body().getReturnData() != null) {
                    // Only return code "0000" continues to the SDKs; any other code shows the
                    // server's returnMessage instead.
                    if ("0000".equals(response.body().getReturnCode())) {//success
                        // The payload is turned back into JSON with fastjson and then read as a
                        // plain String.
                        String returnData = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), String.class);
                        Map<String, String> map = new HashMap<String, String>();
                        String[] split = returnData.split("&");
                        Map<String, String> resultUnifiedOrderMap = new HashMap<String, String>();
                        // returnData is a query string: key1=value1&key2=value2...
                        for (int i = 0; i < split.length; i++) {
                            // The limit of 2 keeps any '=' inside a value, so "sign=ab=c" gives
                            // the key "sign" and the value "ab=c".
                            String[] split1 = split[i].split("=", 2);
                            resultUnifiedOrderMap.put(split1[0], split1[1]);
                        }
                        if (type == 1) {
                            payForWx(resultUnifiedOrderMap);
                        } else if(type == 2){
                            // For the second channel the same payload is read again as
                            // PayEntity.ReturnData, and its body is the order string passed to
                            // PayTask.
                            PayEntity.ReturnData returnData1 = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), PayEntity.ReturnData.class);
                            payZhifuBao(returnData1.getBody());
                        } else {
                            ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                        }
                    } else {
                        ToastUtils.showToastShort("" + response.body().getReturnMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<StringEntity> call, Throwable t) {
                RestClient.processNetworkError(context, t);
            }
        });
    }

    /**
     * Copies appid, partnerid, prepayid, noncestr, timestamp and sign from the parsed map, with a
     * fixed package value; the outcome is not returned here and is picked up later in onResume.
     */
    public void payForWx(Map<String, String> paymap) {
        PayReq req = new PayReq();
        req.appId = paymap.get("appid");
        req.partnerId = paymap.get("partnerid");
        req.prepayId = paymap.get("prepayid");
        req.nonceStr = paymap.get("noncestr");
        req.timeStamp = paymap.get("timestamp");
        req.packageValue = "Sign=WXPay";
        req.sign = paymap.get("sign");
        req.extData = "app data";
        api.sendReq(req);
    }

    /**
     * payV2 blocks until the user finishes paying, so it runs on a new thread and posts its result
     * map to mHandler with what set to 1.
     */
    public void payZhifuBao(final String data){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(IpPayActivity.this);
                Map<String, String> PayResultmap = alipay.payV2(data, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = PayResultmap;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so the
     * toasts and the activity launches below run on the main thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String result = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(result, "9000")) {
                        ToastUtils.showToastShort("支付成功");
                        paysuccess();
                    } else if (TextUtils.equals(result, "8000")) {
                        ToastUtils.showToastShort("支付结果确认中");
                    } else {
                        ToastUtils.showToastShort("支付失败");
                        PayFail();
                    }
                }
                default: {
                    break;
                }
            }
        }
    };

    /**
     * Both outcomes open PayResultActivity with request code 1000 and differ only in the isResult
     * flag.
     */
    void paysuccess(){
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("isResult",true);
        startActivityForResult(intent,1000);
    }

    void PayFail(){
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("isResult",false);
        startActivityForResult(intent,1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode,  resultCode,  data);
        // Only the result code is checked, not the request code; any code other than 1001 or 1002
        // leaves this screen open.
        if(resultCode == 1001){
            setResult(1001);
            finish();
        }

        if(resultCode == 1002){
            setResult(1002);
            finish();
        }
    }
}
