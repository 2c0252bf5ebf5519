/*
 * Offers a BaseJSON subclass with no fields of its own and a nested UpData holder for courier
 * data. UpData holds a courier type and number, a logistic flag, a long order key, an int logistic
 * type and a list of order ids.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class ModifyCourierEntity extends BaseJSON {

    public static class UpData {
        private String courierType;
        /**
         * logistic is a boolean and logisticType an int, and nothing here keeps them consistent
         * with each other.
         */
        private boolean logistic;
        private String courierNo;
        /**
         * A long that reads 0 when unset, while orderIds holds strings, so the two identify orders
         * in different forms.
         */
        private long primaryKeyOrder;
        private int logisticType;
        /**
         * The list is stored and returned by reference, so changes the caller makes after
         * setOrderIds show through.
         */
        private List<String> orderIds;

        public String getCourierType() {
            return courierType;
        }

        public void setCourierType(String courierType) {
            this.courierType = courierType;
        }

        public boolean isLogistic() {
            return logistic;
        }

        public void setLogistic(boolean logistic) {
            this.logistic = logistic;
        }

        public String getCourierNo() {
            return courierNo;
        }

        public void setCourierNo(String courierNo) {
            this.courierNo = courierNo;
        }

        public long getPrimaryKeyOrder() {
            return primaryKeyOrder;
        }

        public void setPrimaryKeyOrder(long primaryKeyOrder) {
            this.primaryKeyOrder = primaryKeyOrder;
        }

        public int getLogisticType() {
            return logisticType;
        }

        public void setLogisticType(int logisticType) {
            this.logisticType = logisticType;
        }

        public List<String> getOrderIds() {
            return orderIds;
        }

        public void setOrderIds(List<String> orderIds) {
            this.orderIds = orderIds;
        }
    }
}
