/*
 * Collects a name and an ID number, checks them, and posts them as an identity-check request whose
 * outcome opens a status screen. onCreate binds the views and reads the "isFirstCapture" flag and
 * "type" from the intent. initView then wires the toolbar back arrow and the clear-icon
 * visibility. Clicks arrive through the bound handlers: onViewClicked validates and calls setData,
 * which sends a JSON body through RestClient and branches on the return code. onActivityResult
 * closes this screen when the status screen opened with request 101 reports RESULT_OK.
 */
package com.cytatia.goodshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.ButtonUtils;
import com.cytatia.goodshop.util.RxRegUtils;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.SystemBarHelper;
import com.cytatia.goodshop.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

public class ScanIDEGetActivity extends BaseActivity {

    /**
     * These view fields are set by ButterKnife.bind in onCreate and are null before it.
     */
    RelativeLayout tool_title;
    TextView toolbarTitle;
    Toolbar toolbar;
    EditText etName;
    EditText etId;
    TextView btn_sure;
    ImageView iv_phonemiss;
    private String type = "";
    private boolean isFirstCapture = false;//是否是首次调起扫描身份证

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_scan_ide_edit);
        // Must come after setContentView so the bound views exist; setHeightAndPadding and
        // initView both use the fields it fills.
        ButterKnife.bind(this);
        SystemBarHelper.setHeightAndPadding(this, tool_title);
        // isFirstCapture falls back to false when the extra is absent, while type becomes null if
        // no "type" extra was sent.
        isFirstCapture = getIntent().getBooleanExtra("isFirstCapture", false);
        type = getIntent().getStringExtra("type");
        initView();


    }

    private void initView() {
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        etId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the ID field holds text, so clearing the field
                // by any means also hides it.
                if (editable.length() > 0) {
                    iv_phonemiss.setVisibility(View.VISIBLE);
                } else {
                    iv_phonemiss.setVisibility(View.GONE);
                }

            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0 && !etId.getText().toString().trim().equals("")) {
                }
            }
        });


    }


    @Override
    protected String activityName() {
        return "身份证号码认证";
    }

    /**
     * Emptying etId also fires afterTextChanged with length 0, which hides the icon again; the
     * explicit hide just does it right away.
     */
    public void onDelClicked() {
        iv_phonemiss.setVisibility(View.GONE);
        etId.setText("");
    }

    public void onCancelClicked() {
        finish();

    }
    /**
     * Passes this screen's isFirstCapture flag on to the capture screen under request code 112,
     * then closes this one.
     */
    public void onEditClicked() {
        startActivityForResult(new Intent(ScanIDEGetActivity.this, CaptureIdeCompanyActivity.class)
                .putExtra("isFirstCapture", isFirstCapture), 112);
        finish();
    }

    /**
     * Checks run in order: repeat-tap guard, empty name, empty ID, ID format. The first failure
     * shows a toast and stops, so only a trimmed, fully valid pair reaches setData. Example: name
     * "A" with ID "  " shows the ID-empty toast.
     */
    public void onViewClicked() {

        // Returns early when ButtonUtils reports a repeat tap on btn_sure, so one tap sends at
        // most one request.
        if (ButtonUtils.isFastDoubleClick(R.id.btn_sure)) {
            return;
        }
        if (etName.getText().toString().trim().equals("")) {
            ToastUtils.showToastShort("姓名不能为空");
            return;
        }

        if (etId.getText().toString().trim().equals("")) {
            ToastUtils.showToastShort("身份证号码不能为空");
            return;

        }

        if (!RxRegUtils.validateIdCard(etId.getText().toString().trim())) {
            ToastUtils.showToastShort("请输入正确的身份证号码");
            return;
        }


        setData(etId.getText().toString().trim(), etName.getText().toString().trim());


    }

    /**
     * Sends the ID number and the name as given by the caller.
     */
    private void setData(String idNumber, String name) {
        // The ID goes out as certificateNum and the name as nickname, next to fixed type fields
        // and the stored orgId. Prefixing "" makes a null orgId become the text "null".
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("certificateNum", idNumber);
        jsonObject.addProperty("nickname", name);
        jsonObject.addProperty("certificateType", "1");
        jsonObject.addProperty("subType", "1");
        jsonObject.addProperty("orgId", "" + SPUtil.getString("orgId"));
        RestClient.apiService().
                getUserInfoAuth(jsonObject)
                .enqueue(new retrofit2.Callback<BaseJSON>() {
                    @Override
                    public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                        // With no body, only RestClient.processResponseError runs and the form
                        // keeps its values.
                        if (response.body() == null) {
                            RestClient.processResponseError(ScanIDEGetActivity.this, response);
                            return;
                        }
                        // On "0000" the form is cleared and the status screen opens. This screen
                        // then sets result 2019 for its caller and closes.
                        if (response.body().getReturnCode().equals("0000")) {
                            ToastUtils.showToastShort(response.body().getReturnMessage() + "");
                            etId.setText("");
                            etName.setText("");

                            //跳转状态页
                            Intent s = new Intent(ScanIDEGetActivity.this, StatusSetActivity.class);
                            s.putExtra("statusName", "个人认证");
                            startActivityForResult(s, 101);

                            setResult(2019);
                            finish();

                        } else {
                            // "800009" only shows the server message and leaves the form open for
                            // another try. Any other code opens the failure status screen with the
                            // message and code and sets 2019, but keeps this screen open.
                            if (response.body().getReturnCode().equals("800009")) {
                                ToastUtils.showToastShort(response.body().getReturnMessage());
                            } else {
                                Intent s = new Intent(ScanIDEGetActivity.this, StatusSetActivity.class);
                                s.putExtra("statusName", "个人认证失败");
                                s.putExtra("statusMsg", response.body().getReturnMessage() + "");
                                s.putExtra("statusCode", response.body().getReturnCode() + "");
                                startActivityForResult(s, 101);

                                setResult(2019);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJSON> call, Throwable t) {
                        // Network errors go to RestClient.processNetworkError; the form keeps its
                        // values.
                        RestClient.processNetworkError(ScanIDEGetActivity.this, t);

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 with RESULT_OK closes this screen; other results leave it open.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
