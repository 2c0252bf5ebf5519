/*
 * Shows accumulated earnings in one of two layouts chosen by the "isSupplier" extra: a tabbed
 * pager of four CumulativeFragment pages, or a date-filtered, paged order list fed by
 * queryOrderForPage. In list mode setAdapter must run before NetworkRequest, because
 * NetworkRequest and onLoadMoreComplete use the adapter wrapper and load-more helper it creates.
 * Pull-to-refresh, the date dialog and the first load call NetworkRequest(true), while the
 * load-more helper calls onLoad to fetch the next page. The requests share page_num, total_page,
 * the date range and dataArray.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.CumulativeAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.base.QueryOrderForPageEntity;
import com.cytatia.goodshop.calendar.CalendarListDialog;
import com.cytatia.goodshop.fragment.CumulativeFragment;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;
import com.cytatia.goodshop.view.SearchPagerSlidingTabStrip;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CumulativeActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tabs)
    SearchPagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.tv_choose_time)
    TextView tv_choose_time;
    @BindView(R.id.tv_invitation_numf)
    TextView tv_invitation_num;
    @BindView(R.id.tv_invitation_moneyf)
    TextView tv_invitation_money;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.rec)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;

    boolean isSupplier;
    CumulativeAdapter adapter;



    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;

    ArrayList<Fragment> fragmentArrayList = new ArrayList<Fragment>();
    /**
     * Tab titles; their count sets both the number of fragments built in setContent and getCount
     * of the pager adapter.
     */
    String[] title = new String[]{"全部订单", "自营订单", "分销订单", "供应商订单"};
    /**
     * Index of the current tab; it is updated on page selection and used as the starting page.
     */
    int page = 0;
    private Fragment myOrderFragment;
    private SectionsPagerAdapter mSectionsPagerAdapter;

    String startTime;
    String endTime;


    /**
     * Next page to request; NetworkRequest bumps it before the call returns and steps it back
     * after a failed load-more.
     */
    private int page_num = 1;
    private int page_size = 10;
    /**
     * Page count from the last response's page info, compared with page_num to stop load-more.
     */
    private int total_page = 1;

    /**
     * Rows handed to the list adapter; they are cleared only when a refresh succeeds, so a failed
     * refresh keeps the old rows on screen.
     */
    protected List<QueryOrderForPageEntity.info> dataArray = new ArrayList<>();

    /**
     * True only when the latest scroll callback found item 0 fully visible; checkCanDoRefresh
     * refuses the pull gesture otherwise.
     */
    private boolean ptrScroll = false;  //下拉刷新事件


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cumulative);
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        isSupplier = getIntent().getBooleanExtra("isSupplier", false);
        if (!isSupplier) {//非供应商
            toolbar_title.setText("累计收益");
            ll_one.setVisibility(View.VISIBLE);
            ll_two.setVisibility(View.GONE);
            setContent();
            // isShow is passed to the adapter with every data set: false here, true in supplier
            // mode.
            isShow = false;
        } else {
            toolbar_title.setText("累计赚佣");
            ll_one.setVisibility(View.GONE);
            ll_two.setVisibility(View.VISIBLE);

            setAdapter();
            // The default range runs from the first day of the current year to today, both as
            // yyyy.MM.dd, joined with "-" for the label.
            startTime = getTime2();
            endTime = getTime();
            tv_choose_time.setText(getTime2() + "-" + getTime());

            llNone.setBackgroundColor(getResources().getColor(R.color.colorF7F7F7));
            NetworkRequest(true);//刷新数据
            isShow = true;
        }
    }


    @OnClick({R.id.ll_choose_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_time://选择日期
                CalendarListDialog calendarListDialog = new CalendarListDialog(this, "");
                calendarListDialog.createList().show();
                calendarListDialog.setOnClickViewGet(new CalendarListDialog.OnClickViewGet() {
                    @Override
                    public void dataGet(String startTime2, String endTime2) {
                        // An empty start or end means no full range was picked, so the old range
                        // and list are kept.
                        if (!startTime2.equals("") && !endTime2.equals("")) {
                            startTime = startTime2;
                            endTime = endTime2;
                            tv_choose_time.setText(startTime + "-" + endTime);
                            NetworkRequest(true);//刷新数据
                        }

                    }
                });
                break;
        }
    }

    private boolean isShow = false;

    protected void setAdapter() {
        final NewHeaderRefreshView view = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(view);
        ptrMain.addPtrUIHandler(view);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                NetworkRequest(true);//刷新数据
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // Blocks pull-to-refresh unless the list is at its top; the default check still
                // applies after that.
                if (!ptrScroll) {
                    return false;
                }

                return super.checkCanDoRefresh(frame, content, header);
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The flag is reset on every scroll so it reflects only the newest position; the
                // cast below needs a LinearLayoutManager.
                ptrScroll = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    ptrScroll = true;
                }
            }
        });

        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new CumulativeAdapter(this);

        // The RecyclerView shows the wrapper around CumulativeAdapter, so change notifications go
        // through mAdapterWrapper.
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);

    }


    public void setContent() {
        fragmentArrayList.clear();
        for (int i = 0; i < title.length; i++) {
            // Each fragment gets its tab index and the supplier flag.
            CumulativeFragment fragment = new CumulativeFragment(i, isSupplier);
            fragmentArrayList.add(fragment);
        }


        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        pager.setAdapter(mSectionsPagerAdapter);
        pager.setCurrentItem(page);

        //滑动监听
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                myOrderFragment = fragmentArrayList.get(position);
                page = position;
            }

            @Override
            public void onPageScrolled(int positionOffset, float arg1,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        tabs.setViewPager(pager);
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

    class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // Also records the fragment just handed out as myOrderFragment.
            myOrderFragment = fragmentArrayList.get(position);
            return myOrderFragment;
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }


    /**
     * When isFres is true it restarts from page 1 and re-enables the load footer; when false it
     * requests page_num.
     */
    public void NetworkRequest(final boolean isFres) {
        QueryOrderForPageEntity.UpData upData = new QueryOrderForPageEntity.UpData();
        upData.setPageSize(page_size + "");
        if (isFres) {
            upData.setPageNum("1");
            page_num = 1;
            mAdapterWrapper.setLoadVie(true);
        } else {
            upData.setPageNum(page_num + "");
        }
        if (startTime != null && endTime != null) {
            upData.setStartTime(startTime);
            upData.setEndTime(endTime);
        }

        // Example with total_page 3: a refresh requests page 1 and leaves page_num at 2; two
        // load-mores request pages 2 and 3 and leave it at 4; the next load-more finds 4 > 3,
        // turns the loading view off and sends nothing.
        if (!isFres && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        // The counter is raised before the response arrives, so another onLoad during the call
        // asks for the following page.
        page_num++;
        RestClient.apiService().queryOrderForPage(upData).enqueue(new Callback<QueryOrderForPageEntity>() {
            @Override
            public void onResponse(Call<QueryOrderForPageEntity> call, Response<QueryOrderForPageEntity> response) {
                if (RestClient.processResponseError(CumulativeActivity.this, response)) {
                    // Converts the body's return data into ReturnData by a JSON round trip.
                    QueryOrderForPageEntity.ReturnData result = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), QueryOrderForPageEntity.ReturnData.class);
                    if (result.getPageInfo() != null) {
                        total_page = result.getPageInfo().getPages();
                    }
                    // The totals are updated on every successful page, not only on refreshes.
                    tv_invitation_num.setText(result.getOrderNum() + "");
                    tv_invitation_money.setText(result.getAmount()+"");
                    if (isFres) {
                        dataArray.clear();
                    }

                    // A page with no page info or no list shows the empty view even if earlier
                    // rows remain in dataArray.
                    if (result.getPageInfo()!=null&&result.getPageInfo().getList()!=null) {
                        dataArray.addAll(result.getPageInfo().getList());
                        adapter.setData(dataArray, isShow);
                        if (dataArray.size() > 0) {
                            llNone.setVisibility(View.GONE);
                        } else {
                            llNone.setVisibility(View.VISIBLE);
                        }
                    }else{
                        llNone.setVisibility(View.VISIBLE);
                    }


                } else if (!isFres) {
                    // Undoes the early increment so the same page is requested again; a refresh
                    // needs no undo because it resets to 1.
                    page_num--;
                }
                // Both completion calls run on every outcome so neither the footer nor the pull
                // header stays spinning.
                onLoadMoreComplete();
                ptrMain.refreshComplete();


            }

            @Override
            public void onFailure(Call<QueryOrderForPageEntity> call, Throwable t) {
                RestClient.processNetworkError(CumulativeActivity.this, t);
                if (!isFres) {
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });
    }


    @Override
    public void onLoad() {
        NetworkRequest(false);
    }

    public void onLoadMoreComplete() {
        // Both are null in tabbed mode, where setAdapter is never called.
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    String getTime() {//现在时间
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 0);
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy.MM.dd");
        String date = dateFormat.format(c.getTime());
        return date;
    }

    /**
     * Clears a calendar and sets only the year, which gives midnight on the first day of the
     * current year.
     */
    String getTime2() {//开始时间
        Calendar c = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c2.clear();
        c2.set(Calendar.YEAR, c.get(Calendar.YEAR));
        Date date = c2.getTime();

        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy.MM.dd");
        String date2 = dateFormat.format(date);
        return date2;

    }
}
