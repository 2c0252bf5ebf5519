/*
 * Shows warehouse entries in a RecyclerView, one row per entry with its name and remark, and
 * reports taps by list index. setData replaces the list and redraws every row. onCreateViewHolder
 * inflates a row whose holder gets its fields from ButterKnife. onBindViewHolder fills the row
 * from the list and wires the click, so the listener set through OnItemClickListen receives the
 * position.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.MallDepotListEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectWarehouseAdapter extends RecyclerView.Adapter<SelectWarehouseAdapter.ViewHolder> {

    Activity mActivity;
    /**
     * Starts empty, so getItemCount is 0 before setData. setData keeps the caller's list itself,
     * so a null list would throw in getItemCount.
     */
    List<MallDepotListEntity.ReturnData> mlist=new ArrayList<>();
    OnItemClickListener onClickListener;
    public SelectWarehouseAdapter(Activity activity)
    {
        mActivity=activity;
    }

    /**
     * Passing null turns taps off, because the click handler checks for null.
     */
    public void OnItemClickListen(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setData(List<MallDepotListEntity.ReturnData> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_select_warehouse, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            holder.tv_name.setText(mlist.get(position).getName());
            holder.tv_msg.setText(mlist.get(position).getRemark());

            // Each bind installs a new listener, so a recycled row reports the position it was
            // last bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null)
                        onClickListener.setOnItemClick(position);
                }
            });

    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_msg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void setOnItemClick(int position);
    }

}
