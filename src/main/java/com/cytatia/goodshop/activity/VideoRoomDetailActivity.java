/*
 * Shows a live room's detail screen: a header loaded by getLiveRoom, and below it one paged list
 * that holds either the room's selected videos or its products, chosen by the shared isVideo flag.
 * Pull-to-refresh, the adapter's switch callback and onResume reload page 1 of the active list,
 * and SwipeToLoadHelper's onLoad asks for the next page. Both list loaders share page_num and
 * total_page. page_num is raised before each request and lowered again when a load-more fails.
 * Each loader's callbacks check isVideo and drop replies that arrive after the mode has changed.
 * Jzvd.backPress is called in onPause and onBackPressed, and all players are released in
 * onDestroy.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.VideoRoomDetailAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.AlreadyProductListBean;
import com.cytatia.goodshop.bean.LiveProductTjBean;
import com.cytatia.goodshop.bean.LiveRoomInfoBean;
import com.cytatia.goodshop.bean.LiveVideoSelectedBean;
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
 *
 *  直播间详情
 *
 * */
public class VideoRoomDetailActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {
    /**
     * Wraps adapter and is the adapter the RecyclerView actually holds. Each refresh calls
     * setLoadVie(true), and setLoadVie(false) is called once page_num passes total_page.
     */
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    private VideoRoomDetailAdapter adapter;
    RecyclerView recyclerView;
    PtrClassicFrameLayout ptrMain;

