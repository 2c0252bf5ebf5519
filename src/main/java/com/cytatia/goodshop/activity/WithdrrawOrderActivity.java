/*
 * Shows a toolbar whose back arrow finishes the activity and, on first creation only, puts a
 * WithdrawOrderFragment into the fl_content container.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.fragment.WithdrawOrderFragment;

/**
 * 提现订单: hosts WithdrawOrderFragment, the withdrawal applications by review state.
 */
public class WithdrrawOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrraw_order);
        // bind must follow setContentView, because the toolbar lookup searches the views that call
        // inflated.
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // replace rather than add leaves a single fragment in fl_content even if the container
            // already held one.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, new WithdrawOrderFragment())
                    .commit();
        }
    }
}
