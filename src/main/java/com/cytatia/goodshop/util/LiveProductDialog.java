/*
 * A bottom dialog listing a live room's products, with pull-to-refresh and paged load-more.
 * Showing it fetches page 1, and reaching the list end calls onLoad for the next page until
 * total_page is passed. Each response updates the count label, reports the count through
 * SetProductAllNum and switches between the list and the empty view. setDataItem applies room
 * events by marking a product as being explained, clearing that mark, or reloading.
 */
package com.cytatia.goodshop.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.LiveProductAdapter;
import com.cytatia.goodshop.bean.AlreadyProductListBean;
import com.cytatia.goodshop.global.RestClient;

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
 * 观看直播间的 更多商品dialog
 *
 */
public class LiveProductDialog extends Dialog implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos{
    private Context context;
    private LiveProductDialog.SetProductAllNum productAllNum;
    /**
     * Event type and product id taken from the last "TYPE_ID" string passed to setDataItem.
     */
    private String type;
    private String idProduct;
    /**
     * Product count from the server, lowered locally by one on a D event until the reload replaces
     * it.
     */
    private int productNum;


    /**
     * id is the live room id, sent as liveId with every page request.
     */
    public LiveProductDialog(Context context,int id, int themeResId, LiveProductDialog.SetProductAllNum productAllNum) {
        super(context, themeResId);
        this.context = context;
        this.id=id;
        this.productAllNum = productAllNum;
    }

