/*
 * Supplies one fixed row to a multi-view-type list by inflating detail_binder_pay_type_video.
 * bindViewHolder fills nothing, so the row shows the layout exactly as inflated, and setData only
 * asks for that row to be redrawn.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;
import com.cytatia.goodshop.R;

public class DetailPayTypeBinderVideo extends DataBinder<DetailPayTypeBinderVideo.ViewHolder> {

    Activity context;


    public DetailPayTypeBinderVideo(UltimateDifferentViewTypeAdapter adapter, Context context) {
        super(adapter);
        // The context must be an Activity, or this cast throws ClassCastException.
        this.context = (Activity) context;
    }

    public void setData() {
        notifyBinderDataSetChanged();
    }

    @Override
    public ViewHolder newViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.detail_binder_pay_type_video, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(final ViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        // Always contributes a single row, whatever data exists elsewhere.
        return 1;
    }

    class ViewHolder extends UltimateRecyclerviewViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
