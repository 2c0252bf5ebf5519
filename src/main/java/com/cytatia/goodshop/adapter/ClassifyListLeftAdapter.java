/*
 * Shows category entries as rows, highlights each entry whose isChecked flag is set, and reports
 * row taps to a single listener. setData swaps the whole list and redraws every row, and the
 * holder gets its views through ButterKnife. The adapter only reads the checked flag and never
 * sets it, so whoever handles the tap must update the flags and call setData again for the
 * highlight to move.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.ClassifyLeftEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassifyListLeftAdapter extends RecyclerView.Adapter<ClassifyListLeftAdapter.ViewHolder> {


    /**
     * Starts empty so getItemCount returns 0 before setData is first called.
     */
    List<ClassifyLeftEntity.Data> mlist = new ArrayList<>();
    OnItemClickListener onClickListener;

    public interface OnItemClickListener {
        void setOnItemClick(View view, int position);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and passing null turns tap
     * reporting off.
     */
    public void OnItemClickListen(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    Activity mActivity;

    public ClassifyListLeftAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }


    /**
     * The caller's list is stored as given rather than copied, so later changes to it appear on
     * the next bind.
     */
    public void setData(List<ClassifyLeftEntity.Data> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_classify_list_left, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ClassifyLeftEntity.Data data = mlist.get(position);

        holder.tv_bank_name.setText(data.name);

        // Both branches set the same three properties, so a recycled row never keeps the colors or
        // marker of the entry it showed before.
        if (data.isChecked) {
            holder.ll_bg.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            holder.tv_bank_name.setTextColor(mActivity.getResources().getColor(R.color.color_fc2928));
            holder.iv_bank.setVisibility(View.VISIBLE);
        } else {
            holder.ll_bg.setBackgroundColor(mActivity.getResources().getColor(R.color.color_f5f5f5));
            holder.tv_bank_name.setTextColor(mActivity.getResources().getColor(R.color.color_606266));
            holder.iv_bank.setVisibility(View.GONE);
        }

        holder.ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The row container is passed as the clicked view, whichever child was
                    // actually touched.
                    onClickListener.setOnItemClick(holder.ll_bg, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bank)
        View iv_bank;
        @BindView(R.id.tv_bank_name)
        TextView tv_bank_name;
        @BindView(R.id.ll_bg)
        LinearLayout ll_bg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
