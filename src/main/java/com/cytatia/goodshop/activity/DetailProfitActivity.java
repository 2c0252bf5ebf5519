/*
 * Shows a paged list of browse-detail records for one video and month, fetched from the REST
 * service. onCreate reads the video id and month from the launching intent and wires up the list.
 * onResume, pull-to-refresh and the adapter's nofify callback each reload from page one, while
 * onLoad asks for the next page. These paths and the network callbacks share the paging state
 * (page_num, total_page, refreshGeneration) and mData. The empty-state view llNone is shown
 * whenever a valid reply leaves the list empty or has no data.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.DeatailProfitListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.BrowseDetailBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the load-more listener for SwipeToLoadHelper, as the callback target of the header
 * view, and as the adapter's NotifyList, which lets the adapter force a full reload.
 */
public class DetailProfitActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos, DeatailProfitListAdapter.NotifyList {
    @BindView(R.id.lrv)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    private int videoId;
    private AdapterWrapper mAdapterWrapper;
    private DeatailProfitListAdapter adapter;
    private SwipeToLoadHelper mLoadMoreHelper;
    private String browseMonth;
    private boolean ptrScroll=false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_profit);
        ButterKnife.bind(this);
        llNone.setBackgroundColor(getResources().getColor(R.color.white));
        // Both extras are sent as request filters. A missing videoId defaults to 0 and a missing
        // browseMonth is null.
        browseMonth=getIntent().getStringExtra("browseMonth");
        videoId=getIntent().getIntExtra("videoId",0);
        // Must run before any call to getBrowseDetailList, because that method uses
        // mAdapterWrapper without a null check.
        setAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        page_num=1;
        getBrowseDetailList(true);
    }
    private List<BrowseDetailBean.ReturnDataBean> mData=new ArrayList<>();
    /**
     * total_page comes from the last valid reply. page_num is the next page to request, so once a
     * request is sent it is one ahead of the page just asked for.
     */
    private int total_page = 1,page_num=1,page_size=10;
    /**
     * Counts refreshes, so a load-more reply sent before the latest refresh can be told apart.
     */
    private int refreshGeneration=0;
    /**
     * Builds the query and enqueues it. With isRefresh it restarts at page one and replaces mData;
     * otherwise it appends the next page. Example with total_page 3: a refresh sends page 1 and
     * leaves page_num at 2, and load-mores send pages 2 and 3. The next load-more finds page_num 4
     * greater than 3, so it hides the footer and sends nothing.
     */
    void getBrowseDetailList(final boolean isRefresh){
        Map<String,Object> map=new HashMap<>();
        map.put("pageSize",page_size);
        if(isRefresh){
            page_num=1;
            refreshGeneration++;
            map.put("pageNum",page_num);
            // Shows the load-more footer again, since a fresh list may have more pages.
            mAdapterWrapper.setLoadVie(true);
        }else{
            map.put("pageNum",page_num);
        }
        // Checked before the increment, so it compares the page about to be requested with the
        // last known page count.
        if(!isRefresh&&page_num>total_page){
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        map.put("videoId",videoId);
        map.put("browseMonth",browseMonth);
        // Advanced before the reply arrives, so a second load-more fired in the meantime asks for
        // the following page instead of repeating this one.
        page_num++;
        // Captured so the callback can tell whether a refresh started after this request was sent.
        final int generation=refreshGeneration;
        RestClient.apiService().getBrowseDetailList(map).enqueue(new Callback<BrowseDetailBean>() {
            @Override
            public void onResponse(Call<BrowseDetailBean> call, Response<BrowseDetailBean> response) {
                // Drops a load-more reply that predates the latest refresh, so its rows are not
                // appended to the refreshed list.
                if(!isRefresh&&generation!=refreshGeneration){
                    return;
                }
                // A true result means the reply is handled as valid. The body is then read without
                // a null check.
                if(RestClient.processResponseError(DetailProfitActivity.this,response)){
                    BrowseDetailBean bean=response.body();
                    total_page=bean.getPages();
                    if(isRefresh){
                        mData.clear();
                    }
                    if (bean.getReturnData()!=null){
                        mData.addAll(bean.getReturnData());
                        adapter.setData(DetailProfitActivity.this,mData);
                        if (mData.size()>0){
                            llNone.setVisibility(View.GONE);
                        }else {
                            llNone.setVisibility(View.VISIBLE);
                        }
                    }else {
                        llNone.setVisibility(View.VISIBLE);
                    }
                }else if(!isRefresh){
                    // Undoes the advance so the next load-more requests the same page again.
                    page_num--;
                }
                // Releases both the load-more footer and the pull header once the reply is
                // handled.
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }

            @Override
            public void onFailure(Call<BrowseDetailBean> call, Throwable t) {
                // The error is reported even for a stale request, because this happens before the
                // generation check.
                RestClient.processNetworkError(DetailProfitActivity.this,t);
                if(!isRefresh&&generation!=refreshGeneration){
                    return;
                }
                if(!isRefresh){
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();

            }
        });
    }
    /**
     * The null checks cover a call made before setAdapter has created the helper and the wrapper.
     */
    public void onLoadMoreComplete() {
        if(mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }
    @Override
    public void onLoad() {
        getBrowseDetailList(false);
    }

    @Override
    public void nofify() {
        getBrowseDetailList(true);
    }

    /**
     * The header callbacks open, cloase and missTop take no action here.
     */
    @Override
    public void open() {

    }

    @Override
    public void cloase() {

    }

    @Override
    public void missTop() {

    }
    protected void setAdapter() {
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getBrowseDetailList(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Blocks pull-to-refresh until the scroll listener has seen the first row fully
                // visible. ptrScroll starts out false.
                if(!ptrScroll) {
                    return false;
                }else{
                    return super.checkCanDoRefresh(frame, content, header);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ptrScroll = false;
                // Assumes Util.getRecyclerViewManager returns a LinearLayoutManager; any other
                // type throws ClassCastException here.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstCompletelyPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                if(firstCompletelyPosition == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new DeatailProfitListAdapter(this);
        // The wrapper carries the footer that setLoadVie toggles. The recycler is given the
        // wrapper, not the adapter itself.
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        // The helper reaches onLoad on this activity through the listener set here.
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.iv_back){
            finish();
        }
    }
}
