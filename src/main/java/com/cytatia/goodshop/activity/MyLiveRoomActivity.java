/*
 * Shows a paged list of live rooms from getLiveList, with pull-to-refresh at the top, load-more at
 * the bottom and a status filter picked from a popup grid. Every list request goes through
 * MyLiveRoomList. A refresh restarts at page 1 and bumps requestSeq, a load-more asks for
 * page_num, and replies fill mData, which the adapter renders. onResume, the pull gesture, a
 * filter pick and the adapter's nofify callback all trigger a refresh. Separate requests load
 * yesterday's performer figures and check whether a new live room may be created.
 */
package com.cytatia.goodshop.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cytatia.goodshop.adapter.MyLiveRoomListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.LiveRoomStateBean;
import com.cytatia.goodshop.bean.MyLiveRoomBean;
import com.cytatia.goodshop.bean.PerformerInfoBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SPUtil;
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
 * Serves as the load-more listener for SwipeToLoadHelper, the header callback target for
 * NewHeaderRefreshView and the NotifyList callback of the list adapter.
 */
public class MyLiveRoomActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos, MyLiveRoomListAdapter.NotifyList {

    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.lrv)
    RecyclerView recyclerView;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.tv_live_state)
    TextView tv_live_state;
    @BindView(R.id.rt_live_state)
    RelativeLayout rt_live_state;
    @BindView(R.id.tv_liulan)
    TextView tv_liulan;
    @BindView(R.id.tv_shouyi)
    TextView tv_shouyi;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.liner_shouyi)
    LinearLayout liner_shouyi;
    private MyLiveRoomListAdapter adapter;

    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * True only while the list's first item is fully visible; checkCanDoRefresh refuses the pull
     * gesture whenever it is false.
     */
    private boolean ptrScroll = false;
    /**
     * Holds every page loaded since the last refresh; the whole list is handed to the adapter
     * after each reply.
     */
    private List<MyLiveRoomBean.ReturnDataBean> mData = new ArrayList<>();
    /**
     * Page count from the last successful reply; load-more stops once page_num passes it.
     */
    private int total_page = 1;
    /**
     * Next page to request, not the last one loaded: each request advances it before the call goes
     * out, and a failed load-more rolls it back.
     */
    private int page_num = 1;
    private int page_size = 10;
    private PopupWindow mPopWindow;
    /**
     * Labels and status codes pair by index and riskAreaList merges them, so all three lists must
     * keep the same length and order.
     */
    private List<String> str_live_state = new ArrayList<>();
    private List<Integer> int_live_state = new ArrayList<>();
    private List<LiveRoomStateBean> riskAreaList = new ArrayList<>();
    /**
     * Flips on each tap of the filter label and again when the popup closes, choosing between the
     * up and down arrow icons.
     */
    private boolean liveState = true;
    /**
     * Status code sent with every list request; 0 pairs with the first label and is the starting
     * filter.
     */
    private int liveStatus = 0;
    // Bumped on every refresh so replies from requests issued before it are dropped.
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_live_room);
        ButterKnife.bind(this);
        llNone.setBackgroundColor(getResources().getColor(R.color.white));
        // Must run before any list request, because MyLiveRoomList and onLoadMoreComplete use the
        // adapter, wrapper and helper it creates.
        setAdapter();

        str_live_state.add("全部");
        str_live_state.add("直播中");
        str_live_state.add("未开始");
        str_live_state.add("已结束");
        str_live_state.add("禁播");
        str_live_state.add("异常");
        str_live_state.add("已过期");

        int_live_state.add(0);
        int_live_state.add(101);
        int_live_state.add(102);
        int_live_state.add(103);
        int_live_state.add(104);
        int_live_state.add(105);
        int_live_state.add(106);

        // One filter entry per label, e.g. index 1 pairs the second label with status 101.
        for (int i = 0; i < str_live_state.size(); i++) {
            LiveRoomStateBean riskAreaItem = new LiveRoomStateBean();
            riskAreaItem.setStrState(str_live_state.get(i));
            riskAreaItem.setLiveStatus(int_live_state.get(i));
            riskAreaList.add(riskAreaItem);
        }
        // The yesterday-figures row is shown only when the stored isPerformer flag is true, yet
        // getPerformerInfo is requested either way.
        if (SPUtil.getBoolean("isPerformer")) {
            view_line.setVisibility(View.VISIBLE);
            liner_shouyi.setVisibility(View.VISIBLE);
        } else {
            view_line.setVisibility(View.GONE);
            liner_shouyi.setVisibility(View.GONE);
        }
        getPerformerInfo();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the adapter's mTimeCounterRunnable from its mHandler so no queued run reaches
        // the list after the screen is gone.
        adapter.mHandler.removeCallbacks(adapter.mTimeCounterRunnable);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The list is not loaded in onCreate; onResume reloads from page 1 each time the screen
        // becomes visible, including the first time.
        page_num = 1;
        MyLiveRoomList(true);
    }

    /**
     * Loads one page of rooms for the current liveStatus; isRefresh restarts from page 1 and
     * replaces mData, otherwise the next page is appended.
     */
    void MyLiveRoomList(boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", page_size);
        if (isRefresh) {
            // Advancing requestSeq marks every reply from earlier requests as stale, so a slow
            // load-more cannot append an old filter's page onto the new list.
            requestSeq++;
            page_num = 1;
            map.put("pageNum", page_num);
            mAdapterWrapper.setLoadVie(true);
        } else {
            map.put("pageNum", page_num);
        }

        // Load-more past the last page only hides the footer and sends nothing, e.g. total_page 3
        // with page_num 4.
        if (!isRefresh && (page_num > total_page)) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        map.put("type", 1);
        map.put("liveStatus", liveStatus);
        // Captured so the callback can tell whether page_num and requestSeq moved on while the
        // call was out.
        final int requestedPage = page_num;
        final int seq = requestSeq;
        // Advanced before the reply arrives, so page_num always names the next page; right after a
        // refresh it is 2.
        page_num++;
        RestClient.apiService().getLiveList(map).enqueue(new Callback<MyLiveRoomBean>() {
            @Override
            public void onResponse(Call<MyLiveRoomBean> call, Response<MyLiveRoomBean> response) {
                // Replies from a superseded request are dropped without touching data, counters or
                // the refresh animation.
                if (seq != requestSeq) {
                    return;
                }
                if (RestClient.processResponseError(MyLiveRoomActivity.this, response)) {
                    MyLiveRoomBean rspData = response.body();
                    total_page = rspData.getPages();
                    if (isRefresh) {
                        // A refresh reply replaces the list rather than appending to it.
                        mData.clear();
                    }
                    // A null page or an empty combined list shows the llNone view instead of rows.
                    if (rspData.getReturnData() != null) {
                        mData.addAll(rspData.getReturnData());
                        adapter.setData(MyLiveRoomActivity.this, mData);
                        if (mData.size() > 0) {
                            llNone.setVisibility(View.GONE);
                        } else {
                            llNone.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llNone.setVisibility(View.VISIBLE);
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                } else {
                    // Rolls back only if no newer request moved page_num: asking for page 3 leaves
                    // it at 4, and resetting to 3 lets the next onLoad retry page 3. A refresh
                    // needs no rollback since it always restarts at 1.
                    if (!isRefresh && page_num == requestedPage + 1) {
                        page_num = requestedPage;
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<MyLiveRoomBean> call, Throwable t) {
                RestClient.processNetworkError(MyLiveRoomActivity.this, t);
                // A stale failure still reports the error and ends the pull animation, but leaves
                // page_num and the load-more footer alone.
                if (seq == requestSeq) {
                    if (!isRefresh && page_num == requestedPage + 1) {
                        page_num = requestedPage;
                    }
                    onLoadMoreComplete();
                }
                ptrMain.refreshComplete();
            }
        });

    }


    /**
     * Fills the two yesterday figures for the stored orgId; on failure the texts keep what they
     * showed before.
     */
    public void getPerformerInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("orgId", SPUtil.getString("orgId"));
        RestClient.apiService().getPerformerInfo(map).enqueue(new Callback<PerformerInfoBean>() {
            @Override
            public void onResponse(Call<PerformerInfoBean> call, Response<PerformerInfoBean> response) {
                if (RestClient.processResponseError(MyLiveRoomActivity.this, response)) {
                    PerformerInfoBean performerInfoBean = response.body();
                    tv_liulan.setText(performerInfoBean.getReturnData().getYesterdayClick() + "");
                    // Income is shown with two decimals, e.g. 12.5 becomes "12.50".
                    tv_shouyi.setText(String.format("%.2f", performerInfoBean.getReturnData().getYesterdayIncome()));
                }
            }

            @Override
            public void onFailure(Call<PerformerInfoBean> call, Throwable t) {
                RestClient.processNetworkError(MyLiveRoomActivity.this, t);
            }
        });
    }

    @Override
    public void onLoad() {
        MyLiveRoomList(false);
    }

    /**
     * Tells the helper the load finished and redraws the wrapper so its footer state updates; does
     * nothing if setAdapter has not run.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    /**
     * The three header callbacks below are left empty, so header open and close events change
     * nothing on this screen.
     */
    @Override
    public void open() {
    }

    @Override
    public void missTop() {

    }

    @Override
    public void cloase() {

    }




    /**
     * 下拉上拉刷新
     */
    protected void setAdapter() {
        NewHeaderRefreshView headerView = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(headerView);
        ptrMain.addPtrUIHandler(headerView);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always restarts at page 1 through the same path as onResume.
                MyLiveRoomList(true);
            }

            //禁止某种情况下还可以滑动刷新
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // ptrScroll stays false until a scroll callback finds item 0 fully visible, so
                // pulling is refused until then.
                if (!ptrScroll) {
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        //只有列表滑到顶部时才允许下拉刷新
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ptrScroll = false;
                // Relies on Util.getRecyclerViewManager returning a LinearLayoutManager; any other
                // manager would make this cast throw.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int topPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (topPosition == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new MyLiveRoomListAdapter(this);
        // The RecyclerView gets the wrapper, not the list adapter, so footer changes and redraws
        // go through mAdapterWrapper.
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        //加载更多帮助类
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);

    }


    /**
     * One handler for all six bound views, chosen by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_join_live_room, R.id.img_ruler, R.id.tv_live_state, R.id.tv_share_video, R.id.tv_artist_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_join_live_room:
                saveLiveRooms();
                break;
            case R.id.img_ruler:
                showRuler();
                break;
            case R.id.tv_live_state:
                // Flips the arrow as the popup opens; the popup's dismiss listener flips it back.
                if (liveState) {
                    tv_live_state.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.iv_arrow_up), null);
                    liveState = false;
                } else {
                    tv_live_state.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.iv_arrow_down), null);
                    liveState = true;
                }
                // Clears every entry to the plain look first, so only one entry ends up
                // highlighted.
                for (int i = 0; i < str_live_state.size(); i++) {
                    riskAreaList.get(i).setTvColor(R.color.color212121);
                    riskAreaList.get(i).setTvColorBg(R.drawable.bg_rwq_g);
                }
                // Highlights the entry whose label equals the current filter text; text matching
                // no label leaves every entry plain.
                switch (tv_live_state.getText().toString()) {
                    case "全部":
                        riskAreaList.get(0).setTvColor(R.color.color_fc0f4a);
                        riskAreaList.get(0).setTvColorBg(R.drawable.bg_share_live_room);
                        break;
                    case "直播中":
                        riskAreaList.get(1).setTvColor(R.color.color_fc0f4a);
                        riskAreaList.get(1).setTvColorBg(R.drawable.bg_share_live_room);
                        break;
                    case "未开始":
                        riskAreaList.get(2).setTvColor(R.color.color_fc0f4a);
                        riskAreaList.get(2).setTvColorBg(R.drawable.bg_share_live_room);
                        break;
                    case "已结束":
                        riskAreaList.get(3).setTvColor(R.color.color_fc0f4a);
                        riskAreaList.get(3).setTvColorBg(R.drawable.bg_share_live_room);
                        break;
                    case "禁播":
                        riskAreaList.get(4).setTvColor(R.color.color_fc0f4a);
                        riskAreaList.get(4).setTvColorBg(R.drawable.bg_share_live_room);
                        break;
                    case "异常":
                        riskAreaList.get(5).setTvColor(R.color.color_fc0f4a);
                        riskAreaList.get(5).setTvColorBg(R.drawable.bg_share_live_room);
                        break;
                    case "已过期":
                        riskAreaList.get(6).setTvColor(R.color.color_fc0f4a);
                        riskAreaList.get(6).setTvColorBg(R.drawable.bg_share_live_room);
                        break;
                }
                showRiskAreaPopupWindow();
                break;
            case R.id.tv_share_video:
                startActivity(new Intent(this, SharedVideoLibraryActivity.class));
                break;
            case R.id.tv_artist_detail:
                startActivity(new Intent(this, ArtistBackGActivity.class));
                break;

        }

    }

    /**
     * Offers live room, video room or cancel; each choice closes the dialog.
     */
    void saveLiveRooms() {
        final Dialog dialog = new DialogUtil(this).liveRoomDialog();
        final TextView tv_live = dialog.findViewById(R.id.tv_live);
        TextView tv_video = dialog.findViewById(R.id.tv_video);
        TextView tv_miss = dialog.findViewById(R.id.tv_miss);
        // The video option is greyed and disabled only when the list has rooms and the first one
        // has liveType 1.
        if (mData.size() != 0 && mData.get(0).getLiveType() == 1) {
            tv_video.setEnabled(false);
            tv_video.setTextColor(getResources().getColor(R.color.color999999));
        }
        tv_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckLive();
                dialog.dismiss();
            }
        });
        tv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyLiveRoomActivity.this, NewBuildVideoRoomActivity.class));
                dialog.dismiss();
            }
        });
        tv_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 创建直播间提示
     */
    void CheckLive() {
        RestClient.apiService().getCheckLive().enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(MyLiveRoomActivity.this, response)) {
                    // Only return code "0000" opens the create screen; any other code shows a
                    // toast about the limit of three pending rooms.
                    if ("0000".equals(response.body().getReturnCode())) {
                        startActivity(new Intent(MyLiveRoomActivity.this, NewBuildLiveRoomActivity.class));
                    } else {
                        Util.toast(MyLiveRoomActivity.this, "最多可创建3个待播");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(MyLiveRoomActivity.this, t);
                ptrMain.refreshComplete();
            }
        });
    }

    /**
     * Shows the status grid under the filter bar; picking an entry sets the filter and refreshes
     * the list.
     */
    private void showRiskAreaPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.newpages_activity_risk_area_popup_demo, null);
        // A new full-size window is built on every open and replaces the previous mPopWindow
        // reference.
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setContentView(view);

        final GridView lvRiskArea = view.findViewById(R.id.lvRiskArea);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rtt_item);
        //配置适配器
        final ListRiskAreaListsDemoAdapter adapter = new ListRiskAreaListsDemoAdapter(this, riskAreaList, R.layout.newpages_risk_area_popup_list_item_demo);
        lvRiskArea.setAdapter(adapter);
        lvRiskArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped index reads riskAreaList directly, so grid position must match list
                // order.
                liveStatus = riskAreaList.get(i).getLiveStatus();
                tv_live_state.setText(riskAreaList.get(i).getStrState());
                MyLiveRoomList(true);
                adapter.notifyDataSetChanged();
                mPopWindow.dismiss();
            }
        });
        // Tapping the rtt_item view closes the popup without changing the filter.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
        // Outside touches close the window; the background drawable is set alongside so the window
        // handles those touches.
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        Util.adapterApiV24ForShowAsDropDown(this, mPopWindow, rt_live_state, 0);

        // Set after showing; fires on every close, whether from a pick, the rtt_item view or an
        // outside touch.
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
     * On Android 7.0 and later the height is cut to the space below the anchor before showing,
     * e.g. a 1920 px screen with the anchor's visible bottom at 300 gives 1620.
     */
    @SuppressLint("NewApi")
    public void showAsDropDown(PopupWindow popupWindow, View view, int x, int y) {
        //Android 7.0及以上先把高度限制到锚点下方剩余空间再弹出
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(view, x, y);
        } else {
            popupWindow.showAsDropDown(view, x, y);
        }
    }

    /**
     * The adapter calls this to make the screen reload from page 1.
     */
    @Override
    public void nofify() {
        MyLiveRoomList(true);
    }

    /**
     * Opens the rules dialog; only the close icon is wired here.
     */
    void showRuler() {
        final Dialog dialog = new DialogUtil(this).liveRulerDialog();
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
