/*
 * Shows one order's details and offers the actions its state allows. onCreate and onResume both
 * call getDetailOrder. Its callback stores the response in returnDataBean and fills the views:
 * state labels and tips, payment and postage text, the discount row, prices with an enlarged
 * integer part, and a RecyclerView of items through ProviderOrderChildListAdapter. onClick reads
 * returnDataBean to pick an action: a cancel or delete dialog that calls cancelOrder or
 * deleteOrder, a logistics screen, or FillLogisticsNumActivity under request code 555. A
 * successful cancel or delete, or a RESULT_OK from request 555, closes the activity. An order in
 * state 1 runs a CountDownTimer to its 15-minute deadline; the timer is cancelled before each
 * restart and in onDestroy.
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
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailSelfOrderActivity extends BaseActivity {

    RecyclerView recycler_view;

    TextView tv_logistics_btn, tv_youhui, tv_total_price, tv_order_tips, tv_warehouse_name,
            tv_state, tv_pay_type, tv_huiyuanmsg, tv_create_time, tv_pay_time, tv_delivery_time,
            tv_complete_time, tv_order_form, tv_qx_reason, tv_address, tv_tips, tv_order_num, tv_all_num, tv_collect_name, tv_collect_phone;
    TextView tv_logistics_btn1, tv_post, tv_pay_num;
    LinearLayout ll_youhui;
    LinearLayout layout_delivery_time, layout_complete_time, layout_pay_type, layout_pay_time, ll_bz;
    /**
     * Only one timer is kept at a time: getDetailOrder cancels the old one before replacing it,
     * and onDestroy cancels the last one.
     */
    CountDownTimer countDownTimer;
    RelativeLayout rl_yf;
    /**
     * Order key taken from the launching Intent, reused for every reload and passed on to
     * FillLogisticsNumActivity.
     */
    String orderId;
    /**
     * Set to this activity in onCreate and used for Intents, dialogs, the item adapter and Glide
     * loads in the rows.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_self_order);
        ButterKnife.bind(this);
        // getStringExtra returns null when the "orderId" extra is missing, and that null is what
        // gets sent to getDetailOrder.
        orderId = getIntent().getStringExtra("orderId");
        this.context = this;
        // Default discount label; the response handler rewrites it for aboutId "40" and for
        // activity orders, and sets it again for "30".
        tv_huiyuanmsg.setText("商品抵扣券优惠");

        // On first start onResume runs right after this, so two detail requests go out and both
        // callbacks redraw the same views.
        getDetailOrder(orderId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the page returns to the front, for example after the shipping screen
        // is left without a result, so changes made elsewhere appear.
        getDetailOrder(orderId);

    }

    /**
     * The copy and logistics buttons check returnDataBean. The shipping button assumes the
     * order has already loaded.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_img:
                finish();
                break;
            case R.id.tv_logistics_btn:
                if (returnDataBean == null) {
                    return;
                }
                // States 0, 2 and 3 do nothing here; 1 asks to cancel, 4, 5, 6 and 10 open
                // logistics, and 7, 9 and 13 ask to delete. Any other state is ignored.
                switch (returnDataBean.getState()) {
                    case 0:
                    case 2:
                        break;
                    case 1:
                        // cancelDialog only asks; the cancel request is sent from its confirm
                        // button.
                        cancelDialog(returnDataBean.getOrderId());
                        break;
                    case 3:
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 10:
                        //查看物流
                        if (returnDataBean.isSplittingOrder()) {//拆单
                            // Split orders open the list screen and all others open the
                            // single-shipment screen; both receive only the order id.
                            Intent intent = new Intent(context, LogisticsListActivity.class);
                            intent.putExtra("orderId", returnDataBean.getOrderId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, GoodLogisticsActivity.class);
                            intent.putExtra("orderId", returnDataBean.getOrderId());
                            startActivity(intent);
                        }
                        break;
                    case 7:
                    case 9:
                        deleteDialog(returnDataBean.getOrderId());
                        break;
                    case 13:
                        //已关闭
                        deleteDialog(returnDataBean.getOrderId());
                        break;
                }
                break;
            // With an after-sale in progress, or with several items in state 10, only per-item
            // shipping (isAll false) is offered. Several items in any other state go to
            // chooseDelivery, and a single item ships whole (isAll true). Every path uses request
            // code 555, which onActivityResult turns into finish().
            case R.id.tv_logistics_btn1:
                //发货
                if (returnDataBean.isExistAfterSale()) {
                    Intent intent = new Intent(context, FillLogisticsNumActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("isAll", false);
                    startActivityForResult(intent, 555);
                } else {
                    //看是否是多个商品
                    if (returnDataBean.getItemOrderResps().size() > 1) {
                        if (returnDataBean.getState() == 10) {//拆单逻辑，商家不能整单发货，只能逐单来发货
                            Intent intent = new Intent(context, FillLogisticsNumActivity.class);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("isAll", false);
                            startActivityForResult(intent, 555);
                        } else {
                            chooseDelivery();
                        }
                    } else {
                        Intent intent = new Intent(context, FillLogisticsNumActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("isAll", true);
                        startActivityForResult(intent, 555);
                    }
                }

                break;
            case R.id.iv_copy:
                if (returnDataBean == null) {
                    return;
                }
                // The copied text is the order id itself; Util.copy's boolean picks the success or
                // failure toast.
                if (Util.copy(this, returnDataBean.getOrderId())) {
                    Util.toast(this, "复制成功");
                } else {
                    Util.toast(this, "复制失败");
                }
                break;
            case R.id.iv_copy_address:
                // Returns early without an address, because the copy text reads the name and phone
                // of the first entry.
                if (returnDataBean == null || returnDataBean.getOrderGoodsAddresses() == null || returnDataBean.getOrderGoodsAddresses().isEmpty()) {
                    return;
                }

                // Copies name, a space, phone, a newline, then the address as currently displayed,
                // so it matches what getDetailOrder wrote into tv_address.
                if (Util.copy(this, returnDataBean.getOrderGoodsAddresses().get(0).getName() + " " + returnDataBean.getOrderGoodsAddresses().get(0).getPhone() + "\n" + tv_address.getText().toString())) {
                    Util.toast(this, "复制成功");
                } else {
                    Util.toast(this, "复制失败");
                }
                break;
            case R.id.iv_shop_home:
                // Starts MainActivity on top without finishing this page.
                startActivity(new Intent(context, MainActivity.class));
                break;
        }
    }

    DetailOrderBean.ReturnDataBean returnDataBean;

    public void getDetailOrder(String orderId) {
        // The call is enqueued asynchronously; on Android, Retrofit delivers the callbacks on the
        // main thread, so views are set directly inside them.
        RestClient.apiService().getDetailOrder(orderId).enqueue(new Callback<DetailOrderBean>() {
            @Override
            public void onResponse(Call<DetailOrderBean> call, Response<DetailOrderBean> response) {
                // The body is read only when processResponseError returns true; otherwise nothing
                // on screen changes and returnDataBean keeps its previous value.
                if (RestClient.processResponseError(DetailSelfOrderActivity.this, response)) {
                    returnDataBean = response.body().getReturnData();
                    tv_order_num.setText(returnDataBean.getOrderId());
                    // Only the first address entry is shown; with none, the address, name and
                    // phone views keep their earlier text.
                    if (returnDataBean.getOrderGoodsAddresses() != null && returnDataBean.getOrderGoodsAddresses().size() != 0) {
                        // Province, city and district are joined by spaces, but the detailed
                        // address follows the district with no separator.
                        tv_address.setText(returnDataBean.getOrderGoodsAddresses().get(0).getProvince() + " " + returnDataBean.getOrderGoodsAddresses().get(0).getCity() + " " + returnDataBean.getOrderGoodsAddresses().get(0).getDistrict() + returnDataBean.getOrderGoodsAddresses().get(0).getDetailedAddress());
                        tv_collect_name.setText(returnDataBean.getOrderGoodsAddresses().get(0).getName());
                        tv_collect_phone.setText(returnDataBean.getOrderGoodsAddresses().get(0).getPhone());
                    }
                    tv_warehouse_name.setText(returnDataBean.getDepotName());
                    // Payment method 1 to 3 gets the first label and 0 depends on aboutId; any
                    // other value, negative ones included, gets the last label.
                    if (returnDataBean.getPaymentMethod() > 0 && returnDataBean.getPaymentMethod() <= 3) {
                        tv_pay_type.setText("支付宝支付");
                    } else if (returnDataBean.getPaymentMethod() == 0) {
                        // With method 0, aboutId "30" shows "无" and any other aboutId hides the
                        // whole payment row; getAboutId must be non-null here.
                        if (returnDataBean.getAboutId().equals("30")) {
                            tv_pay_type.setText("无");
                        } else {
                            layout_pay_type.setVisibility(View.GONE);
                        }
                    } else {
                        tv_pay_type.setText("微信支付");
                    }
                    // The time and source fields show the server's strings unformatted.
                    tv_create_time.setText(returnDataBean.getCTime());

                    tv_pay_time.setText(returnDataBean.getPayTime());

                    tv_delivery_time.setText(returnDataBean.getDeliveryTime());
                    tv_complete_time.setText(returnDataBean.getCompleteTime());
                    tv_order_form.setText(returnDataBean.getOrderSuorce());
                    // The layout manager here and the adapter below are replaced on every reload.
                    recycler_view.setLayoutManager(Util.getRecyclerViewManager(false, context));
                    // Hidden by default; only states 1 and 5 show it again.
                    tv_tips.setVisibility(View.GONE);
                    switch (returnDataBean.getState()) {
                        case 0:
                            tv_state.setText("未支付");
                            break;
                        case 1:
                            // Unpaid: the payment time, payment type and remark rows are hidden,
                            // and the main button becomes the cancel action that onClick routes to
                            // cancelDialog.
                            layout_pay_time.setVisibility(View.GONE);
                            layout_pay_type.setVisibility(View.GONE);
                            ll_bz.setVisibility(View.GONE);
                            tv_state.setText("待支付");
                            tv_tips.setVisibility(View.VISIBLE);

                            //未支付需要去支付，或者取消订单
                            tv_logistics_btn.setText("取消订单");
                            try {
                                SimpleDateFormat Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // cTime must match yyyy-MM-dd HH:mm:ss in the device's default
                                // time zone; otherwise ParseException skips the countdown and
                                // tv_tips keeps its old text.
                                long nTime = Format.parse(returnDataBean.getCTime()).getTime();
                                // The deadline is 15 minutes after creation, which is 15 * 60 *
                                // 1000 = 900000 ms.
                                long outTime = nTime + 15 * 60 * 1000;
                                if (System.currentTimeMillis() < outTime) {//还未超时
                                    // The clock is read again; if the deadline passed in between,
                                    // the inner else shows the timeout text and reloads.
                                    long millisTimeRemaining = outTime - System.currentTimeMillis();
                                    if (millisTimeRemaining > 0) {
                                        // Every reload in state 1 reaches this point. Without the
                                        // cancel, two live timers would both write tv_tips and
                                        // both reload when they finish.
                                        if (countDownTimer != null) {
                                            countDownTimer.cancel();
                                        }
                                        countDownTimer = new CountDownTimer(millisTimeRemaining, 1000) {//表示1000 毫秒之间的每次倒计时间隔:
                                            @Override
                                            //执行onTick函数：
                                            public void onTick(long millisUntilFinished) {
                                                long day = 0;
                                                long hour = 0;
                                                long min = 0;
                                                long millis = millisUntilFinished;
                                                // Days and hours are taken off first, so min holds
                                                // only the minute part. Example: 570000 ms left
                                                // gives day 0, hour 0 and min 9, and the tip says 10
                                                // minutes because the partial minute is rounded up
                                                // by the +1.
                                                day = millis / (24 * 60 * 60 * 1000);
                                                millis = millis - (day * (24 * 60 * 60 * 1000));
                                                hour = millis / (60 * 60 * 1000);
                                                millis = millis - (hour * (60 * 60 * 1000));
                                                min = millis / (60 * 1000);


                                                tv_tips.setText("订单将在" + (min < 0 ? "1" : (min + 1)) + "分钟后取消,请提醒顾客及时付款");
                                            }

                                            //执行onFinish函数：
                                            @Override
                                            public void onFinish() {
                                                tv_state.setText("已超时");
                                                tv_tips.setText("订单超时");
                                                // Reloads so that the server's state after the
                                                // timeout replaces the local text.
                                                getDetailOrder(orderId);
                                            }
                                        };

                                        countDownTimer.start();
                                    } else {
                                        tv_tips.setText("订单超时");
                                        getDetailOrder(orderId);
                                    }
                                } else {
                                    // Already past the deadline at load time: only the timeout
                                    // text is shown, and this branch makes no reload.
                                    tv_tips.setText("订单超时");
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 2:
                            //未发货
                            tv_state.setText("已支付");
                            break;
                        case 3:
                        case 10:
                            //未发货
                            tv_state.setText("待发货");
                            // Shown for states 3 and 10, but the item loop after the switch can
                            // hide it again.
                            tv_logistics_btn1.setVisibility(View.VISIBLE);
                            // State 10 keeps the main button as a logistics link. State 3 hides
                            // it, matching onClick, where state 3 does nothing.
                            if (returnDataBean.getState() == 10) {
                                tv_logistics_btn.setVisibility(View.VISIBLE);
                                tv_logistics_btn.setText("查看物流");
                            } else {
                                tv_logistics_btn.setVisibility(View.GONE);
                            }

                            break;
                        case 4:
                            tv_state.setText("已发货");

                            tv_logistics_btn.setText("查看物流");
                            break;
                        case 5:
                            tv_state.setText("待收货");
                            // Awaiting receipt: the delivery time is shown, the completion time is
                            // hidden, and tv_tips counts the days to automatic receipt.
                            layout_complete_time.setVisibility(View.GONE);
                            layout_delivery_time.setVisibility(View.VISIBLE);
                            tv_tips.setVisibility(View.VISIBLE);

                            tv_logistics_btn.setText("查看物流");

                            // A missing or empty delivery time clears the tip instead of being
                            // parsed.
                            if (returnDataBean.getDeliveryTime() == null || returnDataBean.getDeliveryTime().equals("")) {
                                tv_tips.setText("");
                            } else {
                                try {
                                    SimpleDateFormat Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    // Seven days in ms: 1000*60*60*24*7 = 604800000, which still
                                    // fits in an int before it is widened to long.
                                    long time = 1000 * 60 * 60 * 24 * 7;//七天
                                    if (returnDataBean.getDeliveryTime() != null) {
                                        // Counts whole days until delivery time plus seven days,
                                        // truncated. With 4.5 days left this gives 4 and the tip
                                        // shows 5; at or past the deadline the tip shows 1.
                                        long day = (Format.parse(returnDataBean.getDeliveryTime()).getTime() + time - System.currentTimeMillis()) / (24 * 60 * 60 * 1000);
                                        tv_tips.setText("还有" + (day <= 0 ? "1" : (day + 1)) + "天自动收货");
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }

                            break;
                        case 6:
                            tv_state.setText("已完成");
                            layout_delivery_time.setVisibility(View.VISIBLE);
                            layout_complete_time.setVisibility(View.VISIBLE);
                            tv_logistics_btn.setText("查看物流");
                            break;
                        case 7:
                            // Timed out: the payment rows are hidden and the button becomes
                            // delete, which onClick routes to deleteDialog.
                            tv_state.setText("已超时");
                            layout_pay_time.setVisibility(View.GONE);
                            layout_pay_type.setVisibility(View.GONE);
                            tv_logistics_btn.setText("删除");
                            break;
                        case 8:
                            tv_state.setText("订单异常");
                            break;
                        case 9:
                            layout_pay_time.setVisibility(View.GONE);
                            tv_state.setText("已取消");
                            // Only aboutId "30" shows the cancel reason, brings the payment time
                            // row back and relabels the button; onClick opens the delete dialog
                            // for state 9 either way.
                            if (returnDataBean.getAboutId().equals("30")) {
                                tv_qx_reason.setVisibility(View.VISIBLE);
                                tv_qx_reason.setText(returnDataBean.getRemark());
                                layout_pay_time.setVisibility(View.VISIBLE);

                                tv_logistics_btn.setText("删除订单");
                            }
                            break;
                        case 13:
                            tv_state.setText("已关闭");
                            tv_logistics_btn.setText("删除订单");
                            break;
                    }
                    // US symbols make the decimal separator a dot on any device locale, which the
                    // lastIndexOf(".") span ends below depend on. The pattern "0.00" always writes
                    // two decimals, e.g. 5 becomes "5.00".
                    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    df.applyPattern("0.00");

                    // The order's overall state goes to the adapter so rows can mark items still
                    // waiting inside a state-10 order.
                    recycler_view.setAdapter(new DetailSelfOrderActivity.ProviderOrderChildListAdapter(context, response.body().getReturnData().getItemOrderResps(), response.body().getReturnData().getState()));
                    // Overrides the ship button set in the switch. Each item that doesn't match
                    // hides it, and the first item with channel <= 0 and item state 3 shows it and
                    // stops the loop. With an empty list the switch's setting stays.
                    for (int i = 0; i < returnDataBean.getItemOrderResps().size(); i++) {
                        if (returnDataBean.getItemOrderResps().get(i).getChannel() <= 0 && returnDataBean.getItemOrderResps().get(i).getState() == 3) {
                            tv_logistics_btn1.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            tv_logistics_btn1.setVisibility(View.GONE);
                        }
                    }
                    // The headline total uses oldPrice, while totalPrice goes to tv_pay_num at the
                    // end; both must be numeric strings, because new BigDecimal throws on anything
                    // else.
                    SpannableString ss = new SpannableString("¥" + df.format(new BigDecimal(returnDataBean.getOldPrice())));
                    // Enlarges the digits before the point plus the point itself: "¥12.50" spans
                    // 1..4, which is "12.". The end index relies on the formatter writing a
                    // dot.
                    ss.setSpan(new RelativeSizeSpan(1.1f), 1, String.valueOf(ss.toString()).lastIndexOf(".") + 1, 0);
                    SpannableString ss1 = new SpannableString("¥" + df.format(new BigDecimal(returnDataBean.getTotalPrice())));
                    ss1.setSpan(new RelativeSizeSpan(1.1f), 1, String.valueOf(ss1.toString()).lastIndexOf(".") + 1, 0);
                    tv_total_price.setText(ss);
                    // The remark text is set even when empty; the block below then hides its row.
                    tv_order_tips.setText(returnDataBean.getRemarks());

                    //订单备注
                    if (returnDataBean.getRemarks() != null && !returnDataBean.getRemarks().equals("")) {
                        ll_bz.setVisibility(View.VISIBLE);
                    } else {
                        ll_bz.setVisibility(View.GONE);
                    }

                    // aboutId "30" and "40" set their own labels and use totalEarnPrice. Otherwise
                    // an activity order uses activityTotalDiscount, and every other order hides
                    // the discount row.
                    if (returnDataBean.getAboutId().equals("30")) {
                        tv_huiyuanmsg.setText("商品抵扣券优惠");
                        ll_youhui.setVisibility(View.VISIBLE);
                        // The amount is drawn only when it is non-null, non-empty and not exactly
                        // "0"; a value such as "0.00" still passes and prints as -¥0.00.
                        if (returnDataBean.getTotalEarnPrice() != null && !returnDataBean.getTotalEarnPrice().equals("") && !returnDataBean.getTotalEarnPrice().equals("0")) {
                            SpannableString ss2 = new SpannableString("-¥" + df.format(new BigDecimal(returnDataBean.getTotalEarnPrice())));
                            // This span starts after the two-character prefix and stops before the
                            // dot: "-¥3.00" enlarges 2..3, only "3".
                            ss2.setSpan(new RelativeSizeSpan(1.1f), 2, String.valueOf(ss2.toString()).lastIndexOf("."), 0);
                            tv_youhui.setText(ss2);
                        }

                    } else if (returnDataBean.getAboutId().equals("40")) {
                        tv_huiyuanmsg.setText("看看币抵扣");
                        ll_youhui.setVisibility(View.VISIBLE);
                        if (returnDataBean.getTotalEarnPrice() != null && !returnDataBean.getTotalEarnPrice().equals("") && !returnDataBean.getTotalEarnPrice().equals("0")) {
                            SpannableString ss2 = new SpannableString("-¥" + df.format(new BigDecimal(returnDataBean.getTotalEarnPrice())));
                            ss2.setSpan(new RelativeSizeSpan(1.1f), 2, String.valueOf(ss2.toString()).lastIndexOf("."), 0);
                            tv_youhui.setText(ss2);
                        }
                    } else if (returnDataBean.isActivity()) {
                        ll_youhui.setVisibility(View.VISIBLE);
                        tv_huiyuanmsg.setText("会员积分优惠");
                        if (returnDataBean.getActivityTotalDiscount() != null && !returnDataBean.getActivityTotalDiscount().equals("") && !returnDataBean.getActivityTotalDiscount().equals("0")) {
                            SpannableString ss2 = new SpannableString("-¥" + df.format(new BigDecimal(returnDataBean.getActivityTotalDiscount())));
                            ss2.setSpan(new RelativeSizeSpan(1.1f), 2, String.valueOf(ss2.toString()).lastIndexOf("."), 0);
                            tv_youhui.setText(ss2);
                        }
                    } else {
                        ll_youhui.setVisibility(View.GONE);
                    }


                    // Postage type 0 shows the freight price, 1 shows "免运费", and any other value
                    // shows "买家到付".
                    if (returnDataBean.getPostageType() == 0) {
                        SpannableString ss3 = new SpannableString("¥" + df.format(new BigDecimal(returnDataBean.getProductFreightPrice())));
                        // The span ends before the dot: "¥8.00" enlarges 1..2, only "8".
                        ss3.setSpan(new RelativeSizeSpan(1.1f), 1, String.valueOf(ss3.toString()).lastIndexOf("."), 0);
                        tv_post.setText(ss3);
                    } else if (returnDataBean.getPostageType() == 1) {
                        tv_post.setText("免运费");
                    } else {
                        tv_post.setText("买家到付");
                    }
                    // Appending "" turns the count into a string for setText.
                    tv_all_num.setText(returnDataBean.getNum() + "");
                    tv_pay_num.setText(ss1);
                }
            }

            @Override
            public void onFailure(Call<DetailOrderBean> call, Throwable t) {
                // On a network failure, returnDataBean and the views keep the previous load.
                RestClient.processNetworkError(DetailSelfOrderActivity.this, t);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the unpaid-order countdown so that onTick and onFinish don't update views or start
        // a reload after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Binds each ListGoodsEntity of the order to a row built from item_detail_self_order_child,
     * using the parent order's state for the per-row marker.
     */
    class ProviderOrderChildListAdapter extends RecyclerView.Adapter<ProviderOrderChildListAdapter.UnitItemHolder> {

        /**
         * Parent order state, fixed at construction; a reload builds a new adapter instead of
         * updating this one.
         */
        private int state;
        private Context mContext;

        /**
         * Stored as passed in; getItemCount reads its size, so a null list fails at the first
         * layout.
         */
        private List<ListGoodsEntity> itemOrderRespsBeans;

        public ProviderOrderChildListAdapter(Context mContext, List<ListGoodsEntity> itemOrderRespsBeans, int state) {
            this.mContext = mContext;
            this.itemOrderRespsBeans = itemOrderRespsBeans;
            this.state = state;
        }

        @Override
        public ProviderOrderChildListAdapter.UnitItemHolder onCreateViewHolder(ViewGroup parent,
                                                                               int viewType) {
            // attachToRoot false lets RecyclerView attach the row itself, while the parent still
            // supplies the row's layout params.
            View view = LayoutInflater.from(mContext).inflate(
                    R.layout.item_detail_self_order_child, parent, false);
            ProviderOrderChildListAdapter.UnitItemHolder holder = new
                    ProviderOrderChildListAdapter.UnitItemHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ProviderOrderChildListAdapter.UnitItemHolder holder, int
                position) {
            // Same dot-separated, two-decimal format as the order totals, built again on each
            // bind.
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            df.applyPattern("0.00");
            holder.tv_name.setText(itemOrderRespsBeans.get(position).getProductName());
            holder.tv_color_size.setText(itemOrderRespsBeans.get(position).getRealSpecificationNames());
            // The marker shows only when the whole order is in state 10 and this item is still in
            // state 3. Rows are recycled, so the else branch must hide it for every other row.
            if (state == 10 && itemOrderRespsBeans.get(position).getState() == 3) {
                holder.tv_no_not.setVisibility(View.VISIBLE);
            } else {
                holder.tv_no_not.setVisibility(View.GONE);
            }
            SpannableString ss3 = new SpannableString("¥" + df.format(new BigDecimal(itemOrderRespsBeans.get(position).getOldPrice())));
            // The unit price uses oldPrice and the paid figure uses getTotalPriceFormat. Both
            // enlarge the digits and the dot: "¥19.90" spans 1..4, which is "19.".
            ss3.setSpan(new RelativeSizeSpan(1.27f), 1, String.valueOf(ss3.toString()).lastIndexOf(".") + 1, 0);
            holder.tv_price.setText(ss3);

            SpannableString ss2 = new SpannableString("¥" + df.format(new BigDecimal(itemOrderRespsBeans.get(position).getTotalPriceFormat())));
            ss2.setSpan(new RelativeSizeSpan(1.27f), 1, String.valueOf(ss2.toString()).lastIndexOf(".") + 1, 0);

            holder.tv_pay_price.setText(ss2);
            holder.tv_amount.setText("x" + itemOrderRespsBeans.get(position).getAmount());
            // Loads with the activity's context, not mContext, and skips the memory cache; the
            // placeholder shows until the image arrives.
            Glide.with(context).load(itemOrderRespsBeans.get(position).getProductImage()).skipMemoryCache(true).placeholder(R.mipmap
                    .ivoccupation_nor).into(holder.user_head);
            //预售订单的
            if (itemOrderRespsBeans.get(position).isSale()) {
                // Pre-sale items show their promised shipping time. Other rows hide the line,
                // which recycled rows need.
                holder.tv_pre_sale_time.setVisibility(View.VISIBLE);
                holder.tv_pre_sale_time.setText("发货时间：" + itemOrderRespsBeans.get(position).getPreSaleDeliveryTime());
            } else {
                holder.tv_pre_sale_time.setVisibility(View.GONE);
            }
            // Whatever the visibility, an overdue pre-sale item still in state 3 gets color_fc0f4a
            // and fake bold. All other rows reset to color_FC8F0F without bold, so recycled rows
            // don't keep the highlight.
            if (itemOrderRespsBeans.get(position).isPreSaleTimeOut() && itemOrderRespsBeans.get(position).getState() == 3) {
                holder.tv_pre_sale_time.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                holder.tv_pre_sale_time.getPaint().setFakeBoldText(true);
            } else {
                holder.tv_pre_sale_time.setTextColor(getResources().getColor(R.color.color_FC8F0F));
                holder.tv_pre_sale_time.getPaint().setFakeBoldText(false);
            }
            //售后 1:仅退款 2:退货退款
            holder.tk_state.setVisibility(View.VISIBLE);
            // The label is set in three passes and the last match wins. Item state 13 gives
            // "退款成功", state 9 with item aboutId 30 gives it too, and refunds 1 or 2 overwrite
            // both. Example: state 13 with refunds 2 ends as "退货退款".
            if (itemOrderRespsBeans.get(position).getState() == 13) {//已关闭的
                holder.tk_state.setText("退款成功");
            } else {
                holder.tk_state.setText("");
            }
            //已取消              子单的 aboutId =30
            if (itemOrderRespsBeans.get(position).getState() == 9) {
                // aboutId is a boxed value here; the null check comes first because == 30 unboxes
                // it.
                if (itemOrderRespsBeans.get(position).getAboutId() != null && itemOrderRespsBeans.get(position).getAboutId() == 30) {
                    holder.tk_state.setText("退款成功");
                } else {
                    holder.tk_state.setText("");
                }
            }

            if (itemOrderRespsBeans.get(position).getRefunds() == 1) {
                holder.tk_state.setText("仅退款");

            } else if (itemOrderRespsBeans.get(position).getRefunds() == 2) {
                holder.tk_state.setText("退货退款");
            }

        }

        @Override
        public int getItemCount() {
            // The row count follows the list passed in; an empty list draws no rows.
            return itemOrderRespsBeans.size();
        }

        /**
         * ButterKnife fills these fields in the constructor through UnitItemHolder_ViewBinding,
         * which throws if the row layout lacks any of the ids.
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
            @BindView(R.id.tv_no_not)
            TextView tv_no_not;
            @BindView(R.id.tv_pay_price)
            TextView tv_pay_price;
            @BindView(R.id.tk_state)
            TextView tk_state;
            @BindView(R.id.tv_pre_sale_time)
            TextView tv_pre_sale_time;

            public UnitItemHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Builds the confirm dialog from AskDialogUtil. The right button sends deleteOrder and then
     * dismisses; the left button only dismisses.
     */
    private void deleteDialog(final String orderId) {
        final Dialog chooseAskDialog = new AskDialogUtil(context).msgDialog();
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
     * Same dialog as deleteDialog, but the right button sends cancelOrder.
     */
    private void cancelDialog(final String orderId) {
        final Dialog chooseAskDialog = new AskDialogUtil(context).msgDialog();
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
     * 删除订单
     */
    void deleteOrder(final String id) {
        // Success needs both a non-null returnData and return code "0000", and then the page
        // closes. Any other response leaves the page as it is, without a message.
        RestClient.apiService().deleteOrder(id).enqueue(new Callback<DeleteOrderBean>() {
            @Override
            public void onResponse(Call<DeleteOrderBean> call, Response<DeleteOrderBean> response) {
                if (RestClient.processResponseError(DetailSelfOrderActivity.this, response)) {
                    if (response.body().getReturnData() != null) {
                        if ("0000".equals(response.body().getReturnCode())) {
                            ToastUtils.showToastShort("删除成功");
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DeleteOrderBean> call, Throwable t) {
                RestClient.processNetworkError(context, t);
            }
        });
    }

    /*
     * 取消订单
     * */
    void cancelOrder(String orderId) {
        // Cancels through the outTimeLimitOrder endpoint. "0000" closes the page. "9999" toasts
        // the server message, where + "" turns a null message into the text "null". Other codes do
        // nothing.
        RestClient.apiService().outTimeLimitOrder(orderId).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(DetailSelfOrderActivity.this, response)) {
                    if ("0000".equals(response.body().getReturnCode())) {
                        ToastUtils.showToastShort("取消成功");
                        finish();
                    } else if ("9999".equals(response.body().getReturnCode())) {
                        ToastUtils.showToastShort(response.body().getReturnMessage() + "");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(context, t);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the shipping screen (request 555) closes this page. Any other return
        // leaves it open, and onResume reloads it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 555:
                    finish();
                    break;
            }
        }
    }

    //商品发货选择
    void chooseDelivery() {
        // Reached only for multi-item orders not in state 10. tv_1 ships the whole order (isAll
        // true) and tv_2 ships item by item (isAll false), both under request code 555, so a
        // successful return closes this page.
        Dialog dialog = new DialogUtil(this).ChooseDeliveryType();
        TextView tv_1 = dialog.findViewById(R.id.tv_1);
        TextView tv_2 = dialog.findViewById(R.id.tv_2);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);

        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //整单发货
                Intent intent = new Intent(context, FillLogisticsNumActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("isAll", true);
                startActivityForResult(intent, 555);
                dialog.dismiss();
            }
        });

        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拆单发货
                Intent intent = new Intent(context, FillLogisticsNumActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("isAll", false);
                startActivityForResult(intent, 555);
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
}
