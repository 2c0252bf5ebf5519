/*
 * The pager's listener feeds two sets of fields. selectedPosition colours the tab text, and only
 * onPageSelected and notifyDataSetChanged set it. currentPosition and currentPositionOffset follow
 * the swipe and drive both the strip's scroll and the indicator drawn in onDraw.
 * notifyDataSetChanged rebuilds the tab views and resets all three fields to the pager's current
 * item. tabCount holds the adapter count from the last rebuild, so positions beyond the built tabs
 * are checked against it or against the container's child count.
 */
package com.cytatia.goodshop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs for a ViewPager, one per page, titled by the adapter's getPageTitle. The
 * current tab's text is red and underlined by an indicator that follows the page while it is
 * swiped; tapping a tab shows its page. Tabs share the width when they fit and scroll otherwise.
 * Call notifyDataSetChanged() after the titles or the page count change.
 */
public class SearchPagerSlidingTabStrip extends HorizontalScrollView {

    private static final int SELECTED_COLOR = Color.parseColor("#FC0F4A");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");

    /**
     * The scroll view's only child. Each tab's index in it equals its page position, because
     * notifyDataSetChanged empties it and addTab inserts in page order.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final int indicatorHeight;
    private final int indicatorPadding;
    private final int tabPadding;

    private ViewPager pager;
    private int tabCount;
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    private int selectedPosition = 0;

    /**
     * One listener instance is shared, so setViewPager can detach it from a previous pager before
     * attaching it to a new one.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Positions past the tabs of the last rebuild are ignored, for example when the
            // adapter's count has grown but notifyDataSetChanged has not yet run.
            if (position >= tabCount) {
                return;
            }
            currentPosition = position;
            currentPositionOffset = positionOffset;
            scrollToTab(position, positionOffset);
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            updateTabStyles();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once the swipe settles, the offset goes back to 0 so the indicator rests exactly
            // under the pager's current item, whatever fraction the last onPageScrolled reported.
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                currentPosition = pager.getCurrentItem();
                currentPositionOffset = 0f;
                scrollToTab(currentPosition, 0f);
                invalidate();
            }
        }
    };

    public SearchPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public SearchPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        indicatorHeight = dp(2);
        indicatorPadding = dp(12);
        tabPadding = dp(12);
        indicatorPaint.setColor(SELECTED_COLOR);
        dividerPaint.setColor(Color.parseColor("#EEEEEE"));
    }

    /**
     * Binds the strip to pager, whose adapter must be set.
     */
    public void setViewPager(ViewPager pager) {
        // The listener is removed from the previous pager first, so that pager no longer moves
        // this strip.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the adapter's page count and titles.
     */
    public void notifyDataSetChanged() {
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        tabsContainer.removeAllViews();
        // tabCount is set before the tabs are built, so it always matches the number of children
        // addTab creates here.
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title.toString());
        }
        selectedPosition = pager.getCurrentItem();
        currentPosition = selectedPosition;
        currentPositionOffset = 0f;
        updateTabStyles();
        // The scroll is posted because freshly added tabs have no layout yet; their getLeft and
        // getWidth only become meaningful after the next layout pass.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToTab(currentPosition, 0f);
            }
        });
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager != null) {
                    // position is captured per tab when the tab is built, so a tap stays correct
                    // only until the next rebuild replaces the tabs.
                    pager.setCurrentItem(position);
                }
            }
        });
        // Weight 1 shares the width when all tabs fit; wider tabs keep their own width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        tabsContainer.addView(tab, position, params);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View child = tabsContainer.getChildAt(i);
            // The check skips any non-TextView child, though addTab only ever adds TextViews.
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == selectedPosition ? SELECTED_COLOR : NORMAL_COLOR);
            }
        }
    }

    private void scrollToTab(int position, float offset) {
        if (tabCount == 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(position);
        // For example, a tab at left 300 that is 100 wide, swiped halfway (offset 0.5), gives a
        // target of 350.
        int target = tab.getLeft() + (int) (offset * tab.getWidth());
        // Keeps the current tab near the middle of the strip.
        target -= (getWidth() - tab.getWidth()) / 2;
        // Continuing the example in a strip 400 wide, the target becomes 350 - (400 - 100) / 2 =
        // 200. For the first tabs the target goes negative and is raised to 0.
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // isInEditMode skips drawing in the layout editor's preview, where no pager is bound.
        if (isInEditMode() || tabCount == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        int height = getHeight();
        // A hairline along the bottom of the whole strip.
        canvas.drawRect(0, height - 1, tabsContainer.getWidth(), height, dividerPaint);

        View currentTab = tabsContainer.getChildAt(currentPosition);
        float left = currentTab.getLeft();
        float right = currentTab.getRight();
        // While swiping, the indicator slides between the current tab and the next.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            // The indicator's edges are interpolated linearly. With the current tab spanning 0 to
            // 100, the next spanning 100 to 250 and an offset of 0.4, left = 40 and right = 160.
            left = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * right;
        }
        // The bar is inset by indicatorPadding on each side and sits flush with the bottom edge,
        // over the hairline.
        canvas.drawRect(left + indicatorPadding, height - indicatorHeight, right - indicatorPadding, height, indicatorPaint);
    }

    private int dp(float value) {
        // Converts dp to pixels for this display; the cast truncates any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
