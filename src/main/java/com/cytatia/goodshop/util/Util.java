package com.cytatia.goodshop.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cytatia.goodshop.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shared helpers: messages, sizes, dates, clipboard, phone and installed apps, files.
 */
public class Util {

    /** Minimum time between two taps that isFastClick lets through. */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = 0;

    /** Images larger than this are scaled down before upload. */
    private static final long MAX_UPLOAD_BYTES = 1024 * 1024;
    private static final int MAX_UPLOAD_SIDE = 1920;

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    // ---- messages and dialogs ----

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a spinner with the message; it cannot be cancelled unless the caller allows it.
     */
    public static ProgressDialog progressDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Copies the text to the clipboard; true when it was copied.
     */
    public static boolean copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || text == null) {
            return false;
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /**
     * Dials the number at once (the caller has the CALL_PHONE permission).
     */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * True when at least a second has passed since the last tap it let through.
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }

    // ---- installed apps, network, activity state ----

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, WECHAT_PACKAGE);
    }

    public static boolean isAliPayInstalled(Context context) {
        return isInstalled(context, ALIPAY_PACKAGE);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when the activity is gone or going (so nothing should be loaded into it).
     */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ---- sizes and views ----

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static DisplayMetrics getDisplay(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static void setWidthAndHeight(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }

    /**
     * A vertical (false) or horizontal (true) list layout.
     */
    public static LinearLayoutManager getRecyclerViewManager(boolean horizontal, Context context) {
        return new LinearLayoutManager(context,
                horizontal ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false);
    }

    /**
     * The width the text view needs for its current text.
     */
    public static int getTvWidth(TextView textView) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(spec, spec);
        return textView.getMeasuredWidth();
    }

    /**
     * Sets the text with its first line indented by indentPx, leaving room for a tag laid over
     * the start of the line.
     */
    public static void SuoJin(Context context, TextView textView, String text, int indentPx) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        span.setSpan(new LeadingMarginSpan.Standard(indentPx, 0), 0, span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(span);
    }

    /**
     * Shows the popup under the anchor. From Android 7 a full-height popup would cover the whole
     * screen, so its height is cut to the room below the anchor.
     */
    public static void adapterApiV24ForShowAsDropDown(Activity activity, PopupWindow popupWindow, View anchor, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
            int height = screenHeight - rect.bottom;
            if (height > 0) {
                popupWindow.setHeight(height);
            }
        }
        popupWindow.showAsDropDown(anchor, 0, yoff);
    }

    // ---- numbers ----

    /**
     * Shortens a count: 12345 gives "1.2万", 123456789 gives "1.2亿"; with k set, 1234 gives
     * "1.2k". Text that is not a number is returned as it is ("0" for null).
     */
    public static String formatNum(String num, boolean k) {
        if (num == null || num.trim().isEmpty()) {
            return "0";
        }
        BigDecimal value;
        try {
            value = new BigDecimal(num.trim());
        } catch (NumberFormatException e) {
            return num;
        }
        BigDecimal yi = new BigDecimal(100000000);
        BigDecimal wan = new BigDecimal(10000);
        BigDecimal thousand = new BigDecimal(1000);
        if (value.compareTo(yi) >= 0) {
            return shortNum(value.divide(yi)) + "亿";
        }
        if (value.compareTo(wan) >= 0) {
            return shortNum(value.divide(wan)) + "万";
        }
        if (k && value.compareTo(thousand) >= 0) {
            return shortNum(value.divide(thousand)) + "k";
        }
        return value.stripTrailingZeros().toPlainString();
    }

    private static String shortNum(BigDecimal value) {
        return value.setScale(1, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }

    /**
     * Compares dotted version names part by part: 1 when version1 is newer, -1 when older, 0 when
     * equal. A missing version counts as "0".
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = (version1 == null || version1.isEmpty() ? "0" : version1).split("\\.");
        String[] parts2 = (version2 == null || version2.isEmpty() ? "0" : version2).split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            long v1 = i < parts1.length ? versionPart(parts1[i]) : 0;
            long v2 = i < parts2.length ? versionPart(parts2[i]) : 0;
            if (v1 > v2) {
                return 1;
            }
            if (v1 < v2) {
                return -1;
            }
        }
        return 0;
    }

    private static long versionPart(String part) {
        String digits = part.replaceAll("\\D.*$", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- dates and times ----

    /**
     * The current time in seconds.
     */
    public static long getTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * The time in seconds that lies the given minutes after a millisecond timestamp.
     */
    public static long getPreTimeSecond(long timestampMillis, int minutes) {
        return timestampMillis / 1000 + minutes * 60L;
    }

    /**
     * The current year and month, "2024-05".
     */
    public static String GetNowTimeSimp() {
        return format("yyyy-MM", new Date());
    }

    /**
     * The number of days in the current month.
     */
    public static int getCurrentMonthLastDay() {
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** "2024" */
    public static String dateYear(Date date) {
        return format("yyyy", date);
    }

    /** "5" (the month without a leading zero) */
    public static String dateMonth(Date date) {
        return format("M", date);
    }

    /** "2024-05", the form the month filters are sent in. */
    public static String dateYearMonth(Date date) {
        return format("yyyy-MM", date);
    }

    /** "2024年5月", the label of a month of another year. */
    public static String dateYearMonthStr(Date date) {
        return format("yyyy年M月", date);
    }

    /** "2024-05-01 20:00:00" */
    public static String dateToStrLong(Date date) {
        return format("yyyy-MM-dd HH:mm:ss", date);
    }

    /**
     * A millisecond timestamp as "2024-05-01 20:00".
     */
    public static String getMdime(long timeMillis) {
        return format("yyyy-MM-dd HH:mm", new Date(timeMillis));
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    // ---- files ----

    /**
     * The app's folder for temporary pictures (created when missing).
     */
    public static String basePath() {
        Context context = MyApplication.getInstance();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File base = new File(dir, "goodshop");
        if (!base.exists()) {
            base.mkdirs();
        }
        return base.getAbsolutePath();
    }

    /**
     * Turns a picked media path into a file path: content:// URIs are looked up in the media
     * store, file:// URIs lose their scheme, plain paths stay. Null when it cannot be resolved.
     */
    public static String getRealPathFromURI(Context context, String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        if (path.startsWith("file://")) {
            return Uri.parse(path).getPath();
        }
        if (!path.startsWith("content://")) {
            return path;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse(path),
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * The file to upload for a picture: small files as they are, larger ones scaled down (longest
     * side at most 1920 px) and saved as JPEG in the cache folder.
     */
    public static File getFileSize(Context context, File file) {
        if (file == null || !file.exists() || file.length() <= MAX_UPLOAD_BYTES) {
            return file;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return file;
        }
        int sampleSize = 1;
        while ((Math.max(bounds.outWidth, bounds.outHeight) + sampleSize - 1) / sampleSize > MAX_UPLOAD_SIDE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        File out = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + "_" + file.getName());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)) {
                return file;
            }
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        } finally {
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
