/*
 * Shows a distributor's order screen: a header with two summary figures, a single-page ViewPager
 * holding one order list fragment, and a pull-to-refresh frame wrapped around a sticky scrolling
 * layout. onCreate binds the views, builds the pager through init, then loads the header figures
 * with getDetailOrder. The scroll listener stores the latest scroll offset in ptrScrollY, and the
 * refresh handler reads it, so a pull only starts when the content sits at the top.
 * Pull-to-refresh and a 888 result from the search screen both end in the same fragment reload
 * call.
 */
package com.cytatia.goodshop.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.DistributorHomepageBean;
import com.cytatia.goodshop.fragment.DistributorOrderFragment;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.ButtonUtils;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.view.StickyNavLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistributorActivity extends BaseActivity implements NewHeaderRefreshView.openClos {


    /**
     * Views below are filled in by ButterKnife.bind in onCreate, so they are null before that
     * call.
     */
    @BindView((R.id.viewpager))
    ViewPager viewpager;
    /**
     * Backing list for MyAdapter; init clears it before adding, so it holds exactly one fragment.
     */
    List<Fragment> fragments = new ArrayList<>();

    DistributorOrderFragment homeFragment1;
    @BindView((R.id.toolbar_title))
    TextView toolbar_title;
    @BindView((R.id.tv_income))
    TextView tv_income;
    @BindView((R.id.tv_amount))
    TextView tv_amount;
    @BindView(R.id.tip1)
    TextView tip1;
    @BindView(R.id.tip2)
    TextView tip2;

    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.stickyNav)
    StickyNavLayout stickyNav;

    @BindView(R.id.btn_img)
    ImageView btn_img;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView((R.id.rl_title))
    RelativeLayout rl_title;


    /**
     * Starting value for the order fragment, read from the launching intent's "pos" extra; 0 when
     * the extra is absent.
     */
    int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_order);
        // Must run after setContentView and before init, since init and the listeners dereference
        // the bound views.
        ButterKnife.bind(this);
        pos = getIntent().getIntExtra("pos", 0);
        init();
        // Loads the header figures separately from the list; the argument is passed straight
        // through to the API.
        getDetailOrder("1");
        /**
         * PTR
         */
        stickyNav.setOnScrollChangeListener(onScrollChangeListener);
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // No reload happens if the fragment was never created; refreshComplete is then
                // never called either.
                if (homeFragment1 != null) {
                    homeFragment1.NetworkRequest(true);
                    // Called right after the reload call returns, so the header collapses without
                    // waiting on anything NetworkRequest starts.
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Any positive offset from the sticky layout means the content has scrolled, so a
                // pull is refused rather than hijacking the scroll.
                if (ptrScrollY > 0) {
                    return false;
                } else {
                    return super.checkCanDoRefresh(frame, content, header);
                }

            }

        });
    }


    /**
     * 数据初始化
     */
    void init() {
        toolbar_title.setText("分销商订单");

        // Clearing first keeps repeated init calls from stacking duplicate fragments in the pager.
        fragments.clear();

         /*下单列表*/
        homeFragment1 = new DistributorOrderFragment(pos, ptrMain);
        fragments.add(homeFragment1);


        viewpager.setAdapter(new MyAdapter(getSupportFragmentManager()));

        tip1.setText("下单数");
        tip2.setText("佣金(元)");
    }

    /**
     * 监听
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tip1:
                showTips("有效订单数");
                break;
            case R.id.tip2:
                showTips("已付款订单的返利收益");
                break;
            case R.id.btn_img:
                finish();
                break;
            case R.id.iv_search:
                // Rapid double taps are filtered so only one search screen opens; 777 is the
                // request code onActivityResult checks.
                if (!ButtonUtils.isFastDoubleClick2())
                    startActivityForResult(new Intent(DistributorActivity.this, SearchCostOrderActivity.class), 777);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 777 request and 888 result triggers a list reload; every other result is
        // ignored.
        if (resultCode == 888 && requestCode == 777) {
            if (homeFragment1 != null) {
                homeFragment1.NetworkRequest(true);
                ptrMain.refreshComplete();
            }
        }
    }

    /**
     * Latest vertical offset from the scroll listener, read by checkCanDoRefresh; 0 until the
     * first scroll event.
     */
    private float ptrScrollY;

    /**
     * Pages map one-to-one onto the fragments list, so the pager shows a single page.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Header callbacks are required by the interface but need no action on this screen.
     */
    @Override
    public void open() {

    }

    @Override
    public void missTop() {

    }

    @Override
    public void cloase() {

    }

    private int lastScrollY = 0;

    /**
     * actionBar  title 渐变
     */
    private StickyNavLayout.OnScrollChangeListener onScrollChangeListener = new StickyNavLayout.OnScrollChangeListener() {
        @SuppressLint("ResourceAsColor")
        @Override
        public void onScrollChange(View who, int l, int t, int oldt) {
            lastScrollY = oldt;

            ptrScrollY = t;
            // Fade distance is twice the title height; e.g. height 40 gives n=80, and t=20 gives
            // scale 0.25, alpha 63.75, background alpha 255-63=192. If the height is 0, every
            // positive t falls to the white branch.
            int n = toolbar_title.getMeasuredHeight() * 2;
            Log.e("ptrScrollY", "" + ptrScrollY);
            if (t <= 0) {
                rl_title.setBackgroundColor(Color.argb(255, 252, 15, 74));

                toolbar_title.setTextColor(getResources().getColor(R.color.white));
                btn_img.setImageDrawable(getResources().getDrawable(R.mipmap.ic_back_white));
                iv_search.setImageDrawable(getResources().getDrawable(R.mipmap.ic_search_white));
            } else if (t > 0 && t <= n) {
                float scale = (float) t / n;
                float alpha = (255 * scale);

                // The red bar grows more transparent as t rises toward n, while text and icons
                // stay white.
                rl_title.setBackgroundColor(Color.argb(255 - (int) alpha, 252, 15, 74));

                toolbar_title.setTextColor(getResources().getColor(R.color.white));
                btn_img.setImageDrawable(getResources().getDrawable(R.mipmap.ic_back_white));
                iv_search.setImageDrawable(getResources().getDrawable(R.mipmap.ic_search_white));
            } else {
                rl_title.setBackgroundColor(getResources().getColor(R.color.white));

                toolbar_title.setTextColor(getResources().getColor(R.color.black));
                btn_img.setImageDrawable(getResources().getDrawable(R.mipmap.ic_back_black));
                iv_search.setImageDrawable(getResources().getDrawable(R.mipmap.ic_search_black));
            }
        }

        @Override
        public void onScrollStart() {

        }

        @Override
        public void onScrollEnd() {

        }
    };


    /**
     * 请求接口
     */
    public void getDetailOrder(String str) {
        RestClient.apiService().getDistributorHomepage(str).enqueue(new Callback<DistributorHomepageBean>() {
            @Override
            public void onResponse(Call<DistributorHomepageBean> call, Response<DistributorHomepageBean> response) {
                // Fields are set only when processResponseError returns true.
                if (RestClient.processResponseError(DistributorActivity.this, response)) {
                    // The body's return data is re-serialized to JSON and parsed back with
                    // fastjson to get a typed ReturnDataBean.
                    DistributorHomepageBean.ReturnDataBean dataBean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), DistributorHomepageBean.ReturnDataBean.class);
                    tv_income.setText(dataBean.getOrderNumber() + "");
                    DecimalFormat format = new DecimalFormat();
                    // Forces two decimals, e.g. 12.5 becomes "12.50"; going through BigDecimal of
                    // the string form keeps the exact digits.
                    format.applyPattern("0.00");
                    tv_amount.setText(format.format(new BigDecimal("" + dataBean.getDistributionRevenue())) + "");
                }
            }

            @Override
            public void onFailure(Call<DistributorHomepageBean> call, Throwable t) {
                // Failures are handed to the shared error handler and the header keeps its
                // previous text.
                RestClient.processNetworkError(DistributorActivity.this, t);
            }
        });
    }


}
