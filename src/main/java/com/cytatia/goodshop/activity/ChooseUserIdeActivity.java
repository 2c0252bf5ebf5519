/*
 * Screen with a back-navigating toolbar and two buttons, tv_btn and tv_choose_distributor, which
 * both lead to onClick; it keeps the int "type" intent extra, or 0 if absent, in type.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;

/**
 * 用户切换
 */
public class ChooseUserIdeActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_ide_choose);
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        type = getIntent().getIntExtra("type",0);
    }

    /**
     * Both ids reach this method through debounced listeners set up by the generated binding.
     */
    @OnClick({R.id.tv_btn, R.id.tv_choose_distributor})
    public void onClick(View view) {
        view.getId();
    }
}
