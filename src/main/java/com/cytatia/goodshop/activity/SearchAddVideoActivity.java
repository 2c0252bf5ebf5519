/*
 * Searches a live room's video list and lets the user choose one video. Results come in pages from
 * the server and are shown in a pull-to-refresh list with load-more, and recent search terms are
 * kept in preferences. Intent extras give the live id, optional video ids, a new-build flag and
 * the current video count. Choosing an item does one of two things: when isNewBuild is set, it
 * returns the item to the caller with result code 888. Otherwise addProduct() posts the video to
 * the server and then returns 888. LiveProductDetail() is the only fetch path, and it shares the
 * page counters and mData with the adapter and the load-more helper.
 */
package com.cytatia.goodshop.activity;

import android.app.Activity;
import android.app.Dialog;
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

import cn.jzvd.Jzvd;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.AddSearchVideoAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.AddProductBean;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.LiveVideoListBean;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The load-more helper calls onLoad(), and the adapter calls nofify() to ask for a refetch from
 * page 1.
 */
public class SearchAddVideoActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos, AddSearchVideoAdapter.NotifyList {


    private Activity mContext;
    /**
     * Pull-to-refresh is only allowed while this is true; the scroll listener sets it when the
     * first item is fully visible.
     */
    private boolean ptrScroll = false;

    @BindView(R.id.search_tv)
    EditText search_tv;
    @BindView(R.id.iv_del)
    ImageView iv_del;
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
    @BindView(R.id.search_num)
    TextView search_num;
    @BindView(R.id.tv_search)
    TextView tv_search;


    private boolean isNewBuild;
    private int id;
    /**
     * Holds the most recent successful page response; its page count drives total_page.
     */
    private LiveVideoListBean prudouctListBean;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    private List<LiveVideoListBean.ReturnDataBean> mData = new ArrayList<>();
    private List<LiveVideoListBean.ReturnDataBean> mDataNoEnable = new ArrayList<>();
    /**
     * Starts at 1 and is replaced by the server's page count after each successful response.
     */
    private int total_page = 1;
    /**
     * Points to the next page to request; it is advanced before the call is made and rolled back
     * on a failed load-more.
     */
    private int page_num = 1;
    private int page_size = 10;
    private AddSearchVideoAdapter adapter;
    /**
     * Holds at most ten terms, rebuilt by getHistory() from the comma-separated preference string.
     */
    public ArrayList<String> historyData = new ArrayList<>();


    /**
     * Stays null when the intent has no "videoIds" extra, in which case no id filter is sent.
     */
    private int[] videoIds = null;

