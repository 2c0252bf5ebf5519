/*
 * Checks each touch-down before any child gets it: if the focused view is an EditText and the
 * touch lands outside its on-screen rectangle, the keyboard is closed.
 */
package com.cytatia.goodshop.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * The wrapper that HideIMEUtil puts around a screen's content: a touch outside the focused input
 * field hides the soft keyboard.
 */
public class AutoHideIMEFrameLayout extends FrameLayout {

    public AutoHideIMEFrameLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = findFocus();
            if (focus instanceof EditText) {
                Rect r = new Rect();
                focus.getGlobalVisibleRect(r);
                // Both the rectangle and the raw coordinates are in screen space, so the test
                // works however deeply the field is nested.
                if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the same tap still reaches its target.
        return super.dispatchTouchEvent(ev);
    }
}
