/*
 * Lets the user type a company name, then fetches the matching team income records page by page
 * into a RecyclerView. A search or a pull-down calls NetworkRequest(true), which restarts at page
 * 1 and replaces dataArray when the reply comes. The load-more footer calls onLoad, which asks for
 * the next page while page_num has not passed total_page. companyName, page_num, total_page and
 * dataArray are shared by all requests, and every reply, good or failed, ends both the load-more
 * and pull-to-refresh states.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.TeamMoneyAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.TeamMoneyListEntity;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.ToastUtils;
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
 * Searches the invitation-income orders by the recruited shop's company name, in pages of 10 with
 * pull-to-refresh and load-more.
 */
public class TeamMoneySearchActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {

    @BindView(R.id.search_tv)
    EditText search_tv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    TeamMoneyAdapter adapter;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * True only while the last onScrolled saw item 0 fully visible; pull-to-refresh is blocked
     * otherwise.
     */
    private boolean ptrScroll = false;
    protected List<TeamMoneyListEntity.ReturnData> dataArray = new ArrayList<>();
    /**
     * The next page to request: each refresh resets it to 1, and each successful reply adds one.
     */
    int page_num = 1;
    /**
     * Page count from the last good reply; load-more stops once page_num is greater than this.
     */
    private int total_page = 1;
    /**
     * The keyword of the last search; refresh and load-more reuse it.
     */
    private String companyName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_money_search);
        ButterKnife.bind(this);
        setAdapter();
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // A blank or all-space entry shows a toast and keeps the previous companyName,
                // sending no request.
                if (search_tv.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToastShort("搜索内容不能为空!");
                    return;
                }
                companyName = search_tv.getText().toString().trim();
                Util.hideKeyboard(this);
                NetworkRequest(true);
                break;
        }
    }

    protected void setAdapter() {
        // The header is added both as the frame's header view and as a UI handler, so it is drawn
        // and also receives the pull progress.
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                NetworkRequest(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh needs a keyword and the list scrolled to its top; only then does the
                // default content check decide.
                if (!ptrScroll || companyName.isEmpty()) {
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reset on every scroll, so the flag reflects only the latest position.
                ptrScroll = false;
                // Assumes Util.getRecyclerViewManager returns a LinearLayoutManager; another
                // manager type would fail this cast.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new TeamMoneyAdapter(this);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        // The helper watches the list through the wrapper and calls onLoad when more rows are
        // wanted.
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
        // Nothing is listed before the first search, so the load-more footer starts hidden.
        mAdapterWrapper.setLoadVie(false);
    }

    /**
     * A refresh asks for page 1 and replaces the rows; otherwise the next page is appended, until
     * page_num passes total_page.
     */
    private void NetworkRequest(final boolean refresh) {
        // Example: with total_page 3, a refresh loads page 1 and leaves page_num at 2; two
        // load-mores fetch pages 2 and 3, and the next call sees 4 > 3 and hides the footer.
        if (!refresh && (companyName.isEmpty() || page_num > total_page)) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        if (refresh) {
            page_num = 1;
            // Showing the footer again lets a new search load more pages after an earlier one ran
            // out.
            mAdapterWrapper.setLoadVie(true);
        }
        Map<String, String> mHashMap = new HashMap<>();
        // The API takes every parameter as a string, so the numbers are concatenated onto empty
        // strings.
        mHashMap.put("pageSize", "" + 10);
        mHashMap.put("pageNum", "" + page_num);
        mHashMap.put("companyName", companyName);
        RestClient.apiService().getTeamMoneyList(mHashMap).enqueue(new Callback<TeamMoneyListEntity>() {
            @Override
            public void onResponse(Call<TeamMoneyListEntity> call, Response<TeamMoneyListEntity> response) {
                // page_num and total_page change only on success, so a failed page is requested
                // again on the next load.
                if (RestClient.processResponseError(TeamMoneySearchActivity.this, response)) {
                    total_page = response.body().getPages();
                    page_num++;
                    if (refresh) {
                        // Rows are cleared only once the new first page arrives, so old results
                        // stay visible while it loads.
                        dataArray.clear();
                    }
                    if (response.body().getReturnData() != null) {
                        dataArray.addAll(response.body().getReturnData());
                    }
                    adapter.setData(dataArray);
                    // The empty view appears when the list is still empty after a good reply, for
                    // example a search with no matches.
                    llNone.setVisibility(dataArray.size() > 0 ? View.GONE : View.VISIBLE);
                }
                // Runs on both outcomes so neither the footer nor the pull header stays in its
                // loading state.
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }

            @Override
            public void onFailure(Call<TeamMoneyListEntity> call, Throwable t) {
                RestClient.processNetworkError(TeamMoneySearchActivity.this, t);
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });
    }

    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            // Marks the load as finished, then redraws through the wrapper so its footer row
            // updates with the data.
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoad() {
        // Load-more reuses companyName and page_num from the last search; NetworkRequest itself
        // decides whether any page is left.
        NetworkRequest(false);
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
}
