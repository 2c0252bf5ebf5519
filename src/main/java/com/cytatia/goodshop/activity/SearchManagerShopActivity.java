/*
 * Runs a shop manager's product search screen. The text in search_tv is saved into a
 * comma-separated history through SPUtil and sent page by page to pageQueryProduct. Results fill a
 * RecyclerView wrapped by AdapterWrapper, which has a load-more footer and a pull-to-refresh
 * header. Row buttons from ManagerShopListAdapter open confirm dialogs and bottom sheets. Their
 * requests (enable, delete, add to or remove from the shared shelf) reload page one through
 * NetworkRequest(true) when the response check passes. Paging state lives in page_num, total_page
 * and dataArray, and NetworkRequest is the only method that changes them. setAdapter must run in
 * onCreate before any request, because NetworkRequest uses mAdapterWrapper right away.
 */
package com.cytatia.goodshop.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.ManagerShopListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.PageQueryProductEntity;
import com.cytatia.goodshop.bean.SettingSupplierEntity;
import com.cytatia.goodshop.bean.StartUsingEntity;
import com.cytatia.goodshop.bean.UploadAvatarJSON;
import com.cytatia.goodshop.global.ApiManager;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.AskDialogUtil;
import com.cytatia.goodshop.util.CompressHelper;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.GlideEngine;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Implements LoadMoreListener so that SwipeToLoadHelper calls onLoad when the footer is reached.
 * It also implements openClos so that NewHeaderRefreshView can report header state back to this
 * screen.
 */
