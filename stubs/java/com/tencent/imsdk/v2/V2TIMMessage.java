// Stand-in for the Tencent IM SDK v2 (not served by Maven Central): only the members this app calls.
package com.tencent.imsdk.v2;

/** A sent message, as handed to the send callback. */
public class V2TIMMessage {
}