    private List<AlreadyProductListBean.ReturnDataBean> mData = new ArrayList<>();
    private List<LiveVideoSelectedBean.ReturnDataBean> SelectedmData = new ArrayList<>();
    /**
     * Shared by both lists and overwritten by every successful page response, whichever list it
     * belongs to.
     */
    private int total_page = 1;
    /**
     * Holds the next page to request, not the last one loaded: a refresh requests page 1 and
     * leaves this at 2.
     */
    private int page_num = 1;       //页码
    private int page_size = 10;     //单页数量
    /**
     * Is true only while item 0 is fully visible, and checkCanDoRefresh refuses pull-to-refresh
     * otherwise.
     */
    private boolean ptrScroll = false;
    private int id;
    /**
     * Chooses the active list. It is flipped by the adapter's switch callback, and the loaders'
     * callbacks check it to drop replies meant for the other list.
     */
    public boolean isVideo = true;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_room_detail);
        ButterKnife.bind(this);

        // Room id from the "id" extra, defaulting to 0. It is passed directly to getLiveRoom and
        // getdelLiveProductTj and sent as "liveId" by the list loaders.
        id = getIntent().getIntExtra("id",0);

        // This must run before onResume, because the loaders use adapter, mAdapterWrapper and
        // ptrMain, which are set up there.
        setAdapter();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header and the active list also reload when the user
        // returns from another screen.
        getLiveRoom();//头部信息
        //获取视频列表
        if (isVideo) {

            LiveVideoSelected(true);

        }else {
            //获取正在售列表
            LiveRoomDetail(true,false);
            getdelLiveProductTj();
        }
    }



    public void getLiveRoom(){

        RestClient.apiService().getLiveRoom(id).enqueue(new Callback<LiveRoomInfoBean>() {
            @Override
            public void onResponse(Call<LiveRoomInfoBean> call, Response<LiveRoomInfoBean> response) {
                // The header is required: an error response or a network failure closes the
                // screen.
                if (RestClient.processResponseError(VideoRoomDetailActivity.this, response)) {
                    LiveRoomInfoBean bean = response.body();
                    adapter.setHeaderData(bean);

                    onLoadMoreComplete();
                    ptrMain.refreshComplete();

                } else {

                    finish();
                }
            }

            @Override
            public void onFailure(Call<LiveRoomInfoBean> call, Throwable t) {

                finish();
                RestClient.processNetworkError(VideoRoomDetailActivity.this, t);
            }
        });
    }



     /**
      * Loads one page of products. Example: after a refresh page_num is 2, and with total_page 3 a
      * load-more sends pageNum 2 and sets page_num to 3. The next one sends 3 and sets it to 4.
      * The one after that sees 4 > 3, calls setLoadVie(false) and returns without a request.
      */
     void LiveRoomDetail(boolean isRefresh,boolean switched){
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize",page_size);


        if (isRefresh) {
            page_num = 1;
            params.put("pageNum",page_num);
            mAdapterWrapper.setLoadVie(true);
            // A refresh also reloads the product statistics shown by the adapter.
            getdelLiveProductTj();

        }else {

            params.put("pageNum",page_num);
        }
        // The check runs before the increment, so the page equal to total_page is still requested.
        if (!isRefresh&&page_num>total_page){
            mAdapterWrapper.setLoadVie(false);
            return;
        }

        params.put("liveId",id);

        // Raised before the reply arrives, so a second onLoad during a request asks for the
        // following page. A failed load-more lowers it again.
        page_num++;

        RestClient.apiService().getLiveProductList(params).enqueue(new Callback<AlreadyProductListBean>() {
            @Override
            public void onResponse(Call<AlreadyProductListBean> call, Response<AlreadyProductListBean> response) {
                // If the screen switched to videos while this request was pending, the products
                // are discarded instead of filling the video list.
                if (isVideo) {
                    return;
                }
                if (RestClient.processResponseError(VideoRoomDetailActivity.this, response)) {
                    AlreadyProductListBean bean = response.body();
                    total_page = bean.getPages();

                    // A refresh replaces the list and a load-more appends to it.
                    if (isRefresh) {
                        mData.clear();

                    }
                    if (bean.getReturnData()!=null){

                        mData.addAll(bean.getReturnData());
                        // The adapter gets the whole accumulated list plus the server's total
                        // count.
                        adapter.setData(mData,bean.getCount());

                    }



                    onLoadMoreComplete();
                    ptrMain.refreshComplete();

                    // After a response that leaves no products at all, the wrapper shows its
                    // special view.
                    if (mData.size()==0){
                        mAdapterWrapper.setEspecialView();
                    }


                }else {
                    // Only a load-more rolls back, so the next onLoad asks for the same page
                    // again. A failed refresh leaves page_num at 2.
                    if (!isRefresh) {
                        page_num--;
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<AlreadyProductListBean> call, Throwable t) {
                RestClient.processNetworkError(VideoRoomDetailActivity.this, t);
                if (isVideo) {
                    return;
                }
                // Failure ends both loaders; the list is left as it was.
                if (!isRefresh) {
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();

            }
        });
    }

    /**
     * Not called; a removal reloads through LiveRoomDetail. It calls getAlreadyProductList
     * but gives the adapter the local mData, which already lacks the removed item, together with
     * the server's count.
     */
    void LiveRoomDetail2(boolean isRefresh){
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize",page_size);

        if (isRefresh) {
            page_num = 1;
            params.put("pageNum",page_num);
            mAdapterWrapper.setLoadVie(true);
            getdelLiveProductTj();

        }else {
            params.put("pageNum",page_num);
        }
        if (!isRefresh&&page_num>total_page){
            mAdapterWrapper.setLoadVie(false);
            return;
        }

        params.put("liveId",id);

        page_num++;

        RestClient.apiService().getAlreadyProductList(params).enqueue(new Callback<AlreadyProductListBean>() {
            @Override
            public void onResponse(Call<AlreadyProductListBean> call, Response<AlreadyProductListBean> response) {
                if (RestClient.processResponseError(VideoRoomDetailActivity.this, response)) {
                    AlreadyProductListBean bean = response.body();
                    total_page = bean.getPages();

                    if (bean.getReturnData()!=null){

                        adapter.setData(mData,bean.getCount());

                    }




                    onLoadMoreComplete();
                    ptrMain.refreshComplete();



                }
            }

            @Override
            public void onFailure(Call<AlreadyProductListBean> call, Throwable t) {
                RestClient.processNetworkError(VideoRoomDetailActivity.this, t);
                ptrMain.refreshComplete();

            }
        });
    }

    /**
     * Fetches the room's product statistics with null as the second argument and hands them to the
     * adapter. Only a successful reply ends the loaders. On failure, the network error is only
     * reported.
     */
    public void getdelLiveProductTj(){
        RestClient.apiService().getdelLiveProductTj(id,null).enqueue(new Callback<LiveProductTjBean>() {
            @Override
            public void onResponse(Call<LiveProductTjBean> call, Response<LiveProductTjBean> response) {
                if (RestClient.processResponseError(VideoRoomDetailActivity.this, response)) {
                    LiveProductTjBean bean = response.body();
                    adapter.setLiveProductTj(bean);


                    onLoadMoreComplete();
                    ptrMain.refreshComplete();


                }
            }

            @Override
            public void onFailure(Call<LiveProductTjBean> call, Throwable t) {
                RestClient.processNetworkError(VideoRoomDetailActivity.this, t);
            }
        });
    }




    /**
     * Ends SwipeToLoadHelper's loading state and redraws the whole wrapper. It does nothing until
     * setAdapter has created both.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();

        }
    }


    //视频列表
    void LiveVideoSelected(boolean isRefresh) {
        // Mirrors LiveRoomDetail for the video list, using SelectedmData and getLiveVideoSelected.
        // A refresh here does not reload the product statistics.
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", page_size);


        if (isRefresh) {
            page_num = 1;

            params.put("pageNum",page_num);
            mAdapterWrapper.setLoadVie(true);

        }else {

            params.put("pageNum",page_num);
        }
        if (!isRefresh&&page_num>total_page){
            mAdapterWrapper.setLoadVie(false);
            return;
        }

        params.put("liveId",id);

        page_num++;

        RestClient.apiService().getLiveVideoSelected(params).enqueue(new Callback<LiveVideoSelectedBean>() {

            @Override
            public void onResponse(Call<LiveVideoSelectedBean> call, Response<LiveVideoSelectedBean> response) {
                // Drops the reply if the screen switched to products while the request was
                // pending.
                if (!isVideo) {
                    return;
                }
                if (RestClient.processResponseError(VideoRoomDetailActivity.this, response)) {
                    LiveVideoSelectedBean bean = response.body();
                    total_page = bean.getPages();

                    if (isRefresh) {
                        SelectedmData.clear();

                    }

                    if (bean.getReturnData()!=null){
                        SelectedmData.addAll(bean.getReturnData());
                        // The adapter receives the accumulated video list and the server's total
                        // count.
                        adapter.SelectedmData(SelectedmData,bean.getCount());
                    }



                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                    if (SelectedmData.size()==0){
                        mAdapterWrapper.setEspecialView();
                    }


                }else {
                    // As with products, only a load-more rolls page_num back so the same page is
                    // retried.
                    if (!isRefresh) {
                        page_num--;
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<LiveVideoSelectedBean> call, Throwable t) {
                RestClient.processNetworkError(VideoRoomDetailActivity.this, t);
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

    protected void setAdapter(){
        // Registered both as the header and as a UI handler so it follows the pull. This activity
        // is its openClos listener, whose three methods are empty.
        NewHeaderRefreshView headerRefreshView = new NewHeaderRefreshView(this,this);
        ptrMain.setHeaderView(headerRefreshView);
        ptrMain.addPtrUIHandler(headerRefreshView);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (isVideo){

                    LiveVideoSelected(true);
                }else {

                    //获取正在售列表
                    LiveRoomDetail(true,false);
                }

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (!ptrScroll) {
                    return false;
                }
                // The default check is consulted only when the list is at its top.
                return super.checkCanDoRefresh(frame, content, header);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reset on every scroll event and set again only when position 0 is completely
                // visible. The cast relies on the manager from Util.getRecyclerViewManager being a
                // LinearLayoutManager.
                ptrScroll = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false,this));

        // Order matters: the wrapper wraps the adapter, the helper needs both the RecyclerView and
        // the wrapper, and the RecyclerView is given the wrapper.
        adapter = new VideoRoomDetailAdapter(this);
        mAdapterWrapper = new AdapterWrapper(this,adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView,mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);

        // On a switch the mode is stored and passed to the adapter, and page 1 of the new list is
        // requested. Replies still pending for the old list are then ignored through isVideo.
        adapter.getisVideo(new VideoRoomDetailAdapter.SetisVideo() {
            @Override
            public void switchVideo(boolean video) {
                isVideo = video;
                adapter.setSwitchVideo(isVideo);
                onLoadMoreComplete();

                if (isVideo) {
                    //视频列表
                    LiveVideoSelected(true);

                }else {
                    //获取正在售列表
                    LiveRoomDetail(true,true);

                }

            }

        });

        // Called after the adapter removes an item. isList true means the video list, false the
        // product list. In both cases the item is dropped locally and page 1 is reloaded.
        adapter.getNotifyList(new VideoRoomDetailAdapter.NotifyList() {
            @Override
            public void nofify(boolean isList, int position) {
                if (isList) {

                    // position must be a valid index in SelectedmData, otherwise remove throws
                    // IndexOutOfBoundsException. The refresh then clears and refills the list.
                    SelectedmData.remove(position);
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                    LiveVideoSelected(true);
                }else {

                    mData.remove(position);
                    onLoadMoreComplete();
                    // The products are then reloaded from page 1, so mData and paging match.
                    LiveRoomDetail(true,false);
                    getdelLiveProductTj();


                }

            }
        });



    }


    /**
     * Called by SwipeToLoadHelper to fetch the next page of whichever list is active.
     */
    @Override
    public void onLoad() {
        if (isVideo){

            LiveVideoSelected(false);
        }else {

            //获取正在售列表
            LiveRoomDetail(false,false);

        }


    }

    public void onViewClicked(View view) {
        // This local id is the clicked view's id and shadows the room id field.
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }

    }
    @Override
    public void cloase() {

    }

    @Override
    public void open() {

    }

    @Override
    public void missTop() {

    }
    @Override
    public void onPause() {
        super.onPause();
        // The boolean result is ignored here.
        Jzvd.backPress();
    }

    @Override
    public void onBackPressed() {
        //在activity调用
        if (Jzvd.backPress()) {
            // A true result from Jzvd.backPress means the player handled the back press, so the
            // activity stays open.
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees every Jzvd instance when the screen is destroyed.
        Jzvd.releaseAllVideos();

    }
}
