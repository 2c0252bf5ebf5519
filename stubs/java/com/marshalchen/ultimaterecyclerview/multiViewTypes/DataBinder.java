// Stand-in for the UltimateRecyclerView library (not served by Maven Central): only the members this app calls.
package com.marshalchen.ultimaterecyclerview.multiViewTypes;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;

/** Makes and fills the rows of one view type of an UltimateDifferentViewTypeAdapter. */
public abstract class DataBinder<T extends RecyclerView.ViewHolder> {

    private final UltimateDifferentViewTypeAdapter adapter;

    public DataBinder(UltimateDifferentViewTypeAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract T newViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(T holder, int position);

    public abstract int getItemCount();

    /** Redraws the adapter's rows. */
    public final void notifyBinderDataSetChanged() {
        adapter.notifyDataSetChanged();
    }
}