    private int goodNum = 1000;//限定直播视频数
    /**
     * Read once from the intent and compared with goodNum before any selection.
     */
    private int goodsTotal = 0;//直播视频总数


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_add_video);
        // Must run before the views are used below, because the bound fields are null until then.
        ButterKnife.bind(this);
        // With no extras the defaults apply: live id 0, isNewBuild false and a video count of 0.
        id = getIntent().getIntExtra("id", 0);
        videoIds = getIntent().getIntArrayExtra("videoIds");
        isNewBuild = getIntent().getBooleanExtra("isNewBuild", false);
        goodsTotal = getIntent().getIntExtra("goodsTotal", 0);

        search_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Returning false leaves the keyboard action unhandled here, so the editor's
                // default behaviour applies.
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
                // Typing swaps the history panel for the clear icon; clearing the text restores
                // history and hides the no-results view.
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
        getHistory();
        tv_notfound.setText("暂未查询到数据");
        // Sets up mAdapterWrapper and mLoadMoreHelper, which every later fetch and completion
        // callback uses.
        setAdapter();
    }

    /**
     * Fetches one page of matching videos: a refresh restarts at page 1 and replaces mData, while
     * a load-more appends the next page. Example: after a refresh total_page is 3 and page_num is
     * 2, two load-mores request pages 2 and 3, leaving page_num at 4, and the next call stops
     * because 4 > 3.
     */
    void LiveProductDetail(boolean isRefresh) {

        LiveVideoListBean.UpData upData = new LiveVideoListBean.UpData();
        upData.setPageSize(page_size);

        if (isRefresh) {
            upData.setPageNum(1);
            page_num = 1;
            // Re-enables the load-more footer, which may have been turned off when the last page
            // was reached.
            mAdapterWrapper.setLoadVie(true);
        } else {
            upData.setPageNum(page_num);
        }

        // This check runs after the page number is set, so a refused load-more sends nothing and
        // only hides the footer.
        if (!isRefresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        // The keyword is sent only when the box is non-empty; otherwise the request is not
        // filtered by text.
        if (!search_tv.getText().toString().isEmpty()) {
            upData.setKeyWord(search_tv.getText().toString());
        }
        upData.setOrgId(SPUtil.getString("orgId"));
        upData.setLiveId(id);
        if (videoIds != null) {
            upData.setVideoIds(videoIds);
        }

        // Incremented before the response arrives, so a load-more triggered before this call
        // finishes asks for the following page.
        page_num++;

        RestClient.apiService()
                .getLiveVideoList(upData)
                .enqueue(new Callback<LiveVideoListBean>() {
                    @Override
                    public void onResponse(Call<LiveVideoListBean> call, Response<LiveVideoListBean> response) {

                        // When RestClient.processResponseError returns false, a load-more page is
                        // rolled back so the same page can be requested again, and both loading
                        // indicators are stopped.
                        if (!RestClient.processResponseError(SearchAddVideoActivity.this, response)) {
                            if (!isRefresh) {
                                page_num--;
                            }
                            onLoadMoreComplete();
                            ptrMain.refreshComplete();
                            return;
                        }
                        prudouctListBean = response.body();

                        // The page count is taken from every successful response, so it follows
                        // changes in the result size.
                        total_page = prudouctListBean.getPages();
                        if (isRefresh) {
                            // Cleared only once the refresh succeeds, so a failed refresh keeps
                            // the previous results visible.
                            mData.clear();
                        }


                        // A null result list and an empty accumulated list both show the
                        // no-results view and hide the selection bar.
                        if (prudouctListBean.getReturnData() != null) {
                            search_num.setVisibility(View.VISIBLE);
                            search_num.setText("搜索结果：共" + prudouctListBean.getCount() + "条");

                            mData.addAll(prudouctListBean.getReturnData());
                            adapter.setData(SearchAddVideoActivity.this, mData);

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
                        onLoadMoreComplete();
                        ptrMain.refreshComplete();

                    }

                    @Override
                    public void onFailure(Call<LiveVideoListBean> call, Throwable t) {
                        RestClient.processNetworkError(SearchAddVideoActivity.this, t);
                        if (!isRefresh) {
                            page_num--;
                        }
                        onLoadMoreComplete();
                        ptrMain.refreshComplete();
                    }
                });


    }

    /**
     * Wires pull-to-refresh, the scroll tracking that gates it, the load-more wrapper around the
     * adapter and the per-item selection callback.
     */
    protected void setAdapter() {


        final NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);

        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LiveProductDetail(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refusing the pull unless the list is at its top keeps the refresh gesture from
                // taking over normal upward scrolling.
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
                // This cast assumes the layout manager from Util.getRecyclerViewManager is a
                // LinearLayoutManager.
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = lm.findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItemPosition == 0) {
                    ptrScroll = true;
                }
            }
        });


        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new AddSearchVideoAdapter(this);


        // The wrapper is what the RecyclerView shows, so load-more changes are signalled on it
        // rather than on the inner adapter.
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);

        recyclerView.setAdapter(mAdapterWrapper);


        //选择视频加入直播
        adapter.getIsItSelected(new AddSearchVideoAdapter.SetIsItSelected() {
            @Override
            public void selectedT(int posion) {

                // Continues only when Util.isFastClick() returns true, and then the video limit is
                // checked first.
                if (Util.isFastClick()) {
                    // Example: with goodsTotal 1000 and goodNum 1000, selection is refused with a
                    // toast and nothing is returned or posted.
                    if (goodsTotal >= goodNum) {
                        Util.toast(SearchAddVideoActivity.this, "直播间视频不可超过1000个");
                        return;
                    }
                    if (isNewBuild) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The chosen item is handed back as a Serializable extra, so the caller
                        // receives the bean itself rather than an id.
                        bundle.putSerializable("LiveVideoListBean", (Serializable) mData.get(posion));
                        intent.putExtras(bundle);
                        setResult(888, intent);

                        finish();
                    } else {
                        addProduct(posion);
                    }

                }

            }
        });


    }

    /**
     * Handles only the back icon, the search icon and the search button by id; any other view is
     * ignored.
     */
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:

                iv_search.setVisibility(View.GONE);
                search_num.setVisibility(View.GONE);
                search_tv.setText("");
                llNone.setVisibility(View.VISIBLE);
                ptrMain.setVisibility(View.GONE);
                getHistory();

                break;
            case R.id.tv_search:
                // The button's label decides its role: "搜索" runs a search with the typed term, and
                // any other label resets the screen.
                if (tv_search.getText().toString().equals("搜索")) {
                    if (search_tv.getText().toString() == null || search_tv.getText().toString().length() < 1) {
                        ToastUtils.showToastShort("搜索内容不能为空!");
                    } else {
                        ll_history.setVisibility(View.GONE);
                        // Saves the term before fetching; commitHistory also writes the text back
                        // into search_tv, which the fetch then reads as the keyword.
                        commitHistory(search_tv.getText().toString());
                        LiveProductDetail(true);
                    }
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


    /**
     * Posts the live id with a single-element array holding the chosen video's id; on success it
     * returns 888 with an empty intent and closes.
     */
    public void addProduct(int posion) {

        Integer[] videoIdsLong = {mData.get(posion).getId()};
        AddProductBean.UpData upData = new AddProductBean.UpData();
        upData.setId(id);
        upData.setIds(videoIdsLong);

        RestClient.apiService()
                .getAddVideo(upData)
                .enqueue(new Callback<BaseJSON>() {
                    @Override
                    public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                        // On a reported error the activity stays open, so the user can pick again.
                        if (!RestClient.processResponseError(SearchAddVideoActivity.this, response)) {
                            return;
                        }
                        setResult(888, new Intent());
                        finish();
                        Util.toast(SearchAddVideoActivity.this, response.body().getReturnMessage());

                    }

                    @Override
                    public void onFailure(Call<BaseJSON> call, Throwable t) {
                        RestClient.processNetworkError(SearchAddVideoActivity.this, t);
                    }
                });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads history each time the activity returns to the foreground, so terms saved
        // elsewhere under the same key show up.
        getHistory();
    }

    /**
     * Hides the keyboard, puts the term into the search box and moves it to the front of the
     * stored history. It does not start a search and does not redraw the tag list.
     */
    public void commitHistory(String text) {

        ((InputMethodManager) SearchAddVideoActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(search_tv.getWindowToken(), 0); //强制隐藏键盘
        search_tv.setText(text);
        String searchHistory = SPUtil.getString("newSearchHistory");
        // The term is moved to the front without duplicates. For example, "b,a,c" with "a" becomes
        // "b,c" and then "a,b,c". The history is wrapped in commas so only whole terms match, and
        // the wrapping commas are then dropped again.
        searchHistory = ("," + searchHistory + ",").replace("," + text + ",", ",");
        // Example: empty history with "a" gives ",," and nothing to replace, then substring(1, 1)
        // yields "", so the result is just "a"; the Math.max keeps the end index from falling
        // below 1 when a single comma is left.
        searchHistory = searchHistory.substring(1, Math.max(1, searchHistory.length() - 1));
        // Clears a copy the single-pass replace can leave behind. Example: "a,a" with "a" becomes
        // ",a," and then "a", which is reset to "" so the term is stored once.
        if (searchHistory.equals(text)) {
            searchHistory = "";
        }
        if (searchHistory.length() == 0) {
            searchHistory = text;
        } else {
            searchHistory = text + "," + searchHistory;
        }
        SPUtil.saveString("newSearchHistory", searchHistory);
    }

    /**
     * Rebuilds historyData from preferences and sets the placeholder text; an empty string shows
     * the "no searches yet" view instead of tags.
     */
    public void getHistory() {
        historyData.clear();
        String searchHistory = SPUtil.getString("newSearchHistory");
        int searchLen = searchHistory.length();
        if (searchLen == 0) {
            ll_history.setVisibility(View.GONE);
            llNone.setVisibility(View.VISIBLE);
            tv_notfound.setText("您还没有搜索过任何感兴趣的东西呢");

        } else {
            tv_notfound.setText("没有搜索到相关视频");
            llNone.setVisibility(View.GONE);
            // Only the first ten terms are shown. Example: a stored list of twelve terms yields
            // tags for the first ten, which commitHistory keeps as the most recent.
            String[] strs = searchHistory.split(",");
            if (strs.length > 10) {
                for (int i = 0; i < 10; i++) {
                    historyData.add(strs[i]);
                }
            } else {
                for (int i = 0; i < strs.length; i++) {
                    historyData.add(strs[i]);
                }
            }

            final LayoutInflater mInflater = LayoutInflater.from(this);
            flow.setAdapter(new TagAdapter<String>(historyData) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View view = mInflater.inflate(R.layout.item_add_video_flow,
                            flow, false);
                    TextView tvFlow = (TextView) view.findViewById(R.id.tv_flow);

                    tvFlow.setText(s);
                    // Both this text listener and the tag click listener below call commitHistory
                    // with the tapped term, which fills the box and moves the term to the front.
                    tvFlow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (historyData != null && historyData.size() > 0) {
                                commitHistory(historyData.get(position));
                            }
                        }
                    });
                    return view;
                }
            });
            //点击历史关键词
            flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (historyData != null && historyData.size() > 0) {
                        commitHistory(historyData.get(position));
                    }
                    // Returning true marks the tag click as handled.
                    return true;
                }
            });

        }

    }

    /**
     * Stores an empty history, which getHistory then shows as the "no searches yet" state.
     */
    public void celarAllHistory() {
        SPUtil.saveString("newSearchHistory", "");
        getHistory();
    }

    //清空历史展示
    @OnClick(R.id.iv_del)
    void del() {
        // The dialog's layout must contain btn_left and btn_right; the left button only dismisses
        // it, and the right button also wipes the history.
        Dialog dialog = new AskDialogUtil(this).DelSearchHis();
        TextView btnLeft = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btnRight = (TextView) dialog.findViewById(R.id.btn_right);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                celarAllHistory();
                ll_history.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    //清空展示
    @OnClick(R.id.iv_phonemiss)
    void miss() {
        // Resets the screen to the history view and sets the button back to its search role;
        // earlier results stay in mData until the next refresh.
        iv_phonemiss.setVisibility(View.GONE);
        search_num.setVisibility(View.GONE);
        tv_search.setText("搜索");
        ll_history.setVisibility(View.VISIBLE);
        rt_select.setVisibility(View.GONE);
        search_tv.setText("");
        getHistory();
    }

    @Override
    public void open() {

    }

    @Override
    public void cloase() {

    }

    @Override
    public void onLoad() {
        // Continues from page_num; LiveProductDetail hides the footer and stops once the last page
        // has been passed.
        LiveProductDetail(false);
    }

    @Override
    public void missTop() {

    }

    public void onLoadMoreComplete() {

        // The null check covers calls made before setAdapter() has created the helper and the
        // wrapper.
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();

        }
    }

    @Override
    public void nofify() {
        // Refetches from page 1 with the current keyword and replaces the shown list.
        LiveProductDetail(true);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the video player handle its own back step before the activity goes to the
        // background.
        Jzvd.backPress();
    }


    @Override
    public void onBackPressed() {

        // When the player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Releases every player after the activity is destroyed so no video keeps playing or
        // holding resources.
        Jzvd.releaseAllVideos();
    }


}
