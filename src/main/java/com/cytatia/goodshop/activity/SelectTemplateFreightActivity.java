/*
 * Shows freight templates fetched from the server in a pull-to-refresh list and hands a picked
 * template back to the caller through a search screen. onCreate reads the current choice from the
 * "data" extra, builds the list in setAdapter and loads it with getMessageData(true). Pulling down
 * calls getMessageData again, while load-more only stops the loading footer. dataArray is the list
 * shared by the network callback and the adapter. A pick comes back from
 * SearchSelectTemplateFreightActivity under request code 777 and is passed on with RESULT_OK
 * before this screen finishes.
 */
package com.cytatia.goodshop.activity;

import android.content.Intent;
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

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.SelectTemplateFreightAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.ProductFreightSelectEntity;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择运费模版
 */
public class SelectTemplateFreightActivity extends BaseActivity
        implements SwipeToLoadHelper.LoadMoreListener ,
        NewHeaderRefreshView.openClos{
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_none)
    LinearLayout ll_non;
    @BindView(R.id.ll_now)
    LinearLayout ll_now;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    @BindView(R.id.tv_now)
    TextView tv_now;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;

    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    SelectTemplateFreightAdapter adapter;

    private int page_size = 10;
    private int page_num = 1;
    private int total_page = 1;
    /**
     * Holds every template from the responses; a refresh clears it before adding, and it is then
     * handed whole to adapter.setData.
     */
    private ArrayList dataArray = new ArrayList();

    /**
     * The template the caller had already chosen, or null; it is forwarded to the search screen.
     */
    ProductFreightSelectEntity.ReturnData fareData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_template_freight);
        ButterKnife.bind(this);

        toolbar_title.setText("选择运费模版");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectTemplateFreightActivity.this.finish();
            }
        });
        // With no "data" extra the label shows a not-yet-chosen text.
        fareData = (ProductFreightSelectEntity.ReturnData) getIntent().getSerializableExtra("data");
        if(fareData!=null){
            tv_now.setText(fareData.getName());
        }else{
            tv_now.setText("暂未选择仓库");
        }

        ll_now.setVisibility(View.GONE);
        tv_notfound.setText("暂无数据");
        setAdapter();
        getMessageData(true);
    }
    //初始化数据的适配器
    protected void setAdapter() {

        // The header draws the pull state and takes this activity as its open/close listener,
        // which is why open, cloase and missTop are implemented.
        NewHeaderRefreshView header = new NewHeaderRefreshView(this,this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getMessageData(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // ptrScroll starts false, so pull-to-refresh stays blocked until onScrolled has
                // reported item 0 fully visible.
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
                LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                // Example: if row 0 is only partly visible and row 1 is the first whole row, this
                // returns 1 and pulling stays off.
                int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                if(firstVisibleItem == 0){
                    ptrScroll = true;
                }
            }
        });

        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, SelectTemplateFreightActivity.this));
        adapter = new SelectTemplateFreightAdapter(SelectTemplateFreightActivity.this);
        recyclerView.setAdapter(adapter);
        // The wrapper adds the load-more footer around adapter; it is the adapter finally attached
        // below, replacing the plain one set just before.
        mAdapterWrapper = new AdapterWrapper(SelectTemplateFreightActivity.this, adapter);
        recyclerView.setAdapter(adapter);
        //上拉加载更多
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);

    }

    @OnClick({R.id.layout_search})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.layout_search:
                //跳转到搜索
                Intent intent = new Intent(this,SearchSelectTemplateFreightActivity.class);
                if(fareData!=null){
                    intent.putExtra("data",fareData);
                }
                // 777 must match the request code checked in onActivityResult.
                startActivityForResult(intent,777);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 777 that carries a non-null "data" extra is passed on;
        // a cancelled search leaves this screen open.
        if(resultCode==RESULT_OK && requestCode ==777
                && data!=null){
            ProductFreightSelectEntity.ReturnData temp1 = (ProductFreightSelectEntity.ReturnData)
                    data.getSerializableExtra("data");

            if(temp1!=null){
                // The pick goes back to this activity's caller under the same "data" key that the
                // search screen used.
                Intent intent1 = new Intent();
                intent1.putExtra("data",temp1);
                setResult(RESULT_OK,intent1);
                finish();

            }
        }
    }


    //初始化普通页面的数据的
    public void getMessageData(final boolean isRefresh) {

        // The footer is switched off while the request runs and switched back on only when a
        // refresh returns data.
        mAdapterWrapper.setLoadVie(false);

        // The request passes an empty string and no page number, so each call returns the whole
        // list.
        Call<ProductFreightSelectEntity> request = RestClient.apiService().productFreightSelect("");
        request.enqueue(new Callback<ProductFreightSelectEntity>() {
            @Override
            public void onResponse(Call<ProductFreightSelectEntity> call, Response<ProductFreightSelectEntity> response) {
                // Every branch, failure included, ends with onLoadMoreComplete and
                // refreshComplete, so the header spinner and footer always stop.
                if (RestClient.processResponseError(SelectTemplateFreightActivity.this, response)) {
                    if (response.body().getReturnData() != null) {
                        // When isRefresh is false the new items are appended to the existing list
                        // instead of replacing it.
                        if (isRefresh) {
                            mAdapterWrapper.setLoadVie(true);
                            dataArray.clear();
                        }
                        dataArray.addAll(response.body().getReturnData());

                        // Example: a refresh returning 3 templates leaves size 3 and hides the
                        // empty view; a refresh returning none shows it.
                        if (dataArray.size() > 0) {
                            ll_non.setVisibility(View.GONE);
                        } else {
                            ll_non.setVisibility(View.VISIBLE);
                        }
                        adapter.setData(dataArray);
                        onLoadMoreComplete();
                        ptrMain.refreshComplete();
                    }else{
                        ll_non.setVisibility(View.VISIBLE);
                        onLoadMoreComplete();
                        ptrMain.refreshComplete();
                    }

                } else {
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            }
            @Override
            public void onFailure(Call<ProductFreightSelectEntity> call, Throwable t) {

                RestClient.processNetworkError(SelectTemplateFreightActivity.this, t);
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });
    }
    /**
     * Written by the scroll listener and read by checkCanDoRefresh; it is true only while item 0
     * is fully visible.
     */
    private boolean ptrScroll = false;

    @Override
    public void onLoad() {
        // The request takes no page, so the first load already holds the whole list.
        mAdapterWrapper.setLoadVie(false);
        onLoadMoreComplete();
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
     * Stops the footer's loading state, then notifies the wrapper, because the wrapper is the
     * adapter attached to the list, so rows and footer redraw together.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();//需要加上具体逻辑来决定什么时候真正的适配器数据准备好，然后调用这个方法去停止loading动画
        mAdapterWrapper.notifyDataSetChanged();
    }
}
