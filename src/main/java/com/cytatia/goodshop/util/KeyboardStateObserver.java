/*
 * Detects the soft keyboard by re-checking on every global layout of the activity's content view
 * whether the window's visible frame ends well short of the root view's bottom. Only a change in
 * the shown state is passed on, to the one listener set at the time, as a show or hide call.
 */
package com.cytatia.goodshop.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Tells when the soft keyboard of an activity opens or closes. The keyboard counts as open while
 * the visible part of the window is more than a quarter shorter than the content view.
 */
public class KeyboardStateObserver {

    private final View mChildOfContent;
    private OnKeyboardVisibilityListener listener;
    private boolean mKeyboardShown = false;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Falls back to the content frame itself when it has no child yet.
        mChildOfContent = content.getChildCount() > 0 ? content.getChildAt(0) : content;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyChanged();
            }
        });
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    private void possiblyChanged() {
        int fullHeight = mChildOfContent.getRootView().getHeight();
        // The root has no height before the first layout, so the check waits.
        if (fullHeight <= 0) {
            return;
        }
        Rect visible = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(visible);
        int hidden = fullHeight - visible.bottom;
        // Example: with a root height of 2000 and a visible bottom of 1200, hidden is 800, which
        // exceeds 500, so the keyboard counts as shown.
        boolean shown = hidden > fullHeight / 4;
        if (shown == mKeyboardShown) {
            return;
        }
        mKeyboardShown = shown;
        // The state is recorded even without a listener, so one set later hears only later
        // changes.
        if (listener == null) {
            return;
        }
        if (shown) {
            listener.onKeyboardShow();
        } else {
            listener.onKeyboardHide();
        }
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
