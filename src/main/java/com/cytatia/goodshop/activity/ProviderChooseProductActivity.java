/*
 * Shows a paged product list that the user can sort by either of two columns and filter by
 * warehouse. onCreate starts a one-time warehouse fetch that fills chooseList for the filter
 * popup, wires pull-to-refresh and load-more around the adapter, then asks for the first page.
 * Every list request goes through getMessageData, which reads the shared sort state (whitch, fd,
 * wl), depotId and the paging counters. A refresh reply replaces dataArray and a load-more reply
 * appends to it. Taps on the two sort headers and warehouse picks change that state and trigger a
 * fresh first-page request.
 */
package com.cytatia.goodshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.ProviderChooseProductAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.ChoosePopEntity;
import com.cytatia.goodshop.bean.DepotListEntity;
import com.cytatia.goodshop.bean.DistributionChooseBean;
import com.cytatia.goodshop.bean.ProviderChooseProductBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;
import com.cytatia.goodshop.view.SelectWarehousePop;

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
 * 供应商选供应商 商品
 */

public class ProviderChooseProductActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {
  @BindView(R.id.toolbar_title)
  TextView toolbar_title;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.ll_none)
  LinearLayout ll_non;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.tv_notfound)
  TextView tv_notfound;
  @BindView(R.id.ptr_main)
  PtrClassicFrameLayout ptrMain;

  @BindView(R.id.tv_sort2)
  TextView tv_sort2;
  @BindView(R.id.iv_action_up_2)
  ImageView iv_action_up_2;
  @BindView(R.id.iv_action_down_2)
  ImageView iv_action_down_2;
  @BindView(R.id.tv_sort3)
  TextView tv_sort3;
  @BindView(R.id.iv_action_up_3)
  ImageView iv_action_up_3;
  @BindView(R.id.iv_action_down_3)
  ImageView iv_action_down_3;
  @BindView(R.id.tv_c)
  TextView tv_c;
  @BindView(R.id.iv_action_c)
  ImageView iv_action_c;
  @BindView(R.id.v_shadow)
  View v_shadow;
  @BindView(R.id.view_1)
  View view_1;

  /**
   * Page size sent with every list request; total_page is overwritten by the page count of each
   * accepted reply and bounds load-more.
   */
  private int page_size = 10;
  /**
   * Number of the next page to ask for: a refresh sends 1 and leaves this at 2, each load-more
   * sends the current value and then raises it, and a failed load-more lowers it again.
   */
  private int page_num = 1;
  private int total_page = 1;
  /**
   * Raised on every refresh. A reply from a request sent before the latest refresh is ignored.
   */
  private int requestSeq = 0;

  /**
   * Raw list shared with the adapter; holds ReturnDataBean rows in arrival order and is cleared
   * only when a refresh reply arrives.
   */
  private ArrayList dataArray = new ArrayList();
  ProviderChooseProductAdapter adapter;


  /**
   * Set by the scroll listener to true only while item 0 is fully visible; it stays false until
   * the first scroll event.
   */
  private boolean ptrScroll = false;
  private AdapterWrapper mAdapterWrapper;
  private SwipeToLoadHelper mLoadMoreHelper;
  //下拉框popwindow
  SelectWarehousePop pop;

  /**
   * Entries for the warehouse popup, filled by initChooseList with an all-warehouses entry at
   * index 0.
   */
  List<ChoosePopEntity> chooseList = new ArrayList<>();
  ChoosePopEntity choose;
  /**
   * depotId is sent with every list request and stays null until a warehouse is picked.
   */
  String depotId;
  /**
   * whitch selects the sort column (1 or 2); fd holds the direction for column 1 and wl for column
   * 2, and both are kept when the other column is chosen.
   */
  int whitch = 1;
  boolean wl = false;
  boolean fd = false;
  /**
   * isActionFlag drives the first sort header and isActionFlag1 the second; each tap flips its own
   * flag and presets the other to true, so the other header's next tap takes its descending
   * branch.
   */
  boolean isActionFlag = false;//用于record点击两次时的状态
  boolean isActionFlag1 = true;//用于record点击两次时的状态

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_provider_choose_product);
    ButterKnife.bind(this);
    toolbar_title.setText("供应商选品库");
    toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    tv_notfound.setText("暂无数据");

    // setAdapter must run before getMessageData because the request uses mAdapterWrapper; the
    // warehouse fetch runs in the background meanwhile.
    initChooseList();
    setAdapter();
    getMessageData(true, whitch, fd, wl);

  }


  /**
   * Asks for the first 300 warehouses in one call, so rows past that are not offered in the
   * filter. On a rejected response chooseList is left unchanged.
   */
  void initChooseList() {
    DepotListEntity.UpData bean = new DepotListEntity.UpData();
    bean.setPageNum("1");
    bean.setPageSize("300");
    Map<String, String> data = new HashMap<>();
    data.put("pageNum", "1");
    data.put("pageSize", "300");
    Call<DepotListEntity> call = RestClient.apiService().depotList(data);
    call.enqueue(new Callback<DepotListEntity>() {
      @Override
      public void onResponse(Call<DepotListEntity> call, Response<DepotListEntity> response) {
        if (RestClient.processResponseError(ProviderChooseProductActivity.this, response)) {
          chooseList.clear();
          if (response.body().getReturnData() != null && response.body().getReturnData().size() > 0) {
            for (int i = 0; i < response.body().getReturnData().size(); i++) {
              // Each entry copies the warehouse name and its id as a string, all unchecked.
              chooseList.add(new ChoosePopEntity(response.body().getReturnData().get(i).getName(), response.body().getReturnData().get(i).getId() + "", false));
            }
          }
          // Inserted after the loop so the preselected all-warehouses entry sits at index 0, even
          // when the server returns no warehouses.
          chooseList.add(0, new ChoosePopEntity("全部仓库", "", true));

        }
      }

      @Override
      public void onFailure(Call<DepotListEntity> call, Throwable t) {
        RestClient.processNetworkError(ProviderChooseProductActivity.this, t);
      }
    });

  }
  /**
   * 设置adater
   */
  protected void setAdapter() {
    final NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
    ptrMain.setHeaderView(header);
    ptrMain.addPtrUIHandler(header);
    ptrMain.setPtrHandler(new PtrDefaultHandler() {
      @Override
      public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        getMessageData(true, whitch, fd, wl);
      }
      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Blocks the pull gesture unless the last scroll left item 0 fully visible; the base check
        // then decides as usual.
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

        // The layout manager must be a LinearLayoutManager, or this cast throws.
        int firstVisibleItemPosition = ((LinearLayoutManager) (recyclerView.getLayoutManager())).findFirstCompletelyVisibleItemPosition();

        if (firstVisibleItemPosition == 0) {
          ptrScroll = true;
        }
      }
    });
    recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
    adapter = new ProviderChooseProductAdapter(this);
    recyclerView.setAdapter(adapter);
    mAdapterWrapper = new AdapterWrapper(this, adapter);
    recyclerView.setAdapter(adapter);
    mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
    mLoadMoreHelper.setLoadMoreListener(this);
    // The last setAdapter call decides what the list shows: mAdapterWrapper, which wraps adapter
    // and is the adapter SwipeToLoadHelper was built with.
    recyclerView.setAdapter(mAdapterWrapper);
  }

  @OnClick({R.id.iv_search, R.id.layout_sort_2, R.id.layout_sort_3, R.id.layout_c})
  public void onClick(final View view) {
    switch (view.getId()) {
      case R.id.iv_search:
        startActivity(new Intent(this, SearchChooseProviderActivity.class));
        break;
      case R.id.layout_sort_2:
        // Example: from the start state, the first tap here takes the ascending branch (fd true,
        // up arrow red), the second the descending one (fd false).
        isActionFlag1 = true;
        if (isActionFlag == false) {//升序
          isActionFlag = true;
          iv_action_up_2.setBackgroundResource(R.mipmap.ic_action_up_red_n);
          iv_action_down_2.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
          whitch = 1;
          fd = true;
          getMessageData(true, whitch, fd, wl);
        } else {//降序
          isActionFlag = false;
          iv_action_up_2.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
          iv_action_down_2.setBackgroundResource(R.mipmap.ic_action_down_red_n);
          whitch = 1;
          fd = false;
          getMessageData(true, whitch, fd, wl);
        }
        iv_action_up_3.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
        iv_action_down_3.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
        tv_sort2.setTextColor(getResources().getColor(R.color.color_fc0f4a));
        tv_sort3.setTextColor(getResources().getColor(R.color.color666666));
        break;
      case R.id.layout_sort_3:
        // Unlike the first header, isActionFlag1 starts true, so the first tap here takes the
        // descending branch with wl false.
        isActionFlag = true;
        if (isActionFlag1 == false) {//升序
          isActionFlag1 = true;
          iv_action_up_3.setBackgroundResource(R.mipmap.ic_action_up_red_n);
          iv_action_down_3.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
          whitch = 2;
          wl = true;
          getMessageData(true, whitch, fd, wl);
        } else {//降序
          isActionFlag1 = false;
          iv_action_up_3.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
          iv_action_down_3.setBackgroundResource(R.mipmap.ic_action_down_red_n);
          whitch = 2;
          wl = false;
          getMessageData(true, whitch, fd, wl);
        }
        iv_action_up_2.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
        iv_action_down_2.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
        tv_sort3.setTextColor(getResources().getColor(R.color.color_fc0f4a));
        tv_sort2.setTextColor(getResources().getColor(R.color.color666666));
        break;
      case R.id.layout_c:
        // chooseList is empty until initChooseList succeeds, so the tap does nothing before then.
        if (chooseList != null && chooseList.size() > 0) {
          iv_action_c.setImageDrawable(getResources().getDrawable(R.mipmap.iv_arr_up_r));
          tv_c.setTextColor(getResources().getColor(R.color.new_red));
          v_shadow.setVisibility(View.VISIBLE);
          pop = new SelectWarehousePop(this, chooseList, new SelectWarehousePop.successClick() {
            @Override
            public void click(ChoosePopEntity success) {
              if (success != null) {
                for (int i = 0; i < chooseList.size(); i++) {
                  // Entries are matched by reference, so only the entry identical to the pick
                  // stays checked.
                  if (chooseList.get(i) == success) {
                    chooseList.get(i).isChecked = true;
                  } else {
                    chooseList.get(i).isChecked = false;
                  }
                }
                choose = success;
              } else {
                // A null pick unchecks everything and clears choose, but depotId keeps its earlier
                // value.
                for (int i = 0; i < chooseList.size(); i++) {
                  chooseList.get(i).isChecked = false;
                }
                choose = null;
              }
              if (choose != null) {
                // depotId takes the entry's name field, which getMessageData sends as the
                // warehouse filter.
                depotId = choose.name;
              }
              // Any pick, including null, reloads from page 1 with the current sort.
              getMessageData(true, whitch, fd, wl);
            }
          });
          pop.showPopupWindow(view_1);
          // Dismissal always restores the header arrow and colours; the label text changes only
          // when choose is set.
          pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
              v_shadow.setVisibility(View.GONE);
              iv_action_c.setImageDrawable(getResources().getDrawable(R.mipmap.iv_arr_down));
              tv_c.setTextColor(getResources().getColor(R.color.color212121));
              if (choose != null) {
                tv_c.setText(choose.msg);
              }
            }
          });
        }
        break;
    }
  }

  /**
   * 获取消息列表数据
   *
   * @param isRefresh
   */
  public void getMessageData(boolean isRefresh, int whitch, boolean fd, boolean wl) {
    // The sort parameters shadow the fields of the same names; every caller passes the fields
    // themselves.
    DistributionChooseBean bean = new DistributionChooseBean();
    bean.setKindId("");
    bean.setPageSize(page_size);
    bean.setProductName("");
    bean.setState("");
    // Maps the active column's flag to the request: true sends an empty ascending value, false
    // sends "1"; e.g. whitch 2 with wl false gives sort "2", ascending "1". Any other whitch
    // leaves sort and ascending unset.
    if (whitch == 1) {
      bean.setSort("1");
      if (fd == true) {
        bean.setAscending("");
      } else {
        bean.setAscending("1");
      }
    } else if (whitch == 2) {
      bean.setSort("2");
      if (wl == true) {
        bean.setAscending("");
      } else {
        bean.setAscending("1");
      }
    }
    bean.setDepotId(depotId);
    // A refresh always asks for page 1 and bumps requestSeq, so replies to older requests are
    // dropped.
    if (isRefresh) {
      bean.setPageNum(1);
      page_num = 1;
      requestSeq++;
      mAdapterWrapper.setLoadVie(true);
    } else {
      bean.setPageNum(page_num);
    }

    // Example: with total_page 3 and page_num 4 after page 3 loaded, load-more hides the loading
    // view and sends nothing. A refresh skips this check.
    if (isRefresh == false && page_num > total_page) {    // 加载更多、 总页数 < 当前页数
      mAdapterWrapper.setLoadVie(false);
      return;
    }
    // Raised before the reply so the next load-more asks for the following page; the failure paths
    // lower it for load-more only.
    page_num += 1;
    // Captured per request and compared in both callbacks.
    final int seq = requestSeq;
    Call<ProviderChooseProductBean> call = RestClient.apiService().geProviderChoose(bean);
    call.enqueue(new Callback<ProviderChooseProductBean>() {
      @Override
      public void onResponse(Call<ProviderChooseProductBean> call, Response<ProviderChooseProductBean> response) {
        if (seq != requestSeq) {
          return;
        }
        if (RestClient.processResponseError(ProviderChooseProductActivity.this, response)) {
          if (response.body().getReturnData() != null) {
            // total_page is refreshed from every accepted reply that carries data.
            total_page = response.body().getPages();
            if (isRefresh) {
              mAdapterWrapper.setLoadVie(true);
              dataArray.clear();
            }
            // Round-trips the rows through fastjson to get ReturnDataBean objects for the raw
            // dataArray.
            String arrayStr = JSONArray.toJSONString(response.body().getReturnData());
            dataArray.addAll(JSONArray.parseArray(arrayStr, ProviderChooseProductBean.ReturnDataBean.class));
            // The empty view reflects the whole accumulated list, not just this page.
            if (dataArray.size() > 0) {
              ll_non.setVisibility(View.GONE);
            } else {
              ll_non.setVisibility(View.VISIBLE);
            }
            adapter.setData(dataArray, mAdapterWrapper);
            onLoadMoreComplete();
            ptrMain.refreshComplete();
          } else {
            ll_non.setVisibility(View.VISIBLE);
            onLoadMoreComplete();
            ptrMain.refreshComplete();
          }
        } else {
          // Only a load-more gives its page number back; after a failed refresh page_num stays at
          // 2.
          if (!isRefresh) {
            page_num -= 1;
          }
          onLoadMoreComplete();
          ptrMain.refreshComplete();
        }
      }

      @Override
      public void onFailure(Call<ProviderChooseProductBean> call, Throwable t) {
        // The network error is reported even for a stale request, but paging and spinner state are
        // touched only for the current one.
        RestClient.processNetworkError(ProviderChooseProductActivity.this, t);
        if (seq == requestSeq) {
          if (!isRefresh) {
            page_num -= 1;
          }
          onLoadMoreComplete();
          ptrMain.refreshComplete();
        }
      }
    });
  }

  @Override
  public void onLoad() {
    // Called by SwipeToLoadHelper for the next page; asks for page_num with the current sort and
    // filter.
    getMessageData(false, whitch, fd, wl);
  }

  /**
   * Ends the load-more state and redraws the wrapper; each non-stale reply calls it, so the
   * spinner stops whatever the outcome.
   */
  public void onLoadMoreComplete() {
    mLoadMoreHelper.setLoadMoreFinish();
    mAdapterWrapper.notifyDataSetChanged();
  }

  /**
   * The header's three callbacks take no action on this screen, so their bodies are empty.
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
}
