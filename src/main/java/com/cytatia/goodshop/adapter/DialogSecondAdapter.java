/*
 * Shows each ReturnData entry's getAttributeKeys text in an item_ground_second row and styles the
 * row by its isChecked flag. A tap only reports the position to the one registered listener. The
 * adapter never changes isChecked itself, so the caller must set the flags and then call setData,
 * or notify, to redraw the column.
 */
package com.cytatia.goodshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.GetGoodGroupTwoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Second column of the three-level spec picker: the specifications (keys) of the chosen group.
 * The checked one gets a blue label on white, the others dark text on grey.
 */
public class DialogSecondAdapter extends RecyclerView.Adapter<DialogSecondAdapter.ViewHolder> {
    Context mActivity;
    List<GetGoodGroupTwoEntity.ReturnData> mlist = new ArrayList<>();
    /**
     * Null until OnItemClickListen is called; taps before then do nothing.
     */
    OnItemClickListener onClickListener;

    public DialogSecondAdapter(Context activity) {
        this.mActivity = activity;
    }

    public void OnItemClickListen(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Keeps the caller's list by reference and redraws all rows.
     */
    public void setData(List<GetGoodGroupTwoEntity.ReturnData> list) {
        this.mlist = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_ground_second, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GetGoodGroupTwoEntity.ReturnData data = mlist.get(position);
        holder.tv.setText(data.getAttributeKeys());
        // The marker stays hidden; colour and background mark the checked row.
        holder.view.setVisibility(View.INVISIBLE);
        // Both branches set the text colour and the background, because a recycled row would
        // otherwise keep the styling of the row it showed before.
        if (data.isChecked()) {
            holder.tv.setTextColor(mActivity.getResources().getColor(R.color.c_56ADF8));
            holder.ll.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        } else {
            holder.tv.setTextColor(mActivity.getResources().getColor(R.color.color212121));
            holder.ll.setBackgroundColor(mActivity.getResources().getColor(R.color.color_f5f5f5));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The reported position indexes the list last passed to setData.
                    onClickListener.setOnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, which setData can store, counts as zero rows.
        return mlist == null ? 0 : mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        View view;
        TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            view = itemView.findViewById(R.id.view);
            tv = itemView.findViewById(R.id.tv);
        }
    }

    public interface OnItemClickListener {
        void setOnItemClick(int pos);
    }
}