public class SearchManagerShopActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.ptr)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.ll_now)
    LinearLayout ll_now;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.flow)
    TagFlowLayout flow;//浏览历史
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.iv_notfound)
    ImageView iv_notfound;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    @BindView(R.id.search_tv)
    EditText search_tv;
    @BindView(R.id.iv_phonemiss)
    ImageView iv_phonemiss;
    int status = 0;

    Dialog editDialog;

    ManagerShopListAdapter adapter;
    private AdapterWrapper mAdapterWrapper;
    /**
     * Holds the number of the next page to request. NetworkRequest sets it to 1 on refresh and
     * raises it by one before each call goes out.
     */
    private int page_num = 1;
    private int page_size = 10;
    /**
     * Holds the page count from the last successful response. Load-more stops once page_num passes
     * it.
     */
    private int total_page = 1;
    /**
     * Holds every row loaded so far. Row positions reported by the adapter callbacks are indices
     * into this list.
     */
    protected ArrayList<PageQueryProductEntity.Data> dataArray = new ArrayList<>();
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * Stays true only while the first list item is fully visible after a scroll, and the
     * pull-to-refresh header may start only then.
     */
    private boolean ptrScroll = false;

    /**
     * Holds the history terms currently shown as tags, at most ten of them. Tag positions index
     * into this list.
     */
    public ArrayList<String> historyData = new ArrayList<>();

    /**
     * Read from the "page" intent extra, and 0 when the extra is absent.
     */
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_manager_shop);
        ButterKnife.bind(this);

        tv_notfound.setText("没有搜索到相关订单");
        page = getIntent().getIntExtra("page", 0);

        // Returning false leaves the keyboard action to its default handling. No search is started
        // from the keyboard here, only from tv_search.
        search_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });

        search_tv.setHint("搜索我的订单");

        search_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing shows the clear icon and hides the history panel. Emptying the box brings
                // the history back and also hides the empty-result panel left over from an earlier
                // search.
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
        // Fills the history tags. onResume then fills them again when the screen first appears.
        getHistory();

        setAdapter();
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_search:
                // Rejects an empty query with a toast, so no request and no history entry is made
                // for it.
                if (search_tv.getText().toString() == null || search_tv.getText().toString().length() < 1) {
                    ToastUtils.showToastShort("搜索内容不能为空!");
                    return;
                }
                // Swaps the history panel for the result-count row before the response arrives.
                ll_history.setVisibility(View.GONE);
                ll_now.setVisibility(View.VISIBLE);

                // commitHistory runs first: it hides the keyboard and writes the same text back
                // into search_tv. NetworkRequest then reads that box as the product name.
                commitHistory(search_tv.getText().toString());
                NetworkRequest(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the tags each time the screen comes back to the front, for example after
        // returning from ShopAddDetailActivity.
        getHistory();
    }

    /**
     * 搜索历史 逗号为隔断 最新的在前
     */
    public void commitHistory(String value) {

        ((InputMethodManager) getSystemService(SearchManagerShopActivity.this.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(search_tv.getWindowToken(), 0);
        // When a history tag calls this method, the tapped term becomes the box text. No search
        // request is sent from here.
        search_tv.setText(value);
        String his = SPUtil.getString("newSearchHistory");//取出历史数据 去重
        // Strips earlier copies so the entry appears once. With stored "a,b,c" and value "b",
        // only the whole entry "b" is removed, giving "a,c", and the saved result is "b,a,c",
        // newest first.
        List<String> oldEntries = new ArrayList<>(Arrays.asList(his.split(",")));
        oldEntries.removeAll(Collections.singletonList(value));
        his = TextUtils.join(",", oldEntries);
        // A history that holds only this value is left empty here, so it is not saved as "b,b".
        his = his.equals(value) ? "" : his;
        his = his.length() == 0 ? value : value + "," + his;
        SPUtil.saveString("newSearchHistory", his);
    }


    /**
     * Rebuilds historyData and a new TagAdapter from the saved string on every call. Any change to
     * the stored history is shown only after this method runs again.
     */
    public void getHistory() {
        historyData.clear();
        String his = SPUtil.getString("newSearchHistory");
        // With nothing saved, the history panel is hidden and the empty panel shows a no-history
        // message.
        if (his.length() == 0) {
            ll_history.setVisibility(View.GONE);
            llNone.setVisibility(View.VISIBLE);
            tv_notfound.setText("您还没有搜索过任何感兴趣的东西呢");
            return;
        }
        // Sets the not-found text for a later empty result. The empty panel is hidden only while
        // the box is empty, so a panel from a failed search stays visible while its query is still
        // typed.
        tv_notfound.setText("没有搜索到相关仓库");
        if (search_tv.getText().length() == 0) {
            llNone.setVisibility(View.GONE);
        }
        String strs[] = his.split(",");
        // Shows only the first ten entries. These are the newest, because commitHistory prepends.
        // With twelve saved entries, ten tags appear and the other two stay in storage.
        if (strs.length > 10) {
            for (int i = 0; i < 10; i++) {
                historyData.add(strs[i]);
            }
        } else {
            for (int i = 0; i < strs.length; i++) {
                historyData.add(strs[i]);
            }
        }
        LayoutInflater mInflater = LayoutInflater.from(this);
        // The adapter holds historyData itself. Clearing and refilling that list at the top of
        // this method therefore changes what the tags read.
        flow.setAdapter(new TagAdapter<String>(historyData) {
            @Override
            public View getView(FlowLayout parent, int position, String term) {
                View item = mInflater.inflate(R.layout.item_ask_theme_flow, flow, false);
                TextView tv_flow = item.findViewById(R.id.tv_flow);
                ImageView iv_miss = item.findViewById(R.id.iv_miss);
                tv_flow.setText(term);
                // Tapping a tag moves its term to the front of the saved history and puts it in
                // the box. The position refers to the list as built in this call.
                tv_flow.setOnClickListener(new View.OnClickListener() {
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
                        // Rebuilds from the full saved list, read again rather than the ten
                        // shown, and remove() drops only the first equal entry. Remaining
                        // ["a","c"] are joined to "a,c," and the trailing comma is cut, so "a,c"
                        // is saved.
                        List<String> mySource = Arrays.asList(SPUtil.getString("newSearchHistory").split(","));
                        List list = new ArrayList();
                        list.addAll(mySource);
                        list.remove(term);
                        if (list.size() > 0) {
                            String show = "";
                            for (int i = 0; i < list.size(); i++) {
                                show = show + list.get(i) + ",";
                            }
                            SPUtil.saveString("newSearchHistory", show.substring(0, show.length() - 1));
                        } else {
                            SPUtil.saveString("newSearchHistory", "");
                        }
                        // Redraws the tags from the new saved string, which also removes the
                        // deleted tag.
                        getHistory();

                    }
                });
                return item;
            }
        });
    }

    /**
     * Stores an empty history. getHistory then shows the no-history message instead of tags.
     */
    public void celarAllHistory() {
        SPUtil.saveString("newSearchHistory", "");
        getHistory();
    }


    void deel() {
        Dialog dialog = new AskDialogUtil(SearchManagerShopActivity.this).DelSearchHis();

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
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends the given product ids to shopStartUsing. When processResponseError returns true, the
     * list reloads from page one so the rows show the server's current state. A network failure
     * goes to processNetworkError and leaves the list as it is.
     */
    void upDataShop(String[] str) {
        StartUsingEntity.UpData upData = new StartUsingEntity.UpData();
        upData.setId(str);
        RestClient.apiService().shopStartUsing(upData).enqueue(new Callback<StartUsingEntity>() {
            @Override
            public void onResponse(Call<StartUsingEntity> call, Response<StartUsingEntity> response) {
                if (RestClient.processResponseError(SearchManagerShopActivity.this, response)) {
                    NetworkRequest(true);
                }
            }

            @Override
            public void onFailure(Call<StartUsingEntity> call, Throwable t) {
                RestClient.processNetworkError(SearchManagerShopActivity.this, t);
            }
        });
    }

    /**
     * Sends the given ids to deleteProductNew. When the response check passes, page one is
     * reloaded so the deleted row drops out.
     */
    void del(String[] str) {
        StartUsingEntity.UpData upData = new StartUsingEntity.UpData();
        upData.setId(str);
        RestClient.apiService().deleteProductNew(upData).enqueue(new Callback<StartUsingEntity>() {
            @Override
            public void onResponse(Call<StartUsingEntity> call, Response<StartUsingEntity> response) {
                if (RestClient.processResponseError(SearchManagerShopActivity.this, response)) {
                    NetworkRequest(true);
                }
            }

            @Override
            public void onFailure(Call<StartUsingEntity> call, Throwable t) {
                RestClient.processNetworkError(SearchManagerShopActivity.this, t);
            }
        });
    }


    void miss() {
        iv_phonemiss.setVisibility(View.GONE);
        search_tv.setText("");
    }

    protected void setAdapter() {
        // The same header object serves as the visible header view and as a UI handler, so it
        // receives the pull and refresh states.
        final NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                // Any pull restarts from page one through NetworkRequest(true).
                NetworkRequest(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // ptrScroll starts false and changes only in onScrolled. Until the list has
                // scrolled at least once, every pull is refused.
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

                // Recomputed on each scroll event. It becomes true only when item 0 is completely
                // visible, so a pull started mid-list is not treated as a refresh.
                ptrScroll = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();

                if (firstVisibleItem == 0) {
                    ptrScroll = true;
                }
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ManagerShopListAdapter(this);
        // AdapterWrapper wraps the row adapter to add the footer. SwipeToLoadHelper watches the
        // RecyclerView and calls onLoad when more rows are needed.
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);//上拉加载更多
        recyclerView.setAdapter(mAdapterWrapper);
        adapter.clickItem(new ManagerShopListAdapter.clickItem() {
            @Override
            public void btn2(int pos) {
                // A row with isEnable equal to 1 opens the manage sheet. Any other value opens the
                // delete confirmation (type 1).
                if (dataArray.get(pos).getIsEnable() == 1) {//上架 管理
                    saveBtnManager(pos);
                } else {//下架 删除
                    typeDialog(1, pos);
                }
            }

            @Override
            public void moreOrDel(int pos) {
                // Acts only on rows that are not enabled. With zero stock it asks for confirmation
                // through typeDialog(0). With stock above zero it sends upDataShop for that id at
                // once.
                if (dataArray.get(pos).getIsEnable() != 1) {//开始使用
                    if (dataArray.get(pos).getStock() == 0) {
                        typeDialog(0, pos);
                    } else {
                        String[] str = {dataArray.get(pos).getId() + ""};
                        upDataShop(str);
                    }
                }
            }

            @Override
            public void edit(int pos) {
                Intent intent = new Intent(SearchManagerShopActivity.this, ShopAddDetailActivity.class);
                intent.putExtra("change", true);
                // Passes the row entity as the "data" extra, with "change" set to true, so
                // ShopAddDetailActivity edits this existing item.
                intent.putExtra("data", dataArray.get(pos));
                startActivity(intent);
            }
        });
    }

    //    0-下架  1-删除
    void typeDialog(int type, int pos) {
        // The type argument chooses both the dialog text and the request. 0 sends the id through
        // upDataShop, and any other value sends it through del.
        Dialog dialog = new DialogUtil(SearchManagerShopActivity.this).OneMsgDialogNew();

        TextView title = dialog.findViewById(R.id.tv_title);
        TextView msg = dialog.findViewById(R.id.tv_msg);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);
        if (type == 0) {
            title.setText("下架规格");
            msg.setText("规格下架后，将无法购买，是否下架此商品规格。");

        } else {
            title.setText("删除规格");
            msg.setText("规格删除后，将无法恢复，是否删除此商品规格。");
        }

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row id is read from dataArray when the confirm button is pressed, not when
                // the dialog opens.
                if (type == 0) {
                    String[] str = {dataArray.get(pos).getId() + ""};
                    upDataShop(str);
                } else {
                    String[] str = {dataArray.get(pos).getId() + ""};
                    del(str);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 编辑商品信息
     */
    private void editDialog() {
        editDialog = new DialogUtil(SearchManagerShopActivity.this).ManagerEditDialog();

        RelativeLayout rl = editDialog.findViewById(R.id.rl);
        LinearLayout ll_none = editDialog.findViewById(R.id.ll_none);
        ImageView iv_shop = editDialog.findViewById(R.id.iv_shop);

        ImageView iv_close = editDialog.findViewById(R.id.iv_close);

        EditText et_sxj = editDialog.findViewById(R.id.et_sxj);
        EditText et_scj = editDialog.findViewById(R.id.et_scj);
        EditText et_kc = editDialog.findViewById(R.id.et_kc);

        TextView btn_n = editDialog.findViewById(R.id.btn_n);
        TextView btn = editDialog.findViewById(R.id.btn);

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBtn();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_close.setVisibility(View.GONE);
            }
        });
        btn_n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });

        editDialog.show();
    }

    /**
     * Builds a page request for the current query. Refresh sends page 1 and leaves page_num at 2.
     * Each load-more sends page_num and then raises it, so after a refresh the requests go 1, 2, 3
     * in turn.
     */
    public void NetworkRequest(final boolean isRefresh) {
        PageQueryProductEntity.UpData upData = new PageQueryProductEntity.UpData();
        upData.setPageSize(page_size);
        if (isRefresh) {
            // Refresh resets paging and turns the load-more footer back on, which may have been
            // hidden after the last page.
            page_num = 1;
            upData.setPageNum(page_num);
            mAdapterWrapper.setLoadVie(true);
        } else {
            upData.setPageNum(page_num);
        }

        upData.setProductName(search_tv.getText().toString());
        // Stops before the network call once every page is loaded. With total_page 2 and page_num
        // 3, the footer is hidden and nothing is sent.
        if (!isRefresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        // Raised before the response arrives. The error paths below step it back on load-more so
        // the same page can be asked for again.
        page_num++;

        RestClient.apiService().pageQueryProduct(upData).enqueue(new Callback<PageQueryProductEntity>() {
            @Override
            public void onResponse(Call<PageQueryProductEntity> call, Response<PageQueryProductEntity> response) {
                if (RestClient.processResponseError(SearchManagerShopActivity.this, response)) {
                    PageQueryProductEntity.ReturnData returnData = response.body().getReturnData();

                    // total_page is taken from every successful response, so a query whose result
                    // count changes updates the stop point.
                    total_page = returnData.getPages();
                    if (isRefresh) {
                        // Refresh replaces the rows, and load-more appends the new page to the
                        // rows already held.
                        dataArray.clear();
                    }
                    dataArray.addAll(returnData.getData());
                    adapter.setData(dataArray);


                    if (dataArray.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        ll_now.setVisibility(View.VISIBLE);
                        // The label shows the server's total count from returnData, not the number
                        // of rows loaded so far.
                        tv_num.setText(returnData.getCount() + "件");
                    } else {
                        // getHistory resets tv_notfound to its own text, so the no-orders message
                        // has to be set after that call.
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
                } else if (!isRefresh) {
                    page_num--;
                }

                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }

            @Override
            public void onFailure(Call<PageQueryProductEntity> call, Throwable error) {
                RestClient.processNetworkError(SearchManagerShopActivity.this, error);
                // A failed load-more asks for the same page again next time. Both the footer and
                // the pull header are reset.
                if (!isRefresh) {
                    page_num--;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });

    }

    @Override
    public void onLoad() {
        // Called by SwipeToLoadHelper at the footer. It asks for the next page, or hides the
        // footer once total_page is passed.
        NetworkRequest(false);
    }

    /**
     * 加载更多完成（未更多时隐藏footview）
     */
    public void onLoadMoreComplete() {
        // The null checks cover calls made before setAdapter has created the helper and the
        // wrapper.
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void open() {

    }

    @Override
    public void missTop() {

    }

    @Override
    public void cloase() {

    }

    /**
     * Opens a bottom sheet for choosing a new picture, either by camera or from the gallery.
     */
    private void saveBtn() {
        final Dialog bottomDialog = new Dialog(SearchManagerShopActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(SearchManagerShopActivity.this).inflate(R.layout.dialog_photo_choice, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The sheet is stretched to the full screen width and pinned to the bottom of the window.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = bottomDialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        bottomDialog.getWindow().setAttributes(params);

        TextView content_tv = (TextView) bottomDialog.findViewById(R.id.content_tv);
        TextView tv_tip = (TextView) bottomDialog.findViewById(R.id.tv_tip);
        TextView tv_delete = (TextView) bottomDialog.findViewById(R.id.tv_delete);
        TextView tv_miss = (TextView) bottomDialog.findViewById(R.id.tv_miss);

        content_tv.setText("更换图像");
        tv_tip.setText("拍照");
        tv_delete.setText("从手机相册选择");
        // The cancel item is hidden, so the sheet closes by touching outside it or by the back
        // key.
        tv_miss.setVisibility(View.GONE);


        tv_tip.setOnClickListener(new View.OnClickListener() {//拍照
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();

                // Without camera permission, this only requests it with REQUEST_CAMREA_CODE.
                // Nothing in this listener opens the camera afterwards, so the user taps again
                // once permission is granted.
                if (ContextCompat.checkSelfPermission(SearchManagerShopActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SearchManagerShopActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMREA_CODE);

                } else {
                    // Takes exactly one photo. The result is delivered with request code 909.
                    PictureSelector.create(SearchManagerShopActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1).minSelectNum(1)
                            .forResult(909);

                }

            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {//从相册选择
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();

                // The gallery path requires all three permissions (camera, read storage, write
                // storage). If any one is missing, all three are requested together.
                if (ContextCompat.checkSelfPermission(SearchManagerShopActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(SearchManagerShopActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(SearchManagerShopActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SearchManagerShopActivity.this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMREA_CODE);

                } else {
                    PictureSelector.create(SearchManagerShopActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1).minSelectNum(1)
                            .forResult(909);
                }

            }
        });

        tv_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.cancel();
                }
            }
        });

        bottomDialog.show();

    }

    /**
     * Request code used for the permission requests from both sheet options.
     */
    final int REQUEST_CAMREA_CODE = 10;

    /**
     * Holds the URL of the last successful upload. It is written on an Rx computation thread and
     * read on the main thread inside handler posts.
     */
    private String urlPath = "";

    /**
     * Turns filePath into a file path through Util.getRealPathFromURI, compresses the file and
     * uploads it. A worker thread waits on a latch, then posts the result back to the main thread.
     */
    public void uploadAttachs(final String filePath) {

        // The progress dialog is kept in a field so the worker thread's final post can dismiss it.
        pd = new ProgressDialog(this);
        pd.setCancelable(true);
        pd.setMessage("正在上传...");
        pd.show();
        // Compression and the latch wait both block, so they run on a new thread instead of the
        // main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File compressedFile = CompressHelper.getDefault(SearchManagerShopActivity.this).compressToFile(new File(Util.getRealPathFromURI(SearchManagerShopActivity.this, filePath)));
                // A first compression larger than 4096 bytes is compressed again as a JPEG at
                // quality 80. It keeps the same file name and is written to the public Pictures
                // directory.
                if (compressedFile.length() > 4096L) {
                    compressedFile = new CompressHelper.Builder(SearchManagerShopActivity.this)
                            .setQuality(80)
                            .setFileName(compressedFile.getName())
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .build()
                            .compressToFile(compressedFile);
                }

                RestClient.ApiService service = ApiManager.getApiService();
                // The pool of nine threads serves only as the Rx scheduler for this single upload.
                // It is shut down once the latch is released.
                ExecutorService executor = Executors.newFixedThreadPool(9);
                // A count of one is enough. Either onNext or onError releases the latch, and then
                // await returns.
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                final long countStart = System.currentTimeMillis();

                if (filePath == null) countDownLatch.countDown();

                /**
                 * 生成RequestBody
                 */
                RequestBody requestBody =
                        RequestBody.create(MediaType.parse("image/*"), compressedFile);
                service.uploadAttach(requestBody).subscribeOn(Schedulers.
                        from(executor)).observeOn(Schedulers.computation()).subscribe(new Subscriber<UploadAvatarJSON>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        countDownLatch.countDown();
                        Log.e("UPLOAD FAILED -------->", filePath);
                    }

                    @Override
                    public void onNext(UploadAvatarJSON uploadJSON) {
                        countDownLatch.countDown();

                        // The return data is serialised with fastjson and parsed back into typed
                        // beans. The URL is taken from the first bean.
                        String ss = JSONArray.toJSONString(uploadJSON.getReturnData());
                        List<UploadAvatarJSON.ReturnDataBean> list = JSONArray.parseArray(ss, UploadAvatarJSON.ReturnDataBean.class);
                        urlPath = list.get(0).getFileAllUrl();
                        Log.i("TAG", ">>>>>>>>>>>>>二维地址" + urlPath);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // After the count-down the latch count is 0, so the message reads
                                // "1/1".
                                pd.setMessage("正在上传...  " + (1L - countDownLatch.getCount()) + "/1");
                            }
                        });
                    }
                });
                try {
                    // Only the worker thread blocks here. The main thread keeps handling the UI.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Log.e("IMAGE UPLOAD COMPLETED", "" + (System.currentTimeMillis() - countStart));
                executor.shutdown();
                // Runs on the main thread. The picture is shown only if editDialog exists and is
                // showing. After an error, urlPath still holds its earlier value.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        pd.dismiss();
                        if (editDialog != null && editDialog.isShowing()) {
                            LinearLayout ll_none = editDialog.findViewById(R.id.ll_none);
                            ImageView iv_shop = editDialog.findViewById(R.id.iv_shop);

                            ImageView iv_close = editDialog.findViewById(R.id.iv_close);
                            Glide.with(SearchManagerShopActivity.this).load(urlPath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.mipmap.iv_no_wechat).into(iv_shop);
                            iv_close.setVisibility(View.VISIBLE);
                            ll_none.setVisibility(View.GONE);
                        }
                    }
                });

            }
        }).start();

    }


    private ProgressDialog pd;
    /**
     * Created while the activity is constructed, so its posts from worker threads run on the main
     * thread.
     */
    private Handler handler = new Handler();

    /**
     * Opens the manage sheet for an enabled row. From it the user can toggle the shared shelf,
     * take the item off sale, delete it or change its warehouse.
     */
    private void saveBtnManager(int pos) {
        final Dialog bottomDialog = new Dialog(SearchManagerShopActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(SearchManagerShopActivity.this).inflate(R.layout.dialog_select_shop_stock, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = bottomDialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        bottomDialog.getWindow().setAttributes(params);

        TextView content_tv = (TextView) bottomDialog.findViewById(R.id.content_tv);
        TextView tv_out = (TextView) bottomDialog.findViewById(R.id.tv_out);//下架
        TextView tv_change = (TextView) bottomDialog.findViewById(R.id.tv_change);
        TextView tv_delete = (TextView) bottomDialog.findViewById(R.id.tv_delete);
        TextView tv_miss = (TextView) bottomDialog.findViewById(R.id.tv_miss);


        // The label reflects whether the row is already on the shared shelf at the moment the
        // sheet opens.
        if (dataArray.get(pos).isSharedShelf()) {
            content_tv.setText("从选品库下架");
        } else {
            content_tv.setText("放入选品库");
        }

        content_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads isSharedShelf again at tap time and calls the matching remove or add
                // request.
                if (dataArray.get(pos).isSharedShelf()) {
                    delXpk(pos);
                } else {
                    addXpk(pos);
                }

                bottomDialog.dismiss();
            }
        });

        tv_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taking the item off sale and deleting it both go through a confirmation dialog,
                // type 0 and type 1 respectively.
                typeDialog(0, pos);
                bottomDialog.dismiss();
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                typeDialog(1, pos);
            }
        });
        tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SelectWarehouseActivity with request code 10086. It passes the current
                // warehouse name, the depot id and the product id as strings, and "change" set to
                // true.
                Intent intent = new Intent(SearchManagerShopActivity.this, SelectWarehouseActivity.class);
                intent.putExtra("name", dataArray.get(pos).getDepotName() + "");
                intent.putExtra("depotId", dataArray.get(pos).getDepotId() + "");
                intent.putExtra("ids", dataArray.get(pos).getId() + "");
                intent.putExtra("change", true);
                startActivityForResult(intent, 10086);
                bottomDialog.dismiss();
            }
        });

        tv_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.cancel();
                }
            }
        });

        bottomDialog.show();

    }

    /**
     * Builds a request list with one entry holding this row's product id and sends it to
     * settingSupplierChooseGoods. When the response check passes, page one is reloaded.
     */
    void addXpk(int pos) {
        SettingSupplierEntity.UpData data = new SettingSupplierEntity.UpData();
        List<SettingSupplierEntity.UpData.ReqList> reqLists = new ArrayList<>();
        reqLists.clear();
        SettingSupplierEntity.UpData.ReqList reqList = new SettingSupplierEntity.UpData.ReqList();
        reqList.setProductId(dataArray.get(pos).getId() + "");
        reqLists.add(reqList);

        data.setReqList(reqLists);
        RestClient.apiService().settingSupplierChooseGoods(data).enqueue(new Callback<SettingSupplierEntity>() {
            @Override
            public void onResponse(Call<SettingSupplierEntity> call, Response<SettingSupplierEntity> response) {
                if (RestClient.processResponseError(SearchManagerShopActivity.this, response)) {
                    NetworkRequest(true);
                }
            }

            @Override
            public void onFailure(Call<SettingSupplierEntity> call, Throwable t) {
                RestClient.processNetworkError(SearchManagerShopActivity.this, t);
            }
        });

    }

    void delXpk(int pos) {
        SettingSupplierEntity.UpData data = new SettingSupplierEntity.UpData();
        // Removal is keyed by the shared-shelf record id, not by the product id that addXpk sends.
        data.setId(dataArray.get(pos).getSharedShelfId() + "");
        RestClient.apiService().settingSupplierChooseGoodsRemove(data).enqueue(new Callback<SettingSupplierEntity>() {
            @Override
            public void onResponse(Call<SettingSupplierEntity> call, Response<SettingSupplierEntity> response) {
                if (RestClient.processResponseError(SearchManagerShopActivity.this, response)) {
                    NetworkRequest(true);
                }
            }

            @Override
            public void onFailure(Call<SettingSupplierEntity> call, Throwable t) {
                RestClient.processNetworkError(SearchManagerShopActivity.this, t);
            }
        });
    }
}
