/*
 * Shows order entries as rows and opens an order-detail screen when a row is tapped. setData
 * replaces the list and the show flag together and redraws every row. A tap routes by order type:
 * 21, 22 and 23 each open a different detail activity with the order's primary key as an "orderId"
 * string extra, and any other type does nothing.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.DetailDistributorOrderActivity;
import com.cytatia.goodshop.activity.DetailProviderOrderActivity;
import com.cytatia.goodshop.activity.DetailSelfOrderActivity;
import com.cytatia.goodshop.base.QueryOrderForPageEntity;

import java.util.ArrayList;
import java.util.List;

public class CumulativeAdapter extends RecyclerView.Adapter<CumulativeAdapter.ViewHolder> {
    /**
     * When true, every row hides its state label; when false, each row shows the entry's
     * order-type text.
     */
    public boolean show;
    /**
     * Replaced by reference in setData; getItemCount reads its size directly.
     */
    public List<QueryOrderForPageEntity.info> mData = new ArrayList<>();
    Activity activity;

    public CumulativeAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<QueryOrderForPageEntity.info> data, boolean show) {
        this.mData = data;
        this.show = show;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cumulative, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final QueryOrderForPageEntity.info info = mData.get(position);
        holder.tv_order_id.setText("订单编号：" + info.getPrimaryKeyOrder());
        // Prefixing with "" turns the value into a string even when it is a number or null; a null
        // result is shown as the text "null".
        holder.tv_order_time.setText("" + info.getPayTime());
        holder.tv_good_name.setText("" + info.getProductTitle());
        holder.tv_num.setText("共" + info.getProductNum() + "件实付款：");
        holder.tv_all_price.setText("￥" + info.getPayAmount());
        // Bill type 2 shows the entry amount with a minus sign in one color; every other bill type
        // shows it with a plus sign in another color. For example, an entry amount of 12.5 with
        // bill type 2 shows as -12.5.
        if (info.getBillType() == 2) {
            holder.tv_price.setTextColor(activity.getResources().getColor(R.color.color_FC8F0F));
            holder.tv_price.setText("-" + info.getEntryAmount());
        } else {
            holder.tv_price.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
            holder.tv_price.setText("+" + info.getEntryAmount());
        }

        // Glide.with(activity) ties the image request to the activity's lifecycle.
        Glide.with(activity).load(info.getProductImageUrl()).into(holder.iv_shop);
        if (!show) {
            holder.tv_state.setVisibility(View.VISIBLE);
            holder.tv_state.setText(info.getOrderTypeStr());
        } else {
            holder.tv_state.setVisibility(View.GONE);
        }
        // A new listener is set on each bind, replacing the one from the row's previous entry;
        // info is captured as final, so a tap uses the entry bound last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three cases pass the same extra key built the same way, so each detail
                // screen reads the order id under "orderId".
                switch (info.getOrderType()) {
                    case 21:
                        Intent intent = new Intent(activity, DetailSelfOrderActivity.class);
                        intent.putExtra("orderId", "" + info.getPrimaryKeyOrder());
                        activity.startActivity(intent);
                        break;
                    case 22:
                        //分销商
                        Intent intent1 = new Intent(activity, DetailDistributorOrderActivity.class);
                        intent1.putExtra("orderId", "" + info.getPrimaryKeyOrder());
                        activity.startActivity(intent1);
                        break;
                    case 23:
                        //供应商
                        Intent intent2 = new Intent(activity, DetailProviderOrderActivity.class);
                        intent2.putExtra("orderId", "" + info.getPrimaryKeyOrder());
                        activity.startActivity(intent2);
                        break;
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_shop)
        ImageView iv_shop;
        @BindView(R.id.tv_good_name)
        TextView tv_good_name;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_all_price)
        TextView tv_all_price;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_order_id)
        TextView tv_order_id;
        @BindView(R.id.tv_order_time)
        TextView tv_order_time;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
