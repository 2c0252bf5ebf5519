/*
 * Lets the user search provider orders by goods name, keeps a recent-search history in shared
 * preferences, and shows matches in a list with pull-to-refresh and load-more. Typing in the box
 * switches between the history tag cloud and the clear icon. Pressing tv_search saves the term
 * with commitHistory and calls NetworkRequest(true). Tapping a history tag only fills the box and
 * moves that term to the front. NetworkRequest builds a ProviderBean for one page, and its
 * callback replaces or extends dataArray, hands it to the adapter, and chooses between the list,
 * the empty view and the history. page_num, total_page and ptrScroll are shared by the paging,
 * scroll and refresh callbacks.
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
import com.cytatia.goodshop.adapter.ProviderOrderListAdapter;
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
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Of the listener methods it implements, only onLoad and nofify do any work. The header callbacks
 * open, missTop and cloase are empty.
 */
public class SearchProviderOrderActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener,NewHeaderRefreshView.openClos, ProviderOrderListAdapter.NotifyList {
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
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Passed to the ProviderOrderListAdapter constructor. It stays 0 here.
     */
    int status = 0;

    /**
     * 列表刷新 loadmore
     */
    private AdapterWrapper mAdapterWrapper;

    private SwipeToLoadHelper mLoadMoreHelper;

    private Activity mContext;
    /**
     * page_num is the next page to ask for. NetworkRequest raises it before each call, and lowers
     * it again when a load-more call fails.
     */
    private int page_num = 1;
    private int page_size = 10;
    /**
     * Set from the server's page count after each successful response. NetworkRequest uses it to
     * stop load-more.
     */
    private int total_page = 1;
    protected List<ProviderOrderListBean.ReturnDataBean.DataBean> dataArray = new ArrayList<>();
    ProviderOrderListAdapter adapter;
    /**
     * True only when the last scroll event left item 0 fully visible. checkCanDoRefresh uses it to
     * allow pulling.
     */
    private boolean ptrScroll = false;


