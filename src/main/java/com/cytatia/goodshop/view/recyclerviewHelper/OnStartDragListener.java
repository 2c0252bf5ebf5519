package com.cytatia.goodshop.view.recyclerviewHelper;

import android.support.v7.widget.RecyclerView;

/**
 * item 拖拽监听回调
 */
public interface OnStartDragListener {
    /**
     * 拖拽开始时触发
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
