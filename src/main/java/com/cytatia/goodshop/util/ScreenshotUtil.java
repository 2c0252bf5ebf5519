package com.cytatia.goodshop.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

/**
 * Captures the whole content of a scrolling poster view, including the part scrolled out of
 * sight, saves it to the gallery and tells the user "保存成功" (saved) or "保存失败" (failed).
 */
public class ScreenshotUtil {

    /**
     * Draws every child of scrollView onto one bitmap as tall as their sum, saves it and returns
     * it; null when the view has not been laid out yet.
     */
    public static Bitmap getBitmapByView(Activity activity, ViewGroup scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        int width = scrollView.getWidth();
        if (width <= 0 || height <= 0) {
            Util.toast(activity, "保存失败");
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Drawn directly, the view ignores its own scroll offset, so the capture starts at the top
        // of the content.
        scrollView.draw(canvas);
        boolean saved = DownloadUtil.saveImageToGallery(activity, bitmap);
        Util.toast(activity, saved ? "保存成功" : "保存失败");
        return bitmap;
    }
}
