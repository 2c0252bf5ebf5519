// Stand-in for the UltimateRecyclerView library (not served by Maven Central): only the members this app calls.
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The list with pull-to-refresh: its RecyclerView sits inside a PtrFrameLayout
 * ({@link #mPtrFrameLayout}), whose header and handler the host sets.
 */
public class CustomUltimateRecyclerview extends UltimateRecyclerView {

    public PtrFrameLayout mPtrFrameLayout;

    public CustomUltimateRecyclerview(Context context) {
        super(context);
        wrapInRefreshFrame();
    }

    public CustomUltimateRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
        wrapInRefreshFrame();
    }

    public CustomUltimateRecyclerview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        wrapInRefreshFrame();
    }

    private void wrapInRefreshFrame() {
        removeView(mRecyclerView);
        RefreshFrame frame = new RefreshFrame(getContext());
        frame.setContent(mRecyclerView);
        mPtrFrameLayout = frame;
        addView(mPtrFrameLayout, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Turns on pull-to-refresh through {@link #mPtrFrameLayout}, keeping the header while loading. */
    public void setCustomSwipeToRefresh() {
        mPtrFrameLayout.setEnabled(true);
        mPtrFrameLayout.setKeepHeaderWhenRefresh(true);
        mPtrFrameLayout.setPullToRefresh(false);
    }

    /** A PtrFrameLayout whose content view is set in code. */
    private static final class RefreshFrame extends PtrFrameLayout {
        RefreshFrame(Context context) {
            super(context);
        }

        void setContent(View content) {
            ViewGroup.LayoutParams params = generateDefaultLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            addView(content, params);
            mContent = content;
        }
    }
}
