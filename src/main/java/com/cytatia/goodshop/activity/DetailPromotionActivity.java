/*
 * Shows the details of one promotion order, fetched from the server by the id passed in the
 * launching Intent, and lays the screen out for the order's state by switching rows, labels and
 * buttons on or off. The text placed on the two bottom buttons then decides what a click does: go
 * to payment, open the renew dialog, or confirm a cancel or delete. For an unpaid order, a
 * countdown to its expiration reloads the details when it reaches zero. Cancel and delete go
 * through a confirmation dialog and then a server call that closes the screen on success. The
 * video plays fullscreen through Jzvd, whose player is backed out in onPause and released in
 * onDestroy.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.SeeDetailsBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.PromotionPayDialog;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bound views are filled by ButterKnife in onCreate, so none of them may be touched before the
 * bind call.
 */
public class DetailPromotionActivity extends BaseActivity {
    @BindView(R.id.tv_no_sure_promotion)
    TextView tv_no_sure_promotion;
    @BindView(R.id.tv_sure_promotion)
    TextView tv_sure_promotion;
    @BindView(R.id.iv_detail_video_good)
    RoundedImageView iv_detail_video_good;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_detail_convert_good)
    RoundedImageView iv_detail_convert_good;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_ad_id)
    TextView tv_ad_id;
    @BindView(R.id.tv_single_price)
    TextView tv_single_price;
    @BindView(R.id.tv_free_exposure)
    TextView tv_free_exposure;
    @BindView(R.id.tv_total_exposure)
    TextView tv_total_exposure;
    @BindView(R.id.tv_user_views)
    TextView tv_user_views;
    @BindView(R.id.tv_amount_tobepaid_str)
    TextView tv_amount_tobepaid_str;
    @BindView(R.id.tv_amount_tobepaid)
    TextView tv_amount_tobepaid;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_approval_time)
    TextView tv_approval_time;
    @BindView(R.id.tv_expiration_time)
    TextView tv_expiration_time;
    @BindView(R.id.tv_promotion_state)
    TextView tv_promotion_state;
    @BindView(R.id.liner_1)
    LinearLayout liner_1;
    @BindView(R.id.liner_2)
    LinearLayout liner_2;
    @BindView(R.id.liner_3)
    LinearLayout liner_3;
    @BindView(R.id.liner_4)
    LinearLayout liner_4;
    @BindView(R.id.liner_5)
    LinearLayout liner_5;
    @BindView(R.id.liner_6)
    LinearLayout liner_6;
    @BindView(R.id.liner_7)
    LinearLayout liner_7;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.liner_balance)
    LinearLayout liner_balance;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.rt_state1)
    RelativeLayout rt_state1;
    /**
     * Last response from seeDetails; it stays null until the first successful load, and click
     * handlers that read it must allow for that.
     */
    SeeDetailsBean seeDetailsBean;
    /**
     * The single running expiration countdown, kept so that a reload or onDestroy can cancel it
     * before a second timer would tick into the same view.
     */
    private CountDownTimer expirationTime;
    /**
     * Order id read from the Intent extra; it is 0 when the extra is missing, and it is reused for
     * the detail, cancel, delete, pay and renew requests.
     */
    private int adVideoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the annotated ids
        // up in it.
        setContentView(R.layout.activity_detail_promotion);
        ButterKnife.bind(this);
        adVideoId = getIntent().getIntExtra("adVideoId", 0);
        // The first load comes after the bind, because its callback writes into the bound views.
        seeDetails();
    }


    /**
     * Loads the order details asynchronously and renders them; it is called from onCreate and
     * again from the countdown's onFinish to refresh the state.
     */
    void seeDetails() {
        RestClient.apiService().seeDetails(adVideoId).enqueue(new Callback<SeeDetailsBean>() {
            @Override
            public void onResponse(Call<SeeDetailsBean> call, Response<SeeDetailsBean> response) {
                // Rendering happens only when the shared response check returns true; otherwise
                // the body is not read and the views keep their previous content.
                if (RestClient.processResponseError(DetailPromotionActivity.this, response)) {
                    seeDetailsBean = response.body();
                    // Only states 0, 3, 4, 5 and 6 have a case. Any other value stores the bean
                    // but leaves every view as it was.
                    int adType = seeDetailsBean.getReturnData().getAdType();
                    switch (adType) {
                        case 0:
                            //0-待支付
                            tv_promotion_state.setText("待支付");
                            // Starts or replaces the countdown; the timer's ticks later overwrite
                            // tv_expiration_time with the remaining time.
                            expirationTime(seeDetailsBean.getReturnData().getExpirationTime());
                            iv_state.setImageResource(R.mipmap.iv_promotion_paid);
                            rt_state1.setVisibility(View.GONE);
                            tv_name.setText(seeDetailsBean.getReturnData().getAdName());
                            tv_ad_id.setText("推广ID：" + seeDetailsBean.getReturnData().getId());
                            // The callback can arrive after the activity has been closed, and
                            // Glide must not be started on a destroyed activity, so image loading
                            // is skipped then.
                            if (!Util.isDestroy(DetailPromotionActivity.this)) {
                                Glide.with(DetailPromotionActivity.this).load(seeDetailsBean.getReturnData().getVideoImg()).skipMemoryCache(false).placeholder(R.mipmap.ivoccupation_nor).into(iv_detail_video_good);
                                // The same cover image URL feeds both the video thumbnail and the
                                // picture preview.
                                Glide.with(DetailPromotionActivity.this).load(seeDetailsBean.getReturnData().getVideoImg()).skipMemoryCache(false).placeholder(R.mipmap.ivoccupation_nor).into(iv_detail_convert_good);
                            }
                            // An unpaid order shows the amount still due, while every other state
                            // shows the total amount under a different label.
                            tv_amount_tobepaid.setText(seeDetailsBean.getReturnData().getAmountToBePaid() + "元");
                            tv_single_price.setText(seeDetailsBean.getReturnData().getSinglePrice() + "元/ 次点击");
                            tv_free_exposure.setText(seeDetailsBean.getReturnData().getFreeExposure() + "次");
                            liner_2.setVisibility(View.GONE);
                            liner_3.setVisibility(View.GONE);
                            liner_4.setVisibility(View.GONE);
                            liner_5.setVisibility(View.GONE);
                            liner_6.setVisibility(View.GONE);
                            liner_7.setVisibility(View.GONE);
                            tv_create_time.setText(seeDetailsBean.getReturnData().getCreateTime());
                            tv_tips.setVisibility(View.GONE);
                            // These labels are used as the switch keys in onViewClicked: "前往支付"
                            // opens payment, and "取消" makes the left button ask for cancellation
                            // (type 0).
                            tv_sure_promotion.setText("前往支付");
                            tv_no_sure_promotion.setText("取消");
                            tv_amount_tobepaid_str.setText("待支付金额：");
                            liner_balance.setVisibility(View.GONE);
                            tv_expiration_time.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            //3-审核中
                            tv_promotion_state.setText("审核中");
                            liner_balance.setVisibility(View.GONE);
                            tv_expiration_time.setVisibility(View.VISIBLE);
                            // Under review, the expiration line is reused to show the payment date
                            // instead of a countdown.
                            tv_expiration_time.setText("订单支付日期：" + seeDetailsBean.getReturnData().getPayTime());
                            iv_state.setImageResource(R.mipmap.iv_promotion_paid);
                            rt_state1.setVisibility(View.GONE);
                            tv_name.setText(seeDetailsBean.getReturnData().getAdName());
                            tv_ad_id.setText("推广ID：" + seeDetailsBean.getReturnData().getId());
                            if (!Util.isDestroy(DetailPromotionActivity.this)) {
                                Glide.with(DetailPromotionActivity.this).load(seeDetailsBean.getReturnData().getVideoImg()).skipMemoryCache(false).placeholder(R.mipmap.ivoccupation_nor).into(iv_detail_video_good);
                                Glide.with(DetailPromotionActivity.this).load(seeDetailsBean.getReturnData().getVideoImg()).skipMemoryCache(false).placeholder(R.mipmap.ivoccupation_nor).into(iv_detail_convert_good);
                            }
                            tv_amount_tobepaid.setText(seeDetailsBean.getReturnData().getTotalAmount() + "元");
                            tv_single_price.setText(seeDetailsBean.getReturnData().getSinglePrice() + "元/ 次点击");
                            tv_free_exposure.setText(seeDetailsBean.getReturnData().getFreeExposure() + "次");
                            liner_2.setVisibility(View.GONE);
                            liner_3.setVisibility(View.GONE);
                            liner_4.setVisibility(View.GONE);
                            liner_5.setVisibility(View.GONE);
                            liner_6.setVisibility(View.GONE);
                            liner_7.setVisibility(View.GONE);
                            tv_create_time.setText(seeDetailsBean.getReturnData().getCreateTime());
                            tv_tips.setVisibility(View.GONE);
                            tv_amount_tobepaid_str.setText("投放金额：");
                            // Both action buttons are hidden, so an order under review can be
                            // neither cancelled nor renewed from here.
                            tv_no_sure_promotion.setVisibility(View.GONE);
                            tv_sure_promotion.setVisibility(View.GONE);
                            break;
                        case 4:
                            //4-正在推广
                            tv_promotion_state.setText("正在推广");
                            liner_balance.setVisibility(View.VISIBLE);
                            tv_expiration_time.setVisibility(View.GONE);
                            tv_balance.setText(seeDetailsBean.getReturnData().getDepositAmount() + "元");
                            iv_state.setImageResource(R.mipmap.iv_promotion_end);
                            rt_state1.setVisibility(View.VISIBLE);
                            // Unlike the neighbouring fields, this value is passed to setText as
                            // returned, with no unit appended.
                            tv_total_exposure.setText(seeDetailsBean.getReturnData().getTotalExposure());
                            tv_user_views.setText(seeDetailsBean.getReturnData().getUserViews() + "");
                            tv_name.setText(seeDetailsBean.getReturnData().getAdName());
                            tv_ad_id.setText("推广ID：" + seeDetailsBean.getReturnData().getId());
                            if (!Util.isDestroy(DetailPromotionActivity.this)) {
                                Glide.with(DetailPromotionActivity.this).load(seeDetailsBean.getReturnData().getVideoImg()).skipMemoryCache(false).placeholder(R.mipmap.ivoccupation_nor).into(iv_detail_video_good);
                                Glide.with(DetailPromotionActivity.this).load(seeDetailsBean.getReturnData().getVideoImg()).skipMemoryCache(false).placeholder(R.mipmap.ivoccupation_nor).into(iv_detail_convert_good);
                            }
                            tv_amount_tobepaid.setText(seeDetailsBean.getReturnData().getTotalAmount() + "元");
                            tv_single_price.setText(seeDetailsBean.getReturnData().getSinglePrice() + "元/ 次点击");
                            tv_free_exposure.setText(seeDetailsBean.getReturnData().getFreeExposure() + "次");
                            tv_pay_time.setText(seeDetailsBean.getReturnData().getPayTime());
                            tv_approval_time.setText(seeDetailsBean.getReturnData().getApprovalTime());
                            liner_2.setVisibility(View.VISIBLE);
                            liner_3.setVisibility(View.GONE);
                            liner_4.setVisibility(View.VISIBLE);
                            liner_5.setVisibility(View.GONE);
                            liner_6.setVisibility(View.VISIBLE);
                            liner_7.setVisibility(View.VISIBLE);
                            // Pay type 2 gets one label, and every other value, including unknown
                            // ones, gets the other.
                            if (seeDetailsBean.getReturnData().getPayType() == 2) {
                                tv_pay_type.setText("微信支付");
                            } else {
                                tv_pay_type.setText("支付宝支付");
                            }
                            // The left button is hidden here, so its "取消" text set below never
                            // becomes clickable in this state.
                            tv_no_sure_promotion.setVisibility(View.GONE);
                            tv_create_time.setText(seeDetailsBean.getReturnData().getCreateTime());
                            tv_tips.setVisibility(View.GONE);
                            tv_sure_promotion.setText("立即续费");
                            tv_no_sure_promotion.setText("取消");
                            tv_amount_tobepaid_str.setText("总投放金额：");
                            // The prompt flag turns on the low-balance warning. The earlier GONE
                            // is overwritten here either way, so this branch alone decides whether
                            // the tip shows.
                            if (seeDetailsBean.getReturnData().isPrompt()) {
                                tv_tips.setVisibility(View.VISIBLE);
                                tv_tips.setText("余额不足，为了不影响推广，赶快前往续费吧");
                            } else {
                                tv_tips.setVisibility(View.GONE);
                            }
                            break;
                        case 5:
                            //5-已结束
                            tv_promotion_state.setText("已结束");
                            liner_balance.setVisibility(View.VISIBLE);
                            tv_expiration_time.setVisibility(View.GONE);
                            tv_balance.setText(seeDetailsBean.getReturnData().getDepositAmount() + "元");
                            iv_state.setImageResource(R.mipmap.iv_promotion_end);
                            rt_state1.setVisibility(View.VISIBLE);
                            tv_total_exposure.setText(seeDetailsBean.getReturnData().getTotalExposure());
                            tv_user_views.setText(seeDetailsBean.getReturnData().getUserViews() + "");
                            tv_name.setText(seeDetailsBean.getReturnData().getAdName());
                            tv_ad_id.setText("推广ID：" + seeDetailsBean.getReturnData().getId());
                            if (!Util.isDestroy(DetailPromotionActivity.this)) {
                                Glide.with(DetailPromotionActivity.this).load(seeDetailsBean.getReturnData().getVideoImg()).skipMemoryCache(false).placeholder(R.mipmap.ivoccupation_nor).into(iv_detail_video_good);
                                Glide.with(DetailPromotionActivity.this).load(seeDetailsBean.getReturnData().getVideoImg()).skipMemoryCache(false).placeholder(R.mipmap.ivoccupation_nor).into(iv_detail_convert_good);
                            }
                            tv_amount_tobepaid.setText(seeDetailsBean.getReturnData().getTotalAmount() + "元");
                            tv_single_price.setText(seeDetailsBean.getReturnData().getSinglePrice() + "元/ 次点击");
                            tv_free_exposure.setText(seeDetailsBean.getReturnData().getFreeExposure() + "次");
                            tv_pay_time.setText(seeDetailsBean.getReturnData().getPayTime());
                            tv_approval_time.setText(seeDetailsBean.getReturnData().getApprovalTime());
                            liner_2.setVisibility(View.VISIBLE);
                            liner_3.setVisibility(View.GONE);
                            liner_4.setVisibility(View.VISIBLE);
                            liner_5.setVisibility(View.VISIBLE);
                            liner_6.setVisibility(View.GONE);
                            liner_7.setVisibility(View.VISIBLE);
                            tv_create_time.setText(seeDetailsBean.getReturnData().getCreateTime());
                            // The end time shown for a finished order is taken from the record's
                            // update time.
                            tv_end_time.setText(seeDetailsBean.getReturnData().getUpdateTime());
                            tv_tips.setVisibility(View.GONE);
                            tv_sure_promotion.setText("立即续费");
                            // "删除" rather than "取消" sends a click on this button down the delete
                            // path (type 1).
                            tv_no_sure_promotion.setText("删除");
                            tv_amount_tobepaid_str.setText("投放金额：");
                            // With the prompt flag, renew stays available and the tip shows a
                            // deadline from getExpirationTime. Without it, only delete is offered.
                            if (seeDetailsBean.getReturnData().isPrompt()) {
                                tv_sure_promotion.setVisibility(View.VISIBLE);
                                tv_no_sure_promotion.setVisibility(View.VISIBLE);
                                tv_tips.setVisibility(View.VISIBLE);
                                tv_tips.setText("在" + Util.getMdime(Long.valueOf(seeDetailsBean.getReturnData().getExpirationTime())) + "前未处理，推广将自动失效");
                            } else {
                                tv_sure_promotion.setVisibility(View.GONE);
                                tv_no_sure_promotion.setVisibility(View.VISIBLE);
                                tv_tips.setVisibility(View.GONE);
                            }
                            break;
                        case 6:
                            //6-已取消
                            tv_promotion_state.setText("已取消");
                            // A cancelled order reuses the expiration line to show its
                            // cancellation date.
                            tv_expiration_time.setText("订单取消日期：" + seeDetailsBean.getReturnData().getCancelTime());
                            liner_balance.setVisibility(View.GONE);
                            tv_expiration_time.setVisibility(View.VISIBLE);
                            iv_state.setImageResource(R.mipmap.iv_promotion_cancel);
                            rt_state1.setVisibility(View.GONE);
                            tv_name.setText(seeDetailsBean.getReturnData().getAdName());
                            tv_ad_id.setText("推广ID：" + seeDetailsBean.getReturnData().getId());
                            if (!Util.isDestroy(DetailPromotionActivity.this)) {
                                Glide.with(DetailPromotionActivity.this).load(seeDetailsBean.getReturnData().getVideoImg()).skipMemoryCache(false).placeholder(R.mipmap.ivoccupation_nor).into(iv_detail_video_good);
                                Glide.with(DetailPromotionActivity.this).load(seeDetailsBean.getReturnData().getVideoImg()).skipMemoryCache(false).placeholder(R.mipmap.ivoccupation_nor).into(iv_detail_convert_good);
                            }
                            tv_amount_tobepaid.setText(seeDetailsBean.getReturnData().getTotalAmount() + "元");
                            tv_single_price.setText(seeDetailsBean.getReturnData().getSinglePrice() + "元/ 次点击");
                            tv_free_exposure.setText(seeDetailsBean.getReturnData().getFreeExposure() + "次");
                            tv_create_time.setText(seeDetailsBean.getReturnData().getCreateTime());
                            tv_pay_time.setText(seeDetailsBean.getReturnData().getPayTime());
                            tv_tips.setVisibility(View.GONE);
                            tv_sure_promotion.setVisibility(View.GONE);
                            tv_no_sure_promotion.setText("删除");
                            tv_amount_tobepaid_str.setText("投放金额：");
                            // Whether rows 2 and 3 appear for a cancelled order depends only on
                            // the prompt flag.
                            if (seeDetailsBean.getReturnData().isPrompt()) {
                                liner_2.setVisibility(View.VISIBLE);
                                liner_3.setVisibility(View.VISIBLE);
                            } else {
                                liner_2.setVisibility(View.GONE);
                                liner_3.setVisibility(View.GONE);
                            }
                            liner_4.setVisibility(View.GONE);
                            liner_5.setVisibility(View.GONE);
                            liner_6.setVisibility(View.GONE);
                            liner_7.setVisibility(View.GONE);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<SeeDetailsBean> call, Throwable t) {
                // Network failures are handed to the shared handler; the screen keeps whatever it
                // showed before.
                RestClient.processNetworkError(DetailPromotionActivity.this, t);
            }
        });
    }


    /**
     * One handler serves every clickable view; the two action buttons branch on their current
     * text, not on the order state.
     */
    @OnClick({R.id.tv_no_sure_promotion, R.id.tv_sure_promotion, R.id.iv_detail_convert_good, R.id.iv_detail_video_good, R.id.iv_back, R.id.linear_js, R.id.linear_xf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_sure_promotion:
                // Any text other than "取消", including "删除", leads to the delete dialog.
                if (tv_no_sure_promotion.getText().toString().equals("取消")) {
                    cancelDialog(adVideoId, 0);
                } else {
                    cancelDialog(adVideoId, 1);
                }
                break;
            case R.id.tv_sure_promotion:
                if (tv_sure_promotion.getText().toString().equals("前往支付")) {
                    // Request code 105 is matched in onActivityResult, where a 106 result closes
                    // this screen. The order id is sent as a string under "goodsId".
                    startActivityForResult(new Intent(DetailPromotionActivity.this, PayPromotionActivity.class).putExtra("orderType", "16").putExtra("goodsId", adVideoId + "").putExtra("integral", ""), 105);
                } else if (tv_sure_promotion.getText().toString().equals("立即续费")) {
                    // Renewal uses the loaded single price and minimum renew amount;
                    // seeDetailsBean is set by the time this text appears, because only a
                    // successful load writes "立即续费".
                    new PromotionPayDialog(DetailPromotionActivity.this, R.style.Theme_ShareDialog, seeDetailsBean.getReturnData().getSinglePrice(), seeDetailsBean.getReturnData().getMinRenewAmount(), false, "", adVideoId + "").show();
                }
                break;
            case R.id.iv_detail_video_good:
                // Before the first load there is no video URL, so the click is ignored.
                if (seeDetailsBean == null) break;
                JzvdStd.startFullscreenDirectly(DetailPromotionActivity.this, JzvdStd.class, seeDetailsBean.getReturnData().getVideoUrl(), "");
                break;
            case R.id.iv_detail_convert_good:
                if (seeDetailsBean == null) break;
                // The preview screen takes a list and a start position, so the single cover URL is
                // wrapped in a one-item list at position 0.
                List<String> list = new ArrayList<>();
                list.add(seeDetailsBean.getReturnData().getVideoImg());
                Intent intent = new Intent(DetailPromotionActivity.this, PersonalPhotosListActivity.class);
                intent.putExtra("listData", ((Serializable) list));
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.linear_js:
                // The settlement screen receives the order id and its creation time from the
                // loaded details.
                startActivity(new Intent(DetailPromotionActivity.this, SettlementActivity.class).putExtra("adId", adVideoId).putExtra("createTime", seeDetailsBean.getReturnData().getCreateTime()));
                break;
            case R.id.linear_xf:
                startActivity(new Intent(DetailPromotionActivity.this, RenewActivity.class).putExtra("adId", adVideoId));
                break;

        }
    }

    /**
     * Takes the expiration as a string of epoch seconds and counts down to it in one-second steps.
     * Example: "1700000000" becomes 1700000000000 ms; if that is ahead of now, a timer runs for
     * the difference.
     */
    public void expirationTime(String time) {
        // Long.valueOf throws NumberFormatException on a null, empty or non-numeric string, which
        // would end the response callback.
        long timeStamp = (Long.valueOf(time) * 1000);
        long timeNow = System.currentTimeMillis();
        // Any earlier timer is cancelled first, even when the new deadline has already passed, so
        // no stale countdown keeps writing to the view.
        if (expirationTime != null) expirationTime.cancel();
        // An order already past its deadline gets no timer, and tv_expiration_time keeps whatever
        // text it already had.
        if (timeStamp <= timeNow) return;
        //创建一个CountDownTimer，倒计时总时间和实现间隔传入
        expirationTime = new CountDownTimer(timeStamp - timeNow, 1000) {
            // Splits the remaining milliseconds into hours, minutes and seconds, with whole days
            // counted as hours. Example: 3725000 ms gives hour 1, min 62 - 60 = 2 and s 3725 -
            // 3600 - 120 = 5, shown as 1 hour 2 minutes 5 seconds; 90000000 ms gives 25 hours.
            public void onTick(long millisUntilFinished) {
                // 进行时间的计算，并做UI更新
                //剩余的毫秒数（整天计入小时）
                //还剩多少小时
                long hour = (millisUntilFinished) / (60 * 60 * 1000);
                //还剩多少分钟
                long min = ((millisUntilFinished) / (60 * 1000) - hour * 60);
                //还剩多少秒
                long s = (millisUntilFinished / 1000 - hour * 60 * 60 - min * 60);
                tv_expiration_time.setText("剩" + hour + "小时" + min + "分" + s + "秒自动关闭");
            }

            // On expiry the details are reloaded so the screen picks up the server's new state. If
            // the order is still unpaid with a past deadline, expirationTime returns without a new
            // timer, so this does not loop.
            public void onFinish() {
                //倒计时完成做的操作
                seeDetails();
            }
        };
        //开始CountDownTimer
        expirationTime.start();
    }

    /*
     * 取消/删除推广订单对话框
     * */
    private void cancelDialog(int adVideoId, int type) {
        // The dialog comes from a shared helper; the four views below are looked up by id in its
        // layout, so that layout must contain all of them.
        Dialog mDialog = new AskDialogUtil(DetailPromotionActivity.this).DelLiveRoomHis();
        TextView tv_msg = (TextView) mDialog.findViewById(R.id.tv_msg);
        TextView tv_title = (TextView) mDialog.findViewById(R.id.tv_title);
        TextView btn_left = (TextView) mDialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) mDialog.findViewById(R.id.btn_right);
        // The confirm button sits on the left for cancel and on the right for delete, and the
        // listeners below follow the same placement.
        if (type == 0) {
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

        // Only the confirm side sends a request: the left button acts for cancel (type 0), the
        // right for delete (type 1). Either button always dismisses the dialog.
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    cancelOrDelete(adVideoId, type);
                }
                mDialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (type == 1) {
                    cancelOrDelete(adVideoId, type);
                }
                mDialog.dismiss();
            }
        });
    }

    /**
     * 删除/取消
     */
    void cancelOrDelete(int adVideoId, int type) {
        // The server receives both values as strings; type 0 means cancel and 1 means delete, as
        // chosen in onViewClicked.
        Map<String, String> map = new HashMap<>();
        map.put("adVideoId", adVideoId + "");
        map.put("type", type + "");
        RestClient.apiService().getCancelOrDelete(map).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(DetailPromotionActivity.this, response)) {
                    // Only return code "0000" counts as success. The screen then closes and a
                    // short toast confirms it; any other code leaves the screen open with no
                    // message from this method.
                    if ("0000".equals(response.body().getReturnCode())) {
                        finish();
                        ToastUtils.showToastShort("操作成功");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(DetailPromotionActivity.this, t);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 105 is the pay screen launched from the "前往支付" button; a 106 result closes this
        // screen instead of reloading it.
        if (requestCode == 105 && resultCode == 106) {
            finish();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaves the Jzvd player's fullscreen, if any, when the activity goes to the background.
        Jzvd.backPress();
    }

    @Override
    public void onBackPressed() {
        // Jzvd consumes the back press while it has handled it (for example, leaving fullscreen),
        // so the activity finishes only on a later press.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from touching views or starting a reload
        // after the activity is gone.
        if (expirationTime != null) expirationTime.cancel();
        // Releases every Jzvd player, so playback does not continue after the screen is destroyed.
        Jzvd.releaseAllVideos();
    }
}
