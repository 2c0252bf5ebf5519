/*
 * Shows the promotion-income list for one month, loaded page by page from the server, with an
 * empty-state panel whose message depends on a paid state pushed in from outside.
 * onActivityCreated builds the RecyclerView chain (adapter, AdapterWrapper, SwipeToLoadHelper),
 * sets the current month and requests page 1. Scrolling to the end calls onLoad for the next page.
 * Picking another month in the adapter stores that month and reloads from page 1. isWhetherPaid
 * may run before the views exist, so it keeps its arguments and loadData applies them later.
 */
package com.cytatia.goodshop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.MyRecordActivity;
import com.cytatia.goodshop.adapter.PromotionProfitListAdapter;
import com.cytatia.goodshop.base.BaseFragment;
import com.cytatia.goodshop.bean.BrowseDetailBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromotionProfitFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener {
    RecyclerView recyclerView;
    LinearLayout ll_none;
    LinearLayout tv_sbp;
    TextView tv_content;
    private PromotionProfitListAdapter adapter;
    private AdapterWrapper mAdapterWrapper;
    private boolean ptrScroll = false;
    private SwipeToLoadHelper mLoadMoreHelper;
    private List<BrowseDetailBean.ReturnDataBean> mData = new ArrayList<>();
    /**
     * Page count from the last reply; it starts at 1 so the first load-more is allowed before any
     * reply arrives.
     */
    private int total_page = 1;
    /**
     * Number of the next page to request; getBrowseDetail raises it before sending and lowers it
     * again if a load-more fails.
     */
    private int page_num = 1;
    private int page_size = 10;
    private String browseMonth = "";
    private String browseMonthStr = "";
    private String Month = "";
    /**
     * -1 means no paid state has been received yet, so loadData has nothing to apply.
     */
    private int paidState = -1, supplier;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before getBrowseDetail, which dereferences mAdapterWrapper.
        setAdapter();
        // All three month values come from the current date; later they are replaced by whatever
        // month the adapter reports through NotifyList.
        browseMonth = Util.dateYearMonth(new Date());
        browseMonthStr = Util.dateMonth(new Date()) + "月";
        Month = Util.dateMonth(new Date());
        getBrowseDetail(true);
    }

    /**
     * Factory that stores the given string in the arguments under "promotionProfit".
     */
    public static PromotionProfitFragment newInstance(String promotionProfit) {
        PromotionProfitFragment fragment = new PromotionProfitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("promotionProfit", promotionProfit);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_promotion_profit;
    }

    @Override
    protected void loadData() {
        // Re-applies a paid state that arrived before the views were bound.
        if (paidState >= 0) isWhetherPaid(paidState, supplier);
    }

    /**
     * A refresh restarts at page 1 and turns the load-more view on; a load-more sends the current
     * page_num, or stops and hides the load-more view once page_num has passed total_page. For
     * example, with total_page 3, after pages 1 to 3 page_num is 4, so the next onLoad returns
     * without a request. Only a load-more is checked against total_page.
     */
    public void getBrowseDetail(boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", page_size);
        if (isRefresh) {
            page_num = 1;
            map.put("pageNum", page_num);
            mAdapterWrapper.setLoadVie(true);
        } else {
            map.put("pageNum", page_num);
        }
        if (!isRefresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        map.put("browseMonth", browseMonth);
        // Raised before the reply so the next onLoad asks for the following page; the callbacks
        // roll it back when a load-more fails.
        page_num++;
        RestClient.apiService()
                .getBrowseDetail(map)
                .enqueue(new Callback<BrowseDetailBean>() {
                    @Override
                    public void onResponse(Call<BrowseDetailBean> call, Response<BrowseDetailBean> response) {
                        if (RestClient.processResponseError(getContext(), response)) {
                            BrowseDetailBean bean = response.body();
                            // Taken from every successful reply, so the paging limit follows the
                            // server's latest count.
                            total_page = bean.getPages();
                            if (isRefresh) {
                                // Clearing here, not before sending, keeps the old rows on screen
                                // until the new page has arrived.
                                mData.clear();
                            }
                            // When the reply has no list, mData, the empty panel and the adapter
                            // are all left as they were.
                            if (bean.getReturnData() != null) {
                                mData.addAll(bean.getReturnData());
                                if (mData.size() == 0) {
                                    ll_none.setVisibility(View.VISIBLE);
                                } else {
                                    ll_none.setVisibility(View.GONE);
                                }
                                // Passes the month values along with the totals so the adapter can
                                // display the selected month.
                                adapter.setData(mData, bean.getIncomeAll(), bean.getIncome(), browseMonth, browseMonthStr, Month);
                            }
                            onLoadMoreComplete();
                        } else {
                            if (!isRefresh) {
                                // A failed load-more gives the page number back so the same page
                                // is requested next time; a refresh resets to 1 anyway.
                                page_num--;
                            }
                            onLoadMoreComplete();
                        }
                    }

                    @Override
                    public void onFailure(Call<BrowseDetailBean> call, Throwable t) {
                        RestClient.processNetworkError(getContext(), t);
                        if (!isRefresh) {
                            page_num--;
                        }
                        onLoadMoreComplete();
                    }
                });
    }

    /**
     * Stores both values first so loadData can replay them. State 0 shows the tv_sbp link with the
     * distributor-only message; any other value hides it and shows the no-income message. Tapping
     * the link opens MyRecordActivity with supplier as an extra.
     */
    public void isWhetherPaid(int paidState, int supplier) {
        this.paidState = paidState;
        this.supplier = supplier;
        // a reply that comes before the page's views is shown once they are made (loadData)
        if (tv_sbp == null) return;
        if (paidState == 0) {
            tv_sbp.setVisibility(View.VISIBLE);
            tv_content.setText("仅分销店主可赚取推广收益");
        } else {
            tv_sbp.setVisibility(View.GONE);
            tv_content.setText("暂无推广收益");
        }
        tv_sbp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getActivity(), MyRecordActivity.class);
                in.putExtra("supplier", supplier);
                startActivity(in);
            }
        });
    }

    @Override
    public void onLoad() {
        getBrowseDetail(false);
    }

    /**
     * Does nothing until setAdapter has created the helper and wrapper; otherwise it ends the
     * helper's loading state and redraws the wrapped list, including the footer.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    protected void setAdapter() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ptrScroll = false;
                // ptrScroll becomes true only while item 0 is fully visible. The cast requires the
                // manager set below to be a LinearLayoutManager.
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        adapter = new PromotionProfitListAdapter(getActivity());
        // The wrapper adds the load-more view around the adapter's rows. SwipeToLoadHelper watches
        // it and calls back onLoad on this fragment.
        mAdapterWrapper = new AdapterWrapper(getContext(), adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
        adapter.setNotifyList(new PromotionProfitListAdapter.NotifyList() {
            @Override
            public void nofify(String browseMonth, String browseMonthStr, String month) {
                // A month chosen in the adapter replaces all three month values before the list is
                // reloaded from page 1.
                PromotionProfitFragment.this.browseMonth = browseMonth;
                PromotionProfitFragment.this.browseMonthStr = browseMonthStr;
                Month = month;
                getBrowseDetail(true);
            }
        });
    }
}
