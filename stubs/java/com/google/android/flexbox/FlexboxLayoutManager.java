// Stand-in for the flexbox-layout library (its support-library build is not served by Maven Central): only the members this app calls.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A RecyclerView.LayoutManager that lays all items left to right in rows, starting a new row
 * when the next item does not fit the width (with FlexWrap.WRAP). It measures the RecyclerView
 * to its content and does not scroll, which suits the short nested lists it is used for.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private final int flexDirection;
    private final int flexWrap;

    public FlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        this.flexDirection = flexDirection;
        this.flexWrap = flexWrap;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            return;
        }
        boolean wrap = flexWrap == FlexWrap.WRAP && flexDirection == FlexDirection.ROW
                && getWidthMode() != View.MeasureSpec.UNSPECIFIED;
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < itemCount; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            if (wrap && x > left && x + w > right) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(view, x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
