/*
 * Shows the paged product list for one live room and group, whose ids come from the fragment
 * arguments. Each onResume reloads page one along with the summary counts, and reaching the end of
 * the list makes SwipeToLoadHelper fetch the next page through LiveRoomDetail(false). Pages
 * accumulate in mData, which goes to the adapter together with the server's total count. page_num
 * is the next page to request, total_page is the last page count the server reported, and a failed
 * next-page request steps page_num back.
 */
package com.cytatia.goodshop.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.AddProductActivity;
import com.cytatia.goodshop.activity.ProductSortActivity;
import com.cytatia.goodshop.adapter.ProductListAdapter;
import com.cytatia.goodshop.base.BaseFragment;
import com.cytatia.goodshop.bean.AlreadyProductListBean;
import com.cytatia.goodshop.bean.LiveProductTjBean;
import com.cytatia.goodshop.bean.LiveVideoSelectedBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListFragment extends BaseFragment {
    TextView tv_product_sort;
    TextView tv_add_product;
    TextView tv_product_count;
    TextView tv_product_activity;
    TextView tv_product_sx;
    LinearLayout ll_none;
    /**
     * Holds the items of every page loaded since the last refresh, in server order. It is cleared
     * only when a refresh response arrives.
     */
    private List<AlreadyProductListBean.ReturnDataBean> mData = new ArrayList<>();
    private List<LiveVideoSelectedBean.ReturnDataBean> SelectedmData = new ArrayList<>();
    RecyclerView recyclerView;
    private ProductListAdapter adapter;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;

    /**
     * True while the first list item is fully visible, and updated on every scroll.
     */
    private boolean ptrScroll = false;
    /**
     * page_num starts at 1 and is advanced before each request is sent, and page_size items are
     * asked for per request.
     */
    private int total_page = 1;
    private int page_num = 1;
    private int page_size = 10;
    private int id;
    private long groupId;
    /**
     * The item count reported by the server, shown in tv_product_count and passed to
     * AddProductActivity as goodsTotal.
     */
    private int total;

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_product_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are expected from newInstance; with none set, getArguments returns null and
        // this line throws.
        Bundle args = getArguments();
        id = args.getInt("liveId");
        groupId = args.getLong("groupId");
        // setAdapter must run before any LiveRoomDetail call, because that call uses
        // mAdapterWrapper; onResume comes after onActivityCreated, so the order holds.
        setAdapter();
        tv_add_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), AddProductActivity.class).putExtra("id", id).putExtra("goodsTotal", total));
            }
        });
        tv_product_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ProductSortActivity.class).putExtra("liveId", id + "").putExtra("groupId", groupId));
            }
        });
    }


    /**
     * A factory that stores the live room id and group id under the keys read back in
     * onActivityCreated.
     */
    public static ProductListFragment newInstance(int id, long groupId) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putInt("liveId", id);
        args.putLong("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page one every time the fragment resumes, including when the user returns
        // from AddProductActivity or ProductSortActivity.
        LiveRoomDetail(true);
    }


    /**
     * Requests one page of products. With isRefresh it restarts at page one, re-enables the
     * load-more view and also fetches the summary counts.
     */
    public void LiveRoomDetail(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", page_size);
        if (isRefresh) {
            page_num = 1;
            params.put("pageNum", page_num);
            mAdapterWrapper.setLoadVie(true);
            getdelLiveProductTj();
        } else {
            params.put("pageNum", page_num);
        }
        // For example, with total_page 3, a refresh sends page 1 and leaves page_num at 2. Two
        // load-mores then send pages 2 and 3, and the next one finds 4 > 3, so it hides the
        // load-more view and sends nothing. A refresh never stops here.
        if (!isRefresh && page_num > total_page) {
            this.mAdapterWrapper.setLoadVie(false);
            return;
        }

        params.put("liveId", id);
        params.put("groupId", groupId);
        // page_num is advanced before the response arrives, so another load-more fired while this
        // call is pending asks for the following page; the failure paths below undo the step.
        page_num++;
        RestClient.apiService().getLiveProductList(params).enqueue(new Callback<AlreadyProductListBean>() {
            @Override
            public void onResponse(Call<AlreadyProductListBean> call, Response<AlreadyProductListBean> response) {
                if (RestClient.processResponseError(getContext(), response)) {

                    AlreadyProductListBean alreadyBean = response.body();
                    total_page = alreadyBean.getPages();
                    // A refresh replaces the list only once its response arrives, so the old items
                    // stay in mData until then.
                    if (isRefresh) {
                        mData.clear();
                    }
                    // When returnData is null, the list, total and count text keep their previous
                    // values.
                    if (alreadyBean.getReturnData() != null) {
                        mData.addAll(alreadyBean.getReturnData());
                        total = alreadyBean.getCount();
                        adapter.setData(mData, total, id);
                        tv_product_count.setText("" + total);
                    }
                    onLoadMoreComplete();
                    // The empty state is decided from the accumulated list, not from this page
                    // alone.
                    if (mData.size() == 0) {
                        mAdapterWrapper.setEspecialView();
                        ll_none.setVisibility(View.VISIBLE);
                    } else {
                        ll_none.setVisibility(View.GONE);
                    }
                    // Sorting needs at least two items, so zero or one items get the grey icon and
                    // a disabled button.
                    if (mData.size() > 1) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.product_sort_blue);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        tv_product_sort.setCompoundDrawables(drawable, null, null, null);
                        tv_product_sort.setTextColor(Color.parseColor("#56adf8"));
                        tv_product_sort.setEnabled(true);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.product_sort_gray);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        tv_product_sort.setCompoundDrawables(drawable, null, null, null);
                        tv_product_sort.setTextColor(Color.parseColor("#999999"));
                        tv_product_sort.setEnabled(false);
                    }
                } else {
                    // Only a load-more has its page_num step undone; a failed refresh leaves
                    // page_num at 2, as set before the request.
                    if (!isRefresh) {
                        page_num--;
                    }
                    onLoadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<AlreadyProductListBean> call, Throwable t) {
                RestClient.processNetworkError(getContext(), t);
                if (!isRefresh) {
                    page_num--;
                }
                onLoadMoreComplete();
            }
        });

    }

    /**
     * Fetches the summary counts for this room and group and writes the live product count and the
     * failed count into their text views. On failure it only reports the network error and leaves
     * the old numbers.
     */
    public void getdelLiveProductTj() {
        RestClient.apiService().getdelLiveProductTj(id, groupId).enqueue(new Callback<LiveProductTjBean>() {
            @Override
            public void onResponse(Call<LiveProductTjBean> call, Response<LiveProductTjBean> response) {
                if (RestClient.processResponseError(getContext(), response)) {
                    LiveProductTjBean liveProductTjBean = response.body();
                    tv_product_activity.setText("" + liveProductTjBean.getReturnData().getLiveProductNum());
                    tv_product_sx.setText("" + liveProductTjBean.getReturnData().getFailNum());
                }
            }

            @Override
            public void onFailure(Call<LiveProductTjBean> call, Throwable t) {
                RestClient.processNetworkError(getContext(), t);

            }
        });
    }

    /**
     * Sets up the list in this order: a scroll listener that tracks ptrScroll, the layout manager,
     * the adapter inside AdapterWrapper, and SwipeToLoadHelper, which calls LiveRoomDetail(false)
     * for the next page.
     */
    protected void setAdapter() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ptrScroll = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (position == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        adapter = new ProductListAdapter(getActivity());

        mAdapterWrapper = new AdapterWrapper(getContext(), adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(new SwipeToLoadHelper.LoadMoreListener() {
            @Override
            public void onLoad() {
                LiveRoomDetail(false);
            }
        });
        recyclerView.setAdapter(mAdapterWrapper);
        adapter.getisVideo(new ProductListAdapter.SetisVideo() {
            @Override
            public void switchVideo(boolean isHost) {
                onLoadMoreComplete();
            }
        });
        // When the adapter reports an item removed at position, that index is dropped from mData
        // and the list is redrawn. total and the count text are left unchanged.
        adapter.getNotifyList(new ProductListAdapter.NotifyList() {
            @Override
            public void nofify(int position) {
                mData.remove(position);
                onLoadMoreComplete();
            }
        });


    }


    /**
     * Ends the helper's loading state and redraws the wrapper. It does nothing until setAdapter
     * has created both objects.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }


}
