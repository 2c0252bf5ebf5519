/*
 * Shows one product's selection details and the paged list of its items, and lets the user
 * batch-select items to put them on or off sale or to change their profit margin. getMessageData
 * is the single loader: it fills the header views from the response's data object, appends or
 * replaces the item list in dataArray and hands it to the adapter. Pull-to-refresh, load-more and
 * every successful change request call it again, so the screen always re-reads page 1 after a
 * change. Selection state lives on the items themselves, with isEdit and isAll tracking the
 * batch-edit mode and the select-all toggle.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.DetailProviderChooseListAdapter;
import com.cytatia.goodshop.adapter.ProviderChooseProductAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.CheckProductPointsRewardEntity;
import com.cytatia.goodshop.bean.RequestSupplierChooseGood;
import com.cytatia.goodshop.bean.StartUsingEntity;
import com.cytatia.goodshop.bean.SupplierChooseGoodBean;
import com.cytatia.goodshop.bean.UpdateProfitMarginEntity;
import com.cytatia.goodshop.global.Constants;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ShareDialog;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DetailChooseProviderActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener , NewHeaderRefreshView.openClos{


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;


    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_pre_sale)
    TextView tv_pre_sale;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_post)
    TextView tv_post;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_income)
    TextView tv_income;

    @BindView(R.id.tvbtn)
    TextView tvbtn;



    @BindView(R.id.ptrMain)
    PtrClassicFrameLayout ptrMain;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the item rows; AdapterWrapper wraps it to add the load-more footer that
     * SwipeToLoadHelper drives.
     */
    DetailProviderChooseListAdapter adapter;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    private int page_size = 10;
    /**
     * Next page to request; getMessageData bumps it before the call returns and rolls it back if a
     * load-more fails.
     */
    private int page_num = 1;
    /**
     * Page count reported by the last successful response; load-more stops once page_num passes
     * it.
     */
    private int total_page = 1;
    /**
     * Every item loaded so far across pages, in order; each item's checked flag is the selection
     * state.
     */
    private List<SupplierChooseGoodBean.ReturnDataBean> dataArray = new ArrayList<>();
    @BindView(R.id.ll_non)
    LinearLayout ll_non;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;

    @BindView(R.id.tv_on)
    TextView tv_on;
    @BindView(R.id.tv_off)
    TextView tv_off;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.tv_num_choose)
    TextView tv_num_choose;

    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    @BindView(R.id.v)
    View v;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_stock)
    TextView tv_stock;
    @BindView(R.id.tv_post_detail)
    TextView tv_post_detail;

    SupplierChooseGoodBean.DataBean dataBean;
    /**
     * Set true only while the first list item is fully visible, and starts false, so
     * pull-to-refresh is refused until the list has reported a scroll.
     */
    private boolean ptrScroll = false;
    /**
     * Scratch list rebuilt from the checked items of dataArray before each batch request.
     */
    protected List<SupplierChooseGoodBean.ReturnDataBean> chooseArray = new ArrayList<>();
    boolean isEdit = false;
    boolean isAll = false;
    int productId;
    String freightId;
    /**
     * Whole-number share reward from getSharePrice, passed to ShareDialog; stays 0 until that
     * request succeeds.
     */
    int sharePrice = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_choose_product);
        ButterKnife.bind(this);
        toolbar_title.setText("选品详情");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_notfound.setText("空荡荡的，什么也没有");
        // setAdapter must run before getMessageData, which calls mAdapterWrapper.setLoadVie and
        // would otherwise hit a null wrapper.
        setAdapter();
        isEdit=false;
        tv_1.setText("分享");
        tv_1.setTextColor(getResources().getColor(R.color.color595959));
        tv_1.setBackground(getResources().getDrawable(R.drawable.bg_round_4_lined8));
        v.setVisibility(View.GONE);
        ll_top.setVisibility(View.GONE);
        v1.setVisibility(View.VISIBLE);
        // A missing extra gives 0, which is then sent as the product id to every request.
        productId = getIntent().getIntExtra("productId",0);
        getMessageData(true);
        getSharePrice();
    }

    void getSharePrice(){
        RestClient.apiService().checkProductPointsReward(""+productId).enqueue(new retrofit2.Callback<CheckProductPointsRewardEntity>() {
            @Override
            public void onResponse(Call<CheckProductPointsRewardEntity> call, Response<CheckProductPointsRewardEntity> response) {
                if (RestClient.processResponseError(DetailChooseProviderActivity.this, response)) {
                    // An empty or null reward string counts as no reward.
                    String str = response.body().getReturnData();
                    if(str==null||str.equals("")){
                        sharePrice = 0;
                    }else {
                        BigDecimal bigDecimal = new BigDecimal(str);
                        // Drops the fractional part toward zero, so "12.9" gives 12 and "-1.5"
                        // gives -1.
                        sharePrice=bigDecimal.setScale(0, BigDecimal.ROUND_DOWN).intValue();
                    }

                }
            }

            @Override
            public void onFailure(Call<CheckProductPointsRewardEntity> call, Throwable t) {
                RestClient.processNetworkError(DetailChooseProviderActivity.this, t);
            }
        });
    }


    protected void setAdapter() {



        // The header view is both the visible header and a UI handler, so it must be registered in
        // both roles.
        NewHeaderRefreshView headerView = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(headerView);
        ptrMain.addPtrUIHandler(headerView);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getMessageData(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // only allow pull-to-refresh while the list is scrolled to the top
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
                // This cast assumes Util.getRecyclerViewManager returns a LinearLayoutManager.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Any scroll first clears ptrScroll, then sets it again only when item 0 is fully
                // visible, so a partly hidden first row blocks refresh.
                int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItem == 0) {
                    ptrScroll = true;
                }
            }
        });

        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false,this));
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new DetailProviderChooseListAdapter(this);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
        adapter.clickItem(new DetailProviderChooseListAdapter
                .OnItemClickListener() {
            @Override
            public void setOnItemClick(int position) {
                // The click only flips the tapped item's flag; the count and the select-all icon
                // are then recomputed from the whole list.
                dataArray.get(position).setChecked(!dataArray.get(position).isChecked());
                adapter.setData(dataArray);
                // onLoadMoreComplete also calls notifyDataSetChanged on the wrapper, which is what
                // redraws the toggled row.
                onLoadMoreComplete();
                int size = 0;
                for (int i=0;i<dataArray.size();i++){
                    if(dataArray.get(i).isChecked()){
                        size++;
                    }
                }
                tv_num_choose.setText("(已选"+size+"/50)");
                // When every loaded item is checked the select-all icon turns on and isAll becomes
                // true, so the next select-all tap clears all.
                if( dataArray.size()==size){
                    Drawable drawable= getResources().getDrawable(R.mipmap.iv_delivery_checked);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_check.setCompoundDrawables(drawable,null,null,null);
                    isAll = true;
                }else {
                    Drawable drawable= getResources().getDrawable(R.mipmap.iv_delivery_unchecked);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_check.setCompoundDrawables(drawable,null,null,null);
                    isAll = false;
                }

            }
        });
    }

    @OnClick(R.id.iv_help)
    void help(){
        showTips("邮费：默认区域邮费,订单具体邮费,与下单区域有关，非包邮时点击“查看详情”可了解详细信息。\n" +
                                                        "收益：总销售价-返点金额。");
    }

    @OnClick(R.id.tv_post_detail)
    void postDetail(){
        Intent intent = new Intent(DetailChooseProviderActivity.this,LogisticsTemplateActivity.class);
        intent.putExtra("freightId",freightId);
        startActivity(intent);
    }

    @OnClick(R.id.tv_check)
    void ClickAll(){
        // isAll true means everything is checked, so this tap clears every item and resets the
        // counter to 0.
        if(isAll){
            Drawable drawable= getResources().getDrawable(R.mipmap.iv_delivery_unchecked);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_check.setCompoundDrawables(drawable,null,null,null);
            for (int i=0;i<dataArray.size();i++){
                dataArray.get(i).setChecked(false);
            }
            tv_num_choose.setText("(已选"+0+"/50)");
        }else {
            // With more than 50 loaded items select-all is refused: the dialog shows and isAll
            // stays unchanged, so 60 items leave the selection as it was.
            if(dataArray.size()>50){
                fullDialog();
                return;
            }
            tv_num_choose.setText("(已选"+dataArray.size()+"/50)");
            Drawable drawable= getResources().getDrawable(R.mipmap.iv_delivery_checked);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_check.setCompoundDrawables(drawable,null,null,null);
            for (int i=0;i<dataArray.size();i++){
                dataArray.get(i).setChecked(true);
            }
        }
        // Flipped only after a completed branch; the early return above skips it.
        isAll = !isAll;
        adapter.setData(dataArray);
        onLoadMoreComplete();
    }


    @OnClick(R.id.tvbtn)
    void clickEdit(){
        isEdit = !isEdit;
        // Entering batch edit clears every selection and shows both the on and off buttons,
        // because the checked items may be in either state.
        if(isEdit){
            for (int i=0;i<dataArray.size();i++){
                dataArray.get(i).setChecked(false);
            }
            isAll = false;
            adapter.setData(dataArray);
            adapter.setShow(true);
            onLoadMoreComplete();
            tvbtn.setText("取消批量编辑");
            tv_num_choose.setText("(已选"+0+"/50)");
            tv_1.setText("编辑");
            tv_1.setTextColor(getResources().getColor(R.color.color595959));
            tv_1.setBackground(getResources().getDrawable(R.drawable.bg_round_4_lined8));
            v.setVisibility(View.VISIBLE);
            ll_top.setVisibility(View.VISIBLE);
            v1.setVisibility(View.GONE);
            tv_on.setVisibility(View.VISIBLE);
            tv_off.setVisibility(View.VISIBLE);

        }else {
            adapter.setShow(false);
            onLoadMoreComplete();
            tvbtn.setText("批量编辑");
            tv_1.setText("分享");
            tv_1.setTextColor(getResources().getColor(R.color.color595959));
            tv_1.setBackground(getResources().getDrawable(R.drawable.bg_round_4_lined8));
            v.setVisibility(View.GONE);
            ll_top.setVisibility(View.GONE);
            v1.setVisibility(View.VISIBLE);

            // Leaving edit mode restores one of the on/off buttons from the product's enabled
            // flag; before the first successful load dataBean is null and both buttons keep their
            // edit-mode visibility.
            if(dataBean==null){
            }else if(dataBean.isIsEnable()){
                tv_on.setVisibility(View.GONE);
                tv_off.setVisibility(View.VISIBLE);
            }else {
                tv_on.setVisibility(View.VISIBLE);
                tv_off.setVisibility(View.GONE);
            }

        }
    }

    @OnClick(R.id.tv_on)
    void on(){

        // In edit mode the checked items go out as one batch with type "1"; with nothing checked
        // no request is made.
        if(isEdit){
            chooseArray.clear();
            for (int i=0;i<dataArray.size();i++){
                if(dataArray.get(i).isChecked()){
                    chooseArray.add(dataArray.get(i));
                }
            }
            if(chooseArray.size()==0){
                return;
            }
            String [] products = new String[chooseArray.size()];
            for (int i=0;i<chooseArray.size();i++){
                products[i] = ""+chooseArray.get(i).getId();
            }

            changeItem(products,"1");
        }else {
            // Outside edit mode the button acts on the whole product through upDataShop.
            upDataShop();
        }

    }

    @OnClick(R.id.tv_off)
    void off(){

        if(isEdit){
            chooseArray.clear();
            for (int i=0;i<dataArray.size();i++){
                if(dataArray.get(i).isChecked()){
                    chooseArray.add(dataArray.get(i));
                }
            }
            if(chooseArray.size()==0){
                return;
            }
            String [] products = new String[chooseArray.size()];
            for (int i=0;i<chooseArray.size();i++){
                products[i] = ""+chooseArray.get(i).getId();
            }

            // Same batch path as on(), but with type "2".
            changeItem(products,"2");
        }else {
            upDataShop();
        }

    }


    @OnClick(R.id.tv_update)
    void priceDialog(){
        DialogUtil dialogUtil = new DialogUtil(this);
        Dialog dialog = dialogUtil.changPriceDialog();
        EditText et_price = dialog.findViewById(R.id.et_price);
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
                // Empty input is ignored and the dialog stays open; any other text is sent
                // unchecked as the new margin.
                if (et_price.getText().toString().equals("")){
                    return;
                }
                changePrice(et_price.getText().toString());
                dialog.dismiss();
            }
        });
    }


    @OnClick(R.id.tv_1)
    void share(){
        if(dataBean==null){
            return;
        }
        // An empty share text falls back to the product name, and that text is used both as the
        // description and as the title passed to the dialog.
        String str = dataBean.getShareContent().equals("")?dataBean.getProductName():dataBean.getShareContent();

        // The share link carries the product id, the stored orgId and isShare=true.
        String url = Constants.SHAREGOODDETAIL + "id=" + productId + "&orgId=" + SPUtil.getString("orgId") + "&isShare=true";

        new ShareDialog(this,dataBean.getCompanyName()+"向你推荐好物",str,dataBean.getImg(),str,url,false,"",sharePrice, 1,0, new ShareDialog.OnClickViewGet() {
            @Override
            public void urlCopyGet() {
                if(Util.copy(DetailChooseProviderActivity.this,url)){
                    Util.toast(DetailChooseProviderActivity.this,"复制成功");
                }
            }

            @Override
            public void mainShare() {

            }

            @Override
            public void towxLive() {

            }

            @Override
            public void invitationQrcode() {

            }

            @Override
            public void createPic() {
                // The poster screen receives prices as strings built from the loaded data, plus
                // the product's switch flag.
                Intent intent = new Intent(DetailChooseProviderActivity.this, SharePosterNewActivity.class);
                intent.putExtra("productId",""+productId);
                intent.putExtra("goodName",dataBean.getProductName());
                intent.putExtra("goodPrice",""+dataBean.getPrice());
                intent.putExtra("goodPriceBefore",""+dataBean.getMarketPrice());
                intent.putExtra("huiyuanPrice",""+dataBean.getDistributionPrice());
                intent.putExtra("accordingButton",dataBean.isSwitch());
                startActivity(intent);
            }

            @Override
            public void showQrcode() {

            }

            @Override
            public void toPyqActivity() {
                Intent intent = new Intent(DetailChooseProviderActivity.this, ShareIncomeListActivity.class);
                intent.putExtra("productId",""+productId);
                startActivity(intent);
            }

            @Override
            public void unLock() {

            }

            @Override
            public void refreshUrl() {
            }
        }).creat(3).show();
    }

    /**
     * Applies one profit margin to every checked item; with none checked nothing is sent.
     */
    void changePrice(String price){
        chooseArray.clear();
        for (int i=0;i<dataArray.size();i++){
            if(dataArray.get(i).isChecked()){
                chooseArray.add(dataArray.get(i));
            }
        }
        if(chooseArray.size()==0){
            return;
        }
        String [] products = new String[chooseArray.size()];
        for (int i=0;i<chooseArray.size();i++){
            products[i] = ""+chooseArray.get(i).getId();
        }

        UpdateProfitMarginEntity.UpData upData = new UpdateProfitMarginEntity.UpData();
        upData.setIds(products);
        upData.setProfitMargin(price);
        // A successful update reloads page 1, which replaces dataArray and so drops the current
        // selection.
        RestClient.apiService().updateProfitMargin( upData).enqueue(new retrofit2.Callback<UpdateProfitMarginEntity>() {
            @Override
            public void onResponse(Call<UpdateProfitMarginEntity> call, Response<UpdateProfitMarginEntity> response) {
                if (RestClient.processResponseError(DetailChooseProviderActivity.this, response)) {
                    getMessageData(true);
                }
            }

            @Override
            public void onFailure(Call<UpdateProfitMarginEntity> call, Throwable t) {
                RestClient.processNetworkError(DetailChooseProviderActivity.this, t);
            }
        });
    }

    /**
     * Sends the given item ids with an operation type ("1" from on(), "2" from off()) and reloads
     * page 1 on success.
     */
    void changeItem(String [] id ,String type){
        StartUsingEntity.UpData upData = new StartUsingEntity.UpData();
        upData.setId(id);
        upData.setType(type);
        RestClient.apiService().operateItem(upData).enqueue(new retrofit2.Callback<StartUsingEntity>() {
            @Override
            public void onResponse(Call<StartUsingEntity> call, Response<StartUsingEntity> response) {
                if (RestClient.processResponseError(DetailChooseProviderActivity.this, response)) {
                    getMessageData(true);
                }
            }

            @Override
            public void onFailure(Call<StartUsingEntity> call, Throwable t) {
                RestClient.processNetworkError(DetailChooseProviderActivity.this, t);
            }
        });
    }




    /**
     * Paging example with total_page 3: a refresh asks for page 1 and leaves page_num at 2, two
     * load-mores ask for pages 2 and 3 and leave it at 4, and the next load-more sees 4 > 3 and
     * only hides the footer without a request.
     */
    public void getMessageData(boolean isRefresh) {
        RequestSupplierChooseGood requestLogistics = new RequestSupplierChooseGood();
        requestLogistics.setPageSize(page_size);
        requestLogistics.setProductId(""+productId);
        if (isRefresh) {
            requestLogistics.setPageNum(1);
            page_num = 1;
            // A refresh re-enables the load-more footer that a past end-of-list may have turned
            // off.
            mAdapterWrapper.setLoadVie(true);
        } else {
            // The request keeps the page number from before the increment below, so this call asks
            // for the current page_num.
            requestLogistics.setPageNum(page_num);
        }
        if (!isRefresh && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
        } else {
            page_num++;
            RestClient.apiService().getQueryUserAccount(requestLogistics).enqueue(new retrofit2.Callback<SupplierChooseGoodBean>() {
                @Override
                public void onResponse(Call<SupplierChooseGoodBean> call, Response<SupplierChooseGoodBean> response) {
                    onLoadMoreComplete();
                    if (RestClient.processResponseError(DetailChooseProviderActivity.this, response)) {
                        // The data object is serialised and parsed again to turn it into a typed
                        // DataBean, whatever type the response holds.
                        dataBean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getData()), SupplierChooseGoodBean.DataBean.class);
                        tv_name.setText(dataBean.getProductName());
                        tv_shop_name.setText(dataBean.getDepotName());
                        total_page = response.body().getPages();
                        freightId = ""+dataBean.getFreightId();
                        if(dataBean.isIsEnable()){
                            tv_state.setText("已上架");
                            // Enabled products show "off"; "on" appears only in edit mode, where
                            // both buttons are needed for mixed selections.
                            tv_on.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                            tv_off.setVisibility(View.VISIBLE);
                        }else {
                            tv_state.setText("已下架");
                            tv_on.setVisibility(View.VISIBLE);
                            // Disabled products show "on"; "off" is shown only in edit mode.
                            tv_off.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                        }
                        if (dataBean.getIsSale()==1){
                            tv_pre_sale.setText("是");
                            tv_pre_sale.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                        }else {
                            tv_pre_sale.setText("否");
                            tv_pre_sale.setTextColor(getResources().getColor(R.color.color595959));
                        }

                        // Postage type 0 shows the freight amount and the details link that opens
                        // the freight template for freightId; 1 and any other value show fixed
                        // labels.
                        if (dataBean.getPostageType()==0){
                            tv_post.setText(dataBean.getFreight()+"元");
                            tv_post_detail.setVisibility(View.VISIBLE);
                        }else if (dataBean.getPostageType()==1) {
                            tv_post.setText("包邮");
                        }else {
                            tv_post.setText("买家到付");
                        }

                        tv_order_num.setText(dataBean.getTransactionsNum()+"");
                        DecimalFormat format = new DecimalFormat();
                        format.applyPattern("0.00");
                        // The income is printed with exactly two decimals and no grouping, so 3
                        // shows as "3.00" and 12.5 as "12.50".
                        SpannableString ss =new SpannableString(format.format(new BigDecimal(""+dataBean.getIncome())));
                        tv_income.setText(ss);

                        tv_num.setText("规格数: "+dataBean.getNum());
                        tv_stock.setText("库存: "+dataBean.getStock());



                        // A refresh replaces the list; a load-more appends the new page to what is
                        // already loaded.
                        if (isRefresh) {
                            dataArray.clear();
                        }
                        String json = JSONArray.toJSONString(response.body().getReturnData());
                        dataArray.addAll(JSONArray.parseArray(json, SupplierChooseGoodBean.ReturnDataBean.class));
                        // Any load resets select-all to off, even when earlier items stay checked
                        // after a load-more.
                        isAll = false;
                        Drawable drawable= getResources().getDrawable(R.mipmap.iv_delivery_unchecked);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_check.setCompoundDrawables(drawable,null,null,null);
                        if (dataArray.size() > 0) {
                            ll_non.setVisibility(View.GONE);
                        } else {
                            ll_non.setVisibility(View.VISIBLE);
                        }
                        adapter.setData(dataArray);
                        onLoadMoreComplete();
                        ptrMain.refreshComplete();

                        // Runs once after the next layout pass, when tv_name has its size; the
                        // listener removes itself first, and the text is replaced only when the
                        // helper returns a non-empty string.
                        tv_name.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                tv_name.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                String string = ProviderChooseProductAdapter.autoSplitText(tv_name);
                                if (!TextUtils.isEmpty(string))
                                    tv_name.setText(string);
                            }
                        });

                    } else {
                        // A rejected load-more rolls page_num back so the same page is asked for
                        // again next time; a refresh needs no rollback.
                        if (!isRefresh) {
                            page_num--;
                        }
                        ptrMain.refreshComplete();
                    }
                }

                @Override
                public void onFailure(Call<SupplierChooseGoodBean> call, Throwable t) {
                    // A network failure ends both the load-more footer and the pull-to-refresh
                    // header before the error is reported.
                    onLoadMoreComplete();
                    if (!isRefresh) {
                        page_num--;
                    }
                    ptrMain.refreshComplete();
                    RestClient.processNetworkError(DetailChooseProviderActivity.this, t);
                }
            });
        }
    }
    @Override
    public void onLoad() {
        getMessageData(false);
    }


    public void onLoadMoreComplete() {
        // Does nothing until setAdapter has created the helper and the wrapper.
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void showTips(String message){
        DialogUtil dialogUtil = new DialogUtil(this);
        Dialog dialog = dialogUtil.tipsDialog();
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        tv_msg.setText(message);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shown when select-all would pass the limit of 50 items per operation; the single button just
     * closes it.
     */
    void fullDialog() {
        DialogUtil dialogUtil = new DialogUtil(this);
        Dialog dialog = dialogUtil.OneMsgDialogOneButtomBlue();
       TextView tv_title = dialog.findViewById(R.id.tv_title);
       TextView tv_msg = dialog.findViewById(R.id.tv_msg);
       TextView btn_right = dialog.findViewById(R.id.btn_right);
       tv_title.setText("提示");
       tv_msg.setText("单次操作，不可超过50个商品");
       btn_right.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dialog.dismiss();
           }
       });

       dialog.show();
    }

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
     * Sends only this product's id to shopStartUsing, with no type set, and reloads page 1 on
     * success; both the on and off buttons use it outside edit mode.
     */
    void upDataShop(){
        String [] products = new String[1];
        products[0] = ""+productId;
        StartUsingEntity.UpData upData = new StartUsingEntity.UpData();
        upData.setId(products);
        RestClient.apiService().shopStartUsing(upData).enqueue(new retrofit2.Callback<StartUsingEntity>() {
            @Override
            public void onResponse(Call<StartUsingEntity> call, Response<StartUsingEntity> response) {
                if (RestClient.processResponseError(DetailChooseProviderActivity.this, response)) {
                    getMessageData(true);
                }
            }

            @Override
            public void onFailure(Call<StartUsingEntity> call, Throwable t) {
                RestClient.processNetworkError(DetailChooseProviderActivity.this, t);
            }
        });

    }
}
