/*
 * Lets the user search a live room's product list, pick results and submit them to be added, with
 * a comma-separated search history kept in preferences. A submitted query, from the keyboard
 * action or the search label, is saved by commitHistory and fetched by LiveProductDetail.
 * LiveProductDetail pages through the results and feeds the accumulated mData to
 * AddProductAdapter; pull-to-refresh reloads page 1, and SwipeToLoadHelper calls onLoad for the
 * next page. The adapter reports per-item picks through selectedT and selectedB, and the
 * select-all toggle marks pickable items; both share selectedNum and are capped by goodNum, the
 * room's remaining capacity. addProduct sends the selected ids with the live id and, on success,
 * returns result code 888 to the caller and closes.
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
import com.cytatia.goodshop.adapter.AddProductAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.AddProductBean;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.PrudouctListBean;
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

public class SearchAddProductActivity extends BaseActivity implements
        SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos, AddProductAdapter.NotifyList, AddProductAdapter.SetIsItSelected {

    /**
     * True only while the last onScrolled saw item 0 completely visible; checkCanDoRefresh
     * requires it, so a pull starts a refresh only from the top of the list.
     */
    private boolean ptrScroll = false;
    /**
     * Results from every fetched page. A refresh clears it and a load-more appends to it; each
     * item's isItSelected flag is the selection state that addProduct reads.
     */
    private List<PrudouctListBean.ReturnDataBeanX.ReturnDataBean> mData=new ArrayList<>();
    /**
     * Scratch list that select-all fills with the pickable items (stock not 0 and isEnable not 1).
     * It holds the same objects as mData, so marking one here marks it in the list.
     */
    private List<PrudouctListBean.ReturnDataBeanX.ReturnDataBean> mDataNoEnable=new ArrayList<>();
    private AddProductAdapter adapter;
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;
    private PrudouctListBean prudouctListBean;
    /**
     * Page count from the last successful response; load-more stops once page_num passes it.
     */
    private int total_page=1;
    /**
     * Next page to request; it is incremented before each call and stepped back when a load-more
     * fails.
     */
    private int page_num=1;
    private int page_size=10;
    /**
     * Sort and filter values sent with every query; LiveProductDetail drops categoryId and
     * activityType when they are 1, and ascending when it is 2.
     */
    private int Sort=1;
    private int ascending=1;
    private int categoryId=1;
    private int activityType=1;
    /**
     * Count of items currently marked selected; a refresh resets it to 0, and it is kept across
     * load-more pages.
     */
    private int selectedNum=0;
    private boolean isAllSelect=false;
    /**
     * Selection cap. onCreate subtracts the goodsTotal extra from it, so goodsTotal 120 leaves 180
     * items that may still be picked.
     */
    private int goodNum=300;
    private int goodsTotal=0;
    private Activity mContext;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.flow)
    TagFlowLayout flow;

    @BindView(R.id.search_num)
    TextView search_num;
    @BindView(R.id.iv_del)
    ImageView iv_del;

    // 历史搜索的数据
    public ArrayList<String> historyData = new ArrayList<String>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.search_tv)
    EditText search_tv;// 搜索框

    @BindView(R.id.ll_history)
    LinearLayout ll_history; // 搜索历史

    @BindView(R.id.iv_phonemiss)
    ImageView iv_phonemiss; // 清空搜索内容

    @BindView(R.id.llNone)
    LinearLayout llNone;
    @BindView(R.id.ptrMain)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    @BindView(R.id.iv_notfound)
    ImageView iv_notfound;
    @BindView(R.id.tv_selected)
    TextView tv_selected;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_selected_num)
    TextView tv_selected_num;
    @BindView(R.id.tv_sure_product)
    TextView tv_sure_product;
    @BindView(R.id.rt_select)
    RelativeLayout rt_select;


    int page=0;
    private String type="";
    /**
     * Live room id from the launching Intent; it is sent as liveId when searching and as the
     * target id in addProduct.
     */
    private int id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_add_product);
        ButterKnife.bind(this);
        page=getIntent().getIntExtra("page",0);
        type=getIntent().getStringExtra("type");
        id=getIntent().getIntExtra("id",0);
        goodsTotal=getIntent().getIntExtra("goodsTotal",0);
        // Remaining capacity; when the Intent has no goodsTotal extra, the default 0 keeps the cap
        // at 300.
        goodNum=goodNum-goodsTotal;
        search_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts only while the label reads the search text. An empty box is rejected, and
                // returning true consumes the event.
                if (tv_search.getText().toString().equals("搜索")) {
                    if (search_tv.getText().toString() == null
                            || search_tv.getText().toString().length() < 1) {
                        ToastUtils.showToastShort("搜索内容不能为空!");
                        return true;
                    }
                    // Hide the history, store the query, then fetch page 1 of the results.
                    ll_history.setVisibility(View.GONE);
                    commitHistory(search_tv.getText().toString());
                     LiveProductDetail(true);
                }
                // Returning false leaves the action unconsumed.
                return false;
            }
        });
        search_tv.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A non-empty box shows the clear icon and hides the history; an emptied box
                // brings the history back and hides the empty-result panel.
                if (s.length()>0) {
                    iv_phonemiss.setVisibility(View.VISIBLE);
                    ll_history.setVisibility(View.GONE);
                }else {
                    iv_phonemiss.setVisibility(View.GONE);
                    ll_history.setVisibility(View.VISIBLE);
                    llNone.setVisibility(View.GONE);
                }

            }
        });
        getHistory();

        tv_notfound.setText("暂未查询到数据");
        // Must run before any search, because LiveProductDetail uses mAdapterWrapper and adapter.
        setAdapter();
    }

    /**
     * Requests one page of products matching the search box for this room. A refresh asks for page
     * 1 and resets selectedNum; a load-more asks for page_num, or calls setLoadVie(false) and
     * returns once past total_page. For example, after a refresh page_num is 2; with total_page 3,
     * two load-mores fetch pages 2 and 3, and the third returns early because 4 > 3.
     */
    void LiveProductDetail(boolean isRefresh) {
        PrudouctListBean.UpData upData=new PrudouctListBean.UpData();
        final Map<String, Object> data = new HashMap<>();
        upData.setPageSize(page_size);
        if (isRefresh) {
            upData.setPageNum(1);
            page_num=1;
            mAdapterWrapper.setLoadVie(true);
            selectedNum=0;

        }else
            upData.setPageNum(page_num);

        // Checked after pageNum is set but before page_num advances, so a finished list sends no
        // request.
        if(!isRefresh&&page_num>total_page){
            mAdapterWrapper.setLoadVie(false);
            return;
        }

        upData.setLiveId(id);
        upData.setSort(Sort);
        upData.setAscending(ascending);
        upData.setCategoryId(categoryId);
        upData.setActivityType(activityType);
        upData.setContent(search_tv.getText().toString());
        // The request body is this map, not upData; upData only supplies the values.
        data.put("liveId",upData.getLiveId());
        data.put("pageNum",upData.getPageNum());
        data.put("pageSize",upData.getPageSize());
        data.put("sort",upData.getSort());
        data.put("content",upData.getContent());
        data.put("ascending",upData.getAscending());
        data.put("categoryId",upData.getCategoryId());
        data.put("activityType",upData.getActivityType());
        // Keys that hold their default value are left out of the request.
        if (categoryId==1){
            data.remove("categoryId");
        }
        if (ascending==2){
            data.remove("ascending");
        }
        if (activityType==1){
            data.remove("activityType");
        }
         // Advanced before the call, so another load-more fired while this one is pending asks for
         // the following page; a failed load-more steps it back.
         page_num++;
        RestClient.apiService().getProductList(data).enqueue(new Callback<PrudouctListBean>() {
            @Override
            public void onResponse(Call<PrudouctListBean> call, Response<PrudouctListBean> response) {
                // A true result from processResponseError is handled as success; otherwise a
                // failed load-more gives its page number back.
                if (RestClient.processResponseError( SearchAddProductActivity.this, response)) {
                   prudouctListBean=response.body();
                    if (prudouctListBean.getReturnData()!=null)
                        total_page=prudouctListBean.getReturnData().getPages();
                    // The list is cleared only when the response arrives, so the old results stay
                    // visible while a refresh loads.
                    if (isRefresh){
                       mData.clear();
                   }
                    if (prudouctListBean.getReturnData()!=null){
                        search_num.setVisibility(View.VISIBLE);
                        search_num.setText("搜索结果：共"+prudouctListBean.getReturnData().getCount()+"件");
                        mData.addAll(prudouctListBean.getReturnData().getReturnData());
                        // Shows selectedNum, which a refresh has just set to 0. The select-all
                        // icon and isAllSelect are reset on every page, since newly added items
                        // start unselected.
                        tv_selected_num.setText("已选 "+selectedNum);
                        tv_selected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_delivery_unchecked), null, null, null);
                        isAllSelect=false;
                        // Passes the full accumulated list, not just the new page.
                        adapter.setData(SearchAddProductActivity.this,SearchAddProductActivity.this,mData);
                        // A non-empty list shows the selection bar; an empty one shows the empty
                        // panel instead.
                        if (mData.size()>0){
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

                } else if (!isRefresh)
                    page_num--;
                // Both the success and failure paths finish the load-more and pull-to-refresh
                // states.
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
            @Override
            public void onFailure(Call<PrudouctListBean> call, Throwable t) {
                RestClient.processNetworkError(SearchAddProductActivity.this, t);
                if (!isRefresh)
                    page_num--;
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });
    }
    /**
     * Wires the pull-to-refresh header, the scroll tracking and load-more. adapter is wrapped in
     * AdapterWrapper, and SwipeToLoadHelper reports back through onLoad.
     */
    protected void setAdapter() {
        //添加刷新头
        NewHeaderRefreshView header = new NewHeaderRefreshView(this,this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LiveProductDetail(true);
            }
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refuses a pull unless the scroll listener has recorded that the list is at its
                // top.
                if (!ptrScroll) return false;
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reset on every scroll and set again only when item 0 is completely visible.
                ptrScroll=false;
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItemPosition ==0)
                    ptrScroll=true;
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter=new AddProductAdapter(this);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    @OnClick({R.id.tv_search, R.id.iv_back, R.id.iv_search,R.id.tv_sure_product,R.id.tv_selected})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Clears the box, hides the result count and results container, shows the empty panel
            // and reloads the history.
            case R.id.iv_search:
                iv_search.setVisibility(View.GONE);
                search_num.setVisibility(View.GONE);
                search_tv.setText("");
                llNone.setVisibility(View.VISIBLE);
                ptrMain.setVisibility(View.GONE);
                getHistory();
                break;
            case R.id.tv_search:
                // Same check and search as the keyboard action; any other label text resets the
                // screen to the history view.
                if (tv_search.getText().toString().equals("搜索")) {
                    if (search_tv.getText().toString() == null
                            || search_tv.getText().toString().length() < 1) {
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
            case R.id.tv_selected:
                // Select-all does nothing when the list is empty or no capacity remains.
                if (mData.size()==0)
                    return;
                if (goodNum==0){
                    return;
                }
               // A second tap clears every item's flag and the count.
               if (isAllSelect){
                   tv_sure_product.setBackground(getResources().getDrawable(R.drawable.bg_addproduct_btn_pre));
                   for (int i=0;i<mData.size();i++){
                       mData.get(i).setIsItSelected(false);
                   }
                   tv_selected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_delivery_unchecked), null, null, null);
                   isAllSelect=false;
                   selectedNum=0;
               }else{
                   // Collects the pickable items in list order: stock not 0 and isEnable not 1.
                   mDataNoEnable.clear();
                   //筛选库存不为0且isEnable不为1的商品
                   for (int i=0;i<mData.size();i++){
                       if (mData.get(i).getStock()!=0&&mData.get(i).getIsEnable()!=1){
                           mDataNoEnable.add(mData.get(i));
                       }
                   }
                   // With no pickable items the toggle stays off.
                   if (mDataNoEnable.size()==0){
                       return;
                   }
                   tv_sure_product.setBackground(getResources().getDrawable(R.drawable.bg_addproduct_btn_release));
                   // When there are more pickable items than remaining capacity, only the first
                   // goodNum of them are selected. For example, goodNum 5 with 8 pickable items
                   // selects the first 5, and the count is 5.
                   if (mDataNoEnable.size()>goodNum){
                       Util.toast(this,"直播间商品不可超过300件");
                       selectedNum=goodNum;
                       // All flags are cleared first, so earlier single picks do not add to the
                       // capped count.
                       for (int k=0;k<mData.size();k++){
                           mData.get(k).setIsItSelected(false);
                       }
                       for (int j=0;j<selectedNum;j++){
                           if (mDataNoEnable.get(j).getStock()!=0&&mDataNoEnable.get(j).getIsEnable()!=1) {
                               mDataNoEnable.get(j).setIsItSelected(true);
                           }
                       }
                   }else {
                       // Otherwise every pickable item is selected and counted.
                       selectedNum=mDataNoEnable.size();
                       for (int k=0;k<mData.size();k++){
                           if (mData.get(k).getStock()!=0&&mData.get(k).getIsEnable()!=1) {
                               mData.get(k).setIsItSelected(true);
                           }
                       }
                   }
                   tv_selected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_delivery_checked), null, null, null);
                   isAllSelect=true;
               }
                // Called here to redraw the list through notifyDataSetChanged so the new flags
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
     * Reused buffer of selected ids; addProduct clears it at the start of each call.
     */
    ArrayList<Integer> arrayList=new ArrayList<>();
    /**
     * Sends the ids of every selected item in mData, in list order, with the live id; nothing is
     * sent when none is selected. On success it sets result 888 and closes. Errors go to
     * RestClient's handlers, and the screen stays open.
     */
    public void addProduct(){
        arrayList.clear();
        for (int i=0;i<mData.size();i++){
            if (mData.get(i).isIsItSelected()){
                arrayList.add(mData.get(i).getId());
            }
        }
        if (arrayList.size()==0)
            return;
            Integer[] ids = new Integer[arrayList.size()];
        for (int i=0;i<arrayList.size();i++) {
            ids[i]=arrayList.get(i);
        }
        AddProductBean.UpData upData=new AddProductBean.UpData();
        upData.setId(id);
        upData.setIds(ids);
        RestClient.apiService().getAddProduct(upData).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError( SearchAddProductActivity.this, response)) {
                    // The caller receives 888 with an empty Intent once products are added.
                    setResult(888,new Intent());
                    finish();
                    Util.toast(SearchAddProductActivity.this,"添加成功");

                }
            }
            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(SearchAddProductActivity.this, t);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getHistory();
    }

    /**
     * Puts the box, the labels and the selection bar back into the history view and reloads the
     * history tags.
     */
    void miss(){
        iv_phonemiss.setVisibility(View.GONE);
        search_num.setVisibility(View.GONE);
        tv_search.setText("搜索");
        ll_history.setVisibility(View.VISIBLE);
        rt_select.setVisibility(View.GONE);
        search_tv.setText("");
        getHistory();
    }
    /**
     * Shows the delete-history dialog. The left button only closes it; the right button wipes the
     * stored history, hides the history area, then closes.
     */
    void del() {
        final Dialog dialog=new AskDialogUtil(this).DelSearchHis();
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);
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
     * Hides the keyboard, puts text in the search box and moves text to the front of the stored
     * history, dropping earlier copies. For example, stored "b,a,c" with text "a" gives "a,b,c".
     * Setting the box text also fires the text watcher from onCreate.
     */
    public void commitHistory(String text) {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                search_tv.getWindowToken(), 0);
        search_tv.setText(text);
        String history = SPUtil.getString("newSearchHistory");
        StringBuilder sb = new StringBuilder();
        // With an empty stored string, split yields one empty entry, the rebuilt list stays empty
        // and only text is saved.
        for (String s : history.split(",")) {
            if (!s.equals(text)) {
                if (sb.length() > 0)
                    sb.append(",");
                sb.append(s);
            }
        }
        String temp = sb.toString();
        // A query containing commas can't match a single entry. If the remaining list equals it
        // exactly, as with stored "x,y" and text "x,y", it is dropped so the query isn't saved
        // twice.
        if (temp.equals(text))
            temp = "";
        // The stored list isn't trimmed here; getHistory shows only its first 10 entries.
        SPUtil.saveString("newSearchHistory", temp.length() != 0 ? text + "," + temp : text);
    }

    /**
     * Rebuilds the history tags from the stored string, most recent first. With no history it
     * hides the tags and shows the empty panel with its own message; otherwise it sets the
     * no-match message and hides the panel.
     */
    public void getHistory() {
        historyData.clear();
        String history = SPUtil.getString("newSearchHistory");
        if (history.length() == 0){
            ll_history.setVisibility(View.GONE);
            llNone.setVisibility(View.VISIBLE);
            tv_notfound.setText("您还没有搜索过任何感兴趣的东西呢");
        }
        else {
            tv_notfound.setText("没有搜索到相关商品");
            llNone.setVisibility(View.GONE);
            String str[] = history.split(",");
            // Only the 10 newest entries become tags.
            if (str.length > 10) {
                for (int i = 0; i < 10; i++) {
                    historyData.add(str[i]);
                }
            } else {
                for (int i = 0; i < str.length; i++) {
                    historyData.add(str[i]);
                }
            }
            final LayoutInflater mInflater = LayoutInflater.from(this);

            flow.setAdapter(new TagAdapter<String>(historyData) {
                @Override
                public View getView(FlowLayout parent, final int position, String s) {
                    View view = mInflater.inflate(R.layout.item_add_video_flow,
                            flow, false);
                    TextView tv = (TextView) view.findViewById(R.id.tv_flow);
                    tv.setText(s);
                    // A tap on a tag's text calls commitHistory, which fills the box and moves
                    // that term to the front; no request is made here.
                    tv.setOnClickListener(new View.OnClickListener() {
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
            // A tag tap is handled the same way, and returning true marks it as handled.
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
    }


    /**
     * Stores an empty string and redraws, which brings up the empty-history panel.
     */
    public void celarAllHistory() {
        SPUtil.saveString("newSearchHistory", "");
        getHistory();
    }


    /**
     * Header callbacks from NewHeaderRefreshView are left empty on this screen.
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
     * Load-more callback from SwipeToLoadHelper; fetches the next page.
     */
    @Override
    public void onLoad() {
        LiveProductDetail(false);
    }

    /**
     * Ends the load-more state and redraws the wrapped list; selection handlers call it just for
     * the redraw. The null check covers a call made before setAdapter has run.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper!=null&&mAdapterWrapper!=null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Adapter request to reload: fetches page 1 again, which also resets selectedNum.
     */
    @Override
    public void nofify() {
        LiveProductDetail(true);
    }


    /**
     * Adapter callback for picking item index. It is refused with a toast once selectedNum reaches
     * goodNum; otherwise it marks the item, raises the count and gives the confirm button its
     * active background. The select-all icon shows checked only when every loaded item is
     * selected.
     */
    @Override
    public void selectedT(int index) {
        if (selectedNum>=goodNum){
            Util.toast(this,"直播间商品不可超过300件");
            return;
        }
        mData.get(index).setIsItSelected(true);
        tv_sure_product.setBackground(getResources().getDrawable(R.drawable.bg_addproduct_btn_release));
        selectedNum++;
        tv_selected_num.setText("已选 "+selectedNum);
        if (mData.size()==selectedNum){
            tv_selected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_delivery_checked), null, null, null);
        }else
            tv_selected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_delivery_unchecked), null, null, null);
        onLoadMoreComplete();
    }

    /**
     * Adapter callback for unpicking item index. The count drops, and the confirm button returns
     * to its idle background when the count reaches 0.
     */
    @Override
    public void selectedB(int index) {
        mData.get(index).setIsItSelected(false);
        selectedNum--;
        tv_selected_num.setText("已选 "+selectedNum);
        if (selectedNum==0){
            tv_sure_product.setBackground(getResources().getDrawable(R.drawable.bg_addproduct_btn_pre));
        }else{
            tv_sure_product.setBackground(getResources().getDrawable(R.drawable.bg_addproduct_btn_release));
        }

        if (mData.size()==selectedNum){
            tv_selected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_delivery_checked), null, null, null);
        }else
            tv_selected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.iv_delivery_unchecked), null, null, null);
        onLoadMoreComplete();
    }
}
