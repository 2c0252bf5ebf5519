/*
 * Shows read-only certification details taken from a VerifyDetailListBean.Data passed as the
 * Serializable extra "getData": a fixed document-type label, the nickname and the certificate
 * number. The toolbar's back icon only finishes the activity.
 */
package com.cytatia.goodshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.VerifyDetailListBean;

public class ProfileAttestationActivity extends BaseActivity {

    TextView toolbar_title;
    Toolbar toolbar;
    TextView tv_certificates_type;
    TextView tv_certificates_name;
    TextView tv_certificates_id;
    TextView tv_certificates_phone;
    private VerifyDetailListBean.Data data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_attestation);
        // Fields must be bound before any setText call below.
        ButterKnife.bind(this);
        toolbar_title.setText("认证资料");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
         // A missing extra makes data null, which fails at the first field access below; an extra
         // of another type throws ClassCastException here.
         data = (VerifyDetailListBean.Data) intent.getSerializableExtra("getData");
        tv_certificates_type.setText("个人身份证");
        tv_certificates_name.setText(data.nickname);
        tv_certificates_id.setText(data.certificateNum);
    }

    protected String activityName() {
        return null;
    }
}
