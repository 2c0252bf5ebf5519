// Stand-in for the ShareSDK library (not served by Maven Central): only the members this app calls.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

/**
 * A social platform. No platform's client is installed here and nothing goes to the network, so
 * a platform reports its client as not valid, and signing in or fetching the user fails through
 * the listener's onError, as the real SDK does without the platform's app.
 */
public class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_WXMINIPROGRAM = 11;

    static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Whether the platform's app is installed: never, here. */
    public boolean isClientValid() {
        return false;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Forgets the stored sign-in; removeCookie is ignored. */
    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in and fetches the user; fails with onError since the client is missing. */
    public void showUser(String account) {
        reportClientMissing(listener, ACTION_USER_INFOR);
    }

    /** Posts onError on the main thread, telling that this platform's client is not installed. */
    void reportClientMissing(final PlatformActionListener target, final int action) {
        if (target == null) {
            return;
        }
        final Throwable error = new IllegalStateException(name + " client is not installed");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onError(Platform.this, action, error);
            }
        });
    }

    /** What a share sends; the host's customize callback fills it. */
    public static class ShareParams {
        private int shareType;
        private String wxUserName;
        private int wxMiniProgramType;
        private String wxPath;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setWxUserName(String wxUserName) {
            this.wxUserName = wxUserName;
        }

        public void setWxMiniProgramType(int wxMiniProgramType) {
            this.wxMiniProgramType = wxMiniProgramType;
        }

        public void setWxPath(String wxPath) {
            this.wxPath = wxPath;
        }
    }
}
