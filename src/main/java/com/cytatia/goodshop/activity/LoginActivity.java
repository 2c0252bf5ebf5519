/*
 * Entry screen for login. If a non-empty "authorization" value is saved, it opens MainActivity
 * with the saved "orgId" and finishes. Otherwise the user sees a ViewPager holding the login
 * fragment. An agreement dialog appears on each launch until the user accepts it. Its text carries
 * two tappable links that open WebViewActivity on the user service agreement and on the privacy
 * terms. HideIMEUtil.wrap is applied last.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.fragment.LoginFragment;
import com.cytatia.goodshop.global.Constants;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.HideIMEUtil;
import com.cytatia.goodshop.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {
    Toolbar toolbar;
    RadioButton rb_left;
    RadioButton rb_right;
    ViewPager viewpager;
    RelativeLayout rl_title;
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        String orgId = SPUtil.getString("orgId");
        String authorization = SPUtil.getString("authorization");
        // finish() does not stop this method, so init() and the agreement check below still run
        // after MainActivity is started.
        if (authorization != null && !authorization.equals("")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("orgId", orgId + "");
            startActivity(intent);
            finish();
        }

        init();

        // firstOpen is set to 1 only by the dialog's accept button. Declining finishes the
        // activity without saving, so the dialog comes back on the next launch.
        if (SPUtil.getInt("firstOpen") != 1) {
            initAgreementDialog();


        }
        HideIMEUtil.wrap(this);

    }

    /**
     * left and right select pager pages 0 and 1.
     */
    void left() {
        viewpager.setCurrentItem(0);
    }

    void right() {
        viewpager.setCurrentItem(1);
    }

    void init() {
        // The pager gets one page: a LoginFragment built with the argument "1".
        fragments.add(new LoginFragment("1"));
        viewpager.setAdapter(new MyAdapter(getSupportFragmentManager()));
    }

    private void initAgreementDialog() {
        final Dialog dialog = new DialogUtil(this).AgreementDialog();
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView btn = dialog.findViewById(R.id.btn);
        TextView btnN = dialog.findViewById(R.id.btn_n);
        // The transparent highlight hides the tap flash on the links. LinkMovementMethod is what
        // lets the ClickableSpans receive taps.
        tvMsg.setHighlightColor(Color.TRANSPARENT);
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        tvMsg.setText(getSpan());
        btnN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtil.saveInt("firstOpen", 1);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the agreement sentence and styles it by character offsets. The lead-in is 9
     * characters long, so the first bracketed title (8 characters) spans 9 to 17. The joining
     * character spans 17 to 18, the second title 18 to 26, and the closing text 26 to the end.
     * Changing any appended string shifts all of these offsets.
     */
    private SpannableString getSpan() {
        String text = new StringBuilder()
                .append("您可通过阅读完整的")
                .append("《用户服务协议》").append("和")
                .append("《隐私专项条款》").append("来了解详细情况")
                .toString();
        final View.OnClickListener userAgreementListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(LoginActivity.this, WebViewActivity.class);
                it.putExtra("title", "用户服务协议");
                it.putExtra("url", Constants.PRIVACYAGREEMENT);
                startActivity(it);
            }
        };
        final View.OnClickListener privacyListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(LoginActivity.this, WebViewActivity.class);
                it.putExtra("title", "隐私权专项条款");
                it.putExtra("url", Constants.SHOWAGREEMENT);
                startActivity(it);
            }
        };
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                userAgreementListener.onClick(view); // 调用onClick方法，按钮的点击事件转移到span中处理
            }
        }, 9, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FC0F4A")), 9, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                privacyListener.onClick(view); // 调用onClick方法，按钮的点击事件转移到span中处理
            }
        }, 18, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FC0F4A")), 18, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The plain stretches before, between and after the two links are set to grey.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 17, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 26, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Serves pages straight from the fragments list, so the page count equals the size of that
     * list.
     */
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
