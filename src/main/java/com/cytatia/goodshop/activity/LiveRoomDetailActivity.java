/*
 * Shows one live room: a header with room info, a block of product stats and a paged list of the
 * room's products, all drawn by one LiveRoomDetailAdapter inside an AdapterWrapper. The room id
 * and liveStatus come from intent extras. onResume reloads all three parts. Pull-to-refresh and
 * the adapter's nofify callback reload the list and the stats, and SwipeToLoadHelper's onLoad
 * appends pages. List state lives in page_num, total_page and mData, which the Retrofit callbacks
 * update. A failed room-info request closes the screen.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.LiveRoomDetailAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.AlreadyProductListBean;
import com.cytatia.goodshop.bean.LiveProductTjBean;
import com.cytatia.goodshop.bean.LiveRoomInfoBean;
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

public class LiveRoomDetailActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos, LiveRoomDetailAdapter.NotifyList {

    RecyclerView recyclerView;
    PtrClassicFrameLayout ptrMain;
    private LiveRoomDetailAdapter adapter;
    private AdapterWrapper mAdapterWrapper;
    /**
     * Room id from the "id" extra, or 0 when the extra is absent. It is passed to getLiveRoom and
     * getdelLiveProductTj and sent as "liveId" in list requests.
     */
    private int id;
    /**
     * True only while the first list item is fully visible. checkCanDoRefresh reads it, so a pull
     * starts a refresh only at the top.
     */
    private boolean ptrScroll = false;
    private List<AlreadyProductListBean.ReturnDataBean> mData = new ArrayList<>();
    private int total_page = 1;
    /**
     * Page to request next. It is advanced only after a good reply, so a rejected or failed load
     * asks for the same page again.
     */
    private int page_num = 1;
    private int page_size = 10;
    private boolean isEdit = false;
    /**
     * Handed to adapter.setData with every page. It is 0 when the extra is absent.
     */
    private int liveStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_room_detail);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", 0);
        liveStatus = getIntent().getIntExtra("liveStatus", 0);
        setAdapter();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Room info, stats and page 1 are requested together each time the screen is shown again.
        getLiveRoom();
        getdelLiveProductTj();
        page_num = 1;
        LiveRoomDetail(true);
    }

    public void getLiveRoom() {
        RestClient.apiService().getLiveRoom(id).enqueue(new Callback<LiveRoomInfoBean>() {
            @Override
            public void onResponse(Call<LiveRoomInfoBean> call, Response<LiveRoomInfoBean> response) {
                if (RestClient.processResponseError(LiveRoomDetailActivity.this, response)) {
                    LiveRoomInfoBean bean = response.body();
                    // The refresh indicators are ended here as well, since this reply may come
                    // back after the list reply.
                    adapter.setHeaderData(bean);
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                } else {
                    // Both a rejected reply and a network failure close the screen.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<LiveRoomInfoBean> call, Throwable t) {
                finish();
                RestClient.processNetworkError(LiveRoomDetailActivity.this, t);
            }
        });
    }

    /**
     * isRefresh=true resets to page 1, replaces mData and also asks for the product stats again.
     * isRefresh=false appends page page_num. Once page_num passes total_page, setLoadVie(false) is
     * called and no request is sent.
     */
    void LiveRoomDetail(boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", page_size);
        if (isRefresh) {
            page_num = 1;
            map.put("pageNum", page_num);
            mAdapterWrapper.setLoadVie(true);
            getdelLiveProductTj();
        } else {
            map.put("pageNum", page_num);
        }
        // Example: with total_page 2, pages 1 and 2 succeed and leave page_num at 3. The next
        // onLoad sees 3 > 2 and stops.
        if (!isRefresh) {
            if (page_num > total_page) {
                mAdapterWrapper.setLoadVie(false);
                return;
            }
        }

        map.put("liveId", id);
        RestClient.apiService().getLiveProductList(map).enqueue(new Callback<AlreadyProductListBean>() {
            @Override
            public void onResponse(Call<AlreadyProductListBean> call, Response<AlreadyProductListBean> response) {
                if (RestClient.processResponseError(LiveRoomDetailActivity.this, response)) {
                    AlreadyProductListBean bean = response.body();
                    // This is advanced after a good reply, so the next load asks for the following page.
                    page_num++;
                    total_page = bean.getPages();
                    if (isRefresh) {
                        mData.clear();
                    }
                    if (bean.getReturnData() != null) {
                        mData.addAll(bean.getReturnData());
                        // The adapter gets the whole accumulated list, the server's total count
                        // and liveStatus on every page.
                        adapter.setData(LiveRoomDetailActivity.this, mData, bean.getCount(), liveStatus);
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                    // After a reply that leaves no rows, the wrapper is switched with
                    // setEspecialView.
                    if (mData.size() == 0) {
                        mAdapterWrapper.setEspecialView();
                    }
                } else {
                    // On a rejected reply page_num is left as it was, so the next load asks for
                    // the same page.
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<AlreadyProductListBean> call, Throwable t) {
                RestClient.processNetworkError(LiveRoomDetailActivity.this, t);
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });

    }

    public void getdelLiveProductTj() {
        // The second argument is passed as null. On failure only the error is reported, and the
        // adapter's stats are not touched.
        RestClient.apiService().getdelLiveProductTj(id, null).enqueue(new Callback<LiveProductTjBean>() {
            @Override
            public void onResponse(Call<LiveProductTjBean> call, Response<LiveProductTjBean> response) {
                if (RestClient.processResponseError(LiveRoomDetailActivity.this, response)) {
                    LiveProductTjBean bean = response.body();
                    adapter.setLiveProductTj(bean);
                }
            }

            @Override
            public void onFailure(Call<LiveProductTjBean> call, Throwable t) {
                RestClient.processNetworkError(LiveRoomDetailActivity.this, t);
            }
        });

    }

    private SwipeToLoadHelper mLoadMoreHelper;

    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Sets up pull-to-refresh with NewHeaderRefreshView as both header and UI handler, then the
     * list, the adapter wrapper and the load-more helper. It needs ptrMain and recyclerView, so it
     * runs in onCreate after binding.
     */
    protected void setAdapter() {
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, LiveRoomDetailActivity.this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LiveRoomDetail(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refuses the pull unless the list was last seen at its top. Until the first
                // scroll event ptrScroll is still false.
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
                // Reset on every scroll and set again only when position 0 is fully visible, so a
                // partly shown first row counts as not at the top.
                ptrScroll = false;
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItem == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new LiveRoomDetailAdapter(this);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        //加载更多
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);

    }


    /**
     * Bound to iv_back by LiveRoomDetailActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onLoad() {
        LiveRoomDetail(false);

    }

    @Override
    public void open() {

    }

    @Override
    public void missTop() {

    }

    @Override
    public void cloase() {

    }

    /**
     * Called by LiveRoomDetailAdapter through NotifyList. It reloads the list from page 1 and the
     * stats.
     */
    @Override
    public void nofify() {
        LiveRoomDetail(true);
        getdelLiveProductTj();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
