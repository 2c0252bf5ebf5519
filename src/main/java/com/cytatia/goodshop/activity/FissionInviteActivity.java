/*
 * Shows a paged, pull-to-refresh list of fission products and, when the server reports a task, an
 * invite entry that opens a WeChat mini program. onCreate binds views and then runs setAdapter,
 * which builds the refresh header, the scroll listener and the adapter chain. Only then does it
 * start the first list load and the task check, because FanFissionList touches mAdapterWrapper.
 * FanFissionList serves the first load, pull-to-refresh and load-more alike, with page_num,
 * total_page and mData carrying state between calls. Each finished list request ends both the
 * load-more helper and the refresh header, so neither spinner keeps running.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.FissionInviteAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.FissionProductBean;
import com.cytatia.goodshop.bean.InvitationTaskBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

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

public class FissionInviteActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener,NewHeaderRefreshView.openClos {

    @BindView(R.id.lrv)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.rt_invite)
    RelativeLayout rt_invite;
    @BindView(R.id.tv_tile)
    TextView tv_tile;


    /**
     * Load-more trigger on the RecyclerView; it calls onLoad through LoadMoreListener and is told
     * to stop through setLoadMoreFinish.
     */
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * Wraps the list adapter and is the adapter the RecyclerView actually holds, so its
     * notifyDataSetChanged is what redraws the rows.
     */
    private AdapterWrapper mAdapterWrapper;


    /**
     * Holds rows from all pages loaded so far; it is cleared only when a refresh response arrives,
     * so the old rows stay on screen until then.
     */
    private List<FissionProductBean.ReturnDataBean> mData = new ArrayList<>();// 适配器数据


    private FissionProductBean fissionProductBean;

    /**
     * True only while the last scroll event found item 0 fully visible; checkCanDoRefresh uses it
     * to decide whether a pull may start a refresh.
     */
    private boolean ptrScroll = false;
    /**
     * Page count from the last successful response; load-more stops once page_num passes it.
     */
    private int total_page = 1;
    /**
     * Next page to request: reset to 1 on refresh and incremented before each request, so it
     * already holds 2 while the first page is loading.
     */
    private int page_num = 1;
    private int page_size = 10;
    private FissionInviteAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fission_invite);
        ButterKnife.bind(this);
        setAdapter();
        FanFissionList(true);
        getInvitationTask();
    }

    /**
     * Asks the server whether an invitation task exists and shows the invite entry only when
     * isTask is true; on failure the entry keeps whatever visibility the layout gave it.
     */
    void getInvitationTask() {
        RestClient.apiService().getInvitationTask().enqueue(new Callback<InvitationTaskBean>() {
            @Override
            public void onResponse(Call<InvitationTaskBean> call, Response<InvitationTaskBean> response) {
                // The body is read only when processResponseError returns true for this response.
                if (RestClient.processResponseError(FissionInviteActivity.this, response)) {
                    if (response.body().getReturnData().isTask()){
                        rt_invite.setVisibility(View.VISIBLE);
                    }else {
                        rt_invite.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<InvitationTaskBean> call, Throwable t) {
                RestClient.processNetworkError(FissionInviteActivity.this, t);
            }
        });
    }

    /**
     * isRefresh true reloads from page 1 and replaces the list. isRefresh false asks for the page in
     * page_num and appends it.
     */
    void FanFissionList(boolean isRefresh) {
        Map<String, Object> body = new HashMap<>();
        body.put("pageSize", page_size);

        if (isRefresh) {
            page_num = 1;
            body.put("pageNum", page_num);
            mAdapterWrapper.setLoadVie(true);
        } else {
            body.put("pageNum", page_num);
        }
        // Worked example: with total_page 3, a refresh sends page 1 and leaves page_num at 2.
        // Load-mores then send 2 and 3, and the next call sees 4 > 3, calls setLoadVie(false) and
        // returns without a request.
        if (!isRefresh) {
            if (page_num > total_page) {
                mAdapterWrapper.setLoadVie(false);
                return;
            }
        }
        // Advanced before the request, so an onLoad arriving mid-flight asks for the following
        // page; the error paths undo this for load-more only.
        page_num++;
        RestClient.apiService().getFanFissionList(body).enqueue(new Callback<FissionProductBean>() {
            @Override
            public void onResponse(Call<FissionProductBean> call, Response<FissionProductBean> response) {
                if (RestClient.processResponseError(FissionInviteActivity.this, response)) {
                    fissionProductBean = response.body();
                    // Replaced on every success, load-more included, so the page limit always
                    // follows the latest response.
                    total_page = fissionProductBean.getCount();
                    // The screen title comes from the response's return message on every
                    // successful load.
                    tv_tile.setText(fissionProductBean.getReturnMessage());
                    // Clearing here rather than before the request keeps the previous list visible
                    // until fresh data arrives.
                    if (isRefresh) {
                        mData.clear();
                    }
                    if (fissionProductBean.getReturnData()!=null){
                        mData.addAll(fissionProductBean.getReturnData());
                        // The adapter always receives the whole accumulated list, not just the new
                        // page.
                        adapter.setData(mData);
                        if (mData.size() > 0) {
                            llNone.setVisibility(View.GONE);
                        } else {
                            llNone.setVisibility(View.VISIBLE);
                        }
                    }else {
                        llNone.setVisibility(View.VISIBLE);
                    }

                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                } else {
                    // A rejected load-more gives its page number back, so the next onLoad asks for
                    // the same page.
                    if (!isRefresh) {
                        page_num--;
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }

            }

            @Override
            public void onFailure(Call<FissionProductBean> call, Throwable t) {
                // A failed load-more gives its page back so the next onLoad asks for it again.
                RestClient.processNetworkError(FissionInviteActivity.this, t);
                if (!isRefresh) {
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });


    }


    @Override
    public void onLoad() {
        FanFissionList(false);
    }

    /**
     * Stops the load-more helper and redraws through the wrapper; the null check covers calls made
     * before setAdapter has run.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Must run after ButterKnife.bind, since it uses recyclerView and ptrMain, and before any
     * FanFissionList call, which needs mAdapterWrapper.
     */
    protected void setAdapter() {
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                FanFissionList(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refuses the pull unless the list was last seen at its top, so a downward drag
                // inside the list scrolls it instead of refreshing.
                if (!ptrScroll) {
                    return false;
                } else {
                    return super.checkCanDoRefresh(frame, content, header);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reset on every scroll and set again only if position 0 is fully visible; the
                // cast assumes Util.getRecyclerViewManager returns a LinearLayoutManager.
                ptrScroll = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new FissionInviteAdapter(FissionInviteActivity.this);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        // The wrapper, rather than FissionInviteAdapter itself, is attached, matching the adapter
        // that SwipeToLoadHelper was given.
        recyclerView.setAdapter(mAdapterWrapper);
    }

    @Override
    public void open() {

    }

    @Override
    public void missTop() {

    }

    @Override
    public void cloase() {

    }

    @OnClick({R.id.iv_back,R.id.rt_invite})
    public void onViewClicked(View view) {
        // Both bound views route here; the view id chooses between closing the screen and
        // launching the mini program.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rt_invite:
                DialogToWxMins();
                break;
        }
    }

    /**
     * 拉起微信小程序，带上机构 id 和登录 token
     */
    void DialogToWxMins() {
        // The token and orgId are read from SPUtil storage and concatenated unchanged into the
        // mini program path query, along with fromB and type.
        String authorization = SPUtil.getString("authorization");

        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "/pages/index/index?fromB=true&orgId=" + SPUtil.getString("orgId") + "&token=" + authorization+"&type=6";  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = RestClient.TYPEWX;// 可选打开 开发版，体验版和正式版
        // sendReq hands the request to the WeChat app, which is asked to open the page given in
        // req.path.
        wxapi.sendReq(req);
    }
}
