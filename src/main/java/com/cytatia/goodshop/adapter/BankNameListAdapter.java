/*
 * Inflates item_bank_name for each name and binds the name into tv_bank_name; clickItem registers
 * the single listener that taps are forwarded to.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytatia.goodshop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bank choices of the add-card sheet, one name a row. A tap reports the name and its position.
 */
public class BankNameListAdapter extends RecyclerView.Adapter<BankNameListAdapter.ViewHolder> {
    Activity activity;
    List<String> mData = new ArrayList<>();
    /**
     * The single tap listener; it stays null until clickItem is called, and taps before then are
     * ignored.
     */
    clickItem clickItem;

    public BankNameListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void clickItem(clickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * Keeps the caller's list by reference and redraws all rows.
     */
    public void setData(List<String> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_bank_name, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The listener captures name and position at bind time; after setData every row is
        // rebound, so each one reports its new values.
        final String name = mData.get(position);
        holder.tv_bank_name.setText(name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItem != null) {
                    clickItem.getId(name, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, which setData can store, counts as zero rows instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_bank_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_bank_name = itemView.findViewById(R.id.tv_bank_name);
        }
    }

    public interface clickItem {
        void getId(String msg, int pos);
    }
}
