/*
 * Shows the user's return addresses in a list that is reloaded from the server each time the
 * screen resumes, so an address added in AddAddressActivity appears on return. The adapter reports
 * set-default, clear-default and delete actions by row position. Each action sends getModifyStatus
 * for that entry's id and changes mData at once, without waiting for the reply. The add button
 * opens AddAddressActivity unless 20 or more addresses are listed. ButterKnife.bind must run
 * before setAdapter because it fills recyclerView and llNone.
 */
package com.cytatia.goodshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.AddressManageListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.RefundRecordAddressBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
    退货记录地址管理
 */
public class AddressManageActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener,
        NewHeaderRefreshView.openClos, AddressManageListAdapter.NotifyList {
    /**
     * llNone and recyclerView are package-visible so AddressManageActivity_ViewBinding can assign
     * them.
     */
    LinearLayout llNone;
    RecyclerView recyclerView;
    private AddressManageListAdapter adapter;
    private boolean ptrScroll = false;
    /**
     * Shared with the adapter through setData, and the positions passed to the adapter callbacks
     * index into this list.
     */
    private List<RefundRecordAddressBean.ReturnDataBean> mData = new ArrayList<>();

    /**
     * These interface callbacks do nothing here, and this class registers no SwipeToLoadHelper or
     * refresh header of its own.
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
    public void nofify() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        ButterKnife.bind(this);
        setAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up addresses that were created or changed on other
        // screens.
        getRefundRecordAddress();
    }

    void getRefundRecordAddress() {
        RestClient.apiService()
                .getRefundRecordAddress( ).enqueue(new Callback<RefundRecordAddressBean>() {
                    @Override
                    public void onResponse(Call<RefundRecordAddressBean> call, Response<RefundRecordAddressBean> response) {
                        // Only a response that processResponseError accepts updates the list;
                        // otherwise the old rows stay.
                        if (RestClient.processResponseError(AddressManageActivity.this, response)) {
                            RefundRecordAddressBean bean = response.body();
                            // Clearing first makes each reload replace the list rather than add to
                            // it. When returnData is null the list stays empty and the empty view
                            // shows.
                            mData.clear();
                            if (bean.getReturnData() != null) {
                                mData.addAll(bean.getReturnData());
                                adapter.setData(AddressManageActivity.this, mData);
                                if (mData.size() > 0)
                                    llNone.setVisibility(View.GONE);
                                else
                                    llNone.setVisibility(View.VISIBLE);
                            } else {
                                llNone.setVisibility(View.VISIBLE);
                            }

                            onLoadMoreComplete();
                        }

                    }

                    @Override
                    public void onFailure(Call<RefundRecordAddressBean> call, Throwable t) {
                        RestClient.processNetworkError(AddressManageActivity.this, t);
                    }
                });
    }

    public void onLoadMoreComplete() {
        adapter.notifyDataSetChanged();
    }


    protected void setAdapter() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ptrScroll = false;
                //第一个完全显示的view的position是0才能下拉刷新
                if (((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findFirstCompletelyVisibleItemPosition() == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new AddressManageListAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnisItSelected(new AddressManageListAdapter.SetIsItSelected() {


            @Override
            public void selectedT(int pos) {
                getModifyStatus( mData.get(pos).getId(),0);
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setIsDefault(0);
                }
                mData.get(pos).setIsDefault(1);
                onLoadMoreComplete();
            }

            @Override
            public void selectedB(int pos) {
                getModifyStatus( mData.get(pos).getId(),0);
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setIsDefault(0);
                }
                mData.get(pos).setIsDefault(0);
                onLoadMoreComplete();
            }

            @Override
            public void selectedD(int pos) {
                getModifyStatus( mData.get(pos).getId(),1);

                mData.remove(pos);
                onLoadMoreComplete();
            }
        });

    }

    /**
     * isDelete is 1 for removal and 0 for the default changes. The reply only goes through the
     * shared error handling, and mData is not changed back if the call fails.
     */
    void getModifyStatus(int id ,int isDelete) {
        RestClient.apiService()
                .getModifyStatus( id , isDelete).enqueue(new Callback<BaseJSON>() {
                    @Override
                    public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                        RestClient.processResponseError(AddressManageActivity.this, response);

                    }

                    @Override
                    public void onFailure(Call<BaseJSON> call, Throwable t) {
                        RestClient.processNetworkError(AddressManageActivity.this, t);
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_address:
                // The limit counts the rows from the last load. At 20 or more a toast is shown and
                // AddAddressActivity is not opened.
                if (mData.size() >= 20) {
                    ToastUtils.showToastShort("最多可创建20个退货地址");
                    return;
                }
                startActivity(new Intent(this, AddAddressActivity.class));
                break;
        }
    }

}
