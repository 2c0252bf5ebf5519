// Stand-in for the Tencent IM SDK v2 (not served by Maven Central): only the members this app calls.
package com.tencent.imsdk.v2;

/** A sent message, as handed to the send callback. */
public class V2TIMMessage {

    private final String msgID;
    private final String groupID;
    private final String sender;

    V2TIMMessage(String msgID, String groupID, String sender) {
        this.msgID = msgID;
        this.groupID = groupID;
        this.sender = sender;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getSender() {
        return sender;
    }
}
