/*
 * Shows a paged list of transaction records with pull-to-refresh, load-more at the list bottom,
 * and a popup grid that filters by transaction type. MyLiveRoomList is the single request path:
 * refreshes (from onResume, pull-down, nofify or a filter pick) restart at page 1 and bump
 * requestSeq, while onLoad asks for the next page. Successful responses fill mData, which the
 * adapter shows, and the footer and header are finished after each outcome except a stale success.
 * The popup writes liveStatus, which later requests send as status unless it is 0.
 */
package com.cytatia.goodshop.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.ListRiskAreaListsDemoAdapter;
import com.cytatia.goodshop.adapter.TransactionListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.LiveRoomStateBean;
import com.cytatia.goodshop.bean.TransactionRecordBean;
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

/***
 * 交易记录
 */

public class TransactionActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos, TransactionListAdapter.NotifyList {
    /**
     * These view fields are assigned by TransactionActivity_ViewBinding during ButterKnife.bind
     * and must stay non-private for that.
     */
    RecyclerView recyclerView;

    PtrClassicFrameLayout ptrMain;//刷新
    LinearLayout llNone;
    TextView tv_live_state;
    RelativeLayout rt_live_state;//状态筛选
    private TransactionListAdapter adapter;

    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;

    /**
     * True only while the first list item is completely visible; gates whether a pull-down may
     * start a refresh.
     */
    private boolean ptrScroll = false;

    /**
     * Accumulated rows of all loaded pages; the same list is handed to the adapter, and the
     * popup-toggle callback indexes it by adapter position.
     */
    private List<TransactionRecordBean.ReturnDataBean> mData = new ArrayList<>();

    /**
     * Page count reported by the last accepted response; bounds how far load-more may go.
     */
    private int total_page = 1;
    /**
     * Holds the next page to request, not the last one loaded, because it is incremented as each
     * request is sent.
     */
    private int page_num = 1;
    private int page_size = 10;
    private int requestSeq = 0;//每次刷新递增，用于识别过期的分页响应
    private List<String> str_live_state = new ArrayList<>();//状态文本集合
    private List<Integer> int_live_state = new ArrayList<>();
    private List<LiveRoomStateBean> riskAreaList = new ArrayList<>();
    private PopupWindow mPopWindow;//状态选择弹窗
    /**
     * Tracks which arrow the type label shows: true means down, flipped on each label click and
     * again when the popup closes.
     */
    private boolean liveState = true;
    private int liveStatus = 0;//交易类型 1投放充值；2续费充值；3投放退款；0全部

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        ButterKnife.bind(this);
        llNone.setBackgroundColor(getResources().getColor(R.color.white));
        // Must run after bind, since it uses recyclerView and ptrMain.
        setAdapter();

        // The two lists are paired by index and their order matters: the highlight switch in
        // onViewClicked uses fixed positions 0 to 3 for these labels.
        str_live_state.add("全部");
        str_live_state.add("投放充值");
        str_live_state.add("续费充值");
        str_live_state.add("投放退款");

        int_live_state.add(0);
        int_live_state.add(1);
        int_live_state.add(2);
        int_live_state.add(3);


        for (int i = 0; i < str_live_state.size(); i++) {
            LiveRoomStateBean vo = new LiveRoomStateBean();
            vo.setStrState(str_live_state.get(i));
            vo.setLiveStatus(int_live_state.get(i));
            riskAreaList.add(vo);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, including the first one after onCreate.
        page_num = 1;
        MyLiveRoomList(true);
    }

    /**
     * Callback from the adapter; any change it reports triggers a full reload from page 1.
     */
    @Override
    public void nofify() {
        MyLiveRoomList(true);
    }

