/*
 * Lists a supplier's goods in a RecyclerView, one card per entry. Each card shows an image, shelf
 * status, stock, sales, supply price, reward amount and margin percentage. setData replaces the
 * list and redraws. setShow toggles a checkbox column, and only while that column is shown do row
 * clicks reach the listener registered through clickItem, which receives the row position. The
 * check image reflects each item's isChecked() value; this adapter never changes that value.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.SupplierChooseGoodBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DetailProviderChooseListAdapter extends RecyclerView.Adapter<DetailProviderChooseListAdapter.ViewHolder> {
    Activity mActivity;
    List<SupplierChooseGoodBean.ReturnDataBean> mlist = new ArrayList<>();
    OnItemClickListener onClickListener;
    /**
     * Controls whether the selection checkbox is visible, and also gates whether clicks are
     * delivered.
     */
    boolean isShow = false;

    public DetailProviderChooseListAdapter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Stores the caller's list reference. The list must not be null, because getItemCount calls
     * size() on it.
     */
    public void setData(List<SupplierChooseGoodBean.ReturnDataBean> list) {
        this.mlist = list;
        notifyDataSetChanged();
    }

    public void clickItem(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    @Override
    public DetailProviderChooseListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_provider_choose_product_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The pattern 0.00 always shows two decimals: for example, 12.5 formats as 12.50 and 3 as
        // 3.00.
        DecimalFormat df = new DecimalFormat();
        String style = "0.00";
        //定义要显示的数字的格式
        df.applyPattern(style);
        // These two captions, the points cash-back amount and the points cash-back ratio, are the
        // same on every row.
        holder.tv1.setText("积分返现金额");
        holder.tvtips.setText("积分返现比例");


        // skipMemoryCache(true) makes Glide load the image without its in-memory cache; the
        // placeholder shows until the image arrives.
        Glide.with(mActivity).load(mlist.get(position).getItemImage()).skipMemoryCache(true)
                .placeholder(R.mipmap.ivoccupation_nor)//占位图
                .into(holder.user_head);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // Disabled items get a gray badge reading off shelf and a gray name; enabled items get an
        // orange badge reading on shelf and a dark name. Both branches set every property, so a
        // recycled holder never keeps the other state.
        if (!mlist.get(position).isIsEnable()) {
            holder.tv_state.setBackgroundResource(R.drawable.bg_gray_3_round);
            holder.tv_name.setTextColor(mActivity.getResources().getColor(R.color.color999999));
            holder.tv_state.setText("已下架");
        } else {
            holder.tv_state.setBackgroundResource(R.drawable.bg_orange_3_round);
            holder.tv_name.setTextColor(mActivity.getResources().getColor(R.color.color212121));
            holder.tv_state.setText("已上架");
        }
        holder.tv_name.setText(mlist.get(position).getItemName());

        holder.tv_stock.setText("库存：" + mlist.get(position).getStock());
        holder.tv_sold_num.setText("已售：" + mlist.get(position).getSales());
        // Prices pass through BigDecimal and are printed with exactly two decimals after a ¥ sign.
        SpannableString ss31 = new SpannableString("¥" + df.format(new BigDecimal(mlist.get(position).getSupplyPrice())));
        holder.tv_sold_price.setText(ss31);
        SpannableString ss3 = new SpannableString("¥" + df.format(new BigDecimal(mlist.get(position).getDistributionRewards())));
        holder.tv_back_money.setText(ss3);

        DecimalFormat df1 = new DecimalFormat();
        //定义要显示的数字的格式
        df1.applyPattern(style);
        // The margin is multiplied by 100 before formatting: for example, 0.156 becomes 15.6 and
        // is shown as 15.60%.
        holder.tv_back_percent.setText(df1.format(new BigDecimal(mlist.get(position).getProfitMargin()).multiply(new BigDecimal("100")))+"%");

        // GONE, not INVISIBLE, so the checkbox takes no space when hidden.
        if(isShow){
            holder.iv_check.setVisibility(View.VISIBLE);
        }else{
            holder.iv_check.setVisibility(View.GONE);
        }
        if (mlist.get(position).isChecked()) {
            holder.iv_check.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.iv_delivery_checked));
        } else {
            holder.iv_check.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.iv_delivery_unchecked));
        }


        // The position is captured at bind time. setData and setShow both rebind every row, so the
        // captured position follows the current list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null && isShow) {
                    onClickListener.setOnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView user_head;
        TextView tv_state;
        TextView tv_stock;
        TextView tv_name;
        TextView tv_sold_num;
        TextView tv_back_money;
        TextView tv_sold_price;
        TextView tv_back_percent;
        TextView tvtips;
        TextView tv1;
        ImageView iv_check;

        public ViewHolder(View view) {
            super(view);
            // 必须调用此方法
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of a clicked row.
     */
    public interface OnItemClickListener {
        void setOnItemClick(int pos);
    }
}
