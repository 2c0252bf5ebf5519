/*
 * Shows a paged, sortable and filterable list of products for the live session whose id arrives in
 * the "id" extra, and lets the user pick products to add to it. onCreate builds the list with
 * pull-to-refresh and load-more, then fetches the categories. Sort taps, category taps,
 * pull-to-refresh, adapter notifications and onResume all reload page 1 through LiveProductDetail,
 * which builds its request from the shared fields Sort, ascending, categoryId, activityType and
 * page_num. Selection is stored on each product bean and counted in selectedNum, capped by
 * goodNum. addProduct posts the selected ids and closes the screen when the server accepts them.
 */
package com.cytatia.goodshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.AddProductAdapter;
import com.cytatia.goodshop.adapter.GridAddProductAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.AddProductBean;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.ProductTypeBean;
import com.cytatia.goodshop.bean.PrudouctListBean;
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

//添加商品入口

public class AddProductActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos, AddProductAdapter.NotifyList,
        AddProductAdapter.SetIsItSelected {

    /**
     * Made visible when a successful response has no product array or leaves mData empty, and
     * hidden otherwise.
     */
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.tv_sort1)
    TextView tv_sort1;
    @BindView(R.id.tv_sort2)
    TextView tv_sort2;
    @BindView(R.id.tv_sort3)
    TextView tv_sort3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.tv_selected_num)
    TextView tv_selected_num;
    @BindView(R.id.lrv_grid)
    RecyclerView lrv_grid;
    @BindView(R.id.iv_action_up_1)
    ImageView iv_action_up_1;
    @BindView(R.id.iv_action_down_1)
    ImageView iv_action_down_1;
    @BindView(R.id.iv_action_up_2)
    ImageView iv_action_up_2;
    @BindView(R.id.iv_action_down_2)
    ImageView iv_action_down_2;
    @BindView(R.id.iv_action_up_3)
    ImageView iv_action_up_3;
    @BindView(R.id.iv_action_down_3)
    ImageView iv_action_down_3;
    @BindView(R.id.tv_selected)
    TextView tv_selected;
    @BindView(R.id.tv_sure_product)
    TextView tv_sure_product;

    private AddProductAdapter adapter;

    /**
     * Holds the most recent successful product-list response.
     */
    private PrudouctListBean prudouctListBean;
    /**
     * Each flag sets the direction of the next tap on its sort button. sales_Volume true gives
     * ascending 1 next, while profit true or sales_Time true give ascending 2 next.
     */
    private boolean sales_Volume = true;
    private boolean profit = true;
    private boolean sales_Time = true;
    /**
     * Set by the scroll listener and true only while the first list item is fully visible.
     * checkCanDoRefresh returns false while it is false, so a pull starts a refresh only at the
     * top of the list.
     */
    private boolean ptrScroll = false;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * Holds every page loaded since the last refresh. The selected state lives on these beans, so
     * clearing the list on refresh also drops the selection.
     */
    private List<PrudouctListBean.ReturnDataBeanX.ReturnDataBean> mData = new ArrayList<>();
    /**
     * Rebuilt on each select-all from the mData entries with non-zero stock and isEnable other
     * than 1.
     */
    private List<PrudouctListBean.ReturnDataBeanX.ReturnDataBean> mDataNoEnable = new ArrayList<>();//未禁用的直播商品列表
    /**
     * total_page comes from the last response's getPages(). page_num is compared with it before
     * each load-more request.
     */
    private int total_page = 1;
    private int page_num = 1;
    private int page_size = 10;
    private int Sort = 1;//1销量排序、2利润排序、3时间排序
    private int ascending = 2;//1.升序 2降序
    /**
     * It is left out of the request while it is 1.
     */
    private int categoryId = 1;//商品分类类别 1:全部
    /**
     * Can be 1 or 2, chosen from the tapped category's sourceId. It is left out of the request
     * when 1.
     */
    private int activityType = 1;
    /**
     * Defaults to 0 when the extra is absent. It is sent as liveId and as the id of the add
     * request.
     */
    private int id;
    /**
     * Counts the products marked selected. It is reset to 0 on every refresh and changed by
     * select-all, selectedT and selectedB.
     */
    private int selectedNum = 0;
    private boolean isAllSelect = false;
    /**
     * Read only by LiveProductDetail, and only for category 1.
     */
    private boolean isSelect = false;
    /**
     * Becomes the number of free slots once onCreate subtracts goodsTotal. For example, goodsTotal
     * 280 leaves 20, and 0 blocks select-all.
     */
    private int goodNum = 300;
    private int goodsTotal = 0;
    /**
     * Position 0 is always the local entry with id 1, and the server categories follow it.
     */
    private List<ProductTypeBean.ReturnDataBean> categoryList = new ArrayList<>();
    private GridAddProductAdapter gridAddProductAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        ButterKnife.bind(this);
        //接收获取直播的id
        id = getIntent().getIntExtra("id", 0);
        goodsTotal = getIntent().getIntExtra("goodsTotal", 0);
        // Must run before any selection, because selectedT and select-all compare against the
        // reduced value.
        goodNum = goodNum - goodsTotal;
        // setAdapter creates mAdapterWrapper, which LiveProductDetail uses, and setGridView
        // creates gridAddProductAdapter before the async category callback can use it.
        setAdapter();
        getLiveOnline();
        setGridView();


    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes to the front, including right after onCreate.
        // Any selection is lost because the refresh clears it.
        page_num=1;
        LiveProductDetail(true);
    }

    //分类
    public void getLiveOnline() {
        // Called only from onCreate. categoryList is appended to and never cleared, so a repeat
        // call would add a second "all" entry and duplicate categories.
        RestClient.apiService().getClassification().enqueue(new Callback<ProductTypeBean>() {
            @Override
            public void onResponse(Call<ProductTypeBean> call, Response<ProductTypeBean> response) {
                // processResponseError returning true is treated as success here, and only then is
                // the list built.
                if (RestClient.processResponseError(AddProductActivity.this, response)) {
                    //第一个默认为全部
                    ProductTypeBean.ReturnDataBean returnDataBean = new ProductTypeBean.ReturnDataBean();
                    returnDataBean.setName("全部");
                    returnDataBean.setItemOnClick(true);
                    returnDataBean.setId(1);
                    categoryList.add(returnDataBean);
                    ProductTypeBean productTypeBean = response.body();
                    categoryList.addAll(productTypeBean.getReturnData());
                    gridAddProductAdapter.setData(categoryList);
                }
            }

            @Override
            public void onFailure(Call<ProductTypeBean> call, Throwable t) {
                RestClient.processNetworkError(AddProductActivity.this, t);
            }
        });
    }


    //获取商品集合
    void LiveProductDetail(boolean isReferh) {
        PrudouctListBean.UpData upData = new PrudouctListBean.UpData();
        Map<String, Object> geMap = new HashMap<>();
        upData.setPageSize(page_size);
        // A refresh always asks for page 1, resets page_num, hands true to setLoadVie and zeroes
        // selectedNum. A load-more asks for the stored page_num.
        if (isReferh) {
            upData.setPageNum(1);
            page_num = 1;
            mAdapterWrapper.setLoadVie(true);
            selectedNum = 0;
        } else {
            upData.setPageNum(page_num);
        }
        // This applies only to load-more. With total_page 3 and page_num 4, no request is sent,
        // setLoadVie gets false and the method returns.
        if (!isReferh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        upData.setLiveId(id);
        upData.setSort(Sort);
        upData.setAscending(ascending);
        upData.setCategoryId(categoryId);
        upData.setActivityType(activityType);
        upData.setContent("");

        // Every field is put into the map first, and the conditions below remove the keys the
        // server should not receive.
        geMap.put("liveId", upData.getLiveId());
        geMap.put("pageNum", upData.getPageNum());
        geMap.put("pageSize", upData.getPageSize());
        geMap.put("sort", upData.getSort());
        geMap.put("content", upData.getContent());
        geMap.put("categoryId", upData.getCategoryId());
        geMap.put("activityType", upData.getActivityType());
        // For the "all" category (id 1), categoryId is never sent. sort and content are sent only
        // when isSelect is true: after the first successful response, until "all" is chosen again.
        if (categoryId == 1) {
            if (!isSelect) {
                geMap.remove("sort");
                geMap.remove("content");
                geMap.remove("ascending");
            }
            geMap.remove("categoryId");
        }

        // ascending is added only by this branch and only when it is 1. With value 2 the key is
        // left out.
        if (ascending == 2) {
            geMap.remove("ascending");
        } else {
            geMap.put("ascending", upData.getAscending());
        }

        if (activityType == 1) {
            geMap.remove("activityType");
        }
        // page_num is advanced only after a successful response, so it always names the next
        // page to fetch. After a successful refresh it is 2.
        RestClient.apiService().getProductList(geMap).enqueue(new Callback<PrudouctListBean>() {
            @Override
            public void onResponse(Call<PrudouctListBean> call, Response<PrudouctListBean> response) {
                if (RestClient.processResponseError(AddProductActivity.this, response)) {
                    prudouctListBean = response.body();
                    // Any successful response sets isSelect, so the next request for category 1
                    // includes sort and content.
                    isSelect = true;
                    total_page = prudouctListBean.getReturnData().getPages();
                    page_num++;
                    // A refresh replaces the list, while a load-more appends the new page to what
                    // is already loaded.
                    if (isReferh) {
                        mData.clear();
                    }
                    if (prudouctListBean.getReturnData().getReturnData() != null) {
                        mData.addAll(prudouctListBean.getReturnData().getReturnData());
                        // Each successful load resets the select-all icon and isAllSelect.
                        // selectedNum is kept, because only a refresh zeroes it.
                        tv_selected_num.setText("已选 " + selectedNum);
                        tv_selected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_delivery_unchecked), null,
                                null, null);
                        isAllSelect = false;
                        // The whole accumulated list is handed to the adapter each time, not just
                        // the new page.
                        adapter.setData(AddProductActivity.this, AddProductActivity.this, mData);
                        if (mData.size() > 0) {
                            llNone.setVisibility(View.GONE);
                        } else {
                            llNone.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llNone.setVisibility(View.VISIBLE);
                    }
                    // Both completion calls run on every path, including errors and network
                    // failure, so the load-more and refresh indicators always stop.
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                } else {
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<PrudouctListBean> call, Throwable t) {
                RestClient.processNetworkError(AddProductActivity.this, t);
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });
    }

    /**
     * Also called after selection changes so the wrapper redraws the rows. The null checks cover
     * calls made before setAdapter has run.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    protected void setAdapter() {
        // The header view is both the drawn header and a UI handler of the refresh layout. This
        // activity is passed to it as the openClos listener, whose callbacks are empty.
        final NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LiveProductDetail(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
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
                // The cast needs the manager from Util.getRecyclerViewManager(false, this) to be a
                // LinearLayoutManager.
                int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (first == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new AddProductAdapter(this);
        // The RecyclerView gets the wrapper and not the adapter itself, so notifyDataSetChanged in
        // onLoadMoreComplete goes through the wrapper, which SwipeToLoadHelper also uses.
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        // onLoad is called through this listener and fetches the next page.
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    private void setGridView() {
        lrv_grid.setLayoutManager(Util.getRecyclerViewManager(true, this));
        gridAddProductAdapter = new GridAddProductAdapter(this);
        lrv_grid.setAdapter(gridAddProductAdapter);
        gridAddProductAdapter.setOnItemClickListener(new GridAddProductAdapter.OnItemClickListener() {
            @Override
            public void item(int position) {
                // Choosing "all" clears isSelect, so the first request for it leaves out sort,
                // content and ascending.
                if (position == 0) {
                    isSelect = false;
                }
                categoryId = categoryList.get(position).getId();
                // A sourceId of 8888 gives activityType 1, and any other value gives 2. Position 0
                // is then forced back to 1 because the local "all" entry never gets a sourceId.
                if(categoryList.get(position).getSourceId()==8888){
                    activityType = 1;
                }else {
                    activityType = 2;
                }

                if (position == 0) {
                    activityType = 1;
                }
                // Only the tapped entry keeps the highlight, and the notify redraws the grid.
                for (int i = 0; i < categoryList.size(); i++) {
                    if (i == position) {
                        categoryList.get(i).setItemOnClick(true);
                    } else {
                        categoryList.get(i).setItemOnClick(false);
                    }
                }
                gridAddProductAdapter.notifyDataSetChanged();
                page_num = 1;
                LiveProductDetail(true);
            }
        });
    }


    @Override
    public void onLoad() {
        // page_num already names the next page, because it is advanced after each successful
        // response.
        LiveProductDetail(false);
    }

    /**
     * Empty implementations of the NewHeaderRefreshView.openClos callbacks.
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

    @OnClick({R.id.iv_back, R.id.layout_sort_1, R.id.layout_sort_2, R.id.layout_sort_3, R.id.search_tv, R.id.tv_selected, R.id.tv_sure_product})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //销量排序
            case R.id.layout_sort_1:
                // Example: with sales_Volume true, a tap sends ascending 1 and lights the up
                // arrow. The next tap sends 2 and lights the down arrow.
                Sort = 1;

                tv_sort1.setTextColor(getResources().getColor(R.color.new_red));
                tv_sort2.setTextColor(getResources().getColor(R.color.color595959));
                tv_sort3.setTextColor(getResources().getColor(R.color.color595959));
                if (sales_Volume) {
                    ascending = 1;
                    iv_action_up_1.setBackgroundResource(R.mipmap.ic_action_up_red_n);
                    iv_action_down_1.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                    sales_Volume = false;
                } else {
                    ascending = 2;
                    iv_action_up_1.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                    iv_action_down_1.setBackgroundResource(R.mipmap.ic_action_down_red_n);
                    sales_Volume = true;
                }
                // Resetting the other two flags makes a later tap on profit or time start with
                // ascending 2.
                profit = true;
                sales_Time = true;
                iv_action_up_2.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_2.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                iv_action_up_3.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_3.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                page_num = 1;
                LiveProductDetail(true);
                break;
            case R.id.layout_sort_2:
                Sort = 2;

                tv_sort1.setTextColor(getResources().getColor(R.color.color595959));
                tv_sort2.setTextColor(getResources().getColor(R.color.new_red));
                tv_sort3.setTextColor(getResources().getColor(R.color.color595959));
                iv_action_up_1.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_1.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                if (profit) {
                    ascending = 2;
                    iv_action_up_2.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                    iv_action_down_2.setBackgroundResource(R.mipmap.ic_action_down_red_n);
                    profit = false;
                } else {
                    ascending = 1;
                    iv_action_up_2.setBackgroundResource(R.mipmap.ic_action_up_red_n);
                    iv_action_down_2.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                    profit = true;
                }
                // Setting sales_Volume to false makes the next tap on the sales sort send
                // ascending 2 rather than 1.
                sales_Volume = false;
                sales_Time = true;
                iv_action_up_3.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_3.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                page_num = 1;
                LiveProductDetail(true);
                break;
            case R.id.layout_sort_3:
                Sort = 3;

                tv_sort1.setTextColor(getResources().getColor(R.color.color595959));
                tv_sort2.setTextColor(getResources().getColor(R.color.color595959));
                tv_sort3.setTextColor(getResources().getColor(R.color.new_red));
                iv_action_up_1.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_1.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                iv_action_up_2.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_2.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                if (sales_Time) {
                    ascending = 2;
                    iv_action_up_3.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                    iv_action_down_3.setBackgroundResource(R.mipmap.ic_action_down_red_n);
                    sales_Time = false;
                } else {
                    ascending = 1;
                    iv_action_up_3.setBackgroundResource(R.mipmap.ic_action_up_red_n);
                    iv_action_down_3.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                    sales_Time = true;
                }
                // As in the profit case, sales_Volume false makes the next sales tap start with
                // ascending 2.
                sales_Volume = false;
                profit = true;
                page_num = 1;
                LiveProductDetail(true);
                break;
            case R.id.search_tv:
                // It is started with request code 666. onActivityResult closes this screen too
                // when it returns result code 888.
                startActivityForResult(new Intent(this, SearchAddProductActivity.class)
                        .putExtra("id", id).putExtra("goodsTotal", goodsTotal), 666);
                break;
            case R.id.tv_selected:
                if (mData.size() == 0) {
                    return;
                }
                //商品总数已达上限 无法全选
                if (goodNum == 0) {
                    return;
                }
                // Deselecting all clears the flag on every loaded item, including items picked one
                // by one, and zeroes the count.
                if (isAllSelect) {
                    tv_sure_product.setBackground(getResources().getDrawable(R.drawable.bg_addproduct_btn_pre));
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setIsItSelected(false);
                    }

                    tv_selected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_delivery_unchecked), null,
                            null, null);
                    isAllSelect = false;
                    selectedNum = 0;
                } else {
                    mDataNoEnable.clear();
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getStock() != 0) {
                            if (mData.get(i).getIsEnable() != 1) {
                                mDataNoEnable.add(mData.get(i));
                            }
                        }
                    }

                    // When every loaded item is out of stock or has isEnable 1, nothing changes:
                    // no icon, no count, no redraw.
                    if (mDataNoEnable.size() == 0){
                        return;

                    }
                    tv_sure_product.setBackground(getResources().getDrawable(R.drawable.bg_addproduct_btn_release));
                    //如果直播商品大于所要添加的数量
                    if (mDataNoEnable.size() > goodNum) {
                        Util.toast(this, "直播间商品不可超过300件");
                        selectedNum = goodNum;
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).setIsItSelected(false);
                        }
                        for (int i = 0; i < selectedNum; i++) {
                            //库存不等于0 才可以被添加
                            if (mDataNoEnable.get(i).getStock() != 0 ) {
                                if (mDataNoEnable.get(i).getIsEnable() != 1) {
                                    mDataNoEnable.get(i).setIsItSelected(true);
                                }
                            }
                        }
                    } else {
                        // When all eligible items fit, each one is marked and the count equals the
                        // eligible total. Ineligible items stay unmarked.
                        selectedNum = mDataNoEnable.size();
                        for (int i = 0; i < mData.size(); i++) {
                            if (mData.get(i).getStock() != 0) {
                                if (mData.get(i).getIsEnable() != 1) {
                                    mData.get(i).setIsItSelected(true);
                                }
                            }
                        }
                    }
                    tv_selected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_delivery_checked), null, null
                            , null);
                    isAllSelect = true;

                }
                // Redraws the rows so the new selected flags show, then updates the count label.
                onLoadMoreComplete();
                tv_selected_num.setText("已选 " + selectedNum);
                break;

            //添加商品
            case R.id.tv_sure_product:
                addProduct();
                break;
        }
    }



    /**
     * Invoked through AddProductAdapter.NotifyList. It reloads from page 1, which also clears the
     * selection.
     */
    @Override
    public void nofify() {
        LiveProductDetail(true);
    }

    /**
     * Invoked through AddProductAdapter.SetIsItSelected with an index into mData. The cap is
     * checked before marking, so with goodNum 5 and selectedNum 5 only the toast appears.
     */
    @Override
    public void selectedT(int position) {
        if (selectedNum >= goodNum) {
            Util.toast(this, "直播间商品不可超过300件");
            return;
        }
        mData.get(position).setIsItSelected(true);
        tv_sure_product.setBackground(getResources().getDrawable(R.drawable.bg_addproduct_btn_release));
        selectedNum++;
        tv_selected_num.setText("已选 " + selectedNum);

        // The all-selected icon turns on only when the count equals the full loaded size. Any
        // unselectable item keeps it off.
        if (mData.size() == selectedNum) {
            tv_selected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_delivery_checked), null,
                    null, null);
        } else {
            tv_selected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_delivery_unchecked), null,
                    null, null);
        }

        onLoadMoreComplete();
    }

    /**
     * No cap check is needed here. The send button falls back to its other background once the
     * count reaches 0.
     */
    @Override
    public void selectedB(int position) {
        mData.get(position).setIsItSelected(false);
        selectedNum--;
        if (selectedNum == 0) {
            tv_sure_product.setBackground(getResources().getDrawable(R.drawable.bg_addproduct_btn_pre));
        } else {

            tv_sure_product.setBackground(getResources().getDrawable(R.drawable.bg_addproduct_btn_release));
        }
        tv_selected_num.setText("已选 " + selectedNum);
        if (mData.size() == selectedNum) {
            tv_selected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_delivery_checked), null,
                    null, null);
        } else {
            tv_selected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_delivery_unchecked), null,
                    null, null);
        }

        onLoadMoreComplete();

    }

    /**
     * A field reused by addProduct and cleared at the start of each call.
     */
    ArrayList<Integer> arrayList = new ArrayList<>();

    //添加商品
    void addProduct() {
        arrayList.clear();
        // Collects the ids of every marked item in mData across all loaded pages. No request is
        // sent when nothing is marked.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isIsItSelected()) {
                arrayList.add(mData.get(i).getId());
            }
        }
        if (arrayList.size() == 0){
            return;
        }
        // setIds takes an Integer array, so the list is copied into one.
        Integer[] integers = new Integer[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            integers[i] = arrayList.get(i);
        }
        AddProductBean.UpData upData = new AddProductBean.UpData();
        upData.setId(id);
        upData.setIds(integers);

        RestClient.apiService().getAddProduct(upData).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(AddProductActivity.this, response)) {

                    // The screen closes only when the server accepts the add. On error or network
                    // failure it stays open with the selection intact.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(AddProductActivity.this, t);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search screen's request code 666 together with result code 888 closes this
        // screen. Any other result leaves it open.
        if (resultCode == 888 && requestCode == 666) {
            finish();
        }
    }
}
