/*
 * Shows plain strings as rows, fitting each name into its text view next to a second text view.
 * setData replaces the whole list and redraws every row. Views are found through ButterKnife when
 * a holder is created.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ClassifyListRightAdapter extends RecyclerView.Adapter<ClassifyListRightAdapter.ViewHolder> {


    /**
     * Empty until setData is called, so the list starts with no rows.
     */
    List<String> mlist = new ArrayList<>();
    OnItemClickListener onClickListener;

    public interface OnItemClickListener {
        void setOnItemClick(View view, int position);
    }

    public void OnItemClickListen(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    Activity mActivity;

    public ClassifyListRightAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }


    /**
     * The caller's list is kept as given, not copied, so edits to it show up on the next bind.
     */
    public void setData(List<String> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_classify_list_right, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String name = mlist.get(position);
        // The text of tv_bank_name is set only through Util.SuoJin, which receives tv_msg's width
        // plus the value converted from 15.0F; iv_bank, ll_bg and tv_msg themselves are left as
        // the layout gives them.
        int l = Util.dip2px(mActivity, 15.0F);
        Util.SuoJin(mActivity, holder.tv_bank_name, name, Util.getTvWidth(holder.tv_msg) + l);
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bank)
        RoundedImageView iv_bank;
        @BindView(R.id.tv_msg)
        TextView tv_msg;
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
