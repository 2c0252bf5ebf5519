/*
 * Shows the user agreement text in tv_cnb with two bold ranges, and closes the screen when the
 * back button is tapped; ButterKnife binds the views right after the layout is set.
 */
package com.cytatia.goodshop.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;

public class PAgreementActivity extends BaseActivity {

    @BindView(R.id.tv_cnb)
    TextView tv_cnb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pagreement);
        ButterKnife.bind(this);
        // The leading newline counts as one character, so every span offset below is measured from
        // it.
        String str = "\n在使用平安数字用户服务之前，请您务必审慎阅读、充分理解《平安数字用户服务协议》（以下简称“本协议”）" +
                "，" +
                "特别是限制或免除责任的相应条款、法律适用和争议解决条款。限制或免除责任的相应条款以加粗形式提示您注意。" +
                "未成年人应在法定监护人的陪同下阅读。您勾选“阅读并同意《平安数字用户服务协议》”即表示您确认对本协议全部条款含义已充分理解并完全接受。";
        SpannableString spannableString = new SpannableString(str);
        // Bold covers characters 80 to 103 and from 121 to the end of the text; editing the text
        // shifts these ranges, and an end past the length makes setSpan throw.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),80,103,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),121,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_cnb.setText(spannableString);

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back button is wired to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
