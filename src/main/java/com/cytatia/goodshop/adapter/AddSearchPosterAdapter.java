/*
 * Shows a list of poster records in a RecyclerView. Each row inflates item_add_search_poster, gets
 * its views through ButterKnife, and is filled from the record at its position: name, formatted
 * hit count, a poster image loaded by Glide and a row of '#'-prefixed tags. The list stays empty
 * until setData swaps in the caller's list and redraws every row. A row click passes its position
 * to the listener given to getIsItSelected.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class AddSearchPosterAdapter extends RecyclerView.Adapter<AddSearchPosterAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setData. After that it is the caller's own
     * list, which must not be null because getItemCount calls size() on it.
     */
    private List<VideoPosterBean.ReturnDataBean> mData = new ArrayList<>();
    private NotifyList notifyList;
    private Activity activity;

    public AddSearchPosterAdapter(Activity activity) {
        this.activity = activity;
    }

    private SetIsItSelected isItSelected;

    public interface SetIsItSelected {
        void selectedT(int curr);
    }

    /**
     * Despite the get prefix, this stores the row click listener; with none set, row clicks do
     * nothing.
     */
    public void getIsItSelected(SetIsItSelected isItSelected) {
        this.isItSelected = isItSelected;
    }


    public interface NotifyList {
        void nofify();
    }

    /**
     * Keeps the given list by reference, not a copy, and redraws all rows.
     */
    public void setData(NotifyList notifyList, List<VideoPosterBean.ReturnDataBean> data) {
        this.mData = data;
        this.notifyList = notifyList;
        notifyDataSetChanged();
    }

    @Override
    public AddSearchPosterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_search_poster, parent, false);
        return new AddSearchPosterAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final AddSearchPosterAdapter.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isItSelected != null) isItSelected.selectedT(position);
            }
        });
        holder.tv_detail_live_good_name.setText(mData.get(position).getName());
        // The hit count is turned into a string, passed to Util.formatNum and shown after the
        // label 引用 ("references").
        holder.tv_ll.setText("引用：" + Util.formatNum(mData.get(position).getHits() + "", false));
        Glide.with(activity)
                .load(mData.get(position).getPosterImage())
                .skipMemoryCache(false)
                .placeholder(R.mipmap.ivoccupation_nor)//图片加载出来前，显示的图片
                .into(holder.iv_detail_live_good);
        // A null or empty tag name hides the tag row and is written back into the record as "", so
        // the split below never sees null.
        if (mData.get(position).getTagName() != null && !mData.get(position).getTagName().isEmpty()) {
            holder.fl_keyword.setVisibility(View.VISIBLE);
        } else {
            mData.get(position).setTagName("");
            holder.fl_keyword.setVisibility(View.GONE);
        }

        // Example: "a,b" becomes ["#a", "#b"]. An empty tag name gives [""] and so ["#"], which
        // stays hidden. Split drops trailing empty pieces, so "a," gives just ["#a"].
        String[] str = mData.get(position).getTagName().split(",");
        for (int i = 0; i < str.length; i++) {
            str[i] = "#" + str[i];
        }
        List<String> list = Arrays.asList(str);
        holder.fl_keyword.setViews(list, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String tag) {
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_detail_live_good_name, tv_ll;
        RoundedImageView iv_detail_live_good;
        FlowLayout fl_keyword;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
