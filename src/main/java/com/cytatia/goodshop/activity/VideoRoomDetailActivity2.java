/*
 * Shows one live room, identified by the "id" intent extra, with a header above a tab pager. The
 * header holds the name with a "视频" badge, the room ID, and cover and share images. onCreate
 * builds the badge, then initView creates the lists and pager adapter, and setAdapter wires up
 * pull-to-refresh. getQueryGrouping then fills the tabs: tab 0 holds a video list fragment and
 * each later tab holds a product list fragment. Each onResume reloads the room info and finishes
 * the activity if that request fails. Pull-to-refresh is passed to the fragment of the current
 * page. It runs only when the pager isn't being dragged and the app bar is fully expanded.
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
import android.text.SpannableString;
import android.text.Spanned;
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

/**
 * 直播间详情
 */

public class VideoRoomDetailActivity2 extends BaseActivity implements NewHeaderRefreshView.openClos {

    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.tab)
    VideoLiveTabLayout mTabLayout;

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_detail_live_name)
    TextView tv_detail_live_name;
    @BindView(R.id.tv_detail_live_id)
    TextView tv_detail_live_id;
    @BindView(R.id.tv_detail_live_fm)
    ImageView tv_detail_live_fm;
    @BindView(R.id.tv_detail_live_share)
    ImageView tv_detail_live_share;
    @BindView(R.id.tv_delete_group)
    TextView tv_delete_group;
    public boolean isVideo = true;//是视频列表
    /**
     * True only while the app bar's vertical offset is 0, meaning fully expanded.
     * checkCanDoRefresh refuses to refresh while it is false.
     */
    private boolean ptrScrollY = true;
    /**
     * False while the ViewPager is being dragged, so a horizontal swipe can't start a
     * pull-to-refresh.
     */
    private boolean isScrollY = true;
    private FragmentPagerAdapter mAdapter;
    private LiveRoomInfoBean liveRoomInfoBean = null;
    /**
     * Room id read from the intent, or 0 when the extra is missing. It is passed to both requests
     * and to every tab fragment.
     */
    private int id;

    /**
     * Holds only the product tabs. Tab i (for i ≥ 1) is stored at index i - 1, and onRefreshBegin
     * relies on that offset.
     */
    private List<ProductListFragment> productListFragments;
    private List<Fragment> fragments;
    private List<String> TitleStr;
    private VideoListFragment videoListFragment;
    private Drawable drawable2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_room_detail2);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", 0);
        // Builds the orange rounded "视频" badge once, sized in dp through Util.dip2px. getLiveRoom
        // reuses it on every refresh of the name.
        drawable2 = TextDrawable.builder().beginConfig()
                .width(Util.dip2px(this, 40))//设置宽度
                .height(Util.dip2px(this, 18))//设置高度
                .textColor(getResources().getColor(R.color.white))//设置字体颜色
                .fontSize(Util.dip2px(this, 13))
                .endConfig()
                .buildRoundRect("视频", Color.parseColor("#FC8F0F"), Util.dip2px(this, 4));
        // An ImageSpan draws a drawable using its bounds, so the bounds must be set before
        // setTextStyle uses it.
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        // initView has to run before setAdapter and getQueryGrouping. It creates the lists and the
        // adapter that their callbacks read and change.
        initView();
        setAdapter();
        getQueryGrouping();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header is reloaded each time the activity returns to the
        // foreground. This includes coming back from NewBuildVideoRoomActivity.
        getLiveRoom();
    }

    public void getQueryGrouping() {
        RestClient.apiService().getQueryGrouping().enqueue(new Callback<QueryGroupingBean>() {
            @Override
            public void onResponse(Call<QueryGroupingBean> call, Response<QueryGroupingBean> response) {
                if (RestClient.processResponseError(VideoRoomDetailActivity2.this, response)) {
                    QueryGroupingBean queryGroupingBean = response.body();
                    productListFragments.clear();
                    fragments.clear();
                    // Every returned group adds a title, so the number of tabs equals the number
                    // of groups.
                    for (int m = 0; m < queryGroupingBean.getReturnData().size(); m++) {
                        TitleStr.add(queryGroupingBean.getReturnData().get(m).getName());
                    }
                    // Example with 3 groups: fragments becomes [video, product(group 1 id),
                    // product(group 2 id)] and productListFragments holds 2 items. Group 0
                    // provides only its tab name.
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
                    // The tabs are linked to the pager first, then notifyDataSetChanged makes the
                    // adapter pick up the newly filled fragments list.
                    mTabLayout.setupWithViewPager(mViewPager);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<QueryGroupingBean> call, Throwable t) {
                RestClient.processNetworkError(VideoRoomDetailActivity2.this, t);
            }
        });
    }

    /**
     * Index of the selected pager page. 0 is the video tab, and n ≥ 1 refers to
     * productListFragments[n - 1].
     */
    private int page = 0;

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
        // The adapter reads the live fields and lists on every call, so filling fragments and
        // TitleStr later and calling notifyDataSetChanged is enough to show new tabs. TitleStr and
        // fragments must stay the same length.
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
        mViewPager.setAdapter(mAdapter);
        // Keeps the custom tab strip's indicator in step with page swipes. The listener set next
        // is a separate one and doesn't replace this one.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout.getTabLayout()));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                page = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Pull-to-refresh is blocked while the user swipes between tabs.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isScrollY = false;
                } else {
                    isScrollY = true;
                }
            }
        });
    }

    public void getLiveRoom() {
        RestClient.apiService().getLiveRoom(id).enqueue(new Callback<LiveRoomInfoBean>() {
            @Override
            public void onResponse(Call<LiveRoomInfoBean> call, Response<LiveRoomInfoBean> response) {
                // A non-success response closes the screen, because the header can't be shown
                // without room info.
                if (RestClient.processResponseError(VideoRoomDetailActivity2.this, response)) {
                    liveRoomInfoBean = response.body();
                    // Prefixes the room name with the video badge.
                    setTextStyle(liveRoomInfoBean.getReturnData().getLiveName(), drawable2, tv_detail_live_name);
                    tv_detail_live_id.setText("直播间ID：" + liveRoomInfoBean.getReturnData().getRoomId());
                    Glide.with(VideoRoomDetailActivity2.this).load(liveRoomInfoBean.getReturnData().getCoverImg()).skipMemoryCache(false).placeholder(R.mipmap.list_icon_add_pictures).into(tv_detail_live_fm);
                    Glide.with(VideoRoomDetailActivity2.this).load(liveRoomInfoBean.getReturnData().getShareImg()).skipMemoryCache(false).placeholder(R.mipmap.list_icon_add_pictures).into(tv_detail_live_share);
                } else {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<LiveRoomInfoBean> call, Throwable t) {
                // A network failure also closes the screen, and the error is then passed to
                // RestClient.
                finish();
                RestClient.processNetworkError(VideoRoomDetailActivity2.this, t);
            }
        });
    }

    protected void setAdapter() {
        // The header receives this activity as its open/close callback, which is why the class
        // implements NewHeaderRefreshView.openClos.
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (page == 0) {
                    // the tabs may not be loaded yet
                    if (videoListFragment != null) {
                        videoListFragment.LiveVideoSelected(true);
                    }
                } else {
                    // Uses the page - 1 offset: page 2 refreshes productListFragments[1].
                    productListFragments.get(page - 1).LiveRoomDetail(true);
                }
                // The refresh indicator is closed right after the fragment has been asked to
                // refresh. It does not wait for the fragment's reload to finish.
                ptrMain.refreshComplete();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                             View content, View header) {
                if (!isScrollY) {
                    return false;
                }
                if (!ptrScrollY) {
                    return false;
                }
                // Both flags passed, so the library's default check decides whether the content is
                // scrolled to its top.
                return super.checkCanDoRefresh(frame, content, header);
            }
        });

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded. Any collapse gives a
                // non-zero offset and blocks refresh.
                if (verticalOffset == 0) {
                    ptrScrollY = true;
                } else {
                    ptrScrollY = false;
                }
            }
        });
    }

    @Override
    public void open() {

    }

    @Override
    public void missTop() {

    }

    @Override
    public void cloase() {

    }

    @OnClick({R.id.iv_back, R.id.tv_delete_group, R.id.tv_detail_live_bj, R.id.tv_make_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete_group:
                break;
            case R.id.tv_detail_live_bj:
                // Passes the last loaded room info to the edit screen. It is null if getLiveRoom
                // hasn't answered yet.
                startActivity(new Intent(this, NewBuildVideoRoomActivity.class).putExtra("liveRoomInfoBean", liveRoomInfoBean));
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Lets the Jzvd player run its own back handling when the activity is paused.
        Jzvd.backPress();
    }

    @Override
    public void onBackPressed() {
        // If the player consumed the back press, the activity stays open. Otherwise normal back
        // handling closes it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every Jzvd player when the activity is destroyed.
        Jzvd.releaseAllVideos();
    }

    /**
     * Prepends three spaces and replaces character 0 with the drawable. The other two spaces leave
     * a gap after the badge. For example, "Room" becomes "   Room", with the badge at index 0 and
     * the text starting at index 3.
     */
    private void setTextStyle(String string, Drawable drawable, TextView textView) {
        SpannableString spannableString = new SpannableString("   " + string);
        if (drawable != null) {
            // The image covers only character 0.
            spannableString.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan("", 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }
}
