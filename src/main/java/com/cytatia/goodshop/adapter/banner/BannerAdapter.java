/*
 * Supplies a fixed list of views to a ViewPager as pages, mapping each page position to a list
 * index by position modulo the list size. instantiateItem attaches the chosen view and returns the
 * view itself as the page key, which is why isViewFromObject compares by identity.
 */
package com.cytatia.goodshop.adapter.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private List<View> viewList;
    /**
     * Read once in the constructor, so later changes to viewList don't change getCount.
     */
    private int size;
    private final int cacheCount = 3;

    public BannerAdapter(List<View> viewList) {
        this.viewList = viewList;
        size = viewList.size();
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // With three or fewer views the page view stays attached; above that, e.g. size 5 and
        // position 7, view index 2 is removed.
        if (viewList.size() > cacheCount) {
            container.removeView(viewList.get(position%size));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so it is detached from its old parent before addView,
        // which would otherwise throw.
        ViewGroup fatherView = (ViewGroup) viewList.get(position%size).getParent();
        if (null != fatherView) {
            fatherView.removeView(viewList.get(position%size));
        }
        container.addView(viewList.get(position % size));
        return viewList.get(position % size);
    }

}
