package com.cytatia.goodshop.calendar.utils;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Makes a horizontal RecyclerView of full-width pages (the calendar's months) move one page at a
 * time: a swipe or fling settles on a whole page. The index of the page shown is kept; set before
 * setUpRecycleView, it is the page the list opens on.
 */
public class PagingScrollHelper {

    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private RecyclerView mRecyclerView;
    private int mCurrentIndex = 0;

    public void setCurrentIndex(int index) {
        this.mCurrentIndex = index;
    }

    /**
     * Attaches the paging to recyclerView; its layout manager may be set afterwards.
     */
    public void setUpRecycleView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) {
            return;
        }
        mRecyclerView = recyclerView;
        mSnapHelper.attachToRecyclerView(recyclerView);
        // Runs after the caller has set the layout manager and adapter.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerView.getLayoutManager() != null && mRecyclerView.getAdapter() != null
                        && mCurrentIndex < mRecyclerView.getAdapter().getItemCount()) {
                    mRecyclerView.scrollToPosition(mCurrentIndex);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE || rv.getLayoutManager() == null) {
                    return;
                }
                View page = mSnapHelper.findSnapView(rv.getLayoutManager());
                if (page != null) {
                    int position = rv.getLayoutManager().getPosition(page);
                    if (position != RecyclerView.NO_POSITION) {
                        mCurrentIndex = position;
                    }
                }
            }
        });
    }
}
