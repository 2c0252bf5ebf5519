/*
 * Loads the shop's return addresses once, when the screen is created, and fills three text views
 * from a single entry. onCreate binds the views before it calls getRefundRecordAddress, because
 * the asynchronous callback writes into those bound fields. The back icon only finishes the
 * activity. Nothing is cached, so each opening of the screen sends a fresh request.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.RefundRecordAddressBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 退货地址: the recipient, phone and address a returned parcel goes to, read-only. It is the shop's
 * default return address (the first one when none is marked default).
 */
public class ReturnAddressActivity extends BaseActivity {

    @BindView(R.id.et_name)
    TextView et_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_address);
        ButterKnife.bind(this);
        getRefundRecordAddress();
    }

    /**
     * Retrofit's enqueue returns at once. onResponse or onFailure then runs on Android's main
     * thread, so both may set view text directly. Network errors go to RestClient's shared handler
     * rather than being shown here.
     */
    void getRefundRecordAddress() {
        RestClient.apiService().getRefundRecordAddress().enqueue(new Callback<RefundRecordAddressBean>() {
            @Override
            public void onResponse(Call<RefundRecordAddressBean> call, Response<RefundRecordAddressBean> response) {
                // processResponseError returns true when the body may be used; on false the method
                // stops and the three fields stay empty.
                if (!RestClient.processResponseError(ReturnAddressActivity.this, response)) {
                    return;
                }
                RefundRecordAddressBean bean = response.body();
                // A null or empty list shows the no-address toast and leaves the fields blank.
                if (bean.getReturnData() == null || bean.getReturnData().isEmpty()) {
                    Util.toast(ReturnAddressActivity.this, "暂无退货地址");
                    return;
                }
                // Starts from the first entry and replaces it with the first one whose isDefault
                // equals 1. For [A(0), B(1), C(1)] the screen shows B; for [A(0), C(0)] it shows
                // A.
                RefundRecordAddressBean.ReturnDataBean address = bean.getReturnData().get(0);
                for (RefundRecordAddressBean.ReturnDataBean item : bean.getReturnData()) {
                    if (item.getIsDefault() == 1) {
                        address = item;
                        break;
                    }
                }
                et_name.setText(address.getName());
                tv_phone.setText(address.getMobile());
                // The four parts are joined by single spaces. Java string concatenation prints a
                // null part as the text "null".
                tv_address.setText(address.getProvince() + " " + address.getCity() + " " + address.getDistrict() + " " + address.getAddress());
            }

            @Override
            public void onFailure(Call<RefundRecordAddressBean> call, Throwable t) {
                RestClient.processNetworkError(ReturnAddressActivity.this, t);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
