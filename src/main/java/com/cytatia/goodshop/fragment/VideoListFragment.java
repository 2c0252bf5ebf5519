/*
 * Shows the paged video list of one live session, whose id comes from the "liveId" argument. Each
 * onResume reloads page one and the invalid-video count. The SwipeToLoadHelper listener asks for
 * later pages through LiveVideoSelected(false), and every response is appended to mData and handed
 * to VideoListAdapter together with the server's total count. Adapter callbacks report removals,
 * which shrink mData and total and re-query the invalid count. The view fields are filled by
 * VideoListFragment_ViewBinding, and setAdapter must run before any request because the request
 * code uses mAdapterWrapper at once and the callbacks use adapter.
 */
package com.cytatia.goodshop.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.activity.AddVideoActivity;
import com.cytatia.goodshop.activity.VideoSortActivity;
import com.cytatia.goodshop.adapter.VideoListAdapter;
import com.cytatia.goodshop.base.BaseFragment;
import com.cytatia.goodshop.bean.CountInvalidVideoBean;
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

public class VideoListFragment extends BaseFragment {

    RecyclerView recyclerView;

    LinearLayout ll_none;

    TextView tv_video_count;

    TextView tv_video_sx;

    TextView tv_add_video;

    TextView tv_product_sort;


    private VideoListAdapter adapter;
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;
    /**
     * Rows of every page loaded since the last refresh. It is cleared only when a refresh response
     * arrives, so the old rows stay visible while page one loads.
     */
    private List<LiveVideoSelectedBean.ReturnDataBean> mData = new ArrayList<>();
    /**
     * Live session id read from the "liveId" argument. It is sent with both the list and
     * invalid-count requests and passed on to the add and sort screens.
     */
    private int id;
    private boolean ptrScroll = false;
    /**
     * Page count reported by the last list response; a load-more stops once page_num passes it.
     */
    private int total_page = 1;
    /**
     * Number of the next page to request, advanced before the call goes out: after a refresh asks
     * for page 1 it holds 2.
     */
    private int page_num = 1;
    private int page_size = 10;
    /**
     * Total video count reported by the server, not the number of loaded rows; it is decremented
     * locally when the adapter reports a removal.
     */
    private int total;

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_video_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is non-null only when the fragment was built through newInstance or given
        // an equivalent Bundle; otherwise this line throws.
        id = getArguments().getInt("liveId");

        // Builds the adapter chain here, before onResume triggers the first request, because
        // LiveVideoSelected touches mAdapterWrapper straight away.
        setAdapter();

