/*
 * Extends the platform scroll container so that each scroll position change, after the parent has
 * handled it, is handed on to a single listener. Setting a new listener replaces the old one, and
 * setting null stops the calls.
 */
package com.cytatia.goodshop.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every change of its scroll position to one listener.
 */
public class ScrollViewDIY extends ScrollView {

    private OnScollChangedListener onScollChangedListener;

    public ScrollViewDIY(Context context) {
        super(context);
    }

    public ScrollViewDIY(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewDIY(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScollChangedListener(OnScollChangedListener onScollChangedListener) {
        this.onScollChangedListener = onScollChangedListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The listener is null until the setter is called, so until then scrolling reaches only
        // the parent's handling.
        if (onScollChangedListener != null) {
            onScollChangedListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface OnScollChangedListener {
        void onScrollChanged(ScrollViewDIY scrollView, int x, int y, int oldx, int oldy);
    }
}
