// Stand-in for the ShareSDK library (not served by Maven Central): only the members this app calls.
package cn.sharesdk.framework;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/** Looks platforms up by name. */
public final class ShareSDK {

    private ShareSDK() {
    }

    /** The platform of that name, or null for a name this stand-in does not know. */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        } else if (SinaWeibo.NAME.equals(name)) {
            return new SinaWeibo();
        } else if (QQ.NAME.equals(name)) {
            return new QQ();
        }
        return null;
    }
}
