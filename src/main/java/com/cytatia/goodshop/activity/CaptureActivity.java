/*
 * Scans a QR code and moves to ScanResultActivity with the scanned text. The code comes either
 * from a live scan through ScanSurfaceView or from decoding a picture picked from the gallery. A
 * live scan is first sent to the server through getEmployeeQRCodeLogin with type 2, and only a
 * reply whose return code is "0000" opens the result screen. A picked image opens the result
 * screen right after a non-empty decode. When the result screen returns RESULT_OK, this activity
 * finishes. Scan failures, rejected codes and undecodable images all show tipDialog, which offers
 * to leave or to scan again.
 */
package com.cytatia.goodshop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.OnScanCallback;
import com.google.zxing.client.android.utils.ImageUtils;
import com.google.zxing.client.android.utils.ZXingUtils;
import com.google.zxing.client.android.view.ProgressDialog;
import com.google.zxing.client.android.view.ScanSurfaceView;
import com.cytatia.goodshop.R;
import com.cytatia.goodshop.base.BaseActivity;
import com.cytatia.goodshop.bean.StringEntity;
import com.cytatia.goodshop.global.RestClient;
import com.cytatia.goodshop.util.AskDialogUtil;

import retrofit2.Call;
import retrofit2.Response;

public class CaptureActivity extends BaseActivity {

    @BindView(R.id.scan_surface_view)
    ScanSurfaceView mScanSurfaceView;
    /**
     * Last code from a live scan. The server callback reads this field, not its own argument, when
     * it opens the result screen.
     */
    String              idCode;
    /**
     * Two distinct request codes let onActivityResult tell a gallery pick from a return from the
     * result screen.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 10010;
    private static final int REQUEST_CODE_BACK_IMAGE = 10020;

    @Override protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_capture );
        ButterKnife.bind( this );
        initView();
    }

    private void initView()
    {
        mScanSurfaceView = (ScanSurfaceView) findViewById( R.id.scan_surface_view );
        mScanSurfaceView.init( this );
        // Zoom and vibration are off, while the beep and the photo album entry are on. The open
        // and exit animations come from this app's anim resources.
        MNScanConfig mnScanConfig = new MNScanConfig.Builder()
                .setSupportZoom( false )
                .isShowVibrate( false )
                .isShowBeep( true )
                .isShowPhotoAlbum( true )
                .setScanHintText( "助播扫码登录" )
                .setScanHintTextColor( "#FFFFFF" )
                .setScanHintTextSize( 14 )
                .setActivityOpenAnime( R.anim.activity_anmie_in )
                .setActivityExitAnime( R.anim.activity_anmie_out )
                .builder();
        mScanSurfaceView.setScanConfig( mnScanConfig );    // 设置功能参数

        mScanSurfaceView.setOnScanCallback( new OnScanCallback()
        {
            @Override public void onScanSuccess( String idCode, Bitmap barcode )
            {
                // Stores the code before the request so the success callback can pass it on. The
                // literal 2 is the only type sent from here.
                CaptureActivity.this.idCode = idCode;
                getEmployeeQRCodeLogin(2, CaptureActivity.this.idCode);
            }

            @Override public void onFail( String result )
            {
                // Any scan failure shows the same dialog as a code the server rejects.
                tipDialog();
            }

            @Override public void onStopScan() { }

            @Override public void onRestartScan() { }
        } );
    }

    /**
     * type is final because the anonymous callback reads it. Only type 2 does anything on a "0000"
     * reply; any other type simply ends there.
     */
    public void getEmployeeQRCodeLogin( final int type, String qrCode ) {
        RestClient.apiService().getEmployeeQRCodeLogin( type, qrCode ).enqueue( new retrofit2.Callback<StringEntity>()
        {
            @Override
            public void onResponse( Call<StringEntity> call, Response<StringEntity> response )
            {
                // A missing body or any return code other than "0000" counts as a rejection. On
                // success the result screen opens with idCode under "resultTxt" and
                // REQUEST_CODE_BACK_IMAGE, so its return can close this activity.
                if (response.body() != null && "0000".equals(response.body().getReturnCode())) {
                    if (type == 2) {
                        startActivityForResult(new Intent(CaptureActivity.this, ScanResultActivity.class)
                                .putExtra("resultTxt", idCode), REQUEST_CODE_BACK_IMAGE);
                    }
                } else {
                    tipDialog();
                }
            }

            @Override
            public void onFailure( Call<StringEntity> call, Throwable t )
            {
                // Network failures go to RestClient's shared handler and do not show the dialog.
                RestClient.processNetworkError( CaptureActivity.this, t );
            }
        } );
    }


