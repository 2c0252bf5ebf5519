/*
 * Shows one provider order's details. It reads the order id from the launching intent, fetches the
 * order through RestClient, and writes the response into the bound views and an item list. Each
 * fetch stores its result in returnDataBean, which the click handler later reads to choose between
 * copying text, viewing logistics, deleting the order, or opening the shipping screen. For an
 * unpaid order, a CountDownTimer counts down to 15 minutes after creation and refetches when it
 * ends; the timer is replaced on each fetch and cancelled in onDestroy. Shipping screens start
 * with request code 555, and a RESULT_OK for that code closes this screen.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.DeleteOrderBean;
import com.cytatia.goodshop.bean.DetailOrderBean;
import com.cytatia.goodshop.bean.ListGoodsEntity;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 服务商订单详情
 */
public class DetailProviderOrderActivity extends BaseActivity {


    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;

    @BindView(R.id.tv_order_num)
    TextView tv_order_num;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.iv_copy_address)
    ImageView iv_copy_address;

    @BindView(R.id.tv_collect_name)
    TextView tv_collect_name;

    @BindView(R.id.tv_collect_phone)
    TextView tv_collect_phone;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.tv_total_price)
    TextView tv_total_price;

    @BindView(R.id.tv_order_tips)
    TextView tv_order_tips;

    @BindView(R.id.tv_rebate_amount)
    TextView tv_rebate_amount;

    @BindView(R.id.tv_revenue)
    TextView tv_revenue;

    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;

    @BindView(R.id.tv_create_time)
    TextView tv_create_time;

    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;

    @BindView(R.id.tv_delivery_time)
    TextView tv_delivery_time;

    @BindView(R.id.tv_complete_time)
    TextView tv_complete_time;

    @BindView(R.id.tv_order_form)
    TextView tv_order_form;

    @BindView(R.id.tv_warehouse_name)
    TextView tv_warehouse_name;


    @BindView(R.id.tv_all_num)
    TextView tv_all_num;

    @BindView(R.id.tv_post)
    TextView tv_post;

    @BindView(R.id.tv_pay_num)
    TextView tv_pay_num;

    @BindView(R.id.tv_logistics_btn)
    TextView tv_logistics_btn;

    @BindView(R.id.tv_logistics_btn1)
    TextView tv_logistics_btn1;

    /**
     * Shown alongside the delivery-time row only for order states 5 and 6; in state 5 it is
     * hidden.
     */
    @BindView(R.id.layout_complete_time)
    LinearLayout layout_complete_time;

    @BindView(R.id.layout_delivery_time)
    LinearLayout layout_delivery_time;

    @BindView(R.id.tv_state)
    TextView tv_state;

    @BindView(R.id.tv_tips)
    TextView tv_tips;

    /**
     * Hidden for timed-out (7) and cancelled (9) orders, which have no payment time.
     */
    @BindView(R.id.layout_pay_time)
    LinearLayout layout_pay_time;

    @BindView(R.id.ll_bz)
    LinearLayout ll_bz;

    @BindView(R.id.layout_pay_type)
    LinearLayout layout_pay_type;


    /**
     * At most one timer is referenced here. It is cancelled before a replacement is created and
     * again in onDestroy, so no earlier tick keeps writing to the tips text.
     */
    CountDownTimer countDownTimer;

    /**
     * Stays null until the first successful fetch, then holds the latest order. onClick and the
     * logistics branches read it.
     */
    DetailOrderBean.ReturnDataBean returnDataBean ;

    /**
     * Taken from the "orderId" intent extra. It is passed unchanged to every request and to every
     * screen started from here.
     */
    String orderId;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_provider_order);
        ButterKnife.bind(this);
        // The id must be read before the first fetch, since getDetailOrder and all later actions
        // use it.
        orderId = getIntent().getStringExtra("orderId");
        context = this;
        getDetailOrder(orderId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so the state, buttons and item list reflect
        // changes made in screens opened from here.
        getDetailOrder(orderId);
    }


    /**
     * Dispatches clicks by view id. The copy actions need returnDataBean and return early without
     * it; the two logistics buttons branch on values written by the most recent getDetailOrder
     * response.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_img:
                finish();
                break;
            case R.id.iv_copy_address:
                if (returnDataBean==null||returnDataBean.getOrderGoodsAddresses()==null||returnDataBean.getOrderGoodsAddresses().size()==0){
                    return;
                }
                // Copies "name phone", a newline, and the address text currently displayed, which
                // getDetailOrder builds from the same first address entry.
                if (Util.copy(this, returnDataBean.getOrderGoodsAddresses().get(0).getName()+" "+
                        returnDataBean.getOrderGoodsAddresses().get(0).getPhone()+"\n"+tv_address.getText().toString())) {
                    Util.toast(this, "复制成功");
                }else {
                    Util.toast(this, "复制失败");

                }
                break;
            case R.id.iv_copy:
                if (returnDataBean==null){
                    return;
                }
                // Copies the order id from the loaded response rather than the intent extra.
                if (Util.copy(this, returnDataBean.getOrderId())) {
                    Util.toast(this, "复制成功");
                }else {
                    Util.toast(this, "复制失败");

                }
                break;
            case R.id.iv_shop_home:
                startActivity(new Intent(context, MainActivity.class));

                break;
            case R.id.tv_logistics_btn:
                // The button text decides the action. getDetailOrder resets it to "查看物流" on each
                // load and changes it to "删除订单" only for state 13, so a closed order offers
                // deletion and every other order opens logistics.
                if (tv_logistics_btn.getText().toString().equals("删除订单")) {
                    deleteDialog(orderId);
                }else {
                    // Split orders open the list of shipments; unsplit orders open a single
                    // logistics page.
                    if (returnDataBean.isSplittingOrder()) {
                        Intent intent1 = new Intent(context, LogisticsListActivity.class);
                        intent1.putExtra("orderId", orderId);
                        startActivity(intent1);
                    }else {
                        Intent intent11 = new Intent(context, GoodLogisticsActivity.class);
                        intent11.putExtra("orderId", orderId);
                        startActivity(intent11);
                    }
                }
                break;
            case R.id.tv_logistics_btn1:
                // Chooses how much of the order the shipping screen covers. After-sale items force
                // a partial shipment (isAll false). Otherwise, a multi-item order in state 10 also
                // ships partially, a multi-item order in any other state lets the user choose, and
                // a single item ships all at once (isAll true).
                if (returnDataBean.isExistAfterSale()) {//有售后商品
                    Intent intent = new Intent(context, FillLogisticsNumActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("isAll", false);
                    startActivityForResult(intent, 555);
                }else {//没有售后商品 直接发货
                    if (returnDataBean.getItemOrderResps().size() > 1) {//多个商品
                        if (returnDataBean.getState() == 10) {
                            Intent intent = new Intent(context, FillLogisticsNumActivity.class);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("isAll", false);
                            startActivityForResult(intent, 555);
                        }else {
                            chooseDelivery();
                        }
                    }else {
                        Intent intent = new Intent(context, FillLogisticsNumActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("isAll", true);
                        startActivityForResult(intent, 555);
                    }
                }
                break;

        }
    }



    /**
     * Fetches the order asynchronously and fills the screen in the callback. It runs from
     * onCreate, onResume and the countdown's end, so each run overwrites text and visibility left
     * by the previous one.
     */
    public void
    getDetailOrder(String orderId) {
        RestClient.apiService().getDetailOrder(orderId).enqueue(new Callback<DetailOrderBean>() {
            @Override
            public void onResponse(Call<DetailOrderBean> call, Response<DetailOrderBean> response) {
                // The response body is read only when this check returns true; otherwise the
                // callback does nothing further.
                if (RestClient.processResponseError(DetailProviderOrderActivity.this, response)) {
                    // Formats amounts with two decimals and US symbols, so the decimal point is
                    // always "." for the lastIndexOf(".") span calculations below.
                    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    //设置保留位数
                    df.applyPattern("0.00");

                    // Saved in the field so that click handling uses the same data that is on
                    // screen.
                    returnDataBean = response.body().getReturnData();

                    tv_shop_name.setText(returnDataBean.getOrgStoreName());

                    tv_order_num.setText(returnDataBean.getOrderId());

                    if (returnDataBean.getOrderGoodsAddresses()!=null&&returnDataBean.getOrderGoodsAddresses().size()!=0) {
                        // Province, city and district are separated by spaces; the detailed
                        // address follows the district directly.
                        tv_address.setText(returnDataBean.getOrderGoodsAddresses().get(0).getProvince() + " " +
                                returnDataBean.getOrderGoodsAddresses().get(0).getCity() + " " +
                                returnDataBean.getOrderGoodsAddresses().get(0).getDistrict() +
                                returnDataBean.getOrderGoodsAddresses().get(0).getDetailedAddress());

                        tv_collect_name.setText(returnDataBean.getOrderGoodsAddresses().get(0).getName());

                        tv_collect_phone.setText(returnDataBean.getOrderGoodsAddresses().get(0).getPhone());
                    }
                    tv_warehouse_name.setText(returnDataBean.getDepotName());

                    // The reward price is parsed as a decimal string; the same value is formatted
                    // again with df1 further down.
                    BigDecimal data =new BigDecimal(returnDataBean.getDistributionRewardsPrice());
                    SpannableString sp_rebate_amount = new  SpannableString("¥"+df.format(data));

                    // The span enlarges the text from just after "¥" up to the end index. That
                    // index comes from the formatted text: "¥12.50" gives lastIndexOf 3, end 4,
                    // so "12." is enlarged.
                    sp_rebate_amount.setSpan(new RelativeSizeSpan(1.57f), 1,
                            sp_rebate_amount.toString().lastIndexOf(".")+1,
                            0);

                    tv_rebate_amount.setText(sp_rebate_amount);


                    if (returnDataBean.getSupplierPrice() != null ) {
                        BigDecimal data1 =new BigDecimal(returnDataBean.getSupplierPrice());
                        SpannableString sp_revenue = new SpannableString("¥"+df.format(data1));

                        sp_revenue.setSpan(new RelativeSizeSpan(1.54f), 1,
                                sp_revenue.toString().lastIndexOf(".")+1,
                                0);

                        tv_revenue.setText(sp_revenue);
                    }
                    // Payment methods 1 to 3 show the Alipay label; any other value, including 0
                    // and negatives, shows the WeChat label.
                    if (returnDataBean.getPaymentMethod()>0&&returnDataBean.getPaymentMethod()<=3) {
                        tv_pay_type.setText("支付宝支付");
                    } else {
                        tv_pay_type.setText("微信支付");
                    }
                    tv_create_time.setText(returnDataBean.getCTime());

                    tv_pay_time.setText(returnDataBean.getPayTime());

                    tv_delivery_time.setText(returnDataBean.getDeliveryTime());

                    tv_complete_time.setText(returnDataBean.getCompleteTime());

                    tv_order_form.setText(returnDataBean.getOrderSuorce());

                    recycler_view.setLayoutManager(Util.getRecyclerViewManager(false, context));

                    // Resets the button text and hides the tips before the state switch, because
                    // these views keep whatever a previous load set. Cases that need them set them
                    // again.
                    tv_logistics_btn.setText("查看物流");
                    tv_tips.setVisibility(View.GONE);
                    // States without a case here (for example 11 or 12) leave the status text as
                    // it was.
                    switch (returnDataBean.getState()) {

                        case 0:
                            tv_state.setText("未支付");


                            break;
                        case 1:
                            tv_state.setText("待支付");
                            tv_tips.setVisibility(View.VISIBLE);

                            try {

                                // Parsed with the device's default time zone. On a ParseException
                                // the trace is printed and the tips text keeps its previous
                                // content.
                                Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(returnDataBean.getCTime());
                                long time = date1.getTime();

                                // The unpaid deadline is 15 minutes after creation: 15 × 60 × 1000
                                // = 900,000 ms.
                                time = time + 15 * 60 * 1000;

                                if (System.currentTimeMillis() < time) {//没超时
                                    final long num = time - System.currentTimeMillis();

                                    if (num > 0) {

                                        // 重复加载时先停掉旧的倒计时
                                        if (countDownTimer != null) {
                                            countDownTimer.cancel();
                                        }
                                        // Ticks once per second for the remaining time. Each tick
                                        // rewrites the minute count shown in the tips.
                                        countDownTimer = new CountDownTimer(num, 1000) {
                                            public void onTick(long millisUntilFinished) {
                                                // Removes whole days, then whole hours, then counts
                                                // whole minutes left. Example: 125,000 ms gives l =
                                                // 125,000, l1 = 125,000, l2 = 2, so the text shows 3
                                                // minutes. Anything under a minute shows 1.
                                                long l = millisUntilFinished - (millisUntilFinished / (24 * 60 * 60 * 1000)) * (24 * 60 * 60 * 1000);
                                                long l1 = l - (l / (60 * 60 * 1000)) * (60 * 60 * 1000);
                                                long l2 = l1 / (60 * 1000);

                                                tv_tips.setText("订单将在" + (l2 < 0 ? 1 : l2 + 1) +
                                                        "分钟后取消,请提醒顾客及时付款");
                                            }

                                            public void onFinish() {

                                                tv_state.setText("已超时");
                                                tv_tips.setText("订单超时");

                                                // Refetches once time runs out, so the status comes
                                                // from the server rather than only the local "已超时"
                                                // text.
                                                getDetailOrder(orderId);

                                            }
                                        }.start();
                                    } else {
                                        tv_tips.setText("订单超时");
                                        getDetailOrder(orderId);
                                    }
                                } else {
                                    // Past the deadline no timer is started, and only the timeout
                                    // tip is shown.
                                    tv_tips.setText("订单超时");
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            break;
                        case 2:
                            tv_state.setText("已支付");


                            break;
                        case 3:
                        // State 10 shares the awaiting-shipment label with state 3, but it also
                        // shows the view-logistics button. State 3 hides that button.
                        case 10:
                            tv_state.setText("待发货");

                            // This visibility can still be overridden by the per-item loop after
                            // the adapter is set.
                            tv_logistics_btn1.setVisibility(View.VISIBLE);


                            if (returnDataBean.getState()==10) {
                                tv_logistics_btn.setVisibility(View.VISIBLE);
                                tv_logistics_btn.setText("查看物流");
                            }else {
                                tv_logistics_btn.setVisibility(View.GONE);

                            }

                            break;
                        case 4:
                            tv_state.setText("已发货");

                            break;

                        case 5:


                            tv_state.setText("待收货");
                            layout_complete_time.setVisibility(View.GONE);
                            layout_delivery_time.setVisibility(View.VISIBLE);
                            tv_tips.setVisibility(View.VISIBLE);

                            // With no delivery time the tips line stays visible but empty.
                            if (returnDataBean.getDeliveryTime() == null || returnDataBean.getDeliveryTime().equals("")) {
                                tv_tips.setText("");
                            } else {
                                try {

                                    Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(returnDataBean.getDeliveryTime());
                                    long time = date1.getTime();
                                    // Days until automatic receipt are counted from the delivery
                                    // time plus 7 days (604,800,000 ms, which still fits in an
                                    // int). Example: 2.5 days left gives l2 = 2 and shows 3. Zero
                                    // or negative values show 1.
                                    long l = time + 7*24*60*60*1000 - System.currentTimeMillis();
                                    long l2 = l / (24*60*60*1000);
                                    tv_tips.setText("还有" + (l2 <= 0 ? 1 : l2 + 1) +
                                            "天自动收货");
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 6:
                            tv_state.setText("已完成");

                            layout_delivery_time.setVisibility(View.VISIBLE);

                            layout_complete_time.setVisibility(View.VISIBLE);


                            break;
                        case 7://订单超时

                            tv_state.setText("已超时");

                            layout_pay_time.setVisibility(View.GONE);

                            break;
                        case 8:

                            tv_state.setText("订单异常");

                            break;
                        case 9:

                            tv_state.setText("已取消");

                            layout_pay_time.setVisibility(View.GONE);

                            break;
                        case 13://已关闭
                            tv_state.setText("已关闭");

                            // Only this state switches the first button to the delete action
                            // checked in onClick.
                            tv_logistics_btn.setText("删除订单");

                            break;
                    }


                    // A new adapter is built on every load, with the current items and the
                    // order-level state; the adapter uses that state to mark items.
                    recycler_view.setAdapter(new ProviderOrderChildListAdapter(context, response.body().getReturnData().getItemOrderResps(), response.body().getReturnData().getState()));

                    // Shows the ship button if any item has channel ≤ 0 and item state 3, and
                    // stops at the first such item. Each item that does not match hides the button
                    // again. An empty list leaves the visibility set by the switch.
                    for (int i = 0; i < returnDataBean.getItemOrderResps().size(); i++) {
                        if (returnDataBean.getItemOrderResps().get(i).getChannel() <= 0 && returnDataBean.getItemOrderResps().get(i).getState() == 3) {
                            tv_logistics_btn1.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            tv_logistics_btn1.setVisibility(View.GONE);
                        }
                    }


                    // A second two-decimal US formatter; it is used for the price, paid amount and
                    // freight below.
                    DecimalFormat df1 = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    //设置保留位数
                    df1.applyPattern("0.00");

                    // The original price (getOldPrice) goes into tv_total_price, and the total
                    // price goes into tv_pay_num.
                    SpannableString sp = new  SpannableString("¥"+df1.format(new BigDecimal(returnDataBean.getOldPrice())));
                    sp.setSpan(new RelativeSizeSpan(1.1f), 1,
                            String.valueOf(sp.toString()).lastIndexOf(".")+1,
                            0);

                    SpannableString sp1 = new  SpannableString("¥"+df1.format(new BigDecimal(returnDataBean.getTotalPrice())));
                    sp1.setSpan(new RelativeSizeSpan(1.1f), 1,
                            String.valueOf(sp1.toString()).lastIndexOf(".")+1,
                            0);

                    tv_total_price.setText(sp);
                    tv_order_tips.setText(returnDataBean.getRemarks());
                    // The remarks row is hidden when remarks are null or empty and shown
                    // otherwise.
                    if (returnDataBean.getRemarks() == null || returnDataBean.getRemarks().equals("")) {
                        ll_bz.setVisibility(View.GONE);
                    } else {
                        ll_bz.setVisibility(View.VISIBLE);
                    }
                    // Postage type 0 shows the freight amount; type 1 shows the free-shipping
                    // text; any other value shows the pay-on-delivery text.
                    if (returnDataBean.getPostageType() == 0) {//邮费
                        SpannableString sp2 = new  SpannableString("¥"+df1.format(new BigDecimal(returnDataBean.getProductFreightPrice())));
                        sp2.setSpan(new RelativeSizeSpan(1.1f), 1,
                                sp2.toString().lastIndexOf(".")+1,
                                0);

                        tv_post.setText(sp2);
                    } else if (returnDataBean.getPostageType() == 1) {//包邮
                        tv_post.setText("免运费");
                    } else {//到付
                        tv_post.setText("买家到付");

                    }

                    // Concatenating with "" passes a string, so the number is shown as text rather
                    // than taken as a resource id.
                    tv_all_num.setText(returnDataBean.getNum() + "");

                    tv_pay_num.setText(sp1);

                    if (returnDataBean.getSupplierPrice() != null) {
                        BigDecimal data1 =new BigDecimal(returnDataBean.getSupplierPrice());
                        SpannableString sp_revenue = new SpannableString("¥"+df1.format(data1));
                        sp_revenue.setSpan(new RelativeSizeSpan(1.55f), 1,
                                sp_revenue.toString().lastIndexOf(".")+1,
                                0);

                    }
                    BigDecimal data2 =new BigDecimal(returnDataBean.getDistributionRewardsPrice());
                    SpannableString sp_rebate_amount1 = new SpannableString("¥"+df1.format(data2));
                    sp_rebate_amount1.setSpan(new RelativeSizeSpan(1.55f), 1,
                            sp_rebate_amount1.toString().lastIndexOf(".")+1,
                            0);


                }

            }

            @Override
            public void onFailure(Call<DetailOrderBean> call, Throwable t) {
                // Network failures are handed to RestClient; the views keep their previous
                // content.
                RestClient.processNetworkError(DetailProviderOrderActivity.this, t);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no onTick or onFinish runs after the screen is gone;
        // onFinish would otherwise start another fetch.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }



    /**
     * Shows one row per order item. It keeps the list and the order state passed in at
     * construction, and a fresh adapter replaces it on every load.
     */
    class  ProviderOrderChildListAdapter extends RecyclerView.Adapter<ProviderOrderChildListAdapter.UnitItemHolder> {

        private Context mContext;

        private List<ListGoodsEntity> itemOrderRespsBeans;
        /**
         * The order-level state, not the item's own state. It is compared with 10 in
         * onBindViewHolder.
         */
        private int state;
        public ProviderOrderChildListAdapter(Context context,  List<ListGoodsEntity> itemOrderRespsBeans,int state) {
            this.mContext = context;
            this.state=state;
            this.itemOrderRespsBeans=itemOrderRespsBeans;
        }


        @NonNull
        @Override
        public UnitItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_detail_order_child, parent, false);

            return new UnitItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull UnitItemHolder holder, final int position) {
            int i = position;
            holder.ll2.setVisibility(View.VISIBLE);

            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            //设置保留位数
            df.setRoundingMode(RoundingMode.UP);
            df.applyPattern("0.00");
            holder.tv_name.setText(itemOrderRespsBeans.get(i).getProductName());
            holder.tv_color_size.setText(itemOrderRespsBeans.get(i).getRealSpecificationNames());

            if (itemOrderRespsBeans.get(i).getProfitMarginFormat() != null) {
                // The margin is a fraction string scaled by 100 into a percentage. For example,
                // "0.12345" becomes 12.345, which rounds UP to "12.35%".
                BigDecimal data =new BigDecimal(itemOrderRespsBeans.get(i).getProfitMarginFormat());
                data=data.multiply(new BigDecimal("100"));
                String s = df.format(data);
                holder.tv_distributionRewards.setText( s+"%");
            } else {
                holder.tv_distributionRewards.setText("");
            }
            SpannableString sp = new  SpannableString("¥"+df.format(new BigDecimal(itemOrderRespsBeans.get(i).getOldPrice())));
            sp.setSpan(new RelativeSizeSpan(1.27f), 1,
                    String.valueOf(sp.toString()).lastIndexOf(".")+1,
                    0);

            holder.tv_price.setText(sp);

            SpannableString sp1 = new  SpannableString("¥"+df.format(new BigDecimal(itemOrderRespsBeans.get(i).getTotalPriceFormat())));
            sp1.setSpan(new RelativeSizeSpan(1.27f), 1,
                    String.valueOf(sp1.toString()).lastIndexOf(".")+1,
                    0);

            holder.tv_pay_price.setText(sp1);

            holder.tv_amount.setText("x" + itemOrderRespsBeans.get(i).getAmount());
            if (itemOrderRespsBeans.get(i).getDistributionRewardsFormat() != null ) {

                SpannableString sp2 = new  SpannableString("¥"+df.format(new BigDecimal(itemOrderRespsBeans.get(i).getDistributionRewardsFormat())));
                sp2.setSpan(new RelativeSizeSpan(1.27f), 1,
                        sp2.toString().lastIndexOf(".")+1,
                        0);

                holder.tv_back_money.setText(sp2);
            } else {
                holder.tv_back_money.setText("");
            }
            // The marker shows only when the order state is 10 and this item's state is 3.
            if (state==10&&itemOrderRespsBeans.get(position).getState()==3) {
                holder.tv_no_not.setVisibility(View.VISIBLE);
            }else {
                holder.tv_no_not.setVisibility(View.GONE);

            }


            // The shown amount is the total minus the distribution reward, computed in double. For
            // example, "100.00" − "8.50" = 91.5, which shows as "91.50". This formatter uses the
            // default locale's symbols and rounding, unlike the US formatter above.
            if (itemOrderRespsBeans.get(i).getTotalPriceFormat() != null && itemOrderRespsBeans.get(i).getDistributionRewardsFormat()!= null) {
                Double aDouble = Double.parseDouble(itemOrderRespsBeans.get(i).getTotalPriceFormat());
                Double aDouble1 = Double.parseDouble(itemOrderRespsBeans.get(i).getDistributionRewardsFormat());

                aDouble = aDouble - aDouble1;
                DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                String s = decimalFormat.format(aDouble);//format 返回的是字符串
                holder.tv_get_money.setText(s+"");
            } else {
                holder.tv_get_money.setText("");
            }

            // A pre-sale item shows its delivery time line; other items hide it.
            if (itemOrderRespsBeans.get(position).isSale()) {
                holder.tv_pre_sale_time.setVisibility(View.VISIBLE);
                holder.tv_pre_sale_time.setText("发货时间："+itemOrderRespsBeans.get(position).getPreSaleDeliveryTime());

            }else {
                holder.tv_pre_sale_time.setVisibility(View.GONE);
            }
            // A timed-out pre-sale item still in state 3 is drawn in color_fc0f4a with fake bold;
            // any other item is drawn in color_FC8F0F with bold off.
            if (itemOrderRespsBeans.get(position).isPreSaleTimeOut()&&itemOrderRespsBeans.get(position).getState()==3) {
                holder.tv_pre_sale_time.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                holder.tv_pre_sale_time.getPaint().setFakeBoldText(true);
            }else {
                holder.tv_pre_sale_time.setTextColor(getResources().getColor(R.color.color_FC8F0F));

                holder.tv_pre_sale_time.getPaint().setFakeBoldText(false);

            }

            // Glide skips its memory cache for these images and shows a placeholder until the
            // image loads.
            Glide.with(context).load(itemOrderRespsBeans.get(i).getProductImage()).skipMemoryCache(true).placeholder(R.mipmap.ivoccupation_nor).into(holder.user_head);

            holder.tv_3.setText("预估返点金额");
            holder.tv_4.setText("分销返点");
            holder.tk_state.setVisibility(View.VISIBLE);
            // Item state 13 sets the refund-success text, but a refunds value of 1 or 2 then
            // replaces it with the refund-only or return-and-refund text.
            if (itemOrderRespsBeans.get(i).getState() == 13) {
                holder.tk_state.setText("退款成功");

            } else {
                holder.tk_state.setText("");
            }

            if (itemOrderRespsBeans.get(i).getRefunds() == 1) {
                holder.tk_state.setText("仅退款");

            } else if (itemOrderRespsBeans.get(i).getRefunds() == 2) {
                holder.tk_state.setText("退货退款");


            }
        }

        @Override
        public int getItemCount() {
            // Returns the size of the list handed to the constructor.
            return itemOrderRespsBeans.size();
        }


        class UnitItemHolder extends RecyclerView.ViewHolder {


            @BindView(R.id.tv_name)
            TextView tv_name;

            @BindView(R.id.tv_color_size)
            TextView tv_color_size;

            @BindView(R.id.user_head)
            RoundedImageView user_head;

            @BindView(R.id.tv_distributionRewards)
            TextView tv_distributionRewards;



            @BindView(R.id.tv_pre_sale_time)
            TextView tv_pre_sale_time;

            @BindView(R.id.tv_price)
            TextView tv_price;

            @BindView(R.id.tv_amount)
            TextView tv_amount;

            @BindView(R.id.tv_no_not)
            TextView tv_no_not;

            @BindView(R.id.tv_back_money)
            TextView tv_back_money;

            @BindView(R.id.tv_pay_price)
            TextView tv_pay_price;

            @BindView(R.id.tv_3)
            TextView tv_3;
            @BindView(R.id.tv_4)
            TextView tv_4;


            @BindView(R.id.ll2)
            LinearLayout ll2;



            @BindView(R.id.tv_get_money)
            TextView tv_get_money;

            @BindView(R.id.tk_state)
            TextView tk_state;

            public UnitItemHolder(View view) {
                super(view);
                // Fills the annotated fields from the row view through the matching ViewBinding
                // class.
                ButterKnife.bind(this, view);
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from a shipping screen started with 555 closes this screen; other results
        // leave it open, and onResume reloads the order.
        if (resultCode==RESULT_OK&&requestCode==555) {
            finish();
        }
    }

    /**
     * Lets the user ship a multi-item order either in full (tv_1, isAll true) or partially (tv_2,
     * isAll false). Both start the shipping screen with request code 555 and close the dialog;
     * cancel only closes it.
     */
    void chooseDelivery(){
        Dialog ChooseDeliveryTypeDialog = new DialogUtil(this).ChooseDeliveryType();
        TextView TV_1 = ChooseDeliveryTypeDialog.findViewById(R.id.tv_1);
        TextView TV_2 = ChooseDeliveryTypeDialog.findViewById(R.id.tv_2);
        TextView TV_cancel = ChooseDeliveryTypeDialog.findViewById(R.id.tv_cancel);

        TV_1.setOnClickListener(v -> {
            Intent intent = new Intent(context, FillLogisticsNumActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("isAll", true);
            startActivityForResult(intent, 555);

            ChooseDeliveryTypeDialog.dismiss();
        });

        TV_2.setOnClickListener(v -> {
            Intent intent = new Intent(context, FillLogisticsNumActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("isAll", false);
            startActivityForResult(intent, 555);
            ChooseDeliveryTypeDialog.dismiss();
        });

        TV_cancel.setOnClickListener(v -> ChooseDeliveryTypeDialog.dismiss());

    }

    /**
     * Asks for confirmation. The left button only closes the dialog; the right button sends the
     * delete request and closes the dialog without waiting for the reply.
     */
    private void deleteDialog(String orderId) {
        Dialog AskDialog = new AskDialogUtil(this).msgDialog();
        TextView TV_msg = AskDialog.findViewById(R.id.tv_msg);
        TextView btn_left = AskDialog.findViewById(R.id.btn_left);
        TextView btn_right = AskDialog.findViewById(R.id.btn_right);
        TV_msg.setText("是否删除该订单");
        btn_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                AskDialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                deleteOrder(orderId);

                AskDialog.dismiss();

            }
        });

    }
    /**
     * Deletes the order. The screen closes and a toast appears only when the response check
     * passes, returnData is non-null, and the return code is "0000". Any other reply leaves the
     * screen as it is.
     */
    void deleteOrder(String orderId){
        RestClient.apiService().deleteOrder(orderId).enqueue(new Callback<DeleteOrderBean>() {
            @Override
            public void onResponse(Call<DeleteOrderBean> call, Response<DeleteOrderBean> response) {
                if (RestClient.processResponseError(DetailProviderOrderActivity.this, response)) {
                    if (response.body().getReturnData() != null) {
                        if ("0000".equals(response.body().getReturnCode())) {
                            finish();
                            ToastUtils.showToastShort("删除成功");
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<DeleteOrderBean> call, Throwable t) {
                RestClient.processNetworkError(DetailProviderOrderActivity.this, t);
            }
        });
    }
}
