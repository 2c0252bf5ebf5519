/*
 * Carries a statistics response on BaseJSON: returnData holds the payload, and the nested
 * ReturnData bean lists fields with a getter and setter each. Because returnData is declared as
 * Object, nothing here ties it to ReturnData, so a caller must cast or convert it before reading
 * any field. The bean mixes String and int fields, so the String ones need parsing before
 * arithmetic.
 */
package com.cytatia.goodshop.base;

import com.cytatia.goodshop.bean.BaseJSON;

public class NumStatisticsEntity extends BaseJSON {

    /**
     * Whatever is set is returned unchanged; reading it as ReturnData needs a cast, which throws
     * ClassCastException if another type was stored.
     */
    private Object returnData;


    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    /**
     * Static nested, so instances need no outer NumStatisticsEntity.
     */
    public static class ReturnData {

        /**
         * These five are Strings, so they can be null or hold text that Integer.parseInt rejects
         * with NumberFormatException.
         */
        private String auditingNum;
        private String failNum;
        private String invalidNum;
        private String passNum;
        private String totalNum;

        /**
         * int fields read 0 until set, so a missing value can't be told apart from a real zero.
         */
        private int toBeReceived;
        private int toBeDelivered;
        /**
         * complete sits among the int fields but is a String, unlike toBeReceived and
         * toBeDelivered beside it.
         */
        private String complete;
        private int toBeDeliveredAmount;
        private int toBeReceivedAmount;
        private int pendingPaymentAmount;
        /**
         * preSaleTimeOut, haveInHand and over are Strings too, null until set.
         */
        private String preSaleTimeOut;
        private String haveInHand;
        private String over;

        private int toAfterSale;

        public String getPreSaleTimeOut() {
            return preSaleTimeOut;
        }

        public void setPreSaleTimeOut(String preSaleTimeOut) {
            this.preSaleTimeOut = preSaleTimeOut;
        }

        public int getToAfterSale() {
            return toAfterSale;
        }

        public void setToAfterSale(int toAfterSale) {
            this.toAfterSale = toAfterSale;
        }

        /**
         * invalid and all are declared after some accessors but work like the fields above: null
         * until set, with accessors further down.
         */
        private String invalid;
        private String all;


        public String getHaveInHand() {
            return haveInHand;
        }

        public void setHaveInHand(String haveInHand) {
            this.haveInHand = haveInHand;
        }

        public String getOver() {
            return over;
        }

        public void setOver(String over) {
            this.over = over;
        }

        public String getInvalid() {
            return invalid;
        }

        public void setInvalid(String invalid) {
            this.invalid = invalid;
        }

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }

        public String getAuditingNum() {
            return auditingNum;
        }

        public void setAuditingNum(String auditingNum) {
            this.auditingNum = auditingNum;
        }

        public String getPassNum() {
            return passNum;
        }

        public void setPassNum(String passNum) {
            this.passNum = passNum;
        }

        public String getFailNum() {
            return failNum;
        }

        public void setFailNum(String failNum) {
            this.failNum = failNum;
        }

        public String getInvalidNum() {
            return invalidNum;
        }

        public void setInvalidNum(String invalidNum) {
            this.invalidNum = invalidNum;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        public int getToBeReceived() {
            return toBeReceived;
        }

        public void setToBeReceived(int toBeReceived) {
            this.toBeReceived = toBeReceived;
        }

        public int getToBeDelivered() {
            return toBeDelivered;
        }

        public void setToBeDelivered(int toBeDelivered) {
            this.toBeDelivered = toBeDelivered;
        }

        public String getComplete() {
            return complete;
        }

        public void setComplete(String complete) {
            this.complete = complete;
        }

        public int getToBeDeliveredAmount() {
            return toBeDeliveredAmount;
        }

        public void setToBeDeliveredAmount(int toBeDeliveredAmount) {
            this.toBeDeliveredAmount = toBeDeliveredAmount;
        }

        public int getToBeReceivedAmount() {
            return toBeReceivedAmount;
        }

        public void setToBeReceivedAmount(int toBeReceivedAmount) {
            this.toBeReceivedAmount = toBeReceivedAmount;
        }

        public int getPendingPaymentAmount() {
            return pendingPaymentAmount;
        }

        public void setPendingPaymentAmount(int pendingPaymentAmount) {
            this.pendingPaymentAmount = pendingPaymentAmount;
        }
    }
}
