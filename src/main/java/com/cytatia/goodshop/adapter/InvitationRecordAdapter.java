/*
 * Renders one of two record lists in the same item_invitation_list row layout.
 * QueryInvitationRecordBean payment records are held in mData, ActivityChannelBean registration
 * entries in mData2. setData and setData2 each replace one list and also set type, so the type
 * passed in the most recent call decides which list getItemCount and onBindViewHolder read. The
 * payment branch fills name, person, phone, pay time, reward and paid amount. The registration
 * branch hides the person field and styles the state and amount text by entry status.
 */
package com.cytatia.goodshop.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.ActivityChannelBean;
import com.cytatia.goodshop.bean.QueryInvitationRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 导流包记录
 */
public class InvitationRecordAdapter extends RecyclerView.Adapter<InvitationRecordAdapter.ViewHolder> {
    Activity activity;
    public List<QueryInvitationRecordBean.ReturnDataBean.DataBean> mData = new ArrayList<>();
    /**
     * Both lists start empty; because type defaults to 0, an adapter with no setter called reads
     * this list and reports zero rows.
     */
    protected List<ActivityChannelBean.ReturnDataBean.ListBean> mData2 = new ArrayList<>();
    // 1 shows mData, anything else shows mData2
    int type;

    public InvitationRecordAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The type given here is stored as-is; passing a value other than 1 makes the adapter show
     * mData2 even though this call just replaced mData.
     */
    public void setData(List<QueryInvitationRecordBean.ReturnDataBean.DataBean> data, int type) {
        this.mData = data;
        this.type = type;
        notifyDataSetChanged();
    }

    public void setData2(List<ActivityChannelBean.ReturnDataBean.ListBean> data, int type) {
        this.mData2 = data;
        this.type = type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invitation_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Only the list chosen by type is counted; the other list is kept but not shown until a
        // setter switches type back.
        if (type == 1) {
            return mData.size();
        } else {
            return mData2.size();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (type == 1) {
            holder.tv_name.setText(mData.get(position).getCompanyName());
            holder.tv_name_person.setText(mData.get(position).getDrainageName());
            holder.tv_phone.setText(mData.get(position).getUsername());
            holder.tv_time.setText(mData.get(position).getPayTime());
            // The reward is concatenated after a plus sign, so a reward of 12 shows as "+12".
            holder.tv_money.setText("+" + mData.get(position).getDistributionRewards());
            holder.tv_state.setText("支付：" + mData.get(position).getPayAmount());
            // goodsId 1 shows iv_type_2 and any other value shows iv_type; both views are set
            // every time so that a recycled holder never shows both or neither.
            if(mData.get(position).getGoodsId()==1){
                holder.iv_type.setVisibility(View.GONE);
                holder.iv_type_2.setVisibility(View.VISIBLE);
            }else{
                holder.iv_type.setVisibility(View.VISIBLE);
                holder.iv_type_2.setVisibility(View.GONE);
            }

        } else {
            // Registration entries have no person name, so tv_name_person is hidden for this
            // branch.
            holder.tv_name.setText(mData2.get(position).getShopName());
            holder.tv_phone.setText(mData2.get(position).getPhone());
            holder.tv_time.setText(mData2.get(position).getRegistrationTime());
            // Same rule as the payment branch, keyed on the entry's type instead: 1 shows
            // iv_type_2, anything else shows iv_type.
            if(mData2.get(position).getType()==1){
                holder.iv_type.setVisibility(View.GONE);
                holder.iv_type_2.setVisibility(View.VISIBLE);
            }else{
                holder.iv_type.setVisibility(View.VISIBLE);
                holder.iv_type_2.setVisibility(View.GONE);
            }
            holder.tv_name_person.setVisibility(View.GONE);
            // Status chooses the state label, the colours and whether the amount title shows; a
            // status other than 0, 2 or 3 sets none of these, so the row keeps whatever its
            // previous binding left.
            switch (mData2.get(position).getStatus()) {
                // In progress: grey state, red amount without a sign, and the amount title
                // visible.
                case 0://进行中
                    holder.tv_state.setTextColor(Color.parseColor("#999999"));
                    holder.tv_money.setTextColor(Color.parseColor("#FC0F4A"));

                    holder.tv_state.setText("进行中");
                    holder.tv_money.setText("" + mData2.get(position).getAmount());
                    holder.tv_money_title.setVisibility(View.VISIBLE);
                    break;
                // Completed: both texts blue, and the amount gets a plus sign, so an amount of 30
                // shows as "+30"; the title is hidden.
                case 2://已完成
                    holder.tv_state.setText("已完成");
                    holder.tv_state.setTextColor(Color.parseColor("#56ADF8"));
                    holder.tv_money.setTextColor(Color.parseColor("#56ADF8"));
                    holder.tv_money.setText("+" + mData2.get(position).getAmount());
                    holder.tv_money_title.setVisibility(View.GONE);
                    break;
                // Not reached: both texts grey, amount shown without a sign, title hidden.
                case 3://未达成
                    holder.tv_state.setText("未达成");
                    holder.tv_state.setTextColor(Color.parseColor("#999999"));
                    holder.tv_money.setTextColor(Color.parseColor("#999999"));
                    holder.tv_money.setText("" + mData2.get(position).getAmount());
                    holder.tv_money_title.setVisibility(View.GONE);
                    break;
            }

        }


    }

    public interface clickItem {
        void getItemClick(String id, int position,String name,String phone);
        void getId(String id, int position);
        void getRefresh(String id, int position);
    }

    public interface NotifyList {
        void nofify();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_type)
        ImageView iv_type;
        @BindView(R.id.iv_type_2)
        ImageView iv_type_2;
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
        @BindView(R.id.tv_name_person)
        TextView tv_name_person;
        @BindView(R.id.tv_money_title)
        TextView tv_money_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
