/*
 * Shows withdrawal applications as RecyclerView rows with an id, amounts, and an approval status
 * that decides which extra rows and labels appear. Each bind first hides the optional rows and the
 * action button. The status switch then reveals what applies: approver and comments for status 3,
 * and the payment status row for status 2. The button appears only when payment status is 1.
 * Button taps go, with the row's bound position, to the BtnClick set through the BtnClick method.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.WithdrrawRecordEntity;

import java.util.ArrayList;
import java.util.List;

public class WithdrawOrderListAdapter extends RecyclerView.Adapter<WithdrawOrderListAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount is zero before data arrives. setData replaces the reference
     * rather than copying the list.
     */
    public List<WithdrrawRecordEntity.ReturnDataBean.Data> mData = new ArrayList<>();
    Activity activity;

    public WithdrawOrderListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Optional; button taps do nothing while it is null.
     */
    BtnClick click;

    public void BtnClick(BtnClick click){
        this.click=click;
    }

    /**
     * Takes the caller's list and redraws every row. The list must not be null, since getItemCount
     * calls size on it.
     */
    public void setData(List<WithdrrawRecordEntity.ReturnDataBean.Data> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.withdraw_order_list_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (mData.size()>0) {

            WithdrrawRecordEntity.ReturnDataBean.Data entity = mData.get(position);
            holder.tv_id.setText("单号："+entity.getApplicationNumber());
            // Concatenating with an empty string turns each number into its text, and shows null
            // as the word null.
            holder.tv_money.setText(""+entity.getTranAmt());
            holder.tv_pay_money.setText(""+entity.getServiceCharge());
            holder.tv_real_money.setText(""+entity.getRealAmt());
            // Resets every optional row and the button first. Holders are recycled, so a row bound
            // earlier as approved or rejected would otherwise keep showing those views.
            holder.rl_send_type.setVisibility(View.GONE);
            holder.rl_approval_people.setVisibility(View.GONE);
            holder.rl_approval_msg.setVisibility(View.GONE);
            holder.tv_btn.setVisibility(View.GONE);
//审核状态：1 审核中，2 通过，3 拒绝，4 失效
            switch (entity.getApprovalStatus()){
                // Statuses 1 and 4 only set the label and colour, leaving the optional rows hidden
                // by the reset. A value outside 1 to 4 sets neither, so tv_type keeps whatever a
                // recycled holder last showed.
                case 1:
                    holder.tv_type.setText("审核中");
                    holder.tv_type.setTextColor( activity.getResources().getColor(R.color.color212121));
                    break;
                // Shows who decided and the comment they left, while the send row and the button
                // stay hidden.
                case 3:
                    holder.tv_type.setText("拒绝");
                    holder.tv_type.setTextColor(activity.getResources().getColor(R.color.star_orange));
                    holder.rl_send_type.setVisibility(View.GONE);
                    holder.tv_btn.setVisibility(View.GONE);
                    holder.rl_approval_people.setVisibility(View.VISIBLE);
                    holder.rl_approval_msg.setVisibility(View.VISIBLE);
                    holder.tv_approval_people.setText(entity.getApprover());
                    holder.tv_approval_msg.setText(entity.getApprovalComments());
                    break;
                // The send row appears, and its text depends on the payment status. For example,
                // approval 2 with payment 1 shows the button, while payment 2 or 3 leaves it
                // hidden.
                case 2:
                    holder.tv_type.setText("通过");
                    holder.tv_type.setTextColor(activity.getResources().getColor(R.color.color999999));
                    holder.rl_send_type.setVisibility(View.VISIBLE);
                    holder.rl_approval_people.setVisibility(View.GONE);
                    holder.rl_approval_msg.setVisibility(View.GONE);
                    holder.tv_btn.setVisibility(View.GONE);
                    switch (entity.getTranchePayStatue()){
                        case 1:
                            holder.tv_send_type.setText("待提交");
                            holder.tv_send_type.setTextColor(activity.getResources().getColor(R.color.color212121));
                            holder.tv_btn.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            holder.tv_send_type.setText("成功");
                            holder.tv_send_type.setTextColor(activity.getResources().getColor(R.color.color999999));
                            break;
                        case 3:
                            holder.tv_send_type.setText("失败");
                            holder.tv_send_type.setTextColor( activity.getResources().getColor(R.color.color_FC8F0F));
                            break;

                    }

                    break;
                case 4:
                    holder.tv_type.setText("失效");
                    holder.tv_type.setTextColor( activity.getResources().getColor(R.color.color212121));
                    break;
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Passes the position this holder was bound at, captured when this listener was
            // created.
            holder.tv_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click!=null){
                        click.doClick(position);
                    }
                }
            });
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_id)
        TextView tv_id;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_pay_money)
        TextView tv_pay_money;
        @BindView(R.id.tv_real_money)
        TextView tv_real_money;
        @BindView(R.id.rl_send_type)
        RelativeLayout rl_send_type;
        @BindView(R.id.tv_send_type)
        TextView tv_send_type;
        @BindView(R.id.rl_approval_people)
        RelativeLayout rl_approval_people;
        @BindView(R.id.tv_approval_people)
        TextView tv_approval_people;
        @BindView(R.id.rl_approval_msg)
        RelativeLayout rl_approval_msg;
        @BindView(R.id.tv_approval_msg)
        TextView tv_approval_msg;
        @BindView(R.id.tv_btn)
        TextView tv_btn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the bound position of the row whose button was tapped.
     */
    public interface BtnClick {
        void doClick(int position);
    }
}
