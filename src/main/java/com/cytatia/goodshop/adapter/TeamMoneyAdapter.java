/*
 * Lists team commission orders in a RecyclerView. Each row shows company name, time and order id,
 * plus the commission, total, freight, item count and paid amounts. Each amount is formatted to
 * two decimals, with the part before the decimal point enlarged. Every row also builds a nested,
 * non-scrolling flexbox RecyclerView whose inner adapter shows that order's goods with image,
 * name, variant, price and quantity. setData swaps in a new list and refreshes all rows.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.TeamMoneyListEntity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TeamMoneyAdapter extends RecyclerView.Adapter<TeamMoneyAdapter.ViewHolder> {
    /**
     * Replaced by reference in setData, so later changes the caller makes to that list appear only
     * when rows are next bound.
     */
    public List<TeamMoneyListEntity.ReturnData> mData = new ArrayList<>();
    Activity activity;
    private NotifyList notifyList;

    public TeamMoneyAdapter(Activity activity) {
        this.activity = activity;
    }

    public interface NotifyList {
        void nofify();
    }

    public interface clickItem {
        void getItemClick(String id, int status, String webId, String orderId);

        void getId(String id, int type);

        void getRefresh(String id, int Position);
    }

    /**
     * Set through the clickItem method; field, method and interface share the same name.
     */
    clickItem clickItem;

    public void clickItem(TeamMoneyAdapter.clickItem listener) {
        clickItem = listener;
    }

    public void setData(List<TeamMoneyListEntity.ReturnData> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TeamMoneyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_money, parent, false);
        return new TeamMoneyAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TeamMoneyAdapter.ViewHolder holder, final int position) {
        // An empty list binds nothing; position comes from getItemCount, so it is within range
        // otherwise.
        if (mData.size() > 0) {
            final TeamMoneyListEntity.ReturnData data = mData.get(position);
            holder.tv_name.setText(data.getCompanyName() + "");
            holder.tv_time.setText(data.getcTime() + "");
            holder.tv_order_id.setText("订单编号：" + data.getOrderId());

            // Locale.US fixes the decimal separator to '.', which the indexOf(".") span ends below
            // rely on; the pattern "0.00" has no grouping separators.
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));// 格式化类
            df.applyPattern("0.00");

            // Null or empty counts as zero; any other value is parsed by BigDecimal, e.g. "12.5"
            // shows as "抽成 ¥12.50", and a non-numeric value throws NumberFormatException.
            if (data.getDistributionRewardsAmount() == null || data.getDistributionRewardsAmount().equals("")) {
                holder.tv_get_money.setText("抽成 ¥" + "0.00");
            } else {
                holder.tv_get_money.setText("抽成 ¥" + df.format(new BigDecimal(data.getDistributionRewardsAmount() + "")));
            }
            if (data.getTotalAmount() == null || data.getTotalAmount().equals("")) {
                SpannableString msp = new SpannableString(df.format(new BigDecimal("0.00")));
                // For "0.00" the span 0 to 1 covers the single integer digit, the same range
                // indexOf(".") would give.
                msp.setSpan(new RelativeSizeSpan(1.27f), 0, 1, 0);
                holder.tv_money.setText(msp);
            } else {
                SpannableString msp = new SpannableString(df.format(new BigDecimal(data.getTotalAmount() + "")));
                // Enlarges the integer part by 1.27: "1234.5" formats as "1234.50", so the span
                // covers indexes 0 to 4.
                msp.setSpan(new RelativeSizeSpan(1.27f), 0, msp.toString().indexOf("."), 0);
                holder.tv_money.setText(msp);
            }
            if (data.getFreightAmount() == null || data.getFreightAmount().equals("")) {
                SpannableString msp = new SpannableString(df.format(new BigDecimal("0.00")));
                msp.setSpan(new RelativeSizeSpan(1.27f), 0, 1, 0);
                holder.tv_freight.setText(msp);
            } else {
                SpannableString msp = new SpannableString(df.format(new BigDecimal(data.getFreightAmount() + "")));
                msp.setSpan(new RelativeSizeSpan(1.27f), 0, msp.toString().indexOf("."), 0);
                holder.tv_freight.setText(msp);
            }
            // The count is shown as is, with no number formatting.
            holder.tv_num.setText("共" + data.getNum() + "件");
            if (data.getPayAmount() == null || data.getPayAmount().equals("")) {
                SpannableString msp = new SpannableString(df.format(new BigDecimal("0.00")));
                msp.setSpan(new RelativeSizeSpan(1.27f), 0, 1, 0);
                holder.tv_real_money.setText(msp);
            } else {
                SpannableString msp = new SpannableString(df.format(new BigDecimal(data.getPayAmount() + "")));
                msp.setSpan(new RelativeSizeSpan(1.27f), 0, msp.toString().indexOf("."), 0);
                holder.tv_real_money.setText(msp);
            }
            // A new manager is built on each bind; turning off vertical scrolling lets the goods
            // wrap into rows inside the outer item rather than scroll on their own.
            FlexboxLayoutManager manager = new FlexboxLayoutManager(activity, FlexDirection.ROW, FlexWrap.WRAP) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            holder.rec.setLayoutManager(manager);
            // The inner adapter holds the order's own goods list, not a copy.
            ProviderOrderChildListAdapter adapter = new ProviderOrderChildListAdapter(activity, data.getOrderGoodsList());
            holder.rec.setAdapter(adapter);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_order_id)
        TextView tv_order_id;
        @BindView(R.id.rec)
        RecyclerView rec;
        @BindView(R.id.tv_get_money)
        TextView tv_get_money;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_freight)
        TextView tv_freight;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_real_money)
        TextView tv_real_money;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * An inner (non-static) class so it can reach the outer activity for image loading.
     */
    class ProviderOrderChildListAdapter extends RecyclerView.Adapter<ProviderOrderChildListAdapter.UnitItemHolder> {
        private List<TeamMoneyListEntity.OrderList> itemOrderRespsBeans;
        private Context mContext;

        public ProviderOrderChildListAdapter(Context context, List<TeamMoneyListEntity.OrderList> itemOrderRespsBeans) {
            this.mContext = context;
            this.itemOrderRespsBeans = itemOrderRespsBeans;
        }

        @Override
        public ProviderOrderChildListAdapter.UnitItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View mItemView = LayoutInflater.from(mContext).inflate(R.layout.item_team_money_child, viewGroup, false);
            UnitItemHolder holder = new UnitItemHolder(mItemView);
            return holder;
        }


        @Override
        public void onBindViewHolder(final ProviderOrderChildListAdapter.UnitItemHolder holder, final int postion) {
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));// 格式化类
            df.applyPattern("0.00");

            holder.tv_good_name.setText(itemOrderRespsBeans.get(postion).getGoodsName());
            holder.tv_sku.setText(itemOrderRespsBeans.get(postion).getGoodsPlanName());
            SpannableString msp = new SpannableString(df.format(new BigDecimal(itemOrderRespsBeans.get(postion).getTicketAmount())));
            msp.setSpan(new RelativeSizeSpan(1.27f), 0, msp.toString().lastIndexOf("."), 0);
            holder.tv_good_money.setText(msp);
            holder.tv_num.setText("x" + itemOrderRespsBeans.get(postion).getNum());
            // skipMemoryCache(true) makes Glide bypass its memory cache for these images; the
            // placeholder shows until loading finishes.
            Glide.with(activity).load(itemOrderRespsBeans.get(postion).getGoodsImg()).skipMemoryCache(true).placeholder(R.mipmap.ivoccupation_nor).into(holder.iv_head);

        }

        @Override
        public int getItemCount() {
            // One cell per goods entry of the order passed to the constructor.
            return itemOrderRespsBeans.size();
        }

        class UnitItemHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_head)
            ImageView iv_head;
            @BindView(R.id.tv_good_name)
            TextView tv_good_name;
            @BindView(R.id.tv_sku)
            TextView tv_sku;
            @BindView(R.id.tv_good_money)
            TextView tv_good_money;
            @BindView(R.id.tv_num)
            TextView tv_num;

            public UnitItemHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
