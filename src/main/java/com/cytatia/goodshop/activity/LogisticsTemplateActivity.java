/*
 * Shows one freight template, named by the "freightId" extra: its name plus a table of per-region
 * first and additional quantities and prices. onCreate binds views, sets the title and back
 * navigation, then calls getMessageData. Its callback fills tv_content and attaches a new
 * ProviderOrderChildListAdapter over the returned cost list. The nested adapter inflates one price
 * row per entry and fills it through UnitItemHolder.
 */
package com.cytatia.goodshop.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.LogisticBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.Util;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogisticsTemplateActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Null if the extra is missing; passed unchanged to the template request.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_template);
        ButterKnife.bind(this);
        toolbar_title.setText("物流模版");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        id = getIntent().getStringExtra("freightId");
        getMessageData(id);
    }

    /**
     * Asynchronous; the layout manager and adapter are attached only after a response passes
     * processResponseError, so after a failure or an error response the list has no adapter and
     * shows nothing.
     */
    public void getMessageData(String freightId) {
        Call<LogisticBean> call = RestClient.apiService().logisticTemplate(freightId);
        call.enqueue(new Callback<LogisticBean>() {

            @Override
            public void onResponse(Call<LogisticBean> call, Response<LogisticBean> response) {
                if (RestClient.processResponseError(LogisticsTemplateActivity.this, response)) {
                    tv_content.setText(response.body().getReturnData().getData().getName());
                    recycler_view.setLayoutManager(Util.getRecyclerViewManager(false, LogisticsTemplateActivity.this));
                    // Turns off nested scrolling so the list does not dispatch its own
                    // nested-scroll events to an enclosing scrolling parent.
                    recycler_view.setNestedScrollingEnabled(false);
                    recycler_view.setAdapter(new ProviderOrderChildListAdapter(LogisticsTemplateActivity.this, response.body().getReturnData().getData().getFreightCostList()));
                }
            }

            @Override
            public void onFailure(Call<LogisticBean> call, Throwable t) {
                RestClient.processNetworkError(LogisticsTemplateActivity.this, t);
            }
        });
    }
    /**
     * Holds the response's list by reference, and both getItemCount and onBindViewHolder read from
     * it directly.
     */
    class ProviderOrderChildListAdapter extends RecyclerView.Adapter<ProviderOrderChildListAdapter.UnitItemHolder> {
        private List<LogisticBean.ReturnDataBean.DataBean.FreightCostListBean> itemOrderRespsBeans;
        private Context mContext;

        public ProviderOrderChildListAdapter(Context context, List<LogisticBean.ReturnDataBean.DataBean.FreightCostListBean> itemOrderRespsBeans) {
            this.mContext = context;
            this.itemOrderRespsBeans = itemOrderRespsBeans;

        }

        @Override
        public UnitItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_logistics_price, parent, false);
            return new UnitItemHolder(view);
        }

        @Override
        public void onBindViewHolder(UnitItemHolder holder, final int position) {

            // The literal is on the left of equals, so a null names value does not throw. Only the
            // exact full default-region label is shortened to "默认"; every other value is shown as
            // it is.
            if ("所有地区默认配送（未勾选，则仅下列所选区域可配送）".equals(itemOrderRespsBeans.get(position).getNames())) {
                holder.tv_content.setText("默认");
            } else {
                holder.tv_content.setText(itemOrderRespsBeans.get(position).getNames());
            }
            // Joining with "" turns the value into text, so setText takes a CharSequence; an int
            // passed directly would be read as a string resource id.
            holder.tv_num_1.setText(itemOrderRespsBeans.get(position).getFirst() + "");
            holder.tv_num_2.setText(itemOrderRespsBeans.get(position).getContinuenum() + "");

            holder.tv_price_1.setText(itemOrderRespsBeans.get(position).getFirstPriceYuan() + "");
            holder.tv_price_2.setText(itemOrderRespsBeans.get(position).getContinuePriceYuan() + "");
        }

        @Override
        public int getItemCount() {
            return itemOrderRespsBeans.size();
        }

        class UnitItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_content)
            TextView tv_content;
            @BindView(R.id.tv_num_1)
            TextView tv_num_1;
            @BindView(R.id.tv_price_1)
            TextView tv_price_1;
            @BindView(R.id.tv_num_2)
            TextView tv_num_2;
            @BindView(R.id.tv_price_2)
            TextView tv_price_2;

            /**
             * Binding runs once per created holder, so recycled holders reuse their views and
             * onBindViewHolder only sets text.
             */
            public UnitItemHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
