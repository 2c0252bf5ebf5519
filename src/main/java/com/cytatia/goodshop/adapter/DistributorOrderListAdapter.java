/*
 * Shows a distributor's orders as a list of cards, each holding a nested list of that order's
 * products. onBindViewHolder reads one DataBean from mData and fills the card: a status label and
 * one action button chosen by the order state, formatted money amounts, and a child adapter fed
 * either the first six products or all of them. The action button opens a logistics screen or a
 * confirm dialog. Confirming calls deleteOrder or cancelOrder, which post through RestClient and,
 * on return code "0000", fire notifyList so the owner can reload and pass new data in through
 * setData.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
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
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.DetailDistributorOrderActivity;
import com.cytatia.goodshop.activity.GoodLogisticsActivity;
import com.cytatia.goodshop.activity.LogisticsListActivity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.DeleteOrderBean;
import com.cytatia.goodshop.bean.DistributorOrderListBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.ToastUtils;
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

public class DistributorOrderListAdapter extends RecyclerView.Adapter<DistributorOrderListAdapter.ViewHolder> {
    /**
     * After setData this holds the caller's own list object, so any later change to that list
     * needs a notify call before RecyclerView sees it.
     */
    public List<DistributorOrderListBean.ReturnDataBean.DataBean> mData = new ArrayList<>();
    Activity activity;
    private int status;
    clickItem clickItem;
    /**
     * Set by NotifyList or setData and may stay null; in that case a successful delete or cancel
     * only shows a toast.
     */
    private NotifyList notifyList;
    private IWXAPI api;

    public DistributorOrderListAdapter(Activity activity, int status) {
        super();
        this.activity = activity;
        this.status = status;
    }

    public void clickItem(DistributorOrderListAdapter.clickItem clickItem) {
        this.clickItem = clickItem;
    }

    public void NotifyList(NotifyList notifyList) {
        this.notifyList = notifyList;
    }

    /**
     * Replaces both the data and the reload callback, then redraws every row; passing null for
     * notifyList drops any callback set earlier.
     */
    public void setData(NotifyList notifyList, List<DistributorOrderListBean.ReturnDataBean.DataBean> data) {
        this.mData = data;
        this.notifyList = notifyList;
        this.notifyDataSetChanged();
    }

    @Override
    public DistributorOrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every order card uses the same layout.
        return new DistributorOrderListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_provider_order_1, parent, false));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(DistributorOrderListAdapter.ViewHolder holder, int position) {
        // The listener reads mData at the position given to this bind, so a tap opens the detail
        // screen with that order's orderId.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, DetailDistributorOrderActivity.class);
                intent.putExtra("orderId", mData.get(position).getOrderId());
                activity.startActivity(intent);

            }
        });

        // The colour is reset first; each case then sets the label and the button row it shows.
        holder.tv_tpye_name.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
        switch (mData.get(position).getState()) {
            case 0:
                // States 0 and 1 show the same label and both lead to cancelDialog when the button
                // is pressed.
                holder.tv_tpye_name.setText("待支付");
                holder.layout_btn.setVisibility(View.VISIBLE);
                holder.tv_handle.setText("取消订单");
                break;
            case 1:
                holder.tv_tpye_name.setText("待支付");
                holder.tv_handle.setText("取消订单");
                holder.layout_btn.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.tv_tpye_name.setText("已支付");
                holder.layout_btn.setVisibility(View.GONE);
                break;
            case 3:
                holder.tv_tpye_name.setText("待发货");
                holder.layout_btn.setVisibility(View.GONE);
                break;
            case 4:
                holder.tv_tpye_name.setText("已发货");
                holder.layout_btn.setVisibility(View.VISIBLE);
                holder.tv_handle.setText("查看物流");
                break;
            case 5:
                holder.tv_tpye_name.setText("待收货");
                holder.layout_btn.setVisibility(View.VISIBLE);
                holder.tv_handle.setText("查看物流");
                break;
            case 6:
                holder.tv_tpye_name.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                holder.tv_tpye_name.setText("已完成");
                holder.layout_btn.setVisibility(View.VISIBLE);
                holder.tv_handle.setText("查看物流");
                break;
            case 7:
                holder.tv_tpye_name.setText("已超时");
                holder.layout_btn.setVisibility(View.VISIBLE);
                holder.tv_handle.setText("删除");
                break;
            case 8:
                holder.tv_tpye_name.setText("订单异常");
                holder.layout_btn.setVisibility(View.GONE);
                break;
            case 9:
                holder.tv_tpye_name.setText("已取消");
                holder.layout_btn.setVisibility(View.VISIBLE);
                holder.tv_handle.setText("删除");
                break;
            case 10:
                holder.tv_tpye_name.setText("待发货(部分)");
                holder.layout_btn.setVisibility(View.GONE);
                holder.layout_btn.setVisibility(View.VISIBLE);
                holder.tv_handle.setText("查看物流");
                break;
            case 13:
                holder.tv_tpye_name.setText("交易关闭");
                holder.tv_tpye_name.setTextColor(activity.getResources().getColor(R.color.color595959));
                holder.layout_btn.setVisibility(View.VISIBLE);
                holder.tv_set.setVisibility(View.GONE);
                holder.tv_handle.setText("删除订单");
                break;
        }


        // The click switches on the state again, matching the labels set above: 0 and 1 ask to
        // cancel, 4, 5, 6 and 10 open logistics, and 7, 9 and 13 ask to delete. States 2, 3 and 8
        // hide the button row, so they never reach this listener.
        holder.tv_handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mData.get(position).getState()) {
                    case 0:
                        cancelDialog(mData.get(position).getOrderId());
                        break;
                    case 1:
                        cancelDialog(mData.get(position).getOrderId());
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 10:
                        // Split orders open LogisticsListActivity and other orders open
                        // GoodLogisticsActivity; both receive only orderId.
                        if (mData.get(position).isSplittingOrder()) {
                            Intent intent = new Intent(activity, LogisticsListActivity.class);
                            intent.putExtra("orderId", mData.get(position).getOrderId());
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity, GoodLogisticsActivity.class);
                            intent.putExtra("orderId", mData.get(position).getOrderId());
                            activity.startActivity(intent);
                        }
                        break;
                    case 7:
                        deleteDialog(mData.get(position).getOrderId());
                        break;
                    case 9:
                        deleteDialog(mData.get(position).getOrderId());
                        break;
                    case 13:
                        deleteDialog(mData.get(position).getOrderId());
                        break;
                }
            }
        });

        // Two decimals with a US dot separator, so the dot searches used for the spans below
        // always find one. With the default half-even rounding, a BigDecimal of 2.345 becomes
        // "2.34" and 7 becomes "7.00".
        final DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String style = "0.00";
        df.applyPattern(style);

        holder.tv_user_name.setText(mData.get(position).getDepotName());

        Glide.with(activity).load(R.mipmap.ic_text_fa).into(holder.iv_xiao);

        // Products flow left to right and wrap onto new rows. canScrollVertically returns false so
        // the nested list does not take vertical scroll gestures from the outer list.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        holder.recycler_view.setLayoutManager(layoutManager);

        holder.recycler_view.setLayoutManager(layoutManager);
        holder.recycler_view.setLayoutManager(layoutManager);

        // A new child adapter is created on every bind. It carries the order state, which decides
        // whether products show the tv_no_not marker.
        DistributorOrderChildListAdapter adapter = new DistributorOrderChildListAdapter(activity, mData.get(position).getState());
        holder.recycler_view.setAdapter(adapter);

        // fuzaList holds all products of the order. list is what the child adapter shows, and the
        // toggle refills it in place; this works because the child's setData keeps a reference to
        // it.
        List<DistributorOrderListBean.ReturnDataBean.DataBean.ItemOrderRespsBean> fuzaList = new ArrayList<>();
        fuzaList.clear();
        fuzaList.addAll(mData.get(position).getItemOrderResps());

        List<DistributorOrderListBean.ReturnDataBean.DataBean.ItemOrderRespsBean> list = new ArrayList<>();
        list.clear();

        // The arrows need bounds before setCompoundDrawables will draw them. The up arrow marks
        // the expanded state and the down arrow the collapsed one.
        Drawable drawableUp = activity.getResources().getDrawable(R.mipmap.iv_arrow_up_red);
        drawableUp.setBounds(0/*int left*/, 0/*int top*/, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        final Drawable drawableDn = activity.getResources().getDrawable(R.mipmap.iv_arrow_down_red);
        drawableDn.setBounds(0/*int left*/, 0/*int top*/, drawableDn.getMinimumWidth(), drawableDn.getMinimumHeight());
        // more than six items: show the first six and a toggle to expand/collapse
        if (fuzaList.size() > 6) {
            // With 9 products the card starts collapsed: six are shown, and tv_tx_btn shows the
            // total of 9 with the down arrow.
            holder.ll_btn.setVisibility(View.VISIBLE);
            holder.tv_tx_btn.setText("共" + fuzaList.size() + "件");
            holder.tv_tx_btn.setCompoundDrawables(null, null, drawableDn, null);
            list.clear();
            for (int i = 0; i < 6; i++) {
                list.add(fuzaList.get(i));
            }
            adapter.setData(list);
        } else {
            // Six or fewer products are all shown and the toggle row is hidden.
            holder.ll_btn.setVisibility(View.GONE);
            list.clear();
            list.addAll(fuzaList);
            adapter.setData(list);
        }

        // The toggle's own text stores its state. The collapse label means the list is expanded,
        // so a click goes back to six; any other text expands to all products. The listener is set
        // even when ll_btn is GONE, but a GONE view receives no clicks.
        holder.ll_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing reads indices 0 to 5. These exist because the toggle is only visible
                // when there are more than six products.
                if (holder.tv_tx_btn.getText().toString().equals("收起")) {
                    list.clear();
                    for (int i = 0; i < 6; i++) {
                        list.add(fuzaList.get(i));
                    }
                    adapter.setData(list);
                    holder.tv_tx_btn.setText("共" + fuzaList.size() + "件");
                    holder.tv_tx_btn.setCompoundDrawables(null, null, drawableDn, null);
                } else {
                    list.clear();
                    list.addAll(fuzaList);
                    adapter.setData(list);
                    holder.tv_tx_btn.setText("收起");
                    holder.tv_tx_btn.setCompoundDrawables(null, null, drawableUp, null);
                }
            }
        });

        // Owner-shop orders show getTotalEarnPrice in red; other orders show
        // getDistributionRewardsPrice in dark grey. Each uses its own caption in tv_zhuan.
        if (mData.get(position).isOwnerShopDistribution()) {
            SpannableString spannableString = new SpannableString(df.format(new BigDecimal(mData.get(position).getTotalEarnPrice())));
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.55f);
            // The part before the dot is enlarged 1.55 times. For "12.50" the dot is at index 2,
            // so "12" grows and ".50" keeps the base size.
            int endPos = spannableString.toString().lastIndexOf(".");
            spannableString.setSpan(sizeSpan, 0, endPos, 0);
            holder.tv_back_earning.setText(spannableString);
            holder.tv_zhuan.setText("会员积分优惠");
            holder.tv_back_earning.setTextColor(activity.getResources().getColor(R.color.new_red));
            holder.tv_back_earning_0.setTextColor(activity.getResources().getColor(R.color.new_red));
        } else {
            SpannableString spannableString = new SpannableString(df.format(new BigDecimal(mData.get(position).getDistributionRewardsPrice())));
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.55f);
            int endPos = spannableString.toString().lastIndexOf(".");
            spannableString.setSpan(sizeSpan, 0, endPos, 0);
            holder.tv_back_earning.setText(spannableString);
            holder.tv_zhuan.setText("积分返现");
            holder.tv_back_earning.setTextColor(activity.getResources().getColor(R.color.color212121));
            holder.tv_back_earning_0.setTextColor(activity.getResources().getColor(R.color.color212121));
        }

        // Postage type 0 shows the freight price followed by the yuan sign, so 8 becomes "8.00元".
        // Type 1 shows a free-shipping label, and any other value shows a buyer-pays-on-delivery
        // label.
        String ys = mData.get(position).getPostageType() == 0 ? df.format(new BigDecimal(mData.get(position).getProductFreightPrice())) + "元" : mData.get(position).getPostageType() == 1 ? "包邮" : "买家到付";

        // One line combines the original total price, the freight text from ys and the item count
        // from getNum.
        holder.tv_price_freight_num.setText("总价¥" + df.format(new BigDecimal(mData.get(position).getOldPrice())) + ",运费:" + ys + ",共" + mData.get(position).getNum() + "件");

        // Appending "" turns the price into text so BigDecimal parses its decimal digits. The
        // integer part is then enlarged 1.27 times, a smaller step than the earnings figure.
        SpannableString spannableString = new SpannableString(df.format(new BigDecimal(mData.get(position).getTotalPrice() + "")));
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.27f);
        int endPos = spannableString.toString().lastIndexOf(".");
        spannableString.setSpan(sizeSpan, 0, endPos, 0);
        holder.tv_pay_money.setText(spannableString);

        // Touches on the nested product list are handed to the card's itemView, so taps on
        // products reach the card's own touch and click handling. The returned value tells the
        // nested list whether the event was consumed.
        holder.recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });
    }

    /**
     * Builds a yes/no dialog from AskDialogUtil.msgDialog and wires its buttons. The left button
     * only dismisses; the right one starts deleteOrder for orderId and then dismisses without
     * waiting for the reply.
     */
    private void deleteDialog(String orderId) {
        AskDialogUtil dialog = new AskDialogUtil(activity);
        final Dialog chooseAskDialog = dialog.msgDialog();
        TextView tv_msg = (TextView) chooseAskDialog.findViewById(R.id.tv_msg);
        TextView btn_left = (TextView) chooseAskDialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) chooseAskDialog.findViewById(R.id.btn_right);
        tv_msg.setText("是否删除该订单");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOrder(orderId);
                chooseAskDialog.dismiss();
            }
        });
    }

    /**
     * Uses the same dialog shape as deleteDialog, but the confirm button calls cancelOrder.
     */
    private void cancelDialog(String orderId) {
        AskDialogUtil dialog = new AskDialogUtil(activity);
        final Dialog chooseAskDialog = dialog.msgDialog();
        TextView tv_msg = (TextView) chooseAskDialog.findViewById(R.id.tv_msg);
        TextView btn_left = (TextView) chooseAskDialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) chooseAskDialog.findViewById(R.id.btn_right);
        tv_msg.setText("是否取消该订单");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAskDialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder(orderId);
                chooseAskDialog.dismiss();
            }
        });
    }

    /**
     * Lists the products of a single order. Each row is marked using both the parent order state
     * passed in and the product's own state.
     */
    class DistributorOrderChildListAdapter extends RecyclerView.Adapter<DistributorOrderChildListAdapter.UnitItemHolder> {
        private Context mContext;
        private List<DistributorOrderListBean.ReturnDataBean.DataBean.ItemOrderRespsBean> itemOrderRespsBeans;
        private int state;

        public DistributorOrderChildListAdapter(Context context, int state) {
            this.mContext = context;
            this.state = state;
        }

        /**
         * Keeps the given list object itself and redraws. It must be called before the list is
         * laid out, because itemOrderRespsBeans stays null until then and getItemCount reads its
         * size; the parent calls it right after setAdapter in the same bind.
         */
        public void setData(List<DistributorOrderListBean.ReturnDataBean.DataBean.ItemOrderRespsBean> list) {
            this.itemOrderRespsBeans = list;
            DistributorOrderChildListAdapter.this.notifyDataSetChanged();
        }

        @NonNull
        @Override
        public DistributorOrderChildListAdapter.UnitItemHolder onCreateViewHolder(@NonNull ViewGroup
                                                                                          parent, int viewType) {
            return new DistributorOrderChildListAdapter.UnitItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_distributor_order_child_list, parent, false));
        }


        @Override
        public void onBindViewHolder(@NonNull UnitItemHolder holder, final int position) {
            holder.tv_name.setText(itemOrderRespsBeans.get(position).getProductName());
            holder.tv_color_size.setText(itemOrderRespsBeans.get(position).getRealSpecificationNames());

            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            String style = "0.00";
            df.applyPattern(style);
            // Uses the same formatting as the order total: two decimals with the integer part
            // enlarged 1.27 times. String.valueOf hands BigDecimal the price as text.
            SpannableString spannableString = new SpannableString(df.format(new BigDecimal(String.valueOf(itemOrderRespsBeans.get(position).getOldPrice()))));
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.27f);
            int endPos = spannableString.toString().lastIndexOf(".");
            spannableString.setSpan(sizeSpan, 0, endPos, 0);
            holder.tv_price.setText(spannableString);
            holder.tv_amount.setText("x" + itemOrderRespsBeans.get(position).getAmount());
            // The marker appears only on a product whose own state is 3 inside an order in state
            // 10. The else branch hides it because holders are reused.
            if (state == 10 && itemOrderRespsBeans.get(position).getState() == 3) {
                holder.tv_no_not.setVisibility(View.VISIBLE);
            } else {
                holder.tv_no_not.setVisibility(View.GONE);
            }
            // Loads with the outer activity and skips Glide's memory cache, so each bind fetches
            // the image again from the disk cache or its source. The placeholder shows until the
            // image arrives.
            Glide.with(activity)
                    .load(itemOrderRespsBeans.get(position).getProductImage())
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ivoccupation_nor)
                    .into(holder.user_head);

            // Pre-sale products show their delivery time line; all other products hide it.
            if (itemOrderRespsBeans.get(position).isSale()) {
                holder.tv_pre_sale_time.setVisibility(View.VISIBLE);
                holder.tv_pre_sale_time.setText("发货时间：" + itemOrderRespsBeans.get(position).getPreSaleDeliveryTime());

            } else {
                holder.tv_pre_sale_time.setVisibility(View.GONE);
            }

            // An overdue pre-sale product still in state 3 gets red fake-bold text. Every other
            // case resets the text to orange non-bold, so a recycled row never keeps the
            // highlight.
            if (itemOrderRespsBeans.get(position).isPreSaleTimeOut() && itemOrderRespsBeans.get(position).getState() == 3) {
                holder.tv_pre_sale_time.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                holder.tv_pre_sale_time.getPaint().setFakeBoldText(true);
            } else {
                holder.tv_pre_sale_time.setTextColor(activity.getResources().getColor(R.color.color_FC8F0F));
                holder.tv_pre_sale_time.getPaint().setFakeBoldText(false);
            }

            holder.tv_price.setTextColor(activity.getResources().getColor(R.color.color212121));
            holder.tv_rmb.setTextColor(activity.getResources().getColor(R.color.color212121));

            // State 13 shows a refund-success label, otherwise the label is cleared. The refunds
            // check runs afterwards and wins, so a state-13 product with refunds 2 shows the
            // return-and-refund label.
            if (itemOrderRespsBeans.get(position).getState() == 13) {
                holder.tk_state.setText("退款成功");
            } else {
                holder.tk_state.setText("");
            }

            if (itemOrderRespsBeans.get(position).getRefunds() == 1) {
                holder.tk_state.setText("仅退款");
            } else if (itemOrderRespsBeans.get(position).getRefunds() == 2) {
                holder.tk_state.setText("退货退款");
            }
        }

        @Override
        public int getItemCount() {
            return itemOrderRespsBeans.size();
        }


        /*商品列表item子*/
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
             * ButterKnife.bind fills the fields above through the generated
             * UnitItemHolder_ViewBinding, which throws if item_distributor_order_child_list lacks
             * any of them.
             */
            public UnitItemHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Holds the order card's views. ButterKnife.bind fills them through
     * DistributorOrderListAdapter$ViewHolder_ViewBinding, so every field must exist in
     * item_provider_order_1.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_btn)
        LinearLayout layout_btn;
        @BindView(R.id.tv_tpye_name)
        TextView tv_tpye_name;
        @BindView(R.id.iv_xiao)
        ImageView iv_xiao;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.recycler_view)
        RecyclerView recycler_view;
        @BindView(R.id.tv_pay_money)
        TextView tv_pay_money;
        @BindView(R.id.tv_back_earning)
        TextView tv_back_earning;
        @BindView(R.id.tv_price_freight_num)
        TextView tv_price_freight_num;
        @BindView(R.id.tv_handle)
        TextView tv_handle;
        @BindView(R.id.tv_back_earning_0)
        TextView tv_back_earning_0;
        @BindView(R.id.tv_zhuan)
        TextView tv_zhuan;
        @BindView(R.id.tv_tx_btn)
        TextView tv_tx_btn;
        @BindView(R.id.tv_set)
        TextView tv_set;
        @BindView(R.id.ll_btn)
        LinearLayout ll_btn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Posts the delete. The list is refreshed through notifyList only when the body, its
     * returnData and return code "0000" are all present. Any other reply is ignored silently, and
     * transport failures go to RestClient.processNetworkError.
     */
    void deleteOrder(String id) {
        RestClient.apiService().deleteOrder(id).enqueue(new Callback<DeleteOrderBean>() {
            @Override
            public void onResponse(Call<DeleteOrderBean> call, Response<DeleteOrderBean> response) {
                if (response.body() != null && response.body().getReturnData() != null) {
                    if ("0000".equals(response.body().getReturnCode())) {
                        if (notifyList != null) {
                            notifyList.nofify();
                        }
                        ToastUtils.showToastShort("删除成功");
                    }
                }
            }

            @Override
            public void onFailure(Call<DeleteOrderBean> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    /**
     * Cancels through the outTimeLimitOrder endpoint. "0000" refreshes and shows a success toast,
     * "9999" shows the server's message, and other codes or an empty body do nothing. Unlike
     * deleteOrder, returnData is not checked.
     */
    void cancelOrder(String id) {
        RestClient.apiService().outTimeLimitOrder(id).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (response.body() == null) {
                    return;
                }
                if ("0000".equals(response.body().getReturnCode())) {
                    if (notifyList != null) {
                        notifyList.nofify();
                    }
                    ToastUtils.showToastShort("取消成功");
                } else if ("9999".equals(response.body().getReturnCode())) {
                    ToastUtils.showToastShort(response.body().getReturnMessage() + "");
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    public interface clickItem {
        void getItemClick(String id, int state, String type, String number);

        void getId(String id, int position);

        void getRefresh(String total, int position);

        void flash();
    }

    /**
     * Implemented by the adapter's owner and fired after a successful delete or cancel, so the
     * owner can reload and pass new data in through setData.
     */
    public interface NotifyList {
        void nofify();
    }
}
