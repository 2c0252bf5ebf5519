/*
 * Lists the attribute values in mData, followed by one extra row that acts as an add button.
 * Values that already have text are shown read-only. Empty values can be typed into, and the typed
 * text is reported through setMsg once the soft keyboard appears to close. Adding and deleting are
 * only reported by position to the optional clickItem callback, which is expected to change the
 * list and call setData. Because rows are recycled, each bind detaches the previous bind's text
 * watcher and layout listener before adding new ones.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.BigSkuEntity;

import java.util.ArrayList;
import java.util.List;

public class ShopSpecItemAdapter extends RecyclerView.Adapter<ShopSpecItemAdapter.ViewHolder> {


    /**
     * Replaced by setData without copying; it must not be null, because getItemCount reads its
     * size.
     */
    public List<BigSkuEntity.ValueRespList> mData = new ArrayList<>();
    /**
     * Null until clickItem(...) is set, and each callback checks it, so events are dropped until
     * then.
     */
    ShopSpecItemAdapter.clickItem clickItem;
    Activity activity;

    public interface clickItem {
        /**
         * Neither this method nor getId is called anywhere in this adapter.
         */
        void getItemClick(String str, int position, String sizeNo/*编码*/, String bgName);

        void getId(String id, int position);

        //删除操作
        void remove(int position);

        //添加选项
        void getRefresh(String str, int position);

        void setMsg(int position, String msg);
    }

    public ShopSpecItemAdapter(Activity activity) {
        this.activity = activity;
    }

    public void clickItem(ShopSpecItemAdapter.clickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * Stores the caller's list reference and redraws every row.
     */
    public void setData(List<BigSkuEntity.ValueRespList> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ShopSpecItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spec_shop_item, parent, false);
        ShopSpecItemAdapter.ViewHolder vh = new ShopSpecItemAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public int getItemCount() {
        // One row more than the data: an empty list still shows the add row at position 0.
        return mData.size() + 1;
    }

    @Override
    public void onBindViewHolder(ShopSpecItemAdapter.ViewHolder holder, final int position) {
        // The position equal to the list size is the add row. With 3 values, positions 0–2 are
        // edit rows and position 3 is the add row.
        if (position == mData.size()) {
            holder.llEdit.setVisibility(View.GONE);
            holder.llAdd.setVisibility(View.VISIBLE);
            holder.llAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickItem != null) {
                        // Sends an empty string together with the add row's position, which equals
                        // mData.size() at bind time.
                        clickItem.getRefresh("", position);
                    }

                }
            });
        } else {
            holder.llEdit.setVisibility(View.VISIBLE);
            holder.llAdd.setVisibility(View.GONE);
            holder.etInput.setText(mData.get(position).getAttributeValues());
            // A null or empty value leaves the field editable. A value with text locks the field
            // so it cannot receive focus or clicks.
            if (mData.get(position).getAttributeValues() == null || mData.get(position).getAttributeValues().isEmpty()) {
                holder.etInput.setFocusable(true);
                holder.etInput.setFocusableInTouchMode(true);
                holder.etInput.setClickable(true);
            } else {
                holder.etInput.setFocusable(false);
                holder.etInput.setFocusableInTouchMode(false);
                holder.etInput.setClickable(false);
            }
        }
        // Each bind gets its own flag, shared by this bind's watcher and layout listener.
        boolean[] isEdit = new boolean[]{false};
        // The setText above runs while the previous bind's watcher is still attached, so it can
        // mark only that old bind's flag. The old bind's layout listener then retires itself at
        // its guard.
        holder.etInput.removeTextChangedListener(holder.watcher);
        // This also runs for the add row, whose etInput sits inside the hidden edit area.
        holder.etInput.addTextChangedListener(holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEdit[0] = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // Detaches this holder's previous listener, so recycled rows do not keep listeners that
        // capture outdated positions.
        holder.etInput.getViewTreeObserver().removeGlobalOnLayoutListener(holder.layoutListener);
        holder.etInput.getViewTreeObserver().addOnGlobalLayoutListener(holder.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A listener from an older bind removes itself and stops, so only the current bind
                // reports text.
                if (holder.layoutListener != this) {
                    holder.etInput.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    return;
                }
                final Rect rect = new Rect();
                holder.etInput.getWindowVisibleDisplayFrame(rect);
                // Example: a 1920 px root with visible bottom 1100 gives 820, which counts as
                // keyboard shown. A visible bottom of 1920 gives 0, which counts as hidden.
                final int heightDiff = holder.etInput.getRootView().getHeight() - rect.bottom;//根布局高度-当前窗口可视区域   获得当前键盘的高度

                if (isEdit[0]) {
                    if (heightDiff > 200) {//高度大于200认为是键盘显示
                        Log.e("TAG", "mIsSoftKeyboardShowing 显示" + position);
                    } else {//高度不大于200认为是键盘隐藏
                        // Cleared before reporting, so repeated layout passes after one keyboard
                        // hide send the text only once.
                        isEdit[0] = false;
                        Log.e("TAG", " mIsSoftKeyboardShowing 隐藏" + position);
                        if (clickItem != null) {
                            // Reports the row position and the field's whole current text, which
                            // may be empty.
                            clickItem.setMsg(position, holder.etInput.getText().toString());
                        }
                    }
                }

            }
        });


        // The delete icon sits inside the edit area, so it is hidden on the add row.
        holder.iconDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItem != null) {
                    clickItem.remove(position);
                }
            }
        });
    }

    /**
     * Besides the bound views, the holder keeps the watcher and layout listener from its latest
     * bind so the next bind can detach them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_add)
        LinearLayout llAdd;
        @BindView(R.id.et_input)
        EditText etInput;
        @BindView(R.id.icon_delete)
        ImageView iconDelete;
        @BindView(R.id.ll_edit)
        LinearLayout llEdit;
        TextWatcher watcher;
        /**
         * The listener of the latest bind. Older listeners compare themselves with it and remove
         * themselves when they do not match.
         */
        ViewTreeObserver.OnGlobalLayoutListener layoutListener;


        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view through
            // ShopSpecItemAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
