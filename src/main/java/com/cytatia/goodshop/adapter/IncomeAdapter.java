/*
 * Lists account income entries, each showing a title, a time and a signed amount, with an icon
 * chosen by the entry's type. setData replaces the list reference and redraws the whole list.
 * onBindViewHolder first writes the default "+" amount in red, then the type switch picks the
 * icon. Type 5 alone overrides the sign and colour.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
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
import com.cytatia.goodshop.base.AccountIncomeDetail;

import java.util.ArrayList;
import java.util.List;

public class IncomeAdapter extends RecyclerView.Adapter<IncomeAdapter.ViewHolder> {
    public List<AccountIncomeDetail.Data> mData = new ArrayList<>();
    Activity activity;

    public IncomeAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list by reference, and the list must be non-null for getItemCount.
     */
    public void setData(List<AccountIncomeDetail.Data> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_income, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AccountIncomeDetail.Data item = mData.get(position);
        // The sign and colour are reset on every bind, because a recycled holder may still carry
        // the "-" and orange from a type-5 row.
        holder.tv_price.setText("+" + item.getAmount());
        holder.tv_price.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
        // Concatenating with "" turns a null title or time into the text "null" instead of
        // throwing.
        holder.tv_name.setText("" + item.getTitle());
        holder.tv_time.setText("" + item.getCreateTime());
        switch (item.getType()) {
            // default shares case 0's branch, so any unlisted type gets the same icon as 0. Cases
            // 0 and 1 also load the same image.
            default:
            case 0:
                Glide.with(activity).load(R.mipmap.iv_yqsy_ot).into(holder.iv_state);
                break;
            case 1:
                Glide.with(activity).load(R.mipmap.iv_yqsy_ot).into(holder.iv_state);
                break;
            case 2:
                Glide.with(activity).load(R.mipmap.iv_yqsy_zc).into(holder.iv_state);
                break;
            case 3:
                Glide.with(activity).load(R.mipmap.iv_yqsy_fx).into(holder.iv_state);
                break;
            case 4:
                Glide.with(activity).load(R.mipmap.iv_yqsy_cz).into(holder.iv_state);
                break;
            // Type 5 is shown as an outgoing amount: "-" prefix, orange colour and its own icon.
            case 5:
                Glide.with(activity).load(R.mipmap.ic_yqsy_tk).into(holder.iv_state);
                holder.tv_price.setTextColor(activity.getResources().getColor(R.color.color_FC8F0F));
                holder.tv_price.setText("-" + item.getAmount());
                break;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_state)
        ImageView iv_state;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_price)
        TextView tv_price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
