/*
 * Runs the invitation income screen in one of two layouts chosen by the integer extra
 * "multiLevelDistributor". When it is 1, a three-page ViewPager of InvitationIncomeFragment is
 * shown with header totals and a tab count; otherwise a sortable list with pull-to-refresh and
 * paging is shown, fed by NetworkRequest. Every server call is an asynchronous Retrofit callback
 * that stores its result in a field (guanggaoEntity, whetherToPayMarginBean, sharePrice,
 * ChannelInfo, bottomEntity, returnData). The click handlers and dialogs read those fields later,
 * so a click that comes before the reply sees null or an empty list, and the handlers check for
 * that. The margin state from whetherToPayMargin picks which blocks are visible, and the share
 * dialog's unlock action leads to creating a margin order and opening PayBzjActivity.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.InvitationIncomeOthserAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.base.NumStatisticsEntity;
import com.cytatia.goodshop.bean.ChannelPromotionQRCodeBean;
import com.cytatia.goodshop.bean.CheckProductPointsRewardEntity;
import com.cytatia.goodshop.bean.InactivePeriodEntity;
import com.cytatia.goodshop.bean.InvitationGuanggaoEntity;
import com.cytatia.goodshop.bean.InvitationIncomeValueEntity;
import com.cytatia.goodshop.bean.MarginOrderBean;
import com.cytatia.goodshop.bean.WhetherToPayMarginBean;
import com.cytatia.goodshop.fragment.InvitationIncomeFragment;
import com.cytatia.goodshop.global.Constants;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AdapterWrapper;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.NewHeaderRefreshView;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ShareDialog;
import com.cytatia.goodshop.util.SwipeToLoadHelper;
import com.cytatia.goodshop.util.Util;
import com.cytatia.goodshop.view.SearchPagerSlidingTabStrip;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements three callback interfaces: SwipeToLoadHelper calls onLoad for the next page, the
 * refresh header calls open, missTop and cloase (all empty here), and the list adapter calls
 * nofify to force a reload from page one.
 */
