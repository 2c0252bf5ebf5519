/*
 * Keeps the cursor at the end of the text: whenever the selection collapses to a single point, it
 * is moved to the text length, while a ranged selection is left alone.
 */
package com.cytatia.goodshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class LastInputEditText extends EditText {
    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context) {
        super(context);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 光标始终保持在文字末尾
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }
}
