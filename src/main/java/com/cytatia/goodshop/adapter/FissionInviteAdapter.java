/*
 * Shows invite-type fission products in a RecyclerView, one item_fission_invite row per list
 * entry. setData swaps in a new list and refreshes every row. onCreateViewHolder inflates a row,
 * and the ViewHolder fills its view fields through ButterKnife. onBindViewHolder then writes the
 * image, name, sold percentage and progress bar, both prices, the invite count, the sold-out text,
 * and the out-of-stock and pre-sale markers for the entry at position. The invite button opens
 * DetailGoodsActivity2 for that entry's product.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.content.Intent;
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

public class FissionInviteAdapter extends RecyclerView.Adapter<FissionInviteAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 until setData is called.
     */
    private List<FissionProductBean.ReturnDataBean> mData = new ArrayList<>();
    /**
     * Serves as the Glide context and as the launcher for the detail screen.
     */
    private Activity activity;
    private NotifyList notifyList;

    public FissionInviteAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list by reference without copying it. It must not be null, because
     * getItemCount calls size on it.
     */
    public void setData(List<FissionProductBean.ReturnDataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fission_invite, parent, false);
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

        // Glide loads the image asynchronously into goods_image, and the request is tied to the
        // activity's lifecycle.
        Glide.with(activity).load(mData.get(position).getImage()).into(holder.goods_image);
        holder.tv_fission_name.setText(mData.get(position).getProductName());
        //已售百分比
        BigDecimal bigDecimal1 = new BigDecimal(mData.get(position).getSales());
        BigDecimal bigDecimal2 = new BigDecimal(mData.get(position).getTotalSales());
        // totalSales must be nonzero, or divide throws ArithmeticException. For example, 37 sold
        // of 120 gives 3700 / 120 = 30.8333333333.
        BigDecimal bigDecimal = bigDecimal1.multiply(new BigDecimal(100)).divide(bigDecimal2, 10, BigDecimal.ROUND_DOWN);
        // Truncates to a whole number, so 30.8333333333 becomes 30.
        BigDecimal bigDecimal3 = bigDecimal.setScale(0, BigDecimal.ROUND_DOWN);
        int percent = bigDecimal3.intValue();
        // Sales above the total would give a share over 100; for example, 130 of 120 gives 108.
        // This branch caps both the label and the bar at 100. Equal values already reach exactly
        // 100 through the else branch.
        if (mData.get(position).getSales() > mData.get(position).getTotalSales()) {
            holder.tv_sales_bfb.setText("已售100%");
            holder.my_progress.setProgress(100);
        } else {
            holder.tv_sales_bfb.setText("已售" + percent + "%");
            holder.my_progress.setProgress(percent);
        }
        holder.tv_nonmemberprice.setText("直接购买：¥" + mData.get(position).getNonMemberPrice());
        holder.tv_invite_num.setText("邀请" + mData.get(position).getInviteNum() + "人");
        // Locale.US symbols keep '.' as the decimal separator, and the span end computed below
        // depends on that. The "0.00" pattern always prints two fraction digits and at least one
        // integer digit, so 3 becomes "3.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        decimalFormat.applyPattern("0.00");
        String format = decimalFormat.format(new BigDecimal(mData.get(position).getMemberPrice()));
        SpannableString spannableString = new SpannableString(format);
        // The span covers the characters before the last '.' of the formatted price. For 12.5 it
        // enlarges "12" in "12.50" to 1.27 times.
        spannableString.setSpan(new RelativeSizeSpan(1.27f), 0, format.lastIndexOf("."), 0);
        holder.tv_memberprice.setText(spannableString);

        BigDecimal bigDecimal4 = new BigDecimal(mData.get(position).getSales());
        BigDecimal bigDecimal5 = new BigDecimal(mData.get(position).getTotalSales());
        // The sold-out label compares sales with the total directly, so 199/200 still reads as
        // selling and sales at or above the total read as sold out.
        if (bigDecimal4.compareTo(bigDecimal5) >= 0) {
            holder.tv_xs_state.setText("已售罄");
        } else {
            holder.tv_xs_state.setText("正在疯抢");
        }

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

        // A fresh listener replaces the old one on every bind, capturing this bind's position. It
        // sends that entry's product id as the "productId" extra.
        holder.tv_lj_yq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, DetailGoodsActivity2.class).putExtra("productId", mData.get(position).getProductId()));
            }
        });
    }

    /**
     * Holds one row's views. The fields are package-visible so the binding class in this package
     * can assign them. ButterKnife.bind finds that class by name and runs its constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView goods_image;
        TextView tv_fission_name;
        TextView tv_sales_bfb;
        ProgressBar my_progress;
        TextView tv_nonmemberprice;
        TextView tv_memberprice;
        TextView tv_invite_num;
        RelativeLayout rl_none;
        ImageView iv_pre_sale_x;
        TextView tv_xs_state;
        TextView tv_lj_yq;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback type with the single method nofify; the adapter's notifyList field is declared with
     * this type.
     */
    public interface NotifyList {
        void nofify();
    }

}
