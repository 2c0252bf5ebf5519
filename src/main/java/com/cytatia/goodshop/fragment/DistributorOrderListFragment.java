/*
 * Shows one tab of distributor orders as a paged list that loads more pages as the user scrolls.
 * onActivityCreated builds the wrapped adapter and then fetches page one. After that,
 * SwipeToLoadHelper calls onLoad for later pages, and the adapter's callback nofify reloads from
 * page one and asks the parent DistributorOrderFragment to update through upNum. The fields
 * page_num, total_page and dataArray are shared between each request and its asynchronous
 * callback. After every successful response, the registered FragmentListener receives the tab
 * index and the server's count.
 */
package com.cytatia.goodshop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.DistributorOrderListAdapter;
import com.cytatia.goodshop.base.BaseFragment;
import com.cytatia.goodshop.bean.DistributionBean;
import com.cytatia.goodshop.bean.DistributorOrderListBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistributorOrderListFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos, DistributorOrderListAdapter.NotifyList {

    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.iv_notfound)
    ImageView iv_notfound;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_have)
    LinearLayout ll_have;
    private Activity mContext;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * Tab index given by the parent. Values 0 to 3 choose the order state sent to the server, and
     * the same index is passed to the adapter and the listener.
     */
    int status=0;
    DistributorOrderListAdapter adapter;
    private int page_num=1;
    private int page_size=10;
    /**
     * Page count from the last successful response. It starts at 1, so a load-more stops once
     * page_num goes past 1 until a reply updates it.
     */
    private int total_page=1;
    DistributorOrderFragment mainFragment;
    /**
     * Holds every page loaded so far. It is cleared only when a refresh response arrives, so old
     * rows stay on screen until then.
     */
    protected List<DistributorOrderListBean.ReturnDataBean.DataBean> dataArray=new ArrayList<>();
    private boolean ptrScroll = false;
    FragmentListener mFragmentListener;

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_provider_order_list;
    }

    public DistributorOrderListFragment() {

    }

    /**
     * Keeps status and the parent only in fields. The no-argument constructor leaves status at 0
     * and mainFragment null.
     */
    public DistributorOrderListFragment(int status,DistributorOrderFragment mainFragment) {
        this.status = status;
        this.mainFragment=mainFragment;
    }

    @Override
    protected void loadData() {

    }

    public void setFragmentListener(FragmentListener fragmentListener) {
        mFragmentListener = fragmentListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored here because setAdapter, which runs later from onActivityCreated, passes it to
        // the AdapterWrapper.
        mContext = getActivity();

    }
    void request(){
        // instanceof is false for null, so this also skips the call when the fragment was built
        // with the no-argument constructor.
        if (mainFragment instanceof DistributorOrderFragment){
            mainFragment.upNum();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before NetworkRequest, which calls setLoadVie on the mAdapterWrapper that
        // setAdapter creates.
        setAdapter();
        tv_notfound.setText("空荡荡的,什么也没有");
        llNone.setBackgroundColor(this.getResources().getColor(R.color.colorF7F7F7));
        NetworkRequest(true);
    }



    @Override
    public void missTop() {

    }

    @Override
    public void open() {

    }


    protected void setAdapter() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // ptrScroll is reset on every scroll event and becomes true only while item 0 is
                // fully visible.
                ptrScroll = false;
                // The cast needs the manager set below to be a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstCompletelyVisibleItemPosition == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        adapter = new DistributorOrderListAdapter(getActivity(),status);
        // The RecyclerView and the helper both work with the wrapper, while the inner adapter only
        // receives the data.
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Fetches one page. A refresh always asks for page 1; a load-more asks for page_num. Example
     * with total_page 3: a refresh sends 1 and leaves page_num at 2, then load-mores send 2 and 3
     * and leave page_num at 4. The next load-more finds 4 > 3, turns off the load view and returns
     * without making a request.
     */
    public void NetworkRequest(final boolean isRefresh) {
        final DistributionBean distributionBean = new DistributionBean();
        distributionBean.setPageSize(page_size);

        if (isRefresh){
            distributionBean.setPageNum(1);
            page_num=1;
            mAdapterWrapper.setLoadVie(true);
        }else {
            distributionBean.setPageNum(page_num);
        }
        // Map the tab index to the server-side order state
        if (status == 0){
            distributionBean.setState(1);
        }
        else if (status == 1){
            distributionBean.setState(3);
        }
        else if (status == 2){
            distributionBean.setState(5);
        }
        else if (status == 3){
            distributionBean.setState(0);
        }
        // This check comes after the request bean is built, and a refresh skips it whatever
        // total_page is.
        if (!isRefresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        // Moved forward before the reply arrives so the next load-more asks for the following
        // page. onFailure moves it back for a load-more.
        page_num++;
        RestClient.apiService().getDistributorOrder(distributionBean).enqueue(new Callback<DistributorOrderListBean>() {
            @Override
            public void onResponse(Call<DistributorOrderListBean> call, Response<DistributorOrderListBean> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    // returnData is serialized and parsed again with fastjson to turn it into a
                    // ReturnDataBean.
                    DistributorOrderListBean.ReturnDataBean returnDataBean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), DistributorOrderListBean.ReturnDataBean.class);
                    total_page=returnDataBean.getPages();
                    if (isRefresh) {
                        // Clearing here, not before the request, keeps the old rows on screen
                        // until the new first page has arrived.
                        dataArray.clear();
                    }
                    if (mFragmentListener != null) {
                        mFragmentListener.onFragment(status,returnDataBean.getCount());
                    }
                    if (returnDataBean.getData()!=null) {
                        dataArray.addAll(returnDataBean.getData());
                    }
                    // The whole accumulated list is passed each time, together with this fragment.
                    adapter.setData(DistributorOrderListFragment.this, dataArray);

                    if (dataArray.size() > 0) {
                        llNone.setVisibility(View.GONE);
                    } else {
                        llNone.setVisibility(View.VISIBLE);
                    }
                    onLoadMoreComplete();
                }
                // Also runs when processResponseError rejects the response, so the load-more state
                // is finished in both cases.
                onLoadMoreComplete();
            }

            @Override
            public void onFailure(Call<DistributorOrderListBean> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
                if (!isRefresh) {
                    // Restores the page that failed so the next load-more asks for it again. After
                    // a failed refresh, page_num stays at 2.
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

    /**
     * Does nothing until setAdapter has created both the helper and the wrapper.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper!=null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void nofify() {
        NetworkRequest(true);
        request();
    }

    @Override
    public void cloase() {

    }


    /**
     * Called after each successful response with the tab index and the count from the server.
     */
    public interface FragmentListener {
        void onFragment(int status, int count);
    }
}
