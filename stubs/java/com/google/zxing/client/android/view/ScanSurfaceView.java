// Stand-in for the MN zxing scanner library (com.google.zxing.client.android, not served by Maven Central): only the members this app calls.
package com.google.zxing.client.android.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.OnScanCallback;

/**
 * The camera scan view. The stand-in has no camera: it shows a dark preview area with the hint
 * text of the config, reports as a scan the text that the host hands to {@link #scan}, and has no
 * result point view to show.
 */
public class ScanSurfaceView extends FrameLayout {

    private final TextView hintView;
    private OnScanCallback onScanCallback;

    public ScanSurfaceView(Context context) {
        this(context, null);
    }

    public ScanSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        hintView = new TextView(context);
        hintView.setTextColor(Color.WHITE);
        hintView.setGravity(Gravity.CENTER);
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public void init(Activity activity) {
    }

    public void setScanConfig(MNScanConfig config) {
        if (config == null) {
            return;
        }
        hintView.setText(config.getScanHintText());
        if (!TextUtils.isEmpty(config.getScanHintTextColor())) {
            hintView.setTextColor(Color.parseColor(config.getScanHintTextColor()));
        }
        if (config.getScanHintTextSize() > 0) {
            hintView.setTextSize(config.getScanHintTextSize());
        }
    }

    public void setOnScanCallback(OnScanCallback callback) {
        this.onScanCallback = callback;
    }

    /** What the camera read, handed in by the host: reported to the callback as a scan. */
    public void scan(String text) {
        if (onScanCallback != null) {
            onScanCallback.onScanSuccess(text, null);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        onScanCallback = null;
    }

    public boolean isResultPointViewShow() {
        return false;
    }

    public void hideResultPointView() {
    }

    public void restartScan() {
        if (onScanCallback != null) {
            onScanCallback.onRestartScan();
        }
    }
}
