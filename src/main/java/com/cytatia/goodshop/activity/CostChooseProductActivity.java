/*
 * Shows a paged, sortable product list for the distribution selection library. onCreate binds the
 * views, starts a background fetch of the warehouse list into chooseList, wires pull-to-refresh
 * and the load-more wrapper in setAdapter, then asks for the first page. Every load goes through
 * getMessageData: a refresh (first load, pull, sort tap) restarts at page 1 and replaces
 * dataArray, while onLoad from the load-more helper appends the next page. sort, isUpDown,
 * page_num and total_page are shared by the click handler, the request builder and the response
 * callback, and setAdapter must run before any getMessageData call because the request path uses
 * mAdapterWrapper.
 */
package com.cytatia.goodshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.DistributorChooseProductAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.ChoosePopEntity;
import com.cytatia.goodshop.bean.DepotListEntity;
import com.cytatia.goodshop.bean.DistributionChooseBean;
import com.cytatia.goodshop.bean.DistributorChooseProductBean;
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
 * 分销选品库商品列表
 */
public class CostChooseProductActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener,
    NewHeaderRefreshView.openClos {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Empty-state container, shown when no product has been loaded since the last refresh and
     * hidden otherwise.
     */
    @BindView(R.id.ll_none)
    LinearLayout ll_non;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.right_button)
    TextView right_button;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;

    /**
     * Pull-to-refresh container; its handler reloads from page 1, and refreshComplete is called
     * after every product response or failure.
     */
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;

    /**
     * Inner list adapter; the RecyclerView holds mAdapterWrapper, which wraps it, and the
     * load-more state is switched on the wrapper through setLoadVie.
     */
    DistributorChooseProductAdapter adapter;

    /**
     * Page size sent with every product request.
     */
    private int page_size = 10;
    /**
     * Number of the next page to request. A refresh resets it to 1, and it moves forward by one
     * each time a request succeeds.
     */
    private int page_num = 1;
    /**
     * Page count taken from the last successful response; starting at 1 means that before any
     * answer only page 1 counts as in range.
     */
    private int total_page = 1;
    /**
     * Every product loaded since the last refresh, in page order, handed whole to the adapter
     * after each response.
     */
    private ArrayList dataArray = new ArrayList();

    /**
     * Column headers; the active sort's header is tinted color_fc0f4a and the others color666666.
     */
    @BindView(R.id.tv_sort1)
    TextView tv_sort1;
    @BindView(R.id.tv_sort2)
    TextView tv_sort2;
    @BindView(R.id.tv_sort3)
    TextView tv_sort3;
    @BindView(R.id.tv_sort4)
    TextView tv_sort4;

    /**
     * Up/down arrow pairs for columns 2 to 4; only the active direction of the active column gets
     * a red icon, all others show the gray one.
     */
    @BindView(R.id.iv_action_up_2)
    ImageView iv_action_up_2;
    @BindView(R.id.iv_action_up_3)
    ImageView iv_action_up_3;
    @BindView(R.id.iv_action_up_4)
    ImageView iv_action_up_4;
    @BindView(R.id.iv_action_down_2)
    ImageView iv_action_down_2;
    @BindView(R.id.iv_action_down_3)
    ImageView iv_action_down_3;
    @BindView(R.id.iv_action_down_4)
    ImageView iv_action_down_4;

    /**
     * True only while the first list item is fully visible after a scroll; checkCanDoRefresh
     * refuses a pull otherwise, so pulling mid-list does not refresh.
     */
    private boolean ptrScroll = false;

    /**
     * Its setLoadVie flag is turned on by each refresh and off once page_num has passed
     * total_page.
     */
    private AdapterWrapper mAdapterWrapper;
    /**
     * Watches the RecyclerView and calls onLoad; onLoadMoreComplete reports each finished load
     * back to it.
     */
    private SwipeToLoadHelper mLoadMoreHelper;

    /**
     * 排序方式
     * 1.默认；
     * 2~4.按对应列排序，isUpDown 为 true 时升序;
     */
    int sort;
    /**
     * 是否升序
     */
    boolean isUpDown;

    ///////////仓库筛选列表
    List<ChoosePopEntity> chooseList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_choose_product);
        ButterKnife.bind(this);
        toolbar_title.setText("分销选品库");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_notfound.setText("暂无数据");

        // The warehouse list loads asynchronously and does not hold back the product request
        // below.
        initChooseList();

        // Must come before getMessageData, which uses mAdapterWrapper and, through
        // onLoadMoreComplete, mLoadMoreHelper.
        setAdapter();
        // 5 matches none of the sort branches in getMessageData, so the first request leaves sort
        // and ascending unset on the body; the sort headers switch it to 1 to 4.
        sort = 5;
        isUpDown = false;
        getMessageData(true);
    }

    /**
     * Fetches up to 300 warehouses as one page and turns each into an unselected ChoosePopEntity
     * holding its name and its id as text, then puts a selected "全部仓库" entry with an empty id at
     * the front. chooseList is replaced only on a successful response; after an error or network
     * failure it keeps its previous contents, which start out empty. Clearing first means a
     * repeated call does not duplicate entries.
     */
    void initChooseList() {
        DepotListEntity.UpData upData = new DepotListEntity.UpData();
        upData.setPageNum("1");
        upData.setPageSize("300");

        Map<String, String> param = new HashMap<>();
        param.put("pageNum", "1");
        param.put("pageSize", "300");
        Call<DepotListEntity> call = RestClient.apiService().depotList(param);
        call.enqueue(new Callback<DepotListEntity>() {
            @Override
            public void onResponse(Call<DepotListEntity> call, Response<DepotListEntity> response) {
                if (RestClient.processResponseError(CostChooseProductActivity.this, response)) {
                    chooseList.clear();
                    // A null or empty result still yields the single all-warehouses entry.
                    if ( response.body().getReturnData() != null && response.body().getReturnData().size() > 0) {
                        for(int i = 0 ;i < response.body().getReturnData().size() ;i ++) {
                            chooseList.add(new ChoosePopEntity(response.body().getReturnData().get(i).getName(),
                                "" + response.body().getReturnData().get(i).getId(),false));
                        }
                    }
                    // Inserted at index 0 after the loop so it always heads the list, even when no
                    // warehouse came back.
                    chooseList.add(0, new ChoosePopEntity("全部仓库","",true));
                }
            }

            @Override
            public void onFailure(Call<DepotListEntity> call, Throwable t) {
                RestClient.processNetworkError(CostChooseProductActivity.this, t);
            }
        });
    }

    /**
     * Search opens SearchChooseCostActivity; each sort header updates the arrows and header colors
     * and reloads from page 1. Columns 2 to 4 toggle: the first tap on a new column sorts
     * descending (isUpDown false, red down arrow) and each further tap on the same column flips
     * direction. Example: tap column 3, giving sort 3 descending; tap it again, ascending; again,
     * descending; then tap column 2, giving sort 2 descending.
     */
    @OnClick({R.id.iv_search, R.id.layout_sort_1, R.id.layout_sort_2, R.id.layout_sort_3, R.id.layout_sort_4})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search: {
                startActivity(new Intent(this, SearchChooseCostActivity.class));
                break;
            }
            // Default order: every arrow gray, isUpDown cleared, and no sort field sent.
            case R.id.layout_sort_1: {
                tv_sort1.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                tv_sort2.setTextColor(getResources().getColor(R.color.color666666));
                tv_sort3.setTextColor(getResources().getColor(R.color.color666666));
                tv_sort4.setTextColor(getResources().getColor(R.color.color666666));

                iv_action_up_2.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_2.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                iv_action_up_3.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_3.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                iv_action_up_4.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_4.setBackgroundResource(R.mipmap.ic_action_down_gray_n);

                iv_action_up_2.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_2.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                iv_action_up_4.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_4.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                sort = 1;
                isUpDown = false;
                getMessageData(true);
                break;
            }
            case R.id.layout_sort_2: {
                // Coming from another column always starts descending.
                if( sort != 2 ){
                    iv_action_up_2.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                    iv_action_down_2.setBackgroundResource(R.mipmap.ic_action_down_red_n);
                    sort = 2;
                    isUpDown = false;
                    getMessageData(true);
                }else{
                    // Same column tapped again: flip the current direction.
                    if( isUpDown ) {
                        iv_action_up_2.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                        iv_action_down_2.setBackgroundResource(R.mipmap.ic_action_down_red_n);
                        sort = 2;
                        isUpDown = false;
                        getMessageData(true);
                    }else{
                        iv_action_up_2.setBackgroundResource(R.mipmap.ic_action_up_red_n);
                        iv_action_down_2.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                        sort = 2;
                        isUpDown = true;
                        getMessageData(true);
                    }
                }

                // The other columns' arrows go gray whichever branch ran above.
                iv_action_up_3.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_3.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                iv_action_up_4.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_4.setBackgroundResource(R.mipmap.ic_action_down_gray_n);

                tv_sort2.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                tv_sort1.setTextColor(getResources().getColor(R.color.color666666));
                tv_sort3.setTextColor(getResources().getColor(R.color.color666666));
                tv_sort4.setTextColor(getResources().getColor(R.color.color666666));
                break;
            }
            case R.id.layout_sort_3: {

                // Same toggle rule as column 2: a new column starts descending, a repeat tap flips
                // direction.
                if( sort != 3 ){
                    iv_action_up_3.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                    iv_action_down_3.setBackgroundResource(R.mipmap.ic_action_down_red_n);
                    sort = 3;
                    isUpDown = false;
                    getMessageData(true);
                }else{
                    if( isUpDown ) {
                        iv_action_up_3.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                        iv_action_down_3.setBackgroundResource(R.mipmap.ic_action_down_red_n);
                        sort = 3;
                        isUpDown = false;
                        getMessageData(true);
                    }else{
                        iv_action_up_3.setBackgroundResource(R.mipmap.ic_action_up_red_n);
                        iv_action_down_3.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                        sort = 3;
                        isUpDown = true;
                        getMessageData(true);
                    }
                }

                iv_action_up_2.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_2.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                iv_action_up_4.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_4.setBackgroundResource(R.mipmap.ic_action_down_gray_n);

                tv_sort3.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                tv_sort1.setTextColor(getResources().getColor(R.color.color666666));
                tv_sort2.setTextColor(getResources().getColor(R.color.color666666));
                tv_sort4.setTextColor(getResources().getColor(R.color.color666666));
                break;
            }
            case R.id.layout_sort_4: {

                // Same toggle rule as columns 2 and 3.
                if( sort != 4 ){
                    iv_action_up_4.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                    iv_action_down_4.setBackgroundResource(R.mipmap.ic_action_down_red_n);
                    sort = 4;
                    isUpDown = false;
                    getMessageData(true);
                }else{
                    if( isUpDown ) {
                        iv_action_up_4.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                        iv_action_down_4.setBackgroundResource(R.mipmap.ic_action_down_red_n);
                        sort = 4;
                        isUpDown = false;
                        getMessageData(true);
                    }else{
                        iv_action_up_4.setBackgroundResource(R.mipmap.ic_action_up_red_n);
                        iv_action_down_4.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                        sort = 4;
                        isUpDown = true;
                        getMessageData(true);
                    }
                }

                iv_action_up_3.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_3.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                iv_action_up_2.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_2.setBackgroundResource(R.mipmap.ic_action_down_gray_n);

                tv_sort4.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                tv_sort1.setTextColor(getResources().getColor(R.color.color666666));
                tv_sort3.setTextColor(getResources().getColor(R.color.color666666));
                tv_sort2.setTextColor(getResources().getColor(R.color.color666666));
                break;
            }
        }
    }

    /**
     * Wires pull-to-refresh and load-more. The header is both header view and UI handler, so it
     * follows pull progress, and it gets this activity as its open/close listener.
     */
    protected void setAdapter() {
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);

        ptrMain.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getMessageData(true);
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                // ptrScroll starts false, so a pull is refused until onScrolled has reported the
                // first item fully visible.
                if (!ptrScroll) return false;
                return super.checkCanDoRefresh(frame, content, header);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ptrScroll = false;
                // The cast requires the manager from Util.getRecyclerViewManager to be a
                // LinearLayoutManager; any other type throws here.
                int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (firstPosition == 0) {
                    ptrScroll = true;
                }
            }
        });

        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new DistributorChooseProductAdapter(this);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        // The load helper watches the same RecyclerView and wrapper, and onLoad on this activity
        // is its listener.
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        // The RecyclerView gets the wrapper, not the inner adapter.
        recyclerView.setAdapter(mAdapterWrapper);
    }

    /**
     * Builds one product-list request with empty kind, name and state filters plus the current
     * sort, then sends it. true restarts at page 1 and replaces the list; false asks for page_num
     * and appends. Load-more stops without a request once page_num exceeds total_page. Example: a
     * refresh answered with pages 3 leaves page_num at 2; two loads fetch pages 2 and 3 and leave
     * it at 4; the next onLoad sees 4 > 3, turns the load view off and returns.
     */
    public void getMessageData(boolean isRefresh) {
        DistributionChooseBean distributionBody = new DistributionChooseBean();
        distributionBody.setKindId("");
        distributionBody.setPageSize(page_size);
        distributionBody.setProductName("");
        distributionBody.setState("");

        if (isRefresh) {
            distributionBody.setPageNum(1);
            // Reset before sending, so the increment in the response leaves page_num at 2 after a
            // successful refresh.
            page_num = 1;
            mAdapterWrapper.setLoadVie(true);
        } else {
            distributionBody.setPageNum(page_num);
        }
        // 1 为默认排序，2~4 对应排序字段 "1"~"3"
        if( sort == 1) {
            distributionBody.setAscending("");
            distributionBody.setSort("");
        }else if( sort == 2){
            // Ascending is "1" when isUpDown is set and empty otherwise; the same rule holds for
            // columns 3 and 4.
            if(isUpDown){
                distributionBody.setAscending("1");
            }else{
                distributionBody.setAscending("");
            }
            distributionBody.setSort("1");
        }else if( sort == 3){
            if(isUpDown){
                distributionBody.setAscending("1");
            }else{
                distributionBody.setAscending("");
            }
            distributionBody.setSort("2");
        }else if( sort == 4){
            if(isUpDown){
                distributionBody.setAscending("1");
            }else{
                distributionBody.setAscending("");
            }
            distributionBody.setSort("3");
        }
        // The range check applies only to load-more; a refresh always sends a request.
        if (isRefresh) {
        } else if (page_num > total_page){
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        final Call<DistributorChooseProductBean> messageData = RestClient.apiService().getDistributorChoose(distributionBody);
        messageData.enqueue(new Callback<DistributorChooseProductBean>() {

            @Override
            public void onResponse(Call<DistributorChooseProductBean> call, Response<DistributorChooseProductBean> response) {
                if (RestClient.processResponseError(CostChooseProductActivity.this, response)) {
                    // Round-trips getReturnData through fastjson to read it as a ReturnDataBean.
                    DistributorChooseProductBean.ReturnDataBean bean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), DistributorChooseProductBean.ReturnDataBean.class);
                    // Refreshed on every success, so a changed page count takes effect for the
                    // next load.
                    total_page = bean.getPages();
                    // Advanced only when the request succeeds, so a failed page is requested again.
                    page_num++;
                    if (isRefresh) {
                        mAdapterWrapper.setLoadVie(true);
                        // Cleared only once the answer arrives, so old rows stay visible while a
                        // refresh is in flight.
                        dataArray.clear();
                    }
                    dataArray.addAll(bean.getData());
                    // The empty state depends on the whole accumulated list, so an empty load-more
                    // page keeps existing rows shown.
                    if (dataArray.size() > 0) {
                        // Column labels follow the first item of this page:
                        // isOwnerShopDistribution picks the discount wording, otherwise the
                        // cashback wording. An empty page leaves the labels as they were.
                        if (bean.getData().size() > 0) {
                        if (bean.getData().get(0).isOwnerShopDistribution()){
                            tv_sort2.setText("积分优惠金额");
                            tv_sort3.setText("积分优惠比例");
                        }else {
                            tv_sort2.setText("积分返现金额");
                            tv_sort3.setText("积分返现比例");
                        }
                        }
                        ll_non.setVisibility(View.GONE);
                    }else{
                        ll_non.setVisibility(View.VISIBLE);
                    }
                    adapter.setData(dataArray, mAdapterWrapper);
                    // Both the load helper and the pull header are released on success, error
                    // response and failure alike, so neither is left in its loading state.
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                } else {
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<DistributorChooseProductBean> call, Throwable t) {
                RestClient.processNetworkError(CostChooseProductActivity.this, t);
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });
    }

    /**
     * Called by the load helper at the end of the list; asks for page_num without resetting.
     */
    @Override
    public void onLoad() {
        getMessageData(false);
    }

    /**
     * Tells the helper the load is over, then redraws the wrapper so new rows and its load state
     * show.
     */
    public void onLoadMoreComplete(){
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    /**
     * The header's open, cloase and missTop callbacks from NewHeaderRefreshView.openClos; this
     * screen does nothing on them.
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
}
