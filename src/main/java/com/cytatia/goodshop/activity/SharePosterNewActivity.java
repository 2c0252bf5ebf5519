/*
 * Builds a product share poster: onCreate reads the product id, name and price strings from the
 * launching intent, then starts two independent asynchronous requests. getShare fills the poster
 * views (top image, QR code of the share URL, logo, company name, prices) from its response, while
 * whetherToPayMargin only stores a payment-status record in a field. When the button is tapped
 * with camera and storage permissions granted, MainShare reports the share to the server only if
 * that record says paid, and one second later the scroll view is captured as a bitmap. The two
 * responses may arrive in either order, so a tap before the margin response arrives sends no
 * report.
 */
package com.cytatia.goodshop.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.adapter.ProviderChooseProductAdapter;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.ImageListProductByIdEntity;
import com.cytatia.goodshop.bean.WhetherToPayMarginBean;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.QRCodeUtil;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ScreenshotUtil;
import com.cytatia.goodshop.view.SDAdaptiveTextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view fields below are filled by SharePosterNewActivity_ViewBinding when ButterKnife.bind
 * runs in onCreate, and are set back to null by its unbind; before bind they are all null.
 */
public class SharePosterNewActivity extends BaseActivity {
    Toolbar toolbar;
    TextView tv_info_num;
    RoundedImageView iv_top;
    //二维码
    ImageView edit;
    //商品图
    NestedScrollView nested_view;
    //头像
    RoundedImageView ivHead;
    //商家名称
    TextView tvName;
    TextView tvDo;
    //商品名称
    SDAdaptiveTextView tvShopName;
    //商家价格
    TextView tvShopPrice;
    //划线原价价格
    TextView tv_shop_price_b;
    LinearLayout ll_huiyuan;
    TextView tv_huiyuan_price;
    TextView tv_show;

