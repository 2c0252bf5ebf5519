/*
 * Shows each ExtsList entry's getAttributeValues text on a white row. The entry's isChecked flag
 * sets the marker view's visibility and the text colour. Taps only report the position to the one
 * listener set through OnItemClickListen. The flags are never changed here, so the caller updates
 * them and redraws through setData.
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
 * Third column of the three-level spec picker: the values of the chosen specification, on white.
 * The checked value shows its marker and darker text.
 */
public class DialogThirdAdapter extends RecyclerView.Adapter<DialogThirdAdapter.ViewHolder> {
    Context mActivity;
    List<GetGoodGroupTwoEntity.ExtsList> mlist = new ArrayList<>();
    /**
     * Null until OnItemClickListen is called; taps before then do nothing.
     */
    OnItemClickListener onClickListener;

    public DialogThirdAdapter(Context activity) {
        this.mActivity = activity;
    }

    public void OnItemClickListen(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Keeps the caller's list by reference and redraws all rows.
     */
    public void setData(List<GetGoodGroupTwoEntity.ExtsList> list) {
        this.mlist = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row layout as the first column, with its ll, view and tv.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_ground_first, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GetGoodGroupTwoEntity.ExtsList data = mlist.get(position);
        holder.tv.setText(data.getAttributeValues());
        // White is set for every row, checked or not, so only the marker and the text colour tell
        // rows apart.
        holder.ll.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        if (data.isChecked()) {
            // INVISIBLE rather than GONE keeps the marker's space, so the text does not shift when
            // the check moves to another row.
            holder.view.setVisibility(View.VISIBLE);
            holder.tv.setTextColor(mActivity.getResources().getColor(R.color.color595959));
        } else {
            // Both branches set visibility and colour, because a recycled row would otherwise keep
            // the marker of the row it showed before.
            holder.view.setVisibility(View.INVISIBLE);
            holder.tv.setTextColor(mActivity.getResources().getColor(R.color.color212121));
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
