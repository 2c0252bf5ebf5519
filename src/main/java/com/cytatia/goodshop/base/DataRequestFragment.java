/*
 * Fragment counterpart of DataRequestActivity with the same paging fields and see-through dialog,
 * but with most hooks left empty for subclasses. A subclass sets view and recyclerView, then calls
 * setList, which runs setEmpty, sets the layout manager, then runs setAdapter and
 * refreshingString; in list mode it also hides the list. endRefresh runs chenckData, which is
 * empty here. open and cloase cancel or show noneDialog as in the activity.
 */
package com.cytatia.goodshop.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.Util;

import in.srain.cube.views.ptr.header.MaterialHeader;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.util.ArrayList;

public class DataRequestFragment extends Fragment implements NewHeaderRefreshView.openClos {
    protected LinearLayoutManager linearLayoutManager;
    protected ArrayList dataArray = new ArrayList();
    protected String page_size = "10";
    protected int total_page = -1;
    protected int page_num = 1;
    /**
     * Private, unlike the activity's public flag, so subclasses set it only through setList.
     */
    private boolean isList = false;
    protected View view;
    protected RecyclerView recyclerView;
    MaterialHeader materialHeader;
    StoreHouseHeader storeHouseHeader;
    Dialog noneDialog = null;


    public DataRequestFragment() {


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void setList(boolean isList) {
        this.isList = isList;
        recyclerView.setHasFixedSize(false);
        if (isList) {
            setEmpty();
            // INVISIBLE keeps the list's space in the layout while hiding it.
            recyclerView.setVisibility(View.INVISIBLE);
        }
        // The layout manager comes from Util instead of the linearLayoutManager field.
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        setAdapter();
        refreshingString();
    }

    protected void refreshingString() {
        final NewHeaderRefreshView refreshView = new NewHeaderRefreshView(getActivity(),this);

    }

    protected void setEmpty() {
    }

    protected void setAdapter() {
    }

    protected void startRefresh() {
    }

    protected void requrestRefresh() {
    }

    protected void disenableReresh() {

    }

    protected void endRefresh() {
        // chenckData is empty in this class, so endRefresh does nothing unless a subclass
        // overrides it.
        chenckData();
    }

    @Override
    public void open() {
        if (noneDialog != null && noneDialog.isShowing()) {
            noneDialog.cancel();
        }
    }

    @Override
    public void cloase() {
        if (noneDialog == null) {
            // getActivity() is null once the fragment is detached, so it is checked before
            // building the dialog and again before showing it.
            if (getActivity() != null && !getActivity().isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialogFrash);
                View noneView = View.inflate(getActivity(), R.layout.layout_none, null);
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
        if (getActivity() != null && !getActivity().isFinishing())
            noneDialog.show();
    }

    public void chenckData() {

    }

    @Override
    public void missTop() {

    }
}
