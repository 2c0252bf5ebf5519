/*
 * Shows where one shipment is. onCreate binds the views, reads the "orderId" extra and calls
 * getCourierInfo. Its Retrofit callback fills the courier name and tracking number and inflates
 * one row per trace into ll_traces. tv_none is the shared empty state, shown when the reply has no
 * return data or produces no trace rows. ButterKnife.bind must follow setContentView, because the
 * bound fields are looked up in the inflated layout and are used right after.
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
import com.cytatia.goodshop.bean.ShunfengEntity;
import com.cytatia.goodshop.global.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 物流详情 of one shipment (extra "orderId", an order or a parcel of a split order): courier,
 * tracking number and the trace, newest first.
 */
public class GoodLogisticsActivity extends BaseActivity {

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
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_logistics);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra gives null when the extra is absent; that null is passed to the request
        // unchanged.
        orderId = getIntent().getStringExtra("orderId");
        getCourierInfo();
    }

    void getCourierInfo() {
        RestClient.apiService().getCourierInfo(orderId).enqueue(new Callback<ShunfengEntity>() {
            @Override
            public void onResponse(Call<ShunfengEntity> call, Response<ShunfengEntity> response) {
                // Everything past this point runs only when processResponseError accepts the
                // response; otherwise the screen keeps whatever it showed before.
                if (!RestClient.processResponseError(GoodLogisticsActivity.this, response)) {
                    return;
                }
                ShunfengEntity.ReturnData data = response.body().getReturnData();
                // With no return data only the empty state is shown, and the company and number
                // labels are left unset.
                if (data == null) {
                    tv_none.setVisibility(View.VISIBLE);
                    return;
                }
                tv_company.setText("物流公司：" + data.getCourierTypeName());
                tv_number.setText("物流单号：" + data.getCourierNo());
                // Clearing first keeps a repeated call from stacking a second copy of the rows.
                ll_traces.removeAllViews();
                if (data.getTraces() != null) {
                    for (ShunfengEntity.Traces trace : data.getTraces()) {
                        // Inflating against ll_traces with attach false gives the row the
                        // container's layout params; addView below does the adding.
                        View item = getLayoutInflater().inflate(R.layout.item_logistics_trace, ll_traces, false);
                        ((TextView) item.findViewById(R.id.tv_station)).setText(trace.getAcceptStation());
                        ((TextView) item.findViewById(R.id.tv_time)).setText(trace.getAcceptTime());
                        ll_traces.addView(item);
                    }
                }
                // Example: a reply with a courier but null or empty traces fills both labels and
                // still shows tv_none.
                tv_none.setVisibility(ll_traces.getChildCount() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<ShunfengEntity> call, Throwable t) {
                // A network error is only reported; the views are left as they were.
                RestClient.processNetworkError(GoodLogisticsActivity.this, t);
            }
        });
    }
}
