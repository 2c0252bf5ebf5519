/*
 * Shows an agreement notice in a TextView with parts of it in bold, and closes the screen when the
 * back icon is tapped. The text and its bold ranges are fixed when the activity is created.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;

public class AgreementActivity2 extends BaseActivity {

    @BindView(R.id.tv_cnb)
    TextView tv_cnb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement2);
        // Binding has to run before tv_cnb is used, because the field stays null until ButterKnife
        // fills it from the inflated layout.
        ButterKnife.bind(this);
        SpannableString msp = new SpannableString("\n在使用云帆科技用户服务之前，请您务必审慎阅读、充分理解《云帆科技用户服务协议》（以下简称“本协议”），特别是限制或免除责任的相应条款、法律适用和争议解决条款。限制或免除责任的相应条款以加粗形式提示您注意。未成年人应在法定监护人的陪同下阅读。您勾选“阅读并同意《云帆科技用户服务协议》”即表示您确认对本协议全部条款含义已充分理解并完全接受。");
        // Span offsets are UTF-16 character indices into msp and include the leading newline.
        // Editing the text shifts which characters become bold. The start and end of each range
        // have to stay within msp.length().
        msp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 80, 103,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This second bold range runs from index 121 to the end of the text, so it adapts to the
        // string's length as long as the text is still longer than 121 characters.
        msp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 121, msp.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_cnb.setText(msp);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
