// Stand-in for the MN zxing scanner library (com.google.zxing.client.android, not served by Maven Central): only the members this app calls.
package com.google.zxing.client.android.other;

import android.graphics.Bitmap;

/** Told the outcome of a camera scan. */
public interface OnScanCallback {
    void onScanSuccess(String resultTxt, Bitmap barcode);

    void onFail(String msg);

    void onStopScan();

    void onRestartScan();
}
