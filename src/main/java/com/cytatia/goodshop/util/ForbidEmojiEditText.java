/*
 * An EditText that swaps any filters it is given for its own two: one drops an inserted chunk of
 * text if any character in it falls outside an allowed set, or if the whole chunk appears word for
 * word inside a fixed string of punctuation; the other caps the text at 30 characters.
 */
package com.cytatia.goodshop.util;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入框过滤特殊字符
 */
public class ForbidEmojiEditText extends AppCompatEditText {
    /**
     * Never compiled as a pattern; the filter only checks whether the inserted text occurs word
     * for word inside this string.
     */
    String regex = "[_`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%％……&*（）｛｝+|{}【】《》‘；：”“’。，、？\\s]";
    // 匹配任何不在允许范围内的字符（汉字、数字、字母及常用标点以外的字符）
    Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;…~_——\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/♀♂#¥£¢€\"^` ，。？！：；……～“”、“（）”、（）‘’＠‘·’＆＊＃《》￥《〈〉》〈＄〉［］￡［］｛｝｛｝￠【】【】％〖〗〖〗／〔〕〔〕＼『』『』＾「」「」｜﹁﹂｀．]");

    public ForbidEmojiEditText(Context context) {
        super(context);
    }
    public ForbidEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForbidEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setFilters(final InputFilter[] filters) {
        // The filters passed in are ignored. The character filter runs first, then the
        // 30-character length cap.
        super.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (pattern != null && regex != null) {
                    Matcher mat = pattern.matcher(source);
                    // String.contains compares the whole inserted chunk with this string as plain
                    // text, so typing a lone "！" is dropped here even though the pattern allows
                    // it.
                    if (regex.contains(source)) {
                        return "";
                    }
                    // find() succeeds on the first disallowed character, so pasting "ab" followed
                    // by an emoji rejects all of it; returning null keeps the input as typed.
                    if (!mat.find()) {
                        return null;
                    }
                    return "";
                }

                return null;
            }
        }, new InputFilter.LengthFilter(30)});
    }
}
