/*
 * Lists a provider's orders in a RecyclerView, one row per order, and each row holds a nested list
 * of that order's goods. setData supplies the orders and a NotifyList. onBindViewHolder then sets
 * the state label, the buttons, the price texts and a nested ProviderOrderChildListAdapter, which
 * shows at most six goods until expanded. Row clicks and buttons start detail, logistics or
 * shipping activities from the host activity, or open confirm dialogs. Those dialogs send delete
 * or cancel requests through RestClient and, on success, call NotifyList so the owner can reload.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.DetailSelfOrderActivity;
import com.cytatia.goodshop.activity.FillLogisticsNumActivity;
import com.cytatia.goodshop.activity.GoodLogisticsActivity;
import com.cytatia.goodshop.activity.LogisticsListActivity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.DeleteOrderBean;
import com.cytatia.goodshop.bean.ListGoodsEntity;
import com.cytatia.goodshop.bean.ProviderOrderListBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows are built from mData only; activity serves both as the Context for views, resources and
 * Glide and as the host that starts activities and receives their results.
 */
public class SelfOrderListAdapter extends RecyclerView.Adapter<SelfOrderListAdapter.ViewHolder> {
    Activity activity;
    clickItem clickItem;
    /**
     * Starts as an empty list so getItemCount returns 0 before setData; setData replaces it with
     * the caller's own list, so later changes to that list show only after another notify.
     */
    public List<ProviderOrderListBean.ReturnDataBean.DataBean> mData = new ArrayList<>();
    /**
     * Called after a successful delete or cancel; when it is null only the toast appears.
     */
    private NotifyList notifyList;
    private IWXAPI api;
    private int status;

    public SelfOrderListAdapter(Activity activity, int status) {
        this.activity = activity;
        this.status = status;
    }

