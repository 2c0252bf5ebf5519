/*
 * Shows per-day income records as RecyclerView rows, each with a video name, a date, a view count
 * and an income figure. A caller hands the records and a NotifyList to setData, which replaces the
 * list and redraws. onBindViewHolder then reads one record per position. Whether the income row is
 * visible depends on a boolean that is read from SPUtil under the isPerformer key on every bind.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.performerIncomeBean;
import com.cytatia.goodshop.util.SPUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ArtistBackGListAdapter extends RecyclerView.Adapter<ArtistBackGListAdapter.ViewHolder> {
    private List<performerIncomeBean.ReturnDataBean> mData = new ArrayList<>();
    private NotifyList notifyList;
    private Activity activity;
    private DecimalFormat df = new DecimalFormat("#.00");

    public ArtistBackGListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        //第三步 不要忘记绑定ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artist_list, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }
    /**
     * Keeps the passed list by reference, so later changes by the caller show up only after
     * another notify. A null list would make getItemCount throw.
     */
    public void setData(NotifyList notifyList, List<performerIncomeBean.ReturnDataBean> mData){

        this.mData = mData;
        this.notifyList = notifyList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    //第五步 数据的绑定和点击事件
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.tv_time.setText(mData.get(position).getIncomeDate());

        // A platform income of -1 marks a record whose figure is not ready yet, so fixed
        // placeholder text replaces the number. Otherwise performer income is printed with two
        // decimals, so 3.5 becomes 3.50.
        if (mData.get(position).getPlatformIncome() == -1){
            holder.tv_shouyi.setText("待核算");
        }else{

            holder.tv_shouyi.setText(String.format("%.2f",mData.get(position).getPerformerIncome()));
        }
        holder.tv_liulan.setText("浏览："+mData.get(position).getDayClickAmount());
        //true为主播，显示收益，否则隐藏
        if (SPUtil.getBoolean("isPerformer")){
            holder.liner_shouyi.setVisibility(View.VISIBLE);
        }else{
           holder.liner_shouyi.setVisibility(View.GONE);
        }
        holder.tv_title.setText(mData.get(position).getVideoName());

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_shouyi)
        TextView tv_shouyi;
        @BindView(R.id.tv_liulan)
        TextView tv_liulan;
        @BindView(R.id.liner_shouyi)
        LinearLayout liner_shouyi;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface NotifyList {
        void nofify();
    }

}
