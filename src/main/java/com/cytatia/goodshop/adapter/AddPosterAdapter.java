/*
 * Shows video posters in a RecyclerView, one row per bean with its name, a count line, an image
 * and hash-prefixed tags. setData replaces the backing list and both callbacks, then redraws every
 * row. Tapping a row reports its position through the selection callback's selectedB. Each holder
 * gets its views from ButterKnife.bind, which fills the annotated fields.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.VideoPosterBean;
import com.cytatia.goodshop.util.Util;
import com.yang.flowlayoutlibrary.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddPosterAdapter extends RecyclerView.Adapter<AddPosterAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private List<VideoPosterBean.ReturnDataBean> mData = new ArrayList<>();
    private Activity activity;
    private NotifyList notifyList;
    private SetIsItSelected isItSelected;

    public AddPosterAdapter(Activity activit) {
        this.activity = activit;
    }

    /**
     * The caller's list is kept by reference, not copied, so later edits to it show only after
     * another notify call.
     */
    public void setData(NotifyList notifyList, SetIsItSelected isItSelected, List<VideoPosterBean.ReturnDataBean> data) {
        this.mData = data;
        this.notifyList = notifyList;
        this.isItSelected = isItSelected;
        notifyDataSetChanged();
    }

    @Override
    public AddPosterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_poster, parent, false);
        return new AddPosterAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AddPosterAdapter.ViewHolder holder, int position) {
        // The listener captures the position passed to this bind, so a tap reports the index the
        // row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no selection callback set, a tap does nothing.
                if (isItSelected != null) isItSelected.selectedB(position);
            }
        });
        holder.tv_detail_live_good_name.setText(mData.get(position).getName());
        holder.tv_ll.setText("引用：" + Util.formatNum(mData.get(position).getHits() + "", false));
        Glide.with(activity).load(mData.get(position).getPosterImage()).skipMemoryCache(false).placeholder(R.mipmap.ivoccupation_nor).into(holder.iv_detail_live_good);
        // A null or empty tag string is written back to the bean as "", and the tag layout is
        // hidden.
        if (mData.get(position).getTagName() == null || mData.get(position).getTagName().isEmpty()) {
            mData.get(position).setTagName("");
            holder.fl_keyword.setVisibility(View.GONE);
        } else {
            holder.fl_keyword.setVisibility(View.VISIBLE);
        }
        // Example: "sale,new" becomes ["#sale", "#new"]. An empty string still splits into one
        // empty element, so a hidden layout receives the single tag "#".
        String[] value = mData.get(position).getTagName().split(",");
        for (int i = 0; i < value.length; i++) {
            value[i] = "#" + value[i];
        }
        List<String> tagList = Arrays.asList(value);
        // Tag taps get an empty listener, so tapping a tag has no effect.
        holder.fl_keyword.setViews(tagList, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String str) {
            }
        });
    }

    /**
     * The constructor fills the annotated fields from the row layout; each id must exist in
     * item_add_poster.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_detail_live_good_name)
        TextView tv_detail_live_good_name;
        @BindView(R.id.iv_detail_live_good)
        RoundedImageView iv_detail_live_good;
        @BindView(R.id.fl_keyword)
        FlowLayout fl_keyword;
        @BindView(R.id.tv_ll)
        TextView tv_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * In this adapter only selectedB is called, from row taps, with the bound position.
     */
    public interface SetIsItSelected {
        void selectedB(int position);

        void selectedT(int position);
    }

    public interface NotifyList {
        void nofify();
    }
}
