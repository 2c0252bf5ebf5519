/*
 * Shows the outcome of a promotion payment, chosen by the isSuccess extra, and reports back to the
 * screen that opened it.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;

public class PayPromotionStatusActivity extends BaseActivity {

    ImageView iv_status;
    TextView tv_status;
    boolean isSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_promotion_status);
        ButterKnife.bind(this);
        // A missing extra counts as success.
        isSuccess = getIntent().getBooleanExtra("isSuccess", true);
        if (isSuccess) {
            tv_status.setText("支付成功");
            iv_status.setImageResource(R.mipmap.zhifuchenggong_icon);
        } else {
            iv_status.setImageResource(R.mipmap.ic_pay_fail);
            tv_status.setText("支付失败");
        }

    }

    void onClick(View view) {
        switch (view.getId()) {
            // Back finishes without setting a result, so the caller stays open. The handle button
            // returns 106, which PayPromotionActivity forwards before closing itself.
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_handle:
                setResult(106);
                finish();
                break;
        }
    }
}
