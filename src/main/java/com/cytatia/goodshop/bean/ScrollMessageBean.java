/*
 * Models a reply holding a list of short messages, each naming a user, that user's portrait string
 * and an int message type.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class ScrollMessageBean extends BaseJSON {

    /**
     * Null when the key is absent; an empty JSON array yields an empty list.
     */
    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        private String userName;
        private String userHeadPortrait;
        /**
         * An int code whose values are not defined here; an absent key reads as 0.
         */
        private int messageType;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserHeadPortrait() {
            return userHeadPortrait;
        }

        public void setUserHeadPortrait(String userHeadPortrait) {
            this.userHeadPortrait = userHeadPortrait;
        }

        public int getMessageType() {
            return messageType;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }
    }
}
