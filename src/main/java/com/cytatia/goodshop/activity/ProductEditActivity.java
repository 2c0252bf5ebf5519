/*
 * Manages a live room's product list. onCreate binds the views, hands mData and liveId to
 * ProductEditAdapter, installs the explain listener and loads the list. getAlreadyProductList
 * replaces mData with the server's rows and notifies the adapter, and the adapter calls nofify to
 * run that load again. The explain listener rewrites the isExplain flags on mData in place,
 * without a request, and then redraws.
 */
package com.cytatia.goodshop.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.ProductEditAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.AlreadyProductListBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 直播商品 for an assistant anchor signed in by QR code (extra "liveId"): the room's products, each
 * row pushing a product, switching it to or from "explaining", setting outside prices or deleting
 * it. A delete or a price change reloads the list.
 */
public class ProductEditActivity extends BaseActivity implements ProductEditAdapter.NotifyList {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll_none)
    LinearLayout ll_none;
    String liveId;
    ProductEditAdapter adapter;
    /**
     * The same list object is given to the adapter, then edited in place by the explain listener
     * and by each reload before the adapter is notified.
     */
    private List<AlreadyProductListBean.ReturnDataBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_edit);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        liveId = getIntent().getStringExtra("liveId");
        recycler_view.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new ProductEditAdapter(this);
        adapter.setData(this, mData, liveId);
        // Only one product is explained at a time: type 1 marks the row, type 2 clears it.
        adapter.setExplainOnClickListener(new ProductEditAdapter.onExplainOn() {
            @Override
            public void explain(int position, int type) {
                // Because every row is cleared first, a type other than 1 leaves no row marked.
                for (AlreadyProductListBean.ReturnDataBean item : mData) {
                    item.setIsExplain(0);
                }
                // Example: with 2 rows, position 3 with type 1 fails the bound check, so every row
                // ends up unmarked.
                if (type == 1 && position < mData.size()) {
                    mData.get(position).setIsExplain(1);
                }
                adapter.notifyDataSetChanged();
            }
        });
        recycler_view.setAdapter(adapter);
        getAlreadyProductList();
    }

    /**
     * Callback from the adapter; it refetches the whole list rather than editing one row.
     */
    @Override
    public void nofify() {
        getAlreadyProductList();
    }

    /**
     * Loads all of the room's products in one page.
     */
    void getAlreadyProductList() {
        Map<String, Object> map = new HashMap<>();
        map.put("liveId", liveId);
        map.put("pageNum", 1);
        // Everything comes from one request with page size 1000, so a room with more products
        // shows only the first 1000.
        map.put("pageSize", 1000);
        RestClient.apiService().getAlreadyProductList(map).enqueue(new Callback<AlreadyProductListBean>() {
            @Override
            public void onResponse(Call<AlreadyProductListBean> call, Response<AlreadyProductListBean> response) {
                // On an error response mData and the view stay as they were.
                if (!RestClient.processResponseError(ProductEditActivity.this, response)) {
                    return;
                }
                // Clearing before adding makes a reload replace the rows; the isExplain flags come
                // back as the server sends them.
                mData.clear();
                if (response.body().getReturnData() != null) {
                    mData.addAll(response.body().getReturnData());
                }
                adapter.notifyDataSetChanged();
                ll_none.setVisibility(mData.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<AlreadyProductListBean> call, Throwable t) {
                RestClient.processNetworkError(ProductEditActivity.this, t);
            }
        });
    }
}
