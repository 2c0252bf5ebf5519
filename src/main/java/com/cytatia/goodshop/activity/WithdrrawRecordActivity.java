/*
 * onCreate builds the list and starts a refresh. After that, both the pull-down header and the
 * load-more callback call NetworkRequest, which keeps page_num, total_row and dataArray as the
 * paging state. Each request increments page_num before it is sent and decrements it again when a
 * load-more fails, so the next attempt repeats the same page. Every reply ends the load-more state
 * and retracts the refresh header. ptrScroll, kept current by a scroll listener, lets a pull start
 * only while the first row is fully visible.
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
import com.cytatia.goodshop.adapter.WithdrawRecordAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.WithdrrawRecordEntity;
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
 * 提现记录: the payouts with amount, fee, net amount, state and time, in pages of 10 with
 * pull-to-refresh and load-more until the server's count is reached.
 */
public class WithdrrawRecordActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    WithdrawRecordAdapter adapter;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * True only after a scroll leaves row 0 fully visible; it starts false, so until the list
     * reports a scroll, checkCanDoRefresh refuses every pull.
     */
    private boolean ptrScroll = false;
    /**
     * All rows loaded so far, in page order; after each reply the adapter is handed this same
     * list.
     */
    protected List<WithdrrawRecordEntity.ReturnDataBean.Data> dataArray = new ArrayList<>();
    /**
     * The next page to ask for; NetworkRequest sends it and then increments it, so after page 1 is
     * requested it holds 2.
     */
    private int page_num = 1;
    /**
     * Rows per page, sent as pageSize; with a count of 25, three pages are needed and the last
     * brings 5 rows.
     */
    private int page_size = 10;
    /**
     * The server's total count; -1 until the first page has arrived.
     */
    private int total_row = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrraw_record);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setAdapter();
        NetworkRequest(true);
    }

    /**
     * The RecyclerView gets the wrapper rather than the adapter itself, and SwipeToLoadHelper
     * works on that same wrapper; the helper reaches onLoad through setLoadMoreListener.
     */
    protected void setAdapter() {
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                NetworkRequest(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is refused unless the list is at its top; at the top, the default
                // handler's own check decides.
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
                // The flag is reset on every scroll and set again only if row 0 is fully visible,
                // so it always reflects the latest position.
                ptrScroll = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new WithdrawRecordAdapter(this);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    /**
     * A refresh asks for page 1 and replaces the rows; otherwise the next page is appended, until
     * all total_row rows are held.
     */
    public void NetworkRequest(final boolean isRefresh) {
        // Once total_row is known and all its rows are held, a load-more sends nothing and only
        // calls setLoadVie(false); for example, with a count of 20 and 20 rows held. A refresh
        // always goes through.
        if (!isRefresh && total_row != -1 && dataArray.size() >= total_row) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        // A refresh restarts at page 1 and calls setLoadVie(true), because an earlier end of the
        // list may have passed false.
        if (isRefresh) {
            page_num = 1;
            mAdapterWrapper.setLoadVie(true);
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "" + page_num);
        map.put("pageSize", "" + page_size);
        // The increment happens before the reply arrives, so a second load-more during this
        // request asks for the following page; the failure paths below undo it.
        page_num++;
        RestClient.apiService().withdrawCash(map).enqueue(new Callback<WithdrrawRecordEntity>() {
            @Override
            public void onResponse(Call<WithdrrawRecordEntity> call, Response<WithdrrawRecordEntity> response) {
                // A true result is the path that reads the body; the else branch treats false as a
                // failed page.
                if (RestClient.processResponseError(WithdrrawRecordActivity.this, response)) {
                    WithdrrawRecordEntity.ReturnDataBean returnData = response.body().getReturnData();
                    // The rows are cleared only here, after a good reply, so the old rows stay on
                    // screen while a refresh runs and after one fails.
                    if (isRefresh) {
                        dataArray.clear();
                    }
                    if (returnData != null) {
                        // count is the server's total across all pages and is read again on every
                        // page, so a changed total is picked up.
                        total_row = returnData.getCount();
                        if (returnData.getData() != null) {
                            dataArray.addAll(returnData.getData());
                        }
                    }
                    adapter.setData(dataArray);
                    // While total_row is still -1, for example when returnData was null, this
                    // holds for any list size and passes false to setLoadVie.
                    if (dataArray.size() >= total_row) {
                        mAdapterWrapper.setLoadVie(false);
                    }
                    llNone.setVisibility(dataArray.size() > 0 ? View.GONE : View.VISIBLE);
                    onLoadMoreComplete();
                } else {
                    // Only a load-more steps back, so the next onLoad asks for the same page
                    // again.
                    if (!isRefresh) {
                        page_num--;
                    }
                    onLoadMoreComplete();
                }
                // This runs on every outcome, so the pull-down header always retracts, whether the
                // request was a refresh or a load-more.
                ptrMain.refreshComplete();
            }

            @Override
            public void onFailure(Call<WithdrrawRecordEntity> call, Throwable t) {
                RestClient.processNetworkError(WithdrrawRecordActivity.this, t);
                if (!isRefresh) {
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });
    }

    /**
     * Ends the helper's load-more state and redraws through the wrapper; the null checks cover a
     * call made before setAdapter has built them.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoad() {
        NetworkRequest(false);
    }

    /**
     * The header's open, close and top callbacks need no action on this screen.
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
