/*
 * Lets the user reorder the products of a live session by dragging, then save the new order.
 * onCreate reads liveId and an optional groupId from the intent, sets up the RecyclerView with an
 * ItemTouchHelper, and then loads the list once. Loaded items go into mData1, which the adapter
 * shows, and the same references go into mData2 as the order before editing. Leaving by back,
 * iv_back or tv_cancel compares the two lists and asks for confirmation only when they differ.
 * tv_sure sends the ids of mData1 in their current order and closes the screen once the server
 * accepts them.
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
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.AddProductBean;
import com.cytatia.goodshop.bean.AlreadyProductListBean;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.view.recyclerviewHelper.MyItemTouchHelperCallback;
import com.cytatia.goodshop.view.recyclerviewHelper.OnStartDragListener;
import com.cytatia.goodshop.view.recyclerviewHelper.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the drag, load-more and header callbacks so the adapter and helpers can call back
 * into it; of these, only onStartDrag does any work here.
 */
public class ProductSortActivity extends BaseActivity implements OnStartDragListener, SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {
    TextView tv_cancel;
    RecyclerView recyclerView;
    LinearLayout llNone;
    private ItemTouchHelper mItemTouchHelper;
    private RecyclerViewAdapter adapter;
    /**
     * Set by the scroll listener: true only while item 0 is fully visible, that is, while the list
     * sits at its top.
     */
    private boolean ptrScroll = false;
    private AlreadyProductListBean productListBean;
    /**
     * List handed to the adapter and read as the edited order, both when saving and when leaving.
     */
    private List<AlreadyProductListBean.ReturnDataBean> mData1 = new ArrayList<>();
    /**
     * Snapshot of the order as loaded; it holds the same element objects as mData1, so the exit
     * check compares positions rather than separate copies.
     */
    private List<AlreadyProductListBean.ReturnDataBean> mData2 = new ArrayList<>();
    private int total_page = 1;
    LinearLayoutManager mLinearLayoutManager;
    private int page_num = 1;
    private int page_size = 10;
    /**
     * -1 means no group filter; any other value is sent as groupId.
     */
    private long groupId = -1;
    private String liveId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_sort);
        // Binding must come before setAdapter, which uses recyclerView and would otherwise find
        // the field null.
        ButterKnife.bind(this);
        liveId = getIntent().getStringExtra("liveId");
        groupId = getIntent().getLongExtra("groupId", -1);
        // The adapter and touch helper are built before the request, so the response handler
        // always finds adapter non-null.
        setAdapter();
        initData(true);
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                // Both lists become arrays so Arrays.equals can compare them pairwise with equals;
                // for example, loaded [A,B,C] against current [B,A,C] differs at index 0, so
                // tipDialog is used instead of finishing.
                AlreadyProductListBean.ReturnDataBean[] dts = mData1.toArray(new AlreadyProductListBean.ReturnDataBean[0]);
                AlreadyProductListBean.ReturnDataBean[] dts1 = mData2.toArray(new AlreadyProductListBean.ReturnDataBean[0]);
                if (Arrays.equals(dts, dts1))
                    finish();
                else
                    tipDialog();
                break;
            case R.id.tv_sure:
                // Collects ids in display order; for rows with ids 7, 3 and 9 in that order, data
                // is [7, 3, 9].
                Integer[] data = new Integer[mData1.size()];
                for (int i = 0; i < mData1.size(); i++)
                    data[i] = mData1.get(i).getId();
                getCommoditySorting(data);
                break;
        }
    }

    /**
     * Sends the live id with the ordered id array. The screen closes only when
     * processResponseError returns true; a network failure goes to processNetworkError and leaves
     * the page and its order as they were.
     */
    void getCommoditySorting(Integer[] data){
        AddProductBean.UpData upData = new AddProductBean.UpData();
        // Integer.parseInt throws NumberFormatException if liveId is null or not a decimal
        // integer, before any request is made.
        upData.setId(Integer.parseInt(liveId));
        upData.setIds(data);
        RestClient.apiService().getCommoditySorting(upData).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(ProductSortActivity.this, response)) {
                    ToastUtils.showToastShort("操作成功");
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(ProductSortActivity.this, t);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same check as the cancel and back buttons, so the system back key cannot drop a changed
        // order without going through tipDialog.
        AlreadyProductListBean.ReturnDataBean[] dts = mData1.toArray(new AlreadyProductListBean.ReturnDataBean[0]);
        AlreadyProductListBean.ReturnDataBean[] dts1 = mData2.toArray(new AlreadyProductListBean.ReturnDataBean[0]);
        if (Arrays.equals(dts, dts1))
            finish();
        else
            tipDialog();
    }

    /**
     * Configures the confirm dialog. The left button only dismisses it and keeps the edits on
     * screen; the right button dismisses it and finishes without sending the order.
     */
    private void tipDialog(){
        Dialog chooseAskDialog = new AskDialogUtil(this).tipsRoomHis();
        TextView textTitle, textMsg, leftBtn, rightBtn;
        textTitle = chooseAskDialog.findViewById(R.id.tv_title);
        textMsg = chooseAskDialog.findViewById(R.id.tv_msg);
        leftBtn = chooseAskDialog.findViewById(R.id.btn_left);
        rightBtn = chooseAskDialog.findViewById(R.id.btn_right);
        textMsg.setText("返回后，排序将不会保存\n确认返回？");
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAskDialog.dismiss();
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAskDialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called by the adapter. mItemTouchHelper must already exist, and setAdapter creates it
        // during onCreate, before any row is loaded.
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * When isRefresh is true both lists are emptied before the response is added; when false the response
     * is appended. The request carries only liveId and, optionally, groupId.
     */
    private void initData(boolean isRefresh) {
        Map<String,Object> map = new HashMap<>();
        map.put("liveId", liveId);
        if (groupId!=-1)
            map.put("groupId", groupId);
        page_num++;
        RestClient.apiService().getLiveProductList(map).enqueue(new Callback<AlreadyProductListBean>() {
            @Override
            public void onResponse(Call<AlreadyProductListBean> call, Response<AlreadyProductListBean> response) {
                if (RestClient.processResponseError(ProductSortActivity.this, response)) {
                    productListBean = response.body();
                    total_page = productListBean.getPages();
                    if (isRefresh) {
                        mData1.clear();
                        mData2.clear();
                    }
                    // A null list shows the empty placeholder and leaves both lists as they were,
                    // cleared already if isRefresh was true.
                    if (productListBean.getReturnData()!=null){
                        mData1.addAll(productListBean.getReturnData());
                        // mData2 copies the references after each add, so when isRefresh is false
                        // both lists grow by the same items and stay equal until the user drags.
                        mData2.addAll(mData1);
                        adapter.setData(mData1);
                        // An empty but non-null list also shows the placeholder.
                        if (mData1.size() == 0)
                            llNone.setVisibility(View.VISIBLE);
                        else
                            llNone.setVisibility(View.GONE);
                    }else {
                        llNone.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    onLoadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<AlreadyProductListBean> call, Throwable t) {
                RestClient.processNetworkError(ProductSortActivity.this, t);
            }
        });
    }


    protected void setAdapter() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ptrScroll = false;
                // findFirstCompletelyVisibleItemPosition returns 0 only when the first row is
                // fully on screen; for an empty list it returns NO_POSITION (-1), so ptrScroll
                // stays false.
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0) {
                    ptrScroll = true;
                }
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);

        adapter = new RecyclerViewAdapter(this, this);
        // The callback is given the adapter, so gestures recognised by ItemTouchHelper are
        // reported to it; attaching ties the helper's touch handling to this RecyclerView.
        ItemTouchHelper.Callback callback = new MyItemTouchHelperCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickDragListener(new RecyclerViewAdapter.OnClickDragListener() {
            @Override
            public void onClickList(List<AlreadyProductListBean.ReturnDataBean> data) {
                // The Handler uses the calling thread's Looper; the whole list is redrawn 600 ms
                // after the adapter reports the drag click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                }, 600);
            }
        });

        adapter.setOnClickToppingListener(new RecyclerViewAdapter.OnClickToppingListener() {
            @Override
            public void onClickTopping(int data) {
                // Jumps to the top first, then redraws all rows 300 ms later.
                recyclerView.scrollToPosition(0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                }, 300);
            }
        });
    }

    /**
     * Empty, so the call at the end of a successful load has no effect.
     */
    public void onLoadMoreComplete() {
    }

    @Override
    public void onLoad() {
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
}
