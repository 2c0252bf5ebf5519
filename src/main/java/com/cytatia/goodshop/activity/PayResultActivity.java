/*
 * Shows a success or failure screen chosen by the boolean isResult extra, and reports through a
 * result code how the screen was left.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;

public class PayResultActivity extends BaseActivity {
    ImageView iv_result;
    TextView tv_result;
    TextView tv_result_content;
    TextView tv_title;
    private boolean isResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        // A missing extra counts as false, so the failure icon and texts are shown.
        isResult = getIntent().getBooleanExtra("isResult", false);
        if (isResult) {
            iv_result.setImageResource(R.mipmap.zhifuchenggong_icon);
            tv_result.setText("交易成功");
            tv_result_content.setText("短信已发送成功，粉丝将收到您的直播邀请");
            tv_title.setText("交易成功");

        } else {
            iv_result.setImageResource(R.mipmap.ic_pay_fail);
            tv_result.setText("交易失败");
            tv_result_content.setText("短信购买未创建成功，可回到首页重新选择");
            tv_title.setText("交易失败");

        }
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_live:
                // 1001 marks leaving through tv_back_live, while the back icon and system back
                // both give 1002.
                setResult(1001);
                finish();
                break;
            case R.id.iv_back:
                setResult(1002);
                finish();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        setResult(1002);
        finish();
    }
}
