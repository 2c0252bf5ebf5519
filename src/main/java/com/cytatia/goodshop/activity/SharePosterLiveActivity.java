/*
 * Shows a live-share poster whose title, label and QR area depend on the "liveType" extra, plus a
 * top image sized to the view's width. A button tap captures the scroll view that holds them.
 * onCreate reads all extras, picks one of four branches by liveType, and only then loads the top
 * image with loadPicsFitWidth. The capture runs only when camera and both storage permissions are
 * granted; otherwise the tap requests all three. ButterKnife binds the views in onCreate, so they
 * are null until then.
 */
package com.cytatia.goodshop.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.util.QRCodeUtil;
import com.cytatia.goodshop.util.SPUtil;
import com.cytatia.goodshop.util.ScreenshotUtil;

/**
 * 直播分享海报
 */

public class SharePosterLiveActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.live_number)
    TextView live_number;
    @BindView(R.id.iv_top_live)
    RoundedImageView iv_top_live;
    @BindView(R.id.tv_qr_code)
    ImageView tv_qr_code;
    @BindView(R.id.nested_view)
    NestedScrollView nested_view;
    private String title;
    private String share_img;
    private String share_url;
    private String movieName;

    /**
     * Selects the poster variant. It is 0 when the extra is absent, and any value other than 0,
     * 101 and 2 takes the shop-number branch.
     */
    private int LiveType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_poster_live);
        // Must follow setContentView so the ids resolve in the layout just set.
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = getIntent().getStringExtra("title");
        movieName = getIntent().getStringExtra("movieName");
        share_img = getIntent().getStringExtra("share_img");
        share_url = getIntent().getStringExtra("share_url");
        LiveType = getIntent().getIntExtra("liveType", 0);

        // Set before the branches because type 2 overwrites it with movieName.
        tv_title.setText(title);
        // Types 0 and 2, and every unlisted type, load share_url as an image address. Type 101
        // turns share_url into a bitmap first. All four branches use the same placeholder.
        if (LiveType == 0) {
            live_number.setText("");
            Glide.with(this)
                    .load(share_url)
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ivoccupation_nor)
                    .into(tv_qr_code);

        } else if (LiveType == 101) {
            // Here share_url goes to QRCodeUtil.createQRCode instead of being loaded directly, and
            // the resulting bitmap is passed to Glide with memory caching off.
            live_number.setText("");
            //产生二维码并在imageView显示
            Bitmap bitmap = QRCodeUtil.createQRCode(share_url);
            //二维码生成后显示在imageView

            Glide.with(this)
                    .load(bitmap)
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ivoccupation_nor)
                    .into(tv_qr_code);
        } else if (LiveType == 2) {
            live_number.setText("");
            // Only this type replaces the title, using the separate movieName extra.
            tv_title.setText(movieName);
            Glide.with(this)
                    .load(share_url)
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ivoccupation_nor)
                    .into(tv_qr_code);

        } else {
            // Shows the last four characters of the stored "mobile"; for example, an 11-character
            // value yields characters 8 to 11. A shorter value is shown whole.
            String mobile = SPUtil.getString("mobile");
            // live_number gets text only in this branch; the other three set it to an empty
            // string.
            live_number.setText("店号：" + mobile.substring(Math.max(0, mobile.length() - 4)));
            Glide.with(this)
                    .load(share_url)
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ivoccupation_nor)
                    .into(tv_qr_code);
        }

        // Runs for every liveType, after the QR area has been set up.
        loadPicsFitWidth(SharePosterLiveActivity.this, share_img, iv_top_live);
    }

    @OnClick({R.id.tv_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn:
                // 相机权限
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // The Handler is made on the main thread, so the nested_view capture runs
                    // there one second after the tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ScreenshotUtil.getBitmapByView(SharePosterLiveActivity.this, nested_view);
                        }
                    }, 1000);
                } else {
                    // Requests all three permissions under code 1001; this tap takes no
                    // screenshot.
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same sizing as SharePosterActivity.loadPicsFitWidth. Once loaded, the view's height becomes
     * the drawable's height, scaled by the view's inner width over the drawable's width, plus
     * vertical padding.
     */
    public static void loadPicsFitWidth(final Context context, String picsUrl, final ImageView imageView) {
        Glide.with(context).load(picsUrl).skipMemoryCache(true).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException arg0, Object arg1,
                                        Target<Drawable> arg2, boolean arg3) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable arg0, Object arg1,
                                           Target<Drawable> arg2, DataSource arg3, boolean arg4) {
                if (imageView == null) {
                    return false;
                }

                if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView
                        .getPaddingRight();
                // Example: inner width 900 and a 600 by 400 drawable give scale 1.5 and vh 600.
                // With 10 pixels of top and bottom padding, the height becomes 620.
                float scale = (float) vw / (float) arg0.getIntrinsicWidth();
                int vh = Math.round((float) arg0.getIntrinsicHeight() * scale);
                params.height = vh + imageView.getPaddingTop() + imageView.getPaddingBottom();
                imageView.setLayoutParams(params);
                // Returning false lets Glide still put the drawable into the view.
                return false;
            }
        }).into(imageView);
    }

}
