/*
 * Shows a list of group names, marking each entry whose isChecked() is true with a visible
 * indicator and a different background. setData replaces the list and redraws every row. Clicks
 * report the row position to the listener set through OnItemClickListen. The adapter itself never
 * changes the checked flags.
 */
package com.cytatia.goodshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.GetGoodGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class DialogFirstAdapter extends RecyclerView.Adapter<DialogFirstAdapter.ViewHolder> {
    Context mActivity;
    /**
     * Starts empty, so getItemCount returns 0 before setData is called; setData must not be given
     * null.
     */
    List<GetGoodGroupEntity.ReturnData> mlist = new ArrayList<>();
    OnItemClickListener onClickListener;

    public DialogFirstAdapter(Context activity) {
        this.mActivity = activity;
    }

    public void OnItemClickListen(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setData(List<GetGoodGroupEntity.ReturnData> list) {
        this.mlist = list;
        notifyDataSetChanged();
    }

    @Override
    public DialogFirstAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_ground_first, parent, false));
    }

    @Override
    public void onBindViewHolder(DialogFirstAdapter.ViewHolder holder, final int position) {
        GetGoodGroupEntity.ReturnData returnData = mlist.get(position);
        holder.tv.setText(returnData.getName());
        // The checked row shows the indicator on a color_fafafa background. Other rows use
        // color_f5f5f5 and hide the indicator with INVISIBLE, which keeps its space so rows stay
        // aligned.
        if (returnData.isChecked()) {
            holder.view.setVisibility(View.VISIBLE);
            holder.ll.setBackgroundColor(mActivity.getResources().getColor(R.color.color_fafafa));
        } else {
            holder.view.setVisibility(View.INVISIBLE);
            holder.ll.setBackgroundColor(mActivity.getResources().getColor(R.color.color_f5f5f5));
        }
        // Clicks are ignored until a listener is registered; the position is the one captured at
        // bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        LinearLayout ll;
        View view;
        TextView tv;


        public ViewHolder(View view) {
            super(view);
            // 必须调用此方法
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the clicked row's position.
     */
    public interface OnItemClickListener {
        void setOnItemClick(int pos);
    }
}
