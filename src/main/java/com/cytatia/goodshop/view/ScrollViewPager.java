/*
 * A ViewPager that decides, together with its scrolling parent, whether a drag is horizontal or
 * vertical. On each move it compares the horizontal and vertical travel since the previous event.
 * When the horizontal travel is larger, the parent is kept from intercepting and the optional
 * pull-to-refresh layout is disabled; otherwise the parent may intercept and the layout is enabled
 * again. Up or cancel always enables the layout again.
 */
package com.cytatia.goodshop.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

/** 自定义ViewPager, 避免和ScrollView的上下滑动冲突 */
public class ScrollViewPager extends ViewPager{
    // 按下坐标
    private float mDownX;
    private float mDownY;

    private ViewGroup mPtrLayout;
    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Optional layout that is disabled while the pager owns a gesture; when it is null, that step
     * is skipped.
     */
    public void setNestedpParent(ViewGroup mPtrLayout) {
    this.mPtrLayout = mPtrLayout;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // On down, the pager claims the gesture until a move shows its direction.
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // 通知父控件不要干扰
                getParent().requestDisallowInterceptTouchEvent(true);
                if(mPtrLayout != null){
                    mPtrLayout.setEnabled(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                // 作用:判断左右滑动争夺控制权
                if (Math.abs(moveX - mDownX) > Math.abs(moveY - mDownY)) {
                    // 通知父控件不要干扰
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if(mPtrLayout != null){
                        mPtrLayout.setEnabled(false);
                    }
                } else {
                    // 上下滑动-父控件抢夺事件
                    getParent().requestDisallowInterceptTouchEvent(false); // 优先考虑父容器的拦截
                    if(mPtrLayout != null){
                        mPtrLayout.setEnabled(true);
                    }
                }
                // The reference point moves with each event, so the direction is judged step by
                // step rather than from the first touch; a step from (0,0) to (10,4) counts as
                // horizontal.
                mDownX = moveX;
                mDownY = moveY;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if(mPtrLayout != null){
                    mPtrLayout.setEnabled(true);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
