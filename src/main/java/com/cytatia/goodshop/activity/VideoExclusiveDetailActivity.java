/*
 * Shows a detail screen for the room whose id arrives in the "id" intent extra. It has a header
 * and a tab pager under a collapsing app bar. getLiveRoom fills the header on every resume, and
 * closes the screen if the request fails. getQueryGrouping builds the tabs: the first is a
 * VideoListFragment and each later one is a ProductListFragment for its grouping. Pull-to-refresh
 * forwards to the fragment of the selected page. It is allowed only when the app bar is fully
 * expanded and the pager is not being dragged. The Jzvd player is given the back key and is
 * released on destroy.
 */
package com.cytatia.goodshop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.LiveRoomInfoBean;
import com.cytatia.goodshop.bean.QueryGroupingBean;
import com.cytatia.goodshop.fragment.ProductListFragment;
import com.cytatia.goodshop.fragment.VideoListFragment;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.Util;
import com.cytatia.goodshop.util.VideoLiveTabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoExclusiveDetailActivity extends BaseActivity implements NewHeaderRefreshView.openClos {
    @BindView(R.id.vp_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    VideoLiveTabLayout mTabLayout;
    //下拉刷新
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;



    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Tab titles, kept in step with fragments by index, because getPageTitle reads both by the
     * same pager position.
     */
    private List<String> TitleStr;
    private VideoListFragment videoListFragment;
    /**
     * Holds the fragments for tabs 1 and up, so tab i is at index i - 1. onRefreshBegin relies on
     * that offset.
     */
    private List<ProductListFragment> productListFragments;
    private List<Fragment> fragments;
    private FragmentPagerAdapter mAdapter;
    private Drawable drawable2;
    private LiveRoomInfoBean liveRoomInfoBean = null;
    /**
     * Read from the intent with a default of 0. Both requests and both fragment factories receive
     * it.
     */
    private int id;
    public boolean isVideo = true;
    //当前选中那个页面
    private int page = 0;
    //顶部栏完全展开时才允许下拉刷新
    private boolean ptrScrollY = true;
    //页面拖动切换时不允许下拉刷新
    private boolean isScrollY = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_room_detail2);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", 0);
        // A rounded badge, 40dp by 18dp with 13dp white text on an orange fill, that setTextStyle
        // puts in front of the room name.
        drawable2 = TextDrawable.builder()
                .beginConfig()
                .width(Util.dip2px(this, 40))
                .height(Util.dip2px(this, 18))
                .textColor(getResources().getColor(R.color.white))
                .fontSize(Util.dip2px(this, 13))
                .endConfig()
                .buildRoundRect("视频", Color.parseColor("#FC8F0F"), Util.dip2px(this, 4));
        // ImageSpan draws inside the drawable's bounds, so they must be set before the badge is
        // used, or it would draw with empty bounds.
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
                drawable2.getMinimumHeight());
        // initView creates the lists and the adapter that the getQueryGrouping callback fills. It
        // has to run before the request is sent.
        initView();
        setAdapter();
        getQueryGrouping();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so coming back from another screen reloads
        // the header.
        getLiveRoom();
    }

    /**
     * Turns the grouping list into tabs. With groupings A, B and C, tab A gets
     * VideoListFragment(id) at fragments[0]. B gets ProductListFragment(id, B's id) at
     * productListFragments[0] and fragments[1], and C goes to [1] and [2]. The first grouping's
     * own id is never used.
     */
    public void getQueryGrouping() {
        RestClient.apiService().getQueryGrouping().enqueue(new Callback<QueryGroupingBean>() {
            @Override
            public void onResponse(Call<QueryGroupingBean> call, Response<QueryGroupingBean> response) {
                if (RestClient.processResponseError(VideoExclusiveDetailActivity.this, response)) {
                    QueryGroupingBean queryGroupingBean = response.body();
                    productListFragments.clear();
                    fragments.clear();
                    for (int i = 0; i < queryGroupingBean.getReturnData().size(); i++) {
                        TitleStr.add(queryGroupingBean.getReturnData().get(i).getName());
                    }
                    for (int i = 0; i < TitleStr.size(); i++) {
                        mTabLayout.addTab(TitleStr.get(i));
                        if (i == 0) {
                            videoListFragment = VideoListFragment.newInstance(id);
                            fragments.add(videoListFragment);
                        } else {
                            productListFragments.add(ProductListFragment.newInstance(id, queryGroupingBean.getReturnData().get(i).getId()));
                            fragments.add(productListFragments.get(i - 1));
                        }
                    }
                    // Links the tab layout to the pager after the tabs are added.
                    // notifyDataSetChanged then makes the pager pick up the new fragment count.
                    mTabLayout.setupWithViewPager(mViewPager);
                    mAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(Call<QueryGroupingBean> call, Throwable t) {
                // On a network failure the error is reported and the pager keeps whatever
                // fragments it already had.
                RestClient.processNetworkError(VideoExclusiveDetailActivity.this, t);
            }
        });
    }


    private void initView() {
        TitleStr = new ArrayList<>();
        productListFragments = new ArrayList<>();
        fragments = new ArrayList<>();

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //创建ViewPager适配器
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TitleStr.get(position);
            }
        };
        //给ViewPager设置适配器
        mViewPager.setAdapter(mAdapter);

        // Keeps the tab indicator in line with swipes. The listener below is set through the
        // separate single-listener slot, so both run.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout.getTabLayout()));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // page selects the fragment that a pull-to-refresh reloads.
                page = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Refresh is blocked only while a finger drags the pages, and allowed again once
                // they settle or go idle.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isScrollY = false;
                } else {
                    isScrollY = true;
                }
            }
        });
    }

    /**
     * Loads the room header. A response that processResponseError rejects closes the screen, and
     * so does a network failure.
     */
    public void getLiveRoom() {
        RestClient.apiService().getLiveRoom(id).enqueue(new Callback<LiveRoomInfoBean>() {
            @Override
            public void onResponse(Call<LiveRoomInfoBean> call, Response<LiveRoomInfoBean> response) {
                if (RestClient.processResponseError(VideoExclusiveDetailActivity.this, response)) {
                    // Kept so the edit button can pass it on. Until this response arrives it is
                    // null.
                    liveRoomInfoBean = response.body();
                    setTextStyle(liveRoomInfoBean.getReturnData().getLiveName(), drawable2, tv_detail_live_name);
                    tv_detail_live_id.setText("直播间ID：" + liveRoomInfoBean.getReturnData().getRoomId());
                    //直播间封面图片
                    RequestBuilder<Drawable> req = Glide.with(VideoExclusiveDetailActivity.this)
                            .load(liveRoomInfoBean.getReturnData().getCoverImg())
                            .skipMemoryCache(false)
                            .placeholder(R.mipmap.list_icon_add_pictures);
                    req.into(tv_detail_live_fm);

                    RequestBuilder<Drawable> req1 = Glide.with(VideoExclusiveDetailActivity.this)
                            .load(liveRoomInfoBean.getReturnData().getShareImg())
                            .skipMemoryCache(false)
                            .placeholder(R.mipmap.list_icon_add_pictures);
                    req1.into(tv_detail_live_share);

                    RequestBuilder<Drawable> req2 = Glide.with(VideoExclusiveDetailActivity.this)
                            .load(liveRoomInfoBean.getReturnData().getAppImg())
                            .skipMemoryCache(false)
                            .placeholder(R.mipmap.list_icon_add_pictures);
                    req2.into(tv_detail_mm_share);
                } else {
                    VideoExclusiveDetailActivity.this.finish();
                }
            }

            @Override
            public void onFailure(Call<LiveRoomInfoBean> call, Throwable t) {
                VideoExclusiveDetailActivity.this.finish();
                RestClient.processNetworkError(VideoExclusiveDetailActivity.this, t);
            }
        });
    }

    protected void setAdapter() {
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Page 0 is the video tab. Its fragment is null until the grouping response
                // arrives, hence the check. Any other page maps to productListFragments[page - 1],
                // so page 2 reloads index 1.
                if (page == 0) {
                    if (videoListFragment != null) {
                        videoListFragment.LiveVideoSelected(true);
                    }
                } else {
                    productListFragments.get(page - 1).LiveRoomDetail(true);
                }
                // Called right after asking the fragment to reload, so the header closes at once
                // rather than waiting for the fragment's data.
                ptrMain.refreshComplete();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (isScrollY == false) {
                    return false;
                }
                if (ptrScrollY == false) {
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appbar, int verticalOffset) {

                // An offset of 0 means the app bar is fully expanded. Any collapse blocks refresh
                // until it opens fully again.
                if (verticalOffset == 0) {
                    ptrScrollY = true;
                } else {
                    ptrScrollY = false;
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_detail_live_bj, R.id.tv_delete_group})
    public void onViewClicked(View view) {
        // Dispatches on the clicked id. The edit case passes liveRoomInfoBean, which is still null
        // if getLiveRoom has not answered yet.
        switch (view.getId()) {
            case R.id.tv_detail_live_bj:
                startActivity(new Intent(this, NewBuildVideoRoomActivity.class).putExtra("liveRoomInfoBean", liveRoomInfoBean));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * The refresh header's callbacks need no action on this screen.
     */
    @Override
    public void open() {

    }

    @Override
    public void cloase() {

    }

    @Override
    public void missTop() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // The boolean from Jzvd.backPress is ignored here. Pausing only gives the player its
        // back-key handling.
        Jzvd.backPress();
    }

    @Override
    public void onBackPressed() {
        // If the player handles the back key, the activity stays open. Only otherwise does the
        // normal back behaviour run.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every Jzvd player once the activity is destroyed.
        Jzvd.releaseAllVideos();
    }

    private void setTextStyle(String text, Drawable drawable2, TextView tv_detail_live_name) {
        // Three spaces go in front of the text, and the span covers only index 0. The badge
        // therefore replaces the first space and the other two separate it from the name; "Room"
        // becomes badge, two spaces, "Room".
        SpannableString spannableString = new SpannableString("   " + text);
        if (drawable2 != null) {
            ImageSpan span1 = new ImageSpan(drawable2);
            spannableString.setSpan(span1, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan("", 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv_detail_live_name.setText(spannableString);
    }

    TextView tv_detail_live_name;
    TextView tv_detail_live_id;
    ImageView tv_detail_live_fm;
    TextView tv_delete_group;
    ImageView tv_detail_live_share;
    ImageView tv_detail_mm_share;
}
