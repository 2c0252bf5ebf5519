/*
 * Shows one product's choice details in header text views, along with its paged list, both read
 * from the getDetailChooseProduct endpoint. Pull-to-refresh on a PtrClassicFrameLayout reloads
 * page 1, and SwipeToLoadHelper requests the following pages through onLoad. page_num and
 * total_page decide when paging stops. A separate request fetches the product's share reward into
 * sharePrice. The share dialog reads sharePrice and returnDataBean, the latest parsed response,
 * when the share icon is tapped.
 */
package com.cytatia.goodshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.ProviderChooseProductListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.CheckProductPointsRewardEntity;
import com.cytatia.goodshop.bean.DetailChooseProductBean;
import com.cytatia.goodshop.global.Constants;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ShareDialog;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;
import com.cytatia.goodshop.view.SDAdaptiveTextView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailChooseCostActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {
    int productId;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_name)
    SDAdaptiveTextView tv_name;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_gys_name)
    TextView tv_gys_name;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_non)
    LinearLayout ll_non;
    @BindView(R.id.ll_gys)
    LinearLayout ll_gys;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.tv_pre_sale)
    TextView tv_pre_sale;
    @BindView(R.id.tv_post)
    TextView tv_post;
    @BindView(R.id.tv_post_detail)
    TextView tv_post_detail;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_stock)
    TextView tv_stock;

    /**
     * recyclerView displays the wrapper, not this adapter; setLoadVie and notifyDataSetChanged go
     * to the wrapper, while the adapter only receives the data.
     */
    ProviderChooseProductListAdapter adapter;
    private AdapterWrapper mAdapterWrapper;

    private SwipeToLoadHelper mLoadMoreHelper;
    private int page_size = 10;
    /**
     * Next page to request. A refresh resets it to 1, and each request sent advances it, so after
     * page 1 is sent it holds 2.
     */
    private int page_num = 1;
    /**
     * Page count from the last successful response. It starts at 1, so load-more stops after page
     * 1 until the server reports more pages.
     */
    private int total_page = 1;
    private ArrayList dataArray = new ArrayList();

    private List<String> stringList = new ArrayList<>();
    /**
     * Null until the first successful detail response, so a tap on the logistics row before then
     * passes null.
     */
    String freightId;
    /**
     * Null until the first successful detail response; share returns early while it is null, so
     * the dialog callbacks can read it without a check.
     */
    DetailChooseProductBean.ReturnDataBean returnDataBean;
    /**
     * Pull-to-refresh is refused while this is false, and it starts false, so no pull works until
     * a scroll has reported item 0 as fully visible.
     */
    private boolean ptrScroll = false;


    /**
     * Stays 0 until the reward request succeeds; the share dialog takes whatever value is present
     * at the moment of the tap.
     */
    int sharePrice=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_choose_cost);
        // ButterKnife.bind must run before any @BindView field is used below.
        ButterKnife.bind(this);

        toolbar_title.setText("选品详情");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_notfound.setText("空荡荡的，什么也没有");
        // Must run before getMessageData, which calls setLoadVie on the mAdapterWrapper created
        // here.
        setAdapter();
        ll_gys.setVisibility(View.VISIBLE);
        iv_share.setVisibility(View.VISIBLE);
        // A missing extra gives productId 0, which is still sent with both requests.
        productId = getIntent().getIntExtra("productId", 0);
        getMessageData(true);

        // The reward request runs alongside the detail request; neither waits for the other.
        getSharePrice();
    }


    /**
     * 查询当前商品的分享收益
     */
    void getSharePrice(){
        RestClient.apiService().checkProductPointsReward(""+productId).enqueue(new Callback<CheckProductPointsRewardEntity>() {
            @Override
            public void onResponse(Call<CheckProductPointsRewardEntity> call, Response<CheckProductPointsRewardEntity> response) {

                if (RestClient.processResponseError(DetailChooseCostActivity.this, response)){
                    String price=response.body().getReturnData();
                    // A null or empty reward gives 0; a response rejected by processResponseError
                    // leaves sharePrice as it was.
                    if(price!=null &&!price.equals("")){
                        BigDecimal bigDecimal=new BigDecimal(price);
                        // Drops the fraction without rounding up: "12.99" becomes 12 and "0.5"
                        // becomes 0.
                        bigDecimal=bigDecimal.setScale(0, BigDecimal.ROUND_DOWN);//分享收益设置无小数
                        sharePrice=bigDecimal.intValue();
                    }else {
                        sharePrice=0;
                    }
                }
            }
            @Override
            public void onFailure(Call<CheckProductPointsRewardEntity> call, Throwable t) {
                RestClient.processNetworkError(DetailChooseCostActivity.this, t);
            }
        });
    }
    //物流模板
    @OnClick(R.id.ll_post_detail)
    void postDetail() {
        Intent intent = new Intent(this, LogisticsTemplateActivity.class);
        intent.putExtra("freightId", freightId);
        startActivity(intent);
    }

    /**
     * 帮助
     */
    @OnClick(R.id.iv_help)
    void help() {
        showTip2("邮费：默认区域邮费，订单具体邮费，与下单区域有关，点击“查看详情”可了解详细信息。\n\n收益：商品返点金额");
    }


    /**
     * 选品分享
     */

    @OnClick(R.id.iv_share)
    void share() {

        if (returnDataBean==null) return;

        // An empty share text falls back to the product name, which is then used both as the
        // description and as the last text argument.
        String shareContent=returnDataBean.getShareContent().equals("")?returnDataBean.getProductName():returnDataBean.getShareContent();

        // For productId 42 this appends "id=42&orgId=" plus the stored orgId and "&isShare=true"
        // to the base address; urlCopyGet copies this same string.
        String url = Constants.SHAREGOODDETAIL + "id=" + productId + "&orgId=" + SPUtil.getString("orgId")+"&isShare=true";

        new ShareDialog(DetailChooseCostActivity.this, returnDataBean.getSupplierName()+"向你推荐好物", shareContent, returnDataBean.getImg(), shareContent, url, false,
                "", sharePrice, 1, 0,
                new ShareDialog.OnClickViewGet() {
                    @Override
                    public void refreshUrl() {

                    }

                    @Override
                    public void towxLive() {

                    }

                    @Override
                    public void urlCopyGet() {
                        // The toast appears only when Util.copy reports success.
                        if (Util.copy(DetailChooseCostActivity.this, url)) {
                            Util.toast(DetailChooseCostActivity.this, "复制成功");
                        }
                    }

                    @Override
                    public void toPyqActivity() {
                        Intent intent=new Intent(DetailChooseCostActivity.this,ShareIncomeListActivity.class);
                        intent.putExtra("productId",""+productId);
                        startActivity(intent);
                    }

                    @Override
                    public void mainShare() {

                    }

                    @Override
                    public void createPic() {
                        // returnDataBean is non-null here because share returned early otherwise;
                        // prices are sent as strings built with "".
                        Intent intent=new Intent(DetailChooseCostActivity.this,SharePosterNewActivity.class);
                        intent.putExtra("productId",""+productId);
                        intent.putExtra("goodName",returnDataBean.getProductName());
                        intent.putExtra("goodPrice",""+returnDataBean.getPrice());
                        intent.putExtra("goodPriceBefore",""+returnDataBean.getMarketPrice());
                        intent.putExtra("huiyuanPrice",""+returnDataBean.getDistributionPrice());
                        intent.putExtra("accordingButton",returnDataBean.isSwitch());
                        startActivity(intent);
                    }

                    @Override
                    public void showQrcode() {

                    }

                    @Override
                    public void invitationQrcode() {

                    }

                    @Override
                    public void unLock() {

                    }
                }
        ).creat(3).show();
    }


    protected void setAdapter() {
        NewHeaderRefreshView newHeaderRefreshView = new NewHeaderRefreshView(this,this);
        ptrMain.setHeaderView(newHeaderRefreshView);
        ptrMain.addPtrUIHandler(newHeaderRefreshView);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getMessageData(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                //界面滑动到顶部时才可以刷新
                if (!ptrScroll) {
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });

        //添加滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ptrScroll = false;
                //第一个完全可见条目的下标
                int firstCompletelyPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (firstCompletelyPosition == 0) {
                    ptrScroll = true;
                }
            }
        });

        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new ProviderChooseProductListAdapter(this);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        // The helper is handed the wrapper and this activity as listener, so reaching the end
        // calls onLoad and then getMessageData(false).
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    public void getMessageData(boolean isRefresh) {


        Map<String, String> datas = new HashMap<>();
        datas.put("pageSize", page_size + "");
        datas.put("productId", productId + "");
        // A refresh always asks for page 1 and turns the loader view back on, and it skips the
        // page limit check below.
        if (isRefresh) {
            datas.put("pageNum", "1");
            page_num = 1;
            mAdapterWrapper.setLoadVie(true);
        } else {
            datas.put("pageNum", page_num + "");
        }
        // With total_page 3, successive load-mores send pages 2 and 3 and leave page_num at 4. The
        // next call sees 4 > 3, hides the loader view and sends nothing.
        if (!isRefresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        // Advanced before the request is sent, and stepped back if a load-more call fails on
        // the network.
        page_num += 1;
        RestClient.apiService().getDetailChooseProduct(datas).enqueue(new Callback<DetailChooseProductBean>() {
            @Override
            public void onResponse(Call<DetailChooseProductBean> call, Response<DetailChooseProductBean> response) {
                // Both completion calls run before the response is checked, so the loader and
                // header stop even on an error response.
                onLoadMoreComplete();
                ptrMain.refreshComplete();
                if (RestClient.processResponseError(DetailChooseCostActivity.this, response)) {
                    // Round-trips the return data through a JSON string so whatever object
                    // fastjson produced becomes a typed ReturnDataBean.
                    returnDataBean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), DetailChooseProductBean.ReturnDataBean.class);
                    tv_name.setText(returnDataBean.getProductName());
                    // Queued on the view so setAdaptiveText runs after the current message, by
                    // which time the view has usually been measured.
                    tv_name.post(new Runnable() {
                        @Override
                        public void run() {
                            tv_name.setAdaptiveText(returnDataBean.getProductName());
                        }
                    });
                    tv_shop_name.setText(returnDataBean.getDepotName());
                    tv_gys_name.setText(returnDataBean.getShopName());
                    // Every successful response, including a load-more page, refreshes total_page
                    // and all header fields.
                    total_page = returnDataBean.getPages();
                    freightId = returnDataBean.getFreightId() + "";
                    if (returnDataBean.isIsEnable()) {
                        tv_state.setText("已上架");
                    } else {
                        tv_state.setText("已下架");
                    }
                    if(returnDataBean.getIsSale()==1){
                        tv_pre_sale.setText("是");
                        tv_pre_sale.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                    }else {
                        tv_pre_sale.setText("否");
                        tv_pre_sale.setTextColor(getResources().getColor(R.color.color595959));
                    }
                    // Type 0 shows the freight amount and the detail link, type 1 shows free
                    // postage, and any other value shows buyer-pays-on-delivery; only type 0 keeps
                    // the detail link visible.
                    if(returnDataBean.getPostageType()==0){
                        tv_post.setText(returnDataBean.getFreight()+"元");
                        tv_post_detail.setVisibility(View.VISIBLE);
                    }else if(returnDataBean.getPostageType()==1){
                        tv_post.setText("包邮");
                        tv_post_detail.setVisibility(View.GONE);
                    }else {
                        tv_post.setText("买家到付");
                        tv_post_detail.setVisibility(View.GONE);
                    }
                    tv_order_num.setText(returnDataBean.getSoldNum() + "");
                    // The pattern has no grouping, so an income of 3.5 shows "3.50" and 1234.5
                    // shows "1234.50".
                    DecimalFormat decimalFormat=new DecimalFormat();
                    decimalFormat.applyPattern("0.00");
                    SpannableString spannableString=new SpannableString(decimalFormat.format(new BigDecimal(returnDataBean.getIncome() + "")));
                    tv_income.setText(spannableString);
                    tv_income.setTextColor(getResources().getColor(R.color.color212121));

                    tv_num.setText("规格数: "+returnDataBean.getNum());
                    tv_stock.setText("库存: "+returnDataBean.getStock());
                    // A refresh replaces the list and a load-more appends to it.
                    if(isRefresh){
                        dataArray.clear();
                    }
                    dataArray.addAll(returnDataBean.getData());

                    // The empty placeholder is shown when the accumulated list, not just this
                    // page, has no items.
                    if (dataArray.size() > 0) {
                        ll_non.setVisibility(View.GONE);
                    } else {
                        ll_non.setVisibility(View.VISIBLE);
                    }

                    // The adapter receives the whole accumulated list each time, not just the new
                    // page.
                    adapter.setData(dataArray, null);
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();

                } else if (!isRefresh) {
                    page_num -= 1;
                }
            }

            @Override
            public void onFailure(Call<DetailChooseProductBean> call, Throwable t) {
                // Same rollback as for a rejected response, so a retry of a failed load-more
                // requests the same page.
                if (!isRefresh) {
                    page_num -= 1;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
                RestClient.processNetworkError(DetailChooseCostActivity.this, t);
            }
        });
    }

    /**
     * Ends the helper's loading state, then redraws through the wrapper so any change to its
     * loader view is shown.
     */
    public void onLoadMoreComplete() {
        //刷新完成
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onLoad() {
        getMessageData(false);
    }

    /**
     * Unlike DataRequestActivity, the header callbacks do nothing here, so no dialog is shown or
     * cancelled.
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
