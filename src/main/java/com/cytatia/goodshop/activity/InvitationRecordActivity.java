/*
 * Shows a paged list of invitation records for the organization stored under "orgId", with totals
 * for invited shops and commission above it, and filters by date range, type and channel. onCreate
 * builds pull-to-refresh and load-more around the list, requests the first page, then loads
 * channels that become the channel filter options. NetworkRequest builds its query from fields
 * shared with the filters (page_num, total_page, startTime/endTime, type, state), and its
 * callbacks replace or extend dataArray and release the refresh and load-more indicators. The
 * calendar dialog and the filter popup write those fields and then request page one again.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.InvitationRecordAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.ChoosePopEntity;
import com.cytatia.goodshop.bean.QueryChannelByOrgIdBean;
import com.cytatia.goodshop.bean.QueryInvitationRecordBean;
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

public class InvitationRecordActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.ll_none)
    LinearLayout ll_none;

    //邀请店铺数
    @BindView(R.id.tv_invitation_num)
    TextView tv_invitation_num;

    //佣金
    @BindView(R.id.tv_invitation_money)
    TextView tv_invitation_money;

    @BindView(R.id.ll_choose_time)
    LinearLayout ll_choose_time;

    @BindView(R.id.tv_choose_time)
    TextView tv_choose_time;

    @BindView(R.id.ll_sku)
    LinearLayout ll_sku;

    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    @BindView(R.id.iv_arrow_2)
    ImageView iv_arrow_2;

    @BindView(R.id.view_1)
    View view_1;

    @BindView(R.id.v_shadow)
    View v_shadow;


    InvitationRecordAdapter adapter;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;

    /**
     * Option lists handed to the filter popup; type and state hold the chosen entries themselves,
     * compared by identity, and null means no choice.
     */
    List<ChoosePopEntity> typeList = new ArrayList<>();
    List<ChoosePopEntity> stateList = new ArrayList<>();
    ChoosePopEntity type, state;

    String orgId;

    InvitationRecordPop pop;

    /**
     * page_num is the next page to ask for when loading more; total_page is the page count from
     * the last successful response and stops load-more once passed.
     */
    int page_num = 1;
    private int total_page = 1;
    /**
     * Set by the scroll listener; pull-to-refresh is only allowed while it is true.
     */
    private boolean ptrScroll = false;
    /**
     * Accumulates every page loaded since the last refresh and is what the adapter displays.
     */
    protected List<QueryInvitationRecordBean.ReturnDataBean.DataBean> dataArray = new ArrayList<>();

    /**
     * Channel records from the server, used to turn the chosen channel name back into its id.
     */
    List<QueryChannelByOrgIdBean.ReturnDataBean> beanList = new ArrayList<>();

    /**
     * Stay null until a range is picked in the calendar dialog, so requests send no date filter
     * until then.
     */
    String startTime, endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_record);
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setAdapter();
        // Must run before queryChannelByOrgId, because initSku clears stateList and would
        // otherwise wipe channel options that arrive first.
        initSku();
        // Reads the org id from SPUtil itself, so it does not depend on orgId being set on the
        // next line.
        NetworkRequest(true);

        orgId = SPUtil.getString("orgId");
        queryChannelByOrgId();

        // Only the label shows first-of-month to today; startTime and endTime are still null, so
        // no date range is sent until the user picks one.
        tv_choose_time.setText(getTime2() + "-" + getTime());

    }

    protected void setAdapter() {
        final NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                NetworkRequest(true);

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // ptrScroll starts false and is only set by onScrolled, so before the list has
                // scrolled with item 0 fully visible, the pull gesture is refused.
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
                // Reset on every scroll and set again only when the first item is completely
                // visible, so refresh is allowed only at the very top.
                ptrScroll = false;
                LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                int position = linearManager
                        .findFirstCompletelyVisibleItemPosition();
                if (position == 0) {
                    ptrScroll = true;
                }
            }

        });

        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new InvitationRecordAdapter(this);
        // The wrapper adds the load-more footer around the real adapter; SwipeToLoadHelper watches
        // the list and calls onLoad when the footer is reached.
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);

    }

    /**
     * @param isRefresh yes：第一页 no:下一页
     */
    private void NetworkRequest(final boolean isRefresh) {

        Map<String, String> map = new HashMap<>();
        map.put("channelOrgId", SPUtil.getString("orgId"));
        // Every request asks for 10 rows per page.
        map.put("pageSize", "10");

        // A refresh sends no pageNum and resets page_num to 1, which the increment below turns
        // into 2, so the next load-more asks for page 2.
        if (isRefresh) {
            page_num = 1;
            // Re-enables the load-more footer in case an earlier load hit the last page and turned
            // it off.
            mAdapterWrapper.setLoadVie(true);
        } else {
            map.put("pageNum", page_num + "");
        }

        if (startTime != null && endTime != null) {
            map.put("startTime", startTime);
            map.put("endTime", endTime);
        }

        // The three labels from initSku are matched by text: the first sends 0, the second 2 and
        // the third 1.
        if (type != null) {
            if (type.msg.equals("全部")) {
                map.put("type", "0");
            } else if (type.msg.equals("供应商")) {
                map.put("type", "2");
            } else if (type.msg.equals("分销商")) {
                map.put("type", "1");
            }

        }

        if (state != null) {

            // Finds the id whose name equals the chosen label; the loop does not stop at a match,
            // so with duplicate names the last one wins.
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getDrainage_name().equals(state.msg)) {
                    map.put("channelId", beanList.get(i).getId() + "");
                }
            }
        }


        // Example with total_page 3: refresh leaves page_num 2, load-more sends 2 then 3, and the
        // next call finds 4 > 3, hides the footer and sends nothing.
        if (!isRefresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        // Advanced before the call completes, so the page number is reserved for this request;
        // failed load-more calls below step it back so the same page is retried.
        page_num++;

        RestClient.apiService().queryInvitationRecord(map).enqueue(new Callback<QueryInvitationRecordBean>() {
            @Override
            public void onResponse(Call<QueryInvitationRecordBean> call, Response<QueryInvitationRecordBean> response) {
                if (RestClient.processResponseError(InvitationRecordActivity.this, response)) {
                    // Round-trips returnData through fastjson to turn it into a typed
                    // ReturnDataBean.
                    QueryInvitationRecordBean.ReturnDataBean returnDataBean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), QueryInvitationRecordBean.ReturnDataBean.class);
                    // Updated on every successful response, so the load-more limit follows the
                    // latest count the server reports under the current filters.
                    total_page = returnDataBean.getPages();

                    if (isRefresh) {
                        // Cleared only after a good response, so a failed refresh keeps the old
                        // rows on screen.
                        dataArray.clear();
                    }

                    tv_invitation_num.setText(returnDataBean.getCount() + "家");
                    tv_invitation_money.setText("¥" + returnDataBean.getRecordCount().getDistributionRewards());

                    dataArray.addAll(returnDataBean.getData());

                    adapter.setData(dataArray, 1);

                    // Shows the empty view when no rows are held after this response, including a
                    // refresh that returns none.
                    if (dataArray.size() > 0) {
                        ll_none.setVisibility(View.GONE);
                    } else {
                        ll_none.setVisibility(View.VISIBLE);
                    }

                } else if (!isRefresh) {
                    // A refresh does not step back here because the next refresh resets page_num
                    // anyway.
                    page_num--;
                }
                // Called on success and failure alike so neither indicator is left spinning.
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }

            @Override
            public void onFailure(Call<QueryInvitationRecordBean> call, Throwable throwable) {
                RestClient.processNetworkError(InvitationRecordActivity.this, throwable);
                if (!isRefresh) {
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });

    }


    private void queryChannelByOrgId() {
        RestClient.apiService().queryChannelByOrgId(orgId).enqueue(new Callback<QueryChannelByOrgIdBean>() {
            @Override
            public void onResponse(Call<QueryChannelByOrgIdBean> call, Response<QueryChannelByOrgIdBean> response) {
                // beanList is cleared first, but stateList is only appended to, relying on this
                // running once after initSku cleared it.
                if (response.body() != null && response.body().getReturnData() != null) {
                    beanList.clear();
                    beanList.addAll(response.body().getReturnData());

                    for (int i = 0; i < response.body().getReturnData().size(); i++) {
                        stateList.add(new ChoosePopEntity(response.body().getReturnData().get(i).getDrainage_name(), false));
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryChannelByOrgIdBean> call, Throwable t) {
                RestClient.processNetworkError(InvitationRecordActivity.this, t);

            }
        });
    }

    void initSku() {

        typeList.clear();
        typeList.add(new ChoosePopEntity("全部", true));
        typeList.add(new ChoosePopEntity("供应商", false));
        typeList.add(new ChoosePopEntity("分销商", false));

        stateList.clear();

    }

    /**
     * Re-syncs the checked flags with the current choices before the popup opens: no type checks
     * the first entry, no channel unchecks all.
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


        if (stateList != null && stateList.size() > 0) {
            if (state == null) {
                for (int i = 0; i < stateList.size(); i++) {
                    stateList.get(i).isChecked = false;
                }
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


    }

    /**
     * Dispatches clicks by view id; ids not listed are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_invitation_btn:
                Intent intent = new Intent(this, InvitationListActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;

            //选择时间
            case R.id.ll_choose_time:
                CalendarListDialog calendarListDialog = new CalendarListDialog(this, "");
                calendarListDialog.createList().show();
                calendarListDialog.setOnClickViewGet(new CalendarListDialog.OnClickViewGet() {
                    @Override
                    public void dataGet(String start, String end) {
                        // An empty start or end leaves the old range and skips the reload.
                        if (!start.equals("") && !end.equals("")) {
                            startTime = start;
                            endTime = end;
                            tv_choose_time.setText(startTime + "-" + endTime);
                            // Any new range restarts from page one with the current type and
                            // channel filters.
                            NetworkRequest(true);

                        }

                    }
                });
                break;

            case R.id.ll_sku:
                changeSku();
                iv_arrow.setImageDrawable(getResources().getDrawable(R.mipmap.iv_arrow_up));
                v_shadow.setVisibility(View.VISIBLE);
                // The callback clears or sets the checked flags to match the returned entries,
                // stores them as type and state, and reloads page one.
                pop = new InvitationRecordPop(this, true, typeList, stateList, new InvitationRecordPop.successClick() {
                    @Override
                    public void click(ChoosePopEntity typeChoose, ChoosePopEntity stateChoose) {
                        if (typeChoose != null) {
                            for (int i = 0; i < typeList.size(); i++) {
                                if (typeList.get(i) == typeChoose) {
                                    typeList.get(i).isChecked = true;
                                } else {
                                    typeList.get(i).isChecked = false;
                                }
                            }
                            type = typeChoose;

                        } else {
                            for (int i = 0; i < typeList.size(); i++) {
                                typeList.get(i).isChecked = false;
                            }
                            // With no type returned, all type flags are cleared here, though
                            // changeSku will check the first entry again the next time the popup
                            // opens.
                            type = null;
                        }

                        if (stateChoose != null) {
                            for (int i = 0; i < stateList.size(); i++) {
                                if (stateList.get(i) == stateChoose) {
                                    stateList.get(i).isChecked = true;
                                } else {
                                    stateList.get(i).isChecked = false;
                                }
                            }
                            state = stateChoose;
                        } else {
                            for (int i = 0; i < stateList.size(); i++) {
                                stateList.get(i).isChecked = false;
                            }
                            state = null;
                        }
                        NetworkRequest(true);
                    }
                });
                pop.showPopupWindow(view_1);

                // Undoes the open-state visuals set above (shadow shown, arrow up) however the
                // popup closes.
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        v_shadow.setVisibility(View.GONE);
                        iv_arrow.setImageDrawable(getResources().getDrawable(R.mipmap.iv_arrow_down));
                    }
                });
                break;

            case R.id.iv_search:
                Intent intent_1 = new Intent(this, SearchInvitationRecordActivity.class);
                intent_1.putExtra("type", 1);
                startActivity(intent_1);
                break;
        }
    }

    /**
     * Header callbacks required by NewHeaderRefreshView.openClos; nothing to do in this screen.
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
     * Ends the helper's loading state and redraws the wrapper so appended rows and footer changes
     * show.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }

    }

    @Override
    public void onLoad() {
        // Load-more requests the page in page_num with the current filters.
        NetworkRequest(false);
    }

    /**
     * Today's date in yyyy.MM.dd form; adding zero days leaves the calendar unchanged.
     */
    String getTime() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 0);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String endate = sdf.format(cal.getTime());
        return endate;
    }

    /**
     * The first day of the current month in the same format, used as the start of the initial
     * label.
     */
    String getTime2() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String endate = sdf.format(cal.getTime());
        return endate;
    }
}
