/*
 * Carries a pay request of order id and pay type in UpData. The reply is kept in returnData, typed
 * as Object.
 */
package com.cytatia.goodshop.bean;

public class PayMargin extends BaseJSON {

    private Object returnData;

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    public static class UpData {

        private String orderId;
        /**
         * payType is free text, and no allowed values are checked here.
         */
        private String payType;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
