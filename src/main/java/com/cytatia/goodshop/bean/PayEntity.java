/*
 * Pairs a pay request with its answer. UpData carries the order id, pay type and order type as
 * strings, and returnData holds the reply as a plain Object. ReturnData declares a single body
 * string.
 */
package com.cytatia.goodshop.bean;

public class PayEntity extends BaseJSON {
    /**
     * Typed Object, so getting a ReturnData and its body out of it needs a cast or conversion by
     * the caller.
     */
    private Object returnData;

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    public static class UpData {
        private String orderId;
        private String payType;
        private String orderType;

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

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }
    }

    public static class ReturnData {
        private String body;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }
    }
}
