/*
 * Shows the user's promotion orders in a RecyclerView, one row per item, with labels, amounts and
 * buttons chosen by the item's adType code. setData swaps in the list and the refresh listener.
 * onBindViewHolder fills each row and wires its clicks, which open the pay or detail screen, show
 * a renewal dialog, or go through cancelDialog to cancelOrDelete. A successful request calls
 * NotifyList so the host can reload. Rows awaiting payment run a per-row countdown whose timer is
 * kept both on the ViewHolder and in countDownMap, so cancelAllTimers can stop every stored timer.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.DetailPromotionActivity;
import com.cytatia.goodshop.activity.PayPromotionActivity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.PromotionListBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.PromotionPayDialog;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPromotionListAdapter extends RecyclerView.Adapter<MyPromotionListAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount is 0 before setData. setData then stores the caller's list
     * reference rather than a copy.
     */
    private List<PromotionListBean.ReturnDataBean> mData = new ArrayList<>();
    private Activity activity;
    /**
     * May be null; cancelOrDelete checks it before calling back.
     */
    private NotifyList notifyList;
    /**
     * Keyed by the hashCode of a row's tv_expiration_time view, so rebinding the same row view
     * overwrites its earlier entry.
     */
    private SparseArray<CountDownTimer> countDownMap;

    public MyPromotionListAdapter(Activity activity) {
        this.activity = activity;
        countDownMap = new SparseArray<>();
    }

    /**
     * Replaces both the list and the listener, then redraws every row.
     */
    public void setData(NotifyList notifyList, List<PromotionListBean.ReturnDataBean> mData) {
        this.mData = mData;
        this.notifyList = notifyList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_promotion, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Names longer than 16 characters are cut to their first 16 plus "...". For example, a
        // 20-character name shows 16 characters and then the dots.
        if (mData.get(position).getAdName().length() > 16) {
            holder.tv_rename.setText(mData.get(position).getAdName().substring(0, 16) + "...");
        } else {
            holder.tv_rename.setText(mData.get(position).getAdName());
        }

        holder.tv_single_price.setText("客单价：" + mData.get(position).getSinglePrice() + "元/次点击");
        holder.tv_createtime.setText(mData.get(position).getCreateTime());
       /* (0待支付 2未通过 3审核中 4正在推广 5已结束 6已取消)*/
        int adType = mData.get(position).getAdType();
        switch (adType) {
            case 0://0待支付
                holder.tv_dzf_str.setText("待支付：");
                holder.tv_dzf.setText(mData.get(position).getTotalAmount() + "");
                holder.tv_dzf_str.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                holder.tv_dzf.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                holder.tv_expiration_time.setVisibility(View.VISIBLE);
                holder.tv_reason_forreview.setVisibility(View.GONE);
                holder.tv_detail_promotion.setVisibility(View.VISIBLE);
                holder.tv_pay.setVisibility(View.VISIBLE);
                holder.tv_pay.setText("前往支付");
                holder.tv_promotion_state_str.setVisibility(View.GONE);
                holder.tv_choose.setText("取消");
                
                // getExpirationTime is in epoch seconds, so it is scaled to milliseconds and now
                // is subtracted to get the remaining time. An expiry 3600 s ahead gives 3,600,000
                // ms. A past expiry gives a non-positive value, and the timer goes straight to
                // onFinish, which blanks the text.
                long expirationTime = Long.valueOf(mData.get(position).getExpirationTime()) * 1000 - System.currentTimeMillis();
                // A recycled holder may still own the timer of the row it showed before;
                // cancelling it stops that timer from writing into this row's text.
                if (holder.expirationTime != null) {
                    holder.expirationTime.cancel();
                    holder.expirationTime = null;
                }
                // Ticks once per second and rewrites the remaining-time text on each tick.
                holder.expirationTime = new CountDownTimer(expirationTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining milliseconds into days, hours, minutes and seconds.
                        // For example, 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
                        // The text folds days into hours, giving 25 hours, 1 minute and 1 second.
                        long day = millisUntilFinished / (24 * 3600 * 1000);
                        //计算差多少小时
                        long hour = (millisUntilFinished - day * 24 * 3600 * 1000) / (3600 * 1000);
                        //计算差多少分钟
                        long min = ((millisUntilFinished - day * 24 * 3600 * 1000 - hour * 3600 * 1000) / (60 * 1000));
                        //计算差多少秒//输出结果
                        long s = (millisUntilFinished - day * 24 * 3600 * 1000 - hour * 3600 * 1000 - min * 60 * 1000) / 1000;
                        String desc = ("剩" + (day * 24 + hour) + "小时" + min + "分" + s + "秒自动关闭");
                        holder.tv_expiration_time.setText(desc);
                    }

                    @Override
                    public void onFinish() {
                        holder.tv_expiration_time.setText("");
                    }
                }.start();
                // Registered so cancelAllTimers can reach this row's timer later.
                countDownMap.put(holder.tv_expiration_time.hashCode(), holder.expirationTime);

                break;
            case 2://2未通过
                holder.tv_dzf_str.setText("余额：");
                holder.tv_dzf.setText(mData.get(position).getDepositAmount() + "");
                holder.tv_dzf_str.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                holder.tv_dzf.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                // Rows that are not awaiting payment hide the countdown line and clear its text.
                holder.tv_expiration_time.setVisibility(View.GONE);
                holder.tv_expiration_time.setText("");
                holder.tv_reason_forreview.setVisibility(View.VISIBLE);
                holder.tv_reason_forreview.setText(mData.get(position).getReasonForReview());
                holder.tv_detail_promotion.setVisibility(View.GONE);
                holder.tv_pay.setVisibility(View.VISIBLE);
                holder.tv_pay.setText("重新编辑");
                holder.tv_promotion_state_str.setVisibility(View.VISIBLE);
                holder.tv_promotion_state_str.setBackgroundResource(R.drawable.bg_live_btn_pre);
                holder.tv_promotion_state_str.setText("未通过");
                holder.tv_promotion_state_str.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                holder.tv_choose.setText("取消");
                break;
            case 3://3审核中
                holder.tv_dzf_str.setText("余额：");
                holder.tv_dzf.setText(mData.get(position).getDepositAmount() + "");
                holder.tv_dzf_str.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                holder.tv_dzf.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                holder.tv_expiration_time.setVisibility(View.GONE);
                holder.tv_expiration_time.setText("");
                holder.tv_reason_forreview.setVisibility(View.GONE);
                holder.tv_detail_promotion.setVisibility(View.VISIBLE);
                holder.tv_pay.setVisibility(View.GONE);
                holder.tv_promotion_state_str.setVisibility(View.VISIBLE);
                holder.tv_promotion_state_str.setBackgroundResource(R.drawable.bg_live_wks);
                holder.tv_promotion_state_str.setText("审核中");
                holder.tv_promotion_state_str.setTextColor(activity.getResources().getColor(R.color.color_FC8F0F));
                holder.tv_choose.setText("");
                break;
            case 4://4正在推广
                holder.tv_dzf_str.setText("余额：");
                holder.tv_dzf.setText(mData.get(position).getDepositAmount() + "");
                holder.tv_detail_promotion.setVisibility(View.VISIBLE);
                holder.tv_pay.setVisibility(View.VISIBLE);
                holder.tv_pay.setText("续费");
                holder.tv_promotion_state_str.setVisibility(View.VISIBLE);
                holder.tv_promotion_state_str.setBackgroundResource(R.drawable.bg_promotion_blue);
                holder.tv_promotion_state_str.setText("正在推广");
                holder.tv_promotion_state_str.setTextColor(activity.getResources().getColor(R.color.c_56ADF8));
                holder.tv_expiration_time.setVisibility(View.GONE);
                holder.tv_expiration_time.setText("");
                holder.tv_choose.setText("");
                // isPrompt decides whether the low-balance warning is shown and switches the
                // amount colour to orange. The warning text is set below either way but is only
                // seen when visible.
                if (mData.get(position).isPrompt()) {
                    holder.tv_reason_forreview.setVisibility(View.VISIBLE);
                    holder.tv_dzf_str.setTextColor(activity.getResources().getColor(R.color.color_FC8F0F));
                    holder.tv_dzf.setTextColor(activity.getResources().getColor(R.color.color_FC8F0F));
                } else {
                    holder.tv_reason_forreview.setVisibility(View.GONE);
                    holder.tv_dzf.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                    holder.tv_dzf_str.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                }
                holder.tv_reason_forreview.setText("推广金额即将用尽，佣金耗尽后，推广将自动停止");
                break;
            case 5://5已结束
                holder.tv_dzf_str.setText("余额：");
                holder.tv_dzf.setText(mData.get(position).getDepositAmount() + "");
                holder.tv_dzf_str.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                holder.tv_dzf.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                holder.tv_detail_promotion.setVisibility(View.VISIBLE);
                if (mData.get(position).isPrompt()) {
                    // The expiry is converted from seconds to milliseconds before formatting. Only
                    // prompted ended rows get this notice and the renew button.
                    holder.tv_reason_forreview.setText("在" + Util.getMdime(Long.valueOf(mData.get(position).getExpirationTime()) * 1000) + "前未处理，推广将自动失效");
                    holder.tv_reason_forreview.setVisibility(View.VISIBLE);
                    holder.tv_pay.setVisibility(View.VISIBLE);
                    holder.tv_pay.setText("续费");
                } else {
                    holder.tv_pay.setVisibility(View.GONE);
                    holder.tv_reason_forreview.setVisibility(View.GONE);
                }
                holder.tv_choose.setText("删除");
                holder.tv_promotion_state_str.setVisibility(View.VISIBLE);
                holder.tv_promotion_state_str.setBackgroundResource(R.drawable.bg_live_btn_end);
                holder.tv_promotion_state_str.setText("已结束");
                holder.tv_promotion_state_str.setTextColor(activity.getResources().getColor(R.color.color999999));
                holder.tv_expiration_time.setVisibility(View.GONE);
                holder.tv_expiration_time.setText("");
                break;
            case 6://6已取消
                // Cancelled orders show no creation time.
                holder.tv_createtime.setText("");
                holder.tv_dzf_str.setText("余额：");
                holder.tv_dzf.setText(mData.get(position).getDepositAmount() + "");
                holder.tv_dzf_str.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                holder.tv_dzf.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                holder.tv_detail_promotion.setVisibility(View.VISIBLE);
                holder.tv_pay.setVisibility(View.GONE);
                holder.tv_choose.setText("删除");
                holder.tv_expiration_time.setVisibility(View.GONE);
                holder.tv_expiration_time.setText("");
                holder.tv_reason_forreview.setVisibility(View.GONE);
                holder.tv_promotion_state_str.setVisibility(View.VISIBLE);
                holder.tv_promotion_state_str.setBackgroundResource(R.drawable.bg_live_btn_end);
                holder.tv_promotion_state_str.setText("已取消");
                holder.tv_promotion_state_str.setTextColor(activity.getResources().getColor(R.color.color999999));
                break;
        }
        // The pay button branches on its own label, so the labels set in the switch and these
        // string comparisons must stay identical. "前往支付" opens the pay screen, and "续费" opens
        // PromotionPayDialog with the item's single price, minimum renewal amount and id. Any
        // other label, such as "重新编辑", falls through to PayTipsDialog(0).
        holder.tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.tv_pay.getText().toString().equals("前往支付")) {
                    // Passes order type "16", the item id as a string goodsId, and an empty
                    // integral extra.
                    activity.startActivity(new Intent(activity, PayPromotionActivity.class).putExtra("orderType", "16").putExtra("goodsId", mData.get(position).getId() + "").putExtra("integral", ""));
                } else if (holder.tv_pay.getText().toString().equals("续费")) {
                        //续费
                        new PromotionPayDialog(activity, R.style.Theme_ShareDialog, mData.get(position).getSinglePrice(), mData.get(position).getMinRenewAmount(), false, "", "" + mData.get(position).getId()).show();

                } else {
                    PayTipsDialog(0);
                }
            }
        });
        // The cancel label on an adType 2 row leads to the refund dialog (kind 0) with request
        // type 0. The cancel label on any other row, here only adType 0, uses kind 1 with type 1.
        // The delete label uses kind 2 with type 1. The listeners capture the position from bind
        // time and read mData at click time.
        holder.tv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.tv_choose.getText().toString().equals("取消")) {
                    if (mData.get(position).getAdType() == 2) {
                        cancelDialog(mData.get(position).getId(), 0, 0);
                    } else {
                        cancelDialog(mData.get(position).getId(), 0, 1);
                    }
                } else {//删除
                    cancelDialog(mData.get(position).getId(), 1, 2);
                }
            }
        });
        holder.tv_detail_promotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed as an int extra named adVideoId.
                activity.startActivity(new Intent(activity, DetailPromotionActivity.class).putExtra("adVideoId", mData.get(position).getId()));
            }
        });
        // Only the last row hides its bottom divider line.
        if (mData.size() - 1 == position) {
            holder.view_line_flag.setVisibility(View.GONE);
        } else {
            holder.view_line_flag.setVisibility(View.VISIBLE);
        }

    }

    /**
     * dialogKind only chooses the dialog's texts, while type chooses which button sends the
     * request. Type 0 acts on the left button and type 1 on the right one. Both buttons dismiss
     * the dialog, so the other button simply closes it.
     */
    private void cancelDialog(int adVideoId, int type, int dialogKind) {
        final Dialog chooseAskDialog = new AskDialogUtil(activity).DelLiveRoomHis();
        TextView tv_msg = (TextView) chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = (TextView) chooseAskDialog.findViewById(R.id.tv_title);
        TextView btn_left = (TextView) chooseAskDialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) chooseAskDialog.findViewById(R.id.btn_right);
        if (dialogKind == 0) {
            tv_msg.setText("退款处理中，今日可能无法创建新\n的广告投放");
            tv_title.setText("提示");
            btn_left.setText("确认退款");
            btn_right.setText("再想想");
        } else if (dialogKind == 1) {
            tv_msg.setText("确认取消当前推广订单");
            tv_title.setText("确认取消");
            btn_left.setText("确认");
            btn_right.setText("取消");
        } else {
            tv_msg.setText("确认删除该推广订单");
            tv_title.setText("确认删除");
            btn_left.setText("取消");
            btn_right.setText("确认");
        }
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    cancelOrDelete(adVideoId, type);
                }
                chooseAskDialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    cancelOrDelete(adVideoId, type);
                }
                chooseAskDialog.dismiss();
            }
        });
    }

    /**
     * Sends the id and type as string form parameters. A success code triggers a list refresh
     * through notifyList plus a toast. Any other code produces nothing here, and network failures
     * are handed to RestClient.processNetworkError.
     */
    void cancelOrDelete(int adVideoId, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("adVideoId", adVideoId + "");
        params.put("type", type + "");
        RestClient.apiService().getCancelOrDelete(params).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // Stops when RestClient.processResponseError returns false; only a true result
                // goes on to read the body.
                if (!RestClient.processResponseError(activity, response)) return;
                // "0000" is the return code this adapter treats as success.
                if ("0000".equals(response.body().getReturnCode())) {
                    if (notifyList != null) {
                        notifyList.nofify();
                    }
                    ToastUtils.showToastShort("操作成功");
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    /**
     * This adapter only calls it with kind 0, which tells the user to act from the PC side. Any
     * other kind shows the expired-order message. The dialog closes only through its single
     * button.
     */
    private void PayTipsDialog(int dialogKind) {
        final Dialog chooseAskDialog = new AskDialogUtil(activity).KickedOffline();
        TextView tv_msg = (TextView) chooseAskDialog.findViewById(R.id.tv_msg);
        TextView tv_title = (TextView) chooseAskDialog.findViewById(R.id.tv_title);
        TextView tv_i_know = (TextView) chooseAskDialog.findViewById(R.id.tv_i_know);
        if (dialogKind == 0) {
            tv_msg.setText("请登录PC端操作");
            tv_title.setText("提示");
        } else {
            tv_msg.setText("当前广告投放订单已失效");
            tv_title.setText("提示");
        }
        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
            }
        });
    }

    /**
     * The view fields stay package-private so the generated binding class can assign them.
     * ButterKnife.bind fills them in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_rename; //标题
        TextView tv_choose; //取消、删除 按钮
        TextView tv_detail_promotion; //推广详情按钮
        View view_line_flag; //横线
        TextView tv_dzf; // 待支付金额/余额
        TextView tv_dzf_str; // 余额：待支付：
        TextView tv_single_price; // 单价元/次点击
        TextView tv_createtime; // 创建时间
        TextView tv_expiration_time; // 剩xxx小时自动关闭
        TextView tv_reason_forreview; // 是否展示原因
        TextView tv_pay; // 前往支付/重新编辑/续费
        TextView tv_promotion_state_str; // 推广状态

        /**
         * Owned by the holder so the next bind of this holder can cancel a countdown that is still
         * running.
         */
        private CountDownTimer expirationTime;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }


    }

    /**
     * Cancels every timer stored in countDownMap but leaves the entries in place. Keys are looked
     * up through keyAt so gaps in the sparse keys are skipped.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer = countDownMap.get(countDownMap.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * Implemented by the host and called after a cancel or delete request succeeds, so the host
     * can reload the list.
     */
    public interface NotifyList {
        void nofify();
    }

}
