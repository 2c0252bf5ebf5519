/*
 * Holds a list of ReturnDataBean records under returnData. Each record is one entry of a refund
 * negotiation history, with its images, the acting user's name and picture, a time, an
 * explanation, a state, a type, an amount, a reason, a description and an operator type. Every
 * member is a plain field with a getter and a setter. Nothing is computed, checked or copied, so
 * the bean stores whatever list and values it is given.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class NegotiationHistoryBean extends BaseJSON {
    /**
     * Stays null until setReturnData is called, so callers iterating it must handle both null and
     * an empty list.
     */
    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {
        private List<String> refundImages;
        private String userImg;
        private String userName;
        private String createTime;
        private String explanation;
        /**
         * refundState, refundType and operatorType are primitives, so a record whose value was
         * never set reads as 0 rather than null. That 0 cannot be told apart from an explicit
         * zero.
         */
        private int refundState;
        private int refundType;
        /**
         * The amount is held as text, not as a number, so any arithmetic needs the caller to parse
         * it first. A null or malformed value is passed through unchanged.
         */
        private String refundMoney;
        private String reason;
        private String description;
        private int operatorType;

        public List<String> getRefundImages() {
            return refundImages;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list show through
         * getRefundImages.
         */
        public void setRefundImages(List<String> refundImages) {
            this.refundImages = refundImages;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getExplanation() {
            return explanation;
        }

        public void setExplanation(String explanation) {
            this.explanation = explanation;
        }

        public int getRefundState() {
            return refundState;
        }

        public void setRefundState(int refundState) {
            this.refundState = refundState;
        }

        public int getRefundType() {
            return refundType;
        }

        public void setRefundType(int refundType) {
            this.refundType = refundType;
        }

        public String getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(String refundMoney) {
            this.refundMoney = refundMoney;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getOperatorType() {
            return operatorType;
        }

        public void setOperatorType(int operatorType) {
            this.operatorType = operatorType;
        }
    }
}
