/*
 * Shows a paged list for the item id and creation time passed in the intent. mData holds the rows;
 * SettlementListAdapter draws them through an AdapterWrapper that also carries the load-more
 * footer. onCreate, the pull-down header and the adapter's nofify callback call SettlementList
 * with Refresh true. SwipeToLoadHelper's onLoad calls it with false when the list reaches its end.
 * page_num, total_page and mData are shared by these calls and change only inside SettlementList
 * and its callbacks. setAdapter must run before the first request, because the callbacks use
 * adapter, mAdapterWrapper and mLoadMoreHelper.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.SettlementListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.SettleementListBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 结算明细 of one promotion order (extras "adId" and "createTime"): its daily spend, views and
 * settlement, in pages of 10 with pull-to-refresh and load-more.
 */
public class SettlementActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos, SettlementListAdapter.NotifyList {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    private SettlementListAdapter adapter;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * The scroll listener sets this to true only while the first row is fully visible.
     * checkCanDoRefresh reads it to decide whether a pull-down may start.
     */
    private boolean ptrScroll = false;
    private List<SettleementListBean.ReturnDataBean> mData = new ArrayList<>();
    /**
     * total_page comes from the last successful reply's pages. page_num is the next page to
     * request and is advanced as soon as a request is sent.
     */
    private int total_page = 1;
    private int page_num = 1;
    private int page_size = 10;
    private int adId;
    private String createTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing adId reads as 0 and a missing createTime as null. A null createTime is left
        // out of the request map.
        adId = getIntent().getIntExtra("adId", 0);
        createTime = getIntent().getStringExtra("createTime");
        setAdapter();
        SettlementList(true);
    }

    @Override
    public void nofify() {
        SettlementList(true);
    }

    /**
     * A refresh asks for page 1 and replaces the rows; otherwise the next page is appended, until
     * page_num passes total_page.
     */
    void SettlementList(final boolean Refresh) {
        // With page_num 3 and total_page 2, a load-more sends nothing and setLoadVie(false) turns
        // the footer off. A refresh always goes through.
        if (!Refresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        if (Refresh) {
            page_num = 1;
            // A refresh restarts at page 1 and turns the footer back on, since an earlier
            // load-more may have turned it off.
            mAdapterWrapper.setLoadVie(true);
        }
        Map<String, Object> mapAll = new HashMap<>();
        mapAll.put("pageSize", page_size);
        mapAll.put("pageNum", page_num);
        mapAll.put("adVideoId", adId);
        if (createTime != null)
            mapAll.put("createTime", createTime);
        // page_num moves on before the reply arrives, and a failed load-more steps it back.
        // Example: after page 1 loads, page_num is 2. Asking for page 2 makes it 3, and a failure
        // returns it to 2 so the same page is asked for again.
        page_num++;
        RestClient.apiService().getSettlementList(mapAll).enqueue(new Callback<SettleementListBean>() {
            @Override
            public void onResponse(Call<SettleementListBean> call, Response<SettleementListBean> response) {
                if (RestClient.processResponseError(SettlementActivity.this, response)) {
                    SettleementListBean vo = response.body();
                    // total_page is replaced on every success, so the next load-more check uses
                    // the latest page count.
                    total_page = vo.getPages();
                    // Rows are cleared only here, on a successful refresh, so a failed refresh
                    // leaves the old rows on screen.
                    if (Refresh) {
                        mData.clear();
                    }
                    if (vo.getReturnData() != null) {
                        mData.addAll(vo.getReturnData());
                    }
                    adapter.setData(SettlementActivity.this, mData);
                    // The empty view appears only when no rows remain after the merge, for example
                    // after a refresh that returns nothing.
                    llNone.setVisibility(mData.size() > 0 ? View.GONE : View.VISIBLE);
                    onLoadMoreComplete();
                } else {
                    if (!Refresh) {
                        // Only a load-more is rolled back. After any refresh reply, page_num stays
                        // at 2.
                        page_num--;
                    }
                    onLoadMoreComplete();
                }
                // refreshComplete runs on every reply, successful or not, so the pull-down header
                // always retracts.
                ptrMain.refreshComplete();
            }

            @Override
            public void onFailure(Call<SettleementListBean> call, Throwable t) {
                RestClient.processNetworkError(SettlementActivity.this, t);
                if (!Refresh) {
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });
    }

    /**
     * Ends the helper's loading state and redraws the wrapper, footer included. The null checks
     * cover a call made before setAdapter has built them.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper == null || mAdapterWrapper == null)
            return;
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    protected void setAdapter() {
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                SettlementList(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull-down is refused while ptrScroll is false; otherwise PtrDefaultHandler's
                // own check decides.
                if (!ptrScroll)
                    return false;
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ptrScroll = false;
                // The layout manager is cast to LinearLayoutManager to read the first fully
                // visible position. Only position 0 enables pull-down.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new SettlementListAdapter(this);
        // The wrapper, not the raw adapter, goes on the RecyclerView. SwipeToLoadHelper watches
        // the list through the wrapper and calls onLoad at the end.
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    @Override
    public void onLoad() {
        // Asks for the next page. SettlementList itself checks whether any page remains.
        SettlementList(false);
    }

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
