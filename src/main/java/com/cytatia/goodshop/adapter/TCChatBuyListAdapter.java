/*
 * Feeds a ListView of purchase messages, each row showing the buyer, the product name and the
 * product image, and registers itself as that list's scroll listener. Scroll callbacks track
 * whether the user is touch-scrolling and whether the last row is in view, and report the latter
 * to OnItemMoreClick. After each data change the ListView's height is set to fit up to 7 of the
 * newest rows, capped at 192dp, and the list jumps to its last row if it was already at the
 * bottom. Fading rows out to transparent over 8 seconds relies on mAnimatorSetList and
 * mAnimatorInfoList, which record every started fade and a creation time for each list position.
 */
package com.cytatia.goodshop.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.PaidGoodsMsgListBean;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 房间列表消息滚动的ListView
 */
public class TCChatBuyListAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

    private static String TAG = TCChatBuyListAdapter.class.getSimpleName();

    /**
     * Cached row views, stored on each row under the tag_first key.
     */
    static class ViewHolder {
        public RoundedImageView iv_detail_live_good;
        public TextView tv_name;
        public TextView tv_product_name;


    }

    /**
     * Most rows measured when sizing the ListView, counted from the newest.
     */
    private static final int ITEM_COUNT = 7;
    /**
     * clearFinishItem keeps at most this many messages and twice as many entries in mArray.
     */
    private static final int MAXITEMCOUNT = 50;

    private Context mContext;
    private ListView mListView;//房间列表
    /**
     * The caller's list itself, read directly by getCount and getView; clearFinishItem removes its
     * oldest entries from the front.
     */
    private List<PaidGoodsMsgListBean.ReturnDataBean> mList;
    /**
     * Messages already given a creation time; contains uses equals, so an equal message is
     * registered only once.
     */
    private ArrayList<PaidGoodsMsgListBean.ReturnDataBean> mArray = new ArrayList<PaidGoodsMsgListBean.ReturnDataBean>();
    private boolean mScrolling = false;    //是否正在滚动
    /**
     * Content height from the last sizing pass; once it reaches MAXLISTVIEWHEIGHT, sizing stops
     * remeasuring.
     */
    private int mTotalHeight; //房间列表View的总高度
    /**
     * True while the last row is in view; set by onScroll and read by the selection posted in
     * notifyDataSetChanged.
     */
    private boolean  bleItem=false;
    private static final int MAXANIMATORCOUNT = 8;  //房间列表最大容纳数量
    private static final int ANIMATORDURING = 8000; //房间列表渐隐的毫秒时间
    /**
     * Indexed like mList positions, so entry i is the creation time of message i and must be
     * removed together with it.
     */
    private LinkedList<AnimatorInfo> mAnimatorInfoList; //此列表存储了每条消息的创建时间
    /**
     * Every fade started through playViewAnimator, so all of them can be cancelled together.
     */
    private LinkedList<AnimatorSet> mAnimatorSetList;
    /**
     * 192dp converted to pixels in the constructor.
     */
    private int MAXLISTVIEWHEIGHT;  //房间列表的最大高度
    private OnItemClick onItemClick;
    private OnItemMoreClick onItemMoreClick;

    class AnimatorInfo {
        long createTime;

        public AnimatorInfo(long createTime) {
            this.createTime = createTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * setOnScrollListener replaces any scroll listener already set on this ListView.
     */
    public TCChatBuyListAdapter(Context context, ListView listview, List<PaidGoodsMsgListBean.ReturnDataBean> list) {
        mContext = context;
        mListView = listview;
        mList = list;
        MAXLISTVIEWHEIGHT = Util.dip2px(mContext, 192);
        mAnimatorSetList = new LinkedList<>();
        mAnimatorInfoList = new LinkedList<>();
        mListView.setOnScrollListener(this);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        View rowView = view;
        if (rowView == null) {
            holder = new ViewHolder();
            rowView = LayoutInflater.from(mContext).inflate(R.layout.listview_buy_item, null);
            holder.iv_detail_live_good = (RoundedImageView) rowView.findViewById(R.id.iv_detail_live_good);
            holder.tv_name = (TextView) rowView.findViewById(R.id.tv_name);
            holder.tv_product_name = (TextView) rowView.findViewById(R.id.tv_product_name);
            rowView.setTag(R.id.tag_first, holder);
        } else {
            holder = (ViewHolder) rowView.getTag(R.id.tag_first);
        }

        PaidGoodsMsgListBean.ReturnDataBean data = mList.get(i);
        // Shows the placeholder until the product image loads and keeps Glide's memory cache in
        // use.
        Glide.with(mContext)
                .load(mList.get(i).getProductImg())
                .skipMemoryCache(false)
                .placeholder(R.mipmap.ivoccupation_nor)
                .into(holder.iv_detail_live_good);

        holder.tv_name.setText(mList.get(i).getUsername());
        holder.tv_product_name.setText(mList.get(i).getProductName());
        return rowView;
    }

    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick=onItemClick;
    }

    public void setOnItemMoreClick(OnItemMoreClick onItemMoreClick){
        this.onItemMoreClick=onItemMoreClick;
    }

    /**
     * Cancels the fade stored on this view, if any, and drops it from the tracked set.
     */
    private void stopViewAnimator(View view){
        AnimatorSet animatorSet = (AnimatorSet)view.getTag(R.id.tag_second);
        if(animatorSet!=null) {
            animatorSet.cancel();
            mAnimatorSetList.remove(animatorSet);
        }
    }

    /**
     * Fades alpha from start_alpha to 0 over dur ms and stores the set on the view, so
     * stopViewAnimator can later find and cancel it.
     */
    private void playViewAnimator(View view, float start_alpha, long dur){
        //渐隐动画
        ObjectAnimator animator_fade = ObjectAnimator.ofFloat(view, "alpha", start_alpha, 0f);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(dur);
        animatorSet.play(animator_fade);
        animatorSet.start();
        mAnimatorSetList.add(animatorSet);
        view.setTag(R.id.tag_second, animatorSet);
    }

    //若界面处于当前房间列表不滚动时，正常启动渐隐动画
    public void playDisappearAnimator(int position, View view) {
        // Fades only when the position is at or below the first visible one; otherwise it only
        // logs.
        int firstVisiblePos = mListView.getFirstVisiblePosition();
        if (firstVisiblePos <= position) {//消息越靠近底部，firstpos越小
            playViewAnimator(view, 1f, ANIMATORDURING);
        } else{
            Log.d(TAG, "playDisappearAnimator->unexpect pos: " + position + "/" + firstVisiblePos);
        }
    }

    //当界面从滚动状态返回到静止状态时，继续之前的渐隐动画
    private void continueAnimator(View view, int position, PaidGoodsMsgListBean.ReturnDataBean text){
        // Only the newest 8 messages fade; with 20 messages, positions 12 to 19 pass (19 - 12 = 7)
        // and 11 does not (8).
        if (mList.size()-1 - position < MAXANIMATORCOUNT) {
            long start_dur = ANIMATORDURING;
            float start_alpha = 1f;
            //某个view重用的时候，需要cancel之前的动画
            stopViewAnimator(view);

            if(position < mAnimatorInfoList.size()) {
                AnimatorInfo animatorInfo = mAnimatorInfoList.get(position);    //根据pos，获取其创建时间
                // Resumes from elapsed time: a message created 2000 ms ago gets 6000 ms left and
                // starts at alpha 0.75, while one from 9000 ms ago gives -1000 and is set fully
                // transparent.
                long un_dur = System.currentTimeMillis() - animatorInfo.getCreateTime();
                start_dur =  ANIMATORDURING - un_dur;   //计算得到动画剩余播放时间
                start_alpha = (start_dur * 1.0f) / ANIMATORDURING;  //计算渐隐动画的初始透明度

                if(start_dur < 0){
                    view.setAlpha(0);
                    Log.v(TAG, "continueAnimator->already end animator:" + position + "/" + text.getProductName() + "-" + start_dur);
                    return ;
                }
            }
            Log.v(TAG, "continueAnimator->pos: " + position + "/" + mList.size() + ", alpha:" + start_alpha + ", dur:" + start_dur);
            playViewAnimator(view, start_alpha, start_dur);
        } else{
            Log.v(TAG, "continueAnimator->ignore pos: " + position + "/" + mList.size());
        }
    }

   //此函数只由滚动状态到静止状态的时调用
    private void playDisappearAnimator() {
        // Restarts every visible row's fade at full opacity for 8 s, resetting its creation time
        // to now, and stops at the first missing child.
        for (int i = 0; i < mListView.getChildCount(); i++) {
            View view = mListView.getChildAt(i);
            if(view == null){
                Log.w(TAG, "playDisappearAnimator->view not found: " + i + "/" + mListView.getCount());
                return ;
            }
            int pos = i + mListView.getFirstVisiblePosition();
            if(pos < mAnimatorInfoList.size()) {
                mAnimatorInfoList.get(pos).setCreateTime(System.currentTimeMillis());
            } else{
                Log.e(TAG, "playDisappearAnimator->error: " + pos + "/" + mAnimatorInfoList.size());
            }
            playViewAnimator(view, 1f, ANIMATORDURING);
        }
    }

    //播放某个view的渐隐动画
    private void playViewAnimator(View view, int position, PaidGoodsMsgListBean.ReturnDataBean text) {
        // The first sighting of a message records its creation time now, appended at the end to
        // stay aligned with its position.
        if(!mArray.contains(text)) {
                mArray.add(text);
                mAnimatorInfoList.add(new AnimatorInfo(System.currentTimeMillis()));
        }
        // While the user is touch-scrolling, rows stay fully opaque instead of fading.
        if (mScrolling) {   //如果处于滚动状态
            view.setAlpha(1f);
        } else {
            continueAnimator(view, position, text);
        }
    }

    //从队列中删除过期的消息
    private void clearFinishItem(){
        // Drops the oldest messages together with their time entries until 50 remain, then trims
        // mArray to 100.
        while (mList.size() > MAXITEMCOUNT) {
            mList.remove(0);
            if(mAnimatorInfoList.size() > 0 ) {
                mAnimatorInfoList.remove(0);
            }
        }
        while (mArray.size() > 2 * MAXITEMCOUNT) {
            mArray.remove(0);
        }
        // Removes the oldest time entries until there are fewer than messages, so the newest has
        // none; with an empty mList it empties the times and returns.
        while(mAnimatorInfoList.size() >= mList.size()) {//最后一条消息不参与动画
           Log.e(TAG, "clearFinishItem->error size: " + mAnimatorInfoList.size() + "/" + mList.size());
            if(mAnimatorInfoList.size()>0)
                mAnimatorInfoList.remove(0);
            else{
                return ;
            }
        }
    }

    //重绘房间列表的高度
    private void redrawListViewHeight()
    {
        // Measures fresh rows from the newest backwards, at most 7, with width limited to
        // MAXLISTVIEWHEIGHT pixels and height unbounded.
        if (mList.size() <= 0)
            return;
        if (mTotalHeight >= MAXLISTVIEWHEIGHT)//若房间列表已绘满，无须重新测量其高度
            return;
        int itemtotalheight = 0;
        int count = 0;
            for (int j = mList.size() - 1; j >= 0 && count < ITEM_COUNT; j--, count++) {
                View temp = getView(j, null, mListView);
                temp.measure(View.MeasureSpec.makeMeasureSpec(MAXLISTVIEWHEIGHT, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                itemtotalheight += temp.getMeasuredHeight();   //获取View的总高度
                // Caps the sum at the maximum; with a 480px cap and 150px rows, the fourth row
                // brings it to 600, so the sum becomes 480 and count stays 3.
                if (itemtotalheight > MAXLISTVIEWHEIGHT) {
                    itemtotalheight = MAXLISTVIEWHEIGHT; //得到其总长度,item个数大于MAXLISTVIEWHEIGHT（房间列表的最大高度），则房间列表的总高度为MAXLISTVIEWHEIGHT（房间列表的最大高度）
                    break;
                }
            }
            mTotalHeight = itemtotalheight;
            ViewGroup.LayoutParams params = mListView.getLayoutParams();
            // Adds one divider between each pair of counted rows, e.g. three 40px rows with 2px
            // dividers give 124px.
            params.height = itemtotalheight + mListView.getDividerHeight() * (count - 1);        //房间列表总高度计算公式：mTotalHeight + divider * (count -1)
            mListView.setLayoutParams(params);

    }

    /**
     * Cancels every tracked fade and forgets them all.
     */
    private void stopAnimator(){
        Iterator stopanimatorSetIT = mAnimatorSetList.iterator();
        while (stopanimatorSetIT.hasNext()) {
            AnimatorSet animatorSet = (AnimatorSet)stopanimatorSetIT.next();
            animatorSet.cancel();
        }
        mAnimatorSetList.clear();
    }

    private void continueAllAnimator(){
    }

    //重置各个view的透明度
    private void resetAlpha(){
        // Makes every visible row fully opaque again.
        for (int i = 0; i < mListView.getChildCount(); i++) {
            View view = mListView.getChildAt(i);
           view.setAlpha(1f);
        }
    }


    /**
     * Called on every scroll callback: true when the last row is in view, false otherwise.
     */
    public interface OnItemMoreClick{
        public void  onItemMoreClick(boolean b);
    }



    @Override
    public void notifyDataSetChanged() {
        Log.v(TAG, "notifyDataSetChanged->scroll: " + mScrolling);
        super.notifyDataSetChanged();
        //重新绘制listview
        redrawListViewHeight();
        // Posted so it runs after layout, jumping to the last row only if the list is at the
        // bottom when it runs.
        mListView.post(new Runnable() {
            @Override
            public void run() {
                if (bleItem){
                    mListView.setSelection(mListView.getCount()-1);
                }

            }
        });

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:     //滚动停止
                mScrolling = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL: //正在滚动
                mScrolling = true;
                break;
            case SCROLL_STATE_FLING:    //手指抛动时
                break;
        }
    }

    //判断列表是否滚动到底部
    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2 ) {
        if(i+i1==i2) {
            bleItem = true;
            Log.e("滚动事件1","滚动到底部");

            if (onItemMoreClick != null) {
                onItemMoreClick.onItemMoreClick(true);
            }
        }else {
            if (onItemMoreClick != null) {
                onItemMoreClick.onItemMoreClick(false);
                Log.e("滚动事件2","滚动到其他");
            }
            bleItem = false;
        }
    }

    public interface OnItemClick{
        public void  onItemClick(int pos);
    }


}
