/*
 * Row-holder hooks for showing a drag highlight and then removing it.
 */
package com.cytatia.goodshop.view.recyclerviewHelper;

public interface IItemTouchHelperViewHolder {
    /**选中item后的状态变化
     */
    void onItemSelected();

    /**恢复正常状态
     */
    void onItemClear();
}
