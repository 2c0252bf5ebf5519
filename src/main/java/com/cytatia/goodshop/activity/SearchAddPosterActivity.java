/*
 * Lets the user search posters by keyword, page through the results and pick one to send back to
 * the calling screen. The search button goes through commitHistory, which saves the term into a
 * comma-separated history in SPUtil, and then LiveProductDetail, which requests one page and
 * appends it to mData, the list the adapter shows. Pull-to-refresh reloads page 1, and
 * SwipeToLoadHelper calls onLoad for the next page, so both share the page_num and total_page
 * counters. Tapping a result returns result code 888 with the poster id. The history panel, the
 * empty view and the result list swap visibility as the text field, the buttons and the responses
 * change.
 */
package com.cytatia.goodshop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.AddSearchPosterAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.AddProductBean;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.VideoPosterBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchAddPosterActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener,
        NewHeaderRefreshView.openClos,
        AddSearchPosterAdapter.NotifyList {
    @BindView(R.id.search_num)
    TextView search_num;
    //搜索
    @BindView(R.id.search_tv)
    EditText search_tv;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    //搜索历史
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.flow)
    TagFlowLayout flow;
    @BindView(R.id.iv_phonemiss)
    ImageView iv_phonemiss;

    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.iv_notfound)
    ImageView iv_notfound;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.rt_select)
    RelativeLayout rt_select;

    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_search)
    TextView tv_search;


    /**
     * Set by the scroll listener in setAdapter and read by checkCanDoRefresh; it starts false.
     */
    private boolean ptrScroll = false;

    //对应的适配器
    private AddSearchPosterAdapter adapter;
    /**
     * Backing list for the adapter: cleared on a successful refresh, appended to on each page, and
     * indexed by position when a result is picked or added.
     */
    private List<VideoPosterBean.ReturnDataBean> mData = new ArrayList<>();
    private List<VideoPosterBean.ReturnDataBean> mDataNoEnable = new ArrayList<>();

    private VideoPosterBean prudouctListBean;
    /**
     * Replaced by the page count of every successful response; load-more stops once page_num
     * passes it.
     */
    private int total_page = 1;
    /**
     * Number of the next page to request; it is advanced before the call goes out and moved back
     * if a load-more fails.
     */
    private int page_num = 1;
    private int page_size = 10;
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;
    private Activity mContext;
    /**
     * Target id from the "id" extra, 0 when absent, sent with the poster id in addProduct.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_add_poster);
        ButterKnife.bind(this);

        // getIntExtra falls back to 0 when the starting Intent lacks this extra.
        id = getIntent().getIntExtra("id", 0);
        videoIds = getIntent().getIntArrayExtra("videoIds");
        // Returning false leaves the keyboard action unconsumed, so the IME's default handling
        // still runs.
        search_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });

        search_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text shows the clear icon and hides the history panel; clearing the field
                // brings history back and hides the empty view.
                if (s.length() > 0) {
                    iv_phonemiss.setVisibility(View.VISIBLE);
                    ll_history.setVisibility(View.GONE);
                } else {
                    iv_phonemiss.setVisibility(View.GONE);
                    ll_history.setVisibility(View.VISIBLE);
                    llNone.setVisibility(View.GONE);
                }
            }
        });
        //初始化历史、
        getHistory();
        // This runs after getHistory, so it replaces the empty-state text getHistory picked until
        // getHistory runs again.
        tv_notfound.setText("暂未查询到数据");
        setAdapter();
    }

    /**
     * Loads one page of posters; isFresh true restarts at page 1, false asks for page_num. For
     * example, with 3 pages a refresh leaves page_num at 2, two load-mores fetch pages 2 and 3 and
     * leave it at 4, and the next onLoad hides the footer and returns without a request.
     */
    void LiveProductDetail(boolean isFresh) {
        VideoPosterBean.UpData upData = new VideoPosterBean.UpData();
        upData.setPageSize(page_size);
        if (isFresh) {
            upData.setPageNum(1);
            page_num = 1;
            // A refresh turns the load-more footer back on, since reaching the last page turns it
            // off.
            mAdapterWrapper.setLoadVie(true);
        } else {
            upData.setPageNum(page_num);
        }
        // 如果页码大于总页数，则显示不加载更多
        if (!isFresh) {
            // Checked before page_num is incremented, so the request is skipped once every page
            // has been fetched.
            if (page_num > total_page) {
                mAdapterWrapper.setLoadVie(false);
                return;
            }
        }
        // An empty field sends no keyword at all rather than an empty one.
        if (!search_tv.getText().toString().isEmpty()) {
            upData.setKeyWord(search_tv.getText().toString());
        }
        page_num++;
        RestClient.apiService().getLivePosterList(upData).enqueue(new Callback<VideoPosterBean>() {
            @Override
            public void onResponse(Call<VideoPosterBean> call, Response<VideoPosterBean> response) {
                if (RestClient.processResponseError(SearchAddPosterActivity.this, response)) {
                    prudouctListBean = response.body();
                    // Stored before the data check, so it also updates when returnData is null.
                    total_page = prudouctListBean.getPages();
                    // The list is cleared only after a refresh succeeds, so old results stay on
                    // screen if it fails.
                    if (isFresh) mData.clear();
                    if (prudouctListBean.getReturnData() != null) {
                        search_num.setVisibility(View.VISIBLE);
                        search_num.setText("搜索结果：共" + prudouctListBean.getCount() + "件");
                        mData.addAll(prudouctListBean.getReturnData());
                        // The same mData reference is passed every time, so the adapter always
                        // sees the full accumulated list.
                        adapter.setData(SearchAddPosterActivity.this, mData);
                        if (mData.size() > 0) {
                            rt_select.setVisibility(View.VISIBLE);
                            llNone.setVisibility(View.GONE);
                        } else {
                            rt_select.setVisibility(View.GONE);
                            llNone.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rt_select.setVisibility(View.GONE);
                        llNone.setVisibility(View.VISIBLE);
                    }
                } else if (!isFresh) {
                    // Undoes the increment from before the call, so the same page is asked for
                    // again on the next load-more.
                    page_num--;
                }
                // Both spinners are stopped for every response, and on a network failure as well.
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }

            @Override
            public void onFailure(Call<VideoPosterBean> call, Throwable t) {
                RestClient.processNetworkError(SearchAddPosterActivity.this, t);
                // A failed load-more rolls back page_num so that page is requested again.
                if (!isFresh) page_num--;
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });


    }

    /**
     * Sets up the pull-to-refresh header and handler, a scroll listener that tracks whether the
     * top item is fully visible, and the adapter chain: AddSearchPosterAdapter wrapped by
     * AdapterWrapper, driven by SwipeToLoadHelper, which calls onLoad on this activity.
     */
    protected void setAdapter() {
        /*** 设置下拉刷新样式的配置 */
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        // 设置下拉刷新的 头部
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override


            public void onRefreshBegin(PtrFrameLayout frame) {
                // Every pull-down refresh starts again from page 1 with the current field text.
                LiveProductDetail(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // 列表没滑动才能下拉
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
                // 获取第一个完全可见item的位置
                ptrScroll = false;
                // The cast holds because Util.getRecyclerViewManager supplies the manager set a
                // few lines below, and it is read as a LinearLayoutManager here.
                LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstCompletelyVisibleItemPosition = linearManager.findFirstCompletelyVisibleItemPosition();
                if (firstCompletelyVisibleItemPosition == 0) ptrScroll = true;
            }
        });


        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new AddSearchPosterAdapter(this);
        // 创建用于上拉加载的适配器包装类
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        // 用于实现自动加载,
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
        // 选中数据.
        adapter.getIsItSelected(new AddSearchPosterAdapter.SetIsItSelected() {
            @Override
            public void selectedT(int position) {

                Intent itt = new Intent();
                // The same poster id goes back under all three keys, so the caller can read any one.
                itt.putExtra("PosterImg", mData.get(position).getPosterImage());
                itt.putExtra("coverImgPosterId",mData.get(position).getId());
                itt.putExtra("shareImgPosterId",mData.get(position).getId());
                itt.putExtra("appImgPosterId",mData.get(position).getId());
                // The 888 result code is the same one addProduct sends back on success.
                setResult(888, itt);
                finish();
            }
        });
    }

    /**
     * One handler for three views, told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_search:
                //显示提醒搜索
                iv_search.setVisibility(View.GONE);
                search_num.setVisibility(View.GONE);
                search_tv.setText("");
                llNone.setVisibility(View.VISIBLE);
                ptrMain.setVisibility(View.GONE);
                getHistory();
                break;
            case R.id.tv_search:
                // The button's label picks the branch: with the search label it runs a search,
                // with any other label it clears the field and goes back to history.
                if (tv_search.getText().toString().equals("搜索")) {
                    if (search_tv.getText().toString() == null || search_tv.getText().toString().length() < 1) {
                        // Stops blank searches before anything is saved or requested.
                        ToastUtils.showToastShort("搜索内容不能为空!");
                        return;
                    }
                    ll_history.setVisibility(View.GONE);
                    // commitHistory writes the term back into the field before LiveProductDetail
                    // reads the keyword from it.
                    commitHistory(search_tv.getText().toString());
                    LiveProductDetail(true);

                } else {
                    search_num.setVisibility(View.GONE);
                    tv_search.setText("搜索");
                    ll_history.setVisibility(View.VISIBLE);
                    ptrMain.setVisibility(View.GONE);
                    search_tv.setText("");
                    getHistory();
                }
                break;
        }
    }

    //添加产品
    public void addProduct(int position) {
        Integer[] ints = {mData.get(position).getId()};
        AddProductBean.UpData upData = new AddProductBean.UpData();
        upData.setId(id);
        upData.setIds(ints);

        RestClient.apiService().getAddVideo(upData).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(SearchAddPosterActivity.this, response)) {
                    setResult(888, new Intent());
                    finish();
                    Util.toast(SearchAddPosterActivity.this, response.body().getReturnMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(SearchAddPosterActivity.this, t);
            }
        });
    }

    ////////////////////////历史搜索////////////
    @Override
    public void onResume() {
        // Reloads history whenever the screen returns, so terms saved elsewhere show up.
        super.onResume();
        //重新跟新
        getHistory();
    }

    /**
     * Terms shown as tags, at most 10, newest first because commitHistory puts the newest term at
     * the front.
     */
    public ArrayList<String> historyData = new ArrayList<>();

    /**
     * 提交到历史
     */
    public void commitHistory(String string) {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search_tv.getWindowToken(), 0);
        //设置输入的数据
        search_tv.setText(string);
        //添加到缓存当中
        String allStr = SPUtil.getString("newSearchHistory");
        StringBuilder kept = new StringBuilder();
        // Drops empty pieces from leading, trailing or doubled commas, and every earlier copy of
        // the term.
        for (String entry : allStr.split(",")) {
            if (entry.length() > 0 && !entry.equals(string)) {
                if (kept.length() > 0) kept.append(",");
                kept.append(entry);
            }
        }
        allStr = kept.toString();
        // A history holding only this term is cleared here to avoid saving "a,a".
        if (allStr.equals(string)) {
            allStr = "";
        }
        // Newest first; with nothing kept, only the term itself is saved.
        SPUtil.saveString("newSearchHistory", allStr.length() == 0 ? string : string + "," + allStr);
    }

    /**
     * 获取历史记录
     */
    public void getHistory() {
        historyData.clear();
        String data = SPUtil.getString("newSearchHistory");
        if (data.length() == 0) {
            ll_history.setVisibility(View.GONE);
            llNone.setVisibility(View.VISIBLE);
            tv_notfound.setText("您还没有搜索过任何感兴趣的东西呢");
        } else {
            // The empty view's text for a search with no results while history exists.
            tv_notfound.setText("没有搜索到相关海报");
            llNone.setVisibility(View.GONE);
            String[] arr = data.split(",");
            // Only the first 10 stored terms are shown; with 12 stored, entries 10 and 11 stay
            // saved but are not displayed.
            if (arr.length > 10) {
                for (int i = 0; i < 10; i++) {
                    historyData.add(arr[i]);
                }
            } else {
                for (int i = 0; i < arr.length; i++) {
                    historyData.add(arr[i]);
                }
            }
            LayoutInflater mInflater = LayoutInflater.from(this);
            flow.setAdapter(new TagAdapter<String>(historyData) {
                @Override
                public View getView(FlowLayout parent, final int position, String s) {
                    View vi = mInflater.inflate(R.layout.item_add_video_flow, flow, false);
                    TextView tv_flow = vi.findViewById(R.id.tv_flow);
                    tv_flow.setText(s);
                    // Tapping a tag's text or the tag itself both commit that term, which fills
                    // the field and moves the term to the front; neither starts a request.
                    tv_flow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (historyData != null && historyData.size() > 0)
                                commitHistory(historyData.get(position));
                        }
                    });
                    return vi;
                }
            });
            flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (historyData != null && historyData.size() > 0) commitHistory(historyData.get(position));
                    return true;
                }
            });
        }
    }

    /**
     * Saving an empty string makes getHistory show the empty state right away.
     */
    public void celarAllHistory() {
        SPUtil.saveString("newSearchHistory", "");
        getHistory();
    }


    @OnClick(R.id.iv_del)
    void del() {
        final Dialog dialog = new AskDialogUtil(this).DelSearchHis();
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                celarAllHistory();
                ll_history.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.iv_phonemiss)
    void miss() {
        iv_phonemiss.setVisibility(View.GONE);
        search_num.setVisibility(View.GONE);
        tv_search.setText("搜索");
        ll_history.setVisibility(View.VISIBLE);
        rt_select.setVisibility(View.GONE);
        search_tv.setText("");
        getHistory();
    }

    ///////////////上拉加载///////////////////
    @Override
    public void onLoad() {
        // Called by SwipeToLoadHelper when the list reaches the end; it loads the next page.
        LiveProductDetail(false);
    }

    public void onLoadMoreComplete() {
        // Both are created in setAdapter; before that this call does nothing.
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void open() {

    }


    @Override
    public void cloase() {

    }

    @Override
    public void nofify() {
        // Lets the adapter ask for a full reload from page 1.
        LiveProductDetail(true);
    }

    @Override
    public void missTop() {

    }


    /**
     * Filled from the "videoIds" int-array extra in onCreate; getIntArrayExtra gives null when it
     * is absent.
     */
    private int[] videoIds = null;
}
