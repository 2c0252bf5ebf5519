/*
 * Runs a search screen that queries distributor products either by product name or by depot name.
 * Results appear in a paged, pull-to-refresh list, and past search terms appear as a tag cloud.
 * Terms are kept through SPUtil under the key newSearchHistory as one comma-joined string, newest
 * first: commitHistory writes it, and getHistory rebuilds historyData and the tags from it.
 * NetworkRequest builds a request from the text box and the isDe flag, then either restarts at
 * page 1 or appends the next page. It is driven by the search button, the pull-down header and
 * onLoad from the load-more helper, sharing page_num, total_page and dataArray with its callbacks.
 */
package com.cytatia.goodshop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.DistributorChooseProductAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.DistributionChooseBean;
import com.cytatia.goodshop.bean.DistributorChooseProductBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.DialogUtil;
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

public class SearchChooseCostActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {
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
    /**
     * Here toolbar is a LinearLayout around the search box; it is hidden once results arrive and
     * shown again through iv_search.
     */
    @BindView(R.id.toolbar)
    LinearLayout toolbar;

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
    @BindView(R.id.tv_choose)
    TextView tv_choose;
    private Activity mContext;
    int status = 0;
    /**
     * page_num is the next page to ask for, not the last one received: a refresh requests page 1
     * and leaves it at 2. total_page is replaced by the page count of each successful response.
     */
    private int page_num = 1;
    private int page_size = 10;
    private int total_page = 1;
    /**
     * Rows from every page loaded since the last refresh; the whole list is handed to the adapter
     * after each response.
     */
    protected List<DistributorChooseProductBean.ReturnDataBean.DataBean> dataArray = new ArrayList<>();
    private SwipeToLoadHelper mLoadMoreHelper;
    DistributorChooseProductAdapter adapter;
    private AdapterWrapper mAdapterWrapper;

    /**
     * The header's callbacks need no action on this screen.
     */
    @Override
    public void missTop() {

    }

    @Override
    public void open() {

    }

    @Override
    public void cloase() {

    }

    /**
     * True only while the list's first item is fully visible; the pull-down header refuses to
     * start a refresh otherwise, and it stays false until the list has scrolled at least once.
     */
    private boolean ptrScroll = false;


