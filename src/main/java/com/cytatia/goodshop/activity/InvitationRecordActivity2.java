/*
 * Shows a paged, filterable list of records loaded from the getActivityChannel endpoint, with an
 * income figure and a record count above it. onCreate binds the views, builds the refresh header
 * and the adapter chain in setAdapter, seeds the filter lists in initSku and then sends the first
 * request. A pull-to-refresh, a status choice in the popup or a date range from the calendar
 * dialog each call NetworkRequest(true), which restarts at page 1 and replaces dataArray.
 * SwipeToLoadHelper calls onLoad, which requests the next page and appends to it. The click
 * handlers and the request code share page_num, total_page, state, startTime and endTime, so each
 * handler sets these before it starts a request.
 */
package com.cytatia.goodshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.InvitationRecordAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.ActivityChannelBean;
import com.cytatia.goodshop.bean.ChoosePopEntity;
import com.cytatia.goodshop.calendar.CalendarListDialog;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;
import com.cytatia.goodshop.view.InvitationRecordPop;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * SwipeToLoadHelper calls onLoad through LoadMoreListener when the list reaches its end; the
 * refresh header's three callbacks are left empty.
 */
public class InvitationRecordActivity2 extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {

    Toolbar toolbar;
    LinearLayout ll_none;
    TextView tv_choose_time;
    TextView tv_invitation_num;
    TextView tv_invitation_money;
    RecyclerView recyclerView;
    PtrClassicFrameLayout ptrMain;

    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    LinearLayout ll_choose_time, ll_sku;
    /**
     * The current selections are compared by reference with the items of typeList and stateList,
     * so they must be the very objects held in those lists; null means nothing is chosen.
     */
    ChoosePopEntity type;
    ChoosePopEntity state;
    View v_shadow, view_1;
    ImageView iv_arrow, iv_arrow_2;
    List<ChoosePopEntity> typeList = new ArrayList<>();
    List<ChoosePopEntity> stateList = new ArrayList<>();
    InvitationRecordPop pop;
    InvitationRecordAdapter adapter;
    /**
     * This is the next page to ask for, not the last one loaded: NetworkRequest raises it before
     * the response arrives, and a failed load-more lowers it again.
     */
    int page_num = 1;
    private int total_page = 1;
    /**
     * The scroll listener sets this to true only while item 0 is fully visible; checkCanDoRefresh
     * reads it to allow or refuse a pull.
     */
    private boolean ptrScroll = false;
    /**
     * Rows from every page loaded since the last successful refresh; the adapter is handed this
     * same list.
     */
    protected List<ActivityChannelBean.ReturnDataBean.ListBean> dataArray = new ArrayList<>();
    /**
     * Both stay null until the calendar dialog returns two non-empty values, and while null no
     * time filter is sent, even though the label shows the current month.
     */
    String startTime,endTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_record);
        // Must run before the toolbar is touched, because it fills the view fields through
        // InvitationRecordActivity2_ViewBinding.
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // setAdapter has to come first: NetworkRequest calls mAdapterWrapper.setLoadVie straight
        // away, and the response handler uses adapter and mLoadMoreHelper.
        setAdapter();
        initSku();
        NetworkRequest(true);
    }

    protected void setAdapter() {
        NewHeaderRefreshView newHeaderRefreshView = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(newHeaderRefreshView);
        ptrMain.addPtrUIHandler(newHeaderRefreshView);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                NetworkRequest(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling while the list is scrolled down would otherwise start a refresh instead
                // of scrolling back up.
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
                // The cast relies on Util.getRecyclerViewManager returning a LinearLayoutManager;
                // a different manager would throw here on the first scroll.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstItem == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new InvitationRecordAdapter(this);
        // The RecyclerView and SwipeToLoadHelper both receive the wrapper, not the bare adapter,
        // so onLoadMoreComplete notifies the wrapper.
        mAdapterWrapper = new AdapterWrapper(InvitationRecordActivity2.this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(InvitationRecordActivity2.this);
        recyclerView.setAdapter(mAdapterWrapper);
 // The label starts as the first day of this month to today, both in yyyy.MM.dd, but startTime and
 // endTime stay null.
 tv_choose_time.setText(getTime2()+"-"+getTime());
    }

    /**
     * On a refresh the page number resets to 1, pageNum=1 is sent and page_num becomes 2. Each
     * later load-more sends the current page_num and then raises it. A failed load-more lowers it
     * again, so a retry asks for the same page.
     */
    private void NetworkRequest(final boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("orgId",SPUtil.getString("orgId"));
        // A label that matches none of the four entries puts no status key in the map; with no
        // selection the status is 0.
        if (state != null) {
            if (state.msg.equals("全部")) {
                map.put("status", "0");
            } else if (state.msg.equals("进行中")) {
                map.put("status", "1");
            } else if (state.msg.equals("已完成")) {
                map.put("status", "2");
            } else if (state.msg.equals("未达成")) {
                map.put("status", "3");
            }
        } else {
            map.put("status", "0");
        }
        map.put("pageSize", "10");
        // A refresh also turns the wrapper's load view back on, in case an earlier load-more
        // switched it off after the last page.
        if (isRefresh) {
            page_num = 1;
            mAdapterWrapper.setLoadVie(true);
            map.put("pageNum", page_num + "");
        } else {
            map.put("pageNum", page_num + "");
        }
        if (startTime!=null&&endTime!=null){
            map.put("startTime", startTime);
            map.put("endTime", endTime);
        }
        // The bound check comes after the map is built. Trace: total_page is 2 and page 1 has
        // loaded, so page_num is 2. A load-more sends page 2 and page_num becomes 3. The next
        // load-more sees 3 > 2, turns off the load view and sends nothing.
        if (!isRefresh) {
            if (page_num > total_page) {
                mAdapterWrapper.setLoadVie(false);
                return;
            }
        }
        // Raised before the call goes out so that a second onLoad arriving before this response
        // does not ask for the same page.
        page_num++;
        RestClient.apiService().getActivityChannel(map)
            .enqueue(new Callback<ActivityChannelBean>() {
                @Override
                public void onResponse(Call<ActivityChannelBean> call, Response<ActivityChannelBean> response) {
                    // The body is only read when processResponseError returns true; otherwise
                    // both loaders are still reset below.
                    if (RestClient.processResponseError(InvitationRecordActivity2.this, response)) {
                        // The return data is turned back into JSON and parsed again as
                        // ReturnDataBean through fastjson; total_page is read directly from the
                        // response body.
                        ActivityChannelBean.ReturnDataBean bean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), ActivityChannelBean.ReturnDataBean.class);
                        InvitationRecordActivity2.this.total_page = response.body().getReturnData().getTotalPage();
                        // Compared as text, so only exactly "0.0" shows the no-income label; any
                        // other value, including "0", is shown after a currency sign.
                        if (!"0.0".equals(bean.getIncome())) {
                            tv_invitation_money.setText("¥" + bean.getIncome());
                        } else {
                            tv_invitation_money.setText("暂无收入");
                        }
                        tv_invitation_num.setText(bean.getTotal() + "家");
                        //刷新的时候清空数据
                        if (isRefresh){
                            dataArray.clear();
                        }
                        // With a null list the adapter keeps its previous rows, but the
                        // empty-state view is still shown.
                        if (bean.getList()!=null){
                            dataArray.addAll(bean.getList());
                            adapter.setData2(dataArray,2);
                            if (dataArray.size()>0){
                                ll_none.setVisibility(View.GONE);
                            }else {
                                ll_none.setVisibility(View.VISIBLE);
                            }
                        }else {
                            ll_none.setVisibility(View.VISIBLE);
                        }
                        // Both loaders are reset whether a pull or a load-more started the
                        // request, because only one of them is spinning and the calls are harmless
                        // for the other.
                        onLoadMoreComplete();
                        ptrMain.refreshComplete();
                    } else {
                        // Only a load-more rolls back; a refresh sets page_num to 1 again on its
                        // next run.
                        if (!isRefresh) {
                            page_num--;
                        }
                        onLoadMoreComplete();
                        ptrMain.refreshComplete();
                    }
                }

                @Override
                public void onFailure(Call<ActivityChannelBean> call, Throwable t) {
                    RestClient.processNetworkError(InvitationRecordActivity2.this, t);
                    if (!isRefresh) {
                        page_num--;
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }

            });
    }

    /**
     * Called once from onCreate; the first entry of each list starts checked, and the state labels
     * must match the strings NetworkRequest maps to status codes.
     */
    void initSku() {
        typeList.clear();
        typeList.add(new ChoosePopEntity("分销商", true));
        stateList.clear();
        stateList.add(new ChoosePopEntity("全部", true));
        stateList.add(new ChoosePopEntity("进行中", false));
        stateList.add(new ChoosePopEntity("已完成", false));
        stateList.add(new ChoosePopEntity("未达成", false));
    }

    /**
     * Re-syncs the checked flags with the stored selection before the popup opens; with no
     * selection the first entry of a list is marked checked.
     */
    void changeSku() {
        if (type == null) {
            for (int i = 0; i < typeList.size(); i++) {
                typeList.get(i).isChecked = false;
            }
            typeList.get(0).isChecked = true;
        } else {
            for (int i = 0; i < typeList.size(); i++) {
                if (typeList.get(i) == type) {
                    typeList.get(i).isChecked = true;
                } else {
                    typeList.get(i).isChecked = false;
                }
            }
        }
        if (state == null) {
            for (int i = 0; i < stateList.size(); i++) {
                stateList.get(i).isChecked = false;
            }
            stateList.get(0).isChecked = true;
        } else {
            for (int i = 0; i < stateList.size(); i++) {
                if (stateList.get(i) == state) {
                    stateList.get(i).isChecked = true;
                } else {
                    stateList.get(i).isChecked = false;
                }
            }
        }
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
     * Called by the binding class for the four views it wires; any other ID falls through the
     * switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sku:
                changeSku();
                iv_arrow.setImageDrawable(getResources().getDrawable(R.mipmap.iv_arrow_up));
                v_shadow.setVisibility(View.VISIBLE);
                // A null choice from the popup clears every flag and the stored selection, and the
                // next changeSku marks the first entry again. Each choice triggers a page-1
                // reload.
                pop = new InvitationRecordPop(this, false, typeList, stateList, new InvitationRecordPop.successClick() {
                    @Override
                    public void click(ChoosePopEntity type, ChoosePopEntity state) {
                        if (type != null) {
                            //选中了这个
                            for (int i = 0; i < typeList.size(); i++) {
                                if (typeList.get(i) == type) {
                                    typeList.get(i).isChecked = true;
                                } else {
                                    typeList.get(i).isChecked = false;
                                }
                            }
                            InvitationRecordActivity2.this.type = type;
                        } else {
                            for (int i = 0; i < typeList.size(); i++) {
                                typeList.get(i).isChecked = false;
                            }
                            InvitationRecordActivity2.this.type = null;
                        }
                        if (state != null) {
                            //选中了这个
                            for (int i = 0; i < stateList.size(); i++) {
                                if (stateList.get(i) == state) {
                                    stateList.get(i).isChecked = true;
                                } else {
                                    stateList.get(i).isChecked = false;
                                }
                            }
                            InvitationRecordActivity2.this.state = state;
                        } else {
                            for (int i = 0; i < stateList.size(); i++) {
                                stateList.get(i).isChecked = false;
                            }
                            InvitationRecordActivity2.this.state = null;
                        }
                        NetworkRequest(true);
                    }
                });
                pop.showPopupWindow(view_1);
                // The shadow and the up arrow set just before are undone only here, when the popup
                // closes.
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        v_shadow.setVisibility(View.GONE);
                        iv_arrow.setImageDrawable(getResources().getDrawable(R.mipmap.iv_arrow_down));
                    }
                });
                break;
            case R.id.ll_choose_time:
                CalendarListDialog calendarListDialog=new CalendarListDialog(InvitationRecordActivity2.this,"");
                calendarListDialog.createList().show();
                calendarListDialog.setOnClickViewGet(new CalendarListDialog.OnClickViewGet() {
                    @Override
                    public void dataGet(String startT, String endT) {
                        // An empty start or end is ignored: the previous range, the label and the
                        // list stay as they were.
                        if (!startT.equals("")&&!endT.equals("")){
                            startTime=startT;
                            endTime=endT;
                            tv_choose_time.setText(startTime+"-"+endTime);
                            NetworkRequest(true);
                        }
                    }
                });
                break;
            case R.id.iv_search:
                // The extra is sent as an int here and as a String in the next case, so each
                // receiving screen has to read it with the matching type.
                startActivity(new Intent(this, SearchInvitationRecordActivity.class).putExtra("type", 2));
                break;
            case R.id.tv_invitation_btn:
                startActivity(new Intent(this, InvitationListActivity.class).putExtra("type", "1"));
                break;
        }
    }

    /**
     * The null check allows a call before setAdapter has built the helper and the wrapper.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoad() {
        NetworkRequest(false);
    }
    /**
     * Adding 0 days leaves the date unchanged, so this formats today as yyyy.MM.dd.
     */
    String getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH,0);
        //今天日期
        String date =  new SimpleDateFormat("yyyy.MM.dd").format(calendar.getTime());
        return date;
    }
    /**
     * Keeps the current month and year and sets the day to 1, so day 17 of a month gives day 01 of
     * that same month.
     */
    String getTime2(){
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH,0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        //获取这个月的第一天
        String date2 =  new SimpleDateFormat("yyyy.MM.dd").format(calendar.getTime());
        return date2;
    }
}
