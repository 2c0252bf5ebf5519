/*
 * Shows the withdrawable balance, keeps the amount input tidy and submits a withdrawal. onCreate
 * starts the two chained account queries and registers two listeners. The text watcher cuts input
 * to two digits after the decimal point, and the keyboard-hide listener pads the amount to exactly
 * two decimals. The "all" button fills in the whole balance once it reaches 10. Submitting
 * disables the button, and every outcome of tixian enables it again.
 */
package com.cytatia.goodshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.UserAccountEntity;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.ButtonUtils;
import com.cytatia.goodshop.util.KeyboardStateObserver;
import com.cytatia.goodshop.util.Util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawActivity extends BaseActivity {
    EditText edit;
    TextView tv_pay;
    TextView tv_withdraw;
    UserAccountEntity.ReturnData dataEntity;
    /**
     * Blocks re-entry into afterTextChanged while it rewrites the text, because clear and append
     * fire the watcher again.
     */
    private boolean flag = true;
    private String totalAmountStr;
    TextView tv_can;
    private BigDecimal totalAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);

        getUserAccount();
        // When the keyboard closes, a parsable amount is rewritten with two decimals and a '.'
        // separator. For example, "5" becomes "5.00" and "5.5" becomes "5.50". The new text passes
        // through the watcher unchanged.
        KeyboardStateObserver.getKeyboardStateObserver(WithdrawActivity.this).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {

                    }

                    @Override
                    public void onKeyboardHide() {
                        if (!TextUtils.isEmpty(edit.getText().toString().trim())) {
                            DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            decimalFormat.applyPattern("0.00");
                            try {
                                edit.setText(decimalFormat.format(new BigDecimal(edit.getText().toString())));
                            } catch (NumberFormatException e) {
                                // not a complete number yet, e.g. a lone "."; left as typed
                            }
                        }
                    }
                });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The submit button looks active whenever the field is not empty, whether or not
                // the text is a valid number.
                if (editable.length() > 0) {
                    tv_withdraw.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_pre));
                } else {
                    tv_withdraw.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_nor));
                }
                DecimalFormat df0 = new DecimalFormat();
                String pattern0 = "0.00";
                df0.applyPattern(pattern0);

                if (!TextUtils.isEmpty(editable.toString())) {

                    //判断小数点后面的位数
                    if (flag) {

                        String str = editable.toString();

                        //找出小数的位置
                        int marker = str.indexOf(".");


                        try {
                            //判断输入金额的值是不是无效的数字
                            if (marker == editable.length() - 1) {
                                return;
                            } else {
                                // Parsing only checks the text. Text that is not a number, such as
                                // "1.2.3", makes the watcher return without changing it.
                                new BigDecimal(editable.toString());
                            }
                        } catch (Exception e) {
                            return;
                        }
                        // flag stays false across clear and append, so the nested watcher calls
                        // they trigger do nothing.
                        flag = false;
                        editable.clear();

                        //不需要验证小数点前面的值,只需要一次输入"."之后的值不能大于2位
                        if (marker > 0) {
                            //如果小数点后面的位数超过规定的位数,将超出的部分去除
                            if ((str.length() - marker - 1) > 2) {
                                // For example, "12.345" has marker 2 and three digits after it (6
                                // - 2 - 1 = 3), so it is cut to substring(0, 5), which is "12.34".
                                str = str.substring(0, marker + 3);
                            }
                        }
                        editable.append(str);
                        flag = true;
                    }
                }
            }
        });
    }

    void getUserAccount() {
        UserAccountEntity.UpData data = new UserAccountEntity.UpData();
        // The first query (status 1) only yields the member code. The second (status 2, with that
        // code) returns the cash amount. An empty returnData stops the chain.
        data.setAccountStatue(1);
        data.setTranNetMemberCode("");
        Call<UserAccountEntity> call = RestClient.apiService().queryUserAccount(data);
        call.enqueue(new Callback<UserAccountEntity>() {
            @Override
            public void onResponse(Call<UserAccountEntity> call, Response<UserAccountEntity> response) {
                if (!RestClient.processResponseError(WithdrawActivity.this, response)) {
                    return;
                } else {
                    // The returnData is serialized and parsed again with fastjson to get a typed
                    // list. Only the first record's member code is used.
                    List<UserAccountEntity.ReturnData> datas = JSONArray.parseArray(JSONArray.toJSONString(response.body().getReturnData()), UserAccountEntity.ReturnData.class);
                    if (datas == null || datas.isEmpty()) {
                        Util.toast(WithdrawActivity.this, "未获取到账户信息");
                        return;
                    }
                    UserAccountEntity.UpData data = new UserAccountEntity.UpData();
                    data.setAccountStatue(2);
                    data.setTranNetMemberCode(datas.get(0).getTranNetMemberCode());

                    getQueryCash(data);

                }
            }

            @Override
            public void onFailure(Call<UserAccountEntity> call, Throwable t) {
                RestClient.processNetworkError(WithdrawActivity.this, t);
            }
        });
    }

    /**
     * Stores the first record as dataEntity, which the "all" button reads, and shows its cash
     * amount. An empty result leaves dataEntity null, so "all" then reports an insufficient
     * balance.
     */
    void getQueryCash(UserAccountEntity.UpData data) {

        Call<UserAccountEntity> call = RestClient.apiService().queryCash(data);
        call.enqueue(new Callback<UserAccountEntity>() {
            @Override
            public void onResponse(Call<UserAccountEntity> call, Response<UserAccountEntity> response) {
                if (!RestClient.processResponseError(WithdrawActivity.this, response)) {
                    return;
                } else {
                    List<UserAccountEntity.ReturnData> datas = JSONArray.parseArray(JSONArray.toJSONString(response.body().getReturnData()), UserAccountEntity.ReturnData.class);
                    if (datas == null || datas.isEmpty()) {
                        return;
                    }
                    dataEntity = datas.get(0);

                    tv_can.setText("可提现余额" + dataEntity.getCashAmt() + "元");
                }
            }

            @Override
            public void onFailure(Call<UserAccountEntity> call, Throwable t) {
                RestClient.processNetworkError(WithdrawActivity.this, t);
            }
        });
    }

    /**
     * Handles back, clear, submit and withdraw-all.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_img:
                finish();
                break;
            case R.id.iv_close:
                edit.setText("");
                // Clearing resets the fee label to its fixed text and makes the button look
                // inactive.
                tv_pay.setText("手续费2.00元");
                tv_withdraw.setBackground(getResources().getDrawable(R.drawable.bg_commit_btn_nor));
                break;
            case R.id.tv_withdraw:
                //提现
                if (!ButtonUtils.isFastDoubleClick(R.id.tv_withdraw)) {
                    // The button stays disabled until tixian finishes or fails. tixian re-enables
                    // it on every path.
                    tv_withdraw.setClickable(false);
                    tixian();
                }
                break;

            case R.id.tv_all:
                //全部提现
                if (dataEntity == null || dataEntity.getCashAmt() == null || dataEntity.getCashAmt().equals("")) {
                    Util.toast(WithdrawActivity.this, "余额不足");
                } else {
                    BigDecimal bdBalance = new BigDecimal(dataEntity.getCashAmt());
                    // The fee is zero, so the amount filled in equals the balance.
                    BigDecimal bdFee = new BigDecimal("0");
                    BigDecimal bdIncoming = bdBalance.subtract(bdFee);
                    // compareTo > -1 means the balance is at least 10. For example, "10" fills
                    // "10.00", while "9.99" only shows the toast.
                    if (bdBalance.compareTo(new BigDecimal("10")) > -1) {
                        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                        decimalFormat.applyPattern("0.00");
                        edit.setText(decimalFormat.format(bdIncoming ));
                    } else {
                        Util.toast(WithdrawActivity.this, "余额不足");
                    }
                }

                break;
        }
    }

    /**
     * Submits the typed amount. Empty or unparsable input returns at once, and no request is sent.
     */
    void tixian() {
        if (TextUtils.isEmpty(edit.getText().toString().trim())) {
            // nothing to submit, re-enable the button disabled in onClick
            tv_withdraw.setClickable(true);
        } else {
            BigDecimal bigDecimal;
            try {
                bigDecimal = new BigDecimal(edit.getText().toString().trim());
            } catch (NumberFormatException e) {
                // not a valid amount, re-enable the button disabled in onClick
                tv_withdraw.setClickable(true);
                return;
            }
            //设置小数位数
            DecimalFormat df6 = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            String pattern6 = "0.00";
            df6.applyPattern(pattern6);
            // The amount goes out as a two-decimal string with a '.' separator. For example,
            // "12.3" is sent as "12.30".
            Call<BaseJSON> call = RestClient.apiService().withdrawSave(df6.format(bigDecimal) + "");
            call.enqueue(new Callback<BaseJSON>() {
                @Override
                public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                    // The button is enabled again before the response is checked, so an error
                    // response also allows a retry.
                    tv_withdraw.setClickable(true);
                    if (!RestClient.processResponseError(WithdrawActivity.this, response)) {
                        return;
                    } else {
                        // On success, the withdrawal order screen opens and this screen closes.
                        Intent intent = new Intent(WithdrawActivity.this, WithdrrawOrderActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<BaseJSON> call, Throwable t) {
                    tv_withdraw.setClickable(true);
                    RestClient.processNetworkError(WithdrawActivity.this, t);
                }
            });
        }
    }

}
