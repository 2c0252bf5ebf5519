/*
 * Shows a paged, sortable, category-filtered list of self-run products for one live room and lets
 * the user pick products to add to it, within the room's remaining capacity. The category grid,
 * the three sort tabs, pull-to-refresh, resume and the adapter's notify callback all reset paging
 * and call LiveProductDetail(true), and the load-more helper calls it with false to append the
 * next page. Selection lives on the product beans in mData, and selectedNum and isAllSelect mirror
 * it for the count label and the select-all toggle. addProduct sends the ids of the marked beans
 * and closes the screen on success, as does result code 888 from the search screen started with
 * request code 666.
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
import com.cytatia.goodshop.adapter.GridAddProductAdapter;
import com.cytatia.goodshop.adapter.SelfAddProductAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.AddProductBean;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.ProductTypeBean;
import com.cytatia.goodshop.bean.PrudouctListBean;
import com.cytatia.goodshop.bean.SelfProductBean;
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
 * Serves as listener for the refresh header, the load-more helper and the product adapter's notify
 * and per-row select callbacks, so those objects call back into the methods below.
 */
public class SelfAddProductActivity extends BaseActivity implements
        SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos, SelfAddProductAdapter.NotifyList,
        SelfAddProductAdapter.SetIsItSelected {

    /**
     * Views bound by ButterKnife.bind in onCreate; they cannot be used before that call.
     */
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    /**
     * Each sort tab has an up and a down arrow; onViewClicked paints the chosen direction red and
     * sets the other tabs' arrows to gray.
     */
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
    @BindView(R.id.tv_sort1)
    TextView tv_sort1;
    @BindView(R.id.tv_sort2)
    TextView tv_sort2;
    @BindView(R.id.tv_sort3)
    TextView tv_sort3;
    /**
     * tv_selected is the select-all toggle, whose left drawable shows checked or unchecked;
     * tv_selected_num shows the selection count.
     */
    @BindView(R.id.tv_selected)
    TextView tv_selected;
    @BindView(R.id.tv_selected_num)
    TextView tv_selected_num;
    /**
     * Submit button; its background switches between the pre and release drawables as the
     * selection becomes empty or not.
     */
    @BindView(R.id.tv_sure_product)
    TextView tv_sure_product;
    @BindView(R.id.lrv_grid)
    RecyclerView lrv_grid;
    //监听到滑动顶部
    private boolean ptrScroll = false;
    //销量
    private boolean sales_Volume = true;
    //利润升降
    private boolean profit = true;
    //时长升降
    private boolean sales_Time = true;
    //列表数据
    private List<SelfProductBean.ReturnDataBean> mData = new ArrayList<>();
    /**
     * Scratch list rebuilt on each select-all press with the loaded beans whose stock is not 0. It
     * holds the same bean objects as mData, so marking an entry here marks the row in the list.
     */
    private List<SelfProductBean.ReturnDataBean> mDataNoEnable = new ArrayList<>();
    //总页数
    private int total_page = 1;
    //当前页数
    private int page_num = 1;
    //每页条数
    private int page_size = 10;
    //商品分类id
    private int classificationId = 1;
    //当前排序
    private int sort = 0;
    //已选
    private int selectedNum = 0;
    //是否全选
    private boolean isAllSelect = false;
    //是否有数据
    private boolean isSelect = false;
    //最大商品数
    private int goodNum = 300;
    //已添加商品数
    private int goodsTotal = 0;
    //是否精选
    private int isChoice = 4;
    //销量
    private int salesSort = 2;
    //价格排序
    private int priceSort = 4;
    /**
     * Last list response; only its page count is read.
     */
    private SelfProductBean selfProductBean;
    private SelfAddProductAdapter adapter;
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;
    private GridAddProductAdapter gridAddProductAdapter;
    /**
     * Category grid data: a synthetic all entry with id 1 first, then the server's categories.
     * Grid click positions index into this list.
     */
    private List<ProductTypeBean.ReturnDataBean> categoryList = new ArrayList<>();
    /**
     * Live room id from the launching intent, sent with every list and add request and passed on
     * to the search screen.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        ButterKnife.bind(this);
        // Missing extras default to 0.
        id = getIntent().getIntExtra("id", 0);
        goodsTotal = getIntent().getIntExtra("goodsTotal", 0);
        // goodNum becomes the room's remaining capacity: goodsTotal 280 leaves 300 - 280 = 20
        // selectable products.
        goodNum = goodNum - goodsTotal;
        // Must run before any list load, because LiveProductDetail and onLoadMoreComplete use
        // mAdapterWrapper, adapter and mLoadMoreHelper.
        setAdapter();
        // The category callback writes to gridAddProductAdapter, which setGridView creates just
        // below. Retrofit on Android posts callbacks to the main thread, so the callback runs
        // after onCreate returns.
        getLiveOnline();
        setGridView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this is the first list load too. Each return to the
        // screen reloads from page 1, which clears the loaded list and the selection count once
        // the response arrives.
        page_num = 1;
        LiveProductDetail(true);
    }

    public void getLiveOnline() {
        RestClient.apiService().getSelfSupportClassification().enqueue(new Callback<ProductTypeBean>() {
            @Override
            public void onResponse(Call<ProductTypeBean> call, Response<ProductTypeBean> response) {
                if (RestClient.processResponseError(SelfAddProductActivity.this, response)) {
                    // On success the list becomes the all entry (id 1, highlighted) followed by
                    // the server categories, and it is handed to the grid adapter.
                    ProductTypeBean.ReturnDataBean allBean = new ProductTypeBean.ReturnDataBean();
                    allBean.setName("全部");
                    allBean.setItemOnClick(true);
                    allBean.setId(1);
                    categoryList.add(allBean);
                    ProductTypeBean bean = response.body();
                    categoryList.addAll(bean.getReturnData());
                    gridAddProductAdapter.setData(categoryList);
                }
            }

            @Override
            public void onFailure(Call<ProductTypeBean> call, Throwable t) {
                RestClient.processNetworkError(SelfAddProductActivity.this, t);
            }
        });
    }

    /**
     * With isRefresh set to true the list is reloaded from page 1 and replaced. With false the next
     * page is appended to it.
     */
    void LiveProductDetail(final boolean isRefresh) {
        PrudouctListBean.UpData data = new PrudouctListBean.UpData();
        Map<String, Object> map = new HashMap<String, Object>();
        data.setPageSize(page_size);
        if (isRefresh) {
            isSelect = false;
            // A refresh restarts at page 1.
            data.setPageNum(1);
            page_num = 1;
            // Turns the wrapper's load view back on, because the past-the-end check below turns it
            // off.
            mAdapterWrapper.setLoadVie(true);
        } else {
            data.setPageNum(page_num);
        }
        //当前页大于总页数时不进行请求
        if (!isRefresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        data.setLiveId(id);
        data.setCategoryId(classificationId);
        data.setIsChoice(isChoice);
        data.setSalesSort(salesSort);
        data.setPriceSort(priceSort);
        map.put("liveId", data.getLiveId());
        map.put("classificationId", data.getCategoryId());
        map.put("pageNum", data.getPageNum());
        map.put("pageSize", data.getPageSize());
        // For the synthetic all category, id 1, the request carries no classificationId.
        if (classificationId == 1) {
            if (!isSelect) {
                map.remove("isChoice");
                map.remove("salesSort");
                map.remove("priceSort");
            }
            map.remove("classificationId");
        }
        // Only the sort chosen by the last tab press is sent. sort 0, the initial value, sends
        // none of the three sort keys.
        if (sort == 1) {
            map.put("salesSort", data.getSalesSort());
        } else if (sort == 2) {
            map.put("priceSort", data.getPriceSort());
        } else if (sort == 3) {
            map.put("isChoice", data.getIsChoice());
        }
        // page_num is advanced before the call, so it already points at the next page: a refresh
        // leaves it at 2, and a failed load-more steps it back.
        page_num++;
        RestClient.apiService().getSelfSupportProductList(map).enqueue(new Callback<SelfProductBean>() {
            @Override
            public void onResponse(Call<SelfProductBean> call, Response<SelfProductBean> response) {
                if (RestClient.processResponseError(SelfAddProductActivity.this, response)) {
                    selfProductBean = response.body();
                    isSelect = true;
                    total_page = selfProductBean.getPages();
                    // A refresh replaces the list and drops the selection count. Appended pages
                    // arrive unmarked, so in both cases select-all is shown unchecked and
                    // isAllSelect is cleared.
                    if (isRefresh) {
                        mData.clear();
                        selectedNum = 0;
                    }
                    if (selfProductBean.getReturnData() != null) {
                        mData.addAll(selfProductBean.getReturnData());
                        tv_selected_num.setText("已选 " + selectedNum);
                        tv_selected.setCompoundDrawablesWithIntrinsicBounds(
                                getResources().getDrawable(R.mipmap.iv_delivery_unchecked),
                                null,
                                null,
                                null
                        );
                        isAllSelect = false;
                        adapter.setData(SelfAddProductActivity.this, SelfAddProductActivity.this, mData);
                        if (mData.size() > 0) {
                            llNone.setVisibility(View.GONE);
                        } else {
                            llNone.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llNone.setVisibility(View.VISIBLE);
                    }
                    // Both spinners are stopped on every outcome, success, error response or
                    // network failure, so neither stays running.
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                } else {
                    // A failed load-more undoes the earlier increment so that the same page is
                    // requested next time; a refresh always sends page 1 and needs no undo.
                    if (!isRefresh) {
                        page_num--;
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<SelfProductBean> call, Throwable t) {
                RestClient.processNetworkError(SelfAddProductActivity.this, t);
                if (!isRefresh) {
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });
    }

    /**
     * Also called after selection changes: notifying the wrapper redraws the rows so the check
     * marks follow the beans. The null check covers any call made before setAdapter has run.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    protected void setAdapter() {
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
                // Pull-to-refresh starts only while ptrScroll reports the first row fully visible,
                // and the library's own check must pass as well.
                if (!ptrScroll) return false;
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recomputed on every scroll: true only when position 0 is the first completely
                // visible item.
                ptrScroll = false;
                // The cast needs Util.getRecyclerViewManager to return a LinearLayoutManager, or
                // it throws ClassCastException.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取可视的第一个view
                int topView = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (topView == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new SelfAddProductAdapter(this);
        // The RecyclerView and the load-more helper both use the wrapper, so list notifications
        // must go through mAdapterWrapper.
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        // Reaching the end of the list calls onLoad, which appends the next page.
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
                if (position == 0) {
                    isSelect = false;
                }
                // The clicked position indexes categoryList, so its order must match the grid
                // adapter's data; position 0 is the all entry with id 1.
                classificationId = categoryList.get(position).getId();
                // Exactly one entry, the clicked one, stays highlighted.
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

    @OnClick({R.id.iv_back, R.id.layout_sort_1, R.id.layout_sort_2, R.id.layout_sort_3,
            R.id.tv_sure_product, R.id.tv_selected, R.id.search_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each press flips the direction. With sales_Volume true it sends salesSort 2 and
            // lights the up arrow; otherwise it sends salesSort 1 and lights the down arrow. Tabs
            // 2 and 3 set sales_Volume false, so after either of them the first press here sends
            // salesSort 1.
            case R.id.layout_sort_1://销量升降序
                tv_sort1.setTextColor(getResources().getColor(R.color.new_red));
                tv_sort2.setTextColor(getResources().getColor(R.color.color595959));
                tv_sort3.setTextColor(getResources().getColor(R.color.color595959));
                sort = 1;
                if (sales_Volume) {
                    salesSort = 2;
                    iv_action_up_1.setBackgroundResource(R.mipmap.ic_action_up_red_n);
                    iv_action_down_1.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                    sales_Volume = false;
                } else {
                    salesSort = 1;
                    iv_action_up_1.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                    iv_action_down_1.setBackgroundResource(R.mipmap.ic_action_down_red_n);
                    sales_Volume = true;
                }
                // Sets the other tabs' flags back to true, so tab 2 next sends priceSort 3 and tab
                // 3 next sends isChoice 3.
                profit = true;
                sales_Time = true;
                iv_action_up_2.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_2.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                iv_action_up_3.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_3.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                page_num = 1;
                LiveProductDetail(true);
                break;
            // Flips between priceSort 3 with the down arrow lit and priceSort 4 with the up arrow
            // lit, starting from 3 because profit begins true.
            case R.id.layout_sort_2://利润升降序
                tv_sort1.setTextColor(getResources().getColor(R.color.color595959));
                tv_sort2.setTextColor(getResources().getColor(R.color.new_red));
                tv_sort3.setTextColor(getResources().getColor(R.color.color595959));
                iv_action_up_1.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_1.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                sort = 2;
                if (profit) {
                    priceSort = 3;
                    iv_action_up_2.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                    iv_action_down_2.setBackgroundResource(R.mipmap.ic_action_down_red_n);
                    profit = false;
                } else {
                    priceSort = 4;
                    iv_action_up_2.setBackgroundResource(R.mipmap.ic_action_up_red_n);
                    iv_action_down_2.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                    profit = true;
                }
                // sales_Volume is set false, so tab 1's next press sends salesSort 1, while
                // sales_Time goes back to true.
                sales_Volume = false;
                sales_Time = true;
                iv_action_up_3.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_3.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                page_num = 1;
                LiveProductDetail(true);
                break;
            // Same flip for isChoice: 3 with the down arrow lit while sales_Time is true, then 4
            // with the up arrow lit.
            case R.id.layout_sort_3://时间升降序
                tv_sort1.setTextColor(getResources().getColor(R.color.color595959));
                tv_sort2.setTextColor(getResources().getColor(R.color.color595959));
                tv_sort3.setTextColor(getResources().getColor(R.color.new_red));
                iv_action_up_1.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_1.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                iv_action_up_2.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_2.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                sort = 3;
                if (sales_Time) {
                    isChoice = 3;
                    iv_action_up_3.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                    iv_action_down_3.setBackgroundResource(R.mipmap.ic_action_down_red_n);
                    sales_Time = false;
                } else {
                    isChoice = 4;
                    iv_action_up_3.setBackgroundResource(R.mipmap.ic_action_up_red_n);
                    iv_action_down_3.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                    sales_Time = true;
                }
                sales_Volume = false;
                profit = true;
                page_num = 1;
                LiveProductDetail(true);
                break;
            case R.id.tv_selected://全选
                // Does nothing with no rows loaded or with no capacity left.
                if (mData.size() == 0)
                    return;
                if (goodNum == 0)
                    return;
                // A press while everything is marked clears every row and resets the count to 0.
                if (isAllSelect) {
                    tv_sure_product.setBackground(getResources().getDrawable(R.drawable.bg_addproduct_btn_pre));
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setItSelected(false);
                    }
                    tv_selected.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.mipmap.iv_delivery_unchecked),
                            null,
                            null,
                            null
                    );
                    isAllSelect = false;
                    selectedNum = 0;
                } else {
                    // Select-all only picks beans whose stock is not 0; if none qualify, the press
                    // does nothing.
                    mDataNoEnable.clear();
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getStock() != 0) {
                            mDataNoEnable.add(mData.get(i));
                        }
                    }
                    if (mDataNoEnable.size() == 0)
                        return;
                    tv_sure_product.setBackground(getResources().getDrawable(R.drawable.bg_addproduct_btn_release));
                    // Caps the pick at the remaining capacity in list order. With goodNum 20 and
                    // 35 in-stock beans, all marks are cleared, then the first 20 in-stock beans
                    // are marked and the count becomes 20.
                    if (mDataNoEnable.size() > goodNum) {
                        Util.toast(this, "直播间商品不可超过300件");
                        selectedNum = goodNum;
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).setItSelected(false);
                        }
                        for (int i = 0; i < selectedNum; i++) {
                            if (mDataNoEnable.get(i).getStock() != 0) {
                                mDataNoEnable.get(i).setItSelected(true);
                            }
                        }
                    } else {
                        // Otherwise every in-stock bean is marked and the count equals their
                        // number; the flags on rows without stock are left unchanged.
                        selectedNum = mDataNoEnable.size();
                        for (int i = 0; i < mData.size(); i++) {
                            if (mData.get(i).getStock() != 0) {
                                mData.get(i).setItSelected(true);
                            }
                        }
                    }
                    tv_selected.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.mipmap.iv_delivery_checked),
                            null,
                            null,
                            null
                    );
                    isAllSelect = true;
                }
                // Redraws the rows so the new marks show.
                onLoadMoreComplete();
                tv_selected_num.setText("已选 " + selectedNum);
                break;
            case R.id.tv_sure_product:
                addProduct();
                break;
            case R.id.search_tv:
                // Request code 666 is matched in onActivityResult; the search screen gets the same
                // room id and added-goods count.
                startActivityForResult(new Intent(this,SearchSelfAddProductActivity.class).putExtra("id", id).putExtra("goodsTotal", goodsTotal), 666);
                break;
        }
    }

    /**
     * The header's cloase, open and missTop callbacks need no action on this screen.
     */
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
     * An adapter notification reloads from page 1, which also clears the selection count.
     */
    @Override
    public void nofify() {
        LiveProductDetail(true);
    }

    /**
     * Called by the load-more helper at the end of the list; it appends the next page, or stops
     * once past total_page.
     */
    @Override
    public void onLoad() {
        LiveProductDetail(false);
    }

    /**
     * Marks row s at the adapter's request, refusing once selectedNum has reached the remaining
     * capacity: with goodNum 20 and 20 already marked, the tap only shows the toast and the row
     * stays unmarked. The select-all icon turns checked only when the count equals all loaded
     * rows.
     */
    @Override
    public void selectedT(int s) {
        if (selectedNum >= goodNum) {
            Util.toast(this, "直播间商品不可超过300件");
            return;
        }
        mData.get(s).setItSelected(true);
        tv_sure_product.setBackground(getResources().getDrawable(R.drawable.bg_addproduct_btn_release));
        selectedNum++;
        tv_selected_num.setText("已选 " + selectedNum);
        if (mData.size() == selectedNum) {
            tv_selected.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.mipmap.iv_delivery_checked),
                    null,
                    null,
                    null
            );
        } else {
            tv_selected.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.mipmap.iv_delivery_unchecked),
                    null,
                    null,
                    null
            );
        }
        onLoadMoreComplete();
    }

    /**
     * Unmarks row s and lowers the count. isAllSelect is cleared so that the next select-all press
     * marks rows instead of clearing them, and the submit background returns to the pre drawable
     * when the count reaches 0.
     */
    @Override
    public void selectedB(int s) {
        mData.get(s).setItSelected(false);
        selectedNum--;
        isAllSelect = false;
        if (selectedNum == 0) {
            tv_sure_product.setBackground(getResources().getDrawable(R.drawable.bg_addproduct_btn_pre));
        } else {
            tv_sure_product.setBackground(getResources().getDrawable(R.drawable.bg_addproduct_btn_release));
        }
        tv_selected_num.setText("已选 " + selectedNum);
        if (mData.size() == selectedNum) {
            tv_selected.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.mipmap.iv_delivery_checked),
                    null,
                    null,
                    null
            );
        } else {
            tv_selected.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.mipmap.iv_delivery_unchecked),
                    null,
                    null,
                    null
            );
        }
        onLoadMoreComplete();
    }

    /**
     * Reused buffer for the ids of marked beans; it is cleared on each submit.
     */
    ArrayList<Integer> arrayList = new ArrayList<Integer>();

    /**
     * Collects the ids of marked beans in list order, which covers only the loaded pages; with
     * none marked, nothing is sent. The ids are copied into an Integer array for the request body.
     * The screen closes only on success, so an error leaves it open with the selection intact.
     */
    void addProduct() {
        arrayList.clear();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isItSelected()) {
                arrayList.add(mData.get(i).getId());
            }
        }
        if (arrayList.size() == 0)
            return;
        Integer[] ndata = new Integer[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            ndata[i] = arrayList.get(i);
        }
        AddProductBean.UpData upData = new AddProductBean.UpData();
        upData.setId(id);
        upData.setIds(ndata);
        RestClient.apiService().getAddProduct(upData).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(SelfAddProductActivity.this, response)) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(SelfAddProductActivity.this, t);
            }
        });
    }

    /**
     * Closes this screen too when the search screen, started with request code 666, returns result
     * code 888.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 888 && requestCode == 666) {
            finish();
        }
    }
}
