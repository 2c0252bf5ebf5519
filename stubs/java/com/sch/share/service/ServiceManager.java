// Stand-in for the WXShareMultiImage library (com.sch.share, not served by Maven Central): only the members this app calls.
package com.sch.share.service;

/** Holds the listener told whether the accessibility service that fills WeChat's form was turned on. */
public final class ServiceManager {

    public interface OnOpenServiceListener {
        void onResult(boolean success);
    }

    private ServiceManager() {
    }
}
