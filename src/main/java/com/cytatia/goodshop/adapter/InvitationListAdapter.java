/*
 * Shows ChannelPromotionQRCodeBean.ReturnDataBean entries in a RecyclerView, one item_invitation
 * row each, with a name, a distribution count, a supply count and an optional button. The caller
 * replaces the whole list through setData, which redraws every row. A listener registered through
 * clickItem receives the row position when a visible button is tapped. The caller then looks the
 * entry up in its own list by that position.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.ChannelPromotionQRCodeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 导流包列表
 */
public class InvitationListAdapter extends RecyclerView.Adapter<InvitationListAdapter.ViewHolder> {
    Activity activity;
    /**
     * Starts empty, so getItemCount is 0 before setData; it must never be set to null, because
     * getItemCount calls size on it.
     */
    public List<ChannelPromotionQRCodeBean.ReturnDataBean> mData = new ArrayList<>();
    clickItem clickItem;

    public InvitationListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void clickItem(clickItem clickItem){
        this.clickItem=clickItem;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list appear only
     * after another notify call.
     */
    public void setData(List<ChannelPromotionQRCodeBean.ReturnDataBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invitation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tv_name.setText(mData.get(position).getDrainageName());
        // The count is appended to a fixed label, so a count of 5 shows as "分销(数) :5".
        holder.tv_distribution_num.setText("分销(数) :" + mData.get(position).getDistributionCount());
        holder.tv_supply_num.setText("供货(数) :" + mData.get(position).getSupplierCount());
        // Visibility is set in both branches because holders are reused; without the else, a
        // recycled row could keep a GONE button from an earlier entry.
        if (mData.get(position).isShowButton()) {
            holder.tv_btn.setVisibility(View.VISIBLE);
        } else {
            holder.tv_btn.setVisibility(View.GONE);
        }
        // The listener captures the position from bind time, so the number reported is that one,
        // not the holder's position when the tap happens.
        holder.tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickItem!=null){
                    clickItem.getId(position);
                }
            }
        });
    }

    /**
     * Click callback; getId receives the index of the tapped row in mData.
     */
    public interface clickItem {
        void getId(int position);
    }

    public interface NotifyList {
        void nofify();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_distribution_num)
        TextView tv_distribution_num;
        @BindView(R.id.tv_supply_num)
        TextView tv_supply_num;
        @BindView(R.id.tv_btn)
        TextView tv_btn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
