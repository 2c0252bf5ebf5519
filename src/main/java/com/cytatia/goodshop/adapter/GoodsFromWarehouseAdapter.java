/*
 * Lists warehouse goods as item_goods_form_warehouse rows, with a possible extra trailing row
 * whose content is hidden. setData stores the caller's list and a count. getItemCount adds one
 * position when the list is non-empty and its size equals count, and onBindViewHolder fills only
 * positions below count. Filled rows get the name, image, sold count, prices, reward, sold-out
 * overlay, presale badge and promotion label. A tap opens one of two detail screens, chosen by
 * activity type.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.DetailGoodsActivity;
import com.cytatia.goodshop.activity.DetailGoodsActivity2;
import com.cytatia.goodshop.bean.GoodsFromWarehouseEntity;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.List;

public class GoodsFromWarehouseAdapter extends RecyclerView.Adapter<GoodsFromWarehouseAdapter.ViewHolder> {
    List<GoodsFromWarehouseEntity.ReturnData> mlist = new ArrayList<>();
    Activity mActivity;
    OnItemClickListener onClickListener;
    /**
     * Positions below this are bound as goods. Positions at or above it become empty rows.
     */
    int count;

    public GoodsFromWarehouseAdapter(Activity activity) {
        mActivity = activity;
    }

    public void OnItemClickListen(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Keeps the caller's list itself. getItemCount and onBindViewHolder both compare against
     * count.
     */
    public void setData(List<GoodsFromWarehouseEntity.ReturnData> mlist, int count) {
        this.mlist = mlist;
        this.count = count;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_goods_form_warehouse, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Example: 10 items with count 10 give 11 positions. Positions 0–9 are filled, and
        // position 10 takes the else branch.
        if (position < count) {
            holder.ll1.setVisibility(View.VISIBLE);

            GoodsFromWarehouseEntity.ReturnData data = mlist.get(position);
            // Same Util.SuoJin call as GoodMoreAdapter, but it adds 17 dp to the tv_msg width.
            Util.SuoJin(mActivity, holder.tv_bank_name, data.getName(), Util.getTvWidth(holder.tv_msg) + Util.dip2px(mActivity, 17));
            Glide.with(mActivity).load(data.getImage()).into(holder.goods_image);
            // "12" shows 已售12件. Null, empty or "0" hides tv_num.
            if (data.getSales() != null && !data.getSales().equals("") && !data.getSales().equals("0")) {
                holder.tv_num.setVisibility(View.VISIBLE);
                holder.tv_num.setText("已售" + data.getSales() + "件");
            } else {
                holder.tv_num.setVisibility(View.GONE);
            }
            holder.tv_price.setText(data.getPrice());
            // Unlike GoodMoreAdapter, "0.00" is not excluded here, so it shows struck through as
            // ¥0.00. Only null, empty and the text "null" blank it.
            if (data.getMarketPrice() != null && !data.getMarketPrice().equals("") && !data.getMarketPrice().equals("null")) {
                holder.tv_before_price.setText("¥" + data.getMarketPrice());
                holder.tv_before_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

            } else {
                holder.tv_before_price.setText("");
            }
            // ll_z with the ¥ reward shows unless the reward is null, empty or "0.00".
            if (data.getDistributionReward() != null && !data.getDistributionReward().equals("") && !data.getDistributionReward().equals("0.00")) {
                holder.tv_get.setText("¥" + data.getDistributionReward());
                holder.ll_z.setVisibility(View.VISIBLE);
            } else {
                holder.ll_z.setVisibility(View.GONE);
            }

            // rl_none shows for null stock, zero stock or getIsEnable 1.
            if (data.getStock() != null) {
                if (data.getStock() == 0 || data.getIsEnable() == 1) {
                    holder.rl_none.setVisibility(View.VISIBLE);
                } else {
                    holder.rl_none.setVisibility(View.GONE);
                }
            } else {
                holder.rl_none.setVisibility(View.VISIBLE);
            }
            if (data.getIsSale() == 1) {
                holder.iv_pre_sale_x.setVisibility(View.VISIBLE);
            } else {
                holder.iv_pre_sale_x.setVisibility(View.GONE);
            }
            // Label rule: non-null types other than 0 and 1 get 惊喜优惠. onClick repeats the test to
            // pick DetailGoodsActivity2 over DetailGoodsActivity.
            if (data.getActivityType() != null && data.getActivityType() != 0 && data.getActivityType() != 1) {
                holder.tv_is_fission.setText("惊喜优惠");
            } else {
                holder.tv_is_fission.setText("积分优惠");

            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No state check here, unlike GoodMoreAdapter. Every filled row navigates with
                    // productId and orgId from the data captured at bind.
                    if (data.getActivityType() != null && data.getActivityType() != 0 && data.getActivityType() != 1) {
                        Intent intent = new Intent(mActivity, DetailGoodsActivity2.class);
                        intent.putExtra("productId", data.getId());
                        intent.putExtra("orgId", data.getOrgId());
                        mActivity.startActivity(intent);

                    } else {
                        Intent intent = new Intent(mActivity, DetailGoodsActivity.class);
                        intent.putExtra("productId", data.getId());
                        intent.putExtra("orgId", data.getOrgId());
                        mActivity.startActivity(intent);
                    }

                }
            });
        } else {
            // Hiding ll1 is the only change made to the row's content here.
            holder.ll1.setVisibility(View.GONE);
            // Removing the listener stops a reused holder from still opening the item it showed
            // before.
            holder.itemView.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        // Only a non-empty list whose size equals count gets the extra row. An empty list, or any
        // other count, yields exactly the list size: e.g. 10 items with count 20 give 10.
        if (mlist.size() > 0) {
            if (mlist.size() == count) {
                return mlist.size() + 1;
            }
        }
        return mlist.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goods_image;
        RelativeLayout rl_none;
        TextView tv_msg;
        TextView tv_bank_name;
        TextView tv_num;
        TextView tv_price;
        TextView tv_before_price;
        TextView tv_get;
        LinearLayout ll1;
        LinearLayout ll_z;
        ImageView iv_pre_sale_x;
        TextView tv_is_fission;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface OnItemClickListener {
        void setOnItemClick(View view, int position);
    }
}
