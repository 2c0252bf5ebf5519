/*
 * RecyclerView adapter that lists supplier orders, one row per `DataBean` in `mData`. For each
 * row, `onBindViewHolder` sets the state label and the buttons from the order's state code, shows
 * three prices whose whole-number part is enlarged, and writes a freight and quantity summary. It
 * also fills a nested, wrap-around child list of goods that collapses to six entries behind a
 * toggle. The row's buttons lead to the logistics screens, to `FillLogisticsNumActivity` (directly
 * or through `chooseDelivery`), or to `deleteDialog`. After a confirmed delete, `deleteOrder`
 * calls back the `NotifyList` given to `setData`, so the host reloads the list. The `Activity`
 * from the constructor supplies every `Intent`, resource, dialog and Glide load.
 */
package com.cytatia.goodshop.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import com.cytatia.goodshop.activity.DetailProviderOrderActivity;
import com.cytatia.goodshop.activity.FillLogisticsNumActivity;
import com.cytatia.goodshop.activity.GoodLogisticsActivity;
import com.cytatia.goodshop.activity.LogisticsListActivity;
import com.cytatia.goodshop.bean.DeleteOrderBean;
import com.cytatia.goodshop.bean.ListGoodsEntity;
import com.cytatia.goodshop.bean.ProviderOrderListBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.DialogUtil;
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

