/*
 * Product search screen: it keeps a comma-separated search history in shared preferences, shows up
 * to ten entries as removable tags, and pages search results from the provider product API into a
 * RecyclerView with pull-to-refresh and load-more. The search button saves the term through
 * commitHistory and then calls NetworkRequest(true); scrolling to the end calls onLoad, which
 * calls NetworkRequest(false). page_num, total_page and dataArray are shared across requests, so
 * the order of refresh and load-more calls decides which page is fetched. The result list, the
 * history block and the empty-state view switch visibility based on the text field, the stored
 * history and each response.
 */
package com.cytatia.goodshop.activity;

import android.app.Activity;
import android.app.Dialog;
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

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.ProviderChooseProductAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.DistributionChooseBean;
import com.cytatia.goodshop.bean.ProviderChooseProductBean;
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

public class SearchChooseProviderActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener  , NewHeaderRefreshView.openClos {

    EditText search_tv;
    ImageView iv_del;
    LinearLayout ll_history;
    TagFlowLayout flow;
    ImageView iv_phonemiss;
    LinearLayout llNone;
    ImageView iv_notfound;
    TextView tv_notfound;
    RecyclerView recyclerView;
    PtrClassicFrameLayout ptrMain;
    ImageView iv_search;
    Toolbar toolbar;
    ProviderChooseProductAdapter adapter;

    /**
     * page_num is the next page to request; refresh resets it to 1 and each request increments it
     * before sending.
     */
    private int page_num = 1;
    private int page_size = 10;
    /**
     * Taken from the pages value of the latest successful response and used to stop load-more past
     * the last page.
     */
    private int total_page = 1;


    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    protected List<ProviderChooseProductBean.ReturnDataBean> dataArray = new ArrayList<>();
    private Activity mContext;
    /**
     * True only when the last scroll left item 0 fully visible; it is false until the first
     * scroll, so pull-to-refresh stays off until then.
     */
    private boolean ptrScroll = false;

    /**
     * Holds at most ten terms shown as tags; it is cleared and refilled on each getHistory call.
     */
    public ArrayList<String> historyData = new ArrayList<>();


    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        ButterKnife.bind(this);
        page = getIntent().getIntExtra("page",0);
        search_tv.setHint("搜索商品");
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

        tv_notfound.setText("没有搜索到相关商品");

        getHistory();

        setAdapter();
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // Goes from results mode back to the search bar: it clears the text and shows
                // llNone, which getHistory hides again when any history is stored.
                iv_search.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                search_tv.setText("");
                llNone.setVisibility(View.VISIBLE);
                getHistory();
                break;
            case R.id.tv_search:
                // The history block is hidden before the empty check, so a rejected blank search
                // still leaves it hidden.
                ll_history.setVisibility(View.GONE);
                if(search_tv.getText().toString() == null || search_tv.getText().toString().length()< 1){
                    ToastUtils.showToastShort("搜索内容不能为空!");
                    return;
                }
                commitHistory(search_tv.getText().toString());
                NetworkRequest(true);

