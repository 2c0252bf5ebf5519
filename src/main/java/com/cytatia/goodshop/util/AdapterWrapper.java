/*
 * Shows the wrapped adapter's rows at positions 0 to n-1 and adds a single footer at position n,
 * where n is the wrapped adapter's current count. Every call for a row position is handed to the
 * wrapped adapter, and the footer is handled here. An observer registered in the constructor
 * forwards the wrapped adapter's change events with their positions unchanged. This works because
 * the wrapped rows keep the same positions in both adapters and the footer always comes after
 * them. The footer's state is one field, changed by setLoadVie and setEspecialView and read each
 * time the footer is bound.
 */
package com.cytatia.goodshop.util;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a list adapter and adds one footer row after its rows. The footer shows "加载中..."
 * (loading) while more pages may come (setLoadVie(true)), is hidden when there is nothing more
 * (setLoadVie(false)), and shows "暂无数据" (no data) after setEspecialView(). Changes of the
 * wrapped adapter are passed on, so callers may notify either adapter.
 */
public class AdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the footer row; the wrapped adapter's own types must differ from it.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 7;

    /**
     * Only STATE_LOADING counts as shown for isLoadViewShown; the empty state does not.
     */
    private static final int STATE_HIDDEN = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_EMPTY = 2;

    /**
     * Declared as a raw type, which is why the delegating calls carry unchecked suppressions.
     */
    private final RecyclerView.Adapter mAdapter;
    private int mFooterState = STATE_HIDDEN;

    public AdapterWrapper(Context context, RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        // Registered once for the wrapper's lifetime; without it, changes notified only on the
        // wrapped adapter would never reach the RecyclerView.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A full refresh of the wrapped adapter redraws the footer as well.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Rows inserted before the footer move it down; RecyclerView shifts the footer
                // itself from the forwarded range.
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move of one row is passed on as such; larger moves redraw everything.
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition, toPosition);
                } else {
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * true shows the loading footer, false hides it.
     */
    public void setLoadVie(boolean show) {
        // Redraws every row, not just the footer.
        mFooterState = show ? STATE_LOADING : STATE_HIDDEN;
        notifyDataSetChanged();
    }

    /**
     * Shows the empty-state footer in place of the loading one.
     */
    public void setEspecialView() {
        mFooterState = STATE_EMPTY;
        notifyDataSetChanged();
    }

    /**
     * True while the loading footer is shown, that is while more pages may be asked for.
     */
    public boolean isLoadViewShown() {
        return mFooterState == STATE_LOADING;
    }

    @Override
    public int getItemCount() {
        // The footer row always exists; when hidden it is an empty row of no height.
        return mAdapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer's position moves with the wrapped count; with 5 rows, positions 0 to 4 are
        // delegated, position 5 is the footer, and getItemCount returns 6.
        if (position == mAdapter.getItemCount()) {
            return TYPE_FOOTER;
        }
        return mAdapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        if (position == mAdapter.getItemCount()) {
            // The footer has no stable id.
            return RecyclerView.NO_ID;
        }
        return mAdapter.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer type is checked first, so the wrapped adapter never sees TYPE_FOOTER.
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(createFooterView(parent.getContext()));
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is told apart by holder class, so the wrapped adapter only ever receives
        // holders it created itself.
        if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).bind(mFooterState);
            return;
        }
        mAdapter.onBindViewHolder(holder, position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Recycle, attach and detach callbacks for the footer holder stop here, because it is not
        // the wrapped adapter's holder.
        if (!(holder instanceof FooterHolder)) {
            mAdapter.onViewRecycled(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterHolder) {
            // In a staggered grid the footer spans all columns.
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // Layout managers other than a staggered grid need nothing here.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        } else {
            mAdapter.onViewAttachedToWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FooterHolder)) {
            mAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The wrapped adapter is notified first, so any span lookup it installs is the one kept as
        // old below.
        mAdapter.onAttachedToRecyclerView(recyclerView);
        // The layout manager must be set before the adapter is attached; if it is set later, no
        // footer lookup is installed.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // In a grid the footer takes a whole line; other rows keep the wrapped lookup.
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The wrapper's own type check runs at layout time against the current count;
                    // with 3 spans and 5 rows, position 5 gets span 3.
                    if (getItemViewType(position) == TYPE_FOOTER) {
                        return grid.getSpanCount();
                    }
                    // Rows keep the span from the earlier lookup, or 1 if there was none.
                    return old != null ? old.getSpanSize(position) : 1;
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Child order matters: FooterHolder reads child 0 as the progress bar and child 1 as the text.
     */
    private View createFooterView(Context context) {
        LinearLayout footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        footer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Sizes are given in dp and turned into pixels for the device's density.
        int padding = dp(context, 12);
        footer.setPadding(0, padding, 0, padding);

        ProgressBar progressBar = new ProgressBar(context);
        int size = dp(context, 18);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(size, size);
        barParams.rightMargin = dp(context, 8);
        footer.addView(progressBar, barParams);

        TextView textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        footer.addView(textView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return footer;
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private static class FooterHolder extends RecyclerView.ViewHolder {
        private final LinearLayout footer;
        private final ProgressBar progressBar;
        private final TextView textView;

        FooterHolder(View itemView) {
            super(itemView);
            // These casts depend on the view built by createFooterView.
            footer = (LinearLayout) itemView;
            progressBar = (ProgressBar) footer.getChildAt(0);
            textView = (TextView) footer.getChildAt(1);
        }

        void bind(int state) {
            // Called on every bind, so a single footer holder can pass through all three states.
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            if (state == STATE_HIDDEN) {
                // A hidden footer keeps its row but takes no space.
                itemView.setVisibility(View.GONE);
                if (lp != null) {
                    // Setting the height to 0 together with GONE collapses the row, so nothing is
                    // left showing below the last wrapped row.
                    lp.height = 0;
                    itemView.setLayoutParams(lp);
                }
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            if (lp != null) {
                // Restores the height that the hidden state set to 0, since the same holder is
                // reused.
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                itemView.setLayoutParams(lp);
            }
            // Any state other than loading that reaches here is the empty state: the spinner is
            // hidden and the no-data text is shown.
            if (state == STATE_LOADING) {
                progressBar.setVisibility(View.VISIBLE);
                textView.setText("加载中...");
            } else {
                progressBar.setVisibility(View.GONE);
                textView.setText("暂无数据");
            }
        }
    }
}