    /**
     * Holds at most the 10 newest saved terms, in stored order. Tag positions index into it.
     */
    public ArrayList<String> historyData = new ArrayList<>();
    int page=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        ButterKnife.bind(this);
        page=getIntent().getIntExtra("page", 0);
        search_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the keyboard action to default handling, so the
                // keyboard's action key starts no search.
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
                // A non-empty box shows the clear icon and hides history. Emptying it restores
                // history and also hides the empty view.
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
        // Runs after getHistory, so it replaces the message getHistory chose, even when history is
        // empty.
        tv_notfound.setText("没有搜索到相关订单");
       // Must run before any NetworkRequest, which calls mAdapterWrapper.setLoadVie on reset.
       setAdapter();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 when a screen started with request code 666 returns 888 or
        // RESULT_OK (shipping).
        if ((resultCode == 888 || resultCode == RESULT_OK) && requestCode==666){
            NetworkRequest(true);
        }
    }

    @OnClick({R.id.iv_back,R.id.iv_search, R.id.tv_search})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                // 888 is the same code onActivityResult treats as a reload signal.
                setResult(888, new Intent());

                finish();
                break;
            case R.id.tv_search:
                // toString never returns null, so only the length test matters. Text made only of
                // spaces passes here but is trimmed in the request.
                if (search_tv.getText().toString()==null||search_tv.getText().toString().length()<1){
                    ToastUtils.showToastShort("搜索内容不能为空!");
                    return;
                }
                ll_history.setVisibility(View.GONE);
                // The term is saved and the keyboard hidden before page 1 of results is fetched
                // for it.
                commitHistory(search_tv.getText().toString());
                NetworkRequest(true);
                break;
            case R.id.iv_search:
                // Returns from the results view to search mode. The toolbar comes back, the box is
                // cleared and the list is hidden.
                iv_search.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                search_tv.setText("");
                llNone.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                getHistory();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the tags each time the screen comes back, so history changes made elsewhere
        // show up.
        getHistory();
    }

    /**
     * 搜索提交
     */
    public void commitHistory(String item) {
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(search_tv.getWindowToken(), 0);
        // Setting the text fires afterTextChanged, which hides history for any non-empty item.
        search_tv.setText(item);
        String oldHistory = SPUtil.getString("newSearchHistory");
        // History is one comma-separated string, newest first. Removing entries equal to item
        // drops an earlier copy. For example "b,a,c" with item "a" becomes "b,c", which is saved
        // as "a,b,c".
        List<String> kept = new ArrayList<>(Arrays.asList(oldHistory.split(",")));
        kept.removeAll(Collections.singletonList(item));
        oldHistory = TextUtils.join(",", kept);
        // The split above already drops a lone copy of the item; this check also keeps it from
        // being stored twice.
        if (oldHistory.equals(item)) {
            oldHistory = "";
        }
        // When the history is empty, "".split(",") leaves a single "" entry, and the join gives ""
        // again. Here that means only the item is saved. For example, with no history and item
        // "a", the saved value is "a".
        if (oldHistory.length() != 0) {
            oldHistory = item + "," + oldHistory;
            SPUtil.saveString("newSearchHistory", oldHistory);
        } else {
            SPUtil.saveString("newSearchHistory", item);
        }
    }

    /**
     * 获取搜索记录
     */
    public void getHistory() {
        // Clears and refills the list on every call, so the tag adapter below always reflects the
        // saved string.
        historyData.clear();
        String items = SPUtil.getString("newSearchHistory");
        // An empty saved string means there is no history. The empty view shows the never-searched
        // message instead of the tags.
        if (items.length() == 0) {
            ll_history.setVisibility(View.GONE);
            llNone.setVisibility(View.VISIBLE);
            tv_notfound.setText("您还没有搜索过任何感兴趣的东西呢");
            return;
        }
        tv_notfound.setText("没有搜索到相关订单");
        // The empty view is hidden only while the box is empty, so a search with no results keeps
        // showing its message.
        if (search_tv.getText().length() == 0) {
            llNone.setVisibility(View.GONE);
        }
        final String[] strs = items.split(",");
        // Only the first ten entries, the newest, are shown. For example, with 15 saved terms,
        // entries 0 to 9 become tags.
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
        // A new TagAdapter is set on each call. Each chip has a text that fills the box and a
        // delete icon that removes its term.
        flow.setAdapter(new TagAdapter<String>(historyData) {
            @Override
            public View getView(FlowLayout parent, int position, final String term) {
                View view = mInflater.inflate(R.layout.item_ask_theme_flow, flow, false);
                TextView tv = (TextView) view.findViewById(R.id.tv_flow);
                ImageView iv_miss = (ImageView) view.findViewById(R.id.iv_miss);
                tv.setText(term);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both this text listener and onTagClick below pass the chip's position
                        // into historyData, which getHistory rebuilds in step with the adapter.
                        if (historyData != null && historyData.size() > 0) {
                            commitHistory(historyData.get(position));
                        }
                    }
                });
                iv_miss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion works on the full saved list, read again, not the 10 shown, so
                        // entries past the tenth are kept. remove(Object) drops only the first
                        // equal entry.
                        List<String> saved = Arrays.asList(SPUtil.getString("newSearchHistory").split(","));
                        List list = new ArrayList(saved);
                        // For example, "a,b,a" with "a" removed becomes "b,a", because only the
                        // first "a" goes.
                        list.remove(term);
                        if (list.size() > 0) {
                            // Rebuilds the comma list, then cuts off the trailing comma. For
                            // example, [b, a] gives "b,a," and then "b,a".
                            String updataStr = "";
                            for (int i = 0; i < list.size(); i++) {
                                String item = (String) list.get(i);
                                updataStr = updataStr + item + ",";
                            }
                            updataStr = updataStr.substring(0, updataStr.length() - 1);
                            SPUtil.saveString("newSearchHistory", updataStr);
                        } else {
                            SPUtil.saveString("newSearchHistory", "");
                        }
                        // Re-reads the saved string, so the chip row redraws without the deleted
                        // term.
                        getHistory();
                    }
                });
                return view;
            }
        });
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

    /**
     * 清空搜索记录
     */
    public void celarAllHistory() {
        // An empty string is what getHistory reads as having no history.
        SPUtil.saveString("newSearchHistory", "");
        getHistory();
    }

    @OnClick(R.id.iv_del)
    void del() {
        // The dialog from AskDialogUtil must contain btn_left and btn_right. The left button only
        // dismisses, and the right one clears all history.
        final Dialog dialog = new AskDialogUtil(this).DelSearchHis();
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                celarAllHistory();
                ll_history.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Header refresh callbacks. This screen reacts to none of them.
     */
    @Override
    public void open() {

    }

    @Override
    public void missTop() {

    }


    @Override
    public void cloase() {

    }

    @OnClick(R.id.iv_phonemiss)
    void miss() {
        iv_phonemiss.setVisibility(View.GONE);
        // Clearing the text and then calling getHistory brings the history tags back in place of
        // the results.
        search_tv.setText("");
        getHistory();
    }

    protected void setAdapter() {
        // header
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
                // Until a scroll event sets ptrScroll, pulling down starts no refresh. After that,
                // the default check decides.
                if(!ptrScroll){
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reset on every scroll, then set again only when item 0 is fully visible, so
                // refresh is offered only at the top.
                ptrScroll = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    ptrScroll = true;
                }
            }
        });

        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ProviderOrderListAdapter(this,status);

        // The wrapper surrounds the order adapter and is what the RecyclerView shows.
        // SwipeToLoadHelper reports reaching the end through onLoad.
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);

        recyclerView.setAdapter(mAdapterWrapper);
    }


    //刷新
    public void NetworkRequest(boolean isReset) {
        ProviderBean bean=new ProviderBean();
        bean.setPageSize(page_size);
        // Flag and type are fixed at 1 for every request. Only the page and the goods name change.
        bean.setFlag(1);
        bean.setType(1);
        // A reset always asks for page 1 and switches the load-more view back on. Otherwise the
        // stored next page is used.
        if(isReset){
            bean.setPageNum(1);
            page_num = 1;
            mAdapterWrapper.setLoadVie(true);
        }else {
            bean.setPageNum(page_num);
        }
        bean.setGoodsName(search_tv.getText().toString().trim());
        // Load-more stops once every page is loaded. For example, with total_page 3, after page 3
        // page_num is 4, so the footer is turned off and no call is made.
        if (!isReset && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        // Raised before the call, so a second onLoad during the request asks for the following
        // page. After a reset, page_num becomes 2.
        page_num++;

        RestClient.apiService().getProviderOrder(bean).enqueue(new Callback<ProviderOrderListBean>() {
            @Override
            public void onResponse(Call<ProviderOrderListBean> call, Response<ProviderOrderListBean> response) {
                if (RestClient.processResponseError(SearchProviderOrderActivity.this, response)) {
                    // The returned data is turned back into JSON and parsed as ReturnDataBean with
                    // fastjson, giving typed pages and data.
                    ProviderOrderListBean.ReturnDataBean re = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), ProviderOrderListBean.ReturnDataBean.class);
                    total_page = re.getPages();
                    // A reset replaces the loaded orders. A load-more adds the new page after the
                    // ones already shown.
                    if(isReset){
                        dataArray.clear();
                    }
                    dataArray.addAll(re.getData());
                    adapter.setData(SearchProviderOrderActivity.this,dataArray);
                    // When there are results, the search bar gives way to the search icon. When
                    // there are none, history is shown again.
                    if (dataArray.size()>0){
                        iv_search.setVisibility(View.VISIBLE);
                        toolbar.setVisibility(View.GONE);
                    }else {
                        getHistory();
                    }
                    if (dataArray.size()>0){
                        llNone.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }else {
                        llNone.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                } else if (!isReset) {
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();

            }
            @Override
            public void onFailure(Call<ProviderOrderListBean> call, Throwable t) {
                // Network errors are reported the same way, with the same page rollback and the
                // same end of loading.
                RestClient.processNetworkError(SearchProviderOrderActivity.this, t);
                if (!isReset) {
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
        // Does nothing until setAdapter has created the helper and the wrapper.
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void nofify() {
        NetworkRequest(true);
    }
}
