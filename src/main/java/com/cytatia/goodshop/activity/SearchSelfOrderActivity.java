/*
 * Lets the user search provider orders by goods name and shows the results in a paged
 * pull-to-refresh list. It keeps a comma-separated search history in SPUtil under
 * "newSearchHistory". Typing switches the screen between the history tags and the results.
 * tv_search saves the term with commitHistory and calls NetworkRequest(true), while
 * SwipeToLoadHelper calls onLoad for later pages. NetworkRequest shares page_num, total_page and
 * dataArray with its callbacks: it advances page_num before the call and steps it back when a
 * load-more request fails. getHistory rebuilds the tag flow from the stored string whenever
 * history changes, the screen resumes or a search returns nothing.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.SelfOrderListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.ProviderBean;
import com.cytatia.goodshop.bean.ProviderOrderListBean;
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the load-more listener for SwipeToLoadHelper, the callback target of the refresh header
 * and the adapter's NotifyList.
 */
public class SearchSelfOrderActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos, SelfOrderListAdapter.NotifyList {
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.search_tv)
    EditText search_tv;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    @BindView(R.id.iv_notfound)
    ImageView iv_notfound;
    @BindView(R.id.flow)
    TagFlowLayout flow;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_phonemiss)
    ImageView iv_phonemiss;
    /**
     * Created in setAdapter with status 0.
     */
    SelfOrderListAdapter adapter;
    int status = 0;
    /**
     * After a request starts, page_num is one past the page just asked for; total_page starts at 1
     * and takes the page count from each successful response.
     */
    private int page_num = 1;
    private int page_size = 10;
    private int total_page = 1;
    /**
     * Rows from every page loaded since the last refresh; only a successful refresh response
     * clears it.
     */
    protected List<ProviderOrderListBean.ReturnDataBean.DataBean> dataArray = new ArrayList<>();
    private SwipeToLoadHelper mLoadMoreHelper;
    private Activity mContext;
    /**
     * Pull-to-refresh is allowed only while this is true, that is, after a scroll left the first
     * item completely visible.
     */
    private boolean ptrScroll = false;
    private AdapterWrapper mAdapterWrapper;

    /**
     * The tags now shown, at most ten; the tag click listeners index into it by position.
     */
    public ArrayList<String> historyData = new ArrayList<>();

    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        ButterKnife.bind(this);
        page = getIntent().getIntExtra("page",0);
        search_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the editor action to default handling; a search starts
                // only from tv_search.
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
                // commitHistory, miss and the iv_search branch all set the text, so they trigger
                // this switch too.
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
        tv_notfound.setText("没有搜索到相关订单");
        setAdapter();
    }


    @OnClick({R.id.iv_back, R.id.iv_search,  R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:  //返回
                // Result code 888 with an empty Intent is handed to the caller before the screen
                // closes.
                setResult(888, new Intent());
                finish();
                break;
            case R.id.iv_search:  //重新搜索
                iv_search.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                // Clearing the text fires the TextWatcher, which shows the history block again;
                // getHistory then decides whether llNone stays visible.
                search_tv.setText("");
                llNone.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                getHistory();
                break;
            case R.id.tv_search:  //搜索
                // Only an empty box is rejected here; a term of spaces passes and is trimmed to
                // empty in NetworkRequest.
                if (search_tv.getText().toString() == null || search_tv.getText().toString().length() < 1) {
                    ToastUtils.showToastShort("搜索内容不能为空!");
                    return;
                }
                ll_history.setVisibility(View.GONE);
                // commitHistory runs first and writes the term back into search_tv, which
                // NetworkRequest then reads.
                commitHistory(search_tv.getText().toString());
                NetworkRequest(true);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the tags from storage each time the screen comes to the foreground.
        getHistory();
    }

    public void commitHistory(String str) {
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard, then fills the box, which also fires the TextWatcher and hides the
        // history block.
        m.hideSoftInputFromWindow(search_tv.getWindowToken(), 0);
        search_tv.setText(str);
        String s = SPUtil.getString("newSearchHistory");
        StringBuilder joined = new StringBuilder();
        // Worked example: stored "a,b,c" and str "b" give joined "a,c", and the term goes to the
        // front, making "b,a,c". Stored "" splits into one empty entry, which is skipped, so
        // history becomes just "b". The stored list has no length limit; only the display keeps
        // ten.
        for (String entry : s.split(",")) {
            if (entry.length() > 0 && !entry.equals(str)) {
                if (joined.length() > 0) {
                    joined.append(",");
                }
                joined.append(entry);
            }
        }
        String history = joined.toString();
        // Entries equal to str are skipped above; clearing a remaining exact match keeps a single
        // copy.
        if (history.equals(str)) {
            history = "";
        }
        if (history.length() == 0) {
            history = str;
        } else {
            history = str + "," + history;
        }
        SPUtil.saveString("newSearchHistory", history);
    }

    public void getHistory() {
        historyData.clear();
        String searchHistory = SPUtil.getString("newSearchHistory");
        // With nothing stored, the not-found panel doubles as the never-searched message.
        if (searchHistory.length() == 0) {
            ll_history.setVisibility(View.GONE);
            llNone.setVisibility(View.VISIBLE);
            tv_notfound.setText("您还没有搜索过任何感兴趣的东西呢");
            return;
        }
        tv_notfound.setText("没有搜索到相关订单");
        // llNone is hidden only while the box is empty, so a not-found panel stays up while a term
        // is still typed.
        if (search_tv.getText().length() == 0) {
            llNone.setVisibility(View.GONE);
        }
        //把该字符串中的“分隔符”去掉，然后存入到数组strs中
        final String[] strs = searchHistory.split(",");
        // Only the first ten entries become tags, and these are the newest because commitHistory
        // prepends; e.g. 12 stored entries show 10, while all 12 stay stored.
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
            public View getView(FlowLayout parent, final int position, final String str) {
                View view = mInflater.inflate(R.layout.item_ask_theme_flow, flow, false);
                TextView textView = view.findViewById(R.id.tv_flow);
                final ImageView miss = view.findViewById(R.id.iv_miss);
                textView.setText(str);
                // Tapping the text only saves the term and fills it in; it does not start a
                // search.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (historyData != null && historyData.size() > 0) {
                            commitHistory(historyData.get(position));
                        }
                    }
                });
                miss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> list;
                        // remove(str) drops only the first match; the rest are rejoined with
                        // commas and the trailing comma is cut, e.g. removing "b" from "a,b,c"
                        // builds "a,c," and saves "a,c".
                        list = Arrays.asList(SPUtil.getString("newSearchHistory").split(","));
                        ArrayList<String> listStr = new ArrayList<String>(list);
                        listStr.remove(str);
                        String history = "";
                        if (listStr.size() > 0) {
                            for (int j = 0; j < listStr.size(); j++) {
                                history = history + listStr.get(j) + ",";
                            }
                            SPUtil.saveString("newSearchHistory", history.substring(0, history.length() - 1));
                        } else {
                            SPUtil.saveString("newSearchHistory", "");
                        }
                        // Rebuilding sets a new adapter, so historyData and the tag positions
                        // match the new stored string.
                        getHistory();
                    }
                });

                return view;
            }
        });
        // Tag clicks go to the same commitHistory as the text view; returning true marks the click
        // as handled.
        flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (historyData != null && historyData.size() > 0) {
                    commitHistory(historyData.get(position));
                }
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 when request 123 or 666 (shipping) comes back with 888 or RESULT_OK.
        if ((resultCode == 888 || resultCode == RESULT_OK) && (requestCode == 123 || requestCode == 666)) {
            NetworkRequest(true);
        }
    }

    public void celarAllHistory() {
        // An empty stored string is what getHistory shows as the never-searched state.
        SPUtil.saveString("newSearchHistory", "");
        getHistory();
    }


    @OnClick(R.id.iv_del)
    void del() {
        AskDialogUtil la = new AskDialogUtil(this);
        // The dialog's left button only closes it; the right button clears all history and hides
        // the history block.
        final Dialog dialog = la.DelSearchHis();
        TextView btn_cancle = dialog.findViewById(R.id.btn_left);
        TextView btn_ok = dialog.findViewById(R.id.btn_right);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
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
        // Clearing the text makes the TextWatcher show the history again before getHistory
        // refreshes the tags.
        search_tv.setText("");
        getHistory();
    }


    protected void setAdapter() {
        // The header both draws the pull state and reports back to this activity through the
        // openClos callbacks.
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);

        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                NetworkRequest(true);
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                // Until ptrScroll is set, every pull is refused; after that the parent check
                // decides from the content's scroll position.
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
                // The cast requires Util.getRecyclerViewManager to return a LinearLayoutManager;
                // any position other than 0, including -1 when no item is fully visible, leaves
                // ptrScroll false.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstvisible = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstvisible == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new SelfOrderListAdapter(this, status);
        // SelfOrderListAdapter sits inside AdapterWrapper, which shows or hides the load-more
        // footer through setLoadVie; SwipeToLoadHelper watches the list and calls onLoad.
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    public void NetworkRequest(final boolean isRefresh) {
        final ProviderBean bean = new ProviderBean();
        bean.setPageSize(page_size);
        bean.setType(1);
        // A refresh always asks for page 1 and turns the load-more footer back on.
        if (isRefresh) {
            bean.setPageNum(1);
            page_num = 1;
            mAdapterWrapper.setLoadVie(true);
        } else {
            bean.setPageNum(page_num);
        }
        bean.setGoodsName(search_tv.getText().toString().trim());
        // Checked after the page number is set but before it is advanced: with total_page 3, after
        // pages 1, 2 and 3 page_num is 4, so the next onLoad hides the footer and sends nothing.
        if (!isRefresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        // Advanced before the reply so the next load asks for the following page; only the
        // load-more failure paths undo this.
        page_num++;
        RestClient.apiService().getProviderOrder(bean).enqueue(new Callback<ProviderOrderListBean>() {
            @Override
            public void onResponse(Call<ProviderOrderListBean> call, Response<ProviderOrderListBean> response) {
                if (RestClient.processResponseError(SearchSelfOrderActivity.this, response)) {
                    // returnData is written out and parsed again with fastjson to get a typed
                    // ReturnDataBean.
                    ProviderOrderListBean.ReturnDataBean bean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), ProviderOrderListBean.ReturnDataBean.class);
                    total_page = bean.getPages();
                    //第一页时清除缓存数据
                    if (isRefresh) {
                        dataArray.clear();
                    }
                    dataArray.addAll(bean.getData());
                    adapter.setData(SearchSelfOrderActivity.this, dataArray);
                    if (dataArray.size() > 0) {
                        iv_search.setVisibility(View.VISIBLE);
                        toolbar.setVisibility(View.GONE);
                    } else {
                        // An empty result brings the history tags back and resets the not-found
                        // text when history exists.
                        getHistory();
                    }
                    if (dataArray.size() > 0) {
                        llNone.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        llNone.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                } else if (!isRefresh) {
                    // Stepping back makes the next onLoad ask for the same page again.
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }

            @Override
            public void onFailure(Call<ProviderOrderListBean> call, Throwable t) {
                RestClient.processNetworkError(SearchSelfOrderActivity.this, t);
                if (!isRefresh) {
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
        // Ends the helper's loading state and redraws the wrapper so footer changes show.
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void nofify() {
        // The adapter's NotifyList callback reloads from page one, replacing dataArray.
        NetworkRequest(true);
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
}
