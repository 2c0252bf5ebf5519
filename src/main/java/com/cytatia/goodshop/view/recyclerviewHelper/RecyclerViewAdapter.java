/*
 * Shows a reorderable list of product rows, each with an image, a name that may carry 活动 and 自营
 * badges in front, a 1-based rank, and enabled and pre-sale marks. setData hands in the list, and
 * three things change it in place: drag swaps through onItemMove, the top button that moves a row
 * to index 0, and onItemDismiss. Touching a row's menu icon asks OnStartDragListener to start a
 * drag. The other listeners report row taps, each drag swap together with the whole list, and
 * top-button moves. Those three listeners are optional, but the drag listener and activity given
 * to the constructor are used without null checks.
 */
package com.cytatia.goodshop.view.recyclerviewHelper;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.AlreadyProductListBean;
import com.cytatia.goodshop.util.Util;

import java.util.Collections;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ItemViewHolder> implements IItemTouchHelperAdapter {
    /**
     * Receives the whole reordered list after each swap, so one drag can call it many times.
     */
    public interface OnClickDragListener{
        void onClickList(List<AlreadyProductListBean.ReturnDataBean> mList);
    }
    private OnClickDragListener mOnClickDragListener;
    public void setOnClickDragListener(OnClickDragListener mOnClickDragListener){
        this.mOnClickDragListener = mOnClickDragListener;
    }



    /**
     * Told the row's position from before it moved to the top.
     */
    public interface OnClickToppingListener{
        void onClickTopping(int positon);
    }
    private OnClickToppingListener mOnClickToppingListener;
    public void setOnClickToppingListener(OnClickToppingListener mOnClickToppingListener){
        this.mOnClickToppingListener = mOnClickToppingListener;
    }

    /**
     * Told the current adapter position of a tapped row.
     */
    public interface OnClickSwitchListener{
        void onClick(int position);
    }

    private OnClickSwitchListener mOnClickSwitchListener;

    public void setOnClickSwitchListener(OnClickSwitchListener mOnClickSwitchListener){
        this.mOnClickSwitchListener = mOnClickSwitchListener;
    }

    /**
     * setData stores the caller's reference, so moves and removals made here change the caller's
     * list too.
     */
    private List<AlreadyProductListBean.ReturnDataBean> mList;
    private final OnStartDragListener mDragListener;
    private Activity activity;

    public RecyclerViewAdapter(OnStartDragListener listener,Activity activity) {
        mDragListener = listener;
        this.activity = activity;
        // Both badges are built once and shared by the ImageSpans of every row; their width 32,
        // height 17, text size 12 and corner radius 4 all pass through Util.dip2px.
        activityBadge = TextDrawable.builder()
                .beginConfig()
                .width(Util.dip2px(activity,32))
                .height(Util.dip2px(activity,17))
                .textColor(activity.getResources().getColor(R.color.color_FC8F0F))
                .fontSize(Util.dip2px(activity,12))
                .endConfig()
                .buildRoundRect("活动", Color.parseColor("#FEF3E7"), Util.dip2px(activity,4));
        // ImageSpan draws a drawable within its bounds, so without them the badge would take up no
        // space.
        activityBadge.setBounds(0, 0, activityBadge.getMinimumWidth(), activityBadge.getMinimumHeight());
        selfSupportBadge = TextDrawable.builder()
                .beginConfig()
                .width(Util.dip2px(activity,32))
                .height(Util.dip2px(activity,17))
                .textColor(activity.getResources().getColor(R.color.color_fc2928))
                .fontSize(Util.dip2px(activity,12))
                .endConfig()
                .buildRoundRect("自营", Color.parseColor("#1AFC2928"), Util.dip2px(activity,4));

        selfSupportBadge.setBounds(0, 0, selfSupportBadge.getMinimumWidth(), selfSupportBadge.getMinimumHeight());
    }


    /**
     * Does not notify the view; after replacing the list the caller must call notifyDataSetChanged
     * or a similar method.
     */
    public void setData(List<AlreadyProductListBean.ReturnDataBean> list){
        mList = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int item) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_product_sort, viewGroup, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // getItemCount returns 0 while mList is null, so no row is bound before setData.
        AlreadyProductListBean.ReturnDataBean returnDataBean = mList.get(position);
        // The first row has nothing above it, so its top button is hidden.
        if (position==0){
            holder.iv_topping.setVisibility(View.GONE);
        }else {
            holder.iv_topping.setVisibility(View.VISIBLE);
        }
        // skipMemoryCache(false) keeps Glide's memory cache in use; the placeholder shows until
        // the image loads.
        Glide.with(activity).load(returnDataBean.getImage())
                .skipMemoryCache(false)
                .placeholder(R.mipmap.ivoccupation_nor)
                .into(holder.iv_detail_live_good);
        // When isIsEnable is false the row keeps full opacity (255) and hides tv_is_enable; when
        // it is true the image drops to 68 of 255 (about 27%) and the label shows.
        if(!returnDataBean.isIsEnable()){
            holder.rt_is_enable.setBackground(activity.getResources().getDrawable(R.drawable.bg_live_item_goods_enable));
            holder.tv_is_enable.setVisibility(View.GONE);
            holder.iv_detail_live_good.setImageAlpha(255);
        }else{
            holder.rt_is_enable.setBackground(activity.getResources().getDrawable(R.drawable.bg_live_item_goods));
            holder.tv_is_enable.setVisibility(View.VISIBLE);
            holder.iv_detail_live_good.setImageAlpha(68);
        }
        // Only the value 1 means pre-sale; any other value hides the tag.
        if (returnDataBean.getIsSale()==1){
            holder.tv_pre_sale.setVisibility(View.VISIBLE);
        }else {
            holder.tv_pre_sale.setVisibility(View.GONE);
        }
        // Choosing the badge type: activity plus self-support gives type 1 (both badges), activity
        // alone gives 0, self-support alone gives 2, and neither gives plain text. For example,
        // isIsActivity true with getIsSelfSupport 0 gives type 0.
        if (returnDataBean.isIsActivity()&&returnDataBean.getIsSelfSupport()==1){
            setTextStyle(returnDataBean.getName(),holder.tv_detail_live_good_name,1);
        }else if (returnDataBean.isIsActivity()){
            setTextStyle(returnDataBean.getName(),holder.tv_detail_live_good_name,0);
        }else if (returnDataBean.getIsSelfSupport()==1){
            setTextStyle(returnDataBean.getName(),holder.tv_detail_live_good_name,2);
        }else {
            holder.tv_detail_live_good_name.setText(returnDataBean.getName());
        }

        // The rank comes from the position at bind time and starts at 1, so position 0 shows 1.
        holder.tv_product_num.setText((position+1)+"");
        // Each bind sets this listener again, replacing the one left from the row this holder
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickSwitchListener!=null){
                    // Reports the row's place now: a drag or a move to the top may have shifted it since bind.
                    mOnClickSwitchListener.onClick(holder.getAdapterPosition());
                }
            }
        });

        // Pressing the handle starts a drag at once, because the callback turns off long-press
        // drag; returning false lets the touch go on to other handlers.
        holder.item_list_menu_imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mDragListener.onStartDrag(holder);
                }
                return false;
            }
        });

        holder.iv_topping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickToppingListener!=null){
                    // Moves the row at position (its place now, not at bind) to index 0. Adding at 0
                    // shifts the original to position+1, which is then removed. For example, [A,B,C]
                    // with position 2 becomes [C,A,B,C], then [C,A,B]. This runs only when a
                    // topping listener is set.
                    int position = holder.getAdapterPosition();
                    notifyItemMoved(position,0);
                    mList.add(0,mList.get(position));
                    mList.remove(position+1);
                    Log.e("dsad1",mList.toString());
                    // Runs after the list has changed and passes the row's position from before
                    // the move.
                    mOnClickToppingListener.onClickTopping(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    /**
     * The two positions are swapped and the view is told about the move. For example, dragging B
     * down in [A,B,C] swaps 1 and 2, which gives [A,C,B].
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        Collections.swap(mList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if (mOnClickDragListener!=null){
            mOnClickDragListener.onClickList(mList);
        }
    }

    @Override
    public void onItemDismiss(int position) {
        // notifyItemRemoved animates the removal; each later row's position drops by one.
        mList.remove(position);
        notifyItemRemoved(position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements IItemTouchHelperViewHolder {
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
        @BindView(R.id.tv_is_enable)
        TextView tv_is_enable;
        @BindView(R.id.rt_is_enable)
        RelativeLayout rt_is_enable;
        @BindView(R.id.tv_pre_sale)
        TextView tv_pre_sale;
        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * An elevation of 10 lifts the dragged row above its neighbours so it casts a shadow;
         * setTranslationZ has an effect only from API 21.
         */
        @Override
        public void onItemSelected() {
            //选中后的效果
            itemView.setTranslationZ(10);
        }

        @Override
        public void onItemClear() {
            //取消选中后的效果
            itemView.setTranslationZ(0);
        }
    }

    private Drawable activityBadge;
    private Drawable selfSupportBadge;
    /**
     * The leading spaces hold places for the badges, because an ImageSpan draws its badge in place
     * of the character it covers. Type 1 uses four spaces: a badge at 0, a plain space at 1, the
     * second badge at 2, then a space before the name. Types 0 and 2 use three spaces: one badge
     * at 0 followed by two spaces.
     */
    private void setTextStyle(String string,TextView textView,int type){

        SpannableString spannableString;
        if (type==1){
            spannableString= new SpannableString("    "+string);
        }else {
            spannableString= new SpannableString("   "+string);
        }

        if (type==1){

            spannableString.setSpan(new ImageSpan(activityBadge), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(" ", 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ImageSpan(selfSupportBadge), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        }else if (type==0){
            spannableString.setSpan(new ImageSpan(activityBadge), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }else if (type==2){
            spannableString.setSpan(new ImageSpan(selfSupportBadge), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString);
    }

}
