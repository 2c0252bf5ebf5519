/*
 * Shows premium fission products in a RecyclerView using item_fission_premium rows. setData
 * replaces the list and refreshes all rows, and onCreateViewHolder inflates a row whose ViewHolder
 * is filled by ButterKnife. onBindViewHolder writes the image, name, sold percentage and bar, a
 * struck-through non-member price, the member price with an enlarged integer part, the sold-out
 * text, and the stock and pre-sale markers. The tv_ty_bug button opens DetailGoodsActivity2 with
 * the entry's product id.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.DetailGoodsActivity2;
import com.cytatia.goodshop.bean.FissionProductBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FissionPremiumAdapter extends RecyclerView.Adapter<FissionPremiumAdapter.ViewHolder> {

    /**
     * Empty until setData, so the list shows no rows before data arrives.
     */
    private List<FissionProductBean.ReturnDataBean> mData = new ArrayList<>();
    private Activity activity;
    private NotifyList notifyList;

    public FissionPremiumAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the given list itself rather than a copy and redraws every row. A null list would
     * make getItemCount throw.
     */
    public void setData(List<FissionProductBean.ReturnDataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fission_premium, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Loads the product image asynchronously through Glide, bound to the activity's lifecycle.
        Glide.with(activity).load(mData.get(position).getImage()).into(holder.goods_image);
        holder.tv_fission_name.setText(mData.get(position).getProductName());
        //已售百分比
        BigDecimal bigDecimal1 = new BigDecimal(mData.get(position).getSales());
        BigDecimal bigDecimal2 = new BigDecimal(mData.get(position).getTotalSales());
        // totalSales must be nonzero, or divide throws ArithmeticException. It rounds half up
        // at 10 places. For example, 45 sold of 60 times 100 gives 4500, and
        // divided by 60 gives 75.
        double aDouble = bigDecimal1.multiply(new BigDecimal(100)).divide(bigDecimal2, 10, BigDecimal.ROUND_HALF_UP).doubleValue();
        // The quotient passes through a double before truncation. For 1 of 3 it is 33.3333333333,
        // which truncates to 33.
        BigDecimal bigDecimal = new BigDecimal(aDouble);
        // ROUND_DOWN drops the fraction, so 99.9 still reads as 99 until sales reach the total.
        BigDecimal bigDecimal3 = bigDecimal.setScale(0, BigDecimal.ROUND_DOWN);
        int percent = bigDecimal3.intValue();
        // Caps an oversold entry at 100, since, for example, 70 of 60 would otherwise show 116.
        if (mData.get(position).getSales() > mData.get(position).getTotalSales()) {
            holder.tv_sales_bfb.setText("已售100%");
            holder.my_progress.setProgress(100);
        } else {
            holder.tv_sales_bfb.setText("已售" + percent + "%");
            holder.my_progress.setProgress(percent);
        }
        // The non-member price is printed as getNonMemberPrice returns it, without the two-decimal
        // formatting used for the member price.
        holder.tv_nonmemberprice.setText("¥" + mData.get(position).getNonMemberPrice());
        // setFlags adds strike-through to the paint's existing flags. It runs on every
        // bind, so each recycled holder gets it.
        holder.tv_nonmemberprice.getPaint().setFlags(holder.tv_nonmemberprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        BigDecimal bigDecimal4 = new BigDecimal(mData.get(position).getSales());
        BigDecimal bigDecimal5 = new BigDecimal(mData.get(position).getTotalSales());
        // The sold-out label compares sales with the total directly, so 199/200 still reads as
        // selling and sales at or above the total read as sold out.
        if (bigDecimal4.compareTo(bigDecimal5) >= 0) {
            holder.tv_xs_state.setText("已售罄");
        } else {
            holder.tv_xs_state.setText("正在疯抢");
        }
        // US symbols guarantee a '.' separator for the lastIndexOf call below. The "0.00" pattern
        // always gives two fraction digits, so 8.5 becomes "8.50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        decimalFormat.applyPattern("0.00");
        String format = decimalFormat.format(new BigDecimal(mData.get(position).getMemberPrice()));
        SpannableString spannableString = new SpannableString(format);
        // The span covers the characters before the last '.' of the formatted price. For 8.5 it
        // enlarges "8" in "8.50" to 1.27 times.
        spannableString.setSpan(new RelativeSizeSpan(1.27f), 0, format.lastIndexOf("."), 0);
        holder.tv_memberprice.setText(spannableString);
        //库存
        if (mData.get(position).getStock() != null && mData.get(position).getStock().intValue() == 0) {
            holder.rl_none.setVisibility(View.VISIBLE);
        } else {
            holder.rl_none.setVisibility(View.GONE);
        }
        //预售
        if (mData.get(position).getIsSale() == 1) {
            holder.iv_pre_sale_x.setVisibility(View.VISIBLE);
        } else {
            holder.iv_pre_sale_x.setVisibility(View.GONE);
        }
        //去抢购
        holder.tv_ty_bug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, DetailGoodsActivity2.class).putExtra("productId", mData.get(position).getProductId()));
            }
        });

    }

    /**
     * Row holder whose package-visible fields the binding class in this package assigns during
     * ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView goods_image;
        TextView tv_fission_name;
        TextView tv_sales_bfb;
        ProgressBar my_progress;
        TextView tv_nonmemberprice;
        TextView tv_memberprice;
        RelativeLayout rl_none;
        ImageView iv_pre_sale_x;
        TextView tv_xs_state;
        TextView tv_ty_bug;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback type with the single method nofify; notifyList is declared with it.
     */
    public interface NotifyList {
        void nofify();
    }

}