                //历史记录只有点击搜索才会去保存记录
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        getHistory();
    }

    /**
     * Asks for confirmation in a dialog: the left button only closes it, and the right button
     * wipes the whole stored history and hides the tag block.
     */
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
                //显示暂无历史记录
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    void miss() {
        // Clearing the text also fires afterTextChanged, which shows the history block again.
        iv_phonemiss.setVisibility(View.GONE);
        search_tv.setText("");
        getHistory();
    }

    /**
     * 提交搜索记录
     */
    public void commitHistory(String s) {
        // Moves s to the front of the stored history and takes out its earlier copies; no request
        // is sent here, so a tag tap only fills the field. Example: stored "b,a,c" and s "a" give
        // "b,c" after removal, then "a,b,c" is saved. With nothing stored, the result is just "a".
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search_tv.getWindowToken(), 0); //强制隐藏键盘

        // Writing the term back into the field makes a tapped tag appear as the current search
        // text.
        search_tv.setText(s);

        String history = SPUtil.getString("newSearchHistory");
        String newHistory = removeHistoryEntry(history, s);
        // Keeps the result from becoming "a,a" if s is still left on its own.
        if (newHistory.equals(s)) {
            newHistory = "";
        }
        // The comma is added only when other entries remain, so a single term is stored with no
        // trailing separator.
        String m = newHistory.length() != 0 ? s + "," + newHistory : s;
        SPUtil.saveString("newSearchHistory", m);
    }

    public void getHistory() {
        // Rebuilds the tag list from storage on every call. An empty stored string hides the tag
        // block and switches the empty-state text to the no-history message.
        historyData.clear();
        String newhistory = SPUtil.getString("newSearchHistory");
        if (newhistory.length() == 0) {
            ll_history.setVisibility(View.GONE);
            tv_notfound.setText("您还没有搜索过任何感兴趣的东西呢");
            return;
        } else {
            tv_notfound.setText("没有搜索到相关商品");
            llNone.setVisibility(View.GONE);
        }
        final String[] strs = newhistory.split(",");
        // Only the first ten stored terms become tags. Example: twelve stored terms show the
        // newest ten, since commitHistory puts new terms at the front.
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
        // A new TagAdapter is built on every call, so any change to historyData has to go through
        // getHistory to appear on screen.
        flow.setAdapter(new TagAdapter<String>(historyData) {

            @Override
            public View getView(FlowLayout parent, final int position, final String term) {
                View view = mInflater.inflate(R.layout.item_ask_theme_flow, flow, false);
                final TextView tv_flow = view.findViewById(R.id.tv_flow);
                final ImageView iv_miss = view.findViewById(R.id.iv_miss);
                tv_flow.setText(term);

                tv_flow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (historyData != null && historyData.size() > 0) {
                            // position indexes historyData as it was when this view was built,
                            // which matches the tags because the adapter is rebuilt after every
                            // change.
                            commitHistory(historyData.get(position));
                        }
                    }
                });

                iv_miss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The full saved list is read again, not just the ten tags shown, so
                        // deleting one tag keeps entries past the tenth. remove drops only the
                        // first equal entry.
                        List<String> list = Arrays.asList(SPUtil.getString("newSearchHistory").split(","));
                        List<String> history = new ArrayList<>(list);
                        history.remove(term);
                        // Joins the remaining entries with a trailing comma and then trims the
                        // last character. Example: x and y become "x,y," and then "x,y". An empty
                        // list is saved as "".
                        if (history.size() > 0) {
                            String newhistory = "";
                            for (int i = 0; i < history.size(); i++) {
                                newhistory += history.get(i) + ",";
                            }
                            newhistory = newhistory.substring(0, newhistory.length() - 1);
                            SPUtil.saveString("newSearchHistory", newhistory);
                        } else {
                            SPUtil.saveString("newSearchHistory", "");
                        }


                        // Rebuilding the tags refreshes both historyData and the adapter, so
                        // positions stay in line with the new list.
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
                return true;
            }
        });
    }

    public void celarAllHistory() {
        SPUtil.saveString("newSearchHistory", "");
        getHistory();
    }


    /**
     * These methods only fill the NewHeaderRefreshView.openClos interface; the screen does nothing
     * on these header events.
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

    protected void setAdapter() {
        //设置下拉刷新样式
        NewHeaderRefreshView header = new NewHeaderRefreshView(this,this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                NetworkRequest(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh starts only when the list was last scrolled to its very top and the
                // default content check also passes.
                if (!ptrScroll) return false;
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ptrScroll = false;
                // The cast assumes Util.getRecyclerViewManager returns a LinearLayoutManager;
                // findFirstCompletelyVisibleItemPosition is 0 only when the first row is fully on
                // screen.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (position == 0) {
                    ptrScroll = true;
                }
            }
        });
        RecyclerView.LayoutManager linearLayoutManager = Util.getRecyclerViewManager(false,this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new ProviderChooseProductAdapter(this);
        //添加无更多数据样式加载
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }




    /**
     * Sends one page request. A refresh always asks for page 1, while load-more asks for page_num.
     * page_num is incremented before sending and rolled back by onRequestFailed only for
     * load-more. Example with total_page 3: a refresh fetches page 1 (page_num becomes 2), then
     * load-more fetches page 2 and then page 3 (page_num becomes 4), and the next load-more stops
     * at the guard.
     */
    public void NetworkRequest(final boolean isRefresh) {
        DistributionChooseBean distributionChooseBean = new DistributionChooseBean();
        distributionChooseBean.setKindId("");
        distributionChooseBean.setPageSize(page_size);
        distributionChooseBean.setState("");

            if(isRefresh){// 刷新
                distributionChooseBean.setPageNum(1);
                page_num=1;
                // Turns the load-more footer back on, which an earlier end-of-pages guard may have
                // switched off.
                mAdapterWrapper.setLoadVie(true);
            }else{
                distributionChooseBean.setPageNum(page_num);
            }

        // The product name is trimmed here, so a term with spaces around it is searched without
        // them.
        distributionChooseBean.setProductName(search_tv.getText().toString().trim());

        //下拉时当大于最大页数时不触发recycleView下拉加载
        if (!isRefresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return ;
        }
        //下拉时累计加一
        page_num++;
        RestClient.apiService().geProviderChoose(distributionChooseBean).enqueue(new Callback<ProviderChooseProductBean>() {
            @Override
            public void onResponse(Call<ProviderChooseProductBean> call, Response<ProviderChooseProductBean> response) {

                // The body is read only when processResponseError returns true; otherwise the
                // request is counted as failed.
                if (RestClient.processResponseError(SearchChooseProviderActivity.this, response)) {
                    if (response.body().getReturnData() != null) {
                        total_page = response.body().getPages();
                        if(isRefresh){// 刷新
                            mAdapterWrapper.setLoadVie(true);
                            // Old rows are dropped only on refresh; load-more appends to
                            // dataArray.
                            dataArray.clear();
                        }
                        // The returned data is written out to JSON and parsed back as a typed list
                        // of ReturnDataBean before it is appended.
                        String message = JSONArray.toJSONString(response.body().getReturnData());
                        List<ProviderChooseProductBean.ReturnDataBean> list =JSONArray.parseArray(message,ProviderChooseProductBean.ReturnDataBean.class);
                        dataArray.addAll(list);

                        if (dataArray.size() > 0) {
                            ll_history.setVisibility(View.GONE);
                            iv_search.setVisibility(View.VISIBLE);
                            // With results on screen, the search bar is swapped for the iv_search
                            // button, which onClick uses to go back.
                            toolbar.setVisibility(View.GONE);
                        } else {
                            getHistory();
                        }

                        // Both load-more and refresh states are ended after the data is set,
                        // whichever one started this request.
                        adapter.setData(dataArray,mAdapterWrapper);
                        onLoadMoreComplete();
                        ptrMain.refreshComplete();
                        if (dataArray.size() > 0) {
                            llNone.setVisibility(View.GONE);
                        } else {
                            llNone.setVisibility(View.VISIBLE);
                        }

                    }else{
                        llNone.setVisibility(View.VISIBLE);
                        // A response without return data is treated like a failed request, which
                        // also winds back page_num for load-more.
                        onRequestFailed(isRefresh);
                    }
                } else {
                    onRequestFailed(isRefresh);
                }
            }

            @Override
            public void onFailure(Call<ProviderChooseProductBean> call, Throwable throwable) {
                RestClient.processNetworkError(SearchChooseProviderActivity.this, throwable);
                onRequestFailed(isRefresh);
            }
        });
    }



    @Override
    public void onLoad() {
        NetworkRequest(false);
    }

    /**
     * The null checks make this a no-op when setAdapter has not yet created the helper or the
     * wrapper.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    private void onRequestFailed(boolean isRefresh) {
        if (!isRefresh) {
            // Rolling back the pre-increment makes the next load-more ask for the same page again.
            page_num--;
        }
        onLoadMoreComplete();
        ptrMain.refreshComplete();
    }

    /**
     * Drops every entry equal to s and joins the rest with commas. Example: "b,a,c,a" with s "a"
     * gives "b,c". An empty history gives "".
     */
    private static String removeHistoryEntry(String history, String s) {
        StringBuilder sb = new StringBuilder();
        for (String e : history.split(",")) {
            if (e.equals(s)) continue;
            if (sb.length() > 0) sb.append(",");
            sb.append(e);
        }
        return sb.toString();
    }
}
