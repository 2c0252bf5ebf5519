/*
 * Shows one tab of withdrawal applications, filtered by approval status, in a pull-to-refresh
 * list, and lets the user confirm an application through an SMS-code dialog. The tab index passed
 * to the constructor picks the approvalStatus that NetworkRequest sends. Each successful load
 * replaces or extends dataArray, hands it to the adapter, reports the total count to an optional
 * listener and toggles the empty view. Pull-to-refresh and every confirmation result reload the
 * list and call the parent fragment's upNum through request(). In the dialog, requestSendMsg must
 * succeed first, so that SendMsgData holds the order numbers that applyWithdrawCash sends back
 * with the typed code.
 */
package com.cytatia.goodshop.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.WithdrawOrderListAdapter;
import com.cytatia.goodshop.base.BaseFragment;
import com.cytatia.goodshop.bean.ApplyWithdrawCashEntity;
import com.cytatia.goodshop.bean.ChoosePopEntity;
import com.cytatia.goodshop.bean.DivisionRequest;
import com.cytatia.goodshop.bean.SendApplyMsgEntity;
import com.cytatia.goodshop.bean.WithdrrawRecordEntity;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.CountDownButtonHelper;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;
import com.cytatia.goodshop.view.CommonFilterUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import butterknife.BindView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawOrderListFragment extends BaseFragment implements NewHeaderRefreshView.openClos {
    private Activity mContext;
    CommonFilterUtil commonFilterUtil;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.iv_notfound)
    ImageView iv_notfound;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;

    @BindView(R.id.nsc)
    NestedScrollView nsc;

    Drawable upwdrawable;
    Drawable downbdrawable;

    private float ptrScrollY;
    /**
     * Tab index from the two-argument constructor. It stays -1 with the no-arg constructor, and
     * then NetworkRequest adds no approvalStatus to the query.
     */
    int status = -1;

    /**
     * Current page for load-more. A refresh resets it to 1 and a non-refresh call increments it
     * before it is sent.
     */
    private int page_num = 1;
    private int page_size = 1000;
    /**
     * Server-reported total row count. It stays -1 until the first successful response, and while
     * it is -1 the load-more stop check is skipped.
     */
    private int total_row = -1;
    /**
     * Same list instance handed to the adapter, so its indices are the positions the adapter
     * reports to doClick.
     */
    protected List<WithdrrawRecordEntity.ReturnDataBean.Data> dataArray = new ArrayList<>();
    WithdrawOrderListAdapter adapter;

    public WithdrrawRecordEntity.ReturnDataBean returnData;
    WithdrawOrderFragment mainFragment;
    /**
     * Optional, and called with (status, total_row) after every successful load.
     */
    FragmentListener mFragmentListener;

    private String idString = "";

    List<ChoosePopEntity> categoryList = new ArrayList<>();

    private String identity_id = "";

    /**
     * Replaced each time a confirm dialog opens, and started only in requestSendMsg after the
     * server accepts a code send.
     */
    private CountDownButtonHelper mCountDownButtonHelper;

    public WithdrawOrderListFragment() {

    }

    public void setFragmentListener(FragmentListener mFragmentListener) {
        this.mFragmentListener = mFragmentListener;
    }

    /**
     * Callback through which a host learns the row count of a tab: type is the tab index and sNum
     * the server total.
     */
    public interface FragmentListener {
        void onFragment(int type, int sNum);
    }

    /**
     * Values set here are not stored in fragment arguments, so an instance built with the no-arg
     * constructor has status -1 and a null mainFragment.
     */
    @SuppressLint("ValidFragment")
    public WithdrawOrderListFragment(int type, WithdrawOrderFragment fragment) {
        this.status = type;
        mainFragment = fragment;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.withdraw_order_list;
    }

    private IWXAPI api;

    @Override
    protected void loadData() {
    }

    @Override
    public void open() {

    }

    @Override
    public void cloase() {

    }


    @Override
    public void missTop() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The permission is requested on the host activity with request code 1, so the answer goes
        // to the activity's callback and not to this fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //申请地理位置权限
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // 申请权限
                ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        commonFilterUtil = new CommonFilterUtil(getActivity());
        // Must run before NetworkRequest, because the response callback uses adapter and ptrMain,
        // which setAdapter prepares.
        setAdapter();
        tv_notfound.setText("暂无相关内容~");
        iv_notfound.setImageResource(R.mipmap.notfound_location);
        llNone.setBackgroundColor(getResources().getColor(R.color.colorF7F7F7));
        // The first load is a refresh, so it fetches page 1 and clears dataArray.
        NetworkRequest(true);
        Log.i("TAG", ">>>>>>>>>>>>>>>>>>>status" + status);
    }

    /**
     * Wires the pull-to-refresh header and handler, the list adapter, and the per-item confirm
     * dialog that ends in applyWithdrawCash.
     */
    protected void setAdapter() {
        NewHeaderRefreshView header = new NewHeaderRefreshView(getActivity(), this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads page 1 and also asks the parent fragment to update its counts.
                NetworkRequest(true);
                request();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is refused while ptrScrollY is positive; otherwise the library's default
                // content-at-top check decides.
                if (ptrScrollY > 0) {
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });

        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new WithdrawOrderListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.BtnClick(new WithdrawOrderListAdapter.BtnClick() {
            @Override
            public void doClick(int position) {

                // A new dialog is built on every click, and its child views are looked up by id in
                // the dialog's own layout.
                final Dialog dialog = new DialogUtil(getActivity()).WitgdrawalDialog();
                LinearLayout ll_main = dialog.findViewById(R.id.ll_main);
                EditText edit = dialog.findViewById(R.id.edit);
                TextView tv_money = dialog.findViewById(R.id.tv_money);
                TextView tv_real_money = dialog.findViewById(R.id.tv_real_money);
                TextView tv_phone = dialog.findViewById(R.id.tv_phone);
                TextView tv_bode_btn = dialog.findViewById(R.id.tv_bode_btn);

                TextView btn_n = dialog.findViewById(R.id.btn_n);
                TextView btn = dialog.findViewById(R.id.btn);
                DisplayMetrics displayMetrics = mActivity.getResources().getDisplayMetrics();
                // Dialog content width is 86% of the screen, truncated by the int cast; for
                // example, 1080 px gives 928.
                Util.setWidthAndHeight(ll_main, (int) (displayMetrics.widthPixels * 0.86),
                        ViewGroup.LayoutParams.MATCH_PARENT);


                // The row object is captured here, so the dialog keeps using it even if dataArray
                // is reloaded while the dialog is open.
                WithdrrawRecordEntity.ReturnDataBean.Data item = dataArray.get(position);
                // Cleared so that a code-send result from an earlier dialog cannot be submitted
                // with this application.
                SendMsgData = null;

                mCountDownButtonHelper = new CountDownButtonHelper(tv_bode_btn, "重新发送", 60, 1);

                tv_money.setText("" + item.getTranAmt());
                tv_real_money.setText("" + item.getRealAmt());
                tv_phone.setText("" + item.getMobile());


                tv_bode_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // String concatenation turns a null application number into the text
                        // "null" rather than passing null.
                        requestSendMsg("" + item.getApplicationNumber(), tv_bode_btn);
                    }
                });

                btn_n.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks run in order: first a successful code send, then a non-empty
                        // typed code. Either failure shows a toast and keeps the dialog open.
                        if (SendMsgData == null) {
                            Util.toast(getActivity(), "请获取验证码");
                            return;
                        }

                        if (TextUtils.isEmpty(edit.getText().toString())) {

                            Util.toast(getActivity(), "请输入验证码");
                            return;
                        }
                        // Combines the row's application number, the message order number and
                        // order number returned by the code send, and the typed code.
                        ApplyWithdrawCashEntity.UpData upData = new ApplyWithdrawCashEntity.UpData();
                        upData.setApplicationNumber("" + item.getApplicationNumber());
                        upData.setMessageOrderNo("" + SendMsgData.getMessageOrderNo());
                        upData.setMessageCheckCode(edit.getText().toString());
                        upData.setOrderNo("" + SendMsgData.getOrderNo());
                        applyWithdrawCash(upData);
                        // Cleared and the dialog closed at once, without waiting for the server;
                        // the outcome is shown by applyWithdrawCash's callback.
                        SendMsgData = null;
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });

    }

    /**
     * Asks the server to send a verification code for one application. Only when
     * processResponseError returns true does it toast, start the countdown, grey the button and
     * store the response in SendMsgData. A failed send leaves SendMsgData null, which keeps the
     * confirm button blocked.
     */
    public void requestSendMsg(String applicationNumber, TextView tv_bode_btn) {
        RestClient.apiService()
                .sendApplyMsg(applicationNumber)
                .enqueue(new Callback<SendApplyMsgEntity>() {
                    @Override
                    public void onResponse(@NonNull Call<SendApplyMsgEntity> call,
                                           Response<SendApplyMsgEntity> response) {
                        if (RestClient.processResponseError(getActivity(), response)) {
                            ToastUtils.showToastShort("验证码已发送\n注意查收");
                            mCountDownButtonHelper.start();
                            tv_bode_btn.setTextColor(getResources().getColor(R.color.color999999));
                            // The JSON round trip converts whatever getReturnData returns into a
                            // ReturnData object.
                            SendMsgData = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), SendApplyMsgEntity.ReturnData.class);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<SendApplyMsgEntity> call, @NonNull Throwable t) {
                        RestClient.processNetworkError(getActivity(), t);
                    }
                });
    }

    /**
     * Set only by a successful code send, and cleared when a dialog opens and after confirm.
     */
    SendApplyMsgEntity.ReturnData SendMsgData;

    /**
     * Submits a confirmation and reloads the list and the parent's counts whatever the outcome. On
     * success it also shows the server message and issues another refresh.
     */
    public void applyWithdrawCash(ApplyWithdrawCashEntity.UpData upData) {
        RestClient.apiService()
                .applyWithdrawCash(upData)
                .enqueue(new Callback<SendApplyMsgEntity>() {
                    @Override
                    public void onResponse(@NonNull Call<SendApplyMsgEntity> call,
                                           Response<SendApplyMsgEntity> response) {
                        // Reload runs before the outcome check, so the list reflects any status
                        // change even when the response is an error.
                        NetworkRequest(true);
                        request();

                        if (RestClient.processResponseError(getActivity(), response)) {
                            Util.toast(getActivity(), String.valueOf(response.body().getReturnMessage()));
                            NetworkRequest(true);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<SendApplyMsgEntity> call, @NonNull Throwable t) {
                        NetworkRequest(true);
                        request();
                        RestClient.processNetworkError(getActivity(), t);
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Builds the paging and status query and fetches one page asynchronously. A refresh sends
     * pageNum 1; otherwise page_num is incremented first, for example from 1 to 2.
     */
    public void NetworkRequest(boolean isRefresh) {
        Map<String, Integer> map = new HashMap<>();
        if (isRefresh) {
            map.put("pageNum", 1);
            page_num = 1;
        } else {
            ++page_num;
            map.put("pageNum", page_num);
        }

        // With 1000 rows per page, a single page normally holds the whole tab.
        map.put("pageSize", page_size);
        DivisionRequest divisionRequest = new DivisionRequest();
        divisionRequest.setPageNum(1);
        divisionRequest.setPageSize(1000);

        // tab position 0..3 maps to approval status 1..4
        if (status == 0) {
            map.put("approvalStatus", 1);
            divisionRequest.setApprovalStatus(1);
        } else if (status == 1) {
            map.put("approvalStatus", 2);
            divisionRequest.setApprovalStatus(2);
        } else if (status == 2) {
            map.put("approvalStatus", 3);
            divisionRequest.setApprovalStatus(3);
        } else if (status == 3) {
            map.put("approvalStatus", 4);
            divisionRequest.setApprovalStatus(4);
        }

        // Load-more stops once all rows are present; for example, with total_row 25 and 25 rows
        // held, no request is made.
        if (!isRefresh && total_row != -1) {
            if (dataArray.size() >= total_row) {
                return;
            }
        }

        RestClient.apiService()
                .withdrawCashForPage(map)
                .enqueue(new Callback<WithdrrawRecordEntity>() {
                    @Override
                    public void onResponse(@NonNull Call<WithdrrawRecordEntity> call,
                                           Response<WithdrrawRecordEntity> response) {
                        if (RestClient.processResponseError(getActivity(), response)) {
                            // Same JSON round trip as the code send; the server count becomes the
                            // new total_row.
                            returnData = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), WithdrrawRecordEntity.ReturnDataBean.class);
                            total_row = returnData.getCount();

                            // A refresh replaces the list contents, and load-more appends to them.
                            if (isRefresh) {
                                dataArray.clear();
                            }

                            dataArray.addAll(returnData.getData());
                            adapter.setData(dataArray);

                            if (mFragmentListener != null) {
                                mFragmentListener.onFragment(status, total_row);
                            }

                            // The empty view is shown only when no rows are held. The error branch
                            // below applies the same check, so existing rows stay visible.
                            if (dataArray.size() > 0) {
                                llNone.setVisibility(View.GONE);
                            } else {
                                llNone.setVisibility(View.VISIBLE);
                            }
                            // Called in every branch and in onFailure, so the pull header always
                            // returns.
                            ptrMain.refreshComplete();
                        } else {
                            if (dataArray.size() > 0) {
                                llNone.setVisibility(View.GONE);
                            } else {
                                llNone.setVisibility(View.VISIBLE);
                            }
                            ptrMain.refreshComplete();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<WithdrrawRecordEntity> call, @NonNull Throwable t) {
                        RestClient.processNetworkError(getActivity(), t);
                        ptrMain.refreshComplete();
                    }
                });
    }


    /**
     * Tells the parent tab container to refresh its counts. The instanceof test is false when
     * mainFragment is null, so no call is made then.
     */
    void request() {
        if (mainFragment instanceof WithdrawOrderFragment) {
            mainFragment.upNum();
        }
    }
}
