/*
 * Static help screen that sets its layout, binds the toolbar and makes the navigation arrow finish
 * the activity; it sends no requests and keeps no state.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;

/**
 * 如何开启多图分享: static steps for turning on the automatic picture picking that the
 * share-to-Moments screen needs.
 */
public class ShareHelpActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_help);
        ButterKnife.bind(this);
        // The back icon is set in code, and pressing it only finishes this activity, which returns
        // to the screen beneath it.
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
