/*
 * Shows a splash screen that asks the server for a start-screen picture while a three-second
 * countdown runs on the skip button. The reply and the timer are independent: the picture goes
 * into iv only if it arrives, passes its checks and now lies in its window. The timer's end or a
 * tap on back_pass reaches passInt, which opens LoginActivity once and finishes. onDestroy stops
 * the timer so it can't fire after the screen is gone.
 */
package com.cytatia.goodshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.selectfindTScreenBena;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 启动页: shows the start-screen picture while now lies inside its startTime..endTime window, then
 * opens LoginActivity after a short countdown or on 跳过.
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.back_pass)
    TextView back_pass;

    private CountDownTimer timer;
    /**
     * Set once LoginActivity has been started, so the skip button and the timer open it only once.
     */
    private boolean passed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        getScreen();
        // Ticks once a second over three seconds; onFinish hands over to passInt just as a skip
        // tap would.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds up: 2950 ms left shows 跳过 3, and 1 ms left shows 跳过 1 rather
                // than 0.
                back_pass.setText("跳过 " + ((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                passInt();
            }
        };
        timer.start();
    }

    /**
     * 启动图: startTime and endTime are milliseconds; a missing bound shows no picture.
     */
    void getScreen() {
        RestClient.apiService().selectfindTScreen().enqueue(new Callback<selectfindTScreenBena>() {
            @Override
            public void onResponse(Call<selectfindTScreenBena> call, Response<selectfindTScreenBena> response) {
                // processResponseError returns false for a failed response, so only a usable body
                // gets past here.
                if (!RestClient.processResponseError(SplashActivity.this, response)) {
                    return;
                }
                selectfindTScreenBena.ReturnData data = response.body().getReturnData();
                if (data == null || data.getPicurl() == null || data.getPicurl().isEmpty()
                        || data.getStartTime() == null || data.getEndTime() == null || Util.isDestroy(SplashActivity.this)) {
                    return;
                }
                long now = System.currentTimeMillis();
                // Both bounds are inclusive, so a window whose start equals its end shows the
                // picture only at that exact millisecond.
                if (now >= data.getStartTime() && now <= data.getEndTime()) {
                    Glide.with(SplashActivity.this).load(data.getPicurl()).into(iv);
                }
            }

            @Override
            public void onFailure(Call<selectfindTScreenBena> call, Throwable t) {
                RestClient.processNetworkError(SplashActivity.this, t);
            }
        });
    }

    @OnClick(R.id.back_pass)
    public void passInt() {
        if (passed) {
            return;
        }
        passed = true;
        // Stops further ticks from rewriting the skip text once LoginActivity is on its way.
        timer.cancel();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that ended before the timer was created.
        if (timer != null) {
            timer.cancel();
        }
    }
}
