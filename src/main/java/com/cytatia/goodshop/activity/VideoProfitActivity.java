/*
 * Shows the user's video earnings: a collapsible header with coin and cash totals above three
 * swipeable tabs (promotion, browsing, friend contributions), all wrapped in pull-to-refresh.
 * onCreate builds tabs and fragments in one fixed order, and the position-based branches in the
 * refresh handler and page listener depend on that order: 0 is the promotion fragment, 1 browsing,
 * 2 friends. onResume refetches the totals and the margin-payment status each time the screen
 * returns. The status is kept in whetherToPayMarginBean, which both the status callback and later
 * tab switches read to decide whether to show the promotion dialog on tab 0.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.MyIncomeStaticsBean;
import com.cytatia.goodshop.bean.StringEntity;
import com.cytatia.goodshop.bean.WhetherToPayMarginBean;
import com.cytatia.goodshop.fragment.BrowseProfitFragment;
import com.cytatia.goodshop.fragment.FriendsProfitFragment;
import com.cytatia.goodshop.fragment.PromotionProfitFragment;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.EnhanceTabLayout;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;
import com.cytatia.goodshop.view.StickyNavLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 小视频收益
 */
public class VideoProfitActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tab)
    EnhanceTabLayout mTabLayout;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_coin_all)
    TextView tv_coin_all;
    @BindView(R.id.tv_money_all)
    TextView tv_money_all;
    @BindView(R.id.tv_min_money)
    TextView tv_min_money;
    @BindView(R.id.tv_dh)
    TextView tv_dh;


    /**
     * Last cash total received from getMyIncomeStatics; getExchangeCoin reads it for its toast, so
     * it stays 0.0 until the first stats response arrives.
     */
    double moneyAll;
    /**
     * True only while the app bar is fully expanded (offset 0); the refresh check reads it.
     */
    private boolean ptrScrollY = true;
    /**
     * False while the ViewPager is being dragged sideways; the refresh check reads it too.
     */
    private boolean isScrollY = true;
    /**
     * Read from the launching Intent with a default of 0, then passed on to the promotion fragment
     * and to MyRecordActivity.
     */
    private int supplier;
    private List<String> listTitles;
    private List<Fragment> fragments;
    private PromotionProfitFragment fragment1;
    private BrowseProfitFragment fragment2;
    private FriendsProfitFragment fragment3;
    /**
     * Index of the selected tab, updated by onPageSelected; it picks which fragment reloads and
     * gates the promotion dialog to tab 0.
     */
    private int page = 0;

    WhetherToPayMarginBean whetherToPayMarginBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_profit);
        ButterKnife.bind(this);

        // A missing "supplier" extra becomes 0.
        supplier = getIntent().getIntExtra("supplier", 0);
        listTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        listTitles.add("推广收益");
        listTitles.add("浏览收益");
        listTitles.add("好友贡献");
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
        // Tabs are added in listTitles order, so the tab index equals the fragment index in the
        // adapter.
        for (int i = 0; i < listTitles.size(); i++) {
            mTabLayout.addTab(listTitles.get(i));
        }
        mTabLayout.setupWithViewPager(mViewPager);
        fragment1 = PromotionProfitFragment.newInstance(listTitles.get(0));
        fragment2 = BrowseProfitFragment.newInstance(listTitles.get(1));
        fragment3 = FriendsProfitFragment.newInstance(listTitles.get(2));
        // The add order must match listTitles, because the adapter pairs fragments.get(i) with
        // listTitles.get(i).
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);

        // Returns the prebuilt fragments by position, so each tab always shows the same instance
        // that this activity also calls directly.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                return listTitles.get(position);
            }
        };
        mViewPager.setAdapter(adapter);
        //让TabLayout跟随ViewPager的滑动
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout.getTabLayout()));
        mTabLayout.setupWithViewPager(mViewPager);

        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        whetherToPayMargin();
        getMyIncomeStatics();
    }

    /**
     * Wires pull-to-refresh to the current tab and blocks the pull whenever the header is
     * collapsed or a horizontal swipe is in progress.
     */
    void init() {

        //刷新
        final NewHeaderRefreshView header1 = new NewHeaderRefreshView(this);
        ptrMain.setHeaderView(header1);
        ptrMain.addPtrUIHandler(header1);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refreshes the totals and then only the visible tab's list, chosen by
                // page.
                getMyIncomeStatics();
                if (page == 0) {
                    fragment1.getBrowseDetail(true);
                }else if(page==1){
                    fragment2.getBrowseDetail(true);
                }else{
                    fragment3.getchannelDetailList(true);
                }
                ptrMain.refreshComplete();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Both flags must allow it. For example, during a sideways swipe isScrollY is
                // false, so the pull is refused even when the header is expanded. When both allow
                // it, the default check still applies.
                if (!isScrollY) {
                    return false;
                }
                if (!ptrScrollY) {
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {


                // An offset of 0 means the app bar is fully expanded; any collapse, even one
                // pixel, disables pull-to-refresh.
                if (i == 0) {
                    ptrScrollY = true;
                } else {
                    ptrScrollY = false;
                }


            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each tab switch reloads that tab's list with true, so returning to a tab
                // refreshes it.
                page = position;
                if (page == 0) {
                    fragment1.getBrowseDetail(true);
                }else if(page==1){
                    fragment2.getBrowseDetail(true);
                }else{
                    fragment3.getchannelDetailList(true);
                }
                // The bean is null until the first margin-status response, so early switches show
                // no dialog. Afterward, every switch back to tab 0 shows it again while the status
                // is unpaid.
                if (whetherToPayMarginBean != null) {
                    if (whetherToPayMarginBean.getReturnData().getWhetherPaid() == 0 && page==0) {
                        promotionDialog();
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A horizontal swipe must not also start a pull-to-refresh.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isScrollY = false;
                } else {
                    isScrollY = true;
                }
            }
        });

    }

    /**
     * Fetches totals for the orgId stored in SPUtil and fills the header views. The response UI is
     * updated only when RestClient.processResponseError returns true.
     */
    void getMyIncomeStatics() {
        RestClient.apiService().getMyIncomeStatics(SPUtil.getString("orgId")).enqueue(new Callback<MyIncomeStaticsBean>() {
            @Override
            public void onResponse(Call<MyIncomeStaticsBean> call, Response<MyIncomeStaticsBean> response) {
                if (RestClient.processResponseError(VideoProfitActivity.this, response)) {



                    // Concatenating with "" turns the numeric totals into text for setText.
                    tv_coin_all.setText("" + response.body().getReturnData().getCoinAll());
                    tv_money_all.setText("" + response.body().getReturnData().getMoneyAll());
                    // Cached so that getExchangeCoin can report the amount without reading it from
                    // its own response.
                    moneyAll = response.body().getReturnData().getMoneyAll();



                }
            }

            @Override
            public void onFailure(Call<MyIncomeStaticsBean> call, Throwable t) {
                RestClient.processNetworkError(VideoProfitActivity.this, t);
            }
        });
    }

    /**
     * Calls the exchange endpoint. On success the toast reports the cached moneyAll, not a value
     * from the exchange response.
     */
    void getExchangeCoin() {
        RestClient.apiService().getExchangeCoin().enqueue(new Callback<StringEntity>() {
            @Override
            public void onResponse(Call<StringEntity> call, Response<StringEntity> response) {
                if (RestClient.processResponseError(VideoProfitActivity.this, response)) {
                    ToastUtils.showToastShort("成功兑换" + moneyAll + "元");
                }
            }

            @Override
            public void onFailure(Call<StringEntity> call, Throwable t) {
                RestClient.processNetworkError(VideoProfitActivity.this, t);
            }
        });
    }


    /**
     * Dispatches clicks by view id; the binding class attaches this method to these three views.
     */
    @OnClick({R.id.tv_dh, R.id.iv_back, R.id.tv_exchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exchange:
                startActivity(new Intent(this, ExchangeActivity.class));
                break;
            case R.id.tv_dh:
                DialogToLookTv();
                break;
            default:
                break;
        }
    }

    // 小视频 浏览跳转
    public void DialogToLookTv() {

        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //小视频原始id
        req.userName = "YOUR_MINI_PROGRAM_ID";
        //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.path = "/pages/video/index?orgId=" + SPUtil.getString("orgId");
        // The mini-program type comes from RestClient.TYPEWX rather than being fixed here.
        req.miniprogramType = RestClient.TYPEWX;
        api.sendReq(req);
    }

    private StickyNavLayout.OnScrollChangeListener onScrollChangeListener = new StickyNavLayout.OnScrollChangeListener() {
        @Override
        public void onScrollStart() {

        }

        @Override
        public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollY) {

        }

        @Override
        public void onScrollEnd() {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * 推广弹窗
     */
    void promotionDialog() {
        final Dialog dialog = new DialogUtil(VideoProfitActivity.this).promotionDialog();
        final ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        final TextView tv_promotion_qwsj = (TextView) dialog.findViewById(R.id.tv_promotion_qwsj);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_promotion_qwsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    Intent intent = new Intent(VideoProfitActivity.this, MyRecordActivity.class);
                    intent.putExtra("supplier", supplier);
                    startActivity(intent);
                    // Dismissed after the new activity starts, so pressing back from
                    // MyRecordActivity returns to this screen without the dialog.
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Fetches the margin-payment status, stores it, tells the promotion fragment, and shows the
     * dialog if the status is unpaid and tab 0 is current.
     */
    void whetherToPayMargin() {
        RestClient.apiService().whetherToPayMargin("1").enqueue(new Callback<WhetherToPayMarginBean>() {
            @Override
            public void onResponse(Call<WhetherToPayMarginBean> call, final Response<WhetherToPayMarginBean> response) {
                if (RestClient.processResponseError(VideoProfitActivity.this, response)) {
                    whetherToPayMarginBean = response.body();
                    // An unpaid status flagged as especially is overwritten to 1 on the stored
                    // bean. For example, whetherPaid 0 with isEspecially true becomes 1, so
                    // neither the fragment, this dialog check nor later tab switches treat it as
                    // unpaid.
                    if (whetherToPayMarginBean.getReturnData().getWhetherPaid() == 0 && whetherToPayMarginBean.getReturnData().isEspecially()) {
                        whetherToPayMarginBean.getReturnData().setWhetherPaid(1);
                    }
                    // response.body() returns the same object stored in whetherToPayMarginBean, so
                    // the fragment receives the value after any override above.
                    fragment1.isWhetherPaid(response.body().getReturnData().getWhetherPaid(), supplier);

                    if (response.body().getReturnData().getWhetherPaid() == 0 && page == 0) {
                        promotionDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<WhetherToPayMarginBean> call, Throwable t) {
                RestClient.processNetworkError(VideoProfitActivity.this, t);

            }
        });
    }
}
