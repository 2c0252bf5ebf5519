/*
 * Supplies the cells of a filter picker grid from a list of FilterBean. Each cell shows the
 * filter's name and image, with a red or gray look depending on isFilter. The first cell swaps its
 * image for a fixed chosen or unchosen icon.
 */
package com.cytatia.goodshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.FilterBean;

import java.util.ArrayList;
import java.util.List;

public class FilterGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<FilterBean> filterlist = new ArrayList<>();

    public FilterGridViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only replaces the list. The grid shows the new list after the caller calls
     * notifyDataSetChanged or the grid otherwise reloads.
     */
    public void setFilterData(List<FilterBean> filter) {
        filterlist = filter;
    }

    @Override
    public int getCount() {
        return filterlist.size();
    }

    @Override
    public Object getItem(int i) {
        return filterlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // A new cell is inflated on every call and convertView is not reused, so no state carries
        // over between cells.
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter_panel, null);
        RelativeLayout tt_beauty_bg = (RelativeLayout) view.findViewById(R.id.rt_beauty_bg);
        TextView tv_beautyName = (TextView) view.findViewById(R.id.tv_beauty_name);
        ImageView iv_beauty = (ImageView) view.findViewById(R.id.iv_beauty);

        tv_beautyName.setText(filterlist.get(i).getFilterName());
        iv_beauty.setImageResource(filterlist.get(i).getFilterImgRed());
        if (filterlist.get(i).isFilter()){
            // Position 0 uses a fixed icon pair instead of its bean's image. All other cells keep
            // the image set above and change only their color and background.
            if (i==0){
                iv_beauty.setImageResource(R.mipmap.beauty_choose);
            }
            tv_beautyName.setTextColor(context.getResources().getColor(R.color.color_fc0f4a));
            tt_beauty_bg.setBackground(context.getResources().getDrawable(R.drawable.bg_beaty_withdraw));
        }else {
            if (i==0){
                iv_beauty.setImageResource(R.mipmap.beauty_no_choose);
            }
            tv_beautyName.setTextColor(context.getResources().getColor(R.color.color999999));
            tt_beauty_bg.setBackground(context.getResources().getDrawable(R.drawable.step_gray_25));
        }
        return view;
    }

}
