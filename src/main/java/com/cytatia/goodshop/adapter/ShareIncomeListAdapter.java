/*
 * Shows share images in a RecyclerView, one row per IncomeListBean.Data. setData replaces the
 * backing list and redraws every row. onBindViewHolder picks one of two image views by whether the
 * item has a url, loads the image with Glide, draws the select icon from the item's flag and hides
 * that icon on the last row. Taps go back by position to an optional clickItem listener, which is
 * set through clickItem(...).
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.IncomeListBean;

import java.util.ArrayList;
import java.util.List;

public class ShareIncomeListAdapter extends RecyclerView.Adapter<ShareIncomeListAdapter.ViewHolder> {
    Activity activity;

    public ShareIncomeListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * getItemCount and onBindViewHolder read this directly, so it must never be null. setData
     * stores the caller's list itself rather than a copy.
     */
    public List<IncomeListBean.Data> mData = new ArrayList<>();

    clickItem clickItem;

    public void clickItem(ShareIncomeListAdapter.clickItem clickItem) {
        this.clickItem = clickItem;
    }

    public void setData(List<IncomeListBean.Data> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_income, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final IncomeListBean.Data data = mData.get(position);

        // A null or empty url means the image comes from the item's bitmap and goes into iv_code;
        // otherwise the url loads into iv_share. Both visibilities are set on every bind because a
        // recycled holder may have shown the other view.
        if (data.getUrl() == null || data.getUrl().equals("")) {
            holder.iv_code.setVisibility(View.VISIBLE);
            holder.iv_share.setVisibility(View.GONE);
            // The image is neither served from nor kept in Glide's memory cache, and the
            // placeholder shows until loading ends.
            Glide.with(activity)
                    .load(data.getBitmap())
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ivoccupation_nor)
                    .into(holder.iv_code);

        } else {
            holder.iv_code.setVisibility(View.GONE);
            holder.iv_share.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(data.getUrl())
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ivoccupation_nor)
                    .into(holder.iv_share);
        }


        if (data.isSelect()) {
            holder.tv_btn.setImageDrawable(activity.getResources().getDrawable(R.mipmap.iv_delivery_checked));

        } else {
            holder.tv_btn.setImageDrawable(activity.getResources().getDrawable(R.mipmap.iv_delivery_unchecked));

        }


        // the last item has no select button
        if (position == mData.size() - 1) {
            holder.tv_btn.setVisibility(View.GONE);
        } else {
            holder.tv_btn.setVisibility(View.VISIBLE);
        }

        // Each listener captures the position from bind time. Either image view reports getBig,
        // and the select button reports getId.
        holder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItem != null) {
                    clickItem.getBig(position);
                }
            }
        });
        holder.iv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItem != null) {
                    clickItem.getBig(position);
                }
            }
        });
        holder.tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItem != null) {
                    clickItem.getId(position);
                }

            }
        });


    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_share)
        RoundedImageView iv_share;
        @BindView(R.id.iv_code)
        RoundedImageView iv_code;
        @BindView(R.id.tv_btn)
        ImageView tv_btn;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface NotifyList {
        void nofify();
    }

    /**
     * Both methods receive the adapter position captured when the row was bound, not the item
     * itself.
     */
    public interface clickItem {
        void getId(int position);

        void getBig(int position);
    }
}
