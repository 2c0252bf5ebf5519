/*
 * Drives a bank-card screen: it shows the member's bound card, lets them delete it, and leads them
 * through binding a new card. Pressing the bind button calls platformAudit, which either warns and
 * offers authentication (flashSku) or opens fullDialog; confirming type 1 there calls
 * getAuthenticationStatus. That call goes straight to BankcardAddActivity through
 * effectiveBindPayLog, or first asks for a fee paid through WeChat or Alipay (payDialog,
 * createOrder, ToPay). The fields data and orderData, filled by those network callbacks, are read
 * later by the Alipay result handler and by onResume when they build the BankcardAddActivity
 * intent. The WeChat result arrives through a shared-preference int that onResume reads and
 * resets, and onResume also reloads the card info each time the screen returns.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.cytatia.goodshop.MyApplication;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.BankcardListAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.base.UnBindBank;
import com.cytatia.goodshop.bean.AuthenticationStatusEntity;
import com.cytatia.goodshop.bean.BankInfoEntity;
import com.cytatia.goodshop.bean.DistributionChooseBean;
import com.cytatia.goodshop.bean.PayEntity;
import com.cytatia.goodshop.bean.PayResult;
import com.cytatia.goodshop.bean.PlatformAuditEntity;
import com.cytatia.goodshop.bean.ProviderChooseProductBean;
import com.cytatia.goodshop.bean.SaveOrderEntity;
import com.cytatia.goodshop.bean.StringEntity;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.DownloadUtil;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the load-more listener for SwipeToLoadHelper, so scrolling to the end of the list
 * reaches onLoad.
 */
