/*
 * Shows the server's depot list and lets the user pick one. What happens to the pick depends on
 * the "change" extra. Without it, the chosen entity goes back to the caller under "data". With it,
 * changeDialog asks whether to switch, and change() posts the switch, finishing with RESULT_OK
 * only on success. The search screen feeds the same two paths through onActivityResult. setAdapter
 * must run before getMessageData, which is shared by the first load and pull-to-refresh.
 * Pull-to-refresh is gated by ptrScroll, which the scroll listener keeps in step with whether the
 * first row is fully visible.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.SelectWarehouseAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.MallDepotListEntity;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 选择仓库
 */

public class SelectWarehouseActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {

    TextView toolbar_title;
    Toolbar toolbar;
    LinearLayout ll_non;
    RecyclerView recyclerView;
    TextView tv_notfound;
    TextView tv_now;
    PtrClassicFrameLayout ptrMain;
    private int page_size = 10;
    private int page_num = 1;
    private int total_page = 1;
    SelectWarehouseAdapter adapter;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * Backing list for the adapter; click positions index straight into it, so it must hold the
     * same rows the adapter shows.
     */
    private ArrayList<MallDepotListEntity.ReturnData> dataArray = new ArrayList<>();
    /**
     * Current depot passed in under "data"; shown as current outside change mode and handed on to
     * the search screen.
     */
    MallDepotListEntity.ReturnData depotData;
    /**
     * Shown as current in change mode; changeDialog also compares it with a fixed label to choose
     * the checkbox's starting state.
     */
    String beforeName;//原先的仓库名称
    String depotId;//仓库id
    /**
     * Sent as the only element of the id array in the switch request.
     */
    String ids;//id
    /**
     * Selects between returning the picked depot to the caller (false) and opening the switch
     * dialog (true).
     */
    boolean change;

