// Stand-in for the UltimateRecyclerView library (not served by Maven Central): only the members this app calls.
package com.marshalchen.ultimaterecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** The view holder of the binders' rows. */
public class UltimateRecyclerviewViewHolder extends RecyclerView.ViewHolder {
    public UltimateRecyclerviewViewHolder(View itemView) {
        super(itemView);
    }
}
