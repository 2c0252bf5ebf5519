// Stand-in for the UltimateRecyclerView library (not served by Maven Central): only the members this app calls.
package com.marshalchen.ultimaterecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * An adapter whose rows are drawn by DataBinders: the subclass names the enum of each position,
 * the enum's ordinal is the view type, and the binder put for that enum makes and fills the row.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class UltimateDifferentViewTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Map<Enum, DataBinder> binders = new HashMap<>();

    public abstract Enum getEnumFromPosition(int position);

    public abstract Enum getEnumFromOrdinal(int ordinal);

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract long generateHeaderId(int position);

    public abstract int getAdapterItemCount();

    public abstract RecyclerView.ViewHolder getViewHolder(View view);

    public void putBinder(Enum e, DataBinder binder) {
        binders.put(e, binder);
    }

    @Override
    public int getItemViewType(int position) {
        return getEnumFromPosition(position).ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DataBinder binder = binders.get(getEnumFromOrdinal(viewType));
        return binder != null ? binder.newViewHolder(parent) : onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Enum e = getEnumFromPosition(position);
        DataBinder binder = binders.get(e);
        if (binder == null) {
            return;
        }
        // The binder gets the row's index among the rows of its own enum.
        int binderPosition = 0;
        for (int i = 0; i < position; i++) {
            if (getEnumFromPosition(i) == e) {
                binderPosition++;
            }
        }
        binder.bindViewHolder(holder, binderPosition);
    }
}
