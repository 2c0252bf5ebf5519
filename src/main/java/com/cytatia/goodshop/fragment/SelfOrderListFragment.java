/*
 * Shows one tab of orders, filtered by the status index it was built with, as a paged list that
 * loads more on scroll. NetworkRequest maps the status to a state code and requests one page. The
 * response either replaces or extends dataArray, which is then handed to the adapter, and the
 * total count goes to the registered listener. page_num and total_page track paging across calls.
 * setAdapter must run before any request, because NetworkRequest uses the wrapper it creates.
 */
package com.cytatia.goodshop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.SelfOrderListAdapter;
import com.cytatia.goodshop.base.BaseFragment;
import com.cytatia.goodshop.bean.ProviderBean;
import com.cytatia.goodshop.bean.ProviderOrderListBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelfOrderListFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener, SelfOrderListAdapter.NotifyList {
    @Override
    protected int setContentViewId() {
        return R.layout.fragment_provider_order_list;
    }

    private Activity mContext;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.ll_have)
    LinearLayout ll_have;
    @BindView(R.id.iv_notfound)
    ImageView iv_notfound;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    /**
     * Tab index from 0 to 3. It selects the state code sent with each request and is passed to the
     * adapter and the listener.
     */
    int status = 0;

    public SelfOrderListFragment(int status, Fragment mainFragment) {
        this.status = status;
        this.mainFragment=mainFragment;
    }

    public SelfOrderListFragment() {

    }

    Fragment mainFragment;


    public interface FragmentListener {
        void onFragment(int page, int size);
    }

    ProviderOrderListFragment.FragmentListener mFragmentListener;

    public void setFragmentListener(ProviderOrderListFragment.FragmentListener mFragmentListener) {
        this.mFragmentListener = mFragmentListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept here because setAdapter, which runs later in onActivityCreated, passes it to the
        // AdapterWrapper.
        mContext = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before the first request, which calls setLoadVie on the wrapper built here.
        setAdapter();
        tv_notfound.setText("空荡荡的,什么也没有");
        llNone.setBackgroundColor(getResources().getColor(R.color.colorF7F7F7));
        NetworkRequest(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    SelfOrderListAdapter adapter;


    /**
     * Next page to request, starting at 1. total_page holds the page count from the last response
     * and caps load-more.
     */
    private int page_num = 1;
    private int page_size = 10;
    private int total_page = 1;

    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;

    /**
     * Rows gathered across pages; only a successful refresh response clears them.
     */
    protected List<ProviderOrderListBean.ReturnDataBean.DataBean> dataArray = new ArrayList<>();

    private boolean ptrScroll = false;

    protected void setAdapter() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Set true only while the first row is completely visible after a scroll.
                ptrScroll = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (pos == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        adapter = new SelfOrderListAdapter(getActivity(), status);
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        // The helper watches the recycler view and calls onLoad on this fragment when more rows
        // are wanted.
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
    }


    public void NetworkRequest(boolean isRefresh) {
        final ProviderBean bean = new ProviderBean();
        bean.setPageSize(page_size);
        // A refresh starts at page 1 and turns the load-more footer back on through
        // setLoadVie(true).
        if (isRefresh) {
            bean.setPageNum(1);
            page_num = 1;
            mAdapterWrapper.setLoadVie(true);
        } else
            bean.setPageNum(page_num);
        if (status == 0) {
            bean.setState("1");//待付款
        } else if (status == 1) {
            bean.setState("3");//待发货
        } else if (status == 2) {
            bean.setState("5");//待收货
        } else if (status == 3) {
            bean.setState("");
        }

        // Stops load-more past the last page. With total_page 3 and pages 1 to 3 loaded, page_num
        // is 4, so no request is sent and the footer is turned off.
        if (!isRefresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        // Advanced before the response arrives; a failed load-more steps it back so the same page
        // is requested on the next load.
        page_num++;
        RestClient.apiService().getProviderOrder(bean).enqueue(new Callback<ProviderOrderListBean>() {
            @Override
            public void onResponse(Call<ProviderOrderListBean> call, Response<ProviderOrderListBean> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    ProviderOrderListBean.ReturnDataBean returnData = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), ProviderOrderListBean.ReturnDataBean.class);
                    if (returnData != null) {
                        // total_page follows the server's page count on every accepted response,
                        // refresh or not.
                        total_page = returnData.getPages();
                    }
                    if (isRefresh) {
                        dataArray.clear();
                    }
                    if (returnData != null && returnData.getData() != null) {
                        dataArray.addAll(returnData.getData());
                    }
                    if (mFragmentListener != null && returnData != null) {
                        // Reports the server's total count for this status, so the parent can
                        // record it for this tab.
                        mFragmentListener.onFragment(status, returnData.getCount());
                    }
                    adapter.setData(SelfOrderListFragment.this, dataArray);
                    // The empty-state panel shows only when no rows have been loaded at all.
                    if (dataArray.size() > 0) {
                        llNone.setVisibility(View.GONE);
                    } else {
                        llNone.setVisibility(View.VISIBLE);
                    }
                    onLoadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<ProviderOrderListBean> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
                // A failed refresh keeps its incremented page_num, so the next load-more asks for
                // page 2.
                if (!isRefresh) {
                    page_num--;
                }
                onLoadMoreComplete();
            }
        });
    }

    @Override
    public void onLoad() {
        NetworkRequest(false);
    }

    @Override
    protected void loadData() {

    }

    public void onLoadMoreComplete() {
        // Both helpers exist only after setAdapter has run, so calls that arrive earlier are
        // ignored.
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }



    @Override
    public void nofify() {
        NetworkRequest(true);
        request();
    }

    void request() {
        // Does nothing when the parent is null or is not a SelfOrderFragment, as with the
        // no-argument constructor.
        if (mainFragment instanceof SelfOrderFragment) {
            ((SelfOrderFragment) mainFragment).upNum();
        }
    }
}
