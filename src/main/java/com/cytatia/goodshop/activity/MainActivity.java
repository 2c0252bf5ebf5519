/*
 * Runs the home screen of a shop account. Each onResume reads the stored orgId and sends
 * independent Retrofit requests. Their callbacks fill order badges, income figures, the fee
 * banner, the daily-share card and a four-column shortcut grid. initBtn rebuilds the grid labels
 * in baseLists, and several callbacks remove labels and hand the list to the inner adapter, so the
 * grid depends on which responses have arrived. Fields such as returnData, bean and
 * whetherToPayMarginBean cache responses for click handlers, which return early or branch while a
 * cache is null. Requests chain in two places: account to cash query to bank info, and WeChat
 * authorization through mHandler to authLogin.
 */
package com.cytatia.goodshop.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mob.MobSDK;
import com.cytatia.goodshop.MyApplication;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.KefuListAdapter;
import com.cytatia.goodshop.adapter.ShareReqAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.base.NumStatisticsEntity;
import com.cytatia.goodshop.base.RegisterAuthenticateEntity;
import com.cytatia.goodshop.bean.AppVersionAndDescribeBean;
import com.cytatia.goodshop.bean.BankInfoEntity;
import com.cytatia.goodshop.bean.BaseIsEntity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.CheckProductPointsRewardEntity;
import com.cytatia.goodshop.bean.FindProfitEntity;
import com.cytatia.goodshop.bean.InvitationCodeVerificationBean;
import com.cytatia.goodshop.bean.JudgeNewChannelButtonBean;
import com.cytatia.goodshop.bean.KefuInfoEntity;
import com.cytatia.goodshop.bean.MarginOrderBean;
import com.cytatia.goodshop.bean.MiniAppInfoEntity;
import com.cytatia.goodshop.bean.PlatformAuditEntity;
import com.cytatia.goodshop.bean.QuerySelfOrderCountBean;
import com.cytatia.goodshop.bean.RegisterOrgInfoBean;
import com.cytatia.goodshop.bean.SerializableMap;
import com.cytatia.goodshop.bean.ShareList;
import com.cytatia.goodshop.bean.StatisticsDistributionOfGoodsEntity;
import com.cytatia.goodshop.bean.StringEntity;
import com.cytatia.goodshop.bean.TPunchClockDto;
import com.cytatia.goodshop.bean.TheCurrentUserIsAnOldUser;
import com.cytatia.goodshop.bean.UserAccountEntity;
import com.cytatia.goodshop.bean.WhetherToPayMarginBean;
import com.cytatia.goodshop.global.Constants;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.ButtonUtils;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.DownloadUtil;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements NewHeaderRefreshView.openClos {

    @BindView(R.id.ll_manage)
    LinearLayout ll_manage;
    @BindView(R.id.ll_bzj)
    LinearLayout ll_bzj;
    @BindView(R.id.ll_gg)
    LinearLayout ll_gg;
    @BindView(R.id.get_title)
    RelativeLayout get_title;
    @BindView(R.id.rl_noviciate)
    RelativeLayout rl_noviciate;
    @BindView(R.id.layout_p_order)
    RelativeLayout layout_p_order;
    @BindView(R.id.layout_cose_order)
    RelativeLayout layout_cose_order;
    @BindView(R.id.sc)
    ScrollView sc;
    @BindView(R.id.user_head)
    RoundedImageView user_head;//头像
    @BindView(R.id.userName)
    TextView userName;//名字
    @BindView(R.id.title_tv)
    TextView title_tv;//公司名称
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_set)
    TextView tv_set;
    @BindView(R.id.tv_note)
    TextView tv_note;//营销一句话
    /**
     * Self-purchase order badges for to-send, to-receive, after-sale and to-pay counts, shown,
     * hidden or capped at "99" by getZyNUm.
     */
    @BindView(R.id.tv_num_df_zy)
    TextView tv_num_df_zy;
    @BindView(R.id.tv_num_ds_zy)
    TextView tv_num_ds_zy;
    @BindView(R.id.tv_num_after_zy)
    TextView tv_num_after_zy;
    @BindView(R.id.tv_num_zy)
    TextView tv_num_zy;
    /**
     * Distributor badges. getfxsNum writes each count to a pair of views, such as tv_num_f with
     * tv_num_f1 and tv_num_df with tv_num_df1.
     */
    @BindView(R.id.tv_num_df)
    TextView tv_num_df;
    @BindView(R.id.tv_num_ds)
    TextView tv_num_ds;
    /**
     * Supplier shipment badges, updated by getgysNum, which runs only for supplier accounts.
     */
    @BindView(R.id.tv_num_g)
    TextView tv_num_g;
    @BindView(R.id.tv_num_gs)
    TextView tv_num_gs;
    @BindView(R.id.tv_num_f)
    TextView tv_num_f;
    @BindView(R.id.tv_num_f1)
    TextView tv_num_f1;
    @BindView(R.id.tv_num_df1)
    TextView tv_num_df1;
    @BindView(R.id.tv_num_ds1)
    TextView tv_num_ds1;
    /**
     * After-sale badge for supplier orders; getgysNum sets it, not getfxsNum.
     */
    @BindView(R.id.tv_num_after_fx)
    TextView tv_num_after_fx;
    /**
     * rl_glht and rl_fx_text swap visibility on returnData.isSynchronous() in getRegisterOrgInfo.
     */
    @BindView(R.id.rl_glht)
    LinearLayout rl_glht;
    @BindView(R.id.rl_fx_text)
    LinearLayout rl_fx_text;
    @BindView(R.id.liner_sy)
    LinearLayout liner_sy;
    @BindView(R.id.layout_yq_b)
    LinearLayout layout_yq_b;
    @BindView(R.id.rl_gxsp)
    LinearLayout rl_gxsp;
    @BindView(R.id.layout_team_money)
    LinearLayout layout_team_money;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Shown for any source type other than 1 and hidden for type 1, in getRegisterOrgInfo.
     */
    @BindView(R.id.hsc)
    HorizontalScrollView hsc;
    @BindView(R.id.iv_noviciate)
    ImageView iv_noviciate;
    /**
     * Step of the new-user guide, 1 to 6. choosePersonDialogSuccess resets it to 1, iv_noviciate
     * taps advance it, and the v1 view acts only when it is 6.
     */
    int pos=1;
    /**
     * Whether pull-to-refresh may start. The scroll listener sets it true only when scrollY is 0
     * or less.
     */
    private boolean ptrScroll = true;
    /**
     * Taken from the launching intent on every resume.
     */
    boolean fromMain =true;

    /**
     * Org profile from getRegisterOrgInfo. It is null until the first successful reply and is
     * replaced by each later one.
     */
    RegisterOrgInfoBean.ReturnDataBean returnData;
    /**
     * Labels of the shortcut grid. The list is shared by reference with the adapter, so edits here
     * are what the grid shows after the next notify.
     */
    private List<String> baseLists = new ArrayList<>();
    /**
     * Mobile number from the org profile, forwarded to PayTypeChangeActivity by registerCode.
     */
    private String mobile;
    /**
     * IP authorization value from judgeNewChannelButton. Zero removes the grid entry; any other
     * value is passed on as an extra.
     */
    long ipAuthorization;
    /**
     * distributedGoodsCount holds the count from statisticsDistributionOfGoods and decides between the web shop
     * and the copy dialog.
     */
    int sharePrice,tId,distributedGoodsCount;
    /**
     * channelId, promotionLevelId and money are written by registerCode from the invitation-code
     * reply. infoUrl gates the ll_web click, which does nothing while it is null or the literal
     * text "null".
     */
    String channelId,promotionLevelId,money,infoUrl;
    String WxorgId;
    SerializableMap myMap;
    Bitmap btp=null;
    /**
     * Installed versionName, read in onCreate and compared with the server's versions in updata.
     */
    String versionName;//版本
    /**
     * Starts as an empty object so it is not null before the first reply. It is replaced by each
     * successful old-user response and forwarded as the "CurrentUserIsAnOldUser" extra.
     */
    private TheCurrentUserIsAnOldUser theCurrentUserIsAnOldUser = new TheCurrentUserIsAnOldUser();
    /**
     * Time in milliseconds of the last back press that showed the exit hint.
     */
    private long mExitTime = 0;
    /**
     * Pay flag from the last registerCode reply. 0 sends price "0" to the pay screen.
     */
    int whetherToPay;
    @BindView(R.id.tv_main_share)
    TextView tv_main_share;
    @BindView(R.id.tv_today_btips)
    TextView tv_today_btips;
    @BindView(R.id.tv_ljzy)
    TextView tv_ljzy;
    @BindView(R.id.tv_yqsy)
    TextView tv_yqsy;
    @BindView(R.id.tv_dqtx)
    TextView tv_dqtx;
    @BindView(R.id.tv_zj1)
    TextView tv_zj1;
    @BindView(R.id.tv_bzj_msg)
    TextView tv_bzj_msg;
    @BindView(R.id.tv_zj2)
    TextView tv_zj2;
    @BindView(R.id.tv_zj3)
    TextView tv_zj3;
    @BindView(R.id.tv_success_today)
    TextView tv_success_today;
    @BindView(R.id.tv_money_tips)
    TextView tv_money_tips;
    @BindView(R.id.iv_huiyuan)
    ImageView iv_huiyuan;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.recycler_base_view)
    RecyclerView recycler_base_view;
    /**
     * Current orgId from SPUtil, used by most requests here. A few methods read SPUtil directly
     * instead of this field.
     */
    String orgId;
    /**
     * Fee status, null until whetherToPayMargin succeeds. whetherPaid 0 means unpaid; withdrawal
     * and live-selling clicks branch on it.
     */
    WhetherToPayMarginBean.ReturnData whetherToPayMarginBean;
    /**
     * From judgeNewChannelButton. 0 removes the recruitment entry; 1 makes that entry require a
     * bound WeChat account.
     */
    int multiLevelDistributor;
    @BindView(R.id.tv_income)
    TextView tv_income;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Reports privacy-policy consent as granted to the Mob SDK before any ShareSDK call is
        // made from this screen.
        MobSDK.submitPolicyGrantResult(true, null);
        // Registering with the application lets exitAll in LogOut and CallChangeUser finish this
        // screen together with the others.
        MyApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);

        MyApplication.getInstance().addActivity(this);

        // Storage access is requested up front. showMiniImg checks both permissions again before
        // saving its QR image and asks again if either is still missing.
        checkPermisson();

        // If the package lookup fails, versionName stays null, and updata passes that null into
        // Util.compareVersion.
        try {
            versionName = MyApplication.getInstance().getPackageManager()
                    .getPackageInfo(MyApplication.getInstance().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The header receives this activity as its openClos listener. The three callbacks are
        // empty here, so the header only draws the pull state.
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);

        // The header must be both the visible header view and a UI handler; without the handler it
        // would show but not follow pull progress.
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh simply reruns onResume, which re-sends every request. refreshComplete
                // follows at once because the requests are asynchronous, so the header closes
                // before their results arrive.
                onResume();
                ptrMain.refreshComplete();
            }
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // ptrScroll is false whenever the ScrollView is not at its top, so a downward drag
                // scrolls the content instead of starting a refresh.
                if (ptrScroll == false) {
                    return false;
                }else {
                    return super.checkCanDoRefresh(frame, content, header);
                }

            }
        });

        // Fades the title bar from transparent to white over the first height pixels of scrolling.
        // Once the bar is opaque, the company name and settings text appear. The listener also
        // keeps ptrScroll in step with the scroll position.
        sc.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The fade distance is the title text's measured height. If that is 0, the middle
                // range below is empty and any positive scroll goes straight to the opaque branch,
                // so there is no division by zero.
                int height = title_tv.getMeasuredHeight();

                if (scrollY <= 0) {
                    ptrScroll = true;
                    get_title.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    title_tv.setVisibility(View.GONE);
                    tv_set.setVisibility(View.GONE);
                } else if (scrollY > 0 && scrollY <= height) {
                    ptrScroll = false;
                    // Example: height 60 and scrollY 30 give scale 0.5 and alpha 127.5, cast to
                    // 127, which is a half-transparent white bar.
                    float scale = (float) scrollY / height;
                    float alpha = (255 * scale);
                    get_title.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    title_tv.setVisibility(View.GONE);
                    tv_set.setVisibility(View.GONE);
                } else {
                    get_title.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    title_tv.setVisibility(View.VISIBLE);
                    tv_set.setVisibility(View.VISIBLE);
                    ptrScroll = false;
                }

            }
        });
        // orgId is read again at the start of each onResume, so a value saved after onCreate is
        // still picked up.
        orgId = SPUtil.getString("orgId");
    }

    /**
     * Fetches customer-service contacts and opens KefuDialog only when the reply passes
     * RestClient's check and carries data. Each tap fetches afresh instead of reusing kefuInfo.
     */
    void getKefuInfo(){
        RestClient.apiService().getKefuInfo().enqueue(new Callback<KefuInfoEntity>() {
            @Override
            public void onResponse(Call<KefuInfoEntity> call, Response<KefuInfoEntity> response) {
                if (RestClient.processResponseError(MainActivity.this, response)){

                    if (response.body()!=null&&response.body().getReturnData()!=null){
                        // Serialising returnData to JSON and parsing it back turns whatever type
                        // the body holds into KefuInfoEntity.ReturnData. Most callbacks in this
                        // class use the same round-trip.
                        kefuInfo = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()),
                                KefuInfoEntity.ReturnData.class );

                        KefuDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<KefuInfoEntity> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    /**
     * If either storage permission is missing, both are asked for in one request under
     * CHOOSE_LOCATION. onRequestPermissionsResult reacts only to REQUEST_CODE_ASK_CALL_PHONE, so
     * the outcome of this request only reaches the superclass.
     */
    private void checkPermisson() {
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CHOOSE_LOCATION);
        }
    }


    /**
     * Fallback for the shop buttons when distributedGoodsCount is not positive. It puts the
     * returned text in the shop-address dialog, whose button copies it and closes the dialog only
     * when Util.copy reports success.
     */
    void getinfo(){
        RestClient.apiService().getinfo(orgId).enqueue(new Callback<MiniAppInfoEntity>() {
            @Override
            public void onResponse(Call<MiniAppInfoEntity> call, Response<MiniAppInfoEntity> response) {
                if(RestClient.processResponseError(MainActivity.this,response)){
                    if (response.body()!=null&&response.body().returnData!=null){
                        Dialog dialogObj = new DialogUtil(MainActivity.this).shopUrlDialog();
                        ImageView iv_close = dialogObj.findViewById(R.id.iv_close);
                        TextView tv_msg   = dialogObj.findViewById(R.id.tv_msg);
                        TextView tv_btn   = dialogObj.findViewById(R.id.tv_btn);
                        tv_msg.setText(response.body().returnData+"");
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogObj.dismiss();
                            }
                        });
                        tv_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (Util.copy(MainActivity.this,(response.body().returnData+""))){
                                    Util.toast(MainActivity.this,"复制成功");
                                    dialogObj.dismiss();
                                }
                            }
                        });
                    }

                }
            }

            @Override
            public void onFailure(Call<MiniAppInfoEntity> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    /**
     * Called from every onResume. It resets baseLists to all 15 labels, then starts the two
     * requests that prune it.
     */
    void initBtn(){
        baseLists.clear();
        // Each label must match a case in MyGridViewAdpter2.onBindViewHolder exactly, because that
        // string is how the adapter picks the icon and click action.
        baseLists.add("店铺信息");
        baseLists.add("分销选品库");
        baseLists.add("购物车");
        baseLists.add("分销招募");
        baseLists.add("邀请收益");
        baseLists.add("自购订单");
        baseLists.add("切换账号");
        baseLists.add("分享规则");
        baseLists.add("售后订单");
        baseLists.add("直播专卖");
        baseLists.add("广告收益");
        baseLists.add("我的推广");
        baseLists.add("退货地址管理");
        baseLists.add("商品管理");
        baseLists.add("IP授权");

        // A fresh adapter is attached on every resume, and it has no list until setData. The grid
        // is therefore empty until the first pruning callback hands baseLists over.
        gridViewAdpter2  = new MyGridViewAdpter2(this);
        recycler_base_view.setLayoutManager(new GridLayoutManager(this,4));
        recycler_base_view.setAdapter(gridViewAdpter2);

        // Retrofit delivers these callbacks on the main thread after onResume returns. Every
        // removal made by a callback therefore applies to the freshly rebuilt list.
        judgeNewChannelButton();
        statisticsDistributionOfGoods();
    }

    /**
     * Asks which channel features the org has and adjusts the supplier views and the grid. Only a
     * "0000" return code applies the result. The parsed bean is stored so later resumes can
     * request supplier counts directly.
     */
    public void judgeNewChannelButton(){
        RestClient.apiService().judgeNewChannelButton(orgId).enqueue(new Callback<JudgeNewChannelButtonBean>() {
            @Override
            public void onResponse(Call<JudgeNewChannelButtonBean> call, Response<JudgeNewChannelButtonBean> response) {
                if(RestClient.processResponseError(MainActivity.this,response)){

                    JudgeNewChannelButtonBean.ReturnDataBean bean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()),
                            JudgeNewChannelButtonBean.ReturnDataBean.class );

                    if ("0000".equals(response.body().getReturnCode())){

                        MainActivity.this.bean=bean;

                        // Supplier accounts get the supplier order row, its counts and the
                        // shared-goods entry; other accounts have both hidden.
                        if (bean.isSupplier()){
                            layout_p_order.setVisibility(View.VISIBLE);
                            getgysNum();

                            rl_gxsp.setVisibility(View.VISIBLE);
                        }else {
                            rl_gxsp.setVisibility(View.GONE);
                            layout_p_order.setVisibility(View.GONE);
                        }
                        // Self-order counts are requested here as well as in onResume, so they are
                        // fetched twice on each pass.
                        getZyNUm();
                        SPUtil.saveboolean("isSupplier",bean.isSupplier());
                        multiLevelDistributor = bean.isMultiLevelDistributor();
                        if (bean.isMultiLevelDistributor()==0){
                            // List.remove(Object) drops the first equal label and does nothing
                            // when it is already gone, so repeated pruning from several callbacks
                            // is harmless.
                            baseLists.remove("分销招募");
                        }
                        if (!bean.isInvitationRevenue()){
                            baseLists.remove("邀请收益");
                        }
                        bean.isPersonalChannel();
                        ipAuthorization = bean.getIpAuthorization();
                        // Zero hides the IP authorization entry. Any other value is later handed
                        // to IpAuthorizationActivity as the "ipAuthorization" extra.
                        if (ipAuthorization==0){
                            baseLists.remove("IP授权");
                        }

                        // The adapter holds baseLists itself, so this call also shows removals
                        // that other callbacks made earlier.
                        gridViewAdpter2.setData(baseLists);
                    }
                }
            }

            @Override
            public void onFailure(Call<JudgeNewChannelButtonBean> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    /**
     * Channel flags from the last successful judgeNewChannelButton call. It is null before that
     * call, which makes onResume skip getgysNum on the first pass.
     */
    JudgeNewChannelButtonBean.ReturnDataBean bean;
    /**
     * Every step only enqueues a request, so the sections fill in whatever order the responses
     * arrive. getRegisterOrgInfo is enqueued before initBtn, but its callback runs after onResume
     * returns, so its removals still apply to the rebuilt list.
     */
    @Override
    public void onResume() {
        super.onResume();
        orgId = SPUtil.getString("orgId");
        // Defaults to false when the launching intent has no "fromMain" extra.
        fromMain = getIntent().getBooleanExtra("fromMain",false);
        getSharePrice();
        // With false, the old-user check can only show the completion prompt; it does not open the
        // fund account screen from here.
        getCheckIfTheCurrentUserIsAnOldUser(false);
        getRegisterOrgInfo(orgId);
        initBtn();
        getfxsNum();
        // Until bean has arrived, supplier counts come from judgeNewChannelButton's callback
        // instead.
        if (bean!=null&&bean.isSupplier()){
            getgysNum();
        }
        getZyNUm();
        whetherToPayMargin();
        checkBank();
        getTPunchClockDto();
        findProfit();
        getLiveIncome();
    }
    /**
     * Counts the goods the org distributes. A count of zero or less removes the cart entry. The
     * stored count also chooses between the web shop and the copy dialog when a shop button is
     * tapped.
     */
    void statisticsDistributionOfGoods(){
        RestClient.apiService().statisticsDistributionOfGoods().enqueue(new Callback<StatisticsDistributionOfGoodsEntity>() {
            @Override
            public void onResponse(Call<StatisticsDistributionOfGoodsEntity> call, Response<StatisticsDistributionOfGoodsEntity> response) {
                if (RestClient.processResponseError(MainActivity.this, response)){
                    if (response.body()!=null&&response.body().getReturnData()!=null){
                        distributedGoodsCount = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), Integer.class);
                        if (distributedGoodsCount<=0){
                            baseLists.remove("购物车");
                            gridViewAdpter2.setData(baseLists);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StatisticsDistributionOfGoodsEntity> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    /**
     * Fills the three income figures: the accumulated, invitation and withdrawable amounts.
     */
    void findProfit(){
        RestClient.apiService().findProfit().enqueue(new Callback<FindProfitEntity>() {
            @Override
            public void onResponse(Call<FindProfitEntity> call, Response<FindProfitEntity> response) {
                if (RestClient.processResponseError(MainActivity.this, response)){
                    if (response.body()!=null&&response.body().getReturnData()!=null){
                        FindProfitEntity.ReturnData returnData = response.body().getReturnData();

                        // The "0.00" pattern always gives two decimals and at least one integer
                        // digit: 12.5 shows as "12.50" and 0.3 as "0.30". DecimalFormat rounds
                        // half-even by default, so 1.005 shows as "1.00" and 1.015 as "1.02".
                        DecimalFormat df=new DecimalFormat();
                        String style="0.00";//定义要显示的数字的格式
                        df.applyPattern(style);//将格式应用于格式化器

                        BigDecimal bd = new BigDecimal(returnData.getAccumulate()+"");
                        tv_ljzy.setText(df.format(bd));

                        BigDecimal bd1 = new BigDecimal(returnData.getInvitation()+"");
                        tv_yqsy.setText(df.format(bd1));

                        BigDecimal bd2 = new BigDecimal(returnData.getMoneyCash()+"");
                        tv_dqtx.setText(df.format(bd2));

                    }
                }
            }

            @Override
            public void onFailure(Call<FindProfitEntity> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    /**
     * Shows live-selling income. The text "0" is widened to "0.00"; any other value is shown
     * exactly as returned.
     */
    void getLiveIncome(){
        RestClient.apiService().getLiveIncome().enqueue(new Callback<StringEntity>() {
            @Override
            public void onResponse(Call<StringEntity> call, Response<StringEntity> response) {
                if (RestClient.processResponseError(MainActivity.this, response)){
                    if ("0".equals(response.body().getReturnData())){
                        tv_income.setText("0.00");
                    }else {
                        tv_income.setText((String) response.body().getReturnData());
                    }
                }
            }

            @Override
            public void onFailure(Call<StringEntity> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    /**
     * One handler covers every fixed clickable view. Cases that need returnData or
     * whetherToPayMarginBean return early until those responses have arrived.
     */
    @OnClick({R.id.v1, R.id.tv_ktx, R.id.iv_setting, R.id.layout_zy_send, R.id.layout_zy_receive, R.id.layout_after_receive,R.id.ll_bzj, R.id.ll_copy, R.id.ll_web, R.id.iv_wfx_more, R.id.iv_zy_more, R.id.tv_today_tips,R.id.tv_main_share,
            R.id.ll_kefu, R.id.ll_g_1, R.id.ll_g_2, R.id.ll_g_3, R.id.ll_g_4,R.id.ll_g_5, R.id.iv_ll_g_more, R.id.layout_zy_topay, R.id.iv_noviciate, R.id.tv_go_shop,
            R.id.layout_wfx_1,R.id.layout_wfx_2,R.id.layout_wfx_3,R.id.tv_zj1,R.id.tv_zj2,R.id.tv_zj3,R.id.tv_logout,R.id.tv_go_wem,R.id.tv_set,R.id.iv_huiyuan,R.id.tv_money_tips
                    ,R.id.ll_manage,R.id.tv_qpsy,R.id.ll_f_1,R.id.ll_f_2,R.id.ll_f_3,R.id.ll_f_4,R.id.rili,R.id.liner_sy})
    public void onClick(View view) {
        switch (view.getId()) {
            // Passes returnData.isSynchronous() under the "isSupplier" key, so the next screen
            // receives the synchronous flag under that name.
            case R.id.tv_money_tips:
                if (returnData==null){
                    return;
                }
                Intent intent1 = new Intent(this, CumulativeActivity.class);
                intent1.putExtra("isSupplier",returnData.isSynchronous());
                startActivity(intent1);
                break;
            // Loads this month's sharing record and shows it as a calendar dialog.
            case R.id.rili:
                getShareList();
                break;
            case R.id.iv_huiyuan:
            case R.id.ll_bzj:
            case R.id.tv_today_tips:
                // Util.isFastClick must allow the tap. All three views open the same record screen
                // with the account's source type.
                if (returnData!=null&&Util.isFastClick()){
                    Intent myRecordActivity = new Intent(this, MyRecordActivity.class);
                    myRecordActivity.putExtra("supplier",returnData.getSourceType());
                    startActivity(myRecordActivity);
                }
                break;
            case R.id.liner_sy:
                if (returnData==null){
                    return;
                }
                startActivity(new Intent(this, VideoProfitActivity.class).putExtra("supplier",returnData.getSourceType()));
                break;
            // The three distributor tiles open DistributorActivity on tabs 0 to 2. The ll_f tiles
            // below use tabs 0 to 3, and the more arrow uses tab 3.
            case R.id.layout_wfx_1:
                startActivity(new Intent(this, DistributorActivity.class).putExtra("pos",0));
                break;
            case R.id.layout_wfx_2:
                startActivity(new Intent(this, DistributorActivity.class).putExtra("pos",1));
                break;
            case R.id.layout_wfx_3:
                startActivity(new Intent(this, DistributorActivity.class).putExtra("pos",2));
                break;
            case R.id.tv_logout:
                LogOut();
                break;
            case R.id.tv_set:
            case R.id.iv_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.ll_manage:
                startActivity(new Intent(this, ProviderChooseProductActivity.class));
                break;
            // Withdrawal gate. Nothing happens before the fee status arrives, and an unpaid fee
            // opens the payment dialog. Otherwise the bank info from the checkBank chain must
            // carry code "0000" before WithdrawActivity opens; if not, the user is offered the
            // card-binding screen.
            case R.id.tv_zj2:
            case R.id.tv_zj3:
                if (whetherToPayMarginBean==null){
                    return;
                }
                if (whetherToPayMarginBean.getWhetherPaid()==0){
                    bjzDialog();
                    return;
                }

                if (bankInfoEntity!=null&&"0000".equals(bankInfoEntity.getReturnCode())){
                    startActivity(new Intent(this, WithdrawActivity.class));
                }else {
                    Dialog dialogObj = new DialogUtil(this).OneMsgDialog();
                    TextView tv_title   = dialogObj.findViewById(R.id.tv_title);
                    TextView tv_msg   = dialogObj.findViewById(R.id.tv_msg);
                    TextView btn_left   = dialogObj.findViewById(R.id.btn_left);
                    TextView btn_right   = dialogObj.findViewById(R.id.btn_right);
                    tv_title.setText("未绑定银行卡");
                    tv_msg.setText("是否前往绑卡页面");
                    btn_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogObj.dismiss();
                        }
                    });
                    btn_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogObj.dismiss();
                            Intent intent = new Intent(MainActivity.this, BankcardActivity.class);
                            startActivity(intent);
                        }
                    });
                    dialogObj.show();
                }
                break;
            case R.id.tv_zj1:
                startActivity(new Intent(this,SettingActivity.class));
                break;
            case R.id.iv_noviciate:
                // Steps the new-user guide. Each tap at pos 1 to 5 loads the next image (2 to 6)
                // and moves pos on, so five taps show images 2 through 6. The sixth tap hides the
                // guide and calls showMiniImg, and pos stays at 6 afterwards.
                if (pos==1){
                    Glide.with(this)
                            .load(R.mipmap.iv_noviciate_2).format(DecodeFormat.PREFER_ARGB_8888)
                            .into(iv_noviciate);
                    pos++;
                }else if (pos==2){
                    Glide.with(this)
                            .load(R.mipmap.iv_noviciate_3).format(DecodeFormat.PREFER_ARGB_8888)
                            .into(iv_noviciate);
                    pos++;
                }else if (pos==3){
                    Glide.with(this)
                            .load(R.mipmap.iv_noviciate_4).format(DecodeFormat.PREFER_ARGB_8888)
                            .into(iv_noviciate);
                    pos++;
                }else if (pos==4){
                    Glide.with(this)
                            .load(R.mipmap.iv_noviciate_5).format(DecodeFormat.PREFER_ARGB_8888)
                            .into(iv_noviciate);
                    pos++;
                }else if (pos==5){
                    Glide.with(this)
                            .load(R.mipmap.iv_noviciate_6).format(DecodeFormat.PREFER_ARGB_8888)
                            .into(iv_noviciate);
                    pos++;
                }else if (pos==6){
                    rl_noviciate.setVisibility(View.GONE);
                    showMiniImg();
                }
                break;
            case R.id.tv_go_wem:
                // Without an installed WeChat client, the user is offered the H5 mall in a browser
                // instead of the mini program.
                if (!ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
                    noWeChat();
                    return;
                }
                DialogToWxMin();

                break;
            case R.id.ll_f_1:
                Intent intent = new Intent(this, DistributorActivity.class);
                intent.putExtra("pos",0);
                startActivity(intent);
                break;
            case R.id.ll_f_2:
                Intent intent1f = new Intent(this, DistributorActivity.class);
                intent1f.putExtra("pos",1);
                startActivity(intent1f);
                break;
            case R.id.ll_f_3:
                Intent intent1f3 = new Intent(this, DistributorActivity.class);
                intent1f3.putExtra("pos",2);
                startActivity(intent1f3);
                break;
            case R.id.ll_f_4:
                Intent intent1f4 = new Intent(this, DistributorActivity.class);
                intent1f4.putExtra("pos",3);
                startActivity(intent1f4);
                break;
            case R.id.layout_zy_topay:
                Intent intenttopay = new Intent(this, SelfOrderActivity.class);
                intenttopay.putExtra("pos",0);
                startActivity(intenttopay);
                break;
            // With distributed goods, opens the web shop page; without them, getinfo shows the
            // copyable address dialog. The URL needs returnData for the mobile and nickname, so
            // nothing happens before the profile arrives.
            case R.id.tv_go_shop:
            case R.id.tv_main_share:
                if (distributedGoodsCount>0){
                    if (returnData==null){
                        return;
                    }
                    String orgId = SPUtil.getString("orgId");
                    String authorization = SPUtil.getString("authorization");
                    // Adding 86400 before multiplying by 1000 treats Util.getTimeStamp as seconds
                    // and gives a millisecond expiry one day ahead. For example, a timestamp of
                    // 1,000,000 becomes 1,086,400,000.
                    long expiryTimestamp = (Util.getTimeStamp() + (60 * 60 * 24L)) * 1000L;
                    // Each value goes through Uri.encode, so characters such as & or spaces in the
                    // token or nickname cannot break the query string.
                    String url = Constants.WEBSHOPPAGE + "isApp=1&appPlat=android&authorization=" +
                            Uri.encode(authorization) + "&orgId=" + Uri.encode(orgId) + "&outTime=" + expiryTimestamp + "&userName=" +
                            Uri.encode(returnData.getMobile()) + "&companyName=" + Uri.encode(returnData.getNickname()) + "&isActivity=0&appHeight=0";
                    Intent intent2 = new Intent(this, ShopWebActivity.class);
                    intent2.putExtra("url", url);
                    startActivity(intent2);
                }else {
                    getinfo();
                }

                break;
            // The more arrow opens the supplier order list on tab 4; ll_g_1 to ll_g_4 open tabs 0
            // to 3.
            case R.id.iv_ll_g_more:
                Intent intentAt = new Intent(this, ProviderOrderActivity.class);
                intentAt.putExtra("pos", 4);
                startActivity(intentAt);
                break;
            case R.id.ll_g_1:

                Intent intentG = new Intent(this, ProviderOrderActivity.class);
                intentG.putExtra("pos", 0);
                startActivity(intentG);
                break;
            case R.id.ll_g_2:
                Intent intentG2 = new Intent(this, ProviderOrderActivity.class);
                intentG2.putExtra("pos", 1);
                startActivity(intentG2);
                break;
            case R.id.ll_g_3:
                Intent intent3 = new Intent(this, ProviderOrderActivity.class);
                intent3.putExtra("pos", 2);
                startActivity(intent3);
                break;
            case R.id.ll_g_4:
                Intent intent4 = new Intent(this, ProviderOrderActivity.class);
                intent4.putExtra("pos", 3);
                startActivity(intent4);
                break;
            // AfterSaleOrderActivity gets "type" "1" here, "2" from layout_after_receive and "3"
            // from the grid's after-sale entry.
            case R.id.ll_g_5:
                Intent intent_after = new Intent(this, AfterSaleOrderActivity.class);
                intent_after.putExtra("type", "1");
                startActivity(intent_after);
                break;
            case R.id.ll_kefu:
                getKefuInfo();
                break;
            case R.id.iv_zy_more:
                Intent intent5 = new Intent(this, SelfOrderActivity.class);
                intent5.putExtra("pos", 3);
                startActivity(intent5);
                break;
            case R.id.iv_wfx_more:
                Intent intentf = new Intent(this, DistributorActivity.class);
                intentf.putExtra("pos", 3);
                startActivity(intentf);
                break;
            case R.id.layout_after_receive:
                Intent intent_after_2 = new Intent(this, AfterSaleOrderActivity.class);
                intent_after_2.putExtra("type", "2");
                startActivity(intent_after_2);
                break;
            case R.id.layout_zy_receive:
                Intent intent7 = new Intent(this, SelfOrderActivity.class);
                intent7.putExtra("pos", 2);
                startActivity(intent7);
                break;
            case R.id.layout_zy_send:
                Intent intent6 = new Intent(this, SelfOrderActivity.class);
                intent6.putExtra("pos", 1);
                startActivity(intent6);
                break;
            // Copies a fixed web address to the clipboard and reports success or failure with a
            // toast.
            case R.id.ll_copy:
                String text = "https://mms.shop.example";
                if (Util.copy(this, text)) {
                    Util.toast(this, "复制成功");
                } else {
                    Util.toast(this, "复制失败");
                }

                break;
            case R.id.ll_web:
                if (infoUrl==null||infoUrl.equals("null")){
                    return;
                }
                Intent it_web = new Intent();
                it_web.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(infoUrl);
                it_web.setData(content_url);
                startActivity(it_web);
                break;
            case R.id.tv_ktx:
                // ButtonUtils.isFastDoubleClick2 filters repeated taps. Passing true lets a user
                // who is not an old user go on to FundAccountActivity.
                if (!ButtonUtils.isFastDoubleClick2()) {
                    getCheckIfTheCurrentUserIsAnOldUser(true);
                }
                break;
            case  R.id.tv_qpsy:
                startActivity(new Intent(this,InvitationIncomeActivity2.class));
                break;
            case R.id.v1:
                // The full-screen guide view acts only on the last step. There it closes the guide
                // as the sixth tap does and also opens the sharing-rules page.
                if (pos==6){
                    rl_noviciate.setVisibility(View.GONE);
                    showMiniImg();
                    startActivity(new Intent(this, SixMoreWebActivity.class));
                }
                break;
        }
    }

    /**
     * Offered when WeChat is not installed. The confirm button opens the mall's H5 index page for
     * the current orgId in whatever app handles ACTION_VIEW.
     */
    void noWeChat(){
        Dialog dialogObj = new DialogUtil(this).OneMsgDialog();
        TextView tv_title   = dialogObj.findViewById(R.id.tv_title);
        TextView tv_msg   = dialogObj.findViewById(R.id.tv_msg);
        TextView btn_left   = dialogObj.findViewById(R.id.btn_left);
        TextView btn_right   = dialogObj.findViewById(R.id.btn_right);
        tv_title.setText("提示");
        btn_right.setText("确认");
        tv_msg.setText("未安装微信,点击前往H5商城");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogObj.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogObj.dismiss();
                Intent intentSkip = new Intent();
                intentSkip.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(Constants.C_URL+"/pages/index/index?orgId="+orgId);
                intentSkip.setData(content_url);
                startActivity(intentSkip);

            }
        });
        dialogObj.show();
    }

    /**
     * Asks before leaving the app, then launches the WeChat mini program at its index page with
     * the orgId. The mini-program type comes from RestClient.TYPEWX.
     */
    void DialogToWxMin(){

        Dialog dialogObj = new DialogUtil(this).OneMsgDialog();
        TextView tv_title   = dialogObj.findViewById(R.id.tv_title);
        TextView tv_msg   = dialogObj.findViewById(R.id.tv_msg);
        TextView btn_left   = dialogObj.findViewById(R.id.btn_left);
        TextView btn_right   = dialogObj.findViewById(R.id.btn_right);
        tv_title.setText("提示");
        btn_right.setText("确认");
        tv_msg.setText("确认是否跳转至我的小店(小程序)?");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogObj.dismiss();

            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogObj.dismiss();
                IWXAPI api = WXAPIFactory.createWXAPI(MainActivity.this, "WX_APP_ID_PLACEHOLDER");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "WX_MINI_PROGRAM_ID_PLACEHOLDER"; // 填小程序原始id
                req.path = "pages/index/index?orgId="+orgId;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = RestClient.TYPEWX;// 0-正式版，1-测试版，2-体验版

                api.sendReq(req);

            }
        });
        dialogObj.show();
    }

    /**
     * Launches the mini program without asking; it is used once isHaveAccount has confirmed an
     * account. The path carries the orgId, the stored authorization token, fromB=true and type=4.
     */
    void DialogToWxMins(){
        String authorization = SPUtil.getString("authorization");

        IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "WX_MINI_PROGRAM_ID_PLACEHOLDER"; // 填小程序原始id
        req.path = "/pages/index/index?orgId="+ SPUtil.getString("orgId")+"&fromB=true"+"&token="+authorization+"&type=4";  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = RestClient.TYPEWX;// 0-正式版，1-测试版，2-体验版

        api.sendReq(req);
    }

    /**
     * Builds the account-switch confirmation. Confirming calls CallChangeUser, which unties WeChat
     * on the server before logging out.
     */
    void changeUserDialog(){
        Dialog dialogObj = new DialogUtil(this).OneMsgDialog();
        TextView tv_title   = dialogObj.findViewById(R.id.tv_title);
        TextView tv_msg   = dialogObj.findViewById(R.id.tv_msg);
        TextView btn_left   = dialogObj.findViewById(R.id.btn_left);
        TextView btn_right   = dialogObj.findViewById(R.id.btn_right);
        tv_title.setText("是否切换用户");
        tv_msg.setText("切换用户会解除微信登录授权,是否继续");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogObj.dismiss();

            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CallChangeUser();

                dialogObj.dismiss();
            }
        });

    }

    /**
     * On success, clears the stored token and orgId, finishes every registered activity, opens the
     * login screen and resets sourceId to "0". After an error reply or a network failure the user
     * stays logged in.
     */
    void CallChangeUser(){
        RestClient.apiService().untieWeChat(orgId).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {

                if(RestClient.processResponseError(MainActivity.this, response)){
                    SPUtil.saveString("authorization", "");
                    SPUtil.saveString("orgId", "");

                    MyApplication.getInstance().exitAll();
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                    SPUtil.saveString("sourceId", "0");
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    /**
     * Shows the QR image from resources with a save button. Saving needs both storage permissions;
     * without them, the permissions are requested and the dialog stays open so the user can tap
     * again.
     */
    void showMiniImg(){
        Dialog dialogObj = new DialogUtil(this).gghDialog();
        ImageView iv = dialogObj.findViewById(R.id.iv);
        ImageView iv_close = dialogObj.findViewById(R.id.iv_close);
        TextView tv_btn = dialogObj.findViewById(R.id.tv_btn);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_qr_code);
        iv.setImageBitmap(bitmap);
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if ((ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {


                    if (DownloadUtil.saveImageToLoad(MainActivity.this, bitmap)){
                        Util.toast(MainActivity.this,"保存成功");
                    }else {
                        Util.toast(MainActivity.this,"保存失败");
                    }
                    dialogObj.dismiss();
                } else {
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CHOOSE_LOCATION);

                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogObj.dismiss();
            }
        });
    }

    /**
     * Logs out locally after confirmation. It takes the same clearing steps as CallChangeUser but
     * makes no server call.
     */
    void LogOut() {
        Dialog dialogObj = new DialogUtil(this).OneMsgDialog();
        TextView tv_title   = dialogObj.findViewById(R.id.tv_title);
        TextView tv_msg   = dialogObj.findViewById(R.id.tv_msg);
        TextView btn_left   = dialogObj.findViewById(R.id.btn_left);
        TextView btn_right   = dialogObj.findViewById(R.id.btn_right);
        tv_title.setText("好店");
        tv_msg.setText("确定退出当前账号么?");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogObj.dismiss();

            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogObj.dismiss();
                SPUtil.saveString("authorization", "");
                SPUtil.saveString("orgId", "");

                MyApplication.getInstance().exitAll();
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
                SPUtil.saveString("sourceId", "0");
                finish();
            }
        });
        dialogObj.show();
    }

    /**
     * Checks whether the account is an old user. An old user always gets the completion prompt.
     * Otherwise FundAccountActivity opens with the source type, but only when flag is true.
     */
    public void getCheckIfTheCurrentUserIsAnOldUser(boolean flag) {

        RestClient.apiService().getCheckIfTheCurrentUserIsAnOldUser().enqueue(new Callback<TheCurrentUserIsAnOldUser>() {
            @Override
            public void onResponse(Call<TheCurrentUserIsAnOldUser> call, Response<TheCurrentUserIsAnOldUser> response) {
                if (RestClient.processResponseError(MainActivity.this, response)) {
                    theCurrentUserIsAnOldUser = response.body();
                    if (theCurrentUserIsAnOldUser.getReturnData().isAnOldUser()) {
                        showMessageCompletion();
                    } else if (flag){
                        Intent intent = new Intent(MainActivity.this, FundAccountActivity.class);
                        intent.putExtra("isSupplier",returnData.getSourceType());
                        startActivity(intent);
                    }
                }

                // This call sits outside the success check. The version check therefore runs after
                // every reply to this request, error replies included, but not after a network
                // failure.
                updata();
            }

            @Override
            public void onFailure(Call<TheCurrentUserIsAnOldUser> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });

    }

    /**
     * Runs after the completion prompt. A positive subType sends the user to fullDialog with the
     * returned type; otherwise the personal completion screen opens with the old-user data.
     */
    void platformAudit() {
        RestClient.apiService().platformAudit(SPUtil.getString("orgId")).enqueue(new Callback<PlatformAuditEntity>() {
            @Override
            public void onResponse(Call<PlatformAuditEntity> call, Response<PlatformAuditEntity> response) {
                if (RestClient.processResponseError(MainActivity.this, response)) {
                    if (response.body().getReturnData().getSubType() > 0) {
                        fullDialog(response.body().getReturnData().getType());
                    } else {
                        startActivity(new Intent(MainActivity.this, PersonMessageCompletionActivity.class).putExtra("CurrentUserIsAnOldUser", theCurrentUserIsAnOldUser));
                    }
                }
            }

            @Override
            public void onFailure(Call<PlatformAuditEntity> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    /**
     * type 1 means authentication is done; confirming opens the personal completion screen for
     * old-user subType 1 and the enterprise one for any other subType. Any other type means
     * authentication is in progress, and confirming starts MainActivity again.
     */
    void fullDialog(int type) {
        Dialog dialogObj = new DialogUtil(this).OneMsgDialogOneButtomBlue();
        TextView tv_title = dialogObj.findViewById(R.id.tv_title);
        TextView tv_msg = dialogObj.findViewById(R.id.tv_msg);
        TextView btn_right = dialogObj.findViewById(R.id.btn_right);
        if (type == 1) {
            tv_msg.setText("您已进行认证将直接使用认证信息");
        } else {
            tv_msg.setText("您正在认证中，不能进行绑卡操作");
        }
        tv_title.setText("提示");
        btn_right.setText("确认");
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    if (theCurrentUserIsAnOldUser.getReturnData().getSubType() == 1) {
                        startActivity(new Intent(MainActivity.this, PersonMessageCompletionActivity.class).putExtra("CurrentUserIsAnOldUser", theCurrentUserIsAnOldUser));
                    } else {
                        startActivity(new Intent(MainActivity.this, EnterpriseMessageCompletionActivity.class).putExtra("CurrentUserIsAnOldUser", theCurrentUserIsAnOldUser));
                    }

                } else {
                    startActivity(new Intent(MainActivity.this, MainActivity.class));
                }
                dialogObj.dismiss();
            }
        });
        dialogObj.show();
    }

    /**
     * Prompt that authentication must come before card binding. The left button starts
     * MainActivity again; the right one opens personal verification.
     */
    void flashSku() {
        Dialog dialogObj = new DialogUtil(this).OneMsgDialogBlue();
        TextView tv_title   = dialogObj.findViewById(R.id.tv_title);
        TextView tv_msg   = dialogObj.findViewById(R.id.tv_msg);
        TextView btn_left = dialogObj.findViewById(R.id.btn_left);
        TextView btn_right = dialogObj.findViewById(R.id.btn_right);
        tv_title.setText("提示");
        tv_msg.setText("认证后才能绑定银行卡");
        btn_right.setText("前往认证");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogObj.dismiss();
                startActivity(new Intent(MainActivity.this, MainActivity.class));
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, VerifyGetPersonActivity.class);
                startActivity(intent);
                dialogObj.dismiss();
            }
        });
        dialogObj.show();
    }

    /**
     * Request code shared by the storage-permission requests and the app-settings screen opened
     * from KefuDialog.
     */
    private static final int CHOOSE_LOCATION = 1001;
    /**
     * Replaced by initBtn on every resume. Callbacks reach the current instance through this
     * field.
     */
    private MyGridViewAdpter2 gridViewAdpter2;

    /**
     * Loads the org profile, caches it in returnData and writes the source type, nickname and
     * mobile to SPUtil for later clicks and other screens. It also fills the avatar, names and
     * note, chooses the layout for source type 1 or any other type, and starts the
     * authentication-badge request.
     */
    public void getRegisterOrgInfo(String orgId) {

        RestClient.apiService().getRegisterOrgInfo(orgId).enqueue(new Callback<RegisterOrgInfoBean>() {
            @Override
            public void onResponse(Call<RegisterOrgInfoBean> call, Response<RegisterOrgInfoBean> response) {
                if (RestClient.processResponseError(MainActivity.this, response)) {
                    if (response.body()!=null&&response.body().getReturnData()!=null){
                        RegisterOrgInfoBean.ReturnDataBean bean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()),
                                RegisterOrgInfoBean.ReturnDataBean.class );
                        returnData = bean;

                        String url = bean.getLogoUrl();
                        SPUtil.saveInt("SourceType",bean.getSourceType());

                        mobile = bean.getMobile();
                        // Both caches are disabled, so a changed logo at the same URL is fetched
                        // again on each resume instead of coming from cache.
                        Glide.with(MainActivity.this).load(url)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.NONE)
                                        //禁用内存缓存功能
                                        .skipMemoryCache(true).

                                                placeholder(R.mipmap.ivoccupation_nor))
                                .into(user_head);

                        SPUtil.saveString("NickName", bean.getNickname());
                        SPUtil.saveString("mobile", bean.getMobile());

                        userName.setText(bean.getNickname());
                        title_tv.setText(bean.getNickname());
                        tv_note.setText(bean.getNote());


                        SPUtil.saveString("NickName", bean.getNickname());

                        // Source type 1 shows the commission caption, the closed-order row and
                        // tv_zj2, and drops three grid entries. Any other type shows the income
                        // caption, the scroll row, tv_zj1 and tv_zj3. The removals appear on the
                        // next setData, from the branch below or another callback.
                        if (bean.getSourceType()==1){
                            tv_money_tips.setText("累计赚佣");
                            hsc.setVisibility(View.GONE);
                            layout_cose_order.setVisibility(View.VISIBLE);
                            baseLists.remove("售后订单");
                            tv_zj1.setVisibility(View.GONE);
                            baseLists.remove("我的推广");

                            baseLists.remove("退货地址管理");
                            tv_zj2.setVisibility(View.VISIBLE);
                            tv_zj3.setVisibility(View.GONE);
                        }else {
                            tv_money_tips.setText("累计收益");
                            tv_zj1.setVisibility(View.VISIBLE);
                            hsc.setVisibility(View.VISIBLE);
                            layout_cose_order.setVisibility(View.GONE);

                            tv_zj2.setVisibility(View.GONE);
                            tv_zj3.setVisibility(View.VISIBLE);
                        }

                        getRegisterAuthenticate(orgId);

                        // A synchronous org hides the management entry, shows the text row in its
                        // place and drops the product-library entry.
                        if (bean.isSynchronous()){
                            rl_glht.setVisibility(View.GONE);
                            rl_fx_text.setVisibility(View.VISIBLE);
                            baseLists.remove("分销选品库");
                            gridViewAdpter2.setData(baseLists);
                        }else {
                            rl_glht.setVisibility(View.VISIBLE);
                            rl_fx_text.setVisibility(View.GONE);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterOrgInfoBean> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });

    }

    /**
     * Puts an authenticated or unauthenticated icon at the right of the user name. There is no
     * RestClient check here, so a non-"0000" code silently gives the unauthenticated icon. Only a
     * status of "1" gives the authenticated one.
     */
    public void getRegisterAuthenticate(String orgId) {

        RestClient.apiService().getRegisterAuthenticate(orgId).enqueue(new Callback<RegisterAuthenticateEntity>() {
            @Override
            public void onResponse(Call<RegisterAuthenticateEntity> call, Response<RegisterAuthenticateEntity> response) {

                if (response.body()!=null&&response.body().getReturnData()!=null){
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_nohave_auth);
                    // setCompoundDrawables draws with the drawable's own bounds. The bounds are
                    // set to the intrinsic size first; without that the icon would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                    if ("0000".equals(response.body().getReturnCode()) ) {


                        RegisterAuthenticateEntity.ReturnData  bean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()),
                                RegisterAuthenticateEntity.ReturnData.class );
                        Drawable drawable2 = getResources().getDrawable(R.mipmap.ic_have_auth);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());

                        if (bean.getStatus().equals("1")) {
                            userName.setCompoundDrawables(null, null, drawable2,null);

                        }else {
                            userName.setCompoundDrawables(null, null, drawable,null);
                        }


                    } else {
                        userName.setCompoundDrawables(null, null, drawable,null);

                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterAuthenticateEntity> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    /**
     * Customer-service data, set by getKefuInfo before each KefuDialog.
     */
    KefuInfoEntity.ReturnData kefuInfo;//客服
    /**
     * Two progress dialogs: one covers the ShareSDK authorization, the other the bind request in
     * authLogin.
     */
    ProgressDialog LoginprogressDialog,SocialLoginprogressDialog;
    /**
     * Set by getBankInfo whenever the reply carries data. The withdrawal click also requires its
     * return code to be "0000". A later reply without data leaves the previous value.
     */
    BankInfoEntity bankInfoEntity;
    /**
     * Exiting needs two presses within 2000 ms. Presses at 0 and 1500 ms exit; presses at 0 and
     * 2500 ms show the hint again and restart the window.
     */
    @Override
    public void onBackPressed() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            mExitTime = System.currentTimeMillis();
            ToastUtils.showToastShort("再按一次退出程序");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows a web address in a dialog whose button copies it. The dialog closes after the copy
     * attempt, whatever its result.
     */
    void showMiDialog(String url) {
        Dialog dialogObj = new DialogUtil(this).miWebDialog();
        ImageView iv_close = dialogObj.findViewById(R.id.iv_close);
        TextView tv_msg   = dialogObj.findViewById(R.id.tv_msg);
        TextView tv_btn   = dialogObj.findViewById(R.id.tv_btn);
        tv_msg.setText(url);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogObj.dismiss();
            }
        });
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Util.copy(MainActivity.this,url)){
                    Util.toast(MainActivity.this,"复制成功");
                }
                dialogObj.dismiss();
            }
        });
    }

    /**
     * Does nothing until getKefuInfo has stored kefuInfo. The WeChat line and the copy button use
     * the first entry of getWxconfigs(), and are skipped when that list has no entry. The copy
     * button leaves the dialog open.
     */
    void KefuDialog(){
        if (kefuInfo!=null) {
            Dialog dialogObj = new DialogUtil(this).KefuDialog();
            ImageView iv_close = dialogObj.findViewById(R.id.iv_close);
            TextView tv_btn   = dialogObj.findViewById(R.id.tv_btn);
            TextView tv_btn_msg   = dialogObj.findViewById(R.id.tv_btn_msg);
            RecyclerView rec  = dialogObj.findViewById(R.id.rec);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
            rec.setLayoutManager(layoutManager);
            KefuListAdapter adapter = new KefuListAdapter(this);
            rec.setAdapter(adapter);

            // Phone entries fill a one-column list. The pos passed to callPhone indexes that same
            // getPhoneconfigs list.
            adapter.seetData(kefuInfo.getPhoneconfigs());
            adapter.doClick(new KefuListAdapter.doClick() {
                @Override
                public void callPhone(int pos) {
                    // From API level M the call permission is checked at runtime. If a rationale
                    // should be shown, the user is sent to the app's settings page; otherwise the
                    // permission is requested. In both cases no call is placed on this tap, and
                    // the user taps again after granting.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.CALL_PHONE)) {
                                Util.toast(MainActivity.this, "权限被拒绝");
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent,CHOOSE_LOCATION);
                            }else {
                                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_CALL_PHONE);
                            }
                        } else {
                            Util.call(MainActivity.this,kefuInfo.getPhoneconfigs().get(pos).getPhone());
                        }
                    } else {
                        Util.call(MainActivity.this,kefuInfo.getPhoneconfigs().get(pos).getPhone());
                    }
                }
            });
            if (kefuInfo.getWxconfigs()!=null&&!kefuInfo.getWxconfigs().isEmpty()){
                tv_btn_msg.setText("客服微信："+kefuInfo.getWxconfigs().get(0).getWx());
            }
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogObj.dismiss();
                }
            });
            tv_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (kefuInfo.getWxconfigs()!=null&&!kefuInfo.getWxconfigs().isEmpty()
                            &&Util.copy(MainActivity.this,kefuInfo.getWxconfigs().get(0).getWx())){
                        Util.toast(MainActivity.this,"复制成功");
                    }

                }
            });
        }
    }

    /**
     * Request code for the phone permission; it is the only code onRequestPermissionsResult acts
     * on.
     */
    private final int REQUEST_CODE_ASK_CALL_PHONE = 1;

    /**
     * An empty grantResults, which Android delivers when a request is interrupted, counts as a
     * denial here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_ASK_CALL_PHONE ) {
            //0表示允许，-1表示拒绝 PERMISSION_GRANTED = 0， PERMISSION_DENIED = -1
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //permission denied
                Util.toast(this,"权限被拒绝");
            }
        }
    }

    /**
     * Starts the three-step bank lookup whose final result lands in bankInfoEntity.
     */
    void checkBank(){
        getUserAccount();
    }
    /**
     * Status 1 with an empty member code asks for the user's accounts.
     */
    void getUserAccount(){
        UserAccountEntity.UpData upData = new UserAccountEntity.UpData();
        upData.setAccountStatue(1);
        upData.setTranNetMemberCode("");
        RestClient.apiService().queryUserAccount(upData).enqueue(new Callback<UserAccountEntity>() {
            @Override
            public void onResponse(Call<UserAccountEntity> call, Response<UserAccountEntity> response) {
                if(RestClient.processResponseError(MainActivity.this,response)){

                    if (response.body()!=null&&response.body().getReturnData()!=null){
                        List<UserAccountEntity.ReturnData> lists = JSONArray.parseArray(JSONArray.toJSONString(response.body().getReturnData()),
                                UserAccountEntity.ReturnData.class);

                        UserAccountEntity.UpData upData = new UserAccountEntity.UpData();
                        upData.setAccountStatue(2);
                        // The first account's member code is reused for the cash query with status
                        // 2; an empty account list stops the chain here.
                        if (lists.isEmpty()){
                            return;
                        }
                        upData.setTranNetMemberCode(lists.get(0).getTranNetMemberCode());
                        getQueryCash(upData);
                    }

                }
            }

            @Override
            public void onFailure(Call<UserAccountEntity> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    /**
     * Uses the first entry's sub-account number and member code. String concatenation turns a null
     * field into the text "null". An empty list or a null first entry ends the chain.
     */
    void getQueryCash(UserAccountEntity.UpData upData){
        RestClient.apiService().queryCash(upData).enqueue(new Callback<UserAccountEntity>() {
            @Override
            public void onResponse(Call<UserAccountEntity> call, Response<UserAccountEntity> response) {
                if(RestClient.processResponseError(MainActivity.this,response)){

                    if (response.body()!=null&&response.body().getReturnData()!=null){
                        List<UserAccountEntity.ReturnData> lists = JSONArray.parseArray(JSONArray.toJSONString(response.body().getReturnData()),
                                UserAccountEntity.ReturnData.class);



                        BankInfoEntity.UpData upData1 = new BankInfoEntity.UpData();
                        if (lists.isEmpty() || lists.get(0)==null){
                            return;
                        }
                        upData1.setSubAcctNo(lists.get(0).getSubAcctNo()+"");
                        upData1.setTranNetMemberCode(lists.get(0).getTranNetMemberCode()+"");

                        getBankInfo(upData1);

                    }
                }
            }

            @Override
            public void onFailure(Call<UserAccountEntity> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    /**
     * Stores the whole body, return code included, without checking the code, and shows no message
     * for a non-success reply.
     */
    void getBankInfo(BankInfoEntity.UpData upData){
        RestClient.apiService().getBankInfo(upData).enqueue(new Callback<BankInfoEntity>() {
            @Override
            public void onResponse(Call<BankInfoEntity> call, Response<BankInfoEntity> response) {
                if(response.body()!=null&&response.body().getReturnData()!=null){
                    bankInfoEntity = response.body();
                }
            }
            @Override
            public void onFailure(Call<BankInfoEntity> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    /**
     * Updates the four self-purchase badges. A count of zero or less hides its badge, and counts
     * over 99 show "99": 150 shows "99" and 7 shows "7". orgId is read from SPUtil, not from the
     * field.
     */
    void getZyNUm() {
        String orgId = SPUtil.getString("orgId");

        RestClient.apiService().querySelfOrderCount(orgId).enqueue(new Callback<QuerySelfOrderCountBean>() {
            @Override
            public void onResponse(Call<QuerySelfOrderCountBean> call, Response<QuerySelfOrderCountBean> response) {
                if (RestClient.processResponseError(MainActivity.this, response)){

                    QuerySelfOrderCountBean.ReturnDataBean bean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()),
                            QuerySelfOrderCountBean.ReturnDataBean.class );

                    if (bean.getWaitPayCount()>0){
                        tv_num_zy.setVisibility(View.VISIBLE);

                        if (bean.getWaitPayCount()>99){
                            tv_num_zy.setText("99");
                        }else {
                            tv_num_zy.setText(String.valueOf(bean.getWaitPayCount()));
                        }

                    }else {
                        tv_num_zy.setVisibility(View.GONE);
                    }

                    if (bean.getWaitSendCount()>0){
                        tv_num_df_zy.setVisibility(View.VISIBLE);

                        if (bean.getWaitSendCount()>99){
                            tv_num_df_zy.setText("99");
                        }else {
                            tv_num_df_zy.setText(String.valueOf(bean.getWaitSendCount()));
                        }

                    }else {
                        tv_num_df_zy.setVisibility(View.GONE);
                    }

                    if (bean.getWaitReceiptCount()>0){
                        tv_num_ds_zy.setVisibility(View.VISIBLE);

                        if (bean.getWaitReceiptCount()>99){
                            tv_num_ds_zy.setText("99");
                        }else {
                            tv_num_ds_zy.setText(String.valueOf(bean.getWaitReceiptCount()));
                        }

                    }else {
                        tv_num_ds_zy.setVisibility(View.GONE);
                    }
                    if (bean.getAfterSaleCount()>0){
                        tv_num_after_zy.setVisibility(View.VISIBLE);

                        if (bean.getAfterSaleCount()>99){
                            tv_num_after_zy.setText("99");
                        }else {
                            tv_num_after_zy.setText(String.valueOf(bean.getAfterSaleCount()));
                        }

                    }else {
                        tv_num_after_zy.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<QuerySelfOrderCountBean> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    /**
     * Applies the same badge rules to supplier deliveries, receipts and after-sale orders. The
     * request takes no orgId.
     */
    void getgysNum() {
        RestClient.apiService().supplierShipmentStatusCount().enqueue(new Callback<NumStatisticsEntity>() {
            @Override
            public void onResponse(Call<NumStatisticsEntity> call, Response<NumStatisticsEntity> response) {
                if (RestClient.processResponseError(MainActivity.this, response)) {
                    NumStatisticsEntity.ReturnData bean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()),
                            NumStatisticsEntity.ReturnData.class);

                    if (bean.getToBeDelivered() > 0) {
                        tv_num_g.setVisibility(View.VISIBLE);

                        if (bean.getToBeDelivered() > 99) {
                            tv_num_g.setText("99");
                        } else {
                            tv_num_g.setText(String.valueOf(bean.getToBeDelivered()));
                        }

                    } else {
                        tv_num_g.setVisibility(View.GONE);
                    }

                    if (bean.getToBeReceived() > 0) {
                        tv_num_gs.setVisibility(View.VISIBLE);

                        if (bean.getToBeReceived() > 99) {
                            tv_num_gs.setText("99");
                        } else {
                            tv_num_gs.setText(String.valueOf(bean.getToBeReceived()));
                        }

                    } else {
                        tv_num_gs.setVisibility(View.GONE);
                    }

                    if (bean.getToAfterSale()>0){
                        tv_num_after_fx.setVisibility(View.VISIBLE);

                        if (bean.getToAfterSale()>99){
                            tv_num_after_fx.setText("99");
                        }else {
                            tv_num_after_fx.setText(String.valueOf(bean.getToAfterSale()));
                        }

                    }else {
                        tv_num_after_fx.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<NumStatisticsEntity> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    /**
     * Applies the same badge rules to distributor orders, writing each count to both views of its
     * pair.
     */
    void getfxsNum() {
        RestClient.apiService().distributorHomepage("1").enqueue(new Callback<NumStatisticsEntity>() {
            @Override
            public void onResponse(Call<NumStatisticsEntity> call, Response<NumStatisticsEntity> response) {
                if (RestClient.processResponseError(MainActivity.this, response)) {
                    NumStatisticsEntity.ReturnData bean = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()),
                            NumStatisticsEntity.ReturnData.class);

                    if (bean.getPendingPaymentAmount() > 0) {
                        tv_num_f.setVisibility(View.VISIBLE);
                        tv_num_f1.setVisibility(View.VISIBLE);

                        if (bean.getPendingPaymentAmount() > 99) {
                            tv_num_f.setText("99");
                            tv_num_f1.setText("99");
                        } else {
                            tv_num_f.setText(String.valueOf(bean.getPendingPaymentAmount()));
                            tv_num_f1.setText(String.valueOf(bean.getPendingPaymentAmount()));
                        }

                    } else {
                        tv_num_f.setVisibility(View.GONE);
                        tv_num_f1.setVisibility(View.GONE);
                    }

                    if (bean.getToBeDeliveredAmount() > 0) {
                        tv_num_df.setVisibility(View.VISIBLE);
                        tv_num_df1.setVisibility(View.VISIBLE);

                        if (bean.getToBeDeliveredAmount() > 99) {
                            tv_num_df1.setText("99");
                            tv_num_df.setText("99");
                        } else {
                            tv_num_df1.setText(String.valueOf(bean.getToBeDeliveredAmount()));
                            tv_num_df.setText(String.valueOf(bean.getToBeDeliveredAmount()));
                        }

                    } else {
                        tv_num_df.setVisibility(View.GONE);
                        tv_num_df1.setVisibility(View.GONE);
                    }

                    if (bean.getToBeReceivedAmount() > 0) {
                        tv_num_ds.setVisibility(View.VISIBLE);
                        tv_num_ds1.setVisibility(View.VISIBLE);

                        if (bean.getToBeReceivedAmount() > 99) {
                            tv_num_ds1.setText("99");
                            tv_num_ds.setText("99");
                        } else {
                            tv_num_ds1.setText(String.valueOf(bean.getToBeReceivedAmount()));
                            tv_num_ds.setText(String.valueOf(bean.getToBeReceivedAmount()));
                        }

                    } else {
                        tv_num_ds.setVisibility(View.GONE);
                        tv_num_ds1.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<NumStatisticsEntity> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    /**
     * Shown when the recruitment entry needs a bound WeChat account. Confirming starts WeChat
     * authorization.
     */
    void NoBindWechat(){
        Dialog dialogObj = new DialogUtil(this).OneMsgDialog();
        TextView tv_title   = dialogObj.findViewById(R.id.tv_title);
        TextView tv_msg   = dialogObj.findViewById(R.id.tv_msg);
        TextView btn_left   = dialogObj.findViewById(R.id.btn_left);
        TextView btn_right   = dialogObj.findViewById(R.id.btn_right);
        tv_title.setText("提示");
        tv_msg.setText("未授权无法进行渠道奖励发放，是否授权微信");
        btn_left.setText("取消");
        btn_right.setText("前往授权");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogObj.dismiss();

            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogObj.dismiss();
                startSocialLogin(Wechat.NAME);
            }
        });
        dialogObj.show();
    }

    /**
     * Last answer from isHaveAccount.
     */
    private boolean hasAccount=false;

    /**
     * Runs for the self-purchase entry. With an account and WeChat installed, the mini program
     * opens directly; with an account but no WeChat, the H5 fallback is offered. Without an
     * account, or when the reply fails RestClient's check, BindLoginCActivity opens. A network
     * failure only reports the error.
     */
    private void isHaveAccount(){
        RestClient.apiService().haveAccount("1").enqueue(new Callback<BaseIsEntity>() {
            @Override
            public void onResponse(Call<BaseIsEntity> call, Response<BaseIsEntity> response) {
                if(RestClient.processResponseError(MainActivity.this,response)){

                    hasAccount = response.body().returnData;

                    if (hasAccount){
                        //去小程序
                        if (!ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
                            noWeChat();
                            return;
                        }

                        DialogToWxMins();
                    }else {
                        Intent intent = new Intent(MainActivity.this, BindLoginCActivity.class);
                        startActivity(intent);
                    }
                }else {
                    Intent intent = new Intent(MainActivity.this, BindLoginCActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<BaseIsEntity> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    final int SOCIALAUTH = 0x01;
    /**
     * removeAccount(true) drops any cached authorization, so showUser(null) asks WeChat again. On
     * success, the org id, unionid and user id go through mHandler, so authLogin runs on the main
     * thread where mHandler was created. Errors and cancels only close the progress dialog.
     */
    void startSocialLogin(String platformKey) {
        SocialLoginprogressDialog = Util.progressDialog(this, "请稍后...");
        SocialLoginprogressDialog.setCancelable(true);
        Platform plat = ShareSDK.getPlatform(platformKey);
        plat.removeAccount(true);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                SocialLoginprogressDialog.cancel();
                PlatformDb platDB = platform.getDb();//获取平台数据DB
                HashMap<String, String> params = new HashMap<>();

                Log.i("TAG", ">>>>>>>>>>>>>platDB.getUserIcon() " + platDB.getUserIcon());

                params.put("orgId", orgId + "");
                params.put("unionId", platDB.get("unionid"));
                params.put("openid", platDB.getUserId());

                Message message = mHandler.obtainMessage();
                message.obj = params;
                message.what = SOCIALAUTH;

                mHandler.sendMessage(message);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                SocialLoginprogressDialog.cancel();
                Log.d("ShareSDK", "onError ----> " + " 登录失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "onError ----> " + " 登录失败" + throwable.getMessage());

            }

            @Override
            public void onCancel(Platform platform, int i) {
                SocialLoginprogressDialog.cancel();
            }
        });
        plat.showUser(null);
    }

    /**
     * Handles only SOCIALAUTH messages, whose obj is the params map built in startSocialLogin.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case SOCIALAUTH:
                    authLogin((HashMap<String, String>) msg.obj);
                    break;
            }
        }
    };

    HashMap<String, String> WxInfo = new HashMap<>();
    private boolean isDoubleUser = false;

    /**
     * Binds the WeChat identity to the account. A "0000" reply reruns onResume so returnData picks
     * up the unionId, and other codes show the server's message. A null body just ends after the
     * progress dialog closes.
     */
    private void authLogin(HashMap<String, String> params) {
        LoginprogressDialog = Util.progressDialog(this, "正在提交...");
        RestClient.apiService().LogBindPhone(params).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (LoginprogressDialog.isShowing()) {
                    LoginprogressDialog.cancel();
                }

                if (response.body()==null) {
                    return;
                }
                if ("0000".equals(response.body().getReturnCode())) {
                    MainActivity.this.onResume();
                } else {
                    Util.toast(MainActivity.this, response.body().getReturnMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                LoginprogressDialog.cancel();
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    /**
     * type 1 words the prompt as switching to distributor and any other value as switching to
     * supplier. Both buttons only close the dialog.
     */
    void DialogToChange(int type){
        Dialog dialogObj = new DialogUtil(this).OneMsgDialog();
        TextView tv_title   = dialogObj.findViewById(R.id.tv_title);
        TextView tv_msg   = dialogObj.findViewById(R.id.tv_msg);
        TextView btn_left   = dialogObj.findViewById(R.id.btn_left);
        TextView btn_right   = dialogObj.findViewById(R.id.btn_right);
        tv_title.setText("提示");
        btn_right.setText("确认");
        if (type==1){
            tv_msg.setText("切换成为分销商");
        }else {
            tv_msg.setText("切换成为供应商");
        }

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogObj.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogObj.dismiss();
            }
        });
        dialogObj.show();
    }

    /**
     * Verifies an invitation code for the given type and copies the reply into fields. Both
     * branches open PayTypeChangeActivity with the same ids, code, mobile and WeChat data.
     * whetherToPay 0 sends price "0"; any other value sends the returned money. A failed check
     * shows the server's message.
     */
    void registerCode(String code,int type){


        RestClient.apiService().getRegisterCodeAuth(code,type).enqueue(new Callback<InvitationCodeVerificationBean>() {
            @Override
            public void onResponse(Call<InvitationCodeVerificationBean> call, Response<InvitationCodeVerificationBean> response) {
                if(response.body()!=null&& "0000".equals(response.body().getReturnCode())){

                    whetherToPay = response.body().getReturnData().getWhetherToPay();
                    tId = response.body().getReturnData().getId();
                    money = response.body().getReturnData().getMoney();
                    channelId = response.body().getReturnData().getChannelId()+"";
                    promotionLevelId = response.body().getReturnData().getPromotionLevelId()+"";
                    String isActivity = response.body().getReturnData().getIsActivity()+"";
                    String distributorId = response.body().getReturnData().getDistributorId()+"";

                    if (whetherToPay==0){
                        Intent payTypeChangeActivity = new Intent(MainActivity.this, PayTypeChangeActivity.class);
                        payTypeChangeActivity.putExtra("tId",response.body().getReturnData().getId());
                        payTypeChangeActivity.putExtra("channelId",response.body().getReturnData().getChannelId()+"");
                        payTypeChangeActivity.putExtra("promotionLevelId",response.body().getReturnData().getPromotionLevelId()+"");
                        payTypeChangeActivity.putExtra("code",code);
                        payTypeChangeActivity.putExtra("wxInfo",myMap);
                        payTypeChangeActivity.putExtra("mobile",mobile);
                        payTypeChangeActivity.putExtra("WxorgId",WxorgId);
                        payTypeChangeActivity.putExtra("isActivity",isActivity);
                        payTypeChangeActivity.putExtra("DistributorId",distributorId);
                        payTypeChangeActivity.putExtra("price","0");
                        payTypeChangeActivity.putExtra("marketPrice",response.body().getReturnData().getMarketPrice());
                        payTypeChangeActivity.putExtra("whetherToPay",0);
                        payTypeChangeActivity.putExtra("type",type);
                        startActivity(payTypeChangeActivity);
                    }else {
                        Intent payTypeChangeActivity2 = new Intent(MainActivity.this, PayTypeChangeActivity.class);
                        payTypeChangeActivity2.putExtra("whetherToPay",1);
                        payTypeChangeActivity2.putExtra("tId",response.body().getReturnData().getId());
                        payTypeChangeActivity2.putExtra("channelId",response.body().getReturnData().getChannelId()+"");
                        payTypeChangeActivity2.putExtra("promotionLevelId",response.body().getReturnData().getPromotionLevelId()+"");
                        payTypeChangeActivity2.putExtra("code",code);
                        payTypeChangeActivity2.putExtra("mobile",mobile);
                        payTypeChangeActivity2.putExtra("isActivity",isActivity);
                        payTypeChangeActivity2.putExtra("DistributorId",distributorId);
                        payTypeChangeActivity2.putExtra("marketPrice",response.body().getReturnData().getMarketPrice());
                        payTypeChangeActivity2.putExtra("wxInfo",myMap);
                        payTypeChangeActivity2.putExtra("WxorgId",WxorgId);
                        payTypeChangeActivity2.putExtra("marketPrice",response.body().getReturnData().getMarketPrice());
                        payTypeChangeActivity2.putExtra("price",response.body().getReturnData().getMoney());
                        payTypeChangeActivity2.putExtra("type",type);
                        startActivity(payTypeChangeActivity2);
                    }

                }else {
                    ToastUtils.showToastShort(""+response.body().getReturnMessage());
                }
            }

            @Override
            public void onFailure(Call<InvitationCodeVerificationBean> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    /**
     * NewHeaderRefreshView.openClos callbacks, left empty. onCreate gives the header this activity
     * as its listener.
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
     * Builds one entry per day of the current month and copies each punched record's type onto the
     * entry with the same date text. It then shows the calendar with the remaining free-punch
     * count.
     */
    void getShareList(){
        RestClient.apiService().mainShareList().enqueue(new Callback<ShareList>() {
            @Override
            public void onResponse(Call<ShareList> call, Response<ShareList> response) {
                if(RestClient.processResponseError(MainActivity.this,response)){
                    if (response.body()!=null&&response.body().getReturnData()!=null){
                        // Both lists are cleared first, so repeated taps do not stack old days.
                        shareList.clear();
                        shareHaveList.clear();
                        if (response.body().getReturnData()!=null){
                            shareHaveList.addAll(response.body().getReturnData().getTpunchClocks());
                        }

                        int maxDay = Util.getCurrentMonthLastDay();

                        String strTime = Util.GetNowTimeSimp();
                        for (int i=1;i<=maxDay;i++){
                            ShareList.ReqList bean = new ShareList.ReqList();
                            // Days below 10 get a leading zero: day 5 becomes the prefix plus
                            // "-05" and day 12 the prefix plus "-12". The text is later compared
                            // with punchClockTime by exact string equality.
                            if (10>i){
                                bean.setPunchClockTime(strTime+"-0"+i);
                            }else {
                                bean.setPunchClockTime(strTime+"-"+i);
                            }

                            shareList.add(bean);
                        }
                        // Each record is compared with every day. A record whose date matches no
                        // day is ignored, and a later record for the same day overwrites an
                        // earlier one's type.
                        if (shareHaveList.size()>0){
                            for (int i=0;i<shareHaveList.size();i++){

                                for (int j=0;j<shareList.size();j++){
                                    if (shareList.get(j).getPunchClockTime().equals(shareHaveList.get(i).getPunchClockTime())){
                                        shareList.get(j).setType(shareHaveList.get(i).getType());
                                    }
                                }

                            }
                        }
                        RecordDialog(shareList,response.body().getReturnData().getNum());
                    }

                }
            }

            @Override
            public void onFailure(Call<ShareList> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    /**
     * Calendar entries for the month and the records returned by the server; both lists are reused
     * across getShareList calls.
     */
    List<ShareList.ReqList> shareList = new ArrayList<>();
    List<ShareList.ReqList> shareHaveList = new ArrayList<>();

    /**
     * Seven columns lay the days out one week per row.
     */
    void RecordDialog(List<ShareList.ReqList> list,int num) {
        Dialog dialogObj = new DialogUtil(this).recordDialog();
        TextView tv_msg = dialogObj.findViewById(R.id.tv_msg);
        TextView btn_right = dialogObj.findViewById(R.id.btn_right);

        RecyclerView rec_data = dialogObj.findViewById(R.id.rec);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        rec_data.setLayoutManager(layoutManager);
        ShareReqAdapter adapter = new ShareReqAdapter(this);
        rec_data.setAdapter(adapter);
        tv_msg.setText("本月剩余"+num+"次免打卡机会");
        adapter.setData(list);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogObj.dismiss();
            }
        });
    }

    /**
     * Shows today's share progress out of 1. With fewer than one share, the share button is
     * active; otherwise it reads as done and stops accepting clicks. The tip line is shown only
     * for non-empty text.
     */
    void getTPunchClockDto(){
        RestClient.apiService().getTPunchClockDto().enqueue(new Callback<TPunchClockDto>() {
            @Override
            public void onResponse(Call<TPunchClockDto> call, Response<TPunchClockDto> response) {

                if (RestClient.processResponseError(MainActivity.this,response)){
                    if (response.body()!=null&&response.body().getReturnData()!=null){

                        tv_success_today.setText("今日已完成（"+(response.body().getReturnData().getShareNum())+"/1）");

                        if (response.body().getReturnData().getShareNum()<1){
                            tv_main_share.setText("前往分享");
                            tv_main_share.setBackground(getResources().getDrawable(R.drawable.bg_yellow_round));
                            tv_main_share.setClickable(true);

                            if (whetherToPayMarginBean!=null&&whetherToPayMarginBean.getWhetherPaid()!=0){
                                if (returnData!=null&&returnData.getSourceType()==2){
                                    layout_yq_b.setVisibility(View.GONE);
                                }else {
                                    layout_yq_b.setVisibility(View.GONE);
                                }
                            }

                        }else {
                            tv_main_share.setText("已完成");
                            tv_main_share.setBackground(getResources().getDrawable(R.drawable.round_cc_btn));
                            tv_main_share.setClickable(false);
                            layout_yq_b.setVisibility(View.GONE);
                        }

                        if (response.body().getReturnData().getShareText()!=null&&!response.body().getReturnData().getShareText().equals("")){
                            tv_today_btips.setVisibility(View.VISIBLE);
                            tv_today_btips.setText(response.body().getReturnData().getShareText());
                        }else {
                            tv_today_btips.setVisibility(View.GONE);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<TPunchClockDto> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    /**
     * Loads the fee status, caches it in whetherToPayMarginBean, and sets the member badge, fee
     * text and grid. Source type 2 hides the badge and fee line. This reads returnData, so a reply
     * that arrives before the org profile is treated as a type other than 2.
     */
    void whetherToPayMargin(){
        RestClient.apiService().whetherToPayMargin("1").enqueue(new Callback<WhetherToPayMarginBean>() {
            @Override
            public void onResponse(Call<WhetherToPayMarginBean> call, Response<WhetherToPayMarginBean> response) {
                if(RestClient.processResponseError(MainActivity.this,response)){

                    if (response.body()!=null&&response.body().getReturnData()!=null){
                        whetherToPayMarginBean = response.body().getReturnData();

                        if (returnData!=null&&returnData.getSourceType()==2){
                            iv_huiyuan.setVisibility(View.GONE);
                            ll_bzj.setVisibility(View.GONE);
                        }else {
                            iv_huiyuan.setVisibility(View.VISIBLE);
                            ll_bzj.setVisibility(View.VISIBLE);
                        }

                        // Accounts that are not "good shop" lose the live-selling and ad-income
                        // entries and the ad-income row.
                        if (!response.body().getReturnData().isGoodShop()){
                            baseLists.remove("直播专卖");
                            baseLists.remove("广告收益");

                            liner_sy.setVisibility(View.GONE);
                        }

                        // Two specific org ids lose ad income and show tv_zj3 instead of tv_zj2,
                        // overriding what getRegisterOrgInfo chose.
                        if (SPUtil.getString("orgId").equals("247424")||SPUtil.getString("orgId").equals("22413052")){
                            baseLists.remove("广告收益");

                            liner_sy.setVisibility(View.GONE);

                            tv_zj3.setVisibility(View.VISIBLE);
                            tv_zj2.setVisibility(View.GONE);
                        }


                        // An unpaid but "especially" account is treated as paid from here on.
                        // whetherPaid 0 with isEspecially true becomes 1, which later lets the
                        // withdrawal and live-selling entries through.
                        if (whetherToPayMarginBean.getWhetherPaid()==0&&whetherToPayMarginBean.isEspecially()){
                            whetherToPayMarginBean.setWhetherPaid(1);
                        }

                        if (whetherToPayMarginBean.getWhetherPaid()==0){
                            Glide.with(MainActivity.this).load(R.mipmap.icon_huiyuan).into(iv_huiyuan);
                            tv_bzj_msg.setText(Html.fromHtml("<font color='#FC2928'>未缴纳加盟费，</font>点击查看店主特权"));
                            layout_yq_b.setVisibility(View.GONE);

                        }else {
                            if (returnData!=null&&returnData.getSourceType()==2){
                                layout_yq_b.setVisibility(View.GONE);
                            }else {
                                layout_yq_b.setVisibility(View.GONE);
                            }

                            // The success dialog appears only while the "isFirst" preference is
                            // unset, and the preference is set right after the dialog is shown.
                            if (!SPUtil.getBoolean("isFirst")){
                                choosePersonDialogSuccess();
                                SPUtil.saveboolean("isFirst",true);
                            }
                            tv_bzj_msg.setText("已缴纳加盟费，点击查看您的店主特权");

                            Glide.with(MainActivity.this).load(R.mipmap.icon_dianzhu).into(iv_huiyuan);
                            SPUtil.saveboolean("isPerformer",false);
                        }

                        // Performers get a badge icon chosen by their performer status and store
                        // "isPerformer" as true, after the paid branch above stored false.
                        if (returnData!=null&&returnData.getPerformer()!=null&&returnData.getPerformer()){

                            if (SPUtil.getString("orgId").equals("247424")||SPUtil.getString("orgId").equals("22413052")){
                                iv_huiyuan.setVisibility(View.VISIBLE);
                            }

                            SPUtil.saveboolean("isPerformer",true);

                            if (returnData.getPerformerStatus()){
                                Glide.with(MainActivity.this).load(R.mipmap.icon_yiren).into(iv_huiyuan);
                            }else {
                                Glide.with(MainActivity.this).load(R.mipmap.icon_noyiren).into(iv_huiyuan);
                            }



                        }

                        gridViewAdpter2.setData(baseLists);

                    }

                }
            }

            @Override
            public void onFailure(Call<WhetherToPayMarginBean> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    /**
     * Truncates the reward toward zero: "12.9" gives 12, "-1.5" gives -1, and an empty string
     * gives 0. A failed reply leaves sharePrice at its last value.
     */
    void getSharePrice(){
        RestClient.apiService().checkProductPointsReward("0").enqueue(new Callback<CheckProductPointsRewardEntity>() {
            @Override
            public void onResponse(Call<CheckProductPointsRewardEntity> call, Response<CheckProductPointsRewardEntity> response) {
                if(RestClient.processResponseError(MainActivity.this,response)){

                    if (response.body()!=null&&response.body().getReturnData()!=null){

                       String price = response.body().getReturnData();
                       if (price!=null&&!price.equals("")){
                           BigDecimal bg = new BigDecimal(price);
                           sharePrice = bg.setScale(0, BigDecimal.ROUND_DOWN).intValue();
                       }else {
                           sharePrice=0;
                       }
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckProductPointsRewardEntity> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    /**
     * Fee payment dialog. It shows the amount when the status is known. One button opens the
     * record screen and the other creates a fee order; both act only once returnData is present.
     */
    void bjzDialog(){
        Dialog dialogObj = new DialogUtil(this).paybzjDialog();
        ImageView iv_close = dialogObj.findViewById(R.id.iv_close);
        TextView tv_price   = dialogObj.findViewById(R.id.tv_price);
        TextView tv_1   = dialogObj.findViewById(R.id.tv_1);
        TextView tv_2   = dialogObj.findViewById(R.id.tv_2);
        if (whetherToPayMarginBean!=null){
            tv_price.setText(whetherToPayMarginBean.getAmount()+"元");
        }

        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (returnData==null){
                    return;
                }
                Intent myRecordActivity = new Intent(MainActivity.this, MyRecordActivity.class);
                myRecordActivity.putExtra("supplier",returnData.getSourceType());
                startActivity(myRecordActivity);
                dialogObj.dismiss();
            }
        });

        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (returnData==null){
                    return;
                }
                createOrder();
                dialogObj.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogObj.dismiss();
            }
        });
    }

    /**
     * Creates a fee order for the account's source type; the callers check returnData first. A
     * successful reply is passed whole to PayBzjActivity together with the stored mobile.
     */
    void createOrder(){
        RestClient.apiService().createMarginOrder(returnData.getSourceType()+"","4").enqueue(new Callback<MarginOrderBean>() {
            @Override
            public void onResponse(Call<MarginOrderBean> call, Response<MarginOrderBean> response) {
                if(RestClient.processResponseError(MainActivity.this,response)){

                    if (response.body()!=null&&response.body().getReturnData()!=null){

                        Intent intent = new Intent(MainActivity.this,PayBzjActivity.class);
                        intent.putExtra("data",response.body().getReturnData());
                        intent.putExtra("mobile",SPUtil.getString("mobile"));
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<MarginOrderBean> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    /**
     * Welcome dialog after the fee is paid. Dismissing it restarts the new-user guide at image 1
     * when bean's step is above -1.
     */
    void choosePersonDialogSuccess() {
        Dialog dialogObj = new DialogUtil(this).choosePersonDialogSuccess();
        TextView tv = dialogObj.findViewById(R.id.tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogObj.dismiss();
            }
        });
        dialogObj.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                if (bean.getStep()>-1){
                    rl_noviciate.setVisibility(View.VISIBLE);
                    Glide.with(MainActivity.this)
                            .load(R.mipmap.iv_noviciate_1).format(DecodeFormat.PREFER_ARGB_8888)
                            .into(iv_noviciate);

                    pos = 1;
                }

            }
        });
    }

    /**
     * Tells about a newer app version and offers to update it in the app market. A forced update
     * offers no way to close the prompt.
     */
    void upDataDialog(boolean force, String version) {
        final Dialog dialog = new DialogUtil(this).OneMsgDialog();
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);
        tv_title.setText("发现新版本");
        tv_msg.setText(force ? "新版本 V" + version + " 已发布，请更新后继续使用"
                : "新版本 V" + version + " 已发布，是否立即更新？");
        btn_left.setText("以后再说");
        btn_right.setText("立即更新");
        if (force) {
            btn_left.setVisibility(View.GONE);
            // The divider is hidden together with the left button, so the single remaining button
            // is drawn alone.
            dialog.findViewById(R.id.dialog_util_divider).setVisibility(View.GONE);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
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
                // resolveActivity prevents the exception startActivity would throw when no app
                // handles the market: link; a toast appears instead.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Util.toast(MainActivity.this, "未找到应用市场");
                }
                // A forced prompt stays open after the tap, so returning to the app still shows
                // it.
                if (!force) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Compares the installed versionName with the forced and the optional version, reading
     * Util.compareVersion as 1, 0 or -1. An installed version at or above the forced one is then
     * compared only with the optional version. A forced version above the
     * installed one shows the mandatory prompt.
     */
    void updata(){
        RestClient.apiService().getAppVersionAndDescribe().enqueue(new Callback<AppVersionAndDescribeBean>() {
            @Override
            public void onResponse(Call<AppVersionAndDescribeBean> call, Response<AppVersionAndDescribeBean> response) {
                if (RestClient.processResponseError(MainActivity.this, response)){

                    // Example: installed 2.3.0, forced 2.1.0 and optional 2.4.0 compare as 1
                    // against the forced version, so only the optional prompt appears. Installed
                    // 2.0.0 against forced 2.1.0 compares as -1 and gives the forced prompt.
                    if (Util.compareVersion(versionName,response.body().getReturnData().getForceVersion()) == 0||
                            Util.compareVersion(versionName,response.body().getReturnData().getForceVersion()) == 1){
                        if (response.body().getReturnData().getAppVersion()!=null&&
                                Util.compareVersion(versionName,response.body().getReturnData().getAppVersion())==-1){
                            upDataDialog(false,response.body().getReturnData().getAppVersion());
                        }
                        return;
                    }else if (response.body().getReturnData().getForceVersion()!=null&&
                            Util.compareVersion(versionName,response.body().getReturnData().getForceVersion())==-1){

                        upDataDialog(true,response.body().getReturnData().getForceVersion());

                    }else if (response.body().getReturnData().getAppVersion()!=null&&
                            Util.compareVersion(versionName,response.body().getReturnData().getAppVersion())==-1){
                        upDataDialog(false,response.body().getReturnData().getAppVersion());
                    }

                }
            }

            @Override
            public void onFailure(Call<AppVersionAndDescribeBean> call, Throwable t) {
                RestClient.processNetworkError(MainActivity.this, t);
            }
        });
    }

    /**
     * Live-selling fee prompt, used while the fee is unpaid; the caller has already checked
     * whetherToPayMarginBean, whose amount labels the pay button. That button opens the record
     * screen instead of paying here.
     */
    void showRuler(){
        Dialog dialogObj = new DialogUtil(this).liveAuthorityDialog();
        ImageView iv_close = dialogObj.findViewById(R.id.iv_close);
        TextView tv_now_pay   = dialogObj.findViewById(R.id.tv_now_pay);
        tv_now_pay.setText("￥"+whetherToPayMarginBean.getAmount()+"元   立即支付");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogObj.dismiss();
            }
        });
        tv_now_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (returnData==null){
                    return;
                }
                Intent intent = new Intent(MainActivity.this,MyRecordActivity.class);
                intent.putExtra("supplier",returnData.getSourceType());
                startActivity(intent);
                dialogObj.dismiss();
            }
        });
    }

    /**
     * Completion prompt for old users. Going on runs platformAudit to pick the completion screen.
     */
    void showMessageCompletion() {
        Dialog dialogObj = new DialogUtil(this).MessageCompletionDialog();
        ImageView iv_close = dialogObj.findViewById(R.id.iv_close);
        TextView tv_togo = dialogObj.findViewById(R.id.tv_togo);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogObj.dismiss();
            }
        });
        tv_togo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                platformAudit();
                dialogObj.dismiss();
            }
        });
    }

    /**
     * Grid adapter driven by label strings. setData keeps the list it is given, so later edits to
     * baseLists show once the adapter is notified.
     */
    class MyGridViewAdpter2 extends RecyclerView.Adapter<MyGridViewAdpter2.ViewHolder> {

        private Activity context;
        private List<String> lists2;

        public MyGridViewAdpter2(Activity context) {
            this.context = context;
        }

        public void setData(List<String> lists2) {
            this.lists2 = lists2;
            MyGridViewAdpter2.this.notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(View.inflate(context, R.layout.item_home_btn2, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            // Binding sets the label, then the icon and click action for that label. Each case
            // sets a new listener, replacing the one from the view's previous item.
            holder.tv_home.setText(lists2.get(position));
            switch (lists2.get(position)) {
                case "分销选品库":
                    holder.iv_home.setImageDrawable(getResources().getDrawable(R.mipmap.ic_base_fxxpk));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, CostChooseProductActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case "切换身份":
                    holder.iv_home.setImageDrawable(getResources().getDrawable(R.mipmap.ic_base_switch_identity));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    break;
                case "切换分销商":
                    holder.iv_home.setImageDrawable(getResources().getDrawable(R.mipmap.ic_base_switch_identity));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DialogToChange(1);
                        }
                    });
                    break;
                case "切换供应商":
                    holder.iv_home.setImageDrawable(getResources().getDrawable(R.mipmap.ic_base_switch_identity));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DialogToChange(2);
                        }
                    });
                    break;
                case "自购订单":
                    holder.iv_home.setImageDrawable(getResources().getDrawable(R.mipmap.ic_base_buy_self));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isHaveAccount();
                        }
                    });
                    break;
                case "分销招募":
                    holder.iv_home.setImageDrawable(getResources().getDrawable(R.mipmap.ic_base_cost_recruit));
                    // The recruitment entry is captioned with the invitation-income text but keeps
                    // its own icon and opens InvitationIncomeActivity. The real invitation-income
                    // entry opens TeamMoneyActivity.
                    holder.tv_home.setText("邀请收益");
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Multi-level distribution needs a bound WeChat account, meaning a
                            // non-empty unionId, before the invitation screen opens; otherwise
                            // NoBindWechat asks the user to authorize.
                            if (multiLevelDistributor==1){
                                if ((returnData!=null&&returnData.getUnionId()!=null&&!"".equals(returnData.getUnionId()))){
                                    Intent intent = new Intent(MainActivity.this, InvitationIncomeActivity.class);
                                    intent.putExtra("name",returnData.getNickname());
                                    intent.putExtra("multiLevelDistributor",multiLevelDistributor);
                                    startActivity(intent);
                                }else {
                                    NoBindWechat();
                                }
                            }else {
                                Intent intent = new Intent(MainActivity.this, InvitationIncomeActivity.class);
                                intent.putExtra("name",returnData.getNickname());
                                intent.putExtra("multiLevelDistributor",multiLevelDistributor);
                                startActivity(intent);
                            }
                        }
                    });
                    break;
                case "邀请收益":
                    holder.iv_home.setImageDrawable(getResources().getDrawable(R.mipmap.ic_base_invite_income));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, TeamMoneyActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case "店铺信息":
                    holder.iv_home.setImageDrawable(getResources().getDrawable(R.mipmap.ic_base_shop_msg));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, ShopMessageActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case "切换账号":
                    holder.iv_home.setImageDrawable(getResources().getDrawable(R.mipmap.ic_base_switch_account));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A bound WeChat account goes through changeUserDialog, which unties
                            // it first; any other account just logs out.
                            if ((returnData!=null&&returnData.getUnionId()!=null&&!"".equals(returnData.getUnionId()))){
                                changeUserDialog();
                            }else {
                                LogOut();
                            }
                        }
                    });
                    break;
                case "我的推广":
                    holder.iv_home.setImageDrawable(getResources().getDrawable(R.mipmap.ic_base_extension));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, MyPromotionActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case "售后订单":
                    holder.iv_home.setImageDrawable(getResources().getDrawable(R.mipmap.ic_base_after_sale));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent_after_2 = new Intent(MainActivity.this, AfterSaleOrderActivity.class);
                            intent_after_2.putExtra("type", "3");
                            startActivity(intent_after_2);
                        }
                    });
                    break;
                case "分享规则":
                    holder.iv_home.setImageDrawable(getResources().getDrawable(R.mipmap.ic_base_share));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SixMoreWebActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case "购物车":
                    holder.iv_home.setImageDrawable(getResources().getDrawable(R.mipmap.ic_base_buy_car));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (returnData == null) {
                                return;
                            }
                            String authorization = SPUtil.getString("authorization");
                            String nickName = SPUtil.getString("NickName");
                            String mobile = SPUtil.getString("mobile");
                            // Builds the same URL as the shop button, but from stored preferences
                            // and with type=2 added. The isClose extra is set to "isCheck".
                            long expiryTimestamp = (Util.getTimeStamp() + (60 * 60 * 24L)) * 1000L;
                            String url = Constants.WEBSHOPPAGE + "isApp=1&appPlat=android&authorization=" +
                                    Uri.encode(authorization) + "&orgId=" + Uri.encode(SPUtil.getString("orgId")) + "&outTime=" + expiryTimestamp + "&userName=" +
                                    Uri.encode(mobile) + "&companyName=" + Uri.encode(nickName) + "&isActivity=0&appHeight=0&type=2";
                            MyApplication.getInstance().exitShop();
                            Intent intent3 = new Intent(MainActivity.this, ShopWebActivity.class);

                            intent3.putExtra("url", url);
                            intent3.putExtra("isClose", "isCheck");
                            startActivity(intent3);
                        }
                    });
                    break;
                case "直播专卖":
                    holder.iv_home.setImageDrawable(getResources().getDrawable(R.mipmap.ic_base_live));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (whetherToPayMarginBean == null) {
                                return;
                            }
                            // Only whetherPaid 1 opens the live room; any other value shows the
                            // fee prompt.
                            if (whetherToPayMarginBean.getWhetherPaid() == 1) {
                                Intent intent_after_23 = new Intent(MainActivity.this, MyLiveRoomActivity.class);
                                startActivity(intent_after_23);
                            } else {
                                showRuler();
                            }
                        }
                    });
                    break;
                case "广告收益":
                    holder.iv_home.setImageDrawable(getResources().getDrawable(R.mipmap.ic_base_video));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (returnData == null) {
                                return;
                            }
                            startActivity(new Intent(MainActivity.this, VideoProfitActivity.class).putExtra("supplier",returnData.getSourceType()));
                        }
                    });
                    break;
                case "退货地址管理":
                    holder.iv_home.setImageDrawable(getResources().getDrawable(R.mipmap.ic_base_address));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent_address = new Intent(MainActivity.this, AddressManageActivity.class);
                            startActivity(intent_address);
                        }
                    });
                    break;
                case "商品管理":
                    holder.iv_home.setImageDrawable(getResources().getDrawable(R.mipmap.ic_base_shop_manage));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent4 = new Intent(MainActivity.this, ManagerShopListActivity.class);
                            startActivity(intent4);
                        }
                    });
                    break;
                case "IP授权":
                    holder.iv_home.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ip_authorization));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent4 = new Intent(MainActivity.this, IpAuthorizationActivity.class);
                            intent4.putExtra("ipAuthorization",ipAuthorization);
                            startActivity(intent4);
                        }
                    });
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Zero before the first setData.
            return lists2 != null ? lists2.size() : 0;
        }

        /**
         * ButterKnife binds the icon and label of item_home_btn2 to each holder.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_home)
            ImageView iv_home;
            @BindView(R.id.tv_home)
            TextView tv_home;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
