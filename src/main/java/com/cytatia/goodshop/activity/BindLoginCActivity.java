/*
 * Lets a user link a phone number to a mall account, or register a new one, using an SMS
 * verification code. onCreate prefills the phone field and calls init, which prepares the resend
 * countdown and the watchers that recolour the submit button. onViewClicked either requests a code
 * through sendMobile, submits through RegisterMsg or loginRegisterMsg depending on the shared type
 * field, or flips type between bind and register mode. Both submit paths blank the stored token
 * first, finish the activity on return code "0000", and on "10094" offer a dialog that resends the
 * same request with isForce set to true.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.RegisterRedNetBean;
import com.cytatia.goodshop.bean.SendMsgBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.CountDownButtonHelper;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.RxRegUtils;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.SystemBarHelper;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view fields carry no annotations; BindLoginCActivity_ViewBinding assigns them when onCreate
 * calls ButterKnife.bind, so they must stay non-private for that class to reach them.
 */
public class BindLoginCActivity extends BaseActivity {

    Toolbar toolbar;
    RelativeLayout rl_toolbar;
    EditText etNum;
    EditText etMoney;
    TextView getCode;
    TextView tvBtn;
    TextView btn;
    TextView toolbar_title;
    /**
     * Built once in init and started by sendMobile after a code request succeeds.
     */
    private CountDownButtonHelper mCountDownButtonHelper;
    /**
     * Holds the returnData of the last successful code request, also written to SPUtil under
     * "kecode"; neither submit method sends it.
     */
    String keycode;
    /**
     * Read by the tv_btn branch of onViewClicked to choose RegisterMsg (2) or loginRegisterMsg
     * (otherwise); only the btn toggle and showNoCardDialog change it.
     */
    private int type = 1;//1绑定，2注册
    private String mobile;
    private String  orgId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_login_register);
        ButterKnife.bind(this);
        SystemBarHelper.setHeightAndPadding(this, rl_toolbar);
        SPUtil.getString("orgId");
        // Prefills the phone field with the number last stored under "mobile".
        String storedMobile  = SPUtil.getString("mobile");
        etNum.setText(storedMobile);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        // Must run after ButterKnife.bind, because init attaches listeners to getCode, etNum and
        // etMoney, which are null until binding.
        init();
    }

    void init(){
        mCountDownButtonHelper = new CountDownButtonHelper(getCode, "再次发送", 60, 1);

        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit button is highlighted only when the phone has exactly 11 characters
                // and the code at least 6; phone 11 with code 5 gives pink. The background is a
                // hint only: onViewClicked validates again and never reads it.
                if(s.length()==11&&etMoney.getText().toString().length()>=6){
                    tvBtn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                }else {
                    tvBtn.setBackgroundResource(R.drawable.bg_commit_btn_pink);
                }
            }
        });
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // From this field the code must have exactly 6 characters and the phone more than
                // 10; phone 11 with code 6 gives the highlighted background, code 7 gives pink.
                if(s.length()==6&&etNum.getText().toString().length()>10){
                    tvBtn.setBackgroundResource(R.drawable.bg_commit_btn_pre);
                }else {
                    tvBtn.setBackgroundResource(R.drawable.bg_commit_btn_pink);
                }
            }
        });
    }
    /**
     * Receives clicks on get_code, tv_btn and btn through BindLoginCActivity_ViewBinding; each
     * failed check shows a toast and returns before any request is made.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                if(etNum.getText().toString().trim().equals("")){
                    ToastUtils.showToastShort("请输入手机号码");
                    return;
                }
                // A blank field is rejected by the check above first, so empty and malformed
                // numbers get different toasts.
                if(!RxRegUtils.is11(etNum.getText().toString())){
                    ToastUtils.showToastShort("请输入正确的手机号");
                    return;
                }else {
                    sendMobile(etNum.getText().toString().trim(),getCode);
                }

                break;
            case R.id.tv_btn:
                if(etNum.getText().toString().trim().equals("")){
                    ToastUtils.showToastShort("请输入手机号码");
                    return;
                }
                if(!RxRegUtils.is11(etNum.getText().toString())){
                    ToastUtils.showToastShort("请输入正确的手机号");
                    return;
                }
                if(etMoney.getText().toString().trim().equals("")){
                    ToastUtils.showToastShort("请输入验证码");
                    return;
                }
                mobile = etNum.getText().toString().trim();
                // In register mode the code field's text goes to RegisterMsg as its password
                // argument; in bind mode it goes to loginRegisterMsg as the code.
                if(type==2){
                    RegisterMsg( etNum.getText().toString().trim(), etMoney.getText().toString().trim(),false);
                }else {
                    loginRegisterMsg( etNum.getText().toString().trim(), etMoney.getText().toString().trim(),false);
                }

                break;
            case  R.id.btn:
                // Toggles between mode 1 and 2 and rewrites the switch link, submit label and
                // title to match; showNoCardDialog sets the same mode-2 texts.
                if(type==1) {
                    type = 2;
                    btn.setText("已有账号，直接绑定");
                    tvBtn.setText("注册");
                    toolbar_title.setText("注册商城账号");
                }else {
                    type = 1;
                    btn.setText("还没有账号，注册");
                    tvBtn.setText("绑定");
                    toolbar_title.setText("绑定商城账号");
                }
                break;
        }
    }

    /**
     * 发送会员绑定验证短信
     * @param phone
     * @param codeView
     */
    void sendMobile(String phone, TextView codeView){
        // The request is asynchronous; the countdown, the grey text colour and the stored keycode
        // are applied only in the callback when processResponseError returns true, so a rejected
        // request leaves getCode as it was.
        RestClient.apiService().sendMessageBind(phone).enqueue(new Callback<SendMsgBean>() {
            @Override
            public void onResponse(Call<SendMsgBean> call, Response<SendMsgBean> response) {
                if (RestClient.processResponseError(BindLoginCActivity.this, response)) {
                    ToastUtils.showToastShort("验证码已发送\n注意查收");
                    mCountDownButtonHelper.start();
                    codeView.setTextColor(getResources().getColor(R.color.color999999));
                    keycode = response.body().getReturnData();
                    SPUtil.saveString("kecode",keycode);
                }
            }

            @Override
            public void onFailure(Call<SendMsgBean> call, Throwable t) {
                // Transport failures go to processNetworkError and no countdown is started, so the
                // user can ask again at once.
                RestClient.processNetworkError(BindLoginCActivity.this, t);
            }
        });
    }


    /**
     * 会员绑定
     *
     * @param mobile 手机号

     */
    public void loginRegisterMsg(String mobile, String code, boolean isForce) {
        // The stored token is blanked before the request is sent, and this method does not restore
        // it if the bind fails.
        SPUtil.saveString("token","");
        HashMap map = new HashMap();
        map.put("mobile", "" + mobile);
        map.put("code",""+code);
        map.put("type", "1");
        map.put("sourceId", "1");
        map.put("sourceType", "3");
        // isForce is false on the first attempt from onViewClicked and true only when resent from
        // the force-bind dialog; type, sourceId and sourceType are fixed strings on every call.
        map.put("isForce",isForce);
        RestClient.apiService().loginNetBind(map).enqueue(new Callback<RegisterRedNetBean>() {
            @Override
            public void onResponse(Call<RegisterRedNetBean> call, Response<RegisterRedNetBean> response) {
                // Return code "1000092" is handled before processResponseError, so that helper
                // never sees it; the user gets showNoCardDialog instead.
                if (response.body()!=null&&response.body().getReturnCode()!=null&&response.body().getReturnCode().equals("1000092")){
                    //用户未注册
                   showNoCardDialog();
                    return;
                }
                // processResponseError passes "0000" alone, so "10094" is let through here too.
                if ((response.body() != null && "10094".equals(response.body().getReturnCode())) || RestClient.processResponseError(BindLoginCActivity.this, response)) {
                    // Reached either for "10094" or when processResponseError returns true; "0000"
                    // closes the activity.
                    if ("0000".equals(response.body().getReturnCode())){
                       finish();
                    }else if ("10094".equals(response.body().getReturnCode())){
                        // Shows the server's errorMsg; the left button only dismisses, leaving the
                        // user on this screen with the fields intact.
                        Dialog dialog = new DialogUtil(BindLoginCActivity.this).ForceBind();
                        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
                        TextView btn_left = dialog.findViewById(R.id.btn_left);
                        TextView btn_right = dialog.findViewById(R.id.btn_right);
                        tv_msg.setText(response.body().getErrorMsg());
                        btn_left.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        btn_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The retry re-reads both fields at click time, so edits made
                                // while the dialog was open are what gets sent.
                                loginRegisterMsg( etNum.getText().toString().trim(), etMoney.getText().toString().trim(),true);
                            }
                        });
                        dialog.show();
                    }else {
                        Util.toast(BindLoginCActivity.this, response.body().getReturnMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterRedNetBean> call, Throwable t) {
                RestClient.processNetworkError(BindLoginCActivity.this, t);
            }
        });
    }
    /**
     * 注册会员并绑定
     *
     * @param mobile 手机号
     * @param password  密码
     * @param isForce  是否强制绑定
     */
    public void RegisterMsg(String mobile, String password, boolean isForce) {
        // The token is blanked first, as in loginRegisterMsg; the request body is the JsonObject
        // built next, with the verification code field's text under "password".
        SPUtil.saveString("token","");
        JsonObject json = new JsonObject();
        json.addProperty("mobile",""+mobile);
        json.addProperty("password",""+password);
        json.addProperty("isForce",isForce);
        HashMap map = new HashMap();
        map.put("mobile", "" + mobile);
        map.put("password",""+password);
        map.put("isForce",isForce);
        RestClient.apiService().registerNetBind(json).enqueue(new Callback<RegisterRedNetBean>() {
            @Override
            public void onResponse(Call<RegisterRedNetBean> call, Response<RegisterRedNetBean> response) {
                // Unlike loginRegisterMsg, this goes through processResponseError only when the
                // body is missing, and otherwise reads the body directly.
                if (response.body() == null) {
                    RestClient.processResponseError(BindLoginCActivity.this, response);
                    return;
                }
                // Same outcomes as loginRegisterMsg, except that "1000092" gets no special dialog
                // here and falls into the toast branch.
                if ("0000".equals(response.body().getReturnCode())){
                    finish();
                }else if ("10094".equals(response.body().getReturnCode())){
                    Dialog dialog = new DialogUtil(BindLoginCActivity.this).ForceBind();
                    TextView tv_msg = dialog.findViewById(R.id.tv_msg);
                    TextView btn_left = dialog.findViewById(R.id.btn_left);
                    TextView btn_right = dialog.findViewById(R.id.btn_right);
                    tv_msg.setText(response.body().getErrorMsg());
                    btn_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    btn_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            RegisterMsg( etNum.getText().toString().trim(), etMoney.getText().toString().trim(),true);
                        }
                    });
                    dialog.show();
                }else {
                    Util.toast(BindLoginCActivity.this, response.body().getReturnMessage());
                }

            }

            @Override
            public void onFailure(Call<RegisterRedNetBean> call, Throwable t) {
                RestClient.processNetworkError(BindLoginCActivity.this, t);
            }
        });
    }

    /**
     * Shown when a bind attempt reports an unregistered number. The right button switches to
     * register mode and its labels but does not submit, so the user taps the submit button again,
     * which now reaches RegisterMsg.
     */
    void showNoCardDialog(){
        Dialog dialog = new DialogUtil(BindLoginCActivity.this).OneMsgDialog();
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);
        tv_title.setText("提示");
        tv_msg.setText("该手机号尚未注册");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                type = 2;
                btn.setText("已有账号，直接绑定");
                tvBtn.setText("注册");
                toolbar_title.setText("注册商城账号");


            }
        });
        dialog.show();
    }

}
