/*
 * Search screen for after-sale orders. Typing a goods name and pressing tv_search saves the term
 * into a comma-separated history kept by SPUtil under "newSearchHistory". It then requests page 1
 * of the order list filtered by the intent's type and the stored orgId. tv_search's own text
 * serves as the mode flag: "搜索" runs a search, and after a successful response it reads "取消" and
 * resets to the history view. Up to ten history terms appear as chips in a TagFlowLayout, and the
 * chips can re-submit or delete a term. Results fill a RecyclerView behind an AdapterWrapper.
 * Pull-to-refresh (allowed only at the top) and SwipeToLoadHelper's load-more both go through
 * NetworkRequest, which shares page_num, total_page and dataArray across calls.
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

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.AfterSaleOrderListAdapter;
import com.cytatia.goodshop.adapter.ProviderOrderListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.AfterSaleOrderListBean;
import com.cytatia.goodshop.bean.BaseJSON;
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

public class SearchAfterOrderActivity extends BaseActivity  implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos, ProviderOrderListAdapter.NotifyList {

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
    @BindView(R.id.search_num)
    TextView search_num;
    @BindView(R.id.tv_search)
    TextView tv_search;
    private Activity mContext;
    /**
     * 1-based number of the next page to ask for. NetworkRequest resets it to 1 for a new search
     * and advances it on every request it sends.
     */
    private int page_num = 1;
    private int page_size = 10;
    /**
     * Page count from the latest successful response. A load-more stops once page_num goes past
     * it.
     */
    private int total_page = 1;

    AfterSaleOrderListAdapter adapter;
    /**
     * Rows from every page loaded so far; a new search clears it before adding page 1.
     */
    protected List<AfterSaleOrderListBean.ReturnDataBean> dataArray = new ArrayList<>();
    /**
     * True only while the first list item is fully visible; checkCanDoRefresh reads it to allow
     * pull-to-refresh.
     */
    private boolean ptrScroll = false;

    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * Rebuilt by getHistory from the saved string and capped at ten terms; the chip adapter reads
     * from it.
     */
    public ArrayList<String> historyData = new ArrayList<>();
    int page=0;
    /**
     * Sent as a string in the request body and parsed with Integer.valueOf for the adapter in
     * setAdapter, so the intent extra must hold a decimal integer.
     */
    private String type="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_after_order);
        ButterKnife.bind(this);
        page=getIntent().getIntExtra("page",0);
        type=getIntent().getStringExtra("type");
        // Returning false leaves the editor action unconsumed, so the keyboard's default handling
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
                // Non-empty input shows the clear icon and hides the history. Clearing the box
                // brings the history back and hides the not-found block.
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
        // getHistory may set the "never searched" text, and the next line then replaces it with
        // the no-orders message.
        getHistory();
        tv_notfound.setText("没有搜索到相关订单");
        // Must run before any NetworkRequest, which dereferences mAdapterWrapper.
        setAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only for this exact request code and result code pair.
        if (resultCode == 888 && requestCode == 666) {
            NetworkRequest(true);
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_search,R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Hands 888 back to the caller, the same result code this screen's
                // onActivityResult reacts to.
                setResult(888, new Intent());
                finish();
                break;
            case R.id.iv_search:
                // Returns from a result list to the empty search box and the saved history.
                iv_search.setVisibility(View.GONE);
                search_num.setVisibility(View.GONE);
                search_tv.setText("");
                llNone.setVisibility(View.VISIBLE);
                ptrMain.setVisibility(View.GONE);
                getHistory();
                break;
            case R.id.tv_search:
                // Any text other than "搜索" (set to "取消" by a successful response) means the button
                // cancels the current results.
                if (tv_search.getText().toString().equals("搜索")){
                    if (search_tv.getText().toString()==null||search_tv.getText().toString().length()<1){
                        // An empty box only shows a toast; nothing is saved or requested.
                        ToastUtils.showToastShort("搜索内容不能为空!");
                        return;
                    }
                    ll_history.setVisibility(View.GONE);
                    // commitHistory writes the term back into search_tv before NetworkRequest
                    // reads the box for the goods name.
                    commitHistory(search_tv.getText().toString());
                    NetworkRequest(true);
                }else {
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

    @Override
    public void onResume() {
        super.onResume();
        getHistory();
    }
    /**
     * 提交搜索内容
     */
    public void commitHistory(String add) {
        // Hides the soft keyboard before the term is stored.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search_tv.getWindowToken(), 0);
        search_tv.setText(add);

        String historyArr = SPUtil.getString("newSearchHistory");

        String oldStr = "";
        // Rebuilds the saved list without entries equal to the new term. For example, history
        // "a,b,c" with term "b" gives oldStr "a,c". An empty history splits into one empty entry
        // and leaves oldStr empty.
        for (String entry : historyArr.split(",")) {
            if (!entry.equals(add)) {
                oldStr = oldStr.length() == 0 ? entry : oldStr + "," + entry;
            }
        }
        // When the term was the only entry, oldStr ends up empty. Clearing it here also
        // keeps "b" from being saved as "b,b".
        if (oldStr.equals(add)) {
            oldStr = "";
        }
        // The term goes in front, so the newest search comes first: "b" plus "a,c" is saved as
        // "b,a,c". With nothing older, just "b" is saved, without a trailing comma.
        if (oldStr.length() != 0) {
            add = add + "," + oldStr;
        }
        // No limit is applied when saving; only the display is capped at ten.
        SPUtil.saveString("newSearchHistory", add);
    }

    /**
     * 获取历史数据
     */
    public void getHistory() {
        // Cleared first because every call rebuilds the chip list from the saved string.
        historyData.clear();

        //string转数组转集合
        String string = SPUtil.getString("newSearchHistory");
        // An empty string means no history. The method hides the history block, shows the
        // placeholder and returns before any chip adapter is set.
        if (string.length() == 0) {
            ll_history.setVisibility(View.GONE);
            llNone.setVisibility(View.VISIBLE);
            tv_notfound.setText("您还没有搜索过任何感兴趣的东西呢");
            return;
        } else {
            tv_notfound.setText("没有搜索到相关订单");
        }
        llNone.setVisibility(View.GONE);
        final String[] strs = string.split(",");
        // Takes the first ten entries, which are the newest because commitHistory prepends. A
        // saved list of 12 shows entries 0 to 9.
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
            public View getView(FlowLayout parent, final int position, final String term) {
                // Inflated without attaching; the flow layout adds the returned view itself.
                View mview = mInflater.inflate(R.layout.item_ask_theme_flow, flow, false);
                TextView tv_flow = (TextView) mview.findViewById(R.id.tv_flow);
                ImageView iv_miss = (ImageView) mview.findViewById(R.id.iv_miss);
                tv_flow.setText(term);
                tv_flow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (historyData != null && historyData.size() > 0) {
                            // Re-submitting a chip moves its term to the front of the history and
                            // fills the search box; it does not call NetworkRequest.
                            commitHistory(historyData.get(position));
                        }
                    }
                });
                iv_miss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Works on the full saved list, not just the 10 shown, so entries past
                        // the tenth survive a deletion. remove(Object) drops only the first entry
                        // equal to the chip's text.
                        List list= Arrays.asList(SPUtil.getString("newSearchHistory").split(","));
                        List arrayList=new ArrayList(list);
                        arrayList.remove(term);

                        if (arrayList != null && arrayList.size() > 0) {
                            String add = "";
                            for (int i = 0; i < arrayList.size(); i++) {
                                // Joins with a trailing comma, then cuts the last character:
                                // ["a","c"] becomes "a,c," and is saved as "a,c".
                                add = add + arrayList.get(i) + ",";
                            }
                            SPUtil.saveString("newSearchHistory", add.substring(0, add.length() - 1));
                        } else {
                            // Saving an empty string makes the following getHistory take its
                            // no-history branch.
                            SPUtil.saveString("newSearchHistory", "");
                        }
                        // Rebuilds the chips from the updated string.
                        getHistory();

                    }
                });
                return mview;
            }
        });
        // Tapping anywhere on a chip also re-submits its term; returning true marks the tap as
        // handled.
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

    /**
     * 清空全部历史
     */
    public void celarAllHistory() {
        // An empty string is how an empty history is represented; see getHistory's first check.
        SPUtil.saveString("newSearchHistory", "");
        getHistory();
    }


    /**
     * 删除历史提示框
     */
    @OnClick(R.id.iv_del)
    void del() {
        AskDialogUtil askDialogUtil = new AskDialogUtil(this);
        // The dialog's layout must contain btn_left and btn_right, because both lookups below are
        // used without a null check.
        final Dialog dialog = askDialogUtil.DelSearchHis();

        //dialog显示确认信息
        TextView cancel = (TextView) dialog.findViewById(R.id.btn_left);
        TextView submit = (TextView) dialog.findViewById(R.id.btn_right);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the confirm button clears the history; cancel just closes the dialog.
                celarAllHistory();
                ll_history.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * 清除输入框内容
     */
    @OnClick(R.id.iv_phonemiss)
    void miss() {
        // Same reset as cancelling in onClick, but it also hides the clear icon.
        iv_phonemiss.setVisibility(View.GONE);
        search_num.setVisibility(View.GONE);
        tv_search.setText("搜索");
        ll_history.setVisibility(View.VISIBLE);
        ptrMain.setVisibility(View.GONE);
        search_tv.setText("");
        getHistory();
    }
    /**
     * Connects pull-to-refresh, load-more and the adapter's delete callback. It must run after
     * ButterKnife.bind so that ptrMain and recyclerView are set.
     */
    protected void  setAdapter(){
        //实例化控件
        NewHeaderRefreshView header=new NewHeaderRefreshView(this,this);
        //设置头部View
        ptrMain.setHeaderView(header);
        //刷新事件
        ptrMain.addPtrUIHandler(header);
        //刷新事件
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            //下拉刷新
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always restarts from page 1 and replaces the loaded rows.
                NetworkRequest(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // ptrScroll starts false and becomes true only in onScrolled, so a pull counts
                // only after a scroll leaves the first item fully visible.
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
                // Relies on Util.getRecyclerViewManager returning a LinearLayoutManager; any other
                // manager would fail this cast.
                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = llm.findFirstCompletelyVisibleItemPosition();
                if (position == 0) {
                    ptrScroll = true;
                }
            }
        });

        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false,this));
        recyclerView.setNestedScrollingEnabled(false);
        //设置adapter
        adapter = new AfterSaleOrderListAdapter(this,Integer.valueOf(type));

        // The wrapper, not the raw adapter, is set on the RecyclerView, so the refresh calls below
        // go to mAdapterWrapper.
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        //上拉加载更多
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
        adapter.clickItem(new AfterSaleOrderListAdapter.clickItem() {
            @Override
            public void getDelete(int ids, String code) {
                // ids is treated as a position in dataArray; CallAfterSaleDelete removes that
                // index.
                CallAfterSaleDelete(ids, code);
            }
        });

    }
    /**
     * The row is removed locally only after the server confirms deletion by code; a failure leaves
     * the list unchanged and reports the error.
     */
    void CallAfterSaleDelete(final int pos,String code){
        Call<BaseJSON> call= RestClient.apiService().getAfterSaleOrderDelete(code);
        call.enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // A true result is handled as a usable response; false skips the local removal.
                if (RestClient.processResponseError(SearchAfterOrderActivity.this, response)) {
                    dataArray.remove(pos);
                    adapter.setData(dataArray);
                    mAdapterWrapper.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(SearchAfterOrderActivity.this, t);
            }
        });
    }
    /***
     * 网络请求
     * isNew true 刷选项数据
     */
    public void NetworkRequest(final boolean isNew) {
        AfterSaleOrderListBean.UpData body = new AfterSaleOrderListBean.UpData();
        body.setPageSize(page_size);
        // A new search sends page 1, resets the counter and turns the wrapper's load view back on.
        if (isNew) {
            body.setPageNum(1);
            page_num = 1;
            mAdapterWrapper.setLoadVie(true);
        } else {
            body.setPageNum(page_num);
        }
        // Load-more beyond the known page count stops here. With total_page 3, the call after page
        // 3 has page_num 4 and returns without sending anything.
        if (!isNew && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        body.setType(type);
        body.setOrgId(SPUtil.getString("orgId"));
        // The current box text, trimmed, is the goods-name filter.
        body.setGoodsName(search_tv.getText().toString().trim());
        // Advanced before the response arrives; a failed load-more steps it back.
        page_num++;

        //联网
        Call<AfterSaleOrderListBean> call = RestClient.apiService().getAfterSaleOrderList(body);
        call.enqueue(new Callback<AfterSaleOrderListBean>() {
            @Override
            public void onResponse(Call<AfterSaleOrderListBean> call, Response<AfterSaleOrderListBean> response) {
                if (RestClient.processResponseError(SearchAfterOrderActivity.this, response)) {
                    AfterSaleOrderListBean bean=response.body();
                    // total_page is refreshed on every successful page, so a changed count on the
                    // server changes where load-more stops.
                    total_page=bean.getPages();
                    search_num.setVisibility(View.VISIBLE);
                    search_num.setText("共"+bean.getCount()+"条搜索结果");
                    // Switches tv_search into cancel mode for the next tap in onClick.
                    tv_search.setText("取消");
                    // A new search replaces the rows; a load-more appends to them.
                    if (isNew) {
                        dataArray.clear();
                    }

                    dataArray.addAll(bean.getReturnData());
                    adapter.setData(dataArray);

                    if (dataArray.size()>0)iv_search.setVisibility(View.VISIBLE);
                    else getHistory();
                    if (dataArray.size()>0){
                        llNone.setVisibility(View.GONE);
                        ptrMain.setVisibility(View.VISIBLE);
                    }else {
                        llNone.setVisibility(View.VISIBLE);
                        ptrMain.setVisibility(View.GONE);
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                } else {
                    // On an error response, a failed load-more steps the counter back so that the
                    // same page is requested again.
                    if (!isNew) page_num--;
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<AfterSaleOrderListBean> call, Throwable t) {
                RestClient.processNetworkError(SearchAfterOrderActivity.this, t);
                // Both indicators are ended here, and a failed load-more page is asked for again.
                if (!isNew) page_num--;
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });
    }

    @Override
    public void onLoad() {
        // Called by SwipeToLoadHelper when more rows are wanted; asks for the page held in
        // page_num.
        NetworkRequest(false);
    }

    /**
     * Does nothing until setAdapter has created both the helper and the wrapper.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    /**
     * The header's open, cloase and missTop callbacks need no action on this screen.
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
        // The list callback reloads from page 1 and replaces the current rows.
        NetworkRequest(true);
    }
}
