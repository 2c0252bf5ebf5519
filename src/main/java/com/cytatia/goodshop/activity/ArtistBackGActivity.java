/*
 * Displays one organisation's performer income records for a chosen month as a paged list, with
 * total income and click counts above it and an optional filter by programme. onCreate shows or
 * hides the income column based on a stored performer flag and labels the current month. It then
 * wires the pull-to-refresh and load-more list and fetches the programme list, whose callback
 * starts the first list load whether it succeeds or fails. MyLiveRoomList is the one list loader:
 * refresh, load-more, month picks, programme picks and adapter notifications all go through it.
 * They share page_num, total_page, browseMonth and videoId, so each later request uses the latest
 * choices. onResume fetches the totals separately, every time the screen comes back to the front.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.ArtistBackGListAdapter;
import com.cytatia.goodshop.adapter.DialogArtistListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.PerformerInfoBean;
import com.cytatia.goodshop.bean.VideoByOrgIdBean;
import com.cytatia.goodshop.bean.performerIncomeBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;
import com.cytatia.goodshop.view.MaxHeightRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the load-more listener for SwipeToLoadHelper, the listener for the refresh header and
 * the reload callback for the list adapter; each of these objects is handed this in setAdapter.
 */
public class ArtistBackGActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos, ArtistBackGListAdapter.NotifyList {
    @BindView(R.id.lrv)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    private ArtistBackGListAdapter adapter;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * True only while the first list item is fully visible; checkCanDoRefresh reads it so a
     * downward pull in mid-list scrolls the list instead of starting a refresh.
     */
    private boolean ptrScroll = false;
    /**
     * Rows from every page loaded so far; a refresh response clears it and a load-more response
     * appends to it.
     */
    private List<performerIncomeBean.ReturnDataBean> mData = new ArrayList<>();