    public void clickItem(SelfOrderListAdapter.clickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * listBeans must not be null, because getItemCount calls size() on it.
     */
    public void setData(NotifyList notifyList, List<ProviderOrderListBean.ReturnDataBean.DataBean> listBeans) {
        this.mData = listBeans;
        this.notifyList = notifyList;
        notifyDataSetChanged();
    }

    @Override
    public SelfOrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the layout's params apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_self_order_1, parent, false);
        return new SelfOrderListAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Tapping the whole row opens DetailSelfOrderActivity with the order's id under the key
        // orderId.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(activity, DetailSelfOrderActivity.class);
                intent1.putExtra("orderId", mData.get(position).getOrderId());
                activity.startActivity(intent1);
            }
        });
        // Locale.US symbols keep '.' as the decimal separator, which the span below and the price
        // texts rely on; for example 12.5 formats as 12.50.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        df.applyPattern("0.00");
        // The discount rows show only when the order is an activity order and its total discount
        // is present and not exactly the text "0"; since only that exact text is compared, a value
        // like "0.00" still shows them.
        if (mData.get(position).isActivity()
                && mData.get(position).getActivityTotalDiscount() != null && !mData.get(position).getActivityTotalDiscount().equals("0")) {
            holder.ll_huiyuan.setVisibility(View.VISIBLE);
            holder.ll_zuan.setVisibility(View.VISIBLE);
            holder.tv_back_earning.setText(mData.get(position).getActivityTotalDiscount());
        } else {
            holder.ll_huiyuan.setVisibility(View.GONE);
            holder.ll_zuan.setVisibility(View.GONE);
        }
        // The colour is reset and both buttons start hidden; each case shows the ones it names.
        // Case 3 sets a label on tv_handle but hides it.
        holder.tv_tpye_name.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
        holder.tv_handle.setVisibility(View.GONE);
        holder.tv_set.setVisibility(View.GONE);
        // The label, the tv_handle text and the button visibility chosen here are a starting
        // point; tv_set is decided again by the loop at the end of this method.
        switch (mData.get(position).getState()) {
            case 0://未支付
                holder.tv_tpye_name.setText("未支付");
                break;
            case 13://交易关闭
                holder.tv_tpye_name.setText("交易关闭");
                holder.tv_tpye_name.setTextColor(activity.getResources().getColor(R.color.color595959));
                holder.layout_btn.setVisibility(View.VISIBLE);
                holder.tv_set.setVisibility(View.GONE);
                holder.tv_handle.setText("删除订单");
                holder.tv_handle.setVisibility(View.VISIBLE);
                break;
            case 1://待支付
                holder.tv_tpye_name.setText("待支付");
                holder.layout_btn.setVisibility(View.VISIBLE);
                holder.tv_handle.setText("取消订单");
                holder.tv_set.setVisibility(View.GONE);
                holder.tv_handle.setVisibility(View.VISIBLE);
                break;
            case 2://已支付
                holder.tv_tpye_name.setText("已支付");
                break;
            case 3://待发货
                holder.tv_tpye_name.setText("待发货");
                holder.layout_btn.setVisibility(View.VISIBLE);
                holder.tv_handle.setVisibility(View.GONE);
                holder.tv_handle.setText("查看物流");
                holder.tv_set.setVisibility(View.VISIBLE);
                break;
            case 4://已发货
                holder.tv_tpye_name.setText("已发货");
                holder.tv_handle.setVisibility(View.VISIBLE);
                holder.tv_handle.setText("查看物流");
                holder.layout_btn.setVisibility(View.VISIBLE);
                break;
            case 5://待收货
                holder.tv_tpye_name.setText("待收货");
                holder.tv_handle.setText("查看物流");
                holder.layout_btn.setVisibility(View.VISIBLE);
                holder.tv_handle.setVisibility(View.VISIBLE);
                holder.tv_set.setVisibility(View.GONE);
                break;
            case 6://已完成
                holder.tv_tpye_name.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                holder.tv_tpye_name.setText("已完成");
                holder.tv_handle.setText("查看物流");
                holder.layout_btn.setVisibility(View.VISIBLE);
                holder.tv_handle.setVisibility(View.VISIBLE);
                holder.tv_set.setVisibility(View.GONE);
                break;
            case 7://已超时
                holder.tv_tpye_name.setText("已超时");
                holder.layout_btn.setVisibility(View.VISIBLE);
                holder.tv_set.setVisibility(View.GONE);
                holder.tv_handle.setText("删除订单");
                holder.tv_handle.setVisibility(View.VISIBLE);
                break;
            case 8://订单异常
                holder.tv_tpye_name.setText("订单异常");
                break;
            case 9://已取消
                holder.tv_tpye_name.setText("已取消");
                holder.tv_handle.setText("删除订单");
                holder.tv_handle.setVisibility(View.VISIBLE);
                break;
            case 10://待发货(部分)
                holder.tv_tpye_name.setText("待发货(部分)");
                holder.layout_btn.setVisibility(View.VISIBLE);
                holder.tv_handle.setVisibility(View.VISIBLE);
                holder.tv_handle.setText("查看物流");
                holder.tv_set.setVisibility(View.VISIBLE);
                break;

        }
        String str;
        // Formats the total to two decimals and enlarges the digits before the point by 1.27; for
        // example 128.5 becomes "128.50", with "128" enlarged and ".50" left at normal size.
        SpannableString msp = new SpannableString(df.format(new BigDecimal(mData.get(position).getTotalPrice())));
        msp.setSpan(new RelativeSizeSpan(1.27f)
                , 0, msp.toString().lastIndexOf(".")
                , 0);
        holder.tv_pay_money.setText(msp);
        // Freight text: postage type 0 shows the formatted freight followed by 元, 1 shows 包邮, and
        // any other value shows 买家到付.
        if (mData.get(position).getPostageType() == 0) {//统一邮费
            str = df.format(new BigDecimal(mData.get(position).getProductFreightPrice())) + "元";
        } else if (mData.get(position).getPostageType() == 1) {//包邮
            str = "包邮";
        } else {//买家到付
            str = "买家到付";
        }

        // Only orders whose aboutId is "30" or "40" add the discount part, and the earn price is
        // printed as returned, not formatted. For example old price 100, earn price 10, postage
        // type 1 and 2 items gives 总价¥100.00,优惠¥10,运费:包邮,共2件.
        if (mData.get(position).getAboutId().equals("30") || mData.get(position).getAboutId().equals("40")) {//总价, 优惠, 运费, 共件
            holder.tv_price_freight_num.setText("总价¥" + df.format(new BigDecimal(mData.get(position).getOldPrice()))
                    + "," + "优惠¥" + mData.get(position).getTotalEarnPrice() + ",运费:" + str + ",共" + mData.get(position).getNum() + "件");
        } else {
            holder.tv_price_freight_num.setText("总价¥" + df.format(new BigDecimal(mData.get(position).getOldPrice())) + ",运费:" + str
                    + ",共" + mData.get(position).getNum() + "件");
        }
        //删除订单 取消订单 查看物流
        holder.tv_handle.setOnClickListener(v -> {
            switch (mData.get(position).getState()) {
                case 1://待支付
                    cancelDialog(mData.get(position).getOrderId());
                    break;
                case 7://已超时
                case 9://已取消
                case 13://已交易关闭
                    deleteDialog(mData.get(position).getOrderId());
                    break;
                case 4://查看物流
                case 5://查看物流
                case 6://查看物流
                case 10://查看物流
                    // Split orders open a list of shipments and other orders open the single
                    // logistics page, both keyed by orderId.
                    if (mData.get(position).isSplittingOrder()) {//是否为拆单
                        Intent intent = new Intent(activity, LogisticsListActivity.class);
                        intent.putExtra("orderId", mData.get(position).getOrderId());
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, GoodLogisticsActivity.class);
                        intent.putExtra("orderId", mData.get(position).getOrderId());
                        activity.startActivity(intent);
                    }
                    break;
            }
        });
        holder.tv_set.setOnClickListener(v -> {//发货
            // After-sale orders always go to partial shipping (isAll false) with request code 666;
            // every other path here uses 123.
            if (mData.get(position).isExistAfterSale()) {//是否为售后订单
                Intent intent1 = new Intent(activity, FillLogisticsNumActivity.class);
                intent1.putExtra("isAll", false);
                intent1.putExtra("orderId", mData.get(position).getOrderId());
                activity.startActivityForResult(intent1, 666);
            } else {
                // With more than one item, a partly shipped order (state 10) goes straight to
                // partial shipping, and any other state lets the user choose whole or partial in
                // chooseDelivery; a single item is always shipped as a whole order.
                if (mData.get(position).getItemOrderResps().size() > 1) {
                    if (mData.get(position).getState() == 10) {
                        Intent intent1 = new Intent(activity, FillLogisticsNumActivity.class);
                        intent1.putExtra("orderId", mData.get(position).getOrderId());
                        intent1.putExtra("isAll", false);
                        activity.startActivityForResult(intent1, 123);
                    } else {
                        chooseDelivery(mData.get(position).getOrderId());
                    }
                } else {
                    Intent intent1 = new Intent(activity, FillLogisticsNumActivity.class);
                    intent1.putExtra("orderId", mData.get(position).getOrderId());
                    intent1.putExtra("isAll", true);
                    activity.startActivityForResult(intent1, 123);
                }
            }
        });
        holder.tv_user_name.setText(mData.get(position).getDepotName());
        holder.recycler_view.setLayoutManager(Util.getRecyclerViewManager(false, activity));
        // A new child adapter is made on each bind, so the expanded state of a recycled row does
        // not carry over.
        ProviderOrderChildListAdapter adapter = new ProviderOrderChildListAdapter(activity, mData.get(position).getState());
        holder.recycler_view.setAdapter(adapter);
        // list is a copy of the order's items, and listNeed is what the child adapter shows; the
        // ll_btn listener below shares both lists.
        List<ListGoodsEntity> list = new ArrayList<>();
        list.clear();
        list.addAll(mData.get(position).getItemOrderResps());

        List<ListGoodsEntity> listNeed = new ArrayList<>();
        listNeed.clear();
        // Bounds are set to the drawable's minimum size because setCompoundDrawables, unlike its
        // WithIntrinsicBounds variant, uses the bounds already set on the drawable.
        Drawable drawable_top = activity.getResources().getDrawable(R.mipmap.iv_arrow_up_red);
        drawable_top.setBounds(0, 0, drawable_top.getMinimumWidth(), drawable_top.getMinimumHeight());
        Drawable drawable_bottom = activity.getResources().getDrawable(R.mipmap.iv_arrow_down_red);
        drawable_bottom.setBounds(0, 0, drawable_bottom.getMinimumWidth(), drawable_bottom.getMinimumHeight());

        // More than six items collapse to the first six with a 共N件 toggle; for example 8 items
        // show 6 rows, 共8件 and the down arrow. Six or fewer show all items and hide the toggle.
        if (list.size() > 6) {
            holder.ll_btn.setVisibility(View.VISIBLE);
            holder.tv_tx_btn.setText("共" + list.size() + "件");
            holder.tv_tx_btn.setCompoundDrawables(null, null, drawable_bottom, null);
            listNeed.clear();
            for (int i = 0; i < 6; i++) {
                listNeed.add(list.get(i));
            }
            adapter.setData(listNeed);
        } else {
            holder.ll_btn.setVisibility(View.GONE);
            listNeed.clear();
            listNeed.addAll(list);
            adapter.setData(listNeed);
        }

        holder.ll_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's own text holds the state: 收起 means expanded, so a click collapses
                // back to six, and any other text expands to the full list. The six-item loop runs
                // only while ll_btn is visible, which needs more than six items.
                if (holder.tv_tx_btn.getText().toString().equals("收起")) {
                    listNeed.clear();
                    for (int i = 0; i < 6; i++) {
                        listNeed.add(list.get(i));
                    }
                    adapter.setData(listNeed);
                    holder.tv_tx_btn.setText("共" + list.size() + "件");
                    holder.tv_tx_btn.setCompoundDrawables(null, null, drawable_bottom, null);
                } else {
                    listNeed.clear();
                    listNeed.addAll(list);
                    adapter.setData(listNeed);
                    holder.tv_tx_btn.setText("收起");
                    holder.tv_tx_btn.setCompoundDrawables(null, null, drawable_top, null);
                }
            }
        });
        holder.iv_xiao.setBackgroundResource(R.mipmap.ic_zi_order);
        // Touches on the nested list are passed to the row's itemView so tapping a goods line can
        // reach the row's click listener; the returned flag tells the nested list whether the
        // event was consumed.
        holder.recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });
        // This loop has the final say on tv_set. The button ends visible only if some item has
        // channel 0 or below and state 3, because the loop breaks on that first match; every other
        // pass hides it. For example items (channel 1) then (channel 0, state 3) end visible,
        // while an empty item list leaves the switch's choice.
        for (int i = 0; i < mData.get(position).getItemOrderResps().size(); i++) {
            if (mData.get(position).getItemOrderResps().get(i).getChannel() <= 0) {
                if (mData.get(position).getItemOrderResps().get(i).getState() == 3) {
                    holder.tv_set.setVisibility(View.VISIBLE);
                    break;
                } else {
                    holder.tv_set.setVisibility(View.GONE);
                }
            } else {
                holder.tv_set.setVisibility(View.GONE);
            }
        }
    }

    public interface clickItem {
        void getItemClick(String name, int channel, String str, String payClass);

        void getId(String orderId, int refundsType);

        void getRefresh(String orderId, int expressId);
    }

    /**
     * Implemented by the owner to reload the list after a delete or cancel succeeds.
     */
    public interface NotifyList {
        void nofify();
    }

    /**
     * 确认删除
     */
    private void deleteDialog(String orderId) {
        // Builds the yes/no dialog: the left button only dismisses it, and the right one sends the
        // delete request and then dismisses.
        AskDialogUtil chooseAskDialog = new AskDialogUtil(activity);
        Dialog myDialog = chooseAskDialog.msgDialog();
        TextView tv_msg = myDialog.findViewById(R.id.tv_msg);
        TextView tv_left = myDialog.findViewById(R.id.btn_left);
        TextView tv_right = myDialog.findViewById(R.id.btn_right);
        tv_msg.setText("是否删除该订单");
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOrder(orderId);
                myDialog.dismiss();
            }
        });
    }

    /**
     * Offers whole-order shipping (tv_1, isAll true) or partial shipping (tv_2, isAll false), both
     * with request code 123; tv_cancel just closes the dialog.
     */
    void chooseDelivery(String orderId) {
        DialogUtil dialogUtil = new DialogUtil(activity);
        Dialog dialog = dialogUtil.ChooseDeliveryType();
        TextView tv_1 = dialog.findViewById(R.id.tv_1);
        TextView tv_2 = dialog.findViewById(R.id.tv_2);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);

        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FillLogisticsNumActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("isAll", true);//整单
                activity.startActivityForResult(intent, 123);
                dialog.dismiss();
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FillLogisticsNumActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("isAll", false);
                activity.startActivityForResult(intent, 123);
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 确认取消
     */
    private void cancelDialog(String orderId) {
        // Same dialog as deleteDialog, but confirming calls cancelOrder.
        AskDialogUtil chooseAskDialog = new AskDialogUtil(activity);
        Dialog myDialog = chooseAskDialog.msgDialog();
        TextView tv_msg = myDialog.findViewById(R.id.tv_msg);
        TextView tv_left = myDialog.findViewById(R.id.btn_left);
        TextView tv_right = myDialog.findViewById(R.id.btn_right);
        tv_msg.setText("是否取消该订单");
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder(orderId);
                myDialog.dismiss();
            }
        });
    }

    /**
     * 删除订单
     *
     * @param orderId
     */
    void deleteOrder(String orderId) {
        RestClient.apiService().deleteOrder(orderId)
                .enqueue(new Callback<DeleteOrderBean>() {
                    @Override
                    public void onResponse(Call<DeleteOrderBean> call, Response<DeleteOrderBean> response) {
                        // The list is refreshed and the toast shown only when processResponseError
                        // returns true, returnData is not null and returnCode is "0000"; any other
                        // reply produces nothing further here.
                        if (RestClient.processResponseError(activity, response)) {
                            if (response.body().getReturnData() != null) {
                                if ("0000".equals(response.body().getReturnCode())) {
                                    if (notifyList != null)
                                        notifyList.nofify();
                                    ToastUtils.showToastShort("删除成功");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteOrderBean> call, Throwable t) {
                        // Network failures are handed to RestClient for handling.
                        RestClient.processNetworkError(activity, t);
                    }
                });
    }


    void cancelOrder(String orderId) {
        RestClient.apiService().outTimeLimitOrder(orderId)
                .enqueue(new Callback<BaseJSON>() {
                    @Override
                    public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                        // A reply without a body goes to processResponseError and stops. "0000"
                        // refreshes and confirms, "9999" shows the server's message, and other
                        // codes show nothing.
                        if (response.body() == null) {
                            RestClient.processResponseError(activity, response);
                            return;
                        }
                        if ("0000".equals(response.body().getReturnCode())) {
                            if (notifyList != null) {
                                notifyList.nofify();
                            }
                            ToastUtils.showToastShort("取消成功");
                        } else if ("9999".equals(response.body().getReturnCode())) {
                            ToastUtils.showToastShort("" + response.body().getReturnMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJSON> call, Throwable t) {
                        RestClient.processNetworkError(activity, t);
                    }
                });
    }

    /**
     * The fields are filled by the generated ViewHolder binding that ButterKnife.bind finds, so
     * they must keep an access level that class can assign.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tpye_name)
        TextView tv_tpye_name;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.ll_huiyuan)
        LinearLayout ll_huiyuan;//会员标签
        @BindView(R.id.recycler_view)
        RecyclerView recycler_view;
        @BindView(R.id.tv_pay_money)
        TextView tv_pay_money;//实付款
        @BindView(R.id.iv_xiao)
        ImageView iv_xiao;
        @BindView(R.id.layout_btn)
        LinearLayout layout_btn;
        @BindView(R.id.tv_handle)
        TextView tv_handle;
        @BindView(R.id.tv_set)
        TextView tv_set;//发货
        @BindView(R.id.tv_tx_btn)
        TextView tv_tx_btn;
        @BindView(R.id.ll_btn)
        LinearLayout ll_btn;
        @BindView(R.id.tv_price_freight_num)
        TextView tv_price_freight_num;
        @BindView(R.id.tv_back_earning)
        TextView tv_back_earning;
        @BindView(R.id.ll_zuan)
        LinearLayout ll_zuan;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * An inner, non-static class, so it uses the outer activity for colours and Glide while
     * mContext serves only inflation; state is the parent order's state.
     */
    class ProviderOrderChildListAdapter extends RecyclerView.Adapter<ProviderOrderChildListAdapter.UnitItemHolder> {
        private Context mContext;
        private List<ListGoodsEntity> itemOrderRespsBeans;
        private int state;

        public ProviderOrderChildListAdapter(Context mContext, int state) {
            this.mContext = mContext;
            this.state = state;
        }

        /**
         * Keeps the given list itself; the parent passes listNeed and changes it in place before
         * calling again. It must run before the count is asked for, since itemOrderRespsBeans
         * starts null.
         */
        public void setData(List<ListGoodsEntity> itemOrderRespsBeans) {
            this.itemOrderRespsBeans = itemOrderRespsBeans;
            notifyDataSetChanged();
        }

        @Override
        public UnitItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_distributor_order_child_list, parent, false);
            return new UnitItemHolder(view);
        }

        @Override
        public void onBindViewHolder(UnitItemHolder holder, int position) {
            DecimalFormat df = new DecimalFormat();
            df.applyPattern("0.00");
            holder.tv_name.setText(itemOrderRespsBeans.get(position).getProductName());
            holder.tv_color_size.setText(itemOrderRespsBeans.get(position).getRealSpecificationNames());
            // The tv_no_not tag shows only for an item still in state 3 inside a partly shipped
            // order (parent state 10).
            if (state == 10 && itemOrderRespsBeans.get(position).getState() == 3) {
                holder.tv_no_not.setVisibility(View.VISIBLE);
            } else {
                holder.tv_no_not.setVisibility(View.GONE);
            }
            holder.tv_price.setText(itemOrderRespsBeans.get(position).getOldPrice());
            holder.tv_amount.setText("x" + itemOrderRespsBeans.get(position).getAmount());
            //预售时间
            if (itemOrderRespsBeans.get(position).isSale()) {
                holder.tv_pre_sale_time.setVisibility(View.VISIBLE);
                holder.tv_pre_sale_time.setText("发货时间：" + itemOrderRespsBeans.get(position).getPreSaleDeliveryTime());
            } else {
                holder.tv_pre_sale_time.setVisibility(View.GONE);
            }
            //是否超时
            if (itemOrderRespsBeans.get(position).isPreSaleTimeOut() && itemOrderRespsBeans.get(position).getState() == 3) {
                // The text is red and bold when the pre-sale time is past and the item is still in
                // state 3, orange and normal otherwise. Both branches set colour and boldness so a
                // recycled row drops its old style.
                holder.tv_pre_sale_time.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                holder.tv_pre_sale_time.getPaint().setFakeBoldText(true);
            } else {
                holder.tv_pre_sale_time.setTextColor(activity.getResources().getColor(R.color.color_FC8F0F));
                holder.tv_pre_sale_time.getPaint().setFakeBoldText(false);
            }
            holder.tv_price.setTextColor(activity.getResources().getColor(R.color.color212121));
            holder.tv_rmb.setTextColor(activity.getResources().getColor(R.color.color212121));
            // tk_state is decided in order, with later steps overriding earlier ones. State 13
            // gives 退款成功, state 9 gives 退款成功 only with aboutId 30, and a refunds value of 1 or 2
            // replaces either with 仅退款 or 退货退款. For example state 13 with refunds 2 ends as 退货退款.
            if (itemOrderRespsBeans.get(position).getState() == 13) {//交易关闭
                holder.tk_state.setText("退款成功");
            } else {
                holder.tk_state.setText("");
            }
            if (itemOrderRespsBeans.get(position).getState() == 9) {
                // The null check comes first because the == 30 test unboxes the value returned by
                // getAboutId.
                if (itemOrderRespsBeans.get(position).getAboutId() != null && itemOrderRespsBeans.get(position).getAboutId() == 30)
                    holder.tk_state.setText("退款成功");
                else {
                    holder.tk_state.setText("");
                }
            }
                if (itemOrderRespsBeans.get(position).getRefunds() == 1) {
                    holder.tk_state.setText("仅退款");
                } else if (itemOrderRespsBeans.get(position).getRefunds() == 2) {
                    holder.tk_state.setText("退货退款");
                }

            // skipMemoryCache(true) makes each bind load past Glide's memory cache, and the
            // placeholder shows while the image loads.
            Glide.with(activity).load(itemOrderRespsBeans.get(position).getProductImage()).skipMemoryCache(true).placeholder(R.mipmap.ivoccupation_nor).into(holder.user_head);
        }


        @Override
        public int getItemCount() {
            return itemOrderRespsBeans.size();
        }

        class UnitItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_name)
            TextView tv_name;
            @BindView(R.id.tv_color_size)
            TextView tv_color_size;
            @BindView(R.id.user_head)
            RoundedImageView user_head;
            @BindView(R.id.tv_price)
            TextView tv_price;
            @BindView(R.id.tv_rmb)
            TextView tv_rmb;
            @BindView(R.id.tv_amount)
            TextView tv_amount;
            @BindView(R.id.tv_no_not)
            TextView tv_no_not;
            @BindView(R.id.tk_state)
            TextView tk_state;
            @BindView(R.id.tv_pre_sale_time)
            TextView tv_pre_sale_time;

            /**
             * ButterKnife.bind fills the fields through the generated UnitItemHolder binding.
             */
            public UnitItemHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
