/*
 * Turns a bound CustomUltimateRecyclerview into a paged list screen with pull-to-refresh and
 * optional load-more, and leaves the actual fetching to subclasses. A subclass calls setList once
 * recyclerView is bound. setList configures the view, runs the setEmpty and setAdapter hooks, and
 * installs handlers so that a pull calls startRequest(true) and reaching the end calls
 * startRequest(false). When a request is done, the subclass updates dataArray, page_num and
 * total_page, then calls endRequest. endRequest stops the refresh header, switches load-more on or
 * off by page, and toggles the empty view.
 */
package com.cytatia.goodshop.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.marshalchen.ultimaterecyclerview.CustomUltimateRecyclerview;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.view.ItemLinearLayoutManager;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.util.ArrayList;

public abstract class DataRequestActivity extends BaseActivity implements NewHeaderRefreshView.openClos {
    protected LinearLayoutManager linearLayoutManager;
    protected CustomUltimateRecyclerview recyclerView;

    MaterialHeader materialHeader;
    StoreHouseHeader storeHouseHeader;
    /**
     * Read here only by chenckData, which shows the empty view while this list has no items;
     * subclasses fill and clear it.
     */
    protected ArrayList dataArray = new ArrayList();
    protected String page_size = "10";
    /**
     * -1 means the page count is not known yet. endRequest ignores a negative count and keeps
     * load-more enabled until a subclass sets a real count.
     */
    protected int total_page = -1;
    /**
     * Compared with total_page in endRequest, so a subclass must keep it in step with the pages it
     * has loaded.
     */
    protected int page_num = 1;
    /**
     * Set by setList; while false, endRequest stops after ending the refresh and never touches
     * load-more or the empty view.
     */
    public boolean isList = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setList(boolean isList) {
        setList(isList, true);
    }

    /**
     * recyclerView must already be bound (see DataRequestActivity_ViewBinding), or the first call
     * on it throws NullPointerException. The setAdapter hook runs after the layout manager is in
     * place, and refreshingString runs last to wire the refresh and load-more listeners.
     */
    public void setList(boolean isList, boolean showEmpty) {
        this.isList = isList;
        recyclerView.setHasFixedSize(false);


        if (isList) {
            recyclerView.enableLoadmore();
        } else {
            recyclerView.disableLoadmore();
        }
        if (showEmpty) {
            setEmpty();
        }
        linearLayoutManager = new ItemLinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setCustomSwipeToRefresh();
        recyclerView.setRecylerViewBackgroundColor(ContextCompat.getColor(this, R.color.white));
        setAdapter();
        refreshingString();
    }

    protected void refreshingString() {
        storeHouseHeader = new StoreHouseHeader(this);
        NewHeaderRefreshView newHeaderRefreshView = new NewHeaderRefreshView(this,this);
        storeHouseHeader.initWithString("Du Jiao Show");

        storeHouseHeader.setTextColor(this.getResources().getColor(R.color.star_orange));
        recyclerView.mPtrFrameLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        recyclerView.mPtrFrameLayout.removePtrUIHandler(materialHeader);
        // The header both draws the pull and listens to it. This activity is passed to its
        // constructor and implements its openClos callbacks, open and cloase.
        recyclerView.mPtrFrameLayout.setHeaderView(newHeaderRefreshView);
        recyclerView.mPtrFrameLayout.addPtrUIHandler(newHeaderRefreshView);
        // Asks the frame for an automatic refresh; refreshes started by the frame reach
        // startRequest(true) through the handler set next.
        recyclerView.mPtrFrameLayout.autoRefresh(false);
        recyclerView.mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Lets a pull begin only when the content cannot scroll any further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                startRequest(true);
            }
        });

        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                // false tells the subclass this is a next-page load rather than a reload from the
                // first page.
                startRequest(false);
            }
        });

    }

    /**
     * 开始请求
     *
     * @param isRefresh
     */
    protected abstract void startRequest(boolean isRefresh);

    /**
     * 开始数据适配
     */
    protected void setAdapter() {
    }

    /**
     * 结束请求
     */
    protected void endRequest() {
        // The header animation is stopped even when the screen is not a paged list.
        recyclerView.mPtrFrameLayout.refreshComplete();
        recyclerView.setVisibility(View.VISIBLE);
        if(!isList){
            return;
        }
        // On or past the last page (page_num 3, total_page 3) load-more is turned off. A
        // negative total_page (unknown) leaves it on.
        if (total_page >= 0 && page_num >= total_page) {
            recyclerView.disableLoadmore();
        } else {
            recyclerView.enableLoadmore();
        }
        // The empty view is only updated for lists, after the load-more state has been set.
        chenckData();

    }


    /**
     * 检测是否为空数据
     */
    public void chenckData() {
        if (dataArray.size() == 0) {
            recyclerView.showEmptyView();
        } else {
            recyclerView.hideEmptyView();
        }
    }

    /**
     * 设置列表空数据界面
     */
    protected void setEmpty() {
    }


    /**
     * Reinstalls the same pull handler that refreshingString sets, undoing disenableReresh.
     */
    public void requrestRefresh() {
        recyclerView.mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                startRequest(true);
            }
        });
    }

    /**
     * checkCanDoRefresh always returns false, so a pull can no longer start a refresh until
     * requrestRefresh is called.
     */
    public void disenableReresh() {
        recyclerView.mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                startRequest(true);
            }
        });
    }

    /**
     * Built lazily by cloase and reused afterwards; open only cancels it, so later cloase calls
     * show the same instance again.
     */
    Dialog noneDialog = null;

    /**
     * 开启系统刷新
     */
    @Override
    public void open() {

        // Nothing to cancel if cloase has never built the dialog.
        if (noneDialog!=null){
            if (noneDialog.isShowing()){
                noneDialog.cancel();
            }
        }
    }

    /**
     * 关闭系统刷新
     */
    @Override
    public void cloase() {

        // Built with zero dim, zero window alpha and a transparent background, so it is invisible
        // while showing; setCancelable lets the back key dismiss it.
        if (noneDialog==null&&!isFinishing()) {
            AlertDialog.Builder builder=new AlertDialog.Builder(DataRequestActivity.this,R.style.dialogFrash);
            View noneView=View.inflate(DataRequestActivity.this,R.layout.layout_none,null);
            builder.setView(noneView);
            builder.setCancelable(true);
            noneDialog=builder.create();
            noneDialog.getWindow().setDimAmount(0);
            Window dialogWindow=noneDialog.getWindow();
            WindowManager.LayoutParams lp=dialogWindow.getAttributes();
            lp.alpha=0f;
            dialogWindow.setAttributes(lp);
            noneDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Not shown while the activity is finishing, which also covers the case where the dialog
        // was never built for that reason.
        if (!isFinishing()){
            noneDialog.show();
        }
    }

}
