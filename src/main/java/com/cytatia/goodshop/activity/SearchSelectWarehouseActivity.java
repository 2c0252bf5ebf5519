/*
 * Lets the user search depots by keyword and hands the tapped one back to the calling screen. Past
 * search terms live in SPUtil under "newSearchHistory" as one comma-joined string: commitHistory
 * writes it newest-first, and getHistory reads up to ten entries into the tag flow. A search click
 * or a pull-to-refresh calls NetworkRequest, which sends the trimmed field text to depotList and
 * fills dataArray and the adapter. Tapping a row returns that entry in the result Intent under
 * "data" and finishes. The incoming "data" extra only labels the currently selected depot.
 */
package com.cytatia.goodshop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.SelectWarehouseAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.MallDepotListEntity;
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
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchSelectWarehouseActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos{

    @BindView(R.id.search_tv)
    EditText search_tv;

    @BindView(R.id.iv_del)
    ImageView iv_del;

    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.ll_now)
    LinearLayout ll_now;

    @BindView(R.id.flow)
    TagFlowLayout flow;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    @BindView(R.id.tv_now)
    TextView tv_now;
    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.iv_phonemiss)
    ImageView iv_phonemiss;

    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.iv_notfound)
    ImageView iv_notfound;//无搜索结果

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;

    private Activity mContext;

    SelectWarehouseAdapter adapter;

    int status = 0;
    private int page_num = 1;
    private int page_size = 10;
    private int total_page = 1;

    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;

    /**
     * Holds the depot entries in the order they are shown. The row-click handler indexes it
     * directly, so it is handed to adapter.setData after every change.
     */
    protected ArrayList dataArray = new ArrayList<>();

    /**
     * True only while the first row is fully visible. checkCanDoRefresh reads it to decide whether
     * a pull may start a refresh.
     */
    private boolean ptrScroll = false;

    /**
     * The terms currently shown as tags, at most ten. getHistory clears and rebuilds it, and tag
     * clicks read it by position.
     */
    public ArrayList<String> historyData = new ArrayList<>();

    int page = 0;

    /**
     * Stays null when the caller passes no "data" extra, and the header then shows the
     * no-depot-selected text.
     */
    MallDepotListEntity.ReturnData depotData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_select_warehouse);
        ButterKnife.bind(this);
        tv_notfound.setText("没有搜索到相关订单");

        page = getIntent().getIntExtra("page",0);

        // Returning false leaves the IME action unhandled, so the keyboard's action key starts no
        // search here. Searching goes through tv_search or pull-to-refresh.
        search_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        search_tv.setHint("搜索我的订单");


        depotData = (MallDepotListEntity.ReturnData) getIntent().getSerializableExtra("data");
        if (depotData !=null){
            tv_now.setText(depotData.getName());
        }else{
            tv_now.setText("暂未选择仓库");
        }

        search_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Non-empty text shows the clear icon and hides the history panel. Empty text brings
            // the history back and hides the empty-state panel.
            @Override
            public void afterTextChanged(Editable s) {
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

        // onResume calls getHistory again, so on first start the tags are built twice: here and
        // right after in onResume.
        getHistory();

        // Must run before any NetworkRequest, because that method dereferences mAdapterWrapper and
        // adapter, which are created here.
        setAdapter();
    }


    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // toString() never returns null, so the length test does the real work.
                // Whitespace-only text such as "  " passes this check, but the request then sends
                // "" after trim().
                if (search_tv.getText().toString() == null || search_tv.getText().toString().length() < 1) {
                    ToastUtils.showToastShort("搜索内容不能为空!");
                    return;
                }

                ll_history.setVisibility(View.GONE);
                ll_now.setVisibility(View.VISIBLE);
                // commitHistory hides the keyboard and rewrites the field with the same term
                // before NetworkRequest reads the field.
                commitHistory(search_tv.getText().toString());
                NetworkRequest(true);

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getHistory();
    }


    /**
     * Moves the term to the front of the stored history without duplicating it. Example: stored
     * "a,b,c" and term "b" split to [a,b,c], removeAll gives [a,c], the join gives "a,c", and the
     * saved value is "b,a,c". If the stored value is empty, split yields one empty entry, the join
     * gives "" and only the term is saved. A term that contains a comma is saved as is and later
     * reads back as several entries.
     */
    public void commitHistory(String term) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search_tv.getWindowToken(), 0); //强制隐藏键盘
        search_tv.setText(term);

        String oldHistory = SPUtil.getString("newSearchHistory");
        List<String> oldList = new ArrayList<String>(Arrays.asList(oldHistory.split(",")));
        oldList.removeAll(Collections.singletonList(term));
        String newOldHistory = TextUtils.join(",", oldList);
        // Entries are compared whole, so other entries stay intact. If the old history was just
        // this query, it is dropped here so it is not stored twice.
        if (newOldHistory.equals(term)) {
            newOldHistory = "";
        }
        // The new term is prepended, so index 0 is always the most recent search.
        newOldHistory = newOldHistory.length() != 0 ? term + "," + newOldHistory : term;
        SPUtil.saveString("newSearchHistory", newOldHistory);
    }



    /**
     * Rebuilds the history tags from storage. With nothing stored, it shows the empty state with
     * the never-searched message and returns before touching flow. Otherwise it keeps the first
     * ten entries, which are the ten newest because commitHistory prepends. For example, 12 stored
     * entries give indices 0 to 9.
     */
    public void getHistory() {
        historyData.clear();
        String history = SPUtil.getString("newSearchHistory");
        if (history.length() == 0) {
            ll_history.setVisibility(View.GONE);
            llNone.setVisibility(View.VISIBLE);
            tv_notfound.setText("您还没有搜索过任何感兴趣的东西呢");
            return;
        }
        // This sets the message shown later if a search finds nothing. NetworkRequest overwrites
        // it in its empty branch.
        tv_notfound.setText("没有搜索到相关仓库");
        // The empty-state panel is hidden only when the field is empty, so a showing no-results
        // state for a typed query is left alone.
        if (search_tv.getText().length() == 0) {
            llNone.setVisibility(View.GONE);
        }
        final String[] strs = history.split(",");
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

        // A fresh TagAdapter is set on each call, so every tag view and its listeners are rebuilt
        // from historyData.
        flow.setAdapter(new TagAdapter<String>(historyData) {
            @Override
            public View getView(FlowLayout parent, final int position, final String term) {

                View v = mInflater.inflate(R.layout.item_ask_theme_flow, flow, false);
                TextView text = (TextView) v.findViewById(R.id.tv_flow);
                ImageView imageView = (ImageView) v.findViewById(R.id.iv_miss);
                text.setText(term);
                // A tag click only moves the term to the front and fills the field; it sends no
                // request and does not redraw the tags.
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (historyData != null && historyData.size() > 0) {
                            commitHistory(historyData.get(position));
                        }
                    }
                });
                // Removes the first stored entry equal to this tag's term, then rewrites the
                // string. Example: "a,b" minus "a" leaves [b], which builds "b," and the substring
                // trims it to "b". getHistory then redraws the tags.
                imageView.setOnClickListener(new View.OnClickListener() {//删除单个历史记录
                    @Override
                    public void onClick(View v) {
                        List<String> stringList = Arrays.asList(SPUtil.getString("newSearchHistory").split(","));
                        List<String> list = new ArrayList<String>(stringList);
                        list.remove(term);
                        if (list.size() > 0) {
                            String newHistory = "";
                            for (int i = 0; i < list.size(); i++) {
                                newHistory += list.get(i) + ",";
                            }
                            SPUtil.saveString("newSearchHistory", newHistory.substring(0, newHistory.length() - 1));
                        } else {
                            SPUtil.saveString("newSearchHistory", "");
                        }
                        getHistory();
                    }
                });
                return v;
            }
        });
    }

    /**
     * Saving "" makes getHistory take its empty branch, which hides the history and shows the
     * never-searched message.
     */
    public void celarAllHistory() {
        SPUtil.saveString("newSearchHistory", "");
        getHistory();
    }

    //清空历史记录
    void del() {
        final Dialog dialog = new AskDialogUtil(this).DelSearchHis();
        final TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        final TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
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


    //隐藏删除按钮并清空输入框
    void miss() {
        iv_phonemiss.setVisibility(View.GONE);
        search_tv.setText("");
    }


    /**
     * Wires up the pull-to-refresh header, the scroll tracking that gates refresh, the adapter
     * wrapped with load-more support, and the row click that returns a result.
     */
    protected void setAdapter() {
        final NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                NetworkRequest(true);

            }
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // ptrScroll starts false and changes only in onScrolled, so a pull is refused
                // until a scroll callback has seen the first row fully visible.
                if (!ptrScroll) {
                    return false;
                } else {
                    return super.checkCanDoRefresh(frame, content, header);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ptrScroll = false;
                RecyclerView mRecyclerView = recyclerView;
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                // The cast needs Util.getRecyclerViewManager to return a LinearLayoutManager. An
                // empty list gives RecyclerView.NO_POSITION (-1), so ptrScroll stays false.
                int firstVisibleItemPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItemPosition == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new SelectWarehouseAdapter(this);
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        // The helper reports the end of the list through setLoadMoreListener(this), which lands in
        // onLoad.
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
        // position indexes dataArray. The chosen entry must be Serializable to go into the result
        // Intent.
        adapter.OnItemClickListen(position -> {
            setResult(RESULT_OK, new android.content.Intent().putExtra("data", (java.io.Serializable) dataArray.get(position)));
            finish();
        });
    }


    /**
     * Sends the trimmed field text with no page parameters. isRefresh true clears dataArray first;
     * false appends the whole response to what is already listed.
     */
    public void NetworkRequest(final boolean isRefresh) {
        mAdapterWrapper.setLoadVie(false);

            Call<MallDepotListEntity> call = null;
            call = RestClient.apiService().depotList(search_tv.getText().toString().trim());
            call.enqueue(new Callback<MallDepotListEntity>() {
                @Override
                public void onResponse(Call<MallDepotListEntity> call, Response<MallDepotListEntity> response) {
                    // The body is used only when processResponseError accepts the response.
                    // Otherwise the list and panels stay as they were.
                    if (RestClient.processResponseError(SearchSelectWarehouseActivity.this, response)) {
                        if (isRefresh){
                            dataArray.clear();
                        }
                        dataArray.addAll(response.body().getReturnData());
                        adapter.setData(dataArray);
                        if (dataArray.size()>0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            ll_now.setVisibility(View.VISIBLE);
                            // Counts every row in dataArray. For example, a refresh with 3 results
                            // shows 3; a later load-more that appends 3 more shows 6.
                            tv_num.setText("共"+dataArray.size()+"条");
                        }else{
                            // getHistory runs first and sets its own not-found text. The next line
                            // must follow it so the no-results message wins.
                            getHistory();
                            tv_notfound.setText("没有搜索到相关订单");
                            ll_now.setVisibility(View.GONE);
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
                    }
                    // Runs for every response, accepted or not, so the load-more footer and the
                    // refresh header stop either way.
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
                @Override
                public void onFailure(Call<MallDepotListEntity> call, Throwable t) {
                    // Only the refresh header is stopped on failure. dataArray and the panels keep
                    // their previous state.
                    RestClient.processNetworkError(SearchSelectWarehouseActivity.this, t);
                    ptrMain.refreshComplete();
                }
            });
    }

    /**
     * missTop, open and cloase fulfil NewHeaderRefreshView.openClos, because the header is built
     * with this activity as its listener.
     */
    @Override
    public void missTop() {

    }

    /**
     * Triggered by SwipeToLoadHelper when the user reaches the end of the list. It appends rather
     * than replaces.
     */
    @Override
    public void onLoad() {
        NetworkRequest(false);
    }

    /**
     * The null checks make this a no-op if setAdapter has not created the helper and wrapper yet.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            // 结束加载更多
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

}