        tv_add_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the id under "id" and the current server total under "goodsTotal", while
                // the sort screen below receives the id as a String under "liveId".
                getActivity().startActivity(new Intent(getActivity(), AddVideoActivity.class).
                        putExtra("id",id).putExtra("goodsTotal",total).putExtra("isNewBuild",false));
            }
        });

        tv_product_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), VideoSortActivity.class).putExtra("liveId",id+""));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume also reloads the list when returning from the add or sort
        // screen started by this fragment.
        LiveVideoSelected(true);
    }

    @Override
    protected void loadData() {

    }

    public static VideoListFragment newInstance(int liveId) {
        VideoListFragment videoListFragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putInt("liveId", liveId);
        videoListFragment.setArguments(args);
        return videoListFragment;
    }

    /**
     * Requests one page of videos. With isRefresh true it restarts at page 1, re-enables the
     * load-more footer and re-queries the invalid count; with false it asks for page_num and, when
     * that exceeds total_page, only turns the footer off. Example: with total_page 3, a refresh
     * sends pageNum 1 and two load-mores send 2 and 3; the third load-more finds page_num 4 > 3
     * and returns without a request.
     */
    public void LiveVideoSelected(boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize",page_size);
        if (isRefresh) {
            page_num = 1;
            map.put("pageNum", page_num);
            mAdapterWrapper.setLoadVie(true);
            getQueryCountInvalidVideos();
        }else {
            map.put("pageNum", page_num);
        }
        // The bounds check is skipped on refresh, so page 1 is always requested even when
        // total_page is stale.
        if (!isRefresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        map.put("liveId",id);
        // Advanced before the response arrives; the error paths below step it back on a load-more
        // so the same page is requested again next time.
        page_num = page_num + 1;
        RestClient.apiService().getLiveVideoSelected(map).enqueue(new Callback<LiveVideoSelectedBean>() {
            @Override
            public void onResponse(Call<LiveVideoSelectedBean> call, Response<LiveVideoSelectedBean> response) {
                if (RestClient.processResponseError(getContext(), response)) {
                    LiveVideoSelectedBean bean = response.body();
                    total_page = bean.getPages();
                    if (isRefresh) {
                        // Old rows are dropped only once the refresh succeeds.
                        mData.clear();
                    }
                    // When the body carries no list, mData, total and the count label keep their
                    // previous values, but the empty and sort states below are still recomputed.
                    if (bean.getReturnData() != null) {
                        mData.addAll(bean.getReturnData());
                        total = bean.getCount();
                        adapter.setData(mData,total,id);
                        tv_video_count.setText(total+"");
                    }
                    onLoadMoreComplete();
                    // When nothing is loaded after the merge, the placeholder layout is shown and
                    // the wrapper switches to its special view.
                    if (mData.size() == 0) {
                        ll_none.setVisibility(View.VISIBLE);
                        mAdapterWrapper.setEspecialView();
                    }else {
                        ll_none.setVisibility(View.GONE);
                    }
                    // Sorting is enabled only with at least two loaded rows (mData, not the server
                    // total); with one or none the button is greyed out and stops taking clicks.
                    if (mData.size()>1){
                        Drawable drawable= getResources().getDrawable(R.mipmap.product_sort_blue);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        tv_product_sort.setCompoundDrawables(drawable, null, null, null);
                        tv_product_sort.setTextColor(Color.parseColor("#56adf8"));
                        tv_product_sort.setEnabled(true);
                    }else {
                        Drawable drawable= getResources().getDrawable(R.mipmap.product_sort_gray);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        tv_product_sort.setCompoundDrawables(drawable, null, null, null);
                        tv_product_sort.setTextColor(Color.parseColor("#999999"));
                        tv_product_sort.setEnabled(false);
                    }
                } else {
                    // A failed refresh leaves page_num at 2 because it was already reset and
                    // advanced; a failed load-more rolls back its own advance.
                    if (!isRefresh) {
                        page_num--;
                    }
                    onLoadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<LiveVideoSelectedBean> call, Throwable t) {
                RestClient.processNetworkError(getContext(), t);
                if (!isRefresh) {
                    page_num--;
                }
                onLoadMoreComplete();
            }
        });
    }

    /**
     * Fetches the invalid-video figure for this live session and shows its fail value in
     * tv_video_sx. Failures are only reported through RestClient and leave the label unchanged.
     */
    public void getQueryCountInvalidVideos() {
        RestClient.apiService().getQueryCountInvalidVideos(id).enqueue(new Callback<CountInvalidVideoBean>() {
            @Override
            public void onResponse(Call<CountInvalidVideoBean> call, Response<CountInvalidVideoBean> response) {
                if (RestClient.processResponseError(getContext(), response)) {
                    CountInvalidVideoBean bean = response.body();
                    tv_video_sx.setText(bean.getReturnData().getFail() + "");
                }
            }

            @Override
            public void onFailure(Call<CountInvalidVideoBean> call, Throwable t) {
                RestClient.processNetworkError(getContext(), t);
            }
        });
    }

    /**
     * Wires the list: the RecyclerView shows mAdapterWrapper, which wraps VideoListAdapter, and
     * SwipeToLoadHelper watches the RecyclerView and calls onLoad to fetch the next page.
     */
    protected void setAdapter() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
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
        adapter = new VideoListAdapter(getActivity());
        mAdapterWrapper = new AdapterWrapper(getContext(), adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(new SwipeToLoadHelper.LoadMoreListener() {
            @Override
            public void onLoad() {
                LiveVideoSelected(false);
            }
        });
        recyclerView.setAdapter(mAdapterWrapper);
        adapter.getisVideo(new VideoListAdapter.SetisVideo() {
            @Override
            public void switchVideo(boolean isVideo) {
                onLoadMoreComplete();
            }
        });

        // Called by the adapter after a row is removed. It drops the same position from mData,
        // lowers total by one, refreshes both count labels and redraws; the position must be a
        // valid index into mData, or List.remove throws.
        adapter.getNotifyList(new VideoListAdapter.NotifyList() {
            @Override
            public void nofify(int position) {
                mData.remove(position);
                total--;
                tv_video_count.setText(total+"");
                getQueryCountInvalidVideos();
                onLoadMoreComplete();
            }
        });
    }

    /**
     * Ends the helper's loading state and redraws through the wrapper. The null check makes it do
     * nothing if called before setAdapter has built them.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }
}
