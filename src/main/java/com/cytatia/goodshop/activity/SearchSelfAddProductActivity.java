/*
 * Searches a product list by keyword for the live room whose id arrives in the intent, lets the
 * user pick results, and submits the picked ids. Each search or page request goes through
 * LiveProductDetail, which appends results to mData. mData backs SelfAddProductAdapter, shown
 * through an AdapterWrapper that SwipeToLoadHelper uses for load-more. Selection lives in each
 * item's itSelected flag; selectedNum counts it and goodNum caps it. addProduct sends the selected
 * ids and finishes with result code 888. Search terms are kept through SPUtil under
 * "newSearchHistory" as one comma-joined string, newest first, and shown as tags.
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

import butterknife.ButterKnife;

import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.SelfAddProductAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.AddProductBean;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.PrudouctListBean;
import com.cytatia.goodshop.bean.SelfProductBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives load-more requests as the SwipeToLoadHelper listener. setData passes this activity
 * twice to the adapter, so the adapter's reload and select/deselect callbacks also arrive here.
 */
public class SearchSelfAddProductActivity
        extends BaseActivity
        implements
        SwipeToLoadHelper.LoadMoreListener,
        NewHeaderRefreshView.openClos,
        SelfAddProductAdapter.NotifyList ,SelfAddProductAdapter.SetIsItSelected{
    private Activity mContext;
    EditText search_tv;
    TextView tv_search;
    ImageView iv_search;
    TextView search_num;
    ImageView iv_del;
    PtrClassicFrameLayout ptrMain;
    RecyclerView recyclerView;
    RelativeLayout rt_select;
    TextView tv_selected;
    TextView tv_selected_num;
    TextView tv_sure_product;
    ImageView iv_notfound;
    TextView tv_notfound;
    ImageView iv_phonemiss;
    LinearLayout ll_history;
    TagFlowLayout flow;
    LinearLayout llNone;
    Toolbar toolbar;
    /**
     * Gates pull-to-refresh: it is true only while the first list item is fully visible after the
     * latest scroll, so a pull in mid-list scrolls instead of refreshing.
     */
    private boolean ptrScroll = false;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    private SelfAddProductAdapter adapter;
    /**
     * Last successful page response; only its page count and result count are read.
     */
    private SelfProductBean prudouctListBean;
    /**
     * Accumulates every loaded page; it is cleared only when a fresh-search response arrives, not
     * when the request is sent.
     */
    private List<SelfProductBean.ReturnDataBean> mData = new ArrayList<>();
    /**
     * Despite its name, it holds the items whose stock is not zero, rebuilt on each select-all.
     */
    private List<SelfProductBean.ReturnDataBean> mDataNoEnable = new ArrayList<>();
    /**
     * Page count reported by the server; load-more stops once page_num passes it.
     */
    private int total_page = 1;
    /**
     * page_num is the next page to request; it is advanced before the call is sent and moved back
     * if a load-more fails.
     */
    private int page_num = 1, page_size = 10;
    private int selectedNum = 0;
    private boolean isAllSelect = false;
    /**
     * Remaining room in the live room: 300 minus the goodsTotal extra, e.g. goodsTotal 280 leaves
     * 20 more selectable items.
     */
    private int goodNum=300;
    private int goodsTotal=0;
    public ArrayList<String> historyData = new ArrayList<>();
    int page = 0;
   private int id;
   private String type="";
    /**
     * Reusable buffer for the ids collected in addProduct; cleared at the start of each call.
     */
    ArrayList<Integer> arrayList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_add_product);
        ButterKnife.bind(this);
        // getStringExtra yields null when "type" is absent; the int extras fall back to 0.
        page = getIntent().getIntExtra("page", 0);
        type=getIntent().getStringExtra("type");
        id=getIntent().getIntExtra("id",0);
         goodsTotal=getIntent().getIntExtra("goodsTotal",0);
        // Must run once, after goodsTotal is read, or the cap would be wrong.
        goodNum-=goodsTotal;

        // The keyboard's action key runs the same search as tapping tv_search. Returning true on
        // empty input consumes the action, so the keyboard stays.
        search_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a search-labelled button triggers a search here; any other label leaves the
                // action to default handling.
                if (tv_search.getText().toString().equals("搜索")) {
                    if (search_tv.getText().toString() == null || search_tv.getText().toString().length() < 1) {
                        ToastUtils.showToastShort("搜索内容不能为空!");
                        return true;
                    }
                    ll_history.setVisibility(View.GONE);
                    commitHistory(search_tv.getText().toString());

                    LiveProductDetail(true);
                    return false;
                }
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
                // Typing hides the history tags and shows the clear icon. Emptying the field
                // brings history back and hides the empty-state view.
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
        // Must run before any search, because LiveProductDetail uses mAdapterWrapper, which is
        // created there.
        setAdapter();
    }

    /**
     * type true means a fresh search from page 1; false means the next page for load-more. The
     * parameter shadows the String field of the same name.
     */
    void LiveProductDetail(boolean type) {
        PrudouctListBean.UpData upData = new PrudouctListBean.UpData();
        Map<String, Object> params = new HashMap<String, Object>();
        upData.setPageSize(page_size);
        // A fresh search restarts paging and turns the load-more footer back on.
        if (type) {
            upData.setPageNum(1);
            page_num = 1;
            mAdapterWrapper.setLoadVie(true);
        } else {
            upData.setPageNum(page_num);
        }
        // Load-more past the last page hides the footer and sends nothing, e.g. total_page 3 with
        // page_num 4.
        if (type == false && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        upData.setLiveId(id);
        upData.setKeyWord(search_tv.getText().toString());
        params.put("liveId",upData.getLiveId());
        params.put("pageNum",upData.getPageNum());
        params.put("pageSize",upData.getPageSize());
        params.put("keyWord",upData.getKeyWord());
        // Advanced before the asynchronous call so a second load-more cannot request the same
        // page. After a fresh search it is 2, ready for the next page.
        page_num++;
        RestClient.apiService().getSelfSupportProductList(params).enqueue(new Callback<SelfProductBean>() {
            @Override
            public void onResponse(Call<SelfProductBean> call, Response<SelfProductBean> response) {
                if (RestClient.processResponseError(SearchSelfAddProductActivity.this, response)) {
                    prudouctListBean = response.body();
                    // Updated before the list so the next load-more compares against the new page
                    // count.
                    total_page = prudouctListBean.getPages();
                    // Clearing here, not before the request, keeps the old results visible until
                    // the new ones arrive.
                    if (type) {
                        mData.clear();
                        selectedNum=0;
                    }
                    if (prudouctListBean.getReturnData()!=null) {
                        search_num.setVisibility(View.VISIBLE);
                        search_num.setText("搜索结果：共" + prudouctListBean.getCount() + "件");
                        mData.addAll(prudouctListBean.getReturnData());
                        // Each response resets the select-all icon and flag. selectedNum goes back
                        // to 0 only on a fresh search; after load-more it keeps counting earlier
                        // picks.
                        tv_selected_num.setText("已选 "+selectedNum);
                        tv_selected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_delivery_unchecked), null, null, null);

                        isAllSelect=false;
                        // Hands over the same list instance each time, so later changes to mData
                        // items are seen after a notify.
                        adapter.setData(SearchSelfAddProductActivity.this,SearchSelfAddProductActivity.this,mData);
                        if(mData.size()>0){
                            rt_select.setVisibility(View.VISIBLE);
                            llNone.setVisibility(View.GONE);
                        }else{
                            rt_select.setVisibility(View.GONE);
                            llNone.setVisibility(View.VISIBLE);
                        }
                    }else{
                        rt_select.setVisibility(View.GONE);
                        llNone.setVisibility(View.VISIBLE);
                    }
                    // Both the load-more footer and the pull header are released on every outcome,
                    // success or error.
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();

                } else {
                    // Undoes the early increment for a failed load-more so the same page is
                    // retried. A failed fresh search keeps page_num at 2.
                    if (!type) {
                        page_num--;
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<SelfProductBean> call, Throwable t) {
                RestClient.processNetworkError(SearchSelfAddProductActivity.this, t);
                if (!type) {
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();

            }
        });
    }

    /**
     * Builds the pull-to-refresh header, the scroll gate and the adapter chain. A pull reruns the
     * current keyword from page 1.
     */
    protected void setAdapter() {
        NewHeaderRefreshView headerView = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(headerView);
        ptrMain.addPtrUIHandler(headerView);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LiveProductDetail(true);
            }
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refuses the pull unless the list is scrolled to the top.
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
                // The cast requires the manager set below to be a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItemPosition == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));

        adapter=new SelfAddProductAdapter(this);
        // The RecyclerView gets the wrapper, not the raw adapter. The wrapper's footer is toggled
        // by setLoadVie, and the helper calls back onLoad.
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    /**
     * Header open, close and hide events need no handling here.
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

    /**
     * Dispatches clicks by view id for back, clear, search/cancel, select-all and confirm.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Clears the keyword, hides the list and result count, shows the empty-state view and
            // reloads the history tags.
            case R.id.iv_search:
                iv_search.setVisibility(View.GONE);
                search_num.setVisibility(View.GONE);

                search_tv.setText("");
                llNone.setVisibility(View.VISIBLE);
                ptrMain.setVisibility(View.GONE);
                getHistory();
                break;
            case R.id.tv_search:
                if (tv_search.getText().toString().equals("搜索")) {
                    if (search_tv.getText().toString() == null || search_tv.getText().toString().length() < 1) {
                        ToastUtils.showToastShort("搜索内容不能为空!");
                        return;
                    }
                    ll_history.setVisibility(View.GONE);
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
            // Toggles select-all. Nothing happens when no results are loaded or when the live room
            // has no room left.
            case R.id.tv_selected:
             if(mData.size()==0){
                 return;
             }
             if(this.goodNum==0){
                 return;
             }
                if(isAllSelect){
                    tv_sure_product.setBackground(getResources().getDrawable(R.drawable.bg_addproduct_btn_pre));
                    for(int i=0;i<mData.size();i++){
                        mData.get(i).setItSelected(false);
                    }
                    tv_selected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_delivery_unchecked), null, null, null);
                    isAllSelect=false;
                    selectedNum=0;
                }else{
                    // Only items with non-zero stock can be selected. If there are none,
                    // select-all does nothing and the icon stays unchecked.
                    mDataNoEnable.clear();
                    for(int i=0;i<mData.size();i++){
                        if(mData.get(i).getStock()!=0){
                            mDataNoEnable.add(mData.get(i));
                        }
                    }
                    // 如果没有可选择的 return
                    if(mDataNoEnable.size()==0){
                        return;
                    }
                    tv_sure_product.setBackground(getResources().getDrawable(R.drawable.bg_addproduct_btn_release));
                    // Over capacity, everything is cleared, then only the first goodNum in-stock
                    // items are picked. E.g. goodNum 20 with 35 in-stock items selects the first
                    // 20 and sets selectedNum to 20.
                    if(mDataNoEnable.size()>goodNum){
                        Util.toast(this,"直播间商品不可超过300件");
                        selectedNum=goodNum;
                        for(int i=0;i<mData.size();i++){
                            mData.get(i).setItSelected(false);
                        }
                        for(int i=0;i<selectedNum;i++){
                            if(mDataNoEnable.get(i).getStock()!=0) {
                                mDataNoEnable.get(i).setItSelected(true);
                            }
                        }
                    }else{
                        // Otherwise every in-stock item is selected and the count equals the
                        // in-stock total; out-of-stock items keep their previous flag.
                        selectedNum=mDataNoEnable.size();
                        for(int i=0;i<mData.size();i++){
                            if(mData.get(i).getStock()!=0) {
                                mData.get(i).setItSelected(true);
                            }
                        }
                    }
                    tv_selected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_delivery_checked), null, null, null);
                    isAllSelect=true;
                }
                // Used here only to redraw the rows through notifyDataSetChanged so the new flags
                // show.
                onLoadMoreComplete();
                tv_selected_num.setText("已选 "+selectedNum);
                break;
            case R.id.tv_sure_product:
                addProduct();
                break;

        }
    }
    /**
     * Collects the ids of every selected item across all loaded pages. With none selected, no
     * request is sent.
     */
    public void addProduct(){
        arrayList.clear();
        for(int i=0;i<mData.size();i++){
            if(mData.get(i).isItSelected()==true){
                arrayList.add(mData.get(i).getId());
            }
        }
        if(arrayList.size()==0){
            return;
        }
        // Copies the ids into an Integer array because the request body takes an array.
        Integer[] ints=new Integer[arrayList.size()];
        for(int i=0;i<arrayList.size();i++){
            ints[i]=arrayList.get(i);
        }
        AddProductBean.UpData upData=new AddProductBean.UpData();
        upData.setId(id);
        upData.setIds(ints);
        RestClient.apiService().getAddProduct(upData).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(SearchSelfAddProductActivity.this, response)) {
                    // Result code 888 tells the calling screen that products were added. The toast
                    // uses this activity as context and is shown right after finish is called.
                    setResult(888, new Intent());
                    finish();
                    Util.toast(SearchSelfAddProductActivity.this,"添加成功");
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(SearchSelfAddProductActivity.this, t);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the tags on every return to the screen, so history changed elsewhere shows up.
        getHistory();
    }

    /**
     * Hides the keyboard, puts the term in the field and moves it to the front of the stored
     * history. It does not search, so a tapped tag only fills the field.
     */
    public void commitHistory(String searchStr) {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search_tv.getWindowToken(), 0);
        // Setting the text fires afterTextChanged, which hides the history tags for a non-empty
        // term.
        search_tv.setText(searchStr);

        String history = SPUtil.getString("newSearchHistory");
        StringBuilder kept = new StringBuilder();
        // Drops empty pieces and every copy of the term. E.g. stored "b,a,c" with term "a" keeps
        // "b,c" and saves "a,b,c". An empty store splits into one empty piece, which is skipped,
        // so just "a" is saved.
        for (String term : history.split(",")) {
            if (term.length() > 0 && !term.equals(searchStr)) {
                if (kept.length() > 0) kept.append(",");
                kept.append(term);
            }
        }
        history = kept.toString();
        // A history holding only this one term is already emptied above; this check also keeps
        // it from being stored twice.
        if (history.equals(searchStr)) {
            history = "";
        }
        if (history.length() != 0)
            SPUtil.saveString("newSearchHistory", searchStr + "," + history);
        else
            SPUtil.saveString("newSearchHistory", searchStr);
    }

    /**
     * Rebuilds historyData and the tag layout from the stored string. With nothing stored, it
     * hides the tags and shows a first-time message in the empty-state view.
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
        // With history present, the empty-state text becomes the no-results message for later
        // searches.
        tv_notfound.setText("没有搜索到相关商品");
        // The empty-state view is hidden only while the field is empty, so a no-results message
        // stays up during a search.
        if (search_tv.getText().length() == 0) {
            llNone.setVisibility(View.GONE);
        }
        String[] historyList = history.split(",");
        // Only the first ten stored terms become tags; because commitHistory puts the newest
        // first, these are the most recent. The stored string keeps every term.
        if (historyList.length > 10) {
            for (int i = 0; i < 10; i++) {
                historyData.add(historyList[i]);
            }
        } else {
            for (int i = 0; i < historyList.length; i++) {
                historyData.add(historyList[i]);
            }
        }
        final LayoutInflater mInflater = LayoutInflater.from(this);
        // A new TagAdapter is built on each call, so the tags always match the stored string.
        flow.setAdapter(new TagAdapter<String>(historyData) {

            @Override
            public View getView(FlowLayout parent, final int position, String t) {
                View view = mInflater.inflate(R.layout.item_add_video_flow,
                        flow, false);
                TextView tv = (TextView) view.findViewById(R.id.tv_flow);
                tv.setText(t);
                // The inner text view and the tag layout both get click handling; each one commits
                // the tapped term.
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (historyData != null && historyData.size() > 0) {
                            commitHistory(historyData.get(position));
                        }
                    }
                });
                return view;
            }
        });
        flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // The position indexes historyData, which is refilled only by getHistory, so it
                // matches the tags built in the same call.
                if (historyData != null && historyData.size() > 0) {
                    commitHistory(historyData.get(position));
                }
                return true;
            }
        });

    }

    // 直接移除历史搜索
    public void celarAllHistory() {
        // Storing an empty string makes the following getHistory take its nothing-stored branch.
        SPUtil.saveString("newSearchHistory", "");
        getHistory();
    }

    /**
     * Asks for confirmation before clearing history. The left button only closes the dialog; the
     * right one clears it and hides the tag area.
     */
    void del() {
        final Dialog dialog = new AskDialogUtil(this).DelSearchHis();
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
                ll_history.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Resets the screen to the history view: clears the keyword, hides the result count and the
     * selection bar, and restores the search label.
     */
    void miss() {
        iv_phonemiss.setVisibility(View.GONE);
        search_num.setVisibility(View.GONE);
        tv_search.setText("搜索");
        ll_history.setVisibility(View.VISIBLE);
        rt_select.setVisibility(View.GONE);

        search_tv.setText("");
        getHistory();
    }

    @Override
    public void onLoad() {
        LiveProductDetail(false);

    }

    /**
     * The null checks let selection handlers call this before setAdapter has built the helper and
     * wrapper; it also serves as a plain list redraw.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void nofify() {
        LiveProductDetail(true);

    }

    @Override
    public void selectedT(int position) {
        if(selectedNum>=goodNum){
            Util.toast(this,"直播间商品不可超过300件");
            return;
        }

        mData.get(position).setItSelected(true);
        tv_sure_product.setBackground(getResources().getDrawable(R.drawable.bg_addproduct_btn_release));
        selectedNum++;
        tv_selected_num.setText("已选 "+selectedNum);
        if(mData.size()==selectedNum){
            tv_selected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_delivery_checked), null, null, null);
        }else{
            tv_selected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_delivery_unchecked), null, null, null);
        }
        onLoadMoreComplete();

    }

    @Override
    public void selectedB(int position) {
        mData.get(position).setItSelected(false);
        selectedNum--;
        isAllSelect=false;
        tv_selected_num.setText("已选 "+selectedNum);
        if(selectedNum==0){
            tv_sure_product.setBackground(getResources().getDrawable(R.drawable.bg_addproduct_btn_pre));
        }else{
            tv_sure_product.setBackground(getResources().getDrawable(R.drawable.bg_addproduct_btn_release));
        }
        if(mData.size()==selectedNum){
            tv_selected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_delivery_checked), null, null, null);
        }else{
            tv_selected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_delivery_unchecked), null, null, null);
        }
        onLoadMoreComplete();

    }
}
