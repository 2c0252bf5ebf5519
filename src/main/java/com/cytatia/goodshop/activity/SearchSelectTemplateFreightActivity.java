/*
 * Lets the user search freight templates by keyword and keeps a comma-separated search history in
 * preferences under the key newSearchHistory. onCreate binds the views, sets up the text watcher,
 * draws the history tags through getHistory and builds the list through setAdapter. Pressing
 * search runs commitHistory, which moves the keyword to the front of the saved history, and then
 * NetworkRequest(true), which sends the trimmed field text and fills dataArray. Pull-to-refresh
 * and load-more also call NetworkRequest. The visibility of ll_history, llNone and recyclerView is
 * switched by the watcher, getHistory and the response handler.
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
import com.cytatia.goodshop.adapter.SelectTemplateFreightAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.ProductFreightSelectEntity;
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
 * Reaching the list bottom calls onLoad through the load-more listener; the header callback
 * methods are left empty.
 */
public class SearchSelectTemplateFreightActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {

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

    SelectTemplateFreightAdapter adapter;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    int status = 0;
    private Activity mContext;

    ProductFreightSelectEntity.ReturnData fareData;

    /**
     * 分页数据
     */
    private int page_num = 1;   //当前页
    private int page_size = 10; //每页数量
    private int total_page = 1; //总页数

    /**
     * Holds the rows of every response. A refresh clears it first, a load-more appends to it, and
     * the whole list is handed to the adapter after each response.
     */
    protected ArrayList dataArray = new ArrayList();		//列表数据
    /**
     * Set by the scroll listener in setAdapter and true only while item 0 is fully visible. It
     * starts false, so pull-to-refresh is refused until a scroll event has reported the top row.
     */
    private boolean ptrScroll = false;

