/*
 * Connects ItemTouchHelper gestures to an IItemTouchHelperAdapter and to row holders that
 * implement IItemTouchHelperViewHolder. While a row is dragged, each time it passes another row,
 * onMove passes both adapter positions to onItemMove. When a drag starts, onSelectedChanged raises
 * the row, and clearView lowers it once the gesture ends. Long press never starts a drag, so the
 * caller must start one itself, for example through ItemTouchHelper.startDrag.
 */
package com.cytatia.goodshop.view.recyclerviewHelper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class MyItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Receives every move; onMove calls it without a null check, so the constructor needs a
     * non-null adapter.
     */
    private IItemTouchHelperAdapter mAdapter;

    public MyItemTouchHelperCallback(IItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    // 是否支持长按拖动
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
    // 是否支持滑动删除
    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }
    // 设置拖动和滑动方向
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Rows can be dragged only up or down; the swipe directions are 0, so no row can be swiped
        // away.
        int dragFlag = ItemTouchHelper.UP |
                ItemTouchHelper.DOWN;

        int swipeFlag = 0;

        return makeMovementFlags(dragFlag, swipeFlag);
    }

    // 拖动过程中交换 ViewHolder 和移动 mAdapter 的方法
    // 详情 onMove
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move was applied, so it keeps the dragged row
        // under the finger at its new place.
        return true;
    }

    // 滑动时不做处理
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    // 操作 Item 选中状态变化时触发此方法  详情 onItemSelected
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // When a gesture ends, ItemTouchHelper reports IDLE with a null holder, so only the start
        // of a drag or swipe reaches onItemSelected; clearView does the reset.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof IItemTouchHelperViewHolder) {
                IItemTouchHelperViewHolder itemViewHolder = (IItemTouchHelperViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
    // 操作结束 恢复状态 详情 onItemClear
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super resets the view's drag translation; after that the holder drops its raised
        // elevation.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof IItemTouchHelperViewHolder) {
            IItemTouchHelperViewHolder itemViewHolder = (IItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }
}
