/*
 * Shows a searchable, paged list of banks for the city code passed in the launching intent, and
 * hands the picked bank back to the caller as an activity result. onCreate binds the views, builds
 * the list in initView, then loads page one. The search key, pull-to-refresh and the load-more
 * helper all lead into initListInfo, which posts a Retrofit request and merges the reply into
 * getList. The adapter and the item-click handler share getList, so a row position indexes
 * straight into it. page_num and total_page are overwritten from each successful reply and decide
 * whether load-more sends another request.
 */
package com.cytatia.goodshop.activity;

import android.app.Activity;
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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.QueryBankEntity;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseBankActivity extends BaseActivity
        implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.search_tv)
    EditText searchTv;
    @BindView(R.id.iv_phonemiss)
    ImageView ivPhonemiss;
    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.ll_none)
    LinearLayout llNone;

    private BankListAdapter listAdapter;
    /**
     * Read from the "cityCode" intent extra and sent with every request as the bank_citycode
     * filter; it is null if the caller passed no such extra.
     */
    String cityCode;
    /**
     * True only while the scroll listener last saw item 0 fully visible; pull-to-refresh refuses
     * to start otherwise.
     */
    private boolean ptrScroll = false;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;

    private int page_size = 10;
    /**
     * Page last requested or returned by the server. Load-more raises it before sending, and the
     * error paths lower it again.
     */
    private int page_num = 1;
    /**
     * Page count from the last successful reply. It starts at 1, so a load-more before any reply
     * arrives is refused.
     */
    private int total_page = 1;
    /**
     * Search text captured at the last refresh. Load-more pages reuse it, so later pages stay on
     * the same query even if the field has changed since.
     */
    String keyWords;
    /**
     * Results gathered across pages. The adapter gets this list by reference, so clicked positions
     * map straight onto it.
     */
    List<QueryBankEntity.ReturnData> getList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bank);
        // Must run before any view field is used; it fills toolbar, searchTv and the other fields
        // through the generated binding class.
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_title.setText("搜索");
        cityCode = getIntent().getStringExtra("cityCode");
        // Must come before initListInfo, because the request callback uses listAdapter,
        // mAdapterWrapper and mLoadMoreHelper, and initView creates them.
        initView();
        // First load, page one, filtered by whatever text the search field holds at this point.
        initListInfo(true);
        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An IME Done or Go action, or a hardware Enter key-down, counts as a search.
                // Other actions return false, so the keyboard keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                        || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    keyWords = searchTv.getText().toString();
                    initListInfo(true);
                    return true;
                } else {
                    return false;
                }
            }
        });
        searchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text. Emptying the field also
                // hides the no-results panel, but the list is not reloaded until the next search
                // or refresh.
                if (s.length() > 0) {
                    ivPhonemiss.setVisibility(View.VISIBLE);
                } else {
                    ivPhonemiss.setVisibility(View.GONE);
                    llNone.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the query for one page and posts it asynchronously. With isRefresh true it asks for
     * page 1 and replaces getList; with false it asks for page_num + 1 and appends. Every outcome
     * (accepted reply, rejected reply, network failure) ends with onLoadMoreComplete and
     * refreshComplete, so the footer and the pull header stop their loading state.
     */
    private void initListInfo(final boolean isRefresh) {
        QueryBankEntity.UpData upData = new QueryBankEntity.UpData();
        upData.setBank_citycode(cityCode);
        if (isRefresh) {
            upData.setPageNum("1");
        } else {
            // Raised before sending: for example, page_num 2 becomes 3 and "3" is sent. The error
            // paths below lower it back to 2.
            page_num++;
            upData.setPageNum("" + page_num);
        }
        // The server is asked for 20 rows per page.
        upData.setPageSize("20");
        // The trimmed field text is the filter, read on each refresh and kept for load-more.
        if (isRefresh) {
            keyWords = searchTv.getText().toString();
        }
        // On load-more, keyWords still holds the text read at refresh time, so this relies on a
        // refresh having run first; onCreate makes sure one does.
        upData.setBankLName(keyWords.trim());
        // Stops paging past the last page. With total_page 3 and page_num 3, load-more raises
        // page_num to 4, hides the load-more footer and sends nothing. page_num is not lowered in
        // this branch, so every further load-more raises it again and ends here.
        if (!isRefresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
        } else {
            Call<QueryBankEntity> call = RestClient.apiService().getBankAndCode(upData);
            call.enqueue(new Callback<QueryBankEntity>() {
                @Override
                public void onResponse(Call<QueryBankEntity> call, Response<QueryBankEntity> response) {
                    // The reply body is read only when RestClient.processResponseError accepts the
                    // response; otherwise the else branch rolls the page counter back.
                    if (RestClient.processResponseError(ChooseBankActivity.this, response)) {

                        // The server's values replace the local counters, so the next load-more
                        // asks for getPageNum() + 1 and stops once that passes getPages().
                        page_num = response.body().getPageNum();
                        total_page = response.body().getPages();
                        if (isRefresh) {
                            getList.clear();
                        }
                        // Writing the returned data out as JSON and parsing it back with fastjson
                        // gives a typed list of ReturnData to append.
                        String s = JSONArray.toJSONString(response.body().getReturnData());
                        List<QueryBankEntity.ReturnData> list = JSONArray.parseArray(s, QueryBankEntity.ReturnData.class);
                        // A refresh cleared the list first, so it shows only page one; a load-more
                        // keeps the earlier pages and grows the list.
                        getList.addAll(list);
                        // Passes getList itself, so the adapter and the click handler index the
                        // same list.
                        listAdapter.setData(getList);
                        // The empty panel shows only when the gathered list is empty, for example
                        // after a refresh whose search matches nothing.
                        if (getList.size() > 0) {
                            llNone.setVisibility(View.GONE);
                        } else {
                            llNone.setVisibility(View.VISIBLE);
                        }
                        onLoadMoreComplete();
                        ptrMain.refreshComplete();
                    } else {
                        // Undoes the load-more increment so the same page is asked for next time.
                        // A refresh never changed page_num, so nothing is undone for it.
                        if (!isRefresh) {
                            page_num--;
                        }
                        onLoadMoreComplete();
                        ptrMain.refreshComplete();
                    }

                }

                @Override
                public void onFailure(Call<QueryBankEntity> call, Throwable t) {
                    // A network failure gets the same rollback and loading-state reset as a
                    // rejected reply.
                    RestClient.processNetworkError(ChooseBankActivity.this, t);
                    if (!isRefresh) {
                        page_num--;
                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            });
        }


    }

    @OnClick(R.id.iv_phonemiss)
    void miss() {
        // Clearing the text fires afterTextChanged, which also hides this icon and the empty
        // panel; the list is not reloaded here.
        searchTv.setText("");
        ivPhonemiss.setVisibility(View.GONE);
    }

    private void initView() {
        // The header gets this activity as its open/close callback; the three callback methods
        // below are empty.
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initListInfo(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when ptrScroll says the top item is fully visible; after
                // that, the default check decides.
                if (!ptrScroll)
                    return false;
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        recyclerType.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reset on every scroll and set again only when item 0 is fully visible, so the
                // flag follows the latest scroll position.
                ptrScroll = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItemPosition == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerType.setLayoutManager(Util.getRecyclerViewManager(false, this));

        listAdapter = new BankListAdapter(this);
        // The RecyclerView shows mAdapterWrapper around listAdapter. SwipeToLoadHelper gets the
        // list and the wrapper, and it reports load-more requests through onLoad below.
        mAdapterWrapper = new AdapterWrapper(this, listAdapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerType, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerType.setAdapter(mAdapterWrapper);

        listAdapter.clickItem(new BankListAdapter.clickItem() {
            @Override
            public void getId(String s, int pos) {
                // Returns the clicked bank's long name, bank code and dreccode as typeName, typeId
                // and typeCode with RESULT_OK, then closes. The size check skips clicks while
                // getList is empty.
                if (getList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("typeName", getList.get(pos).getBank_lname());
                    intent.putExtra("typeId", getList.get(pos).getBank_bnkcode());
                    intent.putExtra("typeCode", getList.get(pos).getBank_dreccode());
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });

    }

    /**
     * The cancel text closes without setting a result, so the caller gets the default canceled
     * result.
     */
    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }

    /**
     * cloase, missTop and open are required by the header callback interface and do nothing here.
     */
    @Override
    public void cloase() {

    }

    @Override
    public void missTop() {

    }

    @Override
    public void open() {

    }

    /**
     * Load-more callback from SwipeToLoadHelper; it asks for the next page.
     */
    @Override
    public void onLoad() {
        initListInfo(false);
    }

    /**
     * Clears the helper's loading state and redraws through the wrapper; every request outcome
     * calls this.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }


    /**
     * Shows each bank's long name in an item_note_type row and passes row clicks, by position, to
     * the registered clickItem.
     */
    static class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder> {
        clickItem clickItem;

        public void clickItem(BankListAdapter.clickItem ll) {
            this.clickItem = ll;
        }

        private NotifyList notifyList;
        public List<QueryBankEntity.ReturnData> mData = new ArrayList<QueryBankEntity.ReturnData>();

        /**
         * Keeps the given list by reference rather than copying it, so later changes to that list
         * show after the next notify.
         */
        public void setData(List<QueryBankEntity.ReturnData> data) {
            this.mData = data;
            notifyDataSetChanged();
        }

        Activity activity;

        public BankListAdapter(Activity activity) {
            this.activity = activity;
        }


        @Override
        public BankListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note_type, parent, false);
            return new BankListAdapter.ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            if (mData.size() > 0) {
                holder.tvFirst.setText(mData.get(position).getBank_lname());
                //设置Item点击事件
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the position captured at bind time and an empty typeName; the
                        // activity looks the bank up in its own list by that position.
                        if (clickItem != null)
                            clickItem.getId("", position);
                    }
                });
            }
        }

        public interface clickItem {
            void getId(String typeName, int pos);
        }

        public interface NotifyList {
            void nofify();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            /**
             * Filled by the generated ViewHolder binding when the constructor calls
             * ButterKnife.bind.
             */
            @BindView(R.id.tv_first)
            TextView tvFirst;

            public ViewHolder(View view) {
                super(view);
                //绑定初始化 view 注解框架
                ButterKnife.bind(this, view);
            }
        }
    }
}
