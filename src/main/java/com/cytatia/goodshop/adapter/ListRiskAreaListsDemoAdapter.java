/*
 * BaseAdapter for a list-type widget that shows each LiveRoomStateBean as a single TextView. The
 * text comes from the bean's state string, and the text colour and background come from resource
 * ids stored in the bean. Rows reuse convertView with a ViewHolder kept in its tag, so the
 * TextView is looked up only when a row is first inflated. The data list and item layout are fixed
 * at construction.
 */
package com.cytatia.goodshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.LiveRoomStateBean;

import java.util.List;

public class ListRiskAreaListsDemoAdapter extends BaseAdapter {

    /**
     * The list given to the constructor is kept by reference and never replaced, so items added to
     * it show after the owning widget redraws.
     */
    private List<LiveRoomStateBean> mData;
    private Context mContext;
    /**
     * Item layout resource, which must contain a TextView with id tvAreaItem.
     */
    private int mResource;// item布局文件
    /**
     * -1 means no row is selected; setSelectedPosition stores any other index unchecked.
     */
    private int selectedPosition = -1;// 选中的位置


    public ListRiskAreaListsDemoAdapter(Context context, List<LiveRoomStateBean> data, int resource) {
        mContext = context;
        mData = data;
        mResource = resource;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with an item when the list changes.
        return position;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        // A new view and holder are made only when the widget offers no recycled view; otherwise
        // the holder stored in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    mResource, parent, false);
            holder = new ViewHolder();
            holder.tvAreaItem = (TextView) convertView.findViewById(R.id.tvAreaItem);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvAreaItem.setText(mData.get(position).getStrState());
        // getTvColor must return a colour resource id and getTvColorBg a drawable resource id,
        // because both are resolved through the context's resources, not used as raw colour
        // values.
        holder.tvAreaItem.setTextColor(mContext.getResources().getColor(mData.get(position).getTvColor()));
        holder.tvAreaItem.setBackgroundDrawable(mContext.getResources().getDrawable(mData.get(position).getTvColorBg()));

        return convertView;
    }

    /**
     * Static holder kept as the row view's tag, caching the single TextView so getView avoids
     * findViewById on reuse.
     */
    static class ViewHolder {
        TextView tvAreaItem;
    }
}
