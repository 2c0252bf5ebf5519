/*
 * Lists freight templates for the user to pick one. Each row shows the template name and who pays
 * the freight. Tapping a row hands that template back to the screen that started the hosting
 * activity, then closes it. setData replaces the list and redraws, and onBindViewHolder both fills
 * the row and sets its tap handler.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.ProductFreightSelectEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectTemplateFreightAdapter extends RecyclerView.Adapter<SelectTemplateFreightAdapter.ViewHolder> {
    /**
     * Backing list, replaced by reference in setData. It must not be null because getItemCount
     * reads its size.
     */
    List<ProductFreightSelectEntity.ReturnData> mlist = new ArrayList<>();
    Activity mActivity;

    public SelectTemplateFreightAdapter(Activity activity) {
        this.mActivity = activity;
    }

    OnItemClickListener onClickListener;

    public void OnItemClickListen(OnItemClickListener slistener) {
        this.onClickListener = slistener;
    }

    /**
     * Uses the given list itself and redraws every row.
     */
    public void setData(List<ProductFreightSelectEntity.ReturnData> dataBeans) {
        this.mlist = dataBeans;

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mActivity)
                .inflate(R.layout.item_select_temolate_freight, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tv_name.setText(mlist.get(position).getName());
        // Package type 0 means the buyer pays the freight, shown in orange with its own outline
        // background. Any other value means the seller pays, shown in blue with a different
        // outline.
        if (mlist.get(position).getPackageType() == 0) {
            holder.tv_msg.setText("买家承担运费");
            holder.tv_msg.setTextColor(mActivity.getResources().getColor(R.color.color_FC8F0F));
            holder.tv_msg.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_round_3_y_line));
        } else {
            holder.tv_msg.setText("卖家承担运费");
            holder.tv_msg.setTextColor(mActivity.getResources().getColor(R.color.c_56ADF8));
            holder.tv_msg.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_round_3_b_line));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // return the chosen template to the calling screen
                Intent intent = new Intent();
                // putExtra accepts the entry only because ReturnData is Serializable or
                // Parcelable. The receiving screen must read it under the key data.
                intent.putExtra("data", mlist.get(position));
                // The result must be set before finish so that the starting activity gets
                // RESULT_OK along with the intent. If the hosting activity was not started for a
                // result, nothing receives it.
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();

            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public interface OnItemClickListener {
        void setOnItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_msg)
        TextView tv_msg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
