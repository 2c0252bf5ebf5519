package com.cytatia.goodshop.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for money fields: digits with at most one point and at most two decimals.
 */
public class EditInputFilter implements InputFilter {

    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length()).toString();
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d*(\\.\\d{0," + DECIMAL_DIGITS + "})?")) {
            // Reject the typed text and keep the field as it was.
            return dest.subSequence(dstart, dend);
        }
        if (result.startsWith(".") && dstart == 0 && end > start) {
            // A point typed first becomes "0.".
            return "0" + source.subSequence(start, end);
        }
        return null;
    }
}
