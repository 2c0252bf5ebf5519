/*
 * Shows the details of one distributor order. onCreate reads the "orderId" extra and calls
 * getDetailOrder, which fetches the order asynchronously and then fills the header fields, builds
 * a ProviderOrderChildListAdapter for the item rows, and sets the status text and the tv_handle
 * action from the order state. The state is kept in the state field, which the click handler reads
 * to pick an action and the adapter reads to mark rows. Cancel and delete go through a
 * confirmation dialog before the API call and close the screen when the server reports success.
 * For state 1, a CountDownTimer runs until 15 minutes after creation and then reloads the order;
 * onDestroy cancels that timer.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.DeleteOrderBean;
import com.cytatia.goodshop.bean.DetailOrderBean;
import com.cytatia.goodshop.bean.ListGoodsEntity;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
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

public class DetailDistributorOrderActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.layout_complete_time)
    LinearLayout layout_complete_time;
    @BindView(R.id.layout_delivery_time)
    LinearLayout layout_delivery_time;
    @BindView(R.id.layout_pay_time)
    LinearLayout layout_pay_time;
    @BindView(R.id.layout_pay_type)
    LinearLayout layout_pay_type;
    @BindView(R.id.ll_bz)
    LinearLayout ll_bz;
    @BindView(R.id.ll_huiyuan)
    LinearLayout ll_huiyuan;
    @BindView(R.id.rl_yg)
    RelativeLayout rl_yg;

    private Context context;
    String orderId;
    /**
     * Stays null until the first successful load, so code that reads it has to allow for a
     * response that has not arrived yet.
     */
    DetailOrderBean.ReturnDataBean returnDataBean;
    /**
     * Set only when an unpaid order (state 1) still has time left before the 15-minute limit.
     */
    CountDownTimer countDownTimer;
    /**
     * Holds 0 until a load finishes; the tv_handle switch has no case for 0, so a tap before then
     * does nothing.
     */
    int state;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_order_source)
    TextView tv_order_source;
    @BindView(R.id.tv_warehouse_name)
    TextView tv_warehouse_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_collect_name)
    TextView tv_collect_name;
    @BindView(R.id.tv_collect_phone)
    TextView tv_collect_phone;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_order_tips)
    TextView tv_order_tips;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_delivery_time)
    TextView tv_delivery_time;
    @BindView(R.id.tv_complete_time)
    TextView tv_complete_time;
    @BindView(R.id.tv_all_num)
    TextView tv_all_num;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_pay_num)
    TextView tv_pay_num;
    @BindView(R.id.tv_huiyuan)
    TextView tv_huiyuan;
    @BindView(R.id.tv_post)
    TextView tv_post;
    @BindView(R.id.tv_earning)
    TextView tv_earning;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_handle)
    TextView tv_handle;
    @BindView(R.id.tv_back_money2)
    TextView tv_back_money2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_distributor_order);
        ButterKnife.bind(this);
        // getStringExtra gives null when the extra is absent, and that null is passed to every
        // request unchanged.
        orderId = getIntent().getStringExtra("orderId");
        context = this;
        getDetailOrder(orderId);
    }

    /**
     * The back button closes the screen, the home icon opens MainActivity, the copy icon copies
     * the order id, and tv_handle runs the action that matches the current state.
     */
    @OnClick({R.id.btn_img, R.id.iv_shop_home, R.id.iv_copy, R.id.tv_handle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_img:
                finish();
                break;
            case R.id.iv_shop_home:
                startActivity(new Intent(context, MainActivity.class));
                break;
            case R.id.iv_copy:
                // The copy icon does nothing until the order has loaded, because the id it copies
                // comes from the response and not from the intent.
                if (returnDataBean == null) {
                    return;
                }
                if (Util.copy(this, returnDataBean.getOrderId())) {
                    Util.toast(this, "复制成功");
                } else {
                    Util.toast(this, "复制失败");
                }
                break;
            case R.id.tv_handle:
                // State 1 asks to cancel the order; states 7, 9 and 13 ask to delete it; states 5,
                // 6 and 10 open logistics. Any other state does nothing, which matches the states
                // where tv_handle is hidden or has no label set.
                switch (state) {
                    case 1: {
                        cancelDialog(orderId);
                    }
                    break;
                    case 7: {
                        deleteDialog(orderId);
                    }
                    break;
                    case 5:
                    case 6:
                    case 10: {
                        // A split order may have several shipments, so it opens the logistics
                        // list; any other order opens the single-shipment logistics screen. Both
                        // receive the same orderId extra.
                        if (returnDataBean.isSplittingOrder()) {
                            Intent intent = new Intent(context, LogisticsListActivity.class);
                            intent.putExtra("orderId", orderId);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, GoodLogisticsActivity.class);
                            intent.putExtra("orderId", orderId);
                            startActivity(intent);
                        }

                        layout_delivery_time.setVisibility(View.VISIBLE);
                    }
                    break;
                    case 13: {
                        deleteDialog(orderId);
                    }
                    break;
                    case 9: {
                        deleteDialog(orderId);
                    }
                    break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the confirmation dialog from AskDialogUtil. The left button only dismisses it; the
     * right button starts the delete request and then dismisses.
     */
    private void deleteDialog(String orderId) {
        AskDialogUtil askDialogUtil = new AskDialogUtil(this);
        Dialog chooseAskDialog = askDialogUtil.msgDialog();
        // 设置提示内容
        TextView tv_msg = (TextView) chooseAskDialog.findViewById(R.id.tv_msg);
        // 取消
        TextView btn_cancel = (TextView) chooseAskDialog.findViewById(R.id.btn_left);
        // 确定
        TextView btn_save = (TextView) chooseAskDialog.findViewById(R.id.btn_right);
        tv_msg.setText("是否删除该订单");

        // 取消点击
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAskDialog.dismiss();
            }
        });

        // 确定删除
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteOrder only queues the request, so the dialog closes at once and the
                // outcome is handled later in the request callback.
                deleteOrder(orderId);
                chooseAskDialog.dismiss();
            }
        });
    }

    /**
     * Same dialog pattern as deleteDialog, except that the right button calls cancelOrder.
     */
    private void cancelDialog(String orderId) {
        AskDialogUtil askDialogUtil = new AskDialogUtil(context);
        Dialog chooseAskDialog = askDialogUtil.msgDialog();
        // 设置提示内容
        TextView tv_msg = (TextView) chooseAskDialog.findViewById(R.id.tv_msg);
        // 取消
        TextView btn_cancel = (TextView) chooseAskDialog.findViewById(R.id.btn_left);
        // 确定
        TextView btn_save = (TextView) chooseAskDialog.findViewById(R.id.btn_right);
        tv_msg.setText("是否取消该订单");

        // 取消点击
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAskDialog.dismiss();
            }
        });

        // 确定取消订单
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder(orderId);
                chooseAskDialog.dismiss();
            }
        });
    }

    /**
     * Cancels through the outTimeLimitOrder endpoint. Code "0000" shows a toast and closes the
     * screen, and "9999" shows the server's message. A null body or any other code gives no
     * feedback, and network errors go to RestClient.processNetworkError.
     */
    void cancelOrder(String orderId) {
        RestClient.apiService().outTimeLimitOrder(orderId).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (response.body() == null) {
                    return;
                }
                if ("0000".equals(response.body().getReturnCode())) {
                    ToastUtils.showToastShort("取消成功");
                    finish();
                } else if ("9999".equals(response.body().getReturnCode())) {
                    // Appending "" turns a null message into the text "null" instead of passing
                    // null to the toast.
                    ToastUtils.showToastShort(response.body().getReturnMessage() + "");
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(context, t);
            }
        });
    }

    /**
     * Counts as success only when the body and its returnData are both non-null and the code is
     * "0000". In every other case the user sees nothing and the screen stays open.
     */
    void deleteOrder(String orderId) {
        RestClient.apiService().deleteOrder(orderId).enqueue(new Callback<DeleteOrderBean>() {
            @Override
            public void onResponse(Call<DeleteOrderBean> call, Response<DeleteOrderBean> response) {
                if (response.body() != null && response.body().getReturnData() != null) {
                    if ("0000".equals(response.body().getReturnCode())) {
                        ToastUtils.showToastShort("删除成功");
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<DeleteOrderBean> call, Throwable t) {
                RestClient.processNetworkError(context, t);
            }
        });
    }

    /**
     * Every successful response redraws the whole screen, including a new adapter, so the poll
     * from the countdown's onFinish refreshes the view the same way a first load does.
     */
    public void getDetailOrder(String orderId) {
        RestClient.apiService().getDetailOrder(orderId).enqueue(new Callback<DetailOrderBean>() {
            @Override
            public void onResponse(Call<DetailOrderBean> call, Response<DetailOrderBean> response) {
                // Rendering continues only when processResponseError returns true. When it returns
                // false, every view keeps the text it had before.
                if (!RestClient.processResponseError(context, response)) {
                    return;
                }
                returnDataBean = response.body().getReturnData();
                tv_order_num.setText(returnDataBean.getOrderId());
                tv_shop_name.setText(returnDataBean.getSupplierStoreName());
                tv_order_source.setText(returnDataBean.getOrderSuorce());
                tv_warehouse_name.setText(returnDataBean.getDepotName());
                // Only the first address in the list is shown. When the list is null or empty, the
                // three address views keep their previous text.
                if (returnDataBean.getOrderGoodsAddresses() != null && returnDataBean.getOrderGoodsAddresses().size() != 0) {
                    // Province, city and district are separated by spaces, but the detailed
                    // address is appended directly after the district with no separator.
                    tv_address.setText(returnDataBean.getOrderGoodsAddresses().get(0).getProvince() + " " + returnDataBean.getOrderGoodsAddresses().get(0).getCity() + " " + returnDataBean.getOrderGoodsAddresses().get(0).getDistrict() + returnDataBean.getOrderGoodsAddresses().get(0).getDetailedAddress());
                    tv_collect_name.setText(returnDataBean.getOrderGoodsAddresses().get(0).getName());
                    tv_collect_phone.setText(returnDataBean.getOrderGoodsAddresses().get(0).getPhone());
                }

                // Payment methods 1 to 3 show the 支付宝支付 label. Every other value, including 0 and
                // negative numbers, shows 微信支付.
                if (returnDataBean.getPaymentMethod() > 0 && returnDataBean.getPaymentMethod() <= 3) {
                    tv_pay_type.setText("支付宝支付");
                } else {
                    tv_pay_type.setText("微信支付");
                }
                // Concatenating with "" shows a null creation time as the text "null"; the same
                // applies to the pay time below.
                tv_create_time.setText(returnDataBean.getCTime() + "");
                tv_order_tips.setText(returnDataBean.getRemarks());
                // The remarks row is shown only when remarks are non-null and not empty; the text
                // is set above in either case.
                if (returnDataBean.getRemarks() != null && !returnDataBean.getRemarks().equals("")) {
                    ll_bz.setVisibility(View.VISIBLE);
                } else {
                    ll_bz.setVisibility(View.GONE);
                }
                tv_pay_time.setText(returnDataBean.getPayTime() + "");
                recycler_view.setLayoutManager(Util.getRecyclerViewManager(false, context));
                // A new adapter is made on each load, and it keeps the item list reference from
                // this response.
                recycler_view.setAdapter(new ProviderOrderChildListAdapter(context, response.body().getReturnData().getItemOrderResps()));
                tv_all_num.setText(returnDataBean.getNum() + "");
                // The state is stored after the adapter is set. This has no effect on the rows as
                // long as they are bound after this callback returns, when the adapter reads the
                // state field.
                state = returnDataBean.getState();
                // Tips start hidden on every load; only states 1 and 5 show them again.
                tv_tips.setVisibility(View.GONE);

                // Each branch sets the status text and changes only some views, so a view a branch
                // leaves alone keeps the visibility it had from the layout or from an earlier
                // load. Unlisted states keep the previous status text.
                switch (returnDataBean.getState()) {
                    case 7: {
                        tv_state.setText("已超时");
                        tv_handle.setText("删除");
                        tv_handle.setVisibility(View.VISIBLE);
                        layout_pay_time.setVisibility(View.GONE);
                        layout_pay_type.setVisibility(View.GONE);
                    }
                    break;
                    case 0:
                        tv_state.setText("未支付");
                        layout_pay_time.setVisibility(View.GONE);
                        layout_pay_type.setVisibility(View.GONE);
                        tv_handle.setVisibility(View.GONE);
                        break;
                    case 1:
                        layout_pay_time.setVisibility(View.GONE);
                        layout_pay_type.setVisibility(View.GONE);
                        tv_state.setText("待支付");
                        tv_handle.setVisibility(View.VISIBLE);
                        tv_tips.setVisibility(View.VISIBLE);
                        tv_handle.setText("取消订单");
                        try {
                            // A creation time that cannot be parsed skips the countdown and leaves
                            // the tip text unchanged.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = format.parse(returnDataBean.getCTime());
                            long time = date.getTime();
                            //增加15分钟
                            long move = time + 60000L * 15;
                            // If the deadline has already passed, only the timeout tip is shown
                            // and the order is not reloaded. Because of this, a reload that still
                            // reports state 1 after expiry does not start another reload.
                            if (System.currentTimeMillis() < move) {
                                long millisInFuture = move - System.currentTimeMillis();
                                // The clock is read again here, so the remaining time can reach
                                // zero between the two reads. In that case the order is reloaded
                                // at once instead of starting a timer.
                                if (millisInFuture > 0) {
                                    // Ticks once per second until the deadline, updating the
                                    // minutes shown in the tip.
                                    countDownTimer = new CountDownTimer(millisInFuture, 1000L) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            // Days and hours are removed only so the minutes can
                                            // be isolated. For example, with 125000 ms left: day
                                            // 0, hour 0, minute 125000 / 60000 = 2, and the tip
                                            // shows 3 minutes because the count is rounded up by
                                            // adding 1.
                                            long day = millisUntilFinished / 86400000L;
                                            long millisecond = (millisUntilFinished - day * 86400000L);
                                            long hour = (millisecond) / 3600000L;
                                            long minute = (millisecond - hour * 3600000L) / 60000L;
                                            tv_tips.setText("订单将在" + ((minute < 0) ? 1 : (minute + 1)) + "分钟后取消,请提醒顾客及时付款");
                                        }

                                        @Override
                                        public void onFinish() {
                                            tv_state.setText("已超时");
                                            tv_tips.setText("订单超时");
                                            getDetailOrder(orderId);
                                        }
                                    }.start();
                                } else {
                                    tv_tips.setText("订单超时");
                                    getDetailOrder(orderId);
                                }
                            } else {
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
                        tv_state.setText("待发货");
                        tv_handle.setVisibility(View.GONE);
                        break;
                    case 4:
                        tv_state.setText("已发货");
                        break;
                    case 5: {
                        tv_state.setText("待收货");
                        tv_handle.setText("查看物流");
                        tv_handle.setVisibility(View.VISIBLE);
                        layout_delivery_time.setVisibility(View.VISIBLE);
                        tv_tips.setVisibility(View.VISIBLE);
                        // 根据发货时间推出多少天后自动收货
                        if (returnDataBean.getDeliveryTime() != null && !returnDataBean.getDeliveryTime().equals("")) {
                            try {
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date = format.parse(returnDataBean.getDeliveryTime());
                                long time = date.getTime();
                                //增加七天
                                long move = time + 86400000L * 7;
                                long time1 = move - System.currentTimeMillis();
                                // Whole days are rounded down and then 1 is added. For example,
                                // delivery 2 days 5 hours ago leaves 4 days 19 hours, so day = 4
                                // and the tip says 5 days. Any remaining time of less than one
                                // day, or an overdue one, shows 1.
                                long day = time1 / 86400000L;
                                tv_tips.setText("还有" + ((day <= 0) ? 1 : (day + 1)) + "天自动收货");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            tv_tips.setText("");
                        }
                    }
                    break;
                    case 6: {
                        tv_state.setText("已完成");
                        layout_delivery_time.setVisibility(View.VISIBLE);
                        layout_complete_time.setVisibility(View.VISIBLE);
                    }
                    break;
                    case 8:
                        tv_state.setText("订单异常");
                        break;
                    case 9: {
                        tv_state.setText("已取消");
                        tv_handle.setText("删除");
                        tv_handle.setVisibility(View.VISIBLE);
                        layout_pay_time.setVisibility(View.GONE);
                    }
                    break;
                    case 10:
                        tv_state.setText("待发货");
                        tv_handle.setVisibility(View.GONE);
                        break;
                    case 13: {
                        tv_state.setText("已关闭");
                        tv_handle.setText("删除订单");
                        tv_handle.setVisibility(View.VISIBLE);
                    }
                    break;
                    default:
                        break;
                }
                // US symbols make the decimal separator always ".", which every lastIndexOf(".")
                // span range below depends on.
                DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                decimalFormat.applyPattern("0.00");
                // For a total of 12.5 the text is "¥12.50". lastIndexOf(".") gives 3, so the span
                // covers indices 1 to 3, "12.", making the integer part and the point 1.1 times
                // larger while "¥" and "50" stay at normal size.
                SpannableString spannableString = new SpannableString("¥" + decimalFormat.format(new BigDecimal(returnDataBean.getTotalPrice())));
                spannableString.setSpan(new RelativeSizeSpan(1.1f), 1, spannableString.toString().lastIndexOf(".") + 1, 0);
                //原价
                SpannableString spannableString2 = new SpannableString("¥" + decimalFormat.format(new BigDecimal(returnDataBean.getOldPrice())));
                spannableString2.setSpan(new RelativeSizeSpan(1.1f), 1, spannableString2.toString().lastIndexOf(".") + 1, 0);
                // The original price goes into tv_total_price and the paid total into tv_pay_num.
                tv_total_price.setText(spannableString2);
                tv_pay_num.setText(spannableString);
                // Owner-shop distribution orders show the tv_huiyuan row with the total earn price
                // as a negative amount and hide rl_yg. Other orders hide that row and show rl_yg
                // with the distribution reward.
                if (returnDataBean.isOwnerShopDistribution()) {
                    ll_huiyuan.setVisibility(View.VISIBLE);
                    rl_yg.setVisibility(View.GONE);
                    tv_huiyuan.setText("-¥" + decimalFormat.format(new BigDecimal(returnDataBean.getTotalEarnPrice())));
                } else {
                    ll_huiyuan.setVisibility(View.GONE);
                    rl_yg.setVisibility(View.VISIBLE);
                    // With no reward price, tv_back_money2 keeps whatever text it already had.
                    if (returnDataBean.getDistributionRewardsPrice() != null) {
                        SpannableString spannableString5 = new SpannableString("¥" + decimalFormat.format(new BigDecimal(returnDataBean.getDistributionRewardsPrice())));
                        spannableString5.setSpan(new RelativeSizeSpan(1.57f), 1, spannableString5.toString().lastIndexOf(".") + 1, 0);
                        tv_back_money2.setText(spannableString5);
                    }
                }
                //运费显示
                if (returnDataBean.getPostageType() == 0) {
                    SpannableString spannableString3 = new SpannableString("¥" + decimalFormat.format(new BigDecimal(returnDataBean.getProductFreightPrice())));
                    spannableString3.setSpan(new RelativeSizeSpan(1.1f), 1, spannableString3.toString().lastIndexOf(".") + 1, 0);
                    tv_post.setText(spannableString3);
                } else if (returnDataBean.getPostageType() == 1) {
                    //免费物流
                    tv_post.setText("免运费");
                } else {
                    tv_post.setText("买家到付");
                }

                // With no supplier price, tv_earning keeps its earlier text.
                if (returnDataBean.getSupplierPrice() != null) {
                    SpannableString spannableString4 = new SpannableString("¥" + decimalFormat.format(new BigDecimal(returnDataBean.getSupplierPrice())));
                    spannableString4.setSpan(new RelativeSizeSpan(1.55f), 1, spannableString4.toString().lastIndexOf(".") + 1, 0);
                    tv_earning.setText(spannableString4);
                }


                // Delivery and completion times are filled in for every state, but their rows are
                // made visible only in the state branches above.
                tv_delivery_time.setText(returnDataBean.getDeliveryTime());
                tv_complete_time.setText(returnDataBean.getCompleteTime());
            }

            @Override
            public void onFailure(Call<DetailOrderBean> call, Throwable t) {
                RestClient.processNetworkError(context, t);
            }
        });
    }

    /**
     * Cancelling the timer keeps it from updating views or starting another load after the screen
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * Turns the order's item list into rows. It reads the activity's state field and resources
     * directly, so it works only as an inner adapter of this activity.
     */
    class ProviderOrderChildListAdapter extends RecyclerView.Adapter<ProviderOrderChildListAdapter.UnitItemHolder> {
        private List<ListGoodsEntity> itemOrderRespsBeans;
        private Context mContext;

        public ProviderOrderChildListAdapter(Context context, List<ListGoodsEntity> itemOrderRespsBeans) {
            mContext = context;
            this.itemOrderRespsBeans = itemOrderRespsBeans;
        }

        @Override
        public UnitItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated with the parent for its layout parameters but is not attached,
            // because the RecyclerView attaches it itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_detail_order_child, parent, false);
            return new UnitItemHolder(view);
        }

        @Override
        public void onBindViewHolder(UnitItemHolder holder, int position) {
            // ll2 is hidden for every row, whatever the item data.
            holder.ll2.setVisibility(View.GONE);
            // Uses US symbols so the price strings always contain "." for the span ranges below.
            DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            decimalFormat.applyPattern("0.00");
            holder.tv_name.setText(itemOrderRespsBeans.get(position).getProductName());
            holder.tv_color_size.setText(itemOrderRespsBeans.get(position).getRealSpecificationNames());
            holder.tv_amount.setText("x" + itemOrderRespsBeans.get(position).getAmount());
            // Owner-shop distribution rows label the amount and ratio as a discount and show the
            // earn price. Other rows label them as cashback and show the distribution reward.
            if (itemOrderRespsBeans.get(position).isOwnerShopDistribution()) {
                holder.tv_3.setText("积分优惠金额");
                holder.tv_4.setText("积分优惠比例");

                // Without an amount the label is cleared, so a recycled holder does not show the
                // last row's value.
                if (itemOrderRespsBeans.get(position).getEarnPrice() != null) {
                    SpannableString spannableString = new SpannableString("¥" + decimalFormat.format(new BigDecimal(itemOrderRespsBeans.get(position).getEarnPrice())));
                    spannableString.setSpan(new RelativeSizeSpan(1.27f), 1, spannableString.toString().lastIndexOf(".") + 1, 0);
                    holder.tv_back_money.setText(spannableString);
                } else {
                    holder.tv_back_money.setText("");
                }
            } else {
                holder.tv_3.setText("积分返现金额");
                holder.tv_4.setText("积分返现比例");
                if (itemOrderRespsBeans.get(position).getDistributionRewardsFormat() != null) {
                    SpannableString spannableString = new SpannableString("¥" + decimalFormat.format(new BigDecimal(itemOrderRespsBeans.get(position).getDistributionRewardsFormat())));
                    spannableString.setSpan(new RelativeSizeSpan(1.27f), 1, spannableString.toString().lastIndexOf(".") + 1, 0);
                    holder.tv_back_money.setText(spannableString);
                } else {
                    holder.tv_back_money.setText("");
                }
            }

            // This formatter uses the device's default locale symbols and rounds away from zero.
            // For example, a margin of 0.12345 becomes 12.345 after multiplying by 100 and is
            // shown as "12.35%".
            DecimalFormat df = new DecimalFormat();
            df.applyPattern("0.00");//保留2位小数
            df.setRoundingMode(RoundingMode.UP);//向上取整方式
            if (itemOrderRespsBeans.get(position).getProfitMarginFormat() != null) {
                holder.tv_distributionRewards.setText(df.format(new BigDecimal(itemOrderRespsBeans.get(position).getProfitMarginFormat()).multiply(new BigDecimal("100"))) + "%");
            } else {
                holder.tv_distributionRewards.setText("");
            }

            // The unit original price is shown with the same enlarged integer span as the order
            // totals, at 1.27 times size.
            SpannableString spannableString = new SpannableString("¥" + decimalFormat.format(new BigDecimal(itemOrderRespsBeans.get(position).getOldPrice())));
            spannableString.setSpan(new RelativeSizeSpan(1.27f), 1, spannableString.toString().lastIndexOf(".") + 1, 0);
            holder.tv_price.setText(spannableString);

            // tv_no_not is shown only for an item in state 3 inside an order in state 10. It is
            // hidden in every other case, so recycled rows do not keep it.
            if (state == 10 && itemOrderRespsBeans.get(position).getState() == 3) {
                holder.tv_no_not.setVisibility(View.VISIBLE);
            } else {
                holder.tv_no_not.setVisibility(View.GONE);
            }

            SpannableString spannableString1 = new SpannableString("¥" + decimalFormat.format(new BigDecimal(itemOrderRespsBeans.get(position).getTotalPriceFormat())));
            spannableString1.setSpan(new RelativeSizeSpan(1.27f), 1, spannableString1.toString().lastIndexOf(".") + 1, 0);
            holder.tv_pay_price.setText(spannableString1);

            //图片
            Glide.with(context).load(itemOrderRespsBeans.get(position).getProductImage()).skipMemoryCache(true)
                    .placeholder(R.mipmap.ivoccupation_nor)//加载
                    .into(holder.user_head);

            //预售
            if (itemOrderRespsBeans.get(position).isSale()) {
                // Pre-sale rows show their delivery time, and other rows hide the field. The color
                // and bold below are set in both cases so that recycled rows are reset.
                holder.tv_pre_sale_time.setVisibility(View.VISIBLE);
                holder.tv_pre_sale_time.setText("发货时间：" + itemOrderRespsBeans.get(position).getPreSaleDeliveryTime());
            } else {
                holder.tv_pre_sale_time.setVisibility(View.GONE);
            }
            // A pre-sale that has timed out on an item in state 3 is drawn bold in the
            // color_fc0f4a color. Everything else is drawn normal weight in color_FC8F0F.
            if (itemOrderRespsBeans.get(position).isPreSaleTimeOut() && itemOrderRespsBeans.get(position).getState() == 3) {
                holder.tv_pre_sale_time.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                holder.tv_pre_sale_time.getPaint().setFakeBoldText(true);
            } else {
                holder.tv_pre_sale_time.setTextColor(getResources().getColor(R.color.color_FC8F0F));
                holder.tv_pre_sale_time.getPaint().setFakeBoldText(false);
            }

            //退款状态
            holder.tk_state.setVisibility(View.VISIBLE);
            // The refund label is always visible. An item in state 13 first gets 退款成功 and any
            // other item gets empty text; then refunds 1 or 2 replaces that text, so an item in
            // state 13 with refunds 2 shows 退货退款.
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
            // The count comes straight from the list passed in at construction, so a list changed
            // later shows up only after the adapter is notified.
            return itemOrderRespsBeans.size();
        }

        /**
         * Holds the views of one item row. They are filled by ButterKnife when the holder is
         * created and reused each time the row is bound again.
         */
        class UnitItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_name)
            TextView tv_name;
            @BindView(R.id.tv_color_size)
            TextView tv_color_size;
            @BindView(R.id.user_head)
            RoundedImageView user_head;
            @BindView(R.id.tv_price)
            TextView tv_price;
            @BindView(R.id.tv_amount)
            TextView tv_amount;
            @BindView(R.id.tv_distributionRewards)
            TextView tv_distributionRewards;
            @BindView(R.id.tv_back_money)
            TextView tv_back_money;
            @BindView(R.id.tv_pay_price)
            TextView tv_pay_price;
            @BindView(R.id.ll2)
            LinearLayout ll2;
            @BindView(R.id.tv_3)
            TextView tv_3;
            @BindView(R.id.tv_4)
            TextView tv_4;
            @BindView(R.id.tv_no_not)
            TextView tv_no_not;
            //退款状态
            @BindView(R.id.tk_state)
            TextView tk_state;
            //预售时间
            @BindView(R.id.tv_pre_sale_time)
            TextView tv_pre_sale_time;

            public UnitItemHolder(View itemView) {

                super(itemView);
                // The Unbinder returned here is not kept, so these bindings are never released
                // explicitly and last as long as the holder.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