    // 列表滚到顶部时才允许下拉刷新
    private boolean ptrScroll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_template_freight);
        ButterKnife.bind(this);
        toolbar_title.setText("选择仓库");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        depotData = (MallDepotListEntity.ReturnData) getIntent().getSerializableExtra("data");
        beforeName = getIntent().getStringExtra("name");
        depotId = getIntent().getStringExtra("depotId");
        ids = getIntent().getStringExtra("ids");
        change = getIntent().getBooleanExtra("change", false);

        // Change mode shows the name passed as text, otherwise the name inside the passed entity;
        // either falls back to the placeholder when absent.
        if (change) {
            if (beforeName != null) tv_now.setText(beforeName);
            else tv_now.setText("暂未选择仓库");
        } else {
            if (depotData != null) tv_now.setText(depotData.getName());
            else tv_now.setText("暂未选择仓库");
        }

        tv_notfound.setText("暂无数据");
        // Must precede getMessageData, which calls mAdapterWrapper at once and whose callbacks use
        // adapter and mLoadMoreHelper; reversed, those fields are still null.
        setAdapter();
        getMessageData(true);
    }

    protected void setAdapter() {
        // The header reports back through this activity's open, cloase and missTop.
        NewHeaderRefreshView header_layout = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header_layout);
        ptrMain.addPtrUIHandler(header_layout);

        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // ptrScroll starts false and only the scroll listener sets it, so a pull before
                // any scroll event is refused.
                if (!ptrScroll) return false;
                return super.checkCanDoRefresh(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getMessageData(true);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reset on every scroll event, then set only when row 0 is fully visible; scrolled
                // so row 3 is first, refresh stays blocked.
                ptrScroll = false;
                // The cast needs Util.getRecyclerViewManager to return a LinearLayoutManager or
                // subclass, or scrolling throws ClassCastException.
                int pos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (pos == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new SelectWarehouseAdapter(this);
        recyclerView.setAdapter(adapter);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        recyclerView.setAdapter(adapter);
        // The helper watches recyclerView and drives the wrapper's footer; registering this as
        // listener routes load-more to onLoad.
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        // The wrapper is the adapter left on the list, so changes are announced through it in
        // onLoadMoreComplete.
        recyclerView.setAdapter(mAdapterWrapper);

        adapter.OnItemClickListen(new SelectWarehouseAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int position) {
                if (change) {
                    // The fields are turned into strings by concatenation before they go to the
                    // dialog.
                    changeDialog("" + dataArray.get(position).getName(), "" + dataArray.get(position).getRemark(), "" + dataArray.get(position).getId());
                } else {
                    Intent intent = new Intent();
                    // The whole Serializable entity goes under "data", the key onCreate and
                    // onActivityResult read.
                    intent.putExtra("data", dataArray.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

    }

    void changeDialog(String name, String msg, String id) {
        // Held in a one-element array so the anonymous listeners can flip it, since a captured
        // local cannot be reassigned.
        final boolean isSwitch[] = {false};
        final Dialog dialog = new DialogUtil(this).changeWarehouse();

        TextView tv_warehouse_name = dialog.findViewById(R.id.tv_warehouse_name);
        ImageView iv_switch = dialog.findViewById(R.id.iv_switch);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);

        tv_warehouse_name.setText("\"" + name + "\"");

        Drawable down = getResources().getDrawable(R.mipmap.iv_delivery_unchecked);
        // Bounds set to each drawable's minimum size.
        down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
        Drawable down_sure = getResources().getDrawable(R.mipmap.iv_delivery_checked);
        down_sure.setBounds(0, 0, down_sure.getMinimumWidth(), down_sure.getMinimumHeight());
        // When beforeName equals the fixed label, the box starts unchecked only for an id that is
        // null or "0" (so "0" gives false) and checked for any other id; any other beforeName
        // starts it checked.
        if ("默认".equals(beforeName)) {
            if (id == null || id.equals("0")) {
                iv_switch.setImageDrawable(down);
                isSwitch[0] = false;
            } else {
                iv_switch.setImageDrawable(down_sure);
                isSwitch[0] = true;
            }
        } else {
            iv_switch.setImageDrawable(down_sure);
            isSwitch[0] = true;
        }

        tv_msg.setText(Html.fromHtml("商品运费模板,更换为仓库默认模板" + "<font color='#56ADF8'>" + "\"" + msg + "\"" + "</font>"));
        iv_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and swaps the image to match, so the flag read on
                // confirm is what the user last saw.
                isSwitch[0] = !isSwitch[0];
                if (isSwitch[0])
                    iv_switch.setImageDrawable(down_sure);
                else
                    iv_switch.setImageDrawable(down);
            }
        });
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag goes to the request as "1" when checked and "0" when not.
                String[] ids_string = {ids};
                if (isSwitch[0])
                    change(ids_string, id, "1");
                else change(ids_string, id, "0");
                // Dismissed as soon as the request is queued; the screen itself closes only when
                // change() gets a successful response.
                dialog.dismiss();
            }
        });
    }

    /**
     * These header callbacks required by openClos take no action here.
     */
    @Override
    public void open() {

    }

    @Override
    public void cloase() {

    }

    @Override
    public void missTop() {

    }

    @Override
    public void onLoad() {
        // The request takes no page, so the first load already holds the whole list.
        mAdapterWrapper.setLoadVie(false);
        onLoadMoreComplete();
    }

    /**
     * Bound to layout_search by the view binding; 777 is the request code onActivityResult checks
     * for.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            //搜索
            case R.id.layout_search:
                Intent intent = new Intent(this, SearchSelectWarehouseActivity.class);
                if (depotData != null)
                    intent.putExtra("data", depotData);
                startActivityForResult(intent, 777);
                break;
        }
    }

    /**
     * When isRefresh is true the list is replaced; when false the response is appended.
     * setLoadVie(false) is applied before the call and set back to true only on a successful
     * replacing load.
     */
    public void getMessageData(final boolean isRefresh) {
        mAdapterWrapper.setLoadVie(false);

        // The same request serves the first load and every pull-to-refresh.
        Call<MallDepotListEntity> call = RestClient.apiService().depotList("");
        call.enqueue(new retrofit2.Callback<MallDepotListEntity>() {
            @Override
            public void onResponse(Call<MallDepotListEntity> call, Response<MallDepotListEntity> response) {

                // The body is read only when processResponseError returns true; on false only the
                // loading indicators are stopped and the list is kept.
                if (RestClient.processResponseError(SelectWarehouseActivity.this, response)) {
                    // No return data shows the empty view and stops here, before the list is
                    // touched.
                    if (null == response.body().getReturnData()) {
                        ll_non.setVisibility(View.VISIBLE);
                        onLoadMoreComplete();
                        ptrMain.refreshComplete();
                        return;
                    }
                    // A refresh clears first, so the response replaces the list: five rows held
                    // and three returned leaves three.
                    if (isRefresh) {
                        mAdapterWrapper.setLoadVie(true);
                        dataArray.clear();
                    }
                    dataArray.addAll(response.body().getReturnData());
                    // The empty view follows the final size, so a refresh returning an empty list
                    // shows it.
                    if (dataArray.size() > 0) ll_non.setVisibility(View.GONE);
                    else ll_non.setVisibility(View.VISIBLE);

                    // The adapter receives the same list instance this activity keeps filling.
                    adapter.setData(dataArray);
                    // Every path ends both the load-more footer and the pull header, so neither
                    // indicator is left spinning.
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                } else {
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<MallDepotListEntity> call, Throwable t) {
                // A network failure leaves the current rows unchanged.
                RestClient.processNetworkError(SelectWarehouseActivity.this, t);
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });
    }

    /**
     * Clears the load-more state, then redraws through the wrapper, since the wrapper is the
     * adapter attached to the list.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A depot picked on the search screen goes through the switch dialog in change mode;
        // otherwise it is forwarded to this screen's caller under the same
        // "data" key. A result without a depot leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == 777 && null != data) {
            // Read under the same "data" key the list click uses.
            MallDepotListEntity.ReturnData depot = (MallDepotListEntity.ReturnData) data.getSerializableExtra("data");
            if (depot != null) {
                if (change) {
                    changeDialog("" + depot.getName(), "" + depot.getRemark(), "" + depot.getId());
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("data", depot);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Sends the depot id and the "1"/"0" switch flag as a map together with the id array.
     */
    void change(String[] ids, String id, String isSwitch) {
        Map<String, Object> map = new HashMap<>();
        map.put("depotId", id);
        map.put("isSwitch", isSwitch);

        Call<BaseJSON> call = RestClient.apiService().switchWarehouse(map, ids);
        call.enqueue(new retrofit2.Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(SelectWarehouseActivity.this, response)) {
                    // The result carries no extras, so the caller learns only that the switch
                    // succeeded.
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                // On failure the screen stays open, though the dialog is already gone.
                RestClient.processNetworkError(SelectWarehouseActivity.this, t);
            }
        });
    }
}
