/*
 * Shows a return parcel's trace. The company name and tracking number come straight from the
 * extras and are displayed before any request. getViewLogisticsInformation then queries with the
 * same two values and inflates one row per trace into ll_traces, with tv_none as the empty state.
 * Only the trace list depends on the reply.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.RefundViewLogisticsBean;
import com.cytatia.goodshop.global.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 退货物流 of an after-sale case: the buyer's return parcel (extras "logisticsCompanyName" and
 * "shipmentNumber") and its trace, newest first.
 */
public class RefundLogisticsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.ll_traces)
    LinearLayout ll_traces;
    @BindView(R.id.tv_none)
    TextView tv_none;
    String logisticsCompanyName;
    String shipmentNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_logistics);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        logisticsCompanyName = getIntent().getStringExtra("logisticsCompanyName");
        shipmentNumber = getIntent().getStringExtra("shipmentNumber");
        // A missing extra is null, which the concatenation prints as "null" after the label.
        tv_company.setText("物流公司：" + logisticsCompanyName);
        tv_number.setText("物流单号：" + shipmentNumber);
        getViewLogisticsInformation();
    }

    void getViewLogisticsInformation() {
        RestClient.apiService().getViewLogisticsInformation(logisticsCompanyName, shipmentNumber).enqueue(new Callback<RefundViewLogisticsBean>() {
            @Override
            public void onResponse(Call<RefundViewLogisticsBean> call, Response<RefundViewLogisticsBean> response) {
                // On an error response the labels stay, and the trace list and tv_none keep their
                // current state.
                if (!RestClient.processResponseError(RefundLogisticsActivity.this, response)) {
                    return;
                }
                // Clearing first keeps a repeated call from adding the rows twice.
                ll_traces.removeAllViews();
                if (response.body().getReturnData() != null) {
                    for (RefundViewLogisticsBean.ReturnDataBean trace : response.body().getReturnData()) {
                        // Attach false lets the row take ll_traces' layout params, while addView
                        // below does the adding.
                        View item = getLayoutInflater().inflate(R.layout.item_logistics_trace, ll_traces, false);
                        ((TextView) item.findViewById(R.id.tv_station)).setText(trace.getAcceptStation());
                        ((TextView) item.findViewById(R.id.tv_time)).setText(trace.getAcceptTime());
                        ll_traces.addView(item);
                    }
                }
                // Example: a good reply with null or empty return data leaves no rows, so tv_none
                // is shown.
                tv_none.setVisibility(ll_traces.getChildCount() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<RefundViewLogisticsBean> call, Throwable t) {
                // Network errors are only reported; the screen is not changed.
                RestClient.processNetworkError(RefundLogisticsActivity.this, t);
            }
        });
    }
}
