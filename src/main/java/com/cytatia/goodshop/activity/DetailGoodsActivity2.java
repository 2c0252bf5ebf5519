/*
 * Shows a product detail screen for products whose detail response is flagged as fission, and
 * hands any other product to DetailGoodsActivity. onCreate starts several independent Retrofit
 * requests: detail, share link, share value, margin status and scrolling notices. Their callbacks
 * fill fields and views in whatever order they return, and most click paths read detailShop, so
 * they depend on the detail response having arrived. The detail drives the banner, the sales
 * progress, the price labels and which action button shows. For non-uniform products it also
 * starts the spec query that fills data, selectedSku and productItemId, fields the bottom spec
 * dialog shares with getGoodCheckList. Purchases, experience and invitations leave the app through
 * WeChat mini program requests, share dialogs or, when the client is missing, a browser URL.
 */
package com.cytatia.goodshop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.MyApplication;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.DialogShopListAdapter;
import com.cytatia.goodshop.adapter.ShopRecommendListAdapter;
import com.cytatia.goodshop.adapter.banner.BannerAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.BaseIsEntity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.CheckProductPointsRewardEntity;
import com.cytatia.goodshop.bean.GoodShopCheckEntity;
import com.cytatia.goodshop.bean.GoodShopDetailEntity;
import com.cytatia.goodshop.bean.ImageListProductByIdEntity;
import com.cytatia.goodshop.bean.InvitationTaskBean;
import com.cytatia.goodshop.bean.ScrollMessageBean;
import com.cytatia.goodshop.bean.WhetherToPayMarginBean;
import com.cytatia.goodshop.fragment.HostelHomepageFragment;
import com.cytatia.goodshop.global.Constants;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.DensityUtils;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.MyJzvdStd;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ShareFissionDialog;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;
import com.cytatia.goodshop.view.ScrollViewPager;
import com.cytatia.goodshop.view.StickyNavLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商品详情页
 */
