// Stand-in for the Tencent IM SDK v2 (not served by Maven Central): only the members this app calls.
package com.tencent.imsdk.v2;

/** Told the outcome of a call that returns a value. */
public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
