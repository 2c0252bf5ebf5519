// Stand-in for the ShareSDK library (not served by Maven Central): only the members this app calls.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/** The WeChat Moments platform. */
public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
