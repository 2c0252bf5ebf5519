/*
 * Runs a search screen with two parts: a locally saved search history and a paged result list
 * backed by a network query. The history is a comma-separated string in SPUtil under
 * "newSearchHistory", with the newest entry first. Up to 10 entries appear as tags that can be
 * reused or removed one at a time. A search saves its term and then queries page 1 from one of two
 * RestClient endpoints, chosen by the "type" intent extra. Results go into dataArray or
 * dataArray2, which feed InvitationRecordAdapter through an AdapterWrapper. Pull-to-refresh
 * reloads from page 1, and SwipeToLoadHelper's onLoad fetches the next page; both share page_num
 * and total_page.
 */
package com.cytatia.goodshop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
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
import com.cytatia.goodshop.adapter.InvitationRecordAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.ActivityChannelBean;
import com.cytatia.goodshop.bean.QueryInvitationRecordBean;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 邀约记录搜索页面
 */
public class SearchInvitationRecordActivity extends BaseActivity implements  SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_tv)
    EditText search_tv;
    @BindView(R.id.iv_search)

    ImageView iv_search;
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

    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    @BindView(R.id.flow)
    TagFlowLayout flow;

    @BindView(R.id.iv_phonemiss)
    ImageView iv_phonemiss;

    /**
     * Summary row shown when a search returns rows. tv_searchN shows the server's total followed
     * by 条, and tv_searchV shows the trimmed search term.
     */
    @BindView(R.id.searchV)
    LinearLayout searchV;

    @BindView(R.id.tv_searchN)
    TextView tv_searchN;

    @BindView(R.id.tv_searchV)
    TextView tv_searchV;


    InvitationRecordAdapter adapter;

    /**
     * Read from the "type" intent extra, defaulting to 1. A value of 1 queries
     * queryInvitationRecord into dataArray; any other value queries getActivityChannel into
     * dataArray2.
     */
    int type;
    int status = 0;

    /**
     * This is the next page to request, not the last one loaded. NetworkRequest sends it and then
     * increments it, and a failed load-more decrements it so the same page is requested again.
     */
    private int page_num = 1; //默认从第一页开始
    private int page_size = 10; //默认一页请求10个数据

    /**
     * Replaced by each successful response. Load-more stops sending requests once page_num exceeds
     * it.
     */
    private int total_page = 1;
    protected List<QueryInvitationRecordBean.ReturnDataBean.DataBean> dataArray = new ArrayList<>();
    protected List<ActivityChannelBean.ReturnDataBean.ListBean> dataArray2 = new ArrayList<>();
    private Activity mContext;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * True only while the first list item is fully visible. It starts false, so pull-to-refresh
     * cannot begin until the list has been scrolled at least once.
     */
    private boolean ptrScroll = false;



    /**
     * Holds at most the first 10 saved history entries, in saved order. The tag adapter and its
     * click handlers index into this list.
     */
    public ArrayList<String> historyData = new ArrayList<>();
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        // Binding has to follow setContentView, because ButterKnife looks the views up in the
        // content just set.
        ButterKnife.bind(this);
        page = getIntent().getIntExtra("page", 0);
        type = getIntent().getIntExtra("type", 1);

        // Returning false leaves the keyboard action unhandled here, so pressing the keyboard's
        // search or enter key does not start a query. Only tv_search does.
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
                // Non-empty text shows the clear icon and hides history. Empty text restores
                // history and hides the empty-state view. Because setText also fires this watcher,
                // programmatic changes switch these views as well.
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
        tv_notfound.setText("没有搜索到相关店铺");
        // setAdapter creates mAdapterWrapper, and NetworkRequest dereferences it, so no search may
        // run before this call.
        setAdapter();
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Returns from the results header to the search bar. iv_search is shown only after a
            // type≠1 search with results. Clearing the text also makes the watcher show the
            // history panel.
            case R.id.iv_search:
                iv_search.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                search_tv.setText("");
                llNone.setVisibility(View.VISIBLE);
                getHistory();
                break;
            case R.id.tv_search:
                ll_history.setVisibility(View.GONE);
                // toString never returns null, so only the length test has effect. Whitespace-only
                // text passes it and is saved to history, while the query sends the trimmed term.
                if (search_tv.getText().toString() == null || search_tv.getText().toString().length() < 1) {
                    ToastUtils.showToastShort("搜索内容不能为空!");
                    return;
                }
                // Saving first also hides the keyboard before the request reads search_tv.
                commitHistory(search_tv.getText().toString());
                NetworkRequest(true);

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getHistory();
        // getHistory makes ll_history visible whenever entries exist, so it is hidden again if a
        // term is already typed.
        if (search_tv.getText().length() > 0) {
            ll_history.setVisibility(View.GONE);
        }
    }

    /**
     * Moves value to the front of the saved history without duplicating it. For example, saved
     * "a,b,c" with value "b" splits to [a,b,c], removeAll leaves [a,c], and the method saves
     * "b,a,c". With nothing saved, splitting "" gives [""], the join is "", and the method saves
     * just "b". There is no size cap here; only the display is limited to 10.
     */
    public void commitHistory(String value) {
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(search_tv.getWindowToken(), 0);
        // Setting the text fires the watcher, which hides history when value is non-empty. It does
        // not start a query, so choosing a history tag only fills the box and reorders history.
        search_tv.setText(value);
        String temp = SPUtil.getString("newSearchHistory");
        List<String> entries = new ArrayList<>(Arrays.asList(temp.split(",")));
        entries.removeAll(Collections.singleton(value));
        temp = TextUtils.join(",", entries);
        // Only a value containing a comma can reach this branch. For example, saved "x,y" with
        // value "x,y" splits into parts that do not equal the value, so the join equals the value
        // and is dropped to avoid saving "x,y,x,y".
        if (temp.equals(value)) {
            temp = "";
        }
        SPUtil.saveString("newSearchHistory", temp.length() == 0 ? value : value + "," + temp);
    }
    public void getHistory() {
        historyData.clear();
        String temp = SPUtil.getString("newSearchHistory");
        // Handles the empty case before splitting, because "".split(",") yields one empty entry
        // that would otherwise show as a blank tag.
        if (temp.length() == 0) {
            ll_history.setVisibility(View.GONE);
            return;
        }
        final String[] strs = temp.split(",");
        // Only the first 10 entries are displayed; the older ones stay saved and come back as
        // newer ones are removed.
        if (strs.length > 10) {
            for (int i = 0; i < 10; i++) {
                historyData.add(strs[i]);
            }
        } else {
            for (int i = 0; i < strs.length; i++) {
                historyData.add(strs[i]);
            }
        }
        ll_history.setVisibility(View.VISIBLE);
        final LayoutInflater mInflater = LayoutInflater.from(this);
        // A new adapter is built on each call, so the position captured in each tag's click
        // handler always matches the historyData it was built from.
        flow.setAdapter(new TagAdapter<String>(historyData) {

            public android.view.View getView(FlowLayout parent, final int position, final String term) {
                android.view.View view = mInflater.inflate(R.layout.item_ask_theme_flow, flow, false);

                TextView name = view.findViewById(R.id.tv_flow);
                ImageView iv_miss = view.findViewById(R.id.iv_miss);
                name.setText(term);

                // Tapping the text does the same as the tag click below: it commits that entry,
                // moving it to the front of history.
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (historyData != null && historyData.size() > 0) {
                            final String info = historyData.get(position);
                            commitHistory(info);
                        }
                    }
                });
                iv_miss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rebuilds from the full saved list, not from historyData, so entries
                        // beyond the first 10 are kept. Only the first equal entry is removed.
                        List<String> list = Arrays.asList(SPUtil.getString("newSearchHistory").split(","));
                        List<String> list1 = new ArrayList<>(list);
                        // remove(Object) drops only the first matching element. Because
                        // commitHistory keeps entries unique, that is normally the only copy.
                        list1.remove(term);
                        String newHis = "";
                        if (list1.size() > 0) {
                            for (int i = 0; i < list1.size(); i++) {
                                newHis = newHis + list1.get(i) + ",";
                            }
                            // Trims the trailing comma from the join. For example, [a,c] becomes
                            // "a,c," and is saved as "a,c".
                            SPUtil.saveString("newSearchHistory", newHis.substring(0, newHis.length() - 1));
                        } else {
                            SPUtil.saveString("newSearchHistory", "");
                        }

                        // Rebuilding the tags hides the panel if this was the last entry.
                        getHistory();
                    }
                });

                return view;
            }

        });

        flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(android.view.View view, int position, FlowLayout parent) {
                if (historyData != null && historyData.size() > 0) {
                    final String info = historyData.get(position);
                    commitHistory(info);
                }
                return true;
            }

        });
    }

    public void celarAllHistory() {
        SPUtil.saveString("newSearchHistory", "");
        getHistory();
    }

    @OnClick({R.id.iv_del})
    void  del(){
        // The confirmation dialog comes from AskDialogUtil.DelSearchHis. Its btn_left only closes
        // it, while btn_right erases all saved history first.
        Dialog dialog=new AskDialogUtil(this).DelSearchHis();
        TextView btn_left=dialog.findViewById(R.id.btn_left);
        TextView btn_right=dialog.findViewById(R.id.btn_right);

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
    void  miss(){
        // Clearing the text makes the watcher show the history panel, and getHistory then hides it
        // again if nothing is saved.
        iv_phonemiss.setVisibility(View.GONE);
        search_tv.setText("");
        getHistory();
    }


    protected void setAdapter() {
        // This activity is passed as the header's openClos listener, but its cloase, open and
        // missTop callbacks are empty.
        final NewHeaderRefreshView headerRefreshView = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(headerRefreshView);
        ptrMain.addPtrUIHandler(headerRefreshView);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                NetworkRequest(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Vetoes the pull unless the first item was fully visible at the last scroll; the
                // default handler then still checks that the content can't scroll up.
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
                // The cast requires the manager from Util.getRecyclerViewManager to be a
                // LinearLayoutManager; any other type would throw ClassCastException on the first
                // scroll.
                LinearLayoutManager localLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int i = localLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
                // The call returns 0 only when the first item is fully visible; it returns -1 when
                // no item is fully visible.
                if (i == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new InvitationRecordAdapter(this);
        // The wrapper, not adapter, is set on the RecyclerView, and onLoadMoreComplete notifies
        // the wrapper. Data changes must therefore go through setData or setData2 and then that
        // notify.
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        // The helper watches recyclerView and calls onLoad on this activity when more items are
        // wanted.
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    /**
     * Builds the query from the current trimmed text and sends page_num. For example, a refresh
     * sends page 1 and leaves page_num at 2. With total_page 3, load-mores then send 2 and 3,
     * leaving page_num at 4. The next load-more finds 4 > 3, switches the footer off through
     * setLoadVie(false), and returns without a request.
     */
    private void NetworkRequest(final boolean isRefresh) {
        if (type==1){
            Map map = new HashMap();
            map.put("channelOrgId", SPUtil.getString("orgId") );
            map.put("type", "0");
            map.put("searchName", search_tv.getText().toString().trim());
            map.put("pageSize", "10");
            if (isRefresh) {
                page_num = 1;
                // Turns the load-more footer back on in case an earlier search had reached its
                // last page.
                mAdapterWrapper.setLoadVie(true);
                map.put("pageNum", page_num + "");
            } else {
                map.put("pageNum", page_num + "");
            }
            // A refresh never stops here, because page_num was just set to 1.
            if (!isRefresh && page_num > total_page) {
                mAdapterWrapper.setLoadVie(false);
                return;
            }
            page_num = page_num + 1;
            RestClient.apiService().queryInvitationRecord(map).enqueue(new Callback<QueryInvitationRecordBean>() {
                @Override
                public void onResponse(Call<QueryInvitationRecordBean> call, final Response<QueryInvitationRecordBean> response) {
                    if (RestClient.processResponseError(SearchInvitationRecordActivity.this, response)) {
                        // Serializes the returned payload to JSON and parses it back as
                        // ReturnDataBean with fastjson, then reads pages, data and count from that
                        // copy.
                        QueryInvitationRecordBean.ReturnDataBean returnDataBean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), QueryInvitationRecordBean.ReturnDataBean.class);
                        total_page = returnDataBean.getPages();
                        if (isRefresh) {
                            // A refresh replaces the list, while a load-more appends the new page
                            // to the rows already shown.
                            dataArray.clear();
                        }
                        dataArray.addAll(returnDataBean.getData());
                        adapter.setData(dataArray,1);
                        if (dataArray.size() > 0) {
                            llNone.setVisibility(View.GONE);
                            searchV.setVisibility(View.VISIBLE);
                            // This shows the count reported by the server, which can exceed the
                            // rows loaded so far.
                            tv_searchN.setText(returnDataBean.getCount()+"条");
                            tv_searchV.setText(search_tv.getText().toString().trim());

                        } else {
                            llNone.setVisibility(View.VISIBLE);
                            searchV.setVisibility(View.GONE);
                        }
                        onLoadMoreComplete();
                        ptrMain.refreshComplete();
                    } else {
                        // Only a load-more is rolled back. After a failed refresh, page_num stays
                        // at 2, so the next load-more asks for page 2.
                        if (!isRefresh) {
                            page_num = page_num - 1;
                        }
                        onLoadMoreComplete();
                        ptrMain.refreshComplete();
                    }
                }
                @Override
                public void onFailure(Call<QueryInvitationRecordBean> call, Throwable t) {
                    RestClient.processNetworkError(SearchInvitationRecordActivity.this, t);
                    if (!isRefresh) {
                        page_num = page_num - 1;
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            });
        }else {
            // The channel query uses the keys orgId and keyWord instead of channelOrgId, type and
            // searchName, but it pages the same way.
            Map map = new HashMap();
            map.put("orgId", SPUtil.getString("orgId"));
            map.put("keyWord", search_tv.getText().toString().trim());
            map.put("pageSize", "10");
            if (isRefresh) {
                page_num = 1;
                map.put("pageNum", page_num + "");
                mAdapterWrapper.setLoadVie(true);
            } else {
                map.put("pageNum", page_num + "");
            }

            if (!isRefresh && page_num > total_page) {
                mAdapterWrapper.setLoadVie(false);
                return;
            }
            page_num = page_num + 1;
            RestClient.apiService().getActivityChannel(map).enqueue(new Callback<ActivityChannelBean>() {
                @Override
                public void onResponse(Call<ActivityChannelBean> call, final Response<ActivityChannelBean> response) {
                    if (RestClient.processResponseError(SearchInvitationRecordActivity.this, response)) {
                        ActivityChannelBean.ReturnDataBean returnDataBean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), ActivityChannelBean.ReturnDataBean.class);
                        // Read directly from the response body's getTotalPage rather than from the
                        // parsed copy.
                        total_page = response.body().getReturnData().getTotalPage();
                        if (isRefresh) {
                            dataArray2.clear();
                        }
                        dataArray2.addAll(returnDataBean.getList());
                        adapter.setData2(dataArray2,2);

                        if (dataArray2.size() > 0) {
                            llNone.setVisibility(View.GONE);
                            // Swaps the search toolbar for the iv_search button; tapping that
                            // button runs the iv_search case in onClick and restores the bar.
                            iv_search.setVisibility(View.VISIBLE);
                            toolbar.setVisibility(View.GONE);
                            searchV.setVisibility(View.VISIBLE);
                            tv_searchV.setText(search_tv.getText().toString().trim());
                            tv_searchN.setText(response.body().getReturnData().getTotal()+"条");

                        } else {
                            llNone.setVisibility(View.VISIBLE);
                            searchV.setVisibility(View.GONE);
                            // With no rows, the saved history is shown again below the empty-state
                            // view.
                            getHistory();
                        }
                        onLoadMoreComplete();
                        ptrMain.refreshComplete();
                    } else {
                        if (!isRefresh) {
                            page_num = page_num - 1;
                        }
                        onLoadMoreComplete();
                        ptrMain.refreshComplete();
                    }
                }
                @Override
                public void onFailure(Call<ActivityChannelBean> call, Throwable t) {
                    RestClient.processNetworkError(SearchInvitationRecordActivity.this, t);
                    if (!isRefresh) {
                        page_num = page_num - 1;
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            });
        }



    }




    @Override
    public void onLoad() {
        // Called by SwipeToLoadHelper. It requests the next page without clearing the current
        // rows.
        NetworkRequest(false);
    }

    public void onLoadMoreComplete() {
        // The guard covers calls before setAdapter has created the helper and wrapper. The call
        // ends the loading state and redraws the list for both refresh and load-more.
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void cloase() {

    }

    @Override
    public void open() {

    }

    @Override
    public void missTop() {

    }
}
