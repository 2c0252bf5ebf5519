/*
 * Keeps one unpaged list of shared videos in mData. getSharedVideo fetches it with an empty JSON
 * body, and ShareVideoLibraryListAdapter draws it. onCreate, a pull-down refresh and the adapter's
 * nofify callback all reload the list the same way. Each successful reply replaces the whole list,
 * so there is no page counter to keep in step. setAdapter must run before the first request,
 * because the callback writes to adapter.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.ShareVideoLibraryListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.SharedVideoBean;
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

/**
 * 共享视频库: the videos uploaded to the platform and their review state. Rows cancel a review,
 * delete or resubmit a video; each success reloads the list.
 */
public class SharedVideoLibraryActivity extends BaseActivity implements NewHeaderRefreshView.openClos, ShareVideoLibraryListAdapter.NotifyList {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    private ShareVideoLibraryListAdapter adapter;
    private boolean ptrScroll = false;
    private List<SharedVideoBean.ReturnDataBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_video_library);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setAdapter();
        getSharedVideo();
    }

    @Override
    public void nofify() {
        getSharedVideo();
    }

    /**
     * Always fetches the full list. If processResponseError rejects the reply, the previous rows
     * stay; every outcome retracts the pull-down header.
     */
    void getSharedVideo() {
        RestClient.apiService().getSharedVideo(new JsonObject()).enqueue(new Callback<SharedVideoBean>() {
            @Override
            public void onResponse(Call<SharedVideoBean> call, Response<SharedVideoBean> response) {
                if (RestClient.processResponseError(SharedVideoLibraryActivity.this, response)) {
                    // The list is cleared only after a successful reply. A null returnData leaves
                    // it empty, which shows the empty view.
                    mData.clear();
                    if (response.body().getReturnData() != null) {
                        mData.addAll(response.body().getReturnData());
                    }
                    adapter.setData(SharedVideoLibraryActivity.this, mData);
                    llNone.setVisibility(mData.size() > 0 ? View.GONE : View.VISIBLE);
                }
                ptrMain.refreshComplete();
            }

            @Override
            public void onFailure(Call<SharedVideoBean> call, Throwable t) {
                RestClient.processNetworkError(SharedVideoLibraryActivity.this, t);
                ptrMain.refreshComplete();
            }
        });
    }

    protected void setAdapter() {
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getSharedVideo();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull-down is always allowed while mData is empty, so the empty view can still
                // be refreshed. With rows present, the first row must be fully visible.
                if (!ptrScroll && !mData.isEmpty())
                    return false;
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reset on every scroll and set again only when position 0 is wholly visible, so
                // ptrScroll follows whether the list sits at its top.
                ptrScroll = false;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new ShareVideoLibraryListAdapter(this);
        // The adapter goes on the RecyclerView directly, with no load-more wrapper, since the
        // whole list arrives in one reply.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void open() {

    }

    @Override
    public void cloase() {

    }

    @Override
    public void missTop() {

    }
}
