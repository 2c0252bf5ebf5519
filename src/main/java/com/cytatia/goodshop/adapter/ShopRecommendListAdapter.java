/*
 * Lists products as cards showing name, price, image, reward and status badges, and opens a
 * product detail screen on tap. setData replaces the list. onBindViewHolder decides the visibility
 * of each badge from the stock, enable, self-employed, sale and activity-type fields of
 * ProductData. The stored clickItem listener is never called here; navigation goes straight
 * through the activity.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.DetailGoodsActivity;
import com.cytatia.goodshop.activity.DetailGoodsActivity2;
import com.cytatia.goodshop.bean.GoodShopDetailEntity;
import com.cytatia.goodshop.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopRecommendListAdapter extends RecyclerView.Adapter<ShopRecommendListAdapter.ViewHolder> {
    Activity activity;
    /**
     * setData replaces this by reference, so the adapter reads the caller's own list.
     */
    public List<GoodShopDetailEntity.ProductData> mData = new ArrayList<>();
    clickItem clickItem;

    public ShopRecommendListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void clickItem(clickItem listener) {
        this.clickItem = listener;
    }

    public void setData(List<GoodShopDetailEntity.ProductData> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_shop_income, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Declared final so that the click listener below can read the same product.
        final GoodShopDetailEntity.ProductData data = mData.get(position);
        holder.tv_name.setText(data.getProductName());
        holder.tv_price.setText(data.getPrice());
        // skipMemoryCache makes each bind load the image again, and the placeholder shows while
        // the load runs.
        Glide.with(activity).load(data.getImageUrl()).skipMemoryCache(true).placeholder(R.mipmap.ivoccupation_nor).into(holder.iv_share);
        // A null stock counts as unavailable and shows the overlay. A stock of 0 or isEnable equal
        // to 1 also shows it; stock 5 with isEnable 0 hides it.
        if (data.getStock() != null) {
            if (data.getStock() == 0 || data.getIsEnable() == 1) {
                holder.rl_none.setVisibility(View.VISIBLE);
            } else {
                holder.rl_none.setVisibility(View.GONE);
            }
        } else {
            holder.rl_none.setVisibility(View.VISIBLE);
        }

        // Self-employed products never show rt_jfyh. Others hide it only when isEnable is 1 and
        // the reward string is exactly "0.00"; a reward of "0" keeps it visible.
        if (data.getSelfEmployed()) {
            holder.rt_jfyh.setVisibility(View.GONE);
        } else {
            if (data.getIsEnable() == 1 && data.getDistributionReward().equals("0.00")) {
                holder.rt_jfyh.setVisibility(View.GONE);
            } else {
                holder.rt_jfyh.setVisibility(View.VISIBLE);
            }
        }

        // The iv_pre_sale_x badge appears only when isSale is 1.
        if (data.getIsSale() == 1) {
            holder.iv_pre_sale_x.setVisibility(View.VISIBLE);
        } else {
            holder.iv_pre_sale_x.setVisibility(View.GONE);
        }

        // The label depends only on whether mallActivityType is null, the same test that chooses
        // the detail screen below.
        if(data.getMallActivityType() == null) {
            holder.tv_is_fission.setText("积分优惠");
        }else {
            holder.tv_is_fission.setText("惊喜优惠");
        }

        // Sets the reward text. The price and image are then set again, repeating the calls above.
        holder.tv_distribution_reward.setText(mData.get(position).getDistributionReward());
        holder.tv_price.setText(""+data.getPrice());
        Glide.with(activity).load(data.getImageUrl()).skipMemoryCache(true).placeholder(R.mipmap.ivoccupation_nor).
                into(holder.iv_share);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 5 blocks navigation and shows a short toast instead.
                if(data.getState() == 5){
                    ToastUtils.showToastShort("连接已失效");
                    return;
                }
                // The product id travels as the string extra "productId". A null activity type
                // opens DetailGoodsActivity, and any other value opens DetailGoodsActivity2.
                if(data.getMallActivityType() == null){
                    Intent intent = new Intent(activity, DetailGoodsActivity.class);
                    intent.putExtra("productId",""+data.getProductId());
                    activity.startActivity(intent);
                }else{
                    Intent intent = new Intent(activity, DetailGoodsActivity2.class);
                    intent.putExtra("productId",""+data.getProductId());
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * A listener can be stored, but this adapter never calls either method.
     */
    public interface clickItem {
        void getId(int pos);

        void getBig(int pos);

    }

    public interface NotifyList {
        void nofify();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_share)
        RoundedImageView iv_share;
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_price)
        TextView tv_price;

        @BindView(R.id.ll_main)
        LinearLayout ll_main;

        @BindView(R.id.rl_none)
        RelativeLayout rl_none;

        @BindView(R.id.rt_jfyh)
        LinearLayout rt_jfyh;

        @BindView(R.id.tv_distribution_reward)
        TextView tv_distribution_reward;

        @BindView(R.id.iv_pre_sale_x)
        ImageView iv_pre_sale_x;

        @BindView(R.id.tv_is_fission)
        TextView tv_is_fission;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
