/*
 * Settings screen whose toolbar arrow finishes it and whose four rows go through one click
 * handler, chosen by view id. The two document rows reuse WebViewActivity, passing a screen title
 * and a URL constant as the extras "title" and "url". Logging out goes through a confirmation
 * dialog, and only its confirm button changes stored values.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.global.Constants;
import com.cytatia.goodshop.MyApplication;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.SPUtil;

/**
 * 设置: opens the feedback form and the agreements (as the login screen does), and logs out with
 * the home screen's sequence. Switching account stays on the home screen.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * ButterKnife routes only the four ids listed here to this method. An id that is in the layout
     * but missing from this list never reaches the switch.
     */
    @OnClick({R.id.rl_feedback, R.id.rl_agreement, R.id.rl_privacy, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.rl_agreement:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("title", "用户服务协议")
                        .putExtra("url", Constants.PRIVACYAGREEMENT));
                break;
            case R.id.rl_privacy:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("title", "隐私权政策")
                        .putExtra("url", Constants.SHOWAGREEMENT));
                break;
            case R.id.tv_logout:
                logOut();
                break;
        }
    }

    /** As MainActivity.LogOut: on confirm the session is cleared and the login screen opens. */
    void logOut() {
        // The title, the message and both buttons are found by id inside the dialog's own content.
        // The left button only dismisses the dialog.
        final Dialog dialog = new DialogUtil(this).OneMsgDialog();
        ((TextView) dialog.findViewById(R.id.tv_title)).setText("好店");
        ((TextView) dialog.findViewById(R.id.tv_msg)).setText("确定退出当前账号么?");
        dialog.findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Empty strings overwrite the stored authorization and orgId values before the
                // login screen is started.
                SPUtil.saveString("authorization", "");
                SPUtil.saveString("orgId", "");
                // MyApplication.exitAll() runs before LoginActivity is started, and sourceId is
                // reset to "0" before finish() closes this screen.
                MyApplication.getInstance().exitAll();
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                SPUtil.saveString("sourceId", "0");
                finish();
            }
        });
    }
}
