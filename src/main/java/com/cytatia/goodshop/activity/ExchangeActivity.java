/*
 * Shows a paged list of coin exchange records with pull-to-refresh at the top and load-more at the
 * bottom. Both gestures, the adapter's callback and each return to the screen lead into
 * getExchangeCoinList. That method posts pageNum and pageSize to the API, appends the returned
 * records to mData and hands that list to the adapter. The page counter and the total page count
 * are shared across requests, so every path must keep page_num pointing at the next page to ask
 * for. setAdapter must run before the first request, because the request uses the adapter wrapper.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.ExchangeListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.ExchangeCoinListBean;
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
import retrofit2.Response;

public class ExchangeActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos,ExchangeListAdapter.NotifyList {

    RecyclerView recyclerView;
    PtrClassicFrameLayout ptrMain;
    LinearLayout llNone;

    /**
     * True only while the list's first item is fully visible, and pull-to-refresh is refused
     * otherwise. It starts false, so refresh is refused until a scroll callback sets it.
     */
    private boolean ptrScroll = false;
    private ExchangeListAdapter adapter;
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;
    /**
     * One list accumulates every loaded page. The same instance goes to the adapter on each
     * response, and it is cleared only by a successful refresh.
     */
    private List<ExchangeCoinListBean.ReturnDataBean> mData = new ArrayList<>();
    /**
     * Page count from the last successful response; load-more stops once page_num passes it.
     */
    private int total_page = 1;
    /**
     * Next page number to request, one past the page most recently asked for.
     */
    private int page_num = 1;
    private int page_size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        ButterKnife.bind(this);
        setAdapter();
    }

    @Override
    public void onResume(){
        super.onResume();
        page_num = 1;
        // Reloads from the first page each time the screen comes back to the foreground, replacing
        // what was loaded before.
        getExchangeCoinList(true);
    }

    /**
     * Refresh asks for page 1 and re-enables the load-more view; load-more asks for page_num.
     * page_num is advanced before the reply arrives, and a failed load-more rolls it back so the
     * same page is retried. Example with pages = 3: refresh sends 1 and leaves page_num at 2. Two
     * load-mores send 2 and 3 and leave it at 4. The next load-more finds 4 > 3, hides the
     * load-more view and sends nothing.
     */
    void getExchangeCoinList(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", page_size);
        if (isRefresh) {
            page_num = 1;
            params.put("pageNum", page_num);
            mAdapterWrapper.setLoadVie(true);
        } else {
            params.put("pageNum", page_num);
        }
        if (isRefresh) {
            page_num++;
        } else if (page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        } else {
            page_num++;
        }

        Call<ExchangeCoinListBean> call = RestClient.apiService().getExchangeCoinList(params);
        call.enqueue(new retrofit2.Callback<ExchangeCoinListBean>() {
            @Override
            public void onResponse(Call<ExchangeCoinListBean> call, Response<ExchangeCoinListBean> response) {

                // A false result is handled as a failed request: a load-more rolls back the page
                // counter, and both indicators stop without the data changing.
                if (!RestClient.processResponseError(ExchangeActivity.this, response)) {
                    if (!isRefresh) {
                        page_num--;
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                    return;
                }

                ExchangeCoinListBean responseBody = response.body();
                total_page = responseBody.getPages();
                // Clearing only after a successful reply keeps the old list on screen if a refresh
                // fails.
                if (isRefresh) {
                    mData.clear();
                }

                if (responseBody.getReturnData() != null) {
                    mData.addAll(responseBody.getReturnData());
                    adapter.setData(ExchangeActivity.this,mData);
                    // The empty placeholder follows the whole accumulated list, not just this
                    // page.
                    if (mData.size() > 0) {
                        llNone.setVisibility(View.GONE);
                    } else {
                        llNone.setVisibility(View.VISIBLE);
                    }

                } else {
                    llNone.setVisibility(View.VISIBLE);
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }

            @Override
            public void onFailure(Call<ExchangeCoinListBean> call, Throwable t) {
                // Network failures get the same rollback and indicator cleanup as a rejected
                // response.
                RestClient.processNetworkError(ExchangeActivity.this, t);
                if (!isRefresh) {
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });
    }
    /**
     * Redraws through the wrapper rather than the inner adapter, because the wrapper is what the
     * RecyclerView holds. The null check covers calls made before setAdapter has created both
     * objects.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Wires the refresh header, the top-of-list scroll watcher and the adapter chain.
     * ExchangeListAdapter sits inside AdapterWrapper, SwipeToLoadHelper watches the RecyclerView
     * and calls onLoad, and the RecyclerView displays the wrapper.
     */
    protected void setAdapter() {

        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getExchangeCoinList(true);
            }

            //检查是否允许下拉刷新
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh needs both the top-of-list flag and the library's default check to pass.
                if (!ptrScroll) return false;
                return super.checkCanDoRefresh(frame, content, header);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ptrScroll = false;
                // The cast assumes Util.getRecyclerViewManager returns a LinearLayoutManager. A
                // result of -1, meaning no item is fully visible, leaves the flag false.
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItem == 0) ptrScroll = true;
            }
        });

        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new ExchangeListAdapter(this);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    /**
     * Hooked to the back button by the binding class; it closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void cloase() {

    }

    @Override
    public void onLoad() {
        // Called by SwipeToLoadHelper, registered in setAdapter, to fetch the next page.
        getExchangeCoinList(false);
    }

    @Override
    public void open() {
    }

    @Override
    public void nofify() {
        // Called back by the adapter; reloads from the first page.
        getExchangeCoinList(true);
    }

    @Override
    public void missTop() {

    }
}