public class InvitationIncomeActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos, InvitationIncomeOthserAdapter.NotifyList {
    @BindView(R.id.tabs)
    SearchPagerSlidingTabStrip tabs;
    @BindView(R.id.viewPage)
    ViewPager pager;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_get)
    TextView tv_get;
    @BindView(R.id.tv_need)
    TextView tv_need;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_other)
    LinearLayout ll_other;
    @BindView(R.id.ll_other_3)
    LinearLayout ll_other_3;
    @BindView(R.id.ll_other_b)
    LinearLayout ll_other_b;
    @BindView(R.id.ll_2_b)
    LinearLayout ll_2_b;
    @BindView(R.id.tv_other_all)
    TextView tv_other_all;
    @BindView(R.id.tv_other_all3)
    TextView tv_other_all3;
    @BindView(R.id.tv_other_num)
    TextView tv_other_num;
    @BindView(R.id.tv_pt_money)
    TextView tv_pt_money;
    @BindView(R.id.tv_dz_money)
    TextView tv_dz_money;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.rec_other)
    RecyclerView rec_other;
    @BindView(R.id.iv_big)
    ImageView iv_big;

    @BindView(R.id.tv_sort2)
    TextView tv_sort2;
    @BindView(R.id.tv_sort3)
    TextView tv_sort3;
    @BindView(R.id.tv_sort4)
    TextView tv_sort4;

    @BindView(R.id.iv_action_up_2)
    ImageView iv_action_up_2;
    @BindView(R.id.iv_action_up_3)
    ImageView iv_action_up_3;
    @BindView(R.id.iv_action_up_4)
    ImageView iv_action_up_4;

    @BindView(R.id.iv_action_down_2)
    ImageView iv_action_down_2;
    @BindView(R.id.iv_action_down_3)
    ImageView iv_action_down_3;
    @BindView(R.id.iv_action_down_4)
    ImageView iv_action_down_4;
    @BindView(R.id.llNone)
    LinearLayout llNone;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;

    /**
     * Stays null until getGUanggao gets a reply; the iv_big click checks it because DialogG reads
     * its rule text.
     */
    InvitationGuanggaoEntity.ReturnData guanggaoEntity;
    private Fragment myOrderFragment;
    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * The length of this array sets both the number of pager fragments and getCount; only the
     * first title gets a count appended in getPageTitle.
     */
    String[] title = {"进行中", "已达成", "全部"};
    /**
     * The currently selected pager index, kept up to date by the page listener and restored by
     * setContent through setCurrentItem.
     */
    int page = 0;
    NumStatisticsEntity.ReturnData returnData;
    /**
     * sort is "0", "1" or "2" for the columns layout_sort_2, _3 and _4. Picking a new column
     * always starts with ascending "1" (down arrow red); each further tap on the same column flips
     * between "0" (up arrow red) and "1".
     */
    String sort = "0";
    String ascending = "1";
    InvitationIncomeOthserAdapter adapter;
    /**
     * Holds the rows of every page loaded so far; a refresh clears it and a load-more appends to
     * it, and the same list object is passed to the adapter each time.
     */
    List<InactivePeriodEntity.ReturnDataBean.ListBean> dataArray = new ArrayList<>();
    /**
     * Filled only by getInfo, which runs only in multi-level mode, so in the other mode it stays
     * null and the search click adds no "all" extra.
     */
    InvitationIncomeValueEntity.ReturnData bottomEntity;
    String name;
    WhetherToPayMarginBean.ReturnData whetherToPayMarginBean;

    /**
     * Read from the intent with a default of 0; it picks the layout branch in onCreate and is also
     * sent to findRuleByDistributorId.
     */
    int multiLevelDistributor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views have to be bound before the toolbar is touched, and both extras have to be read
        // before getGUanggao runs, because that request sends multiLevelDistributor.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_income);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        multiLevelDistributor = getIntent().getIntExtra("multiLevelDistributor", 0);
        name = getIntent().getStringExtra("name");

        getGUanggao();
        whetherToPayMargin();
        getSharePrice();
        // Mode 1 shows ll_2 and ll_2_b and builds the pager from the head counts. Any other value
        // shows the list blocks, and setAdapter must run before NetworkRequest(true) because the
        // refresh branch calls mAdapterWrapper.setLoadVie.
        if (multiLevelDistributor == 1) {
            ll_2.setVisibility(View.VISIBLE);
            ll_2_b.setVisibility(View.VISIBLE);
            ll_other.setVisibility(View.GONE);
            ll_other_b.setVisibility(View.GONE);
            getInfo();
            getNUm(true);
            getQRInfo("2");
        } else {
            ll_2.setVisibility(View.GONE);
            ll_2_b.setVisibility(View.GONE);
            ll_other.setVisibility(View.VISIBLE);
            ll_other_b.setVisibility(View.VISIBLE);
            setAdapter();
            getQRInfo("3");
            NetworkRequest(true);
        }
        whetherToPayMargin();
    }

    /**
     * 用户查看是否缴纳保证金
     */
    void whetherToPayMargin() {
        RestClient.apiService().whetherToPayMargin("1").enqueue(new Callback<WhetherToPayMarginBean>() {
            @Override
            public void onResponse(Call<WhetherToPayMarginBean> call, Response<WhetherToPayMarginBean> response) {
                // The code after this check reads response.body() directly, relying on
                // processResponseError returning true only for a usable reply.
                if (RestClient.processResponseError(InvitationIncomeActivity.this, response)) {
                    whetherToPayMarginBean = response.body().getReturnData();
                    // A reply with whetherPaid 0 and especially true is treated as paid: it is
                    // rewritten to 1, so the user gets the paid layout (ll2 and ll_other_b) rather
                    // than ll1 and ll_other_3.
                    if (whetherToPayMarginBean.getWhetherPaid() == 0 && whetherToPayMarginBean.isEspecially())
                        whetherToPayMarginBean.setWhetherPaid(1);
                    if (whetherToPayMarginBean.getWhetherPaid() == 0) {
                        ll1.setVisibility(View.VISIBLE);
                        ll2.setVisibility(View.GONE);
                        ll_other_3.setVisibility(View.VISIBLE);
                        ll_other_b.setVisibility(View.GONE);
                    } else {
                        ll2.setVisibility(View.VISIBLE);
                        ll1.setVisibility(View.GONE);
                        ll_other_3.setVisibility(View.GONE);
                        ll_other_b.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onFailure(Call<WhetherToPayMarginBean> call, Throwable t) {
                RestClient.processNetworkError(InvitationIncomeActivity.this, t);
            }
        });
    }

    int sharePrice = 0;

    void getSharePrice() {
        // Turns the reward string into a whole number by cutting off the fraction toward zero; for
        // example "12.99" becomes 12 and "-3.7" becomes -3, while null or "" gives 0. If the call
        // fails, sharePrice keeps its last value, which starts at 0.
        RestClient.apiService().checkProductPointsReward("0").enqueue(new Callback<CheckProductPointsRewardEntity>() {
            @Override
            public void onResponse(Call<CheckProductPointsRewardEntity> call, Response<CheckProductPointsRewardEntity> response) {
                if (RestClient.processResponseError(InvitationIncomeActivity.this, response)) {
                    String price = response.body().getReturnData();
                    if (price != null && !price.equals("")) {
                        BigDecimal bigDecimal = new BigDecimal(price);
                        sharePrice = bigDecimal.setScale(0, BigDecimal.ROUND_DOWN).intValue();
                    } else {
                        sharePrice = 0;
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckProductPointsRewardEntity> call, Throwable t) {
                RestClient.processNetworkError(InvitationIncomeActivity.this, t);
            }
        });
    }

    /**
     * getQRInfo replaces the whole list with each reply; sharing only ever uses element 0.
     */
    protected List<ChannelPromotionQRCodeBean.ReturnDataBean> ChannelInfo = new ArrayList<>();

    /**
     * Branches on the id of the clicked view. The sort cases reload the list from page one on
     * every tap, and the share case only works once getQRInfo has filled ChannelInfo.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_big:
                if (guanggaoEntity != null) {
                    DialogG();
                }
                break;
            case R.id.tv_create:
                createOrder();
                break;
            case R.id.iv_search:
                // The "all" extra is added only when bottomEntity has loaded, so the search screen
                // may start without it.
                Intent in = new Intent(InvitationIncomeActivity.this, InvitationIncomeSearchActivity.class);
                if (bottomEntity != null) {
                    in.putExtra("all", bottomEntity.getPrice() + "");
                }
                startActivity(in);
                break;
            case R.id.layout_sort_2:
                // Example on this column: coming from another column sets ascending "1"; a second
                // tap finds ascending "1" and sets "0"; a third tap finds "0" and goes back to
                // "1". Each branch sets the arrows before it reloads.
                if (!sort.equals("0")) {
                    iv_action_up_2.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                    iv_action_down_2.setBackgroundResource(R.mipmap.ic_action_down_red_n);
                    sort = "0";
                    ascending = "1";
                    NetworkRequest(true);
                } else {
                    if (ascending.equals("0")) {
                        iv_action_up_2.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                        iv_action_down_2.setBackgroundResource(R.mipmap.ic_action_down_red_n);
                        sort = "0";
                        ascending = "1";
                        NetworkRequest(true);
                    } else {
                        iv_action_up_2.setBackgroundResource(R.mipmap.ic_action_up_red_n);
                        iv_action_down_2.setBackgroundResource(R.mipmap.ic_action_down_gray_n);

                        sort = "0";
                        ascending = "0";
                        NetworkRequest(true);
                    }
                }
                // Whatever branch ran, the other two columns get gray arrows and the plain text
                // color, so only the chosen column is highlighted.
                iv_action_up_3.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_3.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                iv_action_up_4.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_4.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                tv_sort2.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                tv_sort3.setTextColor(getResources().getColor(R.color.color666666));
                tv_sort4.setTextColor(getResources().getColor(R.color.color666666));
                break;
            case R.id.layout_sort_3:
                if (!sort.equals("1")) {
                    iv_action_up_3.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                    iv_action_down_3.setBackgroundResource(R.mipmap.ic_action_down_red_n);
                    sort = "1";
                    ascending = "1";
                    NetworkRequest(true);
                } else {
                    if (ascending.equals("0")) {
                        iv_action_up_3.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                        iv_action_down_3.setBackgroundResource(R.mipmap.ic_action_down_red_n);
                        sort = "1";
                        ascending = "1";
                        NetworkRequest(true);
                    } else {
                        iv_action_up_3.setBackgroundResource(R.mipmap.ic_action_up_red_n);
                        iv_action_down_3.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                        sort = "1";
                        ascending = "0";
                        NetworkRequest(true);
                    }
                }
                iv_action_up_2.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_2.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                iv_action_up_4.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_4.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                tv_sort3.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                tv_sort2.setTextColor(getResources().getColor(R.color.color666666));
                tv_sort4.setTextColor(getResources().getColor(R.color.color666666));
                break;
            case R.id.layout_sort_4:
                if (!sort.equals("2")) {
                    iv_action_up_4.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                    iv_action_down_4.setBackgroundResource(R.mipmap.ic_action_down_red_n);
                    sort = "2";
                    ascending = "1";
                    NetworkRequest(true);
                } else {
                    if (ascending.equals("0")) {
                        iv_action_up_4.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                        iv_action_down_4.setBackgroundResource(R.mipmap.ic_action_down_red_n);
                        sort = "2";
                        ascending = "1";
                        NetworkRequest(true);
                    } else {
                        iv_action_up_4.setBackgroundResource(R.mipmap.ic_action_up_red_n);
                        iv_action_down_4.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                        sort = "2";
                        ascending = "0";
                        NetworkRequest(true);
                    }
                }
                iv_action_up_3.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_3.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                iv_action_up_2.setBackgroundResource(R.mipmap.ic_action_up_gray_n);
                iv_action_down_2.setBackgroundResource(R.mipmap.ic_action_down_gray_n);
                tv_sort4.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                tv_sort3.setTextColor(getResources().getColor(R.color.color666666));
                tv_sort2.setTextColor(getResources().getColor(R.color.color666666));
                break;
            case R.id.tv_share:
                if (ChannelInfo != null && ChannelInfo.size() > 0) {
                    // The share link joins the INVITATIONINCOME constant with the first channel's
                    // id and the stored orgId as query parameters.
                    String urll = Constants.INVITATIONINCOME + "promoteId=" + ChannelInfo.get(0).getId() + "&distributorId=" + SPUtil.getString("orgId");
                    new ShareDialog(InvitationIncomeActivity.this, name + "邀请你加入独角秀好店", "独角秀好店，让你躺在家里也能赚钱", "", "微博文案", urll
                            , false, "", 0, 1, 0, new ShareDialog.OnClickViewGet() {
                        @Override
                        public void urlCopyGet() {
                            // The success toast appears only when Util.copy reports true for the
                            // channel address.
                            if (Util.copy(InvitationIncomeActivity.this, ChannelInfo.get(0).getChannelAddress())) {
                                Util.toast(InvitationIncomeActivity.this, "复制成功");
                            }
                        }

                        @Override
                        public void createPic() {
                            // Opens the poster screen with the first channel's home address as
                            // "img" and its channel address as "qrcode".
                            Intent in = new Intent(InvitationIncomeActivity.this, SharePosterActivity.class);
                            in.putExtra("img", ChannelInfo.get(0).getHomeAddress() + "");
                            in.putExtra("qrcode", ChannelInfo.get(0).getChannelAddress() + "");
                            startActivity(in);
                        }

                        @Override
                        public void mainShare() {

                        }

                        @Override
                        public void showQrcode() {

                        }

                        @Override
                        public void invitationQrcode() {

                        }

                        @Override
                        public void refreshUrl() {

                        }

                        @Override
                        public void toPyqActivity() {

                        }

                        @Override
                        public void unLock() {
                            // The unlock action from the share dialog opens the margin payment
                            // dialog.
                            bjzDialog();
                        }

                        @Override
                        public void towxLive() {

                        }
                    }).creat(1).show();
                } else {
                    Util.toast(InvitationIncomeActivity.this, "暂无推广");
                }
                break;
        }
    }

    void bjzDialog() {
        // Builds the margin dialog and wires its buttons; every button dismisses it. The price
        // line is filled only if whetherToPayMargin has replied, or else it keeps its layout text.
        Dialog dialog = new DialogUtil(InvitationIncomeActivity.this).paybzjDialog();
        TextView tv_price = dialog.findViewById(R.id.tv_price);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        TextView tv_1 = dialog.findViewById(R.id.tv_1);
        TextView tv_2 = dialog.findViewById(R.id.tv_2);
        if (whetherToPayMarginBean != null)
            tv_price.setText(whetherToPayMarginBean.getAmount() + "元");
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(InvitationIncomeActivity.this, MyRecordActivity.class);
                // Suppliers are sent as 1 and everyone else as 2, the same mapping that
                // createOrderBjz uses for the order type.
                in.putExtra("supplier", SPUtil.getBoolean("isSupplier") ? 1 : 2);
                startActivity(in);
                dialog.dismiss();
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order request is only queued here; its reply comes after the dialog is gone
                // and then starts PayBzjActivity.
                createOrderBjz();
                dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 生成保证金订单
     */
    void createOrderBjz() {
        // The type starts at 2 and becomes 1 for suppliers; the second argument "4" is fixed. On
        // success the order data and the stored mobile number go to PayBzjActivity as extras.
        int type = 2;
        if (SPUtil.getBoolean("isSupplier")) {
            type = 1;
        }
        RestClient.apiService().createMarginOrder(type + "", "4").enqueue(new Callback<MarginOrderBean>() {
            @Override
            public void onResponse(Call<MarginOrderBean> call, Response<MarginOrderBean> response) {
                if (RestClient.processResponseError(InvitationIncomeActivity.this, response)) {
                    Intent in = new Intent(InvitationIncomeActivity.this, PayBzjActivity.class);
                    in.putExtra("data", response.body().getReturnData());
                    in.putExtra("mobile", SPUtil.getString("mobile"));
                    startActivity(in);
                }

            }

            @Override
            public void onFailure(Call<MarginOrderBean> call, Throwable t) {
                RestClient.processNetworkError(InvitationIncomeActivity.this, t);
            }
        });
    }


    /**
     * 生成保证金订单
     */
    void createOrder() {
        // Like createOrderBjz, suppliers send 1 and everyone else sends 2 as the first argument.
        RestClient.apiService().createMarginOrder((SPUtil.getBoolean("isSupplier") ? 1 : 2) + "", "4").enqueue(new Callback<MarginOrderBean>() {
            @Override
            public void onResponse(Call<MarginOrderBean> call, Response<MarginOrderBean> response) {
                // Same success path as createOrderBjz: a valid reply opens PayBzjActivity with the
                // order data and the stored mobile number.
                if (RestClient.processResponseError(InvitationIncomeActivity.this, response)) {
                    Intent in = new Intent(InvitationIncomeActivity.this, PayBzjActivity.class);
                    in.putExtra("data", response.body().getReturnData());
                    in.putExtra("mobile", SPUtil.getString("mobile"));
                    startActivity(in);
                }

            }

            @Override
            public void onFailure(Call<MarginOrderBean> call, Throwable t) {
                RestClient.processNetworkError(InvitationIncomeActivity.this, t);
            }
        });
    }

    /**
     * 邀请收益广告
     */
    void getGUanggao() {
        // Asks for the rule and banner that match multiLevelDistributor. The reply data is written
        // to JSON with fastjson and read back as ReturnData, which turns whatever type
        // getReturnData gives into the typed entity.
        RestClient.apiService().findRuleByDistributorId(multiLevelDistributor).enqueue(new Callback<InvitationGuanggaoEntity>() {
            @Override
            public void onResponse(Call<InvitationGuanggaoEntity> call, Response<InvitationGuanggaoEntity> response) {
                if (RestClient.processResponseError(InvitationIncomeActivity.this, response)) {
                    guanggaoEntity = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), InvitationGuanggaoEntity.ReturnData.class);
                    // The banner image is loaded only when a URL is present; otherwise iv_big
                    // keeps whatever it already shows.
                    if (guanggaoEntity.getBannerUrl() != null)
                        Glide.with(InvitationIncomeActivity.this).load(guanggaoEntity.getBannerUrl()).into(iv_big);
                }

            }

            @Override
            public void onFailure(Call<InvitationGuanggaoEntity> call, Throwable t) {
                RestClient.processNetworkError(InvitationIncomeActivity.this, t);
            }
        });
    }

    /**
     * 获取推广二维码
     */
    void getQRInfo(String type) {
        // Type "2" is requested in multi-level mode and "3" otherwise. Clearing before addAll
        // means a repeated call replaces the channels instead of adding to them.
        RestClient.apiService().channelPromotionQRCode(SPUtil.getString("orgId"), type).enqueue(new Callback<ChannelPromotionQRCodeBean>() {
            @Override
            public void onResponse(Call<ChannelPromotionQRCodeBean> call, Response<ChannelPromotionQRCodeBean> response) {
                if (RestClient.processResponseError(InvitationIncomeActivity.this, response)) {
                    ChannelInfo.clear();
                    ChannelInfo.addAll(response.body().getReturnData());
                }

            }

            @Override
            public void onFailure(Call<ChannelPromotionQRCodeBean> call, Throwable t) {
                RestClient.processNetworkError(InvitationIncomeActivity.this, t);
            }
        });
    }

    void DialogG() {
        // Must only be called once guanggaoEntity is set. The rule HTML is loaded with a null base
        // URL after getNewContent has made its images fit the width.
        Dialog dialog = new DialogUtil(InvitationIncomeActivity.this).invitationGuanggaoDialog();
        WebView web = dialog.findViewById(R.id.web);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        web.loadDataWithBaseURL(null, getNewContent(guanggaoEntity.getRule()), "text/html", "utf-8", null);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Parses the HTML with Jsoup and sets width="100%" and height="auto" on every img tag, so that
     * images scale to the WebView width. For example, <img src="a.png" width="800"> comes out as
     * <img src="a.png" width="100%" height="auto">. Jsoup returns a whole document with html and
     * body wrappers around the input. If anything throws, the input text is returned unchanged.
     */
    public static String getNewContent(String htmltext) {
        try {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }

            return doc.toString();
        } catch (Exception e) {
            return htmltext;
        }
    }

    /**
     * 邀请收益上方数据
     */
    void getInfo() {
        // Fills the four header numbers from one reply and keeps the entity in bottomEntity for
        // the search click.
        RestClient.apiService().invitationIncomeValue().enqueue(new Callback<InvitationIncomeValueEntity>() {
            @Override
            public void onResponse(Call<InvitationIncomeValueEntity> call, Response<InvitationIncomeValueEntity> response) {
                if (RestClient.processResponseError(InvitationIncomeActivity.this, response)) {
                    bottomEntity = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), InvitationIncomeValueEntity.ReturnData.class);
                    tv_all.setText(bottomEntity.getTotalAmount() + "");
                    tv_get.setText(bottomEntity.getPrice() + "");
                    tv_need.setText(bottomEntity.getRemainder() + "");
                    tv_num.setText(bottomEntity.getCount() + "");
                }

            }

            @Override
            public void onFailure(Call<InvitationIncomeValueEntity> call, Throwable t) {
                RestClient.processNetworkError(InvitationIncomeActivity.this, t);
            }
        });
    }


    /**
     * Called from getNUm(true) once the counts have arrived. The fragment list is built before the
     * adapter because getItem reads it, the tab strip is attached after the pager has its adapter,
     * and setData then puts the count into the first title.
     */
    public void setContent() {
        fragmentArrayList.clear();
        for (int i = 0; i < title.length; i++) {
            // The index passed to each fragment (0 to 2) matches its position in title.
            InvitationIncomeFragment fragment = new InvitationIncomeFragment(i);
            fragmentArrayList.add(fragment);
        }
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(mSectionsPagerAdapter);
        pager.setCurrentItem(page);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps myOrderFragment and page matched to the selected tab, so a later
                // setContent would reopen the same page.
                myOrderFragment = fragmentArrayList.get(position);
                page = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabs.setViewPager(pager);
        mSectionsPagerAdapter.setData(returnData);
        tabs.notifyDataSetChanged();
    }


    /**
     * 顶部统计数量
     */
    void getNUm(final boolean needInit) {
        // With needInit true the whole pager is built; with false only the counts in the tab
        // titles are updated, which expects setContent to have run already so that
        // mSectionsPagerAdapter is not null.
        RestClient.apiService().invitationIncomeHead().enqueue(new Callback<NumStatisticsEntity>() {
            @Override
            public void onResponse(Call<NumStatisticsEntity> call, Response<NumStatisticsEntity> response) {
                if (RestClient.processResponseError(InvitationIncomeActivity.this, response)) {
                    returnData = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), NumStatisticsEntity.ReturnData.class);
                    if (needInit) {
                        setContent();
                    } else {
                        mSectionsPagerAdapter.setData(returnData);
                        tabs.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(Call<NumStatisticsEntity> call, Throwable t) {
                RestClient.processNetworkError(InvitationIncomeActivity.this, t);
            }
        });
    }


    /**
     * getNUm(false) updates returnData only later, in its callback. So the adapter here receives
     * whatever returnData held before this call, and the callback then applies the new counts.
     */
    public void upNum() {
        getNUm(false);
        mSectionsPagerAdapter.setData(returnData);
        tabs.notifyDataSetChanged();
    }

    /**
     * Serves the prebuilt fragments from fragmentArrayList by position and keeps the latest head
     * counts for the tab titles; setData stores the counts and calls notifyDataSetChanged so the
     * titles are drawn again.
     */
    class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        NumStatisticsEntity.ReturnData returnEntity;

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setData(NumStatisticsEntity.ReturnData returnEntity) {
            this.returnEntity = returnEntity;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            //这一部分很重要，要维持左右滑动，使用缓存的Fragment而不是重新new一个
            myOrderFragment = fragmentArrayList.get(position);
            return myOrderFragment;
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Only the first tab shows a count: with haveInHand 5 it reads title[0] + "/5". With
            // no data, or a null count, it shows the plain title, and the other positions always
            // do.
            if (position == 0) {
                if (returnEntity != null && returnEntity.getHaveInHand() != null) {
                    return title[position] + "/" + returnEntity.getHaveInHand();
                } else {
                    return title[position];
                }
            } else if (1 == position) {
                return title[position];
            } else if (2 == position) {
                return title[position];
            } else {
                return title[position];
            }
        }
    }

    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * page_num is the next page to request and total_page comes from the latest reply;
     * NetworkRequest compares the two to stop paging.
     */
    int page_num;
    int total_page;
    InactivePeriodEntity.ReturnDataBean inactivePeriodData;
    /**
     * Pull-to-refresh is allowed only while this is true, and the scroll listener sets it to true
     * only when item 0 is fully visible, so a pull in the middle of the list does nothing. It
     * starts false.
     */
    private boolean ptrScroll = false;

    protected void setAdapter() {
        //下拉刷新
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        // The header is added both as the view and as a UI handler so it can follow the pull
        // state; it also takes this activity as its openClos listener.
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                NetworkRequest(true);
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame,
                                             final View content, final View header) {
                if (!ptrScroll) {
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });

        rec_other.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ptrScroll = false;
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // findFirstCompletelyVisibleItemPosition returns 0 only when the first row is
                // fully on screen; any other row index, or no position at all, leaves ptrScroll
                // false.
                int i = manager.findFirstCompletelyVisibleItemPosition();
                if (i == 0) {
                    ptrScroll = true;
                }
            }
        });

        rec_other.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new InvitationIncomeOthserAdapter(this);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        // The load-more helper watches rec_other and calls onLoad through the listener set on the
        // next line; onLoadMoreComplete later resets it.
        mLoadMoreHelper = new SwipeToLoadHelper(rec_other, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        rec_other.setAdapter(mAdapterWrapper);
        //点击选项
        adapter.clickItem(new InvitationIncomeOthserAdapter.clickItem() {
            @Override
            public void getItemClick(int position) {
            }
        });
    }

    /**
     * Example with total_page 3: a refresh sends pageNum 1 and leaves page_num at 2. Loads then
     * send 2 and 3, leaving page_num at 4. The next load finds 4 > 3, turns the load view off and
     * returns without a request. The sort and ascending fields are sent with every page.
     */
    public void NetworkRequest(boolean isShua) {
        Map<String, String> map = new HashMap<>();
        if (isShua) {
            page_num = 1;
            map.put("pageNum", page_num + "");
            mAdapterWrapper.setLoadVie(true);
        } else {
            map.put("pageNum", page_num + "");
        }
        map.put("pageSize", "10");
        map.put("orgId", SPUtil.getString("orgId"));
        map.put("sort", sort + "");
        map.put("ascending", ascending + "");
        // The map is filled before this check, but it goes unused when paging stops; in every
        // other case page_num moves ahead before the request, so a quick second call asks for the
        // following page.
        if (!isShua && page_num > total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        } else {
            page_num = page_num + 1;
        }
        RestClient.apiService().inactivePeriod(map).enqueue(new Callback<InactivePeriodEntity>() {
            @Override
            public void onResponse(Call<InactivePeriodEntity> call, Response<InactivePeriodEntity> response) {
                if (RestClient.processResponseError(InvitationIncomeActivity.this, response)) {
                    inactivePeriodData = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), InactivePeriodEntity.ReturnDataBean.class);
                    if (inactivePeriodData != null) {
                        // total_page is updated on every reply, so the stop check uses the
                        // server's latest page count. The summary texts are refreshed on every
                        // page as well.
                        total_page = inactivePeriodData.getTotalPage();
                        tv_other_all.setText(inactivePeriodData.getMoney() + "");
                        tv_other_all3.setText(inactivePeriodData.getNum() + "");
                        tv_other_num.setText(inactivePeriodData.getNum() + "");
                        tv_dz_money.setText(inactivePeriodData.getOwnerSIncome() + "");
                        tv_pt_money.setText(inactivePeriodData.getPlatformServiceFee() + "");
                        // A refresh throws away the old rows only once its reply has arrived, so
                        // the old list stays visible while the request runs.
                        if (isShua) {
                            dataArray.clear();
                        }
                        if (inactivePeriodData.getList() != null)
                            dataArray.addAll(inactivePeriodData.getList());
                        adapter.setData(InvitationIncomeActivity.this, dataArray);
                        // llNone is the empty view; it shows only when no rows have been loaded at
                        // all.
                        if (dataArray.size() > 0) {
                            llNone.setVisibility(View.GONE);
                        } else {
                            llNone.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (!isShua) {
                    page_num = page_num - 1;
                }
                // Both loaders are finished after any response, and also after a network
                // failure.
                onLoadMoreComplete();
                ptrMain.refreshComplete();

            }

            @Override
            public void onFailure(Call<InactivePeriodEntity> call, Throwable t) {
                RestClient.processNetworkError(InvitationIncomeActivity.this, t);
                if (!isShua) {
                    // A network failure during load-more undoes the advance in the same way as an
                    // error reply.
                    page_num = page_num - 1;
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });
    }

    @Override
    public void nofify() {
        // Called by the list adapter; it reloads from page one and keeps the current sort and
        // direction.
        NetworkRequest(true);
    }


    @Override
    public void onLoad() {
        // Each load-more request from SwipeToLoadHelper fetches the page that page_num points to.
        NetworkRequest(false);
    }

    @Override
    public void open() {

    }

    @Override
    public void missTop() {

    }

    public void onLoadMoreComplete() {
        // Both helpers exist only after setAdapter, which runs only in the list mode, so the null
        // check keeps this a no-op in multi-level mode.
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void cloase() {

    }

}
