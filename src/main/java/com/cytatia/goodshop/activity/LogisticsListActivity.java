/*
 * Shows the shipped packages of one order, named by the "orderId" intent extra, in a
 * pull-to-refresh list. onCreate binds views and calls setAdapter to install the refresh header,
 * scroll listener and adapter, then loads data with NetworkRequest(true). Each pull calls
 * NetworkRequest(true) again. The scroll listener and the refresh handler share the ptrScroll
 * flag, and the response callback rebuilds dataArray, which the adapter and the refresh check both
 * read. The three openClos callbacks do nothing.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.LogisticsListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.QueryLogisticInfoEntity;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.Util;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogisticsListActivity extends BaseActivity implements NewHeaderRefreshView.openClos{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rec)
    RecyclerView recyclerView;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.ll_none)
    LinearLayout ll_none;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    /**
     * Read from the "orderId" extra in onCreate; null if the extra is absent, and passed unchanged
     * to the query.
     */
    String orderId;

    LogisticsListAdapter adapter;
    /**
     * Rows given to the adapter; the same list instance is passed on every update, and whether it
     * is empty also decides checkCanDoRefresh.
     */
    protected List<QueryLogisticInfoEntity.PartInfos> dataArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_list);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orderId = getIntent().getStringExtra("orderId");
        setAdapter();
        NetworkRequest(true);
    }
    /**
     * Starts false, so a non-empty list refuses pulls until a scroll leaves item 0 fully visible.
     * Written by onScrolled and read by checkCanDoRefresh.
     */
    private boolean ptrScroll = false;

    protected void setAdapter() {

        // The header is both the visible header and a UI handler, so it receives the frame's pull
        // and release state changes; it reports back to this activity through the openClos
        // callbacks.
        NewHeaderRefreshView view = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(view);
        ptrMain.addPtrUIHandler(view);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                NetworkRequest(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is refused until the list has reported its first item fully visible,
                // unless the list is empty. After that, the default top-of-content check applies.
                if (!ptrScroll && !dataArray.isEmpty()) {
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        // pull-to-refresh is only allowed while the first item is fully visible
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reset on every scroll event so that scrolling away from the top disables pulls
                // again; for example, a scroll that leaves item 1 as the first fully visible item
                // sets it false.
                ptrScroll = false;
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                if(layoutManager.findFirstCompletelyVisibleItemPosition() == 0){
                    ptrScroll = true;
                }
            }
        });

        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new LogisticsListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Queries logistics for orderId asynchronously; Retrofit on Android runs the callbacks on the
     * main thread, so they can touch views directly. isRefresh true replaces the list and false
     * appends to it; every caller here passes true.
     */
    public void NetworkRequest(final boolean isRefresh) {
        Call<QueryLogisticInfoEntity> call = RestClient.apiService().queryLogisticInfo(orderId);
        call.enqueue(new Callback<QueryLogisticInfoEntity>() {

            @Override
            public void onResponse(Call<QueryLogisticInfoEntity> call, Response<QueryLogisticInfoEntity> response) {
                // Only a response accepted by processResponseError updates the list; any response
                // ends the refresh.
                if (RestClient.processResponseError(LogisticsListActivity.this, response)) {
                    if (isRefresh)
                        dataArray.clear();
                    // A null part list leaves dataArray as cleared, keeps the old count text and
                    // shows the empty view. Two parts set the text to "2个包裹已发出" and hide the empty
                    // view; zero parts set it with 0 and show the empty view.
                    if (response.body().getReturnData().getPartInfos() != null) {
                        dataArray.addAll(response.body().getReturnData().getPartInfos());
                        tv_num.setText(  response.body().getReturnData().getPartInfos().size() + "个包裹已发出");
                        adapter.setData(dataArray);
                        if (dataArray.size() > 0) {
                            ll_none.setVisibility(View.GONE);
                        } else {
                            ll_none.setVisibility(View.VISIBLE);
                        }
                    }else {
                        ll_none.setVisibility(View.VISIBLE);
                    }
                }
                ptrMain.refreshComplete();
            }

            @Override
            public void onFailure(Call<QueryLogisticInfoEntity> call, Throwable t) {
                // A failure leaves dataArray and the shown rows as they were; it only reports the
                // error and closes the refresh header.
                RestClient.processNetworkError(LogisticsListActivity.this, t);
                ptrMain.refreshComplete();
            }
        });
    }

    @Override
    public void cloase() {

    }

    @Override
    public void missTop() {

    }

    @Override
    public void open() {

    }


}
