/*
 * Shows a paged list of channel detail entries that loads more as the user scrolls.
 * onActivityCreated builds the wrapped adapter and fetches page one; SwipeToLoadHelper then calls
 * onLoad for later pages, and nofify reloads from page one. The asynchronous callbacks share
 * page_num, total_page and mData. page_num moves past each requested page and moves back when a
 * load-more fails. A null or empty page list shows the ll_none view.
 */
package com.cytatia.goodshop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.FriendsProfitListAdapter;
import com.cytatia.goodshop.adapter.MyPromotionListAdapter;
import com.cytatia.goodshop.base.BaseFragment;
import com.cytatia.goodshop.bean.ChannelDetailListBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FriendsProfitFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener, MyPromotionListAdapter.NotifyList{


    @BindView(R.id.lrv)
    RecyclerView recyclerView;

    @BindView(R.id.ll_none)
    LinearLayout llNone;

    private AdapterWrapper mAdapterWrapper;
    private FriendsProfitListAdapter adapter;
    private SwipeToLoadHelper mLoadMoreHelper;
    private boolean ptrScroll = false;
    /**
     * Holds every page loaded so far. It is cleared only when a refresh response arrives.
     */
    private List<ChannelDetailListBean.ReturnDataBean> mData = new ArrayList<>();
    /**
     * Starts at 1 until a response supplies the real page count.
     */
    private int total_page = 1;
    private int page_num = 1;
    private int page_size = 10;

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_friends_profit;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setAdapter();
        getchannelDetailList(true);
    }

    /**
     * Stores the given string under "promotionProfit" in the arguments bundle, which the framework
     * keeps when it re-creates the fragment.
     */
    public static FriendsProfitFragment newInstance(String promotionProfit) {
        FriendsProfitFragment f = new FriendsProfitFragment();
        Bundle args = new Bundle();
        args.putString("promotionProfit", promotionProfit);
        f.setArguments(args);
        return f;
    }

    /**
     * Sends pageSize and pageNum as map entries. Example with total_page 2: a refresh sends 1 and
     * leaves page_num at 2, a load-more sends 2 and leaves 3, and the next load-more finds 3 > 2,
     * turns off the load view and makes no request.
     */
    public void getchannelDetailList(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", page_size);
        if (isRefresh) {
            page_num = 1;
            params.put("pageNum", page_num);
            mAdapterWrapper.setLoadVie(true);
        } else {
            params.put("pageNum", page_num);
        }

        // A refresh skips this check.
        if (!isRefresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        page_num++;
        RestClient.apiService().getchannelDetailList(params).enqueue(new Callback<ChannelDetailListBean>() {
            @Override
            public void onResponse(Call<ChannelDetailListBean> call, Response<ChannelDetailListBean> response) {
                if (RestClient.processResponseError(getContext(), response)) {
                    ChannelDetailListBean data = response.body();
                    // The page count is read from the top level of the body, not from returnData.
                    total_page = data.getPages();
                    // Clearing here keeps the old rows on screen until the new first page arrives.
                    if (isRefresh) {
                        mData.clear();
                    }
                    if (data.getReturnData() != null) {
                        mData.addAll(data.getReturnData());
                        // The whole accumulated list is passed each time.
                        adapter.setData(mData);
                        if (mData.size() > 0) {
                            llNone.setVisibility(View.GONE);
                        } else {
                            llNone.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With a null list the adapter is not given any data; only the empty view
                        // is turned on.
                        llNone.setVisibility(View.VISIBLE);
                    }
                    // Finishes the load-more footer; onFailure finishes it too.
                    onLoadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<ChannelDetailListBean> call, Throwable t) {
                RestClient.processNetworkError(getContext(), t);
                if (!isRefresh) {
                    // Moves back to the failed page so the next load-more asks for it again.
                    page_num--;
                }
                onLoadMoreComplete();
            }
        });
    }

    public void onLoadMoreComplete() {
        // Does nothing until setAdapter has created both the helper and the wrapper.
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
                // ptrScroll is reset on every scroll event and becomes true only while item 0 is
                // fully visible.
                ptrScroll = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstCompletelyVisibleItemPosition == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        adapter = new FriendsProfitListAdapter(getActivity());
        // The RecyclerView and the helper both work with the wrapper, while the inner adapter only
        // receives the data.
        mAdapterWrapper = new AdapterWrapper(getContext(), adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    @Override
    public void onLoad() {
        getchannelDetailList(false);
    }

    @Override
    public void nofify() {
        // Restarts paging from page 1.
        getchannelDetailList(true);
    }
}
