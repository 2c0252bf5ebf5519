/*
 * Lists channel detail entries, one item_friends_profit row each, showing shop name, phone,
 * registration time and two coin amounts. setData replaces the list and refreshes every row.
 * onBindViewHolder fills the ViewHolder's ButterKnife-bound views from the entry at position. Two
 * private helpers set up a confirm/cancel dialog and a notice dialog built by AskDialogUtil, each
 * dismissed by its buttons.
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
import com.cytatia.goodshop.bean.ChannelDetailListBean;
import com.cytatia.goodshop.util.AskDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class FriendsProfitListAdapter extends RecyclerView.Adapter<FriendsProfitListAdapter.ViewHolder> {

    /**
     * Empty by default, so getItemCount is 0 until setData supplies entries.
     */
    private List<ChannelDetailListBean.ReturnDataBean> mData = new ArrayList<>();
    private Activity activity;
    private NotifyList notifyList;

    public FriendsProfitListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Holds the caller's list itself, not a copy, then refreshes all rows. The list must be
     * non-null for getItemCount.
     */
    public void setData(List<ChannelDetailListBean.ReturnDataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friends_profit, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.tv_shop_name.setText(mData.get(position).getShopName());
        holder.tv_phone_num.setText(mData.get(position).getPhone());
        // The registration-time line shows only when the phone is non-null and non-empty, even
        // though its text does not use the phone.
        if (mData.get(position).getPhone() != null && !mData.get(position).getPhone().isEmpty()) {
            holder.tv_ll.setVisibility(View.VISIBLE);
        } else {
            holder.tv_ll.setVisibility(View.GONE);
        }
        // The text is set in both cases, so a hidden row still holds the current entry's
        // registration time.
        holder.tv_ll.setText("注册时间：" + mData.get(position).getRegisterTime());
        holder.tv_inviter_coin.setText(mData.get(position).getInviterCoin());
        // Only the exact string "0" is replaced with "0.00"; other values, such as "0.0", are
        // shown unchanged. getLastInviterCoin must be non-null, because equals is called on it.
        if (mData.get(position).getLastInviterCoin().equals("0")) {
            holder.tv_lastinviter_coin.setText("0.00");
        } else {
            holder.tv_lastinviter_coin.setText(mData.get(position).getLastInviterCoin());
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_shop_name;
        TextView tv_phone_num;
        TextView tv_ll;
        TextView tv_inviter_coin;
        TextView tv_lastinviter_coin;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface NotifyList {
        void nofify();
    }

    /**
     * 取消状态
     */
    private void cancelDialog() {
        // Fills the dialog from DelLiveRoomHis with a cancel-confirmation title, message and two
        // button labels. The dialog layout must contain tv_msg, tv_title, btn_left and btn_right,
        // or the setText calls fail on null.
        Dialog chooseAskDialog = new AskDialogUtil(activity).DelLiveRoomHis();
        TextView TvMsg = chooseAskDialog.findViewById(R.id.tv_msg);
        TextView Tvtitle = chooseAskDialog.findViewById(R.id.tv_title);
        TextView BtnLeft = chooseAskDialog.findViewById(R.id.btn_left);
        TextView BtnRight = chooseAskDialog.findViewById(R.id.btn_right);
        TvMsg.setText("确认取消当前推广订单");
        Tvtitle.setText("确认取消");
        BtnLeft.setText("确认");
        BtnRight.setText("取消");
        // Both the confirm and the cancel button only dismiss the dialog.
        BtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
            }
        });
        BtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
            }
        });
    }

    /**
     * 提示
     */
    private void PayTipsDialog() {
        // Builds the dialog from KickedOffline and sets a notice title and message. Its layout
        // must contain tv_msg, tv_title and tv_i_know.
        Dialog chooseAskDialog = new AskDialogUtil(activity).KickedOffline();
        TextView TvMsg = chooseAskDialog.findViewById(R.id.tv_msg);
        TextView Tvtitle = chooseAskDialog.findViewById(R.id.tv_title);
        TextView Tvi_know = chooseAskDialog.findViewById(R.id.tv_i_know);

        TvMsg.setText("当前广告投放订单已失效");
        Tvtitle.setText("提示");
        // The single acknowledge button closes the dialog.
        Tvi_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
            }
        });
    }

}
