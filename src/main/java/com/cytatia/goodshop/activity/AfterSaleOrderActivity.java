/*
 * Lists after-sale orders of one type, given by the "type" intent extra, and requests them from
 * the server in pages of ten. A pull-to-refresh, and each resume, reloads from page 1 and replaces
 * mData. The load-more helper calls onLoad to add the next page until total_page is passed.
 * page_num holds the next page to request and moves forward before each call; it moves back when a
 * load-more request fails. Deleting a row asks the server first and removes the row only on
 * success.
 */
package com.cytatia.goodshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.AfterSaleOrderListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.AfterSaleOrderListBean;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.ButtonUtils;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SPUtil;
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

public class AfterSaleOrderActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener,
        NewHeaderRefreshView.openClos {
    LinearLayout llNone;
    RecyclerView recyclerView;
    PtrClassicFrameLayout ptrMain;
    /**
     * Set by the scroll listener; pull-to-refresh is allowed only while it is true.
     */
    private boolean ptrScroll = false;
    private AfterSaleOrderListAdapter adapter;
    private List<AfterSaleOrderListBean.ReturnDataBean> mData = new ArrayList<>();

    /**
     * total_page comes from the last accepted response; page_num is the next page to request and
     * starts at 1.
     */
    private int total_page = 1;
    private int page_num = 1;
    private int page_size = 10;
    /**
     * Must hold a numeric string, because setAdapter converts it with Integer.valueOf. It is also
     * sent with each list request and passed on to the search screen.
     */
    private String type="";

    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;

    @Override
    public void open() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale_order);
        ButterKnife.bind(this);
        type =getIntent().getStringExtra("type");
        // setAdapter has to run before any request, because CallAfterSaleOrder and its callbacks
        // use mAdapterWrapper and adapter.
        setAdapter();
        llNone.setBackgroundColor(getResources().getColor(R.color.colorF7F7F7));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts at page 1, so the list shows fresh data after the user returns from
        // another screen.
        page_num=1;
        CallAfterSaleOrder(true);
    }

    /**
     * isRefresh true replaces the list with page 1, and false adds page page_num. With 3 pages, a
     * refresh fetches page 1 and leaves page_num at 2. Two loads then fetch pages 2 and 3 and
     * leave it at 4. The next load finds 4 > 3, hides the load view and sends nothing.
     */
    void CallAfterSaleOrder(boolean isRefresh) {
        AfterSaleOrderListBean.UpData upData = new AfterSaleOrderListBean.UpData();
        upData.setPageSize(page_size);
        if (isRefresh) {
            upData.setPageNum(1);
            page_num =1;
            mAdapterWrapper.setLoadVie(true);
        }else {
            upData.setPageNum(page_num);
        }
        if (!isRefresh) {
            if (page_num  > total_page) {
                mAdapterWrapper.setLoadVie(false);
                return;
            }
        }
        upData.setType(type);
        upData.setOrgId(SPUtil.getString("orgId"));
        // Moving forward before the reply arrives lets the next load ask for the following page;
        // the failure paths undo this step for load-more.
        page_num ++;
        RestClient.apiService()
                .getAfterSaleOrderList( upData).enqueue(new Callback<AfterSaleOrderListBean>() {
                    @Override
                    public void onResponse(Call<AfterSaleOrderListBean> call, Response<AfterSaleOrderListBean> response) {
                        if (RestClient.processResponseError(AfterSaleOrderActivity.this, response)) {
                            AfterSaleOrderListBean bean = response.body();
                            total_page = bean.getPages();

                            // Only a refresh clears the list; load-more adds the new page after
                            // the existing rows.
                            if (isRefresh) {
                                mData.clear();
                            }
                            if (bean.getReturnData() != null) {
                                mData.addAll(bean.getReturnData());
                                adapter.setData( mData);
                                if (mData.size() > 0)
                                    llNone.setVisibility(View.GONE);
                                else
                                    llNone.setVisibility(View.VISIBLE);
                            } else {
                                llNone.setVisibility(View.VISIBLE);
                            }

                            onLoadMoreComplete();
                            // Both the load-more footer and the pull-to-refresh header are closed
                            // whatever the outcome.
                            ptrMain.refreshComplete();

                        } else {
                            // Stepping back lets the next load-more retry the same page. A refresh
                            // needs no undo because it restarts from page 1.
                            if (!isRefresh) {
                                page_num--;
                            }
                            onLoadMoreComplete();
                            ptrMain.refreshComplete();
                        }
                    }

                    @Override
                    public void onFailure(Call<AfterSaleOrderListBean> call, Throwable t) {
                        RestClient.processNetworkError(AfterSaleOrderActivity.this, t);
                        if (!isRefresh) {
                            page_num--;
                        }
                        onLoadMoreComplete();
                        ptrMain.refreshComplete();
                    }
                });
    }
/**
 * The row is removed from mData only after the server accepts the delete; pos is the position
 * captured when the row was clicked.
 */
void CallAfterSaleDelete(int pos ,String orderId){
    RestClient.apiService()
            .getAfterSaleOrderDelete(  orderId  ).enqueue(new Callback<BaseJSON>() {
        @Override
        public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
            if (RestClient.processResponseError(AfterSaleOrderActivity.this, response)) {
                mData.remove(pos);
                adapter.setData(mData);
                mAdapterWrapper.notifyDataSetChanged();

            }

        }

        @Override
        public void onFailure(Call<BaseJSON> call, Throwable t) {
            RestClient.processNetworkError(AfterSaleOrderActivity.this, t);
        }
    });
}
    public void onLoadMoreComplete() {
        // Guards against calls that could arrive before setAdapter has created the helper and the
        // wrapper.
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }


    protected void setAdapter() {
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        // checkCanDoRefresh refuses a pull unless ptrScroll is set, and then leaves the final
        // decision to PtrDefaultHandler's own content check.
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                CallAfterSaleOrder(true);
            }  @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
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
                ptrScroll = false;
                //第一个完全显示的view的position是0才能下拉刷新
                if (((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findFirstCompletelyVisibleItemPosition() == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new AfterSaleOrderListAdapter(this, Integer.valueOf(type));
        // The wrapper, not adapter, is attached to the RecyclerView. SwipeToLoadHelper works on
        // the wrapper and reaches onLoad through this activity as its listener.
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
        adapter.clickItem(new AfterSaleOrderListAdapter.clickItem() {
            @Override
            public void getDelete(int pos, String orderId) {
                CallAfterSaleDelete(pos,orderId);
            }
        });
    }

    @Override
    public void onLoad() {
        CallAfterSaleOrder(false);

    }


    @Override
    public void cloase() {

    }

    @Override
    public void missTop() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // Returns early when ButtonUtils.isFastDoubleClick2 reports true; otherwise it
                // forwards the same type to the search screen.
                if (ButtonUtils.isFastDoubleClick2()) return;
                Intent intent=new Intent(this,SearchAfterOrderActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }
    }
}
