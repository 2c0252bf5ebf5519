/*
 * Drives a two-row list through per-type binders. The constructor registers a head binder and a
 * video binder under the two DetailType values. The position mapping sends row 0 to the head
 * binder and every later row to the video binder. getItemCount is fixed at 2, so exactly one of
 * each is shown. setData hands the list only to the head binder and then redraws.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;

import java.util.List;

public class PayTypePicAdapter extends UltimateDifferentViewTypeAdapter {
    Activity context;
    private DetailPayTypeBinderHead headBinder;
    private DetailPayTypeBinderVideo videoBinder;


    public PayTypePicAdapter(Activity context) {
        this.context = context;
        headBinder = new DetailPayTypeBinderHead(this, context);
        putBinder(DetailType.HEAD, headBinder);
        videoBinder = new DetailPayTypeBinderVideo(this, context);
        putBinder(DetailType.VIDEO, videoBinder);

    }

    public void setData(List<String> list) {
        headBinder.setData(list);
        notifyDataSetChanged();
    }

    @Override
    public Enum getEnumFromPosition(int position) {
        if (position == 0) {
            return DetailType.HEAD;
        } else {
            return DetailType.VIDEO;
        }

    }

    @Override
    public Enum getEnumFromOrdinal(int ord) {
        // Turns a stored view type back into its enum by ordinal, so reordering the DetailType
        // constants changes which binder a view type maps to.
        return DetailType.values()[ord];
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return null;
    }

    enum DetailType {
        HEAD, VIDEO
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