    /**
     * Refresh true restarts from page 1 and invalidates replies to earlier requests; false loads
     * the page in page_num and appends it.
     */
    void MyLiveRoomList(final boolean Refresh) {


        Map<String, Object> mapAll = new HashMap<>();
        mapAll.put("pageSize", page_size);
        if (Refresh) {
            page_num = 1;
            // Each refresh starts a new generation; callbacks compare their captured seq against
            // this to detect they are stale.
            requestSeq++;
            mapAll.put("pageNum", page_num);
            mAdapterWrapper.setLoadVie(true);//初始化状态
        } else {
            mapAll.put("pageNum", page_num);
        }

        // Load-more stops once page_num passes total_page, e.g. with total_page 3 the requests
        // send pages 1, 2, 3 and the next onLoad sees 4 <= 3 fail and hides the footer.
        if (Refresh || page_num <= total_page) {
            if (liveStatus != 0)
                mapAll.put("status", liveStatus);//状态移除全部


            // Advanced before the call so a second onLoad does not send the same page; failure
            // paths undo this.
            page_num++;
            final int seq = requestSeq;

            RestClient.apiService().getTransactionRecord(mapAll).enqueue(new Callback<TransactionRecordBean>() {
                @Override
                public void onResponse(Call<TransactionRecordBean> call, Response<TransactionRecordBean> response) {
                    if (!RestClient.processResponseError(TransactionActivity.this, response)) {
                        // Only a load-more of the current generation rolls back, so the same page
                        // is retried; a newer refresh has already reset page_num.
                        if (!Refresh && seq == requestSeq)
                            page_num--;
                        onLoadMoreComplete();
                        ptrMain.refreshComplete();
                        return;
                    }
                    // A response from before the latest refresh is dropped entirely, so old pages
                    // never mix into the new list.
                    if (seq != requestSeq)
                        return;
                    TransactionRecordBean vo = response.body();
                    total_page = vo.getPages();

                    // On refresh the old rows are cleared only once the new page has arrived, so
                    // the list stays filled during the request.
                    if (Refresh) {
                        mData.clear();
                    }
                    // A null page shows the empty view but leaves mData and the adapter's data as
                    // they were.
                    if (vo.getReturnData() != null) {
                        mData.addAll(vo.getReturnData());
                        adapter.setData(TransactionActivity.this, mData);
                        if (mData.size() > 0)
                            llNone.setVisibility(View.GONE);
                        else
                            llNone.setVisibility(View.VISIBLE);
                    } else {
                        llNone.setVisibility(View.VISIBLE);
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }

                @Override
                public void onFailure(Call<TransactionRecordBean> call, Throwable t) {
                    RestClient.processNetworkError(TransactionActivity.this, t);
                    if (!Refresh && seq == requestSeq)
                        page_num--;
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            });
        } else
            mAdapterWrapper.setLoadVie(false);//隐藏加载布局
    }

    /**
     * Returns quietly when setAdapter has not yet created the helper or wrapper; otherwise ends
     * the load-more state and redraws through the wrapper.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper == null || mAdapterWrapper == null)
            return;

        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }


    protected void setAdapter() {
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);

        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //下拉刷新执行的方法
                MyLiveRoomList(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                             View content, View header) {
                //决定是否进入下拉刷新状态的方法
                if (!ptrScroll)
                    return false;
                return super.checkCanDoRefresh(frame, content, header);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //如果第一个元素可见，说明已经达到顶部，可以开始下拉刷新
                ptrScroll = false;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));

        adapter = new TransactionListAdapter(this);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        // The RecyclerView holds the wrapper, not the inner adapter, which is why redraws go
        // through mAdapterWrapper.
        recyclerView.setAdapter(mAdapterWrapper);
        adapter.setOnclicOpen(new TransactionListAdapter.OnclicOpen() {
            @Override
            public void open(boolean op, int position) {
                // Stores the expanded state on the row itself so it survives redraws, then
                // redraws.
                mData.get(position).setOpen(op);
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });

    }

    /**
     * Wired by the binding class to the back button and to the type label.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_live_state://类型选择

                if (liveState) {
                    tv_live_state.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.iv_arrow_up), null);
                    liveState = false;
                } else {
                    tv_live_state.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.iv_arrow_down), null);
                    liveState = true;
                }

                // Resets every entry to the plain style before one is highlighted.
                for (int i = 0; i < str_live_state.size(); i++) {
                    riskAreaList.get(i).setTvColor(R.color.color212121);
                    riskAreaList.get(i).setTvColorBg(R.drawable.bg_rwq_g);
                }
                String ss = tv_live_state.getText().toString();

                // 高亮当前选中的类型
                switch (ss) {
                    case "全部":
                        riskAreaList.get(0).setTvColor(R.color.color_fc0f4a);
                        riskAreaList.get(0).setTvColorBg(R.drawable.bg_share_live_room);
                        break;
                    case "投放充值":
                        riskAreaList.get(1).setTvColor(R.color.color_fc0f4a);
                        riskAreaList.get(1).setTvColorBg(R.drawable.bg_share_live_room);
                        break;
                    case "续费充值":
                        riskAreaList.get(2).setTvColor(R.color.color_fc0f4a);
                        riskAreaList.get(2).setTvColorBg(R.drawable.bg_share_live_room);
                        break;
                    case "投放退款":
                        riskAreaList.get(3).setTvColor(R.color.color_fc0f4a);
                        riskAreaList.get(3).setTvColorBg(R.drawable.bg_share_live_room);
                        break;
                }
                showRiskAreaPopupWindow();
                break;
        }
    }


    @Override
    public void onLoad() {
        MyLiveRoomList(false);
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

    /**
     * 类型选择弹窗
     */
    private void showRiskAreaPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.newpages_activity_risk_area_popup_demo, null);

        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        mPopWindow.setContentView(contentView);

        GridView gridView = (GridView) contentView.findViewById(R.id.lvRiskArea);
        RelativeLayout rl = (RelativeLayout) contentView.findViewById(R.id.rtt_item);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        tv_title.setText("选择类型");

        final ListRiskAreaListsDemoAdapter AdapterP = new ListRiskAreaListsDemoAdapter(this, riskAreaList, R.layout.newpages_risk_area_popup_list_item_demo);
        gridView.setAdapter(AdapterP);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Applying a type sets the filter and label, then reloads from page 1 with the new
                // status.
                liveStatus = riskAreaList.get(position).getLiveStatus();
                tv_live_state.setText(riskAreaList.get(position).getStrState());
                MyLiveRoomList(true);
                AdapterP.notifyDataSetChanged();
                mPopWindow.dismiss();
            }
        });
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        // The outside-touch flag plus a non-null background let a tap outside the popup dismiss
        // it.
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        Util.adapterApiV24ForShowAsDropDown(this, mPopWindow, rt_live_state, 0);

        // Flips the arrow back after the click flipped it, so an open and close pair leaves
        // liveState as it started.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() { //添加pop窗口关闭事件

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
}
