/*
 * Lists a shop's products for management, one row per PageQueryProductEntity.Data. Three of the
 * row buttons report to the host through the clickItem callback, and the edit button opens
 * ShopSpeciListActivity for that product. setData replaces the list and redraws it.
 * onBindViewHolder fills in the name, depot, price, stock and sales texts, loads the image with
 * Glide, toggles the shared-shelf tag, and labels the share and more buttons from the enable flag
 * and the stock.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.ShopSpeciListActivity;
import com.cytatia.goodshop.bean.PageQueryProductEntity;

import java.util.ArrayList;
import java.util.List;

public class ManagerShopListAdapter extends RecyclerView.Adapter<ManagerShopListAdapter.ViewHolder> {

    /**
     * Starts empty so that getItemCount is 0 before setData. setData keeps the given list itself,
     * not a copy.
     */
    public List<PageQueryProductEntity.Data> mData = new ArrayList<>();
    Activity activity;

    public ManagerShopListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The host callback for three row buttons. While it is null, those taps do nothing.
     */
    clickItem clickItem;

    /**
     * The listeners read this field when tapped, so a callback registered after binding still
     * takes effect.
     */
    public void clickItem(clickItem clickItem) {
        this.clickItem = clickItem;
    }


    public void setData(List<PageQueryProductEntity.Data> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manager_shop, parent, false);
        return new ManagerShopListAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ManagerShopListAdapter.ViewHolder holder, final int position) {
        // Each listener reports the position given to this bind: tvCheck calls edit, tvShare calls
        // moreOrDel and tvMore calls btn2.
        holder.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickItem != null) {
                    clickItem.edit(position);
                }
            }
        });
        // In this list, the old-price view is always hidden and the more button is always shown.
        holder.tvBeforePrice.setVisibility(View.GONE);
        holder.tvMore.setVisibility(View.VISIBLE);
        holder.tvEdit.setText("规格管理");
        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickItem != null) {
                    clickItem.moreOrDel(position);
                }
            }
        });

        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickItem != null) {
                    clickItem.btn2(position);
                }
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ShopSpeciListActivity.class);
                // The listener reads mData when tapped, so it uses whatever list is current at
                // this index. type, id and name are sent as strings by concatenation with an empty
                // string, while isSharedShelf is sent as a boolean.
                intent.putExtra("type", "" + mData.get(position).getIsUniform());
                intent.putExtra("id", "" + mData.get(position).getId());
                intent.putExtra("name", "" + mData.get(position).getName());
                intent.putExtra("isSharedShelf", mData.get(position).isSharedShelf());
                activity.startActivity(intent);

            }
        });


        holder.tvShopName.setText(mData.get(position).getName());
        holder.tvCkName.setText(mData.get(position).getDepotName());
        holder.tvShopPrice.setText("¥" + mData.get(position).getPrice());
        holder.tvShopStock.setText("库存" + mData.get(position).getStock());
        holder.tvShopNum.setText("累计销量" + mData.get(position).getSales());
        // The 30-day sales text is built from getSecondaryClassification.
        holder.tvShopGet.setText("30日销量" + mData.get(position).getSecondaryClassification());
        Glide.with(activity).load(mData.get(position).getImage()).into(holder.ivShop);
        // The tag visibility is set in both branches, so a recycled row never keeps the previous
        // product's state.
        if (mData.get(position).isSharedShelf()) {
            holder.tvTypeName.setVisibility(View.VISIBLE);
        } else {
            holder.tvTypeName.setVisibility(View.GONE);
        }
        // An enable flag of 1 labels the buttons share and more. Otherwise the second button reads
        // delete, and the first reads put on shelf when stock is above 0 or take off shelf at 0 or
        // below. Only the labels change; the taps still call moreOrDel and btn2.
        if (mData.get(position).getIsEnable() == 1) {
            holder.tvShare.setText("分享");
            holder.tvMore.setText("更多");
        } else{
            if(mData.get(position).getStock()>0){
                holder.tvShare.setText("上架");
                holder.tvMore.setText("删除");
            }else{
                holder.tvShare.setText("下架");
                holder.tvMore.setText("删除");
            }

        }


    }

    /**
     * The host implements this interface, and each method receives the adapter position of the
     * tapped row.
     */
    public interface clickItem {
        void btn2(int pos);

        void moreOrDel(int pos);

        void edit(int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_shop)
        ImageView ivShop;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_ck_name)
        TextView tvCkName;
        @BindView(R.id.tv_shop_price)
        TextView tvShopPrice;
        @BindView(R.id.tv_shop_stock)
        TextView tvShopStock;
        @BindView(R.id.tv_shop_num)
        TextView tvShopNum;
        @BindView(R.id.tv_shop_get)
        TextView tvShopGet;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.tv_check)
        TextView tvCheck;
        @BindView(R.id.tv_before_price)
        TextView tvBeforePrice;


        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
