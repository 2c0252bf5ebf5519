/*
 * Lists payment records, one row per record. Each row shows a label taken from the order type, the
 * pay time, the amount, a payment-method icon and label, and a divider. setData stores a callback,
 * replaces the list and redraws. RecyclerView inflates rows in onCreateViewHolder and fills them
 * in onBindViewHolder, choosing the label, icon and divider state per record.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.app.Dialog;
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
import com.cytatia.goodshop.bean.TransactionRecordBean;
import com.cytatia.goodshop.util.AskDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class RenewListAdapter extends RecyclerView.Adapter<RenewListAdapter.ViewHolder> {
    /**
     * Backing list. setData replaces it by reference, and it must not be null because getItemCount
     * reads its size.
     */
    private List<TransactionRecordBean.ReturnDataBean> mData = new ArrayList<>();
    //定义一个接口，让外面传入实现类
    private NotifyList notifyList;
    private Activity activity;

    public RenewListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The list is taken as given, not copied, and every row is redrawn on each call.
     */
    public void setData(NotifyList notifyList1, List<TransactionRecordBean.ReturnDataBean> data) {
        this.notifyList = notifyList1;
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating with the parent and false gives the row the parent's layout params without
        // attaching it, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_renew, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Order type 16 is labelled as creating a promotion and 17 as a renewal. Other types show
        // an empty label.
        if (mData.get(i).getOrderType() == 16) {
            viewHolder.tv_renew_name.setText("创建推广投放");
        } else if (mData.get(i).getOrderType() == 17) {
            viewHolder.tv_renew_name.setText("续费");
        } else {
            viewHolder.tv_renew_name.setText("");
        }
        // The pay time is shown exactly as the record returns it, with no formatting.
        viewHolder.tv_pay_time.setText(mData.get(i).getPayTime());
        // A plus sign is put before the total ticket amount as it is, so 30 shows as +30.
        viewHolder.tv_renew_money.setText("+" + mData.get(i).getTotalTicketAmount());
        // Pay type 1 shows the WeChat Pay icon and label. Every other value, unknown ones
        // included, falls to the Alipay icon and label.
        if (mData.get(i).getPayType() == 1) {
            viewHolder.iv_renew_state.setImageResource(R.mipmap.iv_pay_wxn);
            viewHolder.tv_renew_state.setText("微信支付");
        } else {
            viewHolder.iv_renew_state.setImageResource(R.mipmap.iv_pay_al);
            viewHolder.tv_renew_state.setText("支付宝支付");
        }
        // Hides the divider under the last row only, so with 5 records only i == 4 hides it. The
        // else branch matters because a recycled holder that was once last may later be bound to a
        // middle row.
        if (mData.size() - 1 == i) {
            viewHolder.view_line_flag.setVisibility(View.GONE);
        } else {
            viewHolder.view_line_flag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holder for one record row. ButterKnife.bind fills its fields from the row view through the
     * matching binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_line_flag)
        View view_line_flag;
        @BindView(R.id.tv_renew_name)
        TextView tv_renew_name;
        @BindView(R.id.tv_pay_time)
        TextView tv_pay_time;
        @BindView(R.id.tv_renew_money)
        TextView tv_renew_money;
        @BindView(R.id.iv_renew_state)
        ImageView iv_renew_state;
        @BindView(R.id.tv_renew_state)
        TextView tv_renew_state;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void cancelDialog() {
        Dialog chooseAskDialog = new AskDialogUtil(activity).DelLiveRoomHis();
        TextView tv_msg = (TextView) chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = (TextView) chooseAskDialog.findViewById(R.id.tv_title);
        TextView pay = (TextView) chooseAskDialog.findViewById(R.id.btn_left);
        TextView cancel = (TextView) chooseAskDialog.findViewById(R.id.btn_right);
        tv_msg.setText("确认取消当前推广订单");
        tv_title.setText("确认取消");
        pay.setText("确认");
        cancel.setText("取消");

        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAskDialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAskDialog.dismiss();
            }
        });
    }

    public interface NotifyList {
        void nofify();
    }

    private void PayTipsDialog() {
        Dialog chooseAskDialog = new AskDialogUtil(activity).KickedOffline();
        TextView tv_msg = (TextView) chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = (TextView) chooseAskDialog.findViewById(R.id.tv_title);
        TextView go_on = (TextView) chooseAskDialog.findViewById(R.id.tv_i_know);
        tv_msg.setText("当前广告投放订单已失效");
        tv_title.setText("提示");

        go_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAskDialog.dismiss();
            }
        });
    }

}
