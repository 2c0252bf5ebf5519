package com.cytatia.goodshop.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cytatia.goodshop.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a TabLayout whose tabs are custom views (tab_item_layout). The selected tab gets bold
 * text in the select colour and a visible indicator in the indicator colour; the others get
 * normal text in the unselect colour and a hidden indicator. Attributes come from the
 * EnhanceTabLayout styleable (see VideoLiveTabLayout, its twin for the video screens).
 */
public class EnhanceTabLayout extends FrameLayout {
    private TabLayout mTabLayout;

    private int mTabMode;

    private int mIndicatorHeight;

    private int mIndicatorWidth;

    private int mUnSelectTextColor;

    private int mSelectIndicatorColor;

    private int mTabTextSize;

    private int mSelectTextColor;

    private final List<View> mCustomViewList = new ArrayList<>();

    public EnhanceTabLayout(Context context) {
        super(context);
        init(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void readAttr(Context context, AttributeSet attrs) {
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);
        int accent = context.getResources().getColor(R.color.colorAccent);
        mSelectIndicatorColor = ta.getColor(R.styleable.EnhanceTabLayout_selectIndicatorColor, accent);
        // A width of 0 keeps the indicator size of the tab layout file.
        mIndicatorHeight = ta.getDimensionPixelSize(R.styleable.EnhanceTabLayout_indicatorHeight, dp(context, 2));
        mIndicatorWidth = ta.getDimensionPixelSize(R.styleable.EnhanceTabLayout_indicatorWidth, 0);
        mSelectTextColor = ta.getColor(R.styleable.EnhanceTabLayout_selectTextColor, accent);
        mUnSelectTextColor = ta.getColor(R.styleable.EnhanceTabLayout_unSelectTextColor, Color.parseColor("#666666"));
        mTabTextSize = ta.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabTextSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        // 1 is fixed mode; anything else, including the default 2, scrolls.
        mTabMode = ta.getInt(R.styleable.EnhanceTabLayout_enhanceTabMode, 2);
        ta.recycle();
    }

    private void init(Context context, AttributeSet attrs) {
        readAttr(context, attrs);
        View v = LayoutInflater.from(context).inflate(R.layout.enhance_tab_layout, this, true);
        mTabLayout = v.findViewById(R.id.enhance_tab_view);
        mTabLayout.setTabMode(mTabMode == 1 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleTabs(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Marks the tab at position as selected and every other tab as not.
     */
    private void styleTabs(int position) {
        for (int i = 0; i < mCustomViewList.size(); i++) {
            View customView = mCustomViewList.get(i);
            TextView tv = customView.findViewById(R.id.tab_item_text);
            View indicator = customView.findViewById(R.id.tab_item_indicator);
            if (i == position) {
                tv.setTextColor(mSelectTextColor);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                indicator.setBackgroundColor(mSelectIndicatorColor);
                indicator.setVisibility(VISIBLE);
            } else {
                tv.setTextColor(mUnSelectTextColor);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                indicator.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Runs alongside the internal restyling listener, not in place of it.
     */
    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        mTabLayout.addOnTabSelectedListener(listener);
    }

    /**
     * Adds a tab titled tab. The first tab added becomes the selected one.
     */
    public void addTab(String tab) {
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.tab_item_layout, mTabLayout, false);
        TextView title = tabView.findViewById(R.id.tab_item_text);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabTextSize);
        title.setText(tab);
        if (mIndicatorWidth > 0) {
            View indicator = tabView.findViewById(R.id.tab_item_indicator);
            ViewGroup.LayoutParams params = indicator.getLayoutParams();
            params.width = mIndicatorWidth;
            params.height = mIndicatorHeight;
            indicator.setLayoutParams(params);
        }
        mCustomViewList.add(tabView);
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(tabView));
        // Styles the new tab too; the selection itself does not change.
        styleTabs(mTabLayout.getSelectedTabPosition());
    }

    /**
     * Selecting a tab shows the pager page of the same index. Calling this again with the same
     * pager adds no second listener.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        if (mPagerListener != null) {
            if (mPagerListener.mViewPager == viewPager) {
                return;
            }
            mTabLayout.removeOnTabSelectedListener(mPagerListener);
        }
        mPagerListener = new ViewPagerOnTabSelectedListener(viewPager, this);
        mTabLayout.addOnTabSelectedListener(mPagerListener);
    }

    private ViewPagerOnTabSelectedListener mPagerListener;

    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Holds the tab layout weakly, so this listener does not keep it alive.
     */
    private static class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager mViewPager;
        private final WeakReference<EnhanceTabLayout> mTabLayoutRef;

        ViewPagerOnTabSelectedListener(ViewPager viewPager, EnhanceTabLayout tabLayout) {
            mViewPager = viewPager;
            mTabLayoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (mTabLayoutRef.get() == null) {
                return;
            }
            if (mViewPager.getAdapter() != null && tab.getPosition() < mViewPager.getAdapter().getCount()) {
                mViewPager.setCurrentItem(tab.getPosition(), false);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
}
