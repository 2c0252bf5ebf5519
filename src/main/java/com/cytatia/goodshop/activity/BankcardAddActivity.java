/*
 * Runs a two-step bank-card binding screen. The user picks one of two bank options, fills identity
 * and card fields that a verification-detail request partly prefills and masks, ticks an agreement
 * and submits. A submission first checks the card number through queryBindByMemberAcctNo. On
 * success, personal mode (twoState "1") opens an SMS-code dialog served by bindUnionPayCode and
 * bindReUnionPay, and the other modes open a small-amount dialog served by bindCardSmallAmount and
 * checkAmount. The bank choice (oneState), the mode (twoState), the agreement flags and the chosen
 * branch data are shared fields that the watchers, click handlers and request builders all read. A
 * separate path creates an order and hands payment to the WeChat or Alipay SDK, with results
 * reported through a main-thread Handler or a stored preference read in onResume.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.cytatia.goodshop.MyApplication;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.BankNameListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.AuthenticationStatusEntity;
import com.cytatia.goodshop.bean.BindReUnionPayEntity;
import com.cytatia.goodshop.bean.BindUnionPayEntity;
import com.cytatia.goodshop.bean.PayEntity;
import com.cytatia.goodshop.bean.PayResult;
import com.cytatia.goodshop.bean.QueryNodeCode;
import com.cytatia.goodshop.bean.SaveOrderEntity;
import com.cytatia.goodshop.bean.StringEntity;
import com.cytatia.goodshop.bean.VerifyDetailListBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.ButtonUtils;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.HideIMEUtil;
import com.cytatia.goodshop.util.RxRegUtils;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;
import com.cytatia.goodshop.view.CityNumberPicker;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankcardAddActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.bank_name)
    TextView bank_name;//选择银行

    /**
     * Set only in chooseBank's item callback, so it stays 0 until a bank is picked. Until then the
     * first option's field group and request branches are the default. Every request builder
     * branches on it to choose which EditText group supplies the card number.
     */
    int oneState = 0;//0:平安银行 1：其他银行

    @BindView(R.id.tv_one_btn)
    TextView tv_one_btn;//下一步按钮

    @BindView(R.id.tv_choose_one)
    ImageView tv_choose_one;//选择协议
    @BindView(R.id.tv_choose_two)
    ImageView tv_choose_two;//选择协议

    @BindView(R.id.tv_xy_one)
    TextView tv_xy_one;//协议

    @BindView(R.id.tv_other_bank_name)
    TextView tv_other_bank_name;//开户行

    @BindView(R.id.tv_other_bank_address)
    TextView tv_other_bank_address;//开户行地址

    /**
     * Rebuilt on each AddressDialog call. np3 lists provinces, np4 lists the cities of the
     * selected province, and np5 is hidden so that only two columns show.
     */
    Dialog chooseCityDialog;
    CityNumberPicker np3;
    CityNumberPicker np4;
    CityNumberPicker np5;

    @BindView(R.id.et_business_id)
    EditText et_business_id;//证件号
    @BindView(R.id.et_business_fr_name)
    EditText et_business_fr_name;//公司法人姓名
    @BindView(R.id.et_business_fr_idcard)
    EditText et_business_fr_idcard;//公司法人身份证
    @BindView(R.id.et_business_bank_id)
    EditText et_business_bank_id;//银行卡号
    @BindView(R.id.et_business_bank_name)
    EditText et_business_bank_name;//银行卡户名
    @BindView(R.id.et_business_phone_num)
    EditText et_business_phone_num;//公司法人预留手机号

    @BindView(R.id.et_id_id)
    EditText et_id_id;//证件号
    @BindView(R.id.et_id_bank_id)
    EditText et_id_bank_id;//银行卡号
    @BindView(R.id.et_id_bank_name)
    EditText et_id_bank_name;//银行卡户名


    @BindView(R.id.et_pa_id)
    EditText et_pa_id;//平安银行-证件号
    @BindView(R.id.et_pa_business_id)
    EditText et_pa_business_id;//平安银行-统一社会信用代码
    @BindView(R.id.et_pa_bank_id)
    EditText et_pa_bank_id;//平安银行-银行卡号
    @BindView(R.id.et_pa_bank_name)
    EditText et_pa_bank_name;//平安银行-银行卡户名

    @BindView(R.id.et_pa_business_bank_id)
    EditText et_pa_business_bank_id;//平安银行-银行卡号
    @BindView(R.id.et_pa_business_bank_name)
    EditText et_pa_business_bank_name;//平安银行-银行卡户名
    @BindView(R.id.et_pa_business_phone_num)
    EditText et_pa_business_phone_num;//平安银行-公司法人手机号
    @BindView(R.id.et_pa_business_fr_name)
    EditText et_pa_business_fr_name;//平安银行-公司法人姓名
    @BindView(R.id.et_pa_business_fr_idcard)
    EditText et_pa_business_fr_idcard;//平安银行-公司法人身份证

    @BindView(R.id.ll_bank_pa)
    LinearLayout ll_bank_pa;//平安银行

    @BindView(R.id.ll_bank_other)
    LinearLayout ll_bank_other;//其他银行

    @BindView(R.id.ll_pa_business)
    LinearLayout ll_pa_business; //平安对公信息

    @BindView(R.id.ll_pa_id)
    LinearLayout ll_pa_id;//平安个人信息

    @BindView(R.id.ll_one)
    LinearLayout ll_one;//第一部分

    @BindView(R.id.ll_two)
    LinearLayout ll_two;//第二部分（非平安银行）

    @BindView(R.id.ll_two_business)
    LinearLayout ll_two_business;//第二部分（非平安银行-对公）
    @BindView(R.id.ll_two_id)
    LinearLayout ll_two_id;//第二部分（非平安银行-对私）
    @BindView(R.id.tv_two_before_btn)
    TextView tv_two_before_btn;//第二部上一步（非平安银行）

    @BindView(R.id.tv_two_savebtn)
    TextView tv_two_savebtn;//第二部分保存（非平安银行）

    /**
     * Filled asynchronously by getAuthentication. The request builders read the unmasked name,
     * certificate number and serial number from this object, not the masked text in the EditTexts,
     * so its response must have arrived before any of them runs.
     */
    VerifyDetailListBean verifyDetailListBean;

    /**
     * Read only when twoState is "4". It supplies the prefilled business fields in onCreate and
     * every member field of the small-amount request.
     */
    AuthenticationStatusEntity.BindUnionPay fourData;

    /**
     * getCity replaces provinceList with a newly parsed list. cityList holds the cities of the
     * province currently selected in np3, and AddressDialog's confirm handler searches it by name
     * to find the city code.
     */
    List<QueryNodeCode.ReturnData> provinceList = new ArrayList<>();
    List<QueryNodeCode.CityList> cityList = new ArrayList<>();

    /**
     * Empty until a city is confirmed in AddressDialog. It gates opening the branch list and the
     * second option's next step, and it is passed to ChooseBankActivity as cityCode.
     */
    String chooseCode = "";

    /**
     * typeId, typeCode and typeName hold the branch data returned by ChooseBankActivity under
     * request code 105. They are sent as cnapsBranchId, eiconBankBranchId and acctOpenBranchName
     * in the second-option requests.
     */
    String typeId = "";

    String typeCode = "";
    String typeName = "";

    /**
     * Inverted flags: true means the agreement box is not ticked. Both start true and each tap on
     * the matching checkbox flips one. Every enable and submit check requires !isXyOne on step one
     * and !isXyTwo on step two.
     */
    private boolean isXyOne = true;
    private boolean isXyTwo = true;

    @BindView(R.id.tv_pa_state)
    TextView tv_pa_state;

    /**
     * onCreate overwrites this from the twoState extra. Besides the two documented values, "4"
     * opens the prefilled business step together with the small-amount dialog. If the extra is
     * absent the value becomes null, and every "x".equals(twoState) test is then false.
     */
    String twoState = "1";//1：对私 2：对公

    /**
     * Created in onCreate and used only by payForWx to send the payment request.
     */
    private IWXAPI api;
    /**
     * Starts as the payId extra and is sent as orderId by all four binding requests. createOrder
     * overwrites it with the new order's id.
     */
    String payId = "";
    String payMoney = "";

    /**
     * Set when SmallDialog is built. After that, onBackPressed closes business mode directly
     * instead of stepping back.
     */
    boolean showSmall = false;


    /**
     * Reads the mode extras, starts the province and verification-detail requests, and builds the
     * countdown timer before any dialog can start it. Both requests are asynchronous, so the
     * fields they fill are still empty when onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcard_add);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // payId and payMoney come from the caller. payId becomes the orderId of the binding
        // requests, and payMoney is shown in the fee dialog.
        payId = getIntent().getStringExtra("payId");
        payMoney = getIntent().getStringExtra("payMoney");
        twoState = getIntent().getStringExtra("twoState");
        toolbar_title.setText("绑定银行卡");

        api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), "YOUR_WECHAT_APP_ID");

        // The watchers are attached before getAuthentication's response arrives, so the later
        // prefill of masked text fires them and recomputes the button looks.
        initTextWatcher();

        getCity();

        getAuthentication();

        HideIMEUtil.wrap(this);

        // Only builds the timer. bindUnionPayCode starts it after a successful code request.
        setCountDown();

        // Mode "4" skips step one and the bank choice. It shows the business part of step two,
        // hides that step's back button, copies the card data from fourData and opens the
        // small-amount dialog at once. oneState keeps its default 0 in this mode.
        if ("4".equals(twoState)) {
            fourData = (AuthenticationStatusEntity.BindUnionPay) getIntent().getSerializableExtra("fourData");
            ll_one.setVisibility(View.GONE);
            ll_two.setVisibility(View.VISIBLE);
            ll_two_business.setVisibility(View.VISIBLE);
            ll_two_id.setVisibility(View.GONE);
            tv_two_before_btn.setVisibility(View.GONE);
            // Concatenating with "" turns each value into text, so a null getter result is shown
            // as the word null.
            et_business_id.setText(fourData.getMemberGlobalId() + "");
            et_business_bank_name.setText(fourData.getMemberName() + "");
            et_business_bank_id.setText(fourData.getMemberAcctNo() + "");
            et_business_phone_num.setText(fourData.getMobile() + "");
            // This must come after the setText calls. Each of those fires an et_business_* watcher
            // that, because oneState is 0, restyles the save button as disabled; these two lines
            // then override that look.
            tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
            tv_two_savebtn.setTextColor(getResources().getColor(R.color.white));
            SmallDialog();

        }

    }

    /**
     * Attaches one watcher per input field. Each watcher recomputes the look of tv_one_btn
     * (first-option fields, oneState 0) or tv_two_savebtn (second-option fields, oneState 1) from
     * the mode, the lengths of every field in its group and the agreement flag. Only the
     * background and text colour change; the buttons stay clickable, and click re-validates every
     * field before sending anything.
     */
    void initTextWatcher() {
        et_pa_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Personal group of the first option: certificate number, account name and card
                // number must be non-empty and the agreement ticked. For example, with name and
                // card filled and the agreement ticked, clearing this field to length 0 turns the
                // button grey.
                if (oneState == 0 && "1".equals(twoState) && s.length() > 0 && et_pa_bank_name.getText().toString().length() > 0 && et_pa_bank_id.getText().toString().length() > 0 && !isXyOne) {
                    tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                    tv_one_btn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                    tv_one_btn.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });
        et_pa_bank_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the certificate watcher; here s is the card number, and the other
                // two fields are read directly.
                if (oneState == 0 && "1".equals(twoState) && s.length() > 0 && et_pa_bank_name.getText().toString().length() > 0 && et_pa_id.getText().toString().length() > 0 && !isXyOne) {
                    tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                    tv_one_btn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                    tv_one_btn.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });
        et_pa_bank_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule again, with s as the account name.
                if (oneState == 0 && "1".equals(twoState) && s.length() > 0 && et_pa_bank_id.getText().toString().length() > 0 && et_pa_id.getText().toString().length() > 0 && !isXyOne) {
                    tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                    tv_one_btn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                    tv_one_btn.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });
        et_pa_business_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Business group of the first option, used when twoState is "2". It needs four
                // fields: credit code, card number, account name and phone. The legal-person name
                // and ID fields are not part of the check.
                if (oneState == 0 && "2".equals(twoState) && s.length() > 0 && et_pa_business_bank_id.getText().toString().length() > 0 && et_pa_business_bank_name.getText().toString().length() > 0 && et_pa_business_phone_num.getText().toString().length() > 0 && !isXyOne) {
                    tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                    tv_one_btn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                    tv_one_btn.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });

        et_pa_business_bank_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same four-field rule, with s as the card number.
                if (oneState == 0 && "2".equals(twoState) && s.length() > 0 && et_pa_business_id.getText().toString().length() > 0 && et_pa_business_bank_name.getText().toString().length() > 0 && et_pa_business_phone_num.getText().toString().length() > 0 && !isXyOne) {
                    tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                    tv_one_btn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                    tv_one_btn.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });
        et_pa_business_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher reads the phone through getText rather than s. Both refer to the
                // same field, so the outcome matches its siblings.
                if (oneState == 0 && "2".equals(twoState) && et_pa_business_bank_id.getText().toString().length() > 0 && et_pa_business_id.getText().toString().length() > 0 && et_pa_business_bank_name.getText().toString().length() > 0 && et_pa_business_phone_num.getText().toString().length() > 0 && !isXyOne) {
                    tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                    tv_one_btn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                    tv_one_btn.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });
        et_pa_business_bank_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same four-field rule, with s as the account name.
                if (oneState == 0 && "2".equals(twoState) && s.length() > 0 && et_pa_business_id.getText().toString().length() > 0 && et_pa_business_bank_id.getText().toString().length() > 0 && et_pa_business_phone_num.getText().toString().length() > 0 && !isXyOne) {
                    tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                    tv_one_btn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                    tv_one_btn.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });

        et_business_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Business group of the second option, shown on step two. It drives tv_two_savebtn
                // and checks isXyTwo rather than isXyOne.
                if (oneState == 1 && "2".equals(twoState) && s.length() > 0 && et_business_bank_name.getText().toString().length() > 0 && et_business_bank_id.getText().toString().length() > 0 && et_business_phone_num.getText().toString().length() > 0 && !isXyTwo) {
                    tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                    tv_two_savebtn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                    tv_two_savebtn.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });
        et_business_bank_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same second-option business rule, with s as the account name.
                if (oneState == 1 && "2".equals(twoState) && s.length() > 0 && et_business_id.getText().toString().length() > 0 && et_business_bank_id.getText().toString().length() > 0 && et_business_phone_num.getText().toString().length() > 0 && !isXyTwo) {
                    tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                    tv_two_savebtn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                    tv_two_savebtn.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });
        et_business_bank_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same second-option business rule, with s as the card number.
                if (oneState == 1 && "2".equals(twoState) && s.length() > 0 && et_business_bank_name.getText().toString().length() > 0 && et_business_id.getText().toString().length() > 0 && et_business_phone_num.getText().toString().length() > 0 && !isXyTwo) {
                    tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                    tv_two_savebtn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                    tv_two_savebtn.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });

        et_business_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule, with every field read through getText, including this one.
                if (oneState == 1 && "2".equals(twoState) && et_business_bank_id.getText().toString().length() > 0 && et_business_bank_name.getText().toString().length() > 0 && et_business_id.getText().toString().length() > 0 && et_business_phone_num.getText().toString().length() > 0 && !isXyTwo) {
                    tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                    tv_two_savebtn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                    tv_two_savebtn.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });

        et_id_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Personal group of the second option: certificate number, account name and card
                // number must be non-empty and isXyTwo cleared.
                if (oneState == 1 && "1".equals(twoState) && s.length() > 0 && et_id_bank_name.getText().toString().length() > 0 && et_id_bank_id.getText().toString().length() > 0 && !isXyTwo) {
                    tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                    tv_two_savebtn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                    tv_two_savebtn.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });
        et_id_bank_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same personal rule, with s as the account name.
                if (oneState == 1 && "1".equals(twoState) && s.length() > 0 && et_id_id.getText().toString().length() > 0 && et_id_bank_id.getText().toString().length() > 0 && !isXyTwo) {
                    tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                    tv_two_savebtn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                    tv_two_savebtn.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });
        et_id_bank_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same personal rule, with s as the card number.
                if (oneState == 1 && "1".equals(twoState) && s.length() > 0 && et_id_bank_name.getText().toString().length() > 0 && et_id_id.getText().toString().length() > 0 && !isXyTwo) {
                    tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                    tv_two_savebtn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                    tv_two_savebtn.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        });
    }


    void getCity() {
        // Sends an empty UpData each time it is called. AddressDialog calls it again when no
        // provinces have loaded yet.
        RestClient.apiService().queryNodeCodeAndCity(new QueryNodeCode.UpData()).enqueue(new Callback<QueryNodeCode>() {
            @Override
            public void onResponse(Call<QueryNodeCode> call, Response<QueryNodeCode> response) {
                if (RestClient.processResponseError(BankcardAddActivity.this, response)) {
                    provinceList.clear();
                    // The typed body is serialised to fastjson text and parsed back into
                    // ReturnData objects, which gives a new list. When processResponseError
                    // returns false, the previous list is kept.
                    String postData = JSONArray.toJSONString(response.body().getReturnData());
                    provinceList = JSONArray.parseArray(postData, QueryNodeCode.ReturnData.class);
                }
            }

            @Override
            public void onFailure(Call<QueryNodeCode> call, Throwable t) {
                RestClient.processNetworkError(BankcardAddActivity.this, t);
            }
        });
    }

    /**
     * Loads the verification details for the orgId stored in preferences. It writes masked copies
     * of the name, certificate number and serial number into the form, and the unmasked nickname
     * into both business account-name fields.
     */
    void getAuthentication() {
        RestClient.apiService().getBankVerifyListDetail(SPUtil.getString("orgId"), "1").enqueue(new Callback<VerifyDetailListBean>() {
            @Override
            public void onResponse(Call<VerifyDetailListBean> call, Response<VerifyDetailListBean> response) {
                if (RestClient.processResponseError(BankcardAddActivity.this, response)) {
                    verifyDetailListBean = response.body();

                    String usname = verifyDetailListBean.returnData.name;
                    String idCard = verifyDetailListBean.returnData.certificateNum;

                    // Name masking by length. One character becomes "*". Two keep the last one
                    // ("AB" becomes "*B"). Three have the first two replaced ("ABC" becomes
                    // "**C"). Four have the first three replaced ("ABCD" becomes "***D"). Any
                    // other length leaves the four name fields unchanged.
                    if (usname.length() == 1) {
                        et_pa_business_fr_name.setText("*");
                        et_business_fr_name.setText("*");
                        et_pa_bank_name.setText("*");
                        et_id_bank_name.setText("*");
                    } else if (usname.length() == 2) {
                        et_pa_business_fr_name.setText("*" + usname.substring(1));
                        et_business_fr_name.setText("*" + usname.substring(1));
                        et_pa_bank_name.setText("*" + usname.substring(1));
                        et_id_bank_name.setText("*" + usname.substring(1));
                    } else if (usname.length() == 3) {
                        et_pa_business_fr_name.setText(usname.replace(usname.substring(0, 2), "**"));
                        et_business_fr_name.setText(usname.replace(usname.substring(0, 2), "**"));
                        et_pa_bank_name.setText(usname.replace(usname.substring(0, 2), "**"));
                        et_id_bank_name.setText(usname.replace(usname.substring(0, 2), "**"));
                    } else if (usname.length() == 4) {
                        et_pa_business_fr_name.setText(usname.replace(usname.substring(0, 3), "***"));
                        et_business_fr_name.setText(usname.replace(usname.substring(0, 3), "***"));
                        et_pa_bank_name.setText(usname.replace(usname.substring(0, 3), "***"));
                        et_id_bank_name.setText(usname.replace(usname.substring(0, 3), "***"));
                    }
                    // Everything except the last four characters becomes a fixed run of 14
                    // asterisks, whatever the original length. An 18-character number becomes 14
                    // asterisks followed by its own last four characters. The same text goes into
                    // all four certificate fields.
                    et_pa_business_fr_idcard.setText(idCard.replace(idCard.substring(0, idCard.length() - 4), "**************"));
                    et_business_fr_idcard.setText(idCard.replace(idCard.substring(0, idCard.length() - 4), "**************"));
                    et_pa_id.setText(idCard.replace(idCard.substring(0, idCard.length() - 4), "**************"));
                    et_id_id.setText(idCard.replace(idCard.substring(0, idCard.length() - 4), "**************"));

                    et_pa_business_bank_name.setText(verifyDetailListBean.returnData.nickname);
                    et_business_bank_name.setText(verifyDetailListBean.returnData.nickname);
                    // The serial number is optional. When present, its first and last four
                    // characters are kept and the middle becomes ten asterisks, so an 18-character
                    // code shows as 4 + 10 + 4 characters.
                    if (verifyDetailListBean.returnData.serialNumber != null) {
                        String orgId = verifyDetailListBean.returnData.serialNumber;
                        et_business_id.setText(orgId.replace(orgId.substring(4, orgId.length() - 4), "**********"));
                        et_pa_business_id.setText(orgId.replace(orgId.substring(4, orgId.length() - 4), "**********"));
                    }
                }
            }

            @Override
            public void onFailure(Call<VerifyDetailListBean> call, Throwable t) {
                RestClient.processNetworkError(BankcardAddActivity.this, t);
            }
        });
    }

    /**
     * One dispatcher for all tap targets on the form. The address picker needs a bank to be chosen
     * first, and the branch list needs an address (chooseCode). The next and save buttons re-run
     * every check that the watchers only show visually, so a tap on a grey button still reaches
     * this code.
     */
    @OnClick({R.id.ll_bank_name, R.id.ll_other_bank_address,
            R.id.tv_choose_one, R.id.tv_choose_two, R.id.tv_one_btn, R.id.tv_two_before_btn, R.id.tv_two_save_btn, R.id.tv_xy_one, R.id.tv_xy_two,R.id.ll_other_bank_name,
            R.id.tv_xy_one2, R.id.tv_xy_two2})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ll_bank_name://选择银行
                chooseBank();
                break;
            case R.id.ll_other_bank_address://开户行地址
                // Tapping the address before choosing a bank only shows a toast.
                if (bank_name.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请选择银行");
                    return;
                } else {
                    AddressDialog();
                }
                break;
            case R.id.ll_other_bank_name://开户行
                if (chooseCode.equals("")) {
                    ToastUtils.showToastShort("请选择开户行地址");
                    return;
                } else {
                    // ChooseBankActivity receives the city code and returns branch data to
                    // onActivityResult under request code 105.
                    Intent intent = new Intent(this, ChooseBankActivity.class);
                    intent.putExtra("cityCode", chooseCode);
                    startActivityForResult(intent, 105);
                }
                break;
            // Flips the step-one flag and its image, then re-evaluates tv_one_btn against the
            // field group of the current mode. The watchers run only on text changes, so a tick
            // alone would not update the button.
            case R.id.tv_choose_one:
                if (isXyOne) {
                    tv_choose_one.setImageResource(R.mipmap.iv_delivery_checked);
                    isXyOne = false;
                } else {
                    tv_choose_one.setImageResource(R.mipmap.iv_delivery_unchecked);
                    isXyOne = true;
                }

                if ("2".equals(twoState)) {
                    if (oneState == 0 && et_pa_business_id.getText().toString().length() > 0 && et_pa_business_bank_id.getText().toString().length() > 0 && et_pa_business_bank_name.getText().toString().length() > 0 && et_pa_business_phone_num.getText().toString().length() > 0 && !isXyOne) {
                        tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                        tv_one_btn.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                        tv_one_btn.setTextColor(getResources().getColor(R.color.color999999));
                    }
                } else {
                    if (oneState == 0 && et_pa_bank_id.getText().toString().length() > 0 && et_pa_bank_name.getText().toString().length() > 0 && et_pa_id.getText().toString().length() > 0 && !isXyOne) {
                        tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                        tv_one_btn.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                        tv_one_btn.setTextColor(getResources().getColor(R.color.color999999));
                    }
                }

                break;
            // Same toggle for the step-two flag, re-evaluating tv_two_savebtn against the second
            // option's group for the mode.
            case R.id.tv_choose_two:
                if (isXyTwo) {
                    tv_choose_two.setImageResource(R.mipmap.iv_delivery_checked);
                    isXyTwo = false;
                } else {
                    tv_choose_two.setImageResource(R.mipmap.iv_delivery_unchecked);
                    isXyTwo = true;
                }
                if ("2".equals(twoState)) {
                    if (oneState == 1 && et_business_id.getText().toString().length() > 0 && et_business_bank_name.getText().toString().length() > 0 && et_business_bank_id.getText().toString().length() > 0 && et_business_phone_num.getText().toString().length() > 0 && !isXyTwo) {
                        tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                        tv_two_savebtn.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                        tv_two_savebtn.setTextColor(getResources().getColor(R.color.color999999));
                    }
                } else {
                    if (oneState == 1 && et_id_id.getText().toString().length() > 0 && et_id_bank_name.getText().toString().length() > 0 && et_id_bank_id.getText().toString().length() > 0 && !isXyTwo) {
                        tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                        tv_two_savebtn.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                        tv_two_savebtn.setTextColor(getResources().getColor(R.color.color999999));
                    }
                }

                break;
            // For the first option, the checks lead straight to the card-number lookup. For the
            // second option, they only require an address and a branch, then switch to step two,
            // where the save button is restyled for the mode's field group.
            case R.id.tv_one_btn://下一步
                if (bank_name.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请选择银行");
                    return;
                }
                if (oneState == 0) {
                    if ("1".equals(twoState)) {
                        if (et_pa_id.getText().toString().trim().equals("")) {
                            Util.toast(this, "请输入证件号");
                            return;
                        }
                        if (et_pa_bank_name.getText().toString().trim().equals("")) {
                            Util.toast(this, "请输入银行卡户名");
                            return;
                        }
                        if (et_pa_bank_id.getText().toString().trim().equals("")) {
                            Util.toast(this, "请输入银行卡号");
                            return;
                        }

                        if (isXyOne) {
                            Util.toast(this, "需阅读并同意用户协议");
                            return;
                        }

                        // Spaces are stripped, so a card number typed in groups such as "1234
                        // 5678" is sent as "12345678".
                        queryBindByMemberAcctNo(et_pa_bank_id.getText().toString().replace(" ", ""));
                    } else {//对公

                        if (et_pa_business_bank_name.getText().toString().trim().equals("")) {
                            Util.toast(this, "请输入银行卡户名");
                            return;
                        }
                        if (et_pa_business_id.getText().toString().trim().equals("")) {
                            Util.toast(this, "请输入统一社会信用代码");
                            return;
                        }
                        if (et_pa_business_bank_id.getText().toString().trim().equals("")) {
                            Util.toast(this, "请输入银行卡号");
                            return;
                        }
                        if (et_pa_business_phone_num.getText().toString().trim().equals("")) {
                            Util.toast(this, "请输入公司法人手机号");
                            return;
                        }
                        if (isXyOne) {
                            Util.toast(this, "需阅读并同意用户协议");
                            return;
                        }
                        queryBindByMemberAcctNo(et_pa_business_bank_id.getText().toString().replace(" ", ""));
                    }
                } else {
                    if (chooseCode.equals("")) {
                        Util.toast(this, "请选择开户行地址");
                        return;
                    }
                    if (tv_other_bank_name.getText().toString().trim().equals("")) {
                        Util.toast(this, "请填写开户行");
                        return;
                    }
                    // Step two stays in the same activity. Step one is hidden, not discarded, so
                    // its fields keep their text for the back button.
                    ll_one.setVisibility(View.GONE);
                    ll_two.setVisibility(View.VISIBLE);

                    if ("2".equals(twoState)) {
                        ll_two_business.setVisibility(View.VISIBLE);
                        ll_two_id.setVisibility(View.GONE);
                        if (oneState == 1 && et_business_id.getText().toString().length() > 0 && et_business_bank_name.getText().toString().length() > 0 && et_business_bank_id.getText().toString().length() > 0 && et_business_phone_num.getText().toString().length() > 0 && !isXyTwo) {
                            tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                            tv_two_savebtn.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                            tv_two_savebtn.setTextColor(getResources().getColor(R.color.color999999));
                        }
                    } else {//对私
                        ll_two_business.setVisibility(View.GONE);
                        ll_two_id.setVisibility(View.VISIBLE);
                        if (oneState == 1 && et_id_id.getText().toString().length() > 0 && et_id_bank_name.getText().toString().length() > 0 && et_id_bank_id.getText().toString().length() > 0 && !isXyTwo) {
                            tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                            tv_two_savebtn.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                            tv_two_savebtn.setTextColor(getResources().getColor(R.color.color999999));
                        }
                    }
                }
                break;
            case R.id.tv_two_before_btn://上一步
                // Returns to step one. The save button is reset to grey, and its look is
                // recomputed the next time step two is entered.
                tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                tv_two_savebtn.setTextColor(getResources().getColor(R.color.color999999));
                ll_one.setVisibility(View.VISIBLE);
                ll_two.setVisibility(View.GONE);

                break;
            // Business mode also checks the phone with RxRegUtils.is11. Personal mode checks no
            // phone here, because the SMS dialog asks for one.
            case R.id.tv_two_save_btn://保存
                if ("2".equals(twoState)) {
                    if (et_business_id.getText().toString().trim().equals("")) {
                        Util.toast(this, "请输入证件号");
                        return;
                    }
                    if (et_business_bank_id.getText().toString().trim().equals("")) {
                        Util.toast(this, "请输入银行卡号");
                        return;
                    }
                    if (et_business_bank_name.getText().toString().trim().equals("")) {
                        Util.toast(this, "请输入户名");
                        return;
                    }
                    if (et_business_phone_num.getText().toString().trim().equals("")) {
                        Util.toast(this, "请输入公司法人手机号");
                        return;
                    }
                    // An empty phone is caught one check earlier, so this test only sees non-blank
                    // text.
                    if (!RxRegUtils.is11(et_business_phone_num.getText().toString().trim())) {
                        ToastUtils.showToastShort("请输入正确的手机号");
                        return;
                    }
                    if (isXyTwo) {
                        Util.toast(this, "需阅读并同意用户协议");
                        return;
                    }
                    queryBindByMemberAcctNo(et_business_bank_id.getText().toString().replace(" ", ""));
                } else {
                    if (et_id_bank_id.getText().toString().trim().equals("")) {
                        Util.toast(this, "请输入银行卡号");
                        return;
                    }
                    if (et_id_bank_name.getText().toString().trim().equals("")) {
                        Util.toast(this, "请输入银行卡户名");
                        return;
                    }
                    if (et_id_id.getText().toString().trim().equals("")) {
                        Util.toast(this, "请输入证件号");
                        return;
                    }
                    if (isXyTwo) {
                        Util.toast(this, "需阅读并同意用户协议");
                        return;
                    }
                    queryBindByMemberAcctNo(et_id_bank_id.getText().toString().replace(" ", ""));
                }


                break;
            case R.id.tv_xy_one:
            case R.id.tv_xy_two:
                startActivity(new Intent(BankcardAddActivity.this, AgreementActivity.class));//非平安用户协议
                break;
            case R.id.tv_xy_one2:
            case R.id.tv_xy_two2:
                startActivity(new Intent(BankcardAddActivity.this, PAgreementActivity.class));//平安用户协议
                break;
        }
    }

    /**
     * Only a RESULT_OK with code 105 is handled. The branch values are stored for the
     * second-option requests, and the step-one button is styled as enabled because address and
     * branch are then both set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 105) {
                typeId = data.getStringExtra("typeId");
                typeName = data.getStringExtra("typeName");
                typeCode = data.getStringExtra("typeCode");
                tv_other_bank_name.setText(typeName);
                tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                tv_one_btn.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * If provinces have not loaded yet, it requests them again and returns without showing a
     * dialog, so the user must tap again once they arrive. Otherwise it builds a two-column
     * picker, fills the city column from the first province, and on confirm writes "province/city"
     * into the address field and looks up the city's code.
     */
    void AddressDialog() {
        if (provinceList == null || provinceList.isEmpty()) {
            getCity();
            return;
        }
        chooseCityDialog = new DialogUtil(this).AddressDialog();

        np3 = chooseCityDialog.findViewById(R.id.numberPicker1);
        np4 = chooseCityDialog.findViewById(R.id.numberPicker2);
        np5 = chooseCityDialog.findViewById(R.id.numberPicker3);
        np5.setVisibility(View.GONE);

        setNumberPickerDividerColor(np3);
        setNumberPickerDividerColor(np4);

        // Blocking descendant focus keeps the pickers' inner text field from taking focus and
        // raising the keyboard, so values can only be scrolled.
        np4.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        np3.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        np3.setWrapSelectorWheel(false);
        np4.setWrapSelectorWheel(false);

        setPickerValues1(np3, provinceList);
        // cityList must follow np3's selection, because the confirm handler reads the code from
        // it. It is set here for the initial position 0 and updated in the value-change listener.
        cityList = provinceList.get(0).getCityList();

        np3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal is an index into provinceList, because setPickerValues1 maps picker
                // positions 0..size-1 to list order.
                cityList = provinceList.get(newVal).getCityList();
                if (provinceList.size() > 0) {
                    setThirdLevel1(np4, provinceList.get(newVal).getCityList());
                }
            }
        });

        if (provinceList.size() > 0) {
            setThirdLevel1(np4, provinceList.get(0).getCityList());
        }
        chooseCityDialog.findViewById(R.id.tv_success).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address text uses the displayed labels at the current values. For example,
                // positions 1 and 0 give the second province's name, a slash, and that province's
                // first city.
                tv_other_bank_address.setText(np3.getDisplayedValues()[np3.getValue()] + "/" + np4.getDisplayedValues()[np4.getValue()]);

                // Matches the displayed city name against cityList. With duplicate names the last
                // match wins; with no match, chooseCode keeps its previous value.
                for (int i = 0; i < cityList.size(); i++) {
                    if (np4.getDisplayedValues()[np4.getValue()].equals(cityList.get(i).getCity_areaname())) {
                        chooseCode = cityList.get(i).getCity_oraareacode() + "";
                    }
                }

                chooseCityDialog.dismiss();
            }
        });
        chooseCityDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseCityDialog.dismiss();
            }
        });
        chooseCityDialog.show();
    }

    /**
     * Recolours the selection divider by reflecting into NumberPicker's private mSelectionDivider
     * field. If the running platform does not declare that field, the loop ends with no change; a
     * failed set is only printed.
     */
    private void setNumberPickerDividerColor(NumberPicker picker) {
        Field[] pf = NumberPicker.class.getDeclaredFields();
        for (Field pField : pf) {
            if (pField.getName().equals("mSelectionDivider")) {
                pField.setAccessible(true);
                try {
                    pField.set(picker, new ColorDrawable(ContextCompat.getColor(this, R.color.color_eeeeee)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }

    }

    // 显示一级联动
    protected String[] setPickerValues1(CityNumberPicker view, List<QueryNodeCode.ReturnData> provinceList) {
        // Fills the picker with province names in list order and returns the array it installed.
        // The max value is reset to 0 before the new array is set, so the range never exceeds the
        // array during the swap, then widened to the last index: with 3 provinces the range
        // becomes 0..2. An empty list leaves a 0..0 range and the previous labels.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < provinceList.size(); i++) {
            list.add(provinceList.get(i).getNode_nodename());
        }

        String[] arrayData1 = list.toArray(new String[list.size()]);

        view.setMinValue(0);
        view.setMaxValue(0);

        if (arrayData1.length > 0) {
            view.setDisplayedValues(arrayData1);
        }

        if (list.size() > 0) {
            view.setMaxValue(list.size() - 1);
        }
        return arrayData1;
    }

    //显示三级联动市级
    protected void setThirdLevel1(CityNumberPicker view, List<QueryNodeCode.CityList> cityList) {
        // Rebuilds the city column. The array is rebuilt and reinstalled on every pass of the
        // loop, so after the last pass the picker shows all names with range 0..size-1; for 4
        // cities that is 0..3. With an empty city list the loop never runs and the column keeps
        // its earlier names.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < cityList.size(); i++) {
            list.add(cityList.get(i).getCity_areaname());

            String[] arrayData1 = list.toArray(new String[list.size()]);

            view.setMinValue(0);
            view.setMaxValue(0);

            view.setDisplayedValues(arrayData1);

            view.setMaxValue(list.size() - 1);
        }
    }


    /**
     * Shows a bottom list with two bank entries. Picking the first entry switches to the
     * first-option layout (oneState 0, button text 提交); picking any other switches to the
     * second-option layout (oneState 1, 下一步). Either way, the button look is recomputed for the
     * newly visible group before the list closes.
     */
    void chooseBank() {
        Dialog bottomDialog = new DialogUtil(this).chooseBankDialog();
        TextView tv_miss = bottomDialog.findViewById(R.id.tv_miss);
        ImageView iv_dismiss = bottomDialog.findViewById(R.id.iv_dismiss);
        RecyclerView indent_refund_recycler = bottomDialog.findViewById(R.id.recycler_list);
        indent_refund_recycler.setLayoutManager(Util.getRecyclerViewManager(false, this));
        BankNameListAdapter bankNameListAdapter = new BankNameListAdapter(this);
        indent_refund_recycler.setAdapter(bankNameListAdapter);
        bankNameListAdapter.clickItem(new BankNameListAdapter.clickItem() {
            @Override
            public void getId(String msg, int pos) {
                bank_name.setText(msg);

                // The branch is chosen by comparing the tapped text with the first entry that
                // chooseBank adds to getList below.
                if (msg.equals("平安银行")) {
                    tv_one_btn.setText("提交");
                    oneState = 0;
                    ll_bank_pa.setVisibility(View.VISIBLE);
                    ll_bank_other.setVisibility(View.GONE);

                    if ("2".equals(twoState)) {
                        ll_pa_business.setVisibility(View.VISIBLE);
                        ll_pa_id.setVisibility(View.GONE);
                        if (oneState == 0 && "2".equals(twoState) && et_pa_business_bank_id.length() > 0 && et_pa_business_id.getText().toString().length() > 0 && et_pa_business_bank_name.getText().toString().length() > 0) {
                            tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                            tv_one_btn.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                            tv_one_btn.setTextColor(getResources().getColor(R.color.color999999));
                        }
                    } else {
                        ll_pa_business.setVisibility(View.GONE);
                        ll_pa_id.setVisibility(View.VISIBLE);
                        if (oneState == 0 && "1".equals(twoState) && et_pa_id.length() > 0 && et_pa_bank_name.getText().toString().length() > 0 && et_pa_bank_id.getText().toString().length() > 0) {
                            tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                            tv_one_btn.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                            tv_one_btn.setTextColor(getResources().getColor(R.color.color999999));
                        }
                    }

                } else {
                    tv_one_btn.setText("下一步");
                    oneState = 1;
                    ll_bank_pa.setVisibility(View.GONE);
                    ll_bank_other.setVisibility(View.VISIBLE);

                    // For the second option, step one needs only an address code and a branch
                    // name.
                    if (chooseCode != null && !chooseCode.equals("") && !tv_other_bank_name.getText().toString().trim().equals("")) {
                        tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                        tv_one_btn.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tv_one_btn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                        tv_one_btn.setTextColor(getResources().getColor(R.color.color999999));
                    }
                }

                bottomDialog.dismiss();
            }
        });
        // getList is a field reused across calls, so it is cleared first; otherwise the two
        // entries would pile up each time the list opens.
        getList.clear();
        getList.add("平安银行");
        getList.add("其他银行");
        bankNameListAdapter.setData(getList);

        tv_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.cancel();
                }
            }
        });
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.cancel();
                }
            }
        });

    }

    private List<String> getList = new ArrayList<>();

    /**
     * Asks the server about the space-free card number, with signChannel "1", before any binding
     * dialog opens. An empty body ends silently.
     */
    void queryBindByMemberAcctNo(String MemberAcctNo) {
        JsonObject object = new JsonObject();
        object.addProperty("MemberAcctNo", MemberAcctNo);
        object.addProperty("signChannel", "1");
        RestClient.apiService().queryBindByMemberAcctNo(object).enqueue(new Callback<StringEntity>() {
            @Override
            public void onResponse(Call<StringEntity> call, Response<StringEntity> response) {
                if (response.body() == null) {
                    return;
                }
                // On return code "0000", personal mode gets the SMS-code dialog and every other
                // mode, including "4", the small-amount dialog. Any other code shows the server
                // message and closes the screen.
                if ("0000".equals(response.body().getReturnCode())) {
                    if ("1".equals(twoState)) {
                        UnionDialog();
                    } else {
                        SmallDialog();
                    }
                } else {
                    Util.toast(BankcardAddActivity.this, response.body().getReturnMessage());
                    finish();
                }

            }

            @Override
            public void onFailure(Call<StringEntity> call, Throwable t) {
                RestClient.processNetworkError(BankcardAddActivity.this, t);
            }
        });
    }

    /**
     * get_code_Union is assigned only in UnionDialog, and the timer writes to it on every tick.
     * The timer can therefore run only after that dialog exists, which bindUnionPayCode ensures
     * because it is reached only from there.
     */
    private CountDownTimer countDownTimer;
    TextView get_code_Union;

    /**
     * Counts down 120 s, ticking about every 990 ms. The label shows (remaining + 15) / 1000 whole
     * seconds: at 119010 ms left it reads 119s, and at 118999 ms it still reads 119s because of
     * the added 15 ms. The label is disabled while counting and re-enabled with its prompt text
     * when finished.
     */
    public void setCountDown() {
        countDownTimer = new CountDownTimer(120 * 1000, 990) {
            public void onTick(long millisUntilFinished) {
                get_code_Union.setText(((millisUntilFinished + 15) / 1000) + "s");
                get_code_Union.setEnabled(false);
            }

            public void onFinish() {
                get_code_Union.setEnabled(true);
                get_code_Union.setText("获取验证码");
            }
        };
    }

    /**
     * SMS-code dialog for personal mode. The phone field is prefilled with the last number that
     * received a code. The get-code button requests one through bindUnionPayCode; the confirm
     * button checks the phone and a code of at least six characters, then calls bindReUnionPay.
     */
    void UnionDialog() {
        Dialog bottomDialog = new DialogUtil(this).UnionPayCodeDialog();
        TextView tv_msg = bottomDialog.findViewById(R.id.tv_msg);
        TextView tv_red = bottomDialog.findViewById(R.id.tv_red);
        get_code_Union = bottomDialog.findViewById(R.id.get_code);
        TextView btn_left = bottomDialog.findViewById(R.id.btn_left);
        TextView btn_right = bottomDialog.findViewById(R.id.btn_right);
        EditText et_num = bottomDialog.findViewById(R.id.et_num);
        EditText et_money = bottomDialog.findViewById(R.id.et_money);

        // The 120s shown in red matches the 120 * 1000 ms duration in setCountDown. Html.fromHtml
        // turns the font tag into a coloured span.
        String msg = "验证码有效时间为<font color='#FF0000'>120s</font>,请及时验证";
        tv_msg.setText(Html.fromHtml(msg));
        tv_red.setVisibility(View.GONE);

        if (!UnionPayMobile.isEmpty()) {
            et_num.setText(UnionPayMobile);
        }

        get_code_Union.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ButtonUtils reports as a fast double click are ignored, so a repeated
                // tap does not send a second code request.
                if (!ButtonUtils.isFastDoubleClick2()) {
                    if (et_num.getText().toString().trim().equals("")) {
                        ToastUtils.showToastShort("请输入手机号码");
                        return;
                    }
                    if (!RxRegUtils.is11(et_num.getText().toString())) {
                        ToastUtils.showToastShort("请输入正确的手机号");
                        return;
                    }
                    bindUnionPayCode(bottomDialog, et_num.getText().toString().trim(), tv_msg, tv_red);
                }
            }
        });
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick2()) {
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
                    // The length is checked on the untrimmed text, while bindReUnionPay receives
                    // the trimmed text.
                    if (et_money.getText().toString().length() < 6) {
                        ToastUtils.showToastShort("请输入六位数验证码");
                        return;
                    }
                    bindReUnionPay(et_money.getText().toString().trim(), bottomDialog, tv_msg, tv_red, btn_right, et_num);

                }
            }
        });
    }

    /**
     * Small-amount verification dialog for business mode and mode "4". The phone shown is the
     * business phone of the active bank option, or fourData's mobile in mode "4". Fetching calls
     * bindCardSmallAmount. Confirming requires a code of at least four characters and an amount no
     * greater than 0.5, then calls checkAmount.
     */
    void SmallDialog() {
        Dialog bottomDialog = new DialogUtil(this).SmallAmountDialog();
        TextView tv_msg = bottomDialog.findViewById(R.id.tv_msg);
        TextView tv_red = bottomDialog.findViewById(R.id.tv_red);
        TextView get_code = bottomDialog.findViewById(R.id.get_code);
        TextView btn_left = bottomDialog.findViewById(R.id.btn_left);
        TextView btn_right = bottomDialog.findViewById(R.id.btn_right);
        TextView et_num = bottomDialog.findViewById(R.id.et_num);
        EditText et_money = bottomDialog.findViewById(R.id.et_money);
        EditText et_code = bottomDialog.findViewById(R.id.et_code);
        tv_msg.setVisibility(View.GONE);
        tv_red.setVisibility(View.GONE);
        if (oneState == 0) {
            et_num.setText(et_pa_business_phone_num.getText().toString());
        } else {
            et_num.setText(et_business_phone_num.getText().toString());
        }
        // In mode "4", the label 已获取验证金额 marks the amount as already sent. The fetch handler below
        // returns on that text, and the left button closes the activity instead of only the
        // dialog.
        if ("4".equals(twoState)) {
            et_num.setText(et_business_phone_num.getText().toString());
            et_num.setText(fourData.getMobile() + "");
            get_code.setText("已获取验证金额");
            get_code.setTextColor(getResources().getColor(R.color.color999999));
        }

        showSmall = true;

        get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ButtonUtils.isFastDoubleClick2()) {

                    // The label text doubles as the state flag: bindCardSmallAmount sets it after
                    // a successful request, so later taps do nothing.
                    if ("已获取验证金额".equals(get_code.getText().toString())) {
                        return;
                    }
                    bindCardSmallAmount(bottomDialog, et_num.getText().toString().trim(), get_code, tv_msg, tv_red);
                }
            }
        });

        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filters the amount as it is typed. A leading 0 not followed by a point is cut
                // back to "0" ("05" becomes "0"). A leading point becomes "0.". More than two
                // decimals are truncated: in "1.234" the point is at index 1, so characters 0..3
                // are kept, giving "1.23". Each setText re-enters this watcher, which then finds
                // valid text and stops.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                    et_money.setText(s.subSequence(0, 1));
                    et_money.setSelection(1);
                    return;
                }
                //第一个字母为.，则前面加上0
                if (s.toString().startsWith(".")) {
                    et_money.setText("0" + ".");
                    et_money.setSelection(2);
                    return;
                }
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {//小数不能超过两位
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 2 + 1);
                    et_money.setText(s);
                    et_money.setSelection(s.length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the amount has been requested, cancelling closes the whole screen; before
                // that it only closes the dialog.
                if ("已获取验证金额".equals(get_code.getText().toString())) {
                    finish();
                } else {
                    bottomDialog.dismiss();
                }
            }
        });

        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_code.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入验证码");
                    return;
                }
                if (et_code.getText().toString().length() < 4) {
                    ToastUtils.showToastShort("请输入四位数验证码");
                    return;
                }
                if (et_money.getText().toString().isEmpty()) {
                    ToastUtils.showToastShort("金额格式不正确");
                    return;
                }
                // The amount is parsed as a double, so 0.6 is rejected and 0.50 passes. The filter
                // above keeps common inputs parseable; for example "0." parses as 0.0.
                if (Double.valueOf(et_money.getText().toString()) > 0.5) {
                    ToastUtils.showToastShort("大于随机转入金额");
                    return;
                }

                // Passes the amount, the entered code and the displayed phone; checkAmount sends
                // the code as orderNo.
                checkAmount(et_money.getText().toString().trim(), bottomDialog, tv_msg, tv_red, btn_right, et_code.getText().toString(), et_num.getText().toString().trim());

            }
        });

    }

    /**
     * The phone number that last received a code successfully. bindUnionPayCode sets it and
     * UnionDialog uses it as a prefill.
     */
    private String UnionPayMobile = "";

    /**
     * Requests an SMS code for personal binding. The member name and certificate number come from
     * the unmasked verification details. The card number comes from the personal field chosen by
     * oneState, and only the second option adds the branch data from ChooseBankActivity.
     */
    void bindUnionPayCode(Dialog dialog, String mobile, TextView tv_msg, TextView tv_mag) {
        ProgressDialog BindUnionCardProgressDialog = Util.progressDialog(this, "正在获取验证码...");
        BindUnionCardProgressDialog.setCancelable(true);
        BindUnionPayEntity.UpData upData = new BindUnionPayEntity.UpData();
        upData.setMemberGlobalType("1");
        upData.setOrderId(payId);
        upData.setMobile(mobile);
        if (oneState == 0) {
            upData.setBankType("1");
            upData.setMemberName(verifyDetailListBean.returnData.name);
            upData.setMemberGlobalId(verifyDetailListBean.returnData.certificateNum);
            upData.setMemberAcctNo(et_pa_bank_id.getText().toString().replace(" ", ""));
        } else {
            upData.setBankType("2");
            upData.setMemberName(verifyDetailListBean.returnData.name);
            upData.setMemberGlobalId(verifyDetailListBean.returnData.certificateNum);
            upData.setMemberAcctNo(et_id_bank_id.getText().toString().replace(" ", ""));
            upData.setAcctOpenBranchName(typeName);
            upData.setEiconBankBranchId(typeCode);
            upData.setCnapsBranchId(typeId);
        }
        RestClient.apiService().bindUnionPay(upData).enqueue(new Callback<BindUnionPayEntity>() {
            @Override
            public void onResponse(Call<BindUnionPayEntity> call, Response<BindUnionPayEntity> response) {
                BindUnionCardProgressDialog.cancel();
                if (response.body() == null) {
                    return;
                }
                // Two return codes end the flow: the server message is shown, then the dialog and
                // the activity close. Every other code, success included, shows the server message
                // in the red line.
                if ("10020".equals(response.body().getReturnCode()) || "10026".equals(response.body().getReturnCode())) {
                    Util.toast(BankcardAddActivity.this, response.body().getReturnMessage());
                    dialog.dismiss();
                    finish();
                } else {
                    tv_msg.setVisibility(View.GONE);
                    tv_mag.setVisibility(View.VISIBLE);
                    tv_mag.setText(response.body().getReturnMessage());
                }

                // Only a successful request remembers the phone and starts the countdown; the red
                // line already holds the server message from the branch above.
                if ("0000".equals(response.body().getReturnCode())) {
                    UnionPayMobile = mobile;
                    Util.toast(BankcardAddActivity.this, "发送成功");
                    countDownTimer.start();
                }
            }

            @Override
            public void onFailure(Call<BindUnionPayEntity> call, Throwable t) {
                BindUnionCardProgressDialog.cancel();
                RestClient.processNetworkError(BankcardAddActivity.this, t);
            }
        });
    }

    /**
     * Confirms the SMS code. The card number is read by oneState from the same field
     * bindUnionPayCode used. The phone is read fresh from the dialog, so editing it after
     * requesting a code changes what is sent.
     */
    void bindReUnionPay(String code, Dialog dialog, TextView tv_msg, TextView tv_mag, TextView tv, EditText et_num) {
        BindReUnionPayEntity.UpData upData = new BindReUnionPayEntity.UpData();
        if (oneState == 0) {
            upData.setMemberAcctNo(et_pa_bank_id.getText().toString().replace(" ", ""));
        } else {
            upData.setMemberAcctNo(et_id_bank_id.getText().toString().replace(" ", ""));
        }

        upData.setMessageCheckCode(code);
        upData.setOrderId(payId);
        upData.setMobile(et_num.getText().toString());

        RestClient.apiService().bindReUnionPay(upData).enqueue(new Callback<BindReUnionPayEntity>() {
            @Override
            public void onResponse(Call<BindReUnionPayEntity> call, Response<BindReUnionPayEntity> response) {
                if (response.body() == null) {
                    return;
                }
                // Success closes the screen. Two codes show the message and close it. Code 10022
                // reports the remaining attempts. Any other code shows the message in the red line
                // and relabels the button.
                if ("0000".equals(response.body().getReturnCode())) {
                    dialog.dismiss();
                    finish();
                } else if (response.body() != null && ("10020".equals(response.body().getReturnCode()) || "10026".equals(response.body().getReturnCode()))) {
                    Util.toast(BankcardAddActivity.this, response.body().getReturnMessage());
                    dialog.dismiss();
                    finish();
                } else if ("10022".equals(response.body().getReturnCode())) {
                    Util.toast(BankcardAddActivity.this, response.body().getReturnMessage());
                    // returnData arrives untyped and is converted by serialising it to JSON text
                    // and parsing that into ReturnData. With lessNum 2 the red line reads
                    // 剩余验证次数2次; at 0 the red line is hidden and the button reads 验证.
                    BindReUnionPayEntity.ReturnData returnData = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), BindReUnionPayEntity.ReturnData.class);
                    tv_msg.setVisibility(View.VISIBLE);
                    if (returnData.getLessNum() > 0) {
                        tv_msg.setText("验证失败,请重新输入验证码");
                        tv_mag.setVisibility(View.VISIBLE);
                        tv_mag.setText("剩余验证次数" + returnData.getLessNum() + "次");
                    } else {
                        tv_mag.setVisibility(View.GONE);
                        tv_msg.setText("验证次数已用尽,请重新验证");
                        tv.setText("验证");
                    }
                } else {
                    tv_msg.setVisibility(View.GONE);
                    tv_mag.setVisibility(View.VISIBLE);
                    tv_mag.setText(response.body().getReturnMessage());
                    tv.setText("验证");
                }

            }

            @Override
            public void onFailure(Call<BindReUnionPayEntity> call, Throwable t) {
                RestClient.processNetworkError(BankcardAddActivity.this, t);
            }
        });
    }

    /**
     * 小额打款，获取验证金额
     */
    void bindCardSmallAmount(Dialog dialog, String mobile, TextView get_code, TextView tv_msg, TextView tv_mag) {
        // Requests the small test transfer for business binding, with memberGlobalType "73". The
        // representative's name and certificate always come from the verification details. Member
        // fields come from fourData in mode "4"; otherwise they come from the business fields of
        // the active bank option, with the serial number as member id. On success the fetch label
        // is disabled and relabelled, so later taps return early.
        ProgressDialog BindCardProgressDialog = Util.progressDialog(this, "正在获取验证信息...");
        BindCardProgressDialog.setCancelable(true);
        BindUnionPayEntity.UpData upData = new BindUnionPayEntity.UpData();
        upData.setMemberGlobalType("73");
        upData.setOrderId(payId);
        upData.setMobile(mobile);
        upData.setReprName(verifyDetailListBean.returnData.name);
        upData.setReprGlobalId(verifyDetailListBean.returnData.certificateNum);
        if ("4".equals(twoState)) {
            upData.setBankType(fourData.getBankType() + "");
            upData.setMemberName(fourData.getMemberName() + "");
            upData.setMemberGlobalId(fourData.getMemberGlobalId() + "");
            upData.setMemberAcctNo(fourData.getMemberAcctNo() + "");
            upData.setAcctOpenBranchName(fourData.getAcctOpenBranchName() + "");
            upData.setEiconBankBranchId(fourData.getEiconBankBranchId() + "");
            upData.setCnapsBranchId(fourData.getCnapsBranchId() + "");
        } else if (oneState == 0) {
            upData.setBankType("1");
            upData.setMemberName(et_pa_business_bank_name.getText().toString().trim());
            upData.setMemberGlobalId(verifyDetailListBean.returnData.serialNumber);
            upData.setMemberAcctNo(et_pa_business_bank_id.getText().toString().replace(" ", ""));
        } else {
            upData.setBankType("2");
            upData.setMemberName(et_business_bank_name.getText().toString().trim());
            upData.setMemberGlobalId(verifyDetailListBean.returnData.serialNumber);
            upData.setMemberAcctNo(et_business_bank_id.getText().toString().replace(" ", ""));
            upData.setAcctOpenBranchName(typeName);
            upData.setEiconBankBranchId(typeCode);
            upData.setCnapsBranchId(typeId);
        }
        RestClient.apiService().bindCardSmallAmount(upData).enqueue(new Callback<BindUnionPayEntity>() {
            @Override
            public void onResponse(Call<BindUnionPayEntity> call, Response<BindUnionPayEntity> response) {
                BindCardProgressDialog.cancel();
                if (response.body() == null) {
                    return;
                }
                // Same return-code handling as bindUnionPayCode, except that the top line is
                // blanked instead of hidden.
                if ("10020".equals(response.body().getReturnCode()) || "10026".equals(response.body().getReturnCode())) {
                    Util.toast(BankcardAddActivity.this, response.body().getReturnMessage());
                    dialog.dismiss();
                    finish();
                } else {
                    tv_msg.setText("");
                    tv_mag.setVisibility(View.VISIBLE);
                    tv_mag.setText(response.body().getReturnMessage());
                }

                if ("0000".equals(response.body().getReturnCode())) {
                    Util.toast(BankcardAddActivity.this, "发送成功");
                    get_code.setEnabled(false);
                    get_code.setTextColor(getResources().getColor(R.color.color999999));
                    get_code.setText("已获取验证金额");
                }
            }

            @Override
            public void onFailure(Call<BindUnionPayEntity> call, Throwable t) {
                BindCardProgressDialog.cancel();
                RestClient.processNetworkError(BankcardAddActivity.this, t);
            }
        });
    }

    /**
     * Verifies the transferred amount. authAmt carries the typed amount, orderNo the code from
     * et_code, and orderId is payId. The card number comes from the business field of the bank
     * option given by oneState.
     */
    void checkAmount(String checkCode, Dialog dialog, TextView tv_msg, TextView tv_mag, TextView tv, String code, String num) {
        BindReUnionPayEntity.UpData upData = new BindReUnionPayEntity.UpData();
        if (oneState == 0) {
            upData.setMemberAcctNo(et_pa_business_bank_id.getText().toString().replace(" ", ""));
        } else {
            upData.setMemberAcctNo(et_business_bank_id.getText().toString().replace(" ", ""));
        }

        upData.setAuthAmt(checkCode);
        upData.setOrderId(payId);
        upData.setOrderNo(code);
        upData.setMobile(num);

        RestClient.apiService().checkAmount(upData).enqueue(new Callback<BindReUnionPayEntity>() {
            @Override
            public void onResponse(Call<BindReUnionPayEntity> call, Response<BindReUnionPayEntity> response) {
                if (response.body() == null) {
                    return;
                }
                // Success hides both message lines before closing. The two terminal codes show the
                // server message and close. Every other code except 10022 blanks the top line and
                // shows the message in the red line.
                if ("0000".equals(response.body().getReturnCode())) {
                    tv_msg.setVisibility(View.GONE);
                    tv_mag.setVisibility(View.GONE);
                    dialog.dismiss();
                    finish();
                } else if (response.body() != null && ("10020".equals(response.body().getReturnCode()) || "10026".equals(response.body().getReturnCode()))) {
                    Util.toast(BankcardAddActivity.this, response.body().getReturnMessage());
                    dialog.dismiss();
                    finish();
                } else if ("10022".equals(response.body().getReturnCode())) {
                    Util.toast(BankcardAddActivity.this, response.body().getReturnMessage());
                    BindReUnionPayEntity.ReturnData returnData = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), BindReUnionPayEntity.ReturnData.class);
                    // With lessNum above 0, both lines show the retry prompt and the remaining
                    // count. At 0 only the top line stays, and the button reads 重新验证.
                    if (returnData.getLessNum() > 0) {
                        tv_msg.setVisibility(View.VISIBLE);
                        tv_msg.setText("验证失败,请重新输入金额,");
                        tv_mag.setVisibility(View.VISIBLE);
                        tv_mag.setText("剩余验证次数" + returnData.getLessNum() + "次");
                    } else {
                        tv_mag.setVisibility(View.GONE);
                        tv_msg.setVisibility(View.VISIBLE);
                        tv_msg.setText("验证次数已用尽,请重新验证");
                        tv.setText("重新验证");

                    }
                } else {
                    tv_msg.setText("");
                    tv_mag.setVisibility(View.VISIBLE);
                    tv_mag.setText(response.body().getReturnMessage());
                }

            }

            @Override
            public void onFailure(Call<BindReUnionPayEntity> call, Throwable t) {
                RestClient.processNetworkError(BankcardAddActivity.this, t);
            }
        });
    }

    /**
     * Back from business mode after SmallDialog has been shown closes the screen. On step two of
     * the second option, back returns to step one and greys the save button. Every other case
     * closes the screen. In mode "4" both tests fail, since twoState is not "2" and oneState stays
     * 0, so back closes.
     */
    @Override
    public void onBackPressed() {
        if ("2".equals(twoState) && showSmall) {
            finish();
        } else {
            if (oneState == 1 && ll_two.getVisibility() == View.VISIBLE) {
                tv_two_savebtn.setBackgroundResource(R.drawable.bg_commit_btn_eee);
                tv_two_savebtn.setTextColor(getResources().getColor(R.color.color999999));
                ll_one.setVisibility(View.VISIBLE);
                ll_two.setVisibility(View.GONE);
            } else {
                finish();
            }
        }
    }

    /**
     * Fee notice that shows payMoney, the amount passed in by the caller, in red. Confirming opens
     * the payment chooser; cancelling only closes the notice.
     */
    void showNoCardDialog() {
        Dialog bottomDialog = new DialogUtil(this).OneMsgDialog();
        TextView title = bottomDialog.findViewById(R.id.tv_title);
        TextView content = bottomDialog.findViewById(R.id.tv_msg);
        TextView btn_the = bottomDialog.findViewById(R.id.btn_left);
        TextView btn_update = bottomDialog.findViewById(R.id.btn_right);

        title.setText("提示");
        content.setText(Html.fromHtml("绑卡银行需收取<font color='#FF0000'>" + payMoney + "元</font>鉴权费"));

        btn_the.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                payDialog();
            }
        });
        bottomDialog.show();
    }

    void payDialog() {
        Dialog bottomDialog = new DialogUtil(this).PayDialog();
        TextView tv_money = bottomDialog.findViewById(R.id.tv_money);
        TextView tv_pay = bottomDialog.findViewById(R.id.tv_pay);
        LinearLayout ll_wx = bottomDialog.findViewById(R.id.ll_wx);
        ImageView iv_close = bottomDialog.findViewById(R.id.iv_close);
        ImageView iv_wx = bottomDialog.findViewById(R.id.iv_wx);
        LinearLayout ll_zfb = bottomDialog.findViewById(R.id.ll_zfb);
        ImageView iv_zfb = bottomDialog.findViewById(R.id.iv_zfb);
        tv_money.setText(payMoney);

        // A one-element array lets the anonymous listeners change the choice: 0 means none yet, 2
        // the WeChat row and 1 the Alipay row. Tapping pay with 0 only shows a toast.
        int[] choosePay = {0};

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePay[0] = 2;
                iv_wx.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_checked));
                iv_zfb.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_unchecked));
            }
        });
        ll_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePay[0] = 1;
                iv_zfb.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_checked));
                iv_wx.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_unchecked));
            }
        });
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choosePay[0] == 0) {
                    Util.toast(BankcardAddActivity.this, "请选择支付方式");
                    return;
                }
                // The order is created before the chooser closes; the result arrives later through
                // createOrder's callback.
                createOrder(choosePay[0]);
                bottomDialog.dismiss();
            }
        });

        bottomDialog.show();
    }

    /**
     * Creates an order of type "7" with the chosen pay type, stores the returned order id in
     * payId, and passes it to ToPay. Because payId is shared, any later binding request also sends
     * this new id.
     */
    void createOrder(int chooseType) {
        SaveOrderEntity.UpData upData = new SaveOrderEntity.UpData();

        upData.setOrderType("7");
        upData.setPayType(chooseType+"");

        RestClient.apiService().saveOrder(upData).enqueue(new Callback<SaveOrderEntity>() {
            @Override
            public void onResponse(Call<SaveOrderEntity> call, Response<SaveOrderEntity> response) {
                if (RestClient.processResponseError(BankcardAddActivity.this, response)) {
                    SaveOrderEntity.ReturnData returnData = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), SaveOrderEntity.ReturnData.class);
                    payId = returnData.getOrderId() + "";
                    ToPay(payId, chooseType);
                }
            }

            @Override
            public void onFailure(Call<SaveOrderEntity> call, Throwable t) {
                RestClient.processNetworkError(BankcardAddActivity.this, t);
            }
        });
    }

    void ToPay(String OrderId, int chooseType) {
        PayEntity.UpData upData = new PayEntity.UpData();
        upData.setOrderId(OrderId);
        // Maps the local choice to the server's pay type: 2 becomes "6", and any other value
        // becomes "3".
        if (2 == chooseType) {
            upData.setPayType("6");
        } else {
            upData.setPayType("3");
        }
        upData.setOrderType("7");

        RestClient.apiService().toPay(upData).enqueue(new Callback<PayEntity>() {
            @Override
            public void onResponse(Call<PayEntity> call, Response<PayEntity> response) {
                if (RestClient.processResponseError(BankcardAddActivity.this, response)) {
                    if (response.body().getReturnData() != null) {
                        if (chooseType == 2) {
                            // The WeChat return data is a query string that is split into a map.
                            // For "appid=a&sign=b==", appid maps to a and sign to b==, because the
                            // limit of 2 keeps later equals signs inside the value.
                            String[] split = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), String.class).split("&");
                            Map<String, String> map = new HashMap<>();
                            for (int i = 0; i < split.length; i++) {
                                String[] s = split[i].split("=", 2);
                                map.put(s[0], s[1]);
                            }
                            payForWx(map);
                        } else if (chooseType == 1) {
                            // The Alipay data is parsed into ReturnData, and its body is the order
                            // string passed to the SDK.
                            PayEntity.ReturnData returnData = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), PayEntity.ReturnData.class);
                            payZhifuBao(returnData.getBody());
                        } else {
                            ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                        }
                    } else {
                        // Data is missing even though processResponseError accepted the response,
                        // so the server's message is shown and no payment starts.
                        Util.toast(BankcardAddActivity.this, response.body().getReturnMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<PayEntity> call, Throwable t) {
                RestClient.processNetworkError(BankcardAddActivity.this, t);
            }
        });
    }

    //微信
    public void payForWx(Map<String, String> map) {
        // Copies the server's signed fields into a PayReq and sends it through the api created in
        // onCreate. No payment result is read here; onResume reports one from a value stored under
        // the wxCode key.
        PayReq request = new PayReq();
        request.appId = map.get("appid");
        request.partnerId = map.get("partnerid");
        request.prepayId = map.get("prepayid");
        request.nonceStr = map.get("noncestr");
        request.timeStamp = map.get("timestamp");
        // Sign=WXPay is the fixed package value the WeChat SDK expects for app payments.
        request.packageValue = "Sign=WXPay";
        request.sign = map.get("sign");
        request.extData = "app data"; // optional
        api.sendReq(request);
    }

    //支付宝

    public void payZhifuBao(String body) {
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread. Its
        // result map is posted to mHandler1 with what = 1, and the UI is updated from there.
        final String data = body;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(BankcardAddActivity.this);
                Map<String, String> result = alipay.payV2(data, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler1.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created on the main thread while the activity is constructed, with no explicit Looper, so it
     * is bound to the main looper and its toasts run on the UI thread. Only what = 1 is handled.
     */
    private Handler mHandler1 = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /** 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。*/
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showToastShort("支付成功");
                        // A 9000 status also stores vip_type "1" in preferences. Status 8000
                        // reports the result as still being confirmed; every other status reports
                        // failure.
                        SPUtil.saveString("vip_type", "1");
                        Util.toast(BankcardAddActivity.this, "支付成功");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showToastShort("支付结果确认中");
                        } else {
                            ToastUtils.showToastShort("支付失败");
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reports a result stored under the key "wxCode " (with its trailing space, which the
        // reset below also uses): 1 means success, 2 failure and 3 cancelled. Resetting to 0
        // afterwards means each stored result is shown once, and an ordinary resume shows nothing.
        int wxCode = SPUtil.getInt("wxCode ");
        if (wxCode == 1) {
            Util.toast(BankcardAddActivity.this, "支付成功");
        } else if (wxCode == 2) {
            Util.toast(BankcardAddActivity.this, "支付失败");
        } else if (wxCode == 3) {
            Util.toast(BankcardAddActivity.this, "支付取消");

        }
        SPUtil.saveInt("wxCode ", 0);
    }

    /**
     * Cancels the countdown so that no later tick updates the dialog's label after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
