/*
 * Shows a one-screen result page whose icon, title, message and button labels are chosen from the
 * "status" and "statusName" intent extras, and turns button taps into closing the screen,
 * sometimes with RESULT_OK. onCreate reads the extras first, fills views from status, then applies
 * statusName, so statusName texts win where both set the same view. For the personal-verification
 * case, a 4-second countdown relabels tv_list every second while a Handler closes the screen with
 * RESULT_OK after 3 seconds. onDestroy cancels both so neither touches a finished activity.
 */
package com.cytatia.goodshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.util.ToastUtils;

public class StatusSetActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_state_msg)
    TextView tvStateMsg;
    @BindView(R.id.tv_list)
    TextView tvList;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.ll_btn_check)
    LinearLayout ll_btn_check;
    /**
     * Compared as the strings "1" to "5"; null or any other value leaves the layout's default
     * texts untouched.
     */
    private String status;
    private MyCountDownTimer mCountDownTimer;
    private String orderId="";
    /**
     * Defaults to 0 when the extra is absent and only changes the tv_list label for status "2".
     */
    private int setType=0;
    /**
     * Read only in onClick, where a match with one fixed code turns a retry tap into a toast
     * instead of closing.
     */
    private String statusCode="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_set);
        ButterKnife.bind(this);
        status = getIntent().getStringExtra("status");
        orderId = getIntent().getStringExtra("orderId");
        setType=getIntent().getIntExtra("setType",0);
        statusCode=getIntent().getStringExtra("statusCode");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() { //设置返回按钮支持
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The status branches are exclusive; each fills its own set of views and leaves the rest
        // as the layout defines them.
        if (status != null && "1".equals(status)) {
            tvState.setText("注册成功");
            tvStateMsg.setText("恭喜您账号注册成功");
        }else if (status != null && "2".equals(status)) {
            toolbarTitle.setText("设置成功");
            tvState.setText("设置成功");
            tvStateMsg.setText("密码设置成功");
            if(setType==0) {
                tvList.setText("重新登录");
            }else {
                tvList.setText("返回首页");
            }
        }else if (status != null && status.equals("3")) {//3支付失败
            Glide.with(this).load(R.mipmap.ic_pay_fail).into(iv_state);
            tvState.setText("付款失败");
            tvStateMsg.setText("如已支付，请稍后进入订单查看");
            toolbarTitle.setText("付款失败");
            tvList.setText("查看订单详情");
            tvHome.setVisibility(View.VISIBLE);
            tvHome.setText("返回首页");
        }else if (status != null && status.equals("4")) {
            Glide.with(this).load(R.mipmap.zhifuchenggong_icon).into(iv_state);
            tvState.setText("发布成功");
            tvStateMsg.setText("发布成功");
            toolbarTitle.setText("发布成功");
            tvHome.setVisibility(View.GONE);
            tvHome.setText("查看评论详情");
        }else if (status != null && status.equals("5")) {
            Glide.with(this).load(R.mipmap.zhifuchenggong_icon).into(iv_state);
            tvState.setText("付款成功");
            tvStateMsg.setText("已付款");
            toolbarTitle.setText("付款成功");
            tvList.setText("查看订单详情");
            tvHome.setVisibility(View.VISIBLE);
            tvHome.setText("返回首页");
        }
        // Runs after the status block, so these texts replace the ones set there; calling equals
        // on the literal means a missing statusName simply matches nothing.
        if ("vip充值".equals(getIntent().getStringExtra("statusName"))) {
            toolbarTitle.setText("付款成功");
            tvState.setText("付款成功");
            tvStateMsg.setText("付款成功");
        }else if ("个人认证".equals(getIntent().getStringExtra("statusName"))) {
            toolbarTitle.setText("个人认证");
            tvState.setText("认证成功");
            tvStateMsg.setText("恭喜您 认证成功啦～");

            // Ticks relabel tv_list with whole seconds left, for example about 3990 ms left gives
            // 3990 / 1000 = 3, shown as "3S".
            mCountDownTimer = new MyCountDownTimer(4000, 1000);
            mCountDownTimer.start();

            // Both fields are set by initializers when the activity is built, so the post goes
            // ahead; at 3000 ms the runnable finishes the screen before the 4000 ms timer reaches
            // onFinish.
            if (handlerTime != null && runnable != null) {
                handlerTime.postDelayed(runnable, 3000);
            }

        }else if ("个人认证失败".equals(getIntent().getStringExtra("statusName"))) {
            toolbarTitle.setText("个人认证");
            tvState.setText("认证失败");
            Glide.with(this).load(R.mipmap.ic_pay_fail).into(iv_state);
            // Concatenating with "" turns a missing statusMsg extra into the text "null" rather
            // than throwing.
            tvStateMsg.setText(""+ getIntent().getStringExtra("statusMsg"));
            tvList.setVisibility(View.GONE);
            // On failure, tv_list is hidden and the ll_btn_check row is shown instead, so tv_again
            // and tv_cancel become the way out.
            ll_btn_check.setVisibility(View.VISIBLE);
        }
    }

    /**
     * tv_home is wired here but has no case, so its taps fall to default and do nothing.
     */
    @OnClick({R.id.tv_again, R.id.tv_list, R.id.tv_home,R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            // Returns RESULT_OK with an empty intent so the caller can tell a deliberate cancel
            // from a back press.
            case R.id.tv_cancel://取消退出
                Intent cancel = new Intent();
                setResult(RESULT_OK, cancel);
                finish();
                break;
            case R.id.tv_again://重新验证
                // For the matching code the screen stays open with a toast; otherwise finish
                // without setResult, which hands the caller RESULT_CANCELED.
                if (statusCode != null && statusCode.equals("800008")) {
                    ToastUtils.showToastShort("今日验证次数超过3次，请明日再试");
                }else {
                    finish();
                }
                break;
            case R.id.tv_list://查看列表
                // For statuses "2" to "5" a tap does nothing; only status "1", null or unknown
                // values close with RESULT_OK.
                if (status != null &&( "3".equals(status) || status.equals("4")|| status.equals("5") )) {
                    break;
                }else if (status != null && status.equals("2")) {
                    break;
                }else {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inner class so its callbacks can reach tvList; it only changes the label and never closes
     * the screen itself.
     */
    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Callback fired on regular interval.
         *
         * @param millisUntilFinished The amount of time until finished.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            tvList.setText("返回首页 " + millisUntilFinished / 1000 + "S");
        }

        /**
         * Callback fired when the time is up.
         */
        @Override
        public void onFinish() {
            tvList.setText("返回首页");
        }
    }

    /**
     * Created with the activity on the main thread, so the posted runnable runs on the UI thread.
     */
    private Handler handlerTime = new Handler();

    /**
     * The only delayed exit: reports RESULT_OK and closes, the same result a tv_list tap gives for
     * status "1".
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Removing the pending callback stops setResult and finish from running after the screen
        // has already been destroyed.
        handlerTime.removeCallbacks(runnable);
    }

    protected String activityName() {
        return "设置成功";
    }

}
