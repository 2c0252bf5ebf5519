/*
 * Shows a RecyclerView list of provider orders whose look depends on one status fixed at
 * construction. Rows are inflated from item_provider_order_1, and their views are bound by
 * ButterKnife in the ViewHolder. On each bind, tapping the row opens the order detail screen and
 * tapping the logistics area opens the logistics-number screen, then the status picks the area's
 * visibility and label. setData swaps in a list and a notify callback before redrawing, and
 * callPhone opens the dialer.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.DetailProviderOrderActivity;
import com.cytatia.goodshop.activity.FillLogisticsNumActivity;
import com.cytatia.goodshop.bean.DistributorOrderListBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

public class ProviderOrderAdapter extends RecyclerView.Adapter<ProviderOrderAdapter.ViewHolder> {
    Activity activity;
    /**
     * Set once per adapter; the values 0, 1 and 2 select the row state in onBindViewHolder, and
     * every row gets the same state.
     */
    private int status;
    public List<DistributorOrderListBean.ReturnDataBean.DataBean> mData = new ArrayList<>();
    clickItem clickItem;
    private NotifyList notifyList;
    private IWXAPI api;


    public ProviderOrderAdapter(Activity activity, int status) {
        this.activity = activity;
        this.status = status;
    }

    public void clickItem(ProviderOrderAdapter.clickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * Keeps the caller's list reference instead of copying it, so later changes to that list show
     * through; notifyDataSetChanged then redraws every row.
     */
    public void setData(NotifyList notifyList, List<DistributorOrderListBean.ReturnDataBean.DataBean> data) {
        mData = data;
        this.notifyList = notifyList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ProviderOrderAdapter.ViewHolder holder, final int position) {

        // Listeners are set again on each bind, replacing those left on a recycled holder; the
        // intents they start carry no extras.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DetailProviderOrderActivity.class);
                activity.startActivity(intent);
            }
        });

        holder.layout_logistics_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FillLogisticsNumActivity.class);
                activity.startActivity(intent);
            }
        });

        // The logistics number entry is only offered while the order awaits shipping
        if (status == 0) {
            // With any status other than 0, 1 or 2, the row keeps the visibility and text it was
            // inflated with.
            holder.layout_logistics_num.setVisibility(View.VISIBLE);
            holder.tv_tpye_name.setText("待发货");
        } else if (status == 1) {
            holder.layout_logistics_num.setVisibility(View.GONE);
            holder.tv_tpye_name.setText("待收货");
        } else if (status == 2) {
            holder.layout_logistics_num.setVisibility(View.GONE);
            holder.tv_tpye_name.setText("已完成");
        }

    }

    /**
     * The dial action only fills the dialer with tel: plus the number and does not place the call,
     * so no call permission is needed.
     */
    public void callPhone(String phone) {
        Intent phoneIntent = new Intent(
                "android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + phone));
        activity.startActivity(phoneIntent);
    }

    @Override
    public ProviderOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_provider_order_1, parent, false);
        return new ProviderOrderAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return 5;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout_logistics_num;
        TextView tv_tpye_name;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind looks up the generated binding for this holder and assigns both
            // fields, so they must stay non-private.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface clickItem {
        void getItemClick(String cuid, int posion, String conmpany, String num);

        void getId(String cuid, int posion);

        void getRefresh(String cuid, int posion);
    }

    public interface NotifyList {
        void nofify();
    }

}
