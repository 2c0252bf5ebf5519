/*
 * Pairs a response, whose returnData is an Object and whose count is an int, with two static
 * holders. ReturnData holds a single day-interval count, and UpData holds six request strings:
 * phone, amount, check code, card number, order id and order number. The accessors pass values
 * through unchanged.
 */
package com.cytatia.goodshop.bean;

public class BindReUnionPayEntity extends BaseJSON {

    /**
     * Typed Object, so it must be cast or converted before ReturnData's getter can be used.
     */
    private Object returnData;
    /**
     * A primitive int, so an unset count reads as 0.
     */
    private int count;
    public Object getReturnData() {
        return returnData;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData{
        /**
         * 间隔天数
         */
        private int lessNum;

        public int getLessNum() {
            return lessNum;
        }

        public void setLessNum(int lessNum) {
            this.lessNum = lessNum;
        }
    }

    public static class UpData {
        private String mobile;
        /**
         * The amount is a String, so its format is whatever the caller puts in; nothing here
         * parses it.
         */
        private String authAmt;
        private String messageCheckCode;
        private String memberAcctNo;
        private String orderId;
        private String orderNo;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAuthAmt() {
            return authAmt;
        }

        public void setAuthAmt(String authAmt) {
            this.authAmt = authAmt;
        }

        public String getMessageCheckCode() {
            return messageCheckCode;
        }

        public void setMessageCheckCode(String messageCheckCode) {
            this.messageCheckCode = messageCheckCode;
        }

        public String getMemberAcctNo() {
            return memberAcctNo;
        }

        public void setMemberAcctNo(String memberAcctNo) {
            this.memberAcctNo = memberAcctNo;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
