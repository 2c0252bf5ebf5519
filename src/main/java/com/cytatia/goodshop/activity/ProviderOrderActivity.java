/*
 * Runs the supplier order screen: a pager with one ProviderOrderFragment, a header showing the
 * order count and earnings totals, and a banner counting pre-sale items past their ship date.
 * onCreate binds the views, builds the fragment from the "pos" intent extra, and starts two async
 * requests whose callbacks fill the totals and the banner. Pull-to-refresh and results from child
 * screens both reload the list through the fragment's NetworkRequest(true). The sticky layout's
 * scroll offset fades the title bar and also decides whether a pull may start.
 */
package com.cytatia.goodshop.activity;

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
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.base.NumStatisticsEntity;
import com.cytatia.goodshop.bean.OrderStatisticsBean;
import com.cytatia.goodshop.bean.RequestOrderStatisticsBean;
import com.cytatia.goodshop.fragment.ProviderOrderFragment;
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

public class ProviderOrderActivity extends BaseActivity implements NewHeaderRefreshView.openClos{

    @BindView(R.id.viewpager)
    ViewPager   viewpager;
    @BindView(R.id.toolbar_title)
    TextView    toolbar_title;
    @BindView(R.id.btn_img)
    ImageView   btn_img;
    @BindView(R.id.iv_search)
    ImageView   iv_search;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tip2)
    TextView tip2;
    @BindView(R.id.tip1)
    TextView tip1;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.stickyNav)
    StickyNavLayout stickyNav;
    @BindView(R.id.tv_pre_sale_timeout)
    TextView tv_pre_sale_timeout;
    @BindView(R.id.lin_pre_sale)
    RelativeLayout lin_pre_sale;
    /**
     * Backs MyAdapter; init clears it and adds exactly one fragment, so the pager has a single
     * page.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    ProviderOrderFragment homeFragment1;
    /**
     * Read from the launching intent (default 0) and handed to the fragment's constructor.
     */
    int  pos = 0;
    boolean                ivIn                = true;
    boolean                ivOut               = true;
    private int        lastScrollY           =0;
    /**
     * Latest vertical offset of stickyNav, written by onScrollChangeListener and read by
     * checkCanDoRefresh.
     */
    private float ptrScrollY;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_order);
        // Must come before init and the requests, because they write to the bound views.
        ButterKnife.bind(this);
        // Read before init because init constructs the fragment with this value.
        pos = getIntent().getIntExtra("pos",0);
        init();
        getDetailOrder();
        getgysNum();
        stickyNav.setOnScrollChangeListener(onScrollChangeListener);
        // The header gets this activity as its openClos listener; the three callbacks it may call
        // (open, missTop, cloase) do nothing.
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                // The list reload starts and the spinner closes at once, without waiting for the
                // fragment's request. The banner count is then fetched again, but the totals from
                // getDetailOrder are not.
                if (null != homeFragment1) {
                    homeFragment1.NetworkRequest(true);
                    ptrMain.refreshComplete();
                }
                getgysNum();
            }
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull may start only while stickyNav is at its top. Any positive offset, even
                // 1, blocks it; at 0 the library's default content check decides.
                if (ptrScrollY > 0) {
                    return false;
                } else {
                    return super.checkCanDoRefresh(frame, content, header);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the list when the child returns result 888 or RESULT_OK (shipping). Request 777
        // is the search screen opened from iv_search.
        if (resultCode==888||resultCode==RESULT_OK){
            // Both request codes run the same list reload. Any other request code, or any other
            // result code, leaves the screen unchanged.
            if (requestCode==666){
                if (null != homeFragment1) {
                    homeFragment1.NetworkRequest(true);
                    ptrMain.refreshComplete();
                }
            }else if (requestCode==777){
                if (null != homeFragment1) {
                    homeFragment1.NetworkRequest(true);
                    ptrMain.refreshComplete();
                }
            }

        }
    }

    /**
     * Called once from onCreate after binding. It sets the title and tip labels and attaches the
     * adapter.
     */
    void init() {
        toolbar_title.setText("供应商订单");

        fragments.clear();
        // The fragment receives ptrMain along with pos.
        homeFragment1 = new ProviderOrderFragment(pos,ptrMain);
        fragments.add(homeFragment1);

        viewpager.setAdapter(new MyAdapter(getSupportFragmentManager()));

        tip1.setText("下单数");
        tip2.setText("收益(元)");

    }
    /**
     * Reached through the binding's debounced listeners on seven views, and dispatched by view id.
     */
    @OnClick({R.id.btn_img, R.id.iv_search, R.id.tip2,R.id.tip1,R.id.layout_1,R.id.layout_2,R.id.iv_pre_sale})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_img:
                finish();
                break;
            case R.id.iv_search:
                // Guards against a fast double tap opening two search screens.
                if (!ButtonUtils.isFastDoubleClick2()) {
                    startActivityForResult(new Intent(this, SearchProviderOrderActivity.class),777);
                }
                break;
            case R.id.iv_pre_sale:
                // Hiding is only local. The next getgysNum response, for example after a
                // pull-to-refresh, shows the banner again if the count is not "0".
                lin_pre_sale.setVisibility(View.GONE);
                break;
            case R.id.tip2:
                showTips("供应商实际到账金额");
                break;
            case R.id.tip1:
                showTips("有效订单数");
                break;
        }
    }

    @Override
    public void missTop() {

    }

    @Override
    public void cloase() {

    }

    /**
     * Returns fragments from the shared list by index; with one fragment, getCount is 1 and only
     * position 0 is asked for.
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
     * Maps the sticky offset to the title bar's look in three bands. At or above the top, the bar
     * is opaque with white icons. In the fade band its alpha falls linearly. Past that band the
     * bar turns white with black icons.
     */
    private StickyNavLayout.OnScrollChangeListener onScrollChangeListener = new StickyNavLayout.OnScrollChangeListener() {
        @Override
        public void onScrollChange(View view, int scrollX, int scrollY, int maxScrollY) {
            ProviderOrderActivity.this.ptrScrollY = scrollY;
            lastScrollY                             = maxScrollY;
            // The fade band is twice the title text's measured height. If that height is 0, the
            // middle band is empty and any positive offset goes straight to the white bar, so the
            // division below never sees zero.
            int height = toolbar_title.getMeasuredHeight() * 2;
            Log.e("ptrScrollY", ProviderOrderActivity.this.ptrScrollY + "");
            if (scrollY <= 0) {
                rl_title.setBackgroundColor(Color.argb(255, 252, 15, 74));
                toolbar_title.setTextColor(getResources().getColor(R.color.white));
                btn_img.setImageDrawable(getResources().getDrawable(R.mipmap.ic_back_white));
                iv_search.setImageDrawable(getResources().getDrawable(R.mipmap.ic_search_white));

            } else if (scrollY > 0 && scrollY <= height) {
                // Example: height 100 and scrollY 40 give scale 0.4; (int)(0.4*255) is 102, so
                // alpha is 153. At scrollY 100, alpha reaches 0.
                float scale = (float) scrollY / height;
                int alpha = 255 - (int) (scale * 255);
                rl_title.setBackgroundColor(Color.argb(alpha, 252, 15, 74));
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
        public void onScrollEnd() {

        }

        @Override
        public void onScrollStart() {

        }
    };
    @Override
    public void open() {

    }

    /**
     * 获取统计数据(供应商时间内订单总数，收益总和)
     */
    public void getDetailOrder() {
        // Every call sends the same fixed start and end month, so the totals cover that whole
        // fixed range, not a period chosen by the user.
        RequestOrderStatisticsBean bean=new RequestOrderStatisticsBean();
        bean.setStartTime("2019-01");
        bean.setEndTime("2220-02");
        RestClient.apiService().getOrderStatistics(bean).enqueue(new Callback<OrderStatisticsBean>() {
            @Override
            public void onResponse(Call<OrderStatisticsBean> call, Response<OrderStatisticsBean> response) {
                // The body is read only when processResponseError returns true; otherwise the
                // totals keep their previous text. Network failures go to onFailure below.
                if (RestClient.processResponseError(ProviderOrderActivity.this, response)) {
                    // returnData is serialized to JSON and parsed back as ReturnDataBean, which
                    // gives a typed object whatever type getReturnData declares.
                    OrderStatisticsBean.ReturnDataBean orderDetails = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), OrderStatisticsBean.ReturnDataBean.class);
                    tv_income.setText("" + orderDetails.getTotalOrderNum());
                    DecimalFormat df = new DecimalFormat();
                    String style = "0.00";
                    df.applyPattern(style);
                    // Profit goes through its string form into BigDecimal and the "0.00" pattern,
                    // so it shows exactly two decimals: 12.5 becomes "12.50" and 3.456 becomes
                    // "3.46".
                    tv_amount.setText(df.format(new BigDecimal(orderDetails.getTotalProfit()+"")));
                }
            }

            @Override
            public void onFailure(Call<OrderStatisticsBean> call, Throwable t) {
                RestClient.processNetworkError(ProviderOrderActivity.this, t);
            }
        });
    }

    /**
     * 获取供应商预售超过发货日期的商品数
     */
    void getgysNum(){
        RestClient.apiService().supplierShipmentStatusCount().enqueue(new Callback<NumStatisticsEntity>() {
            @Override
            public void onResponse(Call<NumStatisticsEntity> call, Response<NumStatisticsEntity> response) {
                if (RestClient.processResponseError(ProviderOrderActivity.this, response)) {
                    NumStatisticsEntity.ReturnData  returnData= JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()),NumStatisticsEntity.ReturnData.class);
                    // This is a string comparison: only the exact text "0" hides the banner. Any
                    // other value, such as "3", shows the banner with that count inside the
                    // message.
                    if (returnData.getPreSaleTimeOut().equals("0")){
                        lin_pre_sale.setVisibility(View.GONE);
                    }else{
                        lin_pre_sale.setVisibility(View.VISIBLE);
                        tv_pre_sale_timeout.setText("有"+returnData.getPreSaleTimeOut()+"件商品已超过发货日期，请及时处理");
                    }

                }
            }

            @Override
            public void onFailure(Call<NumStatisticsEntity> call, Throwable t) {
                RestClient.processNetworkError(ProviderOrderActivity.this, t);
            }
        });
    }
}
