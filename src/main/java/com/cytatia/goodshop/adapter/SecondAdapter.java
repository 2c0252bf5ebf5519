/*
 * Shows a list of named entries and colors each row by that entry's checked flag, then reports
 * taps to a listener by position. The adapter keeps no selection of its own: highlighting follows
 * each entry's isChecked value at bind time, and setData redraws every row.
 */
package com.cytatia.goodshop.adapter;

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

public class SecondAdapter extends RecyclerView.Adapter<SecondAdapter.ViewHolder> {
    List<FindParentIdEntity.ReturnData> mlist = new ArrayList<>();
    Context mActivity;

    public SecondAdapter(Context activity) {
        this.mActivity = activity;
    }

    OnItemClickListener onClickListener;

    public void OnItemClickListen(OnItemClickListener slistener) {
        this.onClickListener = slistener;
    }

    /**
     * Takes the list by reference and redraws every row. The list must not be null because
     * getItemCount reads its size.
     */
    public void setData(List<FindParentIdEntity.ReturnData> dataBeans) {
        this.mlist = dataBeans;

        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mActivity)
                .inflate(R.layout.item_ground_second, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        FindParentIdEntity.ReturnData data = mlist.get(position);

        holder.tv.setText(data.getName());
        // Checked rows get blue text on white, and the rest get dark text on light gray. Both
        // branches set every property because rows are recycled.
        if (data.isChecked()) {
            holder.view.setVisibility(View.INVISIBLE);
            holder.tv.setTextColor(mActivity.getResources().getColor(R.color.c_56ADF8));
            holder.ll.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        } else {
            holder.view.setVisibility(View.INVISIBLE);
            holder.tv.setTextColor(mActivity.getResources().getColor(R.color.color212121));
            holder.ll.setBackgroundColor(mActivity.getResources().getColor(R.color.color_f5f5f5));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a listener is set through OnItemClickListen.
                if (onClickListener != null) {
                    // Passes the position captured when this row was bound.
                    onClickListener.setOnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public interface OnItemClickListener {
        void setOnItemClick(int position);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv)
        TextView tv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