    /**
     * Intent extras, each null when the sender omitted it; the price strings are parsed with
     * BigDecimal in getShare, so any non-null value that reaches parsing must be a valid decimal
     * number.
     */
    String productId;
    //商品名称
    String goodName;
    //包含进货价和会员价格
    String goodPrice;
    //进货原价
    String goodPriceBefore;
    //会员价格
    String huiyuanPrice;
    /**
     * Defaults to false when the extra is absent, and the member-price row can be shown only while
     * this is true.
     */
    boolean accordingButton;//可分笔是true
    //是否交过铺货保证金
    WhetherToPayMarginBean.ReturnData whetherToPayMarginBean;
    //分享内容的json
    ImageListProductByIdEntity.ReturnData shareEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_poster_new);
        // Must run right after setContentView and before the toolbar is touched, since it is what
        // assigns the view fields.
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        productId=getIntent().getStringExtra("productId");
        goodName=getIntent().getStringExtra("goodName");
        goodPrice=getIntent().getStringExtra("goodPrice");
        goodPriceBefore=getIntent().getStringExtra("goodPriceBefore");
        huiyuanPrice=getIntent().getStringExtra("huiyuanPrice");
        accordingButton=getIntent().getBooleanExtra("accordingButton",false);
        // Both requests start here and run at the same time; neither waits for the other.
        getShare();
        whetherToPayMargin();
    }

    void getShare(){
        RestClient.apiService().selectImageListProductById(productId).enqueue(new Callback<ImageListProductByIdEntity>() {
            @Override
            public void onResponse(Call<ImageListProductByIdEntity> call, Response<ImageListProductByIdEntity> response) {
                // processResponseError returning true means the body can be used; on any other
                // outcome no poster view is filled.
                if (RestClient.processResponseError(SharePosterNewActivity.this, response)) {
                    shareEntity=response.body().getReturnData();
                    // US symbols force a dot as the decimal separator whatever the device locale,
                    // which the indexOf(".") span splitting below depends on; for example 12.5
                    // formats as "12.50".
                    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    df.applyPattern("0.00");
                    //二维图
                    Bitmap qr= QRCodeUtil.createQRCode(shareEntity.getUrl());
                    // Uses the first entry of the product image list, so that list must hold at
                    // least one image.
                    loadPicsFitWidth(SharePosterNewActivity.this,shareEntity.getProductImageList().get(0),iv_top);
                    // Memory cache is skipped for this load and the logo load; the placeholder
                    // shows until the QR bitmap is set.
                    Glide.with(SharePosterNewActivity.this).load(qr).skipMemoryCache(true).placeholder(R.drawable.ic_qr_code).into(edit);
                    Glide.with(SharePosterNewActivity.this).load(shareEntity.getLogoUrl()).skipMemoryCache(true).into(ivHead);
                    tvName.setText(shareEntity.getCompanyName());
                    tvShopName.setText(goodName);
                    // The name is set twice: plainly now, then through setAdaptiveText from a
                    // runnable queued on the view, which runs on a later pass of the UI thread.
                    tvShopName.post(new Runnable() {
                        @Override
                        public void run() {
                            tvShopName.setAdaptiveText(goodName);
                        }
                    });
                    // The struck-through original price is shown only for a non-empty value other
                    // than "0.00", "0" or the literal text "null"; for example "25" becomes
                    // "￥25.00". Any other text BigDecimal cannot parse throws
                    // NumberFormatException.
                    if (goodPriceBefore!=null&&!goodPriceBefore.isEmpty()&&!goodPriceBefore.equals("0.00")&&!goodPriceBefore.equals("0")&&!goodPriceBefore.equals("null")) {
                        SpannableString s2 = new SpannableString(df.format(new BigDecimal(goodPriceBefore)));
                        // setFlags replaces all the paint's flags with just strike-through plus
                        // anti-aliasing.
                        tv_shop_price_b.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);
                        tv_shop_price_b.setText("￥" + s2);
                    }else{
                        tv_shop_price_b.setText("");
                    }

                    // The member layout needs both accordingButton and a usable huiyuanPrice under
                    // the same rule as the original price; then goodPrice is shown as the
                    // non-member price in the orange colour while the member price carries the
                    // enlarged digits.
                    if (accordingButton&&(huiyuanPrice!=null&&!huiyuanPrice.isEmpty()&&!huiyuanPrice.equals("0.00")&&!huiyuanPrice.equals("0") && !huiyuanPrice.equals("null"))){
                        ll_huiyuan.setVisibility(View.VISIBLE);
                        SpannableString huiyuanprice = new SpannableString(df.format(new BigDecimal(huiyuanPrice)));
                        // i is the position of the dot, so the span enlarges only the integer
                        // digits: "128.00" gives i=3 and "128" is drawn at 1.5x.
                        int i = huiyuanprice.toString().indexOf(".");
                        huiyuanprice.setSpan(new RelativeSizeSpan(1.5f), 0, i, 0);
                        tv_huiyuan_price.setText(huiyuanprice);
                        tv_show.setText("非会员价:");
                        tv_show.setTextColor(getResources().getColor(R.color.c_ff9c2b));
                        tvShopPrice.setTextColor(getResources().getColor(R.color.c_ff9c2b));
                        //有会员显示进货价
                        SpannableString s1 = new SpannableString(df.format(new BigDecimal(goodPrice)));
                        tvShopPrice.setText("¥" + s1.toString());
                    }else {
                        //无会员价格不显示
                        ll_huiyuan.setVisibility(View.GONE);
                        // Without a member price the ¥ sign sits in tv_show and tvShopPrice holds
                        // only the digits; for example "9.9" becomes "9.90" with "9" drawn at
                        // 1.55x.
                        tv_show.setText("¥");
                        tv_show.setTextColor(getResources().getColor(R.color.new_red));
                        tvShopPrice.setTextColor(getResources().getColor(R.color.new_red));
                        SpannableString s1 = new SpannableString(df.format(new BigDecimal(goodPrice)));
                        int i = s1.toString().indexOf(".");
                        s1.setSpan(new RelativeSizeSpan(1.55f), 0, i, 0);
                        tvShopPrice.setText(s1);
                    }
                    // After the next layout pass the listener removes itself first so it fires
                    // only once, then replaces the name with autoSplitText's result unless that
                    // result is empty.
                    tvShopName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            tvShopName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            String result = ProviderChooseProductAdapter.autoSplitText(tvShopName);
                            if (!TextUtils.isEmpty(result)) {
                                tvShopName.setText(result);
                            }
                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<ImageListProductByIdEntity> call, Throwable t) {
                // On a transport failure the poster views keep their layout defaults.
                RestClient.processNetworkError(SharePosterNewActivity.this, t);
            }
        });
    }


    /**
     * Called for tv_btn through the binding class. Without all three permissions it only asks for
     * them under request code 1001, so the poster is shared only by a tap made while all three are
     * granted.
     */
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_btn:
                if ((ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) &&
                        (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                        (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                    MainShare();
                    // The capture is posted with a 1000 ms delay on a Handler of the current
                    // thread and does not wait for MainShare's request to finish.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //延时截取海报
                            ScreenshotUtil.getBitmapByView(SharePosterNewActivity.this, nested_view);
                        }
                    },1000);

                } else {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                }
                break;
        }
    }

    //是否交过铺货保证金
    void whetherToPayMargin(){
        String tostoreId="1";
        RestClient.apiService().whetherToPayMargin(tostoreId).enqueue(new Callback<WhetherToPayMarginBean>() {
            @Override
            public void onResponse(Call<WhetherToPayMarginBean> call, Response<WhetherToPayMarginBean> response) {
                if (RestClient.processResponseError(SharePosterNewActivity.this, response)) {//判断请求是否成功
                    // Until this response arrives the field stays null, which MainShare treats the
                    // same as unpaid.
                    whetherToPayMarginBean=response.body().getReturnData();
                    // A record with whetherPaid 0 and especially set is rewritten locally to paid
                    // (1), so MainShare will send the report for it.
                    if (whetherToPayMarginBean.getWhetherPaid()==0&&whetherToPayMarginBean.isEspecially()){
                        whetherToPayMarginBean.setWhetherPaid(1);
                    }
                }

            }

            @Override
            public void onFailure(Call<WhetherToPayMarginBean> call, Throwable t) {
                RestClient.processNetworkError(SharePosterNewActivity.this, t);
            }
        });
    }

    void MainShare(){
        // No report is sent when the margin record is missing, marked unpaid, or the stored
        // SourceType preference is 2; the screenshot in onClick is taken in every case.
        if (whetherToPayMarginBean == null || whetherToPayMarginBean.getWhetherPaid() == 0||SPUtil.getInt("SourceType")==2){//没有交保证金，不能分享
        }else {
            RestClient.apiService().mainShare("1").enqueue(new Callback<BaseJSON>() {
                @Override
                public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                    // The boolean result is not used; an error is only handed to
                    // processResponseError and nothing on screen changes.
                    RestClient.processResponseError(SharePosterNewActivity.this, response);
                }

                @Override
                public void onFailure(Call<BaseJSON> call, Throwable t) {
                    RestClient.processNetworkError(SharePosterNewActivity.this, t);
                }
            });
        }
    }

    /**
     * Loads url into imageView and, once the drawable is ready, sets the view's height so the
     * image fills its content width at its own aspect ratio. Both listener methods return false,
     * so Glide still puts the image into the view itself.
     */
    public static void loadPicsFitWidth(Context context, String url, final ImageView imageView) {
        Glide.with(context).load(url).skipMemoryCache(true).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (imageView == null) {
                    return false;
                }
                // FIT_XY stretches the image to the view bounds, which keep the image's ratio once
                // the height below is applied.
                if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                // Example: a view 720 px wide with no padding and a 1080x1620 drawable gives scale
                // 0.6667 and height round(1620 × 0.6667) = 1080 px. The view must already be
                // measured; a width of 0 leaves a height of only the vertical padding.
                int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                float scale = (float) vw / (float) resource.getIntrinsicWidth();
                int vh = Math.round(resource.getIntrinsicHeight() * scale);
                params.height = vh + imageView.getPaddingTop() + imageView.getPaddingBottom();
                imageView.setLayoutParams(params);
                return false;
            }
        }).into(imageView);
    }
}
