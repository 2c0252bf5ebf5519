/*
 * Shows a paged, pull-to-refresh list of poster images, filtered by a horizontal strip of tags,
 * and returns the poster the user picks to the calling screen. onCreate wires the poster list,
 * requests the tags and builds the tag strip. onResume, a tag tap, a pull and the adapter's nofify
 * callback all reload page 1 through LiveProductDetail, while the onLoad callback fetches the next
 * page. page_num, total_page, tagId and mData are shared by all of these paths. A pick, made
 * either in this list or on the search screen, is sent back with result code 1004 under an extra
 * key chosen by isshare.
 */
package com.cytatia.goodshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.AddPosterAdapter;
import com.cytatia.goodshop.adapter.GridAddVideoAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.LiveVideoTagBean;
import com.cytatia.goodshop.bean.VideoPosterBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * desc  : 添加直播视频海报
 */
public class AddPosterActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos, AddPosterAdapter.NotifyList,AddPosterAdapter.SetIsItSelected {

    RecyclerView lrv_grid;
    RecyclerView recyclerView;
    PtrClassicFrameLayout ptrMain;
    LinearLayout llNone;

    /**
     * Set by the scroll listener; pull-to-refresh is allowed only while the first list item is
     * fully visible.
     */
    private boolean ptrScroll = false;
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;
    private AddPosterAdapter adapter;
    private GridAddVideoAdapter tagAdapter;
    /**
     * Rows of every page loaded so far, in display order; selectedB indexes into it by adapter
     * position.
     */
    private List<VideoPosterBean.ReturnDataBean> mData = new ArrayList<>();
    private VideoPosterBean posterPage;
    private  ArrayList<VideoPosterBean.ReturnDataBean> LiveVideoListData = new ArrayList<>();
    /**
     * total_page comes from the last response. page_num is the next page a load-more will request.
     * Example with total_page 3: after pages 1, 2 and 3 load, page_num is 4, so the next load-more
     * stops.
     */
    private int total_page = 1;
    private int page_num = 1;
    private int page_size = 10;
    /**
     * -1 means no tag filter, and it matches the id given to the "全部" entry.
     */
    private int tagId =-1;
    private boolean isNewBuild = true;
    private int[]  videoIds = null;
    private List<LiveVideoTagBean.ReturnDataBean> tagList = new ArrayList<>();
    private int id;
    /**
     * Picks the result extra key: 0 uses coverImgPosterId, 1 uses shareImgPosterId, any other
     * value uses appImgPosterId.
     */
    private int isshare;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_poster);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id",0);
        isNewBuild =  getIntent().getBooleanExtra("isNewBuild",true);
        isshare = getIntent().getIntExtra("isshare", 0);
        videoIds = getIntent().getIntArrayExtra("videoIds");
        // setAdapter must run before any LiveProductDetail call, which uses mAdapterWrapper;
        // onResume comes after onCreate. The tag callback is delivered on the main thread after
        // onCreate returns, by which time setGridView has created tagAdapter.
        setAdapter();
        getLiveVideoTag();
        setGridView();
    }


    @Override
    public void onResume() {
        super.onResume();
        page_num = 1;
        LiveProductDetail(true);
    }

    /**
     * On success, puts a selected "全部" entry with id -1 first, appends the server's tags, then
     * hands the list to the tag strip.
     */
    public  void  getLiveVideoTag(){
        RestClient.apiService().getLivePosterTag().enqueue(new retrofit2.Callback<LiveVideoTagBean>() {
            @Override
            public void onResponse(Call<LiveVideoTagBean> call, Response<LiveVideoTagBean> response) {
                if(RestClient.processResponseError(AddPosterActivity.this, response)){
                    LiveVideoTagBean.ReturnDataBean bean = new LiveVideoTagBean.ReturnDataBean();
                    bean.setTagName("全部");
                    bean.setItemOnClick(true);
                    bean.setId(-1);
                    tagList.add(bean);
                    LiveVideoTagBean LiveVideoTagBean = response.body();
                    tagList.addAll(LiveVideoTagBean.getReturnData());
                    tagAdapter.setData(tagList);
                }
            }
            @Override
            public void onFailure(Call<LiveVideoTagBean> call, Throwable throwable) {
                RestClient.processNetworkError(AddPosterActivity.this, throwable);
            }

        });
    }
    /**
     * Requests one page of posters, filtered by tagId when one is chosen. It either replaces the
     * list (refresh) or appends to it (load-more).
     */
    void LiveProductDetail(boolean isRefresh) {
        VideoPosterBean.UpData data = new VideoPosterBean.UpData();
        data.setPageSize(page_size);
        // A refresh always restarts at page 1 and turns the footer's loading view back on.
        if (isRefresh) {
            data.setPageNum(1);
            page_num = 1;
            mAdapterWrapper.setLoadVie(true);
        } else {
            data.setPageNum(page_num);
        }
        // Load-more stops once every known page has been fetched. A refresh is never blocked here.
        if (!isRefresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        if (tagId != -1)
        {
            data.setTagId(tagId);
        }
        // Incremented before the response arrives, so the next load-more asks for the following
        // page. The failure paths below undo this for load-more only.
        page_num++;
        RestClient.apiService().getLivePosterList(data).enqueue(new retrofit2.Callback<VideoPosterBean>() {
            @Override
            public void onResponse(Call<VideoPosterBean> call, Response<VideoPosterBean> response) {
                if (RestClient.processResponseError(AddPosterActivity.this, response)) {
                    posterPage = response.body();
                    total_page = posterPage.getPages();
                    // The old rows are cleared only when the new page arrives, so the list stays
                    // filled while the request runs.
                    if (isRefresh) {
                        mData.clear();
                    }

                    if (posterPage.getReturnData() != null) {
                        mData.addAll(posterPage.getReturnData());
                        adapter.setData(AddPosterActivity.this,AddPosterActivity.this,mData);
                        if (mData.size() > 0) {
                            llNone.setVisibility(View.GONE);
                        } else {
                            llNone.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llNone.setVisibility(View.VISIBLE);
                    }
                    // Both completion calls run on every outcome, so the header spinner and the
                    // footer always stop.
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();

                } else {
                    // Rolling back page_num makes the next load-more retry the same page instead
                    // of skipping it.
                    if (!isRefresh) {
                        page_num--;
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<VideoPosterBean> call, Throwable throwable) {
                RestClient.processNetworkError(AddPosterActivity.this, throwable);
                if (!isRefresh) {
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }

        });
    }

    /**
     * Guarded because the wrapper and helper exist only after setAdapter. Notifying the wrapper
     * redraws the rows and the footer together.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }


    protected void setAdapter() {
        NewHeaderRefreshView newHeaderRefreshView = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(newHeaderRefreshView);
        ptrMain.addPtrUIHandler(newHeaderRefreshView);
        // A pull starts a page-1 reload. checkCanDoRefresh blocks the pull unless the list is at
        // its top.
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                LiveProductDetail(true);
            }
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (!ptrScroll) return false;
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //下拉刷新
                ptrScroll = false;
                // The cast needs a LinearLayoutManager or a subclass, otherwise a
                // ClassCastException is thrown here.
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0) {//当前是第一个条目 才可以下拉刷新
                    ptrScroll = true;
                }

            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new AddPosterAdapter(this);
        // The RecyclerView is given the wrapper rather than the adapter, so list refreshes go
        // through mAdapterWrapper.
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }
    private void setGridView() {
        lrv_grid.setLayoutManager(Util.getRecyclerViewManager(true, this));
        tagAdapter = new GridAddVideoAdapter(this);
        lrv_grid.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new GridAddVideoAdapter.OnItemClickListener() {
            @Override
            public void item(int position) {
                // Single selection: only the tapped tag is marked, and every other tag is cleared.
                for (int i = 0; i < tagList.size(); i++) {
                    if (i==position){
                        tagList.get(i).setItemOnClick(true);
                    }else {
                        tagList.get(i).setItemOnClick(false);
                    }
                }
                tagAdapter.notifyDataSetChanged();
                // tagId is stored before the reload so the request uses it. Tapping "全部" sets it
                // back to -1, which sends no tag.
                tagId = tagList.get(position).getId();

                page_num = 1;
                LiveProductDetail(true);
            }

        });

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
                case R.id.search_tv:
                // Request code 666 is the one onActivityResult checks for.
                startActivityForResult(new Intent(AddPosterActivity.this, SearchAddPosterActivity.class).putExtra("id", this.id).putExtra("videoIds", videoIds), 666);
                break;
        }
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

    @Override
    public void nofify() {
        LiveProductDetail(true);
    }

    @Override
    public void onLoad() {
        LiveProductDetail(false);
    }

    @Override
    public void selectedT(int position) {
        onLoadMoreComplete();
    }
    @Override
    public void selectedB(int position) {
        Intent intent = new Intent();
        intent.putExtra("PosterImg", mData.get(position).getPosterImage());
        if (isshare==0){
            intent.putExtra("coverImgPosterId",mData.get(position).getId());
        }else if (isshare==1){
            intent.putExtra("shareImgPosterId",mData.get(position).getId());
        }else {
            intent.putExtra("appImgPosterId",mData.get(position).getId());
        }

        intent.putExtra("isshare",isshare);
        setResult(1004,intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on result 888 from the search screen. It forwards that screen's image and id
        // with the same key rule as selectedB, and a missing id becomes -1.
        if (resultCode==888&& requestCode == 666) {
            Intent intent = new Intent();
            intent.putExtra("PosterImg", data.getStringExtra("PosterImg"));
            if (isshare==0){
                intent.putExtra("coverImgPosterId",data.getIntExtra("coverImgPosterId",-1));
            }else if (isshare==1){
                intent.putExtra("shareImgPosterId",data.getIntExtra("shareImgPosterId",-1));
            }else {
                intent.putExtra("appImgPosterId",data.getIntExtra("appImgPosterId",-1));
            }
            intent.putExtra("isshare",isshare);
            setResult(1004,intent);
            finish();
        }
    }
}
