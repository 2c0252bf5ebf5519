/*
 * Feedback screen. The toolbar's back icon closes it, and a text watcher shows the typed length
 * out of 140. The submit button accepts text of at least ten characters after trimming, shows a
 * confirmation toast and closes the screen. Shorter text gets a warning toast, and the screen
 * stays open.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.util.Util;

public class FeedbackActivity extends BaseActivity {

    Toolbar toolbar;
    TextView tv_info_num;
    EditText edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter updates only while the text is at most 140 long. Past that the label
                // keeps its last value; for example, 150 characters gives num = -10 and no update.
                int length = s.length();
                int num = 140 - length;
                if(num >=0){
                    tv_info_num.setText(length+"/140");
                }
            }
        });
    }

    /**
     * Hooked to the submit button by the binding class.
     */
    public void onClick(View view){
        if(view.getId() == R.id.tv_btn){
            // Leading and trailing whitespace are trimmed before counting, so "   abc" counts as 3
            // and is rejected.
            if (edit.getText().toString().trim().length()>=10) {
                Util.toast(FeedbackActivity.this, "提交成功");
                finish();
            } else {
                Util.toast(FeedbackActivity.this, "内容不能少于10个字");
            }
        }
    }
}
