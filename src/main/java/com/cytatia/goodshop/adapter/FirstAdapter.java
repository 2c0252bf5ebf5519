/*
 * Shows a RecyclerView list of FindParentIdEntity.ReturnData names, marking checked entries with a
 * visible indicator and a lighter background. Taps are only reported to the OnItemClickListener
 * with the row position. The adapter never changes isChecked itself, so the caller must update the
 * entries and call setData to move the highlight.
 */
package com.cytatia.goodshop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.FindParentIdEntity;

import java.util.ArrayList;
import java.util.List;

public class FirstAdapter extends RecyclerView.Adapter<FirstAdapter.ViewHolder> {

    Context mActivity;

    List<FindParentIdEntity.ReturnData> mlist = new ArrayList<>();
    OnItemClickListener onClickListener;

    public FirstAdapter(Context mActivity) {
        this.mActivity = mActivity;
    }

    public void OnItemClickListen(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Replaces the list by reference and redraws all rows. A null list makes getItemCount throw.
     */
    public void setData(List<FindParentIdEntity.ReturnData> list) {
        mlist = list;
        notifyDataSetChanged();
    }

    @SuppressLint("WrongConstant")
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_ground_first, viewGroup, false));
    }

    @SuppressLint("WrongConstants")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        FindParentIdEntity.ReturnData findParentIdVo = mlist.get(position);
        holder.tv.setText(findParentIdVo.getName());

        // Checked rows show the indicator view and use color_fafafa. Unchecked rows hide it as
        // INVISIBLE, which keeps its space, and use color_f5f5f5. Both branches run on each bind,
        // so recycled rows reset.
        if (findParentIdVo.isChecked()) {
            holder.view.setVisibility(View.VISIBLE);
            holder.ll.setBackgroundColor(mActivity.getResources().getColor(R.color.color_fafafa));
        } else {
            holder.view.setVisibility(View.INVISIBLE);
            holder.ll.setBackgroundColor(mActivity.getResources().getColor(R.color.color_f5f5f5));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener, a tap does nothing.
                if (onClickListener != null) {
                    onClickListener.setOnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv)
        TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Receives the position that was captured when the row was bound.
     */
    public interface OnItemClickListener {
        void setOnItemClick(int position);
    }
}
