/*
 * Shows a paged list of fission products with pull-to-refresh and load-more. It uses the same
 * getFanFissionList request as the invite screen, but has no title text, task check or mini
 * program entry. onCreate binds views, builds the refresh header, scroll listener and adapter
 * chain in setAdapter, and then loads page 1. FanFissionList serves every load, keeping page_num,
 * total_page and the accumulated mData between calls.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.FissionPremiumAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.FissionProductBean;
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

public class FissionPremiumActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {

    @BindView(R.id.lrv)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.ll_none)
    LinearLayout llNone;

    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;


    private List<FissionProductBean.ReturnDataBean> mData = new ArrayList<>();// 适配器数据


    /**
     * Last successful response; only its count and rows are read.
     */
    private FissionProductBean prudouctListBean;

    /**
     * Set by the scroll listener when item 0 is fully visible; pull-to-refresh is refused while it
     * is false.
     */
    private boolean ptrScroll = false;
    /**
     * Upper bound for page_num, replaced by the count in each successful response.
     */
    private int total_page = 1;
    /**
     * Number of the next page to request; once a refresh request is sent it already holds 2.
     */
    private int page_num = 1;
    /**
     * Sent as pageSize with every request.
     */
    private int page_size = 10;
    private FissionPremiumAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fission_premium);
        ButterKnife.bind(this);
        setAdapter();
        FanFissionList(true);
    }

    /**
     * isRefresh true resets to page 1 and replaces the rows. isRefresh false requests the page in page_num
     * and appends it.
     */
    void FanFissionList(boolean isRefresh) {
        Map<String, Object> body = new HashMap<>();
        body.put("pageSize", page_size);
        if (isRefresh) {
            page_num = 1;
            body.put("pageNum", page_num);

            mAdapterWrapper.setLoadVie(true);
        } else {
            body.put("pageNum", page_num);

        }
        // Example: with total_page 2, a refresh requests page 1 and load-more requests page 2.
        // Then page_num 3 exceeds 2, so setLoadVie(false) is called and no request is sent.
        if (!isRefresh) {
            if (page_num > total_page) {
                mAdapterWrapper.setLoadVie(false);
                return;
            }
        }
        // Incremented before sending; the error branches below subtract it back for load-more
        // only.
        page_num++;
        RestClient.apiService().getFanFissionList(body).enqueue(new Callback<FissionProductBean>() {
            @Override
            public void onResponse(Call<FissionProductBean> call, Response<FissionProductBean> response) {
                if (RestClient.processResponseError(FissionPremiumActivity.this, response)) {
                    prudouctListBean = response.body();

                    total_page = prudouctListBean.getCount();
                    // Rows are replaced only once data has arrived, so the previous rows stay
                    // visible in the meantime.
                    if (isRefresh) {
                        mData.clear();
                    }
                    if (prudouctListBean.getReturnData() != null) {
                        mData.addAll(prudouctListBean.getReturnData());
                        // The adapter gets the whole accumulated list each time.
                        adapter.setData(mData);
                        if (mData.size() > 0) {
                            llNone.setVisibility(View.GONE);
                        } else {
                            llNone.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A null page shows the empty view regardless of rows already loaded.
                        llNone.setVisibility(View.VISIBLE);
                    }

                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                } else {
                    // A rejected load-more restores page_num, so the same page is requested again.
                    if (!isRefresh) {
                        page_num--;
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<FissionProductBean> call, Throwable t) {
                RestClient.processNetworkError(FissionPremiumActivity.this, t);
                // Ends both loaders; a failed load-more page is requested again next time.
                if (!isRefresh) {
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });


    }


    @Override
    public void onLoad() {
        FanFissionList(false);
    }

    /**
     * The null checks let this run before setAdapter has created the helper and the wrapper.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Needs the bound views, so it runs after ButterKnife.bind in onCreate.
     */
    protected void setAdapter() {
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                FanFissionList(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh starts only when the list sits at its top; otherwise a downward drag
                // scrolls the list.
                if (!ptrScroll) {
                    return false;
                } else {
                    return super.checkCanDoRefresh(frame, content, header);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ptrScroll = false;
                // The cast assumes Util.getRecyclerViewManager returns a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new FissionPremiumAdapter(FissionPremiumActivity.this);
        // The wrapper is both the RecyclerView's adapter and the one SwipeToLoadHelper watches,
        // with FissionPremiumAdapter inside it.
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    @Override
    public void open() {

    }

    @Override
    public void missTop() {

    }

    @Override
    public void cloase() {

    }

    /**
     * Only iv_back is bound, so every click that reaches here closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
