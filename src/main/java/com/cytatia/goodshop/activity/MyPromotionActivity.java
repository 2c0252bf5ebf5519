/*
 * Lists the user's promotions in a pull-to-refresh RecyclerView with paged load-more, filtered by
 * a status picked from a popup grid. Refreshes from onResume, the pull header, a filter pick or
 * the adapter's nofify callback, and load-mores from onLoad, all go through MyLiveRoomList. That
 * method builds the query from PromotionStatus, page_num and page_size and merges the reply into
 * mData. page_num, total_page and loadGeneration are the paging state those paths share, and
 * loadGeneration lets replies to superseded requests be dropped. setAdapter must run before the
 * first load, because the load uses mAdapterWrapper without a null check.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.ListRiskAreaListsDemoAdapter;
import com.cytatia.goodshop.adapter.MyPromotionListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.LiveRoomStateBean;
import com.cytatia.goodshop.bean.PromotionListBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.DialogUtil;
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
 * Serves as the load-more listener for SwipeToLoadHelper, the header callback for
 * NewHeaderRefreshView and the reload callback for MyPromotionListAdapter.
 */
public class MyPromotionActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener,
        NewHeaderRefreshView.openClos, MyPromotionListAdapter.NotifyList {

    @BindView(R.id.lrv)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.tv_live_state)
    TextView tv_live_state;
    @BindView(R.id.rt_live_state)
    RelativeLayout rt_live_state;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * True only while the scroll listener last saw the first item fully visible; the pull header
     * refuses to start while it is false, including before the first scroll event.
     */
    private boolean ptrScroll = false;
    /**
     * Rows from all loaded pages; cleared only when a refresh reply is accepted, so a load-more
     * appends to it.
     */
    private List<PromotionListBean.ReturnDataBean> mData = new ArrayList<>();
    /**
     * Page count from the last accepted reply; a load-more stops once page_num exceeds it.
     */
    private int total_page = 1;
    /**
     * Holds the next page to request, not the last one loaded: each request sends it and then
     * advances it, and a failed load-more steps it back.
     */
    private int page_num = 1;//当前页数
    /**
     * Bumped on every refresh. Responses from requests sent before the latest refresh are ignored.
     */
    private int loadGeneration = 0;
    private int page_size = 10;//每页数据条数
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    private MyPromotionListAdapter adapter;
    private PopupWindow mPopWindow;

    /**
     * Filter labels and status codes are parallel lists where entry i of one pairs with entry i of
     * the other, and riskAreaList holds one bean per pair in the same order.
     */
    private List<String> str_live_state = new ArrayList<>();
    private List<Integer> int_live_state = new ArrayList<>();
    private List<LiveRoomStateBean> riskAreaList = new ArrayList<>();
    /**
     * True initially and after the down arrow is set, false after the up arrow; both a label click
     * and a popup dismissal flip it.
     */
    private boolean liveState = true;
    /**
     * Status filter sent as "status"; -1 leaves the key out of the query, and the first grid entry
     * selects -1.
     */
    private int PromotionStatus = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_promotion);
        ButterKnife.bind(this);

        llNone.setBackgroundColor(getResources().getColor(R.color.white));

        // Builds the adapter chain and refresh handler; it must come before any load because
        // MyLiveRoomList calls mAdapterWrapper directly.
        setAdapter();

        str_live_state.add("全部");
        str_live_state.add("待支付");
        str_live_state.add("未通过");
        str_live_state.add("审核中");
        str_live_state.add("正在推广");
        str_live_state.add("已结束");
        str_live_state.add("已取消");
        int_live_state.add(-1);
        int_live_state.add(0);
        int_live_state.add(2);
        int_live_state.add(3);
        int_live_state.add(4);
        int_live_state.add(5);
        int_live_state.add(6);
        // Relies on both lists having the same size, since int_live_state is read at each index of
        // str_live_state.
        for (int i = 0; i < str_live_state.size(); i++) {
            LiveRoomStateBean bean = new LiveRoomStateBean();
            bean.setStrState(str_live_state.get(i));
            bean.setLiveStatus(int_live_state.get(i));
            riskAreaList.add(bean);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 whenever the screen comes back to the foreground.
        page_num = 1;
        MyLiveRoomList(true);
    }

    /**
     * Sends one page request: isRefresh restarts at page 1 and replaces mData, otherwise the next
     * page is appended. For example, after a refresh with total_page 3, page_num is 2; load-mores
     * send 2 and then 3, leaving page_num at 4, and the next load-more returns early without a
     * request.
     */
    void MyLiveRoomList(boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        if (PromotionStatus != -1) {
            map.put("status", PromotionStatus + "");
        }
        map.put("pageSize", page_size);
        if (isRefresh) {
            page_num = 1;
            map.put("pageNum", page_num);
            // Re-enables the footer loading view, which the end-of-pages check below turns off.
            mAdapterWrapper.setLoadVie(true);
        } else {
            map.put("pageNum", page_num);
        }
        // Checked after the map is filled but before page_num advances, so an exhausted load-more
        // leaves the paging state unchanged.
        if (isRefresh == false && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        page_num++;
        // Only a refresh starts a new generation, so a pending load-more reply is dropped once a
        // refresh is sent, while overlapping load-mores within one generation are all kept.
        if (isRefresh) {
            loadGeneration++;
        }
        final int generation = loadGeneration;
        RestClient.apiService().getPromotionList(map).enqueue(new Callback<PromotionListBean>() {
            @Override
            public void onResponse(Call<PromotionListBean> call, Response<PromotionListBean> response) {
                // Ignores a reply whose request predates the latest refresh, leaving the newer
                // request to complete the header and footer.
                if (generation != loadGeneration) {
                    return;
                }
                // The body is read only when processResponseError returns true; otherwise a
                // load-more steps page_num back so the same page is requested again.
                if (RestClient.processResponseError(MyPromotionActivity.this, response)) {
                    PromotionListBean bean = response.body();
                    // Taken from every accepted reply, so a filter change that yields fewer pages
                    // also lowers the load-more limit.
                    total_page = bean.getPages();
                    if (isRefresh) {
                        // Clearing here, after the reply arrives, keeps the old rows on screen
                        // while a refresh is in flight.
                        mData.clear();
                    }
                    // The empty view shows when no rows are held after the merge, or when the
                    // reply has no row list at all; in that second case setData is not called.
                    if (bean.getReturnData() != null) {
                        mData.addAll(bean.getReturnData());
                        adapter.setData(MyPromotionActivity.this, mData);
                        if (mData.size() > 0) {
                            llNone.setVisibility(View.GONE);
                        } else {
                            llNone.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llNone.setVisibility(View.VISIBLE);
                    }
                } else if (!isRefresh) {
                    page_num--;
                }
                // Both footer and header are completed on every current reply, whichever kind of
                // load started it.
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }

            @Override
            public void onFailure(Call<PromotionListBean> call, Throwable t) {
                // On failure a load-more steps the page back so it can be requested again, and both
                // the header and the footer are completed.
                if (generation != loadGeneration) {
                    return;
                }
                RestClient.processNetworkError(MyPromotionActivity.this, t);
                if (!isRefresh) {
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });
    }

    public void onLoadMoreComplete() {
        // Ends the footer's loading state and redraws the wrapper; it does nothing until
        // setAdapter has created both the helper and the wrapper.
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    protected void setAdapter() {

        // The header gets this activity as its open/close callback and is also added as a UI
        // handler so it follows the pull progress.
        NewHeaderRefreshView headerView = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(headerView);
        ptrMain.addPtrUIHandler(headerView);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                MyLiveRoomList(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Blocks the pull unless item 0 was last seen fully visible, then defers to the
                // default check.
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
                // Reset on every scroll and set again only when position 0 is fully visible; the
                // cast needs the manager from Util.getRecyclerViewManager to be a
                // LinearLayoutManager.
                ptrScroll = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItemPosition == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new MyPromotionListAdapter(this);
        // The RecyclerView shows mAdapterWrapper around the row adapter, and SwipeToLoadHelper
        // reports reaching the end of the list through onLoad.
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    @OnClick({R.id.img_ruler, R.id.iv_back, R.id.tv_live_state,R.id.tv_share_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_ruler:
                // 点击规则
                showRuler();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_live_state:
                // Swaps the arrow icon on each click; the popup's dismiss listener swaps it again.
                if (liveState) {
                    tv_live_state.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.iv_arrow_up), null);
                    liveState = false;
                } else {
                    tv_live_state.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.iv_arrow_down), null);
                    liveState = true;
                }
                // Resets every grid entry to the plain style, then highlights the one whose label
                // matches the current filter text. The hard-coded indexes follow the order built
                // in onCreate, and text that matches no label leaves nothing highlighted.
                for (int i = 0; i < str_live_state.size(); i++) {
                    riskAreaList.get(i).setTvColor(R.color.color212121);
                    riskAreaList.get(i).setTvColorBg(R.drawable.bg_rwq_g);
                }
                switch (tv_live_state.getText().toString()) {
                    case "全部":
                        riskAreaList.get(0).setTvColor(R.color.color_fc0f4a);
                        riskAreaList.get(0).setTvColorBg(R.drawable.bg_share_live_room);
                        break;
                    case "待支付":
                        riskAreaList.get(1).setTvColor(R.color.color_fc0f4a);
                        riskAreaList.get(1).setTvColorBg(R.drawable.bg_share_live_room);
                        break;
                    case "未通过":
                        riskAreaList.get(2).setTvColor(R.color.color_fc0f4a);
                        riskAreaList.get(2).setTvColorBg(R.drawable.bg_share_live_room);
                        break;
                    case "审核中":
                        riskAreaList.get(3).setTvColor(R.color.color_fc0f4a);
                        riskAreaList.get(3).setTvColorBg(R.drawable.bg_share_live_room);
                        break;
                    case "正在推广":
                        riskAreaList.get(4).setTvColor(R.color.color_fc0f4a);
                        riskAreaList.get(4).setTvColorBg(R.drawable.bg_share_live_room);
                        break;
                    case "已结束":
                        riskAreaList.get(5).setTvColor(R.color.color_fc0f4a);
                        riskAreaList.get(5).setTvColorBg(R.drawable.bg_share_live_room);
                        break;
                    case "已取消":
                        riskAreaList.get(6).setTvColor(R.color.color_fc0f4a);
                        riskAreaList.get(6).setTvColorBg(R.drawable.bg_share_live_room);
                        break;
                }
                // A new popup and grid adapter are built on each click, so they render the
                // highlight set just above.
                showRiskAreaPopupWindow();
                break;
            case R.id.tv_share_video:
                startActivity(new Intent(MyPromotionActivity.this,TransactionActivity.class));
                break;
        }
    }

    /**
     * Load-more entry point from SwipeToLoadHelper; appends the next page.
     */
    @Override
    public void onLoad() {
        MyLiveRoomList(false);
    }

    /**
     * Shows the status grid anchored to rt_live_state; picking an entry sets the filter and
     * refreshes, while tapping the rtt_item view only closes it.
     */
    private void showRiskAreaPopupWindow() {
        View view = LayoutInflater.from(this).inflate(
                R.layout.newpages_activity_risk_area_popup_demo, null);
        mPopWindow = new PopupWindow(view,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mPopWindow.setContentView(view);
        GridView gridView = (GridView) view.findViewById(R.id.lvRiskArea);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rtt_item);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("选择类型");
        final ListRiskAreaListsDemoAdapter listRiskAreaListsDemoAdapter = new ListRiskAreaListsDemoAdapter(this, riskAreaList, R.layout.newpages_risk_area_popup_list_item_demo);
        gridView.setAdapter(listRiskAreaListsDemoAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes riskAreaList directly, so grid order must match list
                // order.
                PromotionStatus = riskAreaList.get(position).getLiveStatus();
                tv_live_state.setText(riskAreaList.get(position).getStrState());
                // The refresh restarts from page 1 with the new status and bumps loadGeneration,
                // so replies for the old filter are dropped.
                MyLiveRoomList(true);
                listRiskAreaListsDemoAdapter.notifyDataSetChanged();
                mPopWindow.dismiss();
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        mPopWindow.setOutsideTouchable(true);
        // A background drawable is set alongside outside touch so that taps outside the popup
        // dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        Util.adapterApiV24ForShowAsDropDown(this, mPopWindow, rt_live_state, 0);
        // Registered after the popup is shown; it fires however the popup closes.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (liveState) {
                    tv_live_state.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.iv_arrow_up), null);
                    liveState = false;
                } else {
                    tv_live_state.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.iv_arrow_down), null);
                    liveState = true;
                }
            }
        });
    }

    /**
     * The three header callbacks below are required by NewHeaderRefreshView.openClos; this screen
     * takes no action on them.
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

    /**
     * Called by MyPromotionListAdapter through NotifyList to reload the list from page 1.
     */
    @Override
    public void nofify() {
        MyLiveRoomList(true);
    }

    /**
     * Opens the rules dialog from DialogUtil and wires its close icon; the dialog's layout must
     * contain iv_close, or findViewById returns null.
     */
    void showRuler() {
        //引用自定义的布局
        final Dialog dialog = new DialogUtil(this).PromotionDialog();
        //进行相关View的操作的初始化
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the row adapter's timers so they do not keep running after the screen is
        // destroyed.
        if (adapter != null) {
            adapter.cancelAllTimers();
        }
    }
}
