/*
 * Shows one business verification record, passed in the Intent extra "getData", as read-only text
 * and images. onCreate sets up the status bar and toolbar, fills the text fields from the record
 * and loads each image with Glide, showing the supplementary images only when their URLs are
 * present. Clicking an image passes that image's URL from the same record to dialogSetImage, so
 * data must be set in onCreate before any click.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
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
import com.cytatia.goodshop.bean.VerifyDetailListBean;
import com.cytatia.goodshop.util.SystemBarHelper;

public class BusinessAttestationActivity extends BaseActivity {

    protected String activityName() {
        return null;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_business_name)
    TextView tv_business_name;
    @BindView(R.id.tv_business_type)
    TextView tv_business_type;
    @BindView(R.id.tv_business_id)
    TextView tv_business_id;
    @BindView(R.id.tv_corporation_type)
    TextView tv_corporation_type;
    @BindView(R.id.tv_corporation_name)
    TextView tv_corporation_name;
    @BindView(R.id.tv_corporation_id)
    TextView tv_corporation_id;
    @BindView(R.id.iv_supplement)
    ImageView iv_supplement;
    @BindView(R.id.iv_supplement1)
    ImageView iv_supplement1;
    @BindView(R.id.iv_business_license)
    ImageView iv_business_license;
    @BindView(R.id.iv_hold_corporation)
    ImageView iv_hold_corporation;
    @BindView(R.id.iv_corporation)
    ImageView iv_corporation;
    @BindView(R.id.iv_corporation_back)
    ImageView iv_corporation_back;
    @BindView(R.id.liner_bc_information)
    LinearLayout liner_bc_information;
    /**
     * Set once in onCreate from the Intent and read again by onViewClicked, so the text and the
     * click targets come from the same record.
     */
    private VerifyDetailListBean.Data data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarHelper.immersiveStatusBar(this, 0.0F);
        SystemBarHelper.setStatusBarDarkMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_attestation);
        ButterKnife.bind(this);
        toolbar_title.setText("认证资料");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra must be a serialized VerifyDetailListBean.Data; its fields are read below
        // without a null check, so starting this screen without "getData" fails at the first read.
        data = (VerifyDetailListBean.Data) getIntent().getSerializableExtra("getData");
        tv_business_name.setText(data.nickname);
        // Business type here and certificate type further down are fixed labels, not taken from
        // the record.
        tv_business_type.setText("独角秀好店");
        tv_business_id.setText(data.serialNumber);
        // Glide shows the launcher icon until each image has loaded.
        Glide.with(this).load(data.commercialImg).placeholder(R.mipmap.ic_launcher).into(iv_business_license);
        // A null or empty extUrl hides both the supplement section and its first image; otherwise
        // both are shown and the image is loaded.
        if (data.getExtUrl()!=null&&!data.getExtUrl().isEmpty()){
            liner_bc_information.setVisibility(View.VISIBLE);
            iv_supplement.setVisibility(View.VISIBLE);
            Glide.with(this).load(data.getExtUrl()).placeholder(R.mipmap.ic_launcher).into(iv_supplement);
        }else {
            liner_bc_information.setVisibility(View.GONE);
            iv_supplement.setVisibility(View.GONE);
        }
        // The second image is only ever made visible here, never hidden, so when extTwoUrl is null
        // or empty it keeps the visibility the layout gives it.
        if (data.getExtTwoUrl()!=null&&!data.getExtTwoUrl().isEmpty()){
            iv_supplement1.setVisibility(View.VISIBLE);
            Glide.with(this).load(data.getExtTwoUrl()).placeholder(R.mipmap.ic_launcher).into(iv_supplement1);
        }
        tv_corporation_type.setText("个人身份证");
        tv_corporation_name.setText(data.name);
        tv_corporation_id.setText(data.certificateNum);
        Glide.with(this).load(data.handheldImg).placeholder(R.mipmap.ic_launcher).into(iv_hold_corporation);
        Glide.with(this).load(data.identityCardFrontImg).placeholder(R.mipmap.ic_launcher).into(iv_corporation);
        Glide.with(this).load(data.identityCardBackImg).placeholder(R.mipmap.ic_launcher).into(iv_corporation_back);

    }

    @OnClick({R.id.iv_supplement,R.id.iv_supplement1, R.id.iv_business_license, R.id.iv_hold_corporation, R.id.iv_corporation, R.id.iv_corporation_back})
    public void onViewClicked(View view) {
        // Each case maps a clicked image to its URL in data, e.g. iv_corporation_back to
        // identityCardBackImg; any other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.iv_supplement:
                dialogSetImage(data.getExtUrl());
                break;
            case R.id.iv_supplement1:
                dialogSetImage(data.getExtTwoUrl());
                break;
            case R.id.iv_business_license:
                dialogSetImage(data.commercialImg);
                break;
            case R.id.iv_hold_corporation:
                dialogSetImage(data.handheldImg);

                break;
            case R.id.iv_corporation:
                dialogSetImage(data.identityCardFrontImg);
                break;
            case R.id.iv_corporation_back:
                dialogSetImage(data.identityCardBackImg);
                break;
            default:
                break;
        }
    }

    private void dialogSetImage(String imgUrl) {
    }
}
