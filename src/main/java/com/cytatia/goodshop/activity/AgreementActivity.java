/*
 * Shows the agreement screen with the stored user nickname filled into its party line, and closes
 * on the back button.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.util.SPUtil;

public class AgreementActivity extends BaseActivity {


    TextView tv_dpm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Binding must come before setText, because tv_dpm is assigned only by the binding and is
        // null until then.
        ButterKnife.bind(this);
        tv_dpm.setText("乙方（平台用户）： " + SPUtil.getString("NickName"));

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
             finish();
                break;
        }
    }
}
