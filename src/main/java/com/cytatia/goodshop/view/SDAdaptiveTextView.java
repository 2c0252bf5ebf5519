package com.cytatia.goodshop.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that inserts explicit newlines wherever the measured character widths exceed the
 * content width, so lines break at any character rather than only at word boundaries.
 */
public class SDAdaptiveTextView extends TextView {
    public SDAdaptiveTextView(Context context) {
        super(context);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The text is set first because adaptiveText reads it back from the view. The width must
     * already be laid out. Before layout getWidth() is 0, so each character of a non-empty
     * paragraph ends up on its own row.
     */
    public void setAdaptiveText(String txt) {
        setText(txt);
        super.setText(adaptiveText(this));
    }


    /**
     * The usable width excludes left and right padding. Paragraphs that fit are appended
     * unchanged.
     */
    private String adaptiveText(TextView textView) {
        /**获取要折固定行宽的文字  */
        String oldtext = textView.getText().toString();
        /**获取TextView的画笔对象  */
        Paint textPaint = textView.getPaint();
        /**textView的行宽度 = textView的宽度 - 左padding值 - 右padding值 .  */
        float textViewWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        /**去除原文字中的回车符, 再按换行符拆分成字符串数组  */
        oldtext = oldtext.replaceAll("\r", "");
        String substr[] = oldtext.split("\n");
        StringBuilder textToFit = new StringBuilder();
        /** 遍历拆分的字符数组 .  */
        for (String aSubstr : substr) {
            /**获取该段文字在当前画笔下的渲染宽度  */
            float lineWidth = textPaint.measureText(aSubstr);
            /** 如果行的渲染宽度小于textView的限定宽度  */
            if (lineWidth <= textViewWidth) {
                /**直接增加该段文字 .  */
                textToFit.append(aSubstr);
            } else {
                /**行的渲染宽度大于textView的限定宽度 row size  */
                float tempWidth = 0.0f;
                /** foreach the char with index i  */
                for (int i = 0; i != aSubstr.length(); i++) {
                    /**get width with current char index i  */
                    char tempChar = aSubstr.charAt(i);
                    /**add the char's width to the current row width  */
                    float charWidth = textPaint.measureText(String.valueOf(tempChar));
                    // Example: with width 100 and 40px characters, the row sums run 40, then 80.
                    // The third character makes 120, so a newline is added and the row restarts at
                    // 40.
                    tempWidth += charWidth;
                    /** a char wider than the row is still placed alone on its row  */
                    if (tempWidth <= textViewWidth || tempWidth == charWidth) {
                        /** append the char to the current row.  */
                        textToFit.append(tempChar);
                    } else {
                        /** start a new row and retry the char on it.  */
                        textToFit.append("\n");
                        // Together with the loop's i++, this retries the same character on the new
                        // row. Because of the tempWidth == charWidth check, a character wider than
                        // the row is still placed, so the loop always advances.
                        i--;
                        tempWidth = 0f;
                    }
                }
            }
            textToFit.append("\n");
        }
        if (textToFit.length() > 0) {
            textToFit.deleteCharAt(textToFit.length() - 1);
        }
        return textToFit.toString();
    }
}
