/*
 * Shows a full-screen pager of images from a list of URLs passed in the intent, starting at a
 * given position, with a row of dot indicators that marks the current page. onCreate reads
 * "listData" and "position", builds the dots and then the pager. Each page change re-highlights
 * the dots and rebuilds them through setDot. The inner adapter inflates pages from a layout, loads
 * each image with Glide and keeps removed pages in a cache for reuse. Tapping any image closes the
 * activity.
 */
package com.cytatia.goodshop.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PersonalPhotosListActivity extends BaseActivity {

    ViewPager mViewPager;

    LinearLayout mLinearLayoutDot;

    private java.util.List<ImageView> mImageViewDotList;
    private MyViewPagerAdapter adapter;
    /**
     * currentPosition and dotPosition track the selected page, and prePosition holds the
     * previously highlighted dot. If delPos is anything but -1, setDot clears the old dots first.
     */
    private int currentPosition = 0;
    private int dotPosition = 0;
    private int prePosition;
    private int delPos = -1;
    String imgUrl = "";
    List<String> stringList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_list);
        ButterKnife.bind(this);

        stringList = (List<String>) getIntent().getSerializableExtra("listData");
        currentPosition = getIntent().getIntExtra("position", 0);
        dotPosition = currentPosition;
        // Set to 0 so that every later setDot call removes the existing dot views before adding
        // new ones.
        delPos = 0;
        // Fills mImageViewDotList, which onPageSelected indexes into.
        setDot();
        setViewPager();
    }

    /**
     * 设置ViewPager
     */
    private void setViewPager() {

        adapter = new MyViewPagerAdapter(stringList, this);
        //给ViewPager设置适配器
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(currentPosition);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //用于监听ViewPager滑动到了第几页，而去设置那个小圆点颜色
                //这值是根据前面的小圆点，和ViewPager的position而来的，这个从小圆点的添加就可以看到。
                if (position == 0) {
                    currentPosition = 0;
                    dotPosition = 0;
                } else {
                    currentPosition = position;
                    dotPosition = position;
                }

                imgUrl = stringList.get(position);
                // Swaps the highlight from the old dot to the new one in the current list, before
                // setDot replaces the whole row.
                if (prePosition < stringList.size()) {
                    mImageViewDotList.get(prePosition).setBackgroundResource(R.drawable.shape_point_normal);
                    mImageViewDotList.get(dotPosition).setBackgroundResource(R.mipmap.icon_footline_w);
                }
                prePosition = dotPosition;

                // Rebuilds every dot from scratch and highlights only dotPosition, so the row ends
                // up showing the selected page whatever the step above did.
                setDot();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The current page is re-applied without animation once scrolling stops.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mViewPager.setCurrentItem(currentPosition, false);
                }
            }
        });
    }

    /**
     * 设置点
     */
    private void setDot() {
        // A fresh list on each call. The views from the old list are removed from the layout just
        // below when delPos is not -1.
        mImageViewDotList = new ArrayList<>();
        if (delPos != -1) {
            mLinearLayoutDot.removeAllViews();

        }
        //创建新的点
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 10);

        params.rightMargin = 20;
        for (int i = 0; i < stringList.size(); i++) {
            ImageView dot = new ImageView(this);
            dot.setLayoutParams(params);
            dot.setBackgroundResource(R.drawable.shape_point_normal);
            mLinearLayoutDot.addView(dot);
            mImageViewDotList.add(dot);
        }
        // Highlights the dot at dotPosition, and skips this when the position is past the end of
        // the list.
        if (dotPosition < mImageViewDotList.size())
            mImageViewDotList.get(dotPosition).setBackgroundResource(R.mipmap.icon_footline_w);
    }


    public class MyViewPagerAdapter extends PagerAdapter {
        private Context mContext;
        private List<String> list;
        /**
         * Page views removed by destroyItem wait here, and instantiateItem takes from here before
         * inflating anything new.
         */
        private LinkedList<View> mViewCache = null;

        private LayoutInflater mLayoutInflater = null;

        public MyViewPagerAdapter(List<String> list, Context context) {
            super();
            this.list = list;
            this.mContext = context;
            mLayoutInflater = LayoutInflater.from(this.mContext);
            mViewCache = new LinkedList<View>();
        }


        public final class ViewHolder {
            public ImageView imageView;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View itemView = null;
            ViewHolder holder = null;
            // Inflates a new page and stores its ImageView in a ViewHolder tag only when the cache
            // is empty. Otherwise it reuses the oldest cached page and its holder.
            if (mViewCache.size() == 0) {
                itemView = mLayoutInflater.inflate(R.layout.item_photo_image, null, false);
                ImageView imageView = itemView.findViewById(R.id.img);
                holder = new ViewHolder();
                holder.imageView = imageView;
                itemView.setTag(holder);
            } else {
                itemView = mViewCache.removeFirst();
                holder = (ViewHolder) itemView.getTag();
            }
            // Loads the URL for this position and shows a placeholder until it arrives. On a
            // reused view this request replaces the earlier image.
            Glide.with(mContext).load(list.get(position)).placeholder(R.mipmap.zw_x).into(holder.imageView);
            container.addView(itemView, ViewPager.LayoutParams.FILL_PARENT, ViewPager.LayoutParams.FILL_PARENT);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();

                }
            });

            return itemView;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the page and caching it pairs with instantiateItem. The key object is the
            // page view itself, which is why isViewFromObject compares by identity.
            View view = (View) object;
            container.removeView(view);
            mViewCache.add(view);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }


}
