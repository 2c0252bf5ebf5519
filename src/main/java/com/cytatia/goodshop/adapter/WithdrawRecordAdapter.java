/*
 * Lists withdrawal records. Each row shows the amount, the fee and the total with a currency sign,
 * a status label and colour chosen by payment status, and the application time. setData swaps in
 * the caller's list and redraws every row. A listener can be stored through OnItemClickListen.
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
import com.cytatia.goodshop.bean.WithdrrawRecordEntity;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordAdapter extends RecyclerView.Adapter<WithdrawRecordAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount is zero before setData. setData replaces the reference, so it
     * must not be given null.
     */
    List<WithdrrawRecordEntity.ReturnDataBean.Data> mlist = new ArrayList();
    Activity mActivity;
    OnItemClickListener onClickListener;

    public WithdrawRecordAdapter(Activity activity) {
        this.mActivity = activity;
    }

    public void OnItemClickListen(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setData(List<WithdrrawRecordEntity.ReturnDataBean.Data> list) {
        mlist = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent without attaching the row, so the layout parameters apply while
        // RecyclerView adds the row itself.
        return new WithdrawRecordAdapter.ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_withdraw_record, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (mlist.size()>0) {
            WithdrrawRecordEntity.ReturnDataBean.Data entity = mlist.get(position);
            holder.tv_money.setText("¥"+entity.getTranAmt());
            holder.tv_pay_money.setText("手续费: ¥"+entity.getServiceCharge());
            holder.tv_all_money.setText("合计 ¥"+entity.getRealAmt());
            //1 提现中，2 提现成功，3 提现失败
            switch (entity.getTranchePayStatue()){
                // Statuses 1, 2 and 3 each set a text and a colour. Any other value sets neither,
                // so a recycled holder keeps its previous label.
                case 1:
                    holder.tv_type.setText("提现中");
                    holder.tv_type.setTextColor( mActivity.getResources().getColor(R.color.new_red));
                    break;
                case 2:
                    holder.tv_type.setText("提现成功");
                    holder.tv_type.setTextColor( mActivity.getResources().getColor(R.color.colorPrimary));
                    break;
                case 3:
                    holder.tv_type.setText("提现失败");
                    holder.tv_type.setTextColor( mActivity.getResources().getColor(R.color.color212121));
                     break;


            }

            // An empty-string prefix turns a null time into the text null instead of throwing.
            holder.tv_time.setText(""+entity.getApplyTimeStr());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_pay_money)
        TextView tv_pay_money;
        @BindView(R.id.tv_all_money)
        TextView tv_all_money;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public ViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }
    }

    /**
     * Listener type stored by OnItemClickListen; it takes the tapped view and a position.
     */
    public interface OnItemClickListener {
        void setOnItemClick(View view, int position);
    }
}
