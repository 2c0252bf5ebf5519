/*
 * Pairs a response wrapper, whose returnData is a plain Object, with a static UpData holder for
 * four request strings: application number, message order number, message check code and order
 * number. The accessors pass values through unchanged.
 */
package com.cytatia.goodshop.bean;

public class ApplyWithdrawCashEntity extends BaseJSON {

    /**
     * Typed Object, so callers must check or cast it before use; it is null until set.
     */
    private Object returnData;

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    /**
     * Static nested, so it can be built without an outer instance.
     */
    public static class UpData {
        private String applicationNumber;
        private String messageOrderNo;
        private String messageCheckCode;
        private String orderNo;

        public String getApplicationNumber() {
            return applicationNumber;
        }

        public void setApplicationNumber(String applicationNumber) {
            this.applicationNumber = applicationNumber;
        }

        public String getMessageOrderNo() {
            return messageOrderNo;
        }

        public void setMessageOrderNo(String messageOrderNo) {
            this.messageOrderNo = messageOrderNo;
        }

        public String getMessageCheckCode() {
            return messageCheckCode;
        }

        public void setMessageCheckCode(String messageCheckCode) {
            this.messageCheckCode = messageCheckCode;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
