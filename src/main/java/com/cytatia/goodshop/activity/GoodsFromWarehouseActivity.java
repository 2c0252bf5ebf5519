/*
 * Lists the goods of one depot, with a search box, pull-to-refresh and paged load-more. onCreate
 * reads depotId and depotName from the Intent, wires the toolbar and search box, builds the list
 * in setAdapter and then loads page 1. The search action, the pull-down header and the load-more
 * helper all go through NetworkRequest. That method builds the query, moves page_num against
 * total_page, and puts replies into dataArray and the adapter. Every reply or failure ends by
 * stopping both indicators through onLoadMoreComplete and refreshComplete.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.GoodsFromWarehouseAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.GoodsFromWarehouseEntity;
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

public class GoodsFromWarehouseActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.search_tv)
    EditText search_tv;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll_none)
    LinearLayout ll_none;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    /**
     * Comes from the "depotId" extra. If the extra is absent this is null, and depotId + "" then
     * sends the text "null".
     */
    String depotId;
    String depotName;
    boolean activityType;
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;
    GoodsFromWarehouseAdapter adapter;
    /**
     * Holds the rows of all pages loaded so far and is handed whole to the adapter. It is cleared
     * only when a refresh reply succeeds, so a failed refresh leaves the old rows on screen.
     */
    protected List<GoodsFromWarehouseEntity.ReturnData> dataArray = new ArrayList<>();
    /**
     * True only while item 0 is fully visible, as set by onScrolled. It starts false, so
     * pull-to-refresh stays blocked until the first scroll callback reports the top.
     */
    private boolean ptrScroll = false;
    /**
     * The next page to ask for. It moves one ahead when a request is sent, so after a page 1
     * refresh it holds 2.
     */
    int page_num = 1;
    /**
     * Taken from getPages() of the last successful reply. Starting at 1 lets the first load-more
     * be refused until a reply says there are more pages.
     */
    int total_page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_from_warehouse);
        ButterKnife.bind(this);
        depotId=getIntent().getStringExtra("depotId");
        depotName=getIntent().getStringExtra("depotName");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        activityType=getIntent().getBooleanExtra("activityType",false);
        toolbar_title.setText(depotName);
        search_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Soft-keyboard actions come with a null event, so the event is null-checked
                // before its key is read. The key branch covers a hardware Enter key-down.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || (event != null
                        && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A search always restarts from page 1 with the trimmed text. Returning true
                    // consumes the action.
                    NetworkRequest(true, search_tv.getText().toString().trim());

                    return true;
                }
                return false;
            }
        });
        setAdapter();
        // This must run after setAdapter, because a refresh calls mAdapterWrapper.setLoadVie,
        // which would fail on a null wrapper.
        NetworkRequest(true, search_tv.getText().toString().trim());
    }

    protected void setAdapter() {
        // The header serves as the pull view and as a UI handler. This activity is passed as its
        // openClos listener.
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                NetworkRequest(true, search_tv.getText().toString().trim());
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // only allow pull-to-refresh while the list is scrolled to the top
                if (!ptrScroll) {
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ptrScroll = false;
                // The cast needs the layout manager set below to be a LinearLayoutManager.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItem == 0) {
                    ptrScroll = true;
                }
            }
        });
        recycler_view.setLayoutManager(Util.getRecyclerViewManager(false, this));
        recycler_view.setNestedScrollingEnabled(false);
        adapter = new GoodsFromWarehouseAdapter(this);
        // The RecyclerView gets the wrapper, not the adapter itself. The load-more helper watches
        // the same wrapper, and onLoadMoreComplete notifies it.
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recycler_view, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recycler_view.setAdapter(mAdapterWrapper);
    }

    /**
     * If isReferesh is true, it reloads from page 1. If false, it requests page page_num. key is
     * sent as "content", and each page holds 10 rows.
     */
    public void NetworkRequest(boolean isReferesh, String key) {
        Map<String, String> param = new HashMap<>();
        param.put("content", key);
        param.put("activityType", "3");
        param.put("pageSize", "10");
        param.put("depotId", depotId + "");
        GoodsFromWarehouseEntity.UpData updata = new GoodsFromWarehouseEntity.UpData();
        updata.setContent(key);
        updata.setPageSize("10");
        updata.setDepotId(depotId + "");
        updata.setPageNum("");
        if (isReferesh) {
            updata.setPageNum("1");
            param.put("pageNum", "1");
            page_num = 1;
            mAdapterWrapper.setLoadVie(true);
        } else {
            updata.setPageNum(page_num + "");
            param.put("pageNum", page_num + "");
        }
        // Worked example with total_page 3: the refresh sends 1 and page_num becomes 2; load-mores
        // send 2, then 3, and page_num reaches 4. The next load-more sees 4 > 3, hides the load
        // view and returns without a request.
        if (isReferesh == false && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        // page_num advances when the request is sent; a failed load-more gives it back in
        // onFailure.
        page_num++;
        RestClient.apiService().GoodsFromWarehouseList(param).enqueue(new Callback<GoodsFromWarehouseEntity>() {
            @Override
            public void onResponse(Call<GoodsFromWarehouseEntity> call, Response<GoodsFromWarehouseEntity> response) {
                // A true result is treated as a usable body. Anything else goes to the else
                // branch.
                if (RestClient.processResponseError(GoodsFromWarehouseActivity.this, response)) {
                    total_page = response.body().getPages();
                    // The load view is switched on again after a good refresh, so paging can
                    // resume after an earlier end-of-list.
                    if (isReferesh) {
                        mAdapterWrapper.setLoadVie(true);
                        dataArray.clear();
                    }
                    dataArray.addAll(response.body().getReturnData());
                    if (dataArray.size() > 0) {
                        ll_none.setVisibility(View.GONE);
                    } else {
                        ll_none.setVisibility(View.VISIBLE);
                    }
                    // The adapter gets the whole accumulated list plus the server's count.
                    adapter.setData(dataArray,response.body().getCount());
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                } else {
                    if (!isReferesh) {
                        // A refused load-more gives its page back, so the next onLoad retries the
                        // same page.
                        page_num--;
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<GoodsFromWarehouseEntity> call, Throwable t) {
                RestClient.processNetworkError(GoodsFromWarehouseActivity.this, t);
                if (!isReferesh) {
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });
    }

    /**
     * These header callbacks are required by NewHeaderRefreshView.openClos. They are left empty,
     * so header state changes do nothing here.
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

    @Override
    public void onLoad() {
        // Called by SwipeToLoadHelper at the list end. The next page is fetched with the search
        // text as it is now.
        NetworkRequest(false, search_tv.getText().toString().trim());
    }

    public void onLoadMoreComplete() {
        // The null guard makes this a no-op if a callback arrives before setAdapter has created
        // the helper and wrapper.
        if (mLoadMoreHelper != null&&mAdapterWrapper!=null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }
}
