/*
 * Shows a live room's detail screen in a pull-to-refresh RecyclerView that switches between a
 * paged list of selected videos and a paged list of live products. onCreate binds views, reads the
 * room id from the intent and builds the adapter chain: the adapter is wrapped in AdapterWrapper
 * and a SwipeToLoadHelper reports load-more to this activity. onResume reloads the room header,
 * the performer info and the active list. Both lists share page_num and total_page, and isVideo
 * picks the list that a refresh, load-more or response may touch. LiveRoomDetail and
 * LiveVideoSelected drop responses that arrive after the tab has switched.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.VideoLookTvDetailAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.AlreadyProductListBean;
import com.cytatia.goodshop.bean.LiveProductTjBean;
import com.cytatia.goodshop.bean.LiveRoomInfoBean;
import com.cytatia.goodshop.bean.LiveVideoSelectedBean;
import com.cytatia.goodshop.bean.PerformerInfoBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SPUtil;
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

public class VideoLookTvDetailActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {

    @BindView(R.id.lrv)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.tv_title)
    TextView tv_title;


    private VideoLookTvDetailAdapter adapter;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * Set by the scroll listener only when the first item is fully visible; the refresh handler
     * refuses to start while it is false, so pulling down mid-list scrolls instead of refreshing.
     */
    private boolean ptrScroll = false;

    /**
     * Accumulated product pages: a product refresh clears the list, and each loaded page is
     * appended.
     */
    private List<AlreadyProductListBean.ReturnDataBean> mData = new ArrayList<>();
    /**
     * Accumulated selected-video pages, handled the same way for the video tab.
     */
    private List<LiveVideoSelectedBean.ReturnDataBean> SelectedmData = new ArrayList<>();


    /**
     * Page count reported by the last successful list response; both lists share it.
     */
    private int total_page = 1;
    /**
     * page_num is the next page to request: a refresh sets it to 1, each sent request advances it,
     * and a failed load-more steps it back so that the same page is retried.
     */
    private int page_num = 1, page_size = 10;
    /**
     * Room id from the intent extra "id" (0 if it is absent), sent with every request.
     */
    private int id;
    /**
     * True shows selected videos and false shows live products; the adapter's switch callback
     * changes it.
     */
    public boolean isVideo = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_room_detail);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", 0);
        tv_title.setText("看看TV");
        setAdapter();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so returning to the screen
        // reloads the header and restarts the active list from page 1.
        getLiveRoom();
        getPerformerInfo();
        if (isVideo) {
            LiveVideoSelected(true);//精选视频
        } else {
            LiveRoomDetail(true, false);//直播商品
            getdelLiveProductTj();
        }
    }

    public void getLiveRoom() {
        // Loads the room header; an error response or a network failure closes the screen.
        RestClient.apiService().getLiveRoom(id).enqueue(new Callback<LiveRoomInfoBean>() {
            @Override
            public void onResponse(Call<LiveRoomInfoBean> call, Response<LiveRoomInfoBean> response) {
                //检测数据，统一处理网络框架错误
                if (RestClient.processResponseError(VideoLookTvDetailActivity.this, response)) {
                    LiveRoomInfoBean body = response.body();
                    adapter.setHeaderData(body);
                    // Both loading indicators are stopped here too, so whichever request returns
                    // last leaves them off.
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                } else {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<LiveRoomInfoBean> call, Throwable t) {
                finish();
                RestClient.processNetworkError(VideoLookTvDetailActivity.this, t);
            }

        });
    }
    /**
     * 直播商品列表
     *
     * @param isRefresh
     */
    void LiveRoomDetail(final boolean isRefresh, final boolean b) {
        // Builds the query for one page of products: with isRefresh it restarts at page 1,
        // re-enables the load-more footer and reloads the recommended products, and otherwise it
        // asks for page_num.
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
        // A load-more past the last page only hides the footer and sends nothing; e.g. with
        // total_page 3, loading page 3 leaves page_num at 4, and 4 > 3 stops here.
        if (!isRefresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }

        map.put("liveId", id);

        // Advanced before the request is sent, so another onLoad while this one is in flight asks
        // for the following page; a failed load-more undoes the step.
        page_num++;
        RestClient.apiService().getAlreadyProductList(map).enqueue(new Callback<AlreadyProductListBean>() {
            @Override
            public void onResponse(Call<AlreadyProductListBean> call, Response<AlreadyProductListBean> response) {
                // The user switched to videos while this request was loading, so the product
                // response is ignored.
                if (isVideo) {
                    return;
                }
                //检测数据，统一处理网络框架错误
                if (RestClient.processResponseError(VideoLookTvDetailActivity.this, response)) {

                    AlreadyProductListBean body = response.body();
                    total_page = body.getPages();
                    // mData is cleared only when the new first page arrives, so the old list stays
                    // visible during a refresh.
                    if (isRefresh) {
                        mData.clear();
                    }
                    if (body.getReturnData() != null) {
                        mData.addAll(body.getReturnData());
                        adapter.setData(mData, body.getCount());
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                    // No products after this response brings up the wrapper's especial view.
                    if (mData.size() == 0) {
                        mAdapterWrapper.setEspecialView();
                    }
                } else {
                    // A refresh keeps page_num; only a failed load-more steps it back, e.g. from 3
                    // to 2, so the next onLoad requests page 2 again.
                    if (!isRefresh) {
                        page_num--;
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<AlreadyProductListBean> call, Throwable t) {
                RestClient.processNetworkError(VideoLookTvDetailActivity.this, t);
                // The network error is reported even after a tab switch; only the paging and
                // indicators are left alone then.
                if (isVideo) {
                    return;
                }
                if (!isRefresh) {
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }

        });
    }
    /**
     * 获取直播间表演者头像
     */
    public void getPerformerInfo() {
        // Sends the orgId stored in SPUtil together with the room id; errors are reported but,
        // unlike getLiveRoom, do not close the screen.
        Map<String, Object> map = new HashMap<>();
        map.put("orgId", SPUtil.getString("orgId"));
        map.put("liveId", id);
        RestClient.apiService().getPerformerInfo(map).enqueue(new Callback<PerformerInfoBean>() {
            @Override
            public void onResponse(Call<PerformerInfoBean> call, Response<PerformerInfoBean> response) {
                if (RestClient.processResponseError(VideoLookTvDetailActivity.this, response)) {
                    PerformerInfoBean body = response.body();
                    adapter.setPerformerInfoData(body);
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<PerformerInfoBean> call, Throwable t) {
                RestClient.processNetworkError(VideoLookTvDetailActivity.this, t);
            }

        });
    }


    /**
     * 直播商品列表
     *
     * @param isRefresh
     */
    void LiveRoomDetail2(final boolean isRefresh) {
        // Uses the same paging as LiveRoomDetail, but the response only updates total_page and
        // passes the current mData to the adapter; it neither clears nor appends, has no isVideo
        // check, and a failure keeps page_num.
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
        if (!isRefresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }

        map.put("liveId", id);

        page_num++;
        RestClient.apiService().getAlreadyProductList(map).enqueue(new Callback<AlreadyProductListBean>() {
            @Override
            public void onResponse(Call<AlreadyProductListBean> call, Response<AlreadyProductListBean> response) {
                //检测数据，统一处理网络框架错误
                if (RestClient.processResponseError(VideoLookTvDetailActivity.this, response)) {

                    AlreadyProductListBean body = response.body();
                    total_page = body.getPages();
                    if (body.getReturnData() != null) {
                        adapter.setData(mData, body.getCount());
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<AlreadyProductListBean> call, Throwable t) {
                RestClient.processNetworkError(VideoLookTvDetailActivity.this, t);
                ptrMain.refreshComplete();
            }

        });
    }

    //获取直播间推荐商品
    public void getdelLiveProductTj() {
        // Passes null as the second argument; the result goes to the adapter as the
        // recommended-products data.
        RestClient.apiService().getdelLiveProductTj(id, null).enqueue(new Callback<LiveProductTjBean>() {
            @Override
            public void onResponse(Call<LiveProductTjBean> call, Response<LiveProductTjBean> response) {
                if (RestClient.processResponseError(VideoLookTvDetailActivity.this, response)) {
                    LiveProductTjBean body = response.body();
                    adapter.setLiveProductTj(body);
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<LiveProductTjBean> call, Throwable t) {

                RestClient.processNetworkError(VideoLookTvDetailActivity.this, t);
            }

        });
    }


    public void onLoadMoreComplete() {
        // Returns quietly until setAdapter has created the helper and wrapper; otherwise it ends
        // the load-more state and redraws through the wrapper, so the added rows update too.
        if (mLoadMoreHelper == null || mAdapterWrapper == null)
            return;
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }


    /**
     * 直播精选视频列表
     *
     * @param isRefresh
     */
    void LiveVideoSelected(final boolean isRefresh) {
        // Same paging scheme as LiveRoomDetail, applied to the selected-video list; a refresh here
        // does not reload recommended products.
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

        map.put("liveId", id);
        page_num++;
        RestClient.apiService().getLiveVideoSelected(map).enqueue(new Callback<LiveVideoSelectedBean>() {
            @Override
            public void onResponse(Call<LiveVideoSelectedBean> call, Response<LiveVideoSelectedBean> response) {
                // The user moved to the product tab while this request was loading, so the
                // response is dropped.
                if (!isVideo) {
                    return;
                }
                //检测数据，统一处理网络框架错误
                if (RestClient.processResponseError(VideoLookTvDetailActivity.this, response)) {

                    LiveVideoSelectedBean body = response.body();
                    total_page = body.getPages();
                    if (isRefresh) {
                        SelectedmData.clear();
                    }
                    if (body.getReturnData() != null) {
                        SelectedmData.addAll(body.getReturnData());
                        // The adapter receives the whole accumulated list plus the server's total
                        // count.
                        adapter.SelectedmData(SelectedmData, body.getCount());
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                    if (SelectedmData.size() == 0) {
                        mAdapterWrapper.setEspecialView();
                    }
                } else {
                    if (!isRefresh) {
                        page_num--;
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<LiveVideoSelectedBean> call, Throwable t) {
                RestClient.processNetworkError(VideoLookTvDetailActivity.this, t);
                if (!isVideo) {
                    return;
                }
                if (!isRefresh) {
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }

        });
    }


    protected void setAdapter() {
        // The header is both shown and registered as a UI handler so it follows the pull state;
        // this activity is passed in as its openClos listener.
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A pull restarts whichever list is active from page 1.
                if (isVideo) {
                    LiveVideoSelected(true);//精选视频
                } else {
                    LiveRoomDetail(true, false);//直播商品
                }
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                if (!ptrScroll)
                    return false;
                return super.checkCanDoRefresh(frame, content, header);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ptrScroll = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Only a fully visible first item allows a pull to refresh; the cast assumes
                // Util.getRecyclerViewManager returns a LinearLayoutManager.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0)
                    ptrScroll = true;
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new VideoLookTvDetailAdapter(this);
        // The wrapper, not the adapter, is set on the RecyclerView, and the helper is registered
        // with this activity, whose onLoad fetches the next page.
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
        adapter.getisVideo(new VideoLookTvDetailAdapter.SetisVideo() {
            @Override
            public void switchVideo(boolean isVideo2) {
                // The flag is updated before the reload, so the callback guards drop any response
                // still pending for the old tab.
                isVideo = isVideo2;
                adapter.setSwitchVideo(isVideo);
                onLoadMoreComplete();
                if (isVideo) {
                    LiveVideoSelected(true);//精选视频
                } else {
                    LiveRoomDetail(true, true);//直播商品
                }
            }
        });
        adapter.getNotifyList(new VideoLookTvDetailAdapter.NotifyList() {
            @Override
            public void nofify(boolean isVideo, int position) {
                if (isVideo) {
                    // The adapter reports a position in the active list; that entry is removed
                    // from the local list, and the list then reloads from page 1.
                    SelectedmData.remove(position);
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                    LiveVideoSelected(true);//精选视频
                } else {
                    mData.remove(position);
                    onLoadMoreComplete();
                    // The products are then reloaded from page 1, so mData and paging match.
                    LiveRoomDetail(true, false);
                    getdelLiveProductTj();
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void onLoad() {
        // A load-more goes to the active list with isRefresh false, so it requests page_num and
        // appends the result.
        if (isVideo) {
            LiveVideoSelected(false);//精选视频
        } else {
            LiveRoomDetail(false, false);//直播商品
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes a back press to the Jzvd player when the screen pauses.
        Jzvd.backPress();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, e.g. to leave full
        // screen; only otherwise does the activity handle back.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every Jzvd player once the activity is destroyed.
        Jzvd.releaseAllVideos();
    }

    /**
     * The header's openClos callbacks need no action on this screen.
     */
    @Override
    public void missTop() {

    }

    @Override
    public void cloase() {

    }

    @Override
    public void open() {

    }
}
