// Stand-in for the UltimateRecyclerView library (not served by Maven Central): only the members this app calls.
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A FrameLayout around a RecyclerView with an empty view and a load-more hook: when the user
 * scrolls down to the last item and load-more is on, the listener is asked for more (once for
 * each item count).
 */
public class UltimateRecyclerView extends FrameLayout {

    /** Asked for the next page when the list is scrolled to its end. */
    public interface OnLoadMoreListener {
        void loadMore(int itemsCount, int maxLastVisiblePosition);
    }

    protected RecyclerView mRecyclerView;
    protected View mEmptyView;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled;
    private int lastRequestedCount = -1;

    public UltimateRecyclerView(Context context) {
        super(context);
        initViews();
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        TextView empty = new TextView(getContext());
        empty.setText("暂无数据");
        empty.setTextColor(0xFF999999);
        empty.setTextSize(14);
        empty.setGravity(Gravity.CENTER);
        empty.setVisibility(View.GONE);
        mEmptyView = empty;
        addView(mEmptyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    private void checkLoadMore() {
        if (!loadMoreEnabled || onLoadMoreListener == null || mRecyclerView.getAdapter() == null) {
            return;
        }
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        int count = mRecyclerView.getAdapter().getItemCount();
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        if (count > 0 && last >= count - 1 && count != lastRequestedCount) {
            lastRequestedCount = count;
            onLoadMoreListener.loadMore(count, last);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void enableLoadmore() {
        loadMoreEnabled = true;
    }

    public void disableLoadmore() {
        loadMoreEnabled = false;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        mRecyclerView.setHasFixedSize(hasFixedSize);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setRecylerViewBackgroundColor(int color) {
        mRecyclerView.setBackgroundColor(color);
    }

    public void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        mEmptyView.setVisibility(View.GONE);
    }
}
