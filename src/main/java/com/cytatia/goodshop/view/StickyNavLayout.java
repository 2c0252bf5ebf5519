package com.cytatia.goodshop.view;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * A vertical layout of a header, a navigation bar and a content view (children in that order: the
 * last child is the content, the one before it the bar that sticks, all earlier children the
 * header; with only two children there is no bar). Scrolling up first slides the header away
 * until the bar (or the content) reaches the top, then scrolls the content; scrolling down brings
 * the header back once the content is at its top. The header is measured at its full height and
 * the content gets the full height minus the bar. Lists inside the content take part through
 * nested scrolling; drags and flings that start on the header or bar scroll the layout itself.
 */
public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {

    private OnScrollChangeListener onScrollChangeListener;
    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    private VelocityTracker mVelocityTracker;

    private float mLastY;
    private float mDownY;
    private float mDownX;
    private boolean mDragging;
    /**
     * True between onScrollStart and onScrollEnd.
     */
    private boolean mScrolling;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.onScrollChangeListener = listener;
    }

    /**
     * Height of the sticking bar, 0 with fewer than three children.
     */
    private int navHeight() {
        return getChildCount() >= 3 ? getChildAt(getChildCount() - 2).getMeasuredHeight() : 0;
    }

    /**
     * How far the layout scrolls: until the bar (or, without one, the content) reaches the top.
     */
    private int maxScrollY() {
        int count = getChildCount();
        if (count < 2) {
            return 0;
        }
        View stop = getChildAt(count >= 3 ? count - 2 : count - 1);
        return Math.max(0, stop.getTop() - getPaddingTop());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        if (count < 2 || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return;
        }
        // The header and the bar take their full height, however tall; the layout scrolls them.
        for (int i = 0; i < count - 1; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams clp = (LayoutParams) child.getLayoutParams();
            int widthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + clp.leftMargin + clp.rightMargin, clp.width);
            int heightSpec = clp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(clp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(widthSpec, heightSpec);
        }
        // The content fills what the bar leaves of this layout's height.
        View content = getChildAt(count - 1);
        int contentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - navHeight();
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
        content.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(Math.max(0, contentHeight), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Stacks the children by their measured heights, which together exceed this layout.
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            top += lp.topMargin;
            int left = getPaddingLeft() + lp.leftMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
        if (getScrollY() > maxScrollY()) {
            scrollTo(0, maxScrollY());
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        int clamped = Math.max(0, Math.min(y, maxScrollY()));
        int old = getScrollY();
        if (clamped != old) {
            super.scrollTo(x, clamped);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChange(this, l, t, oldt);
        }
    }

    private void startScrolling() {
        if (!mScrolling) {
            mScrolling = true;
            if (onScrollChangeListener != null) {
                onScrollChangeListener.onScrollStart();
            }
        }
    }

    private void endScrolling() {
        if (mScrolling) {
            mScrolling = false;
            if (onScrollChangeListener != null) {
                onScrollChangeListener.onScrollEnd();
            }
        }
    }

    // ---- drags that start on the header or the bar ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDownX = ev.getX();
                mDragging = false;
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                float dx = ev.getX() - mDownX;
                // Only vertical drags above the content are taken; the content scrolls itself and
                // shares its scroll through nested scrolling.
                boolean onHeader = mDownY + getScrollY() < maxScrollY() + navHeight();
                if (onHeader && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    mDragging = true;
                    mLastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                float dy = mLastY - y;
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    startScrolling();
                    scrollBy(0, (int) dy);
                    mLastY = y;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int velocityY = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > mMinimumVelocity) {
                        fling(-velocityY);
                    } else {
                        endScrolling();
                    }
                }
                recycleVelocityTracker();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                mDragging = false;
                endScrolling();
                return true;
            default:
                return true;
        }
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void fling(int velocityY) {
        startScrolling();
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, maxScrollY());
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (mScrolling && !mDragging && !mNestedScrolling) {
            endScrolling();
        }
    }

    // ---- nested scrolling with lists inside the content ----

    private boolean mNestedScrolling;

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        mNestedScrolling = true;
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        startScrolling();
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        int scrollY = getScrollY();
        // Up: hide the header first. Down: show it once the list is at its top.
        boolean hideHeader = dy > 0 && scrollY < maxScrollY();
        boolean showHeader = dy < 0 && scrollY > 0 && !target.canScrollVertically(-1);
        if (hideHeader || showHeader) {
            int before = getScrollY();
            scrollBy(0, dy);
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // What the list could not use going down reveals the header.
        if (dyUnconsumed < 0) {
            scrollBy(0, dyUnconsumed);
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        int scrollY = getScrollY();
        // A fling up while the header shows hides it; the list keeps its position.
        if (velocityY > 0 && scrollY < maxScrollY()) {
            fling((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // A fling down that the list could not use brings the header back.
        if (velocityY < 0 && !target.canScrollVertically(-1) && getScrollY() > 0) {
            fling((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public void onStopNestedScroll(View child) {
        mNestedScrolling = false;
        if (mScroller.isFinished()) {
            endScrolling();
        }
    }

    @Override
    public int getNestedScrollAxes() {
        return ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    public interface OnScrollChangeListener {
        /**
         * scrollY is how far the header is scrolled away, from 0 to the header's height;
         * oldScrollY the value before.
         */
        void onScrollChange(View view, int scrollX, int scrollY, int oldScrollY);

        void onScrollStart();

        void onScrollEnd();
    }
}
