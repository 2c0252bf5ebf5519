/*
 * Lets the user pick one of two roles, asks for an invitation code in a dialog, checks it with the
 * server and opens PayTypeActivity with the result, then closes itself. onCreate copies the
 * mobile, WxorgId and wxInfo extras from the launching intent, and every outgoing intent passes
 * them on. The role layouts map to type 2 or 1, and inviteDialog hands that type and the entered
 * code, or an empty one, to registerCode. registerCode also stores the payment fields that
 * loginRegisterMsg reads later, so that method depends on an earlier successful verification.
 * BindPhoneDialog is a second path: it takes a phone number and SMS code, calls sendMobile to
 * request the code and loginRegisterMsg to log in, which saves credentials through SPUtil before
 * opening PayTypeActivity.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.InvitationCodeVerificationBean;
import com.cytatia.goodshop.bean.RegisterRedNetBean;
import com.cytatia.goodshop.bean.SendMsgBean;
import com.cytatia.goodshop.bean.SerializableMap;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.CountDownButtonHelper;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.RxRegUtils;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ToastUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteChooseRoleActivity extends BaseActivity {


    /**
     * Set to this activity in onCreate so the anonymous callbacks below can pass it as a Context
     * to intents and RestClient error handlers.
     */
    private Context context;
    /**
     * Created fresh by each BindPhoneDialog call and started by sendMobile after a successful
     * send, so sendMobile needs BindPhoneDialog to have run first.
     */
    private CountDownButtonHelper mCountDownButtonHelper;

    /**
     * These five fields are written only by a successful registerCode response and read by
     * loginRegisterMsg; until then whetherToPay and tId are 0 and the strings are null.
     */
    String money;//支付金额
    String channelId;//渠道id
    String promotionLevelId;
    int tId;
    int whetherToPay;//是否需要支付
    String mobile;
    String WxorgId;
    SerializableMap myMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_choose_role);
        ButterKnife.bind(this);

        context = this;
        // getStringExtra gives null for a missing extra, and such nulls are forwarded as they are
        // in every intent this screen builds.
        mobile = getIntent().getStringExtra("mobile");
        WxorgId = getIntent().getStringExtra("WxorgId");
        myMap = (SerializableMap) getIntent().getSerializableExtra("wxInfo");

    }


    /**
     * The generated binding class routes these three ids here; layout_provider sends type 2 and
     * layout_cost type 1, and that type goes on to the server and to PayTypeActivity.
     */
    @OnClick({R.id.iv_back, R.id.layout_provider, R.id.layout_cost})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_provider:
                inviteDialog(2);
                break;
            case R.id.layout_cost:
                inviteDialog(1);
                break;
        }
    }

    /**
     * 输入邀请码
     *
     * @param type
     */
    private void inviteDialog(int type) {
        // The views found below must exist in the layout AskDialogUtil inflates, because a null
        // result would fail as soon as a listener is set on it.
        AskDialogUtil askDialogUtil = new AskDialogUtil(this);
        Dialog dialog = askDialogUtil.inviteDialog();
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);
        EditText et_code = dialog.findViewById(R.id.et_code);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Skipping code entry: the dialog closes and an empty string is sent as the code for the
        // same type, without reading the text field.
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                registerCode("", type);
            }
        });

        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimming makes whitespace-only input count as empty; the toast is shown and the
                // dialog stays open, with no request sent.
                String str = et_code.getText().toString().trim();
                if ("".equals(str)) {
                    ToastUtils.showToastShort("请输入邀请码");
                    return;
                }

                dialog.dismiss();
                registerCode(str, type);
            }
        });

    }

    /**
     * 验证邀请码
     *
     * @param code
     */
    void registerCode(String code, int type) {
        // The request runs asynchronously, and the dialog is already dismissed when the callback
        // arrives.
        RestClient.apiService().getRegisterCodeAuth(code, type).enqueue(new Callback<InvitationCodeVerificationBean>() {
            @Override
            public void onResponse(Call<InvitationCodeVerificationBean> call, Response<InvitationCodeVerificationBean> response) {

                // A null body returns silently; a body with any code other than "0000" shows the
                // server message and keeps the user on this screen. Appending "" turns a null
                // message into the text "null".
                if (response.body() == null || !"0000".equals(response.body().getReturnCode())) {
                    if (response.body() != null) {
                        ToastUtils.showToastShort(response.body().getReturnMessage() + "");
                    }
                    return;
                }

                // These values are kept in fields for loginRegisterMsg. Appending "" turns numeric
                // or null values into strings, so a null channel id becomes "null".
                whetherToPay = response.body().getReturnData().getWhetherToPay();// 0不需要支付  1需要支付
                tId = response.body().getReturnData().getId();
                money = response.body().getReturnData().getMoney();// 支付价格
                channelId = response.body().getReturnData().getChannelId() + "";//渠道id
                promotionLevelId = response.body().getReturnData().getPromotionLevelId() + "";
                String isActivity = response.body().getReturnData().getIsActivity() + "";
                String DistributorId = response.body().getReturnData().getDistributorId() + "";

                // Only 0 takes the free branch, with price "0" and whetherToPay 0; any other
                // value, for example 2, takes the paid branch, which sends whetherToPay 1 and the
                // server's money as price.
                if (whetherToPay == 0) {
                    Intent intent = new Intent(context, PayTypeActivity.class);
                    intent.putExtra("tId", response.body().getReturnData().getId());
                    intent.putExtra("channelId", response.body().getReturnData().getChannelId() + "");
                    intent.putExtra("promotionLevelId", response.body().getReturnData().getPromotionLevelId() + "");
                    intent.putExtra("code", code);
                    intent.putExtra("wxInfo", myMap);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("WxorgId", WxorgId);

                    intent.putExtra("isActivity", isActivity);  //是否是活动
                    intent.putExtra("DistributorId", DistributorId);
                    intent.putExtra("price", "0");  //支付价格
                    intent.putExtra("marketPrice", response.body().getReturnData().getMarketPrice());  //原价
                    intent.putExtra("whetherToPay", 0);
                    intent.putExtra("type", type);
                    startActivity(intent);
                    // Finishing removes this screen, so going back from PayTypeActivity skips it.
                    finish();
                } else {
                    Intent intent = new Intent(context, PayTypeActivity.class);
                    intent.putExtra("whetherToPay", 1);
                    intent.putExtra("tId", response.body().getReturnData().getId());
                    intent.putExtra("channelId", response.body().getReturnData().getChannelId() + "");
                    intent.putExtra("promotionLevelId", response.body().getReturnData().getPromotionLevelId() + "");
                    intent.putExtra("code", code);
                    intent.putExtra("mobile", mobile);

                    intent.putExtra("isActivity", isActivity);  //是否是活动
                    intent.putExtra("DistributorId", DistributorId);
                    intent.putExtra("marketPrice", response.body().getReturnData().getMarketPrice());

                    intent.putExtra("wxInfo", myMap);
                    intent.putExtra("WxorgId", WxorgId);
                    intent.putExtra("marketPrice", response.body().getReturnData().getMarketPrice());
                    intent.putExtra("price", response.body().getReturnData().getMoney());
                    intent.putExtra("type", type);
                    startActivity(intent);
                    finish();
                }

            }

            @Override
            public void onFailure(Call<InvitationCodeVerificationBean> call, Throwable e) {
                // Network or parsing failures go to RestClient; no field is changed and the user
                // stays here.
                RestClient.processNetworkError(context, e);
            }
        });

    }

    /**
     * The type chooses the title that loginRegisterMsg puts on its intent. The isFinishing check
     * stops a dialog being built for an activity that is closing.
     */
    void BindPhoneDialog(int type) {
        if (isFinishing()) {
            return;
        }
        final Dialog dialog = new DialogUtil(this).registerBindDialog();
        ImageView user_head = dialog.findViewById(R.id.user_head);
        TextView tvName = dialog.findViewById(R.id.tv_name);
        TextView get_code = dialog.findViewById(R.id.get_code);
        EditText et_num = dialog.findViewById(R.id.et_num);
        EditText et_money = dialog.findViewById(R.id.et_money);
        final TextView tv_btn = dialog.findViewById(R.id.tv_btn);

        // Replaces any helper left by an earlier dialog, so the countdown always belongs to this
        // dialog's get_code view.
        mCountDownButtonHelper = new CountDownButtonHelper(get_code, "获取验证码", 60, 1);

        // This watcher and the one on et_money mirror each other: the button looks active only
        // when both fields have text. For example, a typed number with an empty code keeps it
        // grey. Only the look changes; the button can still be clicked, and its handler repeats
        // the checks.
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && et_money.getText().toString().length() > 0) {
                    tv_btn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                    tv_btn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_btn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                    tv_btn.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && et_num.getText().toString().length() > 0) {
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
            public void onClick(View v) {
                // is11 gets the untrimmed text, while the trimmed number is what sendMobile
                // receives.
                if (et_num.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入手机号码");
                    return;
                }

                if (!RxRegUtils.is11(et_num.getText().toString())) {
                    ToastUtils.showToastShort("请输入正确的手机号");
                    return;
                }
                // The outer instance is named explicitly because this call sits inside an
                // anonymous listener.
                InviteChooseRoleActivity.this.sendMobile(et_num.getText().toString().trim(), get_code);
            }
        });


        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_num.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入手机号码");
                    return;
                }

                if (!RxRegUtils.is11(et_num.getText().toString())) {
                    ToastUtils.showToastShort("请输入正确的手机号");
                    return;
                }

                if (et_money.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入验证码");
                    return;
                }

                // The dialog is not dismissed here; it stays open until a successful login starts
                // PayTypeActivity and finishes the activity.
                loginRegisterMsg(et_num.getText().toString().trim(), et_money.getText().toString().trim(), type);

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
     * The mobile parameter hides the field of the same name, so the intents below carry the typed
     * number, not the launch extra. The type, sourceType and sourceId entries are fixed values
     * sent with every call.
     */
    public void loginRegisterMsg(String mobile, String code, final int type) {
        final HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("userLoginName", mobile);
        hashMap.put("code", code);
        hashMap.put("type", "1");
        hashMap.put("sourceType", "3");
        hashMap.put("sourceId", "1");

        RestClient.apiService().loginRedNet(hashMap).enqueue(new Callback<RegisterRedNetBean>() {
            @Override
            public void onResponse(Call<RegisterRedNetBean> call, Response<RegisterRedNetBean> response) {
                // Only a true result continues; after it, a return code other than "0000" ends the
                // callback without feedback from this method.
                if (!RestClient.processResponseError(context, response)) {
                    return;
                }

                if ("0000".equals(response.body().getReturnCode())) {

                    // A JSON round trip turns whatever getReturnData returns into a
                    // ReturnDataBean.
                    RegisterRedNetBean.ReturnDataBean returnDataBean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), RegisterRedNetBean.ReturnDataBean.class);

                    // Credentials are saved before navigating, so the next screen can read
                    // authorization and orgId. sourceId is stored as "3", while the request sent
                    // "1".
                    SPUtil.saveString("authorization", returnDataBean.getAuthorization());
                    SPUtil.saveString("orgId", String.valueOf(returnDataBean.getOrgId()));
                    SPUtil.saveString("sourceId", "3");

                    // The values come from an earlier registerCode response; unlike there, these
                    // intents use the "money" key and a "title" in place of "type", and they pass
                    // the stored whetherToPay value itself.
                    if (whetherToPay == 0) {
                        Intent intent = new Intent(context, PayTypeActivity.class);
                        intent.putExtra("tId", tId);
                        intent.putExtra("money", "0");
                        intent.putExtra("channelId", channelId);
                        intent.putExtra("promotionLevelId", promotionLevelId);
                        intent.putExtra("code", code);
                        intent.putExtra("mobile", mobile);
                        intent.putExtra("wxInfo", myMap);
                        intent.putExtra("WxorgId", WxorgId);
                        intent.putExtra("whetherToPay", whetherToPay);
                        // Type 1 gets the first title and any other type, including the 2 from
                        // layout_provider, gets the second.
                        if (1 == type) {
                            intent.putExtra("title", "供应商");
                        } else {
                            intent.putExtra("title", "分销商");
                        }
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(context, PayTypeActivity.class);
                        intent.putExtra("whetherToPay", whetherToPay);
                        intent.putExtra("wxInfo", myMap);
                        intent.putExtra("WxorgId", WxorgId);
                        intent.putExtra("tId", tId);
                        intent.putExtra("mobile", mobile);
                        intent.putExtra("money", money);
                        intent.putExtra("channelId", channelId);
                        intent.putExtra("promotionLevelId", promotionLevelId);
                        intent.putExtra("code", code);
                        if (1 == type) {
                            intent.putExtra("title", "供应商");
                        } else {
                            intent.putExtra("title", "分销商");
                        }
                        startActivity(intent);
                        finish();
                    }


                }

            }

            @Override
            public void onFailure(Call<RegisterRedNetBean> call, Throwable e) {
                RestClient.processNetworkError(context, e);
            }
        });

    }

    //发送验证码
    void sendMobile(String mobile, final TextView tv) {
        // On a successful response this shows the toast, starts the countdown and greys the button
        // text; on any other outcome this callback changes nothing except through RestClient.
        RestClient.apiService().sendMessage(mobile).enqueue(new Callback<SendMsgBean>() {
            @Override
            public void onResponse(Call<SendMsgBean> call, Response<SendMsgBean> response) {
                if (RestClient.processResponseError(InviteChooseRoleActivity.this, response)) {
                    ToastUtils.showToastShort("验证码已发送\n注意查收");
                    mCountDownButtonHelper.start();
                    tv.setTextColor(getResources().getColor(R.color.color999999));
                }
            }

            @Override
            public void onFailure(Call<SendMsgBean> call, Throwable t) {
                RestClient.processNetworkError(InviteChooseRoleActivity.this, t);
            }
        });

    }


}
