package com.cytatia.goodshop.view.recyclerviewHelper;

/**
 * RecyclerView 适配器与被拖拽 item 的状态交互接口
 * onItemMove(移动时数据的交换) ， onItemDismiss（移除item）
 */
public interface IItemTouchHelperAdapter {
    /**被移动ViewHolder与目标ViewHolder交互时触发
     * 拖动过程中不断触发
     * @param fromPosition the start position of the moved item.
     * @param toPosition   the resolved position of the moved item.
     */
    void onItemMove(int fromPosition, int toPosition);

    /**当item滑动后触发
     * @param position The position of the item dismissed.
     */
    void onItemDismiss(int position);
}
