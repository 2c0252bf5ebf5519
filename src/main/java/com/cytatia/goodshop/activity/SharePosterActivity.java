/*
 * Shows a share poster built from two intent extras: an image loaded from "img" and a QR code
 * bitmap made from "qrcode". A button tap captures the scroll view that holds them. onCreate binds
 * the views with ButterKnife, so every @BindView field is null until bind runs. The capture runs
 * only when camera and both storage permissions are granted; otherwise the tap asks for all three.
 * loadPicsFitWidth sets an ImageView's height so the loaded image keeps its aspect ratio at the
 * view's width.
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
import com.cytatia.goodshop.util.ScreenshotUtil;

/**
 * 分享海报
 */

public class SharePosterActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_info_num)
    TextView tv_info_num;
    @BindView(R.id.iv_top)
    RoundedImageView iv_top;
    @BindView(R.id.edit)
    ImageView edit;
    /**
     * Raw intent extras read in onCreate; getStringExtra gives null when an extra is missing.
     */
    String img,qrcode;
    @BindView(R.id.nested_view)
    NestedScrollView nested_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_poster);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img = getIntent().getStringExtra("img");
        qrcode = getIntent().getStringExtra("qrcode");
        // The bitmap is built within this call on the main thread, before either image load
        // starts.
        Bitmap bitmap = QRCodeUtil.createQRCode(qrcode);
        loadPicsFitWidth(SharePosterActivity.this, img, iv_top);

        // skipMemoryCache(true) makes Glide neither read nor write its memory cache for this load.
        // ic_qr_code shows until the bitmap is set.
        Glide.with(this).load(bitmap).skipMemoryCache(true).placeholder(R.drawable.ic_qr_code).into(edit);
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
                    // The Handler is created on the main thread, so the capture of nested_view
                    // runs there one second after the tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ScreenshotUtil.getBitmapByView(SharePosterActivity.this, nested_view);
                        }
                    }, 1000);
                } else {
                    // Asks for all three permissions together under request code 1001; this tap
                    // takes no screenshot.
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
     * Loads picsUrl into imageView. Once the drawable is ready, it sets the view's height so the
     * image fills the view's current inner width without distortion.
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
                // Returning false from either callback lets Glide go on and set the drawable or
                // the error into the view as usual.
                if (imageView == null) {
                    return false;
                }

                // FIT_XY stretches the drawable to the view's box. The box height is computed
                // below from the drawable's own ratio, so the stretch keeps its proportions.
                if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView
                        .getPaddingRight();
                // Example: a 1080-pixel-wide view with 20 pixels of side padding gives vw 1040. A
                // 520 by 780 drawable then gives scale 2.0 and vh 1560, and with no top or bottom
                // padding the view becomes 1560 pixels tall.
                float scale = (float) vw / (float) arg0.getIntrinsicWidth();
                int vh = Math.round((float) arg0.getIntrinsicHeight() * scale);
                params.height = vh + imageView.getPaddingTop() + imageView.getPaddingBottom();
                imageView.setLayoutParams(params);
                return false;
            }
        }).into(imageView);
    }
}
