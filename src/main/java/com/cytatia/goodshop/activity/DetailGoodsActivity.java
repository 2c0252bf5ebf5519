/*
 * Shows one product's detail page and lets the user share it, add it to the cart or buy it.
 * onCreate starts several independent Retrofit requests, and their callbacks fill detailShop,
 * shareEntity, sharePrice and whetherToPayMarginBean in whatever order they return.
 * queryDetailShop renders the page and, for multi-spec goods, calls getGoodCheckList, which stores
 * the spec data in dataValue, selectedSku, data and productItemId. ChooseDialog builds a bottom
 * sheet over that shared state, and each complete spec choice in it re-runs getGoodCheckList,
 * which then updates the open sheet. Buy actions first ask the server through haveAccount and then
 * open a WeChat mini program or a browser page, cart actions post addCarGet, and a Timer posts to
 * a main-thread Handler every five seconds to advance the image banner.
 */
package com.cytatia.goodshop.activity;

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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.cytatia.goodshop.adapter.ProviderChooseProductAdapter;
import com.cytatia.goodshop.adapter.ShopRecommendListAdapter;
import com.cytatia.goodshop.adapter.banner.BannerAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.BaseIsEntity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.CheckProductPointsRewardEntity;
import com.cytatia.goodshop.bean.GoodShopCheckEntity;
import com.cytatia.goodshop.bean.GoodShopDetailEntity;
import com.cytatia.goodshop.bean.ImageListProductByIdEntity;
import com.cytatia.goodshop.bean.MarginOrderBean;
import com.cytatia.goodshop.bean.StringEntity;
import com.cytatia.goodshop.bean.WhetherToPayMarginBean;
import com.cytatia.goodshop.fragment.HostelHomepageFragment;
import com.cytatia.goodshop.global.Constants;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.DensityUtils;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.MyJzvdStd;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ShareDialog;
import com.cytatia.goodshop.util.ToastUtils;
import com.cytatia.goodshop.util.Util;
import com.cytatia.goodshop.view.SDAdaptiveTextView;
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
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商品详情页
 */
public class DetailGoodsActivity extends BaseActivity implements NewHeaderRefreshView.openClos {
    /**
     * Visible only when detailShop.getIsSale() equals 1. Both the post() runnable and the
     * name-splitting layout listener in queryDetailShop set this; tapping it opens preSaleDialog
     * with the product's pre-sale rules.
     */
    @BindView(R.id.rl_guarantee)
    RelativeLayout rl_guarantee;
    /**
     * Recommendation grid for a product shown normally; queryDetailShop gives it a 3-column
     * GridLayoutManager and a SpaceItemDecoration when listAdapter is first created there.
     */
    @BindView(R.id.recycler_get)
    RecyclerView recycler_get;
    /**
     * Recommendation grid used in place of recycler_get when the detail's state is 5, inside
     * layout_none2.
     */
    @BindView(R.id.recycler_get_empty)
    RecyclerView recycler_get_empty;
    /**
     * Together with layout_none2 and layout_none3 these cover the empty states: layout_none3 is
     * hidden on any successful detail load, and for state 5 one of layout_none (no
     * recommendations) or layout_none2 (with recommendations) is made visible and the other
     * hidden.
     */
    @BindView(R.id.layout_none)
    LinearLayout layout_none;
    @BindView(R.id.layout_none2)
    LinearLayout layout_none2;
    @BindView(R.id.layout_none3)
    LinearLayout layout_none3;
    /**
     * Created lazily by the first detail response that has recommendations and kept afterwards, so
     * later refreshes only call setData and the item decoration is not added again.
     */
    ShopRecommendListAdapter listAdapter;
    /**
     * Receives the loading image from Glide in onCreate.
     */
    @BindView(R.id.iv_progress)
    ImageView iv_progress;
    @BindView(R.id.tv_buy_btn)
    TextView tv_buy_btn;
    /**
     * Entry to the cart sheet; getIsEspecially hides it when the server returns true, and
     * onViewClicked opens ChooseDialog in mode 1 from it.
     */
    @BindView(R.id.rl_cart)
    RelativeLayout rl_shop;
    /**
     * ll_going_btn, tv_done_btn and tv_gone_btn take the place of the buy and share buttons:
     * queryDetailShop shows tv_done_btn for isOffShelf 1, ll_going_btn for isOffShelf 2, and
     * tv_gone_btn when stock is 0.
     */
    @BindView(R.id.ll_going_btn)
    LinearLayout ll_going_btn;
    @BindView(R.id.tv_done_btn)
    TextView tv_done_btn;
    @BindView(R.id.tv_gone_btn)
    TextView tv_gone_btn;