    /**
     * At most ten keywords shown as tags, rebuilt from preferences on each getHistory call.
     */
    public ArrayList<String> historyData = new ArrayList<>();
    int page=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_select_warehouse);
        ButterKnife.bind(this);
        tv_notfound.setText("没有搜索到相关订单");
        // Read from the launching intent's "page" extra, 0 if the extra is absent.
        page=getIntent().getIntExtra("page",0);

        search_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the keyboard action unhandled here, so the default
                // handling runs.
                return false;
            }
        });
        search_tv.setHint("搜索我的订单");
        search_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing hides the history panel and shows the clear icon. Emptying the field
                // shows history again and hides the empty-result panel.
                if (editable.length()>0){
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
        setAdapter();
    }


    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Only an empty field is refused. Text made only of spaces passes this check, and
                // NetworkRequest trims it before sending.
                if (search_tv.getText().toString()==null || search_tv.getText().toString().length()<1){
                    ToastUtils.showToastShort("搜索内容不能为空!");
                    return;
                }
                ll_history.setVisibility(View.GONE);
                // The keyword is saved and the keyboard hidden before the refresh request replaces
                // the list.
                commitHistory(search_tv.getText().toString());
                NetworkRequest(true);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the saved history each time the screen comes back to the front.
        getHistory();
    }

    /**
     * 提交历史
     *
     * @param keyword
     */
    public void commitHistory(String keyword) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search_tv.getWindowToken(), 0);
        // Setting the text fires the watcher, so a non-empty keyword hides the history panel.
        search_tv.setText(keyword);
        String str = SPUtil.getString("newSearchHistory");
        //如果已经搜索过
        ArrayList<String> items = new ArrayList<>(Arrays.asList(str.split(",")));
        items.removeAll(Collections.singleton(keyword));
        str = TextUtils.join(",", items);

        //去掉自己
        if (str.equals(keyword)) {
            str = "";
        }
        //如果包括了，就把搜索内容添加到前面，否则直接保存即可
        if (str.length() != 0) {
            str = keyword + "," + str;
        } else {
            str = keyword;
        }
        // The stored list has no length limit; getHistory shows only the first ten entries.
        SPUtil.saveString("newSearchHistory", str);
    }

    /**
     * 获取历史数据
     */
    public void getHistory() {
        historyData.clear();
        String str = SPUtil.getString("newSearchHistory");
        int searchLen = str.length();
        // With no saved history, the tags are hidden and the empty panel shows the no-history
        // message.
        if (searchLen == 0) {
            ll_history.setVisibility(View.GONE);
            llNone.setVisibility(View.VISIBLE);
            tv_notfound.setText("您还没有搜索过任何感兴趣的东西呢");
            return;
        }
        // With an empty field, the empty-result panel is hidden so the tags are visible.
        if (search_tv.getText().length() == 0) {
            tv_notfound.setText("没有搜索到相关仓库");
            llNone.setVisibility(View.GONE);
        }
        // commitHistory puts new keywords in front, so the first ten entries are the most recent.
        final String[] strs = str.split(",");
        if (strs.length > 10) {
            for (int i = 0; i < 10; i++) {
                historyData.add(strs[i]);
            }
        } else {
            for (int i = 0; i < strs.length; i++) {
                historyData.add(strs[i]);
            }
        }
        final LayoutInflater mInflater = LayoutInflater.from(SearchSelectTemplateFreightActivity.this);
        // A new TagAdapter is built on every call, which redraws every tag from historyData.
        flow.setAdapter(new TagAdapter<String>(historyData) {
            @Override
            public View getView(FlowLayout parent, final int position, final String term) {
                View view = mInflater.inflate(R.layout.item_ask_theme_flow,
                        flow, false);
                TextView tv = (TextView) view.findViewById(R.id.tv_flow);
                ImageView iv_miss = (ImageView) view.findViewById(R.id.iv_miss);
                tv.setText(term);
                // Tapping a tag moves it to the front of history and puts it in the field but
                // sends no request; the search button still has to be pressed.
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (historyData != null && historyData.size() > 0) {
                            commitHistory(historyData.get(position));
                        }
                    }
                });

                iv_miss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This rebuilds from the full saved list, not the 10 shown, so older
                        // hidden entries survive the delete. remove(Object) drops only the first
                        // equal entry.
                        List list = Arrays.asList(SPUtil.getString("newSearchHistory").split(","));
                        ArrayList<String> arrayList = new ArrayList<>(list);
                        arrayList.remove(term);
                        // The remaining entries are joined with commas and the last comma is cut
                        // off. An empty list saves an empty string, which getHistory shows as no
                        // history.
                        if (arrayList.size() > 0) {
                            String value = "";
                            for (int i = 0; i < arrayList.size(); i++) {
                                value = value + arrayList.get(i) + ",";
                            }
                            SPUtil.saveString("newSearchHistory", value.substring(0, value.length() - 1));
                        } else {
                            SPUtil.saveString("newSearchHistory", "");
                        }
                        // Redraws the tags from the updated saved string.
                        getHistory();
                    }
                });
                return view;
            }
        });
    }

    /**
     * 清除历史
     */
    public void celarAllHistory() {
        // The following getHistory call sees the empty string and shows the no-history message.
        SPUtil.saveString("newSearchHistory", "");
        getHistory();
    }

    /**
     * 提示清除历史
     */
    void del() {
        // The dialog layout must contain btn_left and btn_right. The left button only closes the
        // dialog, and the right one clears all history first.
        final Dialog dialog = new AskDialogUtil(this).DelSearchHis();
        final TextView btnLeft = (TextView) dialog.findViewById(R.id.btn_left);
        final TextView btnRight = (TextView) dialog.findViewById(R.id.btn_right);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                celarAllHistory();
                ll_history.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    void miss() {
        iv_phonemiss.setVisibility(View.GONE);
        // Clearing the text fires the watcher, which shows history again.
        search_tv.setText("");
    }

    protected void setAdapter() {
        // header
        final NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        // A pull reloads the list from scratch. It is allowed only when ptrScroll is true and the
        // default check also passes.
        ptrMain.setPtrHandler(new PtrDefaultHandler()
        {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame)
            {
                NetworkRequest(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
            {
                if( !ptrScroll )
                {
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //移动时
                ptrScroll = false;
                // The cast requires the manager set below to be a LinearLayoutManager.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = manager.findFirstCompletelyVisibleItemPosition();
                if( first == 0 )
                {
                    ptrScroll = true;
                }
            }

        });


        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false,this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new SelectTemplateFreightAdapter(this);
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        // set load more scroll listener
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);

    }

    public void NetworkRequest(final boolean isRefresh) {
        mAdapterWrapper.setLoadVie(false);

        // Only the trimmed search text is sent. The result is handled on the callback below.
        RestClient.apiService().productFreightSelect(search_tv.getText().toString().trim()).enqueue(new Callback<ProductFreightSelectEntity>() {
            @Override
            public void onResponse(Call<ProductFreightSelectEntity> call, Response<ProductFreightSelectEntity> response) {
                // The list is changed only when processResponseError returns true.
                if (RestClient.processResponseError(SearchSelectTemplateFreightActivity.this, response))
                {
                    // A refresh starts the rows over, while a load-more keeps the old rows and
                    // appends the new ones.
                    if(isRefresh)
                    {
                        dataArray.clear();
                    }
                    
                    dataArray.addAll(response.body().getReturnData());
                    adapter.setData(dataArray);

                    // With no rows, the tags are redrawn and the next line overwrites any message
                    // getHistory set. The block after it shows llNone and hides the list.
                    if (dataArray.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        getHistory();
                        tv_notfound.setText("没有搜索到相关订单");
                    }


                    //根据列表是否为空切换列表与空页面的显示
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
                // Runs whether or not the response was usable, so the load-more and refresh
                // indicators stop in either case.
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }

            @Override
            public void onFailure(Call<ProductFreightSelectEntity> call, Throwable t) {
                // On failure only the refresh header is finished, and dataArray and the list stay
                // as they were.
                RestClient.processNetworkError(SearchSelectTemplateFreightActivity.this, t);
                ptrMain.refreshComplete();
            }
        });

    }

    /**
     * The three header callbacks below are required by NewHeaderRefreshView.openClos and do
     * nothing here.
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
     * 触底就会触发此方法
     */
    @Override
    public void onLoad()
    {
        // Appends the next response to dataArray instead of replacing it.
        NetworkRequest(false);
    }

    /**
     * 加载完成
     */
    public void onLoadMoreComplete()
    {
        // Returns without action if setAdapter has not yet created the helper and the wrapper.
        if(null == mLoadMoreHelper || null == mAdapterWrapper)
        {
            return;
        }
        // The wrapper is notified after the load-more state is finished, so the rows are redrawn.
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

}
