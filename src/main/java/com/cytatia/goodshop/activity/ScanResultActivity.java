/*
 * Polls the server every two seconds with the scanned code until the QR login succeeds or fails.
 * onCreate reads the code from the "resultTxt" extra and runs mTimeCounterRunnable once by hand;
 * each run schedules the next on the main-thread handler before sending its request. A reply whose
 * data is not "0" is parsed into ScanBean. Its authorization and orgId are saved through SPUtil,
 * ProductEditActivity opens with its liveId, and this screen finishes with RESULT_OK. A rejected
 * response or a network error stops the polling, and onDestroy removes any run still pending.
 */
package com.cytatia.goodshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.ScanBean;
import com.cytatia.goodshop.bean.StringEntity;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.SPUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 扫一扫二维码页面
 */
public class ScanResultActivity extends BaseActivity {

    String idCode;
    TextView tv_title;
    TextView tv_title_f;
    TextView tv_msg;
    ImageView iv_result;
    Gson gs = new Gson();

    public Handler mHandler = new Handler(Looper.getMainLooper());    //主线程消息回调

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);
        ButterKnife.bind(this);
        // Read before the first run, since every poll sends this code.
        idCode = getIntent().getStringExtra("resultTxt");
        mTimeCounterRunnable.run();
    }

    /**
     * 当轮询的runnable
     */
    public Runnable mTimeCounterRunnable = new Runnable() {
        @Override
        public void run() {
            // Rescheduling comes before the request, so polls keep firing every 2000 ms even while
            // earlier replies are pending, until removeCallbacks stops them.
            mHandler.postDelayed(this, 2000);
            getEmployeeQRCodeLogin(5, idCode);
        }
    };

    public void getEmployeeQRCodeLogin(int type, String idCode) {
        RestClient.apiService()
                .getEmployeeQRCodeLogin(type, idCode)
                .enqueue(new retrofit2.Callback<StringEntity>() {
                    @Override
                    public void onResponse(Call<StringEntity> call, Response<StringEntity> response) {
                        // The body is read only when processResponseError returns true; a false
                        // result takes the failure branch below.
                        if (RestClient.processResponseError(ScanResultActivity.this, response)) {
                            if (type == 5) {
                                // Return data of "0" skips this reply and leaves the next
                                // scheduled poll to try again.
                                if (!response.body().getReturnData().equals("0")) {
                                    // The untyped return data is written back to JSON with Gson
                                    // and read again as ScanBean to get typed getters.
                                    String json = gs.toJson((Object) response.body().getReturnData());
                                    ScanBean scanBean = gs.fromJson(json, ScanBean.class);
                                    SPUtil.saveString("authorization", scanBean.getAuthorization());
                                    SPUtil.saveString("orgId", scanBean.getOrgId());
                                    SPUtil.saveboolean("codeLogin", true);
                                    startActivity(new Intent(ScanResultActivity.this, ProductEditActivity.class)
                                            .putExtra("liveId", scanBean.getLiveId()));
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }
                        } else {
                            tv_title.setText("登录失败");
                            tv_title_f.setText("登录失败");
                            tv_msg.setText("登录失败，请重新登录");
                            iv_result.setImageResource(R.mipmap.ic_pay_fail);
                            // Stops polling so the failure text stays on screen and no more
                            // requests go out.
                            mHandler.removeCallbacks(mTimeCounterRunnable);
                        }
                    }

                    @Override
                    public void onFailure(Call<StringEntity> call, Throwable t) {
                        RestClient.processNetworkError(ScanResultActivity.this, t);
                        mHandler.removeCallbacks(mTimeCounterRunnable);
                    }
                });
    }

    /**
     * iv_back only closes the screen; tv_back_login also sets RESULT_OK for the caller. Any other
     * id does nothing.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_back_login:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending poll so no new request is scheduled after the screen is gone.
        mHandler.removeCallbacks(mTimeCounterRunnable);
    }
}
