/*
 * Shows a returning user's name, global ID and former phone number partly masked, and lets the
 * user register only after ticking an agreement box. onCreate reads the user record from the
 * intent extra "CurrentUserIsAnOldUser" and masks each value. onViewClicked handles back, the tick
 * box, both agreement pages and the confirm button. The isXy flag links the tick box and confirm,
 * with true meaning not yet agreed. Confirm posts a register-behaviour record carrying the
 * device's Wi-Fi IP and closes the activity on success.
 */
package com.cytatia.goodshop.activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.StringEntity;
import com.cytatia.goodshop.bean.TheCurrentUserIsAnOldUser;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonMessageCompletionActivity extends BaseActivity {

    TextView tv_agree;
    TextView tv_sure_go;
    ImageView tv_choose;
    TextView tv_member_name;
    TextView tv_member_global_id;
    TextView tv_number;


    private boolean isXy = true;

    private TheCurrentUserIsAnOldUser theCurrentUserIsAnOldUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_message_completion);
        ButterKnife.bind(this);

        // The extra must be present, because the masking below calls getReturnData on this object
        // straight away.
        theCurrentUserIsAnOldUser=(TheCurrentUserIsAnOldUser) getIntent().getSerializableExtra("CurrentUserIsAnOldUser");
        //隐藏用户名
            String memberName = theCurrentUserIsAnOldUser.getReturnData().getMemberName();
            // Masks the leading characters: length 1 gives "*", length 2 keeps only the last
            // character, and lengths 3 and 4 replace the first two or three characters with stars.
            // Longer names leave tv_member_name unchanged.
            if(memberName.length()==1) {
                tv_member_name.setText("*");
            }else if(memberName.length()==2) {
                String replace = "*" + memberName.substring(1);
                tv_member_name.setText(replace);
            }else if(memberName.length()==3) {
                String replace = memberName.replace(memberName.substring(0,2), "**");
                tv_member_name.setText(replace);
            }else if(memberName.length()==4) {
                String replace = memberName.replace(memberName.substring(0,3), "***");
                tv_member_name.setText(replace);
            }

        //隐藏GlobalId
        String GlobalId = theCurrentUserIsAnOldUser.getReturnData().getMemberGlobalId();
        // Everything except the last four characters is replaced by a fixed run of stars, so an
        // 18-character ID shows only its final four. An ID shorter than four characters makes
        // substring throw.
        String substring = theCurrentUserIsAnOldUser.getReturnData().getMemberGlobalId().substring(0, theCurrentUserIsAnOldUser.getReturnData().getMemberGlobalId().length()-4);
        String replace = GlobalId.replace(substring, "***************");
        tv_member_global_id.setText(replace);

        //曾用手机号
        String number = theCurrentUserIsAnOldUser.getReturnData().getNumber();
        String substring1 = theCurrentUserIsAnOldUser.getReturnData().getNumber().substring(4, theCurrentUserIsAnOldUser.getReturnData().getNumber().length()-4);
        // Keeps the first four and last four characters, so 13812345678 becomes 1381****5678.
        // Numbers shorter than eight characters make the substring calls throw.
        String replace1 = number.substring(0, 4) + "****" + number.substring(number.length() - 4);
        tv_number.setText(replace1);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_choose:
                // isXy true means not yet agreed, so this tap ticks the box, clears the flag and
                // gives the confirm button its active look. The else branch restores the unticked,
                // inactive state.
                if (isXy) {
                    tv_choose.setImageResource(R.mipmap.iv_delivery_checked);
                    isXy = false;
                    tv_sure_go.setBackgroundResource(R.drawable.bg_logout);
                    tv_sure_go.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_choose.setImageResource(R.mipmap.iv_delivery_unchecked);
                    isXy = true;
                    tv_sure_go.setBackgroundResource(R.drawable.bg_set_name);
                    tv_sure_go.setTextColor(getResources().getColor(R.color.second_text));
                }
                break;
            case R.id.tv_xy_two:
                startActivity(new Intent(PersonMessageCompletionActivity.this, AgreementActivity.class));
                break;
            case R.id.tv_xy_two2:
                //跳转隐私政策
                startActivity(new Intent(PersonMessageCompletionActivity.this, PAgreementActivity.class));
                break;
            case R.id.tv_sure_go:
                // Registration goes ahead only once the box is ticked. Otherwise a toast asks the
                // user to read and accept the user agreement.
                if(!isXy){
                    getRegisterBehaviorRecord();
                }else {
                    ToastUtils.showToastShort("需阅读并同意用户协议");
                }
                break;
        }
    }

    /**
     * 注册的行为
     */
    void getRegisterBehaviorRecord() {
        // signChannel is sent as the string "1". ipAddress is whatever getLocalIpAddress returns,
        // and on failure that is an error message rather than an address.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("signChannel", "1");
        jsonObject.addProperty("ipAddress", getLocalIpAddress(PersonMessageCompletionActivity.this));
        RestClient.apiService().getRegisterBehaviorRecord(jsonObject).enqueue(new Callback<StringEntity>() {
            @Override
            public void onResponse(Call<StringEntity> call, Response<StringEntity> response) {
                // Stops here when processResponseError returns false. Only a passing response
                // shows the server's message and closes the activity.
                if (!RestClient.processResponseError(PersonMessageCompletionActivity.this, response)) {
                    return;
                }
                StringEntity stringEntity = response.body();
                ToastUtils.showToastShort(stringEntity.getReturnMessage());
                finish();
            }

            @Override
            public void onFailure(Call<StringEntity> call, Throwable t) {
                RestClient.processNetworkError(PersonMessageCompletionActivity.this, t);
            }
        });
    }

    /**
     * 获取IP地址
     */
    public String getLocalIpAddress(Context context) {
        try {
            // Reads the IPv4 address of the current Wi-Fi connection. Any exception on the way is
            // turned into a readable message instead of being thrown.
            WifiManager wifiManager = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int i = wifiInfo.getIpAddress();
            return int2ip(i);
        } catch (Exception ex) {
            return " 获取IP出错了!!!!请保证是WIFI,或者请重新打开网络!\n" + ex.getMessage();
        }
    }

    /**
     * Formats an int whose lowest byte is the first octet, as WifiInfo reports it: 0x0100A8C0
     * becomes 192.168.0.1. Each shifted value is masked with 0xFF, so sign extension of the top
     * byte never produces a negative octet.
     */
    public String int2ip(int ipInt) {
        StringBuilder sb = new StringBuilder();
        sb.append(ipInt & 0xFF).append(".");
        sb.append((ipInt >> 8) & 0xFF).append(".");
        sb.append((ipInt >> 16) & 0xFF).append(".");
        sb.append((ipInt >> 24) & 0xFF);
        return sb.toString();
    }
}
