/*
 * Lists records returned by queryOrderForPage for one order type and date range, with a total
 * count and an amount above a paged RecyclerView. The list refreshes on a pull at the top and
 * loads more at the bottom. The range starts as January 1 of the current year through today and
 * can be changed through CalendarListDialog. A range change, a pull, onResume and
 * onActivityCreated all call NetworkRequest(true), while SwipeToLoadHelper calls onLoad for the
 * next page. page_num, total_page and dataArray are shared by every request and reply, and
 * ptrScroll links the scroll listener to the pull-to-refresh check.
 */
package com.cytatia.goodshop.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.CumulativeAdapter;
import com.cytatia.goodshop.base.BaseFragment;
import com.cytatia.goodshop.base.QueryOrderForPageEntity;
import com.cytatia.goodshop.calendar.CalendarListDialog;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//累计邀请

public class CumulativeFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.tv_choose_time)
    TextView tv_choose_time;

    @BindView(R.id.tv_invitation_numf)
    TextView tv_invitation_num;
    @BindView(R.id.tv_invitation_moneyf)
    TextView tv_invitation_money;

    @BindView(R.id.rec)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    private Activity mContext;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    CumulativeAdapter adapter;
    /**
     * page_num is the next page to ask for and total_page the page count from the last reply;
     * starting total_page at 1 stops load-more from asking for page 2 before any reply.
     */
    private int total_page = 1;
    private int page_num = 1;
    private int page_size = 10;

    String endTime, startTime;
    protected List<QueryOrderForPageEntity.info> dataArray = new ArrayList<>();
    private boolean ptrScroll = false;

    /**
     * status picks the orderType filter sent with each request, and show is passed to the adapter
     * along with the rows.
     */
    int status = 0;
    public boolean show;
    public CumulativeFragment() {
    }


    /**
     * Android recreates fragments through the no-argument constructor, so status and show are also
     * kept in the arguments, which onCreate reads back.
     */
    public CumulativeFragment(int status, boolean show) {
        this.status = status;
        this.show = show;
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putBoolean("show", show);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getInt("status");
            show = getArguments().getBoolean("show");
        }
        // Kept because setAdapter hands this activity to AdapterWrapper.
        mContext = getActivity();
    }

    @OnClick({R.id.ll_choose_time})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_choose_time) {
            CalendarListDialog calendarListDialog = new CalendarListDialog(getActivity(), "");
            calendarListDialog.createList().show();
            calendarListDialog.setOnClickViewGet(new CalendarListDialog.OnClickViewGet() {
                @Override
                public void dataGet(String startTime, String endTime) {
                    // An empty start or end from the dialog leaves the current range in place and
                    // makes no request.
                    if (startTime.equals("") || endTime.equals("")) {
                        return;
                    }
                    CumulativeFragment.this.startTime = startTime;
                    CumulativeFragment.this.endTime = endTime;
                    tv_choose_time.setText(CumulativeFragment.this.startTime + "-" + CumulativeFragment.this.endTime);
                    NetworkRequest(true);
                }
            });

        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Page one, the count and the amount are fetched again each time the fragment resumes.
        NetworkRequest(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setAdapter must run before any NetworkRequest because that method uses mAdapterWrapper,
        // and its reply uses adapter and ptrMain.
        setAdapter();
        startTime = getTime2();
        endTime = getTime();
        tv_choose_time.setText(getTime2() + "-" + getTime());
        llNone.setBackgroundColor(getResources().getColor(R.color.colorF7F7F7));
        NetworkRequest(true);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_cumulative;
    }

    @Override
    protected void loadData() {

    }

    protected void setAdapter() {
        final NewHeaderRefreshView refreshView = new NewHeaderRefreshView(getActivity(), this);
        ptrMain.setHeaderView(refreshView);
        ptrMain.addPtrUIHandler(refreshView);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                NetworkRequest(true);
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                // Pull-to-refresh is allowed only while ptrScroll is true, which means the first
                // row is fully visible; otherwise the pull gesture is refused.
                if (!ptrScroll)
                    return false;
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reset on every scroll and set again only when item 0 is completely visible, so
                // ptrScroll means the list is at its top.
                ptrScroll = false;
                int firstCompletelyVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (firstCompletelyVisibleItemPosition == 0)
                    ptrScroll = true;
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        adapter = new CumulativeAdapter(getActivity());
        // AdapterWrapper wraps the row adapter, and SwipeToLoadHelper watches the RecyclerView and
        // calls this fragment's onLoad; the wrapper, not the row adapter, is set on the list.
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    /**
     * A refresh sends page 1, replaces dataArray and turns the load view back on; a load-more
     * sends page_num and appends. Example with total_page 2: a refresh sends 1 and leaves page_num
     * at 2, and a load-more sends 2 and leaves 3. The next load-more sees 3 > 2, hides the load
     * view and returns with no request.
     */
    public void NetworkRequest(final boolean isRefresh) {
        QueryOrderForPageEntity.UpData data = new QueryOrderForPageEntity.UpData();
        data.setPageSize(page_size + "");
        if (isRefresh) {//刷新时重置page_num和加载状态
            data.setPageNum("1");
            page_num = 1;
            mAdapterWrapper.setLoadVie(true);
        } else {
            data.setPageNum(page_num + "");
        }

        // status 1, 2 and 3 send orderType 21, 22 and 23; 0 or any other value sends no orderType.
        if (status != 0) {
            if (status == 1) {
                data.setOrderType("21");
            } else if (status == 2) {
                data.setOrderType("22");
            } else if (status == 3) {
                data.setOrderType("23");
            }
        }
        // The two bounds are sent only when both are set.
        if (startTime != null && endTime != null) {
            data.setStartTime(startTime);
            data.setEndTime(endTime);
        }


        if (isRefresh == false && page_num > total_page)//按 分页加载
        {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        // Advanced before the reply; a failed load-more steps it back below so the same page is
        // asked for again.
        page_num++;

        RestClient.apiService().queryOrderForPage(data).enqueue(new Callback<QueryOrderForPageEntity>() {
            @Override
            public void onResponse(Call<QueryOrderForPageEntity> call, Response<QueryOrderForPageEntity> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    QueryOrderForPageEntity dataLIstEntity = response.body();
                    // The return data is written to JSON and parsed back with fastjson to get it
                    // as a typed ReturnData object.
                    String json = JSONObject.toJSONString(dataLIstEntity.getReturnData());
                    QueryOrderForPageEntity.ReturnData returnData = com.alibaba.fastjson.JSONObject.parseObject(json, QueryOrderForPageEntity.ReturnData.class);

                    // Without pageInfo, total_page and the count label keep their previous values
                    // and the empty view is shown, but the amount label is still updated.
                    if (returnData.getPageInfo() != null) {
                        total_page = returnData.getPageInfo().getPages();
                        tv_invitation_num.setText(returnData.getPageInfo().getTotal()+"");
                    }
                    tv_invitation_money.setText(returnData.getAmount()+"");

                    if (isRefresh) {
                        dataArray.clear();
                    }

                    if (returnData.getPageInfo() != null&&returnData.getPageInfo().getList()!=null) {
                        dataArray.addAll(returnData.getPageInfo().getList());
                        // The adapter gets the whole gathered list each time, not just the new
                        // page.
                        adapter.setData(dataArray,show);
                        if (dataArray.size() > 0) {
                            llNone.setVisibility(View.GONE);
                        } else {
                            llNone.setVisibility(View.VISIBLE);
                        }
                    } else
                        llNone.setVisibility(View.VISIBLE);
                    onLoadMoreComplete();
                    // Every outcome ends both the load-more footer and the pull-to-refresh header,
                    // so neither keeps spinning after a reply or a failure.
                    ptrMain.refreshComplete();
                } else {
                    if (!isRefresh) {
                        page_num--;
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<QueryOrderForPageEntity> call, Throwable throwable) {
                RestClient.processNetworkError(getActivity(), throwable);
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
        NetworkRequest(false);
    }

    /**
     * Ends the load-more state and redraws the wrapper so appended rows and the footer show.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    /**
     * NewHeaderRefreshView.openClos requires these open, close and top callbacks, but they do
     * nothing here.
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
     * Today's date as yyyy.MM.dd, used as the default end of the range.
     */
    String getTime() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 0);
        Date d = c.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        String s = format.format(d);

        return s;
    }

    /**
     * c2 is cleared and given only the current year, so month and day fall back to January 1; the
     * result, as yyyy.MM.dd, is the default start of the range.
     */
    String getTime2() {
        Calendar c = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c2.clear();
        c2.set(Calendar.YEAR, c.get(Calendar.YEAR));
        Date d2 = c2.getTime();
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy.MM.dd");
        String s2 = format2.format(d2);
        return s2;
    }
}
