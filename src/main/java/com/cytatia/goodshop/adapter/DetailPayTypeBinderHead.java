/*
 * Shows a header row holding a vertical list of images that fills in one image at a time.
 * bindViewHolder builds a fresh PicListAdapter, seeds it with the first URL from picList and
 * registers a callback. Each time the inner adapter binds its last row, the callback waits about
 * 100 ms on a background thread. Then, on the UI thread, it appends the next URL from picList to
 * initImgList and hands that list back to the inner adapter. The binder and the inner adapter thus
 * share initImgList, and setData must supply a non-empty picList before binding for any image to
 * appear.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;
import com.cytatia.goodshop.R;

import java.util.ArrayList;
import java.util.List;

public class DetailPayTypeBinderHead extends DataBinder<DetailPayTypeBinderHead.ViewHolder> {

    Activity context;
    private List<String> picList;


    public DetailPayTypeBinderHead(UltimateDifferentViewTypeAdapter adapter, Context context) {
        super(adapter);
        // The context must be an Activity, because runOnUiThread is called on it later; any other
        // Context makes this cast throw ClassCastException.
        this.context = (Activity) context;
    }

    public void setData(List<String> picList) {
        this.picList = picList;
        // Requests a rebind of this binder's row so that bindViewHolder runs again with the new
        // list.
        notifyBinderDataSetChanged();
    }

    @Override
    public ViewHolder newViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.detail_binder_pay_type_head, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Holds the inner adapter created by the latest bindViewHolder; the delayed callback reads
     * this field, so it always appends to the adapter created last.
     */
    PicListAdapter adapter;
    /**
     * Images shown so far. The same list object is passed to the inner adapter on every setData
     * call, so both sides see one growing list.
     */
    List<String> initImgList = new ArrayList<>();


    @Override
    public void bindViewHolder(final ViewHolder holder, final int position) {
        // A one-column vertical staggered grid stacks the images in a single column, each at its
        // own height.
        holder.recyclerview_pic.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new PicListAdapter(context);
        holder.recyclerview_pic.setAdapter(adapter);
        adapter.notify(new PicListAdapter.notify() {

            @Override
            public void isPos(final int pos) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Waits about 100 ms off the UI thread before adding the next image;
                            // an interruption is only logged, and the append still happens.
                            Thread.sleep(1 * 100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The append and setData must run on the UI thread, because setData calls
                        // notifyDataSetChanged.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Appends only when a next URL exists. Example with three URLs:
                                // the seed shows index 0; binding row 0 reports pos 0 and adds
                                // index 1; row 1 reports 1 and adds index 2; row 2 reports 2,
                                // where 3 > 3 fails, so loading stops.
                                if (pos < picList.size() && picList.size() > pos + 1) {
                                    initImgList.add(picList.get(pos + 1));
                                    adapter.setData(initImgList);
                                }
                            }
                        });
                    }
                }).start();
            }
        });
        // Seeds the list with the first URL. A null or empty picList leaves the inner adapter
        // empty, so the callback never fires.
        if (picList != null && picList.size() > 0) {
            initImgList.add(picList.get(0));
            adapter.setData(initImgList);
        }

    }

    @Override
    public int getItemCount() {
        // The header always contributes exactly one row.
        return 1;
    }

    class ViewHolder extends UltimateRecyclerviewViewHolder {
        RecyclerView recyclerview_pic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class PicListAdapter extends RecyclerView.Adapter<PicListAdapter.UnitItemHolder> {
        private Context mContext;
        private List<String> picList = new ArrayList<>();

        public PicListAdapter(Context context) {
            this.mContext = context;
        }

        notify posListener;

        /**
         * Registers the single listener that is told when the last row is bound; a later call
         * replaces the earlier listener.
         */
        public void notify(notify posListener) {
            this.posListener = posListener;
        }

        public void setData(List<String> picList) {
            // Keeps the caller's list reference rather than copying it, then redraws every row.
            this.picList = picList;
            notifyDataSetChanged();
        }

        @Override
        public UnitItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_register_home_pic, viewGroup, false);

            return new UnitItemHolder(itemView);
        }

        @Override
        public void onBindViewHolder(UnitItemHolder itemHolder, final int position) {
            if (picList.size() > 0) {
                Glide.with(mContext.getApplicationContext()).setDefaultRequestOptions(
                        new RequestOptions()
                                .centerCrop()
                                .fitCenter()).load(picList.get(position)).into(itemHolder.image);
                // Only the last row reports its position, and that report drives the one-at-a-time
                // loading in the binder. A row reports again whenever it is rebound while it is
                // the last row.
                if (posListener != null && position == picList.size() - 1) {
                    posListener.isPos(position);
                }
            }

        }

        @Override
        public int getItemCount() {
            return picList.size();
        }

        class UnitItemHolder extends RecyclerView.ViewHolder {
            ImageView image;

            public UnitItemHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.image);
            }

        }

        interface notify {
            void isPos(int pos);
        }
    }
}
