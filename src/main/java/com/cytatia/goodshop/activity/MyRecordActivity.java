/*
 * Shows the user's membership fee status and routes its one action button by that status. onCreate
 * starts four independent asynchronous requests. Their callbacks fill returnData,
 * distributedGoodsCount, registerOrgInfo and sharePrice, and the fee-status callback also fills
 * the web view and labels. The click handler reads those fields, so its outcome depends on which
 * responses have arrived. Until the fee status loads, a click does nothing; unpaid starts a margin
 * order; paid opens the shop page or a getinfo dialog. Each callback changes state only when
 * processResponseError returns true.
 */
package com.cytatia.goodshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.CheckProductPointsRewardEntity;
import com.cytatia.goodshop.bean.MarginOrderBean;
import com.cytatia.goodshop.bean.MiniAppInfoEntity;
import com.cytatia.goodshop.bean.RegisterOrgInfoBean;
import com.cytatia.goodshop.bean.StatisticsDistributionOfGoodsEntity;
import com.cytatia.goodshop.bean.WhetherToPayMarginBean;
import com.cytatia.goodshop.global.Constants;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.DialogUtil;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.Util;

import java.math.BigDecimal;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyRecordActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.ll_tips)
    LinearLayout ll_tips;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.tv_sf)
    TextView tv_sf;
    @BindView(R.id.tv_tt)
    TextView tv_tt;
    /**
     * Fee status from whetherToPayMargin; it stays null until that request succeeds, and onClick
     * returns early while it is null. Its values can be rewritten locally so that a special unpaid
     * account is treated as paid.
     */
    WhetherToPayMarginBean.ReturnData returnData;
    /**
     * Count from statisticsDistributionOfGoods; it starts at 0, so until that response arrives a
     * paid user's click goes to getinfo rather than the shop page.
     */
    int distributedGoodsCount;
    /**
     * Read from the launching intent with 0 as the default, and sent as a string when creating the
     * margin order.
     */
    int supplier;
    /**
     * Supplies the mobile and nickname for the shop page URL; a paid user's click with distributed
     * goods is ignored until this is loaded.
     */
    RegisterOrgInfoBean.ReturnDataBean registerOrgInfo;
    /**
     * Reward value from getSharePrice, truncated to a whole number, or 0 when the server returns
     * null or an empty string.
     */
    int sharePrice;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_record);
        ButterKnife.bind(this);
        supplier = getIntent().getIntExtra("supplier", 0);
        // The four requests run in parallel and may complete in any order; each one writes only
        // its own fields.
        whetherToPayMargin();
        getSharePrice();
        statisticsDistributionOfGoods();
        getRegisterOrgInfo();
    }

    @OnClick({R.id.btn_img, R.id.tv_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_img:
                finish();
                break;
            case R.id.tv_btn:
                if (returnData == null) return;
                // Only a status of 0 counts as unpaid; any other value, including 3, takes the
                // paid branch.
                if (returnData.getWhetherPaid() == 0)
                    createOrder();
                else {
                    if (distributedGoodsCount > 0) {
                        if (registerOrgInfo == null) return;
                        String orgId = SPUtil.getString("orgId");
                        String authorization = SPUtil.getString("authorization");
                        // Sets an expiry one day ahead: adding 86400 and multiplying by 1000 below
                        // treat getTimeStamp as seconds and send milliseconds, so a timestamp of
                        // 1000 gives outTime 86401000.
                        long time = Util.getTimeStamp() + 24 * 3600;
                        // The stored and server-supplied values go through Uri.encode so
                        // characters such as & or spaces cannot break the query string; the fixed
                        // flags are appended as literals.
                        String url = Constants.WEBSHOPPAGE + "isApp=1&appPlat=android&authorization=" + Uri.encode(authorization) + "&orgId=" + Uri.encode(orgId) +
                                "&outTime=" + time * 1000 + "&userName=" + Uri.encode(registerOrgInfo.getMobile()) +
                                "&companyName=" + Uri.encode(registerOrgInfo.getNickname())+"&isActivity=0&appHeight=0";
                        Intent intent = new Intent(this, ShopWebActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                        // Finishing removes this page, so leaving the shop page does not return
                        // here.
                        finish();
                    } else {
                        getinfo();
                    }
                }
                break;
        }
    }

    /**
     * Fetches a text value for the current org and shows it in a dialog with a copy button; string
     * concatenation means a null value is shown and copied as the text "null".
     */
    void getinfo() {
        RestClient.apiService().getinfo(SPUtil.getString("orgId")).enqueue(new Callback<MiniAppInfoEntity>() {
            @Override
            public void onResponse(Call<MiniAppInfoEntity> call, final Response<MiniAppInfoEntity> response) {
                if (RestClient.processResponseError(MyRecordActivity.this, response)) {
                    final Dialog dialog = new DialogUtil(MyRecordActivity.this).shopUrlDialog();
                    ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_close);
                    TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
                    TextView tv_btn = (TextView) dialog.findViewById(R.id.tv_btn);
                    tv_msg.setText(""+response.body().returnData);
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    tv_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog is dismissed only when Util.copy reports success, so a
                            // failed copy leaves it open.
                            if (Util.copy(MyRecordActivity.this,""+response.body().returnData)){
                                Util.toast(MyRecordActivity.this,"复制成功");
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<MiniAppInfoEntity> call, Throwable t) {
                RestClient.processNetworkError(MyRecordActivity.this, t);
            }
        });
    }

    public void getRegisterOrgInfo() {
        RestClient.apiService().getRegisterOrgInfo(SPUtil.getString("orgId"))
                .enqueue(new Callback<RegisterOrgInfoBean>() {
                    @Override
                    public void onResponse(Call<RegisterOrgInfoBean> call, Response<RegisterOrgInfoBean> response) {
                        if (RestClient.processResponseError(MyRecordActivity.this, response)) {
                            // fastjson serializes returnData and parses it back as ReturnDataBean,
                            // converting whatever type the body holds into the bean the click
                            // handler reads.
                            registerOrgInfo = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData()), RegisterOrgInfoBean.ReturnDataBean.class);
                        }
                    }

                    @Override
                    public void onFailure(Call<RegisterOrgInfoBean> call, Throwable t) {
                        RestClient.processNetworkError(MyRecordActivity.this, t);
                    }
                });
    }

    void statisticsDistributionOfGoods() {
        RestClient.apiService().statisticsDistributionOfGoods()
                .enqueue(new Callback<StatisticsDistributionOfGoodsEntity>() {
                    @Override
                    public void onResponse(Call<StatisticsDistributionOfGoodsEntity> call, Response<StatisticsDistributionOfGoodsEntity> response) {
                        if (RestClient.processResponseError(MyRecordActivity.this, response)) {
                            // The JSON round trip reads returnData as an Integer, which is then
                            // unboxed into distributedGoodsCount.
                            distributedGoodsCount = JSONObject.parseObject(JSONObject.toJSONString(response.body().getReturnData())
                                    , Integer.class);
                        }
                    }

                    @Override
                    public void onFailure(Call<StatisticsDistributionOfGoodsEntity> call, Throwable t) {
                        RestClient.processNetworkError(MyRecordActivity.this, t);
                    }
                });
    }

    /**
     * Requests a margin order for the supplier from the intent, then passes the returned order
     * data and the stored mobile to PayBzjActivity; unlike the shop path, this page stays open.
     */
    void createOrder() {
        RestClient.apiService().createMarginOrder("" + supplier, "4")
                .enqueue(new Callback<MarginOrderBean>() {
                    @Override
                    public void onResponse(Call<MarginOrderBean> call, Response<MarginOrderBean> response) {
                        if (RestClient.processResponseError(MyRecordActivity.this, response)) {
                            Intent intent = new Intent(MyRecordActivity.this, PayBzjActivity.class);
                            intent.putExtra("data", response.body().getReturnData());
                            intent.putExtra("mobile", SPUtil.getString("mobile"));
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(Call<MarginOrderBean> call, Throwable t) {
                        RestClient.processNetworkError(MyRecordActivity.this, t);
                    }
                });
    }

    void whetherToPayMargin() {
        RestClient.apiService().whetherToPayMargin("1").enqueue(new Callback<WhetherToPayMarginBean>() {
            @Override
            public void onResponse(Call<WhetherToPayMarginBean> call, Response<WhetherToPayMarginBean> response) {
                if (RestClient.processResponseError(MyRecordActivity.this, response)) {
                    returnData = response.body().getReturnData();
                    // An unpaid account flagged as especially is shown and handled as paid with
                    // amount 0, so the label reads 0元 and the button leads to sharing instead of
                    // ordering.
                    if (returnData.getWhetherPaid() == 0 && returnData.isEspecially()) {
                        returnData.setAmount("0");
                        returnData.setWhetherPaid(1);
                    }
                    // The rights description is loaded as HTML with no base URL, after
                    // getNewContent resizes its images to the view width.
                    web.loadDataWithBaseURL(null, getNewContent(response.body().getReturnData().getOwnerRightsDescription()), "text/html", "utf-8", null);
                    tv_money.setText(returnData.getAmount() + "元");
                    // The labels switch between an unpaid membership view with the tips panel
                    // shown and a paid owner view with it hidden.
                    if (returnData.getWhetherPaid() == 0) {
                        tv_btn.setText("前往解锁");
                        tv_sf.setText("好店会员");
                        tv.setText("当前会员加盟费：");
                        ll_tips.setVisibility(View.VISIBLE);
                    } else {
                        tv_btn.setText("前往分享");
                        tv_sf.setText("好店店主");
                        tv.setText("已缴纳加盟费：");
                        ll_tips.setVisibility(View.GONE);
                        // Status 3 is a paid case that also shows tv_tt; nothing here hides it
                        // again once shown.
                        if (returnData.getWhetherPaid() == 3) {
                            tv_tt.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<WhetherToPayMarginBean> call, Throwable t) {
                RestClient.processNetworkError(MyRecordActivity.this, t);
            }
        });
    }

    /**
     * Forces every img tag to full container width with automatic height, so large images fit the
     * WebView. The result is Jsoup's serialization of the whole document, which wraps a fragment
     * in html, head and body tags. If parsing or serializing throws, the input string is returned
     * unchanged.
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

    void getSharePrice() {
        RestClient.apiService().checkProductPointsReward("0").enqueue(new Callback<CheckProductPointsRewardEntity>() {
            @Override
            public void onResponse(Call<CheckProductPointsRewardEntity> call, Response<CheckProductPointsRewardEntity> response) {
                if (RestClient.processResponseError(MyRecordActivity.this, response)) {
                    String price = response.body().getReturnData();
                    // A non-empty string is parsed as a decimal; text that is not a number makes
                    // the BigDecimal constructor throw inside this callback.
                    if (price != null && !price.equals("")) {
                        BigDecimal bigDecimal = new BigDecimal(price);
                        // ROUND_DOWN truncates toward zero: "12.99" becomes 12 and "-3.7" becomes
                        // -3.
                        sharePrice = bigDecimal.setScale(0, BigDecimal.ROUND_DOWN).intValue();
                    } else sharePrice = 0;
                }
            }

            @Override
            public void onFailure(Call<CheckProductPointsRewardEntity> call, Throwable t) {
                RestClient.processNetworkError(MyRecordActivity.this, t);
            }
        });
    }
}
