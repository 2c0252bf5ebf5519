/*
 * Feeds a fixed list of ready-made views to a ViewPager, one page per view. The page count is
 * taken once in the constructor, so later changes to the list are not counted.
 */
package com.cytatia.goodshop.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private int size;
    private final  int cacheCount = 3;//需要缓存的View个数
    private List<View> viewList;
    public BannerAdapter(List<View> viewList) {
        this.viewList = viewList;
        size = viewList.size();
    }

    @Override
    public int getCount() {
        return size ;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view that is still attached must be detached first, because addView throws when the
        // child already has a parent. Since getCount equals size, position % size is just
        // position, so page 2 of 3 gives 2.
        ViewGroup parent = (ViewGroup) viewList.get(position % size).getParent();
        if (parent != null) {
            parent.removeView(viewList.get(position % size));
        }
        container.addView(viewList.get(position % size));
        //每次都重新添加View
        return viewList.get(position % size);
    }

    /**
     * With three or fewer views, pages are not removed here, which is why instantiateItem detaches
     * each view before re-adding it.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        //View的个数大于cacheCount时才移除
        if (viewList.size() > cacheCount)
            container.removeView(viewList.get(position % size));
    }
}
