/*
 * Shows invite earnings: a summary request fills the total amount and order count, and a paged
 * request of 10 rows fills a RecyclerView whose adapter is wrapped to add a load-more footer.
 * Pull-to-refresh reloads page 1, but only while the first row is fully visible; reaching the
 * footer asks SwipeToLoadHelper to load the next page. page_num, total_page and dataArray are
 * shared across these requests, and setAdapter must run before the first list request because that
 * request uses mAdapterWrapper.
 */
package com.cytatia.goodshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.TeamMoneyAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.TeamMoneyListEntity;
import com.cytatia.goodshop.bean.TeamMoneyValueEntity;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamMoneyActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener
        , NewHeaderRefreshView.openClos {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pull_to_refresh)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_income)//收益
    TextView tv_income;
    @BindView(R.id.tv_amount)//提成
    TextView tv_amount;
    @BindView(R.id.ll_none)//无数据占位图
    LinearLayout llNone;
    TeamMoneyAdapter adapter;
    private AdapterWrapper mAdapterWrapper;
    /**
     * The next page to request; bumped as each request is built and rolled back when a load-more
     * fails.
     */
    int page_num = 1;
    /**
     * Copied from each successful list response; stays 1 until the first reply arrives.
     */
    private int total_page = 1;
    private SwipeToLoadHelper mLoadMoreHelper;//加载更多
    /**
     * True only when the last onScrolled left position 0 fully visible, which is the gate for
     * pull-to-refresh.
     */
    private boolean ptrScroll = false;
    /**
     * Accumulates rows across pages; cleared on refresh and handed whole to the adapter after each
     * reply.
     */
    protected List<TeamMoneyListEntity.ReturnData> dataArray = new ArrayList<>();
    @BindView(R.id.tip1)
    TextView tip1;
    @BindView(R.id.tip2)
    TextView tip2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_money);
        ButterKnife.bind(this);
        init();
        getDetailOrder();
        // setAdapter creates mAdapterWrapper, which NetworkRequest uses, so this order must hold.
        setAdapter();
        NetworkRequest(true);
        //被分销商管理 被分销商的销售额与交易笔数 详情查询
    }

    void init(){
        toolbar_title.setText("邀请收益");
        tip1.setText("抽成金额(元)");
        tip2.setText("抽成数(笔)");
    }

    @Override
    public void onLoad() {
        NetworkRequest(false);
    }

    @OnClick({R.id.btn_img,R.id.iv_search,R.id.tip1,R.id.tip2})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_img:
                finish();
                break;
            case R.id.iv_search:
               startActivity(new Intent(this, TeamMoneySearchActivity.class));
                break;
            case R.id.tip1:
                showTips("招募分销商销售的订单抽成奖励");
                break;
            case R.id.tip2:
                showTips("招募分销商销售的订单数");
                break;
        }
    }
    public void getDetailOrder() {//团队收益汇总
        RestClient.apiService().getTeamMoneyValue(
        ).enqueue(new Callback<TeamMoneyValueEntity>() {
            @Override
            public void onResponse(Call<TeamMoneyValueEntity> call, Response<TeamMoneyValueEntity> response) {
                if (!RestClient.processResponseError(TeamMoneyActivity.this, response)) {
                    return;
                }
                // Round-trips the payload through fastjson so whatever getReturnData holds becomes
                // a ReturnData object.
                TeamMoneyValueEntity.ReturnData returnData=com.alibaba.fastjson.JSONObject.parseObject(
                        com.alibaba.fastjson.JSONObject.toJSONString(response.body().getReturnData())
                        , TeamMoneyValueEntity.ReturnData.class);

                DecimalFormat df = new DecimalFormat();
                String style = "0.00";//定义要显示的数字的格式
                df.applyPattern(style);// 将格式应用于格式化器

                // "0.00" keeps two decimals with DecimalFormat's half-even rounding, for example
                // 12.5 shows "12.50" and 1.005 shows "1.00".
                tv_income.setText(df.format(
                        new BigDecimal(returnData.getTotalAmount()+"")));
                tv_amount.setText(""+returnData.getOrderCount());
            }

            @Override
            public void onFailure(Call<TeamMoneyValueEntity> call, Throwable t) {
                RestClient.processNetworkError(TeamMoneyActivity.this, t);
            }
        });
    }
    protected void setAdapter() {
        // Header
        NewHeaderRefreshView header = new NewHeaderRefreshView(this,this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                NetworkRequest(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refuses the pull unless the list sits at its first row, so a pull mid-list
                // scrolls instead of refreshing.
                if (!ptrScroll) {
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });

        // RecyclerView
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reset on every scroll and set again only when item 0 is fully visible.
                ptrScroll = false;

                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (position == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new TeamMoneyAdapter(TeamMoneyActivity.this);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    private void NetworkRequest(final boolean refresh) {//被分销商列表查询
        Map<String, String> mHashMap = new HashMap<>();
        mHashMap.put("pageSize", "" + 10);
                if (refresh) {
            page_num = 1;
            mHashMap.put("pageNum", "" + page_num);
            // Refresh calls setLoadVie(true), undoing the setLoadVie(false) made once the last
            // page was passed.
            mAdapterWrapper.setLoadVie(true);
        } else {
            mHashMap.put("pageNum", "" + page_num);
        }
        page_num++;
        // page_num now points past the requested page
        if (!refresh && page_num - 1 > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        RestClient.apiService().getTeamMoneyList(
                mHashMap
        ).enqueue(new Callback<TeamMoneyListEntity>() {
            @Override
            public void onResponse(Call<TeamMoneyListEntity> call, Response<TeamMoneyListEntity> response) {
                if (!RestClient.processResponseError(TeamMoneyActivity.this, response)) {
                    // A failed load-more moves page_num back so the next onLoad asks for the same
                    // page; a refresh leaves it at 2.
                    if (!refresh) {
                        page_num--;
                    }
                    // Both completion calls run on every outcome so neither the footer nor the
                    // header stays in its loading state.
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                    return;
                }
                // Updated before the merge so the next load-more checks against the page count the
                // server just reported.
                total_page = response.body().getPages();
                if (refresh) {
                    dataArray.clear();
                }
                dataArray.addAll(response.body().getReturnData());
                adapter.setData(dataArray);
                // The placeholder depends on the combined list, so it shows only when no page has
                // returned any row.
                if (dataArray.size() > 0) {
                    llNone.setVisibility(View.GONE);
                } else {
                    llNone.setVisibility(View.VISIBLE);
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();

            }

            @Override
            public void onFailure(Call<TeamMoneyListEntity> call, Throwable t) {
                RestClient.processNetworkError(TeamMoneyActivity.this, t);
                if (!refresh) {
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });
    }

    //完成加载
    public void onLoadMoreComplete() {
        // Guards against a call before setAdapter has created the helper and wrapper.
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }

    }

    /**
     * The header's openClos callbacks are implemented empty, so open, cloase and missTop have no
     * effect on this screen.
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
}
