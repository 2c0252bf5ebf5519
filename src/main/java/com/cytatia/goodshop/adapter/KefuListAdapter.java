/*
 * Shows KefuInfoEntity.Phoneconfigs entries as item_dialog_kefu rows with a phone number and a
 * time text. When a row's image is tapped, the row position goes to the doClick listener. lists
 * has no initial value, so seetData must be called with a non-null list before the RecyclerView
 * asks for getItemCount, which calls size on it. The adapter keeps the caller's list and redraws
 * all rows whenever seetData is called.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.KefuInfoEntity;

import java.util.List;

public class KefuListAdapter extends RecyclerView.Adapter<KefuListAdapter.ViewHolder> {
    private Activity context;
    private List<KefuInfoEntity.Phoneconfigs> lists;

    public KefuListAdapter(Activity context) {
        this.context = context;
    }
    /**
     * Optional listener; taps are ignored while it is null.
     */
    doClick doClick;
    public void doClick(doClick listener){
        this.doClick=listener;
    }
    public void seetData(List<KefuInfoEntity.Phoneconfigs> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public KefuListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the RecyclerView supplies the holder's layout
        // params instead of the root element's own layout_width and layout_height attributes.
        return new KefuListAdapter.ViewHolder(View.inflate(context, R.layout.item_dialog_kefu, null));
    }

    @Override
    public void onBindViewHolder(@NonNull KefuListAdapter.ViewHolder holder, final int position) {
        // The entry is read once and reused for both texts; time is shown in the tv_msg field.
        KefuInfoEntity.Phoneconfigs phoneconfigs = lists.get(position);
        holder.tv_phone.setText(phoneconfigs.getPhone());
        holder.tv_msg.setText(phoneconfigs.getTime());
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // The position reported is the one captured at bind time, so the listener should
              // look up the entry in the list it passed to seetData.
              if (doClick != null) {
                  doClick.callPhone(position);
              }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_msg)
        TextView tv_msg;
        @BindView(R.id.iv)
        ImageView iv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * callPhone receives the index of the row whose image was tapped.
     */
    public interface doClick{
        void callPhone(int position);
    }
}