    @OnClick({R.id.iv_back, R.id.tv_album})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_album:
                // A plain ACTION_PICK for any image type. The picked URI comes back through
                // onActivityResult with REQUEST_CODE_PICK_IMAGE.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                break;
        }
    }

    @Override protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            // A null intent returns before the progress dialog is shown, so nothing is left to
            // dismiss.
            if (data == null)
                return;
            ProgressDialog.show( this );
            // The URI is turned into a file path on the UI thread; only the decode runs on the
            // worker thread.
            final String picturePath = ImageUtils.getImageAbsolutePath(this, data.getData());
            new Thread(new Runnable() {
                public void run() {
                    final String decodeQRCodeFromBitmap = ZXingUtils.syncDecodeQRCode(picturePath);
                    // Dismissing the dialog and starting an activity are UI work, so they go back
                    // to the main thread. The dialog is dismissed before either outcome.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            ProgressDialog.dismissDialog();
                            if (TextUtils.isEmpty(decodeQRCodeFromBitmap)) {
                                tipDialog();
                            } else {
                                // The gallery path skips the server check and passes the decoded
                                // text straight to the result screen.
                                startActivityForResult(new Intent(CaptureActivity.this, ScanResultActivity.class)
                                        .putExtra("resultTxt", decodeQRCodeFromBitmap), REQUEST_CODE_BACK_IMAGE);
                            }
                        }
                    });
                }
            }).start();
        } else if (requestCode == REQUEST_CODE_BACK_IMAGE && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK from the result screen closes the scanner too; any other result leaves
            // it open.
            finish();
        }
    }

    @Override public void onResume()
    {
        super.onResume();
        mScanSurfaceView.onResume();    //扫码开始
    }

    @Override public void onPause()
    {
        super.onPause();
        mScanSurfaceView.onPause();    //扫码暂停
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        // super runs first, then the scan view gets its own destroy call.
        mScanSurfaceView.onDestroy();
    }

    @Override public void onBackPressed()
    {
        //如果扫码显示结果界面，隐藏，并开启预览，否则退出
        if (mScanSurfaceView != null && mScanSurfaceView.isResultPointViewShow()) {
            // Pressing back while scan result points are shown hides them and resumes scanning
            // instead of leaving.
            mScanSurfaceView.hideResultPointView();
            mScanSurfaceView.restartScan();
        } else
            super.onBackPressed();
    }


    /**
     * Builds the dialog from AskDialogUtil's layout and sets its title, message and left-button
     * text here. The right button keeps the text from the layout.
     */
    private void tipDialog() {
        final Dialog chooseAskDialog = new AskDialogUtil(this).tipsRoomHis();
        TextView tv_title = chooseAskDialog.findViewById(R.id.tv_title);
        TextView tv_msg = chooseAskDialog.findViewById(R.id.tv_msg);
        TextView btn_left = chooseAskDialog.findViewById(R.id.btn_left);
        TextView btn_right = chooseAskDialog.findViewById(R.id.btn_right);
        tv_title.setText("删除提示");
        tv_msg.setText("无法识别当前二维码\n请确认为助播邀请二维码");
        btn_left.setText("回到登录页");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left button closes both the dialog and the scanner.
                chooseAskDialog.dismiss();
                finish();
            }
        });

        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAskDialog.dismiss();
                // The right button restarts scanning only when result points are showing;
                // otherwise the dialog simply closes.
                if (mScanSurfaceView != null && mScanSurfaceView.isResultPointViewShow()) {
                    mScanSurfaceView.hideResultPointView();
                    mScanSurfaceView.restartScan();
                }
            }
        });

    }
}
