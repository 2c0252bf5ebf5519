/*
 * Shows settlement records in a RecyclerView, one row each with spend, time, user clicks,
 * exposure, free exposure and same-day settlement. A divider under each row is hidden on the last
 * row. setData replaces the list and the NotifyList callback, then redraws everything. The two
 * dialog helpers build a confirm dialog and a notice dialog from AskDialogUtil layouts, and every
 * button in them dismisses its dialog.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.SettleementListBean;
import com.cytatia.goodshop.util.AskDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class SettlementListAdapter extends RecyclerView.Adapter<SettlementListAdapter.ViewHolder> {
    private Activity activity;
    /**
     * Starts empty, so no rows show before setData; the caller's list is kept as given, not
     * copied.
     */
    private List<SettleementListBean.ReturnDataBean> mData = new ArrayList<>();
    private NotifyList notifyList;

    public SettlementListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(NotifyList notifyList, List<SettleementListBean.ReturnDataBean> mData) {
        this.mData = mData;
        this.notifyList = notifyList;
        notifyDataSetChanged();
    }


    @Override
    public SettlementListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settlement, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final SettlementListAdapter.ViewHolder holder, final int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //日花费
        holder.tv_day_balance.setText(mData.get(position).getDayBalance()+"元");
        //时间
        holder.tv_create_time.setText(mData.get(position).getCreateTime());
        //用户点击量
        holder.tv_user_views.setText(""+mData.get(position).getUserViews());
        // Numbers are joined with "" so setText gets text. Passing a bare int would make setText
        // treat it as a string resource id.
        holder.tv_exposure.setText(""+mData.get(position).getExposure());
        holder.tv_free_exposure.setText(""+mData.get(position).getFreeExposure());
        //当天结算
        holder.tv_same_day_settlement.setText(mData.get(position).getSameDaySettlement());
        // Only the last position hides the divider, and both branches set visibility because
        // holders are reused. For example, with 3 records positions 0 and 1 show the line and
        // position 2 hides it.
        if(mData.size()-1 ==position){
            holder.view_line_flag.setVisibility(View.GONE);
        }else{
            holder.view_line_flag.setVisibility(View.VISIBLE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view_line_flag;
        TextView tv_same_day_settlement;
        TextView tv_day_balance;//日花费
        TextView tv_create_time;//时间
        TextView tv_user_views;//用户点击量
        TextView tv_exposure;//广告展示量
        TextView tv_free_exposure;//免费点击

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface NotifyList {
        void nofify();
    }

    /**
     * 取消推广订单
     */
    private void cancelDialog() {
        // Reuses the DelLiveRoomHis dialog layout with new texts. The left button is labelled "确认"
        // and the right "取消", and both only dismiss the dialog.
        final Dialog chooseAskDialog = new AskDialogUtil(activity).DelLiveRoomHis();
        TextView tv_msg = (TextView) chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = (TextView) chooseAskDialog.findViewById(R.id.tv_title);
        TextView btn_left = (TextView) chooseAskDialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) chooseAskDialog.findViewById(R.id.btn_right);
        tv_msg.setText("确认取消当前推广订单");
        tv_title.setText("确认取消");
        btn_left.setText("确认");
        btn_right.setText("取消");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
            }
        });
    }

    /**
     * 缴费提示
     */
    private void PayTipsDialog() {
        // A one-button notice built on the KickedOffline dialog layout; tapping tv_i_know closes
        // it.
        final Dialog chooseAskDialog = new AskDialogUtil(activity).KickedOffline();
        TextView tv_msg = (TextView) chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = (TextView) chooseAskDialog.findViewById(R.id.tv_title);
        TextView tv_i_know = (TextView) chooseAskDialog.findViewById(R.id.tv_i_know);
        tv_msg.setText("当前广告投放订单已失效");
        tv_title.setText("提示");

        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
            }
        });

    }


}