public class DetailGoodsActivity2 extends BaseActivity implements NewHeaderRefreshView.openClos {
    int page = 0;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ptrMain)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.shop_price)
    TextView shop_price;
    @BindView(R.id.title_xs)
    TextView title_xs;
    /**
     * Found in the spec dialog by ChooseDialog, not bound by ButterKnife; getGoodCheckList reads
     * it only while that dialog is showing.
     */
    private TextView tv_pre_sale;
    @BindView(R.id.msgLeftFlipper)
    ViewFlipper view_flipper;
    @BindView(R.id.liner_scroll)
    LinearLayout liner_scroll;
    @BindView(R.id.layout_home)
    LinearLayout layout_home;

    @BindView(R.id.iv_progress)
    ImageView iv_progress;
    @BindView(R.id.my_progress)
    ProgressBar my_progress;
    @BindView(R.id.tv_sales_bfb)
    TextView tv_sales_bfb;
    @BindView(R.id.tv_xs_state)
    TextView tv_xs_state;
    @BindView(R.id.tv_ty_btn)
    TextView tv_ty_btn;
    @BindView(R.id.tv_bh_ing)
    TextView tv_bh_ing;
    @BindView(R.id.tv_gone_btn)
    TextView tv_gone_btn;
    @BindView(R.id.tv_purchase_limit)
    TextView tv_purchase_limit;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;//下半部分滚动内容
    @BindView(R.id.layout_none)
    LinearLayout layout_none;
    @BindView(R.id.layout_none2)
    LinearLayout layout_none2;
    @BindView(R.id.layout_none3)
    LinearLayout layout_none3;
    @BindView(R.id.recycler_get_empty)
    RecyclerView recycler_get_empty;
    @BindView(R.id.nested_view)
    NestedScrollView nested_view;
    @BindView(R.id.stickyNavLayout)
    StickyNavLayout stickyNavLayout;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.pager_banner)
    ScrollViewPager pager_banner;
    @BindView(R.id.tv_price_b)
    TextView tv_price_b;
    @BindView(R.id.tv_num_bann)
    TextView tv_num_bann;
    @BindView(R.id.title_ty)
    TextView title_ty;
    @BindView(R.id.rt_zjgm)
    LinearLayout rt_zjgm;
    @BindView(R.id.tv_zj_buy)
    TextView tv_zj_buy;
    /**
     * Replaced by each ChooseDialog call; getGoodCheckList checks it for null and isShowing before
     * touching any of the dialog's views.
     */
    private Dialog chooseDialog;
    /**
     * Set by getShare's response; shareDialog reads its URL for copying and for the poster, so it
     * stays null until that request succeeds.
     */
    ImageListProductByIdEntity.ReturnData shareEntity;
    ShopRecommendListAdapter listAdapter;
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * Filled by whetherToPayMargin, which may rewrite whetherPaid on the stored object before any
     * later read.
     */
    WhetherToPayMarginBean.ReturnData whetherToPayMarginBean;
    /**
     * The dialog views from here to iv_del are looked up again by ChooseDialog each time it opens,
     * so that getGoodCheckList can rewrite the price, stock and button labels of the dialog that
     * is open.
     */
    private TextView tv_sum;
    private TextView tv_max;
    private DialogShopListAdapter addAdapter;
    private TextView tv_fission_ty;
    private TextView tv_fission_xs_title;
    private TextView tv_fission_xs;
    private TextView tv_sure_ty;
    private EditText tv_num;
    private ImageView iv_add;
    private ImageView iv_del;

    /**
     * Notices for the flipper; getScrollMessage resets it to an empty list before each request and
     * swaps in the server list on success.
     */
    private List<ScrollMessageBean.ReturnDataBean> titles;
    /**
     * Last scrollY reported by stickyNavLayout; checkCanDoRefresh blocks pull-to-refresh while it
     * is above 0, so a refresh can start only with the sticky layout at its top.
     */
    private float ptrScrollY;
    private StickyNavLayout.OnScrollChangeListener onScrollChangeListener = new StickyNavLayout.OnScrollChangeListener() {
        @Override
        public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollY) {
            ptrScrollY = scrollY;
        }

        @Override
        public void onScrollStart() {

        }

        @Override
        public void onScrollEnd() {

        }
    };

    /**
     * Backing list for SectionsPagerAdapter; initFragmnet clears it and adds one
     * HostelHomepageFragment each time it runs.
     */
    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private HostelHomepageFragment hostelHomepageFragment;
    /**
     * Banner page views rebuilt by setBannerview; position i holds the view for item i of the
     * picture list passed in.
     */
    private List<View> mViewlist = new ArrayList<>();
    /**
     * Banner media from the detail response; the handler's wrap check and the page counter both
     * use its size.
     */
    List<GoodShopDetailEntity.ProductImages> ads = new ArrayList<>();
    /**
     * Banner auto-advance switch read by handler: 1 lets timer ticks move the pager, 0 makes them
     * do nothing. onPageSelected sets 0 on the first page and 1 on any other, and the video start
     * button also flips it.
     */
    int tag = 0;
    /**
     * One timer thread per activity instance; initviewpager schedules task on it and onDestroy
     * cancels it.
     */
    private final Timer timer = new Timer();
    private TimerTask task;
    /**
     * Built while the activity is constructed on the main thread, so it is bound to the main
     * looper and timer ticks posted from the timer thread can touch pager_banner. With tag 1 it
     * advances one page and wraps the last page to 0. For 3 ads, pages go 1 → 2 → 0, and landing
     * on 0 sets tag to 0, which stops further advances until the user leaves page 0.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (tag == 1) {

                if (pager_banner.getCurrentItem() == ads.size() - 1) {
                    pager_banner.setCurrentItem(0);
                } else {
                    pager_banner.setCurrentItem(pager_banner.getCurrentItem() + 1);
                }
            }
            super.handleMessage(msg);
        }
    };
    /**
     * 产品id
     */
    private String productId = "";
    /**
     * Assigned only in queryDetailShop's response, after the fission check; the click handlers,
     * ChooseDialog and the purchase paths read it, so they need that response to have arrived
     * first.
     */
    private GoodShopDetailEntity.Data detailShop;

    /**
     * Whole-number share value from getSharePrice; 0 when the server returns nothing.
     */
    int sharePrice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_goods2);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout.
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        // The toolbar arrow calls finish directly and does not go through onBackPressed, so the
        // video back handling there is not applied to it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Supplied by the caller as the productId extra; every request and mini program path in
        // this class is keyed on it.
        productId = getIntent().getStringExtra("productId");
        Glide
                .with(this)
                .load(R.mipmap.head_load)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(iv_progress);
        // Setup order: views and the refresh handler, then a first fragment, then the banner
        // timer. The network requests that follow are asynchronous, and their callbacks may arrive
        // in any order.
        initView();
        // detailShop is still unset here, because it is only assigned in a later callback, so
        // queryDetailShop builds the fragment again once the detail arrives.
        initFragmnet();
        getShare();//获取分享值
        initviewpager();
        queryDetailShop();
        getSharePrice();//查看商品是否有分享值

        // Keeps banner auto-advance off until a page other than the first is selected.
        tag = 0;


        whetherToPayMargin();
        getScrollMessage();

    }


    /**
     * 设置公告
     */
    private void setViews() {
        // Each flipper page shows two notices, so the page count is titles.size() halved and
        // rounded up. Five notices give 3 pages, holding notices 0-1, 2-3 and 4, and the last page
        // hides ll_second. messageType 0 and 1 pick their own labels, and any other value gets the
        // third label.
        if (titles.size() > 0) {
            //滚动公告
            int row = titles.size() % 2 != 0 ? (titles.size() / 2 + 1) : titles.size() / 2;
            for (int i = 0; i < row; i++) {
                // Index of the first notice on this page; position + 1 is the second. The click
                // listeners below capture this per-iteration copy.
                int position = i * 2;
                View view = View.inflate(this, R.layout.title_view, null);
                final TextView tv_link = (TextView) view.findViewById(R.id.tv_title1);
                final TextView tv_link2 = (TextView) view.findViewById(R.id.tv_title2);
                RoundedImageView user_head1 = (RoundedImageView) view.findViewById(R.id.user_head1);
                RoundedImageView user_head2 = (RoundedImageView) view.findViewById(R.id.user_head2);
                TextView tv_message_type1 = (TextView) view.findViewById(R.id.tv_message_type1);
                TextView tv_message_type2 = (TextView) view.findViewById(R.id.tv_message_type2);
                LinearLayout ll_second = view.findViewById(R.id.ll_second);
                tv_link.setText(titles.get(position).getUserName());
                Glide.with(this).load(titles.get(position).getUserHeadPortrait()).into(user_head1);
                if (titles.get(position).getMessageType() == 0) {
                    tv_message_type1.setText("购买了商品");
                } else if (titles.get(position).getMessageType() == 1) {
                    tv_message_type1.setText("成功邀请了好友");
                } else {
                    tv_message_type1.setText("发起了邀请");
                }

                if (position + 1 < titles.size()) {
                    tv_link2.setText(titles.get(position + 1).getUserName());
                    Glide.with(this).load(titles.get(position + 1).getUserHeadPortrait()).into(user_head2);
                    if (titles.get(position + 1).getMessageType() == 0) {
                        tv_message_type2.setText("购买了商品");
                    } else if (titles.get(position + 1).getMessageType() == 1) {
                        tv_message_type2.setText("成功邀请了好友");
                    } else {
                        tv_message_type2.setText("发起了邀请");
                    }
                } else {
                    ll_second.setVisibility(View.GONE);
                }
                // Tapping a name toasts that user's name, looked up again from titles at click
                // time.
                tv_link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(DetailGoodsActivity2.this, titles.get(position).getUserName(), Toast.LENGTH_SHORT).show();
                    }
                });
                tv_link2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(DetailGoodsActivity2.this, titles.get(position + 1).getUserName(), Toast.LENGTH_SHORT).show();
                    }
                });
                // Pages are appended to whatever the flipper already holds; setViews itself
                // removes no earlier pages.
                view_flipper.addView(view);
            }

            // 设置滚动的时间间隔
            view_flipper.setInAnimation(this, R.anim.new_in);
            view_flipper.setOutAnimation(this, R.anim.new_out);
            // Auto start plus an explicit startFlipping begins the rotation at once, one page
            // every 3000 ms, using the new_in and new_out animations.
            view_flipper.setAutoStart(true);
            view_flipper.setFlipInterval(3000);
            view_flipper.startFlipping();
        }
    }


    //获取公告
    void getScrollMessage() {
        // Starts from an empty list so that titles is not null while the request is in flight.
        titles = new ArrayList<>();
        RestClient.apiService()
                .getScrollMessage()
                .enqueue(new Callback<ScrollMessageBean>() {
                    @Override
                    public void onResponse(Call<ScrollMessageBean> call, Response<ScrollMessageBean> response) {

                        // processResponseError returning true is the success path used throughout
                        // this class; only then is the body read.
                        if (RestClient.processResponseError(DetailGoodsActivity2.this, response)) {
                            titles = response.body().getReturnData();
                            // An empty list hides the notice strip; otherwise the strip is shown
                            // and filled by setViews.
                            if (titles.size() == 0) {
                                liner_scroll.setVisibility(View.GONE);
                            } else {
                                liner_scroll.setVisibility(View.VISIBLE);
                                setViews();
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<ScrollMessageBean> call, Throwable t) {
                        RestClient.processNetworkError(DetailGoodsActivity2.this, t);

                    }
                });


    }


    /**
     * Asks for the margin status with the argument "1" and stores the result in
     * whetherToPayMarginBean. A record that is unpaid but has the especially flag set is marked
     * paid on the stored object, so later reads of whetherPaid see 1 for it.
     */
    void whetherToPayMargin() {
        RestClient.apiService()
                .whetherToPayMargin("1")
                .enqueue(new Callback<WhetherToPayMarginBean>() {
                    @Override
                    public void onResponse(Call<WhetherToPayMarginBean> call, Response<WhetherToPayMarginBean> response) {
                        if (RestClient.processResponseError(DetailGoodsActivity2.this, response)) {
                            whetherToPayMarginBean = response.body().getReturnData();
                            if (whetherToPayMarginBean.getWhetherPaid() == 0 && whetherToPayMarginBean.isEspecially()) {
                                whetherToPayMarginBean.setWhetherPaid(1);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<WhetherToPayMarginBean> call, Throwable t) {
                        RestClient.processNetworkError(DetailGoodsActivity2.this, t);
                    }
                });
    }


    //获取分享值
    void getSharePrice() {
        // The reward arrives as a decimal string. setScale(0, ROUND_DOWN) drops the fraction, so
        // "12.9" becomes 12 and "0.5" becomes 0; a null or empty string also gives 0.
        RestClient.apiService()
                .checkProductPointsReward(productId)
                .enqueue(new Callback<CheckProductPointsRewardEntity>() {
                    @Override
                    public void onResponse(Call<CheckProductPointsRewardEntity> call, Response<CheckProductPointsRewardEntity> response) {
                        if (RestClient.processResponseError(DetailGoodsActivity2.this, response)) {

                            String returnData = response.body().getReturnData();

                            if (returnData == null || returnData.equals("")) {
                                sharePrice = 0;
                            } else {
                                BigDecimal bigDecimal = new BigDecimal(returnData);
                                sharePrice = bigDecimal.setScale(0, BigDecimal.ROUND_DOWN).intValue();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckProductPointsRewardEntity> call, Throwable t) {
                        RestClient.processNetworkError(DetailGoodsActivity2.this, t);
                    }
                });
    }


    /**
     * One handler serves four views. tv_ty_btn and tv_invite_zero branch on getUniform(): a
     * nonzero value skips spec choice and goes straight to the mini program or to the invitation
     * flow, while 0 opens ChooseDialog with type 1 or 2. Both branches read detailShop, so they
     * need the detail response.
     */
    @OnClick({R.id.tv_ty_btn, R.id.layout_home, R.id.liner_buy, R.id.tv_invite_zero,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.liner_buy:
                // liner_buy goes straight to the mini program path of type 5.
                DialogToWxMinFission();
                break;
            case R.id.layout_home://返回首页
                String authorization = SPUtil.getString("authorization");
                String nickName = SPUtil.getString("NickName");
                String mobile = SPUtil.getString("mobile");

                // Builds the web shop URL from the values saved in SPUtil; mobile is sent as
                // userName and NickName as companyName. outTime is (Util.getTimeStamp() + 24 *
                // 3600) * 1000, so a timestamp of 1000 gives 87400000. isActivity and appHeight
                // are fixed at 0.
                String projectUrl = Constants.WEBSHOPPAGE + "isApp=1&appPlat=android&" + "authorization=" + authorization + "&orgId=" + SPUtil.getString("orgId") + "&outTime=" + (Util.getTimeStamp() + 24 * 3600) * 1000 + "&userName=" + mobile + "&companyName=" + nickName + "&isActivity=" + 0 + "&appHeight=" + 0;
                // exitShop runs before the web page starts, and finish then removes this screen
                // from the back stack.
                MyApplication.getInstance().exitShop();
                Intent intent = new Intent(DetailGoodsActivity2.this, ShopWebActivity.class);
                intent.putExtra("url", projectUrl);
                intent.putExtra("isClose", "isCheck");
                startActivity(intent);

                finish();
                break;

            case R.id.tv_ty_btn:
                if (detailShop.getUniform()!=0){
                    DialogToWxMinFission();
                }else {
                    ChooseDialog(this, 1);
                }

                break;
            case R.id.tv_invite_zero:
                if (detailShop.getUniform()!=0) {
                    getInvitationTask();
                }else {
                    ChooseDialog(this, 2);
                }
                break;
        }


    }

    /**
     * Sizes the nested scroll area and wires pull-to-refresh. The layout listener removes itself
     * on its first call, so nested_view gets ll_all's measured height once; queryDetailShop adds
     * the same one-shot listener again after new content changes the layout. The API check picks
     * removeOnGlobalLayoutListener from Jelly Bean on and the older method name below it.
     */
    private void initView() {
        int widthPixels = Util.getDisplay(this).widthPixels;
        ll_all.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    ll_all.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    ll_all.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                Util.setWidthAndHeight(nested_view, LinearLayout.LayoutParams.MATCH_PARENT, ll_all.getMeasuredHeight());
            }
        });
        pager_banner.setNestedpParent(ptrMain);
        stickyNavLayout.setOnScrollChangeListener(onScrollChangeListener);
        // The header receives this activity as its openClos callback, whose three methods are
        // empty here. It is added both as the header view and as a UI handler, so it follows the
        // pull progress.
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);

        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        // A pull restarts the detail request; the detail response, or the spec query it starts for
        // non-uniform products, calls refreshComplete to end the refresh.
        ptrMain.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                queryDetailShop();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is refused while the sticky layout is scrolled down; at scrollY 0 the
                // default content check decides.
                if (ptrScrollY > 0)
                    return false;
                return super.checkCanDoRefresh(frame, content, header);
            }
        });

    }

    //分享
    public void shareDialog() {
        // mainShare has no action. The copy and poster actions read shareEntity's URL, so they
        // need getShare to have succeeded, and the poster also reads detailShop's name and image.
        // liveType 101 is passed to SharePosterLiveActivity as given.
        ShareFissionDialog shareFissionDialog = new ShareFissionDialog(this, new ShareFissionDialog.OnClickViewGet() {
            @Override
            public void mainShare() {
            }

            @Override
            public void urlCopyGet() {
                // Util.copy returns whether the copy worked, and the toast appears only then.
                if (Util.copy(DetailGoodsActivity2.this, shareEntity.getUrl())) {
                    Util.toast(DetailGoodsActivity2.this, "复制成功");

                }

            }

            @Override
            public void createPic() {

                Intent intent = new Intent(DetailGoodsActivity2.this, SharePosterLiveActivity.class);
                intent.putExtra("title", detailShop.getName());
                intent.putExtra("share_img", detailShop.getImage());
                intent.putExtra("share_url", shareEntity.getUrl());
                intent.putExtra("liveType", 101);
                startActivity(intent);

            }
        });
        shareFissionDialog.creat().show();
    }


    /**
     * Fetches share data for productId and keeps its return data in shareEntity; on an error
     * response the field keeps its previous value.
     */
    void getShare() {
        RestClient.apiService()
                .selectImageListProductById(productId)
                .enqueue(new Callback<ImageListProductByIdEntity>() {
                    @Override
                    public void onResponse(Call<ImageListProductByIdEntity> call, Response<ImageListProductByIdEntity> response) {
                        if (RestClient.processResponseError(DetailGoodsActivity2.this, response)) {

                            shareEntity = response.body().getReturnData();

                        }

                    }

                    @Override
                    public void onFailure(Call<ImageListProductByIdEntity> call, Throwable t) {
                        RestClient.processNetworkError(DetailGoodsActivity2.this, t);
                    }
                });
    }


    /**
     * If the response says a task already exists, the share dialog opens at once. Otherwise
     * getInviteNow is called first, and the dialog opens only after its success response.
     */
    void getInvitationTask() {
        RestClient.apiService()
                .getInvitationTask()
                .enqueue(new Callback<InvitationTaskBean>() {
                    @Override
                    public void onResponse(Call<InvitationTaskBean> call, Response<InvitationTaskBean> response) {
                        if (RestClient.processResponseError(DetailGoodsActivity2.this, response)) {

                            if (response.body().getReturnData().isTask()) {
                                shareDialog();
                            } else {
                                getInviteNow();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<InvitationTaskBean> call, Throwable t) {
                        RestClient.processNetworkError(DetailGoodsActivity2.this, t);
                    }
                });
    }

    /**
     * Sends the activity product id with productItemId. productItemId stays empty until a spec
     * query fills it, and for uniform products queryDetailShop starts no spec query.
     */
    void getInviteNow() {
        RestClient.apiService()
                .getInviteNow(detailShop.getActivityProductId(), productItemId)
                .enqueue(new Callback<BaseJSON>() {
                    @Override
                    public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                        if (RestClient.processResponseError(DetailGoodsActivity2.this, response)) {

                            shareDialog();


                        }

                    }

                    @Override
                    public void onFailure(Call<BaseJSON> call, Throwable t) {
                        RestClient.processNetworkError(DetailGoodsActivity2.this, t);
                    }
                });
    }


    /**
     * Loads the detail and rebuilds most of the screen from it. A product not flagged as fission
     * is handed to DetailGoodsActivity with the same productId, and this screen finishes. State 5
     * shows only the recommendation or empty views; any other state fills the banner, fragment,
     * sales, buttons and prices. It is called from onCreate and on each pull-to-refresh.
     */
    private void queryDetailShop() {
        RestClient.apiService()
                .queryShopDetail(productId)
                .enqueue(new Callback<GoodShopDetailEntity>() {
                    @Override
                    public void onResponse(Call<GoodShopDetailEntity> call, Response<GoodShopDetailEntity> response) {
                        if (RestClient.processResponseError(DetailGoodsActivity2.this, response)) {

                            if (!response.body().getReturnData().isFission()) {
                                startActivity(new Intent(DetailGoodsActivity2.this, DetailGoodsActivity.class)
                                        .putExtra("productId", productId));
                                finish();
                                return;
                            }
                            // Assigned only after the fission check, so detailShop never holds a
                            // product that failed it.
                            detailShop = response.body().getReturnData();

                            // layout_none3 is hidden on every success response, whatever the
                            // state.
                            layout_none3.setVisibility(View.GONE);
                            // State 5 skips the normal detail views. Recommendations show only
                            // when isTop is set and the list is non-empty; otherwise layout_none
                            // is shown.
                            if (detailShop.getState() == 5) {
                                ptrMain.refreshComplete();
                                if (detailShop.isTop() && detailShop.getRecommendedProducts().getDataList().size() > 0) {
                                    layout_none.setVisibility(View.GONE);
                                    layout_none2.setVisibility(View.VISIBLE);
                                    //推荐商品列表
                                    if (listAdapter == null) {
                                        GridLayoutManager layoutManager = new GridLayoutManager(DetailGoodsActivity2.this, 3);
                                        recycler_get_empty.setNestedScrollingEnabled(false);
                                        recycler_get_empty.setLayoutManager(layoutManager);
                                        // The spacing spreads the width left after two height_9
                                        // margins and three height_120 cells over six gaps. For a
                                        // 1080 px screen with height_9 at 30 px and height_120 at
                                        // 300 px: (1080 - 60 - 900) / 6 = 20 px.
                                        int mSpacing = (DensityUtils.getDisplayWidth(DetailGoodsActivity2.this) -
                                                (int) (getResources().getDimension(R.dimen.height_9) * 2) -
                                                (int) (getResources().getDimension(R.dimen.height_120) * 3)) / 6;
                                        recycler_get_empty.addItemDecoration(new SpaceItemDecoration(mSpacing, 3));
                                        listAdapter = new ShopRecommendListAdapter(DetailGoodsActivity2.this);
                                        recycler_get_empty.setAdapter(listAdapter);
                                    }
                                    listAdapter.setData(detailShop.getRecommendedProducts().getDataList());


                                } else {//没有推荐的商品
                                    layout_none.setVisibility(View.VISIBLE);
                                    layout_none2.setVisibility(View.GONE);
                                }
                            } else {
                                //滚动的图片
                                ads.clear();
                                // ads is cleared and refilled in place because the handler and the
                                // page listener read this same list.
                                ads.addAll(detailShop.getMallProductImages());
                                setBannerview(ads);
                                // Uniform products need no spec query, so the refresh ends here.
                                // Others end it in getGoodCheckList's callback after the first
                                // spec query, which also sets productItemId and selectedSku.
                                if (detailShop.getUniform()!=0){
                                    ptrMain.refreshComplete();
                                }else {
                                    getGoodCheckList(true);//获取规格
                                }

                                // Re-measures after the new content so that nested_view matches
                                // ll_all's new height; the listener removes itself after one call.
                                ll_all.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                            ll_all.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        } else {
                                            ll_all.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                        }

                                        Util.setWidthAndHeight(nested_view, LinearLayout.LayoutParams.MATCH_PARENT, ll_all.getMeasuredHeight());
                                    }
                                });
                                // Rebuilds the fragment now that detailShop holds the loaded
                                // detail.
                                initFragmnet();
                                shop_name.setText(detailShop.getName());

                                int salesNum = detailShop.getSalesNum();
                                BigDecimal artworkBigDecimal = new BigDecimal(salesNum);
                                int totalSales = detailShop.getTotalSales();
                                BigDecimal saleBigDecimal = new BigDecimal(totalSales);
                                // Sales percentage: salesNum × 100 / totalSales, truncated to a
                                // whole number. For example, 37 sold of 120 gives 30.83…, which
                                // shows "已售30%".
                                BigDecimal zhealedBigDecimal = artworkBigDecimal.multiply(new BigDecimal(100)).divide(saleBigDecimal, 10, BigDecimal.ROUND_DOWN);
                                int zhaleBigDecimalBai = zhealedBigDecimal.setScale(0, BigDecimal.ROUND_DOWN).intValue();

                                // More sales than the total would give a value over 100, so that
                                // case is capped at 100%.
                                if (detailShop.getSalesNum() > detailShop.getTotalSales()) {
                                    tv_sales_bfb.setText("已售100%");
                                    my_progress.setProgress(100);
                                } else {
                                    tv_sales_bfb.setText("已售" + zhaleBigDecimalBai + "%");
                                    my_progress.setProgress(zhaleBigDecimalBai);
                                }

                                // Sold out once the sales reach the total; 199/200 still reads
                                // "正在疯抢".
                                if (artworkBigDecimal.compareTo(saleBigDecimal) >= 0) {
                                    tv_xs_state.setText("已售罄");
                                } else {
                                    tv_xs_state.setText("正在疯抢");
                                }


                                // Locale.US fixes "." as the decimal separator, which the
                                // lastIndexOf(".") span ranges below depend on, and the pattern
                                // always produces two decimals.
                                DecimalFormat decimalFormatzj = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));//格式化小数
                                decimalFormatzj.applyPattern("0.00");

                                // The first matching case wins: sold out, then zero stock, then
                                // the experience flag. A product that is both sold out and out of
                                // stock takes the sold-out branch.
                                if (detailShop.getSalesNum() >= detailShop.getTotalSales()) {
                                    tv_gone_btn.setVisibility(View.VISIBLE);
                                    tv_ty_btn.setVisibility(View.GONE);
                                    rt_zjgm.setVisibility(View.GONE);
                                } else if (detailShop.getStock() == 0) {
                                    tv_bh_ing.setVisibility(View.VISIBLE);
                                    tv_ty_btn.setVisibility(View.GONE);
                                    rt_zjgm.setVisibility(View.GONE);
                                } else {
                                    /**
                                     * 是否体验 0-体验商品，1-直接购买
                                     */
                                    if (detailShop.getExperience() == 0) {
                                        // Experience products show tv_ty_btn and hide direct
                                        // purchase and the purchase-limit label.
                                        tv_bh_ing.setVisibility(View.GONE);
                                        tv_gone_btn.setVisibility(View.GONE);
                                        tv_ty_btn.setVisibility(View.VISIBLE);
                                        rt_zjgm.setVisibility(View.GONE);
                                        tv_purchase_limit.setVisibility(View.GONE);
                                    } else {
                                        tv_ty_btn.setVisibility(View.GONE);
                                        rt_zjgm.setVisibility(View.VISIBLE);
                                        tv_purchase_limit.setVisibility(View.VISIBLE);
                                    }
                                }
                                // The main price follows the same flag. Experience products show
                                // the distribution price large and the regular price struck
                                // through in tv_price_b; others show the regular price large and
                                // the distribution price in tv_price_b, with the two title labels
                                // swapped.
                                if (detailShop.getExperience() == 0) {//0-体验商品，1-直接购买
                                    String productPrice = detailShop.getDistributionPrice() + "";
                                    BigDecimal bigDecimalPrice = new BigDecimal(productPrice);
                                    String priceFomat2 = decimalFormatzj.format(bigDecimalPrice);
                                    SpannableString sps = new SpannableString(priceFomat2);
                                    // The span enlarges only the integer digits. Its end index
                                    // comes from the formatted price string, so "12.5",
                                    // formatted as "12.50", enlarges the first 2 characters, "12".
                                    sps.setSpan(new RelativeSizeSpan(1.5f), 0, priceFomat2.lastIndexOf("."), 0);
                                    shop_price.setText(sps);

                                    // The struck-through price is written only when it is
                                    // non-empty and not "0.00"; otherwise tv_price_b keeps its
                                    // earlier text.
                                    if (!detailShop.getPrice().isEmpty() && !detailShop.getPrice().equals("0.00")) {
                                        tv_price_b.setText("￥" + detailShop.getPrice());
                                        tv_price_b.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                                    }
                                    title_ty.setText("体验价：");
                                    title_xs.setText("销售价：");
                                } else {
                                    title_ty.setText("销售价：");
                                    title_xs.setText("体验价：");
                                    String productPrice = detailShop.getPrice() + "";
                                    BigDecimal bigDecimalPrice = new BigDecimal(productPrice);
                                    String priceFomat2 = decimalFormatzj.format(bigDecimalPrice);
                                    SpannableString sps = new SpannableString(priceFomat2);
                                    sps.setSpan(new RelativeSizeSpan(1.5f), 0, priceFomat2.lastIndexOf("."), 0);
                                    shop_price.setText(sps);

                                    if (!detailShop.getDistributionPrice().isEmpty() && !detailShop.getDistributionPrice().equals("0.00")) {
                                        tv_price_b.setText("￥" + detailShop.getDistributionPrice());
                                    }
                                }

                                // A limit of 0 shows empty text; a limit of 3 shows 限购3件.
                                if (detailShop.getPurchaseLimit() == 0) {
                                    tv_purchase_limit.setText("");

                                } else {
                                    tv_purchase_limit.setText("限购" + detailShop.getPurchaseLimit() + "件");

                                }

                                // In this branch tv_zj_buy shows the regular price for both
                                // experience and direct products.
                                tv_zj_buy.setText("￥" + detailShop.getPrice());

                            }

                        } else {
                            // Error responses still end the refresh so the header closes.
                            ptrMain.refreshComplete();
                        }
                    }

                    @Override
                    public void onFailure(Call<GoodShopDetailEntity> call, Throwable t) {
                        ptrMain.refreshComplete();
                        RestClient.processNetworkError(DetailGoodsActivity2.this, t);
                    }
                });
    }


    /**
     * Builds a new HostelHomepageFragment from detailShop as it is at this moment, makes it the
     * only entry in fragmentArrayList, and sets a new SectionsPagerAdapter so the pager shows the
     * fresh instance. The Bundle set as its arguments is empty.
     */
    private void initFragmnet() {
        Bundle bundle = new Bundle();
        fragmentArrayList.clear();
        hostelHomepageFragment = new HostelHomepageFragment(detailShop);
        hostelHomepageFragment.setArguments(bundle);
        fragmentArrayList.add(hostelHomepageFragment);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Set up the ViewPager with the sections adapter.
        mViewPager.setAdapter(mSectionsPagerAdapter);
    }

    /**
     * Opens the mini program index page with productId, fromB=true, orgId, the saved authorization
     * token and type=5. miniprogramType comes from RestClient.TYPEWX.
     */
    void DialogToWxMinFission() {
        String authorization = SPUtil.getString("authorization");
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");//APP_ID 是自己的微信的appid
        WXLaunchMiniProgram.Req reqq = new WXLaunchMiniProgram.Req();
        reqq.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        reqq.path = "/pages/index/index?productId=" + productId + "&fromB=true&orgId=" + SPUtil.getString("orgId") +
                "&token=" + authorization + "&type=5";
        reqq.miniprogramType = RestClient.TYPEWX;//可用于测试不同版本的小程序
        wxapi.sendReq(reqq);
    }

    /**
     * Same launch as DialogToWxMinFission but with type=3; noWeChat builds the same path for its
     * browser fallback when typeInt is 1.
     */
    void DialogToWxMin() {
        String authorization = SPUtil.getString("authorization");
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");//APP_ID 是自己的微信的appid
        WXLaunchMiniProgram.Req reqq = new WXLaunchMiniProgram.Req();
        reqq.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        reqq.path = "/pages/index/index?productId=" + productId + "" +
                "&orgId=" + SPUtil.getString("orgId") +
                "&fromB=true" + "&token=" + authorization + "&type=3";
        reqq.miniprogramType = RestClient.TYPEWX;//可用于测试不同版本的小程序
        wxapi.sendReq(reqq);
    }

    /**
     * Launch with type=1 that also carries productItemId from the last spec query and amount=1;
     * noWeChat mirrors this path for any typeInt other than 1.
     */
    void appToWxMin() {

        String authorization = SPUtil.getString("authorization");
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");//APP_ID 是自己的微信的appid
        WXLaunchMiniProgram.Req reqq = new WXLaunchMiniProgram.Req();
        reqq.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        reqq.path = "pages/index/index?productId=" + productId +
                "&productItemId=" + productItemId +
                "&amount=1" + "&orgId=" + SPUtil.getString("orgId")
                + "&fromB=true" + "&token=" + authorization + "&type=1";
        reqq.miniprogramType = RestClient.TYPEWX;//可用于测试不同版本的小程序
        wxapi.sendReq(reqq);
    }

    /**
     * Shown when the WeChat client is missing. The left button only closes the dialog. The right
     * one closes it and opens Constants.C_URL plus a mini program path through an ACTION_VIEW
     * intent: the type=3 path for typeInt 1, and the path with productItemId, amount=1 and type=1
     * for any other value.
     */
    void noWeChat(int typeInt) {

        Dialog dialog = new DialogUtil(this).OneMsgDialog();
        TextView title = dialog.findViewById(R.id.tv_title);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView yes = dialog.findViewById(R.id.btn_left);
        TextView no = dialog.findViewById(R.id.btn_right);
        title.setText("提示");
        no.setText("确认");
        tv_msg.setText("未安装微信,点击前往H5商城");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                String authorization = SPUtil.getString("authorization");
                if (typeInt == 1) {//体验
                    intent.setData(Uri.parse(Constants.C_URL + "/pages/index/index?productId=" + productId + "" +
                            "&orgId=" + SPUtil.getString("orgId") +
                            "&fromB=true" + "&token=" + authorization + "&type=3"));
                } else {
                    intent.setData(Uri.parse(Constants.C_URL + "/pages/index/index?productId=" + productId +
                            "&productItemId=" + productItemId +
                            "&amount=1" + "&orgId=" + SPUtil.getString("orgId") +
                            "&fromB=true" + "&token=" + authorization + "&type=1"));
                }

                startActivity(intent);

            }
        });
        dialog.show();
    }


    /**
     * Runs on each focus gain and loss. hostelHomepageFragment is created in onCreate, so it is
     * set by the first call, and it is the instance from the latest initFragmnet.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        hostelHomepageFragment.initViewHeight();
    }

    /**
     * Page selection updates the counter, so index 1 of 4 pages shows 2/4. It also switches video
     * and auto-advance: page 0 resumes video and sets tag 0, and any other page pauses video and
     * sets tag 1.
     */
    private void initviewpager() {
        pager_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                tv_num_bann.setText((position + 1) + "/" + ads.size());
                if (position == 0) {
                    MyJzvdStd.goOnPlayOnResume();
                    tag = 0;
                } else {
                    MyJzvdStd.goOnPlayOnPause();
                    tag = 1;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Ticks start after 2 s and repeat every 5 s on the timer thread; each only posts a
        // message, and handler does the paging on the main thread.
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        timer.schedule(task, 2000, 5000);
    }

    /**
     * Rebuilds the banner views and a new BannerAdapter from picList. resType 4 entries get a
     * video player that is set up and started at once; all others get an image, loaded by Glide
     * only when the activity is not destroyed, since Glide refuses loads into a destroyed
     * activity.
     */
    protected void setBannerview(List<GoodShopDetailEntity.ProductImages> picList) {
        // The counter restarts at the first page along with the new adapter.
        tv_num_bann.setText("1/" + picList.size());
        mViewlist.clear();
        for (int i = 0; i < picList.size(); i++) {

            if (picList.get(i).getResType() == 4) {//视频
                @SuppressLint("InflateParams") final View view = LayoutInflater.from(this).inflate(R.layout.view_guide_video, null);
                final MyJzvdStd videoplayer = (MyJzvdStd) view.findViewById(R.id.videoplayer);
                videoplayer.setUp(picList.get(i).getLinkSource(), "", 0);
                videoplayer.startVideo();

                // The start button toggles based on tag. With tag 0, a player in state 6 or 0
                // restarts, and any other state pauses and sets tag 1; with tag 1, any state but 6
                // resumes and sets tag 0. Since tag also gates auto-advance, pausing the video
                // lets the timer start moving the banner.
                videoplayer.startButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tag == 0) {
                            if (videoplayer.state == 6 || videoplayer.state == 0) {
                                videoplayer.startVideo();
                            } else {
                                tag = 1;
                                MyJzvdStd.goOnPlayOnPause();
                            }
                        } else {
                            if (videoplayer.state != 6) {
                                tag = 0;
                                MyJzvdStd.goOnPlayOnResume();
                            }
                        }

                    }
                });
                mViewlist.add(view);
            } else {
                @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.view_guide_two, null);
                ImageView iv_center = (ImageView) view.findViewById(R.id.iv_center);
                if (!Util.isDestroy(this)) {//图片
                    Glide.with(this)
                            .load(picList.get(i).getLinkSource())
                            .into(iv_center);
                }
                mViewlist.add(view);
            }


        }
        pager_banner.setAdapter(new BannerAdapter(mViewlist));
    }


    /**
     * Releases every Jzvd player when the screen leaves the foreground; the banner timer is
     * stopped only in onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    /**
     * Cancelling the timer and clearing the handler's queue stops late ticks from paging a
     * destroyed banner; both happen before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Jzvd.backPress returns true when the player consumed the press, and then the activity stays
     * open.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Pages come straight from fragmentArrayList, and initFragmnet sets a new adapter after
     * changing that list. finishUpdate catches and prints any exception from the fragment
     * transaction instead of passing it to the caller.
     */
    class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentArrayList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentArrayList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            try {
                super.finishUpdate(container);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取规格信息
     */
    private void getGoodCheckList(boolean firstFlag) {

        // Queries price and stock for productId, quantity and the chosen spec values.
        // specificationIds is sent only when non-empty, so no ids go out until a full selection
        // has been made in the dialog. invite=false is added only while type is 2. The response
        // replaces data, dataValue, selectedSku and productItemId and refreshes the open dialog.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("productId", "" + productId);
        jsonObject.addProperty("quantity", "" + quantity);
        if (specificationIds.size() > 0) {
            jsonObject.add("specificationIds", specificationIds);
        }
        jsonObject.addProperty("sourceType", "1");
        jsonObject.addProperty("firstFlag", firstFlag);
        if (type == 2) {
            jsonObject.addProperty("invite", false);
        }
        RestClient.apiService().addShopSelect(jsonObject).enqueue(new Callback<GoodShopCheckEntity>() {
            @Override
            public void onResponse(Call<GoodShopCheckEntity> call, Response<GoodShopCheckEntity> response) {

                // The refresh ends before any check, so an empty body still closes the header; a
                // null body or null returnData leaves every field unchanged.
                ptrMain.refreshComplete();
                if (response.body() == null || response.body().getReturnData() == null) {
                    return;
                }
                data.clear();

                dataValue = response.body().getReturnData().getData();
                // dataValue and selectedSku point at the same result here; isHaveAccountNew later
                // copies dataValue back into selectedSku before opening the dialog.
                selectedSku = dataValue;
                data.addAll(response.body().getReturnData().getData().getSpecifications());

                // Concatenating with "" turns the item id into a string; getInviteNow, appToWxMin,
                // noWeChat and addCarGet all send it.
                productItemId = response.body().getReturnData().getData().getProductItemId() + "";

                // speName joins each group name with its selected value when the count of selected
                // values equals the group count. For groups 颜色 and 尺码 with 红 and L picked, it
                // becomes "颜色:红 尺码:L ". Names are paired by list position.
                String speName = "";
                if (data.size() > 0) {
                    List<String> temp = new ArrayList<String>();
                    for (GoodShopCheckEntity.Good good : data) {
                        for (int i = 0; i < good.getSpecificationValues().size(); i++) {
                            GoodShopCheckEntity.GoodValue goodValue = good.getSpecificationValues().get(i);
                            if (goodValue.isSelect()) {
                                temp.add(goodValue.getSpecificationValueName());
                            }
                        }
                    }

                    if (data.size() == temp.size()) {
                        for (int i = 0; i < temp.size(); i++) {
                            speName = speName + data.get(i).getSpecificationName() + ":" + temp.get(i) + " ";
                        }
                    }

                }


                // Dialog views exist only after ChooseDialog runs, so labels, price and stock are
                // refreshed only while the dialog is showing, using the same setup as
                // ChooseDialog.
                if (chooseDialog != null && chooseDialog.isShowing()) {
                    if (detailShop.getIsSale() == 1) {
                        tv_pre_sale.setVisibility(View.VISIBLE);
                    } else {
                        tv_pre_sale.setVisibility(View.GONE);
                    }


                    DecimalFormat decimalFormatzj = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));//格式化小数
                    decimalFormatzj.applyPattern("0.00");

                    /**
                     * 是否体验 0-体验商品，1-直接购买
                     */
                    if (detailShop.getExperience()==0){
                        tv_fission_ty.setText("体验价：");
                        tv_fission_xs_title.setText("销售价：");

                        tv_sure_ty.setText("立即体验");
                        String productPrice=detailShop.getDistributionPrice()+"";
                        BigDecimal bigDecimalPrice = new BigDecimal(productPrice);
                        String priceFomat2=  decimalFormatzj.format(bigDecimalPrice);
                        SpannableString sps = new SpannableString(priceFomat2);
                        // Dialog version of the price span, at 1.27x instead of 1.5x. The end
                        // index is again the position of the last "." in the formatted price string.
                        sps.setSpan(new RelativeSizeSpan(1.27f), 0, priceFomat2.lastIndexOf("."), 0);
                        tv_sum.setText(sps);

                        tv_fission_xs.setText("￥" + detailShop.getPrice());
                        tv_fission_xs.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

                        tv_num.setEnabled(false);
                        iv_add.setEnabled(false);
                        iv_del.setEnabled(false);
                    }else {
                        if (type == 0) { //直接购买
                            tv_sure_ty.setText("直接购买");
                            tv_num.setEnabled(true);
                            iv_add.setEnabled(true);
                            iv_del.setEnabled(true);
                        } else {//邀请
                            tv_sure_ty.setText("确认邀请");
                            tv_num.setEnabled(false);
                            iv_add.setEnabled(false);
                            iv_del.setEnabled(false);
                        }


                        tv_fission_ty.setText("销售价：");
                        tv_fission_xs_title.setText("体验价：");

                        String productPrice=detailShop.getPrice()+"";
                        BigDecimal bigDecimalPrice = new BigDecimal(productPrice);
                        String priceFomat2=  decimalFormatzj.format(bigDecimalPrice);
                        SpannableString sps = new SpannableString(priceFomat2);
                        sps.setSpan(new RelativeSizeSpan(1.27f), 0, priceFomat2.lastIndexOf("."), 0);
                        tv_sum.setText(sps);
                        tv_fission_xs.setText("￥" + detailShop.getDistributionPrice());

                    }



                    // Stock text comes from the new result, for example 库存：8件.
                    if (selectedSku != null) {
                        tv_max.setText("库存：" + selectedSku.getStock() + "件");
                    }
                }
            }

            @Override
            public void onFailure(Call<GoodShopCheckEntity> call, Throwable t) {
                RestClient.processNetworkError(DetailGoodsActivity2.this, t);
                ptrMain.refreshComplete();
            }
        });
    }

    /**
     * msg and msg1 are reset when the dialog opens and on each spec click.
     */
    int msg = 0;
    int msg1 = 0;
    /**
     * Mode of the open spec dialog, set by ChooseDialog. For non-experience products, 0 enables
     * quantity editing and direct purchase, while any other value locks the quantity and makes the
     * confirm button start the invitation flow. getGoodCheckList adds invite=false for 2.
     */
    int type = 0;

    /**
     * Builds and shows the bottom spec dialog, then binds its views to fields so getGoodCheckList
     * can update them later. It resets quantity to 1, stores type, shows prices as queryDetailShop
     * does, lists data through DialogShopListAdapter and wires the quantity controls against
     * selectedSku. detailShop must be loaded before it is called.
     */
    private void ChooseDialog(Activity context, int type) {
        msg = 0;
        msg1 = 0;
        quantity = 1;
        this.type = type;
        chooseDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_add_shop_car_fission, null);
        chooseDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        chooseDialog.setCanceledOnTouchOutside(true);
        chooseDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = chooseDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // The height set just above is replaced by 62% of the display height, so a 2000 px display
        // gives a 1240 px dialog.
        attributes.height = (int) (getWindowManager().getDefaultDisplay().getHeight() * 0.62);
        chooseDialog.getWindow().setAttributes(attributes);
        chooseDialog.show();


        RecyclerView specificationsRec = chooseDialog.findViewById(R.id.rec_cc);

        RoundedImageView iv_good = chooseDialog.findViewById(R.id.iv_good);
        if (!Util.isDestroy(DetailGoodsActivity2.this)) {
            Glide
                    .with(context)
                    .load(detailShop.getImage())
                    .transform(new RoundedCorners(10))
                    .placeholder(R.mipmap.ivoccupation_nor)
                    .into(iv_good);
        }

        ImageView close_iv = chooseDialog.findViewById(R.id.close_iv);
        tv_sum = (TextView) chooseDialog.findViewById(R.id.tv_sum);
        tv_max = chooseDialog.findViewById(R.id.tv_max);
        tv_fission_ty = chooseDialog.findViewById(R.id.tv_fission_ty);
        tv_fission_xs_title = chooseDialog.findViewById(R.id.tv_fission_xs_title);
        tv_fission_xs = chooseDialog.findViewById(R.id.tv_fission_xs);
        tv_sure_ty = chooseDialog.findViewById(R.id.tv_sure_ty);
        tv_num = chooseDialog.findViewById(R.id.tv_num);
        iv_add = chooseDialog.findViewById(R.id.iv_add);
        iv_del = chooseDialog.findViewById(R.id.iv_del);
        tv_pre_sale = chooseDialog.findViewById(R.id.tv_pre_sale);
        if (detailShop.getIsSale() == 1) {
            tv_pre_sale.setVisibility(View.VISIBLE);
        } else {
            tv_pre_sale.setVisibility(View.GONE);
        }

        DecimalFormat decimalFormatzj = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));//格式化小数
        decimalFormatzj.applyPattern("0.00");

        /**
         * 是否体验 0-体验商品，1-直接购买
         */
        if (detailShop.getExperience()==0){
            // Same labels and price span as the dialog refresh in getGoodCheckList, set here for
            // the first showing.
            tv_fission_ty.setText("体验价：");
            tv_fission_xs_title.setText("销售价：");

            tv_sure_ty.setText("立即体验");
            String productPrice=detailShop.getDistributionPrice()+"";
            BigDecimal bigDecimalPrice = new BigDecimal(productPrice);
            String priceFomat2=  decimalFormatzj.format(bigDecimalPrice);
            SpannableString sps = new SpannableString(priceFomat2);
            sps.setSpan(new RelativeSizeSpan(1.27f), 0, priceFomat2.lastIndexOf("."), 0);
            tv_sum.setText(sps);

            tv_fission_xs.setText("￥" + detailShop.getPrice());
            tv_fission_xs.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

            tv_num.setEnabled(false);
            iv_add.setEnabled(false);
            iv_del.setEnabled(false);
        }else {

            // Only type 0 allows changing the quantity; other types keep it at the value set
            // below.
            if (this.type == 0) { //直接购买
                tv_sure_ty.setText("直接购买");
                tv_num.setEnabled(true);
                iv_add.setEnabled(true);
                iv_del.setEnabled(true);
            } else {//邀请
                tv_sure_ty.setText("确认邀请");
                tv_num.setEnabled(false);
                iv_add.setEnabled(false);
                iv_del.setEnabled(false);
            }


            tv_fission_ty.setText("销售价：");
            tv_fission_xs_title.setText("体验价：");

            String productPrice=detailShop.getPrice()+"";
            BigDecimal bigDecimalPrice = new BigDecimal(productPrice);
            String priceFomat2=  decimalFormatzj.format(bigDecimalPrice);
            SpannableString sps = new SpannableString(priceFomat2);
            sps.setSpan(new RelativeSizeSpan(1.27f), 0, priceFomat2.lastIndexOf("."), 0);
            tv_sum.setText(sps);
            tv_fission_xs.setText("￥" + detailShop.getDistributionPrice());

        }



        // selectedSku holds the result of the last spec query. Without one, the stock text and
        // quantity reset below are skipped.
        if (selectedSku != null) {
            tv_max.setText("库存：" + selectedSku.getStock() + "件");
        }


        LinearLayoutManager specificationsLayout = Util.getRecyclerViewManager(false, context);
        specificationsLayout.setSmoothScrollbarEnabled(true);
        specificationsLayout.setAutoMeasureEnabled(true);
        specificationsRec.setLayoutManager(specificationsLayout);
        addAdapter = new DialogShopListAdapter(context);
        specificationsRec.setAdapter(addAdapter);
        specificationsRec.setHasFixedSize(true);
        specificationsRec.setNestedScrollingEnabled(false);
        // Selection state lives in the isSelect flags of the objects held in data.
        addAdapter.setData(data);
        // a is the group index and b the value index within it. Only value b in group a becomes
        // selected; the other groups keep their flags.
        addAdapter.clickItem(new DialogShopListAdapter.onClic() {
            @Override
            public void getId(String spec_name, int a, int b) {
                msg = 0;
                msg1 = 0;

                for (int j = 0; j < data.get(a).getSpecificationValues().size(); j++) {
                    GoodShopCheckEntity.GoodValue goodValue = data.get(a).getSpecificationValues().get(j);
                    if (j == b) {
                        goodValue.setSelect(true);
                    } else {
                        goodValue.setSelect(false);
                    }
                }

                // selectedValues and specificationIds are rebuilt on every click, and
                // specificationIds gets a new array so earlier ids are dropped even when nothing
                // new is added.
                selectedValues.clear();
                specificationIds = new JsonArray();
                for (int i = 0; i < data.size(); i++) {
                    //判断每个集合中是否有选中的,如果有则提取出来
                    for (GoodShopCheckEntity.GoodValue goodValue : data.get(i).getSpecificationValues()) {
                        if (goodValue.isSelect()) {
                            selectedValues.add(goodValue);
                        }
                    }
                }
                StringBuilder sb = new StringBuilder();

                // Ids are collected only when every group has a selection. A partial selection
                // leaves specificationIds empty and sends no request.
                if (selectedValues.size() <= 0 || selectedValues.size() != data.size()) {
                } else {
                    for (GoodShopCheckEntity.GoodValue value : selectedValues) {
                        sb.append(value.getSpecificationValueId()).append(",");
                        specificationIds.add(value.getSpecificationValueId());
                    }
                }

                // A full selection triggers a spec query with firstFlag false, which updates
                // price, stock and productItemId in the open dialog.
                if (specificationIds.size() > 0) {
                    getGoodCheckList(false);
                }
            }
        });
        // selectedValues is rebuilt from the selections already in data when the dialog opens.
        if (data.size() > 0) {
            selectedValues.clear();
            for (int i = 0; i < data.size(); i++) {
                //判断每个集合中是否有选中的,如果有则提取出来
                for (GoodShopCheckEntity.GoodValue goodValue : data.get(i).getSpecificationValues()) {
                    if (goodValue.isSelect()) {
                        selectedValues.add(goodValue);
                    }
                }
            }
        }

        /**
         * 控制加减号
         */

        if (selectedSku != null) {
            // With stock the quantity starts at 1, and with none at 0; without selectedSku the
            // field keeps its current text.
            if (selectedSku.getStock() > 0) {
                nowNum = 1;
                tv_num.setText(1 + "");
            } else {
                nowNum = 0;
                tv_num.setText(0 + "");
            }
        }
        tv_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (tv_num.getText() != null && !"".equals(tv_num.getText().toString()) && tv_num.getText().toString().isEmpty()) {
                    tv_num.setText("1");
                    tv_num.setSelection(tv_num.getText().toString().length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typed values are clamped: 0 becomes 1, and a value above the limit becomes the
                // limit. The limit is the purchase limit when isPurchase is true, else the stock,
                // and a limit of 0 turns off the upper clamp. With a limit of 3, typing 5 shows 3.
                // Each setText here fires this watcher again, and the second pass sees a value
                // already in range.
                if (s.length() > 0) {
                    //重新判断当前设置的购买数量是否超限
                    nowNum = Integer.valueOf(tv_num.getText().toString().trim());

                    if (nowNum == 0) {
                        nowNum = 1;
                        tv_num.setText("1");
                        tv_num.setSelection(tv_num.getText().toString().length());
                    } else {
                        int purchaseLimit = 0;
                        if (selectedSku.isPurchase()) {//当值为true时，说明存在限购
                            purchaseLimit = selectedSku.getPurchaseLimit();
                        } else {
                            purchaseLimit = selectedSku.getStock();// getStock 库存
                        }

                        if (purchaseLimit > 0 && purchaseLimit < Integer.parseInt(String.valueOf(tv_num.getText()))) {
                            tv_num.setText(purchaseLimit + "");
                            tv_num.setSelection(tv_num.getText().toString().length());
                        }
                    }

                }
            }

        });
        // The plus button caps at stock, not at the purchase limit: with stock 3 and nowNum 3 it
        // shows the toast and stays at 3, and below that it adds one. quantity follows nowNum for
        // the next spec query.
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //重新设置最大购买值

                maxNum = selectedSku.getStock();

                if (nowNum >= maxNum) {
                    Util.toast(context, "已超过购买上限");
                }
                if (nowNum < maxNum) {
                    nowNum += 1;
                }
                tv_num.setText(String.valueOf(nowNum));
                quantity = nowNum;
            }
        });
        // The minus button stops at 1, and quantity changes only when it steps down.
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nowNum > 1) {
                    nowNum -= 1;
                    tv_num.setText(String.valueOf(nowNum));
                    quantity = nowNum;
                }
            }
        });

        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.dismiss();
            }
        });
        // Experience products go to the mini program; for others, type 0 goes to the mini program
        // and any other type starts getInvitationTask.
        tv_sure_ty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailShop.getExperience()==0){
                    //体验商品，进入体验购买小程序界面
                    DialogToWxMinFission();
                }else {
                    //非体验商品：type为0直接购买，否则进入邀请流程
                    if (DetailGoodsActivity2.this.type == 0) { //直接购买

                        DialogToWxMinFission();
                    } else {//邀请
                        getInvitationTask();

                    }
                }

            }
        });
    }


    /**
     * Adds the product to the cart with quantity and, when it is known, productItemId. Return code
     * 1000091 opens BindLoginCActivity and stops; 0000 shows a success toast; any other code shows
     * the server's message.
     */
    private void addCarGet() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("productId", "" + productId);
        jsonObject.addProperty("quantity", "" + quantity);
        if (!productItemId.isEmpty()) {
            jsonObject.addProperty("productItemId", productItemId);
        }
        RestClient.apiService().addShopCarGet(jsonObject).enqueue(new Callback<GoodShopCheckEntity>() {
            @Override
            public void onResponse(Call<GoodShopCheckEntity> call, Response<GoodShopCheckEntity> response) {
                if (response.body() != null && response.body().getReturnCode() != null && response.body().getReturnCode().equals("1000091")) {

                    Intent intent = new Intent(DetailGoodsActivity2.this, BindLoginCActivity.class);
                    startActivity(intent);
                    return;
                }
                if (response.body().getReturnCode().equals("0000")) {
                    ToastUtils.showToastShort("加入购物车成功");
                } else {
                    ToastUtils.showToastShort("" + response.body().getReturnMessage());
                }


            }

            @Override
            public void onFailure(Call<GoodShopCheckEntity> call, Throwable t) {
                RestClient.processNetworkError(DetailGoodsActivity2.this, t);

            }
        });
    }
    /**
     * Last answer from haveAccount, written by both account checks.
     */
    private boolean hasAccount = false;

    /**
     * Checks the account with haveAccount("1"). With an account it asks ShareSDK whether the
     * WeChat client is valid: typeInt 1 launches DialogToWxMin and other values launch appToWxMin,
     * and a missing client falls back to noWeChat with 1 or 2. No account, or an error response,
     * opens BindLoginCActivity.
     */
    private void isHaveAccount(int typeInt) {
        RestClient.apiService().haveAccount("1").enqueue(new Callback<BaseIsEntity>() {
            @Override
            public void onResponse(Call<BaseIsEntity> call, Response<BaseIsEntity> response) {
                if (RestClient.processResponseError(DetailGoodsActivity2.this, response)) {
                    hasAccount = response.body().returnData;
                    if (hasAccount) {//已有账号
                        Platform platform = null;
                        platform = ShareSDK.getPlatform(Wechat.NAME);
                        if (typeInt == 1) {// 1-体验小程序
                            if (!platform.isClientValid()) {
                                noWeChat(1);
                            } else {
                                DialogToWxMin();
                            }
                        } else {
                            if (!platform.isClientValid()) {
                                noWeChat(2);
                            } else {
                                appToWxMin();
                            }
                        }


                    } else {
                        Intent intent = new Intent(DetailGoodsActivity2.this, BindLoginCActivity.class);
                        startActivity(intent);
                    }

                } else {
                    Intent intent = new Intent(DetailGoodsActivity2.this, BindLoginCActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<BaseIsEntity> call, Throwable t) {
                RestClient.processNetworkError(DetailGoodsActivity2.this, t);
            }
        });
    }


    /**
     * Account check before buying. An off-shelf product (nonzero isOffShelf) or zero stock shows
     * 商品已失效 and stops. Uniform products go straight to addCarGet; others open the spec dialog.
     * Without an account, or on an error response, BindLoginCActivity opens.
     */
    private void isHaveAccountNew(int typeInt) {
        RestClient.apiService().haveAccount("1").enqueue(new Callback<BaseIsEntity>() {
            @Override
            public void onResponse(Call<BaseIsEntity> call, Response<BaseIsEntity> response) {
                if (RestClient.processResponseError(DetailGoodsActivity2.this, response)) {
                    hasAccount = response.body().returnData;
                    if (hasAccount) {//已有账号
                        if (detailShop.getIsOffShelf() != 0) {
                            ToastUtils.showToastShort("商品已失效");
                            return;
                        }
                        if (detailShop.getStock() == 0) {
                            ToastUtils.showToastShort("商品已失效");
                            return;
                        }
                        if (productItemId == null || detailShop == null) return;
                        if (detailShop.getUniform() != 0) {// 1 是统购商品
                            addCarGet();
                        } else {
                            //打开规格选择
                            typInt = 2;
                            // The dialog reads stock and limits from selectedSku, so it is reset to
                            // the latest spec result before opening.
                            selectedSku = dataValue;
                            // Type 1 opens the dialog with the quantity locked, and for
                            // non-experience products its confirm button starts the invitation
                            // flow.
                            ChooseDialog(DetailGoodsActivity2.this, 1);
                        }

                    } else {
                        Intent intent = new Intent(DetailGoodsActivity2.this, BindLoginCActivity.class);
                        startActivity(intent);
                    }

                } else {
                    Intent intent = new Intent(DetailGoodsActivity2.this, BindLoginCActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<BaseIsEntity> call, Throwable t) {
                RestClient.processNetworkError(DetailGoodsActivity2.this, t);
            }
        });
    }


    /**
     * Callbacks of NewHeaderRefreshView's openClos interface; none of them acts on this screen.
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
     * Shifts each grid cell right by space times its column index and adds nothing on the other
     * sides. With 3 columns and space 20, adapter position 5 is in column 2 and gets a left offset
     * of 40.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int space;
        private final int column;

        public SpaceItemDecoration(int space, int column)
        {
            this.space = space;
            this.column = column;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
        {
            int column = parent.getChildAdapterPosition(view) % this.column;
            outRect.left = space * column;
        }
    }



    /**
     * Ids of the selected spec values, sent by getGoodCheckList when non-empty. The spec click
     * handler replaces it and fills it only when every group has a selection.
     */
    JsonArray specificationIds = new JsonArray();
    /**
     * Item id from the last spec query, empty before one; addCarGet sends it only when non-empty.
     */
    private String productItemId = "";
    /**
     * Selected values across all spec groups, rebuilt when the dialog opens and on each spec
     * click.
     */
    private List<GoodShopCheckEntity.GoodValue> selectedValues = new ArrayList<>();
    /**
     * Last spec query result; isHaveAccountNew restores selectedSku from it.
     */
    private GoodShopCheckEntity.Data dataValue;
    private int typInt = 1;
    /**
     * 购买数量
     */
    int quantity = 1;

    /**
     * Quantity shown in the dialog; the buttons and the text watcher change it, and the plus and
     * minus buttons copy it into quantity.
     */
    int nowNum = 0;
    /**
     * Upper bound for the plus button, reloaded from selectedSku's stock on each press.
     */
    int maxNum = 1;
    /**
     * Spec groups from the last spec query, each holding its values and their selection flags.
     */
    ArrayList<GoodShopCheckEntity.Good> data = new ArrayList<>();
    /**
     * Read by the dialog for stock and purchase limit; set by each successful spec query and by
     * isHaveAccountNew.
     */
    GoodShopCheckEntity.Data selectedSku;


}