public class ProviderOrderListAdapter extends RecyclerView.Adapter<ProviderOrderListAdapter.ViewHolder> {
    ProviderOrderListAdapter.clickItem clickItem;
    /**
     * Holds the caller's list object itself once `setData` runs, so later changes the caller makes
     * to that list show up here. Click listeners read it by row position at click time, not at
     * bind time.
     */
    public List<ProviderOrderListBean.ReturnDataBean.DataBean> mData = new ArrayList<>();
    Activity activity;
    public ProviderOrderListAdapter(Activity activity,int status) {
        this.activity = activity;
        this.status = status;
    }
    public void clickItem(ProviderOrderListAdapter.clickItem clickItem) {
        this.clickItem = clickItem;
    }
    public interface clickItem {
        void getItemClick(String id, int p, String fragment, String fragmentNo);
        void getId(String id,int status);
        void getRefresh(String id,int position);
    }
    private int status;
    private IWXAPI api;
    private NotifyList notifyList;
    /**
     * `notifyList` is the only way a successful delete reaches the host. If it is null,
     * `deleteOrder` still shows the toast but nothing refreshes.
     */
    public void setData(NotifyList notifyList,List<ProviderOrderListBean.ReturnDataBean.DataBean> mData) {
        this.mData = mData;
        this.notifyList = notifyList;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ProviderOrderListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses the one layout. The view-type argument `i` is ignored because
        // `getItemViewType` is not overridden.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_provider_order_1, viewGroup, false);
        return new ProviderOrderListAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int p) {
        // The listener looks up `mData.get(p)` when tapped, so it opens the detail screen for
        // whatever order sits at index `p` at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity,DetailProviderOrderActivity.class);//订单详情
                intent.putExtra("orderId",mData.get(p).getOrderId());
                activity.startActivity(intent);
            }
        });

        // Only the listed codes set the label. The button row starts hidden and is shown only for
        // codes 3–7, 10 and 13; the other codes set nothing else here.
        holder.tv_tpye_name.setTextColor(holder.defaultTypeColor);
        // Holders are recycled, and case 13 relabels `tv_handle` and cases 6 and 13 recolor the
        // label. So the text and color saved in the holder's constructor are restored before the
        // switch runs, or an old order's changes would remain.
        holder.tv_handle.setText(holder.defaultHandleText);
        holder.layout_btn.setVisibility(View.GONE);
        switch (mData.get(p).getState()){
            case 0:
                holder.tv_tpye_name.setText("未支付");
                break;
            case 1:
                holder.tv_tpye_name.setText("支付中");
                break;
            case 2:
                holder.tv_tpye_name.setText("已支付");
                break;
            // Cases 3 and 10 show `tv_set`. Cases 4, 5, 6, 10 and 13 show `tv_handle`. Case 7
            // shows the row but hides both. The loop at the end of this method can still overrule
            // `tv_set`.
            case 3:
                holder.tv_tpye_name.setText("待发货");
                holder.layout_btn.setVisibility(View.VISIBLE);
                holder.tv_set.setVisibility(View.VISIBLE);
                holder.tv_handle.setVisibility(View.GONE);
                break;
            case 4:
                holder.tv_tpye_name.setText("已发货");
                holder.layout_btn.setVisibility(View.VISIBLE);
                holder.tv_handle.setVisibility(View.VISIBLE);
                holder.tv_set.setVisibility(View.GONE);
                break;
            case 5:
                holder.tv_tpye_name.setText("待收货");
                holder.layout_btn.setVisibility(View.VISIBLE);
                holder.tv_handle.setVisibility(View.VISIBLE);
                holder.tv_set.setVisibility(View.GONE);
                break;
            case 6:
                holder.tv_tpye_name.setText("已完成");
                holder.tv_tpye_name.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                holder.layout_btn.setVisibility(View.VISIBLE);
                holder.tv_handle.setVisibility(View.VISIBLE);
                holder.tv_set.setVisibility(View.GONE);
                break;
            case 7:
                holder.tv_tpye_name.setText("已超时");
                holder.layout_btn.setVisibility(View.VISIBLE);
                holder.tv_set.setVisibility(View.GONE);
                holder.tv_handle.setVisibility(View.GONE);
                break;
            case 8:
                holder.tv_tpye_name.setText("订单异常");
                break;
            case 9:
                holder.tv_tpye_name.setText("已取消");
                break;
            case 10:
                holder.tv_tpye_name.setText("待发货(部分)");
                holder.layout_btn.setVisibility(View.VISIBLE);
                holder.tv_set.setVisibility(View.VISIBLE);
                holder.tv_handle.setVisibility(View.VISIBLE);
                break;
            // Only this case relabels `tv_handle`, and the `tv_handle` click listener also checks
            // state 13 to turn the tap into `deleteDialog` instead of a logistics screen.
            case 13:
                holder.tv_tpye_name.setText("交易关闭");
                holder.tv_tpye_name.setTextColor(activity.getResources().getColor(R.color.color595959));
                holder.layout_btn.setVisibility(View.VISIBLE);
                holder.tv_set.setVisibility(View.GONE);
                holder.tv_handle.setVisibility(View.VISIBLE);
                holder.tv_handle.setText("删除订单");
                break;
        }

        holder.ll_zuan.setVisibility(View.VISIBLE);
        // `Locale.US` fixes the decimal separator as '.', which the `lastIndexOf(".")` span ends
        // below depend on. Pattern "0.00" always writes two decimals and at least one integer
        // digit, for example 3.5 as "3.50" and 0.2 as "0.20".
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        decimalFormat.applyPattern("0.00");

        SpannableString ss1 = new SpannableString(decimalFormat.format(new BigDecimal(mData.get(p).getDistributionRewardsPrice())));
        // Enlarges the digits before the decimal point by 1.27x. The span end comes from the
        // formatted text's last '.'. For example, "12.50" enlarges "12". The two prices below
        // follow the same rule.
        ss1.setSpan(new RelativeSizeSpan(1.27f), 0, ss1.toString().lastIndexOf("."), 0);
        holder.tv_back_earning.setText(ss1);

        // The supplier price uses the same span rule as the earlier `ss1` price, so in "128.00"
        // only "128" is enlarged.
        SpannableString ss3 = new SpannableString(decimalFormat.format(new BigDecimal(mData.get(p).getSupplierPrice())));
        ss3.setSpan(new RelativeSizeSpan(1.27f), 0, ss3.toString().lastIndexOf("."), 0);
        holder.tv_back_z.setText(ss3);

        SpannableString ss2 = new SpannableString(decimalFormat.format(new BigDecimal(mData.get(p).getTotalPrice())));
        ss2.setSpan(new RelativeSizeSpan(1.27f), 0, ss2.toString().lastIndexOf("."), 0);
        holder.tv_pay_money.setText(ss2);
        // `postageType` 0 shows the formatted freight, for example 8 becomes "8.00元". Code 1 shows
        // the free-shipping text, and every other value falls to the collect-on-delivery text.
        String freight="";
        if(mData.get(p).getPostageType()==0){
            freight=decimalFormat.format(new BigDecimal(mData.get(p).getProductFreightPrice()))+"元";
        }else if(mData.get(p).getPostageType()==1){
            freight="包邮";
        }else{
            freight="买家到付";
        }
        // For example, an old price of 25, `postageType` 1 and a count of 3 give
        // "总价¥25.00,运费:包邮,共3件".
        holder.tv_price_freight_num.setText("总价¥"+decimalFormat.format(new BigDecimal(mData.get(p).getOldPrice()))+",运费:"+freight+",共"+mData.get(p).getNum()+"件");

        // The branch is chosen from the order's state and split flag when tapped. A split order
        // opens `LogisticsListActivity` and any other order opens `GoodLogisticsActivity`, both
        // keyed by `"orderId"`.
        holder.tv_handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData.get(p).getState() == 13) {
                    deleteDialog(mData.get(p).getOrderId());
                } else {
                    if (mData.get(p).isSplittingOrder()) {
                        Intent intent = new Intent(activity, LogisticsListActivity.class);
                        intent.putExtra("orderId", mData.get(p).getOrderId());
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, GoodLogisticsActivity.class);
                        intent.putExtra("orderId", mData.get(p).getOrderId());
                        activity.startActivity(intent);
                    }
                }

            }
        });

        // Every path ends in `FillLogisticsNumActivity` with request code 666, so the result
        // arrives in the host activity's `onActivityResult`. The `"isAll"` extra says whether the
        // order is shipped whole or per item.
        holder.tv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An order with an after-sale record always goes to per-item shipping, whatever
                // its item count.
                if(mData.get(p).isExistAfterSale()){
                    Intent intent = new Intent(activity, FillLogisticsNumActivity.class);
                    intent.putExtra("isAll", false);
                    intent.putExtra("orderId", mData.get(p).getOrderId());
                    activity.startActivityForResult(intent,666);
                }else {
                    // With more than one goods line, state 10 goes straight to per-item shipping,
                    // and any other state lets the user pick whole or partial in `chooseDelivery`.
                    // A single line is always shipped whole.
                    if (mData.get(p).getItemOrderResps().size() > 1) {
                        if (mData.get(p).getState() == 10) {
                            Intent intent = new Intent(activity, FillLogisticsNumActivity.class);
                            intent.putExtra("isAll", false);
                            intent.putExtra("orderId", mData.get(p).getOrderId());
                            activity.startActivityForResult(intent, 666);
                        } else {
                            chooseDelivery(mData.get(p).getOrderId());
                        }
                    } else {
                        Intent intent = new Intent(activity, FillLogisticsNumActivity.class);
                        intent.putExtra("isAll", true);
                        intent.putExtra("orderId", mData.get(p).getOrderId());
                        activity.startActivityForResult(intent, 666);
                    }
                }
            }
        });

        holder.tv_user_name.setText(mData.get(p).getOrgStoreName());
        // The nested list lays goods out in rows that wrap. Turning off vertical scrolling makes
        // it size to its content inside the outer list rather than scroll on its own.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        holder.recycler_view.setLayoutManager(layoutManager);
        // A new child adapter is made on every bind and gets the parent order's state, which it
        // uses to show `tv_no_not` for goods lines in state 3 of a state-10 order.
        final ProviderOrderChildListAdapter adapter = new ProviderOrderChildListAdapter(activity, mData.get(p).getState());
        holder.recycler_view.setAdapter(adapter);
        // `list` is a copy of all goods lines and `needList` is the subset shown. The toggle below
        // refills `needList` from `list`, so the order's own list is never changed.
        List<ListGoodsEntity> list = new ArrayList<>();
        list.clear();
        list.addAll(mData.get(p).getItemOrderResps());
        List<ListGoodsEntity> needList = new ArrayList<>();
        needList.clear();
        // `setCompoundDrawables` draws nothing for a drawable without bounds, so both arrows get
        // their minimum size here before use.
        Drawable down = activity.getResources().getDrawable(R.mipmap.iv_arrow_down_red);
        down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
        final Drawable up = activity.getResources().getDrawable(R.mipmap.iv_arrow_up_red);
        up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
        // more than 6 items: show the first 6 collapsed, with an expand toggle
        if (list.size() > 6) {
            holder.ll_btn.setVisibility(View.VISIBLE);
            holder.tv_tx_btn.setText("共" + list.size() + "件");
            holder.tv_tx_btn.setCompoundDrawables(null, null, down, null);
            needList.clear();
            // Here `list.size()` is at least 7, so indices 0 to 5 exist.
            for (int i = 0; i < 6; i++) {
                needList.add(list.get(i));
            }
            adapter.setData(needList);

        } else {
            holder.ll_btn.setVisibility(View.GONE);
            needList.clear();
            needList.addAll(list);
            adapter.setData(needList);
        }
        // The toggle reads its own label to know its state: "收起" means expanded. For example, with
        // 9 goods a first tap shows all 9 and sets "收起" with the up arrow, and a second tap goes
        // back to 6 with "共9件" and the down arrow. The button is gone for 6 or fewer goods, so the
        // six-item loop never runs short.
        holder.ll_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.tv_tx_btn.getText().toString().equals("收起")) {
                    needList.clear();
                    for (int i = 0; i < 6; i++) {
                        needList.add(list.get(i));
                    }
                    adapter.setData(needList);
                    holder.tv_tx_btn.setText("共" + list.size() + "件");
                    holder.tv_tx_btn.setCompoundDrawables(null, null, down, null);
                } else {
                    needList.clear();
                    needList.addAll(list);
                    adapter.setData(needList);
                    holder.tv_tx_btn.setText("收起");
                    holder.tv_tx_btn.setCompoundDrawables(null, null, up, null);
                }
            }
        });
        holder.iv_xiao.setBackgroundResource(R.mipmap.ic_text_xiao);
        // Touches on the nested list go to the row's `onTouchEvent`, so tapping the goods area
        // fires the row click and opens the order detail. The row's return value is passed back as
        // the result.
        holder.recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });
        holder.tv_zhuan.setText("积分返现");
        // This loop runs after the switch and decides `tv_set` for any order with goods lines. It
        // shows the button if some line has channel 0 or less and state 3, and otherwise hides it.
        // For example, lines (channel 0, state 1) then (channel 0, state 3) hide it first, then
        // show it and stop. With no goods lines the loop does nothing and the switch's choice
        // stands.
        for (int i = 0; i < mData.get(p).getItemOrderResps().size(); i++) {
            if(mData.get(p).getItemOrderResps().get(i).getChannel()<=0
                    && mData.get(p).getItemOrderResps().get(i).getState()==3){
                holder.tv_set.setVisibility(View.VISIBLE);
                break;
            }
            holder.tv_set.setVisibility(View.GONE);
        }
    }

    /**
     * This is the shipping-mode chooser for orders with several goods lines. `tv_1` starts
     * whole-order shipping (`"isAll"` true) and `tv_2` starts per-item shipping (false), both with
     * request code 666. Each button, and `tv_cancel`, dismisses the dialog.
     * `DialogUtil.ChooseDeliveryType()` supplies the dialog, and its layout must contain these
     * three IDs.
     */
    void chooseDelivery(String orderId) {
        final Dialog dialog = new DialogUtil(activity).ChooseDeliveryType();
        TextView tv_1 = dialog.findViewById(R.id.tv_1);
        TextView tv_2 = dialog.findViewById(R.id.tv_2);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FillLogisticsNumActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("isAll", true);
                activity.startActivityForResult(intent,666);
                dialog.dismiss();
            }
        });

        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FillLogisticsNumActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("isAll", false);
                activity.startActivityForResult(intent,666);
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
     * Row holder bound by ButterKnife in the constructor. It also keeps the label's original
     * colors and the handle button's original text from the freshly inflated layout, before any
     * bind changes them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tpye_name)
        TextView tv_tpye_name;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.recycler_view)
        RecyclerView recycler_view;
        @BindView(R.id.tv_pay_money)
        TextView tv_pay_money;
        @BindView(R.id.iv_xiao)
        ImageView iv_xiao;
        @BindView(R.id.layout_btn)
        LinearLayout layout_btn;
        @BindView(R.id.tv_handle)
        TextView tv_handle;
        @BindView(R.id.tv_set)
        TextView tv_set;
        @BindView(R.id.tv_back_earning)
        TextView tv_back_earning;
        @BindView(R.id.tv_back_z)
        TextView tv_back_z;
        @BindView(R.id.tv_price_freight_num)
        TextView tv_price_freight_num;
        @BindView(R.id.ll_zuan)
        LinearLayout ll_zuan;
        @BindView(R.id.tv_zhuan)
        TextView tv_zhuan;
        @BindView(R.id.tv_tx_btn)
        TextView tv_tx_btn;
        @BindView(R.id.ll_btn)
        LinearLayout ll_btn;
        /**
         * Captured once per holder in the constructor and restored at the start of each bind.
         */
        ColorStateList defaultTypeColor;
        CharSequence defaultHandleText;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultTypeColor = tv_tpye_name.getTextColors();
            defaultHandleText = tv_handle.getText();
        }
    }

    /**
     * Implemented by the host and passed to `setData`. `deleteOrder` calls `nofify()` after the
     * server accepts a delete.
     */
    public interface NotifyList {
        void nofify();
    }

    /**
     * Adapter for the goods lines of one order, filled by `setData` from `onBindViewHolder` of the
     * outer list. `itemOrderRespsBeans` starts null and `getItemCount` reads its size, so
     * `setData` must come before the list lays out.
     */
    class ProviderOrderChildListAdapter extends RecyclerView.Adapter<ProviderOrderChildListAdapter.UnitItemHolder> {

        private Context mContext;
        private int state;
        private List<ListGoodsEntity> itemOrderRespsBeans;

        public ProviderOrderChildListAdapter(Context context, int state) {
            this.state = state;
            mContext = context;
        }

        /**
         * Stores the list object itself. The outer toggle clears and refills that same `needList`,
         * then calls here again so the change is redrawn.
         */
        public void setData(List<ListGoodsEntity> itemOrderRespsBeans) {
            this.itemOrderRespsBeans = itemOrderRespsBeans;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public UnitItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_distributor_order_child_list, parent, false);
            return new UnitItemHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull UnitItemHolder holder, @SuppressLint("RecyclerView") int position) {
            // `Locale.US` keeps '.' as the separator, which the span end below relies on. For
            // example, a price of 59 shows as "59.00" with "59" enlarged 1.27x.
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            df.applyPattern("0.00");
            holder.tv_name.setText(itemOrderRespsBeans.get(position).getProductName());
            holder.tv_color_size.setText(itemOrderRespsBeans.get(position).getRealSpecificationNames());
            SpannableString ss2=new SpannableString(df.format(new BigDecimal(itemOrderRespsBeans.get(position).getPrice())));
            ss2.setSpan(new RelativeSizeSpan(1.27f), 0, ss2.toString().lastIndexOf("."), 0);
            holder.tv_price.setText(ss2);
            holder.tv_amount.setText("x" + itemOrderRespsBeans.get(position).getAmount());
            // The marker shows only for a line in state 3 inside a parent order in state 10. Both
            // visibility branches are set because holders are reused.
            if(state==10&&itemOrderRespsBeans.get(position).getState()==3){
                holder.tv_no_not.setVisibility(View.VISIBLE);
            }else{
                holder.tv_no_not.setVisibility(View.GONE);
            }
            if(itemOrderRespsBeans.get(position).isSale()){
                holder.tv_pre_sale_time.setVisibility(View.VISIBLE);
                holder.tv_pre_sale_time.setText("发货时间："+itemOrderRespsBeans.get(position).getPreSaleDeliveryTime());
            }else{
                holder.tv_pre_sale_time.setVisibility(View.GONE);
            }
            // A timed-out line in state 3 gets `color_fc0f4a` and fake bold. Every other line gets
            // `color_FC8F0F` without bold, which also clears styling left over from the holder's
            // previous line.
            if(itemOrderRespsBeans.get(position).isPreSaleTimeOut()&&itemOrderRespsBeans.get(position).getState()==3){
                holder.tv_pre_sale_time.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                holder.tv_pre_sale_time.getPaint().setFakeBoldText(true);
            }else{
                holder.tv_pre_sale_time.setTextColor(activity.getResources().getColor(R.color.color_FC8F0F));
                holder.tv_pre_sale_time.getPaint().setFakeBoldText(false);
            }
            // `skipMemoryCache(true)` keeps these images out of Glide's memory cache, so each bind
            // loads them again, showing the placeholder until the load finishes.
            Glide.with(activity)
                    .load(itemOrderRespsBeans.get(position).getProductImage())
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ivoccupation_nor)
                    .into(holder.user_head);
            // The text is first set from the line state: 13 gives "退款成功" and anything else blanks
            // it. A refund type of 1 or 2 then overrides it, so state 13 with refund type 2 shows
            // "退货退款".
            holder.tk_state.setVisibility(View.VISIBLE);
            if(itemOrderRespsBeans.get(position).getState()==13){
                holder.tk_state.setText("退款成功");
            }else{
                holder.tk_state.setText("");
            }
            if(itemOrderRespsBeans.get(position).getRefunds()==1){
                holder.tk_state.setText("仅退款");
            }else if(itemOrderRespsBeans.get(position).getRefunds()==2){
                holder.tk_state.setText("退货退款");
            }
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

            public UnitItemHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Confirmation before deleting. The right button starts the asynchronous `deleteOrder` and
     * closes the dialog at once without waiting for the reply. The left button only closes it.
     * `tv_msg`, `btn_left` and `btn_right` must exist in the dialog from
     * `AskDialogUtil.msgDialog()`.
     */
    private void deleteDialog(String orderId) {
        final Dialog chooseAskDialog = new AskDialogUtil(activity).msgDialog();
        TextView tv_msg = chooseAskDialog.findViewById(R.id.tv_msg);
        TextView btn_left = chooseAskDialog.findViewById(R.id.btn_left);
        TextView btn_right = chooseAskDialog.findViewById(R.id.btn_right);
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
     * Sends the delete request with Retrofit's `enqueue`, and the callback runs later. The row is
     * not removed here: the list changes only when the host reacts to `NotifyList`.
     */
    void deleteOrder(String orderId) {
        RestClient.apiService().deleteOrder(orderId).enqueue(new Callback<DeleteOrderBean>() {
            @Override
            public void onResponse(Call<DeleteOrderBean> call, Response<DeleteOrderBean> response) {
                // All of these must hold before the host is notified and the toast shows:
                // `processResponseError` returns true, the body has non-null return data, and the
                // return code equals "0000". Otherwise the response gets no further handling here.
                if(RestClient.processResponseError(activity,response)){
                    if(response.body().getReturnData()!=null) {
                        if ("0000".equals(response.body().getReturnCode())) {
                            if(notifyList!=null){
                                notifyList.nofify();
                            }
                            ToastUtils.showToastShort("删除成功");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DeleteOrderBean> call, Throwable t) {
                // Transport failures, such as no connection, go to
                // `RestClient.processNetworkError` with the activity as context, and the list is
                // left unchanged.
                RestClient.processNetworkError(activity,t);
            }
        });
    }
}
