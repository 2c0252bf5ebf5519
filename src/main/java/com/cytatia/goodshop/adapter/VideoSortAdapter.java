/*
 * Drives a reorderable RecyclerView of video entries. Each row shows a cover loaded with Glide, a
 * name, a 1-based rank, a pin button and a drag handle. Pressing the handle passes the holder to
 * the OnStartDragListener. onItemMove and onItemDismiss edit the list in place and notify the
 * view, and each move step reports the whole list to OnClickDragListener. The list given to
 * setData is held by reference, so the caller's list sees every move, pin and removal.
 */
package com.cytatia.goodshop.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.VideoSortBean;
import com.cytatia.goodshop.util.Util;
import com.cytatia.goodshop.view.recyclerviewHelper.IItemTouchHelperAdapter;
import com.cytatia.goodshop.view.recyclerviewHelper.IItemTouchHelperViewHolder;
import com.cytatia.goodshop.view.recyclerviewHelper.OnStartDragListener;

import java.util.Collections;
import java.util.List;

public class VideoSortAdapter extends RecyclerView.Adapter<VideoSortAdapter.ItemViewHolder> implements
        IItemTouchHelperAdapter {

    /**
     * Called on every handle press with no null check, so a listener has to be passed to the
     * constructor.
     */
    private final OnStartDragListener mDragListener;
    /**
     * Null until setData is called; getItemCount reports zero in that case.
     */
    private List<VideoSortBean.ReturnDataBean> mList;
    private OnClickDragListener mOnClickDragListener;
    private OnClickToppingListener mOnClickToppingListener;
    private OnClickSwitchListener mOnClickSwitchListener;
    private Activity activity;

    public VideoSortAdapter(OnStartDragListener dragListener, Activity activity) {
        this.mDragListener = dragListener;
        this.activity = activity;

        // Builds one rounded-rectangle label drawable per adapter, with the sizes passed through
        // Util.dip2px from 40, 18, 13 and 4.
        drawable = TextDrawable.builder()
                .beginConfig()
                .width(Util.dip2px(activity, 40))
                .height(Util.dip2px(activity, 18))
                .textColor(activity.getResources().getColor(R.color.color_FC8F0F))
                .fontSize(Util.dip2px(activity, 13))
                .endConfig()
                .buildRoundRect("活动", Color.parseColor("#FEF3E7"), Util.dip2px(activity, 4));
        // An ImageSpan draws a drawable within its bounds, so the bounds are set to the drawable's
        // minimum size here.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }

    /**
     * Stores the reference without calling any notify method, so the caller has to refresh the
     * RecyclerView afterwards.
     */
    public void setData(List<VideoSortBean.ReturnDataBean> list) {
        this.mList = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_sort, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }


    private Drawable drawable;

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        final VideoSortBean.ReturnDataBean liveProductBean = mList.get(position);
        // The first row hides its pin button and every other row shows it. Both branches are
        // needed because holders are recycled between positions.
        if (position == 0) {
            holder.iv_topping.setVisibility(View.GONE);
        } else {
            holder.iv_topping.setVisibility(View.VISIBLE);
        }

        // skipMemoryCache(false) keeps Glide's memory cache in use. The placeholder shows until
        // the image has loaded.
        Glide.with(activity)
                .load(liveProductBean.getShareImg())
                .skipMemoryCache(false)
                .placeholder(R.mipmap.ivoccupation_nor)
                .into(holder.iv_detail_live_good);
        holder.tv_detail_live_good_name.setText(liveProductBean.getVideoNameTv());

        // Rank is 1-based: position 0 shows 1, position 4 shows 5.
        holder.tv_product_num.setText((position + 1) + "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickSwitchListener != null) {
                    // Reports the index the row has at the moment of the tap, not the position it
                    // was bound at.
                    mOnClickSwitchListener.onClick(holder.getAdapterPosition());
                }
            }
        });

        holder.item_list_menu_imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press starts a drag. Returning false leaves the event to any other
                // handling on the view.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mDragListener.onStartDrag(holder);
                }
                return false;
            }
        });

        holder.iv_topping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickToppingListener != null) {
                    // move the item to the top of the list
                    int toPosition = 0;
                    // The row's place now: a drag or an earlier move may have shifted it since bind.
                    int fromPosition = holder.getAdapterPosition();
                    notifyItemMoved(fromPosition, toPosition);
                    // For [A, B, C] with fromPosition 2, add(0, C) gives [C, A, B, C], and
                    // remove(3) drops the old copy, leaving [C, A, B]. The +1 is there because the
                    // insert pushed the old entry one place down.
                    mList.add(toPosition, mList.get(fromPosition));
                    mList.remove(fromPosition + 1);
                    Log.e("dsad1",mList.toString());
                    // The listener gets the index the row had before it moved to the top.
                    mOnClickToppingListener.onClickTopping(fromPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries in place, so for a one-step move the result is the same as a move.
        // For example, move(0, 1) on [A, B, C] gives [B, A, C].
        Collections.swap(mList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if (mOnClickDragListener != null) {
            mOnClickDragListener.onClickList(mList);
        }
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes the entry from the shared list, then tells the view so it can animate the
        // removal.
        mList.remove(position);
        notifyItemRemoved(position);
    }


    class ItemViewHolder extends RecyclerView.ViewHolder implements
            IItemTouchHelperViewHolder {

        @BindView(R.id.tv_detail_live_good_name)
        TextView tv_detail_live_good_name;
        @BindView(R.id.item_list_menu_imageView)
        ImageView item_list_menu_imageView;
        @BindView(R.id.iv_topping)
        ImageView iv_topping;
        @BindView(R.id.tv_product_num)
        TextView tv_product_num;
        @BindView(R.id.iv_detail_live_good)
        RoundedImageView iv_detail_live_good;
        @BindView(R.id.tv_pre_sale)
        TextView tv_pre_sale;


        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemSelected() {
            // Lifts the row by 10 pixels of elevation so it draws above its neighbours while
            // selected.
            itemView.setTranslationZ(10);
        }

        @Override
        public void onItemClear() {
            itemView.setTranslationZ(0);
        }
    }

    public void setOnClickDragListener(OnClickDragListener onClickDragListener) {
        this.mOnClickDragListener = onClickDragListener;
    }

    public void setOnClickToppingListener(OnClickToppingListener onClickToppingListener) {
        this.mOnClickToppingListener = onClickToppingListener;
    }

    public void setOnClickSwitchListener(OnClickSwitchListener onClickSwitchListener) {
        this.mOnClickSwitchListener = onClickSwitchListener;
    }

    /**
     * Prefixes three spaces and places a span over the first one. When a drawable is given, the
     * ImageSpan draws the image in place of that space, ahead of the text.
     */
    private void setTextStyle(String text, Drawable drawable, TextView textView) {
        SpannableString spannableString = new SpannableString("   " + text);
        if (drawable != null) {
            ImageSpan imageSpan = new ImageSpan(drawable);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan("", 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }

    /**
     * Receives the whole list after each move step.
     */
    public interface OnClickDragListener {
        void onClickList(List<VideoSortBean.ReturnDataBean> videoSortList);
    }

    /**
     * Receives the index the pinned row had before it moved.
     */
    public interface OnClickToppingListener {
        void onClickTopping(int position);
    }

    /**
     * Receives the row's current adapter position on a tap.
     */
    public interface OnClickSwitchListener {
        void onClick(int position);
    }
}
