/*
 * Shows warehouse goods as item_goods_more rows and opens a product detail screen on tap. setData
 * swaps in a new list and rebinds everything. onBindViewHolder then reads one ReturnData per
 * position and sets the name, image, prices, sold-out overlay, presale badge, promotion label and
 * which reward area shows. Holders are reused, so each visibility is set on both sides of its
 * test, and nothing carries over from the item a holder showed before.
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
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.List;

public class GoodMoreAdapter extends RecyclerView.Adapter<GoodMoreAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before setData is called.
     */
    public List<GoodsFromWarehouseEntity.ReturnData> mData = new ArrayList<>();
    Activity activity;
    int count;

    public GoodMoreAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list itself, not a copy, and rebinds all rows.
     */
    public void setData(List<GoodsFromWarehouseEntity.ReturnData> mData, int count) {
        this.mData = mData;
        this.count = count;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_more, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsFromWarehouseEntity.ReturnData data = mData.get(position);
        // Util.SuoJin receives the name plus a width: the width from Util.getTvWidth(tv_msg) plus
        // 15 dp in pixels. The warehouse adapter passes 17 dp instead.
        Util.SuoJin(activity, holder.tv_bank_name, data.getName(), Util.getTvWidth(holder.tv_msg) + Util.dip2px(activity, 15));

        Glide.with(activity).load(data.getImage()).into(holder.goods_image);
        holder.tv_price.setText(data.getPrice());
        // Null, empty, the text "null" and "0.00" all blank the old price. Any other value, e.g.
        // "59.90", shows as ¥59.90.
        if (data.getMarketPrice() == null || data.getMarketPrice().equals("") || data.getMarketPrice().equals("null") || data.getMarketPrice().equals("0.00")) {
            holder.tv_before_price.setText("");
        } else {
            holder.tv_before_price.setText("¥" + data.getMarketPrice());
            // setFlags replaces all paint flags with anti-aliasing plus strike-through.
            holder.tv_before_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // rl_none shows for null stock, zero stock or getIsEnable 1. Only a nonzero stock with
        // getIsEnable not 1 hides it.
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
        // Non-null types other than 0 and 1 get 惊喜优惠, and the rest get 积分优惠. The click handler
        // repeats this test to choose the detail screen.
        if (data.getActivityType() != null && data.getActivityType() != 0 && data.getActivityType() != 1) {
            holder.tv_is_fission.setText("惊喜优惠");
        } else {
            holder.tv_is_fission.setText("积分优惠");

        }


        // Exactly one of view_dy and rt_jfyh stays visible. Self-employed goods, or goods with
        // getIsEnable 1 and a reward of exactly "0.00", show view_dy. All others show rt_jfyh.
        if (mData.get(position).getSelfEmployed()) {
            holder.view_dy.setVisibility(View.VISIBLE);
            holder.rt_jfyh.setVisibility(View.GONE);
        } else {
            if (mData.get(position).getIsEnable() == 1 && mData.get(position).getDistributionReward().equals("0.00")) {
                holder.rt_jfyh.setVisibility(View.GONE);
                holder.view_dy.setVisibility(View.VISIBLE);
            } else {
                holder.view_dy.setVisibility(View.GONE);
                holder.rt_jfyh.setVisibility(View.VISIBLE);
            }

        }
        // Set even when rt_jfyh is hidden.
        holder.tv_distribution_reward.setText("¥" + mData.get(position).getDistributionReward());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // State 5 shows a toast and skips navigation.
                if (data.getState() == 5) {
                    ToastUtils.showToastShort("连接已失效");
                    return;
                }
                // Uses the data captured at bind time, passing its id and orgId as the productId
                // and orgId extras.
                if (data.getActivityType() != null && data.getActivityType() != 0 && data.getActivityType() != 1) {
                    Intent intent = new Intent(activity, DetailGoodsActivity2.class);
                    intent.putExtra("productId", data.getId());
                    intent.putExtra("orgId", data.getOrgId());
                    activity.startActivity(intent);

                } else {
                    Intent intent = new Intent(activity, DetailGoodsActivity.class);
                    intent.putExtra("productId", data.getId());
                    intent.putExtra("orgId", data.getOrgId());
                    activity.startActivity(intent);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goods_image;
        RelativeLayout rl_none;
        TextView tv_msg;
        TextView tv_bank_name;
        TextView tv_price;
        TextView tv_before_price;
        LinearLayout ll1;
        View view_dy;
        LinearLayout rt_jfyh; //积分优惠
        TextView tv_distribution_reward;
        ImageView iv_pre_sale_x;
        TextView tv_is_fission;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
