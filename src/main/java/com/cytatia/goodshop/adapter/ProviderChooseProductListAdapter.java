/*
 * Shows a list of product entries, each row with an image, a listed or delisted badge, name,
 * stock, sales, price, reward amount and percentage. The caller hands in the list and a wrapper
 * through setData, which replaces the backing list and redraws every row. RecyclerView then calls
 * onCreateViewHolder to inflate rows and onBindViewHolder to fill each one from the entry at that
 * position. Money values go through a two-decimal format that rounds away from zero.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.DetailChooseProductBean;
import com.cytatia.goodshop.util.AdapterWrapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择服务商商品
 */
public class ProviderChooseProductListAdapter extends RecyclerView.Adapter<ProviderChooseProductListAdapter.ViewHolder> {
    /**
     * Backing list. setData replaces it by reference, and it must not be null because getItemCount
     * calls size on it.
     */
    List<DetailChooseProductBean.ReturnDataBean.DataBean> mlist = new ArrayList<>();
    Activity mActivity;
    private AdapterWrapper mAdapterWrapper;

    public ProviderChooseProductListAdapter(Activity activity) {
        this.mActivity = activity;
    }

    OnItemClickListener onClickListener;

    public void OnItemClickListen(OnItemClickListener slistener) {
        this.onClickListener = slistener;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it only show after another
     * notify call.
     */
    public void setData(List<DetailChooseProductBean.ReturnDataBean.DataBean> dataBeans, AdapterWrapper mAdapterWrapper) {
        this.mlist = dataBeans;
        this.mAdapterWrapper = mAdapterWrapper;
        notifyDataSetChanged();
    }

    @Override
    public ProviderChooseProductListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProviderChooseProductListAdapter.ViewHolder holder = new ProviderChooseProductListAdapter.ViewHolder(LayoutInflater.from(mActivity)
                .inflate(R.layout.item_provider_choose_product_list, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ProviderChooseProductListAdapter.ViewHolder holder, int position) {
        // Built anew on each bind: the pattern 0.00 with UP rounding turns 1.231 into 1.24 and 5
        // into 5.00.
        DecimalFormat df = new DecimalFormat();
        df.setRoundingMode(RoundingMode.UP);
        df.applyPattern("0.00");

        // skipMemoryCache makes Glide reload the image instead of reusing an in-memory copy. The
        // placeholder shows until loading ends.
        Glide.with(mActivity).load(mlist.get(position).getImage()).skipMemoryCache(true)
                .placeholder(R.mipmap.ivoccupation_nor).into(holder.user_head);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Both branches set the badge background, the badge text and all three text colors,
        // because a recycled row keeps whatever an earlier item left on it. A disabled item is
        // drawn in gray.
        if (!mlist.get(position).isIsEnable()) {
            holder.tv_state.setBackgroundResource(R.drawable.bg_gray_3_round);
            holder.tv_state.setText("已下架");
            holder.tv_name.setTextColor(mActivity.getResources().getColor(R.color.color999999));
            holder.tv_stock.setTextColor(mActivity.getResources().getColor(R.color.color999999));
            holder.tv_sold_num.setTextColor(mActivity.getResources().getColor(R.color.color999999));
        } else {
            holder.tv_state.setBackgroundResource(R.drawable.bg_orange_3_round);
            holder.tv_state.setText("已上架");
            holder.tv_name.setTextColor(mActivity.getResources().getColor(R.color.color212121));
            holder.tv_stock.setTextColor(mActivity.getResources().getColor(R.color.color595959));
            holder.tv_sold_num.setTextColor(mActivity.getResources().getColor(R.color.color595959));
        }

        // The owner-shop distribution flag only switches the wording of the two labels, between
        // discount wording and cashback wording; the values shown beside them are the same fields
        // either way.
        if (mlist.get(position).isOwnerShopDistribution()) {
            holder.tv1.setText("积分优惠金额");
            holder.tvtips.setText("积分优惠比例");
        } else {
            holder.tv1.setText("积分返现金额");
            holder.tvtips.setText("积分返现比例");
        }


        // Concatenating with an empty string converts the value to text, so a null name shows as
        // the word null.
        holder.tv_name.setText(mlist.get(position).getRealSpecificationNames() + "");

        holder.tv_stock.setText("库存：" + mlist.get(position).getStock());
        holder.tv_sold_num.setText("已售：" + mlist.get(position).getSales());

        // The price gets a currency-sign prefix and goes through the same round-up format, so a
        // value of 12.341 shows as ¥12.35.
        SpannableString msp = new SpannableString("¥" + df.format(new BigDecimal(mlist.get(position).getPrice())));
        holder.tv_sold_price.setText(msp);

        SpannableString msp1 = new SpannableString("¥" + df.format(
                new BigDecimal(mlist.get(position).getDistributionRewards())));
        holder.tv_back_money.setText(msp1);

        // The margin is held as a fraction and multiplied by 100 before formatting. For example,
        // 0.1234 becomes 12.34 and shows as 12.34%, and 0.12345 becomes 12.345 and rounds up to
        // 12.35%.
        holder.tv_back_percent.setText(df.format(new BigDecimal(mlist.get(position).getProfitMargin()).multiply(new BigDecimal("100"))) + "%");
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public interface OnItemClickListener {
        void setOnItemClick(View view, int position);
    }

    /**
     * Row holder whose fields ButterKnife fills in its constructor through the matching binding
     * class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_head)
        RoundedImageView user_head;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_stock)
        TextView tv_stock;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_sold_num)
        TextView tv_sold_num;
        @BindView(R.id.tv_back_money)
        TextView tv_back_money;
        @BindView(R.id.tv_sold_price)
        TextView tv_sold_price;
        @BindView(R.id.tv_back_percent)
        TextView tv_back_percent;
        @BindView(R.id.tvtips)
        TextView tvtips;
        @BindView(R.id.tv1)
        TextView tv1;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
