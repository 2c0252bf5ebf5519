/*
 * Renders chat messages into a ListView, one row per entry of the caller's list: the sender name,
 * cut to 8 characters, is followed by the content, and types 4, 5 and 8 get their own colouring.
 * On each scroll callback it records whether the last row is visible, reports that to the
 * OnItemMoreClick listener, and uses it after notifyDataSetChanged to jump to the newest row.
 * notifyDataSetChanged also resizes the ListView to fit up to 7 of the newest rows within 170dp.
 * The remaining members hold fade-out state: per-row start times in mAnimatorInfoList, kept in
 * step with mArray, and alpha animators tracked in mAnimatorSetList and in each view's tag_second.
 */
package com.cytatia.goodshop.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.bean.TCChatEntity;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class TCChatMsgListAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
    private ListView mListView;
    private Context mContext;
    /**
     * Entities already seen by the three-argument playViewAnimator; each append here is paired
     * with one AnimatorInfo append, so indexes line up with mAnimatorInfoList until
     * clearFinishItem trims them.
     */
    private ArrayList<TCChatEntity> mArray = new ArrayList();

    private static String TAG = TCChatMsgListAdapter.class.getSimpleName();
    /**
     * The caller's own list, used as the data directly; clearFinishItem removes entries from it in
     * place.
     */
    private List<TCChatEntity> mList;

    /**
     * Full fade time in milliseconds (8000); continueAnimator derives remaining time and starting
     * alpha from it.
     */
    private static final int ANIMATORDURING = 8 * 1000;
    /**
     * Only rows among the last 8 positions of mList are faded by continueAnimator.
     */
    private static final int MAXANIMATORCOUNT = 8;
    private static final int MAXITEMCOUNT = 50;
    /**
     * Upper bound on how many rows redrawListViewHeight measures.
     */
    private static final int ITEM_COUNT = 7;

    private boolean mScrolling = false;
    /**
     * True when the last onScroll saw the final row visible; the runnable posted by
     * notifyDataSetChanged reads it to decide whether to jump to the bottom.
     */
    private boolean bleItem=false;
    /**
     * Last height computed by redrawListViewHeight; once it reaches MAXLISTVIEWHEIGHT, later calls
     * skip measuring.
     */
    private int mTotalHeight;
    private int MAXLISTVIEWHEIGHT;

    private LinkedList<AnimatorSet> mAnimatorSetList;
    private LinkedList<AnimatorInfo> mAnimatorInfoList;
    private OnItemMoreClick onItemMoreClick;
    private OnItemClick onItemClick;

    /**
     * Registering itself as the ListView's scroll listener replaces any listener set earlier, so
     * scroll tracking depends on this adapter staying attached.
     */
    public TCChatMsgListAdapter(Context context, ListView lv, List<TCChatEntity> list) {
        this.mContext = context;
        this.mListView = lv;
        this.mList = list;

        // 170dp converted to pixels once, so the height cap follows screen density.
        this.MAXLISTVIEWHEIGHT = Util.dip2px(this.mContext, 170);
        this.mAnimatorSetList = new LinkedList();
        this.mAnimatorInfoList = new LinkedList();
        this.mListView.setOnScrollListener(this);
    }


    public int getCount() {
        return this.mList.size();
    }

    public Object getItem(int position) {
        return this.mList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.listview_msg_item, null);
            holder.sendContext = convertView.findViewById(R.id.sendcontext);
            holder.iv_refresh = convertView.findViewById(R.id.iv_refresh);
            // The holder is stored under tag_first because tag_second on the same view is reserved
            // for its running AnimatorSet.
            convertView.setTag(R.id.tag_first, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.tag_first);
        }

        TCChatEntity entity = this.mList.get(position);
        // Recycled rows may still show the icon from an earlier type 8 row, so it is hidden first
        // and re-shown only for type 8.
        holder.iv_refresh.setVisibility(View.GONE);

        String name;
        // Example: a 10-character name keeps its first 8 characters plus "…", so the coloured span
        // below covers 9 characters.
        if (entity.getSenderName().length() > 8) {
            name = entity.getSenderName().substring(0, 8) + "…";
        } else {
            name = entity.getSenderName();
        }

        // Two spaces separate name and content; only the name part, 0 to name.length(), is
        // coloured for types 4 and 5.
        SpannableString spanString = new SpannableString(name+"  " + entity.getContent());

        if (this.mList.get(position).getType() == 4) {
            ForegroundColorSpan span = new ForegroundColorSpan(this.mContext.getResources().getColor(R.color.c_56ADF8));
            spanString.setSpan(span, 0, name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else if (this.mList.get(position).getType() == 5) {
            ForegroundColorSpan span = new ForegroundColorSpan(this.mContext.getResources().getColor(R.color.colorff9c2b));
            spanString.setSpan(span, 0, name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else if (this.mList.get(position).getType() == 8) {
            holder.iv_refresh.setVisibility(View.VISIBLE);

            spanString = new SpannableString(entity.getContent());
            ForegroundColorSpan span = new ForegroundColorSpan(this.mContext.getResources().getColor(R.color.color_FC8F0F));
            spanString.setSpan(span, 0, entity.getContent().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // White is the base colour; the spans above override it only over their own ranges.
        holder.sendContext.setTextColor(mContext.getResources().getColor(R.color.white));
        holder.sendContext.setText(spanString);

        // The listener is re-set on every bind so it carries the current position, not the one the
        // recycled view was first built for.
        holder.iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(position);
                }
            }
        });

        return convertView;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setOnItemMoreClick(OnItemMoreClick onItemMoreClick) {
        this.onItemMoreClick = onItemMoreClick;
    }

    /**
     * Also removes the set from mAnimatorSetList, so a later stopAnimator does not cancel it a
     * second time.
     */
    private void stopViewAnimator(View view) {
        AnimatorSet animSet = (AnimatorSet) view.getTag(R.id.tag_second);
        if (animSet != null) {
            animSet.cancel();
            this.mAnimatorSetList.remove(animSet);
        }

    }

    /**
     * Fades alpha from start down to 0 over during ms; the set is saved in the shared list and the
     * view's tag so either stopAnimator or stopViewAnimator can cancel it.
     */
    private void playViewAnimator(View view, float start, long during) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", new float[]{start, 0.0F});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(during);
        animatorSet.play(anim);
        animatorSet.start();
        this.mAnimatorSetList.add(animatorSet);
        view.setTag(R.id.tag_second, animatorSet);
    }

    public void playDisappearAnimator(int pos, View view) {
        int currentPos = this.mListView.getFirstVisiblePosition();
        // A position above the first visible row has no matching child on screen, so it is only
        // logged.
        if (currentPos <= pos) {
            this.playViewAnimator(view, 1.0F, ANIMATORDURING);
        } else {
            Log.d(TAG, "playDisappearAnimator->unexpect pos: " + pos + "/" + currentPos);
        }

    }

    private void continueAnimator(View view, int pos, TCChatEntity entity) {
        // Example: with 20 items, pos 12 gives 20-1-12=7 and fades, while pos 11 gives 8 and is
        // left untouched.
        if (this.mList.size() - 1 - pos < MAXANIMATORCOUNT) {
            long during = ANIMATORDURING;
            float start = 1.0F;
            // Cancels any animator left on a recycled view before starting a new one, so two fades
            // never drive the same view.
            this.stopViewAnimator(view);
            if (pos < this.mAnimatorInfoList.size()) {
                AnimatorInfo info = this.mAnimatorInfoList.get(pos);
                long delay = info.getCreateTime();
                // Resumes a fade already in progress: with 2000 ms elapsed, during is 6000 and
                // start alpha is 6000/8000=0.75.
                during = ANIMATORDURING - (System.currentTimeMillis() - delay);
                start = during * 1.0F / ANIMATORDURING;
                // A fade that would already have finished leaves the row fully transparent instead
                // of restarting it.
                if (during < 0L) {
                    view.setAlpha(0.0F);
                    Log.v(TAG, "continueAnimator->already end animator:" + pos + "/" + entity.getContent() + "-" + during);
                    return;
                }
            }

            Log.v(TAG, "continueAnimator->pos: " + pos + "/" + this.mList.size() + ", alpha:" + start + ", dur:" + during);
            this.playViewAnimator(view, start, during);
        } else {
            Log.v(TAG, "continueAnimator->ignore pos: " + pos + "/" + this.mList.size());
        }

    }

    /**
     * Restarts the full 8-second fade for every visible child and resets its stored start time to
     * now; it stops at the first missing child.
     */
    private void playDisappearAnimator() {
        for (int index= 0; index< mListView.getChildCount(); index++) {
            View view = mListView.getChildAt(index);
            if (null == view) {
                Log.w(TAG, "playDisappearAnimator->view not found: " + index + "/" + mListView.getCount());
                return;
            }

            // Adapter position is the first visible position plus the child index, which is also
            // the index into mAnimatorInfoList.
            int pos = this.mListView.getFirstVisiblePosition() + index;
            if (pos < this.mAnimatorInfoList.size()) {
                AnimatorInfo info = this.mAnimatorInfoList.get(pos);
                info.setCreateTime(System.currentTimeMillis());
            } else {
                Log.e(TAG, "playDisappearAnimator->error: " + pos + "/" + this.mAnimatorInfoList.size());
            }

            this.playViewAnimator(view, 1.0F, ANIMATORDURING);
        }

    }

    private void playViewAnimator(View view, int pos, TCChatEntity entity) {
        // contains relies on TCChatEntity's equals, so an equal entity bound again keeps its first
        // start time.
        if (!this.mArray.contains(entity)) {
            this.mArray.add(entity);
            this.mAnimatorInfoList.add(new AnimatorInfo(System.currentTimeMillis()));
        }

        // During a touch scroll rows stay fully opaque; the fade runs only while the list is idle.
        if (this.mScrolling) {
            view.setAlpha(1.0F);
        } else {
            this.continueAnimator(view, pos, entity);
        }

    }

    private void continueAllAnimator() {
    }

    private void clearFinishItem() {
        // Drops the oldest messages beyond 50 along with their start times, keeping both lists
        // aligned from the front.
        while (this.mList.size() > MAXITEMCOUNT) {
            this.mList.remove(0);
            if (this.mAnimatorInfoList.size() > 0) {
                this.mAnimatorInfoList.remove(0);
            }
        }

        while (this.mArray.size() > 100) {
            this.mArray.remove(0);
        }

        // Trims the oldest start times until there are fewer than list items; e.g. 50 items with
        // 50 times leaves 49, and an empty list empties this list then breaks.
        while (this.mAnimatorInfoList.size() >= this.mList.size()) {
            Log.e(TAG, "clearFinishItem->error size: " + this.mAnimatorInfoList.size() + "/" + this.mList.size());
            if (this.mAnimatorInfoList.size() > 0) {
                this.mAnimatorInfoList.remove(0);
            } else {
                break;
            }
        }

    }

    /**
     * Works from the newest item backwards, inflating a fresh row for each and summing measured
     * heights, stopping after 7 rows or once the sum passes the cap.
     */
    private void redrawListViewHeight() {
        if (this.mList.size() <= 0) {
            return;
        }

        if (this.mTotalHeight >= this.MAXLISTVIEWHEIGHT) {
            return;
        }

        int count = 0;
        int totalHeight = 0;

        for (int index = this.mList.size() - 1; index >= 0; --index) {
            View view = this.getView(index, null, this.mListView);
            int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(MeasureSpec.makeMeasureSpec(this.MAXLISTVIEWHEIGHT, MeasureSpec.AT_MOST), heightMeasureSpec);
            totalHeight += view.getMeasuredHeight();
            // When a row overflows, the total is clamped to the cap and the loop breaks before
            // count grows, so that row adds no divider.
            if (totalHeight > this.MAXLISTVIEWHEIGHT) {
                totalHeight = this.MAXLISTVIEWHEIGHT;
                break;
            }

            ++count;
            if (count >= ITEM_COUNT) {
                break;
            }
        }


        this.mTotalHeight = totalHeight;
        android.view.ViewGroup.LayoutParams params = this.mListView.getLayoutParams();
        // Example: 7 rows of 40px with a 2px divider give 280 + 2*6 = 292px.
        params.height = totalHeight + this.mListView.getDividerHeight() * (count - 1);
        this.mListView.setLayoutParams(params);
    }

    private void stopAnimator() {
        Iterator iterator = this.mAnimatorSetList.iterator();

        while (iterator.hasNext()) {
            AnimatorSet set = (AnimatorSet) iterator.next();
            set.cancel();
        }

        this.mAnimatorSetList.clear();
    }

    private void resetAlpha() {
        for (int index = 0; index < this.mListView.getChildCount(); ++index) {
            View view = this.mListView.getChildAt(index);
            view.setAlpha(1.0F);
        }

    }

    public void notifyDataSetChanged() {
        Log.v(TAG, "notifyDataSetChanged->scroll: " + this.mScrolling);
        // The base call runs first so the ListView sees the new count before the height and bottom
        // position are recomputed.
        super.notifyDataSetChanged();
        this.redrawListViewHeight();

        // Posted so setSelection runs after the ListView lays out the new count; otherwise the
        // last index could point past the laid-out rows.
        this.mListView.post(new Runnable() {
            @Override
            public void run () {
                if (bleItem) {
                    mListView.setSelection(mListView.getCount() - 1); // 滚动到ListView的最底部
                }
            }
        });

    }

    /**
     * A fling leaves mScrolling unchanged.
     */
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // mScrolling is read by playViewAnimator to keep rows opaque while a finger drags the
        // list.
        switch(scrollState) {
            case SCROLL_STATE_IDLE:
                this.mScrolling = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                this.mScrolling = true;
                break;
            case SCROLL_STATE_FLING:
                break;
        }
    }

    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True when the last visible row is the final item, including when all items fit on
        // screen; the listener is called on every callback, not only when this changes.
        if(firstVisibleItem+visibleItemCount==totalItemCount){
            bleItem=true;
            Log.e("滚动事件1","滚动到底部");
            if(onItemMoreClick!=null){
                onItemMoreClick.onItemMoreClick(true);
            }
        }else {
            if(onItemMoreClick!=null){
                onItemMoreClick.onItemMoreClick(false);
                Log.e("滚动事件2","滚动到其他");
            }
            bleItem=false;
        }

    }

    /**
     * Row views cached under tag_first so recycled rows skip findViewById.
     */
    static class ViewHolder {
        public TextView sendContext;    //消息内容
        public ImageView iv_refresh;
    }

    /**
     * Holds the time in milliseconds at which a row's fade started; continueAnimator subtracts it
     * from the current time.
     */
    class AnimatorInfo {
        long createTime;

        public AnimatorInfo(long time) {
            this.createTime = time;
        }

        public long getCreateTime() {
            return this.createTime;
        }

        public void setCreateTime(long time) {
            this.createTime = time;
        }
    }

    public interface OnItemMoreClick {               //是否滚动到底部回调
        void onItemMoreClick(boolean it);
    }

    public interface OnItemClick {               //刷新按钮点击回调
        void onItemClick(int position);
    }
}
