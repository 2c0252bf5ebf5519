// Stand-in for the Tencent IM SDK v2 (not served by Maven Central): only the members this app calls.
package com.tencent.imsdk.v2;

/** The sender of a group message. */
public class V2TIMGroupMemberInfo {

    private final String userID;

    V2TIMGroupMemberInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