    /**
     * Adapter of the spec list inside the sheet; ChooseDialog makes a new one on each call and
     * hands it the shared data list.
     */
    private DialogShopListAdapter addAdapter;
    /**
     * The most recent sheet. getGoodCheckList looks up views inside it and refreshes them only
     * while isShowing() is true, so a closed sheet is left untouched.
     */
    private Dialog chooseDialog;
    @BindView(R.id.rl_shop_more)
    RelativeLayout rl_shop_more;
    @BindView(R.id.ll_z)
    LinearLayout ll_z;
    @BindView(R.id.tv_price_z)
    TextView tv_price_z;
    /**
     * Its scroll position feeds ptrScrollY through onScrollChangeListener, which decides whether
     * pull-to-refresh may start.
     */
    @BindView(R.id.stickyNavLayout)
    StickyNavLayout stickyNavLayout;
    /**
     * This holds the latest spec response. selectedSku points at the same object whenever the sheet is
     * opened.
     */
    private GoodShopCheckEntity.Data dataValue;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.pager_banner)
    ScrollViewPager pager_banner;
    @BindView(R.id.tv_num_bann)
    TextView tv_num_bann;
    /**
     * Shows the freight text chosen by postage type: the freight price for type 0, one fixed text
     * for type 1 and another for any other type.
     */
    @BindView(R.id.tv_free)
    TextView tv_free;// 重量  颜色尺码
    /**
     * Filled by getShare; toShare returns at once while it is still null, so the share sheet
     * cannot open before that request succeeds. Its first product image is passed to ShareDialog.
     */
    ImageListProductByIdEntity.ReturnData shareEntity;
    @BindView(R.id.shop_price)
    TextView shop_price;
    @BindView(R.id.iv_shop)
    ImageView iv_shop;
    @BindView(R.id.iv_site)
    ImageView iv_site;
    @BindView(R.id.shop_name)
    SDAdaptiveTextView shop_name;
    @BindView(R.id.tv_price_b)
    TextView tv_price_b;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;

    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.nested_view)
    NestedScrollView nested_view;
    /**
     * Shows the chosen spec summary. isHaveAccountNew compares its trimmed text with a literal to
     * decide between opening the sheet and adding to the cart directly.
     */
    @BindView(R.id.tv_classify)
    TextView tv_classify; //选择商品类型
    @BindView(R.id.tv_buy_num)
    TextView tv_buy_num;
    @BindView(R.id.tv_address)
    TextView tv_address;
    /**
     * Points to the main button of the sheet last built by ChooseDialog. getGoodCheckList writes
     * to it only inside its isShowing() branch, where ChooseDialog has already bound it.
     */
    private TextView tv_btn;
    @BindView(R.id.tv_warehouse_name)
    TextView tv_warehouse_name;
    @BindView(R.id.rl_warehouse)
    RelativeLayout rl_toolbar;
    int page = 0;

    /**
     * Rebuilt by every initFragmnet call; onWindowFocusChanged and the rb_about and rb_photos
     * clicks call into whichever instance is current.
     */
    private HostelHomepageFragment hostelHomepageFragment;
    /**
     * Null until the first detail response that does not redirect. toShare, ChooseDialog,
     * preSaleDialog and most click branches read it, so they rely on that response having arrived.
     */
    private GoodShopDetailEntity.Data detailShop;
    /**
     * Replaced in onCreate by the "productId" intent extra, then sent with every product request
     * and placed in the share, mini program and browser URLs.
     */
    private String productId = "";
    /**
     * Set by whetherToPayMargin. toShare passes its paid flag to ShareDialog, and MainShare
     * reports a share only when that flag is non-zero.
     */
    WhetherToPayMarginBean.ReturnData whetherToPayMarginBean;

    /**
     * Whole-number part of the share reward from getSharePrice. It is 0 until that request returns
     * and also when the server sends nothing.
     */
    int sharePrice = 0;
    /**
     * Last vertical offset reported by stickyNavLayout; checkCanDoRefresh refuses a pull while it
     * is above 0, so a pull in mid-page does not start a refresh.
     */
    private float ptrScrollY;
    private StickyNavLayout.OnScrollChangeListener onScrollChangeListener
            = new StickyNavLayout.OnScrollChangeListener() {
        @Override
        public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollY) {
            // Only the offset is kept; start and end events are ignored.
            ptrScrollY = scrollY;
        }

        @Override
        public void onScrollStart() {

        }

        @Override
        public void onScrollEnd() {

        }
    };
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Built by initFragmnet over fragmentArrayList. A new instance is set on each call, so the
     * pager drops fragments built from an older detailShop.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * Holds exactly one HostelHomepageFragment after each initFragmnet call, since the list is
     * cleared before the add.
     */
    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * Banner pages; setBannerview clears and refills it with one view per banner item before
     * wrapping it in a new BannerAdapter.
     */
    private List<View> mViewlist = new ArrayList<>();
    /**
     * Banner items from the last detail response. The handler and the page counter read its size,
     * and queryDetailShop clears and refills it in place.
     */
    List<GoodShopDetailEntity.ProductImages> ads = new ArrayList<>();
    /**
     * Auto-advance switch read by handler: 1 lets a timer tick move the banner and 0 makes ticks
     * do nothing. onPageSelected sets 0 on the first page and 1 elsewhere, and the video start
     * button flips it too, so after a swipe away from page 0 the banner cycles until it wraps back
     * to page 0.
     */
    int tag = 0;
    /**
     * One timer for the activity's life. Its TimerTask runs on the timer's own thread, so it only
     * posts a Message and leaves view changes to handler; onDestroy cancels it.
     */
    private final Timer timer = new Timer();
    private TimerTask task;
    /**
     * The no-argument constructor binds to the looper of the thread that creates the activity, the
     * main thread, so it may touch pager_banner. Each tick moves one page and wraps: with 3 banner
     * items and item 2 current, it goes back to item 0.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (tag == 1) {
                //设置界面
                if (pager_banner.getCurrentItem() == ads.size() - 1) { //如果到了最后一个界面
                    pager_banner.setCurrentItem(0); //设置为第一个界面
                } else {
                    pager_banner.setCurrentItem(pager_banner.getCurrentItem() + 1); //否则滑动到下一个界面
                }

            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_goods);
        // Views are bound before any request starts, because the callbacks write to them. The
        // requests below are asynchronous and may complete in any order; initFragmnet runs here
        // with detailShop still null and runs again once the detail arrives.
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // getStringExtra returns null when the extra is missing, and that null then replaces the
        // empty default.
        productId = getIntent().getStringExtra("productId");
        // Loads the loading image resource, caching only the decoded resource on disk.
        Glide.with(this).load(R.mipmap.head_load).diskCacheStrategy(
                DiskCacheStrategy.RESOURCE).into(iv_progress);
        initView();
        initFragmnet();
        getShare();
        initviewpager();
        queryDetailShop();
        getIsEspecially();


        getSharePrice();
        // tag is 0 after initviewpager, so the timer ticks starting 2 s later leave page 0 in
        // place until the user changes page.
        tag = 0;
        whetherToPayMargin();
    }


    /**
     * Asks whether the margin has been paid. An unpaid account flagged as especially is recorded
     * locally with whetherPaid 1, so ShareDialog and MainShare treat it like a paying account.
     */
    void whetherToPayMargin() {

        RestClient.apiService()
                .whetherToPayMargin(
                        "1")
                .enqueue(new Callback<WhetherToPayMarginBean>() {
                    @Override
                    public void onResponse(Call<WhetherToPayMarginBean> call, Response<WhetherToPayMarginBean> response) {
                        // processResponseError is the gate: the body is read only when it returns
                        // true, and any other outcome is left to that helper.
                        if (RestClient.processResponseError(DetailGoodsActivity.this, response)) {
                            whetherToPayMarginBean = response.body().getReturnData();
                            if (whetherToPayMarginBean.getWhetherPaid() == 0 && whetherToPayMarginBean.isEspecially()) {
                                whetherToPayMarginBean.setWhetherPaid(1);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<WhetherToPayMarginBean> call, Throwable t) {
                        RestClient.processNetworkError(DetailGoodsActivity.this, t);
                    }
                });
    }

    //    获取商品分享金额接口
    void getSharePrice() {
        // Loads the share reward for this product and keeps its whole-number part. "12.85" becomes
        // 12 because ROUND_DOWN cuts toward zero, and null or "" gives 0. Text that is not a
        // decimal number makes the BigDecimal constructor throw inside the callback.
        RestClient.apiService()
                .checkProductPointsReward(
                        productId)
                .enqueue(new Callback<CheckProductPointsRewardEntity>() {
                    @Override
                    public void onResponse(Call<CheckProductPointsRewardEntity> call, Response<CheckProductPointsRewardEntity> response) {
                        if (RestClient.processResponseError(DetailGoodsActivity.this, response)) {
                            CheckProductPointsRewardEntity entity = response.body();
                            String totalEarning = entity.getReturnData();
                            if (totalEarning == null || totalEarning.equals("")) {
                                sharePrice = 0;
                            } else {
                                BigDecimal bigDecimal = new BigDecimal(totalEarning);
                                sharePrice = bigDecimal.setScale(0, BigDecimal.ROUND_DOWN).intValue();
                            }


                        }
                    }

                    @Override
                    public void onFailure(Call<CheckProductPointsRewardEntity> call, Throwable t) {
                        RestClient.processNetworkError(DetailGoodsActivity.this, t);
                    }
                });
    }

    void getShare() {
        RestClient.apiService()
                .selectImageListProductById(
                        productId)
                .enqueue(new Callback<ImageListProductByIdEntity>() {
                    @Override
                    public void onResponse(Call<ImageListProductByIdEntity> call, Response<ImageListProductByIdEntity> response) {
                        if (RestClient.processResponseError(DetailGoodsActivity.this, response)) {
                            // Stored as returned; toShare reads its share content and first
                            // product image.
                            shareEntity = response.body().getReturnData();

                        }
                    }

                    @Override
                    public void onFailure(Call<ImageListProductByIdEntity> call, Throwable t) {
                        RestClient.processNetworkError(DetailGoodsActivity.this, t);
                    }
                });
    }


    /**
     * Needs shareEntity, detailShop and whetherToPayMarginBean, which come from three separate
     * requests. The share text is the server's share content, or the product name when that
     * content is empty, and it is passed to the dialog twice. The dialog's callbacks route to
     * margin payment, the income list, the poster, a share report and link copy; the others do
     * nothing.
     */
    void toShare() {
        if (shareEntity == null) {
            return;
        }
        String shareText = "";
        if (shareEntity.getShareContent().equals("")) {
            shareText = detailShop.getName();
        } else {
            shareText = shareEntity.getShareContent();
        }

        // Appends the query values without encoding: for productId 42 and a stored orgId of 7 the
        // link ends with "id=42&orgId=7&isShare=true".
        String url = Constants.SHAREGOODDETAIL
                + "id="
                + productId
                + "&orgId="
                + SPUtil.getString("orgId")
                + "&isShare="
                + "true";
        ShareDialog shareDialog = new ShareDialog(DetailGoodsActivity.this,
                detailShop.getRecommendedProducts().getCompanyName() + "向你推荐好物",
                shareText,
                shareEntity.getProductImageList().get(0),
                shareText,
                url, false, "", sharePrice, whetherToPayMarginBean.getWhetherPaid(),
                0, new ShareDialog.OnClickViewGet() {
            @Override
            public void unLock() {
                // Starts the margin order flow through createOrder.
                createOrder();
            }

            @Override
            public void towxLive() {

            }

            @Override
            public void invitationQrcode() {

            }

            @Override
            public void toPyqActivity() {
                // Opens the income list for this product.
                Intent intent = new Intent(DetailGoodsActivity.this, ShareIncomeListActivity.class);
                intent.putExtra("productId", productId);
                startActivity(intent);

            }

            @Override
            public void refreshUrl() {

            }

            @Override
            public void createPic() {
                // The poster screen gets prices as strings built with + "", so their text is
                // whatever the detail object's getters return.
                Intent intent = new Intent(DetailGoodsActivity.this, SharePosterNewActivity.class);
                intent.putExtra("productId", productId);
                intent.putExtra("goodName", detailShop.getName());
                intent.putExtra("goodPrice", detailShop.getPrice() + "");
                intent.putExtra("goodPriceBefore", detailShop.getMarketPrice() + "");

                intent.putExtra("huiyuanPrice", detailShop.getDistributionPrice() + "");
                intent.putExtra("accordingButton", detailShop.isSwitch());

                startActivity(intent);
            }

            @Override
            public void mainShare() {
                MainShare();
            }

            @Override
            public void urlCopyGet() {
                // The confirmation toast appears only when Util.copy reports success.
                if (Util.copy(DetailGoodsActivity.this, url)) {
                    Util.toast(DetailGoodsActivity.this, "复制成功");
                }
            }

            @Override
            public void showQrcode() {

            }
        });
        shareDialog.creat(3).show();
    }

    /**
     * Sends the share report only when the margin flag is non-zero and the stored SourceType is
     * not 2. The response goes to processResponseError and nothing else changes.
     */
    void MainShare() {
        if (!(whetherToPayMarginBean.getWhetherPaid() == 0) && !(SPUtil.getInt("SourceType") == 2)) {

            RestClient.apiService()
                    .mainShare(
                            "1")
                    .enqueue(new Callback<BaseJSON>() {
                        @Override
                        public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                            RestClient.processResponseError(DetailGoodsActivity.this, response);
                        }

                        @Override
                        public void onFailure(Call<BaseJSON> call, Throwable t) {
                            RestClient.processNetworkError(DetailGoodsActivity.this, t);
                        }
                    });

        }
    }

    /**
     * Sizes nested_view to ll_all's measured height once the first layout pass has finished. The
     * listener removes itself first, because resizing causes another layout pass that would
     * otherwise call it again; below Jelly Bean the older method name is used. It then wires the
     * pull-to-refresh header and handler.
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
                //此时已经完成了绘制
                Util.setWidthAndHeight(nested_view, ViewGroup.LayoutParams.MATCH_PARENT, ll_all.getMeasuredHeight());

            }
        });
        pager_banner.setNestedpParent(ptrMain);
        stickyNavLayout.setOnScrollChangeListener(onScrollChangeListener);


        // The header serves as both header view and UI handler, so it receives pull progress and
        // state changes from ptrMain.
        NewHeaderRefreshView headerView = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(headerView);
        ptrMain.addPtrUIHandler(headerView);

        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // A pull reloads the detail. The spinner is stopped later by refreshComplete in
                // the uniform branch, in getGoodCheckList's callback or in onFailure.
                queryDetailShop();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a refresh only while the sticky layout is at its top, then defers to the
                // default content check.
                if (ptrScrollY > 0) {
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
    }


    /**
     * Loads the detail and renders the page from it. A fission product is handed to
     * DetailGoodsActivity2, and state 5 shows only the empty layouts and recommendations.
     * Otherwise it fills price, banner, address, freight, sales, spec summary, recommendations and
     * shop, then picks the button set. Several blocks set the same views in turn, so the last
     * block to run wins; for example, the isAccordingButton block decides ll_z's final visibility.
     */
    private void queryDetailShop() {
        RestClient.apiService().queryShopDetail(productId).enqueue(new Callback<GoodShopDetailEntity>() {
            @Override
            public void onResponse(Call<GoodShopDetailEntity> call, Response<GoodShopDetailEntity> response) {
                if (RestClient.processResponseError(DetailGoodsActivity.this, response)) {
                    //处理详情页跳转
                    if (response.body().getReturnData().isFission()) {
                        // The redirect finishes this screen so that back does not return to it,
                        // and it returns before detailShop is assigned.
                        startActivity(new Intent(DetailGoodsActivity.this, DetailGoodsActivity2.class).
                                putExtra("productId", productId));
                        finish();
                        return;
                    }

                    detailShop = response.body().getReturnData();

                    layout_none3.setVisibility(View.GONE);
                    // State 5 returns early, before prices, buttons or the fragment are set.
                    if (detailShop.getState() == 5) {
                        if (detailShop.isTop() && detailShop.getRecommendedProducts().getDataList().size() > 0) {
                            layout_none.setVisibility(View.GONE);
                            layout_none2.setVisibility(View.VISIBLE);
                            if (listAdapter == null) {
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(DetailGoodsActivity.this, 3);
                                recycler_get_empty.setNestedScrollingEnabled(false);
                                recycler_get_empty.setLayoutManager(gridLayoutManager);
                                // Gap between grid cells: the screen width minus two side margins
                                // of height_9 and three cells of height_120, split over 6. With a
                                // 1080 px screen, 27 px margins and 320 px cells this is (1080 -
                                // 54 - 960) / 6 = 11 px.
                                int decorationWidth = (DensityUtils.getDisplayWidth(DetailGoodsActivity.this) - (int) (getResources().getDimension(R.dimen.height_9) * 2) - (int) (getResources().getDimension(R.dimen.height_120) * 3)) / (3 * 2);
                                recycler_get_empty.addItemDecoration(new SpaceItemDecoration(decorationWidth, 3));
                                listAdapter = new ShopRecommendListAdapter(DetailGoodsActivity.this);
                                recycler_get_empty.setAdapter(listAdapter);
                            }
                            listAdapter.setData(detailShop.getRecommendedProducts().getDataList());
                        } else {
                            layout_none.setVisibility(View.VISIBLE);
                            layout_none2.setVisibility(View.GONE);
                        }
                        return;
                    }
                    // Locale.US symbols keep "." as the decimal separator, which the span end
                    // below searches for; in a locale that uses "," lastIndexOf(".") would return
                    // -1 and give setSpan an invalid end.
                    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    String style = "0.00";
                    df.applyPattern(style);
                    SpannableString spannableString = new SpannableString(df.format(new BigDecimal("" + detailShop.getPrice())));
                    // Only the integer part is drawn at 1.5x. The span ends at the "." of the
                    // two-decimal text shown: for a price of 12.5 the text is "12.50" and "12" is
                    // enlarged.
                    spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, spannableString.toString().lastIndexOf("."), 0);
                    shop_price.setText(spannableString);
                    // The struck-through market price is shown only when it is non-empty and not
                    // "0.00"; otherwise tv_price_b keeps its previous text.
                    if (!detailShop.getMarketPrice().isEmpty() && !detailShop.getMarketPrice().equals("0.00")) {
                        tv_price_b.setText("￥" + detailShop.getMarketPrice());
                        tv_price_b.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线

                    }
                    shop_name.setText(detailShop.getName());
                    // Runs after the name view has been laid out. It sets the guarantee row from
                    // isSale and then applies the adaptive text.
                    shop_name.post(new Runnable() {
                        @Override
                        public void run() {
                            if (detailShop.getIsSale() == 1) {
                                rl_guarantee.setVisibility(View.VISIBLE);
                            } else {
                                rl_guarantee.setVisibility(View.GONE);

                            }
                            shop_name.setAdaptiveText(detailShop.getName());
                        }
                    });

                    tv_warehouse_name.setText(detailShop.getDepotName());
                    // Cleared and refilled in place, so a refresh replaces the banner items
                    // instead of adding to them.
                    ads.clear();
                    ads.addAll(detailShop.getMallProductImages());
                    setBannerview(ads);

                    // An empty address hides both the address text and its icon.
                    if (detailShop.getAddress().equals("") || detailShop.getAddress().isEmpty()) {
                        tv_address.setVisibility(View.GONE);
                        iv_site.setVisibility(View.GONE);

                    } else {
                        iv_site.setVisibility(View.VISIBLE);
                        tv_address.setVisibility(View.VISIBLE);
                        tv_address.setText(detailShop.getAddress());
                    }

                    if (detailShop.getPostageType() == 0) {//固定运费
                        tv_free.setText(detailShop.getFreightPrice() + "");
                    } else if (detailShop.getPostageType() == 1) {
                        tv_free.setText("免运费");
                    } else {
                        tv_free.setText("买家到付");
                    }

                    tv_buy_num.setText("已售" + detailShop.getSales() + "件");


                    // A non-zero uniform means a single default spec: the summary is fixed and the
                    // refresh ends here. For 0 the spec list is fetched with firstFlag true, and
                    // its callback ends the refresh.
                    if (detailShop.getUniform() != 0) {
                        tv_classify.setText("已选：默认");
                        ptrMain.refreshComplete();
                    } else {
                        getGoodCheckList(true);
                    }
                    // Same grid setup as the state-5 branch but on recycler_get. listAdapter is
                    // shared, so whichever branch runs first creates it.
                    if (detailShop.isTop() && detailShop.getRecommendedProducts().getDataList().size() > 0) {
                        rl_shop_more.setVisibility(View.VISIBLE);
                        if (listAdapter == null) {
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(DetailGoodsActivity.this, 3);
                            recycler_get.setNestedScrollingEnabled(false);
                            recycler_get.setLayoutManager(gridLayoutManager);
                            int decorationWidth = (DensityUtils.getDisplayWidth(DetailGoodsActivity.this) - (int) (getResources().getDimension(R.dimen.height_9) * 2) - (int) (getResources().getDimension(R.dimen.height_120) * 3)) / (3 * 2);
                            recycler_get.addItemDecoration(new SpaceItemDecoration(decorationWidth, 3));
                            listAdapter = new ShopRecommendListAdapter(DetailGoodsActivity.this);
                            recycler_get.setAdapter(listAdapter);
                        }
                        listAdapter.setData(detailShop.getRecommendedProducts().getDataList());
                    } else {
                        rl_shop_more.setVisibility(View.GONE);
                    }
                    if (detailShop.getRecommendedProducts() != null) {
                        // Glide.with throws for a destroyed activity, hence the isDestroy check.
                        // The logo bypasses both caches, so a changed logo is fetched again.
                        if (!Util.isDestroy(DetailGoodsActivity.this))
                            Glide.with(DetailGoodsActivity.this).load(detailShop.getRecommendedProducts().getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).
                                    placeholder(R.mipmap.ivoccupation_nor).into(iv_shop);
                        tv_shop_name.setText(detailShop.getRecommendedProducts().getCompanyName());
                    }
                    // Measures again after the content has been filled, so nested_view matches
                    // ll_all's new height.
                    ll_all.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                ll_all.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                ll_all.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                            //此时已经完成了绘制
                            int width = ViewGroup.LayoutParams.MATCH_PARENT;
                            int height = ll_all.getMeasuredHeight();
                            Util.setWidthAndHeight(nested_view, width, height);

                        }
                    });

                    tv_share.setText("分享赚" + detailShop.getDistributionReward() + "元");
                    // The prefix is 3 characters, so the span covers only the reward: reward
                    // "5.20" gives a span from 3 to 7 drawn at 14 dp. The spanned builder replaces
                    // the plain text set just before.
                    SpannableStringBuilder builder2 = new SpannableStringBuilder("分享赚" + detailShop.getDistributionReward() + "元");
                    builder2.setSpan(new AbsoluteSizeSpan(Util.dip2px(DetailGoodsActivity.this, 14)), 3, detailShop.getDistributionReward().length() + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tv_share.setText(builder2);

                    // ll_z's visibility here is provisional; the self-employed and
                    // isAccordingButton blocks below set it again.
                    if (!detailShop.getDistributionReward().equals("0.00")) {
                        ll_z.setVisibility(View.VISIBLE);
                        tv_price_z.setText("￥" + detailShop.getDistributionReward());
                    } else {
                        ll_z.setVisibility(View.GONE);

                    }
                    tv_buy.setText("自购省" + detailShop.getDistributionReward() + "元");
                    SpannableStringBuilder builder = new SpannableStringBuilder("自购省" + detailShop.getDistributionReward() + "元");
                    builder.setSpan(new AbsoluteSizeSpan(Util.dip2px(DetailGoodsActivity.this, 14)), 3, detailShop.getDistributionReward().length() + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tv_buy.setText(builder);
                    // Rebuilds the detail fragment now that detailShop is loaded.
                    initFragmnet();
                    // isOffShelf 1 and 2 each show their own status control and hide share and
                    // buy. Any other value shows buy, changes its text for pre-sale, and shows
                    // share unless the product is an activity type.
                    if (detailShop.getIsOffShelf() == 1) {
                        tv_done_btn.setVisibility(View.VISIBLE);
                        ll_going_btn.setVisibility(View.GONE);
                        tv_share.setVisibility(View.GONE);
                        tv_buy.setVisibility(View.GONE);
                    } else if (detailShop.getIsOffShelf() == 2) {
                        ll_going_btn.setVisibility(View.VISIBLE);
                        tv_done_btn.setVisibility(View.GONE);
                        tv_share.setVisibility(View.GONE);
                        tv_buy.setVisibility(View.GONE);
                    } else {
                        tv_buy.setVisibility(View.VISIBLE);
                        if (detailShop.getIsSale() == 1) {
                            tv_buy.setText("立即预购");

                        }
                        if (detailShop.isActivityType()) {
                            tv_share.setVisibility(View.GONE);
                        } else {
                            tv_share.setVisibility(View.VISIBLE);
                        }
                        tv_done_btn.setVisibility(View.GONE);
                        ll_going_btn.setVisibility(View.GONE);
                        tv_buy.setBackground(getResources().getDrawable(R.drawable.bg_shoping_bug));
                    }
                    // A self-employed product that is on shelf uses tv_buy_btn alone and hides the
                    // share-reward buttons.
                    if (detailShop.isSelfEmployed() && detailShop.getIsOffShelf() != 1 && detailShop.getIsOffShelf() != 2) {
                        tv_buy_btn.setVisibility(View.VISIBLE);
                        tv_buy.setVisibility(View.GONE);
                        tv_share.setVisibility(View.GONE);
                        ll_z.setVisibility(View.GONE);

                    } else {
                        tv_buy_btn.setVisibility(View.GONE);
                        ll_z.setVisibility(View.VISIBLE);
                    }
                    // A null isAccordingButton hides ll_z; otherwise its value decides, overriding
                    // the earlier settings.
                    if (detailShop.isAccordingButton() == null) {
                        ll_z.setVisibility(View.GONE);
                    } else {
                        if (detailShop.isAccordingButton()) {
                            ll_z.setVisibility(View.VISIBLE);
                        } else {
                            ll_z.setVisibility(View.GONE);

                        }
                    }
                    // Zero stock shows tv_gone_btn: for other sellers only while the product is on
                    // shelf, and for self-employed products in any case, where tv_buy_btn is also
                    // hidden.
                    if (detailShop.getStock() == 0 && !detailShop.isSelfEmployed() && detailShop.getIsOffShelf() != 1 && detailShop.getIsOffShelf() != 2) {
                        tv_gone_btn.setVisibility(View.VISIBLE);
                        tv_buy.setVisibility(View.GONE);
                        tv_share.setVisibility(View.GONE);
                    } else {
                        tv_gone_btn.setVisibility(View.GONE);
                        if (detailShop.getStock() == 0 && detailShop.isSelfEmployed()) {
                            tv_gone_btn.setVisibility(View.VISIBLE);
                            tv_buy.setVisibility(View.GONE);
                            tv_share.setVisibility(View.GONE);
                            tv_buy_btn.setVisibility(View.GONE);

                        } else {
                            tv_gone_btn.setVisibility(View.GONE);
                        }
                    }
                    // After layout, autoSplitText may return a re-wrapped name. Only a non-empty
                    // result replaces the text and repeats the guarantee row check.
                    shop_name.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            shop_name.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            String newName = ProviderChooseProductAdapter.autoSplitText(shop_name);

                            if (!TextUtils.isEmpty(newName)) {
                                if (detailShop.getIsSale() == 1) {
                                    rl_guarantee.setVisibility(View.VISIBLE);
                                } else {
                                    rl_guarantee.setVisibility(View.GONE);

                                }
                                shop_name.setText(newName);
                            }
                        }
                    });


                }
            }

            @Override
            public void onFailure(Call<GoodShopDetailEntity> call, Throwable t) {
                // A failed load still stops the refresh spinner before the error is reported.
                ptrMain.refreshComplete();
                RestClient.processNetworkError(DetailGoodsActivity.this, t);
            }
        });

    }


    /**
     * The return data is cast to boolean: true hides the cart entry and false shows it.
     */
    private void getIsEspecially() {
        RestClient.apiService()
                .getIsEspecially()
                .enqueue(new Callback<StringEntity>() {
                    @Override
                    public void onResponse(Call<StringEntity> call, Response<StringEntity> response) {
                        if (RestClient.processResponseError(DetailGoodsActivity.this, response)) {
                            boolean isEspecially = (boolean) response.body().getReturnData();
                            if (isEspecially) {
                                rl_shop.setVisibility(View.GONE);
                            } else {
                                rl_shop.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<StringEntity> call, Throwable t) {
                        RestClient.processNetworkError(DetailGoodsActivity.this, t);
                    }
                });
    }


    /**
     * 初始化详情Fragment
     */
    private void initFragmnet() {
        // Creates a new fragment from the current detailShop, which is null on the call from
        // onCreate, and a new pager adapter so that the pager reloads. The Bundle passed as
        // arguments is empty.
        Bundle bundle = new Bundle();
        fragmentArrayList.clear();

        hostelHomepageFragment = new HostelHomepageFragment(detailShop);
        hostelHomepageFragment.setArguments(bundle);

        fragmentArrayList.add(hostelHomepageFragment);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mSectionsPagerAdapter);

    }

    @OnClick({R.id.rb_about, R.id.rb_photos, R.id.iv_add_car, R.id.layout_home, R.id.rl_guarantee, R.id.tv_enter_shop, R.id.layout_car, R.id.rl_cart, R.id.tv_share, R.id.tv_buy, R.id.tv_good_more, R.id.tv_good_more_empty, R.id.rl_warehouse, R.id.tv_buy_btn})
    public void onViewClicked(View view) {
        // Dispatches every bound click; branches that read detailShop need the detail response to
        // have arrived.
        switch (view.getId()) {
            case R.id.rb_about:
                // The fragment scrolls to section 1 or 2.
                hostelHomepageFragment.initCheckScroll(1);
                break;
            case R.id.rb_photos:
                hostelHomepageFragment.initCheckScroll(2);
                break;
            case R.id.iv_add_car:
                //加入购物车
                isHaveAccountNew(1);
                break;
            case R.id.rl_warehouse:
                // Opens the warehouse product list with the depot name, the depot id as a string
                // and the activity flag.
                Intent intent2 = new Intent(this, GoodsFromWarehouseActivity.class);
                intent2.putExtra("depotName", detailShop.getDepotName());
                intent2.putExtra("depotId", detailShop.getDepotId() + "");
                intent2.putExtra("activityType", detailShop.isActivityType());
                startActivity(intent2);

                break;
            case R.id.tv_buy:

                // The off-shelf toast is shown, and the account check below runs in either case.
                if (detailShop.getIsOffShelf() > 0) {
                    ToastUtils.showToastShort("该商品已下架");
                }
                //立即购买
                isHaveAccount(1);
                break;
            case R.id.tv_buy_btn:
                isHaveAccount(1);
                break;
            case R.id.layout_car:
                //购物车
                String token1 = SPUtil.getString("authorization");
                String NickName1 = SPUtil.getString("NickName");
                String mobile1 = SPUtil.getString("mobile");
                // Builds the web shop URL with the token, orgId, mobile and nickname encoded.
                // outTime is (getTimeStamp() + 86400) * 1000, so a timestamp of 1,000,000 gives
                // 1,086,400,000. This variant adds type=2; the home variant below omits it.
                String url1 = Constants.WEBSHOPPAGE
                        + "isApp=1"
                        + "&appPlat="
                        + "android"
                        + "&authorization="
                        + Uri.encode(token1)
                        + "&orgId="
                        + Uri.encode(SPUtil.getString("orgId"))
                        + "&outTime="
                        + (Util.getTimeStamp()
                        + 86400L) * 1000L
                        + "&userName="
                        + Uri.encode(mobile1)
                        + "&companyName="
                        + Uri.encode(NickName1)
                        + "&isActivity="
                        + 0
                        + "&appHeight="
                        + 0
                        + "&type=" + 2
                ;

                // exitShop runs before the web shop opens, and this screen finishes so that back
                // does not return here.
                MyApplication.getInstance().exitShop();
                Intent intent3 = new Intent(DetailGoodsActivity.this, ShopWebActivity.class);

                intent3.putExtra("url", url1);
                intent3.putExtra("isClose", "isCheck");
                startActivity(intent3);
                finish();
                break;
            case R.id.tv_enter_shop:
            case R.id.layout_home:
                //首页
                String token = SPUtil.getString("authorization");
                String NickName = SPUtil.getString("NickName");
                String mobile = SPUtil.getString("mobile");
                // Same URL as the cart branch, without the type parameter.
                String url = Constants.WEBSHOPPAGE
                        + "isApp=1"
                        + "&appPlat="
                        + "android"
                        + "&authorization="
                        + Uri.encode(token)
                        + "&orgId="
                        + Uri.encode(SPUtil.getString("orgId"))
                        + "&outTime="
                        + (Util.getTimeStamp()
                        + 86400L) * 1000L
                        + "&userName="
                        + Uri.encode(mobile)
                        + "&companyName="
                        + Uri.encode(NickName)
                        + "&isActivity="
                        + 0
                        + "&appHeight="
                        + 0;
                MyApplication.getInstance().exitShop();

                Intent intent = new Intent(DetailGoodsActivity.this, ShopWebActivity.class);

                intent.putExtra("url", url);
                intent.putExtra("isClose", "isCheck");
                startActivity(intent);
                finish();
                break;
            case R.id.tv_share:
                //分享
                toShare();
                break;
            case R.id.rl_cart:
                //购物车
                if (detailShop.getIsOffShelf() != 0) {
                    return;
                }
                if (detailShop.getStock() == 0) {
                    return;
                }
                if (detailShop.getIsOffShelf() > 0) {
                    break;
                }
                // The sheet opens in cart mode only for an on-shelf product with stock, and only
                // once getGoodCheckList has stored dataValue. dataValue stays null for a product
                // whose uniform is non-zero, so the sheet does not open for it.
                if (dataValue != null) {
                    typInt = 1;
                    selectedSku = dataValue;
                    ChooseDialog(DetailGoodsActivity.this, 1, 0);
                }
                break;
            case R.id.tv_good_more:
            case R.id.tv_good_more_empty:
                // isFastClick filters repeated taps; the orgId comes from the first recommended
                // product.
                if (Util.isFastClick()) {
                    Intent intent1 = new Intent(this, GoodMoreActivity.class);
                    intent1.putExtra("orgId", detailShop.getRecommendedProducts().getDataList().get(0).getOrgId() + "").putExtra("productId", productId);
                    startActivity(intent1);
                }
                break;
            case R.id.rl_guarantee:
                preSaleDialog();
                break;
            default:
                break;

        }
    }

    /**
     * Opens the mini program home with productId, orgId, token and type=3 but no item id.
     * isHaveAccount(1) uses it when the WeChat client is valid.
     */
    void DialogToWxMin() {
        String authorization = SPUtil.getString("authorization");

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id

        req.path ="/pages/index/index?productId=" + productId + "&orgId=" + SPUtil.getString("orgId") + "&fromB=true&token=" + authorization + "&type=3";
        req.miniprogramType = RestClient.TYPEWX;
        iwxapi.sendReq(req);
    }

    /**
     * Like DialogToWxMin, but adds productItemId and amount=1 and uses type=1. isHaveAccount uses
     * it for any argument other than 1.
     */
    void appToWxMin() {
        String authorization = SPUtil.getString("authorization");

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id

        req.path = "pages/index/index?productId="
                + productId + "&productItemId=" + productItemId + "&amount=1&orgId="
                + SPUtil.getString("orgId") + "&fromB=true&token=" + authorization+"&type=1";
        req.miniprogramType = RestClient.TYPEWX;
        iwxapi.sendReq(req);

    }

    /**
     * Shown when WeChat is not installed. The confirm button opens in a browser the path the mini
     * program would get: type=3 for i equal to 1, and the item-specific type=1 path otherwise. The
     * left button only dismisses the dialog.
     */
    void noWeChat(int i) {


        Dialog dialog = new DialogUtil(this).OneMsgDialog();

        TextView title = dialog.findViewById(R.id.tv_title);
        TextView msg = dialog.findViewById(R.id.tv_msg);

        TextView tv_left = dialog.findViewById(R.id.btn_left);
        TextView tv_right = dialog.findViewById(R.id.btn_right);
        title.setText("提示");
        tv_right.setText("确认");

        msg.setText("未安装微信,点击前往H5商城");
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);

                String token = SPUtil.getString("authorization");
                intent.setData(
                        i == 1
                                ? Uri.parse(
                                Constants.C_URL + "/pages/index/index?productId="
                                        + productId + "&orgId="
                                        + SPUtil.getString("orgId") + "&fromB=true&token=" + token + "&type=3")
                                : Uri.parse(Constants.C_URL
                                + "/pages/index/index?productId="
                                + productId + "&productItemId=" + productItemId + "&amount=1&orgId="
                                + SPUtil.getString("orgId") + "&fromB=true&token=" + token + "&type=1"));
                startActivity(intent);
            }
        });
        dialog.show();


    }

    /**
     * Runs on every focus change, whether focus is gained or lost, and lets the fragment recompute
     * its height.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        hostelHomepageFragment.initViewHeight();
    }

    /**
     * Page changes update the 1-based counter (position 2 of 5 shows "3/5"), resume video on page
     * 0 and pause it on other pages, and set tag. The task first fires after 2000 ms and then
     * every 5000 ms.
     */
    private void initviewpager() {
        pager_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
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
            public void onPageScrollStateChanged(int i) {

            }
        });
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
     * banner轮播
     */
    protected void setBannerview(List<GoodShopDetailEntity.ProductImages> bannerList) {
        // Builds one page per item: resType 4 becomes a video player that starts at once, and any
        // other type becomes an image loaded by Glide. A new BannerAdapter is set on each call,
        // and the counter restarts at "1/" plus the item count.
        tv_num_bann.setText("1" + "/" + bannerList.size());
        mViewlist.clear();
        for (int i = 0; i < bannerList.size(); i++) {
            if (bannerList.get(i).getResType() == 4) {
                final View view = LayoutInflater.from(this).inflate(R.layout.view_guide_video, null);
                MyJzvdStd videoplayer = view.findViewById(R.id.videoplayer);
                videoplayer.setUp(bannerList.get(i).getLinkSource(), "", 0);
                videoplayer.startVideo();
                // With tag 0, a player in state 6 or 0 starts again, and any other state pauses
                // playback and sets tag to 1. With tag 1, any state other than 6 resumes playback
                // and sets tag to 0. The same tag drives auto-advance.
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
                final View view = LayoutInflater.from(this).inflate(R.layout.view_guide_two, null);
                ImageView imageView = view.findViewById(R.id.iv_center);
                if (!Util.isDestroy(this))
                    Glide.with(this).load(bannerList.get(i).getLinkSource()).
                            into(imageView);
                mViewlist.add(view);
            }

        }
        BannerAdapter bannerAdapter = new BannerAdapter(mViewlist);
        pager_banner.setAdapter(bannerAdapter);
    }


    /**
     * Required by NewHeaderRefreshView.openClos; this screen does nothing on these events.
     */
    @Override
    public void missTop() {

    }

    @Override
    public void cloase() {

    }

    @Override
    public void open() {

    }

    /**
     * Serves fragmentArrayList to mViewPager. getItemPosition keeps the default
     * POSITION_UNCHANGED, and initFragmnet refreshes pages by setting a new adapter.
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
            // Exceptions thrown by super.finishUpdate are printed and dropped, so they do not end
            // the screen.
            try {
                super.finishUpdate(container);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /* 自定义recycleview间隙  */
    @SuppressWarnings("all")
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Shifts each grid cell right by space times its column index: with space 11 and 3
         * columns, positions 0, 1 and 2 get 0, 11 and 22 px, and position 3 starts again at 0.
         */
        private final int space;
        private final int column;

        public SpaceItemDecoration(int space, int column) {
            this.space = space;
            this.column = column;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            final int index = parent.getChildAdapterPosition(view) % column;
            outRect.left = space * index;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen releases all video players.
        Jzvd.releaseAllVideos();

    }

    @Override
    public void onDestroy() {
        // Cancelling the timer and clearing pending messages before super.onDestroy keeps queued
        // banner ticks from reaching the pager afterwards.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() reports that it handled the press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();

    }


    /**
     * Sent by getGoodCheckList and addCarGet. ChooseDialog resets it to 1, and only the plus and
     * minus buttons change it; typed text does not.
     */
    int quantity = 1; //数量
    /**
     * Spec groups from the last spec response. The sheet adapter gets this same list, so setSelect
     * changes made in the click handler show there.
     */
    ArrayList<GoodShopCheckEntity.Good> data = new ArrayList<>();
    /**
     * Values currently marked selected across all groups, rebuilt when the sheet opens and on each
     * value click.
     */
    private List<GoodShopCheckEntity.GoodValue> selectedValues = new ArrayList<>();
    GoodShopCheckEntity.Data selectedSku;
    /**
     * Count shown in the sheet. It is set from stock when the sheet opens and updated by the plus
     * and minus buttons and by typed text.
     */
    int nowNum = 0;
    /**
     * Upper bound, recomputed on each plus click.
     */
    int maxNum = 1;
    int nowNum1 = 1;

    int msg = 0;
    int msg1 = 0;
    /**
     * Ids of the full selection. Each value click replaces the array, and the array stays set
     * after the sheet closes, so later spec requests from queryDetailShop also carry these ids.
     */
    JsonArray specificationIds = new JsonArray();
    /**
     * Item id from the last spec response, turned into text with + "". addCarGet sends it only
     * when it is non-empty, and appToWxMin puts it in the path.
     */
    private String productItemId = "";
    /**
     * Set to 1 by the cart entry and to 2 by isHaveAccountNew before the sheet opens.
     * getGoodCheckList uses it to pick ll_share or ll_buy_car when the refreshed spec has stock.
     */
    private int typInt = 1;  //1加入购物车 2加入预算单
    /**
     * Last answer from haveAccount.
     */
    private boolean hasAccount = false;


    /**
     * 获取商品信息，及可选规格
     */
    private void getGoodCheckList(boolean isList) {
        // Posts productId and quantity as strings, specificationIds only when non-empty,
        // sourceType "1" and firstFlag. isList is true for the first load from queryDetailShop and
        // false after a value click. The callback replaces dataValue, selectedSku, data and
        // productItemId, rewrites the summary and refreshes an open sheet.
        JsonObject jo = new JsonObject();
        jo.addProperty("productId", "" + productId);
        jo.addProperty("quantity", "" + quantity);
        if (specificationIds.size() > 0) {
            jo.add("specificationIds", specificationIds);
        }

        jo.addProperty("sourceType", "1");
        jo.addProperty("firstFlag", isList);
        RestClient.apiService()
                .addShopSelect(
                        jo)
                .enqueue(new Callback<GoodShopCheckEntity>() {
                    @Override
                    public void onResponse(Call<GoodShopCheckEntity> call, Response<GoodShopCheckEntity> response) {
                        // The spinner stops before the body is checked, so an empty response still
                        // ends the refresh.
                        ptrMain.refreshComplete();
                        if (response.body() == null || response.body().getReturnData() == null) {
                            return;
                        }

                        data.clear();
                        dataValue = response.body().getReturnData().getData();
                        selectedSku = dataValue;
                        // Both branches copy the same specs and productItemId, so isList only
                        // affects the request.
                        if (isList) {
                            data.addAll(response.body().getReturnData().getData().getSpecifications());
                            productItemId = response.body().getReturnData().getData().getProductItemId() + "";
                        } else {
                            data.addAll(response.body().getReturnData().getData().getSpecifications());
                            productItemId = response.body().getReturnData().getData().getProductItemId() + "";
                        }
                        if (data.size() > 0) {
                            //改变规格名称
                            List<String> getStrings = new ArrayList<>();
                            // Collects the selected value names in group order. When their count
                            // equals the group count, each name is paired with its group: groups
                            // Color and Size with Red and L selected give "Color:Red Size:L ".
                            // Otherwise the server's combined text is used.
                            for (GoodShopCheckEntity.Good good : data) {
                                for (int i = 0; i < good.getSpecificationValues().size(); i++) {
                                    GoodShopCheckEntity.GoodValue goodValue = good.getSpecificationValues().get(i);
                                    if (goodValue.isSelect()) {
                                        getStrings.add(goodValue.getSpecificationValueName());
                                    }
                                }
                            }
                            String style = "";
                            if (data.size() == getStrings.size()) {
                                for (int i = 0; i < getStrings.size(); i++) {
                                    style = style +
                                            data.get(i).getSpecificationName()
                                            + ":" + getStrings.get(i) + " ";
                                }
                            }
                            if (style.equals("")) {
                                tv_classify.setText("已选：" + dataValue.getSpecificationValues());

                            } else {
                                tv_classify.setText("已选：" + style);
                            }

                        }
                        // Only an open sheet is refreshed, with the new image, price, stock,
                        // summary, reward and buttons.
                        if (chooseDialog != null) {
                            if (chooseDialog.isShowing()) {
                                RoundedImageView ivGood = chooseDialog.findViewById(R.id.iv_good);
                                if (!Util.isDestroy(DetailGoodsActivity.this))
                                    Glide.with(DetailGoodsActivity.this)
                                            .load(dataValue.getImage())
                                            .transform(new RoundedCorners(10))
                                            .placeholder(R.mipmap.ivoccupation_nor).
                                            into(ivGood);

                                tv_sum.setText("¥" + dataValue.getPrice());
                                tv_max.setText("库存：" + dataValue.getStock() + "件");
                                TextView tvMsg = chooseDialog.findViewById(R.id.tv_msg);
                                tvMsg.setText("已选：" + dataValue.getSpecificationValues());
                                TextView tv_price_z = chooseDialog.findViewById(R.id.tv_price_z);
                                TextView pay_price = chooseDialog.findViewById(R.id.pay_price);
                                TextView tv_title = chooseDialog.findViewById(R.id.tv_title);
                                TextView tv_shixiao = chooseDialog.findViewById(R.id.tv_shixiao);

                                LinearLayout ll_going_btn = chooseDialog.findViewById(R.id.ll_going_btn);
                                LinearLayout ll_buy_car = chooseDialog.findViewById(R.id.ll_buy_car);
                                LinearLayout ll_zhuangxiu = chooseDialog.findViewById(R.id.ll_zhuangxiu);
                                LinearLayout ll_share = chooseDialog.findViewById(R.id.ll_share);
                                TextView tv_done_btn = chooseDialog.findViewById(R.id.tv_done_btn);
                                pay_price.setText("分享赚" + dataValue.getDistributionReward() + "元");
                                SpannableStringBuilder builder = new SpannableStringBuilder("分享赚" + dataValue.getDistributionReward() + "元");
                                builder.setSpan(new AbsoluteSizeSpan(Util.dip2px(DetailGoodsActivity.this, 18)), 3, dataValue.getDistributionReward().length() + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                pay_price.setText(builder);
                                tv_price_z.setVisibility(View.VISIBLE);
                                // Same status handling as in ChooseDialog: 2 to 5 show tv_shixiao
                                // and hide the action rows, 99 shows ll_zhuangxiu, and any other
                                // value except 1 gets a generic title and the share row.
                                switch (dataValue.getStatus()) {
                                    case 1:
                                        break;
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                        ll_share.setVisibility(View.GONE);
                                        tv_done_btn.setVisibility(View.GONE);
                                        tv_shixiao.setVisibility(View.VISIBLE);
                                        ll_buy_car.setVisibility(View.GONE);
                                        ll_zhuangxiu.setVisibility(View.GONE);

                                        break;
                                    case 99:
                                        ll_share.setVisibility(View.GONE);
                                        ll_zhuangxiu.setVisibility(View.VISIBLE);
                                        tv_done_btn.setVisibility(View.GONE);
                                        tv_shixiao.setVisibility(View.GONE);
                                        ll_buy_car.setVisibility(View.GONE);

                                        break;
                                    default:
                                        tv_title.setText("商品");
                                        tv_btn.setText("确认");
                                        ll_share.setVisibility(View.VISIBLE);
                                        ll_buy_car.setVisibility(View.GONE);


                                        break;
                                }

                                // Any stock clears tv_shixiao and picks the row by typInt,
                                // overriding the status switch above.
                                if (dataValue.getStock() > 0) {
                                    tv_shixiao.setVisibility(View.GONE);
                                    if (typInt == 1) {

                                        ll_share.setVisibility(View.VISIBLE);
                                        ll_buy_car.setVisibility(View.GONE);

                                    } else if (typInt == 2) {
                                        ll_share.setVisibility(View.GONE);
                                        ll_buy_car.setVisibility(View.VISIBLE);

                                    }
                                }
                                // The self-employed block below sets tv_price_z's visibility
                                // again, so this check holds only until then.
                                if (dataValue.getDistributionReward() == null || dataValue.getDistributionReward().equals("") || dataValue.getDistributionReward().equals("0.00")) {
                                    tv_price_z.setVisibility(View.GONE);

                                } else {
                                    tv_price_z.setVisibility(View.VISIBLE);
                                    tv_price_z.setText("￥" + dataValue.getDistributionReward());

                                }
                                tv_btn.setText("自购省" + dataValue.getDistributionReward() + "元");

                                SpannableStringBuilder builder1 = new SpannableStringBuilder("自购省" + dataValue.getDistributionReward() + "元");
                                builder1.setSpan(new AbsoluteSizeSpan(Util.dip2px(DetailGoodsActivity.this, 18)), 3, dataValue.getDistributionReward().length() + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                tv_btn.setText(builder1);
                                //自营商品不显示分享赚取
                                if (detailShop.isSelfEmployed()) {
                                    // For self-employed goods pay_price becomes a buy button that
                                    // runs the account check; otherwise it opens the share sheet.
                                    // Either new listener replaces the one set when the sheet was
                                    // built.
                                    pay_price.setBackground(getResources().getDrawable(R.drawable.bg_shoping_bug));
                                    pay_price.setTextColor(getResources().getColor(R.color.white));
                                    tv_price_z.setVisibility(View.GONE);
                                    tv_btn.setVisibility(View.GONE);
                                    pay_price.setText("前往购买");
                                    pay_price.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            isHaveAccount(1);
                                        }
                                    });
                                } else {
                                    pay_price.setBackground(getResources().getDrawable(R.drawable.bg_add_shopping_card));
                                    pay_price.setTextColor(getResources().getColor(R.color.color212121));
                                    tv_price_z.setVisibility(View.VISIBLE);
                                    tv_btn.setVisibility(View.VISIBLE);
                                    pay_price.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            toShare();

                                        }
                                    });
                                }

                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<GoodShopCheckEntity> call, Throwable t) {
                        RestClient.processNetworkError(DetailGoodsActivity.this, t);
                        ptrMain.refreshComplete();
                    }
                });


    }

    //    商品类型数量
    private TextView tv_max;
    /**
     * tv_sum, tv_max and tv_num are bound by ChooseDialog and reused by getGoodCheckList while the
     * sheet is open.
     */
    private TextView tv_sum;
    private EditText tv_num;

    /**
     * Builds a new bottom sheet on each call from selectedSku, dataValue, detailShop and data, so
     * getGoodCheckList must have stored spec data first. typ 1 comes from the cart entry and typ 2
     * from isHaveAccountNew, and only typ 2 wires add_car and buy_btn. msg, msg1 and quantity are
     * reset before the sheet is built.
     */
    private void ChooseDialog(final Activity context, int typ, int pos) {


        msg = 0;
        msg1 = 0;
        quantity = 1;
        chooseDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_add_shop_car, null);
        chooseDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        chooseDialog.setCanceledOnTouchOutside(true);
        chooseDialog.getWindow().setGravity(Gravity.BOTTOM);
        // The content is set to the full screen width, and the window height to 62% of the default
        // display height: a 2000 px display gives 1240 px. The WRAP_CONTENT height is overwritten
        // before the attributes are applied.
        WindowManager.LayoutParams lp = chooseDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        lp.height = (int) (getWindowManager().getDefaultDisplay().getHeight() * 0.62);

        chooseDialog.getWindow().setAttributes(lp);
        chooseDialog.show();
        TextView tv_title = chooseDialog.findViewById(R.id.tv_title);
        tv_btn = chooseDialog.findViewById(R.id.tv_btn);
        TextView tv_have_lose = chooseDialog.findViewById(R.id.tv_have_lose);
        TextView tv_haveNum = chooseDialog.findViewById(R.id.tv_haveNum);
        TextView tv_price_z = chooseDialog.findViewById(R.id.tv_price_z);
        TextView pay_price = chooseDialog.findViewById(R.id.pay_price);
        LinearLayout ll_buy_car = chooseDialog.findViewById(R.id.ll_buy_car);
        LinearLayout ll_share = chooseDialog.findViewById(R.id.ll_share);
        TextView add_car = chooseDialog.findViewById(R.id.add_car);
        LinearLayout ll_z = chooseDialog.findViewById(R.id.ll_z);
        TextView buy_btn = chooseDialog.findViewById(R.id.buy_btn);
        TextView tv_pre_sale = chooseDialog.findViewById(R.id.tv_pre_sale);

        // The limit label shows only for purchase-limited goods with a limit above 0; a limit of 3
        // puts 3 in the label.
        if (selectedSku.isPurchase() && selectedSku.getPurchaseLimit() > 0) {
            tv_haveNum.setVisibility(View.VISIBLE);
            tv_haveNum.setText("(限购" + selectedSku.getPurchaseLimit() + "件)");
        } else {
            tv_haveNum.setVisibility(View.GONE);
        }
        LinearLayout ll_going_btn = chooseDialog.findViewById(R.id.ll_going_btn);
        TextView tv_done_btn = chooseDialog.findViewById(R.id.tv_done_btn);
        TextView tv_done_gone = chooseDialog.findViewById(R.id.tv_done_gone);
        TextView tv_gone_btn = chooseDialog.findViewById(R.id.tv_gone_btn);

        TextView tv_shixiao = chooseDialog.findViewById(R.id.tv_shixiao);
        LinearLayout ll_zhuangxiu = chooseDialog.findViewById(R.id.ll_zhuangxiu);

        if (detailShop.getIsSale() == 1) {
            tv_pre_sale.setVisibility(View.VISIBLE);
            buy_btn.setText("立即预购");

        } else {
            tv_pre_sale.setVisibility(View.GONE);
            buy_btn.setText("立即购买");


        }
        // Status 1 picks the row by typ, 2 to 5 mark the item as invalid, 99 shows ll_zhuangxiu,
        // and other values get a generic title and the share row.
        switch (dataValue.getStatus()) {
            case 1:
                if (typ == 1) {
                    tv_title.setText("加入购物车");

                    ll_share.setVisibility(View.VISIBLE);
                    ll_buy_car.setVisibility(View.GONE);

                } else if (typ == 2) {

                    tv_title.setText("加入许愿清单");
                    tv_btn.setText("加入许愿清单");

                    ll_share.setVisibility(View.GONE);
                    ll_buy_car.setVisibility(View.VISIBLE);

                }
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                ll_share.setVisibility(View.GONE);
                tv_done_btn.setVisibility(View.GONE);
                tv_shixiao.setVisibility(View.VISIBLE);
                ll_buy_car.setVisibility(View.GONE);
                ll_zhuangxiu.setVisibility(View.GONE);

                break;
            case 99:
                ll_share.setVisibility(View.GONE);
                ll_zhuangxiu.setVisibility(View.VISIBLE);
                tv_done_btn.setVisibility(View.GONE);
                tv_shixiao.setVisibility(View.GONE);
                ll_buy_car.setVisibility(View.GONE);

                break;
            default:
                tv_title.setText("商品");
                tv_btn.setText("确认");
                ll_share.setVisibility(View.VISIBLE);
                ll_buy_car.setVisibility(View.GONE);


                break;
        }


        if (selectedSku != null) {
            tv_price_z.setText("￥" + selectedSku.getDistributionReward());

        }
        //自营商品不显示分享赚取
        if (detailShop.isSelfEmployed()) {
            // Self-employed goods hide the reward row and tv_btn and turn pay_price into a buy
            // button. Other goods show both and hide pay_price when the goods are
            // purchase-limited.
            ll_z.setVisibility(View.GONE);
            tv_btn.setVisibility(View.GONE);
            pay_price.setBackground(getResources().getDrawable(R.drawable.bg_shoping_bug));
            pay_price.setTextColor(getResources().getColor(R.color.white));
            pay_price.setText("前往购买");
            pay_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isHaveAccount(1);
                }
            });
        } else {
            ll_z.setVisibility(View.VISIBLE);
            tv_btn.setVisibility(View.VISIBLE);
            if (selectedSku.isPurchase()) {
                pay_price.setVisibility(View.GONE);
            } else {
                pay_price.setVisibility(View.VISIBLE);

            }
            pay_price.setBackground(getResources().getDrawable(R.drawable.bg_add_shopping_card));
            pay_price.setTextColor(getResources().getColor(R.color.color212121));
            if (selectedSku != null) {
                pay_price.setText("分享赚" + selectedSku.getDistributionReward() + "元");
                // The text shown is the spanned version built from detailShop's reward, because
                // this setText replaces the one above.
                SpannableStringBuilder builder = new SpannableStringBuilder("分享赚" + detailShop.getDistributionReward() + "元");
                builder.setSpan(new AbsoluteSizeSpan(Util.dip2px(DetailGoodsActivity.this, 18)), 3, detailShop.getDistributionReward().length() + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                pay_price.setText(builder);

            }
            pay_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toShare();
                }
            });
        }
        if (selectedSku != null) {
            // Pre-sale goods show a fixed label on tv_btn; other goods show the spanned
            // self-purchase text built from detailShop's reward.
            if (detailShop.getIsSale() == 1) {
                tv_btn.setText("立即预购");

            } else {
                tv_btn.setText("自购省" + selectedSku.getDistributionReward() + "元");
                SpannableStringBuilder builder1 = new SpannableStringBuilder("自购省" + detailShop.getDistributionReward() + "元");
                builder1.setSpan(new AbsoluteSizeSpan(Util.dip2px(DetailGoodsActivity.this, 18)), 3, detailShop.getDistributionReward().length() + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_btn.setText(builder1);


            }

        }
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every tap on the main sheet button runs the account check with 1, which leads to
                // the product path without an item id.
                isHaveAccount(1);
            }
        });
        RecyclerView recCc = chooseDialog.findViewById(R.id.rec_cc);
        RoundedImageView ivGood = chooseDialog.findViewById(R.id.iv_good);
        if (selectedSku != null && !Util.isDestroy(this))
            Glide.with(context)
                    .load(selectedSku.getImage())
                    .transform(new RoundedCorners(10))
                    .placeholder(R.mipmap.ivoccupation_nor).
                    into(ivGood);
        ImageView ivDel = chooseDialog.findViewById(R.id.iv_del);
        ImageView ivAdd = chooseDialog.findViewById(R.id.iv_add);
        tv_num = chooseDialog.findViewById(R.id.tv_num);
        // Keeps the typed count in range: 0 becomes 1, and a higher count is cut to the purchase
        // limit for limited goods or to the stock otherwise. With stock 5, typing 8 sets "5",
        // which calls the watcher again with 5 and stops there. Digits beyond the int range make
        // Integer.valueOf throw.
        tv_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (tv_num.getText() != null && !"".equals(tv_num.getText().toString())) {
                    // 删除数据不能小于1时，自动设置成1
                    if (tv_num.getText().toString().isEmpty()) {
                        tv_num.setText("1");
                        tv_num.setSelection(tv_num.getText().toString().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    nowNum = Integer.valueOf(tv_num.getText().toString().trim());
                    if (nowNum == 0) {
                        nowNum = 1;
                        tv_num.setText("1");
                        tv_num.setSelection(tv_num.getText().toString().length());
                        return;
                    } else {
                        if (selectedSku.isPurchase()) {
                            int purchaseLimit = selectedSku.getPurchaseLimit();
                            if (purchaseLimit > 0) {
                                if (purchaseLimit < Integer.parseInt(String.valueOf(tv_num.getText()))) {
                                    tv_num.setText(purchaseLimit + "");
                                    tv_num.setSelection(tv_num.getText().toString().length());
                                }

                            }

                        } else {
                            int stock = selectedSku.getStock();
                            if (stock > 0) {
                                if (stock < Integer.parseInt(String.valueOf(tv_num.getText()))) {
                                    tv_num.setText(stock + "");
                                    tv_num.setSelection(tv_num.getText().toString().length());
                                }
                            }
                        }


                    }

                }


            }

        });

        final ImageView closeIv = chooseDialog.findViewById(R.id.close_iv);

        tv_sum = chooseDialog.findViewById(R.id.tv_sum);
        if (selectedSku != null)
            tv_sum.setText("¥" + selectedSku.getPrice());
        tv_max = chooseDialog.findViewById(R.id.tv_max);
        if (selectedSku != null)
            tv_max.setText("库存：" + selectedSku.getStock() + "件");
        TextView tvMsg = chooseDialog.findViewById(R.id.tv_msg);
        if (selectedSku != null)
            tvMsg.setText("已选：" + selectedSku.getSpecificationValues());
        // Stock above 0 starts the count at 1 and enables tv_btn. With no stock, nowNum is 0 and
        // "0" is written, which the watcher then turns into 1.
        if (selectedSku != null) {
            if (selectedSku.getStock() > 0) {
                nowNum = 1;
                tv_num.setText("1");
                tv_btn.setTextColor(getResources().getColor(R.color.white));
                tv_btn.setBackground(getResources().getDrawable(R.drawable.bg_enter_shop));
                tv_btn.setClickable(true);
            } else {
                nowNum = 0;
                tv_num.setText("0");
            }
        }


        final LinearLayoutManager lm = Util.getRecyclerViewManager(false, context);
        lm.setSmoothScrollbarEnabled(true);
        lm.setAutoMeasureEnabled(true);

        recCc.setLayoutManager(lm);
        addAdapter = new DialogShopListAdapter(context);
        recCc.setAdapter(addAdapter);
        recCc.setHasFixedSize(true);
        recCc.setNestedScrollingEnabled(false);
        addAdapter.setData(data);
        // A click marks value selPos in group pos as selected and clears the others in that group,
        // so each group holds at most one selection. selectedValues and specificationIds are then
        // rebuilt across all groups.
        addAdapter.clickItem(new DialogShopListAdapter.onClic() {
            @Override
            public void getId(String getId, int pos, int selPos) {
                msg = 0;
                msg1 = 0;
                for (int i = 0; i < data.get(pos).getSpecificationValues().size(); i++) {
                    GoodShopCheckEntity.GoodValue goodValue = data.get(pos).getSpecificationValues().get(i);
                    if (i == selPos) {
                        //选中
                        goodValue.setSelect(true);
                    } else {
                        goodValue.setSelect(false);
                    }
                }
                selectedValues.clear();
                specificationIds = new JsonArray();
                for (int i = 0; i < data.size(); i++) {
                    for (GoodShopCheckEntity.GoodValue goodValue : data.get(i).getSpecificationValues()) {
                        if (goodValue.isSelect()) {
                            selectedValues.add(goodValue);
                        }
                    }
                }
                // specificationIds is rebuilt from scratch. It is filled only when every group has a
                // selected value. With two groups and only one chosen, it stays empty and no new
                // spec request is sent.
                if (selectedValues.size() > 0) {
                    if (selectedValues.size() == data.size()) {
                        String style = "";

                        for (GoodShopCheckEntity.GoodValue goodValue : selectedValues) {
                            style = style + goodValue.getSpecificationValueId() + ",";
                            specificationIds.add(goodValue.getSpecificationValueId());

                        }

                    }

                }


                if (specificationIds.size() > 0) {
                    getGoodCheckList(false);
                }
            }
        });


        // Seeds selectedValues from the values the server already marked as selected.
        if (data.size() > 0) {
            selectedValues.clear();
            for (int i = 0; i < data.size(); i++) {
                for (GoodShopCheckEntity.GoodValue goodValue : data.get(i).getSpecificationValues()) {
                    if (goodValue.isSelect()) {
                        selectedValues.add(goodValue);
                    }
                }
            }

        }


        // The cap is the purchase limit when it is below the stock for limited goods, and the
        // stock otherwise. With stock 10 and no limit, 4 becomes 5; with a limit of 3 and a count
        // of 3, a toast appears and the count stays at 3. The text is written back, which runs the
        // watcher, and quantity follows.
        ivAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                boolean isPurchase = false;
                if (selectedSku.isPurchase() && selectedSku.getPurchaseLimit() < selectedSku.getStock()) {
                    maxNum = selectedSku.getPurchaseLimit();
                    isPurchase = true;
                } else {
                    maxNum = selectedSku.getStock();
                    isPurchase = false;
                }
                if (nowNum == maxNum) {
                    if (isPurchase) {
                        Util.toast(context, "已超过购买上限");
                    } else {
                        Util.toast(context, "已超过购买上限");
                    }
                }
                if (nowNum > maxNum) {
                    Util.toast(context, "已超过购买上限");
                }

                if (nowNum < maxNum) {
                    nowNum = nowNum + 1;
                }

                tv_num.setText(String.valueOf(nowNum));
                quantity = nowNum;

            }
        });
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button never takes the count below 1.
                if (nowNum > 1) {
                    nowNum = nowNum - 1;
                    tv_num.setText(String.valueOf(nowNum));
                    quantity = nowNum;
                }
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.dismiss();

            }
        });

        if (typ == 2) {
            // add_car and buy_btn ignore an empty or zero count and close the sheet first. add_car
            // posts the cart request, and buy_btn runs the account check with 2, which leads to
            // the item-specific path.
            add_car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tv_num.getText().toString().isEmpty()) {
                        return;
                    }
                    if (Integer.valueOf(tv_num.getText().toString()) == 0) {
                        return;
                    }
                    chooseDialog.dismiss();
                    if (productItemId != null) {
                        addCarGet();

                    }
                }
            });
            buy_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tv_num.getText().toString().isEmpty()) {
                        return;
                    }
                    if (Integer.valueOf(tv_num.getText().toString()) == 0) {
                        return;
                    }
                    chooseDialog.dismiss();
                    if (productItemId != null) {

                        isHaveAccount(2);
                    }
                }
            });
        }
    }


    //    加入购物车
    private void addCarGet() {
        // Posts productId, quantity and, when known, productItemId to the cart endpoint.
        JsonObject jo = new JsonObject();
        jo.addProperty("productId", "" + productId);
        jo.addProperty("quantity", "" + quantity);

        if (!productItemId.isEmpty()) {
            jo.addProperty("productItemId", productItemId);
        }
        RestClient.apiService()
                .addShopCarGet(
                        jo)
                .enqueue(new Callback<GoodShopCheckEntity>() {
                    @Override
                    public void onResponse(Call<GoodShopCheckEntity> call, Response<GoodShopCheckEntity> response) {
                        // Code 1000091 sends the user to the login page and "0000" means success.
                        // Any other code shows the server's message. This handler uses
                        // processResponseError only when the body is missing.
                        if (response.body() != null && response.body().getReturnCode() != null && response.body().getReturnCode().equals("1000091")) {
                            //未登录，跳转

                            Intent intent = new Intent(
                                    DetailGoodsActivity.this, BindLoginCActivity.class);
                            startActivity(intent);
                            return;
                        }
                        if (response.body() == null) {
                            RestClient.processResponseError(DetailGoodsActivity.this, response);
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
                        RestClient.processNetworkError(DetailGoodsActivity.this, t);

                    }
                });


    }


    //    立即购买
    private void isHaveAccount(int i) {
        // Asks the server whether the user has an account. With an account, i equal to 1 opens the
        // product mini program path and any other value the item-specific one. When ShareSDK
        // reports no valid WeChat client, noWeChat shows the matching browser dialog instead. No
        // account or a failed check opens BindLoginCActivity.
        RestClient.apiService()
                .haveAccount("1")
                .enqueue(new Callback<BaseIsEntity>() {
                    @Override
                    public void onResponse(Call<BaseIsEntity> call, Response<BaseIsEntity> response) {
                        if (RestClient.processResponseError(DetailGoodsActivity.this, response)) {
                            hasAccount = response.body().returnData;

                            if (hasAccount) {
                                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                                if (i == 1) {

                                    if (!wechat.isClientValid()) {
                                        noWeChat(1);


                                    } else {
                                        //                        进小程序
                                        DialogToWxMin();


                                    }

                                } else {
                                    if (!wechat.isClientValid()) {
                                        noWeChat(2);


                                    } else {
                                        //                        进小程序
                                        appToWxMin();


                                    }
                                }

                            } else {
                                //未登录，跳转

                                Intent intent = new Intent(
                                        DetailGoodsActivity.this, BindLoginCActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            //未登录，跳转

                            Intent intent = new Intent(
                                    DetailGoodsActivity.this, BindLoginCActivity.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseIsEntity> call, Throwable t) {
                        RestClient.processNetworkError(DetailGoodsActivity.this, t);
                    }
                });
    }

    /**
     * Add-to-cart entry. After the account check, goods that are off shelf or have zero stock only
     * get a toast. Multi-spec goods (uniform 0) open the sheet in mode 2, unless tv_classify holds
     * the literal compared below. In that case, as for single-spec goods, the item goes straight
     * to addCarGet.
     */
    private void isHaveAccountNew(int i) {
        RestClient.apiService()
                .haveAccount("1")
                .enqueue(new Callback<BaseIsEntity>() {
                    @Override
                    public void onResponse(Call<BaseIsEntity> call, Response<BaseIsEntity> response) {
                        if (RestClient.processResponseError(DetailGoodsActivity.this, response)) {
                            hasAccount = response.body().returnData;

                            if (hasAccount) {
                                if (detailShop.getIsOffShelf() != 0) {
                                    ToastUtils.showToastShort("商品已失效");
                                    return;
                                }
                                if (detailShop.getStock() == 0) {
                                    ToastUtils.showToastShort("商品已失效");
                                    return;
                                }

                                if (productItemId != null) {
                                    if (detailShop != null) {
                                        if (detailShop.getUniform() == 0) {

                                            if (!tv_classify.getText().toString().trim().equals("请选择")) {
                                                typInt = 2;
                                                selectedSku = dataValue;
                                                ChooseDialog(DetailGoodsActivity.this, 2, 0);

                                            } else {
                                                addCarGet();
                                            }
                                        } else {
                                            addCarGet();
                                        }


                                    }
                                }
                            } else {
                                //未登录，跳转

                                Intent intent = new Intent(
                                        DetailGoodsActivity.this, BindLoginCActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            //未登录，跳转

                            Intent intent = new Intent(
                                    DetailGoodsActivity.this, BindLoginCActivity.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseIsEntity> call, Throwable t) {
                        RestClient.processNetworkError(DetailGoodsActivity.this, t);

                    }
                });
    }

    //    预购规则
    void preSaleDialog() {
        // Fills the dialog from DialogUtil with the product's pre-sale rules; its button dismisses
        // it.
        Dialog dialog = new DialogUtil(this).preSaleDialog();
        TextView tv_i_know = dialog.findViewById(R.id.tv_i_know);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        tv_content.setText(detailShop.getPreSaleRules());
        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    void createOrder() {
        // The margin order type is 1 for accounts stored as suppliers and 2 otherwise, and it is
        // sent with "4". On success, the returned data and the stored mobile go to PayBzjActivity.
        int type = 2;
        if (SPUtil.getBoolean("isSupplier")) {
            type = 1;
        } else {
            type = 2;
        }

        RestClient.apiService()
                .createMarginOrder(
                        type + "",
                        "4")
                .enqueue(new Callback<MarginOrderBean>() {
                    @Override
                    public void onResponse(Call<MarginOrderBean> call, Response<MarginOrderBean> response) {
                        if (RestClient.processResponseError(DetailGoodsActivity.this, response)) {
                            Intent intent = new Intent(DetailGoodsActivity.this, PayBzjActivity.class);
                            intent.putExtra("data", response.body().getReturnData());
                            intent.putExtra("mobile", SPUtil.getString("mobile"));
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(Call<MarginOrderBean> call, Throwable t) {
                        RestClient.processNetworkError(DetailGoodsActivity.this, t);
                    }
                });
    }
}
