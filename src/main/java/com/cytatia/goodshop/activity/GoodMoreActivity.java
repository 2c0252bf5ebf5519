/*
 * Lists products recommended alongside one product, page by page. setAdapter wires a
 * pull-to-refresh frame, a scroll listener and a load-more helper around the RecyclerView. A pull
 * calls NetworkRequest(true), and reaching the list end calls onLoad and so NetworkRequest(false).
 * Both paths share page_num, total_page and dataArray: each request advances page_num before it is
 * sent, and the callback either takes the server's page count and adds rows or steps page_num
 * back. onLoadMoreComplete and refreshComplete run after every reply so neither spinner is left
 * running.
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
import com.cytatia.goodshop.adapter.GoodMoreAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.GoodsFromWarehouseEntity;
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
 * 更多商品: products recommended with a mall product (extras "orgId" and "productId"), in pages of
 * 10 with pull-to-refresh and load-more. A row opens its detail screen.
 */
public class GoodMoreActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll_none)
    LinearLayout ll_none;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    String orgId;
    String productId;
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;
    GoodMoreAdapter adapter;
    protected List<GoodsFromWarehouseEntity.ReturnData> dataArray = new ArrayList<>();
    /**
     * Set only while the first row is fully visible; pull-to-refresh is refused otherwise.
     */
    private boolean ptrScroll = false;
    /**
     * Next page to request; once a request is sent it is one past the page asked for.
     */
    int page_num = 1;
    /**
     * Page count from the last good reply; it starts at 1, so load-more stops after page 1 until a
     * reply says otherwise.
     */
    int total_page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_more);
        ButterKnife.bind(this);
        orgId = getIntent().getStringExtra("orgId");
        productId = getIntent().getStringExtra("productId");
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
                // Until a scroll callback sets ptrScroll, a downward pull never starts a refresh,
                // even at the top.
                if (!ptrScroll) {
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reset on every scroll and raised again only when item 0 is completely visible,
                // so the flag follows the latest scroll position.
                ptrScroll = false;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    ptrScroll = true;
                }
            }
        });
        recycler_view.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new GoodMoreAdapter(this);
        // The RecyclerView shows the wrapper, not GoodMoreAdapter itself; the load-more helper
        // works on the wrapper and reports to onLoad.
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recycler_view, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recycler_view.setAdapter(mAdapterWrapper);
    }

    /**
     * A refresh asks for page 1 and replaces the rows; otherwise the next page is appended, until
     * page_num passes total_page.
     */
    public void NetworkRequest(final boolean isRefresh) {
        // Example: after pages 1 to 3 of a 3-page list page_num is 4, so a further load-more hides
        // the load view and sends nothing.
        if (!isRefresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        if (isRefresh) {
            page_num = 1;
            mAdapterWrapper.setLoadVie(true);
        }
        Map<String, String> param = new HashMap<>();
        // String concatenation turns a missing extra into the text "null" rather than dropping the
        // parameter.
        param.put("orgId", orgId + "");
        param.put("productId", productId + "");
        param.put("pageSize", "10");
        param.put("pageNum", page_num + "");
        // Advanced before the reply arrives, so a load-more started while this request is pending
        // asks for the following page.
        page_num++;
        RestClient.apiService().QueryRecommendatioList(param).enqueue(new Callback<GoodsFromWarehouseEntity>() {
            @Override
            public void onResponse(Call<GoodsFromWarehouseEntity> call, Response<GoodsFromWarehouseEntity> response) {
                if (RestClient.processResponseError(GoodMoreActivity.this, response)) {
                    // total_page is taken from each good reply, so the stop condition follows the
                    // server's current count.
                    total_page = response.body().getPages();
                    if (isRefresh) {
                        dataArray.clear();
                    }
                    if (response.body().getReturnData() != null) {
                        dataArray.addAll(response.body().getReturnData());
                    }
                    ll_none.setVisibility(dataArray.size() > 0 ? View.GONE : View.VISIBLE);
                    // The adapter receives the whole accumulated list, plus the server's count
                    // field.
                    adapter.setData(dataArray, response.body().getCount());
                    onLoadMoreComplete();
                } else {
                    // A failed load-more steps page_num back so the same page is asked for next
                    // time; a failed refresh leaves page_num at 2.
                    if (!isRefresh) {
                        page_num--;
                    }
                    onLoadMoreComplete();
                }
                // Runs for both outcomes so the refresh header always closes.
                ptrMain.refreshComplete();
            }

            @Override
            public void onFailure(Call<GoodsFromWarehouseEntity> call, Throwable t) {
                RestClient.processNetworkError(GoodMoreActivity.this, t);
                if (!isRefresh) {
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });
    }

    /**
     * The null check covers calls made before setAdapter has built the helper and the wrapper.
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
     * The header's open, cloase and missTop callbacks are not acted on by this screen.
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
