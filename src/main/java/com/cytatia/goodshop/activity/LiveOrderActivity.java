/*
 * Shows a paged list of paid orders for one live session, whose id comes from the "liveId" intent
 * extra. onCreate wraps LiveOrderAdapter in an AdapterWrapper, hooks a SwipeToLoadHelper to it and
 * asks for page 1. After that, the helper calls onLoad to ask for each next page. Each good reply
 * from getPaidGoodsPage updates mData, the total-count text and the empty view. Every outcome ends
 * in onLoadMoreComplete. page_num, total_page and mData are shared between these calls and the
 * Retrofit callbacks.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.LiveOrderAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.LiveOrderBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveOrderActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {
    /**
     * Banner hidden by the icon_close_buy click. These four views are filled by ButterKnife.bind
     * through LiveOrderActivity_ViewBinding.
     */
    RelativeLayout liner_buy;

    RecyclerView recyclerView;
    LinearLayout llNone;
    TextView tv_total;
    LiveOrderAdapter adapter;
    private AdapterWrapper mAdapterWrapper;
    /**
     * Rows shown so far across all loaded pages. The same list object is handed to the adapter
     * after each reply.
     */
    public List<LiveOrderBean.ReturnDataBean> mData = new ArrayList<>();
    /**
     * Next page to request, counted from 1. It is advanced before the call goes out and stepped
     * back when an append fails.
     */
    private int page_num = 1;
    private int page_size = 10;
    /**
     * Page count from the last reply. It starts at 1, so the first load-more check passes before
     * any reply has come back.
     */
    private int total_page = 1;
    private String liveId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_order);
        ButterKnife.bind(this);
        liveId = getIntent().getStringExtra("liveId");
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new LiveOrderAdapter(this);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        // The helper watches the RecyclerView and calls onLoad on this activity when the end of
        // the list is reached.
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
        LiveRoomDetail(true);
    }

    private SwipeToLoadHelper mLoadMoreHelper;

    /**
     * isRefresh=true restarts at page 1 and replaces the rows when the reply comes back. isRefresh=false appends
     * the next page. With 3 pages: a refresh asks for page 1, loads ask for pages 2 and 3, then
     * page_num is 4 > 3 and the footer is hidden without a request.
     */
    void LiveRoomDetail(boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", page_size);
        if (isRefresh) {
            page_num = 1;
            map.put("pageNum", page_num);
            mAdapterWrapper.setLoadVie(true);
        } else {
            map.put("pageNum", page_num);
        }
        if (!isRefresh) {
            if (page_num > total_page) {
                mAdapterWrapper.setLoadVie(false);
                return;
            }
        }
        map.put("liveId", liveId);
        // Advanced before the reply arrives. Example: a load asks for page 2 and page_num becomes
        // 3. If that call fails, the decrement in the callback puts it back to 2, so the next
        // onLoad asks for page 2 again. A failed refresh leaves it at 2.
        page_num++;
        RestClient.apiService().getPaidGoodsPage(map).enqueue(new Callback<LiveOrderBean>() {
            @Override
            public void onResponse(Call<LiveOrderBean> call, Response<LiveOrderBean> response) {
                if (RestClient.processResponseError(LiveOrderActivity.this, response)) {
                    LiveOrderBean bean = response.body();
                    // Refreshed on each good reply, so the next load-more check compares against
                    // the server's latest page count.
                    total_page = bean.getPages();
                    if (isRefresh) {
                        mData.clear();
                    }
                    if (bean.getReturnData() != null) {
                        mData.addAll(bean.getReturnData());
                        adapter.setData(mData);
                        // The count is the server's total, not mData.size(), so the text stays the
                        // same as more pages are appended.
                        tv_total.setText("共" + bean.getCount() + "条订单");
                        if (mData.size() == 0) {
                            llNone.setVisibility(View.VISIBLE);
                        } else {
                            llNone.setVisibility(View.GONE);
                        }

                    } else {
                        llNone.setVisibility(View.VISIBLE);
                    }
                    // Called on every path, accepted, rejected or failed, so the helper's
                    // load-more state is always finished.
                    onLoadMoreComplete();
                } else {
                    if (!isRefresh) {
                        page_num--;
                    }
                    onLoadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<LiveOrderBean> call, Throwable t) {
                RestClient.processNetworkError(LiveOrderActivity.this, t);
                if (!isRefresh) {
                    page_num--;
                }
                onLoadMoreComplete();
            }
        });
    }

    /**
     * Click target for the three views bound in LiveOrderActivity_ViewBinding. tv_refresh reloads
     * the list from page 1.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.icon_close_buy://关闭刷新
                liner_buy.setVisibility(View.GONE);
                break;
            case R.id.tv_refresh:
                LiveRoomDetail(true);
                break;
        }
    }

    /**
     * Finishes the helper's loading state and redraws the wrapper, so new rows and footer changes
     * appear.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoad() {
        LiveRoomDetail(false);
    }

    /**
     * Header callbacks required by NewHeaderRefreshView.openClos. This screen takes no action on
     * them.
     */
    @Override
    public void open() {

    }

    @Override
    public void missTop() {

    }

    @Override
    public void cloase() {

    }
}
