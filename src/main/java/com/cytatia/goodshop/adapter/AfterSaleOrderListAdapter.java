/*
 * Lists after-sale orders. Each row shows a header name chosen by type, the summed goods count,
 * the refund and freight amounts, and a status block chosen by refund state. Each row also holds a
 * nested goods list drawn by the inner AfterSaleOrderChildListAdapter. A row tap opens
 * AfterSaleOrderDetailActivity, and touches on the nested list are forwarded to the row, so they
 * open it too. A tap on the delete label calls the registered clickItem. The child adapter is an
 * inner class, so it shares the outer activity and the df formatter.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.AfterSaleOrderDetailActivity;
import com.cytatia.goodshop.bean.AfterSaleOrderListBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AfterSaleOrderListAdapter extends RecyclerView.Adapter<AfterSaleOrderListAdapter.ViewHolder> {


    private Activity activity;
    private List<AfterSaleOrderListBean.ReturnDataBean> mData = new ArrayList<>();
    /**
     * type picks the header. 1 shows the organizer name with iv_xiao visible, 2 shows the
     * distribute depot name, and any other value shows the afterSaleId after an order-number
     * label.
     */
    private int type;
    /**
     * df is built once and reused by every child adapter for price text. US symbols make "." the
     * separator, so lastIndexOf(".") finds the span end.
     */
    private DecimalFormat df;
    /**
     * clickItem stays null until it is registered through clickItem(...). The delete tap checks
     * for null, so rows bind and tap without a listener.
     */
    private clickItem clickItem;

    public void clickItem(clickItem clickItem) {
        this.clickItem = clickItem;
    }

    public AfterSaleOrderListAdapter(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
        df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        df.applyPattern("0.00");
    }


    /**
     * The caller's list is kept by reference and every row is redrawn. A null list makes
     * getItemCount throw.
     */
    public void setData(List<AfterSaleOrderListBean.ReturnDataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_provider_order_3, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The listener reads mData at the position captured during this bind, at the moment of the
        // tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, AfterSaleOrderDetailActivity.class);
                // The detail screen receives the afterSaleId under the key "tkOrderId".
                intent.putExtra("tkOrderId", mData.get(position).getAfterSaleId());
                activity.startActivity(intent);
            }
        });
        if (type == 1) {
            holder.iv_xiao.setVisibility(View.VISIBLE);
            holder.tv_user_name.setText(mData.get(position).getOrganizerName());
        } else if (type == 2) {
            holder.iv_xiao.setVisibility(View.GONE);
            holder.tv_user_name.setText(mData.get(position).getDistributeDepotName());
        } else {
            holder.iv_xiao.setVisibility(View.GONE);
            holder.tv_user_name.setText("订单编号：" + mData.get(position).getAfterSaleId());
        }
        // Sums getNum over all goods of the order. Goods with counts 2 and 3 give "共5件" (5 items
        // in total). An empty goods list gives 0.
        int num = 0;
        for (int i = 0; i < mData.get(position).getOrderGoods().size(); i++) {
            num += mData.get(position).getOrderGoods().get(i).getNum();
        }
        holder.tv_price_freight_num.setText("共" + num + "件，退款金额共");

        // The amount is turned into text by concatenation, not df, so it is not forced to two
        // decimals the way child prices are.
        holder.tv_refund_money.setText(mData.get(position).getRefundMoney() + "");

        // Both comparisons test for zero. A zero freight prints the fixed "0.00", and any other
        // value is appended in its default string form.
        if (mData.get(position).getFreightAmount() == 0.00 || mData.get(position).getFreightAmount() == 0) {
            holder.tv_freight_amount.setText("含运费：" + "¥ " + "0.00");
        } else {
            holder.tv_freight_amount.setText("含运费：" + "¥ " + mData.get(position).getFreightAmount());
        }

        // Each refund state sets the status text, the visibility of the refund time and the delete
        // label, and the type label with its color. States 1–4 are labeled refund and 11–17
        // return-and-refund. States 4, 15 and 16 use "关闭" in color595959 and are the only ones
        // that show the delete label. A state outside these values changes none of these views.
        if (mData.get(position).getRefundState() == 1) {
            holder.tv_pay_money.setText("退款处理中 平台已拒绝 待买家处理");
            holder.tv_refund_time.setVisibility(View.VISIBLE);
            holder.tv_delete_record.setVisibility(View.GONE);
            holder.tv_tpye_name.setText("退款");
            holder.tv_tpye_name.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
            holder.tv_refund_time.setText(mData.get(position).getRefundTime());
        } else if (mData.get(position).getRefundState() == 2) {
            holder.tv_pay_money.setText("退款处理中 平台审核中");
            holder.tv_refund_time.setVisibility(View.VISIBLE);
            holder.tv_delete_record.setVisibility(View.GONE);
            holder.tv_tpye_name.setText("退款");
            holder.tv_tpye_name.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
            holder.tv_refund_time.setText(mData.get(position).getRefundTime());
        } else if (mData.get(position).getRefundState() == 3) {
            holder.tv_pay_money.setText("退款成功");
            // Completed states 3 and 14 hide the refund time and do not set its text.
            holder.tv_refund_time.setVisibility(View.GONE);
            holder.tv_delete_record.setVisibility(View.GONE);
            holder.tv_tpye_name.setText("退款");
            holder.tv_tpye_name.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
        } else if (mData.get(position).getRefundState() == 4) {
            holder.tv_pay_money.setText("退款关闭 退款已关闭");
            holder.tv_refund_time.setVisibility(View.GONE);
            holder.tv_delete_record.setVisibility(View.VISIBLE);
            holder.tv_tpye_name.setText("关闭");
            holder.tv_tpye_name.setTextColor(activity.getResources().getColor(R.color.color595959));
        } else if (mData.get(position).getRefundState() == 11 || mData.get(position).getRefundState() == 13) {
            //平台审核中
            holder.tv_pay_money.setText("退货退款处理中 平台审核中");
            holder.tv_refund_time.setVisibility(View.VISIBLE);
            holder.tv_delete_record.setVisibility(View.GONE);
            holder.tv_tpye_name.setText("退货退款");
            holder.tv_tpye_name.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
            holder.tv_refund_time.setText(mData.get(position).getRefundTime());
        } else if (mData.get(position).getRefundState() == 12) {
            //填写物流
            holder.tv_pay_money.setText("退货退款处理中 待买家填写物流");
            holder.tv_refund_time.setVisibility(View.VISIBLE);
            holder.tv_delete_record.setVisibility(View.GONE);
            holder.tv_tpye_name.setText("退货退款");
            holder.tv_tpye_name.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
            holder.tv_refund_time.setText(mData.get(position).getRefundTime());
        } else if (mData.get(position).getRefundState() == 14) {
            //退款成功
            holder.tv_pay_money.setText("退款成功");
            holder.tv_refund_time.setVisibility(View.GONE);
            holder.tv_delete_record.setVisibility(View.GONE);
            holder.tv_tpye_name.setText("退货退款");
            holder.tv_tpye_name.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
        } else if (mData.get(position).getRefundState() == 15 || mData.get(position).getRefundState() == 16) {
            //退款关闭
            holder.tv_pay_money.setText("退款关闭  退货退款已关闭");
            holder.tv_refund_time.setVisibility(View.GONE);
            holder.tv_delete_record.setVisibility(View.VISIBLE);
            holder.tv_tpye_name.setText("关闭");
            holder.tv_tpye_name.setTextColor(activity.getResources().getColor(R.color.color595959));
        } else if (mData.get(position).getRefundState() == 17) {
            //平台拒绝
            holder.tv_pay_money.setText("退货退款处理中 平台已拒绝  待买家处理");
            holder.tv_refund_time.setVisibility(View.VISIBLE);
            holder.tv_delete_record.setVisibility(View.GONE);
            holder.tv_tpye_name.setText("退货退款");
            holder.tv_tpye_name.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
            holder.tv_refund_time.setText(mData.get(position).getRefundTime());
        }
        // The listener is attached on every bind, but the label is visible only for states 4, 15
        // and 16. It passes the bound position and that order's afterSaleId.
        holder.tv_delete_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickItem != null) {
                    clickItem.getDelete(position, mData.get(position).getAfterSaleId());
                }
            }
        });
        // Returns itemView.onTouchEvent's result, so touches on the goods list drive the row's own
        // click handling. A tap there opens the detail screen like a tap elsewhere on the row.
        holder.recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return holder.itemView.onTouchEvent(motionEvent);
            }
        });
        // A new layout manager and child adapter are made on every bind, so a recycled row never
        // keeps the previous order's goods adapter.
        holder.recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        AfterSaleOrderChildListAdapter afterSaleOrderChildListAdapter = new AfterSaleOrderChildListAdapter(activity);
        holder.recycler_view.setAdapter(afterSaleOrderChildListAdapter);
        // With nested scrolling off, the inner list does not start nested scrolls with its
        // scrolling parent.
        holder.recycler_view.setNestedScrollingEnabled(false);
        // The child's list is null until this call, and its getItemCount dereferences it, so this
        // setData must stay in the bind.
        afterSaleOrderChildListAdapter.setData(mData.get(position).getOrderGoods());
    }

    /**
     * Delete callback that receives the row position and that order's afterSaleId.
     */
    public interface clickItem {
        void getDelete(int position, String id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_user_name;
        ImageView iv_xiao;
        RecyclerView recycler_view;
        TextView tv_view_details;
        TextView tv_delete_record;
        TextView tv_price_freight_num;
        TextView tv_refund_money;
        TextView tv_freight_amount;
        TextView tv_pay_money;
        TextView tv_refund_time;
        TextView tv_tpye_name;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binding fills all eleven fields through
            // AfterSaleOrderListAdapter$ViewHolder_ViewBinding, so each id must exist in
            // item_provider_order_3.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Draws each goods item of one order. mContext is used only to inflate rows, while colors,
     * Glide loading and df come from the enclosing adapter instance.
     */
    class AfterSaleOrderChildListAdapter extends RecyclerView.Adapter<AfterSaleOrderChildListAdapter.UnitItemHolder> {
        private Context mContext;
        /**
         * Null until setData runs, and both getItemCount and onBindViewHolder read it directly.
         */
        private List<AfterSaleOrderListBean.ReturnDataBean.OrderGoodsBean> itemOrderRespsBeans;

        public AfterSaleOrderChildListAdapter(Context mContext) {
            this.mContext = mContext;
        }

        public void setData(List<AfterSaleOrderListBean.ReturnDataBean.OrderGoodsBean> itemOrderRespsBeans) {
            this.itemOrderRespsBeans = itemOrderRespsBeans;
            notifyDataSetChanged();
        }

        @Override
        public UnitItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_distributor_order_child_list, parent, false);
            return new UnitItemHolder(view);
        }

        class UnitItemHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            TextView tv_color_size;
            RoundedImageView user_head;
            TextView tv_price;
            TextView tv_rmb;
            TextView tv_amount;
            TextView tv_no_not;

            public UnitItemHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public void onBindViewHolder(UnitItemHolder holder, int position) {
            holder.tv_name.setText(itemOrderRespsBeans.get(position).getGoodsName());
            holder.tv_color_size.setText(itemOrderRespsBeans.get(position).getGoodsPlanName());
            // getRealTicketAmount goes through BigDecimal and df, so 8 becomes "8.00", and the
            // span below then enlarges "8".
            SpannableString sp = new SpannableString(df.format(new BigDecimal(itemOrderRespsBeans.get(position).getRealTicketAmount())));
            sp.setSpan(new RelativeSizeSpan(1.27f), 0, sp.toString().lastIndexOf("."), 0);//设置.前的字体稍微放大
            holder.tv_price.setText(sp);
            // The label and the price both use color_fc0f4a.
            holder.tv_rmb.setText("退款¥");
            holder.tv_rmb.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
            holder.tv_price.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
            // Unlike the detail adapter, the quantity is always shown, even when it is 1.
            holder.tv_amount.setText("x" + itemOrderRespsBeans.get(position).getNum());
            // skipMemoryCache bypasses Glide's in-memory cache for this image, and the placeholder
            // shows until it loads.
            Glide.with(activity).load(itemOrderRespsBeans.get(position).getGoodsImage()).skipMemoryCache(true).placeholder(R.mipmap.ivoccupation_nor).into(holder.user_head);
        }

        @Override
        public int getItemCount() {
            return itemOrderRespsBeans.size();
        }
    }
}
