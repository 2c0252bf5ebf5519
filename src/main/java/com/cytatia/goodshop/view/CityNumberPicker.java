package com.cytatia.goodshop.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * The wheel of the region pickers: a NumberPicker whose shown value is dark 16sp text. Values are
 * set with setDisplayedValues and read back by index, as with any NumberPicker.
 */
public class CityNumberPicker extends NumberPicker {

    public CityNumberPicker(Context context) {
        super(context);
    }

    public CityNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CityNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        styleChild(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        styleChild(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        styleChild(child);
    }

    private void styleChild(View child) {
        if (child instanceof EditText) {
            EditText text = (EditText) child;
            text.setTextColor(Color.parseColor("#212121"));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }
}
