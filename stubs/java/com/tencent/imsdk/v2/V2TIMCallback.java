// Stand-in for the Tencent IM SDK v2 (not served by Maven Central): only the members this app calls.
package com.tencent.imsdk.v2;

/** Told the outcome of a call that returns nothing. */
public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
