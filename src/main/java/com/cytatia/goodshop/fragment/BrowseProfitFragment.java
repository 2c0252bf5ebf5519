/*
 * Shows a paged list of browse-income rows for one month in a RecyclerView, with an empty-state
 * layout when there are no rows. onActivityCreated builds the adapter stack and then requests page
 * one for the current month. The list adapter can switch months through its NotifyList callback,
 * which restarts paging from page one. SwipeToLoadHelper calls onLoad for further pages, and the
 * shared fields page_num and total_page decide whether another page exists.
 */
package com.cytatia.goodshop.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.BrowseProfitListAdapter;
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

public class BrowseProfitFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener {
    RecyclerView recyclerView;
    LinearLayout ll_none;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    private BrowseProfitListAdapter adapter;
    private boolean ptrScroll = false;
    /**
     * Rows gathered across pages; a refresh clears it before adding page one, and the same list
     * instance goes to the adapter on every update.
     */
    private List<BrowseDetailBean.ReturnDataBean> mData = new ArrayList<>();
    /**
     * total_page is replaced by each successful reply; starting at 1 keeps load-more from asking
     * for page 2 before any reply has arrived.
     */
    private int total_page = 1;
    /**
     * page_num is the next page to ask for, not the one showing: after the first page loads it is
     * 2.
     */
    private int page_num = 1;
    private int page_size = 10;
    /**
     * browseMonth is sent to the server, while browseMonthStr and Month are only handed to the
     * adapter with the rows.
     */
    private String browseMonth = "";
    private String browseMonthStr = "";
    private String Month = "";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setAdapter must run first because getBrowseDetail uses mAdapterWrapper and the reply
        // handler uses adapter.
        setAdapter();
        browseMonth=Util.dateYearMonth(new Date());
        browseMonthStr=Util.dateMonth(new Date())+"月";
        Month=Util.dateMonth(new Date());
        getBrowseDetail(true);
    }

    public static BrowseProfitFragment newInstance(String promotionProfit) {
        BrowseProfitFragment fragment = new BrowseProfitFragment();
        Bundle args = new Bundle();
        args.putString("promotionProfit", promotionProfit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_browse_profit;
    }

    @Override
    protected void loadData() {

    }

     /**
      * isRefresh true restarts from page 1 and replaces the rows; false appends the next page.
      * Example with total_page 3: a refresh sends pageNum 1 and leaves page_num at 2, and two
      * load-mores send 2 and 3. The next load-more finds 4 > 3, hides the load view and returns
      * without a request.
      */
     public void getBrowseDetail(final boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", page_size);
        if (isRefresh) {
            page_num = 1;
            map.put("pageNum", page_num);
            mAdapterWrapper.setLoadVie(true);
        } else {
            map.put("pageNum", page_num);
        }
        if (isRefresh == false && page_num > total_page)//按 分页加载
        {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        map.put("browseMonth",browseMonth);
        // Advanced before the reply arrives, so page_num already points past the page in flight;
        // the failure paths below step it back.
        page_num++;
        RestClient.apiService().getLookDetailList(map).enqueue(new Callback<BrowseDetailBean>() {
            @Override
            public void onResponse(Call<BrowseDetailBean> call, Response<BrowseDetailBean> response) {
                if (RestClient.processResponseError(getContext(),response)){
                    BrowseDetailBean bean = response.body();
                    total_page = bean.getPages();
                    if (isRefresh) {
                        mData.clear();
                    }
                    // When the reply has no row list, the rows, the empty view and the adapter
                    // keep their previous state.
                    if (bean.getReturnData() != null) {
                        mData.addAll(bean.getReturnData());
                        if (mData.size() == 0) {
                            ll_none.setVisibility(View.VISIBLE);
                        } else {
                            ll_none.setVisibility(View.GONE);
                        }
                        adapter.setData(mData, bean.getIncomeAll(), bean.getIncome(),browseMonthStr,Month);
                    }
                    onLoadMoreComplete();
                } else {
                    // Only a load-more is rolled back, so the next onLoad asks for the same page
                    // again.
                    if (!isRefresh) {
                        page_num--;
                    }
                    onLoadMoreComplete();
                }
            }
            @Override
            public void onFailure(Call<BrowseDetailBean> call, Throwable throwable) {
                RestClient.processNetworkError(getContext(),throwable);
                if (!isRefresh) {
                    page_num--;
                }
                onLoadMoreComplete();

            }
        });
    }

    /**
     * Ends the load-more state and redraws the wrapper so appended rows and the footer show; every
     * reply and failure path calls it.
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
                int firstCompletelyVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (firstCompletelyVisibleItemPosition == 0)
                    ptrScroll = true;
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        adapter = new BrowseProfitListAdapter(getActivity());
        mAdapterWrapper = new AdapterWrapper(getContext(), adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);

        // On a month change from the adapter, the three month values are stored and page one is
        // reloaded, which clears the old month's rows.
        adapter.setNotifyList(new BrowseProfitListAdapter.NotifyList() {
            @Override
            public void nofify(String browseMonth, String browseMonthStr,String month) {
                BrowseProfitFragment.this.browseMonth=browseMonth;
                BrowseProfitFragment.this.browseMonthStr=browseMonthStr;
                BrowseProfitFragment.this.Month=month;
                getBrowseDetail(true);
            }
        });

    }


    @Override
    public void onLoad() {
        getBrowseDetail(false);
    }


}
