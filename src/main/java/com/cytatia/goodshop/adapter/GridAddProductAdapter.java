/*
 * Inflates item_grid_add_tag for each category, writes its name and gives it a newly built rounded
 * background whose colours follow isItemOnClick. Taps go only to the one OnItemClickListener. The
 * adapter does not change isItemOnClick, so the screen must update the flags and call setData, or
 * notify, for the red pill to move.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.ProductTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of product categories above the add-product list. The chosen category (itemOnClick)
 * is a red pill, the others grey; a tap reports the position and the screen marks the choice.
 */
public class GridAddProductAdapter extends RecyclerView.Adapter<GridAddProductAdapter.ViewHolder> {
    Activity activity;
    List<ProductTypeBean.ReturnDataBean> mData = new ArrayList<>();
    /**
     * Null until setOnItemClickListener is called; taps before then do nothing.
     */
    OnItemClickListener onItemClickListener;

    public GridAddProductAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list by reference and redraws all tags.
     */
    public void setData(List<ProductTypeBean.ReturnDataBean> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_grid_add_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ProductTypeBean.ReturnDataBean bean = mData.get(position);
        holder.tv_tag_name.setText(bean.getName());
        // A new drawable on each bind keeps rows from sharing one mutable background, so colouring
        // one pill cannot repaint another.
        GradientDrawable background = new GradientDrawable();
        // The radius is 14dp converted with the display density; at density 2 it is 28 pixels.
        background.setCornerRadius(activity.getResources().getDisplayMetrics().density * 14);
        // Both branches set fill and text colour, because a recycled tag would otherwise keep the
        // look of the tag it showed before.
        if (bean.isItemOnClick()) {
            background.setColor(Color.parseColor("#FFE5EC"));
            holder.tv_tag_name.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
        } else {
            background.setColor(activity.getResources().getColor(R.color.color_f5f5f5));
            holder.tv_tag_name.setTextColor(activity.getResources().getColor(R.color.color666666));
        }
        holder.tv_tag_name.setBackground(background);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The reported position indexes the list last passed to setData.
                    onItemClickListener.item(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, which setData can store, counts as zero tags.
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tag_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_tag_name = itemView.findViewById(R.id.tv_tag_name);
        }
    }

    public interface OnItemClickListener {
        void item(int position);
    }
}
