// Stand-in for the WXShareMultiImage library (com.sch.share, not served by Maven Central): only the members this app calls.
package com.sch.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.sch.share.service.ServiceManager;

/**
 * Shares several images to WeChat Moments through an accessibility service. The stand-in has no
 * such service, so it is never enabled and cannot be turned on; a share without WeChat installed
 * is refused with a toast, as the real helper does, and nothing is ever sent.
 */
public final class WXShareMultiImageHelper {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WXShareMultiImageHelper() {
    }

    /** Whether the auto-fill accessibility service is on: never, here. */
    public static boolean isServiceEnabled(Context context) {
        return false;
    }

    /** Would open the accessibility settings; reports that the service stays off. */
    public static void openService(Activity activity, final ServiceManager.OnOpenServiceListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(false);
            }
        });
    }

    /** Refuses with a toast when WeChat is not installed; otherwise shares nothing either. */
    public static void shareToTimeline(Activity activity, Bitmap[] images, Options options) {
        if (!isWeChatInstalled(activity)) {
            Toast.makeText(activity, "您还没有安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /** Deletes the temporary image files of a share; the stand-in writes none. */
    public static void clearTmpFile(Context context) {
    }

    private static boolean isWeChatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
