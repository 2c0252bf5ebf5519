/*
 * Lets the user reorder a live stream's ad videos by dragging and then submit the new order.
 * onCreate reads liveId and an optional groupId from the intent, sets up the RecyclerView with an
 * ItemTouchHelper, and loads the list. The response fills mData1, which is handed to the adapter
 * and later supplies the submitted ids, and mData2, a snapshot of the order as loaded. Back, the
 * back icon and cancel compare the two lists and ask for confirmation only when they differ.
 * recyclerView, llNone, tv_cancel and onClick are wired by the binding class during
 * ButterKnife.bind, so setAdapter must run after it.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.VideoSortAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.AddProductBean;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.VideoSortBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.view.recyclerviewHelper.MyItemTouchHelperCallback;
import com.cytatia.goodshop.view.recyclerviewHelper.OnStartDragListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoSortActivity extends BaseActivity implements OnStartDragListener, SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {
    //适配器
    private VideoSortAdapter adapter;
    // 下拉刷新和上拉加载更多的标志
    private boolean ptrScroll = false;
    /**
     * Body of the most recent list response; it is replaced on every successful load.
     */
    private VideoSortBean videoSortBean;
    private ItemTouchHelper mItemTouchHelper;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * List passed to the adapter with setData; its order at confirm time becomes the submitted id
     * order.
     */
    private List<VideoSortBean.ReturnDataBean> mData1 = new ArrayList<>();
    /**
     * Copy of mData1 taken right after loading, compared position by position with mData1 to
     * decide whether leaving needs a confirmation.
     */
    private List<VideoSortBean.ReturnDataBean> mData2 = new ArrayList<>();
    RecyclerView recyclerView;
    LinearLayout llNone;
    TextView tv_cancel;
    private int page_num = 1;
    private int page_size = 10;
    private String liveId;//直播id
    /**
     * -1 means "no group": it is the intent default in onCreate and, when it is still -1, initData
     * leaves groupId out of the request.
     */
    private long groupId = -1l;//分组id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_sort);
        ButterKnife.bind(this);
        liveId = getIntent().getStringExtra("liveId");
        groupId = getIntent().getLongExtra("groupId", -1);
        setAdapter();
        initData(true);
    }


    /**
     * Queries the videos for liveId, and for groupId when one is set. When isRefresh is true, both
     * lists are cleared before the new items are added, so the screen shows only the latest
     * result.
     */
    private void initData(final boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("liveId", liveId);
        if(groupId != -1){
            map.put("groupId",groupId);
        }

        page_num++;


        Call<VideoSortBean> call = RestClient.apiService().getQueryAdVideoByLiveId(map);
        call.enqueue(new Callback<VideoSortBean>() {
            @Override
            public void onResponse(Call<VideoSortBean> call, Response<VideoSortBean> response) {
                // When processResponseError reports a failed response, the lists, adapter and
                // empty view are left untouched.
                if (!RestClient.processResponseError(VideoSortActivity.this, response)) {
                    return;
                } else {
                    videoSortBean = response.body();
                    if (isRefresh) {
                        mData1.clear();
                        mData2.clear();
                    }

                    if (videoSortBean.getReturnData() != null) {
                        mData1.addAll(videoSortBean.getReturnData());
                        // Fills the snapshot from the freshly filled display list, so both lists
                        // start identical and an unchanged order lets the user leave without a
                        // prompt.
                        mData2.addAll(mData1);
                        adapter.setData(mData1);

                        // A non-null but empty returnData also shows the empty view.
                        if(mData1.size() == 0 ){
                            llNone.setVisibility(View.VISIBLE);
                        }else {
                            llNone.setVisibility(View.GONE);
                        }

                    } else {
                        llNone.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    onLoadMoreComplete();


                }
            }


            @Override
            public void onFailure(Call<VideoSortBean> call, Throwable t) {
                RestClient.processNetworkError(VideoSortActivity.this, t);
            }
        });
    }

    //设置适配器
    protected void setAdapter() {
        // ptrScroll ends up true only while the first row is fully visible, and it is reset to
        // false on every scroll event.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerViews, int dx, int dy) {
                super.onScrolled(recyclerViews, dx, dy);
                ptrScroll = false;
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerViews.getLayoutManager();
                int firstVisiblePosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisiblePosition == 0) {
                    ptrScroll = true;
                }
            }
        });

        mLinearLayoutManager = new LinearLayoutManager(VideoSortActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // The activity is passed twice, once as the Context and once as the OnStartDragListener
        // that onStartDrag implements.
        adapter = new VideoSortAdapter(this, this);
        // The callback wraps the adapter, so drag gestures handled by mItemTouchHelper act on this
        // adapter.
        ItemTouchHelper.Callback callback = new MyItemTouchHelperCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);

        recyclerView.setAdapter(adapter);

        // When the adapter reports a drag, every row is redrawn 600 ms later rather than at once.
        adapter.setOnClickDragListener(new VideoSortAdapter.OnClickDragListener() {
            @Override
            public void onClickList(List<VideoSortBean.ReturnDataBean> datas) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                }, 600);
            }
        });

        // Moving an item to the top first scrolls to position 0, then redraws all rows 300 ms
        // later.
        adapter.setOnClickToppingListener(new VideoSortAdapter.OnClickToppingListener() {
            @Override
            public void onClickTopping(int po) {
                recyclerView.scrollToPosition(0);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                }, 300);
            }
        });
    }

    /**
     * Called by the binding class for iv_back, tv_cancel and tv_sure. Back and cancel share one
     * branch and follow the same rule as onBackPressed.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
            case R.id.tv_cancel://取消
                VideoSortBean.ReturnDataBean[] obj1 = mData1.toArray(new VideoSortBean.ReturnDataBean[0]);
                VideoSortBean.ReturnDataBean[] obj2 = mData2.toArray(new VideoSortBean.ReturnDataBean[0]);
                if (Arrays.equals(obj1, obj2)) {
                    finish();
                } else {
                    tipDialog();
                }

                break;
            case R.id.tv_sure://确认
                // Collects ids in the current display order. For example, rows with ids 7, 3 and 9
                // give {7, 3, 9}.
                Integer [] datas = new Integer [mData1.size()];
                for (int i = 0 ; i <mData1.size();i++){
                    datas [i] = mData1.get(i).getId();
                }
                getCommoditySorting(datas);

                break;
        }
    }


    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Starts a drag for the given row through the helper attached in setAdapter.
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * The interface callbacks below have no behaviour on this screen.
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

    @Override
    public void onLoad() {

    }


    public void onLoadMoreComplete() {

    }

    /**
     * Sends the live id with the ordered video ids. liveId must be numeric, because
     * Integer.parseInt throws on any other text. On success the screen shows a toast and closes.
     * On failure it stays open, so the user can retry.
     */
    void getCommoditySorting(Integer[] datas) {
        AddProductBean.UpData upData = new AddProductBean.UpData();
        upData.setId(Integer.parseInt(liveId));
        upData.setIds(datas);

        Call<BaseJSON> call = RestClient.apiService().getVideoCommoditySorting(upData);
        call.enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (!RestClient.processResponseError(VideoSortActivity.this, response)) {
                    return;
                } else {
                   ToastUtils.showToastShort("操作成功");
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(VideoSortActivity.this, t);
            }
        });
    }

    /**
     * The hardware back key uses the same check as the back icon. It closes directly only when
     * every position still holds an equal element.
     */
    @Override
    public void onBackPressed() {
        VideoSortBean.ReturnDataBean[] obj1 = mData1.toArray(new VideoSortBean.ReturnDataBean[0]);
        VideoSortBean.ReturnDataBean[] obj2 = mData2.toArray(new VideoSortBean.ReturnDataBean[0]);
        if (Arrays.equals(obj1, obj2)) {
            finish();
        } else {
            tipDialog();
        }
    }

    /**
     * Builds the discard prompt from the dialog returned by AskDialogUtil. The left button only
     * dismisses it, so sorting can continue. The right button dismisses it and closes the screen
     * without saving the order.
     */
    private void tipDialog() {
        AskDialogUtil askDialogUtil = new AskDialogUtil(VideoSortActivity.this);
        final Dialog chooseAskDialog = askDialogUtil.tipsRoomHis();
        TextView tv_title = (TextView) chooseAskDialog.findViewById(R.id.tv_title);
        TextView tv_msg = (TextView) chooseAskDialog.findViewById(R.id.tv_msg);
        TextView btn_left = (TextView) chooseAskDialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) chooseAskDialog.findViewById(R.id.btn_right);
        tv_msg.setText("返回后，排序将不会保存\n确认返回？");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAskDialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAskDialog.dismiss();
                VideoSortActivity.this.finish();
            }
        });
    }
}
