/*
 * Shows up to ten photo URLs plus a trailing "add" cell, and reports add and delete taps to a
 * listener that the host registers through clickItem. setData swaps the list and redraws
 * everything. getItemCount and onBindViewHolder together decide whether the extra add cell exists.
 * Every row inflates the same layout and switches between its image block and its add block.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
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
import com.cytatia.goodshop.R;

import java.util.ArrayList;
import java.util.List;

public class ShopPhotosItemAdapter extends RecyclerView.Adapter<ShopPhotosItemAdapter.ViewHolder> {
    Activity activity;
    /**
     * setData replaces this by reference, so the adapter reads the caller's own list.
     */
    public List<String> mData = new ArrayList<>();
    clickItem clickItem;

    public ShopPhotosItemAdapter(Activity activity) {
        this.activity = activity;
    }

    public void clickItem(clickItem listener) {
        this.clickItem = listener;
    }

    public void setData(List<String> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_shop_photo_add, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The add cell is appended until the list holds ten URLs: 3 URLs give 4 rows, while 10
        // URLs give exactly 10 rows.
        return mData.size() != 10 ? mData.size() + 1 : 10;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The last position is the add cell only while fewer than ten photos exist; at exactly ten
        // every row is a photo.
        if (position == mData.size() && mData.size() != 10) {
            holder.rl_iv.setVisibility(View.GONE);
            holder.llAdd.setVisibility(View.VISIBLE);
            holder.llAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickItem != null) {
                        // Sends an empty id, and the position equals the current photo count.
                        clickItem.getRefresh("", position);
                    }
                }
            });
            if (mData.size() > 0) {
                // With 3 photos the label reads "3/10"; an empty list shows a fixed label instead.
                holder.tvNum.setText(mData.size() + "/10");
            }else{
                holder.tvNum.setText("商品图");
            }
        } else {
            holder.rl_iv.setVisibility(View.VISIBLE);
            holder.llAdd.setVisibility(View.GONE);
            // Glide ties the load to the activity and fills the holder's image view
            // asynchronously.
            Glide.with(activity).load(mData.get(position)).into(holder.ivShop);
            holder.iconDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickItem != null){
                        // Only the row position is reported; the adapter does not drop the entry
                        // itself, so the host must change mData and refresh.
                        clickItem.remove(position);
                    }
                }
            });
        }
    }

    /**
     * This adapter calls only getRefresh and remove; getItemClick and flash are never invoked
     * here.
     */
    public interface clickItem {
        void getItemClick(String id, int position, String descAll, String value);
        void getRefresh(String id, int position);
        void remove(int childPosition);
        void flash();


    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_shop)
        ImageView ivShop;

        @BindView(R.id.tv_num)
        TextView tvNum;

        @BindView(R.id.icon_delete)
        ImageView iconDelete;

        @BindView(R.id.ll_add)
        LinearLayout llAdd;

        @BindView(R.id.rl_iv)
        RelativeLayout rl_iv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
