/*
 * One tab of the supplier order list: it pages orders of one status from the server into a
 * RecyclerView with load-more and shows an empty panel when there are none. The tab index (status)
 * picks the server state filter. After each successful page the total count goes to the
 * FragmentListener. When the adapter reports a change through nofify, the list reloads from page 1
 * and the parent ProviderOrderFragment refreshes its tab counts.
 */
package com.cytatia.goodshop.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.ProviderOrderListAdapter;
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

@SuppressLint("ValidFragment")
public class ProviderOrderListFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener, ProviderOrderListAdapter.NotifyList {
    RecyclerView recyclerView;
    LinearLayout llNone;
    LinearLayout ll_have;
    ImageView iv_notfound;
    TextView tv_notfound;
    /**
     * Receives the status and the server's total order count after every successful reply.
     */
    FragmentListener mFragmentListener;

    /**
     * Tab index 0 to 3, mapped to a server state in NetworkRequest.
     */
    int status = 0;
    private Activity mContext;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    private int page_num = 1;
    private int page_size = 10;
    /**
     * Page count from the last reply; page_num is the next page to request.
     */
    private int total_page = 1;
    protected List<ProviderOrderListBean.ReturnDataBean.DataBean> dataArray = new ArrayList<>();
    private boolean ptrScroll = false;
    /**
     * Parent that holds this tab; request() asks it to refresh counts.
     */
    Fragment mainFragment;
    ProviderOrderListAdapter adapter;

    /**
     * Lets the parent learn how many orders each status has.
     */
    public interface FragmentListener {
        void onFragment(int status, int size);
    }

    public void setFragmentListener(FragmentListener fragmentListener) {
        this.mFragmentListener = fragmentListener;
    }

    public ProviderOrderListFragment() {

    }

    @SuppressLint("ValidFragment")
    public ProviderOrderListFragment(int status, Fragment mainFragment) {
        this.status = status;
        this.mainFragment = mainFragment;
        // Android recreates fragments through the no-argument constructor, so status is also kept
        // in the arguments, and mainFragment is the parent that holds this tab.
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_provider_order_list;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getInt("status");
            // After recreation the parent reference is taken from the fragment manager. The parent
            // adds these tabs through its child fragment manager, so getParentFragment gives that
            // parent.
            mainFragment = getParentFragment();
        }
        // Kept as the context for the AdapterWrapper.
        mContext = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before NetworkRequest, which dereferences mAdapterWrapper.
        setAdapter();
        tv_notfound.setText("空荡荡的,什么也没有");
        llNone.setBackgroundColor(this.getResources().getColor(R.color.colorF7F7F7));
        NetworkRequest(true);
        Log.i("TAG",">>>>>>>>>>>>>>>>>刷新");
    }

    protected void setAdapter() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ptrScroll = false;
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        adapter = new ProviderOrderListAdapter(getActivity(), status);
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        // SwipeToLoadHelper calls onLoad on this fragment when the end of the list is reached.
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Only logs for request code 55 with RESULT_OK; no reload is started here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 55) {
                Log.i("TAG", ">>>>>>>>>>>>>>>>>>刷新加载");
            }
        }
    }

    /**
     * A refresh restarts at page 1 and re-enables the load-more view; a load-more sends page_num
     * and stops once it exceeds total_page. For example, with total_page 2, after two pages
     * page_num is 3 and onLoad returns early. Flag is always 1; a status outside 0 to 3 leaves the
     * state unset.
     */
    public void NetworkRequest(boolean isRefresh) {
        ProviderBean bean = new ProviderBean();
        bean.setPageSize(page_size);
        bean.setFlag(1);
        if (isRefresh) {
            bean.setPageNum(1);
            page_num = 1;
            mAdapterWrapper.setLoadVie(true);
        } else {
            bean.setPageNum(page_num);
        }
        if (status == 0) {
            //待发货
            bean.setState("3");
        } else if (status == 1) {
            //待收货
            bean.setState("5");
        } else if (status == 2) {
            //已完成
            bean.setState("6");
        } else if (status == 3) {
            //全部
            bean.setState("");
        }
        if (!isRefresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        // Raised before the reply so the next load-more asks for the following page; a failed
        // load-more lowers it again.
        page_num++;
        RestClient.apiService()
                .getProviderOrder(bean)
                .enqueue(new Callback<ProviderOrderListBean>() {
                    @Override
                    public void onResponse(Call<ProviderOrderListBean> call, Response<ProviderOrderListBean> response) {
                        if (RestClient.processResponseError(getActivity(), response)) {
                            // The return data is converted to its typed form by a JSON round trip.
                            ProviderOrderListBean.ReturnDataBean providerOrderEntity = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), ProviderOrderListBean.ReturnDataBean.class);
                            total_page = providerOrderEntity.getPages();
                            if (isRefresh) {
                                // Cleared only once the refresh reply arrives, so old rows stay
                                // visible meanwhile.
                                dataArray.clear();
                            }
                            if (providerOrderEntity.getData() != null) {
                                dataArray.addAll(providerOrderEntity.getData());
                            }
                            if (mFragmentListener != null)
                                mFragmentListener.onFragment(status, providerOrderEntity.getCount());
                            // The adapter receives this fragment along with the rows and can call
                            // nofify on it.
                            adapter.setData(ProviderOrderListFragment.this, dataArray);
                            if (dataArray.size() > 0) {
                                llNone.setVisibility(View.GONE);
                            } else {
                                // The empty panel is driven by all accumulated rows, not just the
                                // latest page.
                                llNone.setVisibility(View.VISIBLE);
                            }
                            onLoadMoreComplete();
                        } else {
                            if (!isRefresh) {
                                // A refresh needs no rollback because it always resets to page 1.
                                page_num--;
                            }
                            onLoadMoreComplete();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProviderOrderListBean> call, Throwable t) {
                        RestClient.processNetworkError(getActivity(), t);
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

    public void onLoadMoreComplete() {
        // Does nothing until setAdapter has created the helper and wrapper.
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
        // Only a ProviderOrderFragment parent is asked to refresh counts; with any other parent,
        // or none, nothing happens.
        if (mainFragment instanceof ProviderOrderFragment) {
            ((ProviderOrderFragment) mainFragment).upNum();
        }

    }
}
