/*
 * Lists coin exchange records in a RecyclerView, one row per ReturnDataBean, showing the coin
 * amount, price, creation time and an audit-status badge. setData replaces the list and redraws
 * all rows. onBindViewHolder maps the audit status to the badge's text, background and color, and
 * hides the divider under the last row.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.ExchangeCoinListBean;

import java.util.ArrayList;
import java.util.List;

public class ExchangeListAdapter extends RecyclerView.Adapter<ExchangeListAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Empty until setData, so the list starts with no rows. The list passed in is used by
     * reference.
     */
    private List<ExchangeCoinListBean.ReturnDataBean> mData = new ArrayList<>();
    private NotifyList notifyList;

    public ExchangeListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both arguments are stored before the full redraw. A null list makes getItemCount throw.
     */
    public void setData(NotifyList notifyList, List<ExchangeCoinListBean.ReturnDataBean> list) {
        mData = list;
        this.notifyList = notifyList;
        notifyDataSetChanged();
    }

    @Override
    public ExchangeListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent but not attached, so it gets the RecyclerView's
        // layout params.
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_exchange, viewGroup, false);
        return new ExchangeListAdapter.ViewHolder(convertView);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ExchangeListAdapter.ViewHolder viewHolder, final int i) {

        // The price text gets a leading plus sign, so a price string of 10.00 shows as +10.00.
        viewHolder.tv_renew_name.setText("看看币：" + mData.get(i).getCoin());
        viewHolder.tv_renew_money.setText("+" + mData.get(i).getPriceStr());
        viewHolder.tv_audit_time.setText(mData.get(i).getCreateTime());
        // Status 0 or 1 shows the under-review badge in orange, and 3 shows the credited badge in
        // blue. Any other value, 2 included, shows the rejected badge in red. Every branch sets
        // text, background and color, so a recycled row drops its old look.
        if (mData.get(i).getAuditStatus() == 0 || mData.get(i).getAuditStatus() == 1) {
            viewHolder.tv_live_state_str.setText("审核中");
            viewHolder.tv_live_state_str.setBackgroundResource(R.drawable.bg_live_wks);
            viewHolder.tv_live_state_str.setTextColor(activity.getResources().getColor(R.color.color_FC8F0F));
        } else if (mData.get(i).getAuditStatus() == 3) {
            viewHolder.tv_live_state_str.setText("已到账");
            viewHolder.tv_live_state_str.setBackgroundResource(R.drawable.bg_promotion_blue);
            viewHolder.tv_live_state_str.setTextColor(activity.getResources().getColor(R.color.c_56ADF8));
        } else{
            viewHolder.tv_live_state_str.setText("已拒绝");
            viewHolder.tv_live_state_str.setBackgroundResource(R.drawable.bg_live_btn_pre);
            viewHolder.tv_live_state_str.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
        }

        // The divider is hidden only for the last row and restored for all the others.
        if (mData.size() - 1 == i) {
            viewHolder.view_line_flag.setVisibility(View.GONE);
        } else {
            viewHolder.view_line_flag.setVisibility(View.VISIBLE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_line_flag)
        View view_line_flag;
        @BindView(R.id.tv_renew_name)
        TextView tv_renew_name;
        @BindView(R.id.tv_audit_time)
        TextView tv_audit_time;
        @BindView(R.id.tv_renew_money)
        TextView tv_renew_money;
        @BindView(R.id.tv_live_state_str)
        TextView tv_live_state_str;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //刷新页面
    public interface NotifyList {
        public void nofify();
    }
}
