/*
 * Supplies a GridView with one cell per BeantyPanelBean, each showing a name and an icon. The
 * isBeanty flag of an entry chooses either the highlight colour with the red image, or the grey
 * colour with the grey image.
 */
package com.cytatia.goodshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.BeantyPanelBean;

import java.util.ArrayList;
import java.util.List;

public class BeautyGridViewAdapter extends BaseAdapter {
    private List<BeantyPanelBean> beautylist = new ArrayList<>();
    private Context context;
    public BeautyGridViewAdapter(Context context){
        this.context = context;
    }
    /**
     * Only replaces the list reference. The grid redraws after the caller invokes
     * notifyDataSetChanged.
     */
    public void setBeautyData(List<BeantyPanelBean> mlist){
        beautylist = mlist;
    }
    public int getCount() {
        return beautylist.size();
    }
    public Object getItem(int i) {
        return beautylist.get(i);
    }
    public long getItemId(int i) {
        return i;
    }
    /**
     * Inflates a new cell on every call without reusing the passed view. It uses no parent, so the
     * root layout params in the XML are not applied.
     */
    public View getView(final int i, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(context).inflate(R.layout.item_beauty_panel,null);
        ImageView iv_beauty = view.findViewById(R.id.iv_beauty);
        TextView tv_beauty_name = view.findViewById(R.id.tv_beauty_name);
        tv_beauty_name.setText(beautylist.get(i).getBeantyName());
        if (beautylist.get(i).isBeanty()){
            tv_beauty_name.setTextColor(context.getResources().getColor(R.color.color_fc0f4a));
            iv_beauty.setImageResource(beautylist.get(i).getBeantyImgRed());
        }else {
            tv_beauty_name.setTextColor(context.getResources().getColor(R.color.color999999));
            iv_beauty.setImageResource(beautylist.get(i).getBeantyImgGray());
        }
        return view;
    }
}
