/*
 * Lists browse-profit records as rows showing view count, unit coin price, total coins and
 * creation day, with a separator under every row except the last. setData takes a NotifyList
 * callback along with the list and redraws. The two private helpers build prompt dialogs from
 * AskDialogUtil and wire their buttons to dismiss.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.BrowseDetailBean;
import com.cytatia.goodshop.util.AskDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class DeatailProfitListAdapter extends RecyclerView.Adapter<DeatailProfitListAdapter.ViewHolder> {

    /**
     * Starts empty, so nothing shows before setData, which then replaces it by reference.
     */
    private List<BrowseDetailBean.ReturnDataBean> mData = new ArrayList<>();
    private Activity activity;
    private NotifyList notifyList;


    public DeatailProfitListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Redrawing every row also moves the separator off whatever was the last row before.
     */
    public void setData(NotifyList notifyList, List<BrowseDetailBean.ReturnDataBean> returnDataBeans) {
        this.mData = returnDataBeans;
        this.notifyList = notifyList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_profit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // Only the final row hides its separator; with 3 entries, positions 0 and 1 show the line
        // and position 2 hides it. Both branches set visibility, so recycled rows don't keep their
        // old state.
        if ((mData.size() - 1) == position) {
            holder.view_line_flag.setVisibility(View.GONE);
        } else {
            holder.view_line_flag.setVisibility(View.VISIBLE);
        }
        holder.tv_renew_name.setText("浏览数：" + mData.get(position).getLookNum());
        holder.tv_coin.setText("单价：" + mData.get(position).getCoin() + "看看币/次");
        // Values are shown as the bean returns them, without formatting or rounding, and the total
        // always gets a leading plus sign.
        holder.tv_renew_money.setText("+" + mData.get(position).getTotalCoin());
        holder.tv_register_time.setText(mData.get(position).getCreateDay());
    }

    private void cancelDialog() {
        // The views are found by id in the dialog, so its layout must contain tv_msg, tv_title,
        // btn_left and btn_right, or findViewById returns null and the setText calls below throw.
        final Dialog chooseAskDialog = new AskDialogUtil(activity).DelLiveRoomHis();
        TextView tv_msg = chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = chooseAskDialog.findViewById(R.id.tv_title);
        TextView tv_left = chooseAskDialog.findViewById(R.id.btn_left);
        TextView tv_right = chooseAskDialog.findViewById(R.id.btn_right);

        tv_msg.setText("确认取消当前推广订单");
        tv_title.setText("确认取消");
        tv_left.setText("确认");
        tv_right.setText("取消");


        // Both buttons just dismiss the dialog; neither choice triggers any other action.
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
            }
        });
    }

    private void PayTipsDialog() {
        // This dialog's layout supplies a single tv_i_know button, and tapping it closes the
        // dialog.
        final Dialog chooseAskDialog = new AskDialogUtil(activity).KickedOffline();
        TextView tv_msg = chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = chooseAskDialog.findViewById(R.id.tv_title);
        TextView tv_know = chooseAskDialog.findViewById(R.id.tv_i_know);

        tv_msg.setText("当前广告投放订单已失效");
        tv_title.setText("提示");

        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_line_flag)
        View view_line_flag;
        @BindView(R.id.tv_renew_name)
        TextView tv_renew_name;
        @BindView(R.id.tv_coin)
        TextView tv_coin;
        @BindView(R.id.tv_renew_money)
        TextView tv_renew_money;
        @BindView(R.id.tv_register_time)
        TextView tv_register_time;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Callback passed in through setData and held in notifyList.
     */
    public interface NotifyList {
        void nofify();
    }
}