    /**
     * Page count from the most recent successful list response; load-more stops once page_num
     * passes it.
     */
    private int total_page = 1;
    /**
     * Next page to request. It is raised before each call, so after a refresh that reports 3 pages
     * it is 2, load-more then asks for pages 2 and 3, and at 4 the loader stops without a request.
     */
    private int page_num = 1;
    private int page_size = 10;
    @BindView(R.id.tv_live_state)
    TextView tv_live_state;
    private TimePickerView pvTime;
    /**
     * Year-month value sent as monthlyDate; browseMonthStr only holds the initial label text.
     */
    private String browseMonth = "";
    private String browseMonthStr = "";
    @BindView(R.id.tv_sum_shouyi)
    TextView tv_sum_shouyi;
    @BindView(R.id.tv_sum_liulan)
    TextView tv_sum_liulan;
    @BindView(R.id.liner_shouyi)
    LinearLayout liner_shouyi;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.liner_ll)
    LinearLayout liner_ll;
    @BindView(R.id.tv_shai_x)
    TextView tv_shai_x;
    DialogArtistListAdapter dialogArtistListAdapter;
    @BindView(R.id.view_line_sx)
    View view_line_sx;
    @BindView(R.id.liner_sx)
    LinearLayout liner_sx;
    /**
     * -1 means no programme filter, and the videoId key is then left out of the request.
     */
    private long videoId = -1;
    /**
     * Index in videoList of the programme chosen in the dialog, or -1; tapping the same row again
     * clears the filter.
     */
    private int selectedPosition = -1;
    /**
     * Filled once by getVideoByOrgId and shared with every dialog adapter, so the chosen flags
     * survive between dialogs.
     */
    List<VideoByOrgIdBean.ReturnDataBean> videoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_backg);
        ButterKnife.bind(this);
        // When the performer flag is off, the income column and its divider are hidden and the
        // remaining column is centred.
        if (SPUtil.getBoolean("isPerformer")) {
            view_line.setVisibility(View.VISIBLE);
            liner_shouyi.setVisibility(View.VISIBLE);
            liner_ll.setGravity(Gravity.LEFT);
        } else {
            liner_ll.setGravity(Gravity.CENTER);
            view_line.setVisibility(View.GONE);
            liner_shouyi.setVisibility(View.GONE);
        }
        browseMonth = Util.dateYearMonth(new Date());
        browseMonthStr = Util.dateMonth(new Date()) + "月";
        tv_live_state.setText(browseMonthStr);
        // setAdapter must run before getVideoByOrgId, because that call's callback runs
        // MyLiveRoomList, which uses adapter and mAdapterWrapper.
        setAdapter();
        getVideoByOrgId();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate as well, so the totals are fetched on first display and again on
        // every return to this screen.
        getPerformerInfo();
    }

    /**
     * 获取主播主页
     */
    public void getPerformerInfo() {

        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("orgId", SPUtil.getString("orgId"));
        RestClient.apiService().getPerformerInfo(stringMap)
                .enqueue(new Callback<PerformerInfoBean>() {
                    @Override
                    public void onResponse(Call<PerformerInfoBean> call, Response<PerformerInfoBean> response) {
                        // The views change only when processResponseError returns true; failures
                        // leave the previous totals on screen.
                        if (RestClient.processResponseError(ArtistBackGActivity.this, response)) {
                            PerformerInfoBean body = response.body();
                            // Income is shown with two decimals (12.5 becomes "12.50"); the click
                            // total is shown as plain text.
                            tv_sum_shouyi.setText(String.format("%.2f", body.getReturnData().getTotalIncome()));
                            tv_sum_liulan.setText(body.getReturnData().getTotalClick() + "");
                        }
                    }

                    @Override
                    public void onFailure(Call<PerformerInfoBean> call, Throwable t) {
                        RestClient.processNetworkError(ArtistBackGActivity.this, t);
                    }
                });

    }

    /**
     * Loads one page of income rows for orgId, browseMonth and, if set, videoId; isRefresh true
     * restarts from page 1 and replaces mData, false appends the next page.
     */
    void MyLiveRoomList(boolean isRefresh) {

        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("pageSize", page_size);
        // A refresh restarts paging and re-enables the load-more footer through setLoadVie(true).
        if (isRefresh) {
            page_num = 1;
            stringMap.put("pageNum", page_num);
            mAdapterWrapper.setLoadVie(true);
        } else {
            stringMap.put("pageNum", page_num);
        }
        if (!isRefresh) {
            // Past the last known page, load-more hides the footer and returns without sending a
            // request.
            if (page_num > total_page) {
                mAdapterWrapper.setLoadVie(false);
                return;
            }
        }
        stringMap.put("orgId", SPUtil.getString("orgId"));

        stringMap.put("monthlyDate", browseMonth);
        if (videoId != -1) {
            stringMap.put("videoId", videoId);
        }
        // Advanced before the request so the next call asks for the following page; the failure
        // paths below undo this for load-more, so the same page is retried.
        page_num++;
        RestClient.apiService().getperformerIncomeList(stringMap)
                .enqueue(new Callback<performerIncomeBean>() {
                    @Override
                    public void onResponse(Call<performerIncomeBean> call, Response<performerIncomeBean> response) {
                        if (RestClient.processResponseError(ArtistBackGActivity.this, response)) {
                            performerIncomeBean body = response.body();
                            total_page = body.getPages();
                            // mData is cleared only when the refresh response arrives, so the old
                            // rows stay visible while the request is running.
                            if (isRefresh) {
                                mData.clear();
                            }
                            if (body.getReturnData() != null) {
                                mData.addAll(body.getReturnData());
                                adapter.setData(ArtistBackGActivity.this, mData);
                                // The empty placeholder depends on the total rows across all
                                // pages, not on this page alone.
                                if (mData.size() > 0) {
                                    llNone.setVisibility(View.GONE);
                                } else {
                                    llNone.setVisibility(View.VISIBLE);
                                }
                            } else {
                                llNone.setVisibility(View.VISIBLE);
                            }
                            // Both loaders are finished after every response.
                            onLoadMoreComplete();
                            ptrMain.refreshComplete();

                        } else {
                            // Rolling back only for load-more keeps page_num pointing at the page
                            // that failed.
                            if (!isRefresh) {
                                page_num--;
                            }
                            onLoadMoreComplete();
                            ptrMain.refreshComplete();
                        }
                    }

                    @Override
                    public void onFailure(Call<performerIncomeBean> call, Throwable t) {
                        RestClient.processNetworkError(ArtistBackGActivity.this, t);
                        if (!isRefresh) {
                            page_num--;
                        }
                        onLoadMoreComplete();
                        ptrMain.refreshComplete();
                    }
                });
    }

    /**
     * Does nothing until setAdapter has created both the helper and the wrapper; otherwise it ends
     * the load-more state and redraws the wrapped list.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    protected void setAdapter() {
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        // A refresh started by pulling always reloads from page 1.
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                MyLiveRoomList(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refuses to refresh unless the list is scrolled to its very top, then defers to
                // the default check.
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
                // Reset on every scroll and set again only when item 0 is fully visible; the cast
                // relies on Util.getRecyclerViewManager returning a LinearLayoutManager.
                ptrScroll = false;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new ArtistBackGListAdapter(this);
        // The RecyclerView shows the wrapper rather than the adapter, so onLoadMoreComplete
        // notifies the wrapper.
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    /**
     * Back closes the screen, the month label opens the month picker, the filter label opens the
     * programme dialog, and the help label opens SySmActivity.
     */
    @OnClick({R.id.iv_back, R.id.tv_live_state, R.id.tv_shai_x, R.id.tv_sy_sm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_live_state:
                initTimePicker(tv_live_state);
                break;
            case R.id.tv_shai_x:
                initDialog();
                break;
            case R.id.tv_sy_sm:
                startActivity(new Intent(this, SySmActivity.class));
                break;
        }
    }

    /**
     * Header callbacks left empty; the header only needs an openClos listener to call.
     */
    @Override
    public void missTop() {

    }

    @Override
    public void cloase() {

    }

    @Override
    public void open() {

    }


    /**
     * Load-more request from SwipeToLoadHelper: fetch the next page.
     */
    @Override
    public void onLoad() {
        MyLiveRoomList(false);
    }


    /**
     * Called by ArtistBackGListAdapter through NotifyList; the whole list reloads from page 1.
     */
    @Override
    public void nofify() {


        MyLiveRoomList(true);

    }

    /**
     * Builds and shows a new year-and-month picker on each tap. The latest selectable month is the
     * current one, and the earliest is fixed by startDate.
     */
    private void initTimePicker(TextView tv_settlement_state) {//Dialog 模式下，在底部弹出
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2010, 0, 1);
        selectedDate.setTime(new Date());

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A month in the current year is labelled with the month number alone; any other
                // year gets the full year-month text. browseMonth is set the same way in both
                // cases, and the list then reloads from page 1.
                if (Util.dateYear(date).equals(Util.dateYear(new Date()))) {
                    tv_settlement_state.setText(Util.dateMonth(date) + "月");
                    browseMonth = Util.dateYearMonth(date);
                } else {
                    tv_settlement_state.setText(Util.dateYearMonthStr(date));
                    browseMonth = Util.dateYearMonth(date);
                }
                MyLiveRoomList(true);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)//默认设置false ，内部实现将DecorView 作为它的parent
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();


        // In dialog mode the container is stretched to full width at the bottom, with a slide
        // animation and a 30% dim behind it.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.show();

    }

    /**
     * A new dialog is built on each tap; selection state lives in videoList.
     */
    void initDialog() {
        // A fresh dialog and adapter are made on each tap, but both read the shared videoList.
        DialogUtil dialogUtil = new DialogUtil(this);
        Dialog dialog = dialogUtil.ArtistDialog();
        MaxHeightRecyclerView videoRecyclerView;
        videoRecyclerView = dialog.findViewById(R.id.lrv);
        TextView tvClose = dialog.findViewById(R.id.tv_close);
        videoRecyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        // Caps the dialog list at 338dp, converted to pixels, so long programme lists scroll
        // inside the dialog.
        videoRecyclerView.setMaxHeight(Util.dip2px(this, 338));
        dialogArtistListAdapter = new DialogArtistListAdapter(this);
        videoRecyclerView.setAdapter(dialogArtistListAdapter);
        dialogArtistListAdapter.setData(videoList);
        dialogArtistListAdapter.setNotifyList(new DialogArtistListAdapter.NotifyList() {
            @Override
            public void nofify(int position) {
                // Marks only the tapped row and applies its filter. If that row was already
                // selected, the filter is undone: for example, tapping row 2 sets selectedPosition
                // to 2, and tapping row 2 again returns it and videoId to -1 and resets the label.
                // In both cases the list reloads and the dialog closes.
                for (int i = 0; i < videoList.size(); i++) {
                    videoList.get(i).setChoose(false);
                }
                videoList.get(position).setChoose(true);
                videoId = videoList.get(position).getVideoId();
                tv_shai_x.setText(videoList.get(position).getVideoName());
                if (position == selectedPosition) {
                    selectedPosition = -1;
                    videoId = -1;
                    videoList.get(position).setChoose(false);
                    tv_shai_x.setText("节目筛选");
                } else {
                    selectedPosition = position;
                }
                dialogArtistListAdapter.notifyDataSetChanged();
                MyLiveRoomList(true);
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });
    }

    /**
     * Fetches the programmes for orgId once from onCreate and appends them to videoList.
     */
    public void getVideoByOrgId() {
        String orgId = SPUtil.getString("orgId");
        RestClient.apiService().getVideoByOrgId(orgId)
                .enqueue(new Callback<VideoByOrgIdBean>() {
                    @Override
                    public void onResponse(Call<VideoByOrgIdBean> call, Response<VideoByOrgIdBean> response) {
                        if (RestClient.processResponseError(ArtistBackGActivity.this, response)) {
                            VideoByOrgIdBean body = response.body();
                            videoList.addAll(body.getReturnData());
                            // With zero or one programme the filter row is hidden; with exactly
                            // one, its id becomes a fixed videoId for every list request.
                            if (videoList.size() <= 1) {
                                view_line_sx.setVisibility(View.GONE);
                                liner_sx.setVisibility(View.GONE);
                                if (videoList.size() != 0) {
                                    videoId = videoList.get(0).getVideoId();
                                }
                            }
                            // Every programme starts unselected, so the first dialog shows no row
                            // marked.
                            for (int i = 0; i < videoList.size(); i++) {
                                videoList.get(i).setChoose(false);
                            }
                        }
                        // The income list loads whether or not the programmes came.
                        MyLiveRoomList(true);
                    }

                    @Override
                    public void onFailure(Call<VideoByOrgIdBean> call, Throwable t) {
                        RestClient.processNetworkError(ArtistBackGActivity.this, t);
                        // A network failure still loads the income list, just without any
                        // programme data.
                        MyLiveRoomList(true);
                    }
                });

    }

}
