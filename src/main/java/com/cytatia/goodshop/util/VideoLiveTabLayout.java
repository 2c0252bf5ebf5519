/*
 * Wraps a support TabLayout whose tabs use custom views: a text label plus an indicator. Styling
 * comes from attributes read once at construction. Each addTab inflates a tab view and also
 * records it in mCustomViewList. On selection, listeners restyle every tab: bold text in the
 * selected colour and a visible indicator for the chosen tab, normal text and a hidden indicator
 * for the rest. setupWithViewPager adds a second listener that also moves a ViewPager to the tab's
 * position.
 */
package com.cytatia.goodshop.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cytatia.goodshop.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VideoLiveTabLayout extends FrameLayout {
    private TabLayout mTabLayout;

    /**
     * The value 1 picks fixed tabs and any other value picks scrollable ones; the attribute
     * default is 2, which is scrollable.
     */
    private int mTabMode;

    private int mIndicatorHeight;

    /**
     * A width of 0 or less leaves the indicator at the size set in the tab item layout.
     */
    private int mIndicatorWidth;

    private List<String> mTabList;

    private int mUnSelectTextColor;

    private int mSelectIndicatorColor;

    private int mTabTextSize;

    /**
     * Tab views in the order they were added, so index i matches tab position i; the ViewPager
     * listener depends on this.
     */
    private List<View> mCustomViewList;

    private int mSelectTextColor;

    public VideoLiveTabLayout(Context context) {
        super(context);
        init(context, null);
    }

    public VideoLiveTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VideoLiveTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public VideoLiveTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void readAttr(final Context context, AttributeSet attrs) {
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);
        mSelectIndicatorColor = ta.getColor(R.styleable.EnhanceTabLayout_selectIndicatorColor, context.getResources().getColor(R.color.colorAccent));
        mUnSelectTextColor = ta.getColor(R.styleable.EnhanceTabLayout_unSelectTextColor, Color.parseColor("#666666"));
        mSelectTextColor = ta.getColor(R.styleable.EnhanceTabLayout_selectTextColor, context.getResources().getColor(R.color.colorAccent));
        // Defaults passed to getDimensionPixelSize are raw pixel counts: 1 px of indicator height
        // and 14 for the text size.
        mIndicatorHeight = ta.getDimensionPixelSize(R.styleable.EnhanceTabLayout_indicatorHeight, 1);
        mIndicatorWidth = ta.getDimensionPixelSize(R.styleable.EnhanceTabLayout_indicatorWidth, 0);
        mTabTextSize = ta.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabTextSize, 14);
        mTabMode = ta.getInt(R.styleable.EnhanceTabLayout_enhanceTabMode, 2);
        ta.recycle();
    }

    private void init(final Context context, AttributeSet attrs) {
        readAttr(context, attrs);
        mTabList = new ArrayList<>();
        mCustomViewList = new ArrayList<>();
        // Attaching to this with attachToRoot true means v is this layout, so the lookup searches
        // the inflated child.
        final View v = LayoutInflater.from(getContext()).inflate(R.layout.enhance_tab_layout, this, true);
        mTabLayout = v.findViewById(R.id.enhance_tab_view);
        mTabLayout.setTabMode(mTabMode == 1 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // The loop returns at the first tab that has no custom view, so any tabs after it
                // keep their previous style.
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    final View customView = mTabLayout.getTabAt(i).getCustomView();
                    if (customView == null) return;
                    final TextView tv = customView.findViewById(R.id.tab_item_text);
                    final View indicator = customView.findViewById(R.id.tab_item_indicator);
                    if (i == tab.getPosition()) {
                        tv.setTextColor(mSelectTextColor);
                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        indicator.setBackgroundResource(R.drawable.bg_commit_btn_blue_2);
                        indicator.setVisibility(VISIBLE);
                    } else {
                        tv.setTextColor(mUnSelectTextColor);
                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        indicator.setVisibility(INVISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {

            }
        });
    }

    public List<View> getCustomViewList() {
        return mCustomViewList;
    }
   public void addOnTabSelectedListener(final TabLayout.OnTabSelectedListener listener) {
        mTabLayout.addOnTabSelectedListener(listener);
    }
    /**
     * Moves a ViewPager to the selected tab and restyles the tab views. It holds the tab layout
     * only weakly, so this listener does not on its own keep the layout alive.
     */
    public static class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager mViewPager;
        private final WeakReference<VideoLiveTabLayout> mTabLayoutRef;

        public ViewPagerOnTabSelectedListener(final ViewPager viewPager, final VideoLiveTabLayout tabLayout) {
            mViewPager = viewPager;
            mTabLayoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onTabSelected(final TabLayout.Tab tab) {
            // Passing false switches pages without a smooth-scroll animation.
            mViewPager.setCurrentItem(tab.getPosition(), false);
            final VideoLiveTabLayout tabLayout = mTabLayoutRef.get();
            if (tabLayout == null){
                return;
            }else {
                final List<View> list = tabLayout.getCustomViewList();
                // With no tab views recorded there is nothing to restyle, but the pager has
                // already been moved.
                if (list==null || list.size() == 0){
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    final View customView = list.get(i);
                    if (customView == null) return;
                    final TextView tv = customView.findViewById(R.id.tab_item_text);
                    final View indicator = customView.findViewById(R.id.tab_item_indicator);
                    // This compares the list index with the tab position, which is correct only
                    // while mCustomViewList and the tabs were filled in the same order.
                    if (i == tab.getPosition()) {
                        tv.setTextColor(tabLayout.mSelectTextColor);
                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        indicator.setBackgroundResource(R.drawable.bg_commit_btn_blue_2);
                        indicator.setVisibility(VISIBLE);
                    } else {
                        tv.setTextColor(tabLayout.mUnSelectTextColor);
                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        indicator.setVisibility(INVISIBLE);
                    }
                }
            }

        }

        @Override
        public void onTabUnselected(final TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(final TabLayout.Tab tab) {

        }
    }
    /**
     * The pager listener is added alongside the one from init, so both restyle the tabs on each
     * selection. Only tab selection drives the pager here; nothing listens for page swipes.
     */
    public void setupWithViewPager(final ViewPager viewPager) {
        mTabLayout.addOnTabSelectedListener(new VideoLiveTabLayout.ViewPagerOnTabSelectedListener(viewPager,this));
    }
    public TabLayout getTabLayout() {
        return mTabLayout;
    }
    public void addTab(final String tab) {
        // Clearing before the add leaves mTabList holding only the latest title: after adding "A"
        // and then "B" it is ["B"], while mCustomViewList holds two views.
        mTabList.clear();
        mTabList.add(tab);
        final View tabView = getTabView(getContext(), tab, mIndicatorWidth, mIndicatorHeight, mTabTextSize);
        mCustomViewList.add(tabView);
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(tabView));
    }

    /**
     * Inflates one tab item and fills in its label. The indicator is resized only when
     * indicatorWidth is positive, and then its height is set too.
     */
    public static View getTabView(final Context context, final String str, final int indicatorWidth, final int indicatorHeight, final int textSize){
        final View tabView = LayoutInflater.from(context).inflate(R.layout.tab_item_layout_video, null);
        final TextView title = tabView.findViewById(R.id.tab_item_text);
        if (indicatorWidth > 0){
            View indicator = tabView.findViewById(R.id.tab_item_indicator);
            ViewGroup.LayoutParams params = indicator.getLayoutParams();
            params.width = indicatorWidth;
            params.height = indicatorHeight;
            indicator.setLayoutParams(params);
        }
        // setTextSize with one argument reads the value as sp, so the pixel size from readAttr is
        // used as an sp count.
        title.setTextSize(textSize);
        title.setText(str);
        return tabView;
    }


}
