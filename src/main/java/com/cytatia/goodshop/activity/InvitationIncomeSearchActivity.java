/*
 * Searches a paged list of inactive-period records by company name and keeps a comma-separated
 * search history stored through SPUtil under "newSearchHistory". Typing switches between the
 * history tag cloud and a clear icon. Submitting with tv_search moves the term to the front of the
 * history and calls NetworkRequest(true). Pull-to-refresh, the load-more footer (onLoad) and the
 * adapter callback nofify all lead into NetworkRequest, which tracks page_num against total_page
 * and appends each page to dataArray. setAdapter runs in onCreate before any request can start,
 * because NetworkRequest uses mAdapterWrapper.
 */
package com.cytatia.goodshop.activity;

import android.app.Activity;
import android.app.Dialog;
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
import com.bumptech.glide.Glide;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.InvitationIncomeOthserAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.InactivePeriodEntity;
import com.cytatia.goodshop.bean.InvitationIncomeListEntity;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;
import com.cytatia.goodshop.view.seekbar.IndicatorSeekBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class InvitationIncomeSearchActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos, InvitationIncomeOthserAdapter.NotifyList {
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
     * Row adapter. The RecyclerView shows it through mAdapterWrapper, not directly.
     */
    InvitationIncomeOthserAdapter adapter;

    /**
     * Payload of the latest successful page, replaced on every reply. Only its total page count
     * and list are read.
     */
    InactivePeriodEntity.ReturnDataBean inactivePeriodData;

    private Activity mContext;

    //加上上拉加载后上拉提示条的Adpater。
    private AdapterWrapper mAdapterWrapper;
    /**
     * Calls onLoad when the list reaches its end. setLoadMoreFinish, called from
     * onLoadMoreComplete, lets it fire again.
     */
    private SwipeToLoadHelper mLoadMoreHelper;

    int status = 0;

    /**
     * Next page to request, starting at 1. NetworkRequest increments it before sending, and a
     * failed load-more decrements it so the retry asks for the same page.
     */
    private int page_num = 1;
    private int page_size = 10;

    /**
     * Page count from the last reply. It stays 1 until a reply arrives, so a load-more with
     * page_num 2 returns without sending anything.
     */
    private int total_page = 1;

    /**
     * Rows collected across pages. Only a successful refresh clears it, and the whole list goes to
     * the adapter after each page.
     */
    protected List<InactivePeriodEntity.ReturnDataBean.ListBean> dataArray = new ArrayList<>();

    /**
     * Gate for pull-to-refresh, written by the scroll listener. It starts false, so refresh is
     * refused until the listener has reported that the first row is fully visible.
     */
    private boolean ptrScroll = false;

    /**
     * The terms shown in the flow layout, at most ten, rebuilt by getHistory. The tag click
     * handlers read it by position.
     */
    public ArrayList<String> historyData = new ArrayList<>();

    /**
     * Taken from the launching intent's "page" extra, default 0.
     */
    int page = 0;

    @Override
    public void missTop() {

    }

    /**
     * Adapter callback. It reloads from page 1 using the current search text.
     */
    @Override
    public void nofify() {
        NetworkRequest(true);
    }

    @Override
    public void open() {

    }


    @Override
    public void cloase() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_income_search);
        // Binding must follow setContentView so the annotated views already exist in the layout.
        ButterKnife.bind(this);

        page = this.getIntent().getIntExtra("page", 0);

        search_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the editor action unconsumed, so the keyboard's action
                // key runs its default handling and does not start a search.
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
                // Non-empty text shows the clear icon and hides the history. Empty text hides the
                // icon, shows the history again and hides the no-results panel.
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
        // This runs after getHistory, so on first open the label reads "no matching orders found",
        // even when getHistory has just set the empty-history message.
        tv_notfound.setText("没有搜索到相关订单");
        setAdapter();
    }

    /**
     * iv_back closes the screen. tv_search saves the term and searches. iv_search, shown only
     * after a search that returned rows, brings the search bar and history back.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_search:
                ll_history.setVisibility(View.GONE);
                // Any text of one character or more is saved, whitespace included. NetworkRequest
                // trims the text only when it builds the request.
                if (search_tv.getText().toString() != null && search_tv.getText().toString().length() >= 1) {
                    commitHistory(search_tv.getText().toString());
                } else {
                    ToastUtils.showToastShort("搜索内容不能为空!");
                    // The early return leaves ll_history hidden, because the line above has
                    // already run.
                    return;
                }
                NetworkRequest(true);
                break;

            case R.id.iv_search:
                iv_search.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                search_tv.setText("");
                // setText("") just above ran afterTextChanged, which hid llNone. This line shows
                // the panel again beside the history.
                llNone.setVisibility(View.VISIBLE);
                getHistory();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the tag cloud from storage each time the screen comes back to the front.
        getHistory();
    }

    /**
     * Hides the keyboard, puts the term in the field and saves it at the front of the history with
     * no duplicates. For example, saved "b,a,c" and text "a" become "a,b,c". It sends no request,
     * so tapping a history tag only fills the field.
     */
    public void commitHistory(String text) {
        ((InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(search_tv.getWindowToken(), 0);

        // setText runs afterTextChanged, which hides the history panel for a non-empty term.
        search_tv.setText(text);
        // Arrays.asList is fixed-size, so it is copied into an ArrayList before removeAll. An
        // empty saved string splits into [""], and the next line drops that entry.
        List<String> kept = new ArrayList<String>(Arrays.asList(SPUtil.getString("newSearchHistory").split(",")));
        // removeAll drops every copy of the term, along with empty entries left by stray commas.
        kept.removeAll(Arrays.asList(text, ""));
        String removeStr = TextUtils.join(",", kept);
        // A history holding only this term, and an empty history, both leave "". Either way the
        // term alone is saved, so no stray comma appears.
        if (removeStr.equals(text) || removeStr.equals("")) {
            SPUtil.saveString("newSearchHistory", text);
        } else {
            SPUtil.saveString("newSearchHistory", text + "," + removeStr);
        }
    }

    /**
     * Rebuilds historyData from the first ten saved terms and gives the flow layout a new
     * TagAdapter. If the saved string is empty, it shows the no-history panel and message and
     * returns without rebinding the flow.
     */
    public void getHistory() {
        historyData.clear();
        if (SPUtil.getString("newSearchHistory").length() == 0) {
            ll_history.setVisibility(View.GONE);
            llNone.setVisibility(View.VISIBLE);
            tv_notfound.setText("您还没有搜索过任何感兴趣的东西呢");
            return;
        }
        String[] strs = SPUtil.getString("newSearchHistory").split(",");
        // commitHistory puts new terms first, so these ten are the most recent. Older terms stay
        // stored but are not shown.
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
                View view = mInflater.inflate(R.layout.item_ask_theme_flow, flow, false);
                TextView tv = (TextView) view.findViewById(R.id.tv_flow);
                ImageView iv_miss = (ImageView) view.findViewById(R.id.iv_miss);
                tv.setText(term);

                // Does the same as the tag click listener below. It fills the field and reorders
                // the history without searching.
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
                        // Works on the full saved list, read again, not just the ten shown, so
                        // hidden older terms survive a single delete.
                        List<String> list = Arrays.asList(SPUtil.getString("newSearchHistory").split(","));

                        List<String> strList = new ArrayList<String>(list);
                        // remove(Object) drops only the first match. commitHistory keeps terms
                        // unique, so one match is enough.
                        strList.remove(term);
                        String back = "";
                        if (strList.size() > 0) {
                            // Joins the terms with a trailing comma, then cuts the last character
                            // off. For example, [a,c] gives "a,c," and then "a,c".
                            for (int index = 0; index < strList.size(); index++) {
                                back += strList.get(index) + ",";
                            }
                            SPUtil.saveString("newSearchHistory", back.substring(0, back.length() - 1));
                        } else {
                            SPUtil.saveString("newSearchHistory", "");
                        }
                        // Redraws the cloud. If this delete emptied the history, the no-history
                        // panel appears instead.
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
                // Returning true marks the tag click as handled by this listener.
                return true;
            }
        });
    }

    /**
     * Saves an empty history. getHistory then takes its empty branch and shows the no-history
     * panel.
     */
    public void celarAllHistory() {
        SPUtil.saveString("newSearchHistory", "");
        getHistory();
    }

    /**
     * The binding class attaches this to iv_del's click. It asks for confirmation: the left button
     * only closes the dialog, and the right button clears the whole history.
     */
    void del() {
        final Dialog dialog = new AskDialogUtil(InvitationIncomeSearchActivity.this).DelSearchHis();
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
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

    /**
     * The binding class attaches this to the clear icon. Emptying the field runs afterTextChanged,
     * and getHistory then reloads the tags.
     */
    void miss() {
        iv_phonemiss.setVisibility(View.GONE);
        search_tv.setText("");
        getHistory();
    }


    /**
     * Sets up the refresh header, the scroll gate for refresh, the layout manager, and the wrapper
     * that adds the load-more footer. It must run before NetworkRequest.
     */
    protected void setAdapter() {
        // The activity is passed as the openClos listener. Its open and cloase methods do nothing.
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
                // Refresh is refused unless the scroll listener last saw row 0 fully visible.
                // Otherwise the library's default check decides.
                if (!ptrScroll) {
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        //仅当列表首项完全可见时允许下拉刷新
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The flag is reset on every scroll event, so it is true only while row 0 is fully
                // visible. findFirstCompletelyVisibleItemPosition returns -1 when no row is fully
                // visible. The cast requires Util to return a LinearLayoutManager.
                ptrScroll = false;
                LinearLayoutManager linearLayoutManager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();
                int pos = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (pos == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new InvitationIncomeOthserAdapter(this);

        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);

        // When the end of the list is reached, the helper calls onLoad, which requests the next
        // page.
        mLoadMoreHelper.setLoadMoreListener(this);

        recyclerView.setAdapter(mAdapterWrapper);

    }

    /**
     * isRefresh=true reloads from page 1; isRefresh=false requests the next page. page_num always holds the
     * next page to ask for.
     */
    public void NetworkRequest(boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        if (isRefresh) {
            this.page_num = 1;
            map.put("pageNum", this.page_num + "");
            // A refresh calls setLoadVie(true). This undoes the setLoadVie(false) call made when
            // load-more runs past the last page.
            this.mAdapterWrapper.setLoadVie(true);
        } else {
            map.put("pageNum", this.page_num + "");
        }
        map.put("pageSize", this.page_size + "");
        // The status filter is sent empty, and the company name is the trimmed search text.
        map.put("status", "");
        map.put("companyName", search_tv.getText().toString().trim());

        // This check comes after the map is built but before any call. For example, with
        // total_page 3 and page 3 loaded, page_num is 4, so load-more only calls setLoadVie(false)
        // and returns.
        if (!isRefresh && this.page_num > this.total_page) {
            this.mAdapterWrapper.setLoadVie(false);
            return;
        }
        // The counter moves forward before the reply arrives. Only load-more failures move it
        // back, so after a failed refresh it stays at 2.
        this.page_num++;

        RestClient.apiService().inactivePeriod(map)
                .enqueue(new retrofit2.Callback<InactivePeriodEntity>() {
                    @Override
                    public void onResponse(Call<InactivePeriodEntity> call, Response<InactivePeriodEntity> response) {
                        if (RestClient.processResponseError(InvitationIncomeSearchActivity.this,
                                response)) {
                            // returnData is converted to JSON and parsed back with fastjson to
                            // obtain a typed ReturnDataBean.
                            InvitationIncomeSearchActivity.this.inactivePeriodData =
                                    JSONObject.parseObject(JSONObject
                                                    .toJSONString(response.body().getReturnData()),
                                            InactivePeriodEntity.ReturnDataBean.class);
                            InvitationIncomeSearchActivity.this.total_page = InvitationIncomeSearchActivity.this.inactivePeriodData.getTotalPage();
                            if (isRefresh) {
                                // The list is cleared only once a refresh succeeds, so a failed
                                // refresh keeps the old rows on screen.
                                dataArray.clear();
                            }
                            dataArray.addAll(inactivePeriodData.getList());
                            adapter.setData(InvitationIncomeSearchActivity.this,
                                    dataArray);
                            // When there are rows, the no-results panel is hidden and the toolbar
                            // is swapped for the iv_search button. With no rows, the panel shows
                            // and the history is redrawn, which sets the empty-history message if
                            // nothing is saved.
                            if (dataArray.size() > 0) {
                                llNone.setVisibility(View.GONE);
                                iv_search.setVisibility(View.VISIBLE);
                                toolbar.setVisibility(View.GONE);
                            } else {
                                llNone.setVisibility(View.VISIBLE);
                                getHistory();
                            }

                            onLoadMoreComplete();
                            ptrMain.refreshComplete();
                        } else if (!isRefresh) {
                            // An error reply on load-more gives back the page number taken at send
                            // time.
                            InvitationIncomeSearchActivity.this.page_num--;
                        }
                        // These run on every reply, error or not, so the load-more footer and the
                        // refresh header are always released.
                        onLoadMoreComplete();
                        ptrMain.refreshComplete();
                    }

                    @Override
                    public void onFailure(Call<InactivePeriodEntity> call, Throwable t) {
                        RestClient.processNetworkError(InvitationIncomeSearchActivity.this, t);
                        if (!isRefresh) {
                            // A network failure on load-more also moves back to the page that
                            // failed, so the next scroll retries it.
                            InvitationIncomeSearchActivity.this.page_num--;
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
     * The null check covers calls made before setAdapter has created the helper and the wrapper.
     * Notifying the wrapper redraws both the rows and the footer.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Fills the invitation dialog from one record according to its status. 0 shows a progress bar
     * toward the target price, 2 shows the reached state and its time, and 3 shows the expired
     * state. Any other status leaves the layout's defaults.
     */
    void MsgDialog(final InvitationIncomeListEntity.ReturnData itemData) {
        final Dialog dialog = new DialogUtil(this).invitationDialog();
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        LinearLayout ll_head = (LinearLayout) dialog.findViewById(R.id.ll_head);
        ImageView user_head = (ImageView) dialog.findViewById(R.id.user_head);
        TextView tv_name = (TextView) dialog.findViewById(R.id.tv_name);
        TextView tv_phone = (TextView) dialog.findViewById(R.id.tv_phone);
        TextView tv_state = (TextView) dialog.findViewById(R.id.tv_state);
        LinearLayout ll_state_going = (LinearLayout) dialog.findViewById(R.id.ll_state_going);
        IndicatorSeekBar percent_indicator =
                (IndicatorSeekBar) dialog.findViewById(R.id.percent_indicator);
        TextView tv_max = (TextView) dialog.findViewById(R.id.tv_max);
        LinearLayout ll_state_other = (LinearLayout) dialog.findViewById(R.id.ll_state_other);
        ImageView iv_state = (ImageView) dialog.findViewById(R.id.iv_state);
        TextView tv_state_msg = (TextView) dialog.findViewById(R.id.tv_state_msg);
        TextView tv_register_time = (TextView) dialog.findViewById(R.id.tv_register_time);
        TextView tv_reach_time = (TextView) dialog.findViewById(R.id.tv_reach_time);

        Glide.with(this).load(itemData.getLogoUrl())
                .into(user_head);
        tv_name.setText(itemData.getCompanyName() + "");
        tv_phone.setText(itemData.getUsername() + "");
        tv_register_time.setText("注册时间：" + itemData.getRegistDate());

        // The "0.##" pattern keeps up to two decimals and drops trailing zeros. For example, 12.50
        // becomes "12.5" and 100 stays "100".
        DecimalFormat df = new DecimalFormat();
        String style = "0.##";
        df.applyPattern(style);

        switch (itemData.getStatus()) {
            case 0://进行中
                tv_state.setText("进行中");
                ll_state_going.setVisibility(View.VISIBLE);
                ll_state_other.setVisibility(View.GONE);
                tv_reach_time.setVisibility(View.GONE);
                //目标值
                percent_indicator.setMax(Float.parseFloat(df.format(new BigDecimal(itemData.getPrice()))));
                //最小值
                percent_indicator.setMin(0);

                ll_head.setBackground(getResources().getDrawable(R.mipmap.bg_invitation_state_r));
                //进度
                percent_indicator.setProgress(
                        (int) Float.parseFloat(df.format(new BigDecimal(itemData.getTotalAmount())).toString()));
                //最大值
                tv_max.setText("目标:" + itemData.getPrice() + "元");
                break;
            case 2://已达成
                tv_state.setText("已达成");
                ll_head.setBackground(getResources().getDrawable(R.mipmap.bg_invitation_state_b));
                tv_state_msg.setText("目标已达成");
                iv_state.setImageDrawable(getResources().getDrawable(R.mipmap.iv_invitation_state_b));
                tv_state_msg.setTextColor(getResources().getColor(R.color.c_56ADF8));
                ll_state_going.setVisibility(View.GONE);
                ll_state_other.setVisibility(View.VISIBLE);
                tv_reach_time.setVisibility(View.VISIBLE);
                tv_reach_time.setText("达成时间：" + itemData.getActivationTime());
                break;
            case 3://未达成
                tv_state.setText("未达成");
                tv_state_msg.setText("活动已失效");
                ll_head.setBackground(getResources().getDrawable(R.mipmap.bg_invitation_state_g));
                tv_state_msg.setTextColor(getResources().getColor(R.color.color999999));
                iv_state.setImageDrawable(getResources().getDrawable(R.mipmap.iv_invitation_state_g));
                ll_state_going.setVisibility(View.GONE);
                ll_state_other.setVisibility(View.VISIBLE);
                tv_reach_time.setVisibility(View.GONE);
                break;
        }

        // The close icon only dismisses the dialog. This method never calls show().
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