public class BankcardActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener{

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_havecard)
    RelativeLayout rl_havecard;
    @BindView(R.id.tb_del)
    TextView tb_del;
    @BindView(R.id.ll_no_card)
    LinearLayout ll_no_card;
    @BindView(R.id.ll_none)
    LinearLayout ll_none;
    /**
     * Page counter for getData; after a reply it holds the server's getPages value, not the last
     * page requested.
     */
    private int page_num = 1;
    /**
     * Upper bound checked by getData before a load-more request; -1 turns that check off.
     */
    private int total_page = 1;
    /**
     * WeChat API handle created once in onCreate and used by payForWx to send the payment request.
     */
    private IWXAPI api;
    BankcardListAdapter adapter;
    /**
     * Authentication status from getAuthenticationStatus; the fee dialogs and all three
     * BankcardAddActivity launches read the pay amount and status from it.
     */
    AuthenticationStatusEntity.ReturnData data;
    /**
     * Order created by createOrder; its id is passed on as payId after an Alipay or WeChat
     * payment.
     */
    SaveOrderEntity.ReturnData orderData;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * Backing list for the adapter; getBankInfo replaces it with the single returned card, and
     * DelCard reads the card at index 0.
     */
    private ArrayList<BankInfoEntity.ReturnData> dataArray = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcard);
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), "YOUR_WX_APP_ID");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_title.setText("银行卡");
        setAdapter();
    }

    /**
     * Loads the bound card and switches between the has-card views (card plus delete button) and
     * the no-card view by return code. The argument is not read. A null body exits with the views
     * unchanged.
     */
    void getBankInfo(BankInfoEntity.UpData upData){
        RestClient.apiService().getBankSimpleInfo().enqueue(new Callback<BankInfoEntity>() {
            @Override
            public void onResponse(Call<BankInfoEntity> call, Response<BankInfoEntity> response) {
                if(response.body()==null) return;
                // Only the return code "0000" shows the card and the delete button; any other code
                // shows the empty state instead.
                if("0000".equals(response.body().getReturnCode())){
                    rl_havecard.setVisibility(View.VISIBLE);
                    tb_del.setVisibility(View.VISIBLE);
                    ll_no_card.setVisibility(View.GONE);
                }else{
                    ll_no_card.setVisibility(View.VISIBLE);
                    rl_havecard.setVisibility(View.GONE);
                    tb_del.setVisibility(View.GONE);
                }
                // Converts the loosely typed return data by writing it to JSON and parsing it back
                // as ReturnData. This runs even when the code was not "0000", so the list still
                // gets one element.
                BankInfoEntity.ReturnData bank = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()),BankInfoEntity.ReturnData.class);
                // Clearing before adding keeps the list at exactly one entry across repeated
                // refreshes from onResume and DelCard.
                dataArray.clear();
                dataArray.add(bank);
                adapter.setData(dataArray,mAdapterWrapper);
            }

            @Override
            public void onFailure(Call<BankInfoEntity> call, Throwable t) {
                RestClient.processNetworkError(BankcardActivity.this, t);
            }
        });
    }


    /**
     * Wraps BankcardListAdapter in AdapterWrapper so SwipeToLoadHelper can add a load-more footer.
     * The adapter set last, the wrapper, is the one the RecyclerView uses, so later data changes
     * are announced through mAdapterWrapper.
     */
    protected void setAdapter(){

        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false,this));
        adapter=new BankcardListAdapter(this);
        recyclerView.setAdapter(adapter);
        //自加载用的
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);

    }

    /**
     * rl_btn starts the bind flow through the platform audit; tb_del asks for confirmation before
     * unbinding.
     */
    @OnClick({R.id.rl_btn,R.id.tb_del})
    void click(View view){
        switch (view.getId()){
            case R.id.rl_btn:
                platformAudit();
                break;
            case R.id.tb_del:
                DelDialog();
                break;
        }
    }

    /**
     * Reads the authentication status and decides whether a fee must be paid. Order status 1 goes
     * straight to effectiveBindPayLog; any other value shows the fee prompt. A null body or null
     * return data ends the flow silently.
     */
    void getAuthenticationStatus(){
        RestClient.apiService().getAuthenticationStatus().enqueue(new Callback<AuthenticationStatusEntity>() {
            @Override
            public void onResponse(Call<AuthenticationStatusEntity> call, Response<AuthenticationStatusEntity> response) {
                if(response.body()==null||response.body().getReturnData()==null){
                    return;
                }
                // Stored in the field because the fee dialog, the payment handler and onResume
                // read the pay amount and status from it later.
                data = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()),AuthenticationStatusEntity.ReturnData.class);
                if(data.getOrderStatus()==1){
                    effectiveBindPayLog();
                }else{
                    showNoCardDialog();
                }
            }

            @Override
            public void onFailure(Call<AuthenticationStatusEntity> call, Throwable t) {
                RestClient.processNetworkError(BankcardActivity.this,t);
            }
        });
    }

    /**
     * Asks the server for an existing pay record id and, on return code "0000", opens
     * BankcardAddActivity with it. It relies on data already being set by getAuthenticationStatus.
     */
    void effectiveBindPayLog(){
        RestClient.apiService().effectiveBindPayLog().enqueue(new Callback<StringEntity>() {
            @Override
            public void onResponse(Call<StringEntity> call, Response<StringEntity> response) {
                if(response.body()!=null&&"0000".equals(response.body().getReturnCode())){
                    // The return data is re-parsed as a String to get the pay id, which is sent as
                    // the payId extra.
                    String payId = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()),String.class);
                    Intent intent = new Intent(BankcardActivity.this,BankcardAddActivity.class);
                    intent.putExtra("payId",""+payId);
                    intent.putExtra("payMoney",""+data.getPayAmount());
                    // Status 3 is passed on as twoState "1", and any other status as its own
                    // number (2 gives "2"). Status 4 also passes getBindUnionPay as fourData. The
                    // Alipay handler and onResume repeat this same mapping.
                    if(data.getAuthenticationStatus()==3){
                        intent.putExtra("twoState","1");
                    }else{
                        intent.putExtra("twoState",""+data.getAuthenticationStatus());
                        if(data.getAuthenticationStatus()==4){
                            intent.putExtra("fourData",data.getBindUnionPay());
                        }
                    }
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<StringEntity> call, Throwable t) {
                RestClient.processNetworkError(BankcardActivity.this,t);
            }
        });
    }

    /**
     * Checks the platform audit for the stored orgId. A positive subType opens fullDialog with the
     * returned type; zero or less opens flashSku, which asks the user to authenticate first.
     */
    void platformAudit(){
        RestClient.apiService().platformAudit(SPUtil.getString("orgId")).enqueue(new Callback<PlatformAuditEntity>() {
            @Override
            public void onResponse(Call<PlatformAuditEntity> call, Response<PlatformAuditEntity> response) {
                // processResponseError returns true only for a usable reply, and the body and
                // return data are read only after that check.
                if (RestClient.processResponseError(BankcardActivity.this, response)) {
                    if(response.body().getReturnData().getSubType()>0){
                        fullDialog(response.body().getReturnData().getType());
                    }else{
                        flashSku();
                    }
                }
            }

            @Override
            public void onFailure(Call<PlatformAuditEntity> call, Throwable t) {
                RestClient.processNetworkError(BankcardActivity.this, t);
            }
        });
    }

    /**
     * Prepares a dialog showing the bundled QR-code image. A tap on the outer layout closes it,
     * and a long press on the image saves the image to storage.
     */
    void showMiniImg(){
        // The bitmap is taken from the same drawable shown in the dialog, so the file that is
        // saved matches what the user sees.
        final Bitmap bmm = ((BitmapDrawable)getResources().getDrawable(R.drawable.ic_qr_code)).getBitmap();
        final Dialog dialogImg = new DialogUtil(BankcardActivity.this).miniPDialog2();
        ImageView iv = (ImageView) dialogImg.findViewById(R.id.iv);
        LinearLayout ll = (LinearLayout) dialogImg.findViewById(R.id.ll);
        iv.setBackgroundResource(R.drawable.ic_qr_code);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogImg.dismiss();
            }
        });
        iv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(DownloadUtil.saveImageToLoad2(BankcardActivity.this, bmm)){
                    Util.toast(BankcardActivity.this,"保存成功");
                }else{
                    Util.toast(BankcardActivity.this,"保存失败");
                }
                dialogImg.dismiss();
                // Returning false does not mark the long press as consumed.
                return false;
            }
        });
    }
    /**
     * Confirmation dialog before unbinding; the message warns that withdrawals are impossible
     * without a card. Only the right button goes on to DelCard.
     */
    void DelDialog() {
        final Dialog dialog = new DialogUtil(BankcardActivity.this).OneMsgDialog();
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_title.setText("提示");
        tv_msg.setText("删除银行卡后，无法提现");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                DelCard();
            }
        });
        dialog.show();
    }

    /**
     * Unbinds the card currently in dataArray and, on success, reloads the card info so the views
     * switch to the empty state.
     */
    void DelCard(){
        UnBindBank.UpData upData = new UnBindBank.UpData();
        // Depends on getBankInfo having put a card at index 0; the member account number of that
        // card identifies what to unbind.
        upData.setMemberAcctNo(dataArray.get(0).getMemberAcctNo());
        RestClient.apiService().unBindBank(upData).enqueue(new Callback<UnBindBank>() {
            @Override
            public void onResponse(Call<UnBindBank> call, Response<UnBindBank> response) {
                if(RestClient.processResponseError(BankcardActivity.this,response)){
                    Util.toast(BankcardActivity.this,"删除成功");
                    getBankInfo(null);
                }
            }

            @Override
            public void onFailure(Call<UnBindBank> call, Throwable t) {
                RestClient.processNetworkError(BankcardActivity.this,t);
            }
        });
    }

    /**
     * Single-button notice after the audit. Type 1 says the existing authentication will be reused
     * and, on confirm, continues to getAuthenticationStatus. Any other type says authentication is
     * in progress and sends the user to MainActivity.
     */
    void fullDialog(final int type) {
        final Dialog dialog = new DialogUtil(BankcardActivity.this).OneMsgDialogOneButtomBlue();
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        if(type == 1){
            tv_msg.setText("您已进行认证将直接使用认证信息");
        }else{
            tv_msg.setText("您正在认证中，不能进行绑卡操作");
        }
        tv_title.setText("提示");
        btn_right.setText("确认");
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is captured as final so that the click handler branches the same way
                // the message text did.
                if(type == 1){
                    getAuthenticationStatus();
                }else{
                    startActivity(new Intent(BankcardActivity.this,MainActivity.class));
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shown when the audit reports no authentication. Left button returns to MainActivity, right
     * button opens VerifyGetPersonActivity to authenticate.
     */
    void flashSku() {
        final Dialog dialog = new DialogUtil(BankcardActivity.this).OneMsgDialogBlue();
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_title.setText("提示");
        tv_msg.setText("认证后才能绑定银行卡");
        btn_right.setText("前往认证");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(BankcardActivity.this,MainActivity.class));
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BankcardActivity.this,VerifyGetPersonActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fee prompt showing the pay amount from data in red through Html.fromHtml. Confirming moves
     * on to the payment-method dialog.
     */
    void showNoCardDialog() {
        final Dialog dialog = new DialogUtil(BankcardActivity.this).OneMsgDialog();
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_title.setText("提示");
        tv_msg.setText(Html.fromHtml("绑卡银行需收取<font color=\'#FF0000\'>"+data.getPayAmount()+"元</font>鉴权费"));
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                payDialog();
            }
        });
        dialog.show();
    }

    /**
     * Lets the user pick WeChat or Alipay and pay the fee. Tapping a row sets the choice and swaps
     * the two check icons. Pay checks that the chosen client app is installed before it creates
     * the order.
     */
    void payDialog() {
        final Dialog dialog = new DialogUtil(BankcardActivity.this).PayDialog();
        TextView tv_money = (TextView)dialog.findViewById(R.id.tv_money);
        TextView tv_pay = (TextView)dialog.findViewById(R.id.tv_pay);
        LinearLayout ll_wx = (LinearLayout) dialog.findViewById(R.id.ll_wx);
        final ImageView iv_wx = (ImageView) dialog.findViewById(R.id.iv_wx);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        LinearLayout ll_zfb = (LinearLayout) dialog.findViewById(R.id.ll_zfb);
        final ImageView iv_zfb = (ImageView) dialog.findViewById(R.id.iv_zfb);
        tv_money.setText(data.getPayAmount());
        // A one-element array so the anonymous listeners can change the choice: 0 means none, 1
        // Alipay, 2 WeChat.
        final int[] choosePay = {0};
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePay[0] = 2;
                iv_wx.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_checked));
                iv_zfb.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_unchecked));
            }
        });
        ll_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePay[0] = 1;
                iv_zfb.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_checked));
                iv_wx.setImageDrawable(getResources().getDrawable(R.mipmap.iv_delivery_unchecked));
            }
        });
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no method chosen the dialog stays open and only a toast is shown.
                if(choosePay[0]==0){
                    Util.toast(BankcardActivity.this,"请选择支付方式");
                    return;
                }
                // Choice 2 needs WeChat installed, and every other non-zero choice is treated as
                // Alipay and needs that client. The dialog closes only after createOrder has been
                // called.
                if(choosePay[0]==2){
                    if (!Util.isWeixinAvilible(BankcardActivity.this)){
                        ToastUtils.showToastLong("请先安装微信客户端");
                        return;
                    }
                }else{
                    boolean installed = Util.isAliPayInstalled(BankcardActivity.this);
                    if ( installed == false) {
                        ToastUtils.showToastLong("请先安装支付宝客户端");
                        return;
                    }
                }
                createOrder(choosePay[0]);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Creates the fee order with order type "7" and the chosen method, stores the reply in
     * orderData, then requests payment parameters for that order id.
     */
    void createOrder(final int chooseType){
        SaveOrderEntity.UpData upData = new SaveOrderEntity.UpData();
        upData.setOrderType("7");
        upData.setPayType(""+chooseType);
        RestClient.apiService().saveOrder(upData).enqueue(new Callback<SaveOrderEntity>() {
            @Override
            public void onResponse(Call<SaveOrderEntity> call, Response<SaveOrderEntity> response) {
                if (RestClient.processResponseError(BankcardActivity.this, response)) {
                    orderData = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()),SaveOrderEntity.ReturnData.class);
                    ToPay(""+orderData.getOrderId(),chooseType);
                }
            }

            @Override
            public void onFailure(Call<SaveOrderEntity> call, Throwable t) {
                RestClient.processNetworkError(BankcardActivity.this, t);
            }
        });
    }
    /**
     * Requests payment parameters for the order. Choice 2 is sent as pay type "6" and any other
     * choice as "3". The reply is either a WeChat parameter string or an Alipay order body.
     */
    void ToPay(String orderId, final int chooseType) {
        PayEntity.UpData upData = new PayEntity.UpData();
        upData.setOrderId(orderId);
        if(2 == chooseType){
            upData.setPayType("6");
        }else{
            upData.setPayType("3");
        }
        upData.setOrderType("7");
        RestClient.apiService().toPay(upData).enqueue(new Callback<PayEntity>() {
            @Override
            public void onResponse(Call<PayEntity> call, Response<PayEntity> response) {
                if (RestClient.processResponseError(BankcardActivity.this, response)) {
                    if(response.body().getReturnData()!=null){
                        if(chooseType == 2){
                            // For WeChat the return data is a query-style string, for example
                            // "appid=a&sign=x=y". Splitting on "&" and then on the first "=" only
                            // gives the map appid→a, sign→x=y, so values that contain "=" stay
                            // whole.
                            String pay = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()),String.class);
                            String[] arr1 = pay.split("&");
                            Map<String,String> map = new HashMap<String, String>();
                            for(int i = 0;i<arr1.length;i++){
                                String [] arr2 = arr1[i].split("=", 2);
                                map.put(arr2[0],arr2[1]);
                            }
                            payForWx(map);
                        }else if(chooseType == 1){
                            PayEntity.ReturnData data1 = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()),PayEntity.ReturnData.class);
                            payZhifuBao(data1.getBody());
                        }else{
                            ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                        }

                    }else{
                        // Return data was null, so the server's message is shown instead of
                        // starting a payment.
                        Util.toast(BankcardActivity.this,response.body().getReturnMessage());
                    }
                }
            }
            @Override
            public void onFailure(Call<PayEntity> call, Throwable t) {
                RestClient.processNetworkError(BankcardActivity.this, t);
            }
        });
    }

    /**
     * Requests a page of provider products. isall=true asks for page 1, resets the list and
     * re-enables the load-more footer. Otherwise it asks for page_num + 1, so page_num 1 requests
     * page 2.
     */
    void getData(final boolean isall) {
        DistributionChooseBean bean = new DistributionChooseBean();
        bean.setKindId("");
        if (isall) {
            bean.setPageNum(1);
        } else {
            bean.setPageNum(page_num + 1);
        }
        bean.setPageSize(10);
        bean.setProductName("");
        bean.setState("");
        // Load-more stops and the footer is hidden once page_num passes total_page, for example
        // page_num 3 with total_page 2. A total_page of -1 skips this check.
        if (!isall && total_page != -1 && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        RestClient.apiService().geProviderChoose(bean).enqueue(new Callback<ProviderChooseProductBean>() {
            @Override
            public void onResponse(Call<ProviderChooseProductBean> call, Response<ProviderChooseProductBean> response) {
                if (RestClient.processResponseError(BankcardActivity.this, response)) {
                    // page_num takes the server's page count from the reply, which the next
                    // load-more adds one to.
                    page_num  = response.body().getPages();
                    if(isall){
                        mAdapterWrapper.setLoadVie(true);
                        dataArray.clear();
                    }
                    // The empty view follows whether dataArray has entries after the optional
                    // reset.
                    if(dataArray.size()>0){
                        ll_none.setVisibility(View.GONE);
                    }else{
                        ll_none.setVisibility(View.VISIBLE);
                    }
                    onLoadMoreComplete();
                }
            }
            @Override
            public void onFailure(Call<ProviderChooseProductBean> call, Throwable t) {
                RestClient.processNetworkError(BankcardActivity.this, t);
            }
        });
    }

    /**
     * Called by SwipeToLoadHelper at the end of the list; it always loads the next page, never the
     * first.
     */
    @Override
    public void onLoad() {
        getData(false);
    }

    /**
     * Tells the helper that loading is finished so it can fire again, and refreshes the list
     * through the wrapper that the RecyclerView uses.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    /**
     * Builds a WeChat PayReq from the map parsed in ToPay and sends it. The result comes back
     * later through the "wxCode " preference that onResume reads.
     */
    public void payForWx(Map<String,String> map){

        PayReq request = new PayReq();

        request.appId = map.get("appid");

        request.partnerId = map.get("partnerid");

        request.prepayId = map.get("prepayid");

        request.nonceStr = map.get("noncestr");

        request.timeStamp = map.get("timestamp");

        // The package value is fixed to the string WeChat app payments expect instead of being
        // read from the map.
        request.packageValue = "Sign=WXPay";

        request.sign = map.get("sign");

        request.extData = "app data";

        api.sendReq(request);

    }

    /**
     * Created on the main thread, so messages from the Alipay worker thread are handled on the UI
     * thread, where views and startActivity can be used.
     */
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // msg.obj is the result map from PayTask.payV2 that payZhifuBao posted with
                    // what = 1.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String payResultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" counts as success: it saves vip_type "1" and opens
                    // BankcardAddActivity with the order id and the same twoState mapping. "8000"
                    // only reports that confirmation is pending, and every other status reports
                    // failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToastShort("支付成功");
                        SPUtil.saveString("vip_type","1");
                        Util.toast(BankcardActivity.this,"支付成功");
                        Intent intent = new Intent(BankcardActivity.this,BankcardAddActivity.class);
                        intent.putExtra("payId",""+orderData.getOrderId());
                        intent.putExtra("payMoney",""+data.getPayAmount());
                        if(data.getAuthenticationStatus()==3){
                            intent.putExtra("twoState","1");
                        }else{
                            intent.putExtra("twoState",""+data.getAuthenticationStatus());
                            if(data.getAuthenticationStatus()==4){
                                intent.putExtra("fourData",data.getBindUnionPay());
                            }
                        }

                        startActivity(intent);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showToastShort("支付结果确认中");

                    } else {
                        ToastUtils.showToastShort("支付失败");
                    }

                    break;

                default:
                    break;
            }

        } };

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and sends its
     * result to mPayHandler instead of touching the UI directly.
     */
    public void payZhifuBao(final String data) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(BankcardActivity.this);
                Map<String, String> result = alipay.payV2(data, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // what = 1 matches the single case that mPayHandler handles.
                mPayHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Reads and clears the WeChat payment result stored under "wxCode ", then reloads the card
     * info. Code 1 opens BankcardAddActivity, 2 reports failure, 3 reports cancellation, and
     * anything else does nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        int code = SPUtil.getInt("wxCode ");
        if(code == 1){
            Util.toast(this,"支付成功");
            Intent intent = new Intent(this,BankcardAddActivity.class);
            // orderData and data are checked for null here because this also runs on first start
            // and after returns that did not go through payment; each extra is added only when its
            // source exists.
            if(orderData!=null){
                intent.putExtra("payId",""+orderData.getOrderId());
            }

            if(data!=null){
                intent.putExtra("payMoney",""+data.getPayAmount());
                if(data.getAuthenticationStatus()==3){
                    intent.putExtra("twoState","1");
                }else{
                    intent.putExtra("twoState",""+data.getAuthenticationStatus());
                    if(data.getAuthenticationStatus()==4){
                        intent.putExtra("fourData",data.getBindUnionPay());
                    }
                }
            }
            startActivity(intent);
        }else if(code == 2){
            Util.toast(this,"支付失败");
        }else if(code == 3){
            Util.toast(this,"支付取消");
        }
        // Resetting to 0 makes each stored WeChat result act only once, so the next onResume does
        // not repeat the toast or navigation.
        SPUtil.saveInt("wxCode ",0);
        // Refreshing here also updates the screen after returning from BankcardAddActivity or from
        // a delete.
        getBankInfo(null);
    }
}
