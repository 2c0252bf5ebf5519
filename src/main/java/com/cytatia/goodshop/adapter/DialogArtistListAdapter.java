/*
 * Shows a list of video names in a dialog, drawing any entry whose isChoose() flag is set in a
 * different text color. Row clicks are passed as positions to the NotifyList callback. The adapter
 * never changes the choice itself.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.VideoByOrgIdBean;

import java.util.ArrayList;
import java.util.List;

public class DialogArtistListAdapter extends RecyclerView.Adapter<DialogArtistListAdapter.ViewHolder> {
    private NotifyList notifyList;
    private List<VideoByOrgIdBean.ReturnDataBean> mData = new ArrayList<>();

    /**
     * Only swaps the list reference without notifying, so the caller must call
     * notifyDataSetChanged afterwards. A null list would fail in getItemCount.
     */
    public void setData(List<VideoByOrgIdBean.ReturnDataBean> mData) {
        this.mData = mData;
    }

    public void setNotifyList(NotifyList notifyList) {
        this.notifyList = notifyList;
    }

    public DialogArtistListAdapter(Activity activity) {
        this.activity = activity;
    }

    private Activity activity;

    @Override
    public DialogArtistListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artist_dialog_list, parent, false);
        return new DialogArtistListAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped until setNotifyList registers a callback; the position
                // reported is the one captured at bind time.
                if (notifyList != null) {
                    notifyList.nofify(position);
                }
            }
        });


        holder.tv_shai_x.setText(mData.get(position).getVideoName());
        // Both branches set the color, so a recycled row never keeps the previous row's color.
        if (mData.get(position).isChoose()) {
            holder.tv_shai_x.setTextColor(Color.parseColor("#FC0F4A"));
        } else {
            holder.tv_shai_x.setTextColor(Color.parseColor("#212121"));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout re_bg;
        TextView tv_shai_x;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Receives the position of the clicked row.
     */
    public interface NotifyList {
        void nofify(int pos);
    }
}
