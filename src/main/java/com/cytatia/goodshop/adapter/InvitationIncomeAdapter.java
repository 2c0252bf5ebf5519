/*
 * Lists invited stores with their name, account, activation time and a status label. Status 0 also
 * shows the total traded, status 2 shows the time the target was reached, and any other status
 * shows neither. setData takes the caller's list by reference and redraws. A row tap passes its
 * adapter position to the registered clickItem.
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
import com.cytatia.goodshop.bean.InvitationIncomeListEntity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class InvitationIncomeAdapter extends RecyclerView.Adapter<InvitationIncomeAdapter.ViewHolder> {
    public List<InvitationIncomeListEntity.ReturnData> mData = new ArrayList<>();
    Activity activity;
    InvitationIncomeAdapter.clickItem clickItem;
    private NotifyList notifyList;

    public InvitationIncomeAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Registers the row-tap callback. Until then, taps do nothing.
     */
    public void clickItem(InvitationIncomeAdapter.clickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * Replaces the list reference and redraws every row. The list must be non-null because
     * getItemCount calls size().
     */
    public void setData(NotifyList notifyList, List<InvitationIncomeListEntity.ReturnData> mData) {
        this.mData = mData;
        this.notifyList = notifyList;
        notifyDataSetChanged();
    }


    @Override
    public InvitationIncomeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invitation_income, viewGroup, false);
        return new InvitationIncomeAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(InvitationIncomeAdapter.ViewHolder holder, int position) {
        if (mData.size() > 0) {
            holder.tv_name.setText(mData.get(position).getCompanyName() + "");
            holder.tv_phone.setText(mData.get(position).getUsername() + "");
            // The "0.00" pattern always prints two decimals with no grouping; for example, a total
            // of 1234.5 prints as 1234.50. DecimalFormat rounds half-even by default and uses the
            // default locale's decimal separator.
            DecimalFormat df = new DecimalFormat();
            String style = "0.00";
            df.applyPattern(style);
            // Every branch sets the visibility of both tv_ctime and tv_money, so a recycled holder
            // never keeps the extra line left from another status.
            if (mData.get(position).getStatus() == 0) {
                holder.tv_money.setText("累计交易：" + df.format(new BigDecimal(mData.get(position).getTotalAmount())) + "元");
                holder.tv_ctime.setVisibility(View.GONE);
                holder.tv_money.setVisibility(View.VISIBLE);
                holder.tv_state.setText("进行中");
                holder.tv_state.setTextColor(activity.getResources().getColor(R.color.new_red));
            } else if (mData.get(position).getStatus() == 2) {
                holder.tv_ctime.setVisibility(View.VISIBLE);
                holder.tv_money.setVisibility(View.GONE);
                holder.tv_state.setText("已达成");
                holder.tv_ctime.setText("达成时间：" + mData.get(position).getActivationTime());
                holder.tv_state.setTextColor(activity.getResources().getColor(R.color.c_56ADF8));
            } else {
                holder.tv_ctime.setVisibility(View.GONE);
                holder.tv_money.setVisibility(View.GONE);
                holder.tv_state.setText("未达成");
                holder.tv_state.setTextColor(activity.getResources().getColor(R.color.color595959));
            }

            // The activation time shows for every status.
            holder.tv_time.setText("激活时间：" + mData.get(position).getRegistDate());
            // The position is captured at bind time and passed as-is to getItemClick.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickItem != null) {
                        clickItem.getItemClick(position);
                    }
                }
            });
        }


    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_ctime)
        TextView tv_ctime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface NotifyList {
        void nofify();
    }


    /**
     * Receives the adapter position of a tapped row.
     */
    public interface clickItem {
        void getItemClick(int position);
    }

}
