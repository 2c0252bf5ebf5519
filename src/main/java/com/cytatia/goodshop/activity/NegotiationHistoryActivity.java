/*
 * Lists the negotiation history for the order id passed in the intent. setAdapter wires a
 * pull-to-refresh frame, a scroll listener and a RecyclerView whose adapter is wrapped by
 * AdapterWrapper and SwipeToLoadHelper. CallNegotiationHistory then loads the list, and each
 * pull-to-refresh calls it again. Pull-to-refresh may start only while the scroll listener has
 * last seen the first row completely visible.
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
import com.cytatia.goodshop.adapter.NegotiationHistoryAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.NegotiationHistoryBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NegotiationHistoryActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {

    @BindView(R.id.lrv)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    /**
     * Recomputed on every scroll event: true only when the first row is completely visible,
     * otherwise false. checkCanDoRefresh refuses to start a refresh while it is false.
     */
    private boolean ptrScroll = false;
    /**
     * The list handed to the adapter; each successful load clears and refills it.
     */
    private List<NegotiationHistoryBean.ReturnDataBean> mData = new ArrayList<>();
    /**
     * onCreate replaces this with the intent extra, which is null when the extra is absent.
     */
    private String tkOrderId = "";
    private NegotiationHistoryAdapter adapter;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    @BindView(R.id.ll_none)
    LinearLayout llNone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_negotiation_history);
        ButterKnife.bind(this);
        tkOrderId = getIntent().getStringExtra("tkOrderId");
        // setAdapter must run first because the response callback uses adapter, mAdapterWrapper
        // and the pull-to-refresh frame.
        setAdapter();
        CallNegotiationHistory();
    }


    void CallNegotiationHistory() {
        RestClient.apiService().getNegotiationHistory(tkOrderId).enqueue(new Callback<NegotiationHistoryBean>() {
            @Override
            public void onResponse(Call<NegotiationHistoryBean> call, Response<NegotiationHistoryBean> response) {
                if (RestClient.processResponseError(NegotiationHistoryActivity.this, response)) {
                    NegotiationHistoryBean negotiationHistoryBean = response.body();
                    // Clearing first means a response with null data leaves an empty list and
                    // shows the empty view.
                    mData.clear();
                    if (negotiationHistoryBean.getReturnData() != null) {
                        mData.addAll(negotiationHistoryBean.getReturnData());
                        adapter.setData(mData);
                        if (mData.size() > 0) {
                            llNone.setVisibility(View.GONE);
                        } else llNone.setVisibility(View.VISIBLE);
                    } else llNone.setVisibility(View.VISIBLE);
                    // The RecyclerView holds the wrapper, so the wrapper is what gets notified
                    // rather than the inner adapter.
                    mAdapterWrapper.notifyDataSetChanged();
                }
                // Called after both successful and error responses, and again in onFailure, so the
                // refresh header always stops spinning.
                ptrMain.refreshComplete();
            }

            @Override
            public void onFailure(Call<NegotiationHistoryBean> call, Throwable t) {
                RestClient.processNetworkError(NegotiationHistoryActivity.this, t);
                ptrMain.refreshComplete();
            }
        });
    }

    protected void setAdapter() {
        // The header view serves both as the frame's header and as a UI handler, so it follows the
        // pull and refresh states.
        NewHeaderRefreshView headerView2 = new NewHeaderRefreshView(this, NegotiationHistoryActivity.this);
        ptrMain.setHeaderView(headerView2);
        ptrMain.addPtrUIHandler(headerView2);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reruns the same full load, replacing the list rather than appending to
                // it.
                CallNegotiationHistory();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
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
                LinearLayoutManager ll = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstItem = ll.findFirstCompletelyVisibleItemPosition();
                if (firstItem == 0) {//第一个可见
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, NegotiationHistoryActivity.this));
        adapter = new NegotiationHistoryAdapter(NegotiationHistoryActivity.this);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        // Load-more is wired to this activity but switched off, so the list reloads through
        // onCreate and pull-to-refresh.
        mLoadMoreHelper.setSwipeToLoadEnabled(false);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    @Override
    public void onLoad() {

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

    @OnClick({R.id.iv_back})

    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        }
    }
}
