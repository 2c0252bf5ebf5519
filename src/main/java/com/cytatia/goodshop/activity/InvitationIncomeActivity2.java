/*
 * Shows income detail rows and a total for a date range, with pull-to-refresh and paged load-more.
 * onCreate sets the range from the first day of the current year to today and loads page 1.
 * Picking a range in the calendar dialog, pulling down and reaching the list end all go through
 * NetworkRequest. page_num and total_page drive paging: the counter moves ahead on send and is
 * given back on a failed load-more. requestGeneration lets each refresh discard replies to older
 * requests, so their pages are not mixed into the new list.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.IncomeAdapter;
import com.cytatia.goodshop.base.AccountIncomeDetail;
import com.cytatia.goodshop.base.BaseActivity;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvitationIncomeActivity2 extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_none)
    LinearLayout ll_none;
    @BindView(R.id.tv_choose_time)
    TextView tv_choose_time;
    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.rec)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    int page_num = 1;
    /**
     * Set from getPages() of the last good reply. Load-more stops once page_num exceeds it.
     */
    private int total_page = 1;
    private boolean ptrScroll = false;
    /**
     * Incremented on every refresh. A response whose request started before the latest refresh is
     * ignored.
     */
    private int requestGeneration = 0;
    IncomeAdapter adapter;
    /**
     * Holds the rows of all loaded pages. It is cleared only by a good refresh reply and then
     * handed whole to the adapter.
     */
    protected List<AccountIncomeDetail.Data> dataArray = new ArrayList<>();
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;
    /**
     * Dates as yyyy.MM.dd text, sent as "startDay" and "endDay".
     */
    String startTime, endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_income2);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setAdapter();
        // The range is set before the first request so that it is sent. setAdapter runs first
        // because a refresh uses mAdapterWrapper.
        startTime = getTime2();
        endTime = getTime();
        tv_choose_time.setText(getTime2() + "-" + getTime());
        NetworkRequest(true);
    }

    @OnClick({R.id.ll_choose_time})
    void chooseTime() {
        final CalendarListDialog calendarListDialog = new CalendarListDialog(this, "");
        calendarListDialog.createList().show();
        calendarListDialog.setOnClickViewGet(new CalendarListDialog.OnClickViewGet() {
            @Override
            public void dataGet(String start_t, String end_t) {
                // Only a range with both ends non-empty is taken. Otherwise the old range stays
                // and nothing reloads.
                if (!start_t.equals("") && !end_t.equals("")) {
                    startTime = start_t;
                    endTime = end_t;
                    tv_choose_time.setText(startTime + "-" + endTime);
                    // A new range reloads from page 1, which also starts a new generation.
                    NetworkRequest(true);
                }
            }
        });
    }

    protected void setAdapter() {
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
                // only allow pull-to-refresh while the list is scrolled to the top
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
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItem == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new IncomeAdapter(this);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    /**
     * isRefresh true is a refresh from page 1, while isRefresh false is a load-more of page_num.
     */
    private void NetworkRequest(boolean isRefresh) {
        Map<String, String> param = new HashMap<>();
        AccountIncomeDetail.Updata updata = new AccountIncomeDetail.Updata();
        updata.setPageSize("10");
        param.put("pageSize", "10");
        if (isRefresh) {
            requestGeneration++;
            page_num = 1;
            updata.setPageNum(page_num + "");
            param.put("pageNum", page_num + "");
            mAdapterWrapper.setLoadVie(true);
        } else {
            updata.setPageNum(page_num + "");
            param.put("pageNum", page_num + "");
        }
        // Both dates are set in onCreate before any request, so in practice every request carries
        // the range.
        if (startTime != null && endTime != null) {
            updata.setStartTime(startTime);
            updata.setEndTime(endTime);
            param.put("startDay", startTime);
            param.put("endDay", endTime);
        }
        // Worked example with total_page 2: the refresh sends 1, and a load-more sends 2, leaving
        // page_num at 3. The next load-more sees 3 > 2, hides the load view and sends nothing.
        if (isRefresh == false && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        page_num++;
        // Load-more requests capture the current generation too. A load-more still in flight when
        // a refresh starts is therefore dropped.
        final int generation = requestGeneration;
        RestClient.apiService().queryAccountIncomeDetails(param).enqueue(new Callback<AccountIncomeDetail>() {
            @Override
            public void onResponse(Call<AccountIncomeDetail> call, Response<AccountIncomeDetail> response) {
                // A stale reply returns without touching page_num or the indicators. The refresh
                // already reset page_num, and its own reply will stop the indicators.
                if (generation != requestGeneration) {
                    return;
                }
                if (RestClient.processResponseError(InvitationIncomeActivity2.this, response)) {
                    // The body's returnData is converted to JSON text and parsed back with
                    // fastjson to get an AccountIncomeDetail.ReturnData.
                    String content = JSONObject.toJSONString(response.body().getReturnData());
                    AccountIncomeDetail.ReturnData returnData = JSONObject.parseObject(content, AccountIncomeDetail.ReturnData.class);
                    total_page = returnData.getPages();
                    // The icon value is shown as the total. If it is null or empty, "0" is shown.
                    if (returnData.getIcon() != null && !returnData.getIcon().equals("")) {
                        tv_money.setText(returnData.getIcon());
                    } else {
                        tv_money.setText("0");
                    }
                    if (isRefresh) {
                        dataArray.clear();
                    }
                    dataArray.addAll(returnData.getData());
                    adapter.setData(dataArray);
                    if (dataArray.size() > 0) {
                        ll_none.setVisibility(View.GONE);
                    } else {
                        ll_none.setVisibility(View.VISIBLE);
                    }

                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                } else {
                    if (!isRefresh) {
                        // A refused load-more gives its page back, so the next onLoad asks for it
                        // again.
                        page_num--;
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<AccountIncomeDetail> call, Throwable t) {
                if (generation != requestGeneration) {
                    return;
                }
                RestClient.processNetworkError(InvitationIncomeActivity2.this, t);
                if (!isRefresh) {
                    page_num--;
                }
                // On failure both indicators are stopped.
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });
    }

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
        // Called by SwipeToLoadHelper at the list end. It fetches page_num within the current
        // range.
        NetworkRequest(false);
    }

    public void onLoadMoreComplete() {
        // The guard makes this a no-op if a callback arrives before setAdapter has built the
        // helper and wrapper.
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Adding zero days leaves the current date. It is formatted as yyyy.MM.dd in the default time
     * zone.
     */
    String getTime() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(c.getTime());
    }

    /**
     * clear() zeroes every field, and only the year is then set from now. The result is January 1
     * of the current year at midnight, formatted yyyy.MM.dd.
     */
    String getTime2() {
        Calendar cal = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        Date currYearFirst = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(currYearFirst);
    }
}
