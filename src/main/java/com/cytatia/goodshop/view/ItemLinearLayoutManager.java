package com.cytatia.goodshop.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * A vertical LinearLayoutManager that survives a layout pass started while the list's data and
 * its adapter's count are briefly out of step (an IndexOutOfBoundsException inside
 * RecyclerView); the next pass lays the rows out again.
 */
public class ItemLinearLayoutManager extends LinearLayoutManager {

    public ItemLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("ItemLinearLayoutManager", "layout skipped: " + e.getMessage());
        }
    }
}
