/*
 * Shows transaction records in a RecyclerView, one row per record, each with a header line, a
 * signed amount, an icon and a fold-out detail section. Callers hand in the list through setData,
 * which swaps the reference and redraws every row. onBindViewHolder then picks labels, colours and
 * icons from each record's order type and pay type. Tapping a row's detail area does not expand it
 * here: the adapter only passes the wanted new state and the position to the OnclicOpen listener.
 * The two arrow drawables are built once in the constructor and shared by all rows.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.TransactionRecordBean;
import com.cytatia.goodshop.util.AskDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class TransactionListAdapter extends RecyclerView.Adapter<TransactionListAdapter.ViewHolder> {
    /**
     * Starts as an empty list so getItemCount returns 0 before setData is called; setData later
     * replaces it with the caller's own list, not a copy.
     */
    private List<TransactionRecordBean.ReturnDataBean> mData = new ArrayList<>();
    private NotifyList notifyList;
    private Activity activity;
    private Drawable drawable1, drawable2;
    private OnclicOpen onclicOpen;

    public void setOnclicOpen(OnclicOpen onclicOpen) {
        this.onclicOpen = onclicOpen;
    }

    public TransactionListAdapter(Activity activity) {
        this.activity = activity;
        // Bounds must be set here because setCompoundDrawables in onBindViewHolder draws with the
        // drawable's existing bounds; without them the arrow would have zero size.
        drawable1 = activity.getResources().getDrawable(R.mipmap.icon_act_open);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        drawable2 = activity.getResources().getDrawable(R.mipmap.icon_act_close);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());

    }


    /**
     * The passed list must be non-null, since getItemCount calls size on it; later changes to that
     * list show only after another notify call.
     */
    public void setData(NotifyList notifyList, List<TransactionRecordBean.ReturnDataBean> mData) {
        this.mData = mData;
        this.notifyList = notifyList;
        notifyDataSetChanged();


    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Assigned in every branch below, so it is always set before the length check.
        String name_tv;

        holder.tv_pay_time.setText(mData.get(position).getPayTime());

        // Type 15 is shown as a refund with a minus sign and the remark row, 16 as a recharge, and
        // any other type as a renewal. Each branch sets the same views, including remark
        // visibility, because recycled holders keep whatever the previous row left.
        if (mData.get(position).getOrderType() == 15) {
            name_tv = "退款：" + mData.get(position).getGoodsName();
            holder.tv_total_ticket_amount.setText("-" + mData.get(position).getTotalTicketAmount());
            holder.tv_total_ticket_amount.setTextColor(activity.getResources().getColor(R.color.color_FC8F0F));
            holder.iv_state_iv.setImageResource(R.mipmap.iv_transact_1);
            holder.tv_pay_type_str.setText("退款方式");
            holder.tv_pay_type.setText("原路退款");
            holder.liner_remark.setVisibility(View.VISIBLE);
        } else if (mData.get(position).getOrderType() == 16) {
            name_tv = "充值：" + mData.get(position).getGoodsName();
            holder.tv_total_ticket_amount.setText("+" + mData.get(position).getTotalTicketAmount());
            holder.tv_total_ticket_amount.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
            holder.iv_state_iv.setImageResource(R.mipmap.iv_yqsy_cz);
            holder.tv_pay_type_str.setText("支付方式");
            holder.liner_remark.setVisibility(View.GONE);
            // Pay type 1 gets the WeChat label; every other value, including 0, gets the Alipay
            // label.
            if (mData.get(position).getPayType() == 1) {
                holder.tv_pay_type.setText("微信支付");
            } else {
                holder.tv_pay_type.setText("支付宝支付");
            }
        } else {
            name_tv = "续费：" + mData.get(position).getGoodsName();
            holder.tv_total_ticket_amount.setText("+" + mData.get(position).getTotalTicketAmount());
            holder.tv_total_ticket_amount.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
            holder.iv_state_iv.setImageResource(R.mipmap.iv_transact_2);
            holder.tv_pay_type_str.setText("支付方式");
            holder.liner_remark.setVisibility(View.GONE);
            if (mData.get(position).getPayType() == 1) {
                holder.tv_pay_type.setText("微信支付");
            } else {
                holder.tv_pay_type.setText("支付宝支付");
            }

        }


        holder.tv_order_id.setText(mData.get(position).getOrderId() + "");
        // Caps the header at 14 characters plus an ellipsis: the three-character prefix 充值： with a
        // 12-character goods name makes 15 characters, so only the first 14 are kept.
        if (name_tv.length() > 14) {
            holder.tv_name_tv.setText(name_tv.substring(0, 14) + "...");
        } else {
            holder.tv_name_tv.setText(name_tv);
        }
        holder.tv_goods_name.setText(mData.get(position).getGoodsName());
        holder.tv_goods_id.setText(mData.get(position).getGoodsId() + "");
        holder.tv_pay_time2.setText(mData.get(position).getPayTime());
        holder.tv_remark.setText(mData.get(position).getRemark());

        // The open flag picks both the arrow and whether liner_open shows: 收起 (collapse) pairs
        // with drawable1 and 详情 (details) with drawable2.
        if (mData.get(position).isOpen()) {
            holder.tv_open.setText("收起");
            holder.tv_open.setCompoundDrawables(null, null, drawable1, null);
            holder.liner_open.setVisibility(View.VISIBLE);
        } else {
            holder.tv_open.setText("详情");
            holder.tv_open.setCompoundDrawables(null, null, drawable2, null);
            holder.liner_open.setVisibility(View.GONE);
        }



        holder.liner_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of the current open flag. The adapter itself never changes
                // isOpen, so the row folds only if the listener updates the record and refreshes.
                // position is the value captured at bind time.
                if (onclicOpen != null) {
                    if (mData.get(position).isOpen()) {
                        onclicOpen.open(false, position);
                    } else {
                        onclicOpen.open(true, position);
                    }
                }
            }
        });
        // Hides the divider under the last row only; with 3 records, position 2 hides it while
        // positions 0 and 1 show it.
        if (mData.size() - 1 == position) {
            holder.view_line_flag.setVisibility(View.GONE);
        } else {
            holder.view_line_flag.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Fields are package-visible so the generated binding class can assign them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name_tv)
        TextView tv_name_tv;
        @BindView(R.id.tv_goods_name)
        TextView tv_goods_name;

        @BindView(R.id.view_line_flag)
        View view_line_flag;

        @BindView(R.id.tv_open)
        TextView tv_open;
        @BindView(R.id.liner_open)
        LinearLayout liner_open;
        @BindView(R.id.liner_detail)
        LinearLayout liner_detail;

        @BindView(R.id.tv_total_ticket_amount)
        TextView tv_total_ticket_amount;
        @BindView(R.id.tv_pay_time)
        TextView tv_pay_time;
        @BindView(R.id.iv_state_iv)
        ImageView iv_state_iv;
        @BindView(R.id.tv_goods_id)
        TextView tv_goods_id;
        @BindView(R.id.tv_pay_time2)
        TextView tv_pay_time2;
        @BindView(R.id.tv_pay_type_str)
        TextView tv_pay_type_str;
        @BindView(R.id.tv_pay_type)
        TextView tv_pay_type;
        @BindView(R.id.tv_order_id)
        TextView tv_order_id;
        @BindView(R.id.liner_remark)
        LinearLayout liner_remark;
        @BindView(R.id.tv_remark)
        TextView tv_remark;

        public ViewHolder(View view) {
            super(view);

            // Fills the annotated fields through TransactionListAdapter$ViewHolder_ViewBinding; a
            // missing id in the row layout makes this fail.
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Fills the confirm-cancel dialog returned by AskDialogUtil with its title, message and button
     * labels; both buttons only dismiss it.
     */
    private void cancelDialog() {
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
            public void onClick(View view) {
                chooseAskDialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAskDialog.dismiss();
            }
        });
   }

    private void PayTipsDialog() {
        // Uses a different dialog from AskDialogUtil with a single tv_i_know button, which only
        // dismisses it.
        final Dialog chooseAskDialog = new AskDialogUtil(activity).KickedOffline();
        TextView tv_msg = (TextView) chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = (TextView) chooseAskDialog.findViewById(R.id.tv_title);

        tv_msg.setText("当前广告投放订单已失效");
        tv_title.setText("提示");
        chooseAskDialog.findViewById(R.id.tv_i_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAskDialog.dismiss();
            }
        });


    }


    /**
     * Callback with one no-argument method; setData stores the instance it is given.
     */
    public interface NotifyList {
        void nofify();
    }

    /**
     * Receives the requested open state and the row position when a detail area is tapped.
     */
    public interface OnclicOpen {
        void open(boolean open, int position);
    }

}
