/*
 * Shows a search screen for distributor orders, switching between a history panel, an empty-result
 * panel and a result list. Past terms are kept in SPUtil under "newSearchHistory" as one
 * comma-separated string with the newest first, and up to ten of them are shown as tappable,
 * deletable tags. A search sends a paged Retrofit request that filters on goods name. Results fill
 * a RecyclerView with pull-to-refresh and load-more. A refresh counter lets replies from
 * superseded requests be ignored. setAdapter must run before any request because NetworkRequest
 * uses the wrapper it creates.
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.DistributorOrderListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.DistributionBean;
import com.cytatia.goodshop.bean.DistributorOrderListBean;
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
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The adapter's nofify callback triggers a reload from page 1; the open, cloase and missTop header
 * callbacks do nothing; and the load-more helper calls onLoad.
 */
public class SearchCostOrderActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos, DistributorOrderListAdapter.NotifyList {
    @BindView(R.id.flow)
    TagFlowLayout flow;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    @BindView(R.id.search_tv)
    EditText search_tv;
    @BindView(R.id.iv_phonemiss)
    ImageView iv_phonemiss;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    DistributorOrderListAdapter adapter;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.iv_notfound)
    ImageView iv_notfound;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Passed to the adapter only when it is built in setAdapter, so changing it later does not
     * affect the adapter.
     */
    int status = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);

        // Binding must follow setContentView, because the bound views come from the layout just
        // set.
        ButterKnife.bind(this);
        tv_notfound.setText("没有搜索到相关订单");
        page = getIntent().getIntExtra("page", 0);
        search_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Returning false leaves the editor action to the default handling; the search
                // starts only from the tv_search click.
                return false;
            }
        });
        search_tv.setHint("搜索我的订单");
        search_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any typed text hides the history and shows the clear button; emptying the box
                // brings the history back and hides the empty-result panel.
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

        // History is built first; setAdapter then prepares the list that later searches fill.
        getHistory();
        setAdapter();
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Result code 888 with an empty intent tells the caller the screen was left by the
                // back button.
                setResult(888, new Intent());
                finish();
                break;
            case R.id.tv_search:

                // Only empty text is refused; spaces pass this check but are trimmed to an empty
                // goods name in the request.
                if (search_tv.getText().toString() == null || search_tv.getText().toString().length() < 1) {
                    ToastUtils.showToastShort("搜索内容不能为空!");
                    return;
                }
                ll_history.setVisibility(View.GONE);
                // commitHistory writes the term back into the box before the request, and
                // NetworkRequest reads its search text from that box.
                commitHistory(search_tv.getText().toString());

                // A new search always restarts paging from page 1.
                NetworkRequest(true);
                break;
            case R.id.iv_search:
                // Returns from the result list to search mode: hides the list and this button,
                // shows the toolbar and clears the text.
                recyclerView.setVisibility(View.GONE);
                iv_search.setVisibility(View.GONE);

                toolbar.setVisibility(View.VISIBLE);
                search_tv.setText("");
                llNone.setVisibility(View.VISIBLE);
                getHistory();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume so the tags match the saved string.
        getHistory();
    }

    /**
     * Moves the term to the front of the history and drops its earlier copy. Example: stored
     * "a,b,c" with term "b". Removing "b" leaves "a,c", and the saved value becomes "b,a,c". It
     * also fills the box and hides the keyboard.
     */
    public void commitHistory(String term) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(search_tv.getWindowToken(), 0);
        search_tv.setText(term);
        String history = SPUtil.getString("newSearchHistory");
        List<String> entries = new ArrayList<String>(Arrays.asList(history.split(",")));
        // remove returns true while a copy remains, so the loop drops every copy of the term. With
        // nothing saved, splitting an empty string yields one empty entry, the join gives "", and
        // the saved value becomes just the term.
        while (entries.remove(term)) {
        }
        history = TextUtils.join(",", entries);
        // A history still equal to this term would become "b,b". Clearing it avoids the
        // duplicate.
        if (history.equals(term)) {
            history = "";
        }
        String newHistory;
        // A first term is saved alone so the string never starts or ends with a comma.
        if (history.length() == 0) {
            newHistory = term;
        } else {
            newHistory = term + "," + history;
        }

        SPUtil.saveString("newSearchHistory", newHistory);
    }

    /**
     * Rebuilds the tags from the saved string each time: historyData is refilled and a new
     * TagAdapter is set, so tag positions always match the current list. An empty string shows the
     * empty panel with a hint to search instead of tags.
     */
    public void getHistory() {
        historyData.clear();
        String string = SPUtil.getString("newSearchHistory");
        if (string.length() == 0) {
            ll_history.setVisibility(View.GONE);
            llNone.setVisibility(View.VISIBLE);
            tv_notfound.setText("您还没有搜索过任何感兴趣的东西呢");
            return;
        }
        // Restores the result-panel message that the empty-history branch overwrote.
        tv_notfound.setText("没有搜索到相关订单");
        llNone.setVisibility(View.GONE);
        final String[] strs = string.split(",");
        // Only the ten newest are shown. With 12 saved terms, entries 0 to 9 appear and the other
        // two stay in storage.
        if (strs.length > 10) {
            for (int i = 0; i < 10; i++) {
                historyData.add(strs[i]);
            }
        } else {
            for (int i = 0; i < strs.length; i++) {
                historyData.add(strs[i]);
            }
        }
        Log.i("TAG", ">>>>>>>>>>>>>>>>historyData  "+historyData.size());
        final LayoutInflater mInflater = LayoutInflater.from(this);
        TagAdapter tagAdapter = new TagAdapter<String>(historyData) {
            @Override
            public View getView(FlowLayout parent, final int position, final String term) {
                View view = mInflater.inflate(R.layout.item_ask_theme_flow,
                        flow, false);

                TextView tvFlow = (TextView) view.findViewById(R.id.tv_flow);
                final ImageView ivMiss = (ImageView) view.findViewById(R.id.iv_miss);
                tvFlow.setText(term);
                tvFlow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (historyData != null && historyData.size() > 0) {
                            // A tap moves the term to the front and fills the box, which hides the
                            // history through the text watcher. It does not start a search.
                            commitHistory(historyData.get(position));
                        }

                    }
                });
                ivMiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rebuilt from the full saved list, not just the ten shown, so hidden
                        // older entries survive a deletion. Only the first equal entry is removed.
                        List<String> list = Arrays.asList(SPUtil.getString("newSearchHistory").split(","));
                        List<String> f_list = new ArrayList<String>(list);
                        f_list.remove(term);
                        if (f_list.size() > 0) {
                            String allc = "";
                            for (int i = 0; i < f_list.size(); i++) {
                                allc = allc + f_list.get(i) + ",";
                            }
                            // Strips the trailing comma added by the loop. Example: deleting "a"
                            // from "a,b" builds "b," and saves "b".
                            SPUtil.saveString("newSearchHistory", allc.substring(0, allc.length() - 1));
                        } else {
                            // When the last entry is removed, an empty string is saved so
                            // getHistory shows the empty state.
                            SPUtil.saveString("newSearchHistory", "");
                        }

                        getHistory();
                    }
                });


                return view;
            }
        };
        flow.setAdapter(tagAdapter);
    }


    public void celarAllHistory() {
        SPUtil.saveString("newSearchHistory", "");
        getHistory();
    }


    @OnClick(R.id.iv_del)
    void del() {
        // btn_left only closes the dialog; btn_right wipes all history.
        final Dialog dialog = new AskDialogUtil(SearchCostOrderActivity.this).DelSearchHis();
        TextView left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView right = (TextView) dialog.findViewById(R.id.btn_right);
        left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                celarAllHistory();
                // getHistory has already hidden the panel for the now-empty history; the panel is
                // also hidden here before the dialog closes.
                ll_history.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.iv_phonemiss)
    void miss() {
        // Clearing the text also fires the text watcher, which shows the history panel again.
        iv_phonemiss.setVisibility(View.GONE);
        search_tv.setText("");
        getHistory();
    }

    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    private Activity mContext;
    /**
     * page_num is the next page to ask for, total_page is the page count from the last reply, and
     * requestSeq increases on each refresh so older replies can be recognised.
     */
    private int page_num = 1;
    private int page_size = 10;
    private int total_page = 1;
    private int requestSeq = 0;
    protected List<DistributorOrderListBean.ReturnDataBean.DataBean> dataArray = new ArrayList<>();
    /**
     * Starts false and is set only by the scroll listener; pull-to-refresh is allowed only while
     * it is true.
     */
    private boolean ptrScroll = false;

    protected void setAdapter() {
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                NetworkRequest(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Blocks pull-to-refresh unless the last scroll left the first item fully visible,
                // so a pull in mid-list scrolls instead.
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
                int firstCompletelyVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                // True only when item 0 is completely on screen, which is the list's top.
                if (firstCompletelyVisibleItemPosition == 0) {
                    ptrScroll = true;
                }
            }
        });

        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, SearchCostOrderActivity.this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new DistributorOrderListAdapter(this, status);

        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        // Reaching the list's end calls onLoad, which fetches the next page.
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    /**
     * Builds a type-1 order query with ten results per page. A refresh asks for page 1, bumps
     * requestSeq and turns the load-more footer on. A load-more asks for page_num and stops once
     * past total_page. Example: a refresh sends page 1 and leaves page_num at 2; with total_page
     * 2, the next load-more sends page 2 and leaves 3; the one after sees 3 > 2, turns the footer
     * off and sends nothing.
     */
    public void NetworkRequest(final boolean isRefresh) {
        DistributionBean distributionBean = new DistributionBean();
        distributionBean.setPageSize(page_size);
        distributionBean.setDateType("");
        distributionBean.setType(1);
        if (isRefresh) {
            distributionBean.setPageNum(1);
            page_num = 1;
            requestSeq++;
            mAdapterWrapper.setLoadVie(true);
        } else {
            distributionBean.setPageNum(page_num);
        }
        distributionBean.setGoodsName(search_tv.getText().toString().trim());
        if (!isRefresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        // Advanced before the reply arrives so a second load-more asks for the following page;
        // failure paths step it back.
        page_num++;
        // Captured so the reply can tell whether a newer refresh has started since this request.
        final int seq = requestSeq;

        RestClient.apiService().getDistributorOrder(distributionBean).enqueue(new retrofit2.Callback<DistributorOrderListBean>() {
            @Override
            public void onResponse(Call<DistributorOrderListBean> call, Response<DistributorOrderListBean> response) {
                // A reply from a superseded request is dropped without touching the list or
                // spinners, for example a load-more still pending when a new search starts.
                if (seq != requestSeq) {
                    return;
                }
                if (RestClient.processResponseError(SearchCostOrderActivity.this, response)) {
                    // The return data is converted to JSON and parsed again to obtain it as the
                    // typed ReturnDataBean.
                    DistributorOrderListBean.ReturnDataBean orderListBean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), DistributorOrderListBean.ReturnDataBean.class);
                    // Updated on every good reply, which sets the stopping point for load-more.
                    total_page = orderListBean.getPages();
                    // A refresh replaces the list; a load-more appends to it.
                    if (isRefresh) {
                        dataArray.clear();
                    }
                    dataArray.addAll(orderListBean.getData());

                    adapter.setData(SearchCostOrderActivity.this, dataArray);

                    // Results switch to list mode: the toolbar is hidden and iv_search is shown
                    // for a new search. An empty result rebuilds the history and then resets the
                    // empty-panel text, which getHistory may have changed.
                    if (dataArray.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        iv_search.setVisibility(View.VISIBLE);
                        toolbar.setVisibility(View.GONE);

                    } else {
                        getHistory();
                        tv_notfound.setText("没有搜索到相关订单");
                    }
                    if (dataArray.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        llNone.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        llNone.setVisibility(View.VISIBLE);
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                } else if (!isRefresh) {
                    // A rejected load-more rolls back page_num so the same page is asked for
                    // again.
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }

            @Override
            public void onFailure(Call<DistributorOrderListBean> call, Throwable t) {
                // On a network failure the spinner and load-more footer stop, and a failed
                // load-more page can be asked for again.
                RestClient.processNetworkError(SearchCostOrderActivity.this, t);
                // Only a load-more from the current refresh round rolls back its page; a stale one
                // leaves page_num to the newer request.
                if (!isRefresh && seq == requestSeq) {
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });
    }

    @Override
    public void onLoad() {
        NetworkRequest(false);
    }

    public void onLoadMoreComplete() {
        // Does nothing until setAdapter has created the helper and wrapper.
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
    public void missTop() {

    }

    @Override
    public void nofify() {
        // Called back by the adapter, which then gets a full reload from page 1.
        NetworkRequest(true);
    }

    int page = 0;
    /**
     * Shared by getHistory and the tag click handlers; it holds at most the ten entries now shown.
     */
    public ArrayList<String> historyData = new ArrayList<>();
}