    /**
     * Takes either the literal refresh command, which reloads page 1, or "TYPE_ID" such as "S_12".
     * S marks product 12 as being explained, Q clears its mark, D reloads and lowers the count,
     * and any other type reloads. The reload and D paths need onCreate to have run, because they
     * touch the adapter wrapper and the label.
     */
    public void setDataItem(String b) {
        if ("刷新商品列表".equals(b)) {
            LiveRoomDetail(true);
        }else {
            // Expects an underscore followed by a numeric id; otherwise indexing str[1] or
            // parseInt throws.
            String[] str = b.split("_");
            type = str[0];
            idProduct = str[1];
            // For every type except D, all marks are cleared first, so after an S event exactly
            // one product is marked.
            if (!type.equals("D")) {
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setIsExplain(0);
                }
            }
            // Only the first product with a matching id is handled. If no id matches, nothing else
            // happens, not even the reload for D or unknown types.
            for (int i = 0; i < mData.size(); i++) {
                if (Integer.parseInt(idProduct) == mData.get(i).getId()) {
                    if (type.equals("S")) {
                        mData.get(i).setIsExplain(1);
                        // Here it just refreshes the adapter so the changed mark is drawn.
                        onLoadMoreComplete();
                    } else {
                        if (type.equals("Q")) {
                            mData.get(i).setIsExplain(0);
                            onLoadMoreComplete();

                        } else {
                            if (type.equals("D")) {
                                LiveRoomDetail(true);
                                // Decremented right away; when the reload response arrives it
                                // overwrites productNum with the server count.
                                productNum--;
                                tv_all_product_num.setText("全部商品（" + productNum + "）");
                                if (productAllNum != null)
                                    productAllNum.ProductAllNum(productNum);
                            } else {
                                LiveRoomDetail(true);
                            }
                        }
                    }
                    break;
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_product);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width and 480 dp high, anchored to the bottom edge.
        wlp.height = Util.dip2px(context, 480);
        window.setAttributes(wlp);

        lrv = (RecyclerView) findViewById(R.id.lrv);
        ptr_main = (PtrClassicFrameLayout) findViewById(R.id.ptr_main);
        tv_all_product_num = (TextView) findViewById(R.id.tv_all_product_num);
        llNone = (LinearLayout) findViewById(R.id.ll_none);
        // Must run before any fetch, because LiveRoomDetail uses mAdapterWrapper.
        setAdapter();

    }
    private RecyclerView lrv;
    private PtrClassicFrameLayout ptr_main;
    TextView tv_all_product_num;
    LinearLayout llNone;
    private int id;

    /**
     * page_num always holds the next page to request. Example: a refresh asks for page 1 and sets
     * page_num to 2. With total_page 3, load-more then asks for pages 2 and 3; at page_num 4 it
     * calls setLoadVie(false) and returns without a request.
     */
    public void LiveRoomDetail(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", page_size);
        if (isRefresh) {
            params.put("pageNum", 1);
            page_num = 1;
            mAdapterWrapper.setLoadVie(true);
        } else {
            params.put("pageNum", page_num);
        }
        if (!isRefresh) {
            // The bound check comes after pageNum is put in params, but it returns before any
            // request is sent.
            if (page_num > total_page) {
                mAdapterWrapper.setLoadVie(false);
                return;
            }
        }
        params.put("liveId", id);
        // Advanced before the call completes, so a second load-more that starts while one is
        // pending asks for the following page.
        page_num++;
        RestClient.apiService().getLiveProductList(params).enqueue(new Callback<AlreadyProductListBean>() {
            @Override
            public void onResponse(Call<AlreadyProductListBean> call, Response<AlreadyProductListBean> response) {
                // Only the branch where processResponseError returns true reads the body.
                if (RestClient.processResponseError(context, response)) {
                    AlreadyProductListBean alreadyProductListBean = response.body();
                    total_page = alreadyProductListBean.getPages();
                    productNum = alreadyProductListBean.getCount();
                    tv_all_product_num.setText("全部商品（" + productNum + "）");
                    if (productAllNum != null)
                        productAllNum.ProductAllNum(productNum);
                    // Cleared only on refresh, so load-more pages are appended to the list.
                    if (isRefresh)
                        mData.clear();
                    if (alreadyProductListBean.getReturnData() != null) {
                        mData.addAll(alreadyProductListBean.getReturnData());
                        adapter.setData(mData);
                        if (mData.size() > 0) {
                            llNone.setVisibility(View.GONE);
                            ptr_main.setVisibility(View.VISIBLE);
                        } else {
                            ptr_main.setVisibility(View.GONE);
                            llNone.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llNone.setVisibility(View.VISIBLE);
                        ptr_main.setVisibility(View.GONE);
                    }
                    onLoadMoreComplete();
                    ptr_main.refreshComplete();

                } else {
                    // Only load-more is rolled back. A failed refresh leaves page_num at 2, so the
                    // next load-more asks for page 2.
                    if (!isRefresh) {
                        page_num--;
                    }
                    onLoadMoreComplete();
                    ptr_main.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<AlreadyProductListBean> call, Throwable t) {
                RestClient.processNetworkError(context, t);
                if (!isRefresh) {
                    page_num--;
                }
                onLoadMoreComplete();
                ptr_main.refreshComplete();
            }
        });
    }

    /**
     * True only while the first item is fully visible; pull-to-refresh is allowed only then.
     */
    private boolean ptr_scroll = false;
    private List<AlreadyProductListBean.ReturnDataBean> mData = new ArrayList<>();
    /**
     * Starts at 1 until the first response sets the real page count.
     */
    private int total_page = 1;
    private int page_num = 1;
    private int page_size = 10;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    private LiveProductAdapter adapter;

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
        // The header is given this dialog as its openClos listener, whose callbacks are empty
        // here.
        NewHeaderRefreshView header = new NewHeaderRefreshView(context, this);
        ptr_main.setHeaderView(header);
        ptr_main.addPtrUIHandler(header);

        ptr_main.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LiveRoomDetail(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Blocks the pull gesture unless the list is scrolled to the very top, so it does
                // not compete with scrolling inside the list.
                if (!ptr_scroll) return false;
                return super.checkCanDoRefresh(frame, content, header);
            }
        });

        lrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ptr_scroll = false;
                LinearLayoutManager manager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                // Index 0 means the first product is fully in view; any other value, or -1 when no
                // item is fully visible, disables pull-to-refresh.
                int index = manager.findFirstCompletelyVisibleItemPosition();
                if (index == 0) {
                    ptr_scroll = true;
                }
            }
        });
        lrv.setLayoutManager(Util.getRecyclerViewManager(false, context));
        adapter = new LiveProductAdapter((Activity) context);
        mAdapterWrapper = new AdapterWrapper(context, adapter);
        // The helper watches the RecyclerView and calls onLoad on this dialog when the end is
        // reached.
        mLoadMoreHelper = new SwipeToLoadHelper(lrv, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        lrv.setAdapter(mAdapterWrapper);
    }

    /**
     * Does nothing before setAdapter has created the helper and wrapper; otherwise it ends the
     * load-more state and redraws every row.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoad() {
        LiveRoomDetail(false);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so the views and adapter exist before the
        // fetch. Every show reloads page 1.
        super.show();
        LiveRoomDetail(true);
    }


    /**
     * Receives the product count after each response and after each D event.
     */
    public interface SetProductAllNum {
        void ProductAllNum(int num);
    }
}
