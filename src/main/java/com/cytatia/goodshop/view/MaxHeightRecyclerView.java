/*
 * A RecyclerView whose measured height can be capped: with a positive cap from the
 * maxRecyclerHeight attribute or from setMaxHeight, normal measurement gets an AT_MOST spec of
 * that size in place of the parent's height spec.
 */
package com.cytatia.goodshop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.cytatia.goodshop.R;

public class MaxHeightRecyclerView extends RecyclerView {


    private int mHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context,attrs,0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttr(context,attrs,defStyle);
    }


    /**
     * Takes pixels, and 0 or less removes the cap; only invalidate is called, so the new cap
     * applies the next time the view is measured.
     */
    public void setMaxHeight(int height){
        mHeight = height;
        invalidate();
    }

    /**
     * Reads maxRecyclerHeight as pixels, defaulting to 0 (no cap). The constructors that take
     * attributes call this.
     */
    private void initAttr(Context context, AttributeSet attrs, int defStyle) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView, defStyle, 0);
        mHeight = ta.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_maxRecyclerHeight, 0);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int limitedHeightSpec = MeasureSpec.AT_MOST;

        //如果mHeight > 0时，为自定义的最大高度模式，否则为原始RecyclerView的模式
        if (mHeight > 0){
            // The parent's spec is ignored here; for example, a 600px cap yields AT_MOST 600 even
            // under an EXACTLY 800 spec.
            limitedHeightSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.AT_MOST);
        }else {
            limitedHeightSpec = heightSpec;
        }

        super.onMeasure(widthSpec, limitedHeightSpec);
    }

}
