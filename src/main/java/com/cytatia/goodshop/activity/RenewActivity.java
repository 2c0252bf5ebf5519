/*
 * Lists the transaction records returned for adId, page by page, behind a pull-to-refresh frame
 * and a load-more helper. onCreate reads adId, builds the adapter chain in setAdapter and loads
 * page 1. Pulls and nofify call RenewList(true), and the load-more helper calls RenewList(false).
 * RenewList advances page_num before each request and remembers the page it sent, so a failed
 * reply steps back only if no later request has moved page_num since. mData collects the rows and
 * is handed whole to the adapter after each good reply.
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
import com.cytatia.goodshop.adapter.RenewListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.TransactionRecordBean;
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
 * 续费记录 of one promotion order (extra "adId"): its payments, creation and renewals, in pages of
 * 10 with pull-to-refresh and load-more.
 */
public class RenewActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos, RenewListAdapter.NotifyList {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    private RenewListAdapter adapter;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    private boolean ptrScroll = false;
    private List<TransactionRecordBean.ReturnDataBean> mData = new ArrayList<>();
    private int total_page = 1;
    private int page_num = 1;
    /**
     * Rows per request; this is the value sent as pageSize.
     */
    private int page_size = 10;
    private int adId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renew);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getIntExtra falls back to 0 when "adId" is absent, and that 0 is then sent as adVideoId.
        adId = getIntent().getIntExtra("adId", 0);
        setAdapter();
        RenewList(true);
    }

    /**
     * Adapter callback; it reloads from page 1, so the rows are replaced rather than appended.
     */
    @Override
    public void nofify() {
        RenewList(true);
    }

    /**
     * A refresh asks for page 1 and replaces the rows; otherwise the next page is appended, until
     * page_num passes total_page.
     */
    void RenewList(final boolean Refresh) {
        // Example: with total_page 2, loading pages 1 and 2 leaves page_num at 3, so a further
        // load-more hides the load view and sends nothing.
        if (!Refresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        if (Refresh) {
            page_num = 1;
            mAdapterWrapper.setLoadVie(true);
        }
        Map<String, Object> mapAll = new HashMap<>();
        mapAll.put("pageSize", page_size);
        mapAll.put("pageNum", page_num);
        mapAll.put("adVideoId", adId);
        // Captured so the callbacks know which page this request asked for, since page_num is
        // shared with later requests.
        final int requestPage = page_num;
        page_num++;
        RestClient.apiService().getTransactionRecord(mapAll).enqueue(new Callback<TransactionRecordBean>() {
            @Override
            public void onResponse(Call<TransactionRecordBean> call, Response<TransactionRecordBean> response) {
                if (RestClient.processResponseError(RenewActivity.this, response)) {
                    TransactionRecordBean vo = response.body();
                    total_page = vo.getPages();
                    if (Refresh) {
                        mData.clear();
                    }
                    if (vo.getReturnData() != null) {
                        mData.addAll(vo.getReturnData());
                    }
                    // After each good reply the adapter is given the activity and the whole
                    // accumulated list.
                    adapter.setData(RenewActivity.this, mData);
                    llNone.setVisibility(mData.size() > 0 ? View.GONE : View.VISIBLE);
                    onLoadMoreComplete();
                } else {
                    // Example: a load-more for page 3 moves page_num to 4. If it fails while
                    // page_num is still 4, it goes back to 3 and the next load retries page 3. If
                    // a refresh has since set page_num to 1 and then 2, it is left alone.
                    if (page_num == requestPage + 1) {
                        page_num = requestPage;
                    }
                    onLoadMoreComplete();
                }
                // Runs for both outcomes so the refresh header always closes.
                ptrMain.refreshComplete();
            }

            @Override
            public void onFailure(Call<TransactionRecordBean> call, Throwable t) {
                RestClient.processNetworkError(RenewActivity.this, t);
                if (page_num == requestPage + 1) {
                    page_num = requestPage;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });
    }

    public void onLoadMoreComplete() {
        // Both are built in setAdapter, which onCreate runs before the first request; the guard
        // covers any earlier call.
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
                RenewList(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only while ptrScroll is set, that is, after a scroll
                // left item 0 completely visible.
                if (!ptrScroll)
                    return false;
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reset on each scroll and set again only at the top, so the flag tracks the
                // latest position.
                ptrScroll = false;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new RenewListAdapter(this);
        // The RecyclerView shows the wrapper; the helper watches it and reports the end of the
        // list to onLoad.
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    @Override
    public void onLoad() {
        RenewList(false);
    }

    /**
     * Header callbacks that this screen does not act on.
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
