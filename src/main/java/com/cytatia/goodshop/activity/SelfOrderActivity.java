/*
 * Shows the self-operated order screen, whose header holds earned and pending income plus a banner
 * for overdue pre-sale items, with one order-list fragment in a ViewPager below. onCreate must
 * bind the views before init, because init hands the bound ptrMain to the fragment. onCreate must
 * also read orgId before getDetailOrder, because the count request sends it. Pull-to-refresh,
 * search results and shipping results all reload through the same fragment. A scroll listener
 * records the sticky layout's offset, which both fades the title bar and decides whether a pull
 * may start.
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

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.QuerySelfOrderCountBean;
import com.cytatia.goodshop.fragment.SelfOrderFragment;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.ButtonUtils;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ToastUtils;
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

public class SelfOrderActivity extends BaseActivity implements NewHeaderRefreshView.openClos{
    TextView toolbar_title;
    ImageView btn_img;
    ImageView iv_search;
    RelativeLayout rl_title;
    TextView tv_income;
    TextView tv_amount;
    TextView tip2;
    TextView tip1;
    PtrClassicFrameLayout ptrMain;
    StickyNavLayout stickyNav;
    ViewPager viewpager;

    /**
     * This is the single page in the pager, and every reload path (pull, search and shipping
     * results) calls NetworkRequest(true) on it.
     */
    SelfOrderFragment homeFragment1;

    TextView tv_pre_sale_timeout;//预售订单超时
    RelativeLayout lin_pre_sale;

    /**
     * Backs MyAdapter. init clears the list first, so calling init again replaces the fragment
     * instead of adding a second page.
     */
    List<Fragment> fragments = new ArrayList<>();
    //跳转到哪个位置
    int pos = 0;
    boolean ivIn = true;
    boolean ivOut = true;
    /**
     * Stays empty until onCreate reads it from SPUtil.
     */
    String orgId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_order);
        // Must run before init and the listener setup below, since those dereference
        // toolbar_title, viewpager, ptrMain and stickyNav, which binding fills in.
        ButterKnife.bind(this);
        // Defaults to 0 when the caller passes no "pos" extra.
        pos=getIntent().getIntExtra("pos",0);
        init();
        orgId=SPUtil.getString("orgId");
        getDetailOrder();
        stickyNav.setOnScrollChangeListener(onScrollChangeListener);

        // The header is both the drawn view and a UI handler, so it gets the pull-progress
        // callbacks it animates from.
        NewHeaderRefreshView header = new NewHeaderRefreshView(this,SelfOrderActivity.this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // refreshComplete is called right after NetworkRequest returns, not from any
                // completion callback. If homeFragment1 were null, the header would not be told
                // the refresh finished.
                if(homeFragment1!=null){
                    homeFragment1.NetworkRequest(true);
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only while the sticky layout sits at offset 0 or less. For
                // example, after scrolling 30px down, ptrScrollY is 30 and the pull is refused, so
                // the gesture scrolls the content instead.
                if(ptrScrollY>0)
                {
                    return false;
                }
                else
                {
                    return super.checkCanDoRefresh(frame, content, header);
                }
            }
        });
    }

    /**
     * Creates the fragment with the start position and the refresh frame, so ptrMain must already
     * be bound.
     */
    void init(){
        toolbar_title.setText("自营订单");
        fragments.clear();
        homeFragment1=new SelfOrderFragment(pos,ptrMain);
        fragments.add(homeFragment1);
        viewpager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        tip1.setText("已到账收益(元)");
        tip2.setText("即将到账(元)");
    }

    /**
     * Receives every click wired by the binding class. layout_1 and layout_2 are also wired here
     * but match no case, so their clicks do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_img:
                finish();
                break;
            case R.id.iv_search:
                // Guards against rapid double taps opening the search screen twice.
                if (!ButtonUtils.isFastDoubleClick2()) {
                    Intent intent = new Intent(SelfOrderActivity.this, SearchSelfOrderActivity.class);
                    // Request code 777 is matched in onActivityResult to reload the list when
                    // search returns.
                    startActivityForResult(intent, 777);
                }
                break;
            case R.id.tip1:
                ToastUtils.showToastShort("已确认收货的实际销售金额");
                break;
            case R.id.tip2:
                ToastUtils.showToastShort("已支付，未确认收货的销售收益");
                break;
            case R.id.iv_pre_sale:
                // Hides the overdue banner until getDetailOrder runs again and sets its visibility
                // from fresh data.
                lin_pre_sale.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 888 (search) or RESULT_OK (shipping) triggers a reload. Requests 123 and 777
        // both reload the fragment the same way.
        if (resultCode == 888 || resultCode == RESULT_OK) {
            // Any other request code is ignored, even with an accepted result code.
            if (requestCode == 123) {
                if(homeFragment1!=null){
                    homeFragment1.NetworkRequest(true);
                    ptrMain.refreshComplete();
                }
            }else  if (requestCode == 777){
                if(homeFragment1!=null){
                    homeFragment1.NetworkRequest(true);
                    ptrMain.refreshComplete();
                }
            }
        }
    }

    /**
     * Pages come straight from the fragments list, so the pager has exactly as many pages as init
     * added: one.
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
     * lastScrollY keeps the previous scroll offset, and ptrScrollY keeps the current one.
     */
    private int lastScrollY=0;
    /**
     * Holds the latest scrollY as a float and is read by checkCanDoRefresh to gate
     * pull-to-refresh.
     */
    private float ptrScrollY;
    /**
     ** 监听滚动，改变标题栏透明度和颜色
     */
    private StickyNavLayout.OnScrollChangeListener onScrollChangeListener = new StickyNavLayout.OnScrollChangeListener() {
        @Override
        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollY) {
            ptrScrollY=scrollY;
            lastScrollY=oldScrollY;
            // The fade runs over twice the title text's measured height. With a 48px title,
            // alphaHeight is 96. At scrollY 48, scale is 0.5 and alpha is 127.5, cast to 127,
            // giving a background alpha of 255-127 = 128.
            int alphaHeight = toolbar_title.getMeasuredHeight()*2;
            Log.e("ptrScrollY",ptrScrollY+"");
            // At or above the top, the bar is fully opaque in color 252,15,74 with white text and
            // icons.
            if (scrollY <= 0) {
                rl_title.setBackgroundColor(Color.argb(255, 252, 15, 74));
                toolbar_title.setTextColor(getResources().getColor(R.color.white));
                btn_img.setImageDrawable(getResources().getDrawable(R.mipmap.ic_back_white));
                iv_search.setImageDrawable(getResources().getDrawable(R.mipmap.ic_search_white));

            } else if (scrollY > 0 && scrollY <= alphaHeight) {
                float scale = (float) scrollY / alphaHeight;
                float alpha = (255 * scale);
                rl_title.setBackgroundColor(Color.argb(255-(int)alpha,  252, 15, 74));

                toolbar_title.setTextColor(getResources().getColor(R.color.white));
                btn_img.setImageDrawable(getResources().getDrawable(R.mipmap.ic_back_white));
                iv_search.setImageDrawable(getResources().getDrawable(R.mipmap.ic_search_white));

            } else {
                // Once past alphaHeight, the bar switches to a white background with black text
                // and icons. It jumps from the nearly transparent color to white with no blend.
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
     * 获取订单数据
     */
    public void getDetailOrder() {
        // Asks the server for the order totals of the stored orgId.
        Call<QuerySelfOrderCountBean> request = RestClient.apiService().querySelfOrderCount(orgId);
        request.enqueue(new Callback<QuerySelfOrderCountBean>() {
            @Override
            public void onResponse(Call<QuerySelfOrderCountBean> call, Response<QuerySelfOrderCountBean> response) {
                // The body is used only when processResponseError returns true; otherwise the
                // header keeps its previous text.
                if (RestClient.processResponseError(SelfOrderActivity.this, response)) {
                    QuerySelfOrderCountBean bean = response.body();
                    // getReturnData is serialised to JSON and parsed again with fastjson to get a
                    // typed ReturnDataBean.
                    QuerySelfOrderCountBean.ReturnDataBean data = JSONObject.parseObject(JSONObject.toJSONString(bean.getReturnData()), QuerySelfOrderCountBean.ReturnDataBean.class);
                    DecimalFormat df = new DecimalFormat();
                    String style = "0.00";//定义要显示的数字的格式
                    df.applyPattern(style);// 将格式应用于格式化器
                    // The value goes through its string form into BigDecimal and is shown with the
                    // 0.00 pattern: 12.5 shows as "12.50" and 0 as "0.00". tv_amount shows the
                    // pending income under tip2, and tv_income shows the earned income under tip1.
                    tv_amount.setText(df.format(new BigDecimal(data.getSoonIncome()+"")));
                    tv_income.setText(df.format(new BigDecimal(data.getEarnedIncome()+"")));

                    //预售订单超时
                    if (data.getPreSaleTimeOut().equals("0")){
                        lin_pre_sale.setVisibility(View.GONE);
                    }else {
                        lin_pre_sale.setVisibility(View.VISIBLE);
                        tv_pre_sale_timeout.setText("有"+data.getPreSaleTimeOut() +"件商品已超过发货日期，请及时处理");
                    }

                }
            }

            @Override
            public void onFailure(Call<QuerySelfOrderCountBean> call, Throwable t) {
                // On a network failure the error is passed to RestClient, and the income fields
                // and banner keep whatever they showed before.
                RestClient.processNetworkError(SelfOrderActivity.this, t);
            }
        });
    }


    @Override
    public void cloase() {

    }

    @Override
    public void open() {

    }

    @Override
    public void missTop() {

    }
}
