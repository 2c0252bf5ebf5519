/*
 * Draws one status cell per ShareList.ReqList entry. setData swaps in the caller's list and
 * redraws. onBindViewHolder maps each entry's type to a background, an icon loaded with Glide, a
 * text colour and a label.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.ShareList;

import java.util.ArrayList;
import java.util.List;

public class ShareReqAdapter extends RecyclerView.Adapter<ShareReqAdapter.ViewHolder> {
    Activity activity;

    public ShareReqAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must not be null, because getItemCount calls size() on it.
     */
    public List<ShareList.ReqList> mData = new ArrayList<>();


    public void setData(List<ShareList.ReqList> data) {

        this.mData = data;
        notifyDataSetChanged();

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_req_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Only types 0, 2, 3 and 4 are styled. Any other type matches no case and leaves the cell
        // as the recycled holder last drew it, or as the layout inflated it.
        switch (mData.get(position).getType()){
            case 0:
                holder.ll_bg.setBackground(activity.getResources().getDrawable(R.drawable.bg_rwq_g));
                Glide.with(activity)
                        .load(R.mipmap.iv_req_x)
                        .into(holder.iv_icon);
                holder.tv_msg.setTextColor(activity.getResources().getColor(R.color.color999999));
                // The label is the 1-based position: position 0 shows 1, and position 6 shows 7.
                holder.tv_msg.setText(""+(position+1));
                break;
            case 2:
                holder.ll_bg.setBackground(activity.getResources().getDrawable(R.drawable.bg_rwq_y));
                Glide.with(activity)
                        .load(R.mipmap.iv_req_yes)
                        .into(holder.iv_icon);
                holder.tv_msg.setTextColor(activity.getResources().getColor(R.color.color_FC8F0F));
                holder.tv_msg.setText(""+(position+1));
                break;
            // Styled like type 2, but with a fixed character instead of the position number.
            case 3:
                holder.ll_bg.setBackground(activity.getResources().getDrawable(R.drawable.bg_rwq_y));
                Glide.with(activity)
                        .load(R.mipmap.iv_req_yes)
                        .into(holder.iv_icon);
                holder.tv_msg.setTextColor(activity.getResources().getColor(R.color.color_FC8F0F));
                holder.tv_msg.setText("补");
                break;
            // Uses the grey styling of type 0 with its own icon and a fixed character as the
            // label.
            case 4:
                holder.ll_bg.setBackground(activity.getResources().getDrawable(R.drawable.bg_rwq_g));
                Glide.with(activity)
                        .load(R.mipmap.iv_req_no)
                        .into(holder.iv_icon);
                holder.tv_msg.setTextColor(activity.getResources().getColor(R.color.color999999));
                holder.tv_msg.setText("缺");
                break;

        }

    }

    /**
     * ButterKnife.bind fills these fields in the constructor through
     * ShareReqAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_bg)
        LinearLayout ll_bg;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_msg)
        TextView tv_msg;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
