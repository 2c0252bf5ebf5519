/*
 * Gives list screens a shared pull-to-refresh and paging setup on top of BaseActivity: a subclass
 * has recyclerView bound, calls setList, and implements startRequest to load data. Pulling down
 * calls startRequest(true) and reaching the end of the list calls startRequest(false). When a load
 * finishes the subclass calls endRequest, which stops the refresh animation, turns load-more on or
 * off from page_num and total_page, and shows the empty view when dataArray is empty. The open and
 * cloase callbacks from the refresh header hide or show a see-through dialog kept in noneDialog.
 */
package com.cytatia.goodshop.base;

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
    /**
     * Raw list the subclass fills; only its size is read here, to choose between the empty view
     * and the list.
     */
    protected ArrayList dataArray = new ArrayList();
    protected String page_size = "10";
    /**
     * Stays -1 until a response sets it, so page_num can't equal it and load-more stays on.
     */
    protected int total_page = -1;
    protected int page_num = 1;
    public boolean isList = false;
    MaterialHeader materialHeader;
    Dialog noneDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    public void setList(boolean isList) {
        // The one-argument form always runs the setEmpty hook.
        setList(isList, true);
    }

    /**
     * @param isEmptyStyle 是否启用空布局
     */
    public void setList(boolean isList, boolean isEmptyStyle) {
        // Needs recyclerView already bound; setEmpty and setAdapter run before refreshingString,
        // so the subclass's empty view and adapter exist before the refresh handlers are
        // installed.
        this.isList = isList;
        recyclerView.setHasFixedSize(false);
        if (isList) {
            recyclerView.enableLoadmore();
        } else {
            recyclerView.disableLoadmore();
        }
        if (isEmptyStyle)
            setEmpty();
        // A new layout manager is made on every call, so calling setList again replaces the
        // previous one.
        linearLayoutManager = new ItemLinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setCustomSwipeToRefresh();
        recyclerView.setRecylerViewBackgroundColor(ContextCompat.getColor(this, R.color.white));
        setAdapter();
        refreshingString();
    }

    StoreHouseHeader storeHouseHeader;

    protected void refreshingString() {
        storeHouseHeader = new StoreHouseHeader(this);

        final NewHeaderRefreshView refreshView = new NewHeaderRefreshView(this,this);
        storeHouseHeader.initWithString("Du Jiao Show");
        storeHouseHeader.setTextColor(getResources().getColor(R.color.star_orange));
        recyclerView.mPtrFrameLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        // Swaps in a NewHeaderRefreshView as the header and also registers it as a UI handler so
        // it receives pull progress; the activity is passed to it as the open/cloase listener.
        recyclerView.mPtrFrameLayout.removePtrUIHandler(materialHeader);
        recyclerView.mPtrFrameLayout.setHeaderView(refreshView);
        recyclerView.mPtrFrameLayout.addPtrUIHandler(refreshView);
        // Requests an automatic refresh as part of setup, before the handler below is installed.
        recyclerView.mPtrFrameLayout.autoRefresh(false);

        recyclerView.mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                startRequest(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts a refresh when the content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                startRequest(false);
            }

        });
    }

    /**
     * 完成了请求
     */
    protected void endRequest() {
        recyclerView.mPtrFrameLayout.refreshComplete();
        recyclerView.setVisibility(View.VISIBLE);
        // Non-list screens stop here, after the list is made visible, with no paging or empty-view
        // check.
        if (!isList)
            return;
        // Load-more goes off only on the last page: page_num 3 with total_page 3 disables it,
        // page_num 2 re-enables it.
        if (page_num == total_page)
            recyclerView.disableLoadmore();
        else
            recyclerView.enableLoadmore();
        chenckData();
    }

    public void chenckData() {
        if (dataArray.size() == 0) {
            recyclerView.showEmptyView();
        } else {
            recyclerView.hideEmptyView();
        }
    }

   public void requrestRefresh(){
        // Reinstalls the normal handler, undoing disenableReresh.
        recyclerView.mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                startRequest(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    public void disenableReresh(){
        recyclerView.mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                startRequest(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Returning false makes every pull gesture fail the check, so a pull never reaches
                // startRequest.
                return false;
            }
        });
    }

    /**
     * Receives true from pull-to-refresh and false from load-more; the subclass fetches the data
     * and then calls endRequest.
     */
    protected abstract void startRequest(boolean isClear);

    protected void setEmpty() {
    }

    protected void setAdapter() {
    }

    @Override
    public void open() {
        // Does nothing before cloase has built the dialog or while it is hidden.
        if (noneDialog != null && noneDialog.isShowing()) {
            noneDialog.cancel();
        }
    }

    @Override
    public void cloase() {
        // Built once and reused; zero dim, zero window alpha and a transparent background keep the
        // dialog invisible while it is shown.
        if (noneDialog == null) {
            if (!isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialogFrash);
                View noneView = View.inflate(this, R.layout.layout_none, null);
                builder.setView(noneView);
                builder.setCancelable(true);
                noneDialog = builder.create();
                noneDialog.getWindow().
                        setDimAmount(0f);
                Window win = noneDialog.getWindow();
                WindowManager.LayoutParams params = win.getAttributes();
                params.alpha = 0.0f;
                win.setAttributes(params);
                noneDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        // Both building and showing are skipped while the activity is finishing, so show never
        // runs on a dialog that was never built.
        if (!isFinishing())
            noneDialog.show();
    }

}
