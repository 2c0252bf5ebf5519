/*
 * Shows the organisation's verification records and lets the user start, redo, change or cancel a
 * verification. Each onResume, and each capture screen that returns result 2019, runs
 * getVerifyDetailList. That method fetches the first record (flag "0") and, when one exists,
 * chains getVerifyDetailList1 for the second (flag "1"). Both loads share getArrayList, data1 and
 * data2. initViewData draws the record rows, and initViewVerify, run only after the second load
 * answers, decides which actions are visible. Starting a verification goes through platformAudit
 * or platformAudit1, which store the count entity that saveBtn's choice sheet reads.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.goodshop.MyApplication;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.PlatformAuditEntity;
import com.cytatia.goodshop.bean.VerifyDetailListBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.SystemBarHelper;
import com.cytatia.goodshop.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views come from activity_get_verify through ButterKnife. The first record mostly uses the plain
 * names and the second record the names ending in 1. The remarks are the exception: tv_problem
 * holds the second record's remark and tv_problem1 the first's.
 */
public class VerifyGetPersonActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Starts a verification from the empty state; taps are handled by the no-argument
     * onViewClicked.
     */
    @BindView(R.id.tv_go_btn)
    TextView tv_go_btn;
    @BindView(R.id.tv_problem)
    TextView tv_problem;
    @BindView(R.id.tv_problem1)
    TextView tv_problem1;

    @BindView(R.id.llCardType)
    LinearLayout llCardType;
    @BindView(R.id.llCardType1)
    LinearLayout llCardType1;

    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_feedback1)
    RelativeLayout ll_feedback1;
    @BindView(R.id.tvCardName)
    TextView tvCardName;
    @BindView(R.id.tvCardName1)
    TextView tvCardName1;
    @BindView(R.id.tvCardType)
    TextView tvCardType;
    @BindView(R.id.tvCardType1)
    TextView tvCardType1;
    @BindView(R.id.tv_go_cancel)
    TextView tvGoCancel;

    @BindView(R.id.tvCardDetail)
    TextView tvCardDetail;
    @BindView(R.id.tvCardDetail1)
    TextView tvCardDetail1;

    @BindView(R.id.llVerifyFirst)
    LinearLayout llVerifyFirst;

    /**
     * llVerifyGo and llVerifyMsg are always toggled as a pair: llVerifyGo is shown when the first
     * load finds no record, and llVerifyMsg when it finds one.
     */
    @BindView(R.id.llVerifyGo)
    LinearLayout llVerifyGo;
    @BindView(R.id.llVerifyMsg)
    NestedScrollView llVerifyMsg;

    /**
     * Re-verify action that runs platformAudit. initViewVerify hides it while the first record is
     * in review, and also when the first record is approved and the second is in review or
     * rejected.
     */
    @BindView(R.id.edit_sure)
    TextView editSure;

    /**
     * Section for the second record; initViewVerify shows it only when the first record is
     * approved and a second record exists that is not approved.
     */
    @BindView(R.id.llVerifySecond)
    LinearLayout llVerifySecond;

    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;

    @BindView(R.id.tv_verify_status)
    TextView tvVerifyStatus;
    @BindView(R.id.tv_verify_status1)
    TextView tvVerifyStatus1;
    @BindView(R.id.ll_verify_personal)
    LinearLayout llVerifyPersonal;

    @BindView(R.id.ll_verify_business)
    LinearLayout llVerifyBusiness;

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tool_title)
    RelativeLayout tool_title;
    /**
     * data1 comes from the flag "0" query and data2 from the flag "1" query; null means no record
     * came back. Most branches key off status (0 in review, 1 approved, 2 rejected) and subType (1
     * personal, 2 enterprise).
     */
    private VerifyDetailListBean.Data data1;
    private VerifyDetailListBean.Data data2;
    private String type = "";

    /**
     * Records in load order. The first load clears the list and adds one record; the second load
     * appends. So index 0 is the first record and index 1 the second, and both loads read data1
     * and data2 back from here.
     */
    private List<VerifyDetailListBean.Data> getArrayList = new ArrayList<>();
    /**
     * Latest counts from platformAudit or platformAudit1; saveBtn reads its day count. It stays
     * null until one of those calls answers.
     */
    PlatformAuditEntity.ReturnData entity; //认证

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_verify);
        ButterKnife.bind(this);
        // Uses the bound tool_title, so it has to come after ButterKnife.bind.
        SystemBarHelper.setHeightAndPadding(this, tool_title);
        MyApplication.getInstance().addActivity(this);
        type = getIntent().getStringExtra("type");
        // Nothing is loaded here; the first load comes from onResume, which runs after onCreate.
        initView();

    }

    private void initView() {

        // The back arrow only finishes the screen and sets no result.
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_go_btn})
    public void onViewClicked() {
        //调取接口判断是否可再次申请
        if (SPUtil.getString("per_type").equals("2")) {
            // This path passes no isFirstCapture extra and does not wait for the audit counts.
            startActivityForResult(new Intent(VerifyGetPersonActivity.this, CaptureIdeCompanyActivity.class), 112);
        } else {
            platformAudit1();
        }
    }


    /**
     * Kept in a field so the cancel listener can reach it; each saveBtn call replaces it with a
     * new dialog.
     */
    Dialog bottomDialog = null;

    /**
     * Builds a bottom sheet with personal, company and cancel choices. The content view takes the
     * screen width and the window matches the parent width and wraps its height, so the sheet
     * spans the bottom edge. Each choice opens a capture screen with request code 112, and a
     * result of 2019 from it makes onActivityResult reload.
     */
    private void saveBtn() {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_verify_choice, null);
        bottomDialog.setContentView(contentView);
        // The view is inflated with a null root and has no layout params of its own, so they are
        // read only after setContentView has attached it.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = bottomDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        bottomDialog.getWindow().setAttributes(params);
        final TextView tv_persona = (TextView) bottomDialog.findViewById(R.id.tv_persona);
        final TextView tv_company = (TextView) bottomDialog.findViewById(R.id.tv_company);
        final TextView tv_miss = (TextView) bottomDialog.findViewById(R.id.tv_miss);

        tv_persona.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // The daily limit applies only once entity is loaded. The sheet is already
                // dismissed at this point, so when the limit is reached the user sees only the
                // toast. For example, dayCount 3 blocks with the toast and dayCount 2 goes on to
                // capture.
                if (entity != null) {
                    int daycount = entity.getDayCount();
                    if (daycount >= 3) {
                        ToastUtils.showToastShort("今日验证次数超过3次，请明日再试");
                        return;
                    }
                }
                // isFirstCapture true is passed unless data1 is an approved enterprise record
                // (subType 2, status 1); when data1 is null it is always passed.
                if (data1 != null) {
                    if (data1.subType == 2 && data1.status == 1) {
                        Intent intent = new Intent(VerifyGetPersonActivity.this, ScanIDEGetActivity.class);
                        //0:进行中,1:成功,2:失败
                        startActivityForResult(intent, 112);
                    } else {
                        Intent intent = new Intent(VerifyGetPersonActivity.this, ScanIDEGetActivity.class).putExtra("isFirstCapture", true);
                        //0:进行中,1:成功,2:失败
                        startActivityForResult(intent, 112);
                    }
                } else {
                    Intent intent = new Intent(VerifyGetPersonActivity.this, ScanIDEGetActivity.class).putExtra("isFirstCapture", true);
                    //0:进行中,1:成功,2:失败
                    startActivityForResult(intent, 112);
                }
            }
        });
        // The company choice follows the same isFirstCapture rule as the personal one but has no
        // daily-limit check.
        tv_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();

                if (data1 != null) {
                    if (data1.subType == 2 && data1.status == 1) {
                        Intent intent = new Intent(VerifyGetPersonActivity.this, CaptureIdeCompanyActivity.class);
                        //0:进行中,1:成功,2:失败
                        startActivityForResult(intent, 112);
                    } else {
                        Intent intent = new Intent(VerifyGetPersonActivity.this, CaptureIdeCompanyActivity.class).putExtra("isFirstCapture", true);
                        //0:进行中,1:成功,2:失败
                        startActivityForResult(intent, 112);
                    }
                } else {
                    Intent intent = new Intent(VerifyGetPersonActivity.this, CaptureIdeCompanyActivity.class).putExtra("isFirstCapture", true);
                    //0:进行中,1:成功,2:失败
                    startActivityForResult(intent, 112);
                }
            }
        });
        tv_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet and starts nothing.
                if (bottomDialog != null) {
                    bottomDialog.cancel();
                }
            }
        });
        bottomDialog.show();
    }

    /**
     * Loads the first record with flag "0" for the stored orgId. A body with return code "0001" is
     * handled before processResponseError and shows the empty state with both records cleared.
     * Otherwise the code continues only when processResponseError returns true.
     */
    private void getVerifyDetailList() {
        RestClient.apiService().getVerifyListDetail(SPUtil.getString("orgId"), "0").enqueue(new Callback<VerifyDetailListBean>() {
            @Override
            public void onResponse(Call<VerifyDetailListBean> call, Response<VerifyDetailListBean> response) {
                if (response.body() != null && response.body().getReturnCode().equals("0001")) {
                    data1 = null;
                    data2 = null;
                    llVerifyGo.setVisibility(View.VISIBLE);
                    llVerifyMsg.setVisibility(View.GONE);
                    return;
                }
                if (RestClient.processResponseError(VerifyGetPersonActivity.this, response)) {

                    if (response.body().returnData != null) {
                        llVerifyGo.setVisibility(View.GONE);
                        llVerifyMsg.setVisibility(View.VISIBLE);
                        // Clearing here is what makes index 0 the first record, since the second
                        // load appends after it.
                        getArrayList.clear();
                        getArrayList.add(response.body().returnData);

                        if (getArrayList.size() > 0) {
                            data1 = getArrayList.get(0);
                            // The second request is asynchronous, so the lines below and
                            // initViewData run first with data2 null and only the first row drawn.
                            // getVerifyDetailList1 later resets data1 and data2 and draws again.
                            getVerifyDetailList1();
                            data2 = null;
                            llVerifyGo.setVisibility(View.GONE);
                            llVerifyMsg.setVisibility(View.VISIBLE);
                            if (getArrayList.size() > 1) {
                                data2 = getArrayList.get(1);
                            }
                        } else {
                            data1 = null;
                            data2 = null;
                            llVerifyGo.setVisibility(View.VISIBLE);
                            llVerifyMsg.setVisibility(View.GONE);
                        }
                        initViewData();
                    } else {
                        // A null returnData also leads to the empty state, with both records
                        // cleared.
                        data1 = null;
                        data2 = null;
                        llVerifyGo.setVisibility(View.VISIBLE);
                        llVerifyMsg.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(Call<VerifyDetailListBean> call, Throwable t) {
                // A network failure leaves data1, data2 and the views as they were.
                RestClient.processNetworkError(VerifyGetPersonActivity.this, t);
            }
        });
    }

    /**
     * Loads the second record with flag "1"; unlike the first load, there is no "0001" check. When
     * a record comes back it is appended, and data1 and data2 are read from indexes 0 and 1. For
     * example, a list of [first, second] gives data1 = first and data2 = second.
     */
    private void getVerifyDetailList1() {
        RestClient.apiService().getVerifyListDetail(SPUtil.getString("orgId"), "1").enqueue(new Callback<VerifyDetailListBean>() {
            @Override
            public void onResponse(Call<VerifyDetailListBean> call, Response<VerifyDetailListBean> response) {

                if (RestClient.processResponseError(VerifyGetPersonActivity.this, response)) {

                    if (response.body().returnData != null) {
                        llVerifyGo.setVisibility(View.GONE);
                        llVerifyMsg.setVisibility(View.VISIBLE);
                        getArrayList.add(response.body().returnData);
                        if (getArrayList.size() > 0) {
                            data1 = getArrayList.get(0);
                            data2 = null;
                            llVerifyGo.setVisibility(View.GONE);
                            llVerifyMsg.setVisibility(View.VISIBLE);
                            if (getArrayList.size() > 1) {
                                data2 = getArrayList.get(1);
                            }
                        } else {
                            data1 = null;
                            data2 = null;
                            llVerifyGo.setVisibility(View.VISIBLE);
                            llVerifyMsg.setVisibility(View.GONE);
                        }
                        // The verification actions are set once the second load has answered,
                        // with or without a second record.
                        initViewData();
                        initViewVerify();
                    } else {
                        // With no second record, data2 is cleared and the actions are set from
                        // data1 alone. The record rows keep whatever the first load drew.
                        data2 = null;
                        initViewVerify();
                    }
                }
            }

            @Override
            public void onFailure(Call<VerifyDetailListBean> call, Throwable t) {
                RestClient.processNetworkError(VerifyGetPersonActivity.this, t);
            }
        });
    }

    //初始化二次认证界面
    private void initViewData() {

        // Fills the two record rows from data1 and data2 and skips any row whose record is null.
        // Each known status sets its own text color and label. An unknown status clears the label
        // but keeps the last color.
        if (data1 != null) {
            if (data1.status == 1) {
                //已通过
                tvVerifyStatus.setTextColor(0xFF4BA1FD);
                tvVerifyStatus.setText("审核通过");
            } else if (data1.status == 0) {
                //审核中
                tvVerifyStatus.setTextColor(0xFFFFC500);
                tvVerifyStatus.setText("审核中");
            } else if (data1.status == 2) {
                //未通过
                tvVerifyStatus.setTextColor(0xFFFC0F4A);
                tvVerifyStatus.setText("审核未通过");
            } else {
                tvVerifyStatus.setText("");
            }

            // The name is set before the subType check, so a record with an unknown subType still
            // shows data1.name; enterprise records then replace it with nickname.
            tvCardName.setText(data1.name);
            if (data1.subType == 1) {
                //个人认证
                tv_type.setText("姓名");
                tvCardType.setText("个人认证");
                tvCardName.setText(data1.name);
            } else if (data1.subType == 2) {
                //企业认证
                tv_type.setText("企业");
                tvCardType.setText("企业认证");
                tvCardName.setText(data1.nickname);
                // For enterprise records the status is set again together with the first record's
                // feedback row. That row is visible only on rejection, when tv_problem1 shows
                // data1.remark; personal records leave ll_feedback1 untouched.
                if (data1.status == 1) {
                    //已通过
                    tvVerifyStatus.setTextColor(0xFF4BA1FD);
                    tvVerifyStatus.setText("审核通过");
                    ll_feedback1.setVisibility(View.GONE);
                } else if (data1.status == 0) {
                    //审核中
                    tvVerifyStatus.setTextColor(0xFFFFC500);
                    tvVerifyStatus.setText("审核中");
                    ll_feedback1.setVisibility(View.GONE);
                } else if (data1.status == 2) {

                    tvVerifyStatus.setTextColor(0xFFFC0F4A);
                    tvVerifyStatus.setText("审核未通过");
                    ll_feedback1.setVisibility(View.VISIBLE);
                    tv_problem1.setText(data1.remark);
                } else {
                    ll_feedback1.setVisibility(View.GONE);
                    tvVerifyStatus.setText("");
                }
            }
        }

        // The second row shows nickname whatever its subType.
        if (data2 != null) {
            if (data2.status == 1) {
                //已通过
                tvVerifyStatus1.setTextColor(0xFF4BA1FD);
                tvVerifyStatus1.setText("审核通过");
            } else if (data2.status == 0) {
                //审核中
                tvVerifyStatus1.setTextColor(0xFFFFC500);
                tvVerifyStatus1.setText("审核中");
            } else if (data2.status == 2) {
                //未通过
                tvVerifyStatus1.setTextColor(0xFFFC0F4A);
                tvVerifyStatus1.setText("审核未通过");
                // Rejection shows the cancel action here too; initViewVerify sets it again
                // afterwards from both records.
                tvGoCancel.setVisibility(View.VISIBLE);
            } else {
                tvVerifyStatus1.setText("");
            }
            tvCardName1.setText(data2.nickname);
            // A null remark becomes empty text, so a remark from an earlier load does not stay on
            // screen.
            if (data2.remark != null) {
                tv_problem.setText(data2.remark);
            } else {
                tv_problem.setText("");
            }
            if (data2.subType == 1) {
                //个人认证
                tvCardType1.setText("个人认证");
            } else if (data2.subType == 2) {
                //企业认证
                tvCardType1.setText("企业认证");

            }
        }
    }

    //初始化认证状态
    public void initViewVerify() {

        // Sets which actions are visible from both statuses. It reads data1.status before the null
        // check below, so callers need data1 set; getVerifyDetailList1, its only caller, runs
        // after the first load has set it. Later steps may hide editSure again, so this first
        // assignment must come first.
        if (data1.status == 0) {
            editSure.setVisibility(View.GONE);
        } else {
            editSure.setVisibility(View.VISIBLE);
        }

        if (data1 != null) {
            // Actions for the second record exist only while the first is approved. With
            // data1.status 1 and data2.status 2, editSure is first made visible, then the section
            // shows, editSure is hidden and feedback, cancel and change appear. With data2.status
            // 0, the section shows, those three are hidden and editSure is hidden again.
            if (data1.status == 1) {
                if (data2 != null) {
                    if (data2.status == 1) {
                        llVerifySecond.setVisibility(View.GONE);
                    } else {
                        llVerifySecond.setVisibility(View.VISIBLE);
                    }
                    if (data2.status == 2) {
                        editSure.setVisibility(View.GONE);
                        llFeedback.setVisibility(View.VISIBLE);
                        tvGoCancel.setVisibility(View.VISIBLE);
                        tvChange.setVisibility(View.VISIBLE);
                    } else {
                        llFeedback.setVisibility(View.GONE);
                        tvGoCancel.setVisibility(View.GONE);
                        tvChange.setVisibility(View.GONE);
                    }

                    if (data2.status == 0) {
                        editSure.setVisibility(View.GONE);
                    }
                } else {
                    // No second record: its section and actions are hidden.
                    llVerifySecond.setVisibility(View.GONE);
                    llFeedback.setVisibility(View.GONE);
                    tvGoCancel.setVisibility(View.GONE);
                    tvChange.setVisibility(View.GONE);
                }
            } else {
                // A first record that is not approved hides the second section, cancel and change.
                tvGoCancel.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
                llVerifySecond.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen, including the first start, so changes made on the
        // detail screens opened with startActivity show up here.
        getVerifyDetailList();
    }

    @OnClick({R.id.ll_verify_personal, R.id.ll_verify_business, R.id.edit_sure, R.id.tv_go_cancel, R.id.tv_change})
    public void onViewClicked(View view) {

        // Row taps open the detail screen matching the record's subType, passing the record as
        // "getData": ProfileAttestationActivity for 1 and BusinessAttestationActivity for 2. Any
        // other subType does nothing.
        switch (view.getId()) {
            case R.id.edit_sure:
                platformAudit();
                return;
            case R.id.ll_verify_business:
                // The second row does nothing when data2 is null.
                if (data2 != null && data2.subType == 1) {
                    Intent intent = new Intent(this, ProfileAttestationActivity.class);
                    if (data2 != null) {
                        intent.putExtra("getData", data2);
                    }
                    startActivity(intent);
                } else if (data2 != null && data2.subType == 2) {
                    Intent intent = new Intent(this, BusinessAttestationActivity.class);
                    if (data2 != null) {
                        intent.putExtra("getData", data2);
                    }
                    startActivity(intent);
                }
                return;
            case R.id.ll_verify_personal:
                // The first row reads data1.subType directly, so it expects the first load to have
                // set data1.
                if (data1.subType == 1) {
                    Intent intent = new Intent(this, ProfileAttestationActivity.class);
                    if (data1 != null) {
                        intent.putExtra("getData", data1);
                    }
                    startActivity(intent);
                } else if (data1.subType == 2) {
                    Intent intent = new Intent(this, BusinessAttestationActivity.class);
                    if (data1 != null) {
                        intent.putExtra("getData", data1);
                    }
                    startActivity(intent);
                }
                return;
            case R.id.tv_go_cancel:
                deleteDialog();
                return;
            case R.id.tv_change:
                // Change reopens company capture with data2 as "getData" and request code 112.
                // isFirstCapture follows saveBtn's rule and is set unless data1 is an approved
                // enterprise record.
                Intent intent = null;
                if (data1 != null) {
                    if (data1.subType == 2 && data1.status == 1) {
                        intent = new Intent(VerifyGetPersonActivity.this, CaptureIdeCompanyActivity.class);
                        intent.putExtra("getData", data2);
                    } else {
                        intent = new Intent(VerifyGetPersonActivity.this, CaptureIdeCompanyActivity.class).putExtra("isFirstCapture", true);
                        intent.putExtra("getData", data2);
                    }
                } else {
                    intent = new Intent(VerifyGetPersonActivity.this, CaptureIdeCompanyActivity.class).putExtra("isFirstCapture", true);
                    intent.putExtra("getData", data2);
                }
                startActivityForResult(intent, 112);
                return;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 2019 reloads here, and only for request codes 111 and 112. onResume, which
        // runs after this method when the screen comes back, reloads as well.
        if (resultCode == 2019) {
            if (requestCode == 111) {
                getVerifyDetailList();
            } else if (requestCode == 112) {
                getVerifyDetailList();
            }

        }
    }


    public void onDelClicked() {
    }

    private void deleteDialog() {
        // Confirmation before cancelling. Back presses and outside touches cannot close it, so one
        // of its buttons has to be used, and only the right one goes on to initCancelInfo.
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_onemsg, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_title.setText("取消");
        tv_msg.setText("确认取消本次认证");
        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("确定");
        btn_right.setTextColor(getResources().getColor(R.color.color_fc0f4a));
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
                initCancelInfo();
            }
        });
        dialog.show();
    }

    private void initCancelInfo() {
        Map map = new HashMap();
        map.put("orgId", SPUtil.getString("orgId"));
        // Sends the cancel request for the stored orgId. When processResponseError returns true,
        // it reloads and hides cancel and change at once, before the asynchronous reload redraws.
        RestClient.apiService().getCancelUser(SPUtil.getString("orgId")).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {

                if (RestClient.processResponseError(VerifyGetPersonActivity.this, response)) {

                    getVerifyDetailList();
                    tvGoCancel.setVisibility(View.GONE);
                    tvChange.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(VerifyGetPersonActivity.this, t);
            }
        });
    }

    /**
     * Re-verify path from editSure. It fetches the audit counts into entity and checks the yearly
     * count before opening any capture screen.
     */
    void platformAudit() {
        RestClient.apiService().platformAudit(SPUtil.getString("orgId")).enqueue(new Callback<PlatformAuditEntity>() {
            @Override
            public void onResponse(Call<PlatformAuditEntity> call, Response<PlatformAuditEntity> response) {
                if (RestClient.processResponseError(VerifyGetPersonActivity.this, response)) {
                    entity = response.body().getReturnData();
                    // With a yearly count of 2 or more it only shows a notice with the count and
                    // entity.getTimeStr() as the next allowed time; both buttons just dismiss it.
                    // For example, a count of 2 blocks and a count of 1 continues below.
                    if (entity.getYearCount() >= 2) {
                        final Dialog dialog = new DialogUtil(VerifyGetPersonActivity.this).OneMsgDialogBlue();
                        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
                        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
                        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
                        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
                        tv_title.setText("提示");
                        tv_msg.setText("每年可重新认证2次，您今年已认证" + entity.getYearCount() + "次，下次可认证时间为：" + entity.getTimeStr());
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
                            }
                        });
                        dialog.show();
                    } else {

                        // A personal first record opens saveBtn's sheet. An approved enterprise
                        // record goes straight to company capture with type "2" and without
                        // isFirstCapture. Any other enterprise state also opens the sheet.
                        if (data1.subType == 1) {
                            saveBtn();
                        } else {
                            if (data1 != null) {
                                if (data1.subType == 2 && data1.status == 1) {
                                    Intent intent = new Intent(VerifyGetPersonActivity.this, CaptureIdeCompanyActivity.class).putExtra("type", "2");
                                    //0:进行中,1:成功,2:失败
                                    startActivityForResult(intent, 112);
                                } else {
                                    saveBtn();
                                }
                            } else {
                                Intent intent = new Intent(VerifyGetPersonActivity.this, CaptureIdeCompanyActivity.class).putExtra("type", "2").putExtra("isFirstCapture", true);
                                //0:进行中,1:成功,2:失败
                                startActivityForResult(intent, 112);
                            }
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<PlatformAuditEntity> call, Throwable t) {
                RestClient.processNetworkError(VerifyGetPersonActivity.this, t);
            }
        });
    }

    /**
     * Start path from tv_go_btn. It stores the audit counts so saveBtn's daily check has data,
     * then opens the choice sheet with no yearly-limit check.
     */
    void platformAudit1() {
        RestClient.apiService().platformAudit(SPUtil.getString("orgId")).enqueue(new Callback<PlatformAuditEntity>() {
            @Override
            public void onResponse(Call<PlatformAuditEntity> call, Response<PlatformAuditEntity> response) {
                if (RestClient.processResponseError(VerifyGetPersonActivity.this, response)) {
                    entity = response.body().getReturnData();
                    saveBtn();
                }
            }

            @Override
            public void onFailure(Call<PlatformAuditEntity> call, Throwable t) {
                RestClient.processNetworkError(VerifyGetPersonActivity.this, t);
            }
        });
    }

    protected String activityName() {
        return "认证";
    }
}
