/*
 * Lets the user pick videos for a live session, identified by the "id" extra. The user picks from
 * a paged list that can be filtered by tag, and the cap on picks is 1000 minus the "goodsTotal"
 * extra. LiveProductDetail loads pages into mData, and the tag grid, pull-to-refresh, adapter
 * callbacks and onResume all start a page-1 reload through it. A requestGen counter makes
 * responses from superseded loads be ignored. On confirm, the picked items go back to the caller
 * as a serializable list when isNewBuild is set; otherwise their ids are posted to the server. A
 * result coming back from the search screen is forwarded to the caller.
 */
package com.cytatia.goodshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.AddVideoAdapter;
import com.cytatia.goodshop.adapter.GridAddVideoAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.AddProductBean;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.LiveVideoListBean;
import com.cytatia.goodshop.bean.LiveVideoTagBean;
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
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddVideoActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos, AddVideoAdapter.NotifyList, AddVideoAdapter.SetIsItSelected {
    @BindView(R.id.lrv_grid)
    RecyclerView lrv_grid;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;

    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.tv_selected_num)
    TextView tv_selected_num;

    @BindView(R.id.tv_sure_product)
    TextView tv_sure_product;
    /**
     * Pull-to-refresh is allowed only while this is true; it starts false and only the scroll
     * listener sets it, once the first item is fully visible.
     */
    private boolean ptrScroll = false;

    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;
    private AddVideoAdapter adapter; //数据适配器
    /**
     * Holds every page loaded so far for the current tag; the adapter rows and the selection flags
     * live on these items.
     */
    private List<LiveVideoListBean.ReturnDataBean> mData = new ArrayList<>();
    private LiveVideoListBean videoPage;
    private ArrayList<LiveVideoListBean.ReturnDataBean> LiveVideoListData = new ArrayList<>();
    @BindView(R.id.tv_kx)
    TextView tv_kx;
    /**
     * total_page comes from the server; page_num is the next page a load-more will ask for.
     */
    private int total_page = 1;
    private int page_num = 1;
    private int page_size = 10;
    /**
     * Counts items marked selected since the last refresh; it is shown as "selectedNum/goodNum".
     */
    private int selectedNum =0;
    /**
     * Increased by each refresh; a callback whose captured value differs has been superseded and
     * is dropped.
     */
    private int requestGen = 0;
    /**
     * After onCreate this holds the remaining cap, for example goodsTotal 300 gives 1000 - 300 =
     * 700 and the label reads "0/700".
     */
    private int goodNum =1000;
    private int goodsTotal =0;
    /**
     * A value of 1 stands for the synthetic "全部" tag, and no tag filter is sent to the server for
     * it.
     */
    private int tagId =1;
    private int id;
    private GridAddVideoAdapter tagAdapter;
    private boolean isNewBuild = true;
    private int[] videoIds = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_video);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id",0);
        goodsTotal = getIntent().getIntExtra("goodsTotal",0);
        isNewBuild = getIntent().getBooleanExtra("isNewBuild",true);
        videoIds = getIntent().getIntArrayExtra("videoIds");
        // If goodsTotal is 1000 or more, goodNum drops to 0 or below, so selectedT always refuses
        // a pick.
        goodNum-=goodsTotal;
        // setAdapter must run before the first LiveProductDetail call because that call uses
        // mAdapterWrapper; setGridView creates tagAdapter before the tag response can arrive on
        // the main thread.
        setAdapter();
        getLiveVideoTag();
        setGridView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground, including the first one after onCreate, reloads page 1,
        // which replaces the list and resets the selection count.
        page_num =1;
        LiveProductDetail(true);
    }

    private List<LiveVideoTagBean.ReturnDataBean> tagList = new ArrayList<>();
    public void getLiveVideoTag(){
        RestClient.apiService().getLiveVideoTag(id,SPUtil.getString("orgId")).enqueue(new Callback<LiveVideoTagBean>() {
            @Override
            public void onResponse(Call<LiveVideoTagBean> call, Response<LiveVideoTagBean> response) {
                if (RestClient.processResponseError(AddVideoActivity.this, response)) {
                    // The synthetic "全部" tag is put first and starts selected. tagList is never
                    // cleared, which relies on this request running once per activity.
                    LiveVideoTagBean.ReturnDataBean returnDataBean = new  LiveVideoTagBean.ReturnDataBean();
                    returnDataBean.setTagName("全部");
                    returnDataBean.setItemOnClick(true);
                    returnDataBean.setId(1);
                    tagList.add(returnDataBean);
                    LiveVideoTagBean bean = response.body();
                    tagList.addAll(bean.getReturnData());
                    tagAdapter.setData(tagList);
                }

            }
            @Override
            public void onFailure(Call<LiveVideoTagBean> call, Throwable  t) {
                RestClient.processNetworkError(AddVideoActivity.this,t);
            }
        });
    }
    /**
     * A refresh sends page 1, sets page_num to 2 and bumps requestGen. A load-more sends page_num
     * and then increments it, for example 2 becomes 3. When page_num already exceeds total_page,
     * it hides the footer and sends nothing.
     */
    void LiveProductDetail( boolean isRefresh) {
        LiveVideoListBean.UpData upData = new LiveVideoListBean.UpData();
        upData.setPageSize(page_size);
        if (isRefresh) {
            upData.setPageNum(1);
            page_num = 1;
            mAdapterWrapper.setLoadVie(true);
            requestGen++;
        }else {
            upData.setPageNum(page_num);
        }
        if(!isRefresh){
            if (page_num>total_page){
                mAdapterWrapper.setLoadVie(false);
                return;
            }
        }
        // With no tag filter, the request omits tagId, so it lists videos of every tag.
        if (tagId!=1){
            upData.setTagId(tagId);
        }
        upData.setOrgId(SPUtil.getString("orgId"));
        upData.setLiveId(id);
        // The ids passed in by the caller are sent along with every page request.
        if (videoIds!=null){
            upData.setVideoIds(videoIds);
        }
        page_num++;
        // Captured per request so the callbacks can tell whether a newer refresh has started
        // since; a load-more in flight when a refresh begins is discarded too.
        final int gen = requestGen;
        RestClient.apiService().getLiveVideoList(upData).enqueue(new Callback<LiveVideoListBean>() {
            @Override
            public void onResponse(Call<LiveVideoListBean> call, Response<LiveVideoListBean> response) {
                if (gen != requestGen) {
                    return;
                }
                if (RestClient.processResponseError(AddVideoActivity.this, response)) {
                    videoPage = response.body();
                    // Recorded on every successful page so the next load-more knows where to stop.
                    total_page = videoPage.getPages();
                    if (isRefresh) {
                        mData.clear();
                        // A refresh replaces the list, so selection flags on the old items no
                        // longer count.
                        selectedNum = 0;
                    }
                    if (videoPage.getReturnData() != null) {
                        mData.addAll(videoPage.getReturnData());
                        // goodNum of 0 swaps the label to "可选" and shows only the number instead
                        // of a ratio.
                        if (goodNum==0){
                            tv_kx.setText("可选");
                            tv_selected_num.setText(""+goodNum);
                        }else {
                            tv_selected_num.setText(selectedNum+"/"+goodNum);
                        }
                        adapter.setData(AddVideoActivity.this,AddVideoActivity.this,mData);
                        if (mData.size() > 0) {
                            llNone.setVisibility(View.GONE);
                        } else {
                            llNone.setVisibility(View.VISIBLE);
                        }
                    }else {
                        llNone.setVisibility(View.VISIBLE);
                    }

                } else if (!isRefresh) {
                    page_num--;
                }
                // Every answer finishes the load-more footer and the pull-to-refresh.
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }

            @Override
            public void onFailure(Call<LiveVideoListBean> call, Throwable t) {
                RestClient.processNetworkError(AddVideoActivity.this, t);
                // The network error is reported even for a superseded request; only the page and
                // UI state updates are skipped.
                if (gen != requestGen) {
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

    //刷新view完成
    public void onLoadMoreComplete() {
        // Besides ending load-more, this redraws the whole list, which is why the selection
        // callbacks call it after changing a flag.
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    protected void setAdapter() {
        //设置下拉刷新
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LiveProductDetail( true);
            }
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Without this check, pulling down from a scrolled position could start a refresh;
                // only when the first item is fully visible does the library's default test
                // decide.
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
                ptrScroll = false;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstItemPosition == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new AddVideoAdapter(this);

        // The wrapper adds the load-more footer around the video adapter, and SwipeToLoadHelper
        // calls onLoad when the list reaches the end.
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    /**
     * A tag tap marks only that tag as clicked, switches tagId to its id and reloads from page 1.
     */
    private void setGridView() {
        lrv_grid.setLayoutManager(Util.getRecyclerViewManager(true,this));
        tagAdapter = new GridAddVideoAdapter(this);
        lrv_grid.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new GridAddVideoAdapter.OnItemClickListener() {
            @Override
            public void item(int i) {
                for (int x = 0;x <tagList.size();x++){
                    if (x == i ){
                        tagList.get(x).setItemOnClick(true);
                    }else {
                        tagList.get(x).setItemOnClick(false);
                    }
                }
                tagAdapter.notifyDataSetChanged();
                tagId = tagList.get(i).getId();
                page_num =1;
                LiveProductDetail(true);
            }
        });

    }
    @OnClick({R.id.iv_back,R.id.search_tv,R.id.tv_sure_product})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_tv:
                // Request code 666 is the one onActivityResult looks for when the search screen
                // returns.
                startActivityForResult(new Intent(this, SearchAddVideoActivity.class).putExtra("id", id)
                        .putExtra("goodsTotal", goodsTotal).putExtra("videoIds", videoIds)
                        .putExtra("isNewBuild",isNewBuild),666);
                break;
            case R.id.tv_sure_product:
                // Util.isFastClick gates the confirm action; nothing happens when it returns
                // false.
                if (Util.isFastClick()){
                    // For a new build, the selected items themselves go back to the caller under
                    // result code 1002; otherwise addProduct posts their ids. With no selection,
                    // the screen stays open in both cases.
                    if (isNewBuild){
                        LiveVideoListData.clear();
                        for (int i = 0;i<mData.size();i++){
                            if (mData.get(i).isItSelected()){
                                LiveVideoListData.add(mData.get(i));
                            }
                        }
                        if (LiveVideoListData.size()==0){
                            return;
                        }
                        Intent intent =new Intent();
                        Bundle bundle= new Bundle();
                        bundle.putSerializable("LiveVideoListBean", LiveVideoListData);
                        intent.putExtras(bundle);
                        setResult(1002,intent);
                        finish();
                    }else {
                        addProduct();
                    }


                }
                break;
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

    /**
     * Adapter callback that reloads page 1.
     */
    @Override
    public void nofify() {
        LiveProductDetail(true);
    }

    /**
     * Called by SwipeToLoadHelper when the list reaches its end.
     */
    @Override
    public void onLoad() {
        //视频添加翻页
        LiveProductDetail(false);
    }

    @Override
    public void selectedT(int i) {
       // Once the count has reached the cap, a further pick is refused with a toast and the item
       // stays unselected.
       if (selectedNum>=goodNum){
           Util.toast(this,"超过数量限制");
           return;
       }

        mData.get(i).setItSelected(true);
        tv_sure_product.setBackground(getResources().getDrawable(R.drawable.bg_addproduct_btn_release));
        selectedNum++;
        tv_selected_num.setText(selectedNum+"/"+goodNum);
        onLoadMoreComplete();
    }

    /**
     * Undoes a pick; the confirm button goes back to its other background only when the count
     * reaches zero.
     */
    @Override
    public void selectedB(int i) {
        mData.get(i).setItSelected(false);
        selectedNum--;
        if (selectedNum==0){
            tv_sure_product.setBackground(getResources().getDrawable(R.drawable.bg_addproduct_btn_pre));

        }else {
            tv_sure_product.setBackground(getResources().getDrawable(R.drawable.bg_addproduct_btn_release));
        }
        tv_selected_num.setText(selectedNum+"/"+goodNum);
        onLoadMoreComplete();
    }
    ArrayList<Integer> arrayList =new  ArrayList<>();
    /**
     * Collects the ids of the selected items in list order and posts them with the live id; the
     * screen closes only after the server accepts.
     */
    void addProduct(){
        arrayList.clear();
        for (int i = 0;i<mData.size();i++){
            if (mData.get(i).isItSelected()){
                arrayList.add(mData.get(i).getId());
            }
        }
        if (arrayList.size()==0){
            return;
        }
        // The request object takes an Integer[], so the list is copied into one element by
        // element.
        Integer[] intArray = new Integer[arrayList.size()];
        for(int i=0; i<arrayList.size(); i++){
            intArray[i] = arrayList.get(i);
        }



        AddProductBean.UpData upData = new AddProductBean.UpData();
        upData.setId(id);
        upData  .setIds(intArray);

        RestClient.apiService().getAddVideo(upData).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(AddVideoActivity.this, response)) {
                    finish();
                    Util.toast(AddVideoActivity.this,response.body().getReturnMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable  t) {
                RestClient.processNetworkError(AddVideoActivity.this,t);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 888 from the search screen is handled; the list it returned is
        // forwarded to this screen's caller under result code 1003 with the same key.
        if (resultCode == 888 && requestCode == 666) {
            Intent intent =new Intent();
            Bundle bundle= new Bundle();
            bundle.putSerializable("LiveVideoListBean", data.getSerializableExtra ("LiveVideoListBean"));
            intent.putExtras(bundle);
            setResult(1003,intent);
            finish();
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground also lets the video player handle a back action, so that playback
        // state is not left open.
        Jzvd.backPress();

    }

    @Override
    public void onBackPressed() {
        // The player handles back first; the activity closes only when the player does not take
        // it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All players are released so that no video keeps playing after the screen is gone.
        Jzvd.releaseAllVideos();

    }
}
