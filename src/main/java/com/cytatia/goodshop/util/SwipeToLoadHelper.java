package com.cytatia.goodshop.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Load-more for a list shown through an AdapterWrapper. When the user scrolls the footer row into
 * view while the wrapper shows its loading footer, the listener's onLoad() runs once; it runs
 * again only after setLoadMoreFinish(). setSwipeToLoadEnabled(false) turns this off.
 */
public class SwipeToLoadHelper extends RecyclerView.OnScrollListener {

    private final RecyclerView mRecyclerView;
    private final AdapterWrapper mAdapterWrapper;
    private LoadMoreListener mListener;
    /**
     * True from onLoad() until setLoadMoreFinish().
     */
    private boolean mLoading = false;
    private boolean mEnabled = true;

    public SwipeToLoadHelper(RecyclerView recyclerView, AdapterWrapper adapterWrapper) {
        this.mRecyclerView = recyclerView;
        this.mAdapterWrapper = adapterWrapper;
        mRecyclerView.addOnScrollListener(this);
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.mListener = listener;
    }

    /**
     * Ends the running load, so the next scroll to the footer may load again.
     */
    public void setLoadMoreFinish() {
        mLoading = false;
    }

    public void setSwipeToLoadEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only a scroll made towards the end counts; layout passes report 0, 0.
        if (dy > 0 || dx > 0) {
            checkLoad();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            checkLoad();
        }
    }

    private void checkLoad() {
        if (!mEnabled || mLoading || mListener == null) {
            return;
        }
        if (!mAdapterWrapper.isLoadViewShown()) {
            return;
        }
        int lastVisible = findLastVisiblePosition();
        if (lastVisible == RecyclerView.NO_POSITION) {
            return;
        }
        // The footer is the wrapper's last row.
        if (lastVisible >= mAdapterWrapper.getItemCount() - 1) {
            mLoading = true;
            mListener.onLoad();
        }
    }

    private int findLastVisiblePosition() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            int max = RecyclerView.NO_POSITION;
            for (int position : last) {
                max = Math.max(max, position);
            }
            return max;
        }
        return RecyclerView.NO_POSITION;
    }

    public interface LoadMoreListener {
        void onLoad();
    }
}
