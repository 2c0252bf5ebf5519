/*
 * Collects a representative's name, id number and mobile for an enterprise member, sends an SMS
 * code for them, and checks the code the user types. onCreate fills the member header from the
 * intent's TheCurrentUserIsAnOldUser extra and then calls platformAudit. The audit reply either
 * unlocks the name and id fields or, through getAuthentication, fills them with masked server
 * values and locks them. The tv_code click calls getClearingCorpInfoSendMsgCode, which starts the
 * countdown on success, and the tv_sure_go click calls getClearingCorpInfoCheckMsgCode, which
 * closes the screen on success. The text watchers and the click handler share isXy and the four
 * input fields to decide how the confirm button is styled.
 */
package com.cytatia.goodshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.CorpInfoSendMsgCodeBean;
import com.cytatia.goodshop.bean.PlatformAuditEntity;
import com.cytatia.goodshop.bean.StringEntity;
import com.cytatia.goodshop.bean.TheCurrentUserIsAnOldUser;
import com.cytatia.goodshop.bean.VerifyDetailListBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.ButtonUtils;
import com.cytatia.goodshop.util.RxRegUtils;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterpriseMessageCompletionActivity extends BaseActivity {

    @BindView(R.id.tv_agree)
    TextView tv_agree;
    /**
     * Starts true and flips on each tv_choose tap. False, shown with the checked icon, is the only
     * state in which the confirm button gets its active style and tv_sure_go sends the code check.
     */
    private boolean isXy = true;
    @BindView(R.id.tv_sure_go)
    TextView tv_sure_go;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_choose)
    ImageView tv_choose;
    @BindView(R.id.tv_name)
    EditText tv_name;
    @BindView(R.id.tv_id_card)
    EditText tv_id_card;
    @BindView(R.id.tv_phone_num)
    EditText tv_phone_num;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.tv_member_global_id)
    TextView tv_member_global_id;
    @BindView(R.id.tv_member_name)
    TextView tv_member_name;
    /**
     * Built in initView and started after a successful send. onDestroy cancels and nulls it, and
     * the send callback checks for null, so a reply that arrives after destruction does not
     * restart it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Read from the intent in onCreate and used again by getClearingCorpInfoSendMsgCode for the
     * member type and id. The extra is required, because onCreate dereferences it straight away.
     */
    private TheCurrentUserIsAnOldUser theCurrentUserIsAnOldUser;
    /**
     * Set only by getAuthentication; getClearingCorpInfoSendMsgCode reads it when present and
     * otherwise sends the typed name and id.
     */
    private VerifyDetailListBean verifyDetailListBean;

    /**
     * ButterKnife.bind must come before initView and the header lines, because both use the bound
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_message_completion);
        ButterKnife.bind(this);
        initView();
        theCurrentUserIsAnOldUser = (TheCurrentUserIsAnOldUser) getIntent().getSerializableExtra("CurrentUserIsAnOldUser");
        tv_member_name.setText(theCurrentUserIsAnOldUser.getReturnData().getMemberName());
        String id = theCurrentUserIsAnOldUser.getReturnData().getMemberGlobalId();
        // The member id needs at least 8 characters, or the substring calls on this line and the
        // next one throw StringIndexOutOfBoundsException.
        String middle = id.substring(4, id.length() - 4);
        // Keeps the first and last four characters around ten stars, so an 18-character id shows
        // as its first 4 characters, 10 stars and its last 4.
        String maskedId = id.substring(0, 4) + "**********" + id.substring(id.length() - 4);
        tv_member_global_id.setText(maskedId);
        // Runs last so that the audit reply decides whether the name and id fields stay editable.
        platformAudit();

    }

    /**
     * Builds the countdown and attaches the same completeness check to each of the four inputs, so
     * typing in any of them restyles tv_sure_go.
     */
    public void initView(){
        //定义120秒计时器
        countDownTimer = new CountDownTimer(60 * 2000, 990) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adds 15 ms before the integer division so a tick slightly under a whole second
                // still shows that second. For example, 119985 ms gives (119985 + 15) / 1000 =
                // 120, shown as "120s".
                tv_code.setText((millisUntilFinished + 15) / 1000 + "s");
            }
            @Override
            public void onFinish() {
                // Re-enables the button that the send callback disabled, so a new code can be
                // requested only after the 120000 ms countdown ends.
                tv_code.setEnabled(true);
                tv_code.setText("重新获取");
            }
        };
        tv_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Gives the active style only when all four fields are non-empty and isXy is
                // false. Name and code are checked untrimmed while id and phone are trimmed, so a
                // name of only spaces counts as filled. This is styling only, since the tv_sure_go
                // click runs its own checks.
                if (!tv_name.getText().toString().isEmpty() && !tv_id_card.getText().toString().trim().isEmpty()
                        && !tv_phone_num.getText().toString().trim().isEmpty() && !edit_code.getText().toString().isEmpty()&&!isXy) {
                    tv_sure_go.setBackgroundResource(R.drawable.bg_logout);
                    tv_sure_go.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_sure_go.setBackgroundResource(R.drawable.bg_set_name);
                    tv_sure_go.setTextColor(getResources().getColor(R.color.second_text));
                }
            }
        });
        // Same check as the name watcher, so editing the id, including the setText in
        // getAuthentication, also restyles the button.
        tv_id_card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!tv_name.getText().toString().isEmpty() && !tv_id_card.getText().toString().trim().isEmpty()
                        && !tv_phone_num.getText().toString().trim().isEmpty() && !edit_code.getText().toString().isEmpty()&&!isXy) {
                    tv_sure_go.setBackgroundResource(R.drawable.bg_logout);
                    tv_sure_go.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_sure_go.setBackgroundResource(R.drawable.bg_set_name);
                    tv_sure_go.setTextColor(getResources().getColor(R.color.second_text));
                }
            }
        });
        // Same check again, so editing the phone number updates the button style.
        tv_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!tv_name.getText().toString().isEmpty() && !tv_id_card.getText().toString().trim().isEmpty()
                        && !tv_phone_num.getText().toString().trim().isEmpty() && !edit_code.getText().toString().isEmpty()&&!isXy) {
                    tv_sure_go.setBackgroundResource(R.drawable.bg_logout);
                    tv_sure_go.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_sure_go.setBackgroundResource(R.drawable.bg_set_name);
                    tv_sure_go.setTextColor(getResources().getColor(R.color.second_text));
                }
            }
        });
        // Same check again, so typing the received code can switch the button to its active style.
        edit_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!tv_name.getText().toString().isEmpty() && !tv_id_card.getText().toString().trim().isEmpty()
                        && !tv_phone_num.getText().toString().trim().isEmpty() && !edit_code.getText().toString().isEmpty()&&!isXy) {
                    tv_sure_go.setBackgroundResource(R.drawable.bg_logout);
                    tv_sure_go.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_sure_go.setBackgroundResource(R.drawable.bg_set_name);
                    tv_sure_go.setTextColor(getResources().getColor(R.color.second_text));
                }
            }
        });
    }

    /**
     * One handler for all six bound clicks, told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_choose, R.id.tv_sure_go, R.id.tv_code, R.id.tv_xy_two,R.id.tv_xy_two2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_choose:
                // Toggles the agreement state and its icon, then reruns the watchers' check,
                // because ticking the box changes no text and would otherwise leave the button
                // style stale.
                if (isXy) {
                    tv_choose.setImageResource(R.mipmap.iv_delivery_checked);
                    isXy = false;
                } else {
                    tv_choose.setImageResource(R.mipmap.iv_delivery_unchecked);
                    isXy = true;
                }
                if (!tv_name.getText().toString().isEmpty() && !tv_id_card.getText().toString().trim().isEmpty()
                        && !tv_phone_num.getText().toString().trim().isEmpty() && !edit_code.getText().toString().isEmpty()&&!isXy) {
                    tv_sure_go.setBackgroundResource(R.drawable.bg_logout);
                    tv_sure_go.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_sure_go.setBackgroundResource(R.drawable.bg_set_name);
                    tv_sure_go.setTextColor(getResources().getColor(R.color.second_text));
                }
                break;
            case R.id.tv_sure_go:
                // Stops here when ButtonUtils.isFastDoubleClick2 reports a repeat tap, so one
                // press sends at most one request.
                if (ButtonUtils.isFastDoubleClick2()) {
                    break;
                }
                // Only the code and the agreement are checked here. The button's style does not
                // block this click, so empty name, id or phone fields do not stop the check
                // request.
                if (edit_code.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入验证码");
                    break;
                }
                if(!isXy){
                    getClearingCorpInfoCheckMsgCode();
                }else{
                    ToastUtils.showToastShort("需阅读并同意用户协议");
                }
                break;
            case R.id.tv_code:
                if (ButtonUtils.isFastDoubleClick2()) {
                    break;
                }
                // The checks run in order: name, id, phone, then RxRegUtils.is11 on the phone. The
                // first failure shows its toast and ends the click.
                if (tv_name.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入姓名");
                    break;
                }
                if (tv_id_card.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入证件号");
                    break;
                }
                if (tv_phone_num.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入手机号");
                    break;
                }
                if(!RxRegUtils.is11(tv_phone_num.getText().toString())){
                    ToastUtils.showToastShort("请输入正确的手机号");
                    break;
                }
                // The typed name and id are sent only when getAuthentication has loaded no
                // verified values.
                getClearingCorpInfoSendMsgCode();
                break;
            case R.id.tv_xy_two:
                startActivity(new Intent(EnterpriseMessageCompletionActivity.this,AgreementActivity.class));
                break;
            case R.id.tv_xy_two2:
                startActivity(new Intent(EnterpriseMessageCompletionActivity.this,PAgreementActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after destruction. Nulling the
        // timer makes a late send reply skip countDownTimer.start().
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Requests the verified detail for the stored orgId with "1" as the second argument. On
     * success it keeps the bean for getClearingCorpInfoSendMsgCode, writes the masked name and id
     * into the fields and disables both.
     */
    void getAuthentication() {
        RestClient.apiService().getBankVerifyListDetail(SPUtil.getString("orgId"), "1").enqueue(new Callback<VerifyDetailListBean>() {
            @Override
            public void onResponse(Call<VerifyDetailListBean> call, Response<VerifyDetailListBean> response) {
                // A true result from processResponseError is treated as a usable body. Any other
                // outcome leaves the fields and the bean as they were.
                if (RestClient.processResponseError(EnterpriseMessageCompletionActivity.this, response)) {
                    verifyDetailListBean = response.body();
                    //姓名：
                    String name = verifyDetailListBean.returnData.name;
                    // Names of 1 to 4 characters show only the last one, e.g. "ABC" becomes "**C";
                    // longer names leave the field untouched.
                    if (name.length() == 1) {
                        tv_name.setText("*");
                    } else if (name.length() == 2) {
                        tv_name.setText("*" + name.substring(1));
                    } else if (name.length() == 3) {
                        tv_name.setText(name.replace(name.substring(0, 2), "**"));
                    } else if (name.length() == 4) {
                        tv_name.setText(name.replace(name.substring(0, 3), "***"));
                    }
                    // Replaces everything but the last four characters with 14 stars, so
                    // "123456789012345678" becomes "**************5678". The star count stays 14
                    // whatever the length.
                    String certificateNum = response.body().returnData.certificateNum;
                    String certificate = certificateNum.substring(0, certificateNum.length() - 4);
                    String certificateNums = certificateNum.replace(certificate, "**************");
                    tv_id_card.setText(certificateNums);
                    // Locked because the fields now hold masked text, while the send request takes
                    // the real values from the bean instead.
                    tv_name.setEnabled(false);
                    tv_id_card.setEnabled(false);
                }
            }

            @Override
            public void onFailure(Call<VerifyDetailListBean> call, Throwable t) {
                RestClient.processNetworkError(EnterpriseMessageCompletionActivity.this, t);
            }
        });
    }

    /**
     * Builds the send request from the member header, the intent extra and the phone field. The
     * phone format is checked by the tv_code click before this is called, not here.
     */
    void getClearingCorpInfoSendMsgCode() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberName", tv_member_name.getText().toString());
        jsonObject.addProperty("memberGlobalType", Integer.valueOf(theCurrentUserIsAnOldUser.getReturnData().getMemberGlobalType()));
        jsonObject.addProperty("memberGlobalId", theCurrentUserIsAnOldUser.getReturnData().getMemberGlobalId());
        jsonObject.addProperty("mobile", tv_phone_num.getText().toString());
        // Sends the unmasked values kept in the bean, not the starred text shown in the fields;
        // without a loaded bean the typed values are sent.
        jsonObject.addProperty("reprGlobalId", verifyDetailListBean != null ? verifyDetailListBean.returnData.certificateNum : tv_id_card.getText().toString().trim());
        jsonObject.addProperty("reprClientName", verifyDetailListBean != null ? verifyDetailListBean.returnData.name : tv_name.getText().toString().trim());
        RestClient.apiService().getClearingCorpInfoSendMsgCode(jsonObject).enqueue(new Callback<CorpInfoSendMsgCodeBean>() {
            @Override
            public void onResponse(Call<CorpInfoSendMsgCodeBean> call, Response<CorpInfoSendMsgCodeBean> response) {
                // On success it shows the server message, starts the countdown and disables
                // tv_code until onFinish re-enables it. On an error the button stays enabled for a
                // retry.
                if (RestClient.processResponseError(EnterpriseMessageCompletionActivity.this, response)) {
                    ToastUtils.showToastLong(response.body().getReturnMessage());
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                    tv_code.setEnabled(false);
                }
            }

            @Override
            public void onFailure(Call<CorpInfoSendMsgCodeBean> call, Throwable t) {
                RestClient.processNetworkError(EnterpriseMessageCompletionActivity.this, t);
            }
        });
    }

    /**
     * Sends only the typed code, untrimmed. On success it shows the server message and closes the
     * screen; on an error the screen stays open for another try.
     */
    void getClearingCorpInfoCheckMsgCode() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("messageCheckCode", edit_code.getText().toString());
        RestClient.apiService().getClearingCorpInfoCheckMsgCode(jsonObject).enqueue(new Callback<StringEntity>() {
            @Override
            public void onResponse(Call<StringEntity> call, Response<StringEntity> response) {
                if (RestClient.processResponseError(EnterpriseMessageCompletionActivity.this, response)) {
                    ToastUtils.showToastLong(response.body().getReturnMessage());
                    finish();
                }
            }

            @Override
            public void onFailure(Call<StringEntity> call, Throwable t) {
                RestClient.processNetworkError(EnterpriseMessageCompletionActivity.this, t);
            }
        });
    }
    /**
     * 审核状态查询
     */
    void platformAudit() {
        // Branches on the audit reply. A subType above 0 with type 1 loads and locks the verified
        // name and id, a subType above 0 with any other type changes nothing, and a subType of 0
        // or below unlocks both fields.
        RestClient.apiService().platformAudit(SPUtil.getString("orgId")).enqueue(new Callback<PlatformAuditEntity>() {
            @Override
            public void onResponse(Call<PlatformAuditEntity> call, Response<PlatformAuditEntity> response) {
                if (RestClient.processResponseError(EnterpriseMessageCompletionActivity.this, response)) {
                    if (response.body().getReturnData().getSubType() > 0) {
                        if (response.body().getReturnData().getType() == 1) {
                            getAuthentication();
                        }
                    } else {
                        tv_name.setEnabled(true);
                        tv_id_card.setEnabled(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<PlatformAuditEntity> call, Throwable t) {
                RestClient.processNetworkError(EnterpriseMessageCompletionActivity.this, t);
            }
        });
    }
}