    /**
     * Terms shown as tags, at most 10, in stored order.
     */
    public ArrayList<String> historyData = new ArrayList<>();//数据源
    int page = 0;
    /**
     * Search mode: false searches by product name, true by depot name; chooseType sets it and
     * NetworkRequest reads it.
     */
    boolean isDe = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_cost);
        // Binding must come before the listener setup below, because search_tv and the other bound
        // fields are null until then.
        ButterKnife.bind(this);
        page = getIntent().getIntExtra("page", 0);
        search_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return false;
            }
        });
        // Typing hides the history and shows the clear icon; emptying the box, by hand or through
        // miss or iv_search, brings the history back and hides the empty-state panel.
        search_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    iv_phonemiss.setVisibility(View.VISIBLE);
                    ll_history.setVisibility(View.GONE);
                } else {
                    iv_phonemiss.setVisibility(View.GONE);
                    ll_history.setVisibility(View.VISIBLE);
                    llNone.setVisibility(View.GONE);
                }
            }
        });
        // setAdapter must run before any NetworkRequest, because the request uses mAdapterWrapper.
        getHistory();
        setAdapter();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            // Reopens the search bar after results. llNone is made visible first, and getHistory
            // then hides it again when history exists, so the 'no history' message stays only when
            // history is empty.
            case R.id.iv_search:
                iv_search.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                search_tv.setText("");
                llNone.setVisibility(View.VISIBLE);
                getHistory();
                break;
            case R.id.tv_search:
                ll_history.setVisibility(View.GONE);
                // An empty box shows a toast and sends nothing; otherwise the term is stored
                // before the first page of results is requested.
                if (search_tv.getText().toString() == null || search_tv.getText().toString().length() < 1) {
                    ToastUtils.showToastShort("搜索内容不能为空!");
                    return;
                }
                commitHistory(search_tv.getText().toString());
                NetworkRequest(true);
                break;
            case R.id.tv_choose:
                chooseType();
                break;
        }
    }

    /**
     * Each choice updates the label, hint and isDe. It re-runs the search from page 1 only when
     * the box already has text, so switching mode on an empty box changes nothing else.
     */
    void chooseType() {
        final Dialog dialog = new DialogUtil(this).ChooseCostFormSeatch();
        TextView tv_good_name, tv_ck_name, tv_cancel;
        tv_good_name = dialog.findViewById(R.id.tv_good_name);
        tv_ck_name = dialog.findViewById(R.id.tv_ck_name);
        tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_good_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_choose.setText("商品名");
                isDe = false;
                search_tv.setHint("请输入商品名");
                if (search_tv.getText().toString() != null && search_tv.getText().toString().length() >= 1)
                    NetworkRequest(true);
                dialog.dismiss();
            }
        });
        tv_ck_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_choose.setText("仓库名");
                isDe = true;
                search_tv.setHint("请输入仓库名");
                if (search_tv.getText().toString() != null && search_tv.getText().toString().length() >= 1)
                    NetworkRequest(true);
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hides the keyboard, puts s in the box and moves s to the front of the stored history without
     * leaving a duplicate entry; it does not redraw the tags, which is getHistory's job.
     */
    public void commitHistory(String s) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        //关闭软键盘
        imm.hideSoftInputFromWindow(search_tv.getWindowToken(), 0);
        //把搜索的记录写入SP
        search_tv.setText(s);
        String a = SPUtil.getString("newSearchHistory");
        // Removes an earlier copy of s only where it is a whole entry. Example:
        // "b,s,c" becomes "b,c", and the history saved is "s,b,c".
        String b = ("," + a + ",").replace("," + s + ",", ",");
        // Strips the added outer commas, and Math.max keeps the end index at least 1. Example: a
        // history of just s becomes ",s," and then ",", and substring(1, 1) yields an empty
        // string.
        b = b.substring(1, Math.max(1, b.length() - 1));
        // If b still equals s, it must be emptied to avoid saving "s,s".
        if (b.equals(s)) {
            b = "";
        }
        String newSearchHistory = b.length() == 0 ? s : s + "," + b;
        SPUtil.saveString("newSearchHistory", newSearchHistory);
    }

    /**
     * Rebuilds historyData from storage and redraws the tags. An empty stored string instead shows
     * the 'never searched' message and hides the tag area without replacing its adapter.
     */
    public void getHistory() {
        //获取搜索历史的字符串
        historyData.clear();
        String history = SPUtil.getString("newSearchHistory");
        if (history.length() == 0) {
            //如果字符串为空字符串，不创建标签
            ll_history.setVisibility(View.GONE);
            tv_notfound.setText("您还没有搜索过任何感兴趣的东西呢");
            llNone.setVisibility(View.VISIBLE);
            return;
        }
        llNone.setVisibility(View.GONE);
        //最多显示10条记录
        final String[] strs = history.split(",");
        // split drops trailing empty strings; only the first 10 entries, the newest, become tags.
        // Example: 12 stored terms give 10 tags.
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
        //创建标签
        final LayoutInflater mInflater = LayoutInflater.from(this);
        flow.setAdapter(new TagAdapter<String>(historyData) {
            @Override
            public View getView(FlowLayout parent, final int position, final String term) {
                View view = mInflater.inflate(R.layout.item_ask_theme_flow,
                        flow, false);
                final TextView tv = (TextView) view.findViewById(R.id.tv_flow);
                ImageView miss = view.findViewById(R.id.iv_miss);
                tv.setText(term);
                // Tapping a tag runs commitHistory with that term, which fills the box and moves
                // the term to the front of storage; no request is sent from here.
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (historyData != null && historyData.size() > 0) {
                            commitHistory(historyData.get(position));
                        }
                    }
                });
                // Deleting a tag rereads storage rather than historyData, so entries past the
                // first 10 are kept; List.remove drops only the first matching entry.
                miss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //提取历史记录字符串到集合中
                        List str = Arrays.asList(SPUtil.getString("newSearchHistory").split(","));
                        List newList = new ArrayList(str);
                        //在新集合中,删除该标签对应的数据
                        newList.remove(term);
                        //将剩余的拼接成新的字符串
                        if (newList.size() > 0) {
                            String newSearchHis = "";
                            for (int i = 0; i < newList.size(); i++) {
                                newSearchHis += (String) newList.get(i) + ",";
                            }
                            //保存到SP中
                            SPUtil.saveString("newSearchHistory", newSearchHis.substring(0, newSearchHis.length() - 1));
                            //完成单个删除
                        } else {
                            //如果newList长度为0,说明被删除的,是最后一个标签,所以要保存一个空字符串到SP里面
                            SPUtil.saveString("newSearchHistory", "");
                        }
                        //重新根据SP中新的字符创建标签
                        getHistory();
                    }
                });
                return view;
            }
        });
    }

    /**
     * 清空所有历史
     */
    public void celarAllHistory() {
        //SP清空记录,SP里面的只有一段字符串
        SPUtil.saveString("newSearchHistory", "");
        // Redrawing from an empty string takes getHistory's empty branch, hiding the tags and
        // showing the 'never searched' message.
        getHistory();
    }

    /**
     * Asks for confirmation in a dialog; only the right button clears all history, while the left
     * one just closes it.
     */
    void del() {
        final Dialog dialog = new AskDialogUtil(SearchChooseCostActivity.this).DelSearchHis();
        TextView btn_left, btn_right;
        btn_left = dialog.findViewById(R.id.btn_left);
        btn_right = dialog.findViewById(R.id.btn_right);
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
     * Clearing the box also fires the text watcher, which shows the history again; getHistory then
     * reloads it from storage.
     */
    void miss() {
        iv_phonemiss.setVisibility(View.GONE);
        search_tv.setText("");
        getHistory();
    }

    /**
     * Sets up the pull-down header, the scroll tracking that gates it, and the list. The adapter
     * is wrapped in AdapterWrapper so SwipeToLoadHelper can drive load-more, which calls onLoad on
     * this activity.
     */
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
                int firstVisiblePosition;
                // The cast requires the manager from Util.getRecyclerViewManager to be a
                // LinearLayoutManager. A result of 0 means the first row is fully on screen, the
                // only state in which a pull-down may start a refresh.
                firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (firstVisiblePosition == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new DistributorChooseProductAdapter(this);
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);

    }

    /**
     * With refresh true it restarts from page 1 and clears old rows when the answer arrives; with
     * false it requests page_num and appends. Example with 3 pages: a refresh asks for 1, then
     * loads ask for 2 and 3, leaving page_num at 4. The next load stops at the check below and
     * turns off the load-more view.
     */
    public void NetworkRequest(final boolean refresh) {
        DistributionChooseBean map = new DistributionChooseBean();
        map.setKindId("");
        map.setPageSize(page_size);
        map.setProductName("");
        map.setState("");
        if (refresh) {
            map.setPageNum(1);
            page_num = 1;
            mAdapterWrapper.setLoadVie(true);
        } else {
            map.setPageNum(page_num);

        }
        // Only one name field is filled from the box, chosen by isDe; the product name was set to
        // an empty string above, so depot searches send it empty.
        if (!isDe) {
            map.setProductName(search_tv.getText().toString().trim());
        } else {
            map.setDepotName(search_tv.getText().toString().trim());
        }
        // Past the last page the request is not sent, so page_num is not advanced.
        if (!refresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        // page_num is advanced before the answer arrives so it names the next page. The callbacks
        // step it back when a load-more fails, so the same page is asked for again; a failed
        // refresh leaves it at 2.
        page_num++;
        RestClient.apiService().getDistributorChoose(map).enqueue(new retrofit2.Callback<DistributorChooseProductBean>() {
            @Override
            public void onResponse(Call<DistributorChooseProductBean> call, Response<DistributorChooseProductBean> response) {
                // Rows are used only when processResponseError returns true. The body's returnData
                // is turned into a ReturnDataBean by serialising it to JSON and parsing it back.
                if (RestClient.processResponseError(SearchChooseCostActivity.this, response)) {
                    DistributorChooseProductBean.ReturnDataBean returnDataBean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), DistributorChooseProductBean.ReturnDataBean.class);
                    total_page = returnDataBean.getPages();
                    if (refresh) {
                        mAdapterWrapper.setLoadVie(true);
                        dataArray.clear();
                    }
                    dataArray.addAll(returnDataBean.getData());
                    // With rows, the empty panel and search bar are hidden and the search icon
                    // appears so the bar can be reopened. With none, the message names goods or
                    // depots according to the current mode.
                    if (dataArray.size() > 0) {
                        llNone.setVisibility(View.GONE);
                        iv_search.setVisibility(View.VISIBLE);
                        toolbar.setVisibility(View.GONE);
                    } else {
                        llNone.setVisibility(View.VISIBLE);
                        if (!isDe)
                            tv_notfound.setText("没有搜索到相关商品");
                        else
                            tv_notfound.setText("没有搜索到相关仓库");
                    }
                    adapter.setData(dataArray, mAdapterWrapper);
                } else if (!refresh) {
                    page_num--;
                }
                // Both callbacks end the load-more state and the pull-down animation whatever the
                // outcome.
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }

            @Override
            public void onFailure(Call<DistributorChooseProductBean> call, Throwable t) {
                RestClient.processNetworkError(SearchChooseCostActivity.this, t);
                if (!refresh) {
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

    /**
     * Both helpers are created in setAdapter, and the null check covers calls made before that.
     * notifyDataSetChanged then redraws the whole wrapped list.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

}
