/*
 * Shows the goods of one after-sale order as a list of rows. setData replaces the list and redraws
 * every row, and onCreateViewHolder inflates item_after_sale_order_detail. onBindViewHolder fills
 * each row's image, price and quantity from the bean at that position. Prices go through a
 * US-locale "0.00" pattern, so the text always has "." as separator, and the size span depends on
 * that.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.AfterSaleOrderDetailBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AfterSaleOrderDetailAdapter extends RecyclerView.Adapter<AfterSaleOrderDetailAdapter.ViewHolder> {
    Activity activity;
    /**
     * Starts empty, so getItemCount returns 0 until setData runs.
     */
    public List<AfterSaleOrderDetailBean.ReturnDataBean.ListBean> mData = new ArrayList<AfterSaleOrderDetailBean.ReturnDataBean.ListBean>();

    public AfterSaleOrderDetailAdapter(Activity activity) {
        this.activity = activity;
    }


    public void setData(List<AfterSaleOrderDetailBean.ReturnDataBean.ListBean> mData) {
        // The caller's list is kept by reference, and a null list would make getItemCount throw.
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_after_sale_order_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Hides the divider on every fourth row: positions 3, 7 and 11 give (position + 1) % 4 ==
        // 0, so items 4, 8 and 12 have no line.
        if ((position + 1) % 4 == 0) {
            holder.liner_view.setVisibility(View.GONE);
        } else {
            holder.liner_view.setVisibility(View.VISIBLE);
        }

        // skipMemoryCache makes Glide bypass its in-memory cache for this image, and the
        // placeholder shows until loading ends.
        Glide.with(activity).load(mData.get(position).getProductImage()).skipMemoryCache(true).placeholder(R.mipmap.ivoccupation_nor).into(holder.iv_shop);
        // US symbols keep "." as the separator in every device locale, so the lastIndexOf(".")
        // below always finds one.
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        format.applyPattern("0.00");
        SpannableString sp = new SpannableString(format.format(new BigDecimal(mData.get(position).getMoney())));
        // The enlarged span ends at the last "." of the formatted value. For 12.5 that index is 2,
        // so "12" is drawn at 1.27 times size.
        sp.setSpan(new RelativeSizeSpan(1.27f), 0, sp.toString().lastIndexOf("."), 0);
        // The "¥ " prefix is joined outside the span, so it keeps the normal size.
        holder.tv_money.setText(TextUtils.concat("¥ ", sp));
        // A count of 1 or less hides the label, while a count of 3 shows "x3".
        if (mData.get(position).getNum() > 1) {
            holder.tv_goods_num.setText("x" + mData.get(position).getNum());
            holder.tv_goods_num.setVisibility(View.VISIBLE);
        } else {
            holder.tv_goods_num.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View liner_view;
        RoundedImageView iv_shop;
        TextView tv_money;
        TextView tv_goods_num;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
